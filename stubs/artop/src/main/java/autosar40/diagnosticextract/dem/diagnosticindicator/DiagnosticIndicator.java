// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticindicator;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticIndicator extends DiagnosticCommonElement {
}
