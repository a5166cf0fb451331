/*
 * Checks that a diagnostic contribution set refers to at most one request-download service. The
 * class has no counting logic of its own. checkNode passes each contribution set to
 * RtfConstr3020.dealWithNode with the request-download class, and that helper reports the set's
 * elements feature when more than one element matches. doValidate prints WARN_STRING for each
 * reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownload;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr3021 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "Only one DiagnosticRequestDownload can be configured in "
            + "each DiagnosticContributionSet.";

    @Override
    public boolean doValidate(final EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Relies on the protected static helper in RtfConstr3020, so any change to that helper
        // also changes this check.
        return DmValidator.checkNode(eObj, DiagnosticContributionSet.class, (l, s) -> RtfConstr3020.dealWithNode(l, s,
                DiagnosticRequestDownload.class));
    }
}
