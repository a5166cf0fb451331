/*
 * Collects every ProcessToMachineMapping held by the cached ProcessToMachineMappingSet objects of
 * the given resources and passes them to the shared per-machine check with the mode name
 * "Shutdown". A machine passes only if at least one of its mapped processes has a startup
 * configuration whose function group state targets a mode with that short name. If none does,
 * every mapping of that machine is reported.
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
public class Constr1618 extends Constr161819 {
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // A null entry means the cache holds no mapping sets, so nothing is reported.
        final Set<EObject> objects = resultMap.get(Constr161819.PROCESS_TO_MACHINE_MAPPING_SET);
        if (objects == null) {
            return errorReporterBuilders;
        }
        List<ProcessToMachineMapping> processToMachineMappings = new ArrayList<>();
        objects.stream().filter(ele -> ele instanceof ProcessToMachineMappingSet)
            .map(ProcessToMachineMappingSet.class::cast)
            .forEach(ele -> processToMachineMappings.addAll(ele.getProcessToMachineMappings()));
        errorReporterBuilders.addAll(checkProcessToMachineMappingSet(processToMachineMappings, "Shutdown"));
        return errorReporterBuilders;
    }
}
