// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;

public interface DiagnosticSecurityLevelPortMapping extends DiagnosticSwMapping {
    DiagnosticSecurityLevel getSecurityLevel();
    ProcessDesign getProcess();
    void setProcess(ProcessDesign value);
    SwcServiceDependencyInExecutableInstanceRef getSwcServiceDependencyInExecutable();
    void setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef value);
}
