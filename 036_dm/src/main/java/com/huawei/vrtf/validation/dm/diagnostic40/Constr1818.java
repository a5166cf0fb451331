/*
 * Requires a diagnosticSession on each DiagnosticSessionControl. checkNode gives DmValidator the
 * control class and a lambda that records one error builder for the diagnosticSession feature
 * whenever a control's session is null. doValidate gives DmValidator the object, the inherited
 * functionEObj field and a callback that prints WARN_STRING.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.SessioncontrolPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1818] DiagnosticSessionControl.diagnosticSession min multiplicity
 *
 */
@Validate
public class Constr1818 extends AbstractValidatorDisabled implements SessioncontrolPackage.Literals {
    /**
     * Printed by the doValidate callback; it states the rule for a complete diagnostic
     * configuration.
     */
    private static final String WARN_STRING = "In the complete diagnostic configuration, each "
            + "DiagnosticSessionControl should be configured with diagnosticSession.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj, objc -> print(WARN_STRING,
                objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj,
                DiagnosticSessionControl.class, (builders, node) -> {
                    // A control with its session set adds no builder.
                    if (node.getDiagnosticSession() == null) {
                        builders.add(errorReporter(node, DIAGNOSTIC_SESSION_CONTROL__DIAGNOSTIC_SESSION));
                    }
                });
    }
}
