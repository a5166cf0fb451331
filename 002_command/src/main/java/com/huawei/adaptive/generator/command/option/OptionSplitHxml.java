/*
 * Holds the splitHxml command-line option on a shared INSTANCE and turns its argument into a
 * boolean that callers read through getSpliteHxml. The input, not-input and execute hooks do
 * nothing here, so the flag changes only in validate.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.util.LogUtil;

/**
 * split hxml parameter, default is false.
 */
public class OptionSplitHxml extends BaseOption {
    /**
     * basic instance. which include key and describe
     */
    public static final OptionSplitHxml INSTANCE = new OptionSplitHxml();
    private boolean spliteHxml = false;

    public OptionSplitHxml() {
        super("splitHxml", true, "hxml need split");
    }

    @Override
    protected void doIsInput() {

    }

    @Override
    protected boolean validate() {
        // Matching is exact and case-sensitive, so "True" is rejected. A rejected value resets the
        // flag to false before validate reports failure.
        if ("true".equals(inputVal)) {
            this.spliteHxml = true;
        } else if ("false".equals(inputVal)) {
            this.spliteHxml = false;
            return true;
        } else {
            this.spliteHxml = false;
            LogUtil.error("The option '" + getLongOpt() + "' has invalid argument");
            LogUtil.error("The argument should be 'true' or 'false'");
            return false;
        }
        return true;
    }

    @Override
    protected void doNotInput() {

    }

    @Override
    protected void doExecute() {

    }

    /**
     * get Value
     *
     * @return boolean
     */
    public boolean getSpliteHxml() {
        return spliteHxml;
    }
}
