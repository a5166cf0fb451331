/*
 * Holds the per-machine mode check shared by the validators that pass "Shutdown" and "Restart".
 * Mappings are grouped by machine, and the processes of each group are searched for a function
 * group state whose target mode has the wanted short name. A group without any match has every one
 * of its mappings reported. Implementing the machine manifest literals gives subclasses the class
 * key used to look up mapping sets in the resource cache. doValidate accepts every object.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr161819 extends AbstractValidatorDisabled implements MachinemanifestPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    /**
     * checkProcessToMachineMappingSet
     *
     * @param nodes nodes
     * @param target target
     * @return List<ErrorReporterBuilder>
     */
    public static List<ErrorReporter.ErrorReporterBuilder> checkProcessToMachineMappingSet(
        List<ProcessToMachineMapping> nodes, String target) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Mappings with no machine are dropped before grouping, so they can never be reported; the
        // map keys are the machine objects themselves.
        Map<EObject, List<ProcessToMachineMapping>> aggregateByMachine =
            nodes.stream().filter(ele -> ele.getMachine() != null)
                .collect(Collectors.groupingBy(ProcessToMachineMapping::getMachine));
        aggregateByMachine.entrySet().forEach(ele -> {
            final List<ProcessToMachineMapping> aggregateProcessToMachineMappings = ele.getValue();
            final List<Process> processes = aggregateProcessToMachineMappings.stream()
                .map(ProcessToMachineMapping::getProcess).collect(Collectors.toList());
            // Example: machine M has mappings for P1 and P2. If neither process has a state
            // targeting a mode named target, two builders are added, both carrying M's short name
            // as the message.
            if (!isContainsRestart(processes, target)) {
                aggregateProcessToMachineMappings.forEach(item -> {
                    List<String> fields = new ArrayList<>();
                    fields.add("Machine");
                    fields.add("Process");
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                        ErrorReporter.builder().reportEObj(item).reportFields(fields)
                            .reportMessages(ValidationUtil.getReferrableShortName(item.getMachine()));
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
        return errorReporterBuilders;
    }

    /**
     * Matches the target against the short name of the mode actually chosen by each reference.
     */
    private static boolean isContainsRestart(List<Process> processes, String target) {
        // Null processes, null group prototypes and null target modes are skipped, so an incomplete
        // reference counts as not containing the target.
        final List<String> processModeDeclarationNames = processes.stream().filter(ele -> ele != null)
            .flatMap(ele -> ele.getStateDependentStartupConfigs().stream())// flat map stdc
            .flatMap(ele -> ele.getFunctionGroupStates().stream())// flat map function group states ele : modeInMachine
            .filter(ele -> ele.getContextModeDeclarationGroupPrototype() != null)
            .map(ModeInMachineInstanceRef::getTargetModeDeclaration).filter(ele -> ele != null)
            .map(ele -> ele.getShortName())
            .filter(ele -> target.equals(ele)).collect(Collectors.toList());
        // A single matching name among all processes of the machine is enough to pass.
        if (processModeDeclarationNames.size() > 0) {
            return true;
        }
        return false;
    }
}
