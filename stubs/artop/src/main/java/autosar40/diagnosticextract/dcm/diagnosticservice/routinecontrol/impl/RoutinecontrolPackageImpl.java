// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.impl;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControlClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.RoutinecontrolPackage;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class RoutinecontrolPackageImpl extends ArPackageImpl implements RoutinecontrolPackage {
    public RoutinecontrolPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(DiagnosticRoutineControl.class).sup(DiagnosticServiceInstance.class)
            .ref("routineControlClass", DiagnosticRoutineControlClass.class)
            .ref("routine", DiagnosticRoutine.class);
        type(DiagnosticRoutineControlClass.class).sup(DiagnosticServiceClass.class);
    }

    @Override
    public EClass getDiagnosticRoutineControl() {
        return eclass("DiagnosticRoutineControl");
    }

    @Override
    public EReference getDiagnosticRoutineControl_RoutineControlClass() {
        return reference("DiagnosticRoutineControl", "routineControlClass");
    }

    @Override
    public EClass getDiagnosticRoutineControlClass() {
        return eclass("DiagnosticRoutineControlClass");
    }
}
