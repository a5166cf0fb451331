/*
 * Flags DiagnosticContributionSets in which two DiagnosticReadDataByIdentifier elements refer to
 * data identifiers with the same id text. doValidate runs through the DmValidator singleton with
 * checkNode as the check, and prints WARN_STRING for each finding. checkNode hands the cached
 * contribution sets to dealWithNode, which gathers each set's read-data elements and their id
 * texts. map then compares every entry with the others and adds one builder on the set's elements
 * feature for each entry that has a twin.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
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
 * Constr 3001
 * The ID of DiagnosticDataIdentifiers pointed to by DiagnosticReadDataByIdentifier in a DiagnosticContributionSet
 * must be unique.
 *
 */
@Validate
public class RtfConstr3001 extends AbstractValidatorDisabled implements DiagnosticcontributionPackage.Literals {
    private static final String WARN_STRING = "The ID of DiagnosticDataIdentifiers pointed to by"
            + " DiagnosticReadDataByIdentifier in a DiagnosticContributionSet must be unique.";

    @Override
    public boolean doValidate(EObject eObj) {
        // The eObj argument is not used; the whole model from ApEntity is checked instead.
        return DmValidator.getInstance().doValidate(this::checkNode, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_CONTRIBUTION_SET,
                (builders, objSet) -> dealWithNode(builders, objSet));
    }

    private static void dealWithNode(List<ErrorReporter.ErrorReporterBuilder> builders, Set<EObject> objSet) {
        List<DiagnosticContributionSet> list = DmValidator.getDiagnosticContributionSets(objSet);
        List<DiagnosticReadDataByIdentifier> allReadData = new ArrayList<>();
        // Each set is checked on its own, so duplicates that lie in different sets are never
        // compared.
        for (final DiagnosticContributionSet set : list) {
            if (set == null || set.getElements().isEmpty()) {
                return;
            }
            for (final DiagnosticCommonElementRefConditional element2 : set.getElements()) {
                final DiagnosticCommonElement element = element2.getDiagnosticCommonElement();
                // Only read-data elements count; any other common elements in the set are ignored.
                if (element instanceof DiagnosticReadDataByIdentifier) {
                    allReadData.add((DiagnosticReadDataByIdentifier)element);
                }
            }
            final HashMap<DiagnosticReadDataByIdentifier, String> map = new HashMap<>();
            final HashMap<DiagnosticReadDataByIdentifier, String> map2 = new HashMap<>();

            for (final DiagnosticReadDataByIdentifier readData : allReadData) {
                // Elements without a data identifier or without an id are left out, so they never
                // count as duplicates.
                if (readData.getDataIdentifier() != null && readData.getDataIdentifier().getId() != null) {
                    map.put(readData, readData.getDataIdentifier().getId().getMixedText());
                    // map2 starts as a copy of map so that each entry can be compared with all the
                    // others.
                    map2.put(readData, readData.getDataIdentifier().getId().getMixedText());
                }
            }
            map(builders, set, map, map2);
            // Clearing here keeps this set's elements out of the next set's comparison.
            allReadData.clear();
        }
    }

    private static void map(final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                            final DiagnosticContributionSet set, final HashMap<DiagnosticReadDataByIdentifier,
                            String> map, final HashMap<DiagnosticReadDataByIdentifier, String> map2) {
        if (map.size() > 0) {
            for (final Map.Entry<DiagnosticReadDataByIdentifier, String> entry : map.entrySet()) {
                final String id = entry.getValue();
                // Removing the current entry before the check and putting it back afterwards means
                // it is compared only with the other entries; with ids A, A, B the two A entries
                // each match, so the set gets two builders and B gets none.
                map2.remove(entry.getKey());
                if (map2.containsValue(id)) {
                    errorReporterBuilders.add(errorReporter(set, DIAGNOSTIC_CONTRIBUTION_SET__ELEMENTS));
                }
                map2.put(entry.getKey(), entry.getValue());
            }
        } else {
            return;
        }
    }
}
