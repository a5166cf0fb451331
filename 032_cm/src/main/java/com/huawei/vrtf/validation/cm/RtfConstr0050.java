/*
 * Warns when an adaptive platform service instance has no service-instance-to-port-prototype
 * mapping. The mappings come from EmfUtil.getReference, which searches the resource set held by
 * the ApEntity singleton.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationLogUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import java.util.Set;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0050
 */
@Validate
public class RtfConstr0050 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        if (eObj instanceof AdaptivePlatformServiceInstance) {
            AdaptivePlatformServiceInstance instance = (AdaptivePlatformServiceInstance)eObj;
            Set<ServiceInstanceToPortPrototypeMapping> set = EmfUtil.getReference(
                ServiceInstanceToPortPrototypeMapping.class, instance,
                ApEntity.getInstance().getResourceSet());
            // An empty set logs a warning under this rule's name and does not set a failure.
            if (set.isEmpty()) {
                ValidationLogUtil.warn("ServiceInstance must be associated with ServiceInstanceToPortPrototypeMapping.",
                    instance, getConStrName());
            }
        }
        // Always returns true, so a missing mapping is only a warning and never fails validation.
        return true;
    }
}
