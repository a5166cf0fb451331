/*
 * Requires a DDS RPC service deployment to have a request topic name when a DDS method deployment
 * points to it and its method is fire-and-forget.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0049
 */
@Validate
public class RtfConstr0049 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof DdsMethodDeployment) {
            DdsMethodDeployment ddsMethodDeployment = (DdsMethodDeployment)eObj;
            DdsRpcServiceDeployment ddsRpcServiceDeployment = ddsMethodDeployment.getDdsRpcService();
            ClientServerOperation method = ddsMethodDeployment.getMethod();
            // A missing RPC service, missing method or unset fire-and-forget flag passes this
            // rule. The null flag is checked first because unboxing a null Boolean below would
            // throw.
            if (ddsRpcServiceDeployment == null) {
                return isValid;
            } else {
                if (method == null) {
                    return isValid;
                } else {
                    if (method.getFireAndForget() == null) {
                        return isValid;
                    } else {
                        String reqTopicName = ddsRpcServiceDeployment.getRequestTopicName();
                        // Only an explicit true flag with a null or empty request topic fails, for
                        // example request "". The reply topic is not needed here because a
                        // fire-and-forget method gets no reply.
                        if (method.getFireAndForget() && (reqTopicName == null || reqTopicName.isEmpty())) {
                            isValid = false;
                            print("RequestTopicName of DdsRpcServiceDeployment must be set "
                                + "when FireAndForget DdsMethodDeployment reference to the DdsRpcServiceDeployment.",
                                method);
                        }
                        return isValid;
                    }
                }
            }
        } else {
            // Any object that is not a DDS method deployment passes.
            return isValid;
        }
    }
}
