/*
 * Reports, for each process-to-machine mapping in a mapping set, every processor core whose
 * grandparent in the containment tree is not the mapping's machine. This applies to cores in both
 * the "must run on" and "must not run on" lists. checkNode accepts only a
 * ProcessToMachineMappingSet and hands its mappings to checkMapping. checkMapping walks both core
 * lists of each mapping. shallRunOnError then adds at most one report per core, naming the
 * mapping, the list the core came from, and the core's short name. doValidate always returns true,
 * so all findings come from checkNode.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.machinemanifest.ProcessorCore;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * This check verifies that the processor cores referenced by "Shall Run On" and "Shall Not Run On" of a
 * ProcessToMachineMapping belong to the machine the process is mapped to.
 */
@Validate
public class Constr3393 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        ProcessToMachineMappingSet field = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof ProcessToMachineMappingSet) {
            field = (ProcessToMachineMappingSet)eObj;
        }
        if (null == field) {
            return errorReporterBuilders;
        }
        EList<ProcessToMachineMapping> mappings = field.getProcessToMachineMappings();
        errorReporterBuilders.addAll(checkMapping(mappings));
        return errorReporterBuilders;
    }

    /**
     * A mapping without a machine is skipped as a whole, so none of its cores is checked. The two
     * core lists are read before that test but used only after it.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkMapping(EList<ProcessToMachineMapping> mappings) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        for (ProcessToMachineMapping mapping : mappings) {
            Machine machine = mapping.getMachine();
            EList<ProcessorCore> shallRunOns = mapping.getShallRunOns();
            EList<ProcessorCore> shallNotRunOns = mapping.getShallNotRunOns();

            if (machine == null) {
                continue;
            }

            for (ProcessorCore core : shallRunOns) {
                // A core with no container has no grandparent to compare, so it is skipped rather
                // than reported. A core whose container has no container of its own passes null
                // on, which never equals a non-null machine, so that core is reported.
                if (core.eContainer() == null) {
                    continue;
                }
                errorReporterBuilders.addAll(shallRunOnError(core.eContainer().eContainer(), "Shall Run On", mapping, machine, core));
            }

            for (ProcessorCore core : shallNotRunOns) {
                if (core.eContainer() == null) {
                    continue;
                }
                errorReporterBuilders.addAll(shallRunOnError(core.eContainer().eContainer(), "Shall Not Run On", mapping, machine, core));
            }
        }
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> shallRunOnError(EObject eObject, String errorField, ProcessToMachineMapping mapping, Machine machine, ProcessorCore core) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // This is an identity comparison: the core's grandparent must be the very machine object
        // the mapping refers to. For example, a core held two levels under machine B, listed in a
        // mapping to machine A, gives one report with field "Shall Run On" or "Shall Not Run On"
        // and the core's short name as the message.
        if (eObject != machine) {
            String coreShortName = ValidationUtil.getReferrableShortName(core);
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(mapping)
                .reportFields(errorField)
                .reportMessages(coreShortName);
            errorReporterBuilders.add(errorReporterBuilder);
        }
        return errorReporterBuilders;
    }
}
