// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.swcomponent.swcimplementation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SwcimplementationPackage extends EPackage {
    String eNAME = "swcimplementation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/swcomponent/swcimplementation";

    String eNS_PREFIX = "swcimplementation";

    SwcimplementationPackage eINSTANCE = (SwcimplementationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
