/*
 * Reports every Executable whose short name is set and equals "diagnostic_manager" exactly,
 * putting the report on the short name attribute so the user confirms it is the main diagnostic
 * process; doValidate prints warnString for each object DmValidator hands back.
 */
package com.huawei.vrtf.validation.dm.executable;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

public class RtfConstr3040 extends AbstractValidatorDisabled implements IdentifiablePackage.Literals {
    // An Executable with the Short Name diagnostic_manager is reported so that the user confirms
    // it is the main diagnostic process.

    /**
     * 告警打印字符串
     */
    private static String warnString = "Ensure that the current Executable is the main diagnostic process. " +
            "Otherwise, change the Short Name.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.doValidate(eObj, functionEObj, obj -> print(warnString, obj));
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj,
                Executable.class,
                (builders, node) -> {
                    // isSetShortName keeps an unset name out of the comparison; the match is
                    // case-sensitive, so "Diagnostic_Manager" is not reported.
                    if (node.isSetShortName() && "diagnostic_manager".equals(node.getShortName())) {
                        builders.add(errorReporter(node, REFERRABLE__SHORT_NAME));
                    }
                });
    }
}
