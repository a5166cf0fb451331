// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.impl;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearCondition;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearConditionGroup;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticTroubleCodeUdsToClearConditionGroupMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticclearconditionPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticclearconditionPackageImpl extends ArPackageImpl implements DiagnosticclearconditionPackage {
    public DiagnosticclearconditionPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticClearCondition.class).sup(DiagnosticCommonElement.class)
            .attr("initValue", Boolean.class);
        type(DiagnosticClearConditionGroup.class).sup(DiagnosticCommonElement.class)
            .refs("clearConditions", DiagnosticClearCondition.class);
        type(DiagnosticTroubleCodeUdsToClearConditionGroupMapping.class).sup(DiagnosticMapping.class)
            .ref("clearConditionGroup", DiagnosticClearConditionGroup.class)
            .ref("troubleCodeUds", DiagnosticTroubleCodeUds.class);
    }

    @Override
    public EClass getDiagnosticClearCondition() {
        return eclass("DiagnosticClearCondition");
    }

    @Override
    public EClass getDiagnosticClearConditionGroup() {
        return eclass("DiagnosticClearConditionGroup");
    }

    @Override
    public EClass getDiagnosticTroubleCodeUdsToClearConditionGroupMapping() {
        return eclass("DiagnosticTroubleCodeUdsToClearConditionGroupMapping");
    }

    @Override
    public EReference getDiagnosticTroubleCodeUdsToClearConditionGroupMapping_TroubleCodeUds() {
        return reference("DiagnosticTroubleCodeUdsToClearConditionGroupMapping", "troubleCodeUds");
    }
}
