package com.huawei.vrtf.validation.util;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.validator.Validator;

import java.util.Locale;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * The logger utils
 *
 */
public class ValidationLogUtil {
    /**
     * warn information
     *
     * @param info the logger information
     * @param eobj eobj
     * @param conStrName Constraint Name
     */
    public static void warn(String info, EObject eobj, String conStrName) {
        // The URI of the object is appended in brackets so the message points to the model
        // element, for example "[a_b_1]: bad value(file.arxml#/x)".
        String printInfo = String.format(Locale.ENGLISH, "%s: %s(%s)", conStrName, info, EcoreUtil.getURI(eobj));
        LogUtil.warn(printInfo);
    }

    /**
     * info information
     *
     * @param info the logger information
     * @param eobj eobj
     * @param conStrName Constraint Name
     */
    public static void info(String info, EObject eobj, String conStrName) {
        String printInfo = String.format(Locale.ENGLISH, "%s: %s(%s)", conStrName, info, EcoreUtil.getURI(eobj));
        LogUtil.info(printInfo);
    }

    /**
     * printInfo information
     *
     * @param info the logger information
     * @param eobj eobj
     * @param conStrName Constraint Name
     */
    public static void print(String info, EObject eobj, String conStrName) {
        // This formats the message the same way as warn and info, then hands it to print so that
        // the level follows the skip flag.
        String printInfo = String.format(Locale.ENGLISH, "%s: %s(%s)", conStrName, info, EcoreUtil.getURI(eobj));
        print(printInfo);
    }

    /**
     * printInfo information
     *
     * @param printInfo the logger information
     */
    public static void print(String printInfo) {
        // When warnings are skipped, findings are logged at warn level. Otherwise they are logged
        // at error level. This is the only place where the level is switched.
        if (Validator.isSkipWarning) {
            LogUtil.warn(printInfo);
        } else {
            LogUtil.error(printInfo);
        }
    }

    /**
     * debug information
     *
     * @param info the logger information
     * @param conStrName Constraint Name
     */
    public static void printDebug(String info, String conStrName) {
        // There is no object URI here, because this form carries only the constraint name and the
        // text.
        String printInfo = String.format(Locale.ENGLISH, "%s: %s", conStrName, info);
        LogUtil.getLogger().debug(printInfo);
    }
}
