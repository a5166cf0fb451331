/*
 * Fails any SOME/IP service interface deployment whose service interface version is null, printing
 * a message against it; every other object passes.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

/**
 * 校验some/ip部署配置时，服务接口版本配置必填
 *
 */
@Validate
public class RtfConstr0002 extends AbstractValidator {
    /**
     * 校验入口
     *
     * @param eObj 需要校验的元素
     * @return 校验结果，true：通过，false：不通过
     */
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof SomeipServiceInterfaceDeployment) {
            SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment =
                    (SomeipServiceInterfaceDeployment) eObj;

            // Only the absence of the version object is tested; its contents are not inspected
            // here.
            if (someipServiceInterfaceDeployment.getServiceInterfaceVersion() == null) {
                print(
                    "ServiceInterfaceVersion of SomeipServiceInterfaceDeployment must be set.",
                        someipServiceInterfaceDeployment);
                isValid = false;
            }
        }
        return isValid;
    }
}
