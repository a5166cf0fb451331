/*
 * Reports every DiagnosticMemoryDestinationUserDefined whose memoryId is set and shared with
 * another such object. checkNode takes these objects from the ResourceCacheUtil cache and records
 * the first holder of each memoryId in a static map. Each duplicate, together with that first
 * holder, goes into a static set. Each member of the set then becomes a builder that flags the
 * memoryId feature. doValidate prints one message per builder and passes only when there are none.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationUserDefined;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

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
 * Constr 1378: the memoryId of DiagnosticMemoryDestinationUserDefined must be unique
 *
 */
public class Constr1378 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {

    /**
     * Static and shared by every instance; it maps a memoryId to the first object seen with it and
     * is cleared at the start of each checkNode, so it holds only the latest run's data.
     */
    private static Map<Long, DiagnosticMemoryDestinationUserDefined> memoryIdUserDefinedMap = new HashMap<>();

    /**
     * Set semantics keep each offending object once: with ids 5, 5, 5 the first holder is added on
     * both repeats but reported once, giving three reports in total.
     */
    private static Set<DiagnosticMemoryDestinationUserDefined> errorSet = new HashSet<>();

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(e -> print("The Memory Id of the %s is not unique.", e.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Clearing first stops ids from an earlier run being counted as duplicates in this one.
        memoryIdUserDefinedMap.clear();
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> memoryDestinationUserDefined = resultMap.get(DIAGNOSTIC_MEMORY_DESTINATION_USER_DEFINED);
        if (memoryDestinationUserDefined == null) {
            return errorReporterBuilders;
        }
        List<DiagnosticMemoryDestinationUserDefined> allUserDefined = memoryDestinationUserDefined.stream()
                .filter(i -> i instanceof DiagnosticMemoryDestinationUserDefined)
                .map(DiagnosticMemoryDestinationUserDefined.class::cast)
                .collect(Collectors.toList());
        // Objects with an unset memoryId are skipped, so they never clash, not even with each
        // other.
        allUserDefined.stream().filter(i -> i.isSetMemoryId()).forEach(userDefined -> {
            // 统计其中MemoryId相同的节点
            if (!memoryIdUserDefinedMap.containsKey(userDefined.getMemoryId())) {
                memoryIdUserDefinedMap.put(userDefined.getMemoryId(), userDefined);
            } else {
                errorSet.add(userDefined);
                errorSet.add(memoryIdUserDefinedMap.get(userDefined.getMemoryId()));
            }
        });
        // Report order follows the HashSet iteration order, not the model order.
        errorSet.forEach(userDefined -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(userDefined)
                    .reportFailedEStructuralFeatures(DIAGNOSTIC_MEMORY_DESTINATION_USER_DEFINED__MEMORY_ID);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }
}
