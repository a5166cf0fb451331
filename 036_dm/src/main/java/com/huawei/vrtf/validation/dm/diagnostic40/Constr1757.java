/*
 * Reports each DiagnosticTroubleCodeUds that has no udsDtcValue, flagging that feature on the
 * trouble code; doValidate runs the check per object through DmValidator and prints WARN_STRING
 * for each object handed to the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

/**
 * id:Constr_1757 desc:In the complete diagnostic configuration, each
 * DiagnosticTroubleCodeUds should be configured with
 * udsDtcValue.
 *
 */
@Validate
public class Constr1757 extends AbstractValidatorDisabled
        implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING =
            "In the complete diagnostic configuration, each "
                    + "DiagnosticTroubleCodeUds should be configured with udsDtcValue.";

    /**
     * doValidate function.
     *
     * @param eObj eObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // Unlike the resource-wide validators, this variant passes eObj on together with the
        // inherited per-object function.
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * checkNode function.
     *
     * @param eObj eObject
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // The lambda only runs for a DiagnosticTroubleCodeUds, so uds needs no cast or type test
        // here.
        return DmValidator
                .checkNode(eObj, DiagnosticTroubleCodeUds.class, (errorReporterBuilders, uds) -> {
                    PositiveIntegerValueVariationPoint udsDtcValue = uds.getUdsDtcValue();
                    // Only a missing value is reported; any configured value passes, since the
                    // value itself is not read.
                    if (Objects.isNull(udsDtcValue)) {
                        errorReporterBuilders.add(
                                errorReporter(uds, DIAGNOSTIC_TROUBLE_CODE_UDS__UDS_DTC_VALUE));
                    }
                });
    }
}
