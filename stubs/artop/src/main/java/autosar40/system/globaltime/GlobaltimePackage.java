// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface GlobaltimePackage extends EPackage {
    String eNAME = "globaltime";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/globaltime";

    String eNS_PREFIX = "globaltime";

    GlobaltimePackage eINSTANCE = (GlobaltimePackage) MetaModel.pkg(eNS_URI);

    EClass getAbstractGlobalTimeDomainProps();

    EClass getGlobalTimeDomain();

    EClass getGlobalTimeMaster();

    EClass getGlobalTimeSlave();

    interface Literals {
        EClass ABSTRACT_GLOBAL_TIME_DOMAIN_PROPS = eINSTANCE.getAbstractGlobalTimeDomainProps();
        EClass GLOBAL_TIME_DOMAIN = eINSTANCE.getGlobalTimeDomain();
        EClass GLOBAL_TIME_MASTER = eINSTANCE.getGlobalTimeMaster();
        EClass GLOBAL_TIME_SLAVE = eINSTANCE.getGlobalTimeSlave();
    }
}
