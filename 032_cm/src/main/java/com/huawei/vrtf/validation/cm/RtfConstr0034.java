/*
 * Flags a provided SOME/IP service instance that has no service interface deployment set. It
 * prints the rule message against that instance and returns false; every other object passes.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0034
 */
@Validate
public class RtfConstr0034 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance someipProvidedServiceInstance = (ProvidedSomeipServiceInstance)eObj;
            ServiceInterfaceDeployment serviceInterfaceDeployment =
                someipProvidedServiceInstance.getServiceInterfaceDeployment();
            // Only a null reference is checked here; whether the referenced deployment is itself
            // complete is not examined.
            if (serviceInterfaceDeployment == null) {
                isValid = false;
                print("ServiceInterfaceDeployment of ProvidedSomeipServiceInstance must be set.",
                    someipProvidedServiceInstance);
            }
        }
        return isValid;
    }
}
