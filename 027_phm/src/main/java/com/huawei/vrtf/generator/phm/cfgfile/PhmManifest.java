/*
 * Builds a tree of key/value entries for a health management setup: supervision checkpoints,
 * alive, deadline and logical supervisions, global supervisions, health channels, arbitration
 * expressions and rules, actions and ports. Each nested type extends KvsPhm and sets its key and a
 * fixed checksum constant in its constructor. It keeps its children in transient fields, and a
 * create() method then packs those children, in a set order, into a list value. PhmManifest.create
 * asks each contribution to assemble itself and returns two root entries. Callers fill the fields
 * first and call create() afterwards, because create() reads the fields at that moment.
 */
package com.huawei.vrtf.generator.phm.cfgfile;

import com.huawei.vrtf.common.Kvs;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

public class PhmManifest {
    /**
     * Contributions in insertion order; each becomes one element of the root contributions list,
     * and each call to create rebuilds every contribution's value.
     */
    List<Contribution> contributions = new ArrayList<>();
    /**
     * Create.
     *
     * @param instanceId instance id written to the root entries
     * @return List, List<KvsPhm>
     */
    public List<KvsPhm> create(Long instanceId) {
        // Each contribution's create() runs before the list is wrapped, so each contribution's
        // value holds its nested entries. The result has exactly two entries, contributions first
        // and instance_id second. With no contributions, the contributions entry wraps an empty
        // list.
        List<KvsPhm> rootKvs = new ArrayList<>();
        for (Contribution contribution : contributions) {
            contribution.create();
        }
        rootKvs.add(new KvsPhm("contributions",
            new Kvs.Value().setList(contributions), 111L));
        rootKvs.add(new KvsPhm("instance_id",
            new Kvs.Value().setUint32(instanceId), 111L));
        return rootKvs;
    }

    /**
     * Shared helper for the create() methods: it appends an entry only when it is set, so unset
     * optional children such as a missing min deadline are dropped instead of stored as null.
     * Arrays.asList and plain add, used elsewhere, keep nulls.
     */
    private static void addItem(List<KvsPhm> list, KvsPhm item) {
        if (item != null) {
            list.add(item);
        }
    }

    /**
     * Checkpoint with a fixed key whose value lists a name, a numeric id and a supervised entity
     * id; the caller assigns the three parts directly before calling create().
     */
    static class Checkpoint extends KvsPhm {
        transient CheckpointName checkpointName;
        transient CheckpointId checkpointId;
        transient CheckpointSupervisedEntityId checkpointSupervisedEntityId;

        Checkpoint() {
            key = "checkpoint";
            checksum = 555L;
        }

        /**
         * Arrays.asList keeps nulls, so an unset part still occupies its slot; the order is always
         * name, id, entity id.
         */
        void create() {
            value = new Kvs.Value().setList(Arrays.asList(
                checkpointName,
                checkpointId,
                checkpointSupervisedEntityId
            ));
        }

        /**
         * Leaf entries like this one set key and typed value in the constructor and have no
         * create() step of their own.
         */
        static class CheckpointName extends KvsPhm {
            CheckpointName(String value) {
                key = "name";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

        /**
         * The id arrives as a long and is stored through setUint32, like the other count-type
         * leaves in this class.
         */
        static class CheckpointId extends KvsPhm {
            CheckpointId(long value) {
                key = "checkpoint_id";
                this.value = new Kvs.Value().setUint32(value);
                checksum = 333L;
            }
        }

        static class CheckpointSupervisedEntityId extends KvsPhm {
            CheckpointSupervisedEntityId(String value) {
                key = "supervised_entity_id";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

    }

    /**
     * String reference to a process, used by SupervisionCheckpoint, HealthChannelExternalStatus,
     * ProcessActionItem and ClientServerOperationRef.
     */
    static class ProcessRef extends KvsPhm {
        ProcessRef(String value) {
            key = "process_ref";
            this.value = new Kvs.Value().setString(value);
            checksum = 333L;
        }
    }

    /**
     * Used by CheckpointTransitionRef; GlobalSupervision declares its own nested class of the same
     * name and shape, which its field resolves to instead.
     */
    static class LocalSupervisionRef extends KvsPhm {
        LocalSupervisionRef(String value) {
            key = "local_supervision_ref";
            this.value = new Kvs.Value().setString(value);
            checksum = 333L;
        }
    }

    /**
     * Named supervision checkpoint: the caller-supplied name becomes the key, and create() pairs
     * the checkpoint description with the owning process reference.
     */
    static class SupervisionCheckpoint extends KvsPhm {
        transient Checkpoint checkpoint;
        transient ProcessRef processRef;

        SupervisionCheckpoint(String name) {
            key = name; //  1st layer
            checksum = 555L;
        }

        /**
         * The checkpoint comes before the process reference; a null part would stay in the list as
         * a null element, since Arrays.asList does not filter.
         */
        void create() {
            value = new Kvs.Value().setList(Arrays.asList(
                checkpoint,
                processRef
            ));
        }
    }

    /**
     * Reference from a supervision to a checkpoint transition, naming the local supervision and
     * the transition it belongs to.
     */
    static class CheckpointTransitionRef extends KvsPhm {
        transient List<KvsPhm> elementList = new ArrayList<>();
        transient LocalSupervisionRef localSupervisionRef;
        transient TransitionRef transitionRef;

        CheckpointTransitionRef() {
            key = "checkpoint_transition_ref";
            checksum = 333L;
        }

        /**
         * Appends to the elementList field instead of a fresh local list, with the local
         * supervision ref first and the transition ref second, neither filtered for null.
         */
        void create() {
            elementList.add(localSupervisionRef);
            elementList.add(transitionRef);
            value = new Kvs.Value().setList(elementList);
        }

        static class TransitionRef extends KvsPhm {
            TransitionRef(String value) {
                key = "transition_ref";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }
    }

    /**
     * Alive supervision keyed by its name: a reference cycle as a double, the expected indication
     * count, the supervised checkpoint reference, and upper and lower margins.
     */
    static class AliveSupervision extends KvsPhm {
        transient AliveReferenceCycle aliveReferenceCycle;
        transient ExpectedAliveIndications expectedAliveIndications;
        transient SupervisionCheckpointsRef supervisionCheckpointsRef;
        transient MaxMargin maxMargin;
        transient MinMargin minMargin;

        AliveSupervision(String name) {
            key = name; // 1st layer
            checksum = 555L;
        }

        /**
         * Five slots in fixed order; unlike the deadline and logical supervisions, null parts are
         * not filtered out here.
         */
        void create() {
            value = new Kvs.Value().setList(Arrays.asList(
                aliveReferenceCycle,
                expectedAliveIndications,
                supervisionCheckpointsRef,
                maxMargin,
                minMargin
            ));
        }

        /**
         * The cycle is stored as a double, while the indication count and both margins below go
         * through setUint32.
         */
        static class AliveReferenceCycle extends KvsPhm {
            AliveReferenceCycle(double value) {
                key = "alive_reference_cycle";
                this.value = new Kvs.Value().setDouble(value);
                checksum = 333L;
            }
        }

        static class ExpectedAliveIndications extends KvsPhm {
            ExpectedAliveIndications(long value) {
                key = "expected_alive_indications";
                this.value = new Kvs.Value().setUint32(value);
                checksum = 333L;
            }
        }

        static class SupervisionCheckpointsRef extends KvsPhm {
            SupervisionCheckpointsRef(String value) {
                key = "supervision_checkpoints_ref";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

        static class MaxMargin extends KvsPhm {
            MaxMargin(long value) {
                key = "max_margin";
                this.value = new Kvs.Value().setUint32(value);
                checksum = 333L;
            }
        }

        static class MinMargin extends KvsPhm {
            MinMargin(long value) {
                key = "min_margin";
                this.value = new Kvs.Value().setUint32(value);
                checksum = 333L;
            }
        }

    }

    /**
     * Deadline supervision keyed by name, with a transition reference and optional upper and lower
     * deadlines given as doubles.
     */
    static class DeadlineSupervision extends KvsPhm { // 1st layer
        transient CheckpointTransitionRef checkpointTransitionRef;
        transient MaxDeadline maxDeadline;
        transient MinDeadline minDeadline;

        DeadlineSupervision(String name) {
            key = name;
            checksum = 555L;
        }

        /**
         * Uses addItem, so a deadline supervision with only a max deadline produces two entries,
         * checkpoint_transition_ref then max_deadline, and no min_deadline slot.
         */
        void create() {
            List<KvsPhm> list = new ArrayList<>();
            addItem(list, checkpointTransitionRef);
            addItem(list, maxDeadline);
            addItem(list, minDeadline);
            value = new Kvs.Value().setList(list);
        }

        static class MaxDeadline extends KvsPhm {
            MaxDeadline(double value) {
                key = "max_deadline";
                this.value = new Kvs.Value().setDouble(value);
                checksum = 333L;
            }

        }

        static class MinDeadline extends KvsPhm {
            MinDeadline(double value) {
                key = "min_deadline";
                this.value = new Kvs.Value().setDouble(value);
                checksum = 333L;
            }
        }

    }

    /**
     * Logical supervision keyed by name: a list of transition references plus final and initial
     * checkpoint name sets.
     */
    static class LogicalSupervision extends KvsPhm {  // 1st layer
        transient List<CheckpointTransitionRef> checkpointTransitionRefs = new ArrayList<>();
        transient FinalCheckpoint finalCheckpoint;
        transient InitialCheckpoint initialCheckpoint;

        LogicalSupervision(String name) {
            key = name;
            checksum = 555L;
        }

        /**
         * checkpoint_transition_refs is always emitted, even as an empty list, while the final and
         * initial checkpoint refs appear only when set, final before initial. The transition refs
         * go in with whatever value their own create() last built.
         */
        void create() {
            List<KvsPhm> list = new ArrayList<>();
            list.add(new KvsPhm("checkpoint_transition_refs",
                new Kvs.Value().setList(checkpointTransitionRefs), 111L));
            addItem(list, finalCheckpoint);
            addItem(list, initialCheckpoint);
            value = new Kvs.Value().setList(list);
        }

        /**
         * Base for entries whose value is an ordered set of strings; LinkedHashSet keeps insertion
         * order and holds each name once, so adding A, B, A yields A, B.
         */
        static class SetStringValueInKvs extends KvsPhm {
            SetStringValueInKvs(String name, LinkedHashSet<String> value) {
                key = name;
                Kvs.Value val = new Kvs.Value().setStringList(value);
                this.value = val;
                checksum = 333L;
            }
        }

        static class FinalCheckpoint extends SetStringValueInKvs {
            FinalCheckpoint(LinkedHashSet<String> value) {
                super("final_checkpoint_ref",value);
            }
        }

        static class InitialCheckpoint extends SetStringValueInKvs {
            InitialCheckpoint(LinkedHashSet<String> value) {
                super("initial_checkpoint_ref",value);
            }
        }

    }

    /**
     * Named transition between two supervision checkpoints; its source and target leaves use a
     * different checksum constant from most other leaves.
     */
    static class CheckpointTransition extends KvsPhm { // Items in CheckpointTransitions /1st layer
        transient List<KvsPhm> elementList = new ArrayList<>();
        transient SourceScp source;
        transient TargetScp target;

        CheckpointTransition(String name) {
            key = name;
            checksum = 333L;
        }

        /**
         * Source precedes target; like CheckpointTransitionRef, it appends to the elementList
         * field and does not filter nulls.
         */
        void create() {
            elementList.add(source);
            elementList.add(target);
            value = new Kvs.Value().setList(elementList);
        }

        static class SourceScp extends KvsPhm {
            SourceScp(String value) {
                key = "source_supervision_checkpoint";
                this.value = new Kvs.Value().setString(value);
                checksum = 444L;
            }
        }

        static class TargetScp extends KvsPhm {
            TargetScp(String value) {
                key = "target_supervision_checkpoint";
                this.value = new Kvs.Value().setString(value);
                checksum = 444L;
            }
        }
    }


    /**
     * Groups alive, deadline and logical supervisions and transitions under one name, together
     * with a failure tolerance count.
     */
    static class Localsupervision extends KvsPhm {  // 1st layer
        transient List<KvsPhm> elementList = new ArrayList<>();
        transient List<AliveSupervision> alivesupervisions = new ArrayList<>();// 1st layer
        transient List<DeadlineSupervision> deadlineSupervisions = new ArrayList<>();
        transient List<LogicalSupervision> logicalSupervisions = new ArrayList<>();
        transient List<CheckpointTransition> transtions = new ArrayList<>();
        transient FailedSupervisionCyclesTolerance failedSupervisionCyclesTolerance;

        Localsupervision(String name) {
            this.key = name;
            this.checksum = 222L;
        }

        /**
         * Each non-empty group is wrapped in a list entry under its fixed key, in the order alive,
         * deadline, logical, transitions; empty groups leave no key. One alive supervision and
         * nothing else gives two entries: alive_supervisions and the tolerance. The member
         * supervisions are not created here, so their values must already be built.
         */
        void create() {
            if (!alivesupervisions.isEmpty()) {
                elementList.add(new KvsPhm("alive_supervisions",
                    new Kvs.Value().setList(alivesupervisions), 111L));
            }
            if (!deadlineSupervisions.isEmpty()) {
                elementList.add(new KvsPhm("deadline_supervisions",
                    new Kvs.Value().setList(deadlineSupervisions), 111L));
            }
            if (!logicalSupervisions.isEmpty()) {
                elementList.add(new KvsPhm("logical_supervisions",
                    new Kvs.Value().setList(logicalSupervisions), 111L));
            }
            if (!transtions.isEmpty()) {
                elementList.add(new KvsPhm("transitions",
                    new Kvs.Value().setList(transtions), 111L));
            }
            // The tolerance is added with plain add and always last, so its slot exists even when
            // every group is empty.
            elementList.add(failedSupervisionCyclesTolerance);
            value = new Kvs.Value().setList(elementList);
        }

        static class FailedSupervisionCyclesTolerance extends KvsPhm {
            FailedSupervisionCyclesTolerance(long value) {
                key = "failed_supervision_cycles_tolerance";
                this.value = new Kvs.Value().setUint32(value);
                checksum = 333L;
            }
        }

    }

    /**
     * Global supervision keyed by name, referencing local supervisions and carrying an expiry
     * tolerance and a supervision cycle.
     */
    static class GlobalSupervision extends KvsPhm { // 1st layer
        transient List<KvsPhm> elementList = new ArrayList<>();
        transient List<LocalSupervisionRef> localsupervisionRefs = new ArrayList<>();
        transient ExpiredSupervisionCyclesTolerance expiredSupervisionCyclesTolerance;
        transient SupervisionCycle cycle;

        GlobalSupervision(String name) {
            key = name;
            checksum = 222L;
        }

        /**
         * local_supervision_refs appears only when at least one ref exists. The tolerance and then
         * the cycle follow in every case, added without null filtering.
         */
        void create() {
            if (!localsupervisionRefs.isEmpty()) {
                elementList.add(new KvsPhm("local_supervision_refs",
                    new Kvs.Value().setList(localsupervisionRefs), 111L));
            }
            elementList.add(expiredSupervisionCyclesTolerance);
            elementList.add(cycle);
            value = new Kvs.Value().setList(elementList);
        }

        /**
         * Shadows the top-level LocalSupervisionRef inside this class; both produce the same key
         * and string value.
         */
        static class LocalSupervisionRef extends KvsPhm {
            LocalSupervisionRef(String value) {
                key = "local_supervision_ref";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

        static class ExpiredSupervisionCyclesTolerance extends KvsPhm {
            ExpiredSupervisionCyclesTolerance(long value) {
                key = "expired_supervision_cycles_tolerance";
                this.value = new Kvs.Value().setUint32(value);
                checksum = 333L;
            }
        }

        /**
         * The cycle is a double, whereas the tolerance above is a count stored through setUint32.
         */
        static class SupervisionCycle extends KvsPhm {
            SupervisionCycle(Double value) {
                key = "supervision_cycle";
                this.value = new Kvs.Value().setDouble(value);
                checksum = 333L;
            }
        }

    }

    /**
     * Health channel supervision keyed by name, with an optional condition and type and a required
     * two-part reference to a supervision.
     */
    static class HealthChannelSupervision extends KvsPhm {  // 1st layer
        transient SupervisionCondition supervisionCondition;
        transient Type type;
        transient SupervisionRef supervisionRef;

        HealthChannelSupervision(String name) {
            key = name;
            checksum = 222L;
        }

        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            addItem(elementList, supervisionCondition);
            addItem(elementList, type);
            // The nested reference's list is built here, so callers need not call
            // SupervisionRef.create themselves. supervisionRef must be set before this runs,
            // because it is dereferenced without a null check, while the condition and type above
            // are optional through addItem.
            supervisionRef.create();
            addItem(elementList, supervisionRef);
            value = new Kvs.Value().setList(elementList);
        }

        static class SupervisionCondition extends KvsPhm {
            SupervisionCondition(String value) {
                key = "supervision_condition";
                this.value = new Kvs.Value().setString(value);
                checksum = 444L;
            }
        }

        static class Type extends KvsPhm {
            Type(String value) {
                key = "type";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

        /**
         * Two-part reference. The constructor creates both name parts, so unless a field is
         * reassigned, create() lists the local supervision name and then the supervision name.
         */
        static class SupervisionRef extends KvsPhm {
            transient LocalSupervisionName localSupervisionName;
            transient SupervisionName supervisionName;

            SupervisionRef(String localStr, String supervisiontr) {
                key = "supervision_ref";
                localSupervisionName = new LocalSupervisionName(localStr);
                supervisionName = new SupervisionName(supervisiontr);
                checksum = 333L;
            }

            void create() {
                List<KvsPhm> list = new ArrayList<>();
                addItem(list, localSupervisionName);
                addItem(list, supervisionName);
                value = new Kvs.Value().setList(list);
            }

            static class LocalSupervisionName extends KvsPhm {
                LocalSupervisionName(String value) {
                    key = "local_supervision_name";
                    this.value = new Kvs.Value().setString(value);
                    checksum = 333L;
                }
            }

            static class SupervisionName extends KvsPhm {
                SupervisionName(String value) {
                    key = "supervision_name";
                    this.value = new Kvs.Value().setString(value);
                    checksum = 333L;
                }
            }
        }
    }

    /**
     * Externally reported health channel status keyed by name, with an optional mode condition,
     * process reference and status reference, each skipped when unset.
     */
    static class HealthChannelExternalStatus extends KvsPhm {  // 1st layer
        transient ModeCondition modeCondition;
        transient ProcessRef processRef;
        transient PhmHealthChannelStatus phmHealthChannelStatus;

        HealthChannelExternalStatus(String value) {
            this.key = value;
            checksum = 222L;
        }

        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            addItem(elementList, modeCondition);
            addItem(elementList, processRef);
            // The status reference's own create() is not called here, so it goes in with whatever
            // value it last built.
            addItem(elementList, phmHealthChannelStatus);
            value = new Kvs.Value().setList(elementList);
        }

        static class ModeCondition extends KvsPhm {
            ModeCondition(String value) {
                key = "mode_condition";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

    }

    /**
     * Status reference with a fixed key; create() lists name, numeric status id and health channel
     * id in that order, leaving out unset parts.
     */
    static class PhmHealthChannelStatus extends KvsPhm { // 2nd layer
        transient Name name;
        transient StatusId statusId;
        transient HealthChannelId hcId;

        PhmHealthChannelStatus() {
            key = "status_ref";
            checksum = 333L;
        }

        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            addItem(elementList, name);
            addItem(elementList, statusId);
            addItem(elementList, hcId);
            value = new Kvs.Value().setList(elementList);
        }

        static class Name extends KvsPhm {
            Name(String value) {
                key = "name";
                this.value = new Kvs.Value().setString(value);
                checksum = 444L;
            }
        }

        static class StatusId extends KvsPhm {
            StatusId(long value) {
                key = "status_id";
                this.value = new Kvs.Value().setUint32(value);
                checksum = 444L;
            }
        }

        static class HealthChannelId extends KvsPhm {
            HealthChannelId(String value) {
                key = "health_channel_id";
                this.value = new Kvs.Value().setString(value);
                checksum = 444L;
            }
        }
    }

    /**
     * Container for health channel supervisions and external statuses; Contribution includes it
     * only when create() has set isNeedCreated.
     */
    static class HealthChannels extends KvsPhm { // Health channel

        transient List<HealthChannelSupervision> healthChannelSupervisions = new ArrayList<>();
        transient List<HealthChannelExternalStatus> healthChannelExternalStatus = new ArrayList<>();
        /**
         * Starts false and is only ever raised by create(), never reset, so once true it stays
         * true across later calls.
         */
        transient boolean isNeedCreated = false;

        HealthChannels() {
            key = "health_channels";
            checksum = 222L;
        }

        /**
         * With one supervision and no external statuses, the value holds one entry and the flag
         * becomes true. With both lists empty, the value is an empty list and the flag stays
         * false, so Contribution leaves health_channels out. The member entries are not created
         * here.
         */
        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            if (!healthChannelSupervisions.isEmpty()) {
                elementList.add(new KvsPhm("health_channel_supervisions",
                    new Kvs.Value().setList(healthChannelSupervisions), 111L));
                isNeedCreated = true;
            }
            if (!healthChannelExternalStatus.isEmpty()) {
                elementList.add(new KvsPhm("health_channel_external_statuses",
                    new Kvs.Value().setList(healthChannelExternalStatus), 111L));
                isNeedCreated = true;
            }
            value = new Kvs.Value().setList(elementList);
        }
    }

    /**
     * Unlike most entries, it builds its value fully in the constructor, so no create() step
     * exists; the value holds a single logical_expression_name entry.
     */
    static class LogicalExpressionRef extends KvsPhm { // 3rd layer
        transient LogicalExpressionName logicalExpressionName;

        LogicalExpressionRef(String expressionName) {
            key = "logical_expression_ref";
            logicalExpressionName = new LogicalExpressionName(expressionName);
            List<KvsPhm> elementList = new ArrayList<>();
            addItem(elementList, logicalExpressionName);
            this.value = new Kvs.Value().setList(elementList);
            checksum = 222L;
        }

        static class LogicalExpressionName extends KvsPhm {
            LogicalExpressionName(String value) {
                key = "logical_expression_name";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

    }

    /**
     * Logical expression keyed by name, combining health channel arguments and nested expression
     * references under an optional operator.
     */
    static class LogicalExpression extends KvsPhm {  // 1st layer
        transient List<HealthChannelRef> healthChannelRefs = new ArrayList<>();
        transient List<LogicalExpressionRef> logicalExpressionRefs = new ArrayList<>();
        transient LogicalOperator logicalOperator;

        LogicalExpression(String value) {
            this.key = value; // logical_expressions
            checksum = 222L;
        }

        /**
         * Both argument lists are always written, even when empty, followed by the operator only
         * when set. The argument refs are complete without further calls, because HealthChannelRef
         * and LogicalExpressionRef build their values in their constructors.
         */
        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            elementList.add(new KvsPhm("health_channel_argument_refs",
                new Kvs.Value().setList(healthChannelRefs), 111L));
            elementList.add(new KvsPhm("logical_expression_argument_refs",
                new Kvs.Value().setList(logicalExpressionRefs), 111L));
            addItem(elementList, logicalOperator);
            value = new Kvs.Value().setList(elementList);
        }

        // health_channel_argument_refs
        static class HealthChannelRef extends KvsPhm {
            /**
             * The channel name becomes the key and a Type child is built immediately, so the value
             * is complete once construction finishes.
             */
            transient  Type type;

            HealthChannelRef (String value, String typeStr) {
                key = value;
                type = new Type(typeStr);
                List<KvsPhm> elementList = new ArrayList<>();
                addItem(elementList, type);
                this.value = new Kvs.Value().setList(elementList);
                checksum = 222L;
            }

            /**
             * Delegates to BaseKvsPhm's constructor with the type string; the key and checksum are
             * set there.
             */
            static class Type extends BaseKvsPhm {
                Type (String value) {
                    super(value);
                }
            }
        }

        static class LogicalOperator extends KvsPhm {
            LogicalOperator(String value) {
                key = "logical_operator";
                this.value = new Kvs.Value().setString(value);
                checksum = 222L;
            }
        }

    }

    /**
     * Rule keyed by name: a logical expression reference, an initial state string and the names of
     * the true and false action lists, each optional and skipped when unset.
     */
    static class PhmRule extends KvsPhm {  // 1st layer
        transient LogicalExpressionRef logicalExpressionRef;
        transient RuleInitState ruleInitState;
        transient TrueActionListRef trueActionListRef;
        transient FalseActionListRef falseActionListRef;

        PhmRule(String value) {
            key = value; // PhmRules
            checksum = 222L;
        }

        /**
         * The expression reference is already complete from its constructor; the order is always
         * expression, initial state, true list, false list.
         */
        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            addItem(elementList, logicalExpressionRef);
            addItem(elementList, ruleInitState);
            addItem(elementList, trueActionListRef);
            addItem(elementList, falseActionListRef);
            value = new Kvs.Value().setList(elementList);
        }

        static class RuleInitState extends KvsPhm {
            RuleInitState(String value) {
                key = "rule_init_state";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

        /**
         * The key is true_action_list even though the class name ends in Ref; the false variant
         * below follows the same pattern.
         */
        static class TrueActionListRef extends KvsPhm {
            TrueActionListRef(String value) {
                key = "true_action_list";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

        static class FalseActionListRef extends KvsPhm {
            FalseActionListRef(String value) {
                key = "false_action_list";
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }

    }

    /**
     * Container for logical expressions and rules; Contribution includes it only when create()
     * sets isNeedCreated.
     */
    static class Arbitration extends KvsPhm {  // arbitration
        transient List<LogicalExpression> logicalExpressions = new ArrayList<>();
        transient List<PhmRule> phmRules = new ArrayList<>();
        transient boolean isNeedCreated = false;

        Arbitration() {
            key = "arbitration";
            checksum = 222L;
        }

        /**
         * Same pattern as HealthChannels: logical_expressions comes before phm_rules, each appears
         * only when non-empty, and the flag is raised when either appears. The expressions' and
         * rules' own create() is not called here, so they carry whatever value they were last
         * given.
         */
        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            if (!logicalExpressions.isEmpty()) {
                elementList.add(new KvsPhm("logical_expressions",
                    new Kvs.Value().setList(logicalExpressions), 111L));
                isNeedCreated = true;
            }
            if (!phmRules.isEmpty()) {
                elementList.add(new KvsPhm("phm_rules",
                    new Kvs.Value().setList(phmRules), 111L));
                isNeedCreated = true;
            }
            value = new Kvs.Value().setList(elementList);
        }
    }

    /**
     * Collects action items of two kinds and named action lists under the fixed phm_action key.
     */
    static class PhmAction extends KvsPhm { // 1st layer
        transient List<ProcessActionItem> processActionItems = new ArrayList<>();
        transient List<RecoveryViaAppAction> recoveryViaAppActions = new ArrayList<>();
        transient List<KvsPhm> allActionItems = new ArrayList<>();
        transient List<PhmActionList> phmActionLists = new ArrayList<>();
        transient boolean isNeedCreated = false;

        PhmAction() {
            key = "phm_action";
            checksum = 222L;
        }

        /**
         * The two typed item lists are merged into allActionItems first; then phm_action_items and
         * phm_action_lists are emitted only when non-empty. Two process items and one recovery
         * item give a three-element phm_action_items list, with the process items first.
         */
        void create() {
            List<KvsPhm> elementList = new ArrayList<>();
            addActionItem();
            if (!allActionItems.isEmpty()) {
                elementList.add(new KvsPhm("phm_action_items",
                    new Kvs.Value().setList(allActionItems), 111L));
                isNeedCreated = true;
            }
            if (!phmActionLists.isEmpty()) {
                elementList.add(new KvsPhm("phm_action_lists",
                    new Kvs.Value().setList(phmActionLists), 111L));
                isNeedCreated = true;
            }
            value = new Kvs.Value().setList(elementList);
        }

        /**
         * Process items are copied before recovery items, and this order carries into the output.
         * The copy appends to the allActionItems field, not to a local list.
         */
        private void addActionItem() {
            for (ProcessActionItem processActionItem : processActionItems) {
                allActionItems.add(processActionItem);
            }
            for (RecoveryViaAppAction recoveryViaAppAction : recoveryViaAppActions) {
                allActionItems.add(recoveryViaAppAction);
            }
        }

        /**
         * Action item built entirely in its constructor: the item name becomes the key, and the
         * value lists type, action type and process reference in that order.
         */
        static class ProcessActionItem extends KvsPhm {// 2nd KvsPhm
            transient Type type;
            transient ActionType actionType;
            transient ProcessRef processRef;

            ProcessActionItem(String keyStr, String typeStr, String actionTypeStr, String processRefStr) {
                key = keyStr;
                type = new Type(typeStr);
                actionType = new ActionType(actionTypeStr);
                processRef = new ProcessRef(processRefStr);
                List<KvsPhm> elementList = new ArrayList<>();
                addItem(elementList, type);
                addItem(elementList, actionType);
                addItem(elementList, processRef);
                value = new Kvs.Value().setList(elementList);
                checksum = 222L;
            }

            static class Type extends BaseKvsPhm {
                Type(String value) {
                    super(value);
                }
            }

            static class ActionType extends KvsPhm {
                ActionType(String value) {
                    key = "action_type";
                    this.value = new Kvs.Value().setString(value);
                    checksum = 333L;
                }
            }
        }

        /**
         * Unlike ProcessActionItem, it builds its value and sets its checksum only in create(),
         * and csoRef is assigned after construction. PhmAction.create does not call this create(),
         * so both remain unset until some caller runs it.
         */
        static class RecoveryViaAppAction extends KvsPhm {// 2nd KvsPhm
            transient Type type;
            transient ClientServerOperationRef csoRef;

            RecoveryViaAppAction(String keyStr, String typeStr) {
                key = keyStr;
                type = new Type(typeStr);
            }

            void create() {
                List<KvsPhm> elementList = new ArrayList<>();
                addItem(elementList, type);
                addItem(elementList, csoRef);
                value = new Kvs.Value().setList(elementList);
                checksum = 222L;
            }


            static class Type extends BaseKvsPhm {
                Type(String value) {
                    super(value);
                }
            }
        }

        /**
         * Identifies an operation by provided port, method and process. The value is built in the
         * constructor with pport first, then method, then process, which differs from the field
         * declaration order.
         */
        static class ClientServerOperationRef extends KvsPhm {//3rd KvsPhm
            transient ProcessRef process;
            transient Method method;
            transient Pport pport;

            ClientServerOperationRef(String pportStr, String nameStr, String processStr) {
                key = "client_server_operation_ref";
                pport = new Pport(pportStr);
                method = new Method(nameStr);
                process = new ProcessRef(processStr);
                List<KvsPhm> elementList = new ArrayList<>();
                addItem(elementList, pport);
                addItem(elementList, method);
                addItem(elementList, process);
                value = new Kvs.Value().setList(elementList);
                checksum = 222L;
            }

            /**
             * Nests the name one level deeper, so the method entry is a list holding a single name
             * entry instead of a plain string.
             */
            static class Method extends KvsPhm {
                transient Name name;

                Method(String nameStr) {
                    key = "method";
                    name = new Name(nameStr);
                    List<KvsPhm> elementList = new ArrayList<>();
                    addItem(elementList, name);
                    value = new Kvs.Value().setList(elementList);
                    checksum = 333L;
                }

                static class Name extends KvsPhm {
                    Name(String value) {
                        key = "name";
                        this.value = new Kvs.Value().setString(value);
                        checksum = 333L;
                    }
                }

            }

            static class Pport extends KvsPhm {
                Pport( String value) {
                    key = "pport";
                    this.value = new Kvs.Value().setString(value);
                    checksum = 333L;
                }
            }
        }

        /**
         * Named list of action item references plus an execution setting string;
         * action_list_item_refs is always written, even when empty.
         */
        static class PhmActionList extends KvsPhm {
            transient List<PhmActionItemRef> phmActionItemRefs = new ArrayList<>();
            transient ActionListExecution actionListExecution;

            PhmActionList(String keyStr) {
                key = keyStr;
                checksum = 222L;
            }

            void create() {
                List<KvsPhm> elementList = new ArrayList<>();
                elementList.add(new KvsPhm("action_list_item_refs",
                    new Kvs.Value().setList(phmActionItemRefs), 111L));
                addItem(elementList, actionListExecution);
                value = new Kvs.Value().setList(elementList);
            }

            /**
             * Each reference names one action item by string under the key action_item.
             */
            static class PhmActionItemRef extends KvsPhm {
                PhmActionItemRef(String value) {
                    key = "action_item";
                    this.value = new Kvs.Value().setString(value);
                    checksum = 333L;
                }
            }

            static class ActionListExecution extends KvsPhm {
                ActionListExecution(String value) {
                    key = "action_list_execution";
                    this.value = new Kvs.Value().setString(value);
                    checksum = 333L;
                }
            }
        }
    }

    /**
     * Port entry keyed by the caller's name; the isRPort flag picks whether the interface name is
     * written as required or provided.
     */
    static class PhmPort extends KvsPhm {
        transient boolean isRPort = false;
        transient String interfaceName;

        PhmPort(String keyStr, String  interfaceName, boolean isRPortort) {
            this.key = keyStr;
            this.interfaceName = interfaceName;
            this.isRPort = isRPortort;
            checksum = 222L;
        }

        /**
         * A new Port is built on each call from the current flag. For example, a port built with
         * isRPort false and interface name X yields a single entry provided_interface with value
         * X, while true would give required_interface.
         */
        void create() {
            String interfaceType = "required_interface";
            if (!isRPort) {
                interfaceType = "provided_interface";
            }
            Port port = new Port(interfaceType, interfaceName);
            List<KvsPhm> elementList = new ArrayList<>();
            addItem(elementList, port);
            value = new Kvs.Value().setList(elementList);
        }

        static class Port extends KvsPhm {
            Port(String portType, String value) {
                key = portType;
                this.value = new Kvs.Value().setString(value);
                checksum = 333L;
            }
        }
    }

    /**
     * One contribution keyed by name, holding every section of the manifest for that contribution.
     */
    static class Contribution extends KvsPhm {
        transient List<SupervisionCheckpoint> supervisionCheckpoints = new ArrayList<>(); // 1st: supervision_checkpoints
        transient List<Localsupervision> localsupervisions = new ArrayList<>(); // 1st: local_supervisions
        transient List<GlobalSupervision> globalsupervisions = new ArrayList<>(); // 1st: global_supervisions
        transient HealthChannels healthChannels;               // 1st health_channels
        transient Arbitration arbitration;                    // 1st arbitration
        transient PhmAction phmAction;                        // 1st phm_action
        transient List<PhmPort> phmRPorts = new ArrayList<>();       // 1st phm_rports/ required_interface
        transient List<PhmPort> phmPPorts = new ArrayList<>();      // 1st phm_pports/ provided_interface

        Contribution(String name) {
            key = name;
            checksum = 222L;
        }
        /**
         * The sections are assembled in a fixed order: checkpoints, local supervisions, global
         * supervisions, health channels, arbitration, actions, required ports, provided ports.
         * List groups appear only when non-empty.
         */
        void create() {
            List<KvsPhm> list = new ArrayList<>();
            if (!supervisionCheckpoints.isEmpty()) {
                list.add(new KvsPhm("supervision_checkpoints",
                    new Kvs.Value().setList(supervisionCheckpoints), 111L));
            }
            if (!localsupervisions.isEmpty()) {
                list.add(new KvsPhm("local_supervisions",
                    new Kvs.Value().setList(localsupervisions), 111L));
            }
            if (!globalsupervisions.isEmpty()) {
                list.add(new KvsPhm("global_supervisions",
                    new Kvs.Value().setList(globalsupervisions), 111L));
            }
            // healthChannels, arbitration and phmAction must be non-null: each is created in every
            // case and then included only if its create() raised isNeedCreated. The elements of
            // the list groups, such as supervision checkpoints and ports, are not created here and
            // go in with whatever value they already hold.
            healthChannels.create();
            if (healthChannels.isNeedCreated) {
                addItem(list, healthChannels);
            }
            arbitration.create();
            if (arbitration.isNeedCreated) {
                addItem(list, arbitration);
            }
            phmAction.create();
            if (phmAction.isNeedCreated) {
                addItem(list, phmAction);
            }
            if (!phmRPorts.isEmpty()) {
                list.add(new KvsPhm("phm_rports",
                    new Kvs.Value().setList(phmRPorts), 111L));
            }
            if (!phmPPorts.isEmpty()) {
                list.add(new KvsPhm("phm_pports",
                    new Kvs.Value().setList(phmPPorts), 111L));
            }
            value = new Kvs.Value().setList(list);
        }
    }
}
