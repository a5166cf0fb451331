// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;

public interface DiagnosticSession extends DiagnosticCommonElement {
    Long getId();
    void setId(Long value);
    boolean isSetId();
    Double getP2ServerMax();
    boolean isSetP2ServerMax();
    Double getP2StarServerMax();
    boolean isSetP2StarServerMax();
}
