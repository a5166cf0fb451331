// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.impl;

import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceBehaviorEnumValueVariationPoint;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticdebouncingalgorithmPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticdebouncingalgorithmPackageImpl extends ArPackageImpl implements DiagnosticdebouncingalgorithmPackage {
    public DiagnosticdebouncingalgorithmPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticDebounceAlgorithmProps.class).sup(Identifiable.class)
            .contain("debounceAlgorithm", DiagEventDebounceAlgorithm.class)
            .contain("debounceBehavior", DiagnosticDebounceBehaviorEnumValueVariationPoint.class)
            .attr("debounceCounterStorage", Boolean.class);
        type(DiagnosticDebounceBehaviorEnumValueVariationPoint.class).sup(AttributeValueVariationPoint.class);
    }

    @Override
    public EClass getDiagnosticDebounceAlgorithmProps() {
        return eclass("DiagnosticDebounceAlgorithmProps");
    }

    @Override
    public EClass getDiagnosticDebounceBehaviorEnumValueVariationPoint() {
        return eclass("DiagnosticDebounceBehaviorEnumValueVariationPoint");
    }
}
