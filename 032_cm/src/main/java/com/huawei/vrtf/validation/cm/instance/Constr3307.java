/*
 * Reports a SOME/IP instance-to-machine mapping that has no UDP port while an event it provides
 * uses UDP. checkNode visits each mapping through RtfConstrUtil.checkNode and skips mappings whose
 * UDP port is set. dealWithNode walks the mapping's provided instances to their interface
 * deployments and passes each one to a callback, which gathers event deployments and field
 * notifiers. dealWithErrorPort then adds two reports for each UDP event. dealWithNode is protected
 * and static so the sibling port checks reuse the same walk.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.function.BiConsumer;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr3307 extends AbstractValidatorDisabled {

    /**
     * doValidate supplies checkNode as the check and a printer for the rule text to
     * RtfConstrUtil.doValidate.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                (obj) -> {return checkNode(obj);},
                (obj) -> {print("If the Transport Protocol is set to UDP for an Event Deployment in the Service Interface Deployment referenced by "
                                + "the SOME/IP Provided Service Instance associated with a SOME/IP Instance To Machine Mapping, a UDP Port must be "
                                + "configured for the SOME/IP Instance To Machine Mapping.", obj);});
    }


    public List<ErrorReporterBuilder> checkNode(EObject eObjs) {
        // RtfConstrUtil.checkNode is given the mapping class and a callback that receives the
        // shared report list and one mapping at a time.
        return RtfConstrUtil.checkNode(eObjs, SomeipServiceInstanceToMachineMapping.class, (builders, node) -> {
            // Once a UDP port is set the rule holds for every event of this mapping, so no
            // deployment needs to be examined.
            if (node.isSetUdpPort()) {
                return;
            }

            dealWithNode(node, (props, shortName) -> {
                // A set is used so that an event reached twice is reported only once for this
                // deployment.
                Set<SomeipEventDeployment> someipEventDeployments = props.getEventDeployments().stream()
                        .filter(SomeipEventDeployment.class::isInstance)
                        .map(SomeipEventDeployment.class::cast)
                        .collect(Collectors.toSet());
                // Field notifiers are event deployments too; fields without a notifier are skipped
                // because there is nothing to send over UDP.
                someipEventDeployments.addAll(props.getFieldDeployments().stream()
                        .filter(ele -> SomeipFieldDeployment.class.isInstance(ele) && ((SomeipFieldDeployment) ele).getNotifier() != null)
                        .map(ele -> ((SomeipFieldDeployment) ele).getNotifier())
                        .collect(Collectors.toSet()));

                someipEventDeployments.forEach(ele -> {
                    dealWithErrorPort(ele, node, shortName, builders);
                });
            });

        });
    }

    /**
     * Adds nothing unless the event uses UDP; otherwise adds one report on the mapping's Udp Port
     * and one on the event's Transport Protocol, both carrying the same message and suggestion.
     */
    private static void dealWithErrorPort(SomeipEventDeployment ele, SomeipServiceInstanceToMachineMapping node, String shortName,
                                          List<ErrorReporter.ErrorReporterBuilder> builders) {
        if (ele.getTransportProtocol() != TransportLayerProtocolEnum.UDP) {
            return;
        }
        String suggestion = "Configure a Udp Port for the SOME/IP Instance To Machine Mapping"
                + " that references the current SOME/IP Provided Service Instance.";
        // The first placeholder receives the provided instance's short name and the second
        // receives the event deployment's short name.
        String message = String.format(Locale.ROOT, "The Transport Protocol of the \"%s\" referenced by a Service Interface Deployment"
                + " under the \"%s\" is set to UDP, but no Udp Port is configured for the SOME/IP Instance To Machine Mapping.", shortName, ele.getShortName());
        builders.add(RtfConstrUtil.reportHasError(node, "Udp Port", suggestion, message));
        builders.add(RtfConstrUtil.reportHasError(ele, "Transport Protocol", suggestion, message));
    }

    /**
     * Holds no state; each provided instance with a deployment triggers exactly one callback, with
     * that deployment and the instance's short name.
     */
    protected static void dealWithNode(SomeipServiceInstanceToMachineMapping node, BiConsumer<ServiceInterfaceDeployment, String> consum) {
        // Required service instances are filtered out, and collecting into a set means an instance
        // listed twice is visited once.
        Set<ProvidedSomeipServiceInstance> providedSomeipServiceInstances = new HashSet<>();
        providedSomeipServiceInstances.addAll(node.getServiceInstances().stream()
                .filter(ProvidedSomeipServiceInstance.class::isInstance)
                .map(ProvidedSomeipServiceInstance.class::cast)
                .collect(Collectors.toSet()));

        providedSomeipServiceInstances.forEach(item -> {
            ServiceInterfaceDeployment serviceInterfaceDeployment = item.getServiceInterfaceDeployment();
            // A provided instance with no interface deployment has no events or methods to check,
            // so it is skipped.
            if (serviceInterfaceDeployment == null) {
                return;
            }
            consum.accept(serviceInterfaceDeployment, item.getShortName());
        });
    }

}
