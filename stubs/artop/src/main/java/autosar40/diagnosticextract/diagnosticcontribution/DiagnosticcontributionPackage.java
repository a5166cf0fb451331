// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcontribution;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface DiagnosticcontributionPackage extends EPackage {
    String eNAME = "diagnosticcontribution";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/diagnosticextract/diagnosticcontribution";

    String eNS_PREFIX = "diagnosticcontribution";

    DiagnosticcontributionPackage eINSTANCE = (DiagnosticcontributionPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
