/*
 * Checks every diagnostic contribution set against the references its own common elements make:
 * checkNode collects the common elements the set lists, then checkCrossReferences walks each
 * element's EMF cross-references and reports any referenced DiagnosticCommonElement the set does
 * not list. Each finding is an error builder on the set's elements feature, carrying the missing
 * element's short name. doValidate hands the same work to the shared DmValidator at resource level
 * and prints WARN_STRING through the callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * id:Constr_1745 desc:If a DiagnosticCommonElement1 is referenced in the context of another
 * DiagnosticCommonElement2, and DiagnosticCommonElement2 is referenced by an element in a
 * DiagnosticContributeSet, DiagnosticCommonElement1 should also be referenced by the same DiagnosticContributeSet.
 *
 */
@Validate
public class Constr1745 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals {
    /**
     * Printed with the object handed to the callback in doValidate; the findings themselves carry
     * only the missing element's short name.
     */
    private static final String WARN_STRING =
            "If a DiagnosticCommonElement1 is referenced in the context of another DiagnosticCommonElement2, "
                    + "and DiagnosticCommonElement2 is referenced by an element in a DiagnosticContributeSet, "
                    + "DiagnosticCommonElement1 should also be referenced by the same DiagnosticContributeSet.";

    /**
     * doValidate function.
     *
     * @param eObj eObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // The eObj argument is not passed on: the shared DmValidator instance runs the inherited
        // resource-level function, so checking works across resources rather than from one object.
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    /**
     * checkNode function.
     *
     * @param resource Collection<Resource>
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final Collection<Resource> resource) {
        // DmValidator.checkNode supplies the result list to fill and objSet;
        // getDiagnosticContributionSets narrows objSet to the contribution sets that are then
        // checked one by one.
        return DmValidator.checkNode(resource, DIAGNOSTIC_CONTRIBUTION_SET,
                (errorReporterBuilders, objSet) -> {
                    List<DiagnosticContributionSet> constrbutions = DmValidator
                            .getDiagnosticContributionSets(objSet);
                    for (DiagnosticContributionSet set : constrbutions) {
                        // A null entry or a set with no element references has nothing to compare,
                        // so it yields no findings.
                        if (Objects.isNull(set) || set.getElements().isEmpty()) {
                            continue;
                        }
                        List<DiagnosticCommonElement> commonElement = new ArrayList<>();
                        // Builds the list of elements this set contributes; a reference whose
                        // target is unset adds null, and later checks step over null entries.
                        for (DiagnosticCommonElementRefConditional element : set.getElements()) {
                            commonElement.add(element.getDiagnosticCommonElement());
                        }
                        if (!commonElement.isEmpty()) {
                            checkCrossReferences(errorReporterBuilders, set, commonElement);
                        }
                    }
                });
    }

    /**
     * Membership is tested with List.contains, so it relies on equals of the model objects; a
     * target listed twice counts once, but the same missing target reached from two listed
     * elements is reported twice.
     */
    private static void checkCrossReferences(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            DiagnosticContributionSet set, List<DiagnosticCommonElement> commonElement) {
        List<EObject> crossReferences = new ArrayList<>();
        for (int i = 0; i < commonElement.size(); i++) {
            if (commonElement.get(i) != null && (commonElement.get(i).eCrossReferences()) != null) {
                crossReferences = commonElement.get(i).eCrossReferences();
            }
            // An element without cross-references is skipped; the elements after it are still
            // checked.
            if (crossReferences.isEmpty()) {
                continue;
            }
            for (EObject crossReference : crossReferences) {
                // A reference is reported when it names a common element that the set does not
                // list.
                if (crossReference instanceof DiagnosticCommonElement
                        && !commonElement.contains(crossReference)) {
                    // Example: the set lists A and B, and A cross-references B and C, both common
                    // elements; B is listed, so only C is reported, with C's short name as the
                    // message argument.
                    errorReporterBuilders.add(
                            errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS)
                                    .reportMessages(
                                            ((DiagnosticCommonElement) crossReference)
                                                    .getShortName()));
                }
            }
        }
    }
}
