/*
 * Validates the inputMode argument and records it for getInputMode.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.util.LogUtil;

/**
 * "-inputMode" command
 *
 */

public class OptionInputMode extends BaseOption {
    public final static OptionInputMode INSTANCE = new OptionInputMode();

    private String inputMode = "json";

    public OptionInputMode() {
        super("inputMode", true, "Specify the mode");
    }

    @Override
    protected boolean validate() {
        // Only exact, case-sensitive "json", "hxml", "yaml" or "arxml" pass; anything else sets ""
        // and fails. Nothing resets the field when the option is absent, so getInputMode returns
        // "json" or whatever an earlier validate left.
        if ("json".equals(inputVal)) {
            inputMode = inputVal;
        } else if ("hxml".equals(inputVal)) {
            inputMode = inputVal;
        } else if ("yaml".equals(inputVal)) {
            inputMode = inputVal;
        } else if ("arxml".equals(inputVal)) {
            inputMode = inputVal;
        } else {
            inputMode = "";
            LogUtil.error("The option '" + this.getLongOpt() + "' has invalid argument");
            LogUtil.error("The argument should be 'json' or 'hxml' or 'yaml' or 'arxml'");
            return false;
        }
        return true;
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

    public String getInputMode() {
        return this.inputMode;
    }
}
