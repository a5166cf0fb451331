/*
 * Declares the argument-less onlyVal flag with empty hooks and validation that always passes.
 * GenProject.parseInput emits a bare "--onlyVal" when its field is true.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;

/**
 * "--onlyVal" command
 *
 */

public class OptionOnlyVal extends BaseOption {
    public final static OptionOnlyVal INSTANCE = new OptionOnlyVal();

    private OptionOnlyVal() {
        super("onlyVal", false, "If this command is contained, only the verification is performed");
    }

    @Override
    protected boolean validate() {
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
}
