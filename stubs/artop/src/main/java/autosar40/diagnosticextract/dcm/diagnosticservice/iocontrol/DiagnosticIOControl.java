// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticIOControl extends DiagnosticServiceInstance {
    DiagnosticIoControlClass getIoControlClass();
    DiagnosticDataIdentifier getDataIdentifier();
    Boolean getFreezeCurrentState();
    boolean isSetFreezeCurrentState();
    Boolean getResetToDefault();
    boolean isSetResetToDefault();
    Boolean getShortTermAdjustment();
    boolean isSetShortTermAdjustment();
}
