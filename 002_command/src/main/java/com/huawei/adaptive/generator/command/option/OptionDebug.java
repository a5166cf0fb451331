/*
 * Switches LogUtil debug logging on when the debug option is present and off when it is absent;
 * the option takes no argument and always validates. OptionHelp.print leaves it out of the help
 * text.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.util.LogUtil;

/**
 * "--debug" command
 *
 */

public class OptionDebug extends BaseOption {
    public final static OptionDebug INSTANCE = new OptionDebug();

    private OptionDebug() {
        super("debug", false, "Enable debug mode");
    }

    @Override
    protected boolean validate() {
        return true;
    }

    @Override
    protected void doExecute() {
    }

    @Override
    protected int getPriority() {
        return 0;
    }

    @Override
    protected void doNotInput() {
        LogUtil.disableDebug();
    }

    @Override
    protected void doIsInput() {
        LogUtil.enableDebug();
    }

}
