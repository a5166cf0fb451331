// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.globaltime.AbstractGlobalTimeDomainProps;
import autosar40.system.globaltime.GlobalTimeCrcSupportEnum;
import autosar40.system.globaltime.GlobalTimeCrcValidationEnum;
import autosar40.system.globaltime.GlobalTimeDomain;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;
import autosar40.system.globaltime.GlobaltimePackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class GlobaltimePackageImpl extends ArPackageImpl implements GlobaltimePackage {
    public GlobaltimePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(GlobalTimeCrcSupportEnum.class);
        enumType(GlobalTimeCrcValidationEnum.class);
        type(AbstractGlobalTimeDomainProps.class).abstractClass().sup(ARObject.class);
        type(GlobalTimeDomain.class).sup(FibexElement.class)
            .attr("debounceTime", Double.class)
            .attr("domainId", Long.class)
            .contains("globalTimeDomainProperties", AbstractGlobalTimeDomainProps.class).xml("GLOBAL-TIME-DOMAIN-PROPERTYS")
            .contains("globalTimeMasters", GlobalTimeMaster.class)
            .contains("slaves", GlobalTimeSlave.class)
            .attr("syncLossTimeout", Double.class);
        type(GlobalTimeMaster.class).abstractClass().sup(Identifiable.class)
            .ref("communicationConnector", CommunicationConnector.class)
            .attr("immediateResumeTime", Double.class)
            .attr("isSystemWideGlobalTimeMaster", Boolean.class)
            .attr("syncPeriod", Double.class);
        type(GlobalTimeSlave.class).abstractClass().sup(Identifiable.class)
            .ref("communicationConnector", CommunicationConnector.class)
            .attr("followUpTimeoutValue", Double.class)
            .attr("timeLeapFutureThreshold", Double.class)
            .attr("timeLeapHealingCounter", Integer.class)
            .attr("timeLeapPastThreshold", Double.class);
    }

    @Override
    public EClass getAbstractGlobalTimeDomainProps() {
        return eclass("AbstractGlobalTimeDomainProps");
    }

    @Override
    public EClass getGlobalTimeDomain() {
        return eclass("GlobalTimeDomain");
    }

    @Override
    public EClass getGlobalTimeMaster() {
        return eclass("GlobalTimeMaster");
    }

    @Override
    public EClass getGlobalTimeSlave() {
        return eclass("GlobalTimeSlave");
    }
}
