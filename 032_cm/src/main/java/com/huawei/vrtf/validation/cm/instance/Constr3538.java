/*
 * Finds service instances mapped through the same communication connector by more than one machine
 * mapping, checking DDS and SOME/IP mappings as separate groups. checkNode reads both kinds of
 * mapping from the resource cache, buildErrorList filters each set to its type, and
 * checkServiceInstanceToMachineMappings groups that kind by connector. Within a group,
 * dealWithServiceInstanceToMachineMappingList lists, for each instance, the mappings that
 * reference it, and reportError makes one builder for each mapping when the list has two or more.
 * doValidate hands checkNode and the message to RtfConstrUtil, which drives the run.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * ModelChecker Constr_3538:
 *
 */
@Validate
public class Constr3538 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * doValidate
     *
     * @param eObj eObj
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // Delegates to RtfConstrUtil with two callbacks: checkNode to find problems and print to
        // emit the message for each reported item.
        return RtfConstrUtil.getInstance()
                .doValidate(input -> checkNode(input), input -> print(
                            "When the \"%s\" is referenced by the Communication Connector attribute of "
                                    + "multiple %s elements, the \"%s\" is referenced by the Service Instance "
                                    + "attribute of these %s elements.", input), getClass());
    }

    /**
     * checkNode
     *
     * @param resources resources
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache maps each EClass to the model objects of that class found in the resources; an
        // EClass with no instances gives null, which buildErrorList handles.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Set<EObject> ddsServiceInstanceToMachineMapping = resultMap.get(DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        Set<EObject> someIpServiceInstanceToMachineMapping = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        return buildErrorList(ddsServiceInstanceToMachineMapping, someIpServiceInstanceToMachineMapping,
                errorReporterBuilders);
    }

    /**
     * A null set skips that kind, and both null returns the empty list unchanged. DDS and SOME/IP
     * mappings are never compared with each other, so a DDS and a SOME/IP mapping sharing a
     * connector and an instance are not reported.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> buildErrorList(Set<EObject> ddsServiceInstanceToMachineMapping,
            Set<EObject> someIpServiceInstanceToMachineMapping,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        if (ddsServiceInstanceToMachineMapping == null && someIpServiceInstanceToMachineMapping == null) {
            return errorReporterBuilders;
        }

        if (ddsServiceInstanceToMachineMapping != null) {
            List<DdsServiceInstanceToMachineMapping> ddsMapping = ddsServiceInstanceToMachineMapping.stream()
                    .filter(ele -> ele instanceof DdsServiceInstanceToMachineMapping)
                    .map(DdsServiceInstanceToMachineMapping.class::cast).collect(Collectors.toList());
            checkServiceInstanceToMachineMappings(ddsMapping, errorReporterBuilders);
        }

        if (someIpServiceInstanceToMachineMapping != null) {
            List<SomeipServiceInstanceToMachineMapping> someipMapping = someIpServiceInstanceToMachineMapping.stream()
                    .filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
                    .map(SomeipServiceInstanceToMachineMapping.class::cast).collect(Collectors.toList());
            checkServiceInstanceToMachineMappings(someipMapping, errorReporterBuilders);
        }

        return errorReporterBuilders;
    }

    private static void checkServiceInstanceToMachineMappings(List<? extends ServiceInstanceToMachineMapping> nodes,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // Mappings with no connector are dropped first because groupingBy fails on a null key;
        // mappings with no service instances are dropped because they cannot share one.
        Map<CommunicationConnector, List<ServiceInstanceToMachineMapping>> aggregateMap = nodes
                .stream().filter(ele -> ele.getCommunicationConnector() != null && !ele.getServiceInstances().isEmpty())
                .collect(Collectors.groupingBy(ServiceInstanceToMachineMapping::getCommunicationConnector));

        // Each connector group is evaluated on its own, so sharing is only detected among mappings
        // that use the same connector.
        aggregateMap.entrySet().forEach(ele -> {
            List<ServiceInstanceToMachineMapping> aggregateByCommunicationConnector = ele.getValue();
            dealWithServiceInstanceToMachineMappingList(aggregateByCommunicationConnector, errorReporterBuilders);
        });
    }

    /**
     * Example: in one connector group, A lists [I1, I2] and B lists [I2]. The set holds I1 and I2;
     * I1 maps to [A] and I2 to [A, B], so only I2 leads to reports, one for A and one for B.
     */
    private static void dealWithServiceInstanceToMachineMappingList(List<? extends ServiceInstanceToMachineMapping> serviceInstanceToMachineMappings,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<AdaptivePlatformServiceInstance> allInstanceSet = new HashSet<>();
        // The set removes duplicates, so an instance listed by several mappings is scanned only
        // once below.
        for (int i = 0; i < serviceInstanceToMachineMappings.size(); i++) {
            EList<AdaptivePlatformServiceInstance> serviceInstances = serviceInstanceToMachineMappings.get(i)
                    .getServiceInstances();
            for (AdaptivePlatformServiceInstance serviceInstance : serviceInstances) {
                allInstanceSet.add(serviceInstance);
            }
        }

        Map<AdaptivePlatformServiceInstance, List<? extends ServiceInstanceToMachineMapping>> resultMap = new HashMap<>();
        // For each distinct instance, every mapping in the group is rescanned in list order, so
        // the stored lists keep the group's order.
        for (AdaptivePlatformServiceInstance instance : allInstanceSet) {
            List<ServiceInstanceToMachineMapping> instanceMappings = new ArrayList<>();
            for (int i = 0; i < serviceInstanceToMachineMappings.size(); i++) {
                EList<AdaptivePlatformServiceInstance> serviceInstances = serviceInstanceToMachineMappings.get(i)
                        .getServiceInstances();
                // The same instanceMappings list is put again on every match. The stored value is
                // the final list in mapping order, and it only exists if at least one mapping
                // matched.
                if (serviceInstances.contains(instance)) {
                    instanceMappings.add(serviceInstanceToMachineMappings.get(i));
                    resultMap.put(instance, instanceMappings);
                }
            }
        }

        reportError(resultMap, errorReporterBuilders);
    }

    private static void reportError(Map<AdaptivePlatformServiceInstance, List<? extends ServiceInstanceToMachineMapping>> map,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        map.entrySet().forEach(ele -> {
            // Two or more mappings in the list means the instance is shared on this connector.
            // Every such mapping is reported, once for each shared instance, so A and B sharing
            // both I1 and I2 produce four builders.
            if (ele.getValue().size() >= 2) {
                for (int i = 0; i < ele.getValue().size(); i++) {
                    // A new feature list is built on each pass so no builder shares its list with
                    // another.
                    LinkedList<EStructuralFeature> fields = new LinkedList<>();
                    fields.add(SERVICE_INSTANCE_TO_MACHINE_MAPPING__COMMUNICATION_CONNECTOR);
                    fields.add(SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES);
                    reportServiceInstanceToMachineMapping(ele, i, errorReporterBuilders, fields);
                }
            } else {
                // Leaving the lambda only skips this entry; the remaining entries are still
                // processed.
                return;
            }
        });
    }

    /**
     * Builds the error for the mapping at the given index. The message and suggestion name the
     * connector and the shared instance, and shortNamesMap ties the "#connector#" and
     * "#serviceInstance#" keys to those objects.
     */
    private static void reportServiceInstanceToMachineMapping(Map.Entry<AdaptivePlatformServiceInstance,
            List<? extends ServiceInstanceToMachineMapping>> ele, Integer index,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, LinkedList<EStructuralFeature> fields) {
        Map<String, EObject> shortNamesMap = new HashMap<>();
        shortNamesMap.put("#connector#", ele.getValue().get(index).getCommunicationConnector());
        shortNamesMap.put("#serviceInstance#", ele.getKey());
        // The mapping's class picks the label used in the message and suggestion: DDS here,
        // SOME/IP in the branch below; otherwise the two texts are the same.
        if (ele.getValue().get(index) instanceof DdsServiceInstanceToMachineMapping) {
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele.getValue().get(index.intValue()))
                    .reportFailedEStructuralFeatures(fields)
                    .reportMessages(String.format(Locale.ROOT,
                            "When the \"%s\" is referenced by the Communication Connector attribute of multiple "
                                    + "%s elements, the \"%s\" is referenced by the Service Instance attribute of these %s elements.",
                            ele.getValue().get(index.intValue()).getCommunicationConnector().getShortName(),
                            "DDS Instance to Machine Mapping", ele.getKey().getShortName(),
                            "DDS Instance to Machine Mapping"))
                    .reportShortNameEObjMap(shortNamesMap)
                    .reportSuggestion(String.format(Locale.ROOT,
                            "Modify the \"%s\" referenced by the Service Instance attribute or the \"%s\" "
                                    + "referenced by the Communication Connector attribute to ensure that it is different among the %s elements.",
                            ele.getKey().getShortName(),
                            ele.getValue().get(index.intValue()).getCommunicationConnector().getShortName(),
                            "DDS Instance to Machine Mapping")));
        }

        // Same builder as the DDS branch, labelled for SOME/IP mappings.
        if (ele.getValue().get(index) instanceof SomeipServiceInstanceToMachineMapping) {
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele.getValue().get(index.intValue()))
                    .reportFailedEStructuralFeatures(fields).reportMessages(String.format(Locale.ROOT,
                            "When the \"%s\" is referenced by the Communication Connector attribute of multiple "
                                    + "%s elements, the \"%s\" is referenced by the Service Instance attribute of these %s elements.",
                            ele.getValue().get(index.intValue()).getCommunicationConnector().getShortName(),
                            "SOME/IP Instance to Machine Mapping", ele.getKey().getShortName(),
                            "SOME/IP Instance to Machine Mapping"))
                    .reportShortNameEObjMap(shortNamesMap)
                    .reportSuggestion(String.format(Locale.ROOT,
                            "Modify the \"%s\" referenced by the Service Instance attribute or the \"%s\" "
                                    + "referenced by the Communication Connector attribute to ensure that it is different among the %s elements.",
                            ele.getKey().getShortName(),
                            ele.getValue().get(index.intValue()).getCommunicationConnector().getShortName(),
                            "SOME/IP Instance to Machine Mapping")));
        }
    }
}
