// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;

public interface DiagnosticUploadDownloadPortMapping extends DiagnosticSwMapping {
    ProcessDesign getProcess();
    void setProcess(ProcessDesign value);
    SwcServiceDependencyInExecutableInstanceRef getSwcServiceDependencyInExecutable();
    void setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef value);
    DiagnosticServiceInstance getServiceInstance();
}
