/*
 * Checks a diagnostic session's P2 server maximum, which must be set, lie between 0 and 65.535
 * inclusive and have at most three decimal places. doValidate runs per object and prints
 * WARN_STRING for each report. checkNode reports the P2_SERVER_MAX feature when either rule fails.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dcm.DcmPackage;
import autosar40.diagnosticextract.dcm.DiagnosticSession;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.math.BigDecimal;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

@Validate
public class RtfConstr3015 extends AbstractValidatorDisabled implements DcmPackage.Literals {
    private static final String WARN_STRING = "Please set MaxNumberOfElements Value greater than 0.";

    @Override
    public boolean doValidate(final EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticSession.class, (l, s) -> {
            if (!s.isSetP2ServerMax()) {
                final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(s, DIAGNOSTIC_SESSION__P2_SERVER_MAX);
                l.add(errorReporter);
                // Returning here means an unset value is reported only once and never reaches the
                // range test.
                return;
            }

            double parameter = s.getP2ServerMax();
            double min = 0.0;
            double max = 65.535;
            // The scale comes from the text that Double.toString produces, so 1.5 has scale 1 and
            // passes, 1.2345 has scale 4 and is reported, and 0.0001 prints as 1.0E-4 and gets
            // scale 5.
            BigDecimal bd = new BigDecimal(String.valueOf(parameter));
            int scale = bd.scale();
            if (scale > 3 || !(min <= parameter) || !(parameter <= max)) {
                final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(s, DIAGNOSTIC_SESSION__P2_SERVER_MAX);
                l.add(errorReporter);
            }
        });
    }
}
