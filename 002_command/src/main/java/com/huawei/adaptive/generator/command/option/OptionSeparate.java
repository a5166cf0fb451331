/*
 * Sets InnerGenerator's separate-files switch from the option's presence: on when given, off when
 * absent. Each parse sets it explicitly, so no earlier value carries over.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.generator.inner.api.InnerGenerator;

/**
 * "-separate" command
 *
 */

public class OptionSeparate extends BaseOption {
    public final static OptionSeparate INSTANCE = new OptionSeparate();

    public OptionSeparate() {
        super("separate", false, "Generate separated code files");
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
        InnerGenerator.enableSeparate(false);
    }

    @Override
    protected void doIsInput() {
        InnerGenerator.enableSeparate(true);
    }

}
