/*
 * Reports a process whose state dependent startup config list holds more than one entry, with one
 * report per such process aimed at that reference list.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.Process;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * Reports a process that has more than one state dependent startup config.
 */
@Validate
public class RtfConstr1012 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals {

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
        Process process = null;
        // Any input that is not a process leaves process null, and an empty list is returned.
        if (eObj instanceof Process) {
            process = (Process) eObj;
        }
        if (process == null) {
            return errorReporterBuilders;
        }
        // An empty list returns early, and a list of size one also passes, because only sizes
        // above one are reported.
        if (process.getStateDependentStartupConfigs().isEmpty()) {
            return errorReporterBuilders;
        }
        if (process.getStateDependentStartupConfigs().size() > 1) {
            // The report points at the process and its startup configs feature rather than at any
            // single config.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(process)
                    .reportFailedEStructuralFeatures(PROCESS__STATE_DEPENDENT_STARTUP_CONFIGS);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
