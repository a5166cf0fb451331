/*
 * Reports a process-to-machine mapping that refers to a process but not to a machine, on its
 * "Machine" field. checkNode handles only ProcessToMachineMapping objects and returns an empty
 * list for any other input. doValidate always returns true.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Constr5004: A ProcessToMachineMapping that refers to a process shall also refer to a Machine.
 */
@Validate
public class Constr5004 extends AbstractValidatorDisabled {

    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        ProcessToMachineMapping field = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof ProcessToMachineMapping) {
            field = (ProcessToMachineMapping) eObj;
        }
        if (field == null) {
            return errorReporterBuilders;
        }
        autosar40.adaptiveplatform.executionmanifest.Process process = field.getProcess();
        // A mapping with no process is accepted whatever its machine is. So a mapping empty on
        // both sides yields no report.
        if (process == null) {
            return errorReporterBuilders;
        } else {
            Machine machine = field.getMachine();
            // Each mapping yields at most one report.
            if (machine == null) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(field)
                    .reportFields("Machine");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }

}
