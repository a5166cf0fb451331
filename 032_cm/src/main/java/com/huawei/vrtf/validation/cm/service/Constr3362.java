/*
 * Reports a SomeipFieldDeployment whose notifier is a SomeipEventDeployment that has its Event
 * reference set. doValidate passes checkNode and a message callback to RtfConstrUtil.doValidate.
 * checkNode has RtfConstrUtil.checkNode hand the object over as a SomeipFieldDeployment and adds
 * at most one error builder for it. The class carries no @Validate annotation and extends
 * AbstractValidatorDisabled.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * 当SomeipFieldDeployment的Notifier设置了SomeipEventDeployment时，
 * 该SomeipEventDeployment的Event不能够被设置。
 *
 */
public class Constr3362 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {
    /**
     * The print call with its fixed message is passed in as a callback next to checkNode;
     * RtfConstrUtil decides when it runs.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc), objc ->
                print("The Event attribute cannot be set according to the Notifier attribute of the Field Deployment aggregation attribute in the Someip Service Interface Deployment element.", objc));
    }

    /**
     * 返回异常对象
     *
     * @param eObj 待校验的对象
     * @return 异常详细信息
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SomeipFieldDeployment.class, (builders, node) -> {
            SomeipEventDeployment eventDeployment = node.getNotifier();
            // With no notifier there is nothing to inspect, and returning early avoids calling
            // getEvent on null.
            if (eventDeployment == null) {
                return;
            }
            VariableDataPrototype variableDataPrototype = eventDeployment.getEvent();
            // Any non-null Event fails the rule, whatever it refers to.
            if (variableDataPrototype != null) {
                // The error is attached to the field deployment's notifier feature, not to the
                // event deployment that holds the Event.
                builders.add(errorReporter(node, ServiceinterfacedeploymentPackage.Literals.SOMEIP_FIELD_DEPLOYMENT__NOTIFIER));
            }
        });
    }
}
