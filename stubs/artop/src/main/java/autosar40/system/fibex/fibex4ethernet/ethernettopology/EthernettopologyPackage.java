// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface EthernettopologyPackage extends EPackage {
    String eNAME = "ethernettopology";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/f/fe/et";

    String eNS_PREFIX = "ethernettopology";

    EthernettopologyPackage eINSTANCE = (EthernettopologyPackage) MetaModel.pkg(eNS_URI);

    EClass getTcpUdpConfig();

    interface Literals {
        EClass TCP_UDP_CONFIG = eINSTANCE.getTcpUdpConfig();
    }
}
