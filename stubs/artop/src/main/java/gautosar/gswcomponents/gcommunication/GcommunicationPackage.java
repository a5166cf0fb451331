// Stand-in for the Artop metamodel: holds only what this project calls.
package gautosar.gswcomponents.gcommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface GcommunicationPackage extends EPackage {
    String eNAME = "gcommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/gautosar/gswcomponents/gcommunication";

    String eNS_PREFIX = "gcommunication";

    GcommunicationPackage eINSTANCE = (GcommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
