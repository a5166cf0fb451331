// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.commondiagnostics;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface CommondiagnosticsPackage extends EPackage {
    String eNAME = "commondiagnostics";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/commondiagnostics";

    String eNS_PREFIX = "commondiagnostics";

    CommondiagnosticsPackage eINSTANCE = (CommondiagnosticsPackage) MetaModel.pkg(eNS_URI);

    EClass getDiagnosticCommonElement();

    interface Literals {
        EClass DIAGNOSTIC_COMMON_ELEMENT = eINSTANCE.getDiagnosticCommonElement();
    }
}
