/*
 * Checks that the processes running a service instance's executables are mapped to the machine
 * where that instance is deployed. checkNode builds three lookups from one cached resource index.
 * The first maps service instance to processes, through port-prototype mappings and each process's
 * executable. The second maps service instance to machines, through SOME/IP and DDS
 * instance-to-machine mappings and each machine's design. The third maps each process to its
 * process-to-machine mappings. It reports a process with no mapping, or one whose single mapping
 * points at a machine other than the first found for its instance; doValidate hands checkNode to
 * RtfConstrUtil with a fixed message to print.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/*
 * Title: 通道的Executable必须被通道来源的Process引用<br>
 */
@Validate
public class Instance405129 extends AbstractValidatorDisabled
    implements ServiceinstancemappingPackage.Literals, ExecutionmanifestPackage.Literals,
    MachinemanifestPackage.Literals {
    /**
     * Delegates to the RtfConstrUtil singleton, passing checkNode as the check, a printer that
     * emits one fixed message for a reported object, and this class; whatever boolean that call
     * returns is the validation result.
     */
    public boolean doValidate(Collection<Resource> resource) {
        RtfConstrUtil constrUtil = RtfConstrUtil.getInstance();
        return constrUtil.doValidate(resourceSet -> checkNode(resourceSet),
            e -> print("Executable associated with InstanceToPortMapping must be referenced by Process associated "
                + "with MachineDesign associated with InstanceToMachineMapping.", e), this.getClass());
    }

    /**
     * 检测执行流程<br>
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resource) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // All three lookups below read this one index keyed by EClass; each helper checks its
        // entry for null before streaming it.
        Map<EClass, Set<EObject>> resourceMap = ResourceCacheUtil.getSingleResourceCache(resource);
        // process;并且process的Executable有值
        Map<AdaptivePlatformServiceInstance, LinkedHashSet<Process>> processByInstance = new HashMap<>();
        // Fills processByInstance in place; an instance gets an entry only when one of its port
        // mappings leads to an executable that some process runs.
        getCheckProcessSets(resourceMap, processByInstance);
        // Machine;并且machine的machineDesign有值
        Map<AdaptivePlatformServiceInstance, LinkedHashSet<Machine>> machineByInstance = new HashMap<>();
        // An instance gets an entry only when some machine's design hosts one of its connectors,
        // and sets are created holding one machine, so every stored set is non-empty.
        getCheckMachineSets(resourceMap, machineByInstance);
        // ProcessToMachineMapping;并且machine和process都有值
        Map<Process, LinkedHashSet<ProcessToMachineMapping>> mappingByProcess = new HashMap<>();
        getCheckMappingSets(resourceMap, mappingByProcess);
        for (Map.Entry<AdaptivePlatformServiceInstance, LinkedHashSet<Process>> processByInstancEntry : processByInstance
            .entrySet()) {
            // Instances that have processes but no resolvable machine are skipped and never
            // produce an error.
            if (machineByInstance.get(processByInstancEntry.getKey()) != null) {
                // Only the first machine in the set is used, both for the message and as the
                // expected target; with several machines the choice follows insertion order from
                // getCheckMachineSets. The set is never empty here, so next() cannot throw.
                String name = "\"" + machineByInstance.get(processByInstancEntry.getKey()).iterator().next().getShortName()
                    + "\"";
                for (Process process : processByInstancEntry.getValue()) {
                    // A process with no usable mapping is reported on the process itself, with the
                    // quoted machine name as its message.
                    if (mappingByProcess.get(process) == null) {
                        errorReporterBuilders.add(ErrorReporter.builder().reportEObj(process).reportMessages(name));
                    } else if (mappingByProcess.get(process).size() == 1) {
                        mappingByProcess.get(process).forEach(processToMachine -> {
                            if (machineByInstance.get(processByInstancEntry.getKey()).iterator().next() != processToMachine
                                .getMachine()) {
                                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(processToMachine)
                                    .reportFailedEStructuralFeatures(PROCESS_TO_MACHINE_MAPPING__MACHINE)
                                    .reportMessages(name));
                            }
                        });
                    }
                }
            }
        }
        // An empty list means no violation was found.
        return errorReporterBuilders;
    }

    /**
     * 检测映射<br>
     */
    private void getCheckMappingSets(Map<EClass, Set<EObject>> resourceMap,
        Map<Process, LinkedHashSet<ProcessToMachineMapping>> mappingByProcess) {
        // Only sets holding at least one mapping are kept; Collectors.toSet gives no ordering, so
        // the order of the sets here is unspecified.
        Set<EObject> processToMachineEObjects = resourceMap.get(PROCESS_TO_MACHINE_MAPPING_SET);
        LinkedHashSet<ProcessToMachineMappingSet> processToMachineMappingSets = new LinkedHashSet<>();
        if (processToMachineEObjects != null) {
            processToMachineMappingSets.addAll(processToMachineEObjects.stream()
                .filter(ProcessToMachineMappingSet.class::isInstance)
                .map(ProcessToMachineMappingSet.class::cast)
                .filter(mappingSet -> !mappingSet.getProcessToMachineMappings().isEmpty())
                .collect(Collectors.toSet()));
        }
        for (ProcessToMachineMappingSet processToMachineMappingSet : processToMachineMappingSets) {
            processToMachineMappingSet.getProcessToMachineMappings().forEach(mapping -> {
                // Mappings missing either end are dropped, so every stored mapping has both a
                // process and a machine.
                if (mapping.getMachine() != null && mapping.getProcess() != null) {
                    // Groups mappings by process; the LinkedHashSet collapses a mapping seen
                    // twice, and the resulting size decides in checkNode whether a process is
                    // checked.
                    if (mappingByProcess.get(mapping.getProcess()) != null) {
                        mappingByProcess.get(mapping.getProcess()).add(mapping);
                    } else {
                        LinkedHashSet<ProcessToMachineMapping> mappingSet = new LinkedHashSet<>();
                        mappingSet.add(mapping);
                        mappingByProcess.put(mapping.getProcess(), mappingSet);
                    }
                }
            });
        }
    }

    /**
     * 检测机器<br>
     */
    private void getCheckMachineSets(Map<EClass, Set<EObject>> resourceMap,
        Map<AdaptivePlatformServiceInstance, LinkedHashSet<Machine>> machineByInstance) {
        // Built first because the machines below are matched against these per-instance
        // containers.
        Map<AdaptivePlatformServiceInstance, LinkedHashSet<EObject>> machineDesignByInstance = new HashMap<>();
        checkInstanceMapping(resourceMap, machineDesignByInstance);
        Set<EObject> machineEObjects = resourceMap.get(MACHINE);
        LinkedHashSet<Machine> machines = new LinkedHashSet<>();
        if (machineEObjects != null) {
            // Machines without a design are dropped, since the design is the only link to an
            // instance.
            machineEObjects.stream()
                .filter(Machine.class::isInstance)
                .map(Machine.class::cast)
                .filter(machineEObject -> machineEObject.getMachineDesign() != null)
                .forEach(ele -> machines.add(ele));
        }
        // Pairs every instance with every machine: a machine joins an instance's set when its
        // design is one of the containers collected for that instance, so one machine can appear
        // under several instances.
        for (Map.Entry<AdaptivePlatformServiceInstance, LinkedHashSet<EObject>> machineDesignEntry : machineDesignByInstance
            .entrySet()) {
            for (Machine machine : machines) {
                if (machineDesignEntry.getValue().contains(machine.getMachineDesign())) {
                    if (machineByInstance.get(machineDesignEntry.getKey()) != null) {
                        machineByInstance.get(machineDesignEntry.getKey()).add(machine);
                    } else {
                        LinkedHashSet<Machine> machineSet = new LinkedHashSet<>();
                        machineSet.add(machine);
                        machineByInstance.put(machineDesignEntry.getKey(), machineSet);
                    }
                }
            }
        }
    }

    /**
     * 检测实例映射<br>
     */
    private void checkInstanceMapping(Map<EClass, Set<EObject>> resourceMap,
        Map<AdaptivePlatformServiceInstance, LinkedHashSet<EObject>> machineDesignByInstance) {
        // Mappings without a connector or without service instances are dropped; each remaining
        // mapping adds its connector's EMF container under every service instance it lists.
        Set<EObject> someipMachineMappingEObjects = resourceMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if (someipMachineMappingEObjects != null) {
            someipMachineMappingEObjects.stream()
                .filter(SomeipServiceInstanceToMachineMapping.class::isInstance)
                .map(SomeipServiceInstanceToMachineMapping.class::cast)
                .filter(mapping -> mapping.getCommunicationConnector() != null && !mapping.getServiceInstances()
                    .isEmpty())
                .forEach(someipMapping -> someipMapping.getServiceInstances().forEach(instance -> {
                    if (machineDesignByInstance.get(instance) != null) {
                        // That container is what getCheckMachineSets compares with
                        // Machine.getMachineDesign(); an instance reached through several
                        // connectors collects several containers, and repeats collapse in the set.
                        machineDesignByInstance.get(instance).add(someipMapping.getCommunicationConnector().eContainer());
                    } else {
                        LinkedHashSet<EObject> machineEObjects = new LinkedHashSet<>();
                        machineEObjects.add(someipMapping.getCommunicationConnector().eContainer());
                        machineDesignByInstance.put(instance, machineEObjects);
                    }
                }));
        }
        // Same grouping for DDS mappings, merged into the same map, so an instance mapped through
        // both SOME/IP and DDS collects containers from both.
        Set<EObject> ddsMachineMappingEObjects = resourceMap.get(DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if (ddsMachineMappingEObjects != null) {
            ddsMachineMappingEObjects.stream()
                .filter(DdsServiceInstanceToMachineMapping.class::isInstance)
                .map(DdsServiceInstanceToMachineMapping.class::cast)
                .filter(mapping -> mapping.getCommunicationConnector() != null && !mapping.getServiceInstances()
                    .isEmpty())
                .forEach(ddsMapping -> ddsMapping.getServiceInstances().forEach(instance -> {
                    if (machineDesignByInstance.get(instance) != null) {
                        machineDesignByInstance.get(instance).add(ddsMapping.getCommunicationConnector().eContainer());
                    } else {
                        LinkedHashSet<EObject> machineEObjects = new LinkedHashSet<>();
                        machineEObjects.add(ddsMapping.getCommunicationConnector().eContainer());
                        machineDesignByInstance.put(instance, machineEObjects);
                    }
                }));
        }
    }

    /**
     * 检测流程<br>
     */
    private void getCheckProcessSets(Map<EClass, Set<EObject>> resourceMap,
        Map<AdaptivePlatformServiceInstance, LinkedHashSet<Process>> processByInstance) {
        // Processes without an executable are dropped, since only the executable links a process
        // to an instance.
        Set<EObject> processEObjects = resourceMap.get(PROCESS);
        LinkedHashSet<Process> processes = new LinkedHashSet<>();
        if (processEObjects != null) {
            processes.addAll(processEObjects.stream()
                .filter(Process.class::isInstance)
                .map(Process.class::cast)
                .filter(process -> process.getExecutable() != null)
                .collect(Collectors.toSet()));
        }
        // A port mapping counts only with its instance, its port prototype and that prototype's
        // context root component prototype all set; the root prototype's EMF container is matched
        // against Process.getExecutable() below.
        Set<EObject> portEObjects = resourceMap.get(SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        Map<AdaptivePlatformServiceInstance, LinkedHashSet<EObject>> executableByInstance = new HashMap<>();
        if (portEObjects != null) {
            portEObjects.stream()
                .filter(ServiceInstanceToPortPrototypeMapping.class::isInstance)
                .map(ServiceInstanceToPortPrototypeMapping.class::cast)
                .filter(portMapping -> portMapping.getServiceInstance() != null && portMapping.getPortPrototype() != null
                    && portMapping.getPortPrototype().getContextRootSwComponentPrototype() != null)
                .forEach(mapping -> {
                    if (executableByInstance.get(mapping.getServiceInstance()) != null) {
                        executableByInstance.get(mapping.getServiceInstance())
                            .add(mapping.getPortPrototype().getContextRootSwComponentPrototype().eContainer());
                    } else {
                        LinkedHashSet<EObject> executable = new LinkedHashSet<>();
                        executable.add(mapping.getPortPrototype().getContextRootSwComponentPrototype().eContainer());
                        executableByInstance.put(mapping.getServiceInstance(), executable);
                    }
                });
        }
        for (Map.Entry<AdaptivePlatformServiceInstance, LinkedHashSet<EObject>> executableEntry : executableByInstance
            .entrySet()) {
            for (Process process : processes) {
                if (executableEntry.getValue().contains(process.getExecutable())) {
                    if (processByInstance.get(executableEntry.getKey()) != null) {
                        processByInstance.get(executableEntry.getKey()).add(process);
                    } else {
                        LinkedHashSet<Process> processSet = new LinkedHashSet<>();
                        processSet.add(process);
                        processByInstance.put(executableEntry.getKey(), processSet);
                    }
                }
            }
        }
    }
}
