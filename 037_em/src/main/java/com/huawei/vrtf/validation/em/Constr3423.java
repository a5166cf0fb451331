package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.StateDependentStartupConfig;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The "Target Mode Declaration" attribute of the function group states (ModeInMachineInstanceRef) in a
 * StateDependentStartupConfig is not optional. If none of the function group states of a StateDependentStartupConfig
 * has a Target Mode Declaration, every one of them is reported.
 */
@Validate
public class Constr3423 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals {
    /**
     * Always true; checkNode filters for Process itself.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        autosar40.adaptiveplatform.executionmanifest.Process field = null;

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof autosar40.adaptiveplatform.executionmanifest.Process) {
            field = (autosar40.adaptiveplatform.executionmanifest.Process) eObj;
        }

        if (field == null) {
            return errorReporterBuilders;
        }
        EList<StateDependentStartupConfig> configs = field.getStateDependentStartupConfigs();
        errorReporterBuilders.addAll(checkConfig(configs));
        return errorReporterBuilders;
    }

    /**
     * For each config, the number of function group states that have a target mode is counted
     * first. If that count is zero, every state of the config is reported. If at least one state
     * has a mode, the states without one are not reported. A config with no states reports
     * nothing.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkConfig(EList<StateDependentStartupConfig> configs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (StateDependentStartupConfig config : configs) {
            EList<ModeInMachineInstanceRef> groupStates = config.getFunctionGroupStates();
            List<ModeInMachineInstanceRef> resolved = groupStates.stream()
                .filter(state -> state.getTargetModeDeclaration() != null)
                .collect(Collectors.toList());
            for (ModeInMachineInstanceRef state : groupStates) {
                // resolved does not change inside this loop, so either all states of the config
                // are reported or none are.
                if (resolved.size() == 0) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(state)
                        .reportFields("Target Mode Declaration");
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
        }
        return errorReporterBuilders;
    }
}
