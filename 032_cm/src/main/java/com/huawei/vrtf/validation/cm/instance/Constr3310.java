/*
 * Reports a SOME/IP instance-to-machine mapping that has no TCP port while a method it provides
 * uses TCP. Each mapping reached through RtfConstrUtil.checkNode is skipped if its TCP port is
 * set. Otherwise Constr3307.dealWithNode leads to each provided instance's interface deployment,
 * where method deployments and field getters and setters are gathered. Each TCP method then adds
 * two reports. It mirrors Constr3309 with TCP in place of UDP.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;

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
public class Constr3310 extends AbstractValidatorDisabled {

    /**
     * doValidate passes checkNode and a printer for the TCP method rule to
     * RtfConstrUtil.doValidate.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                (obj) -> {return checkNode(obj);},
                (obj) -> {print("If the Transport Protocol is set to TCP for a Method Deployment in the Service Interface Deployment referenced by "
                                + "the SOME/IP Provided Service Instance associated with a SOME/IP Instance To Machine Mapping, a TCP Port must be "
                                + "configured for the SOME/IP Instance To Machine Mapping", obj);});
    }


    public List<ErrorReporterBuilder> checkNode(EObject eObjs) {
        return RtfConstrUtil.checkNode(eObjs, SomeipServiceInstanceToMachineMapping.class, (builders, node) -> {
            // With a TCP port configured, no method of this mapping can break the rule.
            if (node.isSetTcpPort()) {
                return;
            }

            // The traversal comes from Constr3307, so any instance filtering done there also
            // applies here.
            Constr3307.dealWithNode(node, (props, shortName) -> {
                // Collecting into a set prevents a method that is also a field getter or setter
                // from being reported twice.
                Set<SomeipMethodDeployment> someipMethodtDeployments = props.getMethodDeployments().stream()
                        .filter(SomeipMethodDeployment.class::isInstance)
                        .map(SomeipMethodDeployment.class::cast)
                        .collect(Collectors.toSet());
                // Field getter and setter methods join the set because each has its own transport
                // protocol.
                props.getFieldDeployments().stream()
                        .filter(SomeipFieldDeployment.class::isInstance)
                        .forEach(ele -> {
                            SomeipFieldDeployment fieldDeployment = (SomeipFieldDeployment)ele;
                            // Missing getters or setters are skipped, so a field with neither
                            // contributes nothing.
                            if (fieldDeployment.getGet() != null) {
                                someipMethodtDeployments.add(fieldDeployment.getGet());
                            }

                            if (fieldDeployment.getSet() != null) {
                                someipMethodtDeployments.add(fieldDeployment.getSet());
                            }
                        });

                // Each gathered method is checked against the mapping together with the provided
                // instance's short name.
                someipMethodtDeployments.forEach(ele -> {
                    dealWithErrorPort(ele, node, shortName, builders);
                });
            });

        });
    }

    private static void dealWithErrorPort(SomeipMethodDeployment ele, SomeipServiceInstanceToMachineMapping node, String shortName,
                                          List<ErrorReporter.ErrorReporterBuilder> builders) {
        // Only TCP methods fail here; UDP methods, and methods with no protocol, add no report.
        if (ele.getTransportProtocol() == TransportLayerProtocolEnum.TCP) {
            String suggestion = "Configure a TCP port for the SOME/IP Instance To Machine Mapping that references the current SOME/IP Provided Service Instance.";
            String message = String.format(Locale.ROOT, "The Transport Protocol of the \"%s\" referenced by a Service Interface Deployment"
                    + " under the \"%s\" is set to TCP, but no TCP port is configured for the SOME/IP Instance To Machine Mapping.", shortName, ele.getShortName());
            // The mapping is marked on its Tcp Port and the method on its Transport Protocol, so
            // both places that could be fixed are highlighted.
            builders.add(RtfConstrUtil.reportHasError(node, "Tcp Port", suggestion, message));
            builders.add(RtfConstrUtil.reportHasError(ele, "Transport Protocol", suggestion, message));
        }
    }
}
