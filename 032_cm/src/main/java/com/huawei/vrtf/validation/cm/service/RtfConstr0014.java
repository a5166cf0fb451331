/*
 * Reports DDS field deployments whose notifier event deployment references an event data
 * prototype. For each ServiceFieldDeployment node supplied by RtfConstrUtil.checkNode,
 * checkInstance collects the node only when it is a DdsFieldDeployment with a notifier whose event
 * is set. Each collected node becomes a builder pointing at the notifier feature.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0014 Field Deployment的Notifier下设置了Event属性，报错
 *
 */
@Validate
public class RtfConstr0014 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * @param eObj eObj
     * @return result
     */
    public boolean doValidate(EObject eObj) {
        // Returns the RtfConstrUtil.doValidate result for checkNode, with a printer that emits the
        // message for each reported object.
        return RtfConstrUtil.doValidate(eObj, obj -> {
            return checkNode(obj);
        }, obj -> print("The Event attribute cannot be set according to the Notifier "
                + "attribute of the Field Deployment aggregation attribute under the Someip Service Interface Deployment element.", obj));
    }

    /**
     * @param eObj eobj
     * @return 校验结果
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, ServiceFieldDeployment.class, (builders, node) -> {
            // A new list is made per node; checkInstance adds at most one entry, the node itself,
            // so each node yields zero or one builder.
            List<ServiceFieldDeployment> fieldDeployments = new ArrayList<>();
            checkInstance(node, fieldDeployments);
            fieldDeployments.forEach(ele -> builders.add(errorReporter(ele, DDS_FIELD_DEPLOYMENT__NOTIFIER)));
        });
    }


    private static void checkInstance(ServiceFieldDeployment node, List<ServiceFieldDeployment> result) {
        // Field deployments of other kinds have no DDS notifier and are never reported.
        if (node instanceof DdsFieldDeployment) {
            DdsFieldDeployment deployment = (DdsFieldDeployment) node;
            DdsEventDeployment eventDeployment = deployment.getNotifier();
            // A missing notifier or an unset event each end the check without a report. Only a
            // notifier that points at an event adds the node.
            if (eventDeployment == null) {
                return;
            }
            VariableDataPrototype variableDataPrototype = eventDeployment.getEvent();
            if (variableDataPrototype == null) {
                return;
            }
            result.add(deployment);
        }
    }
}
