// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CleardiagnosticinfoPackage extends EPackage {
    String eNAME = "cleardiagnosticinfo";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/cleardiagnosticinfo";

    String eNS_PREFIX = "cleardiagnosticinfo";

    CleardiagnosticinfoPackage eINSTANCE = (CleardiagnosticinfoPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticClearDiagnosticInformation();

    EReference getDiagnosticClearDiagnosticInformation_ClearDiagnosticInformationClass();

    EClass getDiagnosticClearDiagnosticInformationClass();

    interface Literals {
        EClass DIAGNOSTIC_CLEAR_DIAGNOSTIC_INFORMATION = eINSTANCE.getDiagnosticClearDiagnosticInformation();
        EReference DIAGNOSTIC_CLEAR_DIAGNOSTIC_INFORMATION__CLEAR_DIAGNOSTIC_INFORMATION_CLASS = eINSTANCE.getDiagnosticClearDiagnosticInformation_ClearDiagnosticInformationClass();
        EClass DIAGNOSTIC_CLEAR_DIAGNOSTIC_INFORMATION_CLASS = eINSTANCE.getDiagnosticClearDiagnosticInformationClass();
    }
}
