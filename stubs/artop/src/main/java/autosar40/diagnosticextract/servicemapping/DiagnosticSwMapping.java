// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.servicemapping;

import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;

public interface DiagnosticSwMapping extends DiagnosticMapping {
}
