/*
 * Checks a single execution-manifest startup option whose kind is the simple command-line form. It
 * reports an option name that is set and an option argument that is unset or empty, so each object
 * yields zero, one or two report builders.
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
 * Verify if both the Optionname and the OptionArgument attribute is set for a Command Line Option in StartupOption.
 * If the optionKind attribute is set to "commandLineSimpleForm", then the optionName attribute is prohibited from
 * being set, and the optionArgument attribute is mandatory.
 *
 */
@Validate
public class Constr1497 extends AbstractValidatorDisabled {
    /**
     * Suggestion attached to the report raised when a simple-form option carries an option name.
     */
    private static final String EXECUTION_405008_CONSTANT_FIRST =
        "Delete the setting of the Option Name attribute.";

    private static final String EXECUTION_405008_CONSTANT_SECOND =
        "Set the Option Argument attribute to a value.";

    /**
     * Accepts every object; objects of other types are filtered out inside checkNode instead.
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
        // Anything that is not a StartupOption yields an empty list rather than an error.
        if (option == null) {
            return errorReporterBuilders;
        }
        CommandLineOptionKindEnum optionKind = option.getOptionKind();
        // A null kind, and the long and short forms, fall through here with no findings; only the
        // simple form is checked by this rule.
        if (optionKind != CommandLineOptionKindEnum.COMMAND_LINE_SIMPLE_FORM) {
            return errorReporterBuilders;
        }
        if (option.isSetOptionName()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(option).reportFields("Option Name")
                .reportMessages("The Option Name attribute exists.")
                .reportSuggestion(EXECUTION_405008_CONSTANT_FIRST);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        // An argument that was never set and one that is set but empty get the identical report,
        // so a change to the message must be made in both branches.
        if (!option.isSetOptionArgument()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(option).reportFields("Option Argument")
                .reportMessages("The Option Argument attribute does not exist.")
                .reportSuggestion(EXECUTION_405008_CONSTANT_SECOND);
            errorReporterBuilders.add(errorReporterBuilder);
        } else if (option.getOptionArgument().isEmpty()) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(option).reportFields("Option Argument")
                .reportMessages("The Option Argument attribute does not exist.")
                .reportSuggestion(EXECUTION_405008_CONSTANT_SECOND);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
