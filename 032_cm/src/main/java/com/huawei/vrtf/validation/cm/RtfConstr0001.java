/*
 * Checks that DDS and SOME/IP service instances carry a usable service instance id, printing one
 * message for each failing object. A provided instance only needs its id to be set. A required
 * instance needs a non-empty id that is either "any" in any letter case or passes
 * MathUtil.isNumeric. Objects of other types pass unchecked.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;

import com.huawei.vrtf.util.MathUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import java.util.Locale;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验服务实例必须配置有效的ServiceInstanceId（required实例可为数字或any）
 *
 */
@Validate
public class RtfConstr0001 extends AbstractValidator {
    public boolean doValidate(EObject eObj) {
        // Each check returns true for objects it does not handle, so only the check for the
        // matching family can turn the result false.
        if (checkDdsServiceInstanceId(eObj) && checkSomeipServiceInstanceId(eObj)) {
            return true;
        }

        return false;
    }

    private boolean checkDdsServiceInstanceId(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance eInstance = (DdsRequiredServiceInstance) eObj;
            // The isValid value threaded through the helpers starts true and turns false only
            // after a message has been printed.
            isValid = isEmptySerivceId(isValid, eInstance);
        }
        if (eObj instanceof DdsProvidedServiceInstance) {
            DdsProvidedServiceInstance eInstance = (DdsProvidedServiceInstance) eObj;
            isValid = isEmptyDDSProId(isValid, eInstance);
        }
        return isValid;
    }

    private boolean isEmptyDDSProId(boolean isValid, DdsProvidedServiceInstance eInstance) {
        // For provided DDS instances only presence is tested; the value itself is not inspected.
        if (!eInstance.isSetServiceInstanceId()) {
            print("ServiceInstance must be set with a valid ServiceInstanceId.", eInstance);
            isValid = false;
        }
        return isValid;
    }

    private boolean isEmptySerivceId(boolean isValid, DdsRequiredServiceInstance eInstance) {
        // An unset or empty id fails through the else branch without further tests.
        if (eInstance.isSetRequiredServiceInstanceId() && !eInstance.getRequiredServiceInstanceId().isEmpty()) {
            // Lowercasing with Locale.ENGLISH lets "ANY" and "Any" match; the numeric test uses
            // the original string, so "12" passes and "abc" fails.
            String id = eInstance.getRequiredServiceInstanceId().toLowerCase(Locale.ENGLISH);
            if (!"any".equals(id) && !MathUtil.isNumeric(eInstance.getRequiredServiceInstanceId())) {
                print("ServiceInstance must be set with a valid ServiceInstanceId.", eInstance);
                isValid = false;
            }
        } else {
            print("ServiceInstance must be set with a valid ServiceInstanceId.", eInstance);
            isValid = false;
        }
        return isValid;
    }

    private boolean checkSomeipServiceInstanceId(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance requiredInstance = (RequiredSomeipServiceInstance) eObj;
            isValid = isEmptyRequired(isValid, requiredInstance);
        }
        if (eObj instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance providedInstance = (ProvidedSomeipServiceInstance) eObj;
            isValid = isEmptyProId(isValid, providedInstance);
        }
        return isValid;
    }

    private boolean isEmptyProId(boolean isValid, ProvidedSomeipServiceInstance providedInstance) {
        // As with provided DDS instances, only whether the id is set decides the result.
        if (!providedInstance.isSetServiceInstanceId()) {
            print("ServiceInstance must be set with a valid ServiceInstanceId.", providedInstance);
            isValid = false;
        }
        return isValid;
    }

    private boolean isEmptyRequired(boolean isValid, RequiredSomeipServiceInstance requiredInstance) {
        // Same rule as for required DDS instances: the id must be set and non-empty, and be "any"
        // or numeric.
        if (requiredInstance.isSetRequiredServiceInstanceId()
                && !requiredInstance.getRequiredServiceInstanceId().isEmpty()) {
            String id = requiredInstance.getRequiredServiceInstanceId().toLowerCase(Locale.ENGLISH);
            if (!"any".equals(id) && !MathUtil.isNumeric(requiredInstance.getRequiredServiceInstanceId())) {
                print("ServiceInstance must be set with a valid ServiceInstanceId.", requiredInstance);
                isValid = false;
            }
        } else {
            print("ServiceInstance must be set with a valid ServiceInstanceId.", requiredInstance);
            isValid = false;
        }
        return isValid;
    }
}
