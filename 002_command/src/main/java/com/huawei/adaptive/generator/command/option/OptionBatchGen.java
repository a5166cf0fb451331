/*
 * Handles the batchGen option, whose argument names an XML file of project configurations.
 * validate requires a case-sensitive ".xml" suffix, so "cfg.XML" is rejected, and an existing
 * file. It then unmarshals the file into GenConfigXml and returns the result of its
 * parseAndValidate. getXmlCfg returns that configuration.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.adaptive.generator.command.bean.GenConfigXml;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.XmlUtil;

import java.io.File;

import javax.xml.bind.DataBindingException;
import javax.xml.bind.JAXB;

/**
 * "-batchGen" command, reads the xml config for batch generation
 *
 */
public class OptionBatchGen extends BaseOption {
    public final static OptionBatchGen INSTANCE = new OptionBatchGen();

    /**
     * Null until a parse succeeds; a failed parse leaves any earlier value in place.
     */
    private GenConfigXml genConfigXml = null;

    private OptionBatchGen() {
        super("batchGen", true, "Batch code generation");
    }

    @Override
    protected boolean validate() {
        File xmlFile = new File(inputVal);
        if (!inputVal.endsWith(".xml")) {
            LogUtil.error("The option '" + this.getLongOpt() + "' has invalid argument");
            LogUtil.error("The file '" + inputVal + "' does not end with .xml");
            return false;
        }

        if (!xmlFile.exists()) {
            LogUtil.error("The option '" + this.getLongOpt() + "' has invalid argument");
            LogUtil.error("The file '" + inputVal + "' does not exist");
            return false;
        }

        // JAXB.unmarshal reports unreadable or unbindable XML as DataBindingException, which is
        // logged and turned into false.
        try {
            genConfigXml = JAXB.unmarshal(new File(inputVal), GenConfigXml.class);
        } catch (DataBindingException e) {
            LogUtil.error("An error occurred during parsing '" + inputVal + "'");
            LogUtil.error(e.getLocalizedMessage());
            return false;
        }

        // Logs the bound configuration, serialized back to XML, showing exactly what JAXB read.
        LogUtil.getLogger().debug(XmlUtil.getXmlStr(genConfigXml, true));
        return genConfigXml.parseAndValidate();
    }

    @Override
    protected void doExecute() {
    }

    @Override
    protected void doNotInput() {
    }

    @Override
    protected void doIsInput() {
    }

    public GenConfigXml getXmlCfg() {
        return this.genConfigXml;
    }
}
