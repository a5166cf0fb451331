/*
 * Generates the log configuration files. parse() fills the shared LogInfo through LogParser, and
 * doGenerate() then walks each machine that has an accepted process mapping. For each machine it
 * hands every log-and-trace instantiation, with that instantiation's mapped processes, to
 * LogJsonParser, then passes the machine to LogConfParser. Without a prior parse() the freshly
 * reset LogInfo has no machines, so nothing is generated.
 */
package com.huawei.vrtf.generator.log;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.LogAndTraceInstantiation;

import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.log.cfgfile.LogConfParser;
import com.huawei.vrtf.generator.log.cfgfile.LogJsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.log.LogValidator;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;

public class GeneratorLOG extends BaseGenerator {
    /**
     * Creating this parser resets LogParser's static LogInfo, so each new generator starts from
     * empty data.
     */
    private LogParser parser = new LogParser();

    @Override
    public void parse() {
        parser.parseAllEObject();
    }

    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate LOG files ===");
            // getCanonicalPath may throw IOException, and because it runs before generateCfgFile,
            // such a failure skips generation entirely.
            LogUtil.getLogger().debug("OutputDir: " + new File(outputPath).getCanonicalPath());
            generateCfgFile();
            LogUtil.getLogger().debug("=== Generate LOG files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fali to generate");
            LogUtil.getLogger().error("Fali to generate", e);
        }
    }

    private void generateCfgFile() {
        LogInfo machineInfo = LogParser.getLogInfo();
        LinkedHashSet<Machine> machines = machineInfo.getMachine();
        LogConfParser confParser = new LogConfParser();
        LogJsonParser logJsonParser = new LogJsonParser();
        // Machines come in the order setInfo first saw them, and the JSON parser runs for every
        // instantiation before the conf parser runs once per machine.
        for (Machine machine : machines) {
            for (AdaptiveModuleInstantiation instantiation : machine.getModuleInstantiations()) {
                if (instantiation instanceof LogAndTraceInstantiation) {
                    LogAndTraceInstantiation logAndTraceIns = (LogAndTraceInstantiation) instantiation;
                    logJsonParser.parse(machine, logAndTraceIns, machineInfo.getProcess(machine, logAndTraceIns));
                }
            }
            confParser.parse(machine);
        }
    }

    public boolean validateModule() {
        return doValidate(LogValidator.class);
    }
}
