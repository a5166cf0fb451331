// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticextendeddatarecord;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticRecordTriggerEnum;
import org.eclipse.emf.common.util.EList;

public interface DiagnosticExtendedDataRecord extends DiagnosticCommonElement {
    String getCustomTrigger();
    boolean isSetCustomTrigger();
    EList<DiagnosticParameter> getRecordElements();
    Long getRecordNumber();
    boolean isSetRecordNumber();
    DiagnosticRecordTriggerEnum getTrigger();
    boolean isSetTrigger();
    Boolean getUpdate();
    boolean isSetUpdate();
}
