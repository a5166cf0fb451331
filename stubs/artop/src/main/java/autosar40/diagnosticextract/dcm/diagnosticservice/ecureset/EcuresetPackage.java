// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.ecureset;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface EcuresetPackage extends EPackage {
    String eNAME = "ecureset";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/ecureset";

    String eNS_PREFIX = "ecureset";

    EcuresetPackage eINSTANCE = (EcuresetPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticEcuReset();

    EReference getDiagnosticEcuReset_EcuResetClass();

    EAttribute getDiagnosticEcuReset_CustomSubFunctionNumber();

    EClass getDiagnosticEcuResetClass();

    interface Literals {
        EClass DIAGNOSTIC_ECU_RESET = eINSTANCE.getDiagnosticEcuReset();
        EReference DIAGNOSTIC_ECU_RESET__ECU_RESET_CLASS = eINSTANCE.getDiagnosticEcuReset_EcuResetClass();
        EAttribute DIAGNOSTIC_ECU_RESET__CUSTOM_SUB_FUNCTION_NUMBER = eINSTANCE.getDiagnosticEcuReset_CustomSubFunctionNumber();
        EClass DIAGNOSTIC_ECU_RESET_CLASS = eINSTANCE.getDiagnosticEcuResetClass();
    }
}
