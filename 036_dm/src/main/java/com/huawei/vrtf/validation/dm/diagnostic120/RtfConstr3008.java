/*
 * Checks, per DiagnosticContributionSet, that no two DiagnosticReadDTCInformation elements it
 * references share a category string. dealWithNode gathers one set's read-DTC services, maps each
 * one to its category and passes two maps with the same content to map. map adds an error builder
 * for every entry whose category also belongs to another entry. Each set is checked separately.
 * checkNode gives DmValidator the contribution-set class and dealWithNode, and doValidate goes
 * through the shared DmValidator instance with a callback that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformation;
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
public class RtfConstr3008 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals {

    private static final String WARN_STRING = "DiagnosticReadDTCInformation with the same category "
                                            + "value cannot exist in a DiagnosticContributionSet.";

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
        // This list is reused across sets and cleared after each one, so it only ever holds the
        // current set's services. Without the clear, services from earlier sets would be compared
        // with later ones.
        List<DiagnosticReadDTCInformation> allReadDTC = new ArrayList<>();

        for (DiagnosticContributionSet set : constrList) {
            if (set == null || set.getElements().isEmpty()) {
                // A null or empty set is skipped, so later sets are still checked.
                continue;
            }

            for (DiagnosticCommonElementRefConditional data : set.getElements()) {
                DiagnosticCommonElement content = data.getDiagnosticCommonElement();
                if (content instanceof DiagnosticReadDTCInformation) {
                    allReadDTC.add((DiagnosticReadDTCInformation) content);
                }
            }

            HashMap<DiagnosticReadDTCInformation, String> allDTC = new HashMap<>();
            HashMap<DiagnosticReadDTCInformation, String> otherDTC = new HashMap<>();

            for (DiagnosticReadDTCInformation oneDTC : allReadDTC) {
                // A null category is left out of both maps and so never clashes. An empty string
                // is kept and can clash with another empty category.
                if (oneDTC.getCategory() == null) {
                    continue;
                }
                allDTC.put(oneDTC, oneDTC.getCategory());
                otherDTC.put(oneDTC, oneDTC.getCategory());
            }
            // Example: with the categories REPORT_SUPPORTED_DTC, REPORT_SUPPORTED_DTC and
            // REPORT_DTC_BY_STATUS_MASK, each of the first two finds the other, giving two
            // builders for this set; the third finds no match.
            map(builders, set, allDTC, otherDTC);
            allReadDTC.clear();
        }
    }

    /**
     * otherDTC mirrors allDTC. Each entry is taken out of otherDTC before the lookup so it cannot
     * match itself, then put back so later entries still see it. The loop iterates allDTC while
     * editing only otherDTC, because changing the map being iterated would make the next step
     * throw ConcurrentModificationException.
     */
    private static void map(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                            DiagnosticContributionSet set,
                            HashMap<DiagnosticReadDTCInformation, String> allDTC,
                            HashMap<DiagnosticReadDTCInformation, String> otherDTC) {
        if (allDTC.size() > 0) {
            for (Map.Entry<DiagnosticReadDTCInformation, String> entry : allDTC.entrySet()) {
                String value = entry.getValue();
                otherDTC.remove(entry.getKey());

                // containsValue compares categories with String equality, so the match is exact
                // and case-sensitive.
                if (otherDTC.containsValue(value)) {
                    // The builder points at the set's elements feature rather than at the repeated
                    // service.
                    errorReporterBuilders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
                otherDTC.put(entry.getKey(), entry.getValue());
            }
        } else {
            return;
        }
    }
}
