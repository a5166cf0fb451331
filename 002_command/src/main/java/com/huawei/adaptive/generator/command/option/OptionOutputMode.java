/*
 * Validates the outputMode argument, which must be exactly "json" or "hxml"; anything else sets
 * the mode to "" and fails.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.util.LogUtil;

/**
 * "-outputMode" command
 *
 */

public class OptionOutputMode extends BaseOption {
    public final static OptionOutputMode INSTANCE = new OptionOutputMode();

    private String outputMode = "json";

    public OptionOutputMode() {
        super("outputMode", true, "Specify the mode");
    }

    @Override
    protected boolean validate() {
        if ("json".equals(inputVal)) {
            outputMode = inputVal;
        } else if ("hxml".equals(inputVal)) {
            outputMode = inputVal;
        } else {
            outputMode = "";
            LogUtil.error("The option '" + this.getLongOpt() + "' has invalid argument");
            LogUtil.error("The argument should be 'json' or 'hxml'");
            return false;
        }
        return true;
    }

    @Override
    protected void doExecute() {

    }

    public String getOutputMode() {
        return this.outputMode;
    }

    /**
     * The "json" initializer is not a default: an absent option sets the mode to "", so
     * getOutputMode returns "" then.
     */
    @Override
    protected void doNotInput() {
        this.outputMode = "";
    }

    @Override
    protected void doIsInput() {

    }
}
