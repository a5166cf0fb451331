/*
 * Finds SOME/IP machine mappings that share a TCP or UDP port inside one process but reference
 * different secure communication property lists. The cached model provides the SOME/IP machine
 * mappings, processes and port-prototype mappings. parseProcessToInstanceMap first records, per
 * process, the distributed provided SOME/IP instances mapped to that process's design.
 * checkHasError then groups, per process, the qualifying machine mappings by port, and
 * parseErrorSet puts every member of a conflicting group into the TCP or UDP error set. checkNode
 * clears this instance state on entry, runs the steps in that fixed order, and turns both sets
 * into reports on the matching secure-props feature.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * MetaClass: SomeipInstanceToMachineMapping.someipServiceInstances
 * Rule Content: If the distributed attribute of a PSSI is set to true within the same process, and the number
 * of SomeipInstanceToMachineMapping containing the same tcpport/udpport is greater than or equal to two,
 * the secureComPropsForTcps or secureComPropsForUdps referenced by them must be the same.
 */
@Validate
public class RtfConstr0120 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    /**
     * These collect flagged mappings across all processes within one checkNode call. Because they
     * are sets, a mapping flagged in several processes or port groups is reported only once per
     * protocol.
     */
    private Set<ServiceInstanceToMachineMapping> tcpErrorSet = new HashSet<>();
    private Set<ServiceInstanceToMachineMapping> udpErrorSet = new HashSet<>();
    /**
     * Maps each process to the distributed provided SOME/IP instances mapped to its design. It is
     * written only by parseProcessToInstanceMap and read by checkHasError, so it must be filled
     * first.
     */
    private Map<Process, HashSet<ProvidedSomeipServiceInstance>> processToInstanceMap = new HashMap<>();

    /**
     * Prints the same text for TCP and UDP findings, once per reported mapping, and passes only
     * when there are none.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error ->
            print("In the same process, the Distributed attribute of multiple ProvidedSomeipServiceInstances is set"
                + " to True, and the TcpPort or UdpPort values are the same. However, the SecureComPropsForTcps or "
                + "SecureComPropsForUdps referenced by SomeipInstanceToMachineMapping is different.", error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // All three fields outlive a call. Without this reset, findings from an earlier resource
        // collection would be reported again, including on the early-return paths below.
        tcpErrorSet.clear();
        udpErrorSet.clear();
        processToInstanceMap.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings = RtfTrustRingUtil
            .getMappings(resultMap, ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // No SOME/IP mappings, no cached processes, or no port-prototype mappings each end the
        // check with no findings. The sets are already empty at that point.
        if (someipServiceInstanceToMachineMappings.isEmpty()) {
            return errorReporterBuilders;
        }

        Set<EObject> allProcess = resultMap.get(ExecutionmanifestPackage.Literals.PROCESS);
        if (allProcess == null) {
            return errorReporterBuilders;
        }
        List<Process> processes = allProcess.stream()
            .filter(ele -> ele instanceof Process)
            .map(Process.class::cast)
            .collect(Collectors.toList());

        Set<EObject> toPortMappingsSet = resultMap.get(
            ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        if (toPortMappingsSet == null) {
            return errorReporterBuilders;
        }
        List<ServiceInstanceToPortPrototypeMapping> toPortMappings = toPortMappingsSet.stream()
            .filter(ele -> ele instanceof ServiceInstanceToPortPrototypeMapping)
            .map(ServiceInstanceToPortPrototypeMapping.class::cast)
            .collect(Collectors.toList());

        // Must come before checkHasError, which skips any process that has no entry in
        // processToInstanceMap.
        parseProcessToInstanceMap(processes, toPortMappings);

        checkHasError(processes, someipServiceInstanceToMachineMappings);
        tcpErrorSet.forEach(tcp -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(tcp).reportFailedEStructuralFeatures(
                    ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_TCPS);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        udpErrorSet.forEach(udp -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(udp).reportFailedEStructuralFeatures(
                    ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_UDPS);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Compares every process with every port-prototype mapping. A pair matches when the mapping's
     * ProcessDesign equals the process's design and its instance is a distributed
     * ProvidedSomeipServiceInstance. When several processes share one design, each of them
     * receives the instance. A process with no match gets no entry at all.
     */
    private void parseProcessToInstanceMap(List<Process> processes, List<ServiceInstanceToPortPrototypeMapping> toPortMappings) {
        for (Process process : processes) {
            for (ServiceInstanceToPortPrototypeMapping toPortMapping : toPortMappings) {
                ProcessDesign processDesign = toPortMapping.getProcess();
                if (processDesign == null) {
                    continue;
                }
                ProcessDesign design = process.getDesign();
                if (design == null || !design.equals(processDesign)) {
                    continue;
                }

                AdaptivePlatformServiceInstance serviceInstance = toPortMapping.getServiceInstance();
                if (!(serviceInstance instanceof ProvidedSomeipServiceInstance)) {
                    continue;
                }
                if (!RtfTrustRingUtil.isDistributed(serviceInstance)) {
                    continue;
                }
                ProvidedSomeipServiceInstance instance = (ProvidedSomeipServiceInstance)serviceInstance;
                if (processToInstanceMap.containsKey(process)) {
                    Set<ProvidedSomeipServiceInstance> set = processToInstanceMap.get(process);
                    set.add(instance);
                } else {
                    HashSet<ProvidedSomeipServiceInstance> set = new HashSet<>();
                    set.add(instance);
                    processToInstanceMap.put(process, set);
                }
            }
        }
    }

    /**
     * Both maps are cleared for each process, so mappings grouped under different processes are
     * never compared with one another. Two mappings on TCP port 30501 that qualify only through
     * different processes do not conflict.
     */
    private void checkHasError(List<Process> processes, List<SomeipServiceInstanceToMachineMapping> mappings) {
        Map<Long, HashSet<SomeipServiceInstanceToMachineMapping>> tcpPortToMappingMap = new HashMap<>();
        Map<Long, HashSet<SomeipServiceInstanceToMachineMapping>> udpPortToMappingMap = new HashMap<>();

        for (Process process : processes) {
            tcpPortToMappingMap.clear();
            udpPortToMappingMap.clear();
            for (SomeipServiceInstanceToMachineMapping mapping : mappings) {
                // A mapping qualifies for this process only if at least one of its distributed
                // provided instances was recorded for the process.
                HashSet<ProvidedSomeipServiceInstance> distributedInstances = getDistributedInstance(mapping);
                if (distributedInstances.isEmpty()) {
                    continue;
                }
                // This test does not depend on the mapping, so a process without an entry skips
                // every mapping, and parseErrorSet then receives empty maps.
                if (!processToInstanceMap.containsKey(process)) {
                    continue;
                }
                HashSet<ProvidedSomeipServiceInstance> insntaceSet = processToInstanceMap.get(process);
                boolean containsOne = isContainsOne(insntaceSet, distributedInstances);
                if (!containsOne) {
                    continue;
                }
                // Only ports that are explicitly set are grouped. A mapping with both ports set
                // goes into both maps, and each protocol is judged on its own.
                if (mapping.isSetTcpPort()) {
                    Long tcpPort = mapping.getTcpPort();
                    if (tcpPortToMappingMap.containsKey(tcpPort)) {
                        HashSet<SomeipServiceInstanceToMachineMapping> tcpMappings = tcpPortToMappingMap.get(tcpPort);
                        tcpMappings.add(mapping);
                    } else {
                        HashSet<SomeipServiceInstanceToMachineMapping> tcpMappingSet = new HashSet<>();
                        tcpMappingSet.add(mapping);
                        tcpPortToMappingMap.put(tcpPort, tcpMappingSet);
                    }
                }
                if (mapping.isSetUdpPort()) {
                    Long udpPort = mapping.getUdpPort();
                    if (udpPortToMappingMap.containsKey(udpPort)) {
                        HashSet<SomeipServiceInstanceToMachineMapping> udpMappings = udpPortToMappingMap.get(udpPort);
                        udpMappings.add(mapping);
                    } else {
                        HashSet<SomeipServiceInstanceToMachineMapping> udpMappingSet = new HashSet<>();
                        udpMappingSet.add(mapping);
                        udpPortToMappingMap.put(udpPort, udpMappingSet);
                    }
                }
            }
            // Runs once per process, while that process's port groups are still in the maps, and
            // adds to the shared error sets.
            parseErrorSet(tcpPortToMappingMap, udpPortToMappingMap, tcpErrorSet, udpErrorSet);
        }
    }

    /**
     * The parameters have the same names as the fields, and checkHasError passes those fields in.
     * Groups with fewer than two mappings are skipped. Each group's property lists are collected
     * into a HashSet, which compares them by List equality: the same elements in the same order.
     */
    private void parseErrorSet(Map<Long, HashSet<SomeipServiceInstanceToMachineMapping>> tcpPortToMappingMap,
                               Map<Long, HashSet<SomeipServiceInstanceToMachineMapping>> udpPortToMappingMap,
                               Set<ServiceInstanceToMachineMapping> tcpErrorSet,
                               Set<ServiceInstanceToMachineMapping> udpErrorSet) {
        for (Long port : tcpPortToMappingMap.keySet()) {
            HashSet<SomeipServiceInstanceToMachineMapping> mappings = tcpPortToMappingMap.get(port);
            if (mappings.size() < 2) {
                continue;
            }

            Set<EList<SecureComProps>> tcpLists = new HashSet<>();
            for (ServiceInstanceToMachineMapping mapping : mappings) {
                EList<SecureComProps> secureComPropsForTcps = mapping.getSecureComPropsForTcps();
                tcpLists.add(secureComPropsForTcps);
            }

            // More than one distinct list flags the whole group. For example, on port 30500 M1 and
            // M2 reference [P] and M3 references [Q]; the set becomes {[P],[Q]}, so all three
            // mappings are added. If all three referenced [P], the set would hold one list and
            // none would be flagged. [P,Q] and [Q,P] count as different, while two empty lists
            // count as equal.
            if (tcpLists.size() > 1) {
                tcpErrorSet.addAll(mappings);
            }
        }

        for (Long port : udpPortToMappingMap.keySet()) {
            HashSet<SomeipServiceInstanceToMachineMapping> mappings = udpPortToMappingMap.get(port);
            if (mappings.size() < 2) {
                continue;
            }

            Set<EList<SecureComProps>> udpLists = new HashSet<>();
            for (ServiceInstanceToMachineMapping mapping : mappings) {
                EList<SecureComProps> secureComPropsForUdps = mapping.getSecureComPropsForUdps();
                udpLists.add(secureComPropsForUdps);
            }

            if (udpLists.size() > 1) {
                udpErrorSet.addAll(mappings);
            }
        }
    }

    /**
     * Returns on the first element of otherList that is found in oneList. An empty otherList gives
     * false.
     */
    private static boolean isContainsOne(HashSet<ProvidedSomeipServiceInstance> oneList,
        HashSet<ProvidedSomeipServiceInstance> otherList) {
        for (ProvidedSomeipServiceInstance one : otherList) {
            boolean contains = oneList.contains(one);
            if (contains) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keeps instances that pass RtfTrustRingUtil.isDistributed and are provided SOME/IP instances.
     * An empty result makes checkHasError skip the mapping.
     */
    private HashSet<ProvidedSomeipServiceInstance> getDistributedInstance(SomeipServiceInstanceToMachineMapping mapping) {
        HashSet<ProvidedSomeipServiceInstance> instaces = new HashSet<>();
        EList<AdaptivePlatformServiceInstance> serviceInstances = mapping.getServiceInstances();
        for (AdaptivePlatformServiceInstance instance : serviceInstances) {
            if (!RtfTrustRingUtil.isDistributed(instance)) {
                continue;
            }
            if (!(instance instanceof ProvidedSomeipServiceInstance)) {
                continue;
            }
            instaces.add((ProvidedSomeipServiceInstance)instance);
        }
        return instaces;
    }
}
