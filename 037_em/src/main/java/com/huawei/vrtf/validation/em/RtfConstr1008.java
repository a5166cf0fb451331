/*
 * Requires the function group prototype named MachineState to have a type that contains a
 * transition from the Off mode to the Startup mode. checkNode narrows the input to a
 * ModeDeclarationGroupPrototype and ignores every other prototype name. It reports on the
 * prototype's Type field when the type is missing or when no matching transition exists, so it
 * returns at most one error.
 */
package com.huawei.vrtf.validation.em;

import autosar40.commonstructure.modedeclaration.ModeDeclarationGroup;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.commonstructure.modedeclaration.ModeTransition;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr1008
 * 校验MachineState类型中存在从Off到Startup的模式转换
 */
@Validate
public class RtfConstr1008 extends AbstractValidatorDisabled {
    /**
     * Accepts every object; the type and name tests in checkNode decide what is checked.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ModeDeclarationGroupPrototype node = null;
        if (eObj instanceof ModeDeclarationGroupPrototype) {
            node = (ModeDeclarationGroupPrototype) eObj;
        }
        if (node == null) {
            return errorReporterBuilders;
        }
        // The match is exact and case-sensitive; every other prototype returns an empty list.
        if (!"MachineState".equals(node.getShortName())) {
            return errorReporterBuilders;
        }
        ModeDeclarationGroup modeDeclarationGroup = node.getType();
        if (modeDeclarationGroup == null) {
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(node)
                .reportFields("Type");
            errorReporterBuilders.add(errorReporterBuilder);
        } else {
            // Keeps transitions whose exited mode is named Off and whose entered mode is named
            // Startup, which is a move out of Off into Startup. Transitions with either mode unset
            // are dropped, not reported. Example: transitions Off to Startup and Startup to
            // Running leave one element, so no error is raised.
            List<ModeTransition> modeTransitions = modeDeclarationGroup.getModeTransitions().stream()
                .filter(ele -> {
                    if (ele.getEnteredMode() != null
                        && ele.getExitedMode() != null) {
                        if ("Startup".equals(ele.getEnteredMode().getShortName())
                            && "Off".equals(ele.getExitedMode().getShortName())) {
                            return true;
                        }
                        return false;
                    }
                    return false;
                })
                .collect(Collectors.toList());
            // Any number of matches above zero passes, and duplicate matching transitions are not
            // reported.
            if (modeTransitions.size() == 0) {
                ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(node).reportFields("Type");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
