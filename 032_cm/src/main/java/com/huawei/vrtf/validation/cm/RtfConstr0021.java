/*
 * Checks that every event deployment in a service interface deployment points at an event declared
 * by the service interface it is checked against. It overrides two hooks of BaseRtfConstr2021:
 * checkValidate tests a deployment and interface pair, and getPrintString supplies the rule's
 * message text.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.common.BaseRtfConstr2021;

import org.eclipse.emf.common.util.EList;

/**
 * RtfConstr0021
 */
@Validate
public class RtfConstr0021 extends BaseRtfConstr2021 {
    @Override
    protected boolean checkValidate(ServiceInterfaceDeployment serviceInterfaceDeployment,
        ServiceInterface serviceInterface) {
        boolean isValid = true;
        EList<VariableDataPrototype> eventInterfaceList = serviceInterface.getEvents();
        EList<ServiceEventDeployment> eventDeploymentList = serviceInterfaceDeployment.getEventDeployments();
        for (ServiceEventDeployment eventDeployment : eventDeploymentList) {
            VariableDataPrototype event = eventDeployment.getEvent();
            // A missing event, or an event not in the interface's event list, fails the rule. The
            // loop stops at the first such entry, and an empty deployment list passes.
            if (event == null || !eventInterfaceList.contains(event)) {
                isValid = false;
                break;
            }
        }
        return isValid;
    }

    @Override
    protected String getPrintString() {
        // The text names the rule broken when checkValidate returns false.
        return "ServiceEventDeployment of ServiceInterfaceDeployment must reference "
            + "VariableDataPrototype which is configured by ServiceInterface.";
    }
}
