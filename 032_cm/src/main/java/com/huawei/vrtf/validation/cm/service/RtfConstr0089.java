/*
 * Flags a DdsRequiredServiceInstance whose eventDeployments break the rule for the DSHM, NDSHM and
 * ICC2DSHM transport plugins. The shared RtfConstrUtil.doValidate drives the check: it runs
 * checkNode on the element and calls the print lambda for a failure. checkNode narrows the element
 * to a DDS required instance. It then hands the instance, the fixed plugin-name set and the
 * instance's own transport plugins to RtfConstrUtil.checkEventDeployments, which builds the error
 * list.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;

/**
 * service质量标签：校验DdsRequiredServiceInstance在DSHM、NDSHM、ICC2DSHM传输插件下的eventDeployments
 */
@Validate
public class RtfConstr0089 extends AbstractValidator {
    /**
     * Unmodifiable and static, so every validator instance shares the same three plugin names, and
     * no caller can change the set handed to checkEventDeployments.
     */
    private static Set<String> set = Collections.unmodifiableSet(Stream.of("DSHM", "NDSHM", "ICC2DSHM")
            .collect(Collectors.toSet()));


    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print(Messages.RTF_CONSTR_0089, objc));
    }

    /**
     * checkNode
     *
     * @param eObj 待校验的模型元素
     * @return 错误集合，非DdsRequiredServiceInstance时为空集合
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Any other model element yields no errors, which lets the shared driver call checkNode on
        // every element without filtering first.
        if (!(eObj instanceof DdsRequiredServiceInstance)) {
            return Collections.emptyList();
        }
        DdsRequiredServiceInstance ddsProvidedServiceInstance = (DdsRequiredServiceInstance) eObj;
        return RtfConstrUtil.checkEventDeployments(ddsProvidedServiceInstance, set,
                ddsProvidedServiceInstance.getTransportPlugins());
    }
}
