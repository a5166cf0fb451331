// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.userdefined;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface UserdefinedPackage extends EPackage {
    String eNAME = "userdefined";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/globaltime/userdefined";

    String eNS_PREFIX = "userdefined";

    UserdefinedPackage eINSTANCE = (UserdefinedPackage) MetaModel.pkg(eNS_URI);

    EClass getUserDefinedGlobalTimeMaster();

    EClass getUserDefinedGlobalTimeSlave();

    interface Literals {
        EClass USER_DEFINED_GLOBAL_TIME_MASTER = eINSTANCE.getUserDefinedGlobalTimeMaster();
        EClass USER_DEFINED_GLOBAL_TIME_SLAVE = eINSTANCE.getUserDefinedGlobalTimeSlave();
    }
}
