/*
 * Flags each DiagnosticTroubleCodeProps that has no memory destination configured. doValidate
 * passes the inherited functionEObj and a callback printing the warning to DmValidator. checkNode
 * gives DmValidator.checkNode the props class with a rule that adds a builder for a failing node.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * SwsDmConstr00084
 *
 */
@Validate
public class SwsDmConstr00084 extends AbstractValidatorDisabled implements DiagnostictroublecodePackage.Literals {

    /**
     * Printed once for each reported object.
     */
    private static final String WARN_STRING =
            "The DM shall only support DTCs with a configured DiagnosticTroubleCodeProps.memoryDestination.";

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
        return DmValidator.checkNode(eObj, DiagnosticTroubleCodeProps.class, (builders, node) -> {
            EList<DiagnosticMemoryDestination> memoryDestinations = node.getMemoryDestinations();
            // Only the count matters. An empty memoryDestinations list fails, and the report names
            // that feature on the props node. One or more entries pass, whatever destinations they
            // reference.
            if (memoryDestinations.isEmpty()) {
                builders.add(errorReporter(node, DIAGNOSTIC_TROUBLE_CODE_PROPS__MEMORY_DESTINATIONS));
            }
        });
    }

}
