// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CommunicationcontrolPackage extends EPackage {
    String eNAME = "communicationcontrol";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/communicationcontrol";

    String eNS_PREFIX = "communicationcontrol";

    CommunicationcontrolPackage eINSTANCE = (CommunicationcontrolPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticComControl();

    EReference getDiagnosticComControl_ComControlClass();

    EAttribute getDiagnosticComControl_CustomSubFunctionNumber();

    EClass getDiagnosticComControlClass();

    interface Literals {
        EClass DIAGNOSTIC_COM_CONTROL = eINSTANCE.getDiagnosticComControl();
        EReference DIAGNOSTIC_COM_CONTROL__COM_CONTROL_CLASS = eINSTANCE.getDiagnosticComControl_ComControlClass();
        EAttribute DIAGNOSTIC_COM_CONTROL__CUSTOM_SUB_FUNCTION_NUMBER = eINSTANCE.getDiagnosticComControl_CustomSubFunctionNumber();
        EClass DIAGNOSTIC_COM_CONTROL_CLASS = eINSTANCE.getDiagnosticComControlClass();
    }
}
