// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.signalbasedcommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SignalbasedcommunicationPackage extends EPackage {
    String eNAME = "signalbasedcommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/signalbasedcommunication";

    String eNS_PREFIX = "signalbasedcommunication";

    SignalbasedcommunicationPackage eINSTANCE = (SignalbasedcommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
