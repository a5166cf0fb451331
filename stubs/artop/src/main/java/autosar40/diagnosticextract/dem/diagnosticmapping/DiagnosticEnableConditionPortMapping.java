// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticmapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;

public interface DiagnosticEnableConditionPortMapping extends DiagnosticSwMapping {
    DiagnosticEnableCondition getEnableCondition();
    ProcessDesign getProcess();
    void setProcess(ProcessDesign value);
    SwcServiceDependencyInExecutableInstanceRef getSwcServiceDependencyInExecutable();
    void setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef value);
}
