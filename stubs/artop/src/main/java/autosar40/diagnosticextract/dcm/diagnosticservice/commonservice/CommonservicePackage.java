// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.commonservice;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface CommonservicePackage extends EPackage {
    String eNAME = "commonservice";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/de/dcm/ds/cs";

    String eNS_PREFIX = "commonservice";

    CommonservicePackage eINSTANCE = (CommonservicePackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticServiceInstance();

    EClass getDiagnosticServiceClass();

    interface Literals {
        EClass DIAGNOSTIC_SERVICE_INSTANCE = eINSTANCE.getDiagnosticServiceInstance();
        EClass DIAGNOSTIC_SERVICE_CLASS = eINSTANCE.getDiagnosticServiceClass();
    }
}
