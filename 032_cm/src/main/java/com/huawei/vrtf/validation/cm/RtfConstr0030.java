/*
 * Requires a DDS RPC service deployment to have both a request and a reply topic name when a DDS
 * method deployment points to it and its method is not fire-and-forget.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0030
 */
@Validate
public class RtfConstr0030 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof DdsMethodDeployment) {
            DdsMethodDeployment ddsMethodDeployment = (DdsMethodDeployment)eObj;
            DdsRpcServiceDeployment ddsRpcServiceDeployment = ddsMethodDeployment.getDdsRpcService();
            ClientServerOperation method = ddsMethodDeployment.getMethod();
            // A missing RPC service or method link passes this rule rather than failing it,
            // because there is nothing to compare.
            if (ddsRpcServiceDeployment == null || method == null) {
                return isValid;
            }
            // A null fire-and-forget flag is treated like false, meaning the method expects a
            // reply; only an explicit true skips the topic check.
            if (method.getFireAndForget() == null || !method.getFireAndForget()) {
                String replyTopicName = ddsRpcServiceDeployment.getReplyTopicName();
                String reqTopicName = ddsRpcServiceDeployment.getRequestTopicName();
                // Both names must be non-null and non-empty; for example, reply "r" with request
                // "" fails. The message is reported against the method, not the RPC deployment.
                isValid = replyTopicName != null && !replyTopicName.isEmpty()
                    && reqTopicName != null && !reqTopicName.isEmpty();
                if (!isValid) {
                    print("RequestTopicName and ReplyTopicName of DdsRpcServiceDeployment must be set When "
                        + "Non-FireAndForget " + "DdsMethodDeployment reference to the DdsRpcServiceDeployment.",
                        method);
                }
            }
        }
        return isValid;
    }
}
