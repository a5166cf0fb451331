// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping.impl;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToDebounceAlgorithmMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToEnableConditionGroupMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToOperationCycleMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToTroubleCodeUdsMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticOperationCyclePortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticmappingPackageImpl extends ArPackageImpl implements DiagnosticmappingPackage {
    public DiagnosticmappingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticMapping.class).abstractClass().sup(DiagnosticCommonElement.class);
        type(DiagnosticEventPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("diagnosticEvent", DiagnosticEvent.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticEnableConditionPortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("enableCondition", DiagnosticEnableCondition.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticOperationCyclePortMapping.class).sup(DiagnosticSwMapping.class)
            .ref("operationCycle", DiagnosticOperationCycle.class)
            .ref("process", ProcessDesign.class)
            .contain("swcServiceDependencyInExecutable", SwcServiceDependencyInExecutableInstanceRef.class).xml("SWC-SERVICE-DEPENDENCY-IN-EXECUTABLE-IREF");
        type(DiagnosticEventToDebounceAlgorithmMapping.class).sup(DiagnosticMapping.class)
            .ref("debounceAlgorithm", DiagnosticDebounceAlgorithmProps.class)
            .ref("diagnosticEvent", DiagnosticEvent.class);
        type(DiagnosticEventToEnableConditionGroupMapping.class).sup(DiagnosticMapping.class)
            .ref("diagnosticEvent", DiagnosticEvent.class)
            .ref("enableConditionGroup", DiagnosticEnableConditionGroup.class);
        type(DiagnosticEventToOperationCycleMapping.class).sup(DiagnosticMapping.class)
            .ref("diagnosticEvent", DiagnosticEvent.class)
            .ref("operationCycle", DiagnosticOperationCycle.class);
        type(DiagnosticEventToTroubleCodeUdsMapping.class).sup(DiagnosticMapping.class)
            .ref("diagnosticEvent", DiagnosticEvent.class)
            .ref("troubleCodeUds", DiagnosticTroubleCodeUds.class);
    }

    @Override
    public EClass getDiagnosticMapping() {
        return eclass("DiagnosticMapping");
    }

    @Override
    public EClass getDiagnosticEventPortMapping() {
        return eclass("DiagnosticEventPortMapping");
    }

    @Override
    public EReference getDiagnosticEventPortMapping_DiagnosticEvent() {
        return reference("DiagnosticEventPortMapping", "diagnosticEvent");
    }

    @Override
    public EReference getDiagnosticEventPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticEventPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticEnableConditionPortMapping() {
        return eclass("DiagnosticEnableConditionPortMapping");
    }

    @Override
    public EReference getDiagnosticEnableConditionPortMapping_EnableCondition() {
        return reference("DiagnosticEnableConditionPortMapping", "enableCondition");
    }

    @Override
    public EReference getDiagnosticEnableConditionPortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticEnableConditionPortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticOperationCyclePortMapping() {
        return eclass("DiagnosticOperationCyclePortMapping");
    }

    @Override
    public EReference getDiagnosticOperationCyclePortMapping_OperationCycle() {
        return reference("DiagnosticOperationCyclePortMapping", "operationCycle");
    }

    @Override
    public EReference getDiagnosticOperationCyclePortMapping_SwcServiceDependencyInExecutable() {
        return reference("DiagnosticOperationCyclePortMapping", "swcServiceDependencyInExecutable");
    }

    @Override
    public EClass getDiagnosticEventToDebounceAlgorithmMapping() {
        return eclass("DiagnosticEventToDebounceAlgorithmMapping");
    }

    @Override
    public EClass getDiagnosticEventToEnableConditionGroupMapping() {
        return eclass("DiagnosticEventToEnableConditionGroupMapping");
    }

    @Override
    public EReference getDiagnosticEventToEnableConditionGroupMapping_DiagnosticEvent() {
        return reference("DiagnosticEventToEnableConditionGroupMapping", "diagnosticEvent");
    }

    @Override
    public EClass getDiagnosticEventToOperationCycleMapping() {
        return eclass("DiagnosticEventToOperationCycleMapping");
    }

    @Override
    public EReference getDiagnosticEventToOperationCycleMapping_DiagnosticEvent() {
        return reference("DiagnosticEventToOperationCycleMapping", "diagnosticEvent");
    }

    @Override
    public EClass getDiagnosticEventToTroubleCodeUdsMapping() {
        return eclass("DiagnosticEventToTroubleCodeUdsMapping");
    }

    @Override
    public EReference getDiagnosticEventToTroubleCodeUdsMapping_DiagnosticEvent() {
        return reference("DiagnosticEventToTroubleCodeUdsMapping", "diagnosticEvent");
    }
}
