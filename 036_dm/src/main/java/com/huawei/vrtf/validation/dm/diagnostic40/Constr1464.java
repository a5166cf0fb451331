/*
 * Reports a DiagnosticEnvConditionFormula whose nrcValue is set but lies outside 1 to 255
 * inclusive, marking the nrcValue feature. doValidate prints WARN_STRING through the callback
 * passed to DmValidator.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormula;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Validator Constr_1464 implementation
 */
@Validate
public class Constr1464
    extends AbstractValidatorDisabled
    implements
        EnvironmentalconditionPackage.Literals
{
    private static final String WARN_STRING = "Please Set the value range of nrcValue to [1,255].";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj , objc -> this.print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // DmValidator picks the formula nodes and gathers the reports added to result.
        return DmValidator.checkNode(eObj, DiagnosticEnvConditionFormula.class, (result, node) -> {
            // Only a set nrcValue is checked, so a formula without one produces no report.
            if (node.isSetNrcValue()) {
                Long value = node.getNrcValue();
                // Both bounds are inclusive: 1 and 255 pass, while 0 and 256 are each reported.
                if (1L > value || value > 255L) {
                    result.add(this.errorReporter(node,DIAGNOSTIC_ENV_CONDITION_FORMULA__NRC_VALUE));
                }
            }
        });
    }
}
