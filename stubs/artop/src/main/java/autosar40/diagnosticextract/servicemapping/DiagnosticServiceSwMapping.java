// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.servicemapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;

public interface DiagnosticServiceSwMapping extends DiagnosticSwMapping {
    SwcServiceDependencyInExecutableInstanceRef getMappedSwcServiceDependencyInExecutable();
    ProcessDesign getProcess();
    void setProcess(ProcessDesign value);
    DiagnosticServiceInstance getServiceInstance();
}
