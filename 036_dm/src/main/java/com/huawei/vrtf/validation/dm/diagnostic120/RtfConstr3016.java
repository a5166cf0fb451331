/*
 * Checks a diagnostic session's P2-star server maximum, which must be set, lie between 0 and
 * 655.35 inclusive and have at most two decimal places. checkNode reports the P2_STAR_SERVER_MAX
 * feature when any of these rules fails, and doValidate prints WARN_STRING for each reported
 * object.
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
public class RtfConstr3016 extends AbstractValidatorDisabled implements DcmPackage.Literals {
    private static final String WARN_STRING = "Please set p2Star Server Max.";

    @Override
    public boolean doValidate(final EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticSession.class, (l, s) -> {
            if (!s.isSetP2StarServerMax()) {
                final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(s, DIAGNOSTIC_SESSION__P2_STAR_SERVER_MAX);
                l.add(errorReporter);
                // Returning keeps an unset value to a single report and skips the range check.
                return;
            }
			double parameter = s.getP2StarServerMax();
            double min = 0.0;
            double max = 655.35;
            // The scale comes from the double's string form, so 100.12 has scale 2 and passes,
            // 100.125 has scale 3 and is reported, and 700.0 has scale 1 but is reported for being
            // above 655.35.
            BigDecimal bd = new BigDecimal(String.valueOf(parameter));
            int scale = bd.scale();
            if ((scale > 2) || !(min <= parameter) || !(parameter <= max)) {
                final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(s, DIAGNOSTIC_SESSION__P2_STAR_SERVER_MAX);
                l.add(errorReporter);
            }
        });
    }
}
