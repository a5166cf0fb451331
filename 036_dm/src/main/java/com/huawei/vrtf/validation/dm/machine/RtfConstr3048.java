/*
 * Checks that each Ethernet network configuration of a Machine's log-and-trace instantiations
 * points to a communication connector whose container is that Machine's MachineDesign. checkNode
 * walks from the Machine to its LogAndTraceInstantiation entries and then to their
 * EthernetNetworkConfiguration entries. It returns one builder per configuration whose connector
 * is in the wrong place. doValidate runs checkNode only for Machine objects, prints the fixed
 * message for each builder's object, and returns false if at least one builder exists.
 */
package com.huawei.vrtf.validation.dm.machine;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.EthernetNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.LogAndTraceInstantiation;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr_3048
 */
@Validate
public class RtfConstr3048 extends AbstractValidator implements AdaptivemoduleimplementationPackage.Literals {
    /**
     * Verifier
     *
     * @param eObj Detected object
     * @return True, Check successful.
     * False, The check failed.
     */
    @Override
    public boolean doValidate(final EObject eObj) {
        // Starts true, so any non-Machine object and any Machine without findings pass.
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof Machine) {
            final Machine machine = (Machine) eObj;
            errorReporterBuilders = checkNode(machine);
        }

        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            // One builder is enough to fail the check, but the loop continues so that every
            // offending configuration is printed.
            isErrorEmpty = false;
            print("The MachineDesign of the CommunicationConnector referenced by EthernetNerworkConfiguration " +
                    "must be the same as that of the Machine to which EthernetNerworkConfiguration belongs.",
                    errorReporterBuilder.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * Check the node
     *
     * @param eObject Detected object
     * @return Error message collection
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObject) {
        Machine machine = null;
        if (eObject instanceof Machine) {
            machine = (Machine) eObject;
        }
        List<LogAndTraceInstantiation> logAndTraceInstantiations = new ArrayList<>();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Non-Machine input yields an empty list rather than an error.
        if (machine == null) {
            return errorReporterBuilders;
        }
        if (!machine.getModuleInstantiations().isEmpty()) {
            machine.getModuleInstantiations().forEach(ele -> {
                // Only LogAndTraceInstantiation entries matter; other module instantiation kinds
                // on the machine are ignored.
                if (ele instanceof LogAndTraceInstantiation) {
                    logAndTraceInstantiations.add((LogAndTraceInstantiation) ele);
                }
            });
        }
        // Without a MachineDesign there is nothing to compare against. Without log-and-trace
        // instantiations there are no configurations to check. Both cases report nothing.
        if (machine.getMachineDesign() == null || logAndTraceInstantiations.isEmpty()) {
            return errorReporterBuilders;
        }
        List<EthernetNetworkConfiguration> ethernetNetworkConfigurations = new ArrayList<>();
        logAndTraceInstantiations.stream().filter(ele -> !ele.getNetworkConfigurations().isEmpty())
                .forEach(instantiation -> {
                    instantiation.getNetworkConfigurations().forEach(ele -> {
                        // Network configurations that are not Ethernet are skipped.
                        if (ele instanceof EthernetNetworkConfiguration) {
                            ethernetNetworkConfigurations.add((EthernetNetworkConfiguration) ele);
                        }
                    });
                });
        for (EthernetNetworkConfiguration ethernetNetworkConfiguration : ethernetNetworkConfigurations) {
            // Only the connector's immediate container is compared with the Machine's design, and
            // the comparison is by reference. A configuration with no connector set is not
            // reported.
            if (ethernetNetworkConfiguration.getCommunicationConnector() != null &&
                    ethernetNetworkConfiguration.getCommunicationConnector().eContainer() !=
                            machine.getMachineDesign()) {

                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(ethernetNetworkConfiguration)
                        .reportFailedEStructuralFeatures(ETHERNET_NETWORK_CONFIGURATION__COMMUNICATION_CONNECTOR);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
