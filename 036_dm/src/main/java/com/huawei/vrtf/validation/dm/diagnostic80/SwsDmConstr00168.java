/*
 * Finds diagnostic events that more than one DiagnosticEventToOperationCycleMapping references.
 * The check works across resources. doValidate passes the inherited functionRes and a printing
 * callback to the DmValidator instance. checkNode asks DmValidator.checkNode for the objects of
 * the mapping EClass, then compares the events of the mappings found.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToOperationCycleMapping;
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

/**
 * SwsDmConstr00168
 *
 */
@Validate
public class SwsDmConstr00168 extends AbstractValidatorDisabled
        implements DiagnosticmappingPackage.Literals, DiagnosticeventPackage.Literals {

    private static final String WARN_STRING =
            "Only one diagnosis event-to-operation period mapping can be configured for each diagnosis event"
                    + " and reference the diagnosis event and one diagnosis operation period.";

    /**
     * do validate
     */
    @Override
    public boolean doValidate(EObject eObject) {
        return DmValidator.getInstance()
                .doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    /**
     * check node
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING,
                (builders, objSet) -> {
                    // Mappings with no diagnosticEvent are dropped, so they neither fail nor count
                    // toward a duplicate.
                    List<DiagnosticEventToOperationCycleMapping> allDataMappings = objSet.stream()
                            .filter(obj -> (obj instanceof DiagnosticEventToOperationCycleMapping))
                            .map(DiagnosticEventToOperationCycleMapping.class::cast)
                            .filter(uds -> uds.getDiagnosticEvent() != null)
                            .collect(Collectors.toList());
                    // Both maps start equal, each mapping keyed to its event. map drives the loop,
                    // while map2 is edited to leave out the current mapping.
                    HashMap<DiagnosticEventToOperationCycleMapping, EObject> map = new HashMap<>();
                    HashMap<DiagnosticEventToOperationCycleMapping, EObject> map2 = new HashMap<>();
                    for (DiagnosticEventToOperationCycleMapping dataMapping : allDataMappings) {
                        map.put(dataMapping, dataMapping.getDiagnosticEvent());
                        map2.put(dataMapping, dataMapping.getDiagnosticEvent());
                    }

                    if (map.size() <= 0) {
                        return;
                    }

                    for (Map.Entry<DiagnosticEventToOperationCycleMapping, EObject> entry : map.entrySet()) {
                        map2.remove(entry.getKey());
                        // With the current mapping removed, containsValue tells whether any other
                        // mapping has the same event, and the report is placed on that event. For
                        // mappings A, B and C all on event E, each pass finds a match, so E is
                        // reported three times. A on E and B on F give no report.
                        if (map2.containsValue(entry.getValue())) {
                            ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder()
                                    .reportEObj(entry.getKey().getDiagnosticEvent());
                            builders.add(report);
                        }
                        // Putting the entry back keeps map2 complete for the following passes, so
                        // later mappings are still compared against this one.
                        map2.put(entry.getKey(), entry.getKey().getDiagnosticEvent());
                    }

                });

    }
}
