/*
 * Reports each DiagnosticProvidedDataMapping whose data provider starts with DEM and whose data
 * element lies either in a routine service or in a data identifier that a
 * DiagnosticReadDataByIdentifier points to. checkNode takes the mappings and read services from
 * the per-EClass cache built by ResourceCacheUtil and collects the read identifiers first through
 * getReadDataIdentifiters. It then classifies each qualifying mapping by the object two levels
 * above its data element. doValidate runs this through the DmValidator instance with the inherited
 * functionRes and a printing callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticAbstractDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRequestRoutineResults;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStartRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStopRoutine;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DatabyidentifierPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;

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

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * SwsDmConstr00395
 * AR40
 *
 */
@Validate
public class SwsDmConstr00395 extends AbstractValidatorDisabled
        implements DiagnosticprovideddatamappingPackage.Literals, DatabyidentifierPackage.Literals {
    private static final String WARN_STRING = "DiagnosticParameters containing DEM-specific DiagnosticDataElements "
            + "should not exist in DiagnosticDataIdentifiers pointed to by DiagnosticReadDataByIdentifier, "
            + "DiagnosticRequestRoutineResults, DiagnosticStartRoutine, DiagnosticStopRoutine.";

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
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        if (resultMap.isEmpty()) {
            return builders;
        }

        // Without any mapping there is nothing to report. A missing read-service entry is handled
        // inside getReadDataIdentifiters instead.
        Set<EObject> mappEObjects = resultMap.get(DIAGNOSTIC_PROVIDED_DATA_MAPPING);

        if (mappEObjects == null) {
            return builders;
        }

        // The read identifiers are gathered once before the loop, so each mapping needs only a set
        // lookup.
        Set<DiagnosticAbstractDataIdentifier> dataIdentifiers = getReadDataIdentifiters(resultMap);

        mappEObjects.stream()
                .filter(obj -> (obj instanceof DiagnosticProvidedDataMapping))
                .map(DiagnosticProvidedDataMapping.class::cast)
                .filter(ele -> ele.getDataElement() != null && ele.getDataProvider() != null)
                .forEach(ele -> {

                    // startsWith is case-sensitive: a provider of DEM or DEM_Event qualifies,
                    // while dem or Dcm is skipped.
                    if (!ele.getDataProvider()
                            .startsWith("DEM")) {
                        return;
                    }

                    DiagnosticDataElement dataElement = ele.getDataElement();
                    // A data element not held by any container has no parameter or identifier
                    // above it to classify.
                    if (dataElement.eContainer() == null) {
                        return;
                    }

                    // The element's container is taken as the parameter, and that parameter's
                    // container as the owning service or identifier. When the parameter has no
                    // container this is null, and the later instanceof tests send it to the
                    // return.
                    EObject grandFater = dataElement.eContainer()
                            .eContainer();
                    // Elements inside routine results, start routines or stop routines fail
                    // regardless of any read service. The return keeps the mapping from being
                    // reported twice.
                    if (grandFater instanceof DiagnosticRequestRoutineResults
                            || grandFater instanceof DiagnosticStartRoutine
                            || grandFater instanceof DiagnosticStopRoutine) {
                        toReportError(builders, ele);
                        return;
                    }

                    if (!(grandFater instanceof DiagnosticDataIdentifier)) {
                        return;
                    }

                    // Example: element e sits in a parameter of identifier D, and some read
                    // service references D, so the mapping for e is reported. If no read service
                    // uses D, the mapping passes.
                    if (dataIdentifiers.contains(grandFater)) {
                        toReportError(builders, ele);
                    }

                });

        return builders;
    }

    /**
     * Builds the set of identifiers referenced by read services. The set is empty when no read
     * service is cached, so no identifier path can fail.
     */
    private Set<DiagnosticAbstractDataIdentifier> getReadDataIdentifiters(Map<EClass, Set<EObject>> resultMap) {
        Set<DiagnosticAbstractDataIdentifier> dataIdentifiers = new HashSet<>();
        Set<EObject> datEObjects = resultMap.get(DIAGNOSTIC_READ_DATA_BY_IDENTIFIER);

        if (datEObjects == null) {
            return dataIdentifiers;
        }

        datEObjects.forEach(ele -> {
            if (!(ele instanceof DiagnosticReadDataByIdentifier)) {
                return;
            }

            DiagnosticReadDataByIdentifier identifier = (DiagnosticReadDataByIdentifier) ele;

            // Read services with no identifier are skipped, and an identifier shared by several
            // services is stored once.
            if (identifier.getDataIdentifier() != null) {
                dataIdentifiers.add(identifier.getDataIdentifier());
            }

        });

        return dataIdentifiers;
    }

    /**
     * Each report sits on the mapping and marks its dataElement feature as the one that failed.
     */
    private static void toReportError(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            DiagnosticProvidedDataMapping ele) {
        ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder()
                .reportEObj(ele)
                .reportFailedEStructuralFeatures(DiagnosticprovideddatamappingPackage.Literals
                        .DIAGNOSTIC_PROVIDED_DATA_MAPPING__DATA_ELEMENT);
        errorReporterBuilders.add(report);
    }

}
