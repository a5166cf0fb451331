/*
 * Reports an execution dependency whose referenced process state leads back to the process that
 * owns the dependency. For one ModeInProcessInstanceRef, the owning process is the object three
 * containers up, and the referenced process is the container of the referenced mode declaration
 * group prototype; a direct match is reported at once. A depth-first walk then follows the
 * process-state references in each reached process's state-dependent startup configurations.
 * processMap is the visited set shared across the whole walk, and a fresh refMap is created per
 * level.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.ExecutionDependency;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInProcessInstanceRef;
import autosar40.commonstructure.modedeclaration.ModeDeclarationGroupPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * Verify that the process state referenced by an execution dependency does not lead back to the owning process,
 * neither directly nor through the execution dependencies of the referenced processes.
 *
 */
@Validate
public class Constr1606 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // Any other object type leaves processRef null, which valiation answers with an empty
        // list.
        ModeInProcessInstanceRef processRef = null;
        if (eObj instanceof ModeInProcessInstanceRef) {
            processRef = (ModeInProcessInstanceRef) eObj;
        }
        return valiation(processRef);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> valiation(ModeInProcessInstanceRef processRef) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (processRef == null) {
            return errorReporterBuilders;
        }
        // If the object three levels up is not a Process, process stays null and the direct check
        // below never fires.
        EObject processObject = processRef.eContainer().eContainer().eContainer();
        Process process = isProcess(processObject);
        ModeDeclarationGroupPrototype group = processRef.getContextModeDeclarationGroupPrototype();
        // A reference with no group prototype has no target process, so neither the direct nor the
        // nested check runs.
        if (group == null) {
            return errorReporterBuilders;
        }
        Process quoteProcess = isProcesseContainer(group.eContainer());
        getError(process, quoteProcess, processRef, errorReporterBuilders);
        // Seeding the visited set with the owning process is what lets the walk recognise a return
        // to it.
        Map<Process, Integer> processMap = new HashMap<>();
        processMap.put(process, 1);
        valiationNesting(processMap, quoteProcess, processRef, errorReporterBuilders);
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> getError(Process process, Process quoteProcess,
                                                                     ModeInProcessInstanceRef processRef,
                                                               List<ErrorReporter.ErrorReporterBuilder>
                                                                                  errorReporterBuilders) {
        if (process != null && process.equals(quoteProcess)) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(processRef).reportFields("Context Mode Declaration Group Prototype");
            errorReporterBuilders.add(errorReporterBuilder);
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    private static Process isProcess(EObject processObject) {
        Process process = null;
        if (processObject instanceof Process) {
            process = (Process) processObject;
        }
        return process;
    }

    private static Process isProcesseContainer(EObject processObject) {
        Process quoteProcess = null;
        if (processObject instanceof Process) {
            quoteProcess = (Process) processObject;
        }
        return quoteProcess;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> valiationNesting(Map<Process, Integer> processMap,
                                                                             Process quoteProcess,
                                                                             ModeInProcessInstanceRef processRef,
                                                                      List<ErrorReporter.ErrorReporterBuilder>
                                                                                        errorReporterBuilders) {
        if (quoteProcess == null) {
            return errorReporterBuilders;
        }
        // The set gathers the process-state reference of every execution dependency in every
        // startup config of quoteProcess; identical references collapse, and null entries are
        // skipped later in getErrorList.
        Set<ModeInProcessInstanceRef> refs = quoteProcess.getStateDependentStartupConfigs().stream()
                                                         .flatMap(mapper -> mapper.getExecutionDependencies().stream())
                                                         .map(ExecutionDependency::getProcessState)
                                                         .collect(Collectors.toSet());
        // A fresh map per level; errorMap marks each process it expands here, so the same level
        // never reports a process it expanded itself.
        Map<Process, Integer> refMap = new HashMap<>();
        getErrorList(processMap, processRef, errorReporterBuilders, refs, refMap);
        return errorReporterBuilders;
    }

    private static void getErrorList(Map<Process, Integer> processMap, ModeInProcessInstanceRef processRef,
                                     List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                     Set<ModeInProcessInstanceRef> refs, Map<Process, Integer> refMap) {
        refs.forEach(ref1 -> {
            if (ref1 == null) {
                return;
            }
            ModeDeclarationGroupPrototype group = ref1.getContextModeDeclarationGroupPrototype();
            if (group == null) {
                return;
            }
            // thisProcess is null when the group's container is not a Process; the walk never
            // expands past a null process.
            Process thisProcess = isProcesseContainer(group.eContainer());
            errorMap(processMap, processRef, errorReporterBuilders, refMap, thisProcess);
        });
    }

    private static void errorMap(Map<Process, Integer> processMap, ModeInProcessInstanceRef processRef,
                                 List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                 Map<Process, Integer> refMap, Process thisProcess) {
        // A process that is already visited ends the walk. It is reported only when it is the
        // owning process, so a process reached on two branches or listed twice in one set is not
        // flagged.
        if (processMap.get(thisProcess) != null) {
            // The owner is recomputed from the reference on each visit, again as the object three
            // containers up.
            if (refMap.get(thisProcess) != null || thisProcess == null
                    || !thisProcess.equals(isProcess(processRef.eContainer().eContainer().eContainer()))) {
                return;
            }
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(processRef).reportFields("Context Mode Declaration Group Prototype");
            errorReporterBuilders.add(errorReporterBuilder);
            return;
        }
        // Marking before recursing bounds the walk: each process is expanded at most once, so
        // cycles that avoid the owner end without looping. Example: owner A depends on a state of
        // B, and B on a state of A. The direct check sees B, not A; the walk expands B, meets A
        // already in processMap but not in refMap and equal to the owner, and reports.
        refMap.put(thisProcess, 1);
        processMap.put(thisProcess, 1);
        valiationNesting(processMap, thisProcess, processRef, errorReporterBuilders);
    }

}
