// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticIndicator;
import autosar40.diagnosticextract.servicemapping.DiagnosticSwMapping;

public interface DiagnosticIndicatorPortMapping extends DiagnosticSwMapping {
    DiagnosticIndicator getIndicator();
    ProcessDesign getProcess();
    void setProcess(ProcessDesign value);
    SwcServiceDependencyInExecutableInstanceRef getSwcServiceDependencyInExecutable();
    void setSwcServiceDependencyInExecutable(SwcServiceDependencyInExecutableInstanceRef value);
}
