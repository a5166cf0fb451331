/*
 * Checks every DiagnosticContributionSet found in the resources and reports the set when one of
 * its elements is a DiagnosticTroubleCodeProps that sets maxNumberFreezeFrameRecords and has a
 * non-empty freezeFrames list. checkNode lets DmValidator gather objects for the contribution-set
 * class and narrows them with getDiagnosticContributionSets. It skips null or empty sets and hands
 * each remaining set to extracted. The report points at the set's elements feature rather than at
 * the props.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr1353 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "All DiagnosticTroubleCodeProps in the same DiagnosticContributionSet "
            + "and maxNumberFreezeFrameRecords and freezeFrame in the same DiagnosticTroubleCodeProps "
            + "cannot be configured at the same time.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes,
                objc -> print(WARN_STRING, objc));
    }

    @SuppressWarnings("unchecked")
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DiagnosticcontributionPackage.Literals.DIAGNOSTIC_CONTRIBUTION_SET,
                (builders, objSet) -> {
                    List<DiagnosticContributionSet> constrList = DmValidator.getDiagnosticContributionSets(objSet);
                    for (DiagnosticContributionSet set: constrList) {
                        // A null set, or one with no elements, has nothing to inspect and produces
                        // no report.
                        if (set == null || set.getElements().isEmpty()) {
                            continue;
                        }
                        extracted(builders, set);
                    }
                });
    }

    private static void extracted(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                  DiagnosticContributionSet set) {
        for (DiagnosticCommonElementRefConditional elementRef: set.getElements()) {
            DiagnosticCommonElement element = elementRef.getDiagnosticCommonElement();
            // instanceof is false for a null target, so unresolved element references are skipped
            // along with other element kinds.
            if (element instanceof DiagnosticTroubleCodeProps) {
                DiagnosticTroubleCodeProps props = (DiagnosticTroubleCodeProps) element;
                // Any entry in the freezeFrames list counts here, even one whose target freeze
                // frame is unset.
                if (props.isSetMaxNumberFreezeFrameRecords() && !props.getFreezeFrames().isEmpty()) {
                    // One report is added per offending props, so a set holding two such props
                    // gets two reports on the same set and feature.
                    ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(set)
                            .reportFailedEStructuralFeatures(DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS);
                    errorReporterBuilders.add(report);
                }
            }

        }

    }
}
