/*
 * Rejects a DDS field deployment whose notifier event deployment references an event, printing one
 * message against the field deployment; other objects pass.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验dds field部署配置时，field的notifier不能配置VariableDataPrototype
 *
 */
@Validate
public class RtfConstr0014 extends AbstractValidator {
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof DdsFieldDeployment) {
            DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) eObj;
            DdsEventDeployment eventDeployment = ddsFieldDeployment.getNotifier();
            // With no notifier there is nothing to check, so the deployment passes at once.
            if (eventDeployment == null) {
                return isValid;
            }
            VariableDataPrototype variableDataPrototype = eventDeployment.getEvent();
            // Any non-null event fails, whatever event it is.
            if (variableDataPrototype != null) {
                isValid = false;
                print("DdsEventDeployment of DdsFieldDeployment cannot be configured with VariableDataPrototype.",
                    ddsFieldDeployment);
            }

        }
        return isValid;
    }
}
