/*
 * Reports each DiagnosticEnvironmentalCondition that has no formula, flagging its formula feature;
 * doValidate runs the check per object through DmValidator and prints WARN_STRING for each object
 * the callback receives.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormula;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

/**
 * Reports each DiagnosticEnvironmentalCondition that has no formula.
 *
 */
@Validate
public class Constr1799 extends AbstractValidatorDisabled
        implements EnvironmentalconditionPackage.Literals {
    /**
     * Passed to print in doValidate; the error builders from checkNode carry only the object and
     * the feature.
     */
    private static final String WARN_STRING =
            "Please set MaxNumberOfElements Value greater than 0.";

    /**
     * doValidate function.
     *
     * @param eObj eObject.
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // Per-object variant: eObj is passed on with the inherited function.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * checkNode function.
     *
     * @param eObj eObject
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticEnvironmentalCondition.class,
                (errorReporterBuilders, ecu) -> {
                    DiagnosticEnvConditionFormula formula = ecu.getFormula();
                    // Only a missing formula is reported; the contents of a present formula are
                    // left to other checks, such as the op check on DiagnosticEnvConditionFormula.
                    if (Objects.isNull(formula)) {
                        errorReporterBuilders.add(errorReporter(ecu,
                                DIAGNOSTIC_ENVIRONMENTAL_CONDITION__FORMULA));
                    }
                });
    }
}
