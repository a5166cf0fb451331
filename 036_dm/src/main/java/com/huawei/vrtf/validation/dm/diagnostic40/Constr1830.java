/*
 * Reports each DiagnosticTroubleCodeGroup whose groupNumber is missing. checkNode passes
 * DmValidator the group class and a lambda that reads the group number and adds an error builder
 * for the groupNumber feature when it is null. doValidate passes a callback that prints
 * WARN_STRING for the object it is given, together with the inherited functionEObj field.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeGroup;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * [constr_1830] DiagnosticTroubleCodeGroup.groupNumber min multiplicity
 *
 */
@Validate
public class Constr1830 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {
    private static final String WARN_STRING = "In the complete diagnostic configuration, "
            + "groupNumber should be configured for each DiagnosticTroubleCodeGroup.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        return DmValidator.doValidate(functionEObj, this.functionEObj,
            objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject functionEObj) {
        return DmValidator.checkNode(functionEObj,
                DiagnosticTroubleCodeGroup.class, (builders, node) -> {
                    // groupNumber is a PositiveIntegerValueVariationPoint, and only its absence is
                    // checked here. The number it holds is never inspected.
                    PositiveIntegerValueVariationPoint groupNumber = node.getGroupNumber();
                    if (groupNumber == null) {
                        builders.add(errorReporter(node, DIAGNOSTIC_TROUBLE_CODE_GROUP__GROUP_NUMBER));
                    }
                });
    }
}
