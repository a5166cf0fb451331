/*
 * Finds resource groups that share a short name within one machine, looking across all of that
 * machine's OS module instantiations together. checkNode clears two static collections, walks each
 * machine with checkHasError to fill them, then turns the collected groups into reports.
 * doValidate prints one message per report and passes only when none were found. The name map is
 * reset per machine while the error set spans the whole run, so equal names on different machines
 * are not reported.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.OsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.ResourceGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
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

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Reports resource groups whose short names are duplicated within the OS module
 * instantiations of a machine.
 */
@Validate
public class RtfConstr1013 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Static, so it is shared by every instance. It is cleared at the start of each checkNode run
     * and holds every group found in a clash.
     */
    private static  Set<ResourceGroup> errorSet = new HashSet<>();

    /**
     * Holds the first group seen for each short name in the current machine and is reset per
     * machine.
     */
    private static Map<String, ResourceGroup> shortNameResourceGroupMap = new HashMap<>();

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        // Each report's object fills the %s of the message. The result is true only when the list
        // is empty.
        errorReporterBuilders.forEach(error -> print("The Short Name of the %s is duplicate.",
                error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }


    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Both statics must be cleared first, or entries from an earlier run would carry into this
        // one.
        errorSet.clear();
        shortNameResourceGroupMap.clear();

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allMachines = resultMap.get(MachinemanifestPackage.Literals.MACHINE);
        if (allMachines == null) {
            return errorReporterBuilders;
        }
        List<Machine> machines = allMachines.stream().filter(ele -> ele instanceof Machine)
                .map(Machine.class::cast).collect(Collectors.toList());
        machines.stream().forEach(machine -> {
            // Reset here so names are compared only within one machine, across all of its OS
            // module instantiations.
            shortNameResourceGroupMap.clear();
            EList<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();
            // Module instantiations of any other kind are skipped.
            List<OsModuleInstantiation> osModuleInstantiations = moduleInstantiations.stream().filter(ele ->
                    ele instanceof OsModuleInstantiation).map(OsModuleInstantiation.class::cast)
                    .collect(Collectors.toList());
            osModuleInstantiations.stream().forEach(ele -> {
                checkHasError(ele);
            });

        });
        // Each clashing group is reported once, because the set removes repeats.
        errorSet.forEach(resourceGroup -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(resourceGroup)
                    .reportFailedEStructuralFeatures(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    private void checkHasError(OsModuleInstantiation osModuleInstantiation) {
        EList<ResourceGroup> resourceGroups = osModuleInstantiation.getResourceGroups();
        resourceGroups.forEach(resourceGroup -> {
            // Groups without a set short name take no part. Example: with three groups named X,
            // the first is stored. The second adds itself and the first, and the third adds itself
            // and the first again, leaving three groups in the set.
            if (resourceGroup.isSetShortName()) {
                if (shortNameResourceGroupMap.containsKey(resourceGroup.getShortName())) {
                    errorSet.add(resourceGroup);
                    errorSet.add(shortNameResourceGroupMap.get(resourceGroup.getShortName()));
                } else {
                    shortNameResourceGroupMap.put(resourceGroup.getShortName(), resourceGroup);
                }
            }
        });
    }
}
