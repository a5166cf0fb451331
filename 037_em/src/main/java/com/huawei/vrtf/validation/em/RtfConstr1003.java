/*
 * Checks the initial mode of each function group of a machine. The group whose prototype short
 * name is "MachineState" must start in a mode named "Startup", and every other group must start in
 * one named "Off". checkNode accepts only Machine objects and passes their function group
 * prototypes to checkPrototype. checkPrototype adds one report on the prototype's "Type" field for
 * each mismatch. doValidate always returns true.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroup;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * The machineManifest shall configure the "MachineState" function group to the initial mode "Startup",
 * and every other function group to the initial mode "Off".
 */
@Validate
public class RtfConstr1003 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Machine machine = null;
        if (eObj instanceof Machine) {
            machine = (Machine) eObj;
        }
        if (machine == null) {
            return errorReporterBuilders;
        }
        EList<ModeDeclarationGroupPrototype> typeList  = machine.getFunctionGroups();
        errorReporterBuilders.addAll(checkPrototype(typeList));
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkPrototype(EList<ModeDeclarationGroupPrototype> typeList) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (ModeDeclarationGroupPrototype pro : typeList) {
            // The branch is chosen by the prototype's short name, matched exactly; the short name
            // of its group type plays no part.
            if ("MachineState".equals(pro.getShortName())) {
                ModeDeclarationGroup group = pro.getType();
                // In both branches, a prototype without a type is skipped rather than reported.
                if (group == null) {
                    continue;
                }
                ModeDeclaration modeDeclaration = group.getInitialMode();
                // A missing initial mode counts as a mismatch and is reported, the same as a wrong
                // name. Example: a "MachineState" prototype whose group starts in "Off" gets one
                // report, while the same group under any other prototype name passes.
                if (modeDeclaration != null && "Startup".equals(modeDeclaration.getShortName())) {
                    continue;
                }
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(pro)
                        .reportFields("Type");
                errorReporterBuilders.add(errorReporterBuilder);
            } else {
                ModeDeclarationGroup group = pro.getType();
                if (group == null) {
                    continue;
                }
                ModeDeclaration modeDeclaration = group.getInitialMode();
                // Similarly, a prototype with any other name whose group starts in "Startup", or
                // that has no initial mode, gets one report.
                if (modeDeclaration != null && "Off".equals(modeDeclaration.getShortName())) {
                    continue;
                }
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(pro)
                        .reportFields("Type");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
