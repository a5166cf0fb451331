// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface SecurecommunicationPackage extends EPackage {
    String eNAME = "securecommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/securecommunication";

    String eNS_PREFIX = "securecommunication";

    SecurecommunicationPackage eINSTANCE = (SecurecommunicationPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
