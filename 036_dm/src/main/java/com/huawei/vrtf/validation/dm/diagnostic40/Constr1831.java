/*
 * Reports each DiagnosticTroubleCodeProps whose priority is missing. checkNode passes DmValidator
 * the props class and a lambda that reads the priority and adds an error builder for the priority
 * feature when it is null. doValidate passes a callback that prints WARN_STRING for the object it
 * receives, along with the inherited functionEObj field.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1831] DiagnosticTroubleCodeProps.priority min multiplicity
 *
 */
@Validate
public class Constr1831 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "In the complete diagnostic configuration, "
            + "priority should be configured for each DiagnosticTroubleCodeProps.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj,
                DiagnosticTroubleCodeProps.class, (builders, node) -> {
                    // Priority is a PositiveIntegerValueVariationPoint. The check looks only at
                    // whether one exists, not at the number inside, so any priority that is
                    // present passes.
                    PositiveIntegerValueVariationPoint priority = node.getPriority();
                    if (priority == null) {
                        builders.add(errorReporter(node, DIAGNOSTIC_TROUBLE_CODE_PROPS__PRIORITY));
                    }
                });
    }
}
