/*
 * Checks that each diagnostic contribution set holds at least one session-control service whose
 * session has ID 1. checkNode keeps only the contribution sets among the objects DmValidator
 * finds. For each set, extracted fills two fresh lists: the session controls and the IDs of their
 * sessions. The callback reports the set's elements feature when these lists show no control
 * pointing at a session with ID 1, and doValidate prints WARN_STRING for each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr3014 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING =
            "Each DiagnsoticContributionSet must be configured with at least one "
                    + "DiagnosticSessionControl service and the ID of the diagnosticSession to which the service points is 1.";

    @Override
    public boolean doValidate(final EObject eObj) {
    	return DmValidator.getInstance().doValidate(functionRes, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The inline lambda does the work that dealWithNode does in the sibling checks: its first
        // argument collects the builders and its second holds the objects found.
        return DmValidator
                .checkNode(resources, DiagnosticcontributionPackage.eINSTANCE.getDiagnosticContributionSet(), (l, s) -> {
                    final List<DiagnosticContributionSet> diagnosticContributionSetList = s.stream()
                            .filter(eObject -> eObject instanceof DiagnosticContributionSet)
                            .map(DiagnosticContributionSet.class::cast)
                            .collect(Collectors.toList());
                    for (final DiagnosticContributionSet diagnosticContributionSet : diagnosticContributionSetList) {
                        if (diagnosticContributionSet == null) {return;}

                        // Fresh lists for each set keep results from leaking between sets.
                        List<DiagnosticSessionControl> sessionControlList = new ArrayList<>();
                        List<Long> ids = new ArrayList<>();

                        extracted(diagnosticContributionSet, sessionControlList, ids);

                        // Any one of these conditions reports the set. Example: a set whose only
                        // controls point to sessions with IDs 2 and 3 gives ids [2, 3], which
                        // lacks 1, so it is reported. A control whose session has no ID goes into
                        // the control list but adds nothing to ids.
                        if ((diagnosticContributionSet.getElements().isEmpty() || sessionControlList.isEmpty()
                                || ids.isEmpty() || !ids.contains(1L))) {
                            final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(diagnosticContributionSet,
                                    DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS);
                            l.add(errorReporter);
                        }
                    }
                });
    }

    /**
     * Appends every session control referenced by the set's elements to sessionControlList. It
     * adds the ID of the control's session to ids only when both the session and its ID are
     * present. Both lists follow element order and may hold repeats.
     */
    private static void extracted(final DiagnosticContributionSet diagnosticContributionSet,
            List<DiagnosticSessionControl> sessionControlList, List<Long> ids) {
        for (final DiagnosticCommonElementRefConditional diagnosticCommonElementRefConditional : diagnosticContributionSet
                .getElements()) {
            DiagnosticCommonElement diagnosticCommonElement = diagnosticCommonElementRefConditional
                    .getDiagnosticCommonElement();
            if (diagnosticCommonElement instanceof DiagnosticSessionControl) {
                DiagnosticSessionControl sessionControl = (DiagnosticSessionControl) diagnosticCommonElement;
                sessionControlList.add(sessionControl);
                if (sessionControl.getDiagnosticSession() != null
                        && sessionControl.getDiagnosticSession().getId() != null) {
                    ids.add(sessionControl.getDiagnosticSession().getId());
                }
            }
        }
    }
}
