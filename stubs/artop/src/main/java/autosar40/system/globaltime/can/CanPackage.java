// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.can;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface CanPackage extends EPackage {
    String eNAME = "can";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/globaltime/can";

    String eNS_PREFIX = "can";

    CanPackage eINSTANCE = (CanPackage) MetaModel.pkg(eNS_URI);

    EClass getCanGlobalTimeDomainProps();

    EClass getGlobalTimeCanMaster();

    EClass getGlobalTimeCanSlave();

    interface Literals {
        EClass CAN_GLOBAL_TIME_DOMAIN_PROPS = eINSTANCE.getCanGlobalTimeDomainProps();
        EClass GLOBAL_TIME_CAN_MASTER = eINSTANCE.getGlobalTimeCanMaster();
        EClass GLOBAL_TIME_CAN_SLAVE = eINSTANCE.getGlobalTimeCanSlave();
    }
}
