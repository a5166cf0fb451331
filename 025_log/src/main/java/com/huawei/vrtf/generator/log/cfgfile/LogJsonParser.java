/*
 * Writes one LOG_MANIFEST.json per process whose executable has a logging behavior set, under
 * machine/<instantiation name cut to four characters>/<executable>/<process>/. parse resets the
 * shared logJson before each process, parseLog fills it from the process model, and generateJson,
 * inherited from DataParser, serializes it to that path. Processes without an executable or
 * without a logging behavior are skipped with a warning and get no file.
 */
package com.huawei.vrtf.generator.log.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.executionmanifest.LogTraceLogModeEnum;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.LogAndTraceInstantiation;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.net.URI;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;

/**
 * json解析类
 *
 */
public class LogJsonParser extends DataParser {
    private static final String FILE_NAME = "LOG_MANIFEST.json";
    private static final int ECUID_MAX_LENGTH = 4;
    /**
     * Reused across processes; the constructor and parse replace it with an empty instance.
     */
    protected LogJson logJson;

    public LogJsonParser() {
        init();
    }

    private void init() {
        logJson = new LogJson();
    }

    /**
     * 解析
     *
     * @param machine machine节点
     * @param logAndTraceIns Ecu信息
     */
    public void parse(Machine machine, LogAndTraceInstantiation logAndTraceIns,
                      LinkedHashSet<Process> processes) {
        for (Process process : processes) {
            // Reset first so a field not set for this process stays null instead of keeping the
            // previous process's value.
            init();
            Executable executable = process.getExecutable();
            if (executable == null) {
                LogUtil.getLogger().warn("Process:" + EmfUtil.getARPackagePath(process)
                        + " not set Executable");
                continue;
            }
            if (null != executable.getLoggingBehavior()) {
                parseLog(process, executable);
                String insName = logAndTraceIns.getShortName();
                // The same four-character limit as the ECU id, e.g. ABCDEF becomes ABCD.
                if (insName.length() > ECUID_MAX_LENGTH) {
                    insName = insName.substring(0, ECUID_MAX_LENGTH);
                }
                generateJson(logJson,
                        machine.getShortName() + "/" + insName + "/"
                                + executable.getShortName() + "/" + process.getShortName()
                                + "/" + FILE_NAME);
            } else {
                LogUtil.getLogger().warn("Executable:" + EmfUtil.getARPackagePath(executable)
                        + " not set LoggingBehavior");
            }
        }

    }

    /**
     * 解析log
     *
     * @param process log所在进程
     * @param executable 可执行项
     */
    public void parseLog(Process process, Executable executable) {
        // Needs a non-null logging behavior, as parse checks first. Only usesLogging sets the flag
        // true; any other behavior writes false and leaves all other fields unset.
        String loggingBehaviorStr = "";
        Boolean isLoggingBehavior = false;
        loggingBehaviorStr = executable.getLoggingBehavior().getName();
        if ("usesLogging".equals(loggingBehaviorStr)) {
            isLoggingBehavior = true;
        }
        logJson.isLoggingBehavior = isLoggingBehavior;
        if (isLoggingBehavior) {
            if (process.getLogTraceDefaultLogLevel() != null) {
                String logLevel = process.getLogTraceDefaultLogLevel().getName();
                logJson.logTraceDefaultLogLevel = logLevel;
            }
            List<String> logModes = new ArrayList<>();
            for (LogTraceLogModeEnum logMode : process.getLogTraceLogModes()) {
                logModes.add(logMode.getName());
            }
            URI logTraceFilePath = process.getLogTraceFilePath();
            // The path is stored only when it is non-empty, not "/", and the modes include file;
            // otherwise a warning is logged and the field stays unset.
            if (logTraceFilePath == null ||
                    "".equals(logTraceFilePath.getPath()) ||
                    !logModes.contains("file")) {
                LogUtil.getLogger().warn("Process:" + EmfUtil.getARPackagePath(process) +
                        " not set LogTraceFilePath or LogModes not contain File");
            } else {
                String filePath = logTraceFilePath.getPath();
                if (!"/".equals(filePath)) {
                    logJson.logTraceFilePath = filePath;
                }
            }
            // Modes, description and id are each copied only when present; the id is cut to four
            // characters, e.g. ABCDE becomes ABCD.
            if (logModes.size() > 0) {
                logJson.logTraceLogModes = new ArrayList<>(logModes);
            }
            String processDesc = process.getLogTraceProcessDesc();
            if (processDesc == null || "".equals(processDesc)) {
                LogUtil.getLogger().warn("Process:" + EmfUtil.getARPackagePath(process) +
                        " not set LogTraceProcessDesc");
            } else {
                logJson.logTraceProcessDesc = processDesc;
            }
            String processId = process.getLogTraceProcessId();
            if (processId != null && !"".equals(processId)) {
                if (processId.length() > ECUID_MAX_LENGTH) {
                    processId = processId.substring(0, ECUID_MAX_LENGTH);
                }
                logJson.logTraceProcessId = processId;
            }
        }
    }
}
