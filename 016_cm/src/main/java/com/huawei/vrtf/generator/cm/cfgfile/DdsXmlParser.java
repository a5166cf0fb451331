/*
 * Builds a fresh default DdsXml and hands it, together with the path output/dds.xml, to the
 * inherited generateXmlAndCrc.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

public class DdsXmlParser extends DataParser {
    private static final String FILE_NAME = "dds.xml";
    protected DdsXml ddsXml = new DdsXml();

    public DdsXml getDdsXml() {
        return ddsXml;
    }

    public void parse(String output) {
        LogUtil.getLogger().debug("====================== In DdsXmlParser:" + output + " ======================");
        // Replaced on every call, so getDdsXml afterwards returns the object that was just passed
        // on, not one from an earlier run.
        ddsXml = new DdsXml();
        generateXmlAndCrc(ddsXml, output + "/" + FILE_NAME);
    }
}
