package com.huawei.vrtf.validation.validator;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationLogUtil;

import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Abstract class of validator
 *
 */
@Validate
public abstract class AbstractValidator implements IRegisteredValidationInfo {
    /**
     * The simple class name is the default constraint name. It is replaced the first time
     * getConStrName matches.
     */
    String name = getClass().getSimpleName();

    /**
     * The class name must be two capitalised words followed by digits, for example FooBar12. Any
     * other name is kept unchanged.
     */
    Matcher matcher = Pattern.compile("^([A-Z][a-z]+)([A-Z][a-z]+)([0-9]+)$").matcher(name);
    private boolean isEnable = true;
    /**
     * checked function
     */
    protected Function<EObject, List<ErrorReporter.ErrorReporterBuilder>> functionEObj = this::checkNode;
    /**
     * checked function
     *
     */
    protected Function<Collection<Resource>, List<ErrorReporter.ErrorReporterBuilder>> functionRes = this::checkNode;

    /**
     * Validate eObj
     *
     * @param eObj validated EObject
     * @return true: validate success, false: validate failed
     */
    public boolean doValidate(EObject eObj) {
        // The base check accepts every object. Subclasses override this.
        return true;
    }

    /**
     * Validate Resource collection
     *
     * @param resources resources
     * @return true: validate success, false: validate failed
     */
    public boolean doValidate(Collection<Resource> resources) {
        boolean result = true;
        for (Resource resource : resources) {
            // The true flag resolves proxies while iterating, so every contained object is
            // visited, including content reached through resolved proxies.
            for (Iterator<EObject> it = EcoreUtil.getAllContents(resource, true); it.hasNext();) {
                EObject eObj = it.next();
                // There is no early exit, so every object is checked and reported even after the
                // first failure.
                if (!doValidate(eObj)) {
                    result = false;
                }
            }
        }

        return result;
    }

    /**
     * Get ConStrName info
     *
     * @return ConStrName info
     */
    public String getConStrName() {
        // The matcher is stateful, so find succeeds only on the first call. After that, name
        // already holds the rewritten value, for example FooBar12 becomes [foo_bar_12], and it is
        // returned unchanged.
        if (matcher.find()) {
            String firstWord = matcher.group(1);
            String secondWord = matcher.group(2);
            String num = matcher.group(3);
            name = '[' + firstWord.toLowerCase(Locale.ENGLISH) + '_' + secondWord.toLowerCase(Locale.ENGLISH) + '_' + num + ']';
        }

        return name;
    }

    /**
     * Get isEnable info
     *
     * @return isEnable info
     */
    public boolean getIsEnable() {
        return isEnable;
    }

    /**
     * set isEnable info
     *
     * @param enable isEnable
     */
    public void setIsEnable(boolean enable) {
        this.isEnable = enable;
    }

    /**
     * printInfo
     *
     * @param info print message
     * @param eobj error eObj
     */
    protected void print(String info, EObject eobj) {
        ValidationLogUtil.print(info, eobj, getConStrName());
    }

    /**
     * printInfo print message
     *
     * @param printInfo print message
     */
    protected void print(String printInfo) {
        ValidationLogUtil.print(printInfo);
    }

    /**
     * eObject builder
     *
     * @param eObj EObject
     * @param feature FailedEStructuralFeature
     * @return ErrorReporterBuilder
     */
    protected static ErrorReporter.ErrorReporterBuilder errorReporter(EObject eObj, EStructuralFeature feature) {
        return ErrorReporter.builder().reportEObj(eObj).reportFailedEStructuralFeatures(feature);
    }

    /**
     * eObject builder
     *
     * @param eObj EObject
     * @param features FailedEStructuralFeature
     * @return ErrorReporterBuilder
     */
    protected static ErrorReporter.ErrorReporterBuilder errorReporter(EObject eObj,
            LinkedList<EStructuralFeature> features) {
        return ErrorReporter.builder().reportEObj(eObj).reportFailedEStructuralFeatures(features);
    }
}
