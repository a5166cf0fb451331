// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticcondition;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticCondition extends DiagnosticCommonElement {
    Boolean getInitValue();
    boolean isSetInitValue();
}
