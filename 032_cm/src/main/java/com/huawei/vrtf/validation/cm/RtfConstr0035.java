/*
 * Flags a required SOME/IP service instance that has no service interface deployment set. It
 * prints the rule message against that instance and returns false; every other object passes.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0035
 */
@Validate
public class RtfConstr0035 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance someipRequiredServiceInstance = (RequiredSomeipServiceInstance)eObj;
            ServiceInterfaceDeployment serviceInterfaceDeployment =
                someipRequiredServiceInstance.getServiceInterfaceDeployment();
            // Only a null reference is checked here; whether the referenced deployment is itself
            // complete is not examined.
            if (serviceInterfaceDeployment == null) {
                isValid = false;
                print("ServiceInterfaceDeployment of RequiredSomeipServiceInstance must be set.",
                    someipRequiredServiceInstance);
            }
        }
        return isValid;
    }
}
