/*
 * Reports each DiagnosticWriteDataByIdentifier whose data identifier contains a
 * DiagnosticDataElement that some DiagnosticProvidedDataMapping references. checkNode reads the
 * objects of both classes from the per-EClass cache built by ResourceCacheUtil and gathers the
 * data elements the mappings point to. It then walks each write service's identifier parameters
 * looking for one of them. doValidate runs this through the DmValidator instance with the
 * inherited functionRes and a printing callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticAbstractDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DatabyidentifierPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.util.Autosar40Package;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * SwsDmConstr00394
 * AR40
 *
 */
@Validate
public class SwsDmConstr00394 extends AbstractValidatorDisabled implements DatabyidentifierPackage.Literals {
    private static final String WARN_STRING = "A DiagnosticDataIdentifier referenced "
            + "by a DiagnosticWriteDataByIdentifier service shall not contain any internal DiagnosticDataElement.";

    /**
     * DoValidate
     */
    @Override
    public boolean doValidate(EObject eObject) {
        return DmValidator.getInstance()
                .doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    /**
     * check node
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        Map<EClass, Set<EObject>> singleResourceCache = ResourceCacheUtil.getSingleResourceCache(resources);

        // Nothing was cached for these resources, so there is nothing to compare.
        if (singleResourceCache.isEmpty()) {
            return builders;
        }

        Set<EObject> datEObjects = singleResourceCache.get(DIAGNOSTIC_WRITE_DATA_BY_IDENTIFIER);
        // The mapping EClass is looked up from its Java class through Autosar40Package rather than
        // taken from an imported package literal.
        Set<EObject> mappEObjects =
                singleResourceCache.get(Autosar40Package.eINSTANCE.getEClass(DiagnosticProvidedDataMapping.class));

        // Without write services or without mappings no match is possible, so the check ends with
        // no reports.
        if (datEObjects == null || mappEObjects == null) {
            return builders;
        }

        // Holds the data elements that mappings reference. Duplicates collapse, and mappings with
        // no data element add nothing.
        Set<DiagnosticDataElement> dataMappingDataElEs = new HashSet<>();

        mappEObjects.forEach(ele -> {
            if (!(ele instanceof DiagnosticProvidedDataMapping)) {
                return;
            }

            DiagnosticProvidedDataMapping data = (DiagnosticProvidedDataMapping) ele;

            if (data.getDataElement() != null) {
                dataMappingDataElEs.add(data.getDataElement());
            }

        });

        // No mapped element means no write service can fail.
        if (dataMappingDataElEs.isEmpty()) {
            return builders;
        }

        datEObjects.stream().filter(obj -> obj instanceof DiagnosticWriteDataByIdentifier)
                .map(DiagnosticWriteDataByIdentifier.class::cast)
                .filter(ele -> ele.getDataIdentifier() != null)
                .forEach(ele -> {

                    DiagnosticAbstractDataIdentifier identifier = ele.getDataIdentifier();
                    // Only a concrete DiagnosticDataIdentifier has parameters to inspect, so other
                    // DiagnosticAbstractDataIdentifier kinds are skipped.
                    if (!(identifier instanceof DiagnosticDataIdentifier)) {
                        return;
                    }

                    DiagnosticDataIdentifier dataIdentifier = (DiagnosticDataIdentifier) identifier;

                    EList<DiagnosticParameter> dataElements = dataIdentifier.getDataElements();

                    // Each parameter's data elements are flattened into one stream, and anyMatch
                    // stops at the first mapped one. Example: identifier D has parameters P1 with
                    // e1 and P2 with e2, and a mapping references e2, so the write service on D
                    // matches.
                    boolean isMatchMapping = dataElements.stream()
                            .flatMap(item -> item.getDataElements().stream())
                            .anyMatch(item -> dataMappingDataElEs.contains(item));

                    // Each matching write service gets one report on the service itself, with no
                    // failed feature set, however many of its elements are mapped.
                    if (isMatchMapping) {
                        ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder()
                                .reportEObj(ele);
                        builders.add(report);
                    }

                });

        return builders;

    }

}
