/*
 * Reports each DiagnosticFreezeFrame that DmValidator hands over from the given object when its
 * trigger feature is not set; the error builder points at that trigger feature. doValidate runs
 * this check through DmValidator with the inherited functionEObj and prints WARN_STRING for each
 * reported frame.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticfreezeframePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Constr-1833
 * Trigger should be set
 */
@Validate
public class Constr1833 extends AbstractValidatorDisabled implements DiagnosticfreezeframePackage.Literals {

    private static final String WARN_STRING = "Please set Trigger.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticFreezeFrame.class, (builders, node) -> {
            // Only the set state of trigger is tested; its value is not inspected.
            if (!node.isSetTrigger()) {
                builders.add(errorReporter(node, DIAGNOSTIC_FREEZE_FRAME__TRIGGER));
            }
        });
    }
}
