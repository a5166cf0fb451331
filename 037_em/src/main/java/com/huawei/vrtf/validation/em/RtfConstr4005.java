/*
 * Checks a process to machine mapping whose process's executable uses logging, and reports the
 * mapping when no non-OS module instantiation is set on it.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.LoggingBehaviorEnum;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Reports a process to machine mapping without a non-OS module instantiation when the
 * executable of its process uses logging.
 */
@Validate
public class RtfConstr4005 extends AbstractValidatorDisabled {

    /**
     * Returns true for any object without inspecting it; findings come from checkNode.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ProcessToMachineMapping node = null;
        if (eObj instanceof ProcessToMachineMapping) {
            node = (ProcessToMachineMapping) eObj;
        }
        // An input that is not a mapping ends the check with an empty list. So does each missing
        // link in the chain of process, executable and logging behavior.
        if (node == null) {
            return errorReporterBuilders;
        }
        if (node.getProcess() == null) {
            return errorReporterBuilders;
        }
        if (node.getProcess().getExecutable() == null) {
            return errorReporterBuilders;
        }
        if (node.getProcess().getExecutable().getLoggingBehavior() == null) {
            return errorReporterBuilders;
        }
        // Both conditions must hold. A mapping passes if its process has any other logging
        // behavior, or if a non-OS module instantiation is set on it.
        if (node.getProcess().getExecutable().getLoggingBehavior() == LoggingBehaviorEnum.USES_LOGGING
                && node.getNonOsModuleInstantiation() == null) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(node)
                    .reportFields("Non Os Module Instantiation");
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
