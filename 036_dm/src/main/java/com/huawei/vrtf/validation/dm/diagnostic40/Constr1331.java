package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuReset;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.EcuresetPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * CONSTR_1331
 * Name: CustomSubFunctionNumber can be set in DiagnosticEcuReset only when DiagnosticEcuReset.category is set to a non-standard value.
 *
 */
@Validate
public class Constr1331 extends AbstractValidatorDisabled implements EcuresetPackage.Literals {
    private static final String WARN_STRING = "CustomSubFunctionNumber can be set in DiagnosticEcuReset only "
            + "when DiagnosticEcuReset.category is set to a non-standard value.";

    /**
     * Standard reset categories; any other category, including a null one, is treated as
     * non-standard and allowed a custom sub-function number.
     */
    private static String[] categorys = { "HARD_RESET", "KEY_OFF_ON_RESET", "SOFT_RESET",
            "ENABLE_RAPID_POWER_SHUT_DOWN", "DISABLE_RAPID_POWER_SHUT_DOWN" };

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticEcuReset.class, (builders, node) -> {
            for (String category : categorys) {
                // A custom number of 0 counts as not set. A null category or null number is
                // treated as non-standard or not set, respectively.
                if (category.equals(node.getCategory()) && node.getCustomSubFunctionNumber() != null
                        && node.getCustomSubFunctionNumber().longValue() != 0L) {
                    builders.add(errorReporter(node, DIAGNOSTIC_ECU_RESET__CUSTOM_SUB_FUNCTION_NUMBER));
                }
            }
        });
    }
}
