/*
 * Reports mappings that fill both the shall-run-on and the shall-not-run-on core lists. checkNode
 * takes a ProcessToMachineMapping and hands its container to getError. When that container is a
 * ProcessToMachineMappingSet, getError scans every mapping of the set rather than only the one
 * passed in.
 */
package com.huawei.vrtf.validation.em;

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

@Validate
public class Constr1677 extends AbstractValidatorDisabled {
    @Override
    public boolean doValidate(EObject eObj) {
        return true;
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        ProcessToMachineMapping field = null;
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof ProcessToMachineMapping) {
            field = (ProcessToMachineMapping) eObj;
        }
        if (field == null) {
            return errorReporterBuilders;
        }
        // Because the whole containing set is scanned, a mapping with both lists filled is
        // reported once for each mapping of the same set that gets validated.
        return getError(field.eContainer(), field);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> getError(EObject eObj, ProcessToMachineMapping field) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof ProcessToMachineMappingSet) {
            final EList<ProcessToMachineMapping> mappings =
                ((ProcessToMachineMappingSet) eObj).getProcessToMachineMappings();
            for (ProcessToMachineMapping mapping : mappings) {
                final EList<ProcessorCore> shallRunOns = mapping.getShallRunOns();
                final EList<ProcessorCore> shallNotRunOns = mapping.getShallNotRunOns();
                // Both lists must be non-empty to trigger a report; a mapping using only one of
                // them passes.
                if ((shallRunOns.size() > 0) && (shallNotRunOns.size() > 0)) {
                    // The message uses the short name of the mapping under validation, which may
                    // differ from the mapping being reported.
                    String name = ValidationUtil.getReferrableShortName(field);
                    List<String> fieldList = new ArrayList<>();
                    fieldList.add("Shall Not Run On");
                    fieldList.add("Shall Run On");
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                        ErrorReporter.builder().reportEObj(mapping)
                            .reportFields(fieldList).reportMessages(name);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
            return errorReporterBuilders;
        }
        // A container other than a mapping set yields no reports.
        return errorReporterBuilders;
    }
}
