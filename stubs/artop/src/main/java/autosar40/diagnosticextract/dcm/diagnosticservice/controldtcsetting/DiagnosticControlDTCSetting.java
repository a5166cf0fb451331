// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting;

import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticControlDTCSetting extends DiagnosticServiceInstance {
    DiagnosticControlDTCSettingClass getDtcSettingClass();
    Long getDtcSettingParameter();
    boolean isSetDtcSettingParameter();
}
