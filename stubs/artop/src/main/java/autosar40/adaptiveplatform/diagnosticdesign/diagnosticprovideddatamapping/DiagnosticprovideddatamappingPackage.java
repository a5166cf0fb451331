// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticprovideddatamappingPackage extends EPackage {
    String eNAME = "diagnosticprovideddatamapping";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/diagnosticdesign/diagnosticprovideddatamapping";

    String eNS_PREFIX = "diagnosticprovideddatamapping";

    DiagnosticprovideddatamappingPackage eINSTANCE = (DiagnosticprovideddatamappingPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
