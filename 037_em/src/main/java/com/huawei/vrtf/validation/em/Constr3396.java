/*
 * Reports each function group state reference of a process whose target mode declaration is also
 * the target of another state reference of the same process. checkNode gathers the references of
 * all startup configs into one set and copies it. For every non-null reference, valiation counts
 * how many references in the copy share its target mode. Because the set and its copy hold the
 * same members, each reference is counted against itself once. As a result, every member of a
 * duplicated group is reported, not only the later ones.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * A Target Mode Declaration may only be referred once by the function group states (ModeInMachineInstanceRef)
 * of the StateDependentStartupConfigs of a Process.
 * This check reports every ModeInMachineInstanceRef whose Target Mode Declaration is referred more than once.
 */
@Validate
public class Constr3396 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals {
    @Override
    public boolean doValidate(EObject obj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        autosar40.adaptiveplatform.executionmanifest.Process process = null;
        if (eObj instanceof autosar40.adaptiveplatform.executionmanifest.Process) {
            process = (autosar40.adaptiveplatform.executionmanifest.Process) eObj;
        } else {
            return errorReporterBuilders;
        }

        // Collecting into a set keeps one of any equal references, so a reference listed under
        // several configs counts once. Duplication is therefore found only between distinct
        // references with the same target.
        Set<ModeInMachineInstanceRef> machineRefSet = process.getStateDependentStartupConfigs()
            .stream()
            .flatMap(n -> n.getFunctionGroupStates().stream())
            .collect(Collectors.toSet());
        Set<ModeInMachineInstanceRef> copyRefs = new HashSet<>();
        copyRefs.addAll(machineRefSet);
        // Both sets are passed in full, so each reference is compared with all references of the
        // process, including itself.
        isContainNullSet(errorReporterBuilders, machineRefSet, copyRefs);
        return errorReporterBuilders;
    }

    private static void isContainNullSet(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, Set<ModeInMachineInstanceRef> machineRefSet, Set<ModeInMachineInstanceRef> copyRefs) {
        machineRefSet.forEach(ref -> {
            if (ref == null) {
                return;
            }
            errorReporterBuilders.addAll(valiation(ref, copyRefs));
        });
    }

    /**
     * The cost is quadratic because each reference scans the whole copy. Example: r1 and r2 both
     * target mode M and r3 targets N. For r1 the count for M is 2, so r1 is reported; r2 is
     * reported the same way. For r3 the count for N is 1, so r3 is not reported.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> valiation(ModeInMachineInstanceRef ref, Set<ModeInMachineInstanceRef> copyRefs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ModeDeclaration mode = ref.getTargetModeDeclaration();
        // A reference without a target is never reported here. Returning early also means the map
        // lookup below only runs for a mode that the reference itself has put into the map.
        if (mode == null) {
            return errorReporterBuilders;
        }

        Map<ModeDeclaration, Integer> modeMap = new HashMap<>();
        copyRefs.forEach(copyRef -> {
            if (copyRef == null) {
                return;
            }
            ModeDeclaration copyMode = copyRef.getTargetModeDeclaration();
            if (copyMode == null) {
                return;
            }

            if (copyMode.equals(mode)) {
                // mode 在map key中存在，则该mode计数加1，否则被赋值为1
                modeMap.put(mode, modeMap.getOrDefault(mode, 0) + 1);
            }
        });

        // copyRefs 包含 ref 本身，所以计数 >= 2 表示该 mode 被重复引用
        if (modeMap.get(mode) >= 2) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(ref)
                .reportFields("Target Mode Declaration");
            errorReporterBuilders.add(errorReporterBuilder);
        }

        return errorReporterBuilders;
    }
}
