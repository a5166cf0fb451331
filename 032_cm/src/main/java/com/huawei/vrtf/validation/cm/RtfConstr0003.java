/*
 * Fails a DDS method deployment that has no DDS RPC service reference and prints a message naming
 * that deployment; any other object passes.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验dds method部署配置时，DdsRpcService必填
 *
 */
@Validate
public class RtfConstr0003 extends AbstractValidator {
    /**
     * 校验入口
     *
     * @param eObj 需要校验的元素
     * @return 校验结果，true：通过，false：不通过
     */
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof DdsMethodDeployment) {
            DdsMethodDeployment ddsMethodDeployment = (DdsMethodDeployment) eObj;
            DdsRpcServiceDeployment ddsRpcServiceDeployment = ddsMethodDeployment.getDdsRpcService();
            // isValid is cleared before the message is printed, but both always happen together,
            // so the order does not change the result.
            if (ddsRpcServiceDeployment == null) {
                isValid = false;
                print("DdsRpcService of DdsMethodDeployment must be set.", ddsMethodDeployment);
            }
        }
        return isValid;
    }
}
