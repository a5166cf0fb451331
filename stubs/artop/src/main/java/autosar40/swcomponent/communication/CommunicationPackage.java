// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.communication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface CommunicationPackage extends EPackage {
    String eNAME = "communication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/communication";

    String eNS_PREFIX = "communication";

    CommunicationPackage eINSTANCE = (CommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
