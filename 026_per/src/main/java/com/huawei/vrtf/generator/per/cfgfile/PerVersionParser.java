/*
 * Produces per_version.json for one executable on one machine: parse resets the held PerVersion,
 * fills its Version through PerUtil and passes it to the inherited generateJson under the path
 * machine/executable/per_version.json.
 */
package com.huawei.vrtf.generator.per.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;

import com.huawei.vrtf.generator.engine.parser.DataParser;

import java.util.ArrayList;
import java.util.Arrays;

public class PerVersionParser extends DataParser {
    protected PerVersion perVersion;
    private static final String FILE_NAME = "per_version.json";

    public PerVersionParser() {
        init();
    }

    private void init() {
        this.perVersion = new PerVersion();
    }

    public void parse(Machine machine, Executable executable) {
        // Resetting first keeps versions from an earlier parse call out of this one.
        init();
        PerUtil.parseVersion( executable, this.perVersion.version);
        // Both fields start null, so both still null means neither version was found, and the
        // whole version is dropped.
        if(this.perVersion.version.executable == null && 
            this.perVersion.version.softwareCluster == null) {
            this.perVersion.version = null;
        }
        if (this.perVersion.version == null) {
            // With no version, an empty list is still passed for the same path, e.g.
            // M1/E1/per_version.json.
            this.generateJson(new ArrayList<>(), machine.getShortName() + "/" + executable.getShortName() + "/" + FILE_NAME);
            return;
        }
        this.generateJson(Arrays.asList(this.perVersion),
                machine.getShortName() + "/" + executable.getShortName() + "/" + FILE_NAME);
    }
}
