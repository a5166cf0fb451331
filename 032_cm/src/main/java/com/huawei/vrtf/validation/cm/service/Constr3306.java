/*
 * Reports method ids that repeat within one SomeipServiceInterfaceDeployment. addEventGroup
 * gathers the SOME/IP method deployments together with the getter and setter of each SOME/IP field
 * deployment into one list. It groups that list by method id, ignoring unset ids, and passes every
 * member of a repeated id back to the caller. checkNode then reports each one on the method-id
 * feature. doValidate pairs checkNode with the message printer.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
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
 * Constr_3306
 */
@Validate
public class Constr3306 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    public boolean doValidate(EObject functionRes) {
        return RtfConstrUtil.doValidate(functionRes,
                this::checkNode,
                objc -> print("For a Someip Service Interface Deployment element, the values of the Method Id attribute of the Method"
                        + " Deployment aggregation attribute shall be different from each other and the values of the Event Id attribute"
                        + " under the Event Deployment aggregation attribute.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionRes) {
        return RtfConstrUtil.checkNode(functionRes, SomeipServiceInterfaceDeployment.class, (builders, node) -> {
            // A new list per deployment means ids are only compared within a single deployment.
            List<SomeipMethodDeployment> groupConfigurations = new ArrayList<>();
            addEventGroup(node, groupConfigurations);
            groupConfigurations.forEach(ele -> builders.add(errorReporter(ele, SOMEIP_METHOD_DEPLOYMENT__METHOD_ID)));
        });
    }

    /**
     * Builds the pool of method-like deployments, then appends every entry whose method id occurs
     * more than once in it.
     */
    private static void addEventGroup(SomeipServiceInterfaceDeployment deployment,
            List<SomeipMethodDeployment> groupConfigurations) {
        EList<ServiceMethodDeployment> methodDeploymentsTemp = deployment.getMethodDeployments();
        List<SomeipMethodDeployment> methodDeployments = new ArrayList<>();
        for (ServiceMethodDeployment serviceMethodDeployment : methodDeploymentsTemp) {
            // Method deployments of other kinds carry no SOME/IP method id and are left out.
            if (serviceMethodDeployment instanceof SomeipMethodDeployment) {
                methodDeployments.add((SomeipMethodDeployment) serviceMethodDeployment);
            }
        }
        EList<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        for (int i = 0; i < fieldDeployments.size(); i++) {
            if (fieldDeployments.get(i) instanceof SomeipFieldDeployment) {
                SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) fieldDeployments.get(i);
                // A field's getter and setter join the same pool as ordinary methods, so a getter
                // can clash with a method, with a setter or with another field's getter. A missing
                // getter or setter simply adds nothing.
                if (someipFieldDeployment.getGet() != null) {
                    methodDeployments.add(someipFieldDeployment.getGet());
                }
                if (someipFieldDeployment.getSet() != null) {
                    methodDeployments.add(someipFieldDeployment.getSet());
                }
            }
        }
        // Only deployments with a set method id are grouped, so two deployments both lacking an id
        // are not a clash.
        methodDeployments.stream().filter(ele -> ele.isSetMethodId())
                .collect(Collectors.groupingBy(ele -> ele.getMethodId()))
                .entrySet()
                .forEach(entry -> {
                    // Example: method M has id 3, and one field has a getter with id 3 and a
                    // setter with id 4. Bucket 3 holds M and the getter, so both are reported,
                    // while the setter is not.
                    if (entry.getValue().size() > 1) {
                        entry.getValue().forEach(method -> groupConfigurations.add(method));
                    }
                });
    }

}
