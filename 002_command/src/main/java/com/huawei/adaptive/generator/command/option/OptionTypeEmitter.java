/*
 * Maps whether the typeEmitter flag is present onto a global InnerGenerator switch. doIsInput
 * turns type-emitter checking on, doNotInput turns it off, and validate accepts every case.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.generator.inner.api.InnerGenerator;

/**
 * generate Type Emitter, default is no generate.
 */
public class OptionTypeEmitter extends BaseOption {
    /**
     * type Emitter
     */
    public static final OptionTypeEmitter INSTANCE = new OptionTypeEmitter();

    /**
     * The private constructor keeps INSTANCE as the only object of this class.
     */
    private OptionTypeEmitter() {
        super("typeEmitter", false,
            "If this command-line option is configured, the data type generation will "
                + "check if the Type Emitter parameter is correctly configured");
    }

    @Override
    protected void doIsInput() {
        InnerGenerator.enableTypeEmitter(true);
    }

    @Override
    protected boolean validate() {
        return true;
    }

    @Override
    protected void doNotInput() {
        InnerGenerator.enableTypeEmitter(false);
    }

    @Override
    protected void doExecute() {
    }
}
