/*
 * Finds DDS method deployments that share a DDS RPC service but differ in whether a ComMethodGrant
 * points at them. checkNode collects DDS required and provided service instances from the resource
 * cache, along with the set of DDS method deployments named by any ComMethodGrant. For each
 * instance it groups the DDS method deployments by their DdsRpcServiceDeployment using
 * getRpcMapFromMethodDeployment. getErrorReportBuilder then reports each member of any group that
 * mixes granted and ungranted deployments. No state is kept between calls.
 */
package com.huawei.vrtf.validation.iam;

import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComMethodGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Reports DDS method deployments of a DDS service instance that share one DdsRpcServiceDeployment but are not
 * either all or none referenced by a ComMethodGrant.
 */
@Validate
public class RtfConstr0127 extends AbstractValidatorDisabled
    implements ServiceinstancedeploymentPackage.Literals, IdentifiablePackage.Literals, IdentityaccessmanagementPackage.Literals {
    /**
     * Hands IamValidator a checker (this class's checkNode) and a callback that prints a fixed
     * message for each reported object; the boolean result comes from IamValidator.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return IamValidator.doValidate(eObj, objc -> checkNode(objc),
            objc -> print("A Com Field Grant references a Com Field Grant Design, but the Role value in the Com Field "
                + "Grant is not the same as that in the referenced Com Field Grant Design.", objc));

    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The cache maps each EClass to the model objects of that class, so objects can be looked
        // up by type without walking the resources again.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allServiceInstanceSets = new HashSet<>();
        allServiceInstanceSets.addAll(resultMap.getOrDefault(DDS_REQUIRED_SERVICE_INSTANCE, new HashSet<>()));
        allServiceInstanceSets.addAll(resultMap.getOrDefault(DDS_PROVIDED_SERVICE_INSTANCE, new HashSet<>()));
        // Keeps only instances that are really DDS provided or required instances and whose
        // interface deployment is a DdsServiceInterfaceDeployment; any other instance cannot hold
        // DDS method deployments.
        Set<AdaptivePlatformServiceInstance> validDdsServiceInstanceSets =
            allServiceInstanceSets.stream().filter(ele -> {
                if (!(ele instanceof DdsProvidedServiceInstance) && !(ele instanceof DdsRequiredServiceInstance)) {
                    return false;
                }
                AdaptivePlatformServiceInstance serviceInstance = (AdaptivePlatformServiceInstance) ele;
                return serviceInstance.getServiceInterfaceDeployment() instanceof DdsServiceInterfaceDeployment;
            }).map(AdaptivePlatformServiceInstance.class::cast).collect(Collectors.toSet());

        // With no DDS instances there is nothing to group, so the grant set is not built.
        if (validDdsServiceInstanceSets.isEmpty()) {
            return errorReporterBuilders;
        }
        // The grant set is built once and shared by every instance in the loop. An instance whose
        // interface deployment also belongs to another instance is checked again, so its reports
        // appear once per such instance.
        Set<DdsMethodDeployment> comGrantDeployments = getMethodGrantSets(resultMap);
        for (AdaptivePlatformServiceInstance serviceInstance : validDdsServiceInstanceSets) {
            // Only DdsMethodDeployment entries can carry a DDS RPC service, so any other method
            // deployment is dropped before grouping.
            List<DdsMethodDeployment> methodDeployments =
                serviceInstance.getServiceInterfaceDeployment().getMethodDeployments()
                    .stream()
                    .filter(ele -> ele instanceof DdsMethodDeployment)
                    .map(DdsMethodDeployment.class::cast)
                    .collect(Collectors.toList());
            if (methodDeployments.isEmpty()) {
                continue;
            }
            // Grouping is done per service instance, so deployments from different instances are
            // never compared.
            Map<DdsRpcServiceDeployment, List<DdsMethodDeployment>> methodDeploymentMap =
                getRpcMapFromMethodDeployment(methodDeployments);
            errorReporterBuilders.addAll(getErrorReportBuilder(methodDeploymentMap, comGrantDeployments));
        }
        return errorReporterBuilders;
    }

    /**
     * Checks each RPC group for consistent grant coverage and returns one builder per deployment
     * in each inconsistent group, with the short name as the failed feature.
     */
    private List<ErrorReporter.ErrorReporterBuilder> getErrorReportBuilder(
        Map<DdsRpcServiceDeployment, List<DdsMethodDeployment>> methodDeploymentMap,
        Set<DdsMethodDeployment> comGrantDeployments) {
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (DdsRpcServiceDeployment rpcServiceDeployment : methodDeploymentMap.keySet()) {
            List<DdsMethodDeployment> methodDeployments = methodDeploymentMap.get(rpcServiceDeployment);
            // A group of one cannot disagree with itself, so it is skipped.
            if (methodDeployments.size() < 2) {
                continue;
            }
            boolean isSame = true;
            // The first deployment sets the expected state, and the search looks for any
            // deployment in the opposite state. For example, if m1, m2 and m3 share R and only m2
            // is granted, m1 is ungranted, the search finds m2, and all three are reported.
            if (comGrantDeployments.contains(methodDeployments.get(0))) {
                // 判断是不是全部都是comGrant
                Optional<DdsMethodDeployment> deploymentOpt =
                    methodDeployments.stream().filter(ele -> !comGrantDeployments.contains(ele)).findAny();
                if (deploymentOpt.isPresent()) {
                    isSame = false;
                }
            } else {
                // 判断是不是都不是comGrant
                Optional<DdsMethodDeployment> deploymentOpt =
                    methodDeployments.stream().filter(ele -> comGrantDeployments.contains(ele)).findAny();
                if (deploymentOpt.isPresent()) {
                    isSame = false;
                }
            }
            if (isSame) {
                continue;
            }
            // Every member of an inconsistent group is reported, not only the ones that differ
            // from the first, because the group as a whole breaks the all-or-none rule.
            methodDeployments.forEach(methodDeployment -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(methodDeployment)
                        .reportFailedEStructuralFeatures(REFERRABLE__SHORT_NAME);
                errorReporterBuilders.add(errorReporterBuilder);
            });
        }
        return errorReporterBuilders;
    }

    /**
     * Gathers the method deployments referenced by ComMethodGrants; a grant whose deployment is
     * null or not DDS adds nothing.
     */
    private Set<DdsMethodDeployment> getMethodGrantSets(Map<EClass, Set<EObject>> resultMap) {
        // 获取所有ComMethodGrant
        Set<ComMethodGrant> comMethodGrantSet =
            resultMap.getOrDefault(COM_METHOD_GRANT, new HashSet<>()).stream().filter(ele -> ele instanceof ComMethodGrant)
                .map(ComMethodGrant.class::cast).collect(Collectors.toSet());
        Set<DdsMethodDeployment> comGrantDeployments = new HashSet<>();
        comMethodGrantSet.forEach(comMethodGrant -> {
            ServiceMethodDeployment deployment = comMethodGrant.getServiceDeployment();
            // instanceof is false for null, so a grant with no deployment is skipped here as well.
            if (deployment instanceof DdsMethodDeployment) {
                comGrantDeployments.add((DdsMethodDeployment) deployment);
            }
        });
        return comGrantDeployments;
    }

    /**
     * Builds a map from RPC service deployment to the DDS method deployments that use it, keeping
     * their order of appearance.
     */
    private Map<DdsRpcServiceDeployment, List<DdsMethodDeployment>> getRpcMapFromMethodDeployment(
        List<DdsMethodDeployment> methodDeployments) {
        Map<DdsRpcServiceDeployment, List<DdsMethodDeployment>> methodDeploymentMap = new HashMap<>();
        methodDeployments.forEach(ddsMethodDeployment -> {
            DdsRpcServiceDeployment rpcServiceDeployment = ddsMethodDeployment.getDdsRpcService();
            // A deployment with no RPC service belongs to no group and so is never reported by
            // this rule.
            if (rpcServiceDeployment == null) {
                return;
            }
            // The first entry is stored as an Arrays.asList list, which is fixed-size, so adding a
            // later entry copies the list into a new ArrayList and replaces the map value.
            if (methodDeploymentMap.containsKey(rpcServiceDeployment)) {
                List<DdsMethodDeployment> tempList =
                    new ArrayList<>(methodDeploymentMap.get(rpcServiceDeployment));
                tempList.add(ddsMethodDeployment);
                methodDeploymentMap.put(rpcServiceDeployment, tempList);
            } else {
                methodDeploymentMap
                    .put(rpcServiceDeployment, Arrays.asList(ddsMethodDeployment));
            }
        });
        return methodDeploymentMap;
    }

}
