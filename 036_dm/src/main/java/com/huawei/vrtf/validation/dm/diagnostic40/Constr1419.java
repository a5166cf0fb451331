/*
 * Reports a DiagnosticSecurityLevel whose accessDataRecordSize is set but not positive, marking
 * that feature. It prints WARN_STRING through the callback given to DmValidator.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.DcmPackage;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Validator Constr_1419 implementation
 */
@Validate
public class Constr1419 extends AbstractValidatorDisabled implements DcmPackage.Literals {
    private static final String WARN_STRING = "Please set MaxNumberOfElements Value greater than 0.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> this.print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticSecurityLevel.class, (result, node) -> {
            // This is an exclusive lower bound: a size must be above it.
            Long flag = 0L;
            // An unset size is skipped, so no comparison runs on an absent value. A set size of 0
            // is reported, while 1 passes.
            if (!node.isSetAccessDataRecordSize()) return;
            if (node.getAccessDataRecordSize() <= flag) {
                result.add(this.errorReporter(node,DIAGNOSTIC_SECURITY_LEVEL__ACCESS_DATA_RECORD_SIZE));}
        });
    }
}
