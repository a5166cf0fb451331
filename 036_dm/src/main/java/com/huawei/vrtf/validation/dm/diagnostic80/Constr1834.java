/*
 * Reports each DiagnosticCondition that DmValidator hands over from the given element when
 * initValue is not set, attaching the error to the initValue feature. doValidate runs the check
 * through DmValidator with the inherited functionEObj and prints warnString for each reported
 * condition.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticCondition;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticconditionPackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Constr-1834
 * DiagnosticCondition.initValue should be configured.
 */
public class Constr1834 extends AbstractValidatorDisabled implements DiagnosticconditionPackage.Literals {

    private static String warnString = "DiagnosticCondition.initValue is not configured.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(warnString, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject element) {
        return DmValidator.checkNode(element, DiagnosticCondition.class, (builders, node) -> {
            // Only whether initValue has been set is checked, not which value it holds.
            if (!node.isSetInitValue()) {
                builders.add(errorReporter(node, DIAGNOSTIC_CONDITION__INIT_VALUE));
            }
        });
    }
}
