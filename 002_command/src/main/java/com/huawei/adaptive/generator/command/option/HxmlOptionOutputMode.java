/*
 * Validates the binding argument and remembers the chosen binding, defaulting to dds.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.util.LogUtil;

/**
 * "-binding" command
 *
 */

public class HxmlOptionOutputMode extends BaseOption {
    public final static HxmlOptionOutputMode INSTANCE = new HxmlOptionOutputMode();

    private String binding = "dds";

    public String getBinding() {
        return this.binding;
    }

    public HxmlOptionOutputMode() {
        super("binding", true, "Specify the mode");
    }

    @Override
    protected boolean validate() {
        // A missing argument or "dds" in any case gives "dds". "someip" and either order of
        // "dds,someip" are matched ignoring case but stored as typed, so "SomeIP" stays "SomeIP".
        // Anything else clears binding to "" and fails.
        if (inputVal == null || "dds".equals(inputVal.toLowerCase())) {
            this.binding = "dds";
        } else if ("someip".equals(inputVal.toLowerCase())) {
            this.binding = inputVal;
        } else if ("dds,someip".equals(inputVal.toLowerCase()) || "someip,dds".equals(inputVal.toLowerCase())) {
            this.binding = inputVal;
        } else {
            binding = "";
            LogUtil.error("The option '" + this.getLongOpt() + "' has invalid argument");
            LogUtil.error("The argument should be 'dds', 'someip' or 'dds,someip'");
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
}
