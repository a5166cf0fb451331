// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticClearCondition extends DiagnosticCommonElement {
    Boolean getInitValue();
    boolean isSetInitValue();
}
