/*
 * Checks the execution dependencies of a StateDependentStartupConfig. Each referenced process
 * state must resolve to a mode named Running or Terminated inside the group that the context
 * prototype is typed by, and no prototype may be required in both Running and Terminated.
 * checkNode gathers the process-state references, skipping dependencies that have none, and runs
 * two independent passes over that shared list. judegDependencyStatus reports each reference that
 * is incomplete or points to a wrong mode. judegDependencyConflict reports the references that
 * together demand both states.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionDependency;
import autosar40.adaptiveplatform.executionmanifest.StateDependentStartupConfig;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInProcessInstanceRef;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroup;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr1010
 * The startup state dependency of a process must be strict and can only depend the "Running" or "Terminated" state of other processes
 */
@Validate
public class RtfConstr1010 extends AbstractValidatorDisabled {
    /**
     * This message and suggestion pair is used by every error from the per-reference status pass;
     * the two constants further down serve only the conflict pass.
     */
    private static final String EXECUTION405017_NEED_RESTART_OR_TERMINATED =
            "An ExecutionDependency.ModeInProcessInstanceRef does not depend on the \"Running\" or \"Terminated\" "
                    + "state of other processes.";
    private static final String EXECUTION_405017_CONFIG_RUNNING_OR_TERMINATED =
            "Set the ExecutionDependency.ModeInProcessInstanceRef to depend only on other processes in "
                    + "\"Running\" or \"Terminated\" state.";

    private static final String EXECUTION_405017_SELECT_ONE_CONSTANT =
            "Set a Process to depend only on the \"Running\" or \"Terminated\" state.";

    private static final String EXECUTION405017_DEPENDENT_BOTH =
            "A process depends on both the \"Running\" and \"Terminated\" states.";

    /**
     * Accepts every object, because checkNode returns an empty list for anything that is not a
     * StateDependentStartupConfig.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        StateDependentStartupConfig node = null;
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof StateDependentStartupConfig) {
            node = (StateDependentStartupConfig) eObj;
        }
        if (node == null) {
            return errorReporterBuilders;
        }

        // 判断每个StateDependentStartupConfig下面的ExecutionDependency是不是都应该为“"Running" or "Terminated" state”
        List<ModeInProcessInstanceRef> refModeInProcessInstanceRefs = node.getExecutionDependencies().stream()
                .filter(item -> item.getProcessState() != null)
                .map(ExecutionDependency::getProcessState)
                .collect(Collectors.toList());
        // Status errors come first in the returned list, followed by the conflict errors from the
        // same filtered list.
        errorReporterBuilders.addAll(judegDependencyStatus(refModeInProcessInstanceRefs));

        // 判断是否同时依赖同一进程的Running和Terminated状态
        errorReporterBuilders.addAll(judegDependencyConflict(refModeInProcessInstanceRefs));
        return errorReporterBuilders;
    }

    /**
     * Builds one error attached to eObj with the given field, suggestion and message, and appends
     * it to the list that the caller passes in.
     */
    private static void addErrorBuilder(String field, String suggestion, String message, EObject eObj,
                                        List<ErrorReporterBuilder> errorReporterBuilders) {
        ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(eObj)
                .reportFields(field)
                .reportSuggestion(suggestion)
                .reportMessages(message);
        errorReporterBuilders.add(errorReporterBuilder);
    }

    private static List<ErrorReporterBuilder> judegDependencyStatus(List<ModeInProcessInstanceRef> refModeInProcessInstanceRefs) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Each reference goes through staged checks and stops at its first failure through
        // continue, so it produces at most one error. The failures are checked in this order:
        // missing context prototype, prototype without a type, missing target mode, target from a
        // different group, and target name other than Running or Terminated.
        for (int i = 0; i < refModeInProcessInstanceRefs.size(); i++) {
            ModeInProcessInstanceRef refModeInProcessInstanceRef = refModeInProcessInstanceRefs.get(i);
            ModeDeclarationGroupPrototype refModeDeclarationGroupPrototype =
                    refModeInProcessInstanceRef.getContextModeDeclarationGroupPrototype();
            if (refModeDeclarationGroupPrototype == null) {
                // Context Mode Declaration Group Prototype为空
                RtfConstr1010.addErrorBuilder("Context Mode Declaration Group Prototype",
                        EXECUTION_405017_CONFIG_RUNNING_OR_TERMINATED,
                        EXECUTION405017_NEED_RESTART_OR_TERMINATED, refModeInProcessInstanceRef, errorReporterBuilders);
                continue;
            }

            // A prototype without a type is reported under the prototype field, because the group
            // cannot be resolved from it.
            ModeDeclarationGroup refModeDeclarationGroup = refModeDeclarationGroupPrototype.getType();

            if (refModeDeclarationGroup == null) {
                // Context Mode Declaration Group  为空
                RtfConstr1010.addErrorBuilder("Context Mode Declaration Group Prototype",
                        EXECUTION_405017_CONFIG_RUNNING_OR_TERMINATED,
                        EXECUTION405017_NEED_RESTART_OR_TERMINATED, refModeInProcessInstanceRef, errorReporterBuilders);
                continue;
            }

            ModeDeclaration ownModeDeclaration = refModeInProcessInstanceRef.getTargetModeDeclaration();
            // TargetModeDeclaration为空
            if (ownModeDeclaration == null) {
                RtfConstr1010.addErrorBuilder("Target Mode Declaration",
                        EXECUTION_405017_CONFIG_RUNNING_OR_TERMINATED,
                        EXECUTION405017_NEED_RESTART_OR_TERMINATED, refModeInProcessInstanceRef, errorReporterBuilders);
                continue;
            }
            // The target mode's group must equal the group the context prototype is typed by, so a
            // Running mode taken from another group is still an error.
            ModeDeclarationGroup ownModeDeclarationGroup = ownModeDeclaration.getModeDeclarationGroup();

            if (!refModeDeclarationGroup.equals(ownModeDeclarationGroup)) {
                // Context Mode Declaration Group  和 TargetModeDeclaration 不是同级指向
                RtfConstr1010.addErrorBuilder("Target Mode Declaration", EXECUTION_405017_CONFIG_RUNNING_OR_TERMINATED,
                        EXECUTION405017_NEED_RESTART_OR_TERMINATED, refModeInProcessInstanceRef, errorReporterBuilders);
                continue;
            } else {
                // Names are compared exactly and case-sensitively. Example: a target named
                // Starting in the correct group produces one Target Mode Declaration error.
                if (!"Running".equals(ownModeDeclaration.getShortName())
                        && !"Terminated".equals(ownModeDeclaration.getShortName())) {
                    // 依赖的状态不是Running或Terminated
                    RtfConstr1010.addErrorBuilder("Target Mode Declaration",
                            EXECUTION_405017_CONFIG_RUNNING_OR_TERMINATED,
                            EXECUTION405017_NEED_RESTART_OR_TERMINATED, refModeInProcessInstanceRef, errorReporterBuilders);
                } else {
                    continue;
                }
            }
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporterBuilder> judegDependencyConflict(List<ModeInProcessInstanceRef> refModeInProcessInstanceRefs) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Only references that pass the status pass's first three checks take part, so the later
        // calls never receive a null prototype, type or target.
        List<ModeInProcessInstanceRef> modeInProcessInstanceRefs = refModeInProcessInstanceRefs.stream()
                .filter(ele -> {
                    if (ele.getContextModeDeclarationGroupPrototype() != null
                            && ele.getContextModeDeclarationGroupPrototype().getType() != null
                            && ele.getTargetModeDeclaration() != null) {
                        return true;
                    }
                    return false;
                })
                .collect(Collectors.toList());
        // 按照context Mode Declaration Group Prototype 聚合
        Map<EObject, List<ModeInProcessInstanceRef>> aggregateByPrototype = modeInProcessInstanceRefs.stream()
                .collect(Collectors.groupingBy(item -> item.getContextModeDeclarationGroupPrototype()));
        // References are grouped by their context prototype. groupingBy gives no defined entry
        // order, so the order of conflict errors across groups is not fixed.
        List<Map.Entry<EObject, List<ModeInProcessInstanceRef>>> aggregateByPrototypeEntryList =
                aggregateByPrototype.entrySet().stream().collect(Collectors.toList());
        for (int i = 0; i < aggregateByPrototypeEntryList.size(); i++) {
            List<ModeInProcessInstanceRef> aggregateModeInProcessInstanceRef = aggregateByPrototypeEntryList.get(i).getValue();
            // A single reference cannot request two states, so groups of one are skipped.
            if (aggregateModeInProcessInstanceRef.size() > 1) {
                // 检查此聚合进程是否同时依赖Running和Terminated状态
                Set<String> nameSet = aggregateModeInProcessInstanceRef.stream()
                        .filter(item -> item.getContextModeDeclarationGroupPrototype().getType()
                                .equals(item.getTargetModeDeclaration().getModeDeclarationGroup()))
                        .map(ModeInProcessInstanceRef::getTargetModeDeclaration)
                        .map(Referrable::getShortName).collect(Collectors.toSet());
                // The name set counts only targets that belong to the prototype's type. Example:
                // one group with targets Running and Terminated gives {Running, Terminated}, and
                // both references are reported. Two references that both target Running give
                // {Running}, and nothing is reported here.
                if (nameSet.contains("Running") && nameSet.contains("Terminated")) {
                    // Every reference in the group whose target is named Running or Terminated
                    // gets its own error, so each side of the conflict is shown.
                    aggregateModeInProcessInstanceRef.forEach(item -> {
                        String declarationName = item.getTargetModeDeclaration().getShortName();
                        if ("Running".equals(declarationName) || "Terminated".equals(declarationName)) {
                            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                                    .reportEObj(item)
                                    .reportFields("Target Mode Declaration")
                                    .reportSuggestion(EXECUTION_405017_SELECT_ONE_CONSTANT)
                                    .reportMessages(EXECUTION405017_DEPENDENT_BOTH);
                            errorReporterBuilders.add(errorReporterBuilder);
                        }
                    });
                }
            }
        }
        return errorReporterBuilders;
    }
}
