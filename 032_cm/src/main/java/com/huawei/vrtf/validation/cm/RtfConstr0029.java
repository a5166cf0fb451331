/*
 * Flags a SOME/IP service interface deployment whose service interface reference is unset,
 * printing the message against that deployment and returning false.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0029
 */
@Validate
public class RtfConstr0029 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        // Any other object type passes untouched, so the result is true unless this branch finds a
        // null reference.
        if (eObj instanceof SomeipServiceInterfaceDeployment) {
            SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment = (SomeipServiceInterfaceDeployment)eObj;
            if (someipServiceInterfaceDeployment.getServiceInterface() == null) {
                print("ServiceInterface of SomeipServiceInterfaceDeployment must be set.",
                    someipServiceInterfaceDeployment);
                isValid = false;
            }
        }
        return isValid;
    }
}
