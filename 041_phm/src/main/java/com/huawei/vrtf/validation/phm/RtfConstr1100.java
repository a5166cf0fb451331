/*
 * Checks PHM configuration across the whole loaded model against two rules. First, the checkpoints
 * of each local supervision must resolve to a single supervised-entity identifier. Second, each
 * such identifier may appear in only one local supervision. doValidate is triggered by a
 * contribution-to-machine mapping that has a machine, then scans every resource in the shared
 * resource set through checkNode. checkNode gathers the local supervisions of all PHM
 * contributions, and checkLocalSupervisions groups each one's checkpoints by the identifier
 * ObjectUtil.parseScpIdentifier yields, reports mixed ones directly, and hands checkpoints of
 * shared identifiers to the inherited reportError along with the nested callback class that builds
 * the messages.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.CheckpointTransition;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.DeadlineSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LogicalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmContributionToMachineMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;

import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Implements the package Literals interface so EClass constants such as
 * PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION can be used unqualified as cache keys.
 */
@Validate
public class RtfConstr1100 extends BaseConstr0040 implements PlatformhealthmanagementPackage.Literals {
    public RtfConstr1100() {
        this.setIsEnable(true);
    }

    /**
     * Summary text printed once per failing validation, however many violations were found; the
     * per-element details are carried by the builders.
     */
    private static String warnString = "One LocalSupervision use only one PhmSupervisedEntityInterface and "
            + "one PhmSupervisedEntityInterface can only be used by one LocalSupervision.";

    /**
     * Returns true for any object other than a mapping with a machine. For such a mapping it
     * returns false only when the model-wide scan produced at least one report. The scan does not
     * depend on which mapping triggered it, so every qualifying mapping repeats the same full
     * check over all resources.
     */
    public boolean doValidate(EObject eObj) {
        boolean isResult = true;
        if (!(eObj instanceof PhmContributionToMachineMapping)) {
            return isResult;
        }
        PhmContributionToMachineMapping contributionToMachineMapping = (PhmContributionToMachineMapping) eObj;
        Machine machine = contributionToMachineMapping.getMachine();
        if (machine == null) {
            return isResult;
        }
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Reads the global resource set, not the resource holding eObj, so contributions unrelated
        // to this mapping's machine are checked too.
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        errorReporterBuilders = checkNode(resources);
        if (errorReporterBuilders.isEmpty()) {
            return isResult;
        }
        // Only the first builder's object is passed to print; because local supervisions are
        // iterated from hash sets, no ordering in this code decides which violation comes first.
        print(warnString, errorReporterBuilders.get(0).geteObj());
        isResult = false;
        return isResult;
    }

    /**
     * Checks the local supervisions of all PHM contributions found in the given resources.
     *
     * @param resources resources to search
     * @return error reporter builders for every violation found
     */
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache maps each EClass to the objects of that class found in the resources; a
        // missing key means there is no PHM contribution, which yields an empty list and so a
        // passing result.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> phmContributions = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (phmContributions == null) {
            return errorReporterBuilders;
        }
        // The instanceof filter guards the cast in case the cached set holds other objects under
        // this key.
        Set<PlatformHealthManagementContribution> allPhmContributions = phmContributions.stream()
                .filter(ele -> ele instanceof PlatformHealthManagementContribution)
                .map(PlatformHealthManagementContribution.class::cast).collect(Collectors.toSet());

        // Collecting into a set means a local supervision reached from two contributions is
        // checked only once.
        Set<LocalSupervision> allLocalSupervisions = allPhmContributions.stream()
                .flatMap(ele -> ele.getLocalSupervisions().stream())
                .collect(Collectors.toSet());
        errorReporterBuilders.addAll(checkLocalSupervisions(allLocalSupervisions));
        return errorReporterBuilders;
    }

    /**
     * Runs both rules in two passes. First, each local supervision's checkpoints are bucketed by
     * identifier, and more than one bucket means the supervision mixes entities. Second,
     * identifiers are counted across supervisions, and every checkpoint whose identifier counts
     * above one is passed on. Example: supervision A resolves to {X} and B to {X, Y}. A passes
     * rule one and B is reported for mixing. X counts 2, so the X checkpoints of both A and B
     * become repeated.
     */
    private static List<ErrorReporterBuilder> checkLocalSupervisions(Set<LocalSupervision> allLocalSupervisions) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<LocalSupervision, Map<String, Set<SupervisionCheckpoint>>> localSupervisionEntityMapping = new HashMap<>();
        for (LocalSupervision localSupervision : allLocalSupervisions) {
            Set<SupervisionCheckpoint> allSupervisions = getAllSupervisionCheckpointInLocalSupervision(localSupervision);
            Map<String, Set<SupervisionCheckpoint>> allEntityStrings = new HashMap<>();
            allSupervisions.forEach(ele -> {
                // Checkpoints that parse to the same identifier share one bucket, so the bucket
                // count is the number of distinct entities this supervision touches.
                String identifier = ObjectUtil.parseScpIdentifier(ele);
                if (!allEntityStrings.containsKey(identifier)) {
                    allEntityStrings.put(identifier, new HashSet<>());
                }
                allEntityStrings.get(identifier).add(ele);
            });
            // A supervision with zero checkpoints, or only one identifier, yields at most one
            // bucket and is never reported here.
            if (allEntityStrings.size() > 1) {
                errorReporterBuilders.addAll(reportUseMultiSupervisiedEntity(localSupervision));
            }
            // Buckets are stored even for supervisions already reported, so they still take part
            // in the cross-supervision count.
            localSupervisionEntityMapping.put(localSupervision, allEntityStrings);
        }
        List<String> allLocalSupervisionEntityStrings = new ArrayList<>();

        // Each supervision adds each identifier once, since its buckets are map keys. A total
        // above one therefore means the identifier is used by two or more supervisions, not merely
        // by two checkpoints of one.
        localSupervisionEntityMapping.entrySet().forEach(ele -> {
            Map<String, Set<SupervisionCheckpoint>> allEntityStrings1 = ele.getValue();
            allEntityStrings1.entrySet().forEach(item -> allLocalSupervisionEntityStrings.add(item.getKey()));
        });
        // Counts occurrences by mapping each identifier to 1 and summing on collision; identifiers
        // whose count exceeds 1 form the shared set.
        Set<String> repeatStrings = allLocalSupervisionEntityStrings.stream().collect(Collectors.toMap(
                Function.identity(), ele -> 1, (key, value) -> key + value)).entrySet()
                .stream().filter(entry -> entry.getValue() > 1).map(entry -> entry.getKey()).collect(Collectors.toSet());
        // Gathers the checkpoint objects behind each shared identifier from every supervision, so
        // all sides of a conflict are flagged, not just the later one.
        Set<SupervisionCheckpoint> repeatSupervisionCheckpoints = new HashSet<>();
        localSupervisionEntityMapping.entrySet().forEach(ele -> {
            Map<String, Set<SupervisionCheckpoint>> allEntityStrings1 = ele.getValue();
            allEntityStrings1.entrySet().forEach(item -> {
                if (repeatStrings.contains(item.getKey())) {
                    repeatSupervisionCheckpoints.addAll(item.getValue());
                }
            });
        });
        // Every supervision, including those with no shared identifier, is passed to the inherited
        // reportError with the same repeated checkpoints. The list is rebuilt from the set and a
        // fresh callback object is created on each iteration.
        allLocalSupervisions.forEach(ele -> errorReporterBuilders
                .addAll(reportError(ele, repeatSupervisionCheckpoints.stream().collect(Collectors.toList()),
                        new Constr1100MethodSubstitude())));
        return errorReporterBuilders;
    }


    /**
     * Collects the distinct checkpoints a local supervision reaches: alive supervision
     * checkpoints, initial and final checkpoints of logical supervisions, and the source and
     * target of each transition taken from deadline supervisions, logical supervisions and the
     * local supervision itself. Transitions are first gathered into a set, so one shared by
     * several owners contributes its endpoints once; null single references are skipped.
     */
    private static Set<SupervisionCheckpoint> getAllSupervisionCheckpointInLocalSupervision(
            LocalSupervision localSupervision) {
        Set<SupervisionCheckpoint> allSupervisions = new HashSet<>();
        List<AliveSupervision> aliveSupervisions = localSupervision.getAliveSupervisions();
        aliveSupervisions.forEach(ele -> {
            if (ele.getCheckpoint() != null) {
                allSupervisions.add(ele.getCheckpoint());
            }
        });
        Set<CheckpointTransition> checkpointTransitions = new HashSet<>();
        List<DeadlineSupervision> deadlineSupervisions = localSupervision.getDeadlineSupervisions();
        deadlineSupervisions.forEach(ele -> {
            if (ele.getCheckpointTransition() != null) {
                checkpointTransitions.add(ele.getCheckpointTransition());
            }
        });
        List<LogicalSupervision> logicalSupervisions = localSupervision.getLogicalSupervisions();
        logicalSupervisions.forEach(ele -> {
            checkpointTransitions.addAll(ele.getTransitions());
            allSupervisions.addAll(ele.getInitialCheckpoints());
            allSupervisions.addAll(ele.getFinalCheckpoints());
        });
        checkpointTransitions.addAll(localSupervision.getTransitions());
        checkpointTransitions.forEach(ele -> {
            if (ele.getSource() != null) {
                allSupervisions.add(ele.getSource());
            }
            if (ele.getTarget() != null) {
                allSupervisions.add(ele.getTarget());
            }
        });
        return allSupervisions;
    }

    /**
     * Builds one report per checkpoint reference in the supervision, not only for references that
     * point at a different entity, so a mixed supervision is flagged at every place a checkpoint
     * is set. Alive checkpoints are handled here, and deadline transitions are collected and
     * handed on to checkReport.
     */
    private static List<ErrorReporterBuilder> reportUseMultiSupervisiedEntity(LocalSupervision localSupervision) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        List<AliveSupervision> aliveSupervisions = localSupervision.getAliveSupervisions();
        aliveSupervisions.forEach(ele -> {
            if (ele.getCheckpoint() != null) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Checkpoint")
                        .reportMessages(
                                String.format(Locale.ROOT,
                                        "The Local Supervision where the %s attribute of %s is located uses "
                                                + "multiple Supervised Entities.", "Checkpoint",
                                        "\"" + ele.getShortName() + "\""))
                        .reportSuggestion("Set the Local Supervision to ensure that it uses only one Supervised Entity."));
            }
        });
        Set<CheckpointTransition> checkpointTransitions = new HashSet<>();
        List<DeadlineSupervision> deadlineSupervisions = localSupervision.getDeadlineSupervisions();
        checkpointTransitions.addAll(deadlineSupervisions.stream()
                .map(ele -> ele.getCheckpointTransition())
                .filter(ele -> ele != null)
                .collect(Collectors.toList()));
        // checkReport adds to the given set, so the deadline transitions collected above are
        // reported alongside logical and local ones without duplicates.
        checkReport(localSupervision, checkpointTransitions, errorReporterBuilders);
        return errorReporterBuilders;
    }

    /**
     * Reports initial and final checkpoints once per logical supervision when its list is
     * non-empty, rather than once per checkpoint. It then adds one report for each non-null source
     * and target of every collected transition. Both the transition set and the caller's list are
     * modified in place.
     */
    private static void checkReport(LocalSupervision localSupervision, Set<CheckpointTransition> checkpointTransitions,
                                    List<ErrorReporterBuilder> errorReporterBuilders) {
        List<LogicalSupervision> logicalSupervisions = localSupervision.getLogicalSupervisions();
        logicalSupervisions.forEach(ele -> {
            checkpointTransitions.addAll(ele.getTransitions());
            if (ele.getInitialCheckpoints().size() > 0) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Initial Checkpoint")
                        .reportMessages(
                                String.format(Locale.ROOT,
                                        "The Local Supervision where the %s attribute of %s is located uses "
                                                + "multiple Supervised Entities.", "Initial Checkpoint",
                                        "\"" + ele.getShortName() + "\""))
                        .reportSuggestion("Set the Local Supervision to ensure that it uses only one Supervised Entity."));
            }
            if (ele.getFinalCheckpoints().size() > 0) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Final Checkpoint")
                        .reportMessages(String.format(Locale.ROOT,
                                "The Local Supervision where the %s attribute of %s is located uses "
                                        + "multiple Supervised Entities.", "Final Checkpoint",
                                "\"" + ele.getShortName() + "\""))
                        .reportSuggestion("Set the Local Supervision to ensure that it uses only one Supervised Entity."));
            }

        });
        // The local supervision's own transitions are merged only after the logical ones, so the
        // set is complete before any endpoint is reported.
        checkpointTransitions.addAll(localSupervision.getTransitions());
        checkpointTransitions.forEach(ele -> {
            if (ele.getSource() != null) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Source")
                        .reportMessages(String.format(Locale.ROOT,
                                "The Local Supervision where the %s attribute of %s is located uses "
                                        + "multiple Supervised Entities.", "Source",
                                "\"" + ele.getShortName() + "\""))
                        .reportSuggestion("Set the Local Supervision to ensure that it uses only one Supervised Entity."));
            }
            if (ele.getTarget() != null) {
                errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Target")
                        .reportMessages(String.format(Locale.ROOT,
                                "The Local Supervision where the %s attribute of %s is located uses "
                                        + "multiple Supervised Entities.", "Target",
                                "\"" + ele.getShortName() + "\""))
                        .reportSuggestion("Set the Local Supervision to ensure that it uses only one Supervised Entity."));
            }
        });
    }

    /**
     * Callbacks passed to the inherited reportError that build the rule-two messages for each kind
     * of element. Unlike the rule-one messages above, these say an entity is used by several local
     * supervisions.
     */
    private static final class Constr1100MethodSubstitude implements MethodSubstitude {
        /**
         * Adds a single initial-checkpoint report attached to the logical supervision, identified
         * in the message by its short name.
         */
        @Override
        public void errorReporter(List<ErrorReporterBuilder> errorReporterBuilders, LogicalSupervision ele,
                                  List<SupervisionCheckpoint> commonSupervisions) {
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Initial Checkpoint")
                    .reportMessages(
                            String.format(Locale.ROOT,
                                    "The Supervised Entity referenced by the %s attribute of %s is used by multiple "
                                            + "Local Supervisors.", "Initial Checkpoint",
                                    "\"" + ele.getShortName() + "\""))
                    .reportSuggestion("Set the Supervised Entity to ensure that it is used by only one Local Supervision."));
        }

        /**
         * Counterpart of errorReporter that adds the final-checkpoint report for the same logical
         * supervision.
         */
        @Override
        public void errorReporterBuilder(List<ErrorReporterBuilder> errorReporterBuilders, LogicalSupervision ele,
                                         List<SupervisionCheckpoint> commonSupervisions) {
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Final Checkpoint")
                    .reportMessages(
                            String.format(Locale.ROOT,
                                    "The Supervised Entity referenced by the %s attribute of %s is used by multiple "
                                            + "Local Supervisors.", "Final Checkpoint",
                                    "\"" + ele.getShortName() + "\""))
                    .reportSuggestion("Set the Supervised Entity to ensure that it is used by only "
                            + "one Local Supervision."));
        }

        /**
         * Returns a new list with one report for each transition endpoint found in
         * repeatSupervisions; a transition with both ends shared gets two reports. contains on the
         * list is a linear search per endpoint.
         */
        @Override
        public List<ErrorReporterBuilder> reportCheckpointTransition(Set<CheckpointTransition> checkpointTransitions,
                                                                     List<SupervisionCheckpoint> repeatSupervisions) {
            List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
            checkpointTransitions.forEach(ele -> {
                if (ele.getSource() != null && repeatSupervisions.contains(ele.getSource())) {
                    errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Source")
                            .reportMessages(String.format(Locale.ROOT,
                                    "The Supervised Entity referenced by the %s attribute of %s is used by "
                                            + "multiple Local Supervisors.", "Source",
                                    "\"" + ele.getShortName() + "\""))
                            .reportSuggestion("Set the Supervised Entity to ensure that it is used by "
                                    + "only one Local Supervision."));
                }
                if (ele.getTarget() != null && repeatSupervisions.contains(ele.getTarget())) {
                    errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Target")
                            .reportMessages(String.format(Locale.ROOT,
                                    "The Supervised Entity referenced by the %s attribute of %s is used by multiple "
                                            + "Local Supervisors.", "Target",
                                    "\"" + ele.getShortName() + "\""))
                            .reportSuggestion("Set the Supervised Entity to ensure that it is used by only one "
                                    + "Local Supervision."));
                }
            });
            return errorReporterBuilders;
        }

        /**
         * Adds the checkpoint report for an alive supervision, attached to the alive supervision
         * rather than to the checkpoint it references.
         */
        @Override
        public void reportBuilder(List<ErrorReporterBuilder> errorReporterBuilders, AliveSupervision ele,
                                  SupervisionCheckpoint supervisionCheckpoint) {
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele)
                    .reportFields("Checkpoint")
                    .reportMessages(String.format(Locale.ROOT,
                            "The Supervised Entity referenced by the %s attribute of %s is "
                                    + "used by multiple Local Supervisors.", "Checkpoint",
                            "\"" + ele.getShortName() + "\""))
                    .reportSuggestion("Set the Supervised Entity to ensure that it is used by only one "
                            + "Local Supervision."));
        }
    }
}
