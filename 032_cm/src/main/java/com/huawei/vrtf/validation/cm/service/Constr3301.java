/*
 * Checks each ServiceEventDeployment contained in a ServiceInterfaceDeployment. It must reference
 * an event, and when the container names a service interface, that event must appear in the
 * interface's event list. checkNotInstance decides validity and adds the node to a fresh per-node
 * list. checkNode converts each listed node into a report on the event feature. doValidate pairs
 * checkNode with the message printer.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Constr_3301
 */
@Validate
public class Constr3301 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    public boolean doValidate(EObject functionRes) {
        return RtfConstrUtil.doValidate(functionRes,
                this::checkNode,
                objc -> print("The Event attribute of the Event Deployment aggregation attribute under the Service Interface"
                        + " Deployment element shall be set to the value of the Event subelement defined in the Service Interface element"
                        + " referenced by the Service Interface Deployment element.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionRes) {
        return RtfConstrUtil.checkNode(functionRes, ServiceEventDeployment.class, (builders, node) -> {
            // Holds either nothing or this one node, so a node is never reported twice.
            List<ServiceEventDeployment> invalidConfigurations = new ArrayList<>();
            checkNotInstance(node, invalidConfigurations);
            invalidConfigurations.forEach(ele -> builders.add(errorReporter(ele, SERVICE_EVENT_DEPLOYMENT__EVENT)));
        });
    }

    /**
     * A container other than ServiceInterfaceDeployment means the node is left alone. With an
     * interface present, both a missing event and an event absent from the interface's events are
     * reported. With no interface, only a missing event is reported.
     */
    private static void checkNotInstance(ServiceEventDeployment node, List<ServiceEventDeployment> invalidConfigurations) {
        if(!(node.eContainer() instanceof ServiceInterfaceDeployment)) {
            return;
        }
        ServiceInterfaceDeployment seDeployment = (ServiceInterfaceDeployment) node.eContainer();
        if (seDeployment.getServiceInterface() != null) {
            EList<VariableDataPrototype> eventInterfaceList = seDeployment.getServiceInterface().getEvents();
            VariableDataPrototype event = node.getEvent();
            if (event == null) {
                invalidConfigurations.add(node);
                return;
            }
            // Example: the interface defines events speed and temp, and the deployment points at
            // an event prototype owned elsewhere. The event is not found in this list and the node
            // is flagged.
            if (!eventInterfaceList.contains(event)) {
                invalidConfigurations.add(node);
                return;
            }
        } else {
            VariableDataPrototype event = node.getEvent();
            if (event == null) {
                invalidConfigurations.add(node);
            }
        }
    }

}
