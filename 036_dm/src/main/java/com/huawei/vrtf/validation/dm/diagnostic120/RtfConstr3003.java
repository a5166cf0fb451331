/*
 * Reports each DiagnosticDebounceAlgorithmProps whose debounceBehavior text is set but is neither
 * "RESET" nor "FREEZE". doValidate runs the rule per object through DmValidator with a callback
 * that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * The check of M2 model.
 */

@Validate
public class RtfConstr3003 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals, CommondiagnosticsPackage.Literals {

    private static final String WARN_STRING = "The value of DiagnosticDebounceAlgorithmProps.debounceBehavior can be "
            + "reset or freeze.";

    /**
     * These are the accepted texts. List.contains matches them exactly and case-sensitively, so
     * "reset" or "Reset" is reported.
     */
    private static String[] debounceBehavior = {"RESET", "FREEZE"};

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING,
                objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticDebounceAlgorithmProps.class, (builders, node) -> {
            // An absent debounceBehavior produces no report; only a present value outside the
            // accepted texts is flagged.
            if (node.getDebounceBehavior() == null) {
                return;
            }
            // Arrays.asList wraps the array on every call as a fixed-size list view backed by
            // debounceBehavior, which is enough for contains.
            List<String> debounceBehavior2 = Arrays.asList(debounceBehavior);
            if (!debounceBehavior2.contains(node.getDebounceBehavior().getMixedText())) {
                builders.add(
                        errorReporter(node, DIAGNOSTIC_CONTRIBUTION_SET__COMMON_PROPERTIES));
            }
        });
    }
}
