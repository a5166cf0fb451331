// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticClearDiagnosticInformation extends DiagnosticServiceInstance {
    DiagnosticClearDiagnosticInformationClass getClearDiagnosticInformationClass();
}
