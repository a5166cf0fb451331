/*
 * Finds repeated checkpoints in adaptive platform health management models and reports them either
 * as error builders or as a printed warning with a false result. checkNode reads the per-EClass
 * object cache of the resources, checks each PhmSupervisedEntityInterface for repeated checkpoint
 * IDs, then gathers the SupervisionCheckpoints of all contributions and flags those that share a
 * process, an instance specifier path and a checkpoint ID. The instance specifier is built from
 * the executable, its root prototype, the prototype chain through nested compositions and the port
 * short name. The two overridden boolean methods run a similar check for the base class, also
 * rejecting repeated short names and stopping at the first repeat.
 */
package com.huawei.vrtf.validation.phm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmCheckpoint;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmSupervisedEntityInterface;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannel;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformhealthmanagementPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;

import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks that checkpoints are not repeated in PlatformHealthManagementContribution and PhmSupervisedEntityInterface.
 *
 */
@Validate
public class RtfConstr1101 extends BaseConstr000105 implements PlatformhealthmanagementPackage.Literals {
    /**
     * Single warning printed by both overridden boolean checks, whichever kind of repeat they
     * find.
     */
    private static String warnString = "Can't exist repeated checkpoint in PlatformHealthManagementContribution and "
            + "can't exist repeated checkpoint in PhmSupervisedEntityInterface.";

    /**
     * Collects interface errors first, then contribution errors, into one list; the result is
     * empty when nothing repeats.
     */
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> element) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(element);
        Set<EObject> phmContribution = resultMap.get(PLATFORM_HEALTH_MANAGEMENT_CONTRIBUTION);
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Without any PlatformHealthManagementContribution in the cache, the method returns before
        // the interfaces are examined, so interface duplicates go unreported in that case.
        if (phmContribution == null) {
            return errorReporterBuilders;
        }

        Set<PhmSupervisedEntityInterface> phmSupervisedEntityInterface = new HashSet<>();
        // Scans every EClass bucket rather than one key; the HashSet keeps an interface found
        // under several keys from being checked twice.
        resultMap.entrySet().forEach(ele -> phmSupervisedEntityInterface
                .addAll(ele.getValue().stream().filter(item -> item instanceof PhmSupervisedEntityInterface)
                        .map(PhmSupervisedEntityInterface.class::cast).collect(Collectors.toSet())));

        List<PlatformHealthManagementContribution> platformHealthManagementContribution = phmContribution.stream()
                .filter(ele -> ele instanceof PlatformHealthManagementContribution)
                .map(PlatformHealthManagementContribution.class::cast).collect(Collectors.toList());
        List<HealthChannel> healthChannelList = new ArrayList<>();
        platformHealthManagementContribution.stream()
                .forEach(ele -> healthChannelList.addAll(ele.getHealthChannels()));

        phmSupervisedEntityInterface
                .forEach(item -> errorReporterBuilders.addAll(checkPhmSupervisedEntity(item)));

        errorReporterBuilders.addAll(checkContributionList(platformHealthManagementContribution));
        return errorReporterBuilders;

    }

    /**
     * Counts, for each checkpoint, how many IDs in the interface equal its own, so every member of
     * a duplicate group is reported. For IDs [5, 7, 5] the counts are 2, 1, 2 and the first and
     * third checkpoints get errors. A null ID never matches, so checkpoints without an ID are
     * never flagged here.
     */
    private static List<ErrorReporterBuilder> checkPhmSupervisedEntity(PhmSupervisedEntityInterface seInterface) {
        // First pass records the IDs in checkpoint order, nulls included, for the counting pass
        // below.
        List<Long> checkpointIds = new ArrayList<>();
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        EList<PhmCheckpoint> phmCheckpoints = seInterface.getCheckpoints();
        for (PhmCheckpoint phmCheckpoint : phmCheckpoints) {
            Long id = phmCheckpoint.getCheckpointId();
            checkpointIds.add(id);
        }

        for (PhmCheckpoint phmCheckpoint : phmCheckpoints) {
            int  number = 0;
            for (Long checkpointId : checkpointIds) {
                if (checkpointId != null && checkpointId.equals(phmCheckpoint.getCheckpointId())) {
                    number = number + 1;
                }
            }
            if (number > 1) {
                ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(phmCheckpoint)
                    .reportFields("Checkpoint Id")
                    .reportMessages("The Checkpoint Id attributes of the Checkpoints configured under the same Phm "
                        + "Supervised Entity Interface are duplicate.")
                    .reportSuggestion("Configure the Checkpoint Id attributes of the Checkpoints under the same "
                        + "Phm Supervised Entity Interface to ensure that they are unique.");
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Builds four parallel lists in which index i of each refers to the same
     * SupervisionCheckpoint. A checkpoint enters all four or none, only when its identifier is
     * non-empty, its process is set and its target checkpoint has an ID set, so the indexes stay
     * aligned.
     */
    private static List<ErrorReporterBuilder> checkContributionList(List<PlatformHealthManagementContribution>
                                                                     platformHealthManagementContribution) {
        List<SupervisionCheckpoint> allScpList = new ArrayList<>();
        List<Process> processList = new ArrayList<>();
        List<String> identifiers = new ArrayList<>();
        List<Long> checkpointIds = new ArrayList<>();

        for (PlatformHealthManagementContribution contribution : platformHealthManagementContribution) {
            EList<SupervisionCheckpoint> scpList = contribution.getCheckpoints();
            for (SupervisionCheckpoint scp : scpList) {
                // The identifier is resolved first because it is empty whenever the instance ref
                // is null, which keeps the getPhmCheckpoint() dereference below from running on a
                // missing reference.
                String identifier = parseScpIdentifier(scp);
                if (identifier.isEmpty()) {
                    continue;
                }
                autosar40.adaptiveplatform.executionmanifest.Process process = scp.getProcess();
                if (process == null) {
                    continue;
                }
                PhmCheckpoint phmCheckpoint = scp.getPhmCheckpoint().getTargetPhmCheckpoint();
                if (phmCheckpoint != null && phmCheckpoint.isSetCheckpointId()) {
                    Long id = phmCheckpoint.getCheckpointId();

                    identifiers.add(identifier);
                    processList.add(process);
                    checkpointIds.add(id);
                    allScpList.add(scp);
                }
            }
        }

        // Receives indexes into allScpList for each checkpoint that has a duplicate.
        List<Integer> repeatList = new ArrayList<>();
        boolean isResult = checkRepeatpoint(processList, identifiers, checkpointIds, repeatList);
        ErrorReporterBuilder errorReporterBuilder;
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!isResult) {
            for (int number : repeatList) {
                SupervisionCheckpoint scpTmp = allScpList.get(number);
                errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(scpTmp)
                    .reportFields("Short Name")
                    .reportMessages("The Checkpoints configured under the Platform Health Management Contribution are "
                        + "duplicate.")
                    .reportSuggestion("Configure the Checkpoints under the Platform Health Management Contribution "
                        + "to ensure that they are unique.");
                errorReporterBuilders.add(errorReporterBuilder);
            }
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * Compares every entry with every other; a match needs the same Process object (identity), an
     * equal identifier and an equal ID. On the first match x is added and the inner loop breaks,
     * so each member of a group is listed once: if entries 0 and 2 match, repeatList becomes [0,
     * 2]. Returns false exactly when something was added; one entry returns true at once and an
     * empty list also yields true.
     */
    private static boolean checkRepeatpoint(List<Process> processList, List<String> identifiers, List<Long>
            checkpointIds, List<Integer> repeatList) {
        if (processList.size() == 1) {
            return true;
        }

        for (int x = 0; x < processList.size(); x++) {
            for (int y = 0; y < processList.size(); y++) {
                if (x != y) {
                    boolean isResultProcess = false;
                    boolean isResultIdentifier = false;
                    boolean isResultId = false;
                    if (processList.get(x) == processList.get(y)) {
                        isResultProcess = true;
                    }
                    if (identifiers.get(x).equals(identifiers.get(y))) {
                        isResultIdentifier = true;
                    }
                    if (checkpointIds.get(x).equals(checkpointIds.get(y))) {
                        isResultId = true;
                    }
                    if (isResultProcess && isResultIdentifier && isResultId) {
                        repeatList.add(x);
                        break;
                    }

                }

            }
        }
        if (repeatList.size() > 0) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Returns an empty string when the instance ref, its base executable or its context port is
     * missing; callers treat an empty result as a checkpoint to skip.
     */
    private static String parseScpIdentifier(SupervisionCheckpoint supervisionCheckpoint) {
        PhmCheckpointInExecutableInstanceRef phmCheckpointRef = supervisionCheckpoint.getPhmCheckpoint();
        if (phmCheckpointRef == null) {
            return "";
        }

        Executable executable = phmCheckpointRef.getBase();
        if (executable == null || phmCheckpointRef.getContextRPortPrototype() == null) {
            return "";
        }

        return genInstanceSpecifier(executable, phmCheckpointRef.getContextRPortPrototype(),
                phmCheckpointRef.getContextComponentPrototypes());
    }

    /**
     * Produces "executable/root/path-to-port" or an empty string when the port cannot be located.
     * With executable Exe, root prototype Root and an adaptive application type owning port P, the
     * result is "Exe/Root/P". With composition Comp whose context prototype Sub has an adaptive
     * type owning P, it is "Exe/Root/Comp/Sub/P".
     */
    private static String genInstanceSpecifier(Executable executuable, RPortPrototype portPrototype,
                                               EList<SwComponentPrototype> portSwComponentPrototypes) {
        String instanceSpecifier = "";
        boolean isValid = false;

        RootSwComponentPrototype rootSwComponentPrototype = executuable.getRootSwComponentPrototype();
        if (rootSwComponentPrototype == null) {
            return instanceSpecifier;
        }
        SwComponentType swComponentType = rootSwComponentPrototype.getApplicationType();
        if (swComponentType == null) {
            return instanceSpecifier;
        }

        // Only the ports declared directly on the adaptive application type are accepted.
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            AdaptiveApplicationSwComponentType type = (AdaptiveApplicationSwComponentType) swComponentType;
            EList<PortPrototype> portPrototypes = type.getPorts();
            if (portPrototypes.contains(portPrototype)) {
                instanceSpecifier += portPrototype.getShortName();
                isValid = true;
            }
        }

        if (swComponentType instanceof CompositionSwComponentType) {
            CompositionSwComponentType compositionSwComponentType = (CompositionSwComponentType) swComponentType;
            List<String> comSwcPath = new ArrayList<>();
            List<String> swComPath = new ArrayList<>();
            // The path starts with the composition name; parseCompositionSwc appends one prototype
            // name per level, and the port name goes last.
            swComPath.add(compositionSwComponentType.getShortName());
            AdaptiveApplicationSwComponentType type = parseCompositionSwc(comSwcPath, swComPath,
                        portSwComponentPrototypes, compositionSwComponentType);
            swComPath.add(portPrototype.getShortName());
            // The port must belong to the adaptive type reached at the end of the chain; otherwise
            // the assembled path is discarded.
            if (type != null && type.getPorts().contains(portPrototype)) {
                instanceSpecifier += String.join("/", swComPath);
                isValid = true;
            }
        }

        // The prefix is added only when a path was found, so an unresolved port still yields an
        // empty string that callers skip.
        if (isValid) {
            instanceSpecifier = executuable.getShortName() + "/" + rootSwComponentPrototype.getShortName() + "/"
                    + instanceSpecifier;
        }
        return instanceSpecifier;
    }

    /**
     * Walks down nested compositions along the context prototypes, appending each chosen prototype
     * name to swComPath, and returns the adaptive application type reached, or null. comSwcPath
     * records the short names of compositions already entered; meeting a name again ends the
     * descent with null, which stops endless recursion through cyclic compositions.
     */
    private static AdaptiveApplicationSwComponentType parseCompositionSwc(List<String> comSwcPath,
                                                                          List<String> swComPath,
                                                                          EList<SwComponentPrototype>
                                                                                  portSwComponentPrototypes,
                                                                          CompositionSwComponentType

                                                                                          compositionSwComponentType) {
        AdaptiveApplicationSwComponentType result = null;
        if (comSwcPath.contains(compositionSwComponentType.getShortName())) {
            return result;
        }
        comSwcPath.add(compositionSwComponentType.getShortName());
        EList<SwComponentPrototype> comSwComponentPrototype = compositionSwComponentType.getComponents();
        List<SwComponentPrototype> sameSwcs = new ArrayList<>();
        sameSwcs.addAll(portSwComponentPrototypes);
        // retainAll keeps the context order, so the first context prototype that is a component of
        // this composition is the one followed.
        sameSwcs.retainAll(comSwComponentPrototype);
        if (!sameSwcs.isEmpty()) {
            SwComponentPrototype swComponentPrototype = sameSwcs.get(0);
            swComPath.add(swComponentPrototype.getShortName());
            // A prototype whose type is neither an adaptive application nor a composition leaves
            // the result null after its name was already appended.
            SwComponentType subSwComponentType = swComponentPrototype.getType();
            if (subSwComponentType instanceof AdaptiveApplicationSwComponentType) {
                result = (AdaptiveApplicationSwComponentType) subSwComponentType;
            }
            if (subSwComponentType instanceof CompositionSwComponentType) {
                CompositionSwComponentType comSwc = (CompositionSwComponentType) subSwComponentType;
                result = parseCompositionSwc(comSwcPath, swComPath, portSwComponentPrototypes, comSwc);
            }
        }

        return result;
    }

    
    /**
     * Returns false at the first SupervisionCheckpoint whose short name was already seen in any
     * contribution, since names are compared across all contributions, printing the warning
     * against it. Otherwise it fills the same aligned lists as the private check, resolving
     * identifiers through ObjectUtil, and asks checkRepeatScp for the first repeat.
     */
    @Override
    boolean checkContributionList(EList<PlatformHealthManagementContribution> contributionList) {
        LinkedHashSet<String> checkpointNameSet = new LinkedHashSet<>();
        List<SupervisionCheckpoint> allScpList = new ArrayList<>();
        List<Process> processList = new ArrayList<>();
        List<String> identifiers = new ArrayList<>();
        List<Long> checkpointIds = new ArrayList<>();
        for (PlatformHealthManagementContribution contribution : contributionList) {
            EList<SupervisionCheckpoint> scpList = contribution.getCheckpoints();
            for (SupervisionCheckpoint scp : scpList) {

                // The name check runs before the process and identifier filters, so checkpoints
                // without a process or reference are still checked for repeated names.
                String scpName = scp.getShortName();
                if (checkpointNameSet.contains(scpName)) {
                    print(warnString, scp);
                    return false;
                } else {
                    checkpointNameSet.add(scpName);
                }
                Process process = scp.getProcess();
                if (process == null) {
                    continue;
                }
                String identifier = ObjectUtil.parseScpIdentifier(scp);
                if (identifier.isEmpty()) {
                    continue;
                }
                PhmCheckpoint phmCheckpoint = scp.getPhmCheckpoint().getTargetPhmCheckpoint();
                if (phmCheckpoint != null && phmCheckpoint.isSetCheckpointId()) {
                    Long id = phmCheckpoint.getCheckpointId();
                    allScpList.add(scp);
                    processList.add(process);
                    identifiers.add(identifier);
                    checkpointIds.add(id);
                }
            }
        }

        List<Integer> repeatList = new ArrayList<>();
        boolean isResult = this.checkRepeatScp(processList, identifiers, checkpointIds, repeatList);
        if (!isResult) {
            // When checkRepeatScp returns false it has added exactly one index, so the first
            // element is the checkpoint to warn about.
            int index = repeatList.get(0);
            SupervisionCheckpoint scpTmp = allScpList.get(index);
            print(warnString, scpTmp);
        }
        return isResult;
    }

    /**
     * Compares each pair once (y starts after x) and returns false on the first pair matching on
     * process identity, identifier and ID, recording the lower index x. Objects.equals makes two
     * null IDs count as equal instead of throwing.
     */
    private boolean checkRepeatScp(List<Process> processList, List<String> identifiers, List<Long>
            checkpointIds, List<Integer> repeatList) {
        // the lists are only comparable by index when every checkpoint contributed to all three
        if (processList.size() != identifiers.size() || identifiers.size() != checkpointIds.size()) {
            return true;
        }

        for (int x = 0; x < processList.size(); x++) {
            for (int y = x + 1; y < processList.size(); y++) {
                boolean isResultProcess = false;
                boolean isResultIdentifier = false;
                boolean isResultId = false;
                if (processList.get(x) == processList.get(y)) {
                    isResultProcess = true;
                }
                if (identifiers.get(x).equals(identifiers.get(y))) {
                    isResultIdentifier = true;
                }
                if (Objects.equals(checkpointIds.get(x), checkpointIds.get(y))) {
                    isResultId = true;
                }
                if (isResultProcess && isResultIdentifier && isResultId) {
                    repeatList.add(x);
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * Rejects the interface at the first checkpoint whose short name or ID repeats an earlier one,
     * printing the warning once against the interface itself. Because the LinkedHashSet stores
     * null, a second checkpoint with a null ID counts as a repeat here, unlike in
     * checkPhmSupervisedEntity.
     */
    @Override
    protected boolean checkPhmSupervisedEntityInterface(PhmSupervisedEntityInterface seInterface) {
        boolean isResult = true;
        LinkedHashSet<String> checkpointNameSet = new LinkedHashSet<>();
        LinkedHashSet<Long> checkpointIdSet = new LinkedHashSet<>();
        EList<PhmCheckpoint> phmCheckpointList = seInterface.getCheckpoints();
        for (PhmCheckpoint phmCheckpoint : phmCheckpointList) {
            String checkpointName = phmCheckpoint.getShortName();
            // The name is tested before the ID, so a checkpoint that repeats both stops the loop
            // on the name.
            if (checkpointNameSet.contains(checkpointName)) {
                isResult = false;
                break;
            } else {
                checkpointNameSet.add(checkpointName);
            }

            Long id = phmCheckpoint.getCheckpointId();
            if (checkpointIdSet.contains(id)) {
                isResult = false;
                break;
            } else {
                checkpointIdSet.add(id);
            }
        }
        if (!isResult) {
            print(warnString, seInterface);
        }
        return isResult;
    }
}
