// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SessioncontrolPackage extends EPackage {
    String eNAME = "sessioncontrol";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/sessioncontrol";

    String eNS_PREFIX = "sessioncontrol";

    SessioncontrolPackage eINSTANCE = (SessioncontrolPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticSessionControl();

    EReference getDiagnosticSessionControl_SessionControlClass();

    EReference getDiagnosticSessionControl_DiagnosticSession();

    EClass getDiagnosticSessionControlClass();

    interface Literals {
        EClass DIAGNOSTIC_SESSION_CONTROL = eINSTANCE.getDiagnosticSessionControl();
        EReference DIAGNOSTIC_SESSION_CONTROL__SESSION_CONTROL_CLASS = eINSTANCE.getDiagnosticSessionControl_SessionControlClass();
        EReference DIAGNOSTIC_SESSION_CONTROL__DIAGNOSTIC_SESSION = eINSTANCE.getDiagnosticSessionControl_DiagnosticSession();
        EClass DIAGNOSTIC_SESSION_CONTROL_CLASS = eINSTANCE.getDiagnosticSessionControlClass();
    }
}
