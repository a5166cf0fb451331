/*
 * Reports service instances that event, method or field grants point at but that lack a matching
 * service grant. A provided instance needs a ComOfferServiceGrant and a required instance needs a
 * ComFindServiceGrant referencing it. checkNode reads one cached map from EClass to model objects
 * built over all resources. It gathers the instances named by event, method and field grants,
 * groups the offer and find grants by their instance, and tests each named instance against that
 * grouping. Offenders collect in the errorSet field, which checkNode clears first and then turns
 * into one report per instance; doValidate prints those reports.
 */
package com.huawei.vrtf.validation.iam;

import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComEventGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFindServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComMethodGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComOfferServiceGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredApServiceInstance;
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
 * [constr_129]
 */
@Validate
public class RtfConstr0129 extends AbstractValidatorDisabled {
    /**
     * Offending instances from the latest checkNode run only. Being a set, an instance named by
     * several event, method or field grants yields a single report. Report order follows HashSet
     * iteration, not model order.
     */
    private Set<AdaptivePlatformServiceInstance> errorSet = new HashSet<>();

    /**
     * Prints the same message once per report, attached to the offending service instance, and
     * passes only when checkNode found nothing.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(
                error -> print(
                        "Grant is configured for the Event, Method, or , "
                                + "but ComServiceGrant is not configured for the ServiceInstance "
                                + "corresponding to the Event, Method, or .",
                        error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The field outlives each call, so without this clear a second run would re-report
        // instances from an earlier, possibly different, set of resources.
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The helpers read this map with getOrDefault, so a grant class that occurs nowhere counts
        // as an empty set rather than failing.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // May hold the same instance several times, once per referencing grant; errorSet removes
        // the duplicates later.
        List<AdaptivePlatformServiceInstance> hasGrantInstance = parseHasGrantInstance(resultMap);
        Map<AdaptivePlatformServiceInstance, Set<Grant>> instanceToServiceMap = parseInstanceToServiceMap(resultMap);
        for (AdaptivePlatformServiceInstance instance : hasGrantInstance) {
            // No offer or find grant references this instance at all, whichever kind of instance
            // it is.
            if (!instanceToServiceMap.containsKey(instance)) {
                errorSet.add(instance);
                continue;
            }
            boolean hasError = parseHasError(instanceToServiceMap, instance);
            if (hasError) {
                errorSet.add(instance);
            }
        }
        errorSet.forEach(
                serviceInstance -> {
                    // The report points at the instance's shortName, since the instance itself is
                    // what lacks a grant.
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                            ErrorReporter.builder()
                                    .reportEObj(serviceInstance)
                                    .reportFailedEStructuralFeatures(
                                            IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
        return errorReporterBuilders;
    }

    /**
     * Returns false only when a grant fits the instance kind: a ComOfferServiceGrant for a
     * ProvidedApServiceInstance, or a ComFindServiceGrant for a RequiredApServiceInstance. For
     * example, a provided instance whose only grant is a find grant matches nothing in the first
     * loop, skips the second test, and ends at true, so it is reported. An instance of neither
     * subtype always ends at true.
     */
    private boolean parseHasError(
            Map<AdaptivePlatformServiceInstance, Set<Grant>> instanceToServiceMap,
            AdaptivePlatformServiceInstance instance) {
        Set<Grant> set = instanceToServiceMap.get(instance);
        // An instance mapped to no grants counts as unserved, like a missing key.
        if (set.isEmpty()) {
            return true;
        }
        if (instance instanceof ProvidedApServiceInstance) {
            for (Grant grant : set) {
                if (grant instanceof ComOfferServiceGrant) {
                    return false;
                }
            }
        }
        if (instance instanceof RequiredApServiceInstance) {
            for (Grant grant : set) {
                if (grant instanceof ComFindServiceGrant) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Lists the service instances referenced by event, method and field grants, in that order,
     * keeping duplicates. Grants without a service instance are dropped, so the list holds no
     * null.
     */
    private List<AdaptivePlatformServiceInstance> parseHasGrantInstance(
            Map<EClass, Set<EObject>> resultMap) {
        List<AdaptivePlatformServiceInstance> instanceResult = new ArrayList<>();
        // The instanceof filter before the cast keeps the stream from throwing if the cache bucket
        // ever holds another type.
        List<AdaptivePlatformServiceInstance> eventInstances =
                resultMap
                        .getOrDefault(
                                IdentityaccessmanagementPackage.Literals.COM_EVENT_GRANT,
                                new HashSet<>())
                        .stream()
                        .filter(grant -> (grant instanceof ComEventGrant))
                        .map(ComEventGrant.class::cast)
                        .filter(grant -> grant.getServiceInstance() != null)
                        .map(ComEventGrant::getServiceInstance)
                        .collect(Collectors.toList());
        List<AdaptivePlatformServiceInstance> methodInstances =
                resultMap
                        .getOrDefault(
                                IdentityaccessmanagementPackage.Literals.COM_METHOD_GRANT,
                                new HashSet<>())
                        .stream()
                        .filter(grant -> (grant instanceof ComMethodGrant))
                        .map(ComMethodGrant.class::cast)
                        .filter(grant -> grant.getServiceInstance() != null)
                        .map(ComMethodGrant::getServiceInstance)
                        .collect(Collectors.toList());
        List<AdaptivePlatformServiceInstance> fieldInstances =
                resultMap
                        .getOrDefault(
                                IdentityaccessmanagementPackage.Literals.COM_FIELD_GRANT,
                                new HashSet<>())
                        .stream()
                        .filter(grant -> (grant instanceof ComFieldGrant))
                        .map(ComFieldGrant.class::cast)
                        .filter(grant -> grant.getServiceInstance() != null)
                        .map(ComFieldGrant::getServiceInstance)
                        .collect(Collectors.toList());
        // Concatenation order only affects iteration in checkNode; errorSet is unordered anyway.
        instanceResult.addAll(eventInstances);
        instanceResult.addAll(methodInstances);
        instanceResult.addAll(fieldInstances);
        return instanceResult;
    }

    /**
     * Builds a map from service instance to the offer and find grants that reference it. Grants
     * with a null instance are filtered out first, so no null key is ever inserted.
     */
    private Map<AdaptivePlatformServiceInstance, Set<Grant>> parseInstanceToServiceMap(
            Map<EClass, Set<EObject>> resultMap) {
        Map<AdaptivePlatformServiceInstance, Set<Grant>> map = new HashMap<>();
        List<ComOfferServiceGrant> comOfferServiceGrants =
                resultMap
                        .getOrDefault(
                                IdentityaccessmanagementPackage.Literals.COM_OFFER_SERVICE_GRANT,
                                new HashSet<>())
                        .stream()
                        .filter(grant -> (grant instanceof ComOfferServiceGrant))
                        .map(ComOfferServiceGrant.class::cast)
                        .filter(grant -> grant.getServiceInstance() != null)
                        .collect(Collectors.toList());
        List<ComFindServiceGrant> comFindServiceGrants =
                resultMap
                        .getOrDefault(
                                IdentityaccessmanagementPackage.Literals.COM_FIND_SERVICE_GRANT,
                                new HashSet<>())
                        .stream()
                        .filter(grant -> (grant instanceof ComFindServiceGrant))
                        .map(ComFindServiceGrant.class::cast)
                        .filter(grant -> grant.getServiceInstance() != null)
                        .collect(Collectors.toList());
        // Offer grants and find grants for the same instance share one set, so parseHasError tells
        // them apart by type, not by position.
        comOfferServiceGrants
                .stream()
                .forEach(grant -> parseMap(map, grant, grant.getServiceInstance()));
        comFindServiceGrants
                .stream()
                .forEach(grant -> parseMap(map, grant, grant.getServiceInstance()));
        return map;
    }

    /**
     * Adds the grant to the set for its instance, creating that set on first sight. With two offer
     * grants g1 and g2 on instance A, the first call stores {g1} and the second finds the key and
     * grows it to {g1, g2}. A set created here is never empty.
     */
    private void parseMap(
            Map<AdaptivePlatformServiceInstance, Set<Grant>> map,
            Grant grant,
            AdaptivePlatformServiceInstance serviceInstance) {
        if (map.containsKey(serviceInstance)) {
            Set<Grant> set = map.get(serviceInstance);
            set.add(grant);
        } else {
            HashSet<Grant> set = new HashSet<>();
            set.add(grant);
            map.put(serviceInstance, set);
        }
    }
}
