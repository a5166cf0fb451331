/*
 * Reports a DiagnosticDataElement whose maxNumberOfElements is set to zero or less, marking that
 * feature. doValidate hands DmValidator a callback that prints WARN_STRING for each reported
 * element.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Validator Constr_1394 implementation
 */
@Validate
public class Constr1394 extends AbstractValidatorDisabled implements CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING = "The value of DiagnosticDataElement MaxNumberOfElements must be greater than 0.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj,  objc -> this.print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // DmValidator selects the DiagnosticDataElement nodes and collects what the lambda adds to
        // result.
        return DmValidator.checkNode(eObj, DiagnosticDataElement.class, (result, element) -> {
            Long maxNumberOfElements = element.getMaxNumberOfElements();
            // The isSet test comes first, so an unset value is never unboxed or compared. A set
            // value of 0 or -1 is reported, while 1 passes.
            if (element.isSetMaxNumberOfElements() && maxNumberOfElements <= 0) {
                result.add(this.errorReporter(element,CommondiagnosticsPackage.Literals.DIAGNOSTIC_DATA_ELEMENT__MAX_NUMBER_OF_ELEMENTS));
            }
        });
    }
}
