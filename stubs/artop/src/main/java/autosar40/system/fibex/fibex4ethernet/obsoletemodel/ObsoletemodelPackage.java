// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.obsoletemodel;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface ObsoletemodelPackage extends EPackage {
    String eNAME = "obsoletemodel";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibex4ethernet/obsoletemodel";

    String eNS_PREFIX = "obsoletemodel";

    ObsoletemodelPackage eINSTANCE = (ObsoletemodelPackage) MetaModel.pkg(eNS_URI);

    EClass getSocketConnectionBundle();

    EClass getSocketConnection();

    EClass getSocketConnectionIpduIdentifier();

    interface Literals {
        EClass SOCKET_CONNECTION_BUNDLE = eINSTANCE.getSocketConnectionBundle();
        EClass SOCKET_CONNECTION = eINSTANCE.getSocketConnection();
        EClass SOCKET_CONNECTION_IPDU_IDENTIFIER = eINSTANCE.getSocketConnectionIpduIdentifier();
    }
}
