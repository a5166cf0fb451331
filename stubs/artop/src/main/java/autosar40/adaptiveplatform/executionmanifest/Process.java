// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import java.net.URI;
import org.eclipse.emf.common.util.EList;

public interface Process extends UploadablePackageElement {
    ProcessDesign getDesign();
    Executable getExecutable();
    void setExecutable(Executable value);
    LogTraceDefaultLogLevelEnum getLogTraceDefaultLogLevel();
    boolean isSetLogTraceDefaultLogLevel();
    URI getLogTraceFilePath();
    boolean isSetLogTraceFilePath();
    EList<LogTraceLogModeEnum> getLogTraceLogModes();
    boolean isSetLogTraceLogModes();
    String getLogTraceProcessDesc();
    boolean isSetLogTraceProcessDesc();
    String getLogTraceProcessId();
    boolean isSetLogTraceProcessId();
    Long getNumberOfRestartAttempts();
    EList<StateDependentStartupConfig> getStateDependentStartupConfigs();
}
