// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics.impl;

import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.implementationdatatypes.ArraySizeSemanticsEnum;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticAbstractDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRequestRoutineResults;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutineSubfunction;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStartRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStopRoutine;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CommondiagnosticsPackageImpl extends ArPackageImpl implements CommondiagnosticsPackage {
    public CommondiagnosticsPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticCommonElement.class).abstractClass().sup(ARElement.class);
        type(DiagnosticCommonElementRefConditional.class).sup(ARObject.class)
            .ref("diagnosticCommonElement", DiagnosticCommonElement.class);
        type(DiagnosticAbstractDataIdentifier.class).abstractClass().sup(DiagnosticCommonElement.class)
            .contain("id", PositiveIntegerValueVariationPoint.class);
        type(DiagnosticDataIdentifier.class).sup(DiagnosticAbstractDataIdentifier.class)
            .contains("dataElements", DiagnosticParameter.class)
            .attr("didSize", Long.class)
            .attr("representsVin", Boolean.class);
        type(DiagnosticDataElement.class).sup(Identifiable.class)
            .attr("arraySizeSemantics", ArraySizeSemanticsEnum.class)
            .attr("maxNumberOfElements", Long.class)
            .contain("swDataDefProps", SwDataDefProps.class);
        type(DiagnosticParameter.class).sup(ARObject.class)
            .attr("bitOffset", Long.class)
            .contains("dataElements", DiagnosticDataElement.class).xml("DATA-ELEMENT").flat();
        type(DiagnosticRoutine.class).sup(DiagnosticCommonElement.class)
            .contain("id", PositiveIntegerValueVariationPoint.class)
            .contain("requestResult", DiagnosticRequestRoutineResults.class)
            .attr("routineInfo", Long.class)
            .contain("start", DiagnosticStartRoutine.class)
            .contain("stop", DiagnosticStopRoutine.class);
        type(DiagnosticRoutineSubfunction.class).abstractClass().sup(Identifiable.class)
            .ref("accessPermission", DiagnosticAccessPermission.class)
            .contains("requests", DiagnosticParameter.class)
            .contains("responses", DiagnosticParameter.class);
        type(DiagnosticStartRoutine.class).sup(DiagnosticRoutineSubfunction.class);
        type(DiagnosticStopRoutine.class).sup(DiagnosticRoutineSubfunction.class);
        type(DiagnosticRequestRoutineResults.class).sup(DiagnosticRoutineSubfunction.class);
    }

    @Override
    public EClass getDiagnosticCommonElement() {
        return eclass("DiagnosticCommonElement");
    }

    @Override
    public EClass getDiagnosticCommonElementRefConditional() {
        return eclass("DiagnosticCommonElementRefConditional");
    }

    @Override
    public EClass getDiagnosticAbstractDataIdentifier() {
        return eclass("DiagnosticAbstractDataIdentifier");
    }

    @Override
    public EClass getDiagnosticDataIdentifier() {
        return eclass("DiagnosticDataIdentifier");
    }

    @Override
    public EAttribute getDiagnosticDataIdentifier_DidSize() {
        return attribute("DiagnosticDataIdentifier", "didSize");
    }

    @Override
    public EAttribute getDiagnosticDataIdentifier_RepresentsVin() {
        return attribute("DiagnosticDataIdentifier", "representsVin");
    }

    @Override
    public EClass getDiagnosticDataElement() {
        return eclass("DiagnosticDataElement");
    }

    @Override
    public EAttribute getDiagnosticDataElement_MaxNumberOfElements() {
        return attribute("DiagnosticDataElement", "maxNumberOfElements");
    }

    @Override
    public EReference getDiagnosticDataElement_SwDataDefProps() {
        return reference("DiagnosticDataElement", "swDataDefProps");
    }

    @Override
    public EClass getDiagnosticParameter() {
        return eclass("DiagnosticParameter");
    }

    @Override
    public EAttribute getDiagnosticParameter_BitOffset() {
        return attribute("DiagnosticParameter", "bitOffset");
    }

    @Override
    public EReference getDiagnosticParameter_DataElements() {
        return reference("DiagnosticParameter", "dataElements");
    }

    @Override
    public EClass getDiagnosticRoutine() {
        return eclass("DiagnosticRoutine");
    }

    @Override
    public EReference getDiagnosticRoutine_Start() {
        return reference("DiagnosticRoutine", "start");
    }

    @Override
    public EClass getDiagnosticRoutineSubfunction() {
        return eclass("DiagnosticRoutineSubfunction");
    }

    @Override
    public EReference getDiagnosticRoutineSubfunction_AccessPermission() {
        return reference("DiagnosticRoutineSubfunction", "accessPermission");
    }

    @Override
    public EClass getDiagnosticStartRoutine() {
        return eclass("DiagnosticStartRoutine");
    }

    @Override
    public EClass getDiagnosticStopRoutine() {
        return eclass("DiagnosticStopRoutine");
    }

    @Override
    public EClass getDiagnosticRequestRoutineResults() {
        return eclass("DiagnosticRequestRoutineResults");
    }
}
