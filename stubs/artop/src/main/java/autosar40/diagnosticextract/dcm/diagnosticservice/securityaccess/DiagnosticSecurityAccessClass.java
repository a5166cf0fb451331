// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;

public interface DiagnosticSecurityAccessClass extends DiagnosticServiceClass {
    Boolean getSharedTimer();
    boolean isSetSharedTimer();
}
