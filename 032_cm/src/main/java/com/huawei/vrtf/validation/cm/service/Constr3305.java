/*
 * Reports event ids that repeat within one SomeipServiceInterfaceDeployment. addEventGroup builds
 * a single list from two sources: the SOME/IP event deployments, and the notifier of each SOME/IP
 * field deployment. It groups that list by event id, counting only set ids, and adds every member
 * of a repeated id to the caller's list. checkNode then reports each one on the event-id feature.
 * doValidate pairs checkNode with the message printer.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Constr_3305
 */
@Validate
public class Constr3305 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    public boolean doValidate(EObject functionRes) {
        return RtfConstrUtil.doValidate(functionRes,
                this::checkNode,
                objc -> print("For a Someip Service Interface Deployment element, the values of the Event Id attribute of the Event Deployment"
                        + " aggregation attribute shall be different from each other and the values of the Method Id attribute of the"
                        + " Method Deployment aggregation attribute.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionRes) {
        return RtfConstrUtil.checkNode(functionRes, SomeipServiceInterfaceDeployment.class, (builders, node) -> {
            // A fresh list per deployment keeps clashes from different deployments apart.
            List<SomeipEventDeployment> groupConfigurations = new ArrayList<>();
            addEventGroup(node, groupConfigurations);
            groupConfigurations.forEach(ele -> builders.add(errorReporter(ele, SOMEIP_EVENT_DEPLOYMENT__EVENT_ID)));
        });
    }

    /**
     * Builds the pool of compared events, then appends every entry whose event id is used more
     * than once in that pool.
     */
    private static void addEventGroup(SomeipServiceInterfaceDeployment deployment,
            List<SomeipEventDeployment> groupConfigurations) {
        EList<ServiceEventDeployment> eventDeployments = deployment.getEventDeployments();
        List<SomeipEventDeployment> eventDeployment = new ArrayList<>();
        for (ServiceEventDeployment serviceEventDeployment : eventDeployments) {
            // Non-SOME/IP event deployments have no SOME/IP event id and stay out of the
            // comparison.
            if (serviceEventDeployment instanceof SomeipEventDeployment) {
                eventDeployment.add((SomeipEventDeployment) serviceEventDeployment);
            }
        }
        List<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        for (int i = 0; i < fieldDeployments.size(); i++) {
            if (fieldDeployments.get(i) instanceof SomeipFieldDeployment) {
                SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) fieldDeployments.get(i);
                // A field's notifier is compared against plain events, so a notifier and an event
                // with the same id clash. Fields without a notifier add nothing.
                if (someipFieldDeployment.getNotifier() != null) {
                    eventDeployment.add(someipFieldDeployment.getNotifier());
                }
            }
        }
        // Entries with an unset event id are excluded, so unset ids never count as duplicates.
        eventDeployment.stream().filter(ele -> ele.isSetEventId())
                .collect(Collectors.groupingBy(ele -> ele.getEventId()))
                .entrySet()
                .forEach(entry -> {
                    // Example: event A has id 10, event B has id 11, and a field notifier has id
                    // 10. Bucket 10 holds A and the notifier, so both are reported, while B is
                    // not.
                    if (entry.getValue().size() > 1) {
                        entry.getValue().forEach(event -> groupConfigurations.add(event));
                    }
                });
    }

}
