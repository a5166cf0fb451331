/*
 * Validates one DDS provided service instance by passing its transport plugins and a fixed set of
 * two plugin names to the shared checkEventDeployments helper, and returns the error builders it
 * produces. doValidate wires checkNode in as the check and supplies a callback that prints the
 * rule message.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.Collections;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr0088 extends AbstractValidator {
    /**
     * Built once and shared by all instances of this class; the unmodifiable wrapper keeps this
     * reference from altering it.
     */
    private static Set<String> set = Collections.unmodifiableSet(Stream.of("DSHM","NDSHM").collect(Collectors.toSet()));

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> {
            return checkNode(objc);
        }, objc -> {
            print(Messages.RTF_CONSTR_0088, objc);
        });
    }

    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        // Any other kind of object passes with no reports.
        if (!(eObj instanceof DdsProvidedServiceInstance)) {
            return Collections.emptyList();
        }
        DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) eObj;
        return RtfConstrUtil.checkEventDeployments(ddsProvidedServiceInstance, set,
                ddsProvidedServiceInstance.getTransportPlugins());
    }
}
