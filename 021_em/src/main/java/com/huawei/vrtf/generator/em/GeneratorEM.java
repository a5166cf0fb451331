/*
 * Drives manifest generation for the execution-management module. parse fills the shared EmInfo.
 * doGenerate then walks each machine, feeding it to a machine manifest parser and feeding each of
 * its executables, with their processes, to a per-executable manifest parser. The constructor
 * builds a new EmParser, which resets the shared EmInfo, so parse has to run after construction
 * and before generation.
 */
package com.huawei.vrtf.generator.em;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;

import com.huawei.vrtf.generator.em.cfgfile.MachineManifestParser;
import com.huawei.vrtf.generator.em.cfgfile.ManifestParser;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.em.EmValidator;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;

public class GeneratorEM extends BaseGenerator {
    private EmParser parser;

    public GeneratorEM() {
        parser = new EmParser();
    }

    @Override
    public void parse() {
        parser.parseAllEObject();
    }

    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate EM files ===");
            // getCanonicalPath can throw IOException. It is caught and logged below, and
            // generateCfgFile is then skipped.
            LogUtil.getLogger().debug("OutputDir: " + new File(outputPath).getCanonicalPath());
            generateCfgFile();
            LogUtil.getLogger().debug("=== Generate EM files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fali to generate");
            LogUtil.getLogger().error("Fali to generate", e);
        }
    }

    private void generateCfgFile() {
        EmInfo machineInfo = EmParser.getEmInfo();
        // Machines come back in the order setInfo first saw them, so output follows that order.
        LinkedHashSet<Machine> machines = machineInfo.getMachine();

        MachineManifestParser machineManifestParser = new MachineManifestParser();
        ManifestParser manifestParser = new ManifestParser();
        for (Machine machine : machines) {
            machineManifestParser.parse(machine);
            LinkedHashSet<Executable> executables = machineInfo.getExecutable(machine);
            for (Executable executable : executables) {
                manifestParser.parse(machine, executable, machineInfo.getProcess(machine, executable));
            }
        }
    }

    @Override
    public boolean validateModule() {
        // Validation is delegated to the inherited doValidate with this module's validator class.
        return doValidate(EmValidator.class);
    }
}
