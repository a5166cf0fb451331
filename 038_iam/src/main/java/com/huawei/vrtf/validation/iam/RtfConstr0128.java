/*
 * Finds DDS field deployments of DDS required service instances whose get and set methods use the
 * same DDS RPC service, but whose ComFieldGrants do not together give both getter and setter
 * access. checkNode builds two pieces: the list of such shared-RPC field deployments
 * (parseSameRpcFieldDeployment) and a map from each DDS field deployment to its grants
 * (parseFieldDeploymentToGrantMap). checkHasError compares the two and fills the errorSet field,
 * and checkNode turns each entry into an error builder. errorSet is instance state, so checkNode
 * clears it first, and checkHasError is only meaningful after that clear.
 */
package com.huawei.vrtf.validation.iam;

import autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant.FieldAccessEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.ComFieldGrant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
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
 * Reports DdsFieldDeployments of a DdsRequiredServiceInstance whose get and set use the same
 * DdsRpcServiceDeployment, but whose ComFieldGrants neither have the role GETTER-SETTER nor together cover
 * GETTER and SETTER.
 */
@Validate
public class RtfConstr0128 extends AbstractValidatorDisabled {
    /**
     * Holds the field deployments found to fail during the current checkNode call. Because it is a
     * set, a deployment listed more than once by several instances is reported once.
     */
    private Set<DdsFieldDeployment> errorSet = new HashSet<>();
    private static final String GETTER = "GETTER";
    private static final String SETTER = "SETTER";
    /**
     * Despite its name, this constant holds the combined role text GETTER-SETTER, which is
     * compared against a grant role's string form.
     */
    private static final String GETTER_GETTER = "GETTER-SETTER";

    /**
     * Prints one message per failing field deployment and passes only when checkNode returned no
     * builders.
     */
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("The Get and Set properties of FieldDeployment associated with "
            + "DdsRequiredServiceInstance reference the same DdsRpcServiceDeployment. However, the associated"
            + " ComFieldGrant.Role parameter is not set to GETTER-SETTER, or multiple ComFieldGrants exist but cannot"
            + " completely cover SETTER and GETTER.", error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Clearing here stops failures from an earlier run on the same validator instance from
        // being reported again.
        errorSet.clear();
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allDdsRequiredInstances =
            resultMap.get(ServiceinstancedeploymentPackage.Literals.DDS_REQUIRED_SERVICE_INSTANCE);
        // Uses get rather than getOrDefault, so a missing entry for required instances ends the
        // check right away with no errors.
        if (allDdsRequiredInstances == null) {
            return errorReporterBuilders;
        }
        // 收集all DdsRequiredServiceInstance
        List<DdsRequiredServiceInstance> requiredInstances = allDdsRequiredInstances.stream()
            .filter(ele -> ele instanceof DdsRequiredServiceInstance)
            .map(DdsRequiredServiceInstance.class::cast)
            .collect(Collectors.toList());
        // 收集所有get和set使用同一个dds rpc service deployment的DdsFieldDeployment
        List<DdsFieldDeployment> sameRpcFieldDeployments = parseSameRpcFieldDeployment(requiredInstances);
        // 构建DdsFieldDeployment->COM_FIELD_GRANT的map
        Map<DdsFieldDeployment, HashSet<ComFieldGrant>> fieldDeploymentToGrantMap =
            parseFieldDeploymentToGrantMap(resultMap);
        // Fills errorSet as a side effect; the loop that follows reads what this call left there.
        checkHasError(sameRpcFieldDeployments, fieldDeploymentToGrantMap);
        errorSet.forEach(fieldDeployment -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(fieldDeployment)
                .reportFailedEStructuralFeatures(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Marks a shared-RPC field deployment as failing when its grants give neither GETTER-SETTER
     * nor both GETTER and SETTER.
     */
    private void checkHasError(List<DdsFieldDeployment> sameRpcFieldDeployments,
        Map<DdsFieldDeployment, HashSet<ComFieldGrant>> fieldDeploymentToGrantMap) {
        for (DdsFieldDeployment ddsFieldDeployment : sameRpcFieldDeployments) {
            boolean hasBothSetGet = false;
            boolean hasGet = false;
            boolean hasSet = false;
            // 找到ComFieldGrant, 进行校验
            if (!fieldDeploymentToGrantMap.containsKey(ddsFieldDeployment)) {
                continue;
            }
            HashSet<ComFieldGrant> fieldGrants = fieldDeploymentToGrantMap.get(ddsFieldDeployment);
            for (ComFieldGrant fieldGrant : fieldGrants) {
                FieldAccessEnum role = fieldGrant.getRole();
                // Grants with no role count toward nothing, so a deployment whose only grants have
                // null roles ends up reported.
                if (role == null) {
                    continue;
                }
                if (GETTER.equals(role.toString())) {
                    hasGet = true;
                }
                if (SETTER.equals(role.toString())) {
                    hasSet = true;
                }
                if (GETTER_GETTER.equals(role.toString())) {
                    hasBothSetGet = true;
                }
            }
            // Since && binds tighter than ||, this reads as GETTER-SETTER, or GETTER plus SETTER.
            // For example, grants with GETTER and SETTER pass, while a single GETTER grant fails.
            if (hasBothSetGet || hasGet && hasSet) {
                continue;
            }
            // Reached only when at least one grant exists but the roles fall short of full get and
            // set coverage.
            errorSet.add(ddsFieldDeployment);
        }
    }

    /**
     * Returns the DDS field deployments, across all given instances, whose get and set are both
     * present and point at the same DdsRpcServiceDeployment object.
     */
    private List<DdsFieldDeployment> parseSameRpcFieldDeployment(List<DdsRequiredServiceInstance> instances) {
        List<DdsFieldDeployment> ddsFieldDeployments = new ArrayList<>();
        for (DdsRequiredServiceInstance instance : instances) {
            ServiceInterfaceDeployment serviceInterfaceDeployment =
                instance.getServiceInterfaceDeployment();
            // instanceof also rejects a null interface deployment, so such an instance is skipped.
            if (!(serviceInterfaceDeployment instanceof DdsServiceInterfaceDeployment)) {
                continue;
            }
            List<DdsFieldDeployment> fieldDeployments = serviceInterfaceDeployment.getFieldDeployments()
                .stream()
                .filter(ele -> ele instanceof DdsFieldDeployment)
                .map(DdsFieldDeployment.class::cast)
                .collect(Collectors.toList());
            for (DdsFieldDeployment ddsFieldDeployment : fieldDeployments) {
                // A missing get, set or RPC service on either side means the field cannot share
                // one RPC service, so it is left out of the check.
                DdsMethodDeployment get = ddsFieldDeployment.getGet();
                if (get == null) {
                    continue;
                }
                DdsMethodDeployment set = ddsFieldDeployment.getSet();
                if (set == null) {
                    continue;
                }
                DdsRpcServiceDeployment ddsRpcService = set.getDdsRpcService();
                if (ddsRpcService == null) {
                    continue;
                }
                DdsRpcServiceDeployment ddsGetRpcService = get.getDdsRpcService();
                // The RPC services are compared by identity, so two distinct objects that describe
                // the same service are treated as different.
                if (ddsGetRpcService == null || ddsRpcService != ddsGetRpcService) {
                    continue;
                }
                ddsFieldDeployments.add(ddsFieldDeployment);
            }
        }
        return ddsFieldDeployments;
    }

    /**
     * Groups ComFieldGrants by the DDS field deployment they reference; grants pointing at non-DDS
     * deployments or at none are ignored.
     */
    private Map<DdsFieldDeployment, HashSet<ComFieldGrant>> parseFieldDeploymentToGrantMap(
        Map<EClass, Set<EObject>> resultMap) {
        Map<DdsFieldDeployment, HashSet<ComFieldGrant>> fieldDeploymentToGrant = new HashMap<>();
        List<ComFieldGrant> fieldGrantSet =
            resultMap.getOrDefault(IdentityaccessmanagementPackage.Literals.COM_FIELD_GRANT, new HashSet<>()).stream()
                .filter(ele -> ele instanceof ComFieldGrant)
                .map(ComFieldGrant.class::cast)
                .collect(Collectors.toList());
        for (ComFieldGrant fieldGrant : fieldGrantSet) {
            ServiceFieldDeployment serviceDeployment = fieldGrant.getServiceDeployment();
            // instanceof fails on null, so a grant without a service deployment is skipped.
            if (!(serviceDeployment instanceof DdsFieldDeployment)) {
                continue;
            }
            DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) serviceDeployment;
            // The stored set is changed in place, so later grants for the same deployment go into
            // one set that is shared through the map.
            if (fieldDeploymentToGrant.containsKey(ddsFieldDeployment)) {
                HashSet<ComFieldGrant> hashSet = fieldDeploymentToGrant.get(ddsFieldDeployment);
                hashSet.add(fieldGrant);
            } else {
                HashSet<ComFieldGrant> set = new HashSet<>();
                set.add(fieldGrant);
                fieldDeploymentToGrant.put(ddsFieldDeployment, set);
            }
        }
        return fieldDeploymentToGrant;
    }
}
