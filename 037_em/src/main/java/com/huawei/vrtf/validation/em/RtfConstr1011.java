/*
 * For every process in the loaded resources, checks each state dependent startup config against
 * the processes that its execution dependencies point to: the config's function group states must
 * appear in every startup config of each such target process. Control runs from checkNode through
 * buildSet, validate, checkExecutionDependency and buildErrorList to checkContainsList, and each
 * step returns or appends error builders that flow back into one list. States are compared as
 * pairs of context group prototype and target mode declaration, held in
 * FunctionStateAndModeDeclaration. A failed comparison reports every function group state ref of
 * the source config.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionDependency;
import autosar40.adaptiveplatform.executionmanifest.ExecutionmanifestPackage;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.StateDependentStartupConfig;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInProcessInstanceRef;
import autosar40.commonstructure.modedeclaration.ModeDeclaration;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks that the function group states of a startup config are contained in every
 * startup config of the process its execution dependencies refer to.
 */
@Validate
public class RtfConstr1011 extends AbstractValidatorDisabled implements ExecutionmanifestPackage.Literals {
    /**
     * Returns true for any object without inspecting it; this rule's findings come from checkNode
     * over the whole resource set.
     */
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The cache groups model objects by EClass. A missing PROCESS entry means no process was
        // found, so the empty list is returned.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> objects = resultMap.get(PROCESS);
        if (objects == null) {
            return errorReporterBuilders;
        }
        // The instanceof filter drops entries of any other runtime type before the cast, so the
        // cast cannot fail.
        Set<Process> processSet = objects.stream().filter(ele -> ele instanceof Process)
                .map(Process.class::cast).collect(Collectors.toSet());
        buildSet(errorReporterBuilders, processSet);

        return errorReporterBuilders;
    }

    private static void buildSet(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                 Set<Process> processSet) {
        // Null elements are skipped. Each process's reports are appended in the set's iteration
        // order, which Collectors.toSet does not fix.
        processSet.forEach(ref -> {
            if (ref == null) {
                return;
            }
            errorReporterBuilders.addAll(validate(ref));
        });
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validate(Process node) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The function group states of each config are the required set. Every execution
        // dependency of that same config is checked against them, so a config with no dependencies
        // yields nothing.
        List<StateDependentStartupConfig> stateDependentStartupConfigs = node.getStateDependentStartupConfigs();
        stateDependentStartupConfigs.forEach(ele -> {
            List<ModeInMachineInstanceRef> refModeInMachineInstanceRefs = ele.getFunctionGroupStates();
            List<ExecutionDependency> executionDependencys = ele.getExecutionDependencies();
            // A config with two dependencies on failing processes reports its state refs twice,
            // once per dependency.
            executionDependencys.forEach(item -> errorReporterBuilders.
                    addAll(checkExecutionDependency(item, refModeInMachineInstanceRefs)));
        });
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkExecutionDependency(
            ExecutionDependency item, List<ModeInMachineInstanceRef> refModeInMachineInstanceRefs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The target process is reached through the EMF container of the process state's context
        // prototype. A missing process state or prototype ends the check with no report.
        ModeInProcessInstanceRef modeInProcessInstanceRef = item.getProcessState();
        if (modeInProcessInstanceRef != null) {
            ModeDeclarationGroupPrototype refProcessState = modeInProcessInstanceRef
                    .getContextModeDeclarationGroupPrototype();
            if (refProcessState != null) {
                EObject eObj = refProcessState.eContainer();
                buildErrorList(refModeInMachineInstanceRefs, errorReporterBuilders, eObj);
            }
        }
        return errorReporterBuilders;
    }

    private static void buildErrorList(List<ModeInMachineInstanceRef> refModeInMachineInstanceRefs,
                                       List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, EObject eObj) {
        // A container of any other type yields no report.
        if (eObj instanceof Process) {
            Process refRrocess = (Process) eObj;
            errorReporterBuilders.addAll(checkContainsList(refRrocess, refModeInMachineInstanceRefs));
        }
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkContainsList(Process refProcess,
                                      List<ModeInMachineInstanceRef> refModeInMachineInstanceRefs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        List<StateDependentStartupConfig> stateDependentStartupConfigs = refProcess.getStateDependentStartupConfigs();
        // A target without startup configs cannot contain any state. It therefore fails exactly
        // when the source config lists at least one state, and an empty source list passes.
        if (stateDependentStartupConfigs.size() == 0) {
            if (refModeInMachineInstanceRefs.size() != 0) {
                errorReporterBuilders.addAll(showError(refModeInMachineInstanceRefs));
            }
            return errorReporterBuilders;
        }
        // Keyed by config object, so each config gets its own entry. Each value is that config's
        // states turned into comparable pairs.
        Map<EObject, List<FunctionStateAndModeDeclaration>> stateDependentStartupConfigMap = new HashMap<>();
        stateDependentStartupConfigs.forEach(ele -> {
            List<ModeInMachineInstanceRef> originModeInMachineInstanceRefs = ele.getFunctionGroupStates();
            List<FunctionStateAndModeDeclaration> originFunctionStateAndModeDeclarations =
                    originModeInMachineInstanceRefs.stream().map(item ->
                    new FunctionStateAndModeDeclaration(
                    item.getContextModeDeclarationGroupPrototype(),item.getTargetModeDeclaration()))
                    .collect(Collectors.toList());
            stateDependentStartupConfigMap.put(ele, originFunctionStateAndModeDeclarations);

        });
        // Keeps only the false results, so a non-empty list means at least one target config lacks
        // a required state. Example: source states (G1,A) and (G2,B) are checked against two
        // target configs. The first holds (G1,A), (G2,B) and (G3,C), giving true; the second holds
        // only (G1,A), giving false. The list then has one element and errors follow.
        List<Boolean> result = stateDependentStartupConfigMap.entrySet().stream().map(ele -> leftContainsRight(
                ele.getValue(), refModeInMachineInstanceRefs)).filter(ele -> !ele).collect(Collectors.toList());
        if (result.size() != 0) {
            errorReporterBuilders.addAll(showError(refModeInMachineInstanceRefs));
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> showError(
                        List<ModeInMachineInstanceRef> refModeInMachineInstanceRefs) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The same field label list is shared by every builder created in this call.
        List<String> fields = new ArrayList<>();
        fields.add("Context Mode Declaration Group Prototype");
        fields.add("Target Mode Declaration");
        // One builder is made per source state ref, not per missing pair, so states that the
        // target does contain are reported too.
        refModeInMachineInstanceRefs.forEach(item -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(item)
                    .reportFields(fields);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    private static boolean leftContainsRight(List<FunctionStateAndModeDeclaration> left,
                                             List<ModeInMachineInstanceRef> right) {
        // Each right ref is turned into a pair and looked up in left with equals. An empty right
        // list returns true, and duplicates on either side only matter by presence.
        for (ModeInMachineInstanceRef item : right) {
            if (!left.contains(new FunctionStateAndModeDeclaration(
                    item.getContextModeDeclarationGroupPrototype(),item.getTargetModeDeclaration()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Value pair used for the membership tests in leftContainsRight.
     */
    private static class FunctionStateAndModeDeclaration {
        private ModeDeclarationGroupPrototype modeDeclarationGroupPrototype;
        private ModeDeclaration modeDeclaration;

        public FunctionStateAndModeDeclaration(ModeDeclarationGroupPrototype modeDeclarationGroupPrototype,
                                               ModeDeclaration modeDeclaration) {
            this.modeDeclarationGroupPrototype = modeDeclarationGroupPrototype;
            this.modeDeclaration = modeDeclaration;
        }

        public ModeDeclarationGroupPrototype getModeDeclarationGroupPrototype() {
            return modeDeclarationGroupPrototype;
        }

        public ModeDeclaration getModeDeclaration() {
            return modeDeclaration;
        }

        /**
         * Equality is reference identity on both parts, so distinct objects that merely look alike
         * do not match, and null matches only null.
         */
        @Override
        public boolean equals(Object functionStateAndModeDeclaration) {
            if (functionStateAndModeDeclaration instanceof FunctionStateAndModeDeclaration) {
                FunctionStateAndModeDeclaration obj
                        = (FunctionStateAndModeDeclaration) functionStateAndModeDeclaration;
                if ((obj.getModeDeclarationGroupPrototype() == this.modeDeclarationGroupPrototype)
                        && (obj.getModeDeclaration() == this.modeDeclaration)) {
                    return true;
                }
                return false;
            }
            return false;
        }

        /**
         * Built from the string forms of both parts. Pairs that are equal under equals hold the
         * same references, so they give the same string and the same hash.
         */
        @Override
        public int hashCode() {
            return String.format("%s, %s",
                    modeDeclarationGroupPrototype, modeDeclaration).hashCode();
        }
    }

}
