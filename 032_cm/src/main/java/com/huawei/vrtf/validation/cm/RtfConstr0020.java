/*
 * Requires every method deployment of a service interface deployment to reference an operation
 * that the service interface itself lists. It fills in the check and the message hooks of
 * BaseRtfConstr2021.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.common.BaseRtfConstr2021;

import org.eclipse.emf.common.util.EList;

/**
 * ServiceMethodDeployment的method引用必须在ServiceInterface中存在
 *
 */
@Validate
public class RtfConstr0020 extends BaseRtfConstr2021 {
    /**
     * Stops at the first method deployment whose method is null or not contained in the
     * interface's method list; a deployment with no method deployments yields true.
     */
    @Override
    protected boolean checkValidate(ServiceInterfaceDeployment deployment, ServiceInterface serviceInterface) {
        boolean isValid = true;

        EList<ClientServerOperation> methodInterfaceList = serviceInterface.getMethods();
        EList<ServiceMethodDeployment> methodDeploymentList = deployment.getMethodDeployments();
        for (ServiceMethodDeployment methodDeployment : methodDeploymentList) {
            ClientServerOperation method = methodDeployment.getMethod();
            if (method == null || !methodInterfaceList.contains(method)) {
                isValid = false;
                break;
            }
        }

        return isValid;
    }

    /**
     * Message text for a failed check, returned through the base class hook.
     */
    @Override
    protected String getPrintString() {
        return "ServiceMethodDeployment of ServiceInterfaceDeployment must reference ClientServerOperation which is "
                + "configured by ServiceInterface.";
    }
}
