// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;

public interface DiagnosticOperationCyclePortMapping extends DiagnosticSwMapping {
    DiagnosticOperationCycle getOperationCycle();
    ProcessDesign getProcess();
    void setProcess(ProcessDesign value);
    SwcServiceDependencyInExecutableInstanceRef getSwcServiceDependencyInExecutable();
    void setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef value);
}
