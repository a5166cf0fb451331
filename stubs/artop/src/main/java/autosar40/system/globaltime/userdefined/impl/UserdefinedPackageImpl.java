// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.userdefined.impl;

import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;
import autosar40.system.globaltime.userdefined.UserDefinedGlobalTimeMaster;
import autosar40.system.globaltime.userdefined.UserDefinedGlobalTimeSlave;
import autosar40.system.globaltime.userdefined.UserdefinedPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class UserdefinedPackageImpl extends ArPackageImpl implements UserdefinedPackage {
    public UserdefinedPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(UserDefinedGlobalTimeMaster.class).sup(GlobalTimeMaster.class);
        type(UserDefinedGlobalTimeSlave.class).sup(GlobalTimeSlave.class);
    }

    @Override
    public EClass getUserDefinedGlobalTimeMaster() {
        return eclass("UserDefinedGlobalTimeMaster");
    }

    @Override
    public EClass getUserDefinedGlobalTimeSlave() {
        return eclass("UserDefinedGlobalTimeSlave");
    }
}
