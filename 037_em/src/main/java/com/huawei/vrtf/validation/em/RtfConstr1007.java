/*
 * Checks that a ModeTransition's entered and exited modes are declared in the ModeDeclarationGroup
 * that directly contains the transition. checkNode narrows the input to a ModeTransition and
 * passes it, with its EMF container, to checkModeDeclarationGroup. That method appends at most one
 * error builder to the caller's list. Each failing side adds its own field name, so one transition
 * produces a single report naming one or both fields.
 */
package com.huawei.vrtf.validation.em;

import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroup;
import autosar40.commonstructure.modedeclaration.ModeTransition;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr1007
 * 校验mode transition的进入/退出模式属于所在的mode declaration group
 */
@Validate
public class RtfConstr1007 extends AbstractValidatorDisabled {
    /**
     * Accepts every object, because checkNode returns an empty list for anything that is not a
     * ModeTransition.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ModeTransition modeTransition = null;
        if (eObj instanceof ModeTransition) {
            modeTransition = (ModeTransition) eObj;
        }
        if (modeTransition == null) {
            return errorReporterBuilders;
        }
        // eContainer gives the object that directly holds the transition. If that object is not a
        // ModeDeclarationGroup, the check below does nothing and no error is reported.
        EObject modeDeclarationGroup = modeTransition.eContainer();
        RtfConstr1007.checkModeDeclarationGroup(errorReporterBuilders, modeTransition, modeDeclarationGroup);
        return errorReporterBuilders;
    }

    private static void checkModeDeclarationGroup(List<ErrorReporterBuilder> errorReporterBuilders, ModeTransition modeTransition,
                                                  EObject modeDeclarationGroup) {
        // 判断modeTransition的进入/退出模式都定义在所在的mode declaration group中
        if (modeDeclarationGroup instanceof ModeDeclarationGroup) {
            ModeDeclarationGroup group = (ModeDeclarationGroup) modeDeclarationGroup;
            // Collects the names of the failing fields. A missing mode fails in the same way as a
            // mode that belongs to another group.
            List<String> fileList = new ArrayList<>();
            ModeDeclaration enteredMode = modeTransition.getEnteredMode();
            if (enteredMode != null) {
                // The group is compared by equals with the mode's own container, so a mode
                // declared in another group fails even if it has the same name. Example: a
                // transition in group A whose entered mode is in A and whose exited mode is in B
                // gives the list [Exit Mode].
                if (!group.equals(enteredMode.eContainer())) {
                    fileList.add("Enter Mode");
                }
            } else {
                fileList.add("Enter Mode");
            }
            ModeDeclaration exitedMode = modeTransition.getExitedMode();
            if (exitedMode != null) {
                if (!group.equals(exitedMode.eContainer())) {
                    fileList.add("Exit Mode");
                }
            } else {
                fileList.add("Exit Mode");
            }
            // 如果错误的Item不为0，则报错
            if (!fileList.isEmpty()) {
                // All failing fields go into this one report, so a transition with both modes
                // unset gives a single error listing Enter Mode and Exit Mode.
                ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(modeTransition)
                    .reportFields(fileList);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
    }
}
