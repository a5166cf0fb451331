/*
 * Counts, in each DiagnosticContributionSet of the given resources, the referenced
 * DiagnosticDataIdentifiers that represent the VIN, and reports a set when the count exceeds one.
 * The sets are gathered through DmValidator from the cached objects of the contribution set class.
 * Each offending set gets one error on its elements feature.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * CONSTR_1324
 * Name: Only one DiagnosticDataIdentifier in the DiagnosticContributionSet can have the representationVin value true.
 *
 */
@Validate
public class Constr1324 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "Only one DiagnosticDataIdentifier in the DiagnosticContributionSet can "
            + "have the representationVin value true.";

    @Override
    public boolean doValidate(EObject eObj) {
        // Resource-level check: DmValidator runs the Collection<Resource> checkNode and prints the
        // warning for each reported object.
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> r) {
        // DmValidator supplies the builder list and the cached object set for the contribution set
        // class. The lambda only adds builders to that list.
        return DmValidator.checkNode(r, DIAGNOSTIC_CONTRIBUTION_SET, (builders, objSet) -> {
            List<DiagnosticContributionSet> list = DmValidator.getDiagnosticContributionSets(objSet);
            for (DiagnosticContributionSet set : list) {
                if (set == null || set.getElements().isEmpty()) {
                    // A null or empty set is skipped, and the check goes on with the next set
                    // in the list.
                    continue;
                }
                // For example, a set referencing three data identifiers, two of which represent
                // the VIN, gives 2 and one error. Zero or one gives none.
                int num = checkSize(set);
                if (num > 1) {
                    builders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
            }
        });
    }
    
    /**
     * Walks the set's element references and counts those whose target is a
     * DiagnosticDataIdentifier representing the VIN. A reference to any other element kind, or
     * with a null target, adds nothing.
     */
    private static int checkSize(DiagnosticContributionSet set) {
        int num = 0;
        for (DiagnosticCommonElementRefConditional element2 : set.getElements()) {
            DiagnosticCommonElement element = element2.getDiagnosticCommonElement();
            if (element instanceof DiagnosticDataIdentifier) {
                DiagnosticDataIdentifier dtc = (DiagnosticDataIdentifier) element;
                // Compares the string form of the flag, so only a value printing exactly as "true"
                // is counted, and any other value is skipped.
                if ("true".equals(String.valueOf(dtc.getRepresentsVin()))) {
                    num++;
                }
            }
        }
        return num;
    }
}
