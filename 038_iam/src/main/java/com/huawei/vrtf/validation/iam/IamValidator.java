/*
 * Singleton helper that runs an IAM check function and passes each reported model object to a
 * print callback. The instance method fetches every resource from the ApEntity resource set and
 * guards the run with a class marker in ResourceCacheUtil. The static method instead applies the
 * check to one given object. Both return true when the check produced no errors, and both count a
 * null result as none.
 */
package com.huawei.vrtf.validation.iam;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.Collection;
import java.util.List;
import java.util.function.Consumer;
import java.util.function.Function;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class IamValidator {
    /**
     * Created lazily by getInstance. Because that method is synchronized, two threads cannot
     * create separate instances.
     */
    private static IamValidator iamValidator = null;

    private IamValidator() {
    }

    /**
     * 单例
     *
     * @return IamValidator
     */
    public static synchronized IamValidator getInstance() {
        if (iamValidator == null) {
            iamValidator = new IamValidator();
        }
        return iamValidator;
    }

    /**
     * 校验
     *
     * @param eObj   outer object
     * @param fun    checkNode
     * @param consumer print single error info
     * @return boolean
     */
    public static boolean doValidate(EObject eObj, Function<EObject, List<ErrorReporter.ErrorReporterBuilder>> fun,
        Consumer<EObject> consumer) {
        boolean isErrorEmpty = true;
        // The check function decides the scope; this method only counts and forwards its results.
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = fun.apply(eObj);
        // A null list is treated like an empty one, so the result is true.
        if (errorReporterBuilders == null) {
            return isErrorEmpty;
        }
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            // Set inside the loop, so any single builder makes the result false.
            isErrorEmpty = false;
            consumer.accept(errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * outer doValidate
     *
     * @param iamFun     checkNode
     * @param consumer print single error info
     * @return boolean
     */
    public boolean doValidate(Function<Collection<Resource>,
        List<ErrorReporter.ErrorReporterBuilder>> iamFun, Consumer<EObject> consumer) {
        boolean isErrorEmpty = true;
        // The marker key is IamValidator's own class, not the caller's. Once it is recorded, every
        // later call that finds it present returns true without running its check.
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return isErrorEmpty;
        }
        // Recorded before the check runs, so the marker is set even if iamFun throws.
        ResourceCacheUtil.cacheClass(this.getClass());
        // get resource
        Collection<Resource> iamResources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporter.ErrorReporterBuilder> iamerrorReporterBuilders = iamFun.apply(iamResources);
        if (iamerrorReporterBuilders == null) {
            return isErrorEmpty;
        }
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : iamerrorReporterBuilders) {
            isErrorEmpty = false;
            consumer.accept(errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

}
