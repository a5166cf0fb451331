/*
 * Flags a SOME/IP service-instance-to-machine mapping whose instances include a provided SOME/IP
 * instance and a required SOME/IP instance whose interface deployments both use TCP somewhere.
 * checkNode accepts any object but checks only such mappings. validateElement walks the mapping's
 * instances and asks isSetTcpPort about each instance's interface deployment. isSetTcpPort
 * searches that deployment's event, method and field deployments for a TCP transport protocol.
 * Each error points at the mapping's Service Instance field.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * CONSTR_3487 如果someip service instance to machine mapping 中既有provided someip service instance 和 required someip service instance， 这两个instance对应的
 * 相同或者不同的service interface deployment的transport protocol属性不能同时设置为tcp
 */
public class Constr3487 extends AbstractValidatorDisabled {
    public boolean doValidate(final EObject eObj) {
        // The static helper receives checkNode and a print callback that carries the rule's
        // English message, and its boolean result is returned directly.
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc -> print(
            "If a Someip Service Instance To Machine Mapping has both a Provided Someip Service Instance and a " +
                "Required Someip Service Instance, the Transport Protocol attributes of the same or different " +
                "Service Interface Deployments to which these two instances point cannot be set to TCP at the same " +
                "time."));
    }

    /**
     * Any other object yields an empty list, so the check can be run over every model element.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        SomeipServiceInstanceToMachineMapping field = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof SomeipServiceInstanceToMachineMapping) {
            field = (SomeipServiceInstanceToMachineMapping) eObj;
            errorReporterBuilders.addAll(validateElement(field));
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validateElement(SomeipServiceInstanceToMachineMapping field) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ServiceInstanceToMachineMapping serviceInstanceToMachineMapping = ServiceInstanceToMachineMapping.class.cast(field);
        EList<AdaptivePlatformServiceInstance> serviceInstanceList = serviceInstanceToMachineMapping.getServiceInstances();
        // Each flag turns on once any instance of its kind uses TCP and then stays on, so the two
        // sides may come from different instances or may share one deployment. Example: provided
        // instance P with a TCP event and required instance R with a TCP method set both flags,
        // and an error follows.
        boolean isPtcpCompliant = false;
        boolean isRtcpCompliant = false;
        for (AdaptivePlatformServiceInstance serviceInstance : serviceInstanceList) {
            if (serviceInstance instanceof ProvidedSomeipServiceInstance) {
                isPtcpCompliant |= checkProvidedSomeipServiceInstanceConfig(serviceInstance);
            }
            if (serviceInstance instanceof RequiredSomeipServiceInstance) {
                isRtcpCompliant |= checkRequiredSomeipServiceInstanceConfig(serviceInstance);
            }
            // The check runs after each instance with the flags as accumulated so far, so no error
            // is added until both a TCP provider and a TCP requirer have been seen.
            buildErrorList(field, errorReporterBuilders, isPtcpCompliant, isRtcpCompliant);
        }
        return errorReporterBuilders;
    }

    /**
     * When both flags are on, adds one error on the mapping, marked on its Service Instance field;
     * otherwise the list is left untouched.
     */
    private static void buildErrorList(SomeipServiceInstanceToMachineMapping field,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, boolean isPtcpCompliant, boolean isRtcpCompliant) {
        if (isPtcpCompliant && isRtcpCompliant) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(field)
                .reportFields("Service Instance");
            errorReporterBuilders.add(errorReporterBuilder);
        }
    }

    /**
     * A provided instance without an interface deployment counts as not using TCP.
     */
    private static boolean checkProvidedSomeipServiceInstanceConfig(AdaptivePlatformServiceInstance serviceInstance) {
        ProvidedSomeipServiceInstance providedSomeipServiceInstance = ProvidedSomeipServiceInstance.class.cast(serviceInstance);
        if (providedSomeipServiceInstance.getServiceInterfaceDeployment() == null) {
            return false;
        }
        ServiceInterfaceDeployment serviceInterfaceDeployment = providedSomeipServiceInstance.getServiceInterfaceDeployment();
        return isSetTcpPort(serviceInterfaceDeployment);
    }

    /**
     * Works like the provided check: no deployment means no TCP, and otherwise the deployment is
     * searched.
     */
    private static boolean checkRequiredSomeipServiceInstanceConfig(AdaptivePlatformServiceInstance serviceInstance) {
        RequiredSomeipServiceInstance requiredSomeipServiceInstance = RequiredSomeipServiceInstance.class.cast(
            serviceInstance);
        if (requiredSomeipServiceInstance.getServiceInterfaceDeployment() == null) {
            return false;
        }
        ServiceInterfaceDeployment serviceInterfaceDeployment =
            requiredSomeipServiceInstance.getServiceInterfaceDeployment();
        return isSetTcpPort(serviceInterfaceDeployment);
    }

    /**
     * Looks at transport protocols rather than port settings. Returns true as soon as an event,
     * then a method, then a field deployment uses TCP, and false when none of them does.
     */
    private static boolean isSetTcpPort(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        EList<ServiceEventDeployment> eventDeploymentList = serviceInterfaceDeployment.getEventDeployments();
        EList<ServiceMethodDeployment> methodDeploymentList = serviceInterfaceDeployment.getMethodDeployments();
        if (isEventTcp(eventDeploymentList)) {
            return true;
        }
        if (isMethodTcp(methodDeploymentList)) {
            return true;
        }
        if (isFieldTcp(serviceInterfaceDeployment.getFieldDeployments())) {
            return true;
        }
        return false;
    }

    /**
     * Only SOME/IP event deployments are examined, and a protocol counts only when it is
     * explicitly set, so an unset protocol never triggers, whatever its default.
     */
    private static boolean isEventTcp(List<ServiceEventDeployment> eventDeploymentList) {
        for (ServiceEventDeployment serviceEventDeployment : eventDeploymentList) {
            if (serviceEventDeployment instanceof SomeipEventDeployment) {
                SomeipEventDeployment someipEventDeployment = SomeipEventDeployment.class.cast(serviceEventDeployment);
                if (someipEventDeployment.isSetTransportProtocol() &&
                        someipEventDeployment.getTransportProtocol() ==
                        TransportLayerProtocolEnum.TCP) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Follows the same rule as for events: only SOME/IP method deployments with an explicitly set
     * TCP protocol count.
     */
    private static boolean isMethodTcp(List<ServiceMethodDeployment> methodDeploymentList) {
        for (ServiceMethodDeployment serviceMethodDeployment : methodDeploymentList) {
            if (serviceMethodDeployment instanceof SomeipMethodDeployment) {
                SomeipMethodDeployment someipMethodDeployment = SomeipMethodDeployment.class.cast(
                    serviceMethodDeployment);
                if (someipMethodDeployment.isSetTransportProtocol() &&
                        someipMethodDeployment.getTransportProtocol() ==
                                TransportLayerProtocolEnum.TCP) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * A SOME/IP field counts as TCP when its setter, getter or notifier deployment, whichever is
     * present, has TCP as its protocol. Unlike events and methods, no isSet check is made here, so
     * the value from getTransportProtocol is used even when it was not explicitly set.
     */
    private static boolean isFieldTcp(List<ServiceFieldDeployment> fieldDeploymentList) {
        for (ServiceFieldDeployment serviceFieldDeployment : fieldDeploymentList) {
            if (serviceFieldDeployment instanceof SomeipFieldDeployment) {
                SomeipFieldDeployment someipFieldDeployment = SomeipFieldDeployment.class.cast(serviceFieldDeployment);
                if (someipFieldDeployment.getSet() != null &&
                        someipFieldDeployment.getSet().getTransportProtocol() ==
                                TransportLayerProtocolEnum.TCP) {
                    return true;
                }
                if (someipFieldDeployment.getGet() != null &&
                        someipFieldDeployment.getGet().getTransportProtocol() ==
                                TransportLayerProtocolEnum.TCP) {
                    return true;
                }
                if (someipFieldDeployment.getNotifier() != null &&
                        someipFieldDeployment.getNotifier().getTransportProtocol() == TransportLayerProtocolEnum.TCP) {
                    return true;
                }
            }
        }
        return false;
    }
}
