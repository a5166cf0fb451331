// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticReadDTCInformation extends DiagnosticServiceInstance {
    DiagnosticReadDTCInformationClass getReadDTCInformationClass();
}
