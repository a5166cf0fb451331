/*
 * Flags a DDS service interface deployment whose service interface reference is unset, printing
 * the message against that deployment and returning false.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0028
 */
@Validate
public class RtfConstr0028 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        // Objects of any other type are outside this rule and pass with true.
        if (eObj instanceof DdsServiceInterfaceDeployment) {
            DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment = (DdsServiceInterfaceDeployment)eObj;
            if (ddsServiceInterfaceDeployment.getServiceInterface() == null) {
                print("ServiceInterface of DdsServiceInterfaceDeployment must be set.", ddsServiceInterfaceDeployment);
                isValid = false;
            }
        }
        return isValid;
    }
}
