/*
 * Reports each DiagnosticConnectedIndicator that has no indicator reference. doValidate hands
 * DmValidator a callback that prints WARN_STRING, and checkNode hands it a lambda that adds one
 * error builder for the indicator feature when the reference is null.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticConnectedIndicator;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1829] DiagnosticConnectedIndicator.indicator is not configured.
 *
 */
@Validate
public class Constr1829 extends AbstractValidatorDisabled implements DiagnosticeventPackage.Literals {
    private static final String WARN_STRING = "The indicator attribute is not configured.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj,
                DiagnosticConnectedIndicator.class, (builders, ecu) -> {
                    // Only null counts as not configured; any indicator that is present passes.
                    if (ecu.getIndicator() == null) {
                        builders.add(errorReporter(ecu, DIAGNOSTIC_CONNECTED_INDICATOR__INDICATOR));
                        // This return ends only the lambda call for the current object. Nothing
                        // follows it, so objects handed over later are still checked.
                        return;
                    }
                });
    }
}
