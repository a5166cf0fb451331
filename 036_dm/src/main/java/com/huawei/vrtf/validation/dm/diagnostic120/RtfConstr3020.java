/*
 * Checks that a diagnostic contribution set refers to at most one clear-diagnostic-information
 * service. doValidate runs per object, and checkNode passes each contribution set to dealWithNode
 * together with the service class. dealWithNode counts the matching elements and reports the set's
 * elements feature once when the count is above one. dealWithNode is protected and generic, and
 * RtfConstr3021 reuses it for another service type, so changing it changes both checks.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformation;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr3020 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "Only one DiagnosticClearDiagnosticInformation can be "
            + "configured in each DiagnosticContributionSet.";

    @Override
    public boolean doValidate(final EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // DmValidator supplies the builder list and a contribution set; the class literal chooses
        // which element type is counted.
        return DmValidator.checkNode(eObj, DiagnosticContributionSet.class, (l, s) -> dealWithNode(l, s,
                DiagnosticClearDiagnosticInformation.class));
    }

    // Reports the set when it contains more than one element of the given type.
    protected static <T> void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                           DiagnosticContributionSet diagnosticContributionSet,
                                           Class<T> type) {
        // A set with no elements cannot hold duplicates, so it is skipped without a report.
        if (diagnosticContributionSet.getElements().isEmpty()) {
            return;
        }
        int tempCount = 0;
        for (final DiagnosticCommonElementRefConditional diagnosticCommonElementRefConditional
                : diagnosticContributionSet.getElements()) {
            DiagnosticCommonElement diagnosticCommonElement = diagnosticCommonElementRefConditional
                    .getDiagnosticCommonElement();
            // isInstance returns false for null, so a ref without a target element is not counted.
            if (type.isInstance(diagnosticCommonElement)) {
                ++tempCount;
            }
        }
        // Example: two clear services in one set give a count of 2 and one report; a single
        // service, or none, gives no report.
        if (tempCount > 1) {
            ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(diagnosticContributionSet,
                    DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS);
            errorReporterBuilders.add(errorReporter);
        }
    }
}
