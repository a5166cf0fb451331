// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticoperationcycle;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticoperationcyclePackage extends EPackage {
    String eNAME = "diagnosticoperationcycle";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/dem/diagnosticoperationcycle";

    String eNS_PREFIX = "diagnosticoperationcycle";

    DiagnosticoperationcyclePackage eINSTANCE = (DiagnosticoperationcyclePackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
