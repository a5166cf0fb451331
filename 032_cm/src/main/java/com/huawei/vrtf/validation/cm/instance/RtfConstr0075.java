/*
 * Flags SOME/IP event props of a provided service instance whose event reference is not an event
 * deployment of the referenced service interface deployment, or that set an event while no
 * deployment is referenced. checkNode hands ProvidedSomeipServiceInstance and a callback to
 * RtfConstrUtil.checkNode. The callback runs dealWithServiceInterfaceDeployment, which appends one
 * error builder per failing event props entry to the shared list. A SOME/IP field's notifier also
 * counts as an allowed event target.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipEventProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RTF约束UID为0075的验证器
 */
@Validate
public class RtfConstr0075 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
            objc -> print("The Event element in the Method Props of Provided Someip Service Instance can only "
                + "reference the element Event Deployment under the Service Interface Deployment attribute it "
                + "references.", objc));
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The builder list passed in is the one the callback must fill. RtfConstrUtil.checkNode
        // returns it to doValidate.
        return RtfConstrUtil.checkNode(eObj, ProvidedSomeipServiceInstance.class,
            (builders, ele) -> dealWithServiceInterfaceDeployment(builders, ele));
    }

    private static void dealWithServiceInterfaceDeployment(List<ErrorReporter.ErrorReporterBuilder> builders,
        ProvidedSomeipServiceInstance ele) {
        ServiceInterfaceDeployment serviceInterfaceDeployment = ele.getServiceInterfaceDeployment();
        EList<SomeipEventProps> eventProps = ele.getEventProps();
        // Each event props entry is judged independently, so two bad entries produce two builders.
        for (SomeipEventProps someipEventProps : eventProps) {
            // An event set while the instance references no deployment is an error. The following
            // instanceof check is then false, so this case adds exactly one builder.
            if (serviceInterfaceDeployment == null && someipEventProps.getEvent() != null) {
                builders.add(errorReporter(someipEventProps, SOMEIP_EVENT_PROPS__EVENT));
            }
            // Only a SOME/IP interface deployment is compared against. A non-null deployment of
            // another type adds no error.
            if (someipEventProps.getEvent() != null
                && serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
                // The allowed set starts with the deployment's own event deployments.
                List<ServiceEventDeployment> eventDeployments = new ArrayList<>();
                eventDeployments.addAll(serviceInterfaceDeployment.getEventDeployments());
                serviceInterfaceDeployment.getFieldDeployments().forEach(field -> {
                    if (field instanceof SomeipFieldDeployment) {
                        // Each SOME/IP field's notifier is added, so event props may point at a
                        // field notifier as well as a plain event.
                        eventDeployments.add(((SomeipFieldDeployment) field).getNotifier());
                    }
                });
                // Membership uses equals on the model objects. For example, with events e1 and e2
                // and a field whose notifier is n, an event of n passes, while an event from
                // another deployment fails on the event feature.
                if (!eventDeployments.contains(someipEventProps.getEvent())) {
                    builders.add(errorReporter(someipEventProps, SOMEIP_EVENT_PROPS__EVENT));
                }
            }
        }
    }
}
