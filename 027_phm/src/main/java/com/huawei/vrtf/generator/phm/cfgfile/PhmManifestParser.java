/*
 * Turns the platform health management contributions of one machine model into a phm.json
 * manifest, and records which supervised-entity and health-channel identifiers each parse
 * produced. parse walks each contribution in a fixed order: checkpoints, local supervisions,
 * global supervisions, health channels, arbitration, actions, and then ports, filling one
 * PhmManifest.Contribution. The R ports found on checkpoints and the P ports found on recovery
 * actions are carried in local lists to the final port step. The identifiers go into a mapping
 * appended to the shared PhmClientJson, which removeDuplicateInMap and genPhmClient later edit and
 * write out per machine. Model elements that lack required parts are logged and skipped, and
 * parsing continues with the next element.
 */
package com.huawei.vrtf.generator.phm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmCheckpoint;
import autosar40.adaptiveplatform.applicationdesign.portinterface.PhmHealthChannelStatus;
import autosar40.adaptiveplatform.general.somethinginexecutableinstanceref.methodinexecutable.ProvidedMethodInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.AliveSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.CheckpointTransition;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.DeadlineSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.GlobalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HCConditionEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HCSupervisionConditionTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannel;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelExternalStatus;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.HealthChannelSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LocalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.LogicalSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmActionItem;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmActionList;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmLogicalExpression;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmRule;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PhmSupervision;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.PlatformHealthManagementContribution;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.ProcessPhmActionItem;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.RecoveryViaApplicationAction;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.RecoveryViaApplicationActionToClientServerOperationMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.SupervisionCheckpoint;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmCheckpointInExecutableInstanceRef;
import autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement.instancerefs.PhmHealthChannelStatusInExecutableInstanceRef;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.RPortPrototype;

import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.generator.phm.PhmInfo;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;

public class PhmManifestParser extends DataParser {
    /**
     * Appended to the machine short name to form the manifest path; for example, machine "M1"
     * gives "M1/phm.json".
     */
    private static final String FILE_NAME = "phm.json";
    /**
     * Manifest under construction. init replaces it on construction and again at the start of
     * every parse, so one parser instance can serve several machines without carrying
     * contributions from one machine's file into the next.
     */
    protected PhmManifest phmManifest;

    /**
     * Starts with an empty manifest, so the field is not null even before the first parse.
     */
    public PhmManifestParser() {
        init();
    }

    /**
     * A fresh object is created rather than the old one being cleared, so a manifest already
     * handed to generateJsonAndCrc is not altered by later parsing.
     */
    private void init() {
        phmManifest = new PhmManifest();
    }

    /**
     * 初始化所有的phm配置
     *
     */
    public void parse(EList<PlatformHealthManagementContribution> platformHealthManagementContributions,
        Machine machine, PhmInfo phmInfo, PhmClientJson phmClientJson) {
        // Resetting first matters: without it, a second call would add this machine's
        // contributions to the previous machine's. A new identifier mapping is also made per call,
        // and the call appends it exactly once to phmClientJson.idToSpecifierMapping.
        init();
        PhmClientJson.InstanceIdToSpecifierMapping idToSpMapping = new PhmClientJson.InstanceIdToSpecifierMapping();
        // An empty contribution list only produces a warning. The loop then does nothing, an empty
        // manifest is still generated, and a mapping with empty id lists is still added.
        if (platformHealthManagementContributions.isEmpty()) {
            LogUtil.getLogger().warn("no PlatformHealthManagementContribution in machine :" + machine.getShortName());
        }
        for (PlatformHealthManagementContribution phmContribution : platformHealthManagementContributions) {
            LogUtil.getLogger().debug("parse PlatformHealthManagementContribution :" + phmContribution.getShortName());
            PhmManifest.Contribution contribution = new PhmManifest.Contribution(phmContribution.getShortName());

            // Local to this contribution, so repeated R ports are removed per contribution in
            // parsePorts, not across the whole machine.
            List<RPortPrototype> rports = new ArrayList<>();
            // seIds and hcIds belong to the single mapping of this call, so identifiers from every
            // contribution of the machine collect in the same two lists.
            parseSupervisionCheckpoints(contribution, phmContribution, rports, idToSpMapping.seIds);
            parseLocalSupervisions(contribution, phmContribution);
            parseGlobalSupervisions(contribution, phmContribution);
            parseHealthChannels(contribution, phmContribution, idToSpMapping.hcIds);
            parseArbitration(contribution, phmContribution);
            // Only recovery-via-application actions inside parseActions add to this list.
            List<PPortPrototype> pports = new ArrayList<>();
            parseActions(contribution, phmContribution, phmInfo, pports);

            // 这部分的port是phm.json的port
            parsePorts(contribution, rports, pports);
            phmManifest.contributions.add(contribution);
        }
        // The mapping is tagged with the instance id that phmClientJson holds when parsing ends,
        // and the same id is passed to create below, so the manifest and its mapping entry agree.
        // removeDuplicateInMap and genPhmClient later find the entry by this id.
        idToSpMapping.instanceId = phmClientJson.nowInstanceId;
        phmClientJson.idToSpecifierMapping.add(idToSpMapping);
        // The path is built from the machine short name and FILE_NAME, such as "M1/phm.json".
        generateJsonAndCrc(phmManifest.create(phmClientJson.nowInstanceId), machine.getShortName() + "/" + FILE_NAME);
    }

    /**
     * Removes at most one mapping whose instanceId equals the argument. The loop breaks after the
     * first match, so if two entries share the id, the later one stays. The iterator's remove is
     * used so the list can be changed while it is walked.
     */
    public void removeDuplicateInMap(PhmClientJson phmClientJson, Long instanceId) {
        for (Iterator<PhmClientJson.InstanceIdToSpecifierMapping> it = phmClientJson.idToSpecifierMapping.iterator();
             it.hasNext(); ) {
            PhmClientJson.InstanceIdToSpecifierMapping mapping = it.next();
            // Entries with a null instanceId are passed over, and a null argument matches nothing,
            // because equals is called on the entry's id with null as argument.
            if (mapping.instanceId != null && mapping.instanceId.equals(instanceId)) {
                it.remove();
                break;
            }
        }
    }

    /**
     * Handles each machine in the LinkedHashMap's insertion order. It finds the first mapping
     * holding that machine's instance id, copies the id and both id lists into a new mapping,
     * removes the original, and writes phm_client.json under the machine name. The copy is then
     * appended at the end of the list, so a matched entry moves to the tail while the other
     * entries keep their order. Example: entries [A(1), B(2)] with machine "M2"→2 write
     * "M2/phm_client.json" and leave [A(1), B'(2)].
     */
    public void genPhmClient(LinkedHashMap<String, Long> machineToId, PhmClientJson phmClientJson) {
        for (Map.Entry<String, Long> entry : machineToId.entrySet()) {
            PhmClientJson.InstanceIdToSpecifierMapping mappingCopy = new PhmClientJson.InstanceIdToSpecifierMapping();
            for (Iterator<PhmClientJson.InstanceIdToSpecifierMapping> it =
                phmClientJson.idToSpecifierMapping.iterator(); it.hasNext(); ) {
                PhmClientJson.InstanceIdToSpecifierMapping mapping = it.next();
                // Same null handling as removeDuplicateInMap: entries without an instanceId never
                // match.
                if (mapping.instanceId != null && mapping.instanceId.equals(entry.getValue())) {
                    mappingCopy.instanceId = mapping.instanceId;
                    mappingCopy.seIds.addAll(mapping.seIds);
                    mappingCopy.hcIds.addAll(mapping.hcIds);
                    it.remove();
                    // localInstanceId is a field of the shared object, so it is set right before
                    // each write. After the loop it holds the id of the last machine that matched.
                    phmClientJson.localInstanceId = entry.getValue();
                    generateJsonAndCrc(phmClientJson, entry.getKey() + "/" + "phm_client" + ".json");
                    break;
                }
            }
            // Added even when no entry matched; in that case mappingCopy has a null instanceId and
            // empty id lists, and a null id never matches a later lookup.
            phmClientJson.idToSpecifierMapping.add(mappingCopy);
        }
    }

    /**
     * 解析SupervisionCheckpoint
     *
     */
    private void parseSupervisionCheckpoints(PhmManifest.Contribution contribution,
        PlatformHealthManagementContribution phmContribution, List<RPortPrototype> rports,
        List<String> seIds) {
        // A checkpoint must have a checkpoint instance ref, a process, a target PhmCheckpoint and
        // a non-empty identifier from ObjectUtil.parseScpIdentifier. If any of these is missing,
        // it is logged and dropped, and neither its identifier nor its port is collected.
        EList<SupervisionCheckpoint> checkpointsIn = phmContribution.getCheckpoints();
        for (SupervisionCheckpoint checkpointIn : checkpointsIn) {
            PhmCheckpointInExecutableInstanceRef phmCheckpointInExecutableInstanceRef = checkpointIn.getPhmCheckpoint();
            // Both are checked together, so the log message cannot tell which of the two was
            // missing.
            if (phmCheckpointInExecutableInstanceRef == null || checkpointIn.getProcess() == null) {
                LogUtil.getLogger().error("SupervisionCheckpoint :" + checkpointIn.getShortName()
                        + " has no PhmCheckpoint or Process.");
                continue;
            }
            PhmCheckpoint phmCheckpoint = phmCheckpointInExecutableInstanceRef.getTargetPhmCheckpoint();
            if (phmCheckpoint == null) {
                LogUtil.getLogger().error("SupervisionCheckpoint :" + checkpointIn.getShortName()
                        + "has no TargetPhmCheckpoint.");
                continue;
            }
            // The identifier becomes both the supervised-entity id inside the manifest checkpoint
            // and an entry of seIds, so the manifest and the client mapping carry the same string.
            String seId = ObjectUtil.parseScpIdentifier(checkpointIn);
            if (seId.isEmpty()) {
                LogUtil.getLogger().error("SupervisionCheckpoint :" + checkpointIn.getShortName()
                        + " can't generate valid InstanceSpecifier.");
                continue;
            }
            // seIds is a plain list, so two checkpoints that yield the same identifier add it
            // twice.
            seIds.add(seId);
            // The context R port is optional and a null port is not collected. Ports repeated
            // across checkpoints are removed later in parsePorts.
            if (checkpointIn.getPhmCheckpoint().getContextRPortPrototype() != null) {
                rports.add(checkpointIn.getPhmCheckpoint().getContextRPortPrototype());
            }
            PhmManifest.Checkpoint.CheckpointSupervisedEntityId supervisedEntityId = new
                    PhmManifest.Checkpoint.CheckpointSupervisedEntityId(seId);
            // The inner checkpoint carries the PhmCheckpoint's own short name and checkpoint id.
            // The SupervisionCheckpoint wrapping it below is named after the deployment element,
            // so the two names can differ for one checkpoint.
            PhmManifest.Checkpoint checkpoint = new PhmManifest.Checkpoint();
            PhmManifest.Checkpoint.CheckpointName checkpointName =
                    new PhmManifest.Checkpoint.CheckpointName(phmCheckpoint.getShortName());
            checkpoint.checkpointName = checkpointName;
            PhmManifest.Checkpoint.CheckpointId checkpointId =
                    new PhmManifest.Checkpoint.CheckpointId(phmCheckpoint.getCheckpointId());
            checkpoint.checkpointId = checkpointId;
            checkpoint.checkpointSupervisedEntityId = supervisedEntityId;
            // create runs only after name, id and supervised-entity id are assigned. The same
            // pattern holds for the other objects built below: every field is set first, then
            // create is called, then the object is added to its list.
            checkpoint.create();
            PhmManifest.SupervisionCheckpoint supervisionCheckpoint =
                    new PhmManifest.SupervisionCheckpoint(checkpointIn.getShortName());
            supervisionCheckpoint.checkpoint = checkpoint;
            autosar40.adaptiveplatform.executionmanifest.Process process = checkpointIn.getProcess();
            // The process is referred to by its short name only. Nothing here checks that a
            // process of that name exists elsewhere in the output.
            PhmManifest.ProcessRef processRef = new PhmManifest.ProcessRef(process.getShortName());
            supervisionCheckpoint.processRef = processRef;
            supervisionCheckpoint.create();
            contribution.supervisionCheckpoints.add(supervisionCheckpoint);
        }
    }

    /**
     * 解析AliveSupervision
     *
     */
    private void parseAliveSupervisions(LocalSupervision localSupervisionIn,
        PhmManifest.Localsupervision localsupervision) {
        // An alive supervision needs a checkpoint reference and all four attributes explicitly
        // set, as tested by the isSet calls. An unset attribute causes the whole entry to be left
        // out instead of being written with a default value.
        EList<AliveSupervision> aliveSupervisionsIn = localSupervisionIn.getAliveSupervisions();
        for (AliveSupervision aliveSupervisionIn : aliveSupervisionsIn) {
            if (aliveSupervisionIn.getCheckpoint() == null) {
                LogUtil.getLogger().error("AliveSupervision " + aliveSupervisionIn.getShortName()
                        + " has no SupervisionCheckpoint ref.");
                continue;
            }
            PhmManifest.AliveSupervision alivesupervision =
                    new PhmManifest.AliveSupervision(aliveSupervisionIn.getShortName());
            // The output object constructed just above is simply discarded when this check fails.
            if (!aliveSupervisionIn.isSetAliveReferenceCycle() || !aliveSupervisionIn.isSetExpectedAliveIndications()
                    || !aliveSupervisionIn.isSetMaxMargin() || !aliveSupervisionIn.isSetMinMargin()) {
                LogUtil.getLogger().error("AliveSupervision " + aliveSupervisionIn.getShortName()
                        + " has invalid attribute.");
                continue;
            }
            alivesupervision.aliveReferenceCycle =
                    new PhmManifest.AliveSupervision.AliveReferenceCycle(aliveSupervisionIn.getAliveReferenceCycle());
            alivesupervision.expectedAliveIndications =
                    new PhmManifest.AliveSupervision.ExpectedAliveIndications(aliveSupervisionIn.getExpectedAliveIndications());
            alivesupervision.maxMargin = new PhmManifest.AliveSupervision.MaxMargin(aliveSupervisionIn.getMaxMargin());
            alivesupervision.minMargin = new PhmManifest.AliveSupervision.MinMargin(aliveSupervisionIn.getMinMargin());
            // The checkpoint is referenced by its short name, which matches the name given to
            // SupervisionCheckpoint entries in parseSupervisionCheckpoints.
            alivesupervision.supervisionCheckpointsRef =
                    new PhmManifest.AliveSupervision.SupervisionCheckpointsRef(
                            aliveSupervisionIn.getCheckpoint().getShortName());
            alivesupervision.create();
            localsupervision.alivesupervisions.add(alivesupervision);
        }
    }

    /**
     * 解析DeadlineSupervision
     *
     */
    private void parseDeadlineSupervisions(LocalSupervision localSupervisionIn,
        PhmManifest.Localsupervision localsupervision) {
        // A deadline supervision needs a checkpoint transition and both deadlines set. Otherwise
        // it is logged and skipped, and the remaining entries are still parsed.
        EList<DeadlineSupervision> deadlineSupervisionsIn = localSupervisionIn.getDeadlineSupervisions();
        for (DeadlineSupervision deadlineSupervisionIn : deadlineSupervisionsIn) {
            CheckpointTransition checkpointTransitionIn = deadlineSupervisionIn.getCheckpointTransition();
            if (checkpointTransitionIn == null) {
                LogUtil.getLogger().error("DeadlineSupervision " + deadlineSupervisionIn.getShortName()
                        + " has no CheckpointTransition ref.");
                continue;
            }
            // Both bounds are required: a supervision with only a maximum deadline is dropped, not
            // written with one side open.
            if (!deadlineSupervisionIn.isSetMaxDeadline() || !deadlineSupervisionIn.isSetMinDeadline()) {
                LogUtil.getLogger().error("DeadlineSupervision " + deadlineSupervisionIn.getShortName()
                        + " has invalid attribute.");
                continue;
            }
            // The transition reference names both the owning local supervision and the transition.
            // For example, local "LS1" and transition "T1" give ("LS1", "T1").
            PhmManifest.CheckpointTransitionRef checkpointTransitionRef = new PhmManifest.CheckpointTransitionRef();
            checkpointTransitionRef.localSupervisionRef =
                    new PhmManifest.LocalSupervisionRef(localSupervisionIn.getShortName());
            checkpointTransitionRef.transitionRef =
                    new PhmManifest.CheckpointTransitionRef.TransitionRef(checkpointTransitionIn.getShortName());
            checkpointTransitionRef.create();
            PhmManifest.DeadlineSupervision deadlineSupervision =
                    new PhmManifest.DeadlineSupervision(deadlineSupervisionIn.getShortName());
            deadlineSupervision.checkpointTransitionRef = checkpointTransitionRef;
            deadlineSupervision.maxDeadline =
                    new PhmManifest.DeadlineSupervision.MaxDeadline(deadlineSupervisionIn.getMaxDeadline());
            deadlineSupervision.minDeadline =
                    new PhmManifest.DeadlineSupervision.MinDeadline(deadlineSupervisionIn.getMinDeadline());
            deadlineSupervision.create();
            localsupervision.deadlineSupervisions.add(deadlineSupervision);
        }
    }

    /**
     * 解析LogicalSupervision
     *
     */
    private void parseLogicalSupervisions(LocalSupervision localSupervisionIn,
        PhmManifest.Localsupervision localsupervision) {
        // A logical supervision is skipped with an error log unless its final checkpoints, initial
        // checkpoints and transitions are all non-empty.
        EList<LogicalSupervision> logicalSupervisonsIn = localSupervisionIn.getLogicalSupervisions();
        for (LogicalSupervision logicalSupervisonIn : logicalSupervisonsIn) {
            PhmManifest.LogicalSupervision logicalSupervision =
                    new PhmManifest.LogicalSupervision(logicalSupervisonIn.getShortName());
            EList<CheckpointTransition> checkpointTransitionsIn = logicalSupervisonIn.getTransitions();
            // The transition list is fetched once above and reused both in this check and in the
            // loop below.
            if (logicalSupervisonIn.getFinalCheckpoints().isEmpty()
                    || logicalSupervisonIn.getInitialCheckpoints().isEmpty() || checkpointTransitionsIn.isEmpty()) {
                LogUtil.getLogger().error("LogicalSupervision " + logicalSupervisonIn.getShortName()
                        + " has empty FinalCheckpoints, InitialCheckpoints or Transitions.");
                continue;
            }
            // Each transition reference has the same two-part form as in deadline supervisions and
            // names the enclosing local supervision, not the logical supervision.
            for (CheckpointTransition checkpointTransitionIn : checkpointTransitionsIn) {
                PhmManifest.CheckpointTransitionRef checkpointTransitionRef =
                        new PhmManifest.CheckpointTransitionRef();
                checkpointTransitionRef.localSupervisionRef =
                        new PhmManifest.LocalSupervisionRef(localSupervisionIn.getShortName());
                checkpointTransitionRef.transitionRef =
                        new PhmManifest.CheckpointTransitionRef.TransitionRef(checkpointTransitionIn.getShortName());
                checkpointTransitionRef.create();
                logicalSupervision.checkpointTransitionRefs.add(checkpointTransitionRef);
            }
            EList<SupervisionCheckpoint> finalCheckpointsIn = logicalSupervisonIn.getFinalCheckpoints();
            // The LinkedHashSet drops repeated checkpoint names and keeps first-seen order. For
            // example, finals [A, B, A] become {A, B}. Initial checkpoints below are collected the
            // same way.
            LinkedHashSet<String> finalCheckpoints = new LinkedHashSet<>();
            for (SupervisionCheckpoint finalCheckpointIn : finalCheckpointsIn) {
                finalCheckpoints.add(finalCheckpointIn.getShortName());
            }
            logicalSupervision.finalCheckpoint = new PhmManifest.LogicalSupervision.FinalCheckpoint(finalCheckpoints);

            EList<SupervisionCheckpoint> initCheckpointsIn = logicalSupervisonIn.getInitialCheckpoints();
            LinkedHashSet<String> initCheckpoints = new LinkedHashSet<>();
            for (SupervisionCheckpoint initCheckpointIn : initCheckpointsIn) {
                initCheckpoints.add(initCheckpointIn.getShortName());
            }
            logicalSupervision.initialCheckpoint =
                    new PhmManifest.LogicalSupervision.InitialCheckpoint(initCheckpoints);
            logicalSupervision.create();
            localsupervision.logicalSupervisions.add(logicalSupervision);
        }
    }

    /**
     * 解析CheckpointTransition
     *
     */
    private void parseCheckpointTransition(LocalSupervision localSupervisionIn,
        PhmManifest.Localsupervision localsupervision) {
        // Transitions are written only when both source and target are present, and each end is
        // recorded by its SupervisionCheckpoint short name.
        EList<CheckpointTransition> transitions = localSupervisionIn.getTransitions();
        for (CheckpointTransition trans : transitions) {
            if (trans.getSource() == null || trans.getTarget() == null) {
                LogUtil.getLogger().error("CheckpointTransition " + trans.getShortName()
                        + " has no Source or Target.");
                continue;
            }
            PhmManifest.CheckpointTransition cpTrans = new PhmManifest.CheckpointTransition(trans.getShortName());
            // Source and target use the same checkpoint short names as the SupervisionCheckpoint
            // entries, so readers of the manifest can match them by name.
            cpTrans.source = new PhmManifest.CheckpointTransition.SourceScp(trans.getSource().getShortName());
            cpTrans.target = new PhmManifest.CheckpointTransition.TargetScp(trans.getTarget().getShortName());
            cpTrans.create();
            localsupervision.transtions.add(cpTrans);
        }
    }

    /**
     * 解析LocalSupervision
     *
     */
    private void parseLocalSupervisions(PhmManifest.Contribution contribution,
        PlatformHealthManagementContribution phmContribution) {
        // The four sub-parsers each fill a separate list of the same output object and do not read
        // each other's results, so none depends on another having run first.
        EList<LocalSupervision> localSupervisionsIn = phmContribution.getLocalSupervisions();
        for (LocalSupervision localSupervisionIn : localSupervisionsIn) {
            PhmManifest.Localsupervision localSupervision =
                    new PhmManifest.Localsupervision(localSupervisionIn.getShortName());
            parseAliveSupervisions(localSupervisionIn, localSupervision);
            parseDeadlineSupervisions(localSupervisionIn, localSupervision);
            parseLogicalSupervisions(localSupervisionIn, localSupervision);
            parseCheckpointTransition(localSupervisionIn, localSupervision);
            // This value is copied without an isSet check, so whatever the getter returns is
            // written.
            localSupervision.failedSupervisionCyclesTolerance =
                    new PhmManifest.Localsupervision.FailedSupervisionCyclesTolerance(
                            localSupervisionIn.getFailedSupervisionCyclesTolerance());
            // A local supervision is emitted even if all its sub-lists end up empty because every
            // child was skipped.
            localSupervision.create();
            contribution.localsupervisions.add(localSupervision);
        }
    }

    /**
     * 解析GlobalSupervision
     *
     */
    private void parseGlobalSupervisions(PhmManifest.Contribution contribution,
        PlatformHealthManagementContribution platformHealthManagementContribution) {
        // A global supervision is dropped only when its supervision cycle is unset. With no local
        // supervisions it is still emitted, after a warning, with an empty reference list.
        EList<GlobalSupervision> globalSupervisionsIn =
                platformHealthManagementContribution.getGlobalSupervisions();
        for (GlobalSupervision globalSupervisionTmp : globalSupervisionsIn) {
            if (!globalSupervisionTmp.isSetSupervisionCycle()) {
                LogUtil.getLogger().error("GlobalSupervision " + globalSupervisionTmp.getShortName()
                        + " has no valid SupervisionCycle.");
                continue;
            }
            // Only a warning: processing continues and the entry is kept.
            if (globalSupervisionTmp.getLocalSupervisions().isEmpty()) {
                LogUtil.getLogger().warn(globalSupervisionTmp.getShortName() + " has no LocalSupervision.");
            }
            PhmManifest.GlobalSupervision globalSupervision =
                    new PhmManifest.GlobalSupervision(globalSupervisionTmp.getShortName());
            globalSupervision.cycle =
                    new PhmManifest.GlobalSupervision.SupervisionCycle(globalSupervisionTmp.getSupervisionCycle());
            // Copied without an isSet check, unlike the supervision cycle above.
            globalSupervision.expiredSupervisionCyclesTolerance =
                    new PhmManifest.GlobalSupervision.ExpiredSupervisionCyclesTolerance(
                            globalSupervisionTmp.getExpiredSupervisionCyclesTolerance());
            // Local supervisions are referenced by short name, the same name used for the
            // Localsupervision entries of parseLocalSupervisions.
            for (LocalSupervision localSupervisionIn : globalSupervisionTmp.getLocalSupervisions()) {
                PhmManifest.GlobalSupervision.LocalSupervisionRef ref =
                        new PhmManifest.GlobalSupervision.LocalSupervisionRef(localSupervisionIn.getShortName());
                globalSupervision.localsupervisionRefs.add(ref);
            }
            globalSupervision.create();
            contribution.globalsupervisions.add(globalSupervision);
        }
    }

    /**
     * 解析HealthChannelSupervision
     *
     */
    private void parseHealthChannelSupervision(PhmManifest.HealthChannels healthChannels,
        HealthChannelSupervision healthChannelSupervisionIn) {
        // Both the condition and the supervised element are required. A missing one ends the
        // method with an error log before any output object is made.
        HCSupervisionConditionTypeEnum supervisionConditionIn =
                healthChannelSupervisionIn.getSupervisionCondition();
        if (supervisionConditionIn == null || healthChannelSupervisionIn.getSupervision() == null) {
            LogUtil.getLogger().error("HealthChannelSupervision " + healthChannelSupervisionIn.getShortName()
                    + " has no SupervisionCondition or Supervision.");
            return;
        }
        PhmManifest.HealthChannelSupervision healthChannelSupervision =
                new PhmManifest.HealthChannelSupervision(healthChannelSupervisionIn.getShortName());
        // The enum's name string is written, not its ordinal.
        healthChannelSupervision.supervisionCondition =
                new PhmManifest.HealthChannelSupervision.SupervisionCondition(supervisionConditionIn.getName());
        PhmSupervision phmSupervisionIn = healthChannelSupervisionIn.getSupervision();
        parsePhmSupervisionIn(healthChannels, healthChannelSupervision, phmSupervisionIn);
    }

    /**
     * Classifies the supervised element with a chain of independent instanceof tests. Each match
     * overwrites supervisionType and localSupervision, so if an object matched more than one test,
     * the last matching test would decide. Alive, deadline and logical supervisions take their
     * owning local supervision, a local supervision refers to itself, and a global supervision has
     * none.
     */
    private void parsePhmSupervisionIn(PhmManifest.HealthChannels healthChannels,
        PhmManifest.HealthChannelSupervision healthChannelSupervision, PhmSupervision phmSupervisionIn) {
        String supervisionType = "";
        LocalSupervision localSupervision = null;
        if (phmSupervisionIn instanceof autosar40.adaptiveplatform.platformmoduledeployment
                .platformhealthmanagement.AliveSupervision) {
            supervisionType = "alive_supervision";
            AliveSupervision aliveSupervisionIn = (AliveSupervision) phmSupervisionIn;
            localSupervision = aliveSupervisionIn.getLocalSupervision();
        }
        if (phmSupervisionIn instanceof autosar40.adaptiveplatform.platformmoduledeployment
                .platformhealthmanagement.DeadlineSupervision) {
            supervisionType = "deadline_supervision";
            DeadlineSupervision deadlineSupervisionIn = (DeadlineSupervision) phmSupervisionIn;
            localSupervision = deadlineSupervisionIn.getLocalSupervision();
        }
        if (phmSupervisionIn instanceof autosar40.adaptiveplatform.platformmoduledeployment
                .platformhealthmanagement.LogicalSupervision) {
            supervisionType = "logical_supervision";
            LogicalSupervision logicalSupervisionIn = (LogicalSupervision) phmSupervisionIn;
            localSupervision = logicalSupervisionIn.getLocalSupervision();
        }
        if (phmSupervisionIn instanceof autosar40.adaptiveplatform.platformmoduledeployment
                .platformhealthmanagement.LocalSupervision) {
            supervisionType = "local_supervision";
            localSupervision = (LocalSupervision)phmSupervisionIn;
        }
        if (phmSupervisionIn instanceof autosar40.adaptiveplatform.platformmoduledeployment
                .platformhealthmanagement.GlobalSupervision) {
            supervisionType = "global_supervision";
        }
        // Any other kind, or an alive, deadline or logical supervision without an owner, returns
        // here with no output and no log. Examples that continue: deadline "DS1" in "LS1" gives
        // ("LS1", "DS1"), local "LS1" gives ("LS1", "LS1"), and global "GS1" gives ("", "GS1").
        if (localSupervision == null && !("global_supervision".equals(supervisionType))) {
            return;
        }
        // Stays at its initial value only for a global supervision, since every other surviving
        // case has a non-null local supervision.
        String localSupervisionStr = "";
        if (localSupervision != null) {
            localSupervisionStr = localSupervision.getShortName();
        }
        healthChannelSupervisionsAdd(healthChannelSupervision, supervisionType, phmSupervisionIn,
                localSupervisionStr, healthChannels);
    }

    /**
     * Sets the type and the two-part reference, calls create, and adds the result. This is the
     * only place a health channel supervision is added to healthChannels, so one that fails
     * classification leaves no trace.
     */
    private void healthChannelSupervisionsAdd(PhmManifest.HealthChannelSupervision healthChannelSupervision,
        String supervisionType, PhmSupervision phmSupervisionIn, String localSupervisionStr,
        PhmManifest.HealthChannels healthChannels) {
        healthChannelSupervision.type = new PhmManifest.HealthChannelSupervision.Type(supervisionType);
        String supervisionStr = phmSupervisionIn.getShortName();
        healthChannelSupervision.supervisionRef =
                new PhmManifest.HealthChannelSupervision.SupervisionRef(localSupervisionStr, supervisionStr);
        healthChannelSupervision.create();
        healthChannels.healthChannelSupervisions.add(healthChannelSupervision);
    }

    /**
     * 解析HealthChannelExternalStatus
     *
     */
    private void parseHealthChannelExternalStatus(PhmManifest.HealthChannels healthChannels,
        HealthChannelExternalStatus healthChannelExternalStatusIn,
        List<String> hcIds) {
        // The identifier from PhmInfo.parseHcStatusIdentifier serves twice: as an entry of the
        // client mapping and as the health channel id inside the status written below.
        String hcName = healthChannelExternalStatusIn.getShortName();
        String hcId = PhmInfo.parseHcStatusIdentifier(healthChannelExternalStatusIn);
        if (hcId.isEmpty()) {
            LogUtil.getLogger().error("HealthChannelExternalStatus :" + hcName
                    + " can't generate valid InstanceSpecifier.");
            return;
        }
        // The identifier is added as soon as it is non-empty, before the mode condition, status,
        // process and target-status checks below. A channel dropped by those checks therefore
        // still has its id in the client mapping.
        hcIds.add(hcId);
        PhmManifest.HealthChannelExternalStatus healthChannelExternalStatus =
                new PhmManifest.HealthChannelExternalStatus(hcName);
        HCConditionEnum conditionEnum = healthChannelExternalStatusIn.getModeCondition();
        if (conditionEnum == null || healthChannelExternalStatusIn.getStatus() == null
                || healthChannelExternalStatusIn.getProcess() == null) {
            LogUtil.getLogger().error("HealthChannelExternalStatus " + healthChannelExternalStatusIn.getShortName()
                    + " has no ModeCondition, Status or Process.");
            return;
        }
        healthChannelExternalStatus.modeCondition =
                new PhmManifest.HealthChannelExternalStatus.ModeCondition(conditionEnum.getName());
        // The instance ref itself is known to be non-null from the check above, but its target
        // status may still be missing.
        PhmHealthChannelStatusInExecutableInstanceRef ref = healthChannelExternalStatusIn.getStatus();
        PhmHealthChannelStatus status = ref.getTargetStatus();
        if (status == null) {
            LogUtil.getLogger().error("HealthChannelExternalStatus " + healthChannelExternalStatusIn.getShortName()
                    + " has no TargetStatus in InstanceRef.");
            return;
        }
        // The status carries its own id and name plus the channel identifier, which ties it to the
        // hcIds entry recorded above.
        PhmManifest.PhmHealthChannelStatus phmHealthChannelStatus = new PhmManifest.PhmHealthChannelStatus();
        phmHealthChannelStatus.statusId = new PhmManifest.PhmHealthChannelStatus.StatusId(status.getStatusId());
        phmHealthChannelStatus.name = new PhmManifest.PhmHealthChannelStatus.Name(status.getShortName());
        // The same string added to hcIds is stored here.
        phmHealthChannelStatus.hcId = new PhmManifest.PhmHealthChannelStatus.HealthChannelId(hcId);
        phmHealthChannelStatus.create();
        healthChannelExternalStatus.phmHealthChannelStatus = phmHealthChannelStatus;
        healthChannelExternalStatus.processRef = new PhmManifest.ProcessRef(healthChannelExternalStatusIn
                .getProcess().getShortName());
        healthChannelExternalStatus.create();
        healthChannels.healthChannelExternalStatus.add(healthChannelExternalStatus);
    }

    /**
     * 解析HealthChannel
     *
     */
    private void parseHealthChannels(PhmManifest.Contribution contribution,
        PlatformHealthManagementContribution platformHealthManagementContribution,
        List<String> hcIds) {
        // Two separate instanceof tests dispatch each channel. A channel of neither kind is
        // ignored without a log.
        EList<HealthChannel> healthChannelsIn = platformHealthManagementContribution.getHealthChannels();
        PhmManifest.HealthChannels healthChannels = new PhmManifest.HealthChannels();
        for (HealthChannel healthChannelIn : healthChannelsIn) {
            if (healthChannelIn instanceof HealthChannelSupervision) {
                parseHealthChannelSupervision(healthChannels, (HealthChannelSupervision) healthChannelIn);
            }
            // The tests are not else-linked, so an object of both types would be handled by both
            // parsers.
            if (healthChannelIn instanceof HealthChannelExternalStatus) {
                parseHealthChannelExternalStatus(healthChannels, (HealthChannelExternalStatus) healthChannelIn,
                        hcIds);
            }
        }
        // The HealthChannels object is attached even when empty, so every contribution gets one.
        contribution.healthChannels = healthChannels;
    }

    /**
     * 解析LogicalExpression
     *
     */
    private void parseLogicalExpressions(PhmManifest.Arbitration arbitration,
        PhmLogicalExpression phmLogicalExpressionIn) {
        // Builds one expression from its health channel arguments, nested expression arguments and
        // operator, then adds it to the arbitration.
        PhmManifest.LogicalExpression logicalExpression =
                new PhmManifest.LogicalExpression(phmLogicalExpressionIn.getShortName());
        // Supervision channels are typed health_channel_supervision. Every other argument is typed
        // health_channel_external_status and gets its name from parseHealthChannelName.
        EList<HealthChannel> healthChannelsIn = phmLogicalExpressionIn.getHealthChannelArguments();
        for (HealthChannel healthChannelIn : healthChannelsIn) {
            String healthChannelName = "";
            String healthChannelType = "";
            if (healthChannelIn instanceof HealthChannelSupervision) {
                healthChannelType = "health_channel_supervision";
                HealthChannelSupervision healthChannelSupervisionIn = (HealthChannelSupervision) healthChannelIn;
                healthChannelName = healthChannelSupervisionIn.getShortName();
            } else {
                healthChannelType = "health_channel_external_status";
                // For an argument that is neither kind, parseHealthChannelName hands back the
                // initial name set above unchanged, while the type is still external status.
                healthChannelName = parseHealthChannelName(healthChannelIn, healthChannelName);
            }
            PhmManifest.LogicalExpression.HealthChannelRef healthChannelRef =
            new PhmManifest.LogicalExpression.HealthChannelRef(healthChannelName, healthChannelType);
            logicalExpression.healthChannelRefs.add(healthChannelRef);
        }
        // Nested expressions are referenced only by short name. Nothing here checks that they
        // appear among the contribution's expressions.
        EList<PhmLogicalExpression> phmLogicalExpressionRefsIn =
                phmLogicalExpressionIn.getLogicalExpressionArguments();
        for (PhmLogicalExpression phmLogicalExpressionRefIn : phmLogicalExpressionRefsIn) {
            PhmManifest.LogicalExpressionRef logicalExpressionRef =
                    new PhmManifest.LogicalExpressionRef(phmLogicalExpressionRefIn.getShortName());
            logicalExpression.logicalExpressionRefs.add(logicalExpressionRef);
        }

        PhmManifest.LogicalExpression.LogicalOperator logicalOperator;
        // A missing operator is not treated as an error. It is logged at debug level and the
        // expression is still written, with an operator built from an empty name.
        if (phmLogicalExpressionIn.getLogicalOperator() == null) {
            LogUtil.getLogger().debug("phmLogicalExpressionRefsIn " + phmLogicalExpressionIn.getShortName()
                    + " has no LogicalOperator.");
            logicalOperator = new PhmManifest.LogicalExpression.LogicalOperator("");
        } else {
            logicalOperator = new PhmManifest.LogicalExpression.LogicalOperator(
                    phmLogicalExpressionIn.getLogicalOperator().getName());
        }
        logicalExpression.logicalOperator = logicalOperator;
        logicalExpression.create();
        arbitration.logicalExpressions.add(logicalExpression);
    }

    /**
     * Returns the short name of an external-status channel. For any other channel it returns the
     * fallback argument unchanged.
     */
    private String parseHealthChannelName(HealthChannel healthChannelIn, String healthChannelName) {
        if (healthChannelIn instanceof HealthChannelExternalStatus) {
            HealthChannelExternalStatus healthChannelExternalStatusIn = (HealthChannelExternalStatus) healthChannelIn;
            return healthChannelExternalStatusIn.getShortName();
        }
        return healthChannelName;
    }

    /**
     * 解析PhmRule
     *
     */
    private void parsePhmRules(PhmManifest.Arbitration arbitration, PhmRule phmRuleIn) {
        // A rule needs an expression, an initial state and at least one action list. For example,
        // a rule with only a false action list passes and gets only falseActionListRef.
        PhmLogicalExpression phmLogicalExpressionIn = phmRuleIn.getExpression();
        if (phmLogicalExpressionIn == null || phmRuleIn.getRuleInitState() == null
                || (phmRuleIn.getTrueActionList() == null && phmRuleIn.getFalseActionList() == null)) {
            LogUtil.getLogger().error("PhmRule " + phmRuleIn.getShortName()
                    + " has no Expression, RuleInitState ,TrueActionList or FalseActionList.");
            return;
        }
        PhmManifest.PhmRule phmRule = new PhmManifest.PhmRule(phmRuleIn.getShortName());
        // The expression and action lists are referenced by short name only. Nothing here checks
        // that the referenced items were written, so a rule can name an action list that
        // parseActionList dropped.
        phmRule.logicalExpressionRef = new PhmManifest.LogicalExpressionRef(phmLogicalExpressionIn.getShortName());
        phmRule.ruleInitState = new PhmManifest.PhmRule.RuleInitState(phmRuleIn.getRuleInitState().getName());
        // Each side is optional on its own, so the absent reference stays unset.
        PhmActionList truePhmActionListIn = phmRuleIn.getTrueActionList();
        if (truePhmActionListIn != null) {
            phmRule.trueActionListRef = new PhmManifest.PhmRule.TrueActionListRef(truePhmActionListIn.getShortName());
        }
        PhmActionList falsePhmActionListIn = phmRuleIn.getFalseActionList();
        if (falsePhmActionListIn != null) {
            phmRule.falseActionListRef =
                    new PhmManifest.PhmRule.FalseActionListRef(falsePhmActionListIn.getShortName());
        }
        phmRule.create();
        arbitration.phmRules.add(phmRule);
    }

    /**
     * 解析Arbitration
     *
     */
    private void parseArbitration(PhmManifest.Contribution contribution,
        PlatformHealthManagementContribution platformHealthManagementContribution) {
        // All expressions are parsed before any rule. Rules refer to expressions by name only, so
        // no rule reads a parsed expression object.
        EList<PhmLogicalExpression> phmLogicalExpressionsIn =
                platformHealthManagementContribution.getLogicalExpressions();
        EList<PhmRule> phmRulesIn = platformHealthManagementContribution.getRules();
        PhmManifest.Arbitration arbitration = new PhmManifest.Arbitration();
        for (PhmLogicalExpression phmLogicalExpressionIn : phmLogicalExpressionsIn) {
            parseLogicalExpressions(arbitration, phmLogicalExpressionIn);
        }
        // A rule failing its checks in parsePhmRules is skipped, and the remaining rules are still
        // parsed.
        for (PhmRule phmRuleIn : phmRulesIn) {
            parsePhmRules(arbitration, phmRuleIn);
        }
        contribution.arbitration = arbitration;
    }

    /**
     * Looks up phmInfo's table from recovery action short name to client-server operation
     * mappings. With no entry, the action is still written, without an operation reference. With
     * an entry, only the first mapping of the set in insertion order is used. If that mapping
     * lacks its method ref, target method or P port, a warning is logged and the action is not
     * written at all.
     */
    private void processRecoveryAction(RecoveryViaApplicationAction tmpPhmActionItem,
        PhmManifest.PhmAction phmAction, PhmInfo phmInfo, List<PPortPrototype> pports) {
        String keyStr = tmpPhmActionItem.getShortName();
        String typeStr = "recovery_via_application_action";
        PhmManifest.PhmAction.RecoveryViaAppAction recoveryViaAppAction =
                new PhmManifest.PhmAction.RecoveryViaAppAction(keyStr, typeStr);
        LinkedHashMap<String, LinkedHashSet<RecoveryViaApplicationActionToClientServerOperationMapping>>
                recoveryToCSOMapping = phmInfo.getRecoveryToCSOMapping();
        // The key is the action's short name, so actions with the same short name share one table
        // entry.
        LinkedHashSet<RecoveryViaApplicationActionToClientServerOperationMapping> toCSOMappingSet =
                recoveryToCSOMapping.get(keyStr);
        if (toCSOMappingSet != null) {
            // Assumes the set stored for a key is non-empty: next on the iterator of an empty set
            // throws NoSuchElementException.
            RecoveryViaApplicationActionToClientServerOperationMapping rMapping = toCSOMappingSet.iterator().next();
            // A mapping without a process still proceeds, with an empty process name in the
            // operation reference.
            String processName = "";
            if (rMapping.getProcess() != null) {
                processName = rMapping.getProcess().getShortName();
            }
            ProvidedMethodInExecutableInstanceRef ref = rMapping.getRecoveryAction();
            if (ref == null || ref.getTargetMethod() == null || ref.getContextPPortPrototype() == null) {
                LogUtil.getLogger().warn("ProvidedMethodInExecutableInstanceRef in " + rMapping.getShortName()
                        + " has element not set.");
                return;
            }
            // The port is collected only after all checks pass. This is the sole source of pports,
            // which parsePorts later turns into P ports.
            pports.add(ref.getContextPPortPrototype());
            String methodName = ref.getTargetMethod().getShortName();
            String pportName = ref.getContextPPortPrototype().getShortName();
            // The operation reference combines port, method and process names, for example
            // ("RecoveryPort", "Recover", "Proc1").
            recoveryViaAppAction.csoRef =
                    new PhmManifest.PhmAction.ClientServerOperationRef(pportName, methodName, processName);
        }
        // Reached both with and without a matching mapping. Only the early return above keeps an
        // action out of the list.
        recoveryViaAppAction.create();
        phmAction.recoveryViaAppActions.add(recoveryViaAppAction);
    }

    /**
     * 解析ActionItem
     *
     */
    private void parseActionItem(PhmManifest.PhmAction phmAction, PhmActionItem phmActionItemIn,
        PhmInfo phmInfo, List<PPortPrototype> pports) {
        // Dispatches on the item kind. Process items missing an action type or process return
        // silently, with no log. Recovery items go to processRecoveryAction, and any other kind is
        // logged at debug level and ignored.
        String keyStr = phmActionItemIn.getShortName();
        String typeStr = "";
        // The type string is assigned before the null check, but is used only if the item survives
        // it.
        if (phmActionItemIn instanceof ProcessPhmActionItem) {
            ProcessPhmActionItem tmpPhmActionItemIn = (ProcessPhmActionItem)phmActionItemIn;
            typeStr = "process_phm_action_item";
            if (tmpPhmActionItemIn.getActionType() == null || tmpPhmActionItemIn.getProcess() == null) {
                return;
            }
            String actionTypeStr = tmpPhmActionItemIn.getActionType().getName();
            String processRefStr = tmpPhmActionItemIn.getProcess().getShortName();
            // The item carries its short name as key, a fixed type string, the action type's enum
            // name and the process short name.
            PhmManifest.PhmAction.ProcessActionItem processActionItem =
                    new PhmManifest.PhmAction.ProcessActionItem(keyStr, typeStr, actionTypeStr, processRefStr);
            phmAction.processActionItems.add(processActionItem);
            return;
        }
        // Reached only for items that are not process items, because the process branch always
        // returns.
        if (phmActionItemIn instanceof RecoveryViaApplicationAction) {
            processRecoveryAction((RecoveryViaApplicationAction)phmActionItemIn, phmAction, phmInfo, pports);
            return;
        }
        // Unsupported kinds leave no output and no trace in pports.
        LogUtil.getLogger().debug("phmActionItemIn not support now.");
    }

    /**
     * 解析ActionList
     *
     */
    private void parseActionList(PhmManifest.PhmAction phmAction, PhmActionList phmActionListIn) {
        // References are built from the short names of all items in the list, including items that
        // parseActionItem skipped.
        EList<PhmActionItem> phmActionItemsIn = phmActionListIn.getActionListItems();
        PhmManifest.PhmAction.PhmActionList phmActionList =
                new PhmManifest.PhmAction.PhmActionList(phmActionListIn.getShortName());
        for (PhmActionItem phmActionItemIn : phmActionItemsIn) {
            PhmManifest.PhmAction.PhmActionList.PhmActionItemRef phmActionListRef =
                    new PhmManifest.PhmAction.PhmActionList.PhmActionItemRef(phmActionItemIn.getShortName());
            phmActionList.phmActionItemRefs.add(phmActionListRef);
        }
        // The list is kept only when an execution mode is set. Otherwise the return discards the
        // references built above, and the list is logged nowhere.
        if (phmActionListIn.getActionListExecution() != null) {
            phmActionList.actionListExecution =
                    new PhmManifest.PhmAction.PhmActionList.ActionListExecution(
                            phmActionListIn.getActionListExecution().getName());
        } else {
            return;
        }
        phmActionList.create();
        phmAction.phmActionLists.add(phmActionList);
    }

    /**
     * 解析Actions
     *
     */
    private void parseActions(PhmManifest.Contribution contribution,
        PlatformHealthManagementContribution phmContribution, PhmInfo phmInfo,
        List<PPortPrototype> pports) {
        // Items are parsed before lists. Lists refer to items only by short name, so neither loop
        // depends on the other's results.
        EList<PhmActionList> phmActionListsIn = phmContribution.getActionLists();
        EList<PhmActionItem> phmActionItemsIn = phmContribution.getActions();
        PhmManifest.PhmAction phmAction = new PhmManifest.PhmAction();
        // Recovery items here add their P ports to the pports list that parse later passes to
        // parsePorts.
        for (PhmActionItem phmActionItemIn : phmActionItemsIn) {
            parseActionItem(phmAction, phmActionItemIn, phmInfo, pports);
        }
        for (PhmActionList phmActionListIn : phmActionListsIn) {
            parseActionList(phmAction, phmActionListIn);
        }
        contribution.phmAction = phmAction;
    }

    /**
     * 解析Ports
     *
     */
    private void parsePorts(PhmManifest.Contribution contribution, List<RPortPrototype> rports,
        List<PPortPrototype> pports) {
        // Removes duplicate ports of each kind by short name and keeps the first one seen. For
        // example, R ports [X, X, Y] give X and Y.
        LinkedHashSet<String> rportSet = new LinkedHashSet<>();
        LinkedHashSet<String> pportSet = new LinkedHashSet<>();
        for (RPortPrototype rport : rports) {
            // A port without an interface is skipped and not recorded in the set, so a later
            // same-named port that has an interface is still written.
            if (rport.getRequiredInterface() == null || rportSet.contains(rport.getShortName())) {
                continue;
            }
            PhmManifest.PhmPort phmPort = new PhmManifest.PhmPort(rport.getShortName(),
                    rport.getRequiredInterface().getShortName(), true);
            phmPort.create();
            contribution.phmRPorts.add(phmPort);
            rportSet.add(rport.getShortName());
        }
        // P ports are removed as duplicates separately from R ports, so an R port and a P port
        // with the same short name are both kept.
        for (PPortPrototype pport : pports) {
            if (pport.getProvidedInterface() == null || pportSet.contains(pport.getShortName())) {
                continue;
            }
            PhmManifest.PhmPort phmPort = new PhmManifest.PhmPort(pport.getShortName(),
                    pport.getProvidedInterface().getShortName(), false);
            phmPort.create();
            contribution.phmPPorts.add(phmPort);
            pportSet.add(pport.getShortName());
        }
    }
}
