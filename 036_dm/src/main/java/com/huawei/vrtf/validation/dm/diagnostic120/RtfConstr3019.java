/*
 * Checks that no two provided-data mappings refer to the same data element. checkNode gets the
 * mapping objects from DmValidator. The callback keeps the mappings that have a data element,
 * records each one's element in two maps and compares every mapping with all the others. Each
 * mapping that shares its element is reported on its own DATA_ELEMENT feature, and doValidate
 * prints WARN_STRING for each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;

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
public class RtfConstr3019 extends AbstractValidatorDisabled implements DiagnosticprovideddatamappingPackage.Literals {
    private static final String WARN_STRING = "Two DiagnosticProvidedDataMappings cannot point to the same DiagnosticParameter.dataElement.";

    @Override
    public boolean doValidate(final EObject eObj) {
    	return DmValidator.getInstance().doValidate(functionRes, o -> print(WARN_STRING, o));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        return DmValidator.checkNode(resources, DIAGNOSTIC_PROVIDED_DATA_MAPPING, (l, s) -> {
            // Mappings without a data element are dropped here, so they never clash.
            final List<DiagnosticProvidedDataMapping> dataMappingList = s.stream().filter(
                    eObject -> eObject instanceof DiagnosticProvidedDataMapping)
                    .map(DiagnosticProvidedDataMapping.class::cast)
                    .filter(d -> d.getDataElement() != null)
                    .collect(Collectors.toList());

            // Only the copy is changed while the original is iterated, so the loop never edits the
            // map it walks.
            final HashMap<DiagnosticProvidedDataMapping, EObject> originalList = new HashMap<>();
            final HashMap<DiagnosticProvidedDataMapping, EObject> copyOfList = new HashMap<>();

            for (final DiagnosticProvidedDataMapping dataMapping : dataMappingList) {
                originalList.put(dataMapping, dataMapping.getDataElement());
                copyOfList.put(dataMapping, dataMapping.getDataElement());
            }

            if (originalList.size() > 0) {
                for (Map.Entry<DiagnosticProvidedDataMapping, EObject> originPair : originalList.entrySet()) {
                    EObject value = originPair.getValue();
                    // Taking the current mapping out of the copy keeps containsValue from matching
                    // its own element. Example: M1 and M2 both point at element E while M3 points
                    // at F, so M1 and M2 each get a report and M3 gets none.
                    copyOfList.remove(originPair.getKey());
                    if (copyOfList.containsValue(value)) {
                        final ErrorReporter.ErrorReporterBuilder errorReporter = errorReporter(originPair.getKey(),
                                DIAGNOSTIC_PROVIDED_DATA_MAPPING__DATA_ELEMENT);
                        l.add(errorReporter);
                    }
                    // Putting the entry back means later mappings are still compared with it.
                    copyOfList.put(originPair.getKey(), originPair.getKey().getDataElement());
                }
            }
        });
    }
}
