// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticcondition.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticCondition;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableConditionRefConditional;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticconditionPackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;

public class DiagnosticconditionPackageImpl extends ArPackageImpl implements DiagnosticconditionPackage {
    public DiagnosticconditionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticCondition.class).abstractClass().sup(DiagnosticCommonElement.class)
            .attr("initValue", Boolean.class);
        type(DiagnosticEnableCondition.class).sup(DiagnosticCondition.class);
        type(DiagnosticEnableConditionRefConditional.class).sup(ARObject.class)
            .ref("diagnosticEnableCondition", DiagnosticEnableCondition.class);
    }

    @Override
    public EClass getDiagnosticCondition() {
        return eclass("DiagnosticCondition");
    }

    @Override
    public EAttribute getDiagnosticCondition_InitValue() {
        return attribute("DiagnosticCondition", "initValue");
    }

    @Override
    public EClass getDiagnosticEnableCondition() {
        return eclass("DiagnosticEnableCondition");
    }

    @Override
    public EClass getDiagnosticEnableConditionRefConditional() {
        return eclass("DiagnosticEnableConditionRefConditional");
    }
}
