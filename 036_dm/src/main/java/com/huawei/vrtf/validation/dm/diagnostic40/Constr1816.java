/*
 * Reports each DiagnosticSecurityAccess whose requestSeedId feature is not set. doValidate
 * supplies DmValidator with a printing callback, and checkNode supplies a lambda that adds an
 * error builder for the requestSeedId feature.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.SecurityaccessPackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1816] DiagnosticSecurityAccess.requestSeedId不能为空
 *
 */
public class Constr1816 extends AbstractValidatorDisabled implements SecurityaccessPackage.Literals {
    private static final String WARN_STRING = "DiagnosticSecurityAccess.requestSeedId is not configured";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj,
                objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj, DiagnosticSecurityAccess.class,
                (builders, node) -> {
                    // Uses EMF's isSet instead of a null check, so "missing" follows the feature's
                    // isSet rules. For an unsettable feature, a value that was set explicitly
                    // passes even if it equals the default.
                    if (!node.isSetRequestSeedId()) {
                        builders.add(errorReporter(node, DIAGNOSTIC_SECURITY_ACCESS__REQUEST_SEED_ID));
                    }
                });
    }
}
