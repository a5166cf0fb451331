/*
 * Flags each DiagnosticOperationCyclePortMapping that lacks an operationCycle. doValidate wires
 * the inherited functionEObj and a callback printing the warning into DmValidator. checkNode hands
 * DmValidator.checkNode the mapping class and a rule that adds a builder for a failing node.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticOperationCyclePortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;

/**
 * 1844
 *
 */
@Validate
public class Constr1844 extends AbstractValidatorDisabled implements DiagnosticmappingPackage.Literals {
    private static final String WARN_STRING =
            "In the complete diagnosis configuration, each DiagnosticOperationCyclePortMapping should be configured with operationCycle.";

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
        return DmValidator.checkNode(eObj, DiagnosticOperationCyclePortMapping.class, (builders, node) -> {
            // Objects.isNull is the same null test the other single-node rules write as == null.
            // Only a missing reference fails, and the report is placed on the mapping node with
            // its operationCycle feature.
            if (Objects.isNull(node.getOperationCycle())) {
                builders.add(errorReporter(node, DIAGNOSTIC_OPERATION_CYCLE_PORT_MAPPING__OPERATION_CYCLE));
            }
        });
    }
}
