/*
 * Translates the valMode argument into global validation settings on Generator. validate accepts
 * only strong, weak or skip, matched case-sensitively, and doIsInput then picks the setting.
 * doNotInput applies the same call as weak when the option is absent.
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.generator.api.Generator;
import com.huawei.vrtf.util.LogUtil;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

/**
 * option val mode
 */
public class OptionValMode extends BaseOption {
    /**
     * verify mode
     */
    public static final OptionValMode INSTANCE = new OptionValMode();
    /**
     * HashSet keeps no order, so the values listed in the error message may appear in any order.
     */
    private static final Set<String> VALID_MODE_Set = new HashSet<>(Arrays.asList("strong", "weak", "skip"));

    private OptionValMode() {
        super("valMode", true, "Set the verification mode during code generation");
    }

    @Override
    protected void doIsInput() {
        String valMode = inputVal;
        if ("skip".equals(valMode)) {
            Generator.disableValidation();
        } else if ("weak".equals(valMode)) {
            Generator.enableValidation(true);
        } else {
            Generator.enableValidation(false);
        }
    }

    @Override
    protected boolean validate() {
        if (VALID_MODE_Set.contains(inputVal)) {
            return true;
        }
        LogUtil.error("The option '" + getLongOpt() + "' has invalid argument");
        LogUtil.error("The argument should in " + VALID_MODE_Set.toString());
        return false;
    }

    @Override
    protected void doNotInput() {
        Generator.enableValidation(true);
    }

    @Override
    protected void doExecute() {
    }
}
