/*
 * Validates the function groups of a Machine. A machine that declares function groups must include
 * one whose short name is "MachineState", and that group's type must declare the modes Off,
 * Startup, Shutdown and Restart. checkNode makes the presence decision; when it passes,
 * checkProtoType runs checkType on each group, and checkType inspects only groups named
 * "MachineState". Every report targets a group prototype and the "Type" field.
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
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1687 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Machine field = null;
        if (eObj instanceof Machine) {
            field = (Machine) eObj;
        }
        if (field == null) {
            return errorReporterBuilders;
        }
        String label = "Type";
        final EList<ModeDeclarationGroupPrototype> typeList = field.getFunctionGroups();
        List<String> function =
            typeList.stream().map(type -> type.getShortName()).collect(Collectors.toList());
        // When groups exist but none is named MachineState, every group of the machine is
        // reported, not just one.
        if ((function.size() > 0) && !(function.contains("MachineState"))) {
            typeList.stream().forEach(type -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(type).reportFields(label);
                errorReporterBuilders.add(errorReporterBuilder);
            });
        } else {
            // This branch is also taken when the machine has no function groups at all. The loop
            // over the empty list then adds nothing, so such a machine passes.
            List<String> temp = new ArrayList<>();
            temp.add("Off");
            temp.add("Startup");
            temp.add("Shutdown");
            temp.add("Restart");
            errorReporterBuilders.addAll(checkProtoType(typeList, temp, label));
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkProtoType(EList<ModeDeclarationGroupPrototype> typeList,
        List<String> temp, String label) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (ModeDeclarationGroupPrototype type : typeList) {
            errorReporterBuilders.addAll(checkType(type, temp, label));
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkType(ModeDeclarationGroupPrototype type,
        List<String> temp, String label) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Groups with other names pass unchecked; if several groups are named MachineState, each
        // one is checked separately.
        if ("MachineState".equals(type.getShortName())) {
            final ModeDeclarationGroup group = type.getType();
            // A missing type, an empty mode list and a missing required mode each give one report
            // and stop further checks for this group.
            if (group == null) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(type).reportFields(label);
                errorReporterBuilders.add(errorReporterBuilder);
                return errorReporterBuilders;
            }
            final EList<ModeDeclaration> modeList = group.getModeDeclarations();
            if (modeList.size() == 0) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(type).reportFields(label);
                errorReporterBuilders.add(errorReporterBuilder);
                return errorReporterBuilders;
            }
            List<String> list = modeList.stream().map(ele -> ele.getShortName()).collect(Collectors.toList());
            // Extra modes are allowed and order does not matter. Example: modes Off, Startup and
            // Shutdown lack Restart, so containsAll fails and one report is added, while Off,
            // Startup, Shutdown, Restart and Verify pass.
            if (!list.containsAll(temp)) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(type).reportFields(label);
                errorReporterBuilders.add(errorReporterBuilder);
                return errorReporterBuilders;
            }
        }
        return errorReporterBuilders;
    }
}
