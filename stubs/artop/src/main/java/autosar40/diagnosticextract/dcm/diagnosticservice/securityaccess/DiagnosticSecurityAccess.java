// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess;

import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticSecurityAccess extends DiagnosticServiceInstance {
    DiagnosticSecurityAccessClass getSecurityAccessClass();
    Long getRequestSeedId();
    boolean isSetRequestSeedId();
    DiagnosticSecurityLevel getSecurityLevel();
}
