// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticDataIdentifierSet extends DiagnosticCommonElement {
    EList<DiagnosticDataIdentifier> getDataIdentifiers();
}
