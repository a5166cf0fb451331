/*
 * Finds DiagnosticEvents that more than one DiagnosticEventToDebounceAlgorithmMapping points to,
 * looking across the resources given to checkNode rather than at a single object. doValidate works
 * on functionRes through the DmValidator instance and prints the warning through its callback. The
 * rule keeps the mappings that have an event, pairs each mapping with its event in two maps, then
 * tests each mapping against all the others.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToDebounceAlgorithmMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr3036 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals, DiagnosticeventPackage.Literals {
    private static final String WARN_STRING = "Only one DiagnosticEventToDebounceAlgorithmMapping can be configured for each DiagnosticEvent.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes,
                (objc) -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> obj) {
        return DmValidator.checkNode(obj, DIAGNOSTIC_EVENT_TO_DEBOUNCE_ALGORITHM_MAPPING, (list, objSet) -> {

            // Mappings without an event are dropped here, so they are never reported and never
            // count as a duplicate of another mapping.
            final List<DiagnosticEventToDebounceAlgorithmMapping> allDataMappings = objSet.stream()
                    .filter(obj1 -> obj1 instanceof DiagnosticEventToDebounceAlgorithmMapping)
                    .map(DiagnosticEventToDebounceAlgorithmMapping.class::cast)
                    .filter(uds -> uds.getDiagnosticEvent() != null)
                    .collect(Collectors.toList());

            HashMap<DiagnosticEventToDebounceAlgorithmMapping,EObject> map = new HashMap<>();
            // seenEvents starts as a copy of map and is edited during the scan, while map is only
            // iterated, so removing and re-adding entries never disturbs the iteration.
            HashMap<DiagnosticEventToDebounceAlgorithmMapping,EObject> seenEvents = new HashMap<>();
            for(DiagnosticEventToDebounceAlgorithmMapping dataMapping : allDataMappings){
                map.put(dataMapping,dataMapping.getDiagnosticEvent());
                seenEvents.put(dataMapping,dataMapping.getDiagnosticEvent());
            }

            if(map.size() <= 0) {
                return;
            }

            // drop the current mapping temporarily to see whether another mapping targets the same event
            for(Map.Entry<DiagnosticEventToDebounceAlgorithmMapping, EObject> item : map.entrySet()) {
                seenEvents.remove(item.getKey());
                if(seenEvents.containsValue(item.getValue())) {
                    ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder()
                            .reportEObj(item.getKey().getDiagnosticEvent());
                    // Each mapping that shares an event adds its own report on that event, so an
                    // event used by mappings A and B gets two reports: one when A is checked
                    // against B, one when B is checked against A.
                    list.add(report);
                }
                // Putting the entry back restores seenEvents, so later mappings are still compared
                // against every other mapping.
                seenEvents.put(item.getKey(), item.getKey().getDiagnosticEvent());
            }
        });
    }
}
