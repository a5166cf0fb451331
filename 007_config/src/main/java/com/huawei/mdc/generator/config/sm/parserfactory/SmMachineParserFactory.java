/*
 * Turns one AUTOSAR Machine's function groups into a nested parser tree for state-management
 * configuration. function_groups holds one entry per typed function-group prototype, each giving
 * initial_state, states with optional dependency and conflict lists, and trans_states with entered
 * and exited states, actions and tasks. createParser must be called first, since it stores the
 * machine and rebuilds the static group-to-prototype map that every cross-reference lookup reads.
 * References to modes of other groups are written as prototypeName.modeName and are dropped unless
 * the group is the type of exactly one prototype of the machine.
 */
package com.huawei.mdc.generator.config.sm.parserfactory;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.commonstructure.modedeclaration.ModeConflict;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroup;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;
import autosar40.commonstructure.modedeclaration.ModeDependency;
import autosar40.commonstructure.modedeclaration.ModeTransition;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.genericstructure.generaltemplateclasses.specialdata.SdgContents;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.sm.paserutil.SmParserFactory;
import com.huawei.mdc.generator.config.util.impl.ConfigGenUtil;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.util.FeatureMap;

public final class SmMachineParserFactory extends SmParserFactory<EList<ModeDeclarationGroupPrototype>, Machine> {

    private static final String POINT = ".";
    private static final String STRINGARRAY = "string[]";
    private static final String VALUE = "value";

    /**
     * Static, so every instance shares it. It maps each ModeDeclarationGroup to the prototypes of
     * the current machine that use it as type, and createParser clears and refills it. A parser
     * returned from createParser reads whatever map the latest createParser call built, so its
     * parse should run before another machine's createParser.
     */
    private static Map<ModeDeclarationGroup, List<ModeDeclarationGroupPrototype>> functionGroupToPrototypeMap =
            new HashMap<>();
    /**
     * Machine last passed to createParser; it is used only to name the machine in lookup warnings.
     */
    private Machine machine;

    public SmMachineParserFactory() {
        super();
        // Sets the module tag on the shared LogAdaptor each time a factory is constructed.
        LogAdaptor.setModuleName("[stateManagement]");
    }

    @Override
    public TemplateParser<EList<ModeDeclarationGroupPrototype>> createParser(Machine machineObject) {
        // Clearing first keeps prototypes of a previously handled machine from being found for
        // this one.
        functionGroupToPrototypeMap.clear();
        this.machine = machineObject;
        // Prototypes with no type are skipped both here and when groups are emitted, so they
        // appear neither in the output nor in lookups.
        machineObject.getFunctionGroups().stream().filter(prototype -> prototype.getType() != null)
                .forEach(SmMachineParserFactory::addPrototypeToMap);
        return createModeDeclarationGroupPrototype(machineObject);
    }

    /**
     * machine中的ModeDeclarationGroup与FunctionGroup的映射关系
     *
     * @param prototype groupPrototype
     */
    private static void addPrototypeToMap(ModeDeclarationGroupPrototype prototype) {
        // A group used as type by two prototypes gets a two-element list, which
        // getPrototypeNameFromGroup later treats as ambiguous.
        functionGroupToPrototypeMap
            .computeIfAbsent(prototype.getType(), prototypes -> new ArrayList<>())
                .add(prototype);
    }

    private TemplateParser<EList<ModeDeclarationGroupPrototype>> createModeDeclarationGroupPrototype(Machine obj) {
        return new TemplateParser<EList<ModeDeclarationGroupPrototype>>("function_groups", obj.getFunctionGroups()) {
            @Override
            protected Optional<Value> parse() {
                @SuppressWarnings("unchecked")
                EList<ModeDeclarationGroupPrototype> prototypeList =
                    (EList<ModeDeclarationGroupPrototype>) getField();
                // An empty function-group list only logs a warning and still returns a value
                // instead of failing.
                if (prototypeList.isEmpty()) {
                    LogAdaptor.logWarning(String.format(Locale.ENGLISH,
                            "FunctionGroups of [%s] is empty,please check it!", obj.getShortName()));
                    return getValue(false);
                }
                prototypeList.stream().filter(prototype -> prototype.getType() != null)
                        .forEach(prototype -> addCompositeValue(createModeDeclarationGroup(prototype)));
                return getValue(false);
            }
        };
    }

    private TemplateParser<ModeDeclarationGroup> createModeDeclarationGroup(ModeDeclarationGroupPrototype prototype) {
        // Each group entry is keyed by the prototype's short name, while the group type is the
        // parsed field.
        return new TemplateParser<ModeDeclarationGroup>(prototype.getShortName(), prototype.getType()) {
            @Override
            protected Optional<Value> parse() {
                ModeDeclarationGroup group = (ModeDeclarationGroup) getField();
                // The initial mode counts only when it exists and has a short name set; otherwise
                // getInitialStateName supplies a default.
                Optional<String> initalModeValue = Optional.ofNullable(group.getInitialMode())
                        .filter(Referrable::isSetShortName).map(Referrable::getShortName);
                String modeValue = "";
                modeValue = initalModeValue.orElseGet(() -> SmMachineParserFactory.this.getInitialStateName(group));
                addSingleValue("initial_state", "string", modeValue);
                addCompositeValue(createModeDeclarations(group));
                // When no transition has both ends named, trans_states is written as a null value
                // entry rather than as a composite.
                if (!validateTransStates(group)) {
                    addSingleValue("trans_states", VALUE, null);
                } else {
                    addCompositeValue(createModeTransitions(group));
                }
                return getValue(false);
            }
        };
    }

    /**
     * InitialState不存在时，则生成默认initialState Off or startup
     *
     * @param group group
     * @return initialState
     */
    private String getInitialStateName(ModeDeclarationGroup group) {
        // Example: a group named MachineState gets Startup, and any other group gets Off.
        String initialStateValue = "Off";
        if (group.getShortName().equals("MachineState")) {
            initialStateValue = "Startup";
        }

        return initialStateValue;
    }

    /**
     * 验证转换状态是否存在，存:true，不存：false
     *
     * @param group ModeDeclarationGroup
     * @return boolean
     */
    private boolean validateTransStates(ModeDeclarationGroup group) {
        if (group.getModeTransitions().isEmpty()) {
            return false;
        }
        // Returns true as soon as one transition passes validateTransition; if every transition is
        // incomplete the result is false.
        for (ModeTransition modeTransition : group.getModeTransitions()) {
            if (validateTransition(modeTransition)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 验证Mode Transition，存在:true，不存在:false
     *
     * @param modeTransition modeTransition
     * @return boolean
     */
    private boolean validateTransition(ModeTransition modeTransition) {
        // A transition is valid only when it is non-null and both its entered and exited modes
        // exist with a non-null short name; Optional.map turns a null at any step into empty.
        Optional<String> enteredName = Optional.ofNullable(modeTransition).map(ModeTransition::getEnteredMode)
                .map(Referrable::getShortName);
        Optional<String> exitedName = Optional.ofNullable(modeTransition).map(ModeTransition::getExitedMode)
                .map(Referrable::getShortName);
        if (!enteredName.isPresent() || !exitedName.isPresent()) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * ModeDeclarationGroup TransStates
     *
     * @param modeDeclarationGroup ModeDeclarationGroup
     * @return templateparser
     */
    private TemplateParser<EList<ModeTransition>> createModeTransitions(ModeDeclarationGroup modeDeclarationGroup) {
        return new TemplateParser<EList<ModeTransition>>("trans_states", modeDeclarationGroup.getModeTransitions()) {
            @Override
            protected Optional<Value> parse() {
                @SuppressWarnings("unchecked")
                EList<ModeTransition> transitions = (EList<ModeTransition>) getField();
                // The same per-transition check leaves incomplete transitions out while keeping
                // the valid ones of the same group.
                transitions.stream().filter(transition -> validateTransition(transition))
                    .forEach(transition -> addCompositeValue(createModeTransition(transition)));
                return getValue(false);
            }
        };
    }

    /**
     * ModeTransition
     *
     * @param transition modeTransition
     * @return parser
     */
    private TemplateParser<ModeTransition> createModeTransition(ModeTransition transition) {
        return new TemplateParser<ModeTransition>(transition.getShortName(), transition) {
            @Override
            @SuppressWarnings("unchecked")
            protected Optional<Value> parse() {
                ModeTransition modeTransition = (ModeTransition) getField();
                // These dereferences hold because createModeTransitions only passes transitions
                // that passed validateTransition.
                String enteredName = modeTransition.getEnteredMode().getShortName();
                String exitedName = modeTransition.getExitedMode().getShortName();
                addSingleValue("entered_state", "string", enteredName);
                addSingleValue("exited_state", "string", exitedName);
                List<String> actions = new ArrayList<>();
                // With no actions the entry is null. Otherwise each action becomes
                // prototypeName.modeName, e.g. prototype FgA and mode Running give FgA.Running.
                // Actions whose group has no unique prototype are dropped, so the array may be
                // empty.
                if (transition.getActions().isEmpty()) {
                    addSingleValue("action", VALUE, null);
                } else {
                    transition.getActions().stream()
                            .filter(action -> !getPrototypeNameFromGroup(action.getModeDeclarationGroup()).isEmpty())
                            .forEach(action -> actions.add(getPrototypeNameFromGroup(action.getModeDeclarationGroup())
                                    + POINT + action.getShortName()));
                    addSingleValue("action", STRINGARRAY, actions.toArray(new String[0]));
                }
                // Tasks are added to this same transition parser, after the state and action
                // entries.
                createTask(this, transition);
                return getValue(false);
            }
        };
    }

    private void createTask(TemplateParser<ModeTransition> parser, ModeTransition transition) {
        AdminData adminData = transition.getAdminData();
        // Missing admin data, or a null or empty SDG list, yields a null task entry.
        if (adminData == null || adminData.getSdgs() == null || adminData.getSdgs().isEmpty()) {
            parser.addSingleValue("task", VALUE, null);
        } else {
            List<Sdg> sdgs = adminData.getSdgs();
            parser.addCompositeValue(createTransitionTasks(transition, sdgs));
        }
    }

    private TemplateParser<List<Sdg>> createTransitionTasks(ModeTransition transition, List<Sdg> sdgs) {
        return new TemplateParser<List<Sdg>>("task", sdgs) {
            @Override
            protected Optional<Value> parse() {
                // Each SDG adds at most one task node, so the task composite may end up empty.
                for (Sdg sdg : sdgs) {
                    createTransitionTask(this, transition, sdg);
                }
                return getValue(false);
            }
        };
    }

    private void createTransitionTask(TemplateParser<List<Sdg>> parser, ModeTransition transition, Sdg sdg) {
        SdgContents sdgContents = sdg.getSdgContentsType();
        if (sdgContents == null) {
            return;
        }

        FeatureMap featureMap = sdgContents.getMixed();
        if (featureMap == null) {
            return;
        }
        String taskName = ConfigGenUtil.getSdValueFromFeatureMap(featureMap, "ShortName");
        String timeout = ConfigGenUtil.getSdValueFromFeatureMap(featureMap, "Timeout");
        String category = ConfigGenUtil.getSdValueFromFeatureMap(featureMap, "Category");
        // ShortName, Timeout and Category are all required. If any is empty, or the contents or
        // feature map are missing, the SDG is skipped without a warning.
        if (taskName.isEmpty() || timeout.isEmpty() || category.isEmpty()) {
            return;
        }

        long timeoutNum = 0L;
        // Timeout must parse as a long, e.g. "500" gives 500; text such as "5s" logs a warning and
        // skips the task.
        try {
            timeoutNum = Long.parseLong(timeout);
        } catch (Exception exception) {
            AutoGenTool.warn(String.format(Locale.ENGLISH, "The Timeout of ModeTransitionTask [%s] is invalid",
                    taskName));
            return;
        }


        // The prefix is the prototype name of the transition's own group; without a unique
        // prototype the task is skipped.
        String prototypeName = getPrototypeNameFromGroup(transition.getModeDeclarationGroup());
        if (prototypeName.isEmpty()) {
            return;
        }
        // Example: prototype FgA, transition ToRun and task StartApp give the key
        // FgA/ToRun/StartApp.
        String key = prototypeName + "/" + transition.getShortName() + "/" + taskName;
        parser.addCompositeValue(createTransitionTaskNode(key, timeoutNum, category));
    }

    private TemplateParser<String> createTransitionTaskNode(String key, long timeout, String category) {
        return new TemplateParser<String>(key, key) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("timeout", "uint32", timeout);
                // The category is lower-cased with a fixed English locale, so "Critical" becomes
                // "critical" whatever the default locale is.
                addSingleValue("category", "string", category.toLowerCase(Locale.ENGLISH));
                return getValue(false);
            }
        };
    }

    /**
     * 生成states字段
     *
     * @param modeDeclarationGroup ModeDeclarationGroup
     * @return parser
     */
    private TemplateParser<ModeDeclarationGroup> createModeDeclarations(ModeDeclarationGroup modeDeclarationGroup) {
        return new TemplateParser<ModeDeclarationGroup>("states", modeDeclarationGroup) {

            @Override
            @SuppressWarnings("unchecked")
            protected Optional<Value> parse() {
                ModeDeclarationGroup modeDeclarationGroup = (ModeDeclarationGroup) getField();
                EList<ModeDeclaration> modeDeclarations = modeDeclarationGroup.getModeDeclarations();
                // A group with no mode declarations still gets one state, named with the same
                // default as its initial state (Startup or Off).
                if (modeDeclarations.isEmpty()) {
                    String stateName = getInitialStateName(modeDeclarationGroup);
                    addSingleValue(stateName, "value", null);
                    return getValue(false);
                }
                modeDeclarations.forEach(modeDeclaration -> createState(this, modeDeclaration));
                return getValue(false);
            }
        };
    }

    private void createState(TemplateParser<ModeDeclarationGroup> parser, ModeDeclaration modeDeclaration) {
        boolean isDependencyStates = validateDependency(modeDeclaration);
        boolean isConflictStates = validateConflict(modeDeclaration);
        // A mode with neither a non-empty dependency nor a non-empty conflict is written as a bare
        // null entry; otherwise it becomes a composite.
        if (!isConflictStates && !isDependencyStates) {
            parser.addSingleValue(modeDeclaration.getShortName(), VALUE, null);
        } else {
            parser.addCompositeValue(createModeDeclaration(modeDeclaration, isConflictStates));
        }
    }

    /**
     * 验证Dependency是否存，存在：true
     *
     * @param modeDeclaration modeDeclaration
     * @return boolean
     */
    private boolean validateDependency(ModeDeclaration modeDeclaration) {
        // True when any dependency lists at least one state; dependencies without states do not
        // count.
        EList<ModeDependency> modeDependencies = modeDeclaration.getDependencies();
        for (ModeDependency modeDependency : modeDependencies) {
            if (!modeDependency.getStates().isEmpty()) {
                return true;
            }
        }

        return false;
    }

    /**
     * 验证Conflict是否存，存在：true
     *
     * @param modeDeclaration modeDeclaration
     * @return boolean
     */
    private boolean validateConflict(ModeDeclaration modeDeclaration) {

        // A null conflict, or a conflict with no states, counts as no conflict.
        return Optional.ofNullable(modeDeclaration.getConflict()).map(ModeConflict::getStates)
                .filter(states -> !states.isEmpty()).isPresent();
    }

    /**
     * createModeDeclaration
     *
     * @param modeDeclaration modeDeclartion
     * @param isConflict boolean
     * @return parser
     */
    private TemplateParser<ModeDeclaration> createModeDeclaration(ModeDeclaration modeDeclaration,
            boolean isConflict) {
        return new TemplateParser<ModeDeclaration>(modeDeclaration.getShortName(), modeDeclaration) {
            @Override
            protected Optional<Value> parse() {
                ModeDeclaration modeDeclaration = (ModeDeclaration) getField();
                // The dependency composite is added even when only a conflict made this mode
                // composite; in that case every dependency has no states and the composite holds
                // no entries.
                addCompositeValue(createModeDependency(modeDeclaration.getDependencies()));
                // Conflict entries use the same prototypeName.modeName form. getConflict is
                // non-null here because isConflict came from validateConflict.
                if (isConflict) {
                    addSingleValue("conflict", SmMachineParserFactory.STRINGARRAY,
                            createModeConflict(modeDeclaration).toArray(new String[0]));
                }
                return getValue(false);
            }
        };
    }

    /**
     * createModeDependency
     *
     * @param modeDependencies EList<ModeDependency>
     * @return parser
     */
    private TemplateParser<EList<ModeDependency>> createModeDependency(EList<ModeDependency> modeDependencies) {
        return new TemplateParser<EList<ModeDependency>>("dependency", modeDependencies) {
            @Override
            protected Optional<Value> parse() {
                @SuppressWarnings("unchecked")
                EList<ModeDependency> dependencyList =

                EList.class.cast(getField());

                dependencyList.forEach(dependency -> createDependency(this, dependency));
                return getValue(false);
            }
        };
    }

    private void createDependency(TemplateParser<EList<ModeDependency>> parser, ModeDependency dependency) {
        List<String> dependencyList = new ArrayList<>();
        dependency.getStates().stream()
                .filter(state -> !getPrototypeNameFromGroup(state.getModeDeclarationGroup()).isEmpty())
                .forEach(state -> dependencyList.add(getPrototypeNameFromGroup(state.getModeDeclarationGroup())
                        + POINT + state.getShortName()));
        // Each dependency becomes an entry named after the dependency and lists its resolvable
        // states, such as FgA.Running; if none resolve, no entry is written.
        if (!dependencyList.isEmpty()) {
            parser.addSingleValue(dependency.getShortName(), STRINGARRAY, dependencyList.toArray(new String[0]));
        }
    }

    private List<String> createModeConflict(ModeDeclaration modeDeclaration) {
        List<String> conflictList = new ArrayList<>();
        modeDeclaration.getConflict().getStates().stream()
                .filter(declaration -> !getPrototypeNameFromGroup(declaration.getModeDeclarationGroup()).isEmpty())
                .forEach(declaration -> conflictList.add(getPrototypeNameFromGroup(declaration.getModeDeclarationGroup())
                        + POINT + declaration.getShortName()));

        return conflictList;
    }

    private String getPrototypeNameFromGroup(ModeDeclarationGroup group) {
        // Returns the prototype's short name only when exactly one prototype of the current
        // machine has this group as type. With none or several it warns and returns an empty
        // string, which every caller treats as a signal to skip.
        List<ModeDeclarationGroupPrototype> prototypes = functionGroupToPrototypeMap.get(group);
        if (prototypes == null) {
            AutoGenTool
                    .warn(String.format(Locale.ENGLISH,
                            "The ModeDeclarationGroup %s is not referenced in FunctionGroups of Machine %s.",
                            group.getShortName(), machine.getShortName()));
            return "";
        }

        if (prototypes.size() != 1) {
            AutoGenTool.warn(String.format(Locale.ENGLISH,
                    "The ModeDeclarationGroup %s is referenced multiple times in FunctionGroups of Machine %s.",
                    group.getShortName(), machine.getShortName()));
            return "";
        }

        return prototypes.get(0).getShortName();
    }

}
