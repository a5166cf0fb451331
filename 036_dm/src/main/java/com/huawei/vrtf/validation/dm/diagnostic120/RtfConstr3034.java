/*
 * Flags each DiagnosticDebounceAlgorithmProps whose debounce behavior is missing or has empty
 * mixed text. doValidate hands the object and functionEObj to DmValidator with a callback that
 * prints the warning for a flagged object. checkNode supplies the per-node rule that collects the
 * reports.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr3034 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals, CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING = "The Debounce Behavior parameter of DiagnosticDebounceAlgorithmProps must be set.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, this.functionEObj,
                (objc) -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticDebounceAlgorithmProps.class, (builders, props) -> {
            // Objects.equals puts the literal first, so a behavior whose mixed text is null is not
            // reported here; only an absent behavior or text exactly equal to the empty string
            // adds a report.
            if (props.getDebounceBehavior() == null ||
                    Objects.equals("", props.getDebounceBehavior().getMixedText())) {
                builders.add(errorReporter(props, DIAGNOSTIC_CONTRIBUTION_SET__COMMON_PROPERTIES));
            }
        });
    }
}
