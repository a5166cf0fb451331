// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticAging;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecordRefConditional;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSet;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSetRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationMirror;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationUserDefined;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticSignificanceEnum;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCode;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeGroup;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTypeOfFreezeFrameRecordNumerationEnum;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticUdsSeverityEnum;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnostictroublecodePackageImpl extends ArPackageImpl implements DiagnostictroublecodePackage {
    public DiagnostictroublecodePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(DiagnosticTypeOfFreezeFrameRecordNumerationEnum.class);
        enumType(DiagnosticUdsSeverityEnum.class);
        enumType(DiagnosticSignificanceEnum.class);
        type(DiagnosticTroubleCode.class).abstractClass().sup(DiagnosticCommonElement.class);
        type(DiagnosticTroubleCodeUds.class).sup(DiagnosticTroubleCode.class)
            .ref("dtcProps", DiagnosticTroubleCodeProps.class)
            .attr("functionalUnit", Long.class)
            .attr("severity", DiagnosticUdsSeverityEnum.class)
            .contain("udsDtcValue", PositiveIntegerValueVariationPoint.class);
        type(DiagnosticTroubleCodeGroup.class).sup(DiagnosticCommonElement.class)
            .contains("dtcs", DiagnosticTroubleCodeRefConditional.class)
            .contain("groupNumber", PositiveIntegerValueVariationPoint.class);
        type(DiagnosticTroubleCodeProps.class).sup(DiagnosticCommonElement.class)
            .ref("aging", DiagnosticAging.class)
            .attr("agingAllowed", Boolean.class)
            .contains("extendedDataRecords", DiagnosticExtendedDataRecordRefConditional.class)
            .contains("freezeFrames", DiagnosticFreezeFrameRefConditional.class)
            .attr("maxNumberFreezeFrameRecords", Long.class)
            .refs("memoryDestinations", DiagnosticMemoryDestination.class)
            .contain("priority", PositiveIntegerValueVariationPoint.class)
            .attr("significance", DiagnosticSignificanceEnum.class)
            .contains("snapshotRecordContents", DiagnosticDataIdentifierSetRefConditional.class);
        type(DiagnosticTroubleCodeRefConditional.class).sup(ARObject.class)
            .ref("diagnosticTroubleCode", DiagnosticTroubleCode.class);
        type(DiagnosticDataIdentifierSet.class).sup(DiagnosticCommonElement.class)
            .refs("dataIdentifiers", DiagnosticDataIdentifier.class);
        type(DiagnosticDataIdentifierSetRefConditional.class).sup(ARObject.class)
            .ref("diagnosticDataIdentifierSet", DiagnosticDataIdentifierSet.class);
        type(DiagnosticMemoryDestination.class).abstractClass().sup(DiagnosticCommonElement.class)
            .attr("dtcStatusAvailabilityMask", Long.class)
            .attr("typeOfFreezeFrameRecordNumeration", DiagnosticTypeOfFreezeFrameRecordNumerationEnum.class);
        type(DiagnosticMemoryDestinationPrimary.class).sup(DiagnosticMemoryDestination.class);
        type(DiagnosticMemoryDestinationMirror.class).sup(DiagnosticMemoryDestination.class);
        type(DiagnosticMemoryDestinationUserDefined.class).sup(DiagnosticMemoryDestination.class)
            .attr("memoryId", Long.class);
    }

    @Override
    public EClass getDiagnosticTroubleCode() {
        return eclass("DiagnosticTroubleCode");
    }

    @Override
    public EClass getDiagnosticTroubleCodeUds() {
        return eclass("DiagnosticTroubleCodeUds");
    }

    @Override
    public EReference getDiagnosticTroubleCodeUds_UdsDtcValue() {
        return reference("DiagnosticTroubleCodeUds", "udsDtcValue");
    }

    @Override
    public EClass getDiagnosticTroubleCodeGroup() {
        return eclass("DiagnosticTroubleCodeGroup");
    }

    @Override
    public EReference getDiagnosticTroubleCodeGroup_GroupNumber() {
        return reference("DiagnosticTroubleCodeGroup", "groupNumber");
    }

    @Override
    public EClass getDiagnosticTroubleCodeProps() {
        return eclass("DiagnosticTroubleCodeProps");
    }

    @Override
    public EReference getDiagnosticTroubleCodeProps_ExtendedDataRecords() {
        return reference("DiagnosticTroubleCodeProps", "extendedDataRecords");
    }

    @Override
    public EReference getDiagnosticTroubleCodeProps_FreezeFrames() {
        return reference("DiagnosticTroubleCodeProps", "freezeFrames");
    }

    @Override
    public EAttribute getDiagnosticTroubleCodeProps_MaxNumberFreezeFrameRecords() {
        return attribute("DiagnosticTroubleCodeProps", "maxNumberFreezeFrameRecords");
    }

    @Override
    public EReference getDiagnosticTroubleCodeProps_MemoryDestinations() {
        return reference("DiagnosticTroubleCodeProps", "memoryDestinations");
    }

    @Override
    public EReference getDiagnosticTroubleCodeProps_Priority() {
        return reference("DiagnosticTroubleCodeProps", "priority");
    }

    @Override
    public EReference getDiagnosticTroubleCodeProps_SnapshotRecordContents() {
        return reference("DiagnosticTroubleCodeProps", "snapshotRecordContents");
    }

    @Override
    public EClass getDiagnosticTroubleCodeRefConditional() {
        return eclass("DiagnosticTroubleCodeRefConditional");
    }

    @Override
    public EClass getDiagnosticDataIdentifierSet() {
        return eclass("DiagnosticDataIdentifierSet");
    }

    @Override
    public EClass getDiagnosticDataIdentifierSetRefConditional() {
        return eclass("DiagnosticDataIdentifierSetRefConditional");
    }

    @Override
    public EClass getDiagnosticMemoryDestination() {
        return eclass("DiagnosticMemoryDestination");
    }

    @Override
    public EClass getDiagnosticMemoryDestinationPrimary() {
        return eclass("DiagnosticMemoryDestinationPrimary");
    }

    @Override
    public EClass getDiagnosticMemoryDestinationMirror() {
        return eclass("DiagnosticMemoryDestinationMirror");
    }

    @Override
    public EClass getDiagnosticMemoryDestinationUserDefined() {
        return eclass("DiagnosticMemoryDestinationUserDefined");
    }

    @Override
    public EAttribute getDiagnosticMemoryDestinationUserDefined_MemoryId() {
        return attribute("DiagnosticMemoryDestinationUserDefined", "memoryId");
    }
}
