/*
 * Checks that, among provided SOME/IP service instances mapped to machines through Ethernet
 * connectors, no two on the same physical channel share both a service instance id and a SOME/IP
 * service interface id. checkNode first groups the instances by the channel of each mapping's
 * unicast network endpoint. For each channel it then runs calculationResult over that channel's
 * instances to fill three static maps, turns the duplicates into reports with reportResult, and
 * clears those maps before the next channel. doValidate prints one fixed message per report and
 * returns true only when there are none.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * No Unique Service Instance ID for deploymentServiceInterfaceId among the provided SOME/IP service instances
 * mapped to machines on the same ethernet physical channel
 *
 */
public class Constr1723 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * Instances whose deployment has a set interface id, keyed by service instance id;
     * reportResult looks up every candidate for a duplicated id here.
     */
    private static Map<Long, Set<ProvidedSomeipServiceInstance>> someipInstancesMap = new HashMap<>();

    // Service interface ids seen so far for each service instance id
    private static Map<Long, Set<Long>> allInstanceIdMap = new HashMap<>();

    // Duplicated service interface ids for each service instance id
    private static Map<Long, Set<Long>> errInstanceIdMap = new HashMap<>();

    /**
     * Provided SOME/IP instances grouped by physical channel, filled from all mappings before any
     * ids are compared. HashMap accepts a null key, so instances whose endpoint has no channel
     * form one group of their own.
     */
    private static Map<EthernetPhysicalChannel, Set<ProvidedSomeipServiceInstance>> vlanInstanceMap = new HashMap<>();
    /**
     * Points at the set parseVlanInstanceMap is currently filling; it is replaced on every call.
     */
    static Set<ProvidedSomeipServiceInstance> instanceSet;

    /**
     * do validate method
     *
     * @param resources resource collection
     * @return boolean true: valid, false: invalid
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        // The message is the same for every report and names no element; the details travel only
        // in the builders.
        errorReporterBuilders.forEach(error -> print("The Service Instance Id attribute of the "
                + "Provided Someip Service Instance is duplicate under the same instantiated Service Interface Id."));
        return errorReporterBuilders.isEmpty();
    }

    /**
     * checkNode
     *
     * @param resources resource collection
     * @return List of ErrorReporterBuilder
     */
    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The maps are static and keep their contents between calls, so without this ids from an
        // earlier resource collection would count as duplicates.
        someipInstancesMap.clear();
        errInstanceIdMap.clear();
        allInstanceIdMap.clear();
        vlanInstanceMap.clear();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // Null means the cache holds no objects of this class, and then nothing is checked.
        Set<EObject> mapping = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if (mapping == null) {
            return errorReporterBuilders;
        }
        List<SomeipServiceInstanceToMachineMapping> allSomeipMapping = mapping.stream()
                .filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
                .map(SomeipServiceInstanceToMachineMapping.class::cast)
                .collect(Collectors.toList());
        // Grouping must finish before any comparison, because several mappings can point at the
        // same channel and all their instances have to be compared together.
        allSomeipMapping.forEach(serviceMapping -> parseVlanInstanceMap(serviceMapping));
        vlanInstanceMap.entrySet().forEach(vlanInstance -> {
            vlanInstance.getValue().forEach(instance -> calculationResult(instance));
            // Reports are taken per channel and the id maps are cleared afterwards, so equal id
            // pairs on different channels are never flagged.
            errorReporterBuilders.addAll(reportResult());
            someipInstancesMap.clear();
            errInstanceIdMap.clear();
            allInstanceIdMap.clear();
        });
        return errorReporterBuilders;
    }

    /**
     * For each duplicated pair it reports every instance with that service instance id whose
     * deployment has that interface id, so the first holder is reported too. Example on one
     * channel: A(5,10), B(5,10), C(5,11) give errInstanceIdMap {5:{10}} and someipInstancesMap[5]
     * = {A,B,C}. A and B are reported; C is not.
     */
    private static List<ErrorReporterBuilder> reportResult() {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : errInstanceIdMap.entrySet()) {
            Long someipInstanceId = entry.getKey();
            // Not null here, because isSomeip stores the instance before its id can enter
            // errInstanceIdMap.
            Set<ProvidedSomeipServiceInstance> someipInstances = someipInstancesMap.get(someipInstanceId);
            Set<Long> deploymentInstanceIds = entry.getValue();
            deploymentInstanceIds.forEach(
                    deploymentId -> errorReporterBuilders.addAll(reportNodeResult(deploymentId, someipInstances)));
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporterBuilder> reportNodeResult(Long deploymentId,
            Set<ProvidedSomeipServiceInstance> someipInstances) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        someipInstances.forEach(someip -> {
            ServiceInterfaceDeployment deployment = someip.getServiceInterfaceDeployment();
            isSomeipDeploy(deploymentId, errorReporterBuilders, someip, deployment);
        });
        return errorReporterBuilders;
    }

    private static void isSomeipDeploy(Long deploymentId, List<ErrorReporterBuilder> errorReporterBuilders,
            ProvidedSomeipServiceInstance someip, ServiceInterfaceDeployment deployment) {
        if (deployment instanceof SomeipServiceInterfaceDeployment) {
            errorReporterBuilders
                    .addAll(reportSingleSomeipInstanceResult(someip, deploymentId,
                            (SomeipServiceInterfaceDeployment) deployment));
        }
    }

    private static List<ErrorReporterBuilder> reportSingleSomeipInstanceResult(ProvidedSomeipServiceInstance someip,
            Long deploymentId, SomeipServiceInterfaceDeployment deployment) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (deployment.isSetServiceInterfaceId()) {
            Long someipDeploymentId = deployment.getServiceInterfaceId();
            // longValue is compared because == on two Long objects compares references, and equal
            // values outside the small cached range would then look different.
            if (deploymentId.longValue() == someipDeploymentId.longValue()) {
                String someipName = ValidationUtil.getReferrableShortName(someip);
                String deploymentName = ValidationUtil.getReferrableShortName(deployment);
                ArrayList<String> fields = new ArrayList<>();
                fields.add("Service Instance Id");
                fields.add("Service Interface Deployment");
                // The report is attached to the instance and names both attributes; the message
                // argument is the deployment's short name.
                ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(someip)
                        .reportFields(fields)
                        .reportSuggestion(String.format(Locale.ROOT, "Set the Service Instance Id of the %s "
                                        + "to ensure that it is globally unique under the same instantiated "
                                        + "Service Interface Id.", someipName, deploymentName))
                        .reportMessages(deploymentName);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * A mapping with no instances, no connector, a non-Ethernet connector or no unicast endpoint
     * adds nothing, so its instances are never checked.
     */
    private static void parseVlanInstanceMap(SomeipServiceInstanceToMachineMapping serviceMapping) {
        if (serviceMapping.getServiceInstances().isEmpty() || serviceMapping.getCommunicationConnector() == null) {
            return;
        }
        CommunicationConnector communicationConnector = serviceMapping.getCommunicationConnector();
        if (!(communicationConnector instanceof EthernetCommunicationConnector)) {
            return;
        }
        EthernetCommunicationConnector ethernetCommunicationConnector
                = (EthernetCommunicationConnector) communicationConnector;
        if (ethernetCommunicationConnector.getUnicastNetworkEndpoint() == null) {
            return;
        }
        EthernetPhysicalChannel physicalChannel
                = ethernetCommunicationConnector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel();
        // The channel's existing set is reused, so instances from several mappings on one channel
        // accumulate; the put below matters only for a new set.
        instanceSet = new HashSet<>();
        if (vlanInstanceMap.containsKey(physicalChannel)) {
            instanceSet = vlanInstanceMap.get(physicalChannel);
        }
        // Only provided SOME/IP instances are kept. The HashSet holds one entry per instance, so
        // an instance listed in two mappings on the same channel is not compared with itself.
        serviceMapping.getServiceInstances().stream()
                .filter(ele -> ele instanceof ProvidedSomeipServiceInstance)
                .map(ProvidedSomeipServiceInstance.class::cast)
                .forEach(instace -> instanceSet.add(instace));
        vlanInstanceMap.put(physicalChannel, instanceSet);

    }

    /**
     * Instances without a service instance id take no part in the check.
     */
    private static void calculationResult(ProvidedSomeipServiceInstance someipServiceInstance) {
        if (!someipServiceInstance.isSetServiceInstanceId()) {
            return;
        }
        ServiceInterfaceDeployment serviceInterfaceDeployment = someipServiceInstance.getServiceInterfaceDeployment();
        isSomeip(someipServiceInstance, serviceInterfaceDeployment);
    }

    /**
     * Only SOME/IP deployments with a set interface id count. The instance is stored in
     * someipInstancesMap before the duplicate test, so reportResult can also find the first
     * instance that used the pair.
     */
    private static void isSomeip(ProvidedSomeipServiceInstance someipServiceInstance,
            ServiceInterfaceDeployment serviceInterfaceDeployment) {
        if (serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
            SomeipServiceInterfaceDeployment someipDeployment
                    = (SomeipServiceInterfaceDeployment) serviceInterfaceDeployment;
            if (!someipDeployment.isSetServiceInterfaceId()) {
                return;
            }
            Long someipServiceInstanceId = someipServiceInstance.getServiceInstanceId();
            updateProvidedSomeIpMap(someipServiceInstanceId, someipServiceInstance);

            Long deploymentServiceInterfaceId = someipDeployment.getServiceInterfaceId();
            boolean isFind = findSomeIpMapInInstanceIdMap(someipServiceInstanceId, deploymentServiceInterfaceId);
            if (!isFind) {
                return;
            }
            insertErrorServiceInstanceIdIntoMap(someipServiceInstanceId, deploymentServiceInterfaceId);
        }
    }

    /**
     * The set for each instance id is created lazily. It also dedups, so three instances sharing
     * one pair still give a single entry.
     */
    private static void insertErrorServiceInstanceIdIntoMap(Long someipServiceInstanceId,
            Long deploymentServiceInterfaceId) {
        Set<Long> errDeploymentIdSet = errInstanceIdMap.get(someipServiceInstanceId);
        isNullSet(someipServiceInstanceId, deploymentServiceInterfaceId, errDeploymentIdSet);
    }

    private static void isNullSet(Long someipServiceInstanceId, Long deploymentServiceInterfaceId,
            Set<Long> errDeploymentIdSet) {
        if (errDeploymentIdSet == null) {
            errDeploymentIdSet = new HashSet<>();
            errInstanceIdMap.put(someipServiceInstanceId, errDeploymentIdSet);
        }
        errDeploymentIdSet.add(deploymentServiceInterfaceId);
    }

    /**
     * Returns true only when this channel has already seen the same pair; the first occurrence
     * just records it. Example: the calls (5,10), (5,10), (5,11) return false, true, false.
     */
    private static boolean findSomeIpMapInInstanceIdMap(Long someipServiceInstanceId,
            Long deploymentServiceInterfaceId) {
        Set<Long> deploymentIdSet = allInstanceIdMap.get(someipServiceInstanceId);
        if (deploymentIdSet == null) {
            deploymentIdSet = new HashSet<>();
            deploymentIdSet.add(deploymentServiceInterfaceId);
            allInstanceIdMap.put(someipServiceInstanceId, deploymentIdSet);
            return false;
        }
        // Set.add returns false when the interface id is already present for this instance id.
        if (!deploymentIdSet.add(deploymentServiceInterfaceId)) {
            return true;
        }
        return false;
    }

    /**
     * Collects the instances per service instance id, creating the set on first use.
     */
    private static void updateProvidedSomeIpMap(Long someipServiceInstanceId,
            ProvidedSomeipServiceInstance someipServiceInstance) {
        Set<ProvidedSomeipServiceInstance> someIpSet = someipInstancesMap.get(someipServiceInstanceId);
        if (someIpSet == null) {
            someIpSet = new HashSet<>();
            someipInstancesMap.put(someipServiceInstanceId, someIpSet);
        }
        someIpSet.add(someipServiceInstance);
    }


}
