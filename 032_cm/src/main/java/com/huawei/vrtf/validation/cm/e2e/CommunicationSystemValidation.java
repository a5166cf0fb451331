/*
 * Finds end-to-end protection settings that reuse the same data ids, or the same method source id,
 * on one Ethernet physical channel. checkNode clears four static maps and walks every DDS and
 * SOME/IP service-instance-to-machine mapping. parseEnd2EndProtectionProps, toParseMaps and
 * parseMaps file each protection props under its channel and id list. reportError then turns every
 * group with more than one entry into builders. Provided and required, DDS and SOME/IP instances
 * fill separate maps. The maps are static, shared between calls, and reset only at the start of
 * checkNode.
 */
package com.huawei.vrtf.validation.cm.e2e;

import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.E2ePackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import org.apache.commons.lang.StringUtils;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

public class CommunicationSystemValidation implements E2ePackage.Literals, ServiceinstancemappingPackage.Literals {
    /**
     * Each map goes from physical channel to id list to the protection props using that id list.
     * The id list is a HashMap key compared by List equality, so [3, 4] and [3, 4] collide while
     * [4, 3] does not.
     */
    private static HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIdsOfProvidedDds = new HashMap<>();
    private static HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIdsOfRequiredDds = new HashMap<>();
    private static HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIdsOfProvidedSomeip = new HashMap<>();
    private static HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIdsOfRequiredSomeip = new HashMap<>();

    /**
     * 检查同一物理通道上E2E的dataId或sourceId是否重复.
     *
     * @param resources   resources.
     * @param isDataId    isDataId.
     * @return ErrorReporterBuilder
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources,
        boolean isDataId) {
        // The cache groups objects by EClass. A kind with no objects gives null, which the checks
        // below allow for.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Set<EObject> ddsServiceInstanceToMachineMappings = resultMap.get(
            ServiceinstancemappingPackage.Literals.DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        Set<EObject> someipServiceInstanceToMachineMappings = resultMap.get(
            ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // Clearing first stops entries from an earlier call, including one made in the other
        // isDataId mode, from showing up as duplicates.
        physicalChannelToIdsOfProvidedDds.clear();
        physicalChannelToIdsOfRequiredDds.clear();
        physicalChannelToIdsOfProvidedSomeip.clear();
        physicalChannelToIdsOfRequiredSomeip.clear();
        if (ddsServiceInstanceToMachineMappings != null) {
            for (EObject eObject : ddsServiceInstanceToMachineMappings) {
                parseEnd2EndProtectionProps(eObject, isDataId);
            }
        }
        if (someipServiceInstanceToMachineMappings != null) {
            for (EObject eObject : someipServiceInstanceToMachineMappings) {
                parseEnd2EndProtectionProps(eObject, isDataId);
            }
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // 检查以下四个maps的合法性
        reportError(errorReporterBuilders, physicalChannelToIdsOfProvidedDds, isDataId);
        reportError(errorReporterBuilders, physicalChannelToIdsOfProvidedSomeip, isDataId);
        reportError(errorReporterBuilders, physicalChannelToIdsOfRequiredDds, isDataId);
        reportError(errorReporterBuilders, physicalChannelToIdsOfRequiredSomeip, isDataId);
        return errorReporterBuilders;
    }

    /**
     * Ignores objects that are not ServiceInstanceToMachineMapping.
     */
    private static void parseEnd2EndProtectionProps(EObject eObject, boolean isDataId) {
        if (!(eObject instanceof ServiceInstanceToMachineMapping)) {
            return;
        }
        ServiceInstanceToMachineMapping serviceInstanceToMachineMapping = (ServiceInstanceToMachineMapping) eObject;
        CommunicationConnector communicationConnector = serviceInstanceToMachineMapping.getCommunicationConnector();
        // Mappings without an Ethernet connector or without a unicast endpoint add nothing, so
        // their ids are never compared.
        if (!(communicationConnector instanceof EthernetCommunicationConnector)) {
            return;
        }

        NetworkEndpoint unicastNetworkEndpoint = ((EthernetCommunicationConnector) communicationConnector).getUnicastNetworkEndpoint();
        if (unicastNetworkEndpoint == null) {
            return;
        }
        // If this channel is null, the HashMap files it under a null key, so all such instances
        // are compared with each other.
        EthernetPhysicalChannel ethernetPhysicalChannel =
            unicastNetworkEndpoint.getEthernetPhysicalChannel();
        EList<AdaptivePlatformServiceInstance> serviceInstances = serviceInstanceToMachineMapping.getServiceInstances();
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : serviceInstances) {
            HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIds;
            // Instances of any other type are skipped. The chosen map depends only on the
            // instance's own type, not on whether the mapping is DDS or SOME/IP.
            if (adaptivePlatformServiceInstance instanceof ProvidedSomeipServiceInstance) {
                physicalChannelToIds = physicalChannelToIdsOfProvidedSomeip;
            } else if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance) {
                physicalChannelToIds = physicalChannelToIdsOfRequiredSomeip;
            } else if (adaptivePlatformServiceInstance instanceof DdsRequiredServiceInstance) {
                physicalChannelToIds = physicalChannelToIdsOfRequiredDds;
            } else if (adaptivePlatformServiceInstance instanceof DdsProvidedServiceInstance) {
                physicalChannelToIds = physicalChannelToIdsOfProvidedDds;
            } else {
                continue;
            }
            toParseMaps(isDataId, ethernetPhysicalChannel, adaptivePlatformServiceInstance, physicalChannelToIds);
        }
    }

    private static void toParseMaps(boolean isDataId, EthernetPhysicalChannel ethernetPhysicalChannel,
        AdaptivePlatformServiceInstance adaptivePlatformServiceInstance,
        HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIds) {
        // In data-id mode both event and method props go into the same channel map, so an event
        // and a method with equal id lists count as a clash.
        if (isDataId) {
            for (End2EndEventProtectionProps end2EndEventProtectionProps : adaptivePlatformServiceInstance.getE2eEventProtectionProps()) {
                EList<Long> dataIds = end2EndEventProtectionProps.getDataIds();
                // 若dataIds为空，则不进行检查
                parseMaps(ethernetPhysicalChannel, physicalChannelToIds, end2EndEventProtectionProps,
                        dataIds);
            }
            for (End2EndMethodProtectionProps end2EndMethodProtectionProps : adaptivePlatformServiceInstance.getE2eMethodProtectionProps()) {
                EList<Long> dataIds =
                    end2EndMethodProtectionProps.getDataIds();
                parseMaps(ethernetPhysicalChannel, physicalChannelToIds, end2EndMethodProtectionProps,
                        dataIds);
            }
        } else {
            // In source-id mode only method props take part, and only when their source id is set.
            for (End2EndMethodProtectionProps end2EndMethodProtectionProps : adaptivePlatformServiceInstance.getE2eMethodProtectionProps()) {
                if (!end2EndMethodProtectionProps.isSetSourceId()) {
                    continue;
                }
                parseMaps(ethernetPhysicalChannel, physicalChannelToIds, end2EndMethodProtectionProps,
                        Arrays.asList(end2EndMethodProtectionProps.getSourceId()));
            }
        }
    }

    private static void parseMaps(EthernetPhysicalChannel ethernetPhysicalChannel,
        HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIds,
        EObject end2EndProtectionProps, List<Long> ids) {
        // An empty id list is never filed, so props without ids never clash.
        if (ids.isEmpty()) {
            return;
        }
        HashMap<List<Long>, ArrayList<EObject>> idToProtectionProps = physicalChannelToIds.get(ethernetPhysicalChannel);
        // Channel and id entries are created on first use and each props is then appended. A
        // group's size is therefore how many props share that channel and id list.
        if (idToProtectionProps == null) {
            idToProtectionProps = new HashMap<>();
            physicalChannelToIds.put(ethernetPhysicalChannel, idToProtectionProps);
        }
        ArrayList<EObject> protectionProps = idToProtectionProps.get(ids);
        if (protectionProps == null) {
            protectionProps = new ArrayList<>();
            idToProtectionProps.put(ids, protectionProps);
        }
        protectionProps.add(end2EndProtectionProps);
    }

    private static void reportError(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
        HashMap<EthernetPhysicalChannel, HashMap<List<Long>, ArrayList<EObject>>> physicalChannelToIds, boolean isDataId) {
        // Only groups with two or more props report. For example, two event props that both have
        // data ids [5] on one channel form a group of two and give two builders.
        physicalChannelToIds.entrySet().forEach(entry -> entry.getValue().entrySet().stream()
                .filter(IdToEnd2EndProtectionPropsEntry -> IdToEnd2EndProtectionPropsEntry.getValue().size() > 1)
                .forEach(IdToEnd2EndProtectionPropsEntry -> {
                    List<EObject> resList = IdToEnd2EndProtectionPropsEntry.getValue();
                    // In data-id mode dataIdReportError may shrink or empty the group before
                    // reporting; in source-id mode the whole group is reported.
                    if (isDataId) {
                        resList = dataIdReportError(IdToEnd2EndProtectionPropsEntry.getValue());
                    }
                    resList
                        .forEach(end2EndProtectionProps -> {
                            // Event props are reported on their data-ids feature. They reach this
                            // point only in data-id mode, since source-id mode files only method
                            // props.
                            if (end2EndProtectionProps instanceof End2EndEventProtectionProps) {
                                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter
                                    .builder()
                                    .reportEObj(end2EndProtectionProps)
                                    .reportFailedEStructuralFeatures(
                                            END2_END_EVENT_PROTECTION_PROPS__DATA_IDS);
                                errorReporterBuilders
                                    .add(errorReporterBuilder);
                            } else {
                                ErrorReporter.ErrorReporterBuilder errorReporterBuilder;
                                // Method props are reported on data ids or on source id, matching
                                // the mode that filed them.
                                if (isDataId) {
                                    errorReporterBuilder = ErrorReporter.builder().reportEObj(end2EndProtectionProps)
                                        .reportFailedEStructuralFeatures(
                                            END2_END_METHOD_PROTECTION_PROPS__DATA_IDS);
                                } else {
                                    errorReporterBuilder = ErrorReporter.builder().reportEObj(end2EndProtectionProps)
                                        .reportFailedEStructuralFeatures(
                                            END2_END_METHOD_PROTECTION_PROPS__SOURCE_ID);
                                }
                                errorReporterBuilders.add(errorReporterBuilder);
                            }
                        });
                }));
    }

    /**
     * Returns the whole group unless two conditions hold. Every props must belong to a
     * RequiredApServiceInstance. Every other distinct instance must share the first one's
     * deployment and have a non-empty required instance id equal to the first one's. When both
     * hold, only props from an instance with two or more entries in the group are returned.
     * Example: required instances A and B, same deployment and id "1", one props each with [7],
     * give an empty list. If A had two such props, both come back.
     */
    private static List<EObject> dataIdReportError(List<EObject> protectionProps) {
        AdaptivePlatformServiceInstance firstInstance = null;
        String instanceId = null;
        Map<AdaptivePlatformServiceInstance, List<EObject>> instances = new HashMap<>();
        boolean flag = false;
        for (EObject end2EndProtectionProps : protectionProps) {
            AdaptivePlatformServiceInstance temPlatformServiceInstance = null;
            if (end2EndProtectionProps instanceof End2EndEventProtectionProps) {
                End2EndEventProtectionProps end2EndEventProtectionProps
                    = (End2EndEventProtectionProps) end2EndProtectionProps;
                temPlatformServiceInstance = end2EndEventProtectionProps.getAdaptivePlatformServiceInstance();
            } else if (end2EndProtectionProps instanceof End2EndMethodProtectionProps) {
                End2EndMethodProtectionProps end2EndMethodProtectionProps
                    = (End2EndMethodProtectionProps) end2EndProtectionProps;
                temPlatformServiceInstance = end2EndMethodProtectionProps.getAdaptivePlatformServiceInstance();
            }
            // A provided instance, or a props with no owning instance, ends the narrowing, and the
            // full group is reported.
            if (!(temPlatformServiceInstance instanceof RequiredApServiceInstance)) {
                return protectionProps;
            }
            List<EObject> list = instances.getOrDefault(temPlatformServiceInstance, new ArrayList<>());
            list.add(end2EndProtectionProps);
            instances.put(temPlatformServiceInstance, list);
            // The first instance's id is kept even when empty. Later instances need a non-empty
            // equal id, so an empty first id makes any second distinct instance return the full
            // group.
            if (firstInstance == null) {
                firstInstance = temPlatformServiceInstance;
                instanceId = getRequiredServieInstanceId(firstInstance);
            } else {
                if (list.size() > 1) {
                    // An instance already seen was checked on its first appearance, so repeat
                    // entries skip the comparison.
                    continue;
                }
                RequiredApServiceInstance requiredInstance = ((RequiredApServiceInstance) temPlatformServiceInstance);

                String requiredServieInstanceId = getRequiredServieInstanceId(requiredInstance);
                // Deployments are compared by reference with ==, so they must be the same object,
                // not merely equal.
                flag = requiredInstance.getServiceInterfaceDeployment() == firstInstance.getServiceInterfaceDeployment()
                        && !StringUtils.isEmpty(requiredServieInstanceId)
                        && requiredServieInstanceId.equals(instanceId);
                if (!flag) {
                    return protectionProps;
                }
            }
        }
        List<EObject> resultEObjects = new ArrayList<>();
        // Only instances that hold more than one props in the group are kept in the result.
        instances.entrySet().stream()
                .filter(entry -> entry.getValue().size() > 1)
                .forEach(entry -> resultEObjects.addAll(entry.getValue()));
        return resultEObjects;
    }

    /**
     * Returns the required instance id when one is set on a SOME/IP or DDS required instance. It
     * returns an empty string for any other type or an unset id.
     */
    private static <T> String getRequiredServieInstanceId(T serviceInstance) {
        if (serviceInstance instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance someipServiceInstance = (RequiredSomeipServiceInstance) serviceInstance;
            return someipServiceInstance.isSetRequiredServiceInstanceId() ? someipServiceInstance
                    .getRequiredServiceInstanceId()
                    : "";
        }
        if (serviceInstance instanceof DdsRequiredServiceInstance) {
            DdsRequiredServiceInstance dServiceInstance = (DdsRequiredServiceInstance) serviceInstance;
            return dServiceInstance
                    .isSetRequiredServiceInstanceId() ? dServiceInstance
                    .getRequiredServiceInstanceId()
                    : "";
        }
        return "";
    }
}
