// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds.impl;

import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceCounterBased;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceMonitorInternal;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceTimeBased;
import autosar40.commonstructure.serviceneeds.DiagnosticCommunicationManagerNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticControlNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticEnableConditionNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticEventInfoNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticEventNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticOperationCycleNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticRequestFileTransferNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticRoutineNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticServiceRequestCallbackTypeEnum;
import autosar40.commonstructure.serviceneeds.DiagnosticUploadDownloadNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticValueNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticsCommunicationSecurityNeeds;
import autosar40.commonstructure.serviceneeds.ServiceNeeds;
import autosar40.commonstructure.serviceneeds.ServiceneedsPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.BooleanValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.IntegerValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.TimeValueValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class ServiceneedsPackageImpl extends ArPackageImpl implements ServiceneedsPackage {
    public ServiceneedsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DiagnosticServiceRequestCallbackTypeEnum.class);
        type(ServiceNeeds.class).abstractClass().sup(Identifiable.class);
        type(DiagEventDebounceAlgorithm.class).abstractClass().sup(Identifiable.class);
        type(DiagEventDebounceCounterBased.class).sup(DiagEventDebounceAlgorithm.class)
            .attr("counterBasedFdcThresholdStorageValue", Integer.class)
            .contain("counterDecrementStepSize", PositiveIntegerValueVariationPoint.class)
            .contain("counterFailedThreshold", IntegerValueVariationPoint.class)
            .contain("counterIncrementStepSize", PositiveIntegerValueVariationPoint.class)
            .contain("counterJumpDown", BooleanValueVariationPoint.class)
            .contain("counterJumpDownValue", IntegerValueVariationPoint.class)
            .contain("counterJumpUp", BooleanValueVariationPoint.class)
            .contain("counterJumpUpValue", IntegerValueVariationPoint.class)
            .contain("counterPassedThreshold", IntegerValueVariationPoint.class);
        type(DiagEventDebounceMonitorInternal.class).sup(DiagEventDebounceAlgorithm.class);
        type(DiagEventDebounceTimeBased.class).sup(DiagEventDebounceAlgorithm.class)
            .contain("timeBasedFdcThresholdStorageValue", TimeValueValueVariationPoint.class)
            .contain("timeFailedThreshold", TimeValueValueVariationPoint.class)
            .contain("timePassedThreshold", TimeValueValueVariationPoint.class);
        type(DiagnosticCommunicationManagerNeeds.class).sup(ServiceNeeds.class)
            .attr("serviceRequestCallbackType", DiagnosticServiceRequestCallbackTypeEnum.class);
        type(DiagnosticControlNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticEnableConditionNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticEventInfoNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticEventNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticOperationCycleNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticRequestFileTransferNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticRoutineNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticUploadDownloadNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticValueNeeds.class).sup(ServiceNeeds.class);
        type(DiagnosticsCommunicationSecurityNeeds.class).sup(ServiceNeeds.class);
    }

    @Override
    public EClass getServiceNeeds() {
        return eclass("ServiceNeeds");
    }

    @Override
    public EClass getDiagEventDebounceAlgorithm() {
        return eclass("DiagEventDebounceAlgorithm");
    }

    @Override
    public EClass getDiagEventDebounceCounterBased() {
        return eclass("DiagEventDebounceCounterBased");
    }

    @Override
    public EClass getDiagEventDebounceMonitorInternal() {
        return eclass("DiagEventDebounceMonitorInternal");
    }

    @Override
    public EClass getDiagEventDebounceTimeBased() {
        return eclass("DiagEventDebounceTimeBased");
    }

    @Override
    public EClass getDiagnosticCommunicationManagerNeeds() {
        return eclass("DiagnosticCommunicationManagerNeeds");
    }

    @Override
    public EClass getDiagnosticControlNeeds() {
        return eclass("DiagnosticControlNeeds");
    }

    @Override
    public EClass getDiagnosticEnableConditionNeeds() {
        return eclass("DiagnosticEnableConditionNeeds");
    }

    @Override
    public EClass getDiagnosticEventInfoNeeds() {
        return eclass("DiagnosticEventInfoNeeds");
    }

    @Override
    public EClass getDiagnosticEventNeeds() {
        return eclass("DiagnosticEventNeeds");
    }

    @Override
    public EClass getDiagnosticOperationCycleNeeds() {
        return eclass("DiagnosticOperationCycleNeeds");
    }

    @Override
    public EClass getDiagnosticRequestFileTransferNeeds() {
        return eclass("DiagnosticRequestFileTransferNeeds");
    }

    @Override
    public EClass getDiagnosticRoutineNeeds() {
        return eclass("DiagnosticRoutineNeeds");
    }

    @Override
    public EClass getDiagnosticUploadDownloadNeeds() {
        return eclass("DiagnosticUploadDownloadNeeds");
    }

    @Override
    public EClass getDiagnosticValueNeeds() {
        return eclass("DiagnosticValueNeeds");
    }

    @Override
    public EClass getDiagnosticsCommunicationSecurityNeeds() {
        return eclass("DiagnosticsCommunicationSecurityNeeds");
    }
}
