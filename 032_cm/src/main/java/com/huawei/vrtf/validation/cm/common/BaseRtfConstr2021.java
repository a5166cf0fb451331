/*
 * Checks each ServiceInterfaceDeployment that names a ServiceInterface and hands the actual rule
 * to checkValidate. On failure it prints getPrintString for that deployment. Other objects, and
 * deployments without an interface, pass.
 */
package com.huawei.vrtf.validation.cm.common;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;

import com.huawei.vrtf.validation.validator.AbstractValidator;

import org.eclipse.emf.ecore.EObject;

public abstract class BaseRtfConstr2021 extends AbstractValidator {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isValid = true;
        if (eObj instanceof ServiceInterfaceDeployment) {
            ServiceInterfaceDeployment serviceInterfaceDeployment = (ServiceInterfaceDeployment) eObj;
            ServiceInterface serviceInterface = serviceInterfaceDeployment.getServiceInterface();
            if (serviceInterface == null) {
                return isValid;
            }
            isValid = checkValidate(serviceInterfaceDeployment, serviceInterface);
            if (!isValid) {
                // The message comes from getPrintString, so a subclass that overrides
                // checkValidate but not getPrintString prints an empty string.
                print(getPrintString(), serviceInterfaceDeployment);
            }
        }
        return isValid;
    }

    /**
     * 校验serviceInterfaceDeployment与serviceInterface，默认校验通过.
     *
     * @param serviceInterfaceDeployment    serviceInterfaceDeployment.
     * @param serviceInterface              serviceInterface
     * @return 校验是否通过
     */
    protected boolean checkValidate(ServiceInterfaceDeployment serviceInterfaceDeployment,
        ServiceInterface serviceInterface) {
        // This default accepts every pair, so doValidate never fails until a subclass overrides
        // it.
        return true;
    }

    protected String getPrintString() {
        return "";
    }
}
