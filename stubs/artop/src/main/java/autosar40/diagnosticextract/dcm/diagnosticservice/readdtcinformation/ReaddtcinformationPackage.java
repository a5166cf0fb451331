// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface ReaddtcinformationPackage extends EPackage {
    String eNAME = "readdtcinformation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dcm/diagnosticservice/readdtcinformation";

    String eNS_PREFIX = "readdtcinformation";

    ReaddtcinformationPackage eINSTANCE = (ReaddtcinformationPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticReadDTCInformation();

    EReference getDiagnosticReadDTCInformation_ReadDTCInformationClass();

    EClass getDiagnosticReadDTCInformationClass();

    interface Literals {
        EClass DIAGNOSTIC_READ_DTC_INFORMATION = eINSTANCE.getDiagnosticReadDTCInformation();
        EReference DIAGNOSTIC_READ_DTC_INFORMATION__READ_DTC_INFORMATION_CLASS = eINSTANCE.getDiagnosticReadDTCInformation_ReadDTCInformationClass();
        EClass DIAGNOSTIC_READ_DTC_INFORMATION_CLASS = eINSTANCE.getDiagnosticReadDTCInformationClass();
    }
}
