/*
 * Runs the checks registered under a validation name through ValidationRegistedInfoUtil and
 * gathers the resulting error reporter builders into one list. Objects are checked either as one
 * bound set or one by one, and in the per-object case the resources are checked afterwards.
 */
package com.huawei.vrtf.generator.engine;

import com.huawei.vrtf.generator.engine.util.ValidationRegistedInfoUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 基类,校验基类
 *
 */
public class BaseValidator {

    public BaseValidator() {
    }

    /**
     * 通用校验入口
     *
     * @param validationName - 校验标识
     * @param eObject        - EObject对象
     * @param resources      - resources校验
     */
    public List<ErrorReporter.ErrorReporterBuilder> validateSuite(
            String validationName,
            Set<EObject> eObject, Collection<Resource> resources, boolean isBindEObjs) {
        // Only forwards; the bind flag picks between set-wide and per-object checks.
        return loadSingleValidation(validationName, eObject, resources, isBindEObjs);
    }

    /**
     * 具体函数解析
     *
     * @param validationName - validationName
     * @param eObjects       - eObjects
     * @param resources      - resources
     */
    private List<ErrorReporter.ErrorReporterBuilder> loadSingleValidation(String validationName,
                                                                          Set<EObject> eObjects, Collection<Resource> resources, boolean isBindEObjs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObjects != null) {
            // In bound mode the whole set goes to one checkNode call and the method returns at
            // once, so resources are not checked in that case.
            if (isBindEObjs) {
                errorReporterBuilders.addAll(getEObjectSetMethodReporter(validationName, eObjects));
                return errorReporterBuilders;
            } else {
                // Otherwise each object is checked on its own and the reports are appended in
                // iteration order.
                for (EObject eObject : eObjects) {
                    errorReporterBuilders.addAll(getEObjectMethodReporter(validationName, eObject));
                }
            }

        }
        // Null objects or null resources are skipped; when both are null the result is an empty
        // list.
        if (resources != null) {
            errorReporterBuilders.addAll(getResourceMethodReporter(validationName, resources));
        }
        return errorReporterBuilders;
    }

    private List<ErrorReporter.ErrorReporterBuilder> getEObjectMethodReporter(String validationName, EObject eObjects) {
        return ValidationRegistedInfoUtil.checkNode(validationName, eObjects);
    }

    private List<ErrorReporter.ErrorReporterBuilder> getEObjectSetMethodReporter(String validationName, Set<EObject> eObjects) {
        return ValidationRegistedInfoUtil.checkNode(validationName, eObjects);
    }


    private List<ErrorReporter.ErrorReporterBuilder> getResourceMethodReporter(String validationName, Collection<Resource> resources) {
        return ValidationRegistedInfoUtil.checkNode(validationName, resources);
    }
}
