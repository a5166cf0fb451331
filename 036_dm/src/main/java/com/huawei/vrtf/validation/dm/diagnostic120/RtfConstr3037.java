/*
 * Reports a DiagnosticContributionSet whose common properties hold more than one conditional
 * variant, attaching the report to the set's commonProperties feature. doValidate passes the
 * object and functionEObj to DmValidator with a callback that prints the warning.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr3037 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "Only one DiagnosticCommonPropsConditional can be configured under DiagnosticCommonProps.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj,this.functionEObj,
                (objc) -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj,DiagnosticContributionSet.class, (builders,set) -> {
            // A set with no common properties or no variants is accepted, and a single variant
            // passes as well; two or more variants add exactly one report for the set.
            if (set.getCommonProperties() == null
                    || set.getCommonProperties().getDiagnosticCommonPropsVariants().isEmpty()) {
                return;
            }

            if (set.getCommonProperties().getDiagnosticCommonPropsVariants().size() > 1) {
                    builders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__COMMON_PROPERTIES));
            }
        });
    }
}
