/*
 * Checks every Someip service interface deployment in the loaded resources against the service
 * interface it references, and reports it when an event, method or field of that interface has no
 * matching deployment entry. checkNode takes the cached deployments, drops those without a service
 * interface, and runs the event, method and field checks in turn on each one. All three checks
 * append to one shared list of error builders, so a single deployment can yield up to three
 * reports, one per failing reference list. doValidate hands the work to a shared helper, together
 * with a callback that prints the rule text.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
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
 * Implements the package Literals interface so that EClass and EReference constants such as
 * SOMEIP_SERVICE_INTERFACE_DEPLOYMENT can be used unqualified.
 */
@Validate
public class RtfConstr0016 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * doValidate
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // The lambda holds no check of its own: it only prints the rule text for the object it is
        // given, and the helper also receives the inherited functionRes and this class.
        return RtfConstrUtil.getInstance().doValidate(functionRes, objc -> {
            print("SomeipServiceInterfaceDeployment must deploy all "
                    + "Events, Methods and Fields which are configured in ServiceInterface.", objc);
        }, this.getClass());
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> someipContribution = resultMap.get(SOMEIP_SERVICE_INTERFACE_DEPLOYMENT);
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // A null lookup means the cache has no entry for this EClass, so there is nothing to check
        // and an empty list is returned.
        if (someipContribution == null) {
            return errorReporterBuilders;
        }
        // The instanceof filter guards the cast. Deployments without a service interface are
        // skipped because the checks below call methods on that interface.
        List<SomeipServiceInterfaceDeployment> someipList = someipContribution.stream().
                filter(ele -> ele instanceof SomeipServiceInterfaceDeployment).
                map(SomeipServiceInterfaceDeployment.class::cast).
                filter(element -> element.getServiceInterface() != null).collect(Collectors.toList());

        // Each check reads its own reference list and appends at most one builder, so the order of
        // these calls only sets the order of the reports.
        someipList.forEach(someip -> {
            checkEvent(someip, someip.getServiceInterface(), errorReporterBuilders);

            checkMethod(someip, someip.getServiceInterface(), errorReporterBuilders);

            checkField(someip, someip.getServiceInterface(), errorReporterBuilders);
        });

        return errorReporterBuilders;
    }

    /**
     * Reports the deployment once when some interface event has no event deployment pointing at
     * it. Example: interface events A and B with a deployment for A only gives 1 < 2, so it is
     * reported. Deployments for A and C pass the size test but fail containsAll, so they are also
     * reported. Deployments for A, B and C pass, because extra entries are never checked.
     */
    private static void checkEvent(SomeipServiceInterfaceDeployment someipDeploymentd,
            ServiceInterface serviceInterface, List<ErrorReporterBuilder> errorReporterBuilders) {
        List<ServiceEventDeployment> eventDeployments = someipDeploymentd.getEventDeployments();
        List<VariableDataPrototype> deployedEvents = new ArrayList<>();
        // Adds one entry per deployment, so deployedEvents always has the same size as
        // eventDeployments.
        eventDeployments.forEach(eventDep -> deployedEvents.add(eventDep.getEvent()));

        // Starts empty so that an interface with no events leaves an empty list; otherwise the
        // interface's own list is used directly, and it is only read here.
        List<VariableDataPrototype> interfaceEvents = new ArrayList<>();
        if (serviceInterface.getEvents().size() > 0) {
            interfaceEvents =  serviceInterface.getEvents();
        }

        // With at least one deployment, a shorter list is reported at once; otherwise containsAll
        // decides. It matches by equals in one direction only, so duplicates or extras among the
        // deployments go unreported as long as every interface event is covered.
        if (deployedEvents.size() > 0) {
            if (eventDeployments.size() < interfaceEvents.size()) {
                printEvent(someipDeploymentd, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__EVENT_DEPLOYMENTS);
            } else if (!deployedEvents.containsAll(interfaceEvents)) {
                printEvent(someipDeploymentd, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__EVENT_DEPLOYMENTS);
            }
        } else {
            // No event deployments at all passes only when the interface declares no events
            // either.
            if (interfaceEvents.size() == 0) {
                return;
            }
            printEvent(someipDeploymentd, errorReporterBuilders,
                    SERVICE_INTERFACE_DEPLOYMENT__EVENT_DEPLOYMENTS);
        }
    }

    /**
     * Also used by checkMethod and checkField despite its name. The given reference marks which
     * list on the deployment failed, and the builder is appended to the list that checkNode
     * returns.
     */
    private static void printEvent(SomeipServiceInterfaceDeployment someipDeploymentd,
            List<ErrorReporterBuilder> errorReporterBuilders, EReference refrenceStr) {
        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(someipDeploymentd)
                .reportFailedEStructuralFeatures(refrenceStr);
        errorReporterBuilders.add(errorReporterBuilder);
    }

    /**
     * Applies the same rule as checkEvent to the interface methods, failing on the method
     * deployments reference.
     */
    private static void checkMethod(SomeipServiceInterfaceDeployment someipDeploymentd, ServiceInterface serviceInterface,
            List<ErrorReporterBuilder> errorReporterBuilders) {
        List<ServiceMethodDeployment> methodDeployments = someipDeploymentd.getMethodDeployments();
        List<ClientServerOperation> deployedMethods = new ArrayList<>();
        methodDeployments.forEach(methodDep -> deployedMethods.add(methodDep.getMethod()));

        List<ClientServerOperation> interfaceMethods = new ArrayList<>();
        if (serviceInterface.getMethods().size() > 0) {
            interfaceMethods =  serviceInterface.getMethods();
        }

        // Example: interface methods M1 and M2 with deployments M2 and M2 pass the size test (2 is
        // not less than 2), but containsAll fails on M1, so the deployment is reported.
        if (deployedMethods.size() > 0) {
            if (methodDeployments.size() < interfaceMethods.size()) {
                printEvent(someipDeploymentd, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS);
            } else if (!deployedMethods.containsAll(interfaceMethods)) {
                printEvent(someipDeploymentd, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS);
            }
        } else {
            // An empty method deployment list passes only when the interface has no methods.
            if (interfaceMethods.size() == 0) {
                return;
            }
            printEvent(someipDeploymentd, errorReporterBuilders,
                    SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS);
        }
    }

    /**
     * Applies the same rule to fields, reporting on the field deployments reference when an
     * interface field is not referenced by any field deployment.
     */
    private static void checkField(SomeipServiceInterfaceDeployment someipDeploymentd,
            ServiceInterface serviceInterface, List<ErrorReporterBuilder> errorReporterBuilders) {
        List<ServiceFieldDeployment> fieldDeployments = someipDeploymentd.getFieldDeployments();
        List<Field> deployedFields = new ArrayList<>();
        fieldDeployments.forEach(fieldDep -> deployedFields.add(fieldDep.getField()));

        List<Field> interfaceFields = new ArrayList<>();
        if (serviceInterface.getFields().size() > 0) {
            interfaceFields =  serviceInterface.getFields();
        }

        if (deployedFields.size() > 0) {
            if (fieldDeployments.size() < interfaceFields.size()) {
                printEvent(someipDeploymentd, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS);
            } else if (!deployedFields.containsAll(interfaceFields)) {
                printEvent(someipDeploymentd, errorReporterBuilders,
                        SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS);
            }
        } else {
            // An empty field deployment list passes only when the interface declares no fields.
            if (interfaceFields.size() == 0) {
                return;
            }
            printEvent(someipDeploymentd, errorReporterBuilders,
                    SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS);
        }
    }
}
