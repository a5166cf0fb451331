/*
 * Parses the type command-line option into an integer mode code kept on a shared INSTANCE.
 * validate normalizes the argument and maps develop or deploy to its code, and getGenType reports
 * the result. Until a value is accepted, the code stays at ALL (0).
 */
package com.huawei.adaptive.generator.command.option;

import com.huawei.adaptive.generator.command.BaseOption;
import com.huawei.vrtf.util.LogUtil;

import java.util.Locale;

public class OptionType extends BaseOption {
    /**
     * develop kind
     */
    public static final String DEVELOP = "develop";
    /**
     * deploy kind
     */
    public static final String DEPLOY = "deploy";

    private static final int ALL = 0;
    private static final int DEPLOYMENT = 1;
    private static final int DEVELOPMENT = 2;
    private int operation = ALL;
    public static final OptionType INSTANCE = new OptionType();

    public OptionType() {
        super("type", true, "Develop or Deploy mode");
    }

    @Override
    protected void doIsInput() {
    }

    @Override
    protected boolean validate() {
        // Lower-casing with Locale.ROOT makes the match case-insensitive and independent of the
        // default locale. It overwrites inputVal, so later readers see the normalized text:
        // "Deploy" becomes "deploy" and sets operation to DEPLOYMENT (1).
        inputVal = inputVal.toLowerCase(Locale.ROOT);
        if (!DEVELOP.equals(inputVal) && !DEPLOY.equals(inputVal)) {
            LogUtil.error("The type value '" + inputVal + "' is not equal to 'develop' or 'deploy'");
            return false;
        } else if (DEVELOP.equals(inputVal)) {
            operation = DEVELOPMENT;
        } else if (DEPLOY.equals(inputVal)) {
            operation = DEPLOYMENT;
        } else {
            operation = ALL;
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
     * OptionType
     *
     * @return Execute model, 0-All | 1-DEPLOY | 2-DEVELOP
     */
    public int getGenType() {
        return operation;
    }
}
