/*
 * Checks that no two event-to-trouble-code mappings refer to the same trouble code. checkNode gets
 * the mapping objects from DmValidator. dealWithNode keeps the mappings that have a trouble code,
 * records each one's code in two maps and compares every mapping with all the others. A clash is
 * reported on the mapping's diagnostic event rather than on a feature of the mapping, and
 * doValidate prints WARN_STRING for each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticeventPackage;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToTroubleCodeUdsMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr3013 extends AbstractValidatorDisabled
        implements DiagnosticmappingPackage.Literals, DiagnosticeventPackage.Literals {
    private static final String WARN_STRING = "Modify DiagnosticEventToTroubleCodeUdsMapping to ensure that the value cannot "
            + "be the same as the value of DiagnosticTroubleCodeUds.";

    @Override
    public boolean doValidate(final EObject eObj) {
    	return DmValidator.getInstance().doValidate(functionRes, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING, RtfConstr3013::dealWithNode);
    }

    private static void dealWithNode(final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, final Set<EObject> eObjectSet) {
        // Mappings without a trouble code are dropped here, so they can never clash.
        final List<DiagnosticEventToTroubleCodeUdsMapping> dataMappingList = eObjectSet.stream().filter(
                eObject -> eObject instanceof DiagnosticEventToTroubleCodeUdsMapping)
                .map(DiagnosticEventToTroubleCodeUdsMapping.class::cast)
                .filter(d -> d.getTroubleCodeUds() != null)
                .collect(Collectors.toList());

        // Both maps hold the same mapping-to-code pairs. Only the copy is changed while the
        // original is iterated, so the loop never edits the map it walks.
        final HashMap<DiagnosticEventToTroubleCodeUdsMapping, EObject> originalList = new HashMap<>();
        final HashMap<DiagnosticEventToTroubleCodeUdsMapping, EObject> copyOfList = new HashMap<>();

        for (final DiagnosticEventToTroubleCodeUdsMapping dataMapping : dataMappingList) {
            originalList.put(dataMapping, dataMapping.getTroubleCodeUds());
            copyOfList.put(dataMapping, dataMapping.getTroubleCodeUds());
        }

        if (originalList.size() > 0) {
            for (Map.Entry<DiagnosticEventToTroubleCodeUdsMapping, EObject> originPair : originalList.entrySet()) {
                EObject value = originPair.getValue();
                // Removing the current mapping first keeps containsValue, which compares by
                // equals, from matching the mapping's own code. Example: M1 and M2 both refer to
                // code T, so each is reported once, on its own event.
                copyOfList.remove(originPair.getKey());
                if (copyOfList.containsValue(value)) {
                    // The builder is created without a feature, so it points at the event object
                    // as a whole.
                    final ErrorReporter.ErrorReporterBuilder errorReporter = ErrorReporter.builder()
                            .reportEObj(originPair.getKey().getDiagnosticEvent());
                    errorReporterBuilders.add(errorReporter);
                }
                // Restores the removed entry, re-read from the mapping, so that later mappings are
                // still compared against it.
                copyOfList.put(originPair.getKey(), originPair.getKey().getTroubleCodeUds());
            }
        }
    }
}
