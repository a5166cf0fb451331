/*
 * Maps a UcmModuleInstantiation to a UcmSetting and writes it as JSON in a directory named after
 * the module identifier. parse takes the identifier from the model attribute and maxBlockSize and
 * version from the extensions map, each only when present with the expected type, then generates
 * the JSON.
 */
package com.huawei.vrtf.generator.ucm.cfgfile;

import autosar40.adaptiveplatform.platformmoduledeployment.ucm.UcmModuleInstantiation;

import com.huawei.vrtf.generator.engine.parser.DataParser;

/**
 * @Description: UcmSettingParser
 */
public class UcmSettingParser extends DataParser {
    private static final String FILE_NAME = "UCM_SETTING.json";
    private static final String PATH = "UCMConfig/UCMModuleInstantiation";
    private UcmSetting ucmSetting;
    /**
     * Stays "" when no identifier is set, which gives the path
     * "UCMConfig/UCMModuleInstantiation//UCM_SETTING.json".
     */
    private String identifiersString = "";

    public UcmSettingParser() {
        init();
    }

    private void init() {
        ucmSetting = new UcmSetting();
    }

    /**
     * parse
     *
     * @param ucmModuleInstantiation UcmModuleInstantiation
     */
    public void parse(UcmModuleInstantiation ucmModuleInstantiation) {
        if (ucmModuleInstantiation.isSetIdentifier()) {
            ucmSetting.identifier = ucmModuleInstantiation.getIdentifier();
            this.identifiersString = ucmModuleInstantiation.getIdentifier();
        }

        parseMaxBlockSize(ucmModuleInstantiation);
        parseVersion(ucmModuleInstantiation);

        generateJson(ucmSetting, PATH + "/" + identifiersString + "/" + FILE_NAME);
    }

    private void parseMaxBlockSize(UcmModuleInstantiation ucmModuleInstantiation) {
        Object object = ucmModuleInstantiation.getExtensions().get("maxBlockSize");
        // Only a boxed Integer is accepted; a Long or a String such as "1024" is ignored and
        // maxBlockSize stays null.
        if (!(object instanceof Integer)) {
            return;
        }
        ucmSetting.maxBlockSize = (Integer) object;
    }

    private void parseVersion(UcmModuleInstantiation ucmModuleInstantiation) {
        Object object = ucmModuleInstantiation.getExtensions().get("version");
        // A non-String version value is ignored, leaving version null in the JSON object.
        if (!(object instanceof String)) {
            return;
        }
        ucmSetting.version = (String) object;
    }
}
