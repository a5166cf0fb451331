package com.huawei.vrtf.validation.validator;

import com.huawei.vrtf.util.LogUtil;

import java.util.Locale;

import org.eclipse.emf.ecore.resource.ResourceSet;

/**
 * Validation abstract class
 *
 */
public abstract class Validator {
    static boolean isEnable = true;

    /**
     * if is skip skipWarning
     */
    public static boolean isSkipWarning = true;

    /**
     * enable all validation
     *
     * @param isSkipWarn set is skip skipWarning
     */
    public static void enableValidation(boolean isSkipWarn) {
        // When isSkipWarn is true, later print calls log at warn level instead of error.
        Validator.isSkipWarning = isSkipWarn;
        isEnable = true;
    }

    /**
     * disable all validation
     */
    public static void disableValidation() {
        isEnable = false;
    }

    /**
     * get if is skip skipWarning
     *
     * @return if is skip skipWarning
     */

    public static boolean getSkipWarning() {
        return Validator.isSkipWarning;
    }

    /**
     * is enable all validation
     *
     * @return is enabled all the validation
     */

    public static boolean getEnable() {
        return isEnable;
    }

    /**
     * deal with the validation processor
     *
     * @param resourceSet the resource will be validated.
     */
    public abstract void validate(ResourceSet resourceSet);

    protected void print(String info) {
        // The "%s" format passes the text through unchanged, so format specifiers inside info are
        // never interpreted.
        String printInfo = String.format(Locale.ENGLISH, "%s", info);

        // With isSkipWarning set, findings are logged as warnings; otherwise the same text is
        // logged as an error.
        if (isSkipWarning) {
            LogUtil.warn(printInfo);
        } else {
            LogUtil.error(printInfo);
        }
    }
}
