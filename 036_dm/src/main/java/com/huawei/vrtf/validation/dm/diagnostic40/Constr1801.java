/*
 * Reports each DiagnosticEnvDataCondition whose compare type has not been set, flagging the
 * compare-type feature; doValidate runs the check per object through DmValidator and prints
 * WARN_STRING for each object handed to the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvDataCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.EnvironmentalconditionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Reports each DiagnosticEnvDataCondition whose compare type is not set.
 *
 */
@Validate
public class Constr1801 extends AbstractValidatorDisabled
        implements EnvironmentalconditionPackage.Literals {
    private static final String WARN_STRING =
            "Please Set Compare Type.";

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
        return DmValidator.checkNode(eObj, DiagnosticEnvDataCondition.class,
                (errorReporterBuilders, ecu) -> {
                    // The test uses the feature's set state from isSetCompareType, not a null
                    // check, so a compare type that was never assigned, or was unset, is reported.
                    if (!ecu.isSetCompareType()) {
                        errorReporterBuilders.add(errorReporter(ecu,
                                DIAGNOSTIC_ENV_COMPARE_CONDITION__COMPARE_TYPE));
                    }
                });
    }
}
