/*
 * Drives DM output: parse hands each model object to a DmParser, then doGenerate reads the shared
 * DmInfo to write per-machine configuration files before generating code for each collected port.
 * Constructing a GeneratorDM builds a new DmParser, which discards data gathered earlier, so
 * parsing must happen after construction and before doGenerate.
 */
package com.huawei.vrtf.generator.dm;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.swcomponent.components.PortPrototype;

import com.huawei.vrtf.generator.dm.cfgfile.DiagDoIpJsonParser;
import com.huawei.vrtf.generator.dm.cfgfile.DiagJsonParser;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJsonParser;
import com.huawei.vrtf.generator.dm.main.Generate;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.engine.CodeGenEngine;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.dm.DmValidator;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;

public class GeneratorDM extends BaseGenerator {
    private DmParser parser;

    public GeneratorDM() {
        parser = new DmParser();
    }

    @Override
    public void parse(EObject obj) {
        parser.parseAllEObject(obj);
    }

    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate DM files ===");
            // getCanonicalPath can throw IOException, in which case neither step runs; an
            // IOException from generateCodeFile arrives after the configuration step has finished.
            LogUtil.getLogger().debug("OutputDir: " + new File(outputPath).getCanonicalPath());
            generateCfgFile();
            generateCodeFile();
            LogUtil.getLogger().debug("=== Generate DM files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fail to generate");
            LogUtil.getLogger().error("Fail to generate", e);
        }
    }

    private void generateCfgFile() {
        DmInfo dmInfo = DmParser.getDmInfo();
        Set<Machine> machines = dmInfo.getMachine();

        DiagSwMappingJsonParser diagSwMappingJsonParser = new DiagSwMappingJsonParser();
        DiagJsonParser diagJsonParser = new DiagJsonParser();
        DiagDoIpJsonParser diagDoIpJsonParser = new DiagDoIpJsonParser();

        // Ids start at 1 and advance by the size of the returned process map plus one; a first
        // machine with 3 mapped processes takes id 1 and the next gets 1 + 3 + 1 = 5.
        int machineId = 1;
        for (Machine machine : machines) {
            // The process map from this step feeds diagJsonParser, so it must run first for each
            // machine.
            LinkedHashMap<Process, Integer> processIdMap = diagSwMappingJsonParser.parse(machineId, machine, dmInfo);
            diagJsonParser.parse(machineId, machine, processIdMap, dmInfo);
            diagDoIpJsonParser.parse(machine);
            machineId = machineId + processIdMap.size() + 1;
        }
    }

    @Override
    public boolean validateModule() {
        return doValidate(DmValidator.class);
    }

    /**
     * 生成诊断相关的代码文件
     * @throws IOException io exception
     */
    private void generateCodeFile() throws IOException {
        // This local shadows the inherited outputPath, so code goes to ProjectInfo's code path
        // rather than the directory logged in doGenerate.
        final String outputPath = ProjectInfo.getOutputCodePath();

        Generate generator = new Generate();

        DmInfo appInfo = DmParser.getDmInfo();

        Set<PortPrototype> ports = appInfo.getPortPrototype();
        for (PortPrototype port : ports) {
            LogUtil.getLogger().debug("Generating " + "port interface ...... " + port.getShortName());
            CodeGenEngine.doGenerate(generator, port, outputPath);
        }
    }
}
