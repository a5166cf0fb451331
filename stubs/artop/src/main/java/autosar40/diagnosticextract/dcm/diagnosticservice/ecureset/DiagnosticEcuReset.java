// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.ecureset;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticEcuReset extends DiagnosticServiceInstance {
    DiagnosticEcuResetClass getEcuResetClass();
    Long getCustomSubFunctionNumber();
    boolean isSetCustomSubFunctionNumber();
}
