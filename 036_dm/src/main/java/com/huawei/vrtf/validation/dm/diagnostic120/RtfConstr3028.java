/*
 * Reports each DiagnosticContributionSet among the given resources that has no DiagnosticSession
 * with ID 1 among its referenced elements. checkNode gets the objects collected for the
 * DIAGNOSTIC_CONTRIBUTION_SET class from DmValidator. For each set, collectSessions gathers its
 * sessions and their IDs into lists, and those lists decide whether a report is added.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Each DiagnosticContributionSet must be configured with at least one DiagnosticSession whose ID is 1.
 */
@Validate
public class RtfConstr3028 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "Each DiagnosticContributionSet must be configured with at least one"
            + " DiagnosticSession whose ID is 1.";

    /**
     * started function
     *
     * @param eObj Object in diagnosticContributionSet
     * @return true when remind info generate successfully
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    /**
     * Main Function
     *
     * @param resources resources whose DiagnosticContributionSets are checked
     * @return builder list
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_CONTRIBUTION_SET, (builders, objSet) -> {
            List<DiagnosticContributionSet> constrList = objSet.stream()
                    .filter(objc -> objc instanceof DiagnosticContributionSet)
                    .map(DiagnosticContributionSet.class::cast).collect(Collectors.toList());
            for (DiagnosticContributionSet constrSet : constrList) {
                if (constrSet == null) {
                    return;
                }
                // The lists are created fresh for each set, so the sessions of one set never
                // satisfy the check for another.
                List<DiagnosticSession> allSession = new ArrayList<>();
                List<Long> allId = new ArrayList<>();
                collectSessions(constrSet, allSession, allId);
                // Each of these conditions means no session with ID 1 is present. For example, a
                // set whose sessions have IDs 2 and 3, or whose only session has no ID, is
                // reported on its elements feature.
                if (constrSet.getElements().isEmpty() || allSession.isEmpty() || allId.isEmpty() || !(allId.contains(
                        1L))) {
                    builders.add(errorReporter(constrSet, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
            }
        });
    }

    /**
     * Follows each conditional reference to its common element and keeps only DiagnosticSession
     * elements. A session is always added to allSession, but its ID goes into allId only when the
     * ID is non-null.
     */
    private static void collectSessions(DiagnosticContributionSet set, List<DiagnosticSession> allSession,
            List<Long> allId) {
        for (DiagnosticCommonElementRefConditional refElement : set.getElements()) {
            DiagnosticCommonElement element = refElement.getDiagnosticCommonElement();
            if (element instanceof DiagnosticSession) {
                DiagnosticSession session = (DiagnosticSession) element;
                allSession.add(session);
                // Skipping null IDs keeps allId free of nulls, so a session without an ID can
                // never satisfy the ID 1 requirement.
                if (session.getId() != null) {
                    allId.add(session.getId());
                }
            }
        }
    }

}
