/*
 * Checks, for each DiagnosticContributionSet in the model resources, that no two
 * DiagnosticWriteDataByIdentifier elements it references carry the same data identifier ID text.
 * checkNode gives DmValidator the contribution-set class and dealWithNode as the action to run.
 * dealWithNode collects one set's write services and maps each one to its ID text. map then flags
 * repeated values and adds one error builder per clashing entry. doValidate runs the rule through
 * the shared DmValidator instance with a callback that prints WARN_STRING for an object.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticcontributionPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The check of M2 model.
 */

@Validate
public class RtfConstr3002 extends AbstractValidatorDisabled
        implements DiagnosticcontributionPackage.Literals {

    private static final String WARN_STRING = "The ID of DiagnosticDataIdentifiers pointed to by "
            + "DiagnosticWriteDataByIdentifier in a DiagnosticContributionSet must be unique.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> print(
                WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> eObj) {
        return DmValidator.checkNode(eObj, DIAGNOSTIC_CONTRIBUTION_SET, (builders, eObjects)
                -> dealWithNode(builders, eObjects));
    }

    /**
     * Elements that are not DiagnosticWriteDataByIdentifier are ignored. A write service whose
     * data identifier or ID is null is left out of the maps, so it can never clash with another
     * one.
     */
    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders, Set<EObject> eObjects) {
        List<DiagnosticContributionSet> constrList = DmValidator.getDiagnosticContributionSets(eObjects);
        List<DiagnosticWriteDataByIdentifier> allWriteData = new ArrayList<>();

        for (DiagnosticContributionSet set : constrList) {
            if (set == null || set.getElements().isEmpty()) {
                return;
            }

            for (DiagnosticCommonElementRefConditional data : set.getElements()) {
                DiagnosticCommonElement content = data.getDiagnosticCommonElement();
                if (content instanceof DiagnosticWriteDataByIdentifier) {
                    allWriteData.add((DiagnosticWriteDataByIdentifier) content);
                }
            }

            // Both maps start with the same entries. map only iterates allData and edits otherData
            // while doing so, because removing and re-adding keys in the map being iterated would
            // make the next step throw ConcurrentModificationException.
            HashMap<DiagnosticWriteDataByIdentifier, String> allData = new HashMap<>();
            HashMap<DiagnosticWriteDataByIdentifier, String> otherData = new HashMap<>();

            for (DiagnosticWriteDataByIdentifier oneData : allWriteData) {
                if (oneData.getDataIdentifier() == null
                        || oneData.getDataIdentifier().getId() == null) {
                    continue;
                }
                allData.put(oneData, oneData.getDataIdentifier().getId().getMixedText());
                otherData.put(oneData, oneData.getDataIdentifier().getId().getMixedText());
            }
            map(builders, set, allData, otherData);
            // allWriteData is declared outside the loop, so clearing it here keeps the next set's
            // services from being compared with this set's services.
            allWriteData.clear();
        }
    }


    /**
     * For each entry, otherData briefly lacks that entry, so containsValue finds only other
     * members with the same ID text; the entry is then put back, keeping otherData equal to
     * allData. Example: A and B both have ID "5" and C has "6". Visiting A finds B and visiting B
     * finds A, so two builders are added for the set, while C adds none.
     */
    private static void map(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                            DiagnosticContributionSet set, HashMap<DiagnosticWriteDataByIdentifier, String> allData,
                            HashMap<DiagnosticWriteDataByIdentifier, String> otherData) {
        if (allData.size() > 0) {
            for (Map.Entry<DiagnosticWriteDataByIdentifier, String> entry : allData.entrySet()) {
                String value = entry.getValue();
                otherData.remove(entry.getKey());

                if (otherData.containsValue(value)) {
                    // The report is attached to the set's elements feature, not to the clashing
                    // write service.
                    errorReporterBuilders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
                otherData.put(entry.getKey(), entry.getValue());
            }
        } else {
            return;
        }
    }
}
