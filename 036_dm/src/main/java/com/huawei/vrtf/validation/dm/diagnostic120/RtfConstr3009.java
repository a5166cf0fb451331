/*
 * Checks, per DiagnosticContributionSet, that no two DiagnosticRoutineControl elements it
 * references point to routines with the same ID text. dealWithNode collects one set's routine
 * controls, maps each one to its routine's ID text and passes two maps with the same content to
 * map. map adds an error builder for every entry whose ID also belongs to another entry. Each set
 * is checked separately. checkNode gives DmValidator the contribution-set class and dealWithNode,
 * and doValidate goes through the shared DmValidator instance with a callback that prints
 * WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The check of M2 model.
 */

@Validate
public class RtfConstr3009 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals {

    private static final String WARN_STRING = "The ID of all DiagnosticRoutineControls in a "
            + "DiagnsoticContributionSet must be unique.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(
                WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> eObj) {
        return DmValidator.checkNode(eObj, DIAGNOSTIC_CONTRIBUTION_SET, (builders, eObjects)
                -> dealWithNode(builders, eObjects));
    }

    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders, Set<EObject> eObjects) {
        List<DiagnosticContributionSet> constrList = DmValidator.getDiagnosticContributionSets(eObjects);
        // This list is declared outside the loop and cleared after each set, so it only holds the
        // current set's routine controls.
        List<DiagnosticRoutineControl> allRoutineControl = new ArrayList<>();

        for (DiagnosticContributionSet set : constrList) {
            if (set == null || set.getElements().isEmpty()) {
                // A null or empty set is skipped, and the sets listed after it are still
                // checked.
                continue;
            }

            // Only DiagnosticRoutineControl elements are collected; other element kinds are
            // ignored.
            for (DiagnosticCommonElementRefConditional data : set.getElements()) {
                DiagnosticCommonElement content = data.getDiagnosticCommonElement();
                if (content instanceof DiagnosticRoutineControl) {
                    allRoutineControl.add((DiagnosticRoutineControl) content);
                }
            }

            HashMap<DiagnosticRoutineControl, String> allID = new HashMap<>();
            HashMap<DiagnosticRoutineControl, String> otherID = new HashMap<>();

            for (DiagnosticRoutineControl oneRoutineControl : allRoutineControl) {
                // A control with no routine, or whose routine has no ID, is left out of both maps
                // and can never clash.
                if (oneRoutineControl.getRoutine() == null
                        || oneRoutineControl.getRoutine().getId() == null) {
                    continue;
                }
                allID.put(oneRoutineControl, oneRoutineControl.getRoutine().getId().getMixedText());
                otherID.put(oneRoutineControl, oneRoutineControl.getRoutine().getId().getMixedText());
            }
            // Example: with IDs "10", "10" and "11", the two controls with "10" each find the
            // other, so two builders are added for this set; the control with "11" adds none.
            map(builders, set, allID, otherID);
            allRoutineControl.clear();
        }
    }

    /**
     * otherID mirrors allID. Each entry is removed from otherID before containsValue, so a control
     * never matches its own ID, and is put back afterwards so later entries can still match it.
     * The loop iterates allID and edits only otherID, because modifying the map being iterated
     * would make the next step throw ConcurrentModificationException.
     */
    private static void map(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                            DiagnosticContributionSet set,
                            HashMap<DiagnosticRoutineControl, String> allID,
                            HashMap<DiagnosticRoutineControl, String> otherID) {
        if (allID.size() > 0) {
            for (Map.Entry<DiagnosticRoutineControl, String> entry : allID.entrySet()) {
                String value = entry.getValue();
                otherID.remove(entry.getKey());

                if (otherID.containsValue(value)) {
                    // The report names the set's elements feature, not the control whose ID
                    // repeated.
                    errorReporterBuilders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
                otherID.put(entry.getKey(), entry.getValue());
            }
        } else {
            return;
        }
    }
}
