/*
 * Gathers the mappings of every cached ProcessToMachineMappingSet in the resources and runs the
 * shared per-machine check with the mode name "Restart". Each machine whose mapped processes have
 * no function group state targeting a mode named "Restart" gets all of its mappings reported.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr1619 extends Constr161819 {
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // With no mapping sets in the cache the lookup returns null and the check ends with an
        // empty result.
        final Set<EObject> objects = resultMap.get(Constr161819.PROCESS_TO_MACHINE_MAPPING_SET);
        if (objects == null) {
            return errorReporterBuilders;
        }
        List<ProcessToMachineMapping> processToMachineMappings = new ArrayList<>();
        // Mappings from all sets are merged first, so a machine's mappings are judged together
        // even when they sit in different sets.
        objects.stream().filter(ele -> ele instanceof ProcessToMachineMappingSet)
            .map(ProcessToMachineMappingSet.class::cast)
            .forEach(ele -> processToMachineMappings.addAll(ele.getProcessToMachineMappings()));
        errorReporterBuilders.addAll(checkProcessToMachineMappingSet(processToMachineMappings, "Restart"));
        return errorReporterBuilders;
    }
}
