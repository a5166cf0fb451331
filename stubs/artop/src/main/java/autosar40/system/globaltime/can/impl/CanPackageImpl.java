// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.can.impl;

import autosar40.system.globaltime.AbstractGlobalTimeDomainProps;
import autosar40.system.globaltime.GlobalTimeCrcSupportEnum;
import autosar40.system.globaltime.GlobalTimeCrcValidationEnum;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;
import autosar40.system.globaltime.can.CanGlobalTimeDomainProps;
import autosar40.system.globaltime.can.CanPackage;
import autosar40.system.globaltime.can.GlobalTimeCanMaster;
import autosar40.system.globaltime.can.GlobalTimeCanSlave;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class CanPackageImpl extends ArPackageImpl implements CanPackage {
    public CanPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(CanGlobalTimeDomainProps.class).sup(AbstractGlobalTimeDomainProps.class)
            .attrs("fupDataIDLists", Long.class)
            .attrs("syncDataIDLists", Long.class);
        type(GlobalTimeCanMaster.class).sup(GlobalTimeMaster.class)
            .attr("crcSecured", GlobalTimeCrcSupportEnum.class);
        type(GlobalTimeCanSlave.class).sup(GlobalTimeSlave.class)
            .attr("crcValidated", GlobalTimeCrcValidationEnum.class);
    }

    @Override
    public EClass getCanGlobalTimeDomainProps() {
        return eclass("CanGlobalTimeDomainProps");
    }

    @Override
    public EClass getGlobalTimeCanMaster() {
        return eclass("GlobalTimeCanMaster");
    }

    @Override
    public EClass getGlobalTimeCanSlave() {
        return eclass("GlobalTimeCanSlave");
    }
}
