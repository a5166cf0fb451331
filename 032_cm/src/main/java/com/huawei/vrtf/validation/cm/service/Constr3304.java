/*
 * Reports SOME/IP event groups within one SomeipServiceInterfaceDeployment that share an event
 * group id. checkNode visits each such deployment and groups its event groups by id, skipping
 * groups whose id is unset. Every member of a group with more than one entry is reported on the
 * event-group-id feature.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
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
 * Constr_3304
 */
@Validate
public class Constr3304 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    public boolean doValidate(EObject functionRes) {
        return RtfConstrUtil.doValidate(functionRes,
                this::checkNode,
                objc -> print("For a Someip Service Interface Deployment element, the values of the Event Group Id attribute of the Event"
                        + " Group Deployment aggregation attribute shall be different.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionRes) {
        return RtfConstrUtil.checkNode(functionRes, SomeipServiceInterfaceDeployment.class, (builders, node) -> {
            List<SomeipEventGroup> groupConfigurations = new ArrayList<>();
            // Fewer than two event groups cannot clash, so grouping is skipped and nothing is
            // reported.
            if (node.getEventGroups().size() > 1) {
                EList<SomeipEventGroup> groupList = node.getEventGroups();
                // Only groups with an explicitly set id take part, so two groups both lacking an
                // id do not clash with each other.
                groupList.stream().filter(ele -> ele.isSetEventGroupId())
                        .collect(Collectors.groupingBy(ele -> ele.getEventGroupId()))
                        .entrySet()
                        .forEach(entry -> {
                            // Example: ids 1, 1 and 2 give the buckets 1 to two groups and 2 to
                            // one group. Both groups with id 1 are reported, and the one with id 2
                            // is not.
                            if (entry.getValue().size() > 1) {
                                entry.getValue().forEach(group -> groupConfigurations.add(group));
                            }
                        });
            }
            groupConfigurations.forEach(ele -> builders.add(errorReporter(ele, SOMEIP_EVENT_GROUP__EVENT_GROUP_ID)));
        });
    }

}
