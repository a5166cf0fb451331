// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface RoutinecontrolPackage extends EPackage {
    String eNAME = "routinecontrol";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/routinecontrol";

    String eNS_PREFIX = "routinecontrol";

    RoutinecontrolPackage eINSTANCE = (RoutinecontrolPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticRoutineControl();

    /**
     * No accessor for routine here, unlike Artop's generated package.
     */
    EReference getDiagnosticRoutineControl_RoutineControlClass();

    EClass getDiagnosticRoutineControlClass();

    interface Literals {
        EClass DIAGNOSTIC_ROUTINE_CONTROL = eINSTANCE.getDiagnosticRoutineControl();
        EReference DIAGNOSTIC_ROUTINE_CONTROL__ROUTINE_CONTROL_CLASS = eINSTANCE.getDiagnosticRoutineControl_RoutineControlClass();
        EClass DIAGNOSTIC_ROUTINE_CONTROL_CLASS = eINSTANCE.getDiagnosticRoutineControlClass();
    }
}
