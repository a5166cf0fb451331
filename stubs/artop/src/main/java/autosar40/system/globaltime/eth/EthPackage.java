// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.eth;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface EthPackage extends EPackage {
    String eNAME = "eth";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/globaltime/eth";

    String eNS_PREFIX = "eth";

    EthPackage eINSTANCE = (EthPackage) MetaModel.pkg(eNS_URI);

    EClass getEthGlobalTimeDomainProps();

    EClass getGlobalTimeEthMaster();

    EClass getGlobalTimeEthSlave();

    interface Literals {
        EClass ETH_GLOBAL_TIME_DOMAIN_PROPS = eINSTANCE.getEthGlobalTimeDomainProps();
        EClass GLOBAL_TIME_ETH_MASTER = eINSTANCE.getGlobalTimeEthMaster();
        EClass GLOBAL_TIME_ETH_SLAVE = eINSTANCE.getGlobalTimeEthSlave();
    }
}
