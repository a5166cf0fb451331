/*
 * Checks DiagnosticEventToEnableConditionGroupMapping elements across all resources at once: a
 * mapping without a DiagnosticEvent is reported on the mapping, and a DiagnosticEvent referenced
 * by two or more mappings is reported on the event. checkNode gathers the objects for that class
 * through DmValidator.checkNode and passes the whole set to dealWithNode, while doValidate runs on
 * functionRes with a callback that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToEnableConditionGroupMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Check description: Each DiagnosticEventToEnableConditionGroupMapping shall reference a DiagnosticEvent,
 * and at most one such mapping shall exist per DiagnosticEvent.
 */
@Validate
public class Constr1361 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING =
        "Only one DiagnosticEventToEnableConditionGroupMappingcan be created for each DiagnosticEvent.";

    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING,
            (builders, objSet) -> dealWithNode(builders, objSet));
    }

    /**
     * Compares every mapping against every other one in the set, so the work grows with the square
     * of the mapping count.
     */
    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders,  Set<EObject> objSet) {
        // Keeps only the mapping objects from the passed set, cast to their type, so the loops
        // below can read their events.
        Set<DiagnosticEventToEnableConditionGroupMapping> groupSet =
            objSet.stream().filter(obj -> obj instanceof DiagnosticEventToEnableConditionGroupMapping)
                .map(DiagnosticEventToEnableConditionGroupMapping.class::cast).collect(Collectors.toSet());
        groupSet.forEach(group -> {
            DiagnosticEvent groupDiagnosticEvent = group.getDiagnosticEvent();
            if (groupDiagnosticEvent == null) {
                builders.add(
                    errorReporter(group, DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING__DIAGNOSTIC_EVENT));
                // A mapping without an event has nothing to compare against, so it skips the
                // duplicate scan after its own report.
                return;
            }
            for (DiagnosticEventToEnableConditionGroupMapping ele:groupSet) {
                if (!group.equals(ele) && ele.getDiagnosticEvent() != null) {
                    DiagnosticEvent eleDiagnosticEvent = ele.getDiagnosticEvent();
                    // Reports are added per ordered pair: with mappings A, B and C on one event,
                    // each finds two partners, so that event is reported six times.
                    if (groupDiagnosticEvent.equals(eleDiagnosticEvent)) {
                        builders.add(
                            errorReporter(groupDiagnosticEvent,
                                DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING__DIAGNOSTIC_EVENT));
                    }
                }
            }
        });
    }
}
