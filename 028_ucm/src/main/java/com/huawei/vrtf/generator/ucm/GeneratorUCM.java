/*
 * Drives UCM output generation from the model held by the AllElementMap singleton. doGenerate
 * first runs the configuration step: each SoftwarePackage goes to a cluster manifest parser and
 * then a package manifest parser, and each UcmModuleInstantiation goes to a settings parser. It
 * then runs the arxml step, which passes each VehiclePackage to two more parsers. A new parser is
 * created for each element, so no parser state carries over from one package to the next. An
 * IOException from any step ends generation and is logged.
 */
package com.huawei.vrtf.generator.ucm;

import autosar40.adaptiveplatform.platformmoduledeployment.ucm.UcmModuleInstantiation;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.VehiclePackage;

import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.ucm.cfgfile.SwclManifestParser;
import com.huawei.vrtf.generator.ucm.cfgfile.SwpkgManifestParser;
import com.huawei.vrtf.generator.ucm.cfgfile.UcmSettingParser;
import com.huawei.vrtf.generator.ucm.cfgfile.UcmSwpmParser;
import com.huawei.vrtf.generator.ucm.cfgfile.UcmVpmParser;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashSet;

public class GeneratorUCM extends BaseGenerator {
    @Override
    protected void doGenerate() {
        // Both steps share one try block, so an IOException in the configuration step also skips
        // the arxml step. The failure is reported through LogUtil.error and again, with the
        // exception, through the logger.
        try {
            LogUtil.getLogger().debug("=== Start to Generate UCM files ===");
            LogUtil.getLogger().debug("OutputDir: " + new File(outputPath).getCanonicalPath());
            generateCfgFile();
            generateArxmlFile();
            LogUtil.getLogger().debug("=== Generate UCM files Done ===");
        } catch (IOException e) {
            LogUtil.error("Fail to generate");
            LogUtil.getLogger().error("Fail to generate", e);
        }
    }

    private void generateCfgFile() throws IOException {
        LinkedHashSet<SoftwarePackage> softwarePackages =
                AllElementMap.getInstance().getPackageableElements(SoftwarePackage.class);
        for (SoftwarePackage softwarePackage : softwarePackages) {
            parseCfgFile(softwarePackage);
        }
        LinkedHashSet<UcmModuleInstantiation> ucmModuleInstantiations
                = AllElementMap.getInstance().getAllElementOf(UcmModuleInstantiation.class);
        for (UcmModuleInstantiation ucmModuleInstantiation : ucmModuleInstantiations) {
            // A new UcmSettingParser for each instantiation keeps each one's parsed values
            // separate.
            UcmSettingParser ucmSettingParser = new UcmSettingParser();
            ucmSettingParser.parse(ucmModuleInstantiation);
        }
    }

    private void generateArxmlFile() throws IOException {
        LinkedHashSet<VehiclePackage> vehiclePackages =
                AllElementMap.getInstance().getPackageableElements(VehiclePackage.class);
        for (VehiclePackage vehiclePackage : vehiclePackages) {
            UcmVpmParser ucmVpmParser = new UcmVpmParser();
            ucmVpmParser.parse(vehiclePackage);
            UcmSwpmParser ucmSwpmParser = new UcmSwpmParser();
            ucmSwpmParser.parse(vehiclePackage);
        }
    }

    /**
     * The cluster manifest is parsed first and the package manifest second, each by its own parser
     * instance.
     */
    private void parseCfgFile(SoftwarePackage softwarePackage) throws IOException {
        SwclManifestParser swclManifestParser = new SwclManifestParser();
        swclManifestParser.parse(softwarePackage);
        SwpkgManifestParser swpkgManifestParser = new SwpkgManifestParser();
        swpkgManifestParser.parse(softwarePackage);
    }

    /**
     * Always returns true, so this module does no validation of its own.
     */
    @Override
    public boolean validateModule() {
        return true;
    }
}
