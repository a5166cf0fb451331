/*
 * Checks that each DDS service interface deployment covers every event, method and field of the
 * service interface it references, and reports the deployment when any of them is missing.
 * checkNode reads the DDS deployments from the resource cache, keeps those that have a service
 * interface, and for each one runs the event, method and field checks. Those checks share a single
 * builder list, so one deployment can collect up to three reports, each marking the reference list
 * that failed. doValidate delegates to a shared helper and supplies a callback that prints the
 * rule text for an object.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Implementing the package Literals interface gives unqualified access to constants such as
 * DDS_SERVICE_INTERFACE_DEPLOYMENT and the deployment reference features.
 */
@Validate
public class RtfConstr0017 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * doValidate
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // This callback only prints the rule text for the object passed to it; the decision to
        // report is not made in this lambda.
        return RtfConstrUtil.getInstance().doValidate(functionRes, objc -> {
            print("The Event, Method, and Field subelements defined in "
                    + "the referenced Service Interface element shall be completely configured in the"
                    + " Dds Service Interface Deployment element.", objc);
        }, this.getClass());
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> ddsContribution = resultMap.get(DDS_SERVICE_INTERFACE_DEPLOYMENT);
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // With no cache entry for the DDS deployment class, the result is an empty list.
        if (ddsContribution == null) {
            return errorReporterBuilders;
        }
        // The cast is guarded by instanceof. Deployments lacking a service interface are dropped
        // because each check dereferences it.
        List<DdsServiceInterfaceDeployment> ddsDeployments = ddsContribution.stream().
                filter(ele -> ele instanceof DdsServiceInterfaceDeployment).
                map(DdsServiceInterfaceDeployment.class::cast).
                filter(element -> element.getServiceInterface() != null).collect(Collectors.toList());
        // The three checks are independent and each appends at most one builder.
        ddsDeployments.forEach(dds -> {
            checkEvent(dds, dds.getServiceInterface(), errorReporterBuilders);

            checkMethod(dds, dds.getServiceInterface(), errorReporterBuilders);

            checkField(dds, dds.getServiceInterface(), errorReporterBuilders);
        });
        return errorReporterBuilders;
    }

    /**
     * Reports when an event of the interface is not referenced by any event deployment. Example:
     * interface events E1, E2 and E3 with deployments E1 and E3 give 2 < 3, so one report is made.
     * Deployments E1, E2, E3 and E4 pass, since only interface-to-deployment coverage is tested.
     */
    private static void checkEvent(DdsServiceInterfaceDeployment ddsDeployEvent, ServiceInterface serviceInterface,
            List<ErrorReporterBuilder> errorReporterBuilders) {
        List<ServiceEventDeployment> serviceEventDeploymentList = ddsDeployEvent.getEventDeployments();
        List<VariableDataPrototype> deployedEvents = new ArrayList<>();
        // Collects one entry per event deployment, so the size of deployedEvents equals the number
        // of deployments.
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeploymentList) {
            deployedEvents.add(serviceEventDeployment.getEvent());
        }

        // The interface's own list replaces the empty default only when it has events; it is then
        // only read by size and containsAll.
        List<VariableDataPrototype> interfaceEvents = new ArrayList<>();
        if (serviceInterface.getEvents().size() > 0) {
            interfaceEvents =  serviceInterface.getEvents();
        }

        // The size comparison reports a short list directly. When sizes allow, containsAll by
        // equals catches a list that has the right count but names a wrong event. Example:
        // interface E1, E2 with deployments E1, E1 gives a report.
        if (deployedEvents.size() > 0) {
            if (deployedEvents.size() < interfaceEvents.size()) {
                printDdsService(ddsDeployEvent, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__EVENT_DEPLOYMENTS);
            } else if (!deployedEvents.containsAll(interfaceEvents)) {
                printDdsService(ddsDeployEvent, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__EVENT_DEPLOYMENTS);
            }
        } else {
            // Having no deployments is accepted only for an interface without events; otherwise
            // the whole list is reported as incomplete.
            if (interfaceEvents.size() == 0) {
                return;
            }
            printDdsService(ddsDeployEvent, errorReporterBuilders,
                    SERVICE_INTERFACE_DEPLOYMENT__EVENT_DEPLOYMENTS);
        }
    }

    /**
     * Shared by all three checks. The reference names the deployment list that failed, and the new
     * builder is added to the list checkNode returns.
     */
    private static void printDdsService(DdsServiceInterfaceDeployment deploymentd,
            List<ErrorReporterBuilder> errorReporterBuilders, EReference refrenceStr) {
        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(deploymentd)
                .reportFailedEStructuralFeatures(refrenceStr);
        errorReporterBuilders.add(errorReporterBuilder);
    }

    /**
     * Checks methods with the same logic as checkEvent, reporting on the method deployments
     * reference.
     */
    private static void checkMethod(DdsServiceInterfaceDeployment ddsMethodField, ServiceInterface serviceInterface,
            List<ErrorReporterBuilder> errorReporterBuilders) {
        List<ServiceMethodDeployment> serviceMethodDeploymentList = ddsMethodField.getMethodDeployments();
        List<ClientServerOperation> deployedMethods = new ArrayList<>();
        for (ServiceMethodDeployment serviceMethodDeployment : serviceMethodDeploymentList) {
            deployedMethods.add(serviceMethodDeployment.getMethod());
        }

        List<ClientServerOperation> interfaceMethods = new ArrayList<>();
        if (serviceInterface.getMethods().size() > 0) {
            interfaceMethods =  serviceInterface.getMethods();
        }

        // The deployment must list at least as many methods as the interface and must reference
        // every interface method. Extra method deployments are not flagged.
        if (deployedMethods.size() > 0) {
            if (deployedMethods.size() < interfaceMethods.size()) {
                printDdsService(ddsMethodField, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS);
            } else if (!deployedMethods.containsAll(interfaceMethods)) {
                printDdsService(ddsMethodField, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS);
            }
        } else {
            // An empty method deployment list is only valid when the interface has no methods.
            if (interfaceMethods.size() == 0) {
                return;
            }
            printDdsService(ddsMethodField, errorReporterBuilders,
                    SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS);
        }
    }

    /**
     * Checks fields with the same logic, reporting on the field deployments reference.
     */
    private static void checkField(DdsServiceInterfaceDeployment ddsDeployField, ServiceInterface serviceInterface,
            List<ErrorReporterBuilder> errorReporterBuilders) {
        List<ServiceFieldDeployment> serviceFieldDeploymentList = ddsDeployField.getFieldDeployments();
        List<Field> deployedFields = new ArrayList<>();
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeploymentList) {
            deployedFields.add(serviceFieldDeployment.getField());
        }

        List<Field> interfaceFields = new ArrayList<>();
        if (serviceInterface.getFields().size() > 0) {
            interfaceFields =  serviceInterface.getFields();
        }

        // Example: interface fields F1 and F2 with one deployment for F1 gives 1 < 2, so it is
        // reported. Deployments for F2 and F1 pass, because order is not checked.
        if (deployedFields.size() > 0) {
            if (deployedFields.size() < interfaceFields.size()) {
                printDdsService(ddsDeployField, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS);
            } else if (!deployedFields.containsAll(interfaceFields)) {
                printDdsService(ddsDeployField, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS);
            }
        } else {
            // An empty field deployment list is only valid when the interface has no fields.
            if (interfaceFields.size() == 0) {
                return;
            }
            printDdsService(ddsDeployField, errorReporterBuilders,
                    SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS);
        }
    }
}
