package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.StateDependentStartupConfig;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The "Target Mode Declaration" attribute of the function group states (ModeInMachineInstanceRef) in a
 * StateDependentStartupConfig is not optional. Every function group state of a StateDependentStartupConfig that
 * has no Target Mode Declaration is reported.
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
     * Every function group state of a config that has no target mode is reported. A config with
     * no states reports nothing.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkConfig(EList<StateDependentStartupConfig> configs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (StateDependentStartupConfig config : configs) {
            EList<ModeInMachineInstanceRef> groupStates = config.getFunctionGroupStates();
            for (ModeInMachineInstanceRef state : groupStates) {
                // Each state is checked on its own, so only the states of the config without a
                // target mode are reported.
                if (state.getTargetModeDeclaration() == null) {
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
