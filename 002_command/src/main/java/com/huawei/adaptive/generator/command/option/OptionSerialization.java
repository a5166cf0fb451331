/*
 * Sets Generator's serialization switch from the option's presence: on when given, off when
 * absent. Each parse sets it explicitly, so no earlier value carries over.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.generator.api.Generator;

/**
 * "-serialization" command
 *
 */

public class OptionSerialization extends BaseOption {
    public final static OptionSerialization INSTANCE = new OptionSerialization();

    public OptionSerialization() {
        super("serialization", false, "Generate serialization files");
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
        Generator.enableSerialization(false);
    }

    @Override
    protected void doIsInput() {
        Generator.enableSerialization(true);

    }

}
