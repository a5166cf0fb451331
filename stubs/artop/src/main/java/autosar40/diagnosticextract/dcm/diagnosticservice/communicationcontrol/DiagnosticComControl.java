// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticComControl extends DiagnosticServiceInstance {
    DiagnosticComControlClass getComControlClass();
    Long getCustomSubFunctionNumber();
    boolean isSetCustomSubFunctionNumber();
}
