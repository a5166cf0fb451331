/*
 * Checks each DiagnosticEcuReset whose customSubFunctionNumber is set, and reports that feature
 * when the value falls outside 64 to 126 inclusive. Unset numbers are not checked.
 */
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
 * CONSTR_1332
 * Name: The value of DiagnosticEcuReset.customSubFunctionNumber ranges from 64 to 126.
 *
 */
@Validate
public class Constr1332 extends AbstractValidatorDisabled implements EcuresetPackage.Literals {
    private static final String WARN_STRING = "The value of DiagnosticEcuReset.customSubFunctionNumber ranges from 64 to 126.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticEcuReset.class, (builders, node) -> {
            // Only a set number is checked, so a reset with no custom number passes.
            if (node.isSetCustomSubFunctionNumber()) {
                Long number = node.getCustomSubFunctionNumber();
                // A negative value fails the digit pattern because of its minus sign. Example: 63
                // and 127 are reported, while 64, 100 and 126 pass.
                if (!(number.toString().matches("^\\d+$")) || number < 64 || number > 126) {
                    builders.add(errorReporter(node, DIAGNOSTIC_ECU_RESET__CUSTOM_SUB_FUNCTION_NUMBER));
                }
            }
        });
    }
}
