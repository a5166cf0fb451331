// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.eth.impl;

import autosar40.system.globaltime.AbstractGlobalTimeDomainProps;
import autosar40.system.globaltime.GlobalTimeCrcSupportEnum;
import autosar40.system.globaltime.GlobalTimeCrcValidationEnum;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;
import autosar40.system.globaltime.eth.EthGlobalTimeDomainProps;
import autosar40.system.globaltime.eth.EthGlobalTimeMessageFormatEnum;
import autosar40.system.globaltime.eth.EthPackage;
import autosar40.system.globaltime.eth.GlobalTimeEthMaster;
import autosar40.system.globaltime.eth.GlobalTimeEthSlave;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class EthPackageImpl extends ArPackageImpl implements EthPackage {
    public EthPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(EthGlobalTimeMessageFormatEnum.class);
        type(EthGlobalTimeDomainProps.class).sup(AbstractGlobalTimeDomainProps.class)
            .attr("destinationPhysicalAddress", String.class)
            .attrs("fupDataIDLists", Long.class)
            .attr("messageCompliance", EthGlobalTimeMessageFormatEnum.class);
        type(GlobalTimeEthMaster.class).sup(GlobalTimeMaster.class)
            .attr("crcSecured", GlobalTimeCrcSupportEnum.class);
        type(GlobalTimeEthSlave.class).sup(GlobalTimeSlave.class)
            .attr("crcValidated", GlobalTimeCrcValidationEnum.class);
    }

    @Override
    public EClass getEthGlobalTimeDomainProps() {
        return eclass("EthGlobalTimeDomainProps");
    }

    @Override
    public EClass getGlobalTimeEthMaster() {
        return eclass("GlobalTimeEthMaster");
    }

    @Override
    public EClass getGlobalTimeEthSlave() {
        return eclass("GlobalTimeEthSlave");
    }
}
