/*
 * Reports each DiagnosticExtendedDataRecord that DmValidator hands over from the given object when
 * its recordNumber feature is not set, placing the error on that feature. checkNode supplies the
 * per-record test to DmValidator. doValidate runs it with the inherited functionEObj and prints
 * WARN_STRING for each reported record.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticextendeddatarecordPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Constr-1832
 * In the complete diagnostic configuration,recordNumber should be configured for each DiagnosticExtendedDataRecord.
 */
@Validate
public class Constr1832 extends AbstractValidatorDisabled implements DiagnosticextendeddatarecordPackage.Literals {
    private static final String WARN_STRING = "In the complete diagnostic configuration,recordNumber should be "
            + "configured for each DiagnosticExtendedDataRecord.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticExtendedDataRecord.class, (builders, node) -> {
            // isSetRecordNumber tests whether the feature holds a set value rather than checking
            // the number itself.
            if (!node.isSetRecordNumber()) {
                builders.add(errorReporter(node, DIAGNOSTIC_EXTENDED_DATA_RECORD__RECORD_NUMBER));
            }
        });
    }
}
