/*
 * Checks that a PhmLogicalExpression's logical operator agrees with how many arguments it has,
 * counting health channel and logical expression arguments together. With no operator, zero or one
 * argument is allowed; NOT requires exactly one; any other operator requires two or more.
 * doValidate applies the rule, prints a text message on failure and returns the boolean. checkNode
 * applies the same rule again and returns a structured report aimed at the logicalOperator
 * feature. Objects that are not logical expressions pass with no report.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannel;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmLogicalExpression;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmLogicalOperatorEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr1104 : PhmLogicalExpression logicalOperator must be in line with arguments.
 */
@Validate
@SuppressWarnings({"checkstyle:ExecutableStatementCount", "checkstyle:NestedIfDepth"})
public class RtfConstr1104 extends AbstractValidator implements PlatformhealthmanagementPackage.Literals {
    /**
     * doValidate
     *
     * @param eObj EObject
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject eObj) {
        // Starts true so that any object that is not a PhmLogicalExpression passes.
        boolean isResult = true;
        if (eObj instanceof PhmLogicalExpression) {
            PhmLogicalExpression phmLogicalExpression = (PhmLogicalExpression) eObj;
            PhmLogicalOperatorEnum operator = phmLogicalExpression.getLogicalOperator();
            EList<HealthChannel> hcArg = phmLogicalExpression.getHealthChannelArguments();
            EList<PhmLogicalExpression> logicalArg = phmLogicalExpression.getLogicalExpressionArguments();
            // Both argument lists are counted together. For example, one health channel plus one
            // nested expression gives 2, which fails NOT but satisfies any other operator.
            final int argSize = hcArg.size() + logicalArg.size();
            if (operator == null) {
                if (argSize > 1) {
                    isResult = false;
                }
            } else if (operator == PhmLogicalOperatorEnum.NOT) {
                if (argSize != 1) {
                    isResult = false;
                }
            } else {
                // Any operator other than NOT needs at least two arguments. A non-NOT operator
                // with a single health channel argument gives argSize 1, so the check fails.
                if (argSize <= 1) {
                    isResult = false;
                }
            }
            if (!isResult) {
                print("LogicalOperator must match the healthChannelArgument and logicalExpressionArgument " +
                        "in PhmLogicalExpression.", phmLogicalExpression);
            }
        }
        // The boolean returned below comes only from the checks above, not from the list checkNode
        // builds.
        checkNode(eObj);
        return isResult;
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        PhmLogicalExpression phmLogicalExpression = null;
        if (eObj instanceof PhmLogicalExpression) {
            phmLogicalExpression = (PhmLogicalExpression) eObj;
        }
        if (phmLogicalExpression == null) {
            return errorReporterBuilders;
        }
        PhmLogicalOperatorEnum operator = phmLogicalExpression.getLogicalOperator();
        EList<HealthChannel> hcArg = phmLogicalExpression.getHealthChannelArguments();
        EList<PhmLogicalExpression> logicalArg = phmLogicalExpression.getLogicalExpressionArguments();
        final int argSize = hcArg.size() + logicalArg.size();
        // Holds the allowed-count wording for the message. Every branch below sets it before its
        // check, so it is filled whenever a report is built.
        String sum = "";
        boolean isResult = true;
        if (operator == null) {
            sum = "Zero or One";
            if (argSize > 1) {
                isResult = false;
            }
        } else if (operator == PhmLogicalOperatorEnum.NOT) {
            sum = "One";
            if (argSize != 1) {
                isResult = false;
            }
        } else {
            sum = "Two or more";
            if (argSize <= 1) {
                isResult = false;
            }
        }
        if (!isResult) {
            // Each replace applies only to the literal just before it. So {0} becomes the
            // operator's string form, which string concatenation turns into "null" when none is
            // set, and {1} becomes sum. For example, NOT with two arguments ends with "must be
            // One."
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(phmLogicalExpression)
                    .reportMessages("When Logical Operator of Logical Expression is set to {0}, "
                            .replace("{0}", phmLogicalExpression.getLogicalOperator() + "")
                            + "the sum of Health Channel Argument and Logical Expression Argument "
                            + "must be {1}.".replace("{1}", sum))
                    .reportFailedEStructuralFeatures(PHM_LOGICAL_EXPRESSION__LOGICAL_OPERATOR);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        // At most one builder is returned; an empty list means the expression passes.
        return errorReporterBuilders;
    }
}
