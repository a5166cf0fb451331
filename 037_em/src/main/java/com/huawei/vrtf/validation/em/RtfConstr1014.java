/*
 * Finds special data groups with gid BlkioGroup that share a short name within one machine, across
 * all of its OS module instantiations. checkNode clears two static collections, walks each
 * machine's OS module instantiations through checkHasError, and reports every group caught in a
 * clash. doValidate prints one message per report and passes only when there are none. The short
 * name is not a model attribute here; getShortName reads it as the value of the first Sd with gid
 * ShortName inside the group.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.OsModuleInstantiation;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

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
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Reports BlkioGroup special data groups whose short names are duplicated within the
 * OS module instantiations of a machine.
 */
@Validate
public class RtfConstr1014 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {

    /**
     * Static, so it is shared by all instances. It holds every BlkioGroup found in a clash during
     * the current checkNode run.
     */
    private static  Set<Sdg> errorSet = new HashSet<>();

    /**
     * Holds the first BlkioGroup seen for each short name within the machine being walked.
     */
    private static Map<String, Sdg> shortNameBlkioGroupMap = new HashMap<>();

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        // Each report's object fills the message. The result is true only when no clash was found.
        errorReporterBuilders.forEach(error -> print("The Short Name of the %s is duplicate.",
                error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }


    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Both statics are cleared so that a previous run leaves nothing behind.
        errorSet.clear();
        shortNameBlkioGroupMap.clear();

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allMachines = resultMap.get(MachinemanifestPackage.Literals.MACHINE);
        if (allMachines == null) {
            return errorReporterBuilders;
        }
        List<Machine> machines = allMachines.stream().filter(ele -> ele instanceof Machine)
                .map(Machine.class::cast).collect(Collectors.toList());
        machines.stream().forEach(machine -> {
            // Reset per machine, so the same name on two machines is not treated as a clash.
            shortNameBlkioGroupMap.clear();
            EList<AdaptiveModuleInstantiation> moduleInstantiations = machine.getModuleInstantiations();
            List<OsModuleInstantiation> osModuleInstantiations = moduleInstantiations.stream().filter(ele ->
                    ele instanceof OsModuleInstantiation).map(OsModuleInstantiation.class::cast)
                    .collect(Collectors.toList());
            osModuleInstantiations.stream().forEach(ele -> {
                checkHasError(ele);
            });

        });
        errorSet.forEach(blkioGroup -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(blkioGroup)
                    .reportFields("Short Name");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    private void checkHasError(OsModuleInstantiation osModuleInstantiation) {
        // An instantiation without admin data has no special data groups to check.
        if (osModuleInstantiation.getAdminData() == null) {
            return;
        }
        // Only groups whose gid equals BlkioGroup exactly are compared; any other gid, or a null
        // gid, is left out.
        List<Sdg> blkioGroups = osModuleInstantiation.getAdminData().getSdgs().stream().filter(it
                -> "BlkioGroup".equals(it.getGid())).collect(Collectors.toList());
        blkioGroups.forEach(blkioGroup -> {
            // An empty name excludes the group; this happens with missing contents, no ShortName
            // entry or a null value. Otherwise the first holder of a name stays in the map, and
            // both it and each later holder go into the error set.
            if (!getShortName(blkioGroup).isEmpty()) {
                if (shortNameBlkioGroupMap.containsKey(getShortName(blkioGroup))) {
                    errorSet.add(blkioGroup);
                    errorSet.add(shortNameBlkioGroupMap.get(getShortName(blkioGroup)));
                } else {
                    shortNameBlkioGroupMap.put(getShortName(blkioGroup), blkioGroup);
                }
            }
        });
    }

    private String getShortName(Sdg sdg) {
        // Returns the empty string for every missing piece, so callers only test isEmpty. When
        // several Sd entries carry gid ShortName, only the first one counts.
        if (sdg.getSdgContentsType() == null) {
            return "";
        }
        Optional<Sd> findFirst = sdg.getSdgContentsType().getSds().stream().filter(it ->
                "ShortName".equals(it.getGid())).findFirst();
        if (findFirst.isPresent()) {
            return findFirst.get().getValue() == null ? "" : findFirst.get().getValue();
        }
        return "";
    }
}
