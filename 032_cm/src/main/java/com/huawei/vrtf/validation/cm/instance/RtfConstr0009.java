/*
 * Finds DDS provided service instances on the same Ethernet physical channel that share both a
 * service instance id and the service interface id of their DDS interface deployment, and builds
 * one error report for each instance in such a clash. checkNode first groups instances by channel,
 * following each DDS instance-to-machine mapping's Ethernet connector to its unicast network
 * endpoint (parseVlanInstanceMap). It then handles one channel at a time: it passes each instance
 * to calculationResult, which fills three static maps, and reportResult turns those maps into
 * reports. All of this state lives in static maps that every call shares, so checkNode clears them
 * on entry and again after each channel.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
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
 * constr0009.
 */
@Validate
public class RtfConstr0009 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * Instances grouped by service instance id, for each instance that passes the checks in isDds;
     * reportResult reads it to find every instance behind a clashing id.
     */
    private static Map<Long, Set<DdsProvidedServiceInstance>> ddsInstancesMap = new HashMap<>();
    /**
     * For each service instance id, the interface ids already seen on the current channel; a
     * failed add to one of these sets marks a duplicate.
     */
    private static Map<Long, Set<Long>> allInstanceIdMap = new HashMap<>();
    /**
     * For each service instance id, the interface ids that appeared more than once; only these
     * keys produce reports.
     */
    private static Map<Long, Set<Long>> errInstanceIdMap = new HashMap<>();
    /**
     * Instances per Ethernet physical channel; a channel is the scope in which id pairs must
     * differ, so the same pair on two channels is not reported.
     */
    private static Map<EthernetPhysicalChannel, Set<DdsProvidedServiceInstance>> vlanInstanceMap = new HashMap<>();
    /**
     * Scratch set for parseVlanInstanceMap: either a new set or the set already stored for the
     * channel, so that instances from several mappings on one channel are merged.
     */
    static Set<DdsProvidedServiceInstance> instanceSet;

    /**
     * Prints the same duplicate message once per report and passes only when checkNode finds
     * nothing.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print(
                "The Service Instance Id attribute of the Dds Provided Service Instance is duplicate "
                + "under the same instantiated Service Interface Id."));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The maps are static and still hold the previous call's content, so they are emptied
        // before any grouping.
        ddsInstancesMap.clear();
        errInstanceIdMap.clear();
        allInstanceIdMap.clear();
        vlanInstanceMap.clear();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // With no DDS instance-to-machine mappings there is nothing to compare, so an empty list
        // is returned.
        Set<EObject> mapping = resultMap.get(DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if (mapping == null) {
            return errorReporterBuilders;
        }
        List<DdsServiceInstanceToMachineMapping> allSomeipMapping = mapping.stream()
            .filter(ele -> ele instanceof DdsServiceInstanceToMachineMapping)
            .map(DdsServiceInstanceToMachineMapping.class::cast)
            .collect(Collectors.toList());
        // Grouping must finish before any comparison, since one channel's instances can come from
        // several mappings.
        allSomeipMapping.forEach(RtfConstr0009::parseVlanInstanceMap);
        vlanInstanceMap.entrySet().forEach(vlanInstance -> {
            // Example on one channel: A (instance id 5, interface 7), B (5, 7) and C (5, 8) give
            // allInstanceIdMap {5:{7,8}}, and give errInstanceIdMap {5:{7}} once B's add of 7
            // fails.
            vlanInstance.getValue().forEach(RtfConstr0009::calculationResult);
            errorReporterBuilders.addAll(reportResult());
            // Clearing after each channel keeps ids seen on one channel from counting as
            // duplicates on the next; vlanInstanceMap stays filled until the next call.
            ddsInstancesMap.clear();
            errInstanceIdMap.clear();
            allInstanceIdMap.clear();
        });
        return errorReporterBuilders;
    }

    /**
     * For each clashing instance id and each clashing interface id under it, passes all instances
     * with that instance id to reportNodeResult, which keeps only those whose deployment carries
     * that interface id. In the example, key 5 with {7} reports A and B but not C.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> reportResult() {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (Map.Entry<Long, Set<Long>> entry : errInstanceIdMap.entrySet()) {
            Long ddsInstanceId = entry.getKey();
            Set<DdsProvidedServiceInstance> ddsInstances = ddsInstancesMap.get(ddsInstanceId);
            Set<Long> deploymentInstanceIds = entry.getValue();
            deploymentInstanceIds.forEach(
                deploymentId -> errorReporterBuilders.addAll(reportNodeResult(deploymentId, ddsInstances)));
        }
        return errorReporterBuilders;
    }

    /**
     * ddsInstances is never null here, because isDds adds an instance id to ddsInstancesMap before
     * it can enter errInstanceIdMap.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> reportNodeResult(Long deploymentId,
        Set<DdsProvidedServiceInstance> ddsInstances) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ddsInstances.forEach(dds -> {
            ServiceInterfaceDeployment deployment = dds.getServiceInterfaceDeployment();
            isDdsDeploy(deploymentId, errorReporterBuilders, dds, deployment);
        });
        return errorReporterBuilders;
    }

    /**
     * Deployments that are not DDS interface deployments, null included since instanceof is false
     * for null, produce no report.
     */
    private static void isDdsDeploy(Long deploymentId, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        DdsProvidedServiceInstance dds, ServiceInterfaceDeployment deployment) {
        if (deployment instanceof DdsServiceInterfaceDeployment) {
            errorReporterBuilders.addAll(
                reportSingleSomeipInstanceResult(dds, deploymentId, (DdsServiceInterfaceDeployment)deployment));
        }
    }

    /**
     * Returns at most one report: the instance is reported only when its deployment's interface id
     * is set and equals deploymentId.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> reportSingleSomeipInstanceResult(
        DdsProvidedServiceInstance dds, Long deploymentId, DdsServiceInterfaceDeployment deployment) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (deployment.isSetServiceInterfaceId()) {
            Long ddsDeploymentId = Long.valueOf(deployment.getServiceInterfaceId());
            // The primitive values are compared because == on two Long objects compares references
            // and would miss equal ids outside the small cached range.
            if (deploymentId.longValue() == ddsDeploymentId.longValue()) {
                String someipName = ValidationUtil.getReferrableShortName(dds);
                String deploymentName = ValidationUtil.getReferrableShortName(deployment);

                ArrayList<String> fields = new ArrayList<>();
                fields.add("Service Instance Id");
                fields.add("Service Interface Deployment");
                // The report points at the instance itself, names the two fields that form the
                // clashing pair, and uses the deployment's short name as its message.
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(dds)
                    .reportFields(fields)
                    .reportSuggestion(String.format(Locale.ROOT,
                        "Set the Service Instance Id of the %s to ensure that it is globally unique "
                            + "under the same instantiated Service Interface Id.", someipName, deploymentName))
                    .reportMessages(deploymentName);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Adds a mapping's DDS provided instances to its channel's set; a mapping is skipped when it
     * has no instances, no connector, a connector that is not Ethernet, or no unicast network
     * endpoint.
     */
    private static void parseVlanInstanceMap(DdsServiceInstanceToMachineMapping mapping) {
        if (mapping.getServiceInstances().isEmpty() || mapping.getCommunicationConnector() == null) {
            return;
        }
        CommunicationConnector connector = mapping.getCommunicationConnector();
        if (!(connector instanceof EthernetCommunicationConnector)) {
            return;
        }
        EthernetCommunicationConnector ethernetCommunicationConnector = (EthernetCommunicationConnector)connector;
        if (ethernetCommunicationConnector.getUnicastNetworkEndpoint() == null) {
            return;
        }
        EthernetPhysicalChannel ethernetPhysicalChannel = ethernetCommunicationConnector.getUnicastNetworkEndpoint()
            .getEthernetPhysicalChannel();
        instanceSet = new HashSet<>();
        // Reusing the stored set merges the instances of every mapping that points at the same
        // channel, and the same instance object listed twice counts once.
        if (vlanInstanceMap.containsKey(ethernetPhysicalChannel)) {
            instanceSet = vlanInstanceMap.get(ethernetPhysicalChannel);
        }
        // Service instances in the mapping that are not DDS provided ones are dropped.
        mapping.getServiceInstances().stream().filter(ele -> ele instanceof DdsProvidedServiceInstance)
            .map(DdsProvidedServiceInstance.class::cast).forEach(instace -> instanceSet.add(instace));

        vlanInstanceMap.put(ethernetPhysicalChannel, instanceSet);
    }

    /**
     * Instances without a service instance id take no part in the comparison.
     */
    private static void calculationResult(DdsProvidedServiceInstance ddsServiceInstance) {
        if (!ddsServiceInstance.isSetServiceInstanceId()) {
            return;
        }
        ServiceInterfaceDeployment serviceInterfaceDeployment = ddsServiceInstance.getServiceInterfaceDeployment();
        isDds(ddsServiceInstance, serviceInterfaceDeployment);
    }

    /**
     * Only DDS interface deployments with an interface id set count. The instance is recorded
     * under its instance id; if its (instance id, interface id) pair was already seen on this
     * channel, the pair is marked as clashing.
     */
    private static void isDds(DdsProvidedServiceInstance ddsServiceInstance,
        ServiceInterfaceDeployment serviceInterfaceDeployment) {
        if (serviceInterfaceDeployment instanceof DdsServiceInterfaceDeployment) {
            DdsServiceInterfaceDeployment ddsDeployment = (DdsServiceInterfaceDeployment)serviceInterfaceDeployment;
            if (!ddsDeployment.isSetServiceInterfaceId()) {
                return;
            }
            Long ddsServiceInstanceId = ddsServiceInstance.getServiceInstanceId();
            // Recorded before the duplicate check so that the first instance of a clashing pair
            // can also be reported later.
            updateProvidedDdsMap(ddsServiceInstanceId, ddsServiceInstance);

            Long deploymentServiceInterfaceId = Long.valueOf(ddsDeployment.getServiceInterfaceId());
            boolean isFind = findDdsMapInInstanceIdMap(ddsServiceInstanceId, deploymentServiceInterfaceId);
            if (!isFind) {
                return;
            }

            insertErrorServiceInstanceIdIntoMap(ddsServiceInstanceId, deploymentServiceInterfaceId);
        }
    }

    /**
     * Adds the interface id to the instance id's clash set and creates that set when it is absent;
     * repeated clashes of one pair collapse into one entry.
     */
    private static void insertErrorServiceInstanceIdIntoMap(Long ddsServiceInstanceId,
        Long deploymentServiceInterfaceId) {
        Set<Long> errDeploymentIdSet = errInstanceIdMap.get(ddsServiceInstanceId);
        isNullSet(ddsServiceInstanceId, deploymentServiceInterfaceId, errDeploymentIdSet);
    }

    private static void isNullSet(Long ddsServiceInstanceId, Long deploymentServiceInterfaceId,
        Set<Long> errDeploymentIdSet) {
        // The new set has to be put into the map, since assigning the parameter alone would leave
        // errInstanceIdMap unchanged.
        if (errDeploymentIdSet == null) {
            errDeploymentIdSet = new HashSet<>();
            errInstanceIdMap.put(ddsServiceInstanceId, errDeploymentIdSet);
        }
        errDeploymentIdSet.add(deploymentServiceInterfaceId);
    }

    /**
     * Returns true only when the pair was already recorded. The first interface id for an instance
     * id creates its set and returns false, a new interface id returns false, and a repeated one
     * fails Set.add and returns true. Both false cases record the pair for later calls.
     */
    private static boolean findDdsMapInInstanceIdMap(Long ddsServiceInstanceId, Long deploymentServiceInterfaceId) {
        Set<Long> deploymentIdSet = allInstanceIdMap.get(ddsServiceInstanceId);
        if (deploymentIdSet == null) {
            deploymentIdSet = new HashSet<>();
            deploymentIdSet.add(deploymentServiceInterfaceId);
            allInstanceIdMap.put(ddsServiceInstanceId, deploymentIdSet);
            return false;
        } else if (!deploymentIdSet.add(deploymentServiceInterfaceId)) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Creates the set for an instance id on first use, so each id maps to every instance that
     * carries it.
     */
    private static void updateProvidedDdsMap(Long ddsServiceInstanceId, DdsProvidedServiceInstance ddsServiceInstance) {
        Set<DdsProvidedServiceInstance> ddsSet = ddsInstancesMap.get(ddsServiceInstanceId);
        if (ddsSet == null) {
            ddsSet = new HashSet<>();
            ddsInstancesMap.put(ddsServiceInstanceId, ddsSet);
        }
        ddsSet.add(ddsServiceInstance);
    }
}
