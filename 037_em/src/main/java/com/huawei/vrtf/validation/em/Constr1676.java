/*
 * Checks that the processor cores a ProcessToMachineMapping lists as allowed, and separately those
 * it lists as forbidden, each belong to a single processor. checkNode ignores anything other than
 * a mapping and passes a mapping to checkMapping. checkMapping groups each core list by its
 * processor and reports the list when more than one processor appears. Cores with no processor are
 * left out of the grouping, so they neither cause nor prevent a report.
 */
package com.huawei.vrtf.validation.em;

import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessorCore;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr1676 extends AbstractValidatorDisabled {
    /**
     * Suggestion text attached to the report for the shall-run-on list; the next constant serves
     * the shall-not-run-on list.
     */
    private static final String SYSTEM_405008_SHALLRUNON_CONSTANT =
        "Set the Processor Cores referenced in the Shall Run On " + "attribute to ensure they belong to the same "
            + "Processor.";

    private static final String SYSTEM_405008_SHALLNOTRUNON_CONSTANT =
        "Set the Processor Cores referenced in the Shall Not Run On" + " attribute to ensure they belong to the same " + "Processor.";

    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        ProcessToMachineMapping node = null;
        if (eObj instanceof ProcessToMachineMapping) {
            node = (ProcessToMachineMapping) eObj;
        }
        if (node == null) {
            return errorReporterBuilders;
        }
        errorReporterBuilders.addAll(checkMapping(node));
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> checkMapping(ProcessToMachineMapping node) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        List<ProcessorCore> processorCoresShallNotRunOns = node.getShallNotRunOns();
        List<ProcessorCore> processorCoresShallRunOns = node.getShallRunOns();
        // The two lists are checked independently, so one mapping can receive up to two reports,
        // one per list.
        if (processorCoresShallNotRunOns != null) {
            final Map<EObject, List<ProcessorCore>> shallNotRunOnsValueMap =
                processorCoresShallNotRunOns.stream().filter(ele -> ele.getProcessor() != null)
                    .collect(Collectors.groupingBy(ProcessorCore::getProcessor));
            // Example: cores A and B on processor P1 and core C on P2 give two keys, so one report
            // is made. All cores on P1, or an empty list, give at most one key and pass.
            if (shallNotRunOnsValueMap.size() > 1) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(node).reportFields("Shall Not Run On")
                        .reportMessages("ShallNotRunOn").reportSuggestion(SYSTEM_405008_SHALLNOTRUNON_CONSTANT);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        if (processorCoresShallRunOns != null) {
            final Map<EObject, List<ProcessorCore>> shallRunOnsValueMap =
                processorCoresShallRunOns.stream().filter(ele -> ele.getProcessor() != null)
                    .collect(Collectors.groupingBy(ProcessorCore::getProcessor));
            // Same rule as above for the shall-run-on list; the report names that field and
            // message.
            if (shallRunOnsValueMap.size() > 1) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                    ErrorReporter.builder().reportEObj(node).reportFields("Shall Run On").reportMessages("ShallRunOn")
                        .reportSuggestion(SYSTEM_405008_SHALLRUNON_CONSTANT);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
