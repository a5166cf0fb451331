/*
 * Generates the persistency configuration output for each machine and executable from data that
 * PerParser collects. Construction creates a PerParser, which replaces the shared static PerInfo.
 * parse() fills that PerInfo, and doGenerate() reads the same static instance, so parse() must run
 * first or generation loops over empty sets. For each machine and executable pair, the manifest,
 * version and init-value parsers receive the pair along with its mapping sets.
 */
package com.huawei.vrtf.generator.per;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToFileArrayMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPortPrototypeToKeyValueDatabaseMapping;

import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.per.cfgfile.PerInitValueManifestParser;
import com.huawei.vrtf.generator.per.cfgfile.PerManifestParser;
import com.huawei.vrtf.generator.per.cfgfile.PerVersionParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.per.PerValidator;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;

/**
 * Description: Generator for persistency (PER) configuration files
 */
public class GeneratorPER extends BaseGenerator {
    private PerParser parser;

    public GeneratorPER() {
        // Creating the parser also resets PerParser's static PerInfo, which discards data left by
        // any earlier GeneratorPER.
        parser = new PerParser();
    }

    @Override
    public void parse() {
        parser.parseAllEObject();
    }

    @Override
    protected void doGenerate() {
        try {
            LogUtil.getLogger().debug("=== Start to Generate PER files ===");
            // getCanonicalPath is the only call in this block that throws IOException. It runs
            // before generateCfgFile, so when it fails, generation is skipped and the failure is
            // only logged.
            LogUtil.getLogger().debug("OutputDir: " + new File(outputPath).getCanonicalPath());
            generateCfgFile();
            LogUtil.getLogger().debug("=== Generate PER files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fali to generate");
            LogUtil.getLogger().error("Fali to generate", e);
        }
    }

    private void generateCfgFile() {
        PerInfo perInfo = PerParser.getPerInfo();
        LinkedHashSet<Machine> machines = perInfo.getMachine();
        PerManifestParser perManifestParser = new PerManifestParser();
        PerVersionParser perVersionParser = new PerVersionParser();
        // The three parsers are created once and reused for every machine and executable pair.
        PerInitValueManifestParser perInitValueManifestParser = new PerInitValueManifestParser();
        for (Machine machine : machines) {
            // Executables come from the process-to-machine mappings, so an executable with no
            // persistency mapping still reaches the parsers, which then get the empty sets
            // returned by the getters below.
            LinkedHashSet<Executable> executables = perInfo.getExecutable(machine);
            for (Executable executable : executables) {
                LinkedHashSet<PersistencyPortPrototypeToKeyValueDatabaseMapping> keyValueMappings =
                    perInfo.getToKeyValueDatabaseMapping(machine, executable);
                LinkedHashSet<PersistencyPortPrototypeToFileArrayMapping> toFileArrayMapping =
                    perInfo.getToFileArrayMapping(machine, executable);
                perManifestParser.parse(machine, executable, keyValueMappings, toFileArrayMapping);
                perVersionParser.parse(machine, executable);
                perInitValueManifestParser.parse(machine, executable, keyValueMappings);
            }
        }
    }

    @Override
    public boolean validateModule() {
        return doValidate(PerValidator.class);
    }
}
