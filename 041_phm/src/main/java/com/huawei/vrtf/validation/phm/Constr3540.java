/*
 * Finds supervision checkpoints that are used by more than one logical supervision graph and
 * supplies report builders for them through callbacks. checkNode gathers the local supervisions of
 * every PlatformHealthManagementContribution and their logical supervisions. It collects each
 * graph's initial, final, source and target checkpoints and keeps those counted in more than one
 * graph. It then calls the inherited reportError once per local supervision with that repeated
 * list and a Constr3540MethodSubstitude, whose callbacks build the worded reports for each
 * attribute. doValidate prints one message per resulting builder and returns false if any was
 * produced.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.CheckpointTransition;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LogicalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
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
 * [constr_3540]
 * A PlatformHealthManagementContribution.SupervisionCheckpoint referenced by
 * the initial checkpoint, final checkpoint, Source or Target Reference attribute
 * in a Supervision Graph cannot be referenced in another Supervision Graph.
 *
 */
@Validate
public class Constr3540 extends BaseConstr0040 implements PlatformhealthmanagementPackage.Literals {

    /**
     * Returns true only when checkNode yields no builders; the eObj argument is ignored and every
     * resource is checked on each call.
     */
    @Override
    public boolean doValidate(final EObject eObj) {
        boolean isResult = true;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        errorReporterBuilders = checkNode(resources);
        for (ErrorReporter.ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isResult = false;
            // The same Initial Checkpoint wording is printed for every builder; the per-attribute
            // wording set by the callbacks is held in the builders themselves.
            print(
                    "In %s, the %s referenced by the Initial Checkpoint attribute "
                            + "belongs to multiple Supervision Graphs.",
                    errorReporterBuilder.geteObj());
        }
        return isResult;
    }

    /**
     * checkNode
     *
     * @param resources Collection
     * @return List
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final Collection<Resource> resources) {
        // get map from single resource cache
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        final Set<EObject> phmContributions = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // An empty list is returned when no PlatformHealthManagementContribution is cached.
        if (phmContributions == null) {
            return errorReporterBuilders;
        }
        // Collecting into a set means a local supervision listed more than once is processed once.
        Set<LocalSupervision> allLocalSupervisions =
                phmContributions.stream()
                .filter(PlatformHealthManagementContribution.class::isInstance)
                .map(PlatformHealthManagementContribution.class::cast)
                .flatMap(ele -> ele.getLocalSupervisions().stream())
                .map(LocalSupervision.class::cast)
                .collect(Collectors.toSet());
        // Logical supervisions are the supervision graphs whose checkpoint use is compared below.
        Set<LogicalSupervision> allLogicalSupervisions =
                allLocalSupervisions.stream().flatMap(ele -> ele.getLogicalSupervisions().stream())
                .map(LogicalSupervision.class::cast)
                .collect(Collectors.toSet());
        List<SupervisionCheckpoint> allSupervisionCheckpointList = new ArrayList<>();
        // each graph contributes each of its checkpoints once
        allLogicalSupervisions.forEach(ele -> {
            Set<SupervisionCheckpoint> tempSet = new HashSet<>();
            tempSet.addAll(ele.getInitialCheckpoints());
            tempSet.addAll(ele.getFinalCheckpoints());
            // A transition with a missing source or target contributes only its non-null end.
            ele.getTransitions().forEach(item -> {
                if (item.getSource() != null) {
                    tempSet.add(item.getSource());
                }
                if (item.getTarget() != null) {
                    tempSet.add(item.getTarget());
                }
            });
            if (tempSet.size() > 0) {
                allSupervisionCheckpointList.addAll(tempSet);
            }
        });
        // Counts how many graphs each checkpoint appears in, with the merge function summing the 1
        // given per occurrence, and keeps those seen more than once. Example: graph G1 with
        // initial C1 and a transition from C1 to C2 yields {C1, C2}, and graph G2 with final C2
        // yields {C2}; the list then holds C1 once and C2 twice, so only C2 is repeated.
        List<SupervisionCheckpoint> repeatSupervisions =
                allSupervisionCheckpointList.stream()
                .collect(Collectors.toMap(Function.identity(), e -> 1, (key, value) -> key + value))
                .entrySet().stream()
                .filter(entry -> entry.getValue() > 1).map(entry -> entry.getKey())
                .collect(Collectors.toList());
        // Each local supervision is handed to the inherited reportError with the repeated
        // checkpoints and a new callback object; all returned builders are accumulated.
        allLocalSupervisions.forEach(ele -> errorReporterBuilders.addAll(
                reportError(ele, repeatSupervisions, new Constr3540MethodSubstitude())));
        return errorReporterBuilders;
    }

    /**
     * Joins the quoted short names of the given checkpoints with a comma and space between them,
     * writing <Null> for a checkpoint whose short name is not set; an empty list yields an empty
     * string. Example: a checkpoint named A followed by one with no short name gives "A", "<Null>"
     * including the quotes.
     */
    private static String getShortNames(List<SupervisionCheckpoint> commonSupervisions) {
        StringBuilder result = new StringBuilder();
        if (commonSupervisions.size() > 0) {
            result.append("\"")
                    .append(
                            commonSupervisions.get(0).isSetShortName() ? commonSupervisions.get(0).getShortName()
                                    : "<Null>")
                    .append("\"");
            // The first name is written before the loop so that the separator is placed only
            // between names.
            for (int i = 1; i < commonSupervisions.size(); i++) {
                result.append(", \"")
                        .append(commonSupervisions.get(i).isSetShortName() ? commonSupervisions.get(i).getShortName()
                                : "<Null>")
                        .append("\"");
            }
        }
        return result.toString();
    }

    /**
     * Returns the short name in double quotes when the object is a LocalSupervision and an empty
     * string for anything else, including null; a null short name is appended as the text null,
     * not <Null>.
     */
    private static String getLocalSupervisionShortName(EObject object) {
        String shortName = "";
        if (object instanceof LocalSupervision) {
            shortName = new StringBuilder("\"").append(((LocalSupervision) object).getShortName()).append("\"")
                    .toString();
        }
        return shortName;
    }

    /**
     * Callbacks passed to the inherited reportError; each adds or returns builders carrying the
     * attribute name, a formatted message naming the enclosing local supervision and the
     * checkpoints, and the same suggestion text.
     */
    private static final class Constr3540MethodSubstitude implements MethodSubstitude {
        @Override
        public void errorReporter(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            LogicalSupervision ele, List<SupervisionCheckpoint> commonSupervisions) {
            // Reports a graph against its Initial Checkpoint attribute, listing all given
            // checkpoints; the local supervision name comes from the graph's container.
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Initial Checkpoint")
                    .reportMessages(String.format(Locale.ROOT,
                            "In %s, the %s referenced by the Initial Checkpoint attribute "
                                    + "belongs to multiple Supervision Graphs.",
                            getLocalSupervisionShortName(ele.eContainer()), getShortNames(commonSupervisions)))
                    .reportSuggestion(
                            "Set the Supervision Checkpoint to ensure that it belongs to only one Supervision Graph."));
        }

        @Override
        public void errorReporterBuilder(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            LogicalSupervision ele, List<SupervisionCheckpoint> commonSupervisions) {
            // Builds the same kind of report as errorReporter, but for the Final Checkpoint
            // attribute.
            errorReporterBuilders.add(ErrorReporter.builder()
                    .reportEObj(ele)
                    .reportFields("Final Checkpoint")
                    .reportMessages(
                            String.format(Locale.ROOT,
                                    "In %s, the %s referenced by the Final Checkpoint attribute "
                                            + "belongs to multiple Supervision Graphs.",
                                    getLocalSupervisionShortName(ele.eContainer()), getShortNames(commonSupervisions)))
                    .reportSuggestion(
                            "Set the Supervision Checkpoint to ensure that it belongs to only one Supervision Graph."));
        }

        /**
         * Checks both ends of each transition against the repeated checkpoints separately, so one
         * transition can yield zero, one or two builders, one per matching end.
         */
        @Override
        public List<ErrorReporter.ErrorReporterBuilder> reportCheckpointTransition(
            Set<CheckpointTransition> checkpointTransitions, List<SupervisionCheckpoint> repeatSupervisions) {
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
            checkpointTransitions.forEach(ele -> {
                String message = "";
                // The null check comes first so contains is never asked about a missing source;
                // the target check below follows the same order.
                if (ele.getSource() != null && repeatSupervisions.contains(ele.getSource())) {
                    message =
                            String.format(
                                    Locale.ROOT,
                                    "In %s, the %s referenced by the Source attribute "
                                            + "belongs to multiple Supervision Graphs.",
                                    getLocalSupervisionShortName(ele.eContainer()),
                                    new StringBuilder("\"")
                                            .append(ele.getSource().isSetShortName() ? ele.getSource().getShortName()
                                                    : "<Null>")
                                            .append("\"")
                                            .toString());
                    errorReporterBuilders.add(
                            ErrorReporter.builder()
                                    .reportEObj(ele)
                                    .reportFields("Source")
                                    .reportMessages(message)
                                    .reportSuggestion(
                                            "Set the Supervision Checkpoint to ensure "
                                                    + "that it belongs to only one Supervision Graph."));
                }
                if (ele.getTarget() != null && repeatSupervisions.contains(ele.getTarget())) {
                    message =
                            String.format(Locale.ROOT,
                                    "In %s, the %s referenced by the Target attribute "
                                            + "belongs to multiple Supervision Graphs.",
                                    getLocalSupervisionShortName(ele.eContainer()),
                                    new StringBuilder("\"")
                                            .append(ele.getTarget().isSetShortName() ? ele.getTarget().getShortName()
                                                    : "<Null>")
                                            .append("\"")
                                            .toString());
                    errorReporterBuilders.add(ErrorReporter.builder()
                            .reportEObj(ele)
                            .reportFields("Target")
                            .reportMessages(message)
                            .reportSuggestion(
                                    "Set the Supervision Checkpoint to ensure that it belongs to only one "
                                            + "Supervision Graph."));
                }
            });
            return errorReporterBuilders;
        }

        /**
         * Reports an alive supervision whose Checkpoint attribute refers to the given checkpoint;
         * here the quotes around the checkpoint name sit in the format pattern itself rather than
         * being appended.
         */
        @Override
        public void reportBuilder(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                  AliveSupervision ele, SupervisionCheckpoint supervisionCheckpoint) {
            errorReporterBuilders.add(ErrorReporter.builder().reportEObj(ele).reportFields("Checkpoint")
                    .reportMessages(String.format(Locale.ROOT,
                            "In %s, the \"%s\" referenced by the CheckPoint attribute belongs to multiple "
                                    + "Supervision Graphs.",
                            getLocalSupervisionShortName(ele.eContainer()),
                            supervisionCheckpoint.isSetShortName() ? supervisionCheckpoint.getShortName() : "<Null>"))
                    .reportSuggestion(
                            "Set the Supervision Checkpoint to ensure that it belongs to only one Supervision Graph."));
        }
    }
}
