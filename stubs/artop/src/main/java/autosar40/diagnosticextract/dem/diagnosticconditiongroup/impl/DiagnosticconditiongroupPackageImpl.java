// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticconditiongroup.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableConditionRefConditional;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticconditiongroupPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class DiagnosticconditiongroupPackageImpl extends ArPackageImpl implements DiagnosticconditiongroupPackage {
    public DiagnosticconditiongroupPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticConditionGroup.class).abstractClass().sup(DiagnosticCommonElement.class);
        type(DiagnosticEnableConditionGroup.class).sup(DiagnosticConditionGroup.class)
            .contains("enableConditions", DiagnosticEnableConditionRefConditional.class);
    }

    @Override
    public EClass getDiagnosticConditionGroup() {
        return eclass("DiagnosticConditionGroup");
    }

    @Override
    public EClass getDiagnosticEnableConditionGroup() {
        return eclass("DiagnosticEnableConditionGroup");
    }

    @Override
    public EReference getDiagnosticEnableConditionGroup_EnableConditions() {
        return reference("DiagnosticEnableConditionGroup", "enableConditions");
    }
}
