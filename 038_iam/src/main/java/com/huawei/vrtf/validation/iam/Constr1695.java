/*
 * Reports every communication grant in the loaded model that no Machine lists through one of its
 * IAM module instantiations. doValidate passes checkNode to the shared IamValidator, which
 * supplies the resource set and prints WARN_STRING for each returned object. checkNode gathers the
 * offer-service, find-service, event, method and field grants from the resource cache. It then
 * collects the grants held by machines and reports the ones left over.
 */
package com.huawei.vrtf.validation.iam;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.Grant;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IamModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.identityaccessmanagement.IdentityaccessmanagementPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Each grant must be referenced by the Iam Module Instantiation attribute of Machine.
 */
@Validate
public class Constr1695 extends AbstractValidatorDisabled implements IdentityaccessmanagementPackage.Literals,
        MachinemanifestPackage.Literals {
    private static final String WARN_STRING =
            "Each grant must be referenced by the Iam Module Instantiation attribute of Machine.";

    /**
     * The passed object is not used. The check runs over the resource set that IamValidator
     * fetches, and the result is true only when no grant was reported.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return IamValidator.getInstance().doValidate(this::checkNode, error -> print(WARN_STRING, error));
    }


    /**
     * Returns one builder per unreferenced grant, in HashSet order. An empty list means the model
     * passes or has no grants of the five kinds.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {

        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // A set, so a grant that appears under more than one cache key is reported at most once.
        Set<EObject> grants = new HashSet<>();
        // Each lookup is null-checked before merging, so a cache key with no entry adds nothing
        // and does not fail.
        if (resultMap.get(COM_OFFER_SERVICE_GRANT) != null) {
            grants.addAll(resultMap.get(COM_OFFER_SERVICE_GRANT));
        }
        if (resultMap.get(COM_FIND_SERVICE_GRANT) != null) {
            grants.addAll(resultMap.get(COM_FIND_SERVICE_GRANT));
        }
        if (resultMap.get(COM_EVENT_GRANT) != null) {
            grants.addAll(resultMap.get(COM_EVENT_GRANT));
        }
        if (resultMap.get(COM_METHOD_GRANT) != null) {
            grants.addAll(resultMap.get(COM_METHOD_GRANT));
        }
        if (resultMap.get(COM_FIELD_GRANT) != null) {
            grants.addAll(resultMap.get(COM_FIELD_GRANT));
        }
        Set<EObject> machineEObjects = resultMap.get(MACHINE);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // grants为空不进行验证
        if (grants.isEmpty()) {
            // With no grants there is nothing to match, so the method returns before looking at
            // machines. A model without any Machine therefore passes when it also has no grants.
            return errorReporterBuilders;
        }

        // 存放machineGrants
        Set<Grant> machineGrants = new HashSet<>();

        // If the model has no Machine, machineGrants stays empty and every collected grant is
        // reported.
        if (machineEObjects != null) {
            machineEObjects.stream()
                    .filter(Machine.class::isInstance)
                    .map(Machine.class::cast)
                    .forEach(machine -> {
                        EList<AdaptiveModuleInstantiation> instantiations = machine.getModuleInstantiations();

                        if (!instantiations.isEmpty()) {
                            instantiations.forEach(moduleInstantiation -> {
                                // Only IAM module instantiations are read for grants; other
                                // adaptive module instantiations on the machine are skipped.
                                if (moduleInstantiation instanceof IamModuleInstantiation) {
                                    IamModuleInstantiation iamModuleInstantiation = (IamModuleInstantiation)
                                            moduleInstantiation;
                                    if (!(iamModuleInstantiation.getGrants().isEmpty())) {
                                        // Grants from all machines go into one set, so a grant
                                        // listed by any single machine counts as referenced.
                                        machineGrants.addAll(iamModuleInstantiation.getGrants());
                                    }
                                }
                            });
                        }
                    });
        }
        // 遍历grants
        for (EObject grant : grants) {
            // grant不被machineGrants包含,则报错
            if (!(machineGrants.contains(grant))) {
                // The grant is reported by object only, with no failed feature attached.
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(grant));
            }
        }
        return errorReporterBuilders;
    }

}
