/*
 * Applies the inherited check that all events, methods and fields are deployed to DDS service
 * interface deployments instead of SOME/IP ones; failures print the DDS message from the parent's
 * validate.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验%Deployment中event、method、field接口必须都配置
 *
 */
@Validate
public class RtfConstr0017 extends RtfConstr0016 {
    /**
     * 校验入口
     *
     * @param eObj 需要校验的元素
     * @return 校验结果，true：通过，false：不通过
     */
    @Override
    public boolean doValidate(EObject eObj) {
        if (eObj instanceof DdsServiceInterfaceDeployment) {
            return validate((DdsServiceInterfaceDeployment) eObj);
        }
        return true;
    }
}
