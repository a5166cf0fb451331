/*
 * Converts the logging and trace settings of an execution-manifest Process into key-value entries.
 * validate clears isConfInvalid only when the process's executable declares a logging behavior
 * other than DOES_NOT_USE_LOGGING. parse writes each attribute only when it is set. The log file
 * path is written only when the set log modes include "file".
 */
package com.huawei.mdc.generator.config.log;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.LoggingBehaviorEnum;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

/**
 * Parser for the log settings of a Process
 */
public class LogProcessParser extends TemplateParser<autosar40.adaptiveplatform.executionmanifest.Process> {

    public LogProcessParser(String name, autosar40.adaptiveplatform.executionmanifest.Process field) {
        super(name, field);
    }

    @Override
    protected void validate() {
        autosar40.adaptiveplatform.executionmanifest.Process process = getField();
        Executable executable = process.getExecutable();

        // With no logging behavior set, the method returns without clearing isConfInvalid.
        if (!executable.isSetLoggingBehavior()) {
            return;
        }

        // invalid value is <DOES_NOT_USE_LOGGING>
        if (LoggingBehaviorEnum.DOES_NOT_USE_LOGGING.equals(executable.getLoggingBehavior())) {
            return;
        }

        isConfInvalid = false;
    }

    @Override
    protected Optional<Value> parse() {
        autosar40.adaptiveplatform.executionmanifest.Process process = getField();

        if (process.isSetLogTraceProcessId()) {
            addSingleValue(
                "logTraceProcessId",
                "string",
                process.getLogTraceProcessId());
        }

        if (process.isSetLogTraceProcessDesc()) {
            addSingleValue(
                "logTraceProcessDes",
                "string",
                process.getLogTraceProcessDesc());
        }

        if (process.isSetLogTraceDefaultLogLevel()) {
            addSingleValue(
                "logTraceDefaultLogLevel",
                "string",
                process.getLogTraceDefaultLogLevel().getName());
        }

        // The list is declared outside the branch so the file-path check below can read it. When
        // no modes are set it stays empty, and the file path is then never written.
        List<String> modes = new ArrayList<>();
        if (process.isSetLogTraceLogModes()) {
            process.getLogTraceLogModes()
                .forEach(mode -> modes.add(mode.getName()));
            addSingleValue("logTraceLogMode",
                "string[]",
                modes.toArray(new String[0]));
        }

        // Matches the mode name exactly, so "file" must appear among the names collected above.
        if (process.isSetLogTraceFilePath() && modes.contains("file")) {
            addSingleValue("logTraceFilePath",
                "string",
                process.getLogTraceFilePath().toString());
        }

        return getValue(false);
    }
}
