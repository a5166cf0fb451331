/*
 * Flags each DiagnosticSecurityAccess that has no securityLevel. checkNode passes DmValidator the
 * class and a lambda that adds an error builder for the securityLevel feature. doValidate passes a
 * callback that prints WARN_STRING with the object it receives.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.SecurityaccessPackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1817] DiagnosticSecurityAccess.securityLevel 不能为空
 *
 */
public class Constr1817 extends AbstractValidatorDisabled implements SecurityaccessPackage.Literals {
    private static final String WARN_STRING = "DiagnosticSecurityAccess.securityLevel is not configured.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj,
                objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj, DiagnosticSecurityAccess.class,
                (builders, obj) -> {
                    // Objects.isNull is the same test as == null. Unlike the requestSeedId check,
                    // this reads the reference itself, so only a null value is reported.
                    if (Objects.isNull(obj.getSecurityLevel())) {
                        builders.add(errorReporter(obj, DIAGNOSTIC_SECURITY_ACCESS__SECURITY_LEVEL));
                    }
                });
    }
}
