/*
 * Reports a startup option of the long or short command-line form that has no option name set,
 * giving at most one report builder per object; every other kind, including a null kind, passes.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.CommandLineOptionKindEnum;
import autosar40.adaptiveplatform.executionmanifest.StartupOption;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Verify if the OptionName attribute is set for a Command Line Option in StartupOption. If the optionKind attribute
 * of StartupOption is set to "commandLineLongForm" or "commandLineShortForm", then the optionName attribute is
 * mandatory.
 *
 */
@Validate
public class Constr1498 extends AbstractValidatorDisabled {
    private static final String EXECUTION_405009_CONSTANT = "Set the Option Name attribute.";

    /**
     * Returns true for any object; the type check happens in checkNode.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        StartupOption option = null;
        if (eObj instanceof StartupOption) {
            option = (StartupOption) eObj;
        }
        // Non-StartupOption input gives an empty list.
        if (option == null) {
            return errorReporterBuilders;
        }
        CommandLineOptionKindEnum optionKind = option.getOptionKind();
        // Both conditions must hold: the kind is long or short form, and isSetOptionName reports
        // false. The builder carries a field and a suggestion but no message, unlike the
        // simple-form rule.
        if ((optionKind == CommandLineOptionKindEnum.COMMAND_LINE_LONG_FORM
            || optionKind == CommandLineOptionKindEnum.COMMAND_LINE_SHORT_FORM) && !option.isSetOptionName()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(option).reportFields("Option Name")
                .reportSuggestion(EXECUTION_405009_CONSTANT);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
