/*
 * Builds lookup tables for scfi generation from deployment mappings: which machines host which
 * processes, which service-instance port mappings each process uses, and, per process, which
 * component types provide or require which service interfaces. setMachineToProcessMap runs first
 * and links machines to processes through shared MachineDesign and ProcessDesign objects.
 * setSwcInfoMap(process) then fills the component data for that process. Only after that call do
 * getSwComponentTypes, getServiceInterface and getToPortPrototypeMappings give results for it.
 * swcInfoMap holds one process at a time, while the other three maps only grow.
 */
package com.huawei.mdc.generator.code.scfi;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * scfi生成过程中提取machine process swc servicelnstance数据类信息的类
 */
public class GenerateScfiService {
    /**
     * Machines appear in the order their first qualifying mapping is found, and the set for each
     * machine removes repeated processes.
     */
    private Map<Machine, LinkedHashSet<Process>> machineToProcessMap = new LinkedHashMap<>();

    private Map<Process, List<ServiceInstanceToPortPrototypeMapping>> processToInstanceToPortMappingMap = new HashMap<>();

    /**
     * Filled by setSwcInfoMap and never cleared, so a process keeps its component types after
     * later calls for other processes.
     */
    private Map<Process, LinkedHashSet<SwComponentType>> processToSwComponentTypeMap = new HashMap<>();

    /**
     * Reset at the start of every setSwcInfoMap call, so it describes only the most recent process
     * passed there.
     */
    private Map<SwComponentType, SwComponentInfo> swcInfoMap = new LinkedHashMap<>();

    /**
     * 初始化machine->process map和process->ServiceInstanceToPortPrototypeMappings map
     * 只收集非lib库下的有效角色SwComponent
     * @param machines machine列表
     * @param processes process列表
     * @param toMachineMappings ServiceInstanceToMachineMappings列表
     * @param toPortPrototypeMappings ServiceInstanceToPortPrototypeMappings列表
     */
    public void setMachineToProcessMap(List<Machine> machines, List<Process> processes,
        List<ServiceInstanceToMachineMapping> toMachineMappings, List<ServiceInstanceToPortPrototypeMapping> toPortPrototypeMappings) {
        // Machines without a design are dropped; several machines sharing one design land in the
        // same list and are all linked below.
        Map<MachineDesign, List<Machine>> machineMap = new HashMap<>();
        machines.stream()
            .filter(machine -> machine.getMachineDesign() != null)
            .forEach(machine -> machineMap.computeIfAbsent(machine.getMachineDesign(), list -> new ArrayList<>()).add(machine));

        Map<ProcessDesign, List<Process>> processMap = new HashMap<>();
        processes.stream()
            .filter(process -> process.getDesign() != null)
            .forEach(process -> processMap.computeIfAbsent(process.getDesign(), list -> new ArrayList<>()).add(process));

        // A machine mapping reaches machines only through its connector's container. If that
        // container is not a MachineDesign, or no machine uses that design, the mapping
        // contributes nothing.
        for (ServiceInstanceToMachineMapping toMachineMapping : toMachineMappings) {
            CommunicationConnector communicationConnector = toMachineMapping.getCommunicationConnector();
            if (communicationConnector == null) {
                continue;
            }

            EObject eobject = communicationConnector.eContainer();
            if (!(eobject instanceof MachineDesign)) {
                continue;
            }

            MachineDesign machineDesign = MachineDesign.class.cast(eobject);
            List<Machine> referMachines = machineMap.get(machineDesign);
            if (referMachines == null) {
                continue;
            }

            for (Machine machine : referMachines) {
                // The same mapping is applied once per machine of the design, so two machines on
                // design D both receive its service instances.
                initMapping(machine, toMachineMapping.getServiceInstances(), toPortPrototypeMappings, processMap);
            }
        }
    }

    private void initMapping(Machine machine, EList<AdaptivePlatformServiceInstance> serviceInstances, 
        List<ServiceInstanceToPortPrototypeMapping> toPortPrototypeMappings, Map<ProcessDesign, List<Process>> processMap) {
        for (ServiceInstanceToPortPrototypeMapping toPortPrototypeMapping : toPortPrototypeMappings) {
            AdaptivePlatformServiceInstance serviceInstance = toPortPrototypeMapping.getServiceInstance();
            // Keeps only port mappings whose service instance belongs to the current machine
            // mapping.
            if (!serviceInstances.contains(serviceInstance)) {
                continue;
            }

            ProcessDesign processDesign = toPortPrototypeMapping.getProcess();
            if (processDesign == null) {
                continue;
            }
            // Excludes process designs that have no executable, no root component with an
            // application type, or whose component is a library.
            if (!isTargetProcessDesign(processDesign)) {
                continue;
            }

            List<Process> referProcesses = processMap.get(processDesign);
            if (referProcesses == null) {
                continue;
            }

            // These checks ensure the port prototype and its target port exist, which
            // setSwcInfoMap later dereferences without checking.
            if (toPortPrototypeMapping.getServiceInstance() == null ||
                toPortPrototypeMapping.getPortPrototype() == null ||
                toPortPrototypeMapping.getPortPrototype().getTargetPortPrototype() == null ||
                !isValidRootSwc(toPortPrototypeMapping.getPortPrototype().getContextRootSwComponentPrototype())) {
                continue;
            }

            // Every process realizing the design is linked: if P1 and P2 share design D, both go
            // under this machine and both get this mapping.
            machineToProcessMap.computeIfAbsent(machine, list -> new LinkedHashSet<>()).addAll(referProcesses);
            for (Process process : referProcesses) {
                List<ServiceInstanceToPortPrototypeMapping> processMappings =
                    processToInstanceToPortMappingMap.computeIfAbsent(process, mapping -> new ArrayList<>());
                // The same port mapping can arrive through several machines or machine mappings;
                // the contains check stores it once per process.
                if (!processMappings.contains(toPortPrototypeMapping)) {
                    processMappings.add(toPortPrototypeMapping);
                }
            }
        }
    }

    /**
     * 获取process下的SwComponentType
     * @param process process
     * @return LinkedHashSet<SwComponentType>
     */
    public LinkedHashSet<SwComponentType> getSwComponentTypes(Process process) {
        // An unknown process, or one not yet passed to setSwcInfoMap, yields a new empty set that
        // is not stored.
        return processToSwComponentTypeMap.getOrDefault(process, new LinkedHashSet<>());
    }

    /**
     * 获取ServiceInterface
     * @param swComponentType swComponentType
     * @param isSend 是否是发送端
     * @return Set<ServiceInterface>
     */
    public Set<ServiceInterface> getServiceInterface(SwComponentType swComponentType, Boolean isSend) {
        SwComponentInfo swComponentInfo = swcInfoMap.get(swComponentType);
        // True selects provided (P-port) interfaces and false selects required (R-port) ones.
        // isSend is unboxed, so it must not be null. swComponentType must come from the latest
        // setSwcInfoMap call, since swComponentInfo is dereferenced without a null check.
        return isSend ? swComponentInfo.getProvidedPortMapping().keySet() : swComponentInfo.getRequiredPortMapping().keySet();
    }

    /**
     * 获取ServiceInstanceToPortPrototypeMappings
     * @param swComponentType swComponentType
     * @param serviceInterface ServiceInterface
     * @param isSend 是否是发送端
     * @return List<ServiceInstanceToPortPrototypeMapping>
     */
    public List<ServiceInstanceToPortPrototypeMapping> getToPortPrototypeMappings(SwComponentType swComponentType, ServiceInterface serviceInterface, Boolean isSend) {
        SwComponentInfo swComponentInfo = swcInfoMap.get(swComponentType);
        // An interface not recorded on the chosen side gives a new empty list that is not kept;
        // the same preconditions on isSend and swComponentType apply as in getServiceInterface.
        return isSend ?
            swComponentInfo.getProvidedPortMapping().getOrDefault(serviceInterface, new ArrayList<>())
            : swComponentInfo.getRequiredPortMapping().getOrDefault(serviceInterface, new ArrayList<>());
    }

    /**
     * 设置swComponentType下的ServiceInterface以及其他信息到swcInfoMap
     * @param process process
     * @return void
     */
    public void setSwcInfoMap(Process process) {
        // Cleared first so that entries from the previously handled process do not mix with this
        // one.
        swcInfoMap.clear();
        List<ServiceInstanceToPortPrototypeMapping> instanceToPortMappings = processToInstanceToPortMappingMap.get(process);
        if (instanceToPortMappings == null) {
            return;
        }

        for (ServiceInstanceToPortPrototypeMapping mapping : instanceToPortMappings) {
            // Relies on initMapping having kept only mappings that have a port prototype and a
            // target port.
            PortPrototype portPrototype = mapping.getPortPrototype().getTargetPortPrototype();
            SwComponentType swComponentType = portPrototype.getSwComponentType();
            Optional<ServiceInterface> serviceInterfaceOptional = getServiceInterfaceByPort(portPrototype);
            // Ports whose interface is not a ServiceInterface, or that have no owning component
            // type, add nothing to either map.
            if (!serviceInterfaceOptional.isPresent() || swComponentType == null) {
                continue;
            }

            processToSwComponentTypeMap.computeIfAbsent(process, swc -> new LinkedHashSet<>()).add(swComponentType);
            setSwcInfo(swComponentType, portPrototype, serviceInterfaceOptional.get(), mapping);
        }
    }

    private void setSwcInfo(SwComponentType swComponentType, PortPrototype portPrototype, ServiceInterface serviceInterface, ServiceInstanceToPortPrototypeMapping mapping) {
        // Creates a new SwComponentInfo the first time a component is seen; the put at the end
        // stores it, and for a known component it puts back the same object.
        SwComponentInfo swComponentInfo = swcInfoMap.getOrDefault(swComponentType, new SwComponentInfo());
        if (portPrototype instanceof RPortPrototype) {
            swComponentInfo.getRequiredPortMapping()
                .computeIfAbsent(serviceInterface, toPortMapping -> new ArrayList<>()).add(mapping);
        }

        if (portPrototype instanceof PPortPrototype) {
            swComponentInfo.getProvidedPortMapping()
                .computeIfAbsent(serviceInterface, toPortMapping -> new ArrayList<>()).add(mapping);
        }

        swcInfoMap.put(swComponentType, swComponentInfo);
    }

    /**
     * Returns empty when the port is neither a P nor an R port, or when its interface is null or
     * not a ServiceInterface.
     */
    private Optional<ServiceInterface> getServiceInterfaceByPort(PortPrototype portPrototype) {
        PortInterface portInterface = null;
        if (portPrototype instanceof PPortPrototype) {
            PPortPrototype pportPrototype = PPortPrototype.class.cast(portPrototype);
            portInterface = pportPrototype.getProvidedInterface();
        }

        if (portPrototype instanceof RPortPrototype) {
            RPortPrototype rportPrototype = RPortPrototype.class.cast(portPrototype);
            portInterface = rportPrototype.getRequiredInterface();
        }

        if (portInterface instanceof ServiceInterface) {
            return Optional.ofNullable(ServiceInterface.class.cast(portInterface));
        }

        return Optional.empty();
    }

    /**
     * Returns false when the design has no executable or no root component with an application
     * type. It also returns false when that component carries a String libName extension.
     */
    private boolean isTargetProcessDesign(ProcessDesign processDesign) {
        if (processDesign.getExecutable() == null) {
            return false;
        }

        if (!isValidRootSwc(processDesign.getExecutable().getRootSwComponentPrototype())) {
            return false;
        }

        SwComponentType swComponentType = processDesign.getExecutable().getRootSwComponentPrototype().getApplicationType();
        if (isLibComponent(swComponentType)) {
            return false;
        }

        return true;
    }

    private boolean isValidRootSwc(RootSwComponentPrototype rootSwc) {
        return !(rootSwc == null || rootSwc.getApplicationType() == null);
    }

    private boolean isLibComponent(SwComponentType swComponentType) {
        // Any String value under libName marks a library; a missing key or a non-String value does
        // not.
        Map<String, Object> extensions = swComponentType.getExtensions();
        Object libName = extensions.get("libName");
        return (libName instanceof String);
    }

    /**
     * 获取所有machine
     * @return Set<Machine>
     */
    public Set<Machine> getMachine() {
        // Returns the live key set in first-mapped order, so later setMachineToProcessMap calls
        // show through it.
        return machineToProcessMap.keySet();
    }

    /**
     * 通过machine获取process列表
     * @param machine machine
     * @return LinkedHashSet<Process>
     */
    public LinkedHashSet<Process> getProcessesByMachine(Machine machine) {
        // An unknown machine gets a new empty set that is not stored.
        return machineToProcessMap.getOrDefault(machine, new LinkedHashSet<Process>());
    }
}
