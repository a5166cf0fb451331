/*
 * Flags DDS service instances that run in the same process on the same domain ID but do not all
 * carry the service grant their role needs. checkNode links processes to DDS instances through
 * service-instance-to-port mappings whose process design equals the process's design. It also
 * links each instance to the offer and find grants that name it. checkHasError then groups each
 * process's instances by domain ID and judges each group. Offending instances collect in the
 * errorSet field, which checkNode clears first and reads last, and doValidate prints one message
 * per reported instance.
 */
package com.huawei.vrtf.validation.iam;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFindServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComOfferServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr0126:
 * All Dds Service Instances that use the same domain ID in the same process have the same service grant permission
 */
@Validate
public class RtfConstr0126
        extends AbstractValidatorDisabled
        implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Filled by checkHasError and turned into builders by checkNode. Because it is a set, an
     * instance that fails in several groups or processes is reported once.
     */
    private Set<DdsServiceInstanceProps> errorSet = new HashSet<>();

    /**
     * Returns true only when checkNode reported nothing.
     */
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print("All Dds Service Instances that use the same domain ID in the same process have different service"
                + " grant permissions.", error.geteObj());
        });
        return errorReporterBuilders.isEmpty();
    }

    /**
     * check SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING
     *
     * @param resources resources
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Cleared on every call so results from an earlier run on this validator do not carry
        // over.
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allProcess = resultMap.get(ExecutionmanifestPackage.Literals.PROCESS);
        // Without processes or mappings no instance can be placed in a process, so the check ends
        // with no errors.
        if (allProcess == null) {
            return errorReporterBuilders;
        }
        // 查找所有的Process
        List<autosar40.adaptiveplatform.executionmanifest.Process> processes = allProcess.stream()
                .filter(ele -> ele instanceof autosar40.adaptiveplatform.executionmanifest.Process)
                .map(autosar40.adaptiveplatform.executionmanifest.Process.class::cast)
                .collect(Collectors.toList());
        Set<EObject> toPortMappingsSet = resultMap.get(ServiceinstancemappingPackage.Literals
                .SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        if (toPortMappingsSet == null) {
            return errorReporterBuilders;
        }
        // 查找所有的ServiceInstanceToPortPrototypeMapping
        List<ServiceInstanceToPortPrototypeMapping> toPortMappings = toPortMappingsSet.stream()
                .filter(ele -> ele instanceof ServiceInstanceToPortPrototypeMapping)
                .map(ServiceInstanceToPortPrototypeMapping.class::cast)
                .collect(Collectors.toList());
        // 查找所有的ComOfferServiceGrant, ComFindServiceGrant并组成<DdsServiceInstanceProps, HashSet<Grant>> Map
        Map<DdsServiceInstanceProps, HashSet<Grant>> instanceToGrantMap = parseInstanceToGrantMap(resultMap);
        // An empty map means no offer or find grant names a DDS instance. The check then reports
        // nothing, even when instances share a domain ID.
        if (instanceToGrantMap.isEmpty()) {
            return errorReporterBuilders;
        }
        Map<autosar40.adaptiveplatform.executionmanifest.Process, HashSet<DdsServiceInstanceProps>> processToInstanceMap
                = parseProcessToInstanceMap(processes, toPortMappings);
        checkHasError(instanceToGrantMap, processToInstanceMap);
        errorSet.forEach(instance -> {
            // Each offending instance is reported with its short name as the failed feature.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(instance)
                    .reportFailedEStructuralFeatures(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * A group of two or more instances in one process on one domain passes in two cases: every
     * member has the grant its role needs, or no member appears in instanceToGrantMap at all.
     */
    private void checkHasError(Map<DdsServiceInstanceProps, HashSet<Grant>> instanceToGrantMap,
                                      Map<autosar40.adaptiveplatform.executionmanifest.Process,
                                              HashSet<DdsServiceInstanceProps>> processToInstanceMap) {
        // 查找在同一个进程下使用相同DomainId的不同Instance
        for (Map.Entry<autosar40.adaptiveplatform.executionmanifest.Process, HashSet<DdsServiceInstanceProps>> entry :
                processToInstanceMap.entrySet()) {
            HashSet<DdsServiceInstanceProps> instances = entry.getValue();
            // Instances without a domain ID are left out of every group.
            Map<Integer, HashSet<DdsServiceInstanceProps>> domainIdToInstanceMap = parseDomainIdToInstanceMap(instances);
            // 判断同一个进程下使用相同DomainId的不同Instance中的Grant是否有缺失
            for (Map.Entry<Integer, HashSet<DdsServiceInstanceProps>> domainEntry : domainIdToInstanceMap.entrySet()) {
                HashSet<DdsServiceInstanceProps> sameDomainInstances = domainEntry.getValue();
                // 同一个进程下相同DomainId的instance个数大于1时才判断
                if (sameDomainInstances.size() < 2) {
                    continue;
                }
                // count tracks members with no grant entry; matchCount tracks members whose grants
                // fit their role.
                int count = 0;
                int matchCount = 0;
                for (DdsServiceInstanceProps instance : sameDomainInstances) {
                    if (!instanceToGrantMap.containsKey(instance)) {
                        count++;
                        continue;
                    }
                    HashSet<Grant> grants = instanceToGrantMap.get(instance);
                    if (grants.isEmpty()) {
                        continue;
                    }
                    // A provided instance needs an offer grant and a required instance needs a
                    // find grant. Holding only the other kind falls through to the failure below.
                    if (instance instanceof DdsProvidedServiceInstance) {
                        boolean hasOfferGrant = isHasOfferGrant(grants);
                        if (hasOfferGrant) {
                            matchCount++;
                            continue;
                        }
                    }
                    if (instance instanceof DdsRequiredServiceInstance) {
                        boolean hasFindGrant = isHasFindGrant(grants);
                        if (hasFindGrant) {
                            matchCount++;
                            continue;
                        }
                    }
                    // One member that has grants but none of the right kind fails the whole group
                    // at once, and the rest of the group is not examined.
                    errorSet.addAll(sameDomainInstances);
                    break;
                }
                // Catches groups that mix members with and without grant entries. Example: three
                // instances where one has no entry and two match give count 1 and matchCount 2.
                // Since 2 differs from 3 and 1 is below 3, all three are flagged. If all three
                // lack entries, count is 3 and the group passes.
                if (matchCount != sameDomainInstances.size() && count < sameDomainInstances.size()) {
                    errorSet.addAll(sameDomainInstances);
                }
            }
        }
    }

    /**
     * Returns true as soon as any grant in the set is a ComOfferServiceGrant; an empty set gives
     * false.
     */
    private boolean isHasOfferGrant(HashSet<Grant> grants) {
        for (Grant grant : grants) {
            if (grant instanceof ComOfferServiceGrant) {
                return true;
            }
        }
        return false;
    }

    /**
     * Same scan as isHasOfferGrant, but it looks for a ComFindServiceGrant.
     */
    private boolean isHasFindGrant(HashSet<Grant> grants) {
        for (Grant grant : grants) {
            if (grant instanceof ComFindServiceGrant) {
                return true;
            }
        }
        return false;
    }

    /**
     * Keys each DDS instance to the offer and find grants whose service instance is that object.
     * Grants that point at a non-DDS instance, or at nothing, are dropped, since instanceof is
     * false for null.
     */
    private Map<DdsServiceInstanceProps, HashSet<Grant>> parseInstanceToGrantMap(Map<EClass, Set<EObject>> resultMap) {
        Map<DdsServiceInstanceProps, HashSet<Grant>> instanceToGrantMap = new HashMap<>();
        // getOrDefault gives an empty set when the cache holds no grants of this kind.
        Set<ComOfferServiceGrant> offerServiceSet = resultMap
                .getOrDefault(IdentityaccessmanagementPackage.Literals.COM_OFFER_SERVICE_GRANT, new HashSet<>())
                .stream()
                .filter(ele -> ele instanceof ComOfferServiceGrant)
                .map(ComOfferServiceGrant.class::cast)
                .collect(Collectors.toSet());
        Set<ComFindServiceGrant> findServiceSet = resultMap
                .getOrDefault(IdentityaccessmanagementPackage.Literals.COM_FIND_SERVICE_GRANT, new HashSet<>())
                .stream()
                .filter(ele -> ele instanceof ComFindServiceGrant)
                .map(ComFindServiceGrant.class::cast)
                .collect(Collectors.toSet());
        for (ComOfferServiceGrant offerServiceGrant : offerServiceSet) {
            AdaptivePlatformServiceInstance offerInstance = offerServiceGrant.getServiceInstance();
            if (!(offerInstance instanceof DdsServiceInstanceProps)) {
                continue;
            }
            DdsServiceInstanceProps instance = (DdsServiceInstanceProps) offerInstance;
            // Lookup uses the map's key equality, so two grants naming the same instance share one
            // set.
            if (instanceToGrantMap.containsKey(instance)) {
                Set<Grant> set = instanceToGrantMap.get(instance);
                set.add(offerServiceGrant);
            } else {
                HashSet<Grant> set = new HashSet<>();
                set.add(offerServiceGrant);
                instanceToGrantMap.put(instance, set);
            }
        }
        // Find grants go into the same map, so an instance named by both kinds holds both in one
        // set.
        for (ComFindServiceGrant findServiceGrant : findServiceSet) {
            AdaptivePlatformServiceInstance findInstance = findServiceGrant.getServiceInstance();
            if (!(findInstance instanceof DdsServiceInstanceProps)) {
                continue;
            }
            DdsServiceInstanceProps instance = (DdsServiceInstanceProps) findInstance;
            if (instanceToGrantMap.containsKey(instance)) {
                Set<Grant> set = instanceToGrantMap.get(instance);
                set.add(findServiceGrant);
            } else {
                HashSet<Grant> set = new HashSet<>();
                set.add(findServiceGrant);
                instanceToGrantMap.put(instance, set);
            }
        }
        return instanceToGrantMap;
    }

    /**
     * Groups the given instances by domain ID; each resulting set has at least one member.
     */
    private Map<Integer, HashSet<DdsServiceInstanceProps>> parseDomainIdToInstanceMap(
            HashSet<DdsServiceInstanceProps> instances) {
        Map<Integer, HashSet<DdsServiceInstanceProps>> domainIdToInstanceMap = new HashMap<>();
        for (DdsServiceInstanceProps instance : instances) {
            // Integer keys compare by value, so instances with equal domain IDs end up in the same
            // set.
            Integer domainId = instance.getDomainId();
            if (domainId == null) {
                continue;
            }
            if (domainIdToInstanceMap.containsKey(domainId)) {
                Set<DdsServiceInstanceProps> set = domainIdToInstanceMap.get(domainId);
                set.add(instance);
            } else {
                HashSet<DdsServiceInstanceProps> set = new HashSet<>();
                set.add(instance);
                domainIdToInstanceMap.put(domainId, set);
            }
        }
        return domainIdToInstanceMap;
    }

    /**
     * Compares every process with every mapping, so the cost grows with their product. A process
     * gets a key only if at least one mapping matches it.
     */
    private Map<autosar40.adaptiveplatform.executionmanifest.Process, HashSet<DdsServiceInstanceProps>>
    parseProcessToInstanceMap(List<autosar40.adaptiveplatform.executionmanifest.Process> processes,
            List<ServiceInstanceToPortPrototypeMapping> toPortMappings) {
        Map<autosar40.adaptiveplatform.executionmanifest.Process, HashSet<DdsServiceInstanceProps>> processToInstanceMap
                = new HashMap<>();
        for (autosar40.adaptiveplatform.executionmanifest.Process process: processes) {
            for (ServiceInstanceToPortPrototypeMapping toPortMapping : toPortMappings) {
                // A mapping without a process design cannot place its instance in any process.
                ProcessDesign processDesign = toPortMapping.getProcess();
                if (processDesign == null) {
                    continue;
                }
                ProcessDesign design = process.getDesign();
                // Every process whose design equals the mapping's design receives that mapping's
                // instance, so processes sharing one design get the same instances.
                if (design == null || !design.equals(processDesign)) {
                    continue;
                }
                AdaptivePlatformServiceInstance serviceInstance = toPortMapping.getServiceInstance();
                // Non-DDS instances are ignored, so they never enter a domain group.
                if (!(serviceInstance instanceof DdsServiceInstanceProps)) {
                    continue;
                }
                DdsServiceInstanceProps instance = (DdsServiceInstanceProps) serviceInstance;
                if (processToInstanceMap.containsKey(process)) {
                    Set<DdsServiceInstanceProps> set = processToInstanceMap.get(process);
                    set.add(instance);
                } else {
                    HashSet<DdsServiceInstanceProps> set = new HashSet<>();
                    set.add(instance);
                    processToInstanceMap.put(process, set);
                }
            }
        }
        return processToInstanceMap;
    }
}
