/*
 * Checks that the read operation of a DiagnosticDataElementInterface has exactly one argument and
 * that this argument, when its direction is set, is OUT. checkNode returns report builders for the
 * failing operation or argument, and doValidate passes the warning text to DmValidator as the
 * print message.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataElementInterface;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortinterfacePackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class RtfConstr3043 extends AbstractValidatorDisabled implements PortinterfacePackage.Literals {
    private static final String WARN_STRING =
            "DiagnosticDataElementInterface.read should only have one argument,"
                    + " the direction of which should be OUT.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject element) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(element instanceof DiagnosticDataElementInterface)) {
            return errorReporterBuilders;
        }
        DiagnosticDataElementInterface father = (DiagnosticDataElementInterface) element;
        ClientServerOperation read = father.getRead();
        // An interface without a read operation has nothing to check and passes.
        if (read == null) {
            return errorReporterBuilders;
        }
        EList<ArgumentDataPrototype> args = read.getArguments();
        // Zero arguments, like two or more, are reported once, against the operation's arguments
        // feature rather than against any single argument.
        if (args.size() != 1) {
            errorReporterBuilders.add(errorReporter(read, CLIENT_SERVER_OPERATION__ARGUMENTS));
        } else {
            if (args.isEmpty()) {
                return errorReporterBuilders;
            }
            ArgumentDataPrototype argument = read.getArguments().get(0);
            // An argument whose direction was never set is accepted; only an explicitly set value
            // other than OUT is reported, against the direction feature.
            if (argument.isSetDirection() && argument.getDirection() != ArgumentDirectionEnum.OUT) {
                errorReporterBuilders.add(errorReporter(argument, ARGUMENT_DATA_PROTOTYPE__DIRECTION));
            }
        }
        return errorReporterBuilders;
    }
}
