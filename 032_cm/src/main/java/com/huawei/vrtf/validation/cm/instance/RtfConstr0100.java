/*
 * Flags SOME/IP service instances that share an Ethernet channel, a machine and a tcp or udp port
 * with an instance for which getDistributedValue returns true, unless one process holds the whole
 * set. checkNode reads the cached SOME/IP machine mappings and port-prototype mappings and builds
 * four groupings: per channel, per machine, per port key and per process. It then walks every
 * channel, machine and port combination and combines the three groups through interSection. Each
 * instance in that set other than a distributed one is reported, and doValidate prints the reports
 * and passes only when there are none.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Reports service instances that share channel, machine and port with a distributed instance, unless all of them
 * belong to one process.
 */
@Validate
public class RtfConstr0100 extends RtfConstr0099 implements ServiceinstancemappingPackage.Literals,
    ServiceinstancedeploymentPackage.Literals {
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        // The check itself lives in checkNode; this method only prints each returned report with
        // the RTF_CONSTR_0100 message.
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(error -> {
            print(Messages.RTF_CONSTR_0100, error.geteObj());
        });
        // An empty list means no shared channel, machine and port set broke the rule, so the
        // validation passes.
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // The same cached mapping set feeds the channel, machine and port groupings, so the three
        // maps are built from one consistent view of the model.
        Set<EObject> toMachineMapping = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        Map<EthernetPhysicalChannel, List<AdaptivePlatformServiceInstance>> instanceToOneChannel =
            instanceToOneChannel(toMachineMapping);
        Map<MachineDesign, List<AdaptivePlatformServiceInstance>> instanceToOneMachine =
            instanceToOneMachine(toMachineMapping);
        Map<String, List<AdaptivePlatformServiceInstance>> instanceToSamePort = instanceToSamePort(toMachineMapping);
        // Process membership comes from the port-prototype mappings, not the machine mappings,
        // because deciding whether a set shares a process needs a different relation.
        Set<EObject> toPortMapping = resultMap.get(SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        Map<ProcessDesign, List<AdaptivePlatformServiceInstance>> instanceToOneProcess =
            instanceToOneProcess(toPortMapping);
        ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        // The three nested loops try every channel, machine and port combination. With 2 channels,
        // 3 machines and 4 port keys that is 24 sets, each checked on its own, so one instance can
        // be reported more than once.
        instanceToOneChannel.entrySet().forEach(channel -> {
            instanceToOneMachine.entrySet().forEach(machine -> {
                instanceToSamePort.entrySet().forEach(port -> {
                    // The machine and channel lists are combined first, then the result is
                    // combined with the port list, giving one candidate set per combination.
                    List<AdaptivePlatformServiceInstance> interSection =
                        interSection(port.getValue(), interSection(machine.getValue(), channel.getValue()));
                    List<AdaptivePlatformServiceInstance> distributedInstances = new ArrayList<>();
                    // Only instances for which getDistributedValue is true act as distributed
                    // anchors; if none are in the set, nothing is reported for this combination.
                    interSection.forEach(ele -> {
                        if (getDistributedValue(ele)) {
                            distributedInstances.add(ele);
                        }
                    });
                    distributedInstances.forEach(dis -> {
                        // The process test depends only on interSection and not on dis, so it
                        // gives the same answer for every distributed instance in the set.
                        if (!isInOneProcess(instanceToOneProcess, interSection)) {
                            interSection.forEach(ele -> {
                                // A distributed instance is never reported against itself, but two
                                // distributed instances in one set report each other.
                                if (ele != dis) {
                                    // The map ties the message placeholders "#Instance" and
                                    // "#Distributed" to the two model objects, so the message can
                                    // name both the reported instance and its distributed partner.
                                    Map<String, EObject> shortNameMap = new HashMap<>();
                                    shortNameMap.put("#Instance", ele);
                                    shortNameMap.put("#Distributed", dis);
                                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                                        new ErrorReporter.ErrorReporterBuilder().reportEObj(ele)
                                            .reportFailedEStructuralFeatures(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME)
                                            .reportShortNameEObjMap(shortNameMap);
                                    errors.add(errorReporterBuilder);
                                }
                            });
                        }
                    });
                });
            });
        });
        return errors;
    }

    /**
     * Groups the SOME/IP service instances by the tcp or udp port set on their machine mappings.
     *
     * @param toMachineMapping toMachineMapping
     * @return instances keyed by "tcp:" or "udp:" plus the port number
     */
    public Map<String, List<AdaptivePlatformServiceInstance>> instanceToSamePort(Set<EObject> toMachineMapping) {
        // A missing mapping set, meaning the model has no SOME/IP machine mappings, yields an
        // empty map, so checkNode finds no port groups.
        if (toMachineMapping == null) {
            return new HashMap<>();
        }

        // Mappings without a set tcp port are left out, so an unset attribute is not grouped under
        // a default value. Each remaining mapping lands in the list for its port number.
        Map<Long, List<SomeipServiceInstanceToMachineMapping>> toSameTcpPortMap =
            toMachineMapping.stream().map(it -> (SomeipServiceInstanceToMachineMapping) it)
                .filter(mapping -> mapping.isSetTcpPort())
                .collect(Collectors.groupingBy(mapping -> mapping.getTcpPort()));

        Map<Long, List<SomeipServiceInstanceToMachineMapping>> toSameUdpPortMap =
            toMachineMapping.stream().map(it -> (SomeipServiceInstanceToMachineMapping) it)
                .filter(mapping -> mapping.isSetUdpPort())
                .collect(Collectors.groupingBy(mapping -> mapping.getUdpPort()));

        Map<String, List<AdaptivePlatformServiceInstance>> instanceToSamePort = new HashMap<>();

        toSameTcpPortMap.entrySet().forEach(ele -> {
            List<AdaptivePlatformServiceInstance> instances = new ArrayList<>();
            ele.getValue().forEach(mapping -> mapping.getServiceInstances().forEach(it -> {
                // Only provided or required SOME/IP instances are kept. A port whose mappings hold
                // no such instance still gets an entry, with an empty list.
                if (it instanceof ProvidedSomeipServiceInstance
                    || it instanceof RequiredSomeipServiceInstance) {
                    instances.add(it);
                }
            }));
            // Keys take the form "tcp:30500" or "udp:30500", so a tcp and a udp port with the same
            // number stay in separate groups.
            instanceToSamePort.put(
                new StringBuilder("tcp:").append(ele.getKey()).toString(), instances);
        });
        toSameUdpPortMap.entrySet().forEach(ele -> {
            List<AdaptivePlatformServiceInstance> instances = new ArrayList<>();
            ele.getValue().forEach(mapping -> mapping.getServiceInstances().forEach(it -> {
                if (it instanceof ProvidedSomeipServiceInstance
                    || it instanceof RequiredSomeipServiceInstance) {
                    instances.add(it);
                }
            }));
            instanceToSamePort.put(
                new StringBuilder("udp:").append(ele.getKey()).toString(), instances);
        });
        return instanceToSamePort;
    }

    /**
     * Groups the SOME/IP instances by the MachineDesign that directly contains each mapping's
     * communication connector.
     */
    private Map<MachineDesign, List<AdaptivePlatformServiceInstance>> instanceToOneMachine(
        Set<EObject> toMachineMapping) {
        if (toMachineMapping == null) {
            return new HashMap<>();
        }
        // Mappings with no connector, or whose connector is not held directly by a MachineDesign,
        // are dropped. The container then serves as the grouping key.
        Map<MachineDesign, List<SomeipServiceInstanceToMachineMapping>> machineMap = toMachineMapping.stream()
            .map(it -> (SomeipServiceInstanceToMachineMapping) it)
            .filter(it -> it.getCommunicationConnector() != null
                && it.getCommunicationConnector().eContainer() instanceof MachineDesign)
            .collect(
                Collectors.groupingBy(it -> (MachineDesign) it.getCommunicationConnector().eContainer()));
        Map<MachineDesign, List<AdaptivePlatformServiceInstance>> instanceToOneMachine = new HashMap<>();
        machineMap.entrySet().forEach(ele -> {
            List<AdaptivePlatformServiceInstance> instances = new ArrayList<>();
            // An instance reached through several mappings on one machine is added once per
            // mapping, so the list can hold duplicates.
            ele.getValue().forEach(mapping -> mapping.getServiceInstances().forEach(it -> {
                if (it instanceof ProvidedSomeipServiceInstance
                    || it instanceof RequiredSomeipServiceInstance) {
                    instances.add(it);
                }
            }));
            instanceToOneMachine.put(ele.getKey(), instances);
        });
        return instanceToOneMachine;
    }

    /**
     * Returns true if any process's instance list contains every instance in the given list. It
     * returns false when the process map is empty.
     */
    private boolean isInOneProcess(Map<ProcessDesign, List<AdaptivePlatformServiceInstance>> instanceToOneProcess,
        List<AdaptivePlatformServiceInstance> instances) {
        Set<ProcessDesign> keySet = instanceToOneProcess.keySet();
        for (ProcessDesign processDesign : keySet) {
            // containsAll checks membership only, so duplicates in the given list do not matter.
            // For example, a process holding {a, b, c} covers the list [a, b, a].
            if (instanceToOneProcess.get(processDesign).containsAll(instances)) {
                return true;
            }
        }
        return false;
    }
}
