/*
 * Checks each SomeipServiceInterfaceDeployment. Once any SOME/IP event deployment in it has its
 * serializer explicitly set to SIGNAL_BASED, every other SOME/IP event deployment must be set the
 * same way, and the deployment must have no method or field deployments. checkNode passes the type
 * and checkDeployment to RtfConstrUtil. checkDeployment first asks checkHasSignalBased whether the
 * rule applies, then adds one builder per offending event and one each for non-empty method and
 * field deployment lists.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SerializationTechnologyEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Warning message when a SomeipServiceInterfaceDeployment has a signal-based event deployment but other event
 * deployments are not signal-based, or method or field deployments are configured.
 */
@Validate
public class RtfConstr0124 extends AbstractValidatorDisabled implements ServiceinterfacedeploymentPackage.Literals {

    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
            objc -> print("If Serializer of an EventDeployment in SomeipServiceInterfaceDeployment is set to"
                    + "Signal-BASED, Serializer of all EventDeployments in SomeipServiceInterfaceDeployment must be set"
                    + " toSignal-BASED. In addition, MethodDeployment and FieldDeployment cannot be configured.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SomeipServiceInterfaceDeployment.class,
            (builders, node) -> checkDeployment(builders,node));
    }

    private static void checkDeployment(List<ErrorReporter.ErrorReporterBuilder> builders,
        SomeipServiceInterfaceDeployment deployment) {
        // With no event deployments, none can be signal-based, so the rule does not apply.
        if (deployment.getEventDeployments().isEmpty()) {
            return;
        }
        EList<ServiceEventDeployment> eventDeployments = deployment.getEventDeployments();
        // A deployment with no signal-based event is left alone, whatever methods and fields it
        // has.
        if (!checkHasSignalBased(eventDeployments)) {
            return;
        }
        else {
            for (ServiceEventDeployment value : eventDeployments) {
                // Event deployments that are not SomeipEventDeployment are skipped rather than
                // reported.
                if (value instanceof SomeipEventDeployment) {
                    // An unset serializer counts as not signal-based, because isSetSerializer must
                    // also be true. Example: if event A is set to SIGNAL_BASED and event B is
                    // unset, B's serializer is reported.
                    if (!(((SomeipEventDeployment) value).isSetSerializer() && SerializationTechnologyEnum.SIGNAL_BASED
                        == ((SomeipEventDeployment) value).getSerializer())) {
                        builders.add(errorReporter((SomeipEventDeployment) value,SOMEIP_EVENT_DEPLOYMENT__SERIALIZER));
                    }
                }
            }
            // Method and field deployments are each reported once, on the interface deployment,
            // not once per entry.
            if (!deployment.getMethodDeployments().isEmpty()) {
                builders.add(errorReporter(deployment, SERVICE_INTERFACE_DEPLOYMENT__METHOD_DEPLOYMENTS));
            }
            if (!deployment.getFieldDeployments().isEmpty()) {
                builders.add(errorReporter(deployment, SERVICE_INTERFACE_DEPLOYMENT__FIELD_DEPLOYMENTS));
            }
        }
    }

    /**
     * Applies the same set-and-equal test as checkDeployment's loop and stops at the first match.
     */
    private static boolean checkHasSignalBased(EList<ServiceEventDeployment> serviceEventDeployments) {
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
            if (serviceEventDeployment instanceof SomeipEventDeployment) {
                if (((SomeipEventDeployment) serviceEventDeployment).isSetSerializer()
                    && SerializationTechnologyEnum.SIGNAL_BASED
                    == ((SomeipEventDeployment) serviceEventDeployment).getSerializer()) {
                    return true;
                }
            }
        }
        return false;
    }
}
