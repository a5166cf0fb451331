/*
 * Reports a ClientServerOperation contained in a DiagnosticRoutineInterface once for each of three
 * forbidden settings: fireAndForget set, any possibleApErrors present, or any possibleApErrorSets
 * present. checkNode visits operations one at a time through DmValidator.checkNode, and doValidate
 * prints warnString for each report.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticportinterfacePackage;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Check description: A ClientServerOperation aggregated by DiagnosticRoutineInterface shall not define
 * fireAndForget, possibleApErrors or possibleApErrorSets.
 */
public class Constr1696 extends AbstractValidatorDisabled
    implements DiagnosticportinterfacePackage.Literals, PortinterfacePackage.Literals {
    private static String warnString = "Any ClientServerOperation aggregated by a DiagnosticRoutineInterface shall " +
        "not define the following attributes: fireAndForge possibleApError or possibleApErrorSet";

    @Override
    public boolean doValidate(EObject obj) {
        return DmValidator.doValidate(obj, functionEObj, objc ->
            print(warnString, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject obj) {
        // Only a ClientServerOperation aggregated by a DiagnosticRoutineInterface is checked.
        return DmValidator.checkNode(obj, ClientServerOperation.class, (builders, object) -> {
            // isInstance on the EClass tests the container, so an operation held by any other
            // container, or one with no container at all, is skipped.
            if (!DIAGNOSTIC_ROUTINE_INTERFACE.isInstance(object.eContainer())) {
                return;
            }
            // Only whether the attribute is set matters here, not the value it holds.
            if (object.isSetFireAndForget()) {
                builders.add(errorReporter(object, CLIENT_SERVER_OPERATION__FIRE_AND_FORGET));
            }

            // The three checks are independent, so one operation can yield up to three reports,
            // one per feature.
            if (!object.getPossibleApErrors().isEmpty()) {
                builders.add(errorReporter(object, CLIENT_SERVER_OPERATION__POSSIBLE_AP_ERRORS));
            }

            if (!object.getPossibleApErrorSets().isEmpty()) {
                builders.add(errorReporter(object, CLIENT_SERVER_OPERATION__POSSIBLE_AP_ERROR_SETS));
            }
        });
    }
}
