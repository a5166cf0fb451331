// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticaging.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticAging;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticagingPackage;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycleRefConditional;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticagingPackageImpl extends ArPackageImpl implements DiagnosticagingPackage {
    public DiagnosticagingPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticAging.class).sup(DiagnosticCommonElement.class)
            .contains("agingCycles", DiagnosticOperationCycleRefConditional.class)
            .contain("threshold", PositiveIntegerValueVariationPoint.class);
    }

    @Override
    public EClass getDiagnosticAging() {
        return eclass("DiagnosticAging");
    }
}
