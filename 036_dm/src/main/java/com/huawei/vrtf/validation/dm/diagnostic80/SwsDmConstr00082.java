/*
 * Flags each DiagnosticTroubleCodeGroup whose groupNumber holds the value named in the warning.
 * doValidate passes the inherited functionEObj and a printing callback to DmValidator. checkNode
 * gives DmValidator.checkNode the group class and a rule that adds a builder for a matching node.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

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
 * SwsDmConstr00082
 *
 */
@Validate
public class SwsDmConstr00082 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {

    private static final String WARN_STRING =
            "The DM shall ignore any configuration of a DiagnosticTroubleCodeGroup.groupNumber "
                    + "with a value of 0xFFFFFF(16777215).";

    /**
     * do validate
     */
    @Override
    public boolean doValidate(EObject eObject) {
        return DmValidator.doValidate(eObject, functionEObj, objc -> print(WARN_STRING, objc));
    }

    /**
     * check node
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return DmValidator.checkNode(eObj, DiagnosticTroubleCodeGroup.class, (builders, node) -> {
            PositiveIntegerValueVariationPoint groupNumber = node.getGroupNumber();
            // The comparison is on the raw mixed text and is exact, so only the decimal spelling
            // 16777215 matches. Text such as 0xFFFFFF, or the same digits with surrounding spaces,
            // is not flagged, and a group with no groupNumber is skipped.
            if (groupNumber != null && "16777215".equals(groupNumber.getMixedText())) {
                builders.add(errorReporter(node, DIAGNOSTIC_TROUBLE_CODE_GROUP__GROUP_NUMBER));
            }
        });
    }

}
