/*
 * Reports SOME/IP service-instance-to-machine mappings that list a required SOME/IP service
 * instance but set neither a TCP nor a UDP port. A mapping is exempt when a matching provided
 * instance is mapped on the same machine design through a unicast endpoint with the same
 * container. checkNode reads the mappings from the resource cache and keeps those with instances
 * and an Ethernet connector that has a unicast endpoint. It groups these by machine design and
 * then by service instance. Within each machine it pairs required and provided instances whose
 * instance and interface ids match, and records the required mappings whose endpoints share a
 * container. reportResultError then flags every port-less required mapping that was not recorded.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * CONSTR_3296 针对同层级中多个Network Endpoint，找到相同Endpoint类型（TCP或者UDP），进一步判断是否对端都设置了TcpPort/UdpPort
 */
public class Constr3296AndRtfConstr0096 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * 验证资源文件
     */
    public boolean doValidate(final Collection<Resource> resources) {
        // The shared helper is handed checkNode as the check, a print callback with an empty
        // message, and this class, and its boolean result is returned directly.
        return RtfConstrUtil.getInstance().doValidate(resource -> this.checkNode(resource), resource -> print("", resource), this.getClass());
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final Collection<Resource> resources) {
        // Errors collect here; the list comes back empty when the cache holds no mappings of this
        // kind.
        List<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        // The cache maps each model EClass to the objects of that class found in the given
        // resources, so a single lookup yields every SOME/IP mapping.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> someipToMachineMapping = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if (someipToMachineMapping == null) {
            return errors;
        }
        // This unfiltered set is later the pool from which errors are drawn, so mappings dropped
        // by the next filter can still be reported.
        Set<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings = someipToMachineMapping
            .stream()
            .filter(ele -> (ele instanceof SomeipServiceInstanceToMachineMapping))
            .map(SomeipServiceInstanceToMachineMapping.class::cast)
            .collect(Collectors.toSet());
        // Only mappings with at least one instance and an Ethernet connector that has a unicast
        // network endpoint take part in matching; getResultMapping later reads that endpoint's
        // container, and this filter guarantees the endpoint is present.
        Set<SomeipServiceInstanceToMachineMapping> filterSomeipMappings = someipServiceInstanceToMachineMappings
            .stream()
            .filter(ele -> !ele.getServiceInstances().isEmpty() && (ele.getCommunicationConnector() instanceof EthernetCommunicationConnector) && ((EthernetCommunicationConnector) ele.getCommunicationConnector()).getUnicastNetworkEndpoint() != null)
            .collect(Collectors.toSet());
        // key : machineDesign
        // key 1 : service instance
        // value : list of someipServiceInstanceToMachineMapping
        Map<MachineDesign, Map<AdaptivePlatformServiceInstance, Set<SomeipServiceInstanceToMachineMapping>>> groupSomeipByMachineDes = new HashMap<>();

        // A mapping whose connector does not sit directly inside a MachineDesign gets a null
        // machine design, which HashMap accepts as a key, so all such mappings share one group.
        for (SomeipServiceInstanceToMachineMapping someipServiceMapping : filterSomeipMappings) {
            MachineDesign machineDesign = getMachineDesign(someipServiceMapping.getCommunicationConnector());
            // The first mapping seen for a machine builds that machine's inner map; later mappings
            // add to it.
            if (groupSomeipByMachineDes.get(machineDesign) != null) {
                getGroupNotNull(groupSomeipByMachineDes, someipServiceMapping, machineDesign);
            } else {
                getGroupIsNull(groupSomeipByMachineDes, someipServiceMapping, machineDesign);
            }
        }

        // Both sets are filled across all machine groups: the required instances that found a
        // matching provider, and the required-side mappings that matched one.
        Set<RequiredSomeipServiceInstance> reqInstances = new HashSet<>();
        Set<SomeipServiceInstanceToMachineMapping> someipMappings = new HashSet<>();
        for (Map.Entry<MachineDesign, Map<AdaptivePlatformServiceInstance, Set<SomeipServiceInstanceToMachineMapping>>> groupEntry : groupSomeipByMachineDes.entrySet()) {
            Map<RequiredSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupMappingByReq = new HashMap<>();
            Map<ProvidedSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupMappingByPro = new HashMap<>();
            getReqAndProGroup(groupEntry, groupMappingByReq, groupMappingByPro);
            // Matching needs both sides on the same machine, so a machine with only requirers or
            // only providers records nothing, and its port-less required mappings stay reportable.
            if (groupMappingByReq.isEmpty() || groupMappingByPro.isEmpty()) {
                continue;
            }

            for (Map.Entry<RequiredSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupReqEntry : groupMappingByReq.entrySet()) {
                getResultMapping(reqInstances, someipMappings, groupMappingByPro, groupReqEntry);
            }
        }
        reportResultError(errors, someipServiceInstanceToMachineMappings, reqInstances, someipMappings);
        return errors;
    }

    /**
     * Returns the connector's direct container when it is a MachineDesign, and null otherwise; no
     * higher ancestor is searched.
     */
    private MachineDesign getMachineDesign(CommunicationConnector connector) {
        MachineDesign machineDesign = null;
        if (connector.eContainer() instanceof MachineDesign) {
            machineDesign = (MachineDesign) connector.eContainer();
        }
        return machineDesign;
    }


    /**
     * Starts from every mapping that checkHasReq accepts, removes those recorded as matched, and
     * reports the rest. Example: mapping A holds a required instance and sets no port; it is
     * reported unless A is in someipMappings and one of its instances is in reqInstances.
     */
    private void reportResultError(List<ErrorReporter.ErrorReporterBuilder> errors,
        Set<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings,
        Set<RequiredSomeipServiceInstance> reqInstances, Set<SomeipServiceInstanceToMachineMapping> someipMappings) {
        Set<SomeipServiceInstanceToMachineMapping> collect = someipServiceInstanceToMachineMappings
            .stream()
            .filter(ele -> checkHasReq(ele))
            .collect(Collectors.toSet());
        // getResultMapping adds a mapping and one of its own required instances together, so each
        // recorded mapping meets this test and is removed.
        for (SomeipServiceInstanceToMachineMapping someipServiceMapping : someipMappings) {
            boolean anyMatch = someipServiceMapping.getServiceInstances().stream()
                .anyMatch(ele -> reqInstances.contains(ele));
            if (anyMatch) {
                collect.remove(someipServiceMapping);
            }
        }

        // Each remaining mapping gets one error that points at both the TCP and the UDP port
        // features, because setting either port makes checkHasReq reject the mapping.
        for (SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping : collect) {
            LinkedList<EStructuralFeature> eFeatures = new LinkedList<>();
            eFeatures.add(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__TCP_PORT);
            eFeatures.add(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__UDP_PORT);
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(someipServiceInstanceToMachineMapping)
                .reportFailedEStructuralFeatures(eFeatures);
            errors.add(errorReporterBuilder);
        }
    }

    /**
     * A required instance matches a provided one when its required instance id equals the text
     * form of the provided instance id, and both SOME/IP interface deployments carry the same
     * interface id. For a match, every pair of their mappings whose unicast endpoints share one
     * container records the required mapping and the required instance. Example: a provided id of
     * 5 is compared as the text 5.
     */
    private void getResultMapping(Set<RequiredSomeipServiceInstance> reqInstances,
        Set<SomeipServiceInstanceToMachineMapping> someipMappings,
        Map<ProvidedSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupMappingByPro,
        Map.Entry<RequiredSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupReqEntry) {
        for (Map.Entry<ProvidedSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupProEntry : groupMappingByPro.entrySet()) {

            // These casts cannot fail, because getReqAndProGroup admitted only instances whose
            // deployment is a SOME/IP interface deployment with the interface id set.
            if (groupReqEntry.getKey().getRequiredServiceInstanceId().equals(groupProEntry.getKey().getServiceInstanceId().toString()) &&
                ((SomeipServiceInterfaceDeployment) groupReqEntry.getKey().getServiceInterfaceDeployment()).getServiceInterfaceId() == ((SomeipServiceInterfaceDeployment) groupProEntry.getKey().getServiceInterfaceDeployment()).getServiceInterfaceId()) {
                for (SomeipServiceInstanceToMachineMapping reqMapping : groupReqEntry.getValue()) {
                    for (SomeipServiceInstanceToMachineMapping proMapping : groupProEntry.getValue()) {
                        // The containers of the two unicast endpoints are compared by identity, so
                        // endpoints that are different objects but share one parent still match.
                        if (reqMapping.getCommunicationConnector() instanceof EthernetCommunicationConnector &&
                            proMapping.getCommunicationConnector() instanceof EthernetCommunicationConnector &&
                            ((EthernetCommunicationConnector) reqMapping.getCommunicationConnector()).getUnicastNetworkEndpoint().eContainer() == ((EthernetCommunicationConnector) proMapping.getCommunicationConnector()).getUnicastNetworkEndpoint().eContainer()) {
                            someipMappings.add(reqMapping);
                            reqInstances.add(groupReqEntry.getKey());
                        }
                    }
                }
            }
        }
    }

    /**
     * Splits one machine's instance map into a required map and a provided map, keeping only
     * instances whose ids used by getResultMapping are set. An instance that fails these checks
     * can never be matched.
     */
    private void getReqAndProGroup(Map.Entry<MachineDesign, Map<AdaptivePlatformServiceInstance, Set<SomeipServiceInstanceToMachineMapping>>> groupEntry,
        Map<RequiredSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupMappingByReq,
        Map<ProvidedSomeipServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupMappingByPro) {
        for (Map.Entry<AdaptivePlatformServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> adaptiveInstance : groupEntry.getValue().entrySet()) {
            if (adaptiveInstance.getKey() instanceof RequiredSomeipServiceInstance) {
                RequiredSomeipServiceInstance required = (RequiredSomeipServiceInstance) adaptiveInstance.getKey();
                // The isSet calls tell an explicitly set id apart from a default, so an instance
                // that relies on a default id is left out.
                if (required.isSetRequiredServiceInstanceId() && required.getServiceInterfaceDeployment() != null && required.getServiceInterfaceDeployment() instanceof SomeipServiceInterfaceDeployment &&
                    ((SomeipServiceInterfaceDeployment) required.getServiceInterfaceDeployment()).isSetServiceInterfaceId()
                ) {
                    groupMappingByReq.put((RequiredSomeipServiceInstance) adaptiveInstance.getKey(), adaptiveInstance.getValue());
                }
            }
            if (adaptiveInstance.getKey() instanceof ProvidedSomeipServiceInstance) {
                ProvidedSomeipServiceInstance provided = (ProvidedSomeipServiceInstance) adaptiveInstance.getKey();
                if (provided.isSetServiceInstanceId() && provided.getServiceInterfaceDeployment() != null && provided.getServiceInterfaceDeployment() instanceof SomeipServiceInterfaceDeployment &&
                    ((SomeipServiceInterfaceDeployment) provided.getServiceInterfaceDeployment()).isSetServiceInterfaceId()) {
                    groupMappingByPro.put((ProvidedSomeipServiceInstance) adaptiveInstance.getKey(), adaptiveInstance.getValue());
                }
            }
        }
    }

    /**
     * Creates the inner map for a machine seen for the first time and gives each required or
     * provided SOME/IP instance of the mapping its own set. Other instance kinds are ignored, and
     * the machine is registered even when no instance qualifies.
     */
    private void getGroupIsNull(
        Map<MachineDesign, Map<AdaptivePlatformServiceInstance, Set<SomeipServiceInstanceToMachineMapping>>> groupSomeipByMachineDes,
        SomeipServiceInstanceToMachineMapping someipServiceMapping, MachineDesign machineDesign) {
        Map<AdaptivePlatformServiceInstance, Set<SomeipServiceInstanceToMachineMapping>> groupMappingByInstance = new HashMap<>();
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : someipServiceMapping.getServiceInstances()) {
            if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance || adaptivePlatformServiceInstance instanceof ProvidedSomeipServiceInstance) {
                Set<SomeipServiceInstanceToMachineMapping> mappings = new HashSet<>();
                mappings.add(someipServiceMapping);
                groupMappingByInstance.put(adaptivePlatformServiceInstance, mappings);
            }
        }
        groupSomeipByMachineDes.put(machineDesign, groupMappingByInstance);
    }

    /**
     * On a machine that is already registered, adds the mapping to the set of each qualifying
     * instance and creates the set when the instance is new there. A mapping that lists several
     * instances therefore appears in several sets.
     */
    private void getGroupNotNull(
        Map<MachineDesign, Map<AdaptivePlatformServiceInstance, Set<SomeipServiceInstanceToMachineMapping>>> groupSomeipByMachineDes,
        SomeipServiceInstanceToMachineMapping someipServiceMapping, MachineDesign machineDesign) {
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : someipServiceMapping.getServiceInstances()) {
            if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance || adaptivePlatformServiceInstance instanceof ProvidedSomeipServiceInstance) {
                if (groupSomeipByMachineDes.get(machineDesign).get(adaptivePlatformServiceInstance) != null) {
                    groupSomeipByMachineDes.get(machineDesign).get(adaptivePlatformServiceInstance).add(someipServiceMapping);
                } else {
                    Set<SomeipServiceInstanceToMachineMapping> mappings = new HashSet<>();
                    mappings.add(someipServiceMapping);
                    groupSomeipByMachineDes.get(machineDesign).put(adaptivePlatformServiceInstance, mappings);
                }
            }
        }
    }

    /**
     * Accepts a mapping only when it has instances, sets neither a TCP nor a UDP port, and lists
     * at least one required SOME/IP instance; only such mappings can end up reported.
     */
    private boolean checkHasReq(SomeipServiceInstanceToMachineMapping someMapping) {
        if (someMapping.getServiceInstances().isEmpty() || someMapping.isSetTcpPort() || someMapping.isSetUdpPort()) {
            return false;
        }
        EList<AdaptivePlatformServiceInstance> serviceInstances = someMapping.getServiceInstances();
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : serviceInstances) {
            if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance) {
                return true;
            }
        }
        return false;
    }
}
