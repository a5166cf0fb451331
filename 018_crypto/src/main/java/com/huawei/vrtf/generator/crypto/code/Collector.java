/*
 * Links crypto key slots to the executables that run on the machines where a secured service
 * instance is deployed. collect follows each SecOC-to-key-slot mapping through a chain of lookups.
 * The secure-com config's container gives the service instance. SOME/IP instance-to-machine
 * mappings that hold that instance give a connector whose container is the machine design.
 * Machines with that design give process-to-machine mappings, and each mapped process's executable
 * receives the slot. Results accumulate in one map across calls, and getSlots reads them back per
 * executable.
 */
package com.huawei.vrtf.generator.crypto.code;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * Collector
 *
 */
public class Collector {
    /**
     * Slots are appended per executable without deduplication, so one slot can appear once for
     * every path that reaches it; getSlots removes the repeats.
     */
    private HashMap<Executable, List<CryptoKeySlot>> executableToKeySlotMap = new HashMap<>();

    /**
     * collect
     * @param comSecOcToCryptoKeySlotMappings comSecOcToCryptoKeySlotMappings
     * @param someipServiceInstanceToMachineMappings someipServiceInstanceToMachineMappings
     * @param machines machines
     * @param processToMachineMappings processToMachineMappings
     */
    public void collect(List<ComSecOcToCryptoKeySlotMapping> comSecOcToCryptoKeySlotMappings,
                        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings,
                        List<Machine> machines,
                        List<ProcessToMachineMapping> processToMachineMappings) {
        for (ComSecOcToCryptoKeySlotMapping mapping : comSecOcToCryptoKeySlotMappings) {
            CryptoKeySlot cryptoKeySlot = mapping.getCryptoKeySlot();
            ServiceInterfaceElementSecureComConfig serviceElementSecureComConfig
                    = mapping.getServiceElementSecureComConfig();
            // A mapping missing either end cannot be traced to any machine, so it adds nothing.
            if (cryptoKeySlot == null || serviceElementSecureComConfig == null) {
                continue;
            }
            // The secure-com config's parent object is taken as the service instance and matched
            // by list membership in the next step.
            EObject serviceInstance = serviceElementSecureComConfig.eContainer();
            collectFromInstanceToMachineMapping(someipServiceInstanceToMachineMappings, machines,
                    processToMachineMappings, cryptoKeySlot, serviceInstance);
        }
    }

    private void collectFromInstanceToMachineMapping(List<SomeipServiceInstanceToMachineMapping>
                                                             someipServiceInstanceToMachineMappings,
                                                     List<Machine> machines,
                                                     List<ProcessToMachineMapping> processToMachineMappings,
                                                     CryptoKeySlot cryptoKeySlot, EObject serviceInstance) {
        for (SomeipServiceInstanceToMachineMapping instanceToMachineMapping : someipServiceInstanceToMachineMappings) {
            if (!instanceToMachineMapping.getServiceInstances().contains(serviceInstance)) {
                continue;
            }
            CommunicationConnector communicationConnector = instanceToMachineMapping.getCommunicationConnector();
            if (communicationConnector == null) {
                continue;
            }
            // The connector's parent is treated as the machine design; machines are then matched
            // to it by reference, not by equals.
            EObject machineDesign = communicationConnector.eContainer();
            collectFromProcessToMachineMapping(machines, processToMachineMappings, cryptoKeySlot, machineDesign);
        }
    }

    private void collectFromProcessToMachineMapping(List<Machine> machines,
                                                    List<ProcessToMachineMapping> processToMachineMappings,
                                                    CryptoKeySlot cryptoKeySlot, EObject machineDesign) {
        for (Machine machine : machines) {
            if (machine.getMachineDesign() != machineDesign) {
                continue;
            }
            for (ProcessToMachineMapping mapping : processToMachineMappings) {
                autosar40.adaptiveplatform.executionmanifest.Process process = mapping.getProcess();
                // Only mappings that point at this exact machine object and have a process count;
                // processes without an executable are also skipped below.
                if (mapping.getMachine() != machine || process == null) {
                    continue;
                }
                if (process.getExecutable() != null) {
                    executableToKeySlotMap.computeIfAbsent(process.getExecutable(), slots -> new ArrayList<>())
                            .add(cryptoKeySlot);
                }
            }
        }
    }

    /**
     * getSlots
     * @param executable executable
     * @return List<CryptoKeySlot>
     */
    public List<CryptoKeySlot> getSlots(Executable executable) {
        if (executableToKeySlotMap.containsKey(executable)) {
            // Returns a fresh list with repeats removed by equals, in first-added order; an
            // executable never reached gets an empty immutable list.
            return executableToKeySlotMap.get(executable).stream().distinct().collect(Collectors.toList());
        }
        return Collections.emptyList();
    }
}
