/*
 * Reports each function group of a Machine, other than one named MachineState, whose mode
 * declaration group declares no mode named Off. checkNode narrows the input to a Machine and hands
 * every function group prototype to valiation. valiation returns zero or one error builder, and
 * these are appended in the order of the function group list. A prototype with no short name or no
 * type is skipped, not reported.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroup;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr1004
 * 校验machine下除MachineState外的function group类型中存在Off状态
 */
@Validate
public class RtfConstr1004 extends AbstractValidatorDisabled {
    /**
     * Accepts every object, because checkNode already returns an empty list for anything that is
     * not a Machine.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Machine machine = null;
        if (eObj instanceof Machine) {
            machine = (Machine) eObj;
        }
        if (machine == null) {
            return errorReporterBuilders;
        }
        List<ModeDeclarationGroupPrototype> modeDeclarationGroupPrototypes = machine.getFunctionGroups();
        // Each prototype adds at most one error, so the result size never exceeds the number of
        // function groups.
        modeDeclarationGroupPrototypes.forEach(mode -> errorReporterBuilders.addAll(RtfConstr1004.valiation(mode)));
        return errorReporterBuilders;
    }

    private static List<ErrorReporterBuilder> valiation(ModeDeclarationGroupPrototype mode) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        String modeGroupShortName = mode.getShortName();
        if (modeGroupShortName == null || modeGroupShortName.isEmpty()) {
            return errorReporterBuilders;
        }
        // The match is exact and case-sensitive, so only a prototype named exactly MachineState is
        // exempt; RtfConstr1008 checks that prototype for its Off-to-Startup transition instead.
        if ("MachineState".equals(modeGroupShortName)) {
            return errorReporterBuilders;
        }
        ModeDeclarationGroup modeGroup = mode.getType();
        if (modeGroup == null) {
            return errorReporterBuilders;
        }
        // 获取每个mode declaration 是否存在off
        List<ModeDeclaration> modeDeclarationList = modeGroup.getModeDeclarations();
        // Counts how often each mode short name occurs, but only the presence of the key Off is
        // read, so a duplicate Off still passes. A mode with a null name is stored under the null
        // key, which HashMap allows. Example: modes Startup and Running give {Startup=1,
        // Running=1}, get("Off") is null, and one error is raised.
        Map<String, Integer> modeDeclarationMap = new HashMap<>();
        modeDeclarationList.forEach(modeDeclaration -> {
            String modeShortName = modeDeclaration.getShortName();
            modeDeclarationMap.put(modeShortName, modeDeclarationMap.getOrDefault(modeShortName, 0) + 1);
        });
        // 不存在名字为Off的状态, 报错
        if (modeDeclarationMap.get("Off") == null) {
            // The error is attached to the prototype's Type field, because the missing mode is in
            // the group that the prototype references.
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(mode)
                .reportFields("Type");
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
