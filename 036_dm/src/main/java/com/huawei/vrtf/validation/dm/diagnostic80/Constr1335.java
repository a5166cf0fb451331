/*
 * Flags any DiagnosticComControl whose customSubFunctionNumber is set but falls outside 64 to 126
 * inclusive, reporting it on that feature. doValidate hands the per-object check to DmValidator
 * together with a callback that prints WARN_STRING for each reported object, while checkNode
 * supplies the rule itself.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.CommunicationcontrolPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControl;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Check description: Warning: The value of DiagnosticEcuReset.customSubFunctionNumber shall be in (64..126)
 */
@Validate
public class Constr1335 extends AbstractValidatorDisabled
    implements CommunicationcontrolPackage.Literals {
    private static final String WARN_STRING = "The value of DiagnosticEcuReset.customSubFunctionNumber ranges from 64 to 126.";

    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.doValidate(obj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject obj) {
        return
            DmValidator.checkNode(obj, DiagnosticComControl.class, (builders, node) -> {
                if (node.isSetCustomSubFunctionNumber()) {
                    Long number = node.getCustomSubFunctionNumber();
                    // Worked example: 64 and 126 pass, while 63 or 127 is reported. The regex
                    // accepts digits only, so a negative value such as -5, whose text starts with
                    // a minus sign, is reported by the first test before the range is compared.
                    if (!number.toString().matches("^\\d+$") || number < 64L || number > 126L) {
                        builders.add(errorReporter(node, DIAGNOSTIC_COM_CONTROL__CUSTOM_SUB_FUNCTION_NUMBER));
                    }
                }
            });
    }
}
