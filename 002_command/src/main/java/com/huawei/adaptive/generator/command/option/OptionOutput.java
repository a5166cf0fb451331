/*
 * Any argument is accepted as given; when the option is absent, doNotInput sets ".", so
 * getOutputPath returns the current directory.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;

/**
 * "--output" command
 *
 */

public class OptionOutput extends BaseOption {
    public final static OptionOutput INSTANCE = new OptionOutput();

    public OptionOutput() {
        super("output", true, "Specify the path for storing the generated result");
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
        this.inputVal = ".";
    }

    @Override
    protected void doIsInput() {

    }

    public String getOutputPath() {
        return this.inputVal;
    }
}
