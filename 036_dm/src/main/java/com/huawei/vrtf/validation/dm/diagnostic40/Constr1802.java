/*
 * Flags each DiagnosticEnvDataCondition that has no compareValue. doValidate hands DmValidator the
 * object under check, the inherited functionEObj field and a callback that prints WARN_STRING with
 * the object it is given. checkNode gives DmValidator the condition class and a lambda that adds
 * an error builder for the compareValue feature to the shared list for each condition that lacks
 * one.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvDataCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1802] DiagnosticEnvDataCondition.compareValue must be configured.
 *
 */
@Validate
public class Constr1802 extends AbstractValidatorDisabled implements EnvironmentalconditionPackage.Literals {
    /**
     * Text printed by the doValidate callback together with the object handed to it.
     */
    private static final String WARN_STRING = "Please Set Compare Value.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj,
                DiagnosticEnvDataCondition.class, (builders, ecu) -> {
                    ValueSpecification compareValue = ecu.getCompareValue();
                    // Only a null reference counts as missing; a value specification of any kind
                    // passes.
                    if (compareValue == null) {
                        builders.add(errorReporter(ecu, DIAGNOSTIC_ENV_DATA_CONDITION__COMPARE_VALUE));
                    }
                });
    }
}
