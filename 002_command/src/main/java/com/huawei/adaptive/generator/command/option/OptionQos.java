/*
 * Sets Generator's customized-QoS switch from the option's presence: on when given, off when
 * absent. Each parse sets it explicitly instead of keeping an earlier value.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.generator.api.Generator;

/**
 * "-qos" command
 *
 */

public class OptionQos extends BaseOption {
    public final static OptionQos INSTANCE = new OptionQos();

    public OptionQos() {
        super("qos", false, "Generate customed qos files");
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
        Generator.enableCustomizedQos(false);
    }

    @Override
    protected void doIsInput() {
        Generator.enableCustomizedQos(true);
    }
}
