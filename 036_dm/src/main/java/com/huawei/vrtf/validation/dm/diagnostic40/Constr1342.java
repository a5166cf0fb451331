/*
 * Flags a DiagnosticSecurityAccess whose requestSeedId is set but is even or lies outside the
 * accepted bands. doValidate hands the inherited functionEObj to DmValidator with a callback that
 * prints WARN_MESSAGE. checkNode holds the per-node test, which adds one report on the
 * requestSeedId feature.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.SecurityaccessPackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class Constr1342 extends AbstractValidatorDisabled implements SecurityaccessPackage.Literals {
    private static final String WARN_MESSAGE = "DiagnosticSecurityAccess.requestSeedId is not a valid odd number";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj,
                objc -> print(WARN_MESSAGE, objc));
    }

    @SuppressWarnings("unchecked")
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject element) {
            return DmValidator.checkNode(element, DiagnosticSecurityAccess.class, (builders, node) -> {
                // An unset seed id is not checked and yields no report.
                if (!node.isSetRequestSeedId()) {
                    return;
                }
                Long seedId = node.getRequestSeedId();
                if (!isIdInRange(seedId)) {
                    builders.add(errorReporter(element, DIAGNOSTIC_SECURITY_ACCESS__REQUEST_SEED_ID));
                }
            });
    }

    /**
     * && binds tighter than ||, so an id is accepted only in 0x01 to 0x41 or 0x5F to 0x7D, and
     * only when odd. For example, 0x43 is odd but falls in the gap and fails, 0x40 is in range but
     * even and fails, and 0x5F passes.
     */
    private static boolean isIdInRange(Long id) {
        boolean isValid = true;

        // 检查 requestSeedId 是否在给定的范围内
        if (id < 0x01 || id > 0x41 && id < 0x5F || id >= 0x7E) {
            isValid = false;
        }

        // 检查是否为奇数
        if ((id % 2) == 0) {
            isValid = false;
        }

        return isValid;
    }
}
