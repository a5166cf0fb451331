/*
 * Reports every DiagnosticRoutine whose start reference is null, anchoring the error on the start
 * feature.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * CONSTR_1339
 * The DiagNosticRoutine.start attribute is mandatory in the complete diagnostic configuration.
 *
 */
@Validate
public class Constr1339 extends AbstractValidatorDisabled implements CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING = "In the complete diagnostic configuration,"
            + "start should be configured for each DiagnosticRooutine.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticRoutine.class, (builders, node) -> {
            // Only a missing start is checked; the routine's other features are not examined here.
            if (node.getStart() == null) {
                builders.add(errorReporter(node, DIAGNOSTIC_ROUTINE__START));
            }
        });
    }
}
