/*
 * Collects error report builders for supervision checkpoints that appear in a given list of
 * repeated checkpoints, by walking the alive, deadline and logical supervisions of one local
 * supervision. reportError is the entry point. It passes alive supervisions to
 * reportAliveSupervision and gathers checkpoint transitions into one set. Each kind of finding
 * goes to a MethodSubstitude callback, so the caller decides how each report is built. Builders
 * pile up in one list in a fixed order: alive findings first, then logical-supervision findings,
 * then whatever reportCheckpointTransition returns.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.CheckpointTransition;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.DeadlineSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LogicalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

public abstract class BaseConstr0040 extends AbstractValidatorDisabled {
    /**
     * Only alive supervisions whose checkpoint is set and found in repeatSupervisions reach
     * reportBuilder, which is expected to add to the list it is given; this method adds nothing
     * itself. An empty input list gives an empty result.
     */
    public static List<ErrorReporter.ErrorReporterBuilder> reportAliveSupervision(List<AliveSupervision> aliveSupervisions,
                                                                           List<SupervisionCheckpoint> repeatSupervisions,
                                                                           MethodSubstitude methodSubstitude) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        aliveSupervisions.forEach(ele -> {
            SupervisionCheckpoint supervisionCheckpoint = ele.getCheckpoint();
            if (supervisionCheckpoint != null && repeatSupervisions.contains(supervisionCheckpoint)) {
                methodSubstitude.reportBuilder(errorReporterBuilders, ele, supervisionCheckpoint);
            }
        });
        return errorReporterBuilders;
    }

    public static List<ErrorReporter.ErrorReporterBuilder> reportError(LocalSupervision localSupervision,
                                                                List<SupervisionCheckpoint> repeatSupervisions,
                                                                MethodSubstitude methodSubstitude) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        List<AliveSupervision> aliveSupervisions = localSupervision.getAliveSupervisions();
        errorReporterBuilders.addAll(reportAliveSupervision(aliveSupervisions, repeatSupervisions, methodSubstitude));

        // A HashSet merges transitions referenced by several deadline and logical supervisions and
        // by the local supervision itself, so each is handed over once; its iteration order does
        // not follow insertion order.
        Set<CheckpointTransition> checkpointTransitions = new HashSet<>();
        List<DeadlineSupervision> deadlineSupervisions = localSupervision.getDeadlineSupervisions();
        // Deadline supervisions without a checkpoint transition are dropped here, so no null
        // enters the set.
        checkpointTransitions.addAll(
                deadlineSupervisions.stream().map(ele -> ele.getCheckpointTransition())
                        .filter(ele -> ele != null).collect(Collectors.toList()));

        List<LogicalSupervision> logicalSupervisions = localSupervision.getLogicalSupervisions();
        logicalSupervisions.forEach(ele -> {
            checkpointTransitions.addAll(ele.getTransitions());
            // Initial and final checkpoints are checked separately and go to different callbacks,
            // and each callback fires only when the intersection is non-empty. For example,
            // initial checkpoints [A, B] with repeats [B, C] pass [B] to errorReporter.
            List<SupervisionCheckpoint> commonSupervisions = getCommon(ele.getInitialCheckpoints(), repeatSupervisions);
            if (commonSupervisions.size() > 0) {
                methodSubstitude.errorReporter(errorReporterBuilders, ele, commonSupervisions);
            }
            commonSupervisions = getCommon(ele.getFinalCheckpoints(), repeatSupervisions);
            if (commonSupervisions.size() > 0) {
                methodSubstitude.errorReporterBuilder(errorReporterBuilders, ele, commonSupervisions);
            }
        });
        checkpointTransitions.addAll(localSupervision.getTransitions());
        // Transitions are handed over only after every logical supervision has been visited, so
        // the set is complete; this callback returns its own builders instead of adding to the
        // shared list.
        errorReporterBuilders.addAll(methodSubstitude.reportCheckpointTransition(checkpointTransitions,
                repeatSupervisions));
        return errorReporterBuilders;
    }

    /**
     * Keeps the elements of origin, in origin's order and with its duplicates, that
     * repeatSupervisions contains; List.contains uses equals and scans the whole list on each
     * call.
     */
    private static List<SupervisionCheckpoint> getCommon(List<SupervisionCheckpoint> origin,
                                                         List<SupervisionCheckpoint> repeatSupervisions) {
        return origin.stream().filter(ele -> repeatSupervisions.contains(ele)).collect(Collectors.toList());
    }

    /**
     * Callback supplied by the caller of reportError: the three void methods add builders to the
     * list they receive, while reportCheckpointTransition returns a new list.
     */
    public interface MethodSubstitude {
        void reportBuilder(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                           AliveSupervision aliveSupervision, SupervisionCheckpoint supervisionCheckpoint);

        List<ErrorReporter.ErrorReporterBuilder> reportCheckpointTransition(Set<CheckpointTransition> checkpointTransitions,
                                                                            List<SupervisionCheckpoint> repeatSupervisions);

        void errorReporter(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                           LogicalSupervision logicalSupervision, List<SupervisionCheckpoint> commonSupervisions);

        void errorReporterBuilder(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                  LogicalSupervision logicalSupervision, List<SupervisionCheckpoint> commonSupervisions);
    }
}
