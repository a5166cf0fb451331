/*
 * Rejects a DDS field deployment whose set or get method deployment references a client-server
 * operation. The two sides are checked independently, and each failing side prints the same
 * message against the field deployment, so one object can get that message twice.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验dds field部署配置时，field的set和get不能配置ClientServerOperation
 *
 */
@Validate
public class RtfConstr0015 extends AbstractValidator {
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof DdsFieldDeployment) {
            DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) eObj;
            DdsMethodDeployment methodSetDeployment = ddsFieldDeployment.getSet();
            // A missing set deployment is allowed and moves straight on to the get check.
            if (methodSetDeployment != null) {
                ClientServerOperation setClientServerOperation = methodSetDeployment.getMethod();
                if (setClientServerOperation != null) {
                    isValid = false;
                    print("DdsMethodDeployment of DdsFieldDeployment cannot be configured with ClientServerOperation.",
                        ddsFieldDeployment);
                }

            }
            DdsMethodDeployment methodGetDeployment = ddsFieldDeployment.getGet();
            // The get side is checked even after the set side failed; isValid stays false once
            // cleared.
            if (methodGetDeployment != null) {
                ClientServerOperation getClientServerOperation = methodGetDeployment.getMethod();
                if (getClientServerOperation != null) {
                    isValid = false;
                    print("DdsMethodDeployment of DdsFieldDeployment cannot be configured with ClientServerOperation.",
                        ddsFieldDeployment);
                }

            }

        }
        return isValid;
    }
}
