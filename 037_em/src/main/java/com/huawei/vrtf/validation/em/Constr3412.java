/*
 * Works on a whole collection of resources rather than on one object. It reports every OS module
 * instantiation of any machine that has no resource group and no special data group with gid
 * "BlkioGroup". checkNode clears the static errorSet, takes the machines from the resource cache,
 * and flattens their module instantiations down to the OS ones. It lets checkHasError add each
 * offender to errorSet, then turns the set into one report per instantiation on the short name
 * feature. doValidate runs checkNode, passes each reported object to print, and returns true only
 * when there are no reports.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.OsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.ResourceGroup;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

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
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * ResourceGroup specifies resource sharing across AdaptiveModuleInstantiations.
 * This check reports every OsModuleInstantiation of a Machine that has neither a ResourceGroup nor a
 * "BlkioGroup" special data group.
 */
@Validate
public class Constr3412 extends AbstractValidatorDisabled implements AdaptivemoduleimplementationPackage.Literals, IdentifiablePackage.Literals {
    /**
     * This set is shared by all instances as static state and is filled as a side effect of
     * checkHasError. checkNode clears it first so that one run's offenders do not carry into the
     * next. Because it is a set, an instantiation reached through more than one machine is held,
     * and reported, once.
     */
    private static Set<OsModuleInstantiation> errorSet = new HashSet<>();

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders
            .forEach(errorBuilder -> print("No Resource Group are configured for the %s.",
                errorBuilder.geteObj()));
        // A single offender is enough to make the whole check fail.
        return errorReporterBuilders
            .isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        errorSet.clear();

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allMachines = resultMap.get(MachinemanifestPackage.Literals.MACHINE);

        // With no machine entry in the cache there is nothing to check. errorSet has already been
        // cleared at this point, so no stale entries remain.
        if (null == allMachines) {
            return errorReporterBuilders;
        }
        List<Machine> machines = allMachines.stream()
            .filter(ele -> ele instanceof Machine)
            .map(Machine.class::cast)
            .collect(Collectors.toList());

        List<OsModuleInstantiation> osModuleInstantiations = machines.stream()
            .flatMap(ele -> {
                EList<AdaptiveModuleInstantiation> moduleInstantiations = ele.getModuleInstantiations();
                // Stream.flatMap treats a null result as an empty stream, so a machine without
                // module instantiations contributes nothing.
                if (moduleInstantiations.isEmpty()) {
                    return null;
                }
                return moduleInstantiations.stream();
            })
            .filter(ele -> ele instanceof OsModuleInstantiation)
            .map(OsModuleInstantiation.class::cast)
            .collect(Collectors.toList());

        osModuleInstantiations
            .stream()
            .forEach(ele -> checkHasError(ele));

        errorSet.forEach(os -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(os)
                .reportFailedEStructuralFeatures(REFERRABLE__SHORT_NAME);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    private void checkHasError(OsModuleInstantiation osModuleInstantiation) {
        EList<ResourceGroup> resourceGroups = osModuleInstantiation.getResourceGroups();
        // An instantiation passes with either one of two things: a non-empty resource group list,
        // or admin data that holds a "BlkioGroup" group.
        if (resourceGroups.isEmpty() && !hasBlkioGroup(osModuleInstantiation)) {
            errorSet.add(osModuleInstantiation);
        }
    }

    private boolean hasBlkioGroup(OsModuleInstantiation osModuleInstantiation){
        AdminData adminData = osModuleInstantiation.getAdminData();
        if (adminData == null){
            return false;
        }
        // The gid is matched exactly and case-sensitively. Calling equals on the literal means a
        // null gid simply fails to match. One matching group is enough.
        List<Sdg> collect = adminData.getSdgs().stream().filter(it -> "BlkioGroup".equals(it.getGid())).collect(Collectors.toList());
        return !collect.isEmpty();
    }
}
