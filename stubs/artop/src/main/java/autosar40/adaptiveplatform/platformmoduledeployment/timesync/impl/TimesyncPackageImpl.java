// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.timesync.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.RPortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedMasterTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.SynchronizedSlaveTimeBase;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeBaseResource;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncCorrection;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimeSyncPortPrototypeToTimeBaseMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.timesync.TimesyncPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.globaltime.GlobalTimeMaster;
import autosar40.system.globaltime.GlobalTimeSlave;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class TimesyncPackageImpl extends ArPackageImpl implements TimesyncPackage {
    public TimesyncPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(TimeBaseResource.class).abstractClass().sup(Identifiable.class);
        type(SynchronizedMasterTimeBase.class).sup(TimeBaseResource.class)
            .ref("networkTimeMaster", GlobalTimeMaster.class)
            .contain("timeSyncCorrection", TimeSyncCorrection.class);
        type(SynchronizedSlaveTimeBase.class).sup(TimeBaseResource.class)
            .ref("networkTimeSlave", GlobalTimeSlave.class);
        type(TimeSyncCorrection.class).sup(ARObject.class)
            .attr("allowMasterRateCorrection", Boolean.class)
            .attr("offsetCorrectionAdaptionInterval", Double.class)
            .attr("offsetCorrectionJumpThreshold", Double.class)
            .attr("rateCorrectionsPerMeasurementDuration", Long.class)
            .attr("rateDeviationMeasurementDuration", Double.class);
        type(TimeSyncModuleInstantiation.class).sup(NonOsModuleInstantiation.class)
            .contains("timeBases", TimeBaseResource.class);
        type(TimeSyncPortPrototypeToTimeBaseMapping.class).sup(UploadablePackageElement.class)
            .ref("process", Process.class)
            .ref("timeBaseResource", TimeBaseResource.class)
            .contain("timeSyncPortPrototype", RPortPrototypeInExecutableInstanceRef.class).xml("TIME-SYNC-PORT-PROTOTYPE-IREF");
    }

    @Override
    public EClass getTimeBaseResource() {
        return eclass("TimeBaseResource");
    }

    @Override
    public EClass getSynchronizedMasterTimeBase() {
        return eclass("SynchronizedMasterTimeBase");
    }

    @Override
    public EClass getSynchronizedSlaveTimeBase() {
        return eclass("SynchronizedSlaveTimeBase");
    }

    @Override
    public EClass getTimeSyncCorrection() {
        return eclass("TimeSyncCorrection");
    }

    @Override
    public EClass getTimeSyncModuleInstantiation() {
        return eclass("TimeSyncModuleInstantiation");
    }

    @Override
    public EClass getTimeSyncPortPrototypeToTimeBaseMapping() {
        return eclass("TimeSyncPortPrototypeToTimeBaseMapping");
    }

    @Override
    public EReference getTimeSyncPortPrototypeToTimeBaseMapping_TimeSyncPortPrototype() {
        return reference("TimeSyncPortPrototypeToTimeBaseMapping", "timeSyncPortPrototype");
    }
}
