/*
 * Checks each ServiceMethodDeployment whose container is a ServiceInterfaceDeployment. The
 * deployment must name a method, and when the container references a service interface, that
 * method must be among the interface's methods. checkNode runs checkNull on each node and collects
 * any offender into a fresh per-node list. Each collected node then becomes a report on the method
 * feature. doValidate pairs checkNode with a printer for the constraint message.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Constr_3300
 */
@Validate
public class Constr3300 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    public boolean doValidate(EObject functionRes) {
        return RtfConstrUtil.doValidate(functionRes,
                this::checkNode,
                objc -> print("The Method attribute of the Method Deployment aggregation attribute under the Service Interface"
                        + " Deployment element shall be set to the value of the Method subelement defined in the Service Interface element"
                        + " referenced by the Service Interface Deployment element.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionRes) {
        return RtfConstrUtil.checkNode(functionRes, ServiceMethodDeployment.class, (builders, node) -> {
            // Receives at most the node itself, so each node yields zero or one report.
            List<ServiceMethodDeployment> invalidConfigurations = new ArrayList<>();
            checkNull(node, invalidConfigurations);
            invalidConfigurations.forEach(ele -> builders.add(errorReporter(ele, SERVICE_METHOD_DEPLOYMENT__METHOD)));
        });
    }

    /**
     * Nodes held by any other container are skipped entirely. When the container has an interface,
     * a null method or a method outside that interface's list is invalid. Without an interface
     * there is no list to compare against, so only a null method is invalid.
     */
    private static void checkNull(ServiceMethodDeployment node, List<ServiceMethodDeployment> invalidConfigurations) {
        if(!(node.eContainer() instanceof ServiceInterfaceDeployment)) {
            return;
        }
        ServiceInterfaceDeployment seDeployment = (ServiceInterfaceDeployment) node.eContainer();
        if (seDeployment.getServiceInterface() != null) {
            EList<ClientServerOperation> eventInterfaceList = seDeployment.getServiceInterface().getMethods();
            ClientServerOperation method = node.getMethod();
            if (method == null) {
                invalidConfigurations.add(node);
                return;
            }
            // Example: the interface lists operations start and stop, and the deployment
            // references reset, which belongs to another interface. The membership test fails and
            // the node is reported.
            if (!eventInterfaceList.contains(method)) {
                invalidConfigurations.add(node);
                return;
            }
        } else {
            ClientServerOperation method = node.getMethod();
            if (method == null) {
                invalidConfigurations.add(node);
            }
        }
    }

}
