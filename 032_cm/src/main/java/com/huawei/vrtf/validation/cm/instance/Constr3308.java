/*
 * Reports a SOME/IP instance-to-machine mapping that has no TCP port while an event it provides
 * uses TCP. It follows Constr3307, differing only in the port tested and the protocol compared:
 * mappings with a TCP port are skipped. Constr3307.dealWithNode reaches each provided instance's
 * interface deployment, where event deployments and field notifiers are gathered. Each TCP event
 * then yields two reports.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr3308 extends AbstractValidatorDisabled {

    /**
     * doValidate passes checkNode and a printer for the TCP event rule to
     * RtfConstrUtil.doValidate.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                (obj) -> {return checkNode(obj);},
                (obj) -> {print("If the Transport Protocol is set to TCP for an Event Deployment in the Service Interface Deployment referenced by "
                                + "the SOME/IP Provided Service Instance associated with a SOME/IP Instance To Machine Mapping, a TCP Port must be "
                                + "configured for the SOME/IP Instance To Machine Mapping.", obj);});
    }


    public List<ErrorReporterBuilder> checkNode(EObject eObjs) {
        return RtfConstrUtil.checkNode(eObjs, SomeipServiceInstanceToMachineMapping.class, (builders, node) -> {
            // A configured TCP port satisfies the rule for all of this mapping's events, so they
            // are not examined.
            if (node.isSetTcpPort()) {
                return;
            }

            // The traversal is shared with Constr3307, so changing how instances are found there
            // changes this check as well.
            Constr3307.dealWithNode(node, (props, shortName) -> {
                // Merging events and notifiers into one set means a notifier that is also listed
                // as an event is reported only once.
                Set<SomeipEventDeployment> eventDeployments = props.getEventDeployments().stream()
                        .filter(SomeipEventDeployment.class::isInstance)
                        .map(SomeipEventDeployment.class::cast)
                        .collect(Collectors.toSet());
                // Only fields that have a notifier add an event here.
                eventDeployments.addAll(props.getFieldDeployments().stream()
                        .filter(ele -> SomeipFieldDeployment.class.isInstance(ele) && ((SomeipFieldDeployment) ele).getNotifier() != null)
                        .map(ele -> ((SomeipFieldDeployment) ele).getNotifier())
                        .collect(Collectors.toSet()));

                eventDeployments.forEach(ele -> {
                    dealWithErrorPort(ele, node, shortName, builders);
                });
            });

        });
    }

    private static void dealWithErrorPort(SomeipEventDeployment ele, SomeipServiceInstanceToMachineMapping node, String shortName,
                                          List<ErrorReporter.ErrorReporterBuilder> builders) {
        // UDP events, and events with no protocol, produce nothing in this check.
        if (ele.getTransportProtocol() == TransportLayerProtocolEnum.TCP) {
            String suggestion = "Configure a TCP port for the SOME/IP Instance To Machine Mapping"
                    + " that references the current SOME/IP Provided Service Instance.";
            // The placeholders take the provided instance's short name first and the event's short
            // name second.
            String message = String.format(Locale.ROOT, "The Transport Protocol of the %s referenced by a Service Interface Deployment"
                    + " under the \"%s\" is set to TCP, but no TCP port is configured for the SOME/IP Instance To Machine Mapping.", shortName, ele.getShortName());
            // The mapping is marked on its Tcp Port and the event on its Transport Protocol, so
            // the two reports point to either fix.
            builders.add(RtfConstrUtil.reportHasError(node, "Tcp Port", suggestion, message));
            builders.add(RtfConstrUtil.reportHasError(ele, "Transport Protocol", suggestion, message));
        }
    }
}
