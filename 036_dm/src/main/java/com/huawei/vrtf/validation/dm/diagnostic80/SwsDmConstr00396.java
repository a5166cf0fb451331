/*
 * Reports each DiagnosticProvidedDataMapping whose data provider starts with "DCM" and whose data
 * element sits, two containment levels up, either in a DiagnosticExtendedDataRecord or in a
 * DiagnosticDataIdentifier that a DiagnosticTroubleCodeProps reaches through its snapshot record
 * contents. checkNode first builds a per-EClass cache from the resources and collects every
 * identifier reachable from trouble code props. It then walks the mappings and hands each DCM one
 * to checkDCM, which appends at most one report to the shared list. doValidate passes the
 * function's resources to the shared DmValidator and prints the warning for each reported object.
 */
package com.huawei.vrtf.validation.dm.diagnostic80;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSetRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.util.Autosar40Package;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class SwsDmConstr00396 extends AbstractValidatorDisabled
        implements DiagnosticprovideddatamappingPackage.Literals {

    // @formatter:off
    // References to DCM-specific DiagnosticDataElements should not come from the
    // DiagnosticDataIdentifier within the DiagnosticDataIdentifierSet pointed to
    // by the DiagnosticTroubleCodeProps.snapshotRecordContent, nor from the
    // DiagnosticExtendedDataRecord.
    // @formatter:on

    private static final String WARN_STRING = "References to DCM-specific DiagnosticDataElements should not come from the "
            + "DiagnosticDataIdentifier within the DiagnosticDataIdentifierSet pointed to by the "
            + "DiagnosticTroubleCodeProps.snapshotRecordContent, nor from the DiagnosticExtendedDataRecord.";

    @Override
    public boolean doValidate(final EObject eObj) {
        // Each object the shared DmValidator hands back is printed with WARN_STRING; the eObj
        // argument is not used here.
        return DmValidator.getInstance().doValidate(functionRes,
                obj -> print(WARN_STRING, obj));
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(final Collection<Resource> resources) {

        // Single accumulator that checkDCM appends to; it is returned empty on every early exit
        // below.
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        Map<EClass, Set<EObject>> singleResourceCache = ResourceCacheUtil.getSingleResourceCache(resources);
        if (singleResourceCache.isEmpty()) {
            return errorReporterBuilders;
        }
        // Only objects cached under the DiagnosticProvidedDataMapping class are examined; a
        // missing entry means there is nothing to check and no reports.
        Set<EObject> mappingEle = singleResourceCache.get(DIAGNOSTIC_PROVIDED_DATA_MAPPING);
        if (mappingEle == null) {
            return errorReporterBuilders;
        }

        // Computed once before the loop so that each mapping's check is a set lookup instead of a
        // rescan of all trouble code props.
        Set<DiagnosticDataIdentifier> turbleCodeSetEleSet = getIdentifierByDiaTroProps(singleResourceCache);

        // Mappings without a data element or a data provider are dropped here, so startsWith and
        // checkDCM never see a null for either.
        mappingEle.stream().filter(obj -> obj instanceof DiagnosticProvidedDataMapping)
                .map(DiagnosticProvidedDataMapping.class::cast)
                .filter(ele -> ele.getDataElement() != null && ele.getDataProvider() != null).forEach(ele -> {
                    // Case-sensitive prefix test: a provider of "DCM_Read" is checked, while "dcm"
                    // or "Dcm" is not.
                    if (ele.getDataProvider().startsWith("DCM")) {
                        checkDCM(errorReporterBuilders, ele, turbleCodeSetEleSet);
                    }
                });
        return errorReporterBuilders;
    }

    /**
     * Adds a report for the mapping itself, never for its data element; the extended data record
     * case is tested first and returns, so a mapping is reported at most once.
     */
    private static void checkDCM(List<ErrorReporterBuilder> errorReporterBuilders, DiagnosticProvidedDataMapping ele,
            Set<DiagnosticDataIdentifier> turbleCodeSetEleSet) {
        DiagnosticDataElement dataElement = ele.getDataElement();
        // Both levels are null-checked because an element that is detached, or held directly at
        // the top of a resource, has no grandparent to classify.
        if (dataElement.eContainer() != null && dataElement.eContainer().eContainer() != null) {
            if (dataElement.eContainer().eContainer() instanceof DiagnosticExtendedDataRecord) {
                // 2节点来自DiagnosticExtendedDataRecord
                ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(ele);
                errorReporterBuilders.add(report);
                return;
            }
            // 1节点来自DiagnosticDataIdentifier,且被DiagnosticDataIdentifierSet引用
            if (dataElement.eContainer().eContainer() instanceof DiagnosticDataIdentifier) {
                DiagnosticDataIdentifier identifier = (DiagnosticDataIdentifier) dataElement.eContainer().eContainer();
                // An identifier not reached from any snapshot record content passes without a
                // report, even though its element is DCM-provided.
                if (turbleCodeSetEleSet.contains(identifier)) {
                    ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(ele);
                    errorReporterBuilders.add(report);
                    return;
                }
            }
        }
    }

    /**
     * Returns the union of identifiers in every identifier set referenced by any trouble code
     * props' snapshot record contents; empty when no props exist, in which case only the extended
     * data record rule can fire.
     */
    private static Set<DiagnosticDataIdentifier> getIdentifierByDiaTroProps(
            Map<EClass, Set<EObject>> singleResourceCache) {
        // The cache key is the EClass resolved from the Java interface through Autosar40Package,
        // not a Literals constant.
        Set<EObject> propObjects = singleResourceCache
                .get(Autosar40Package.eINSTANCE.getEClass(DiagnosticTroubleCodeProps.class));
        Set<DiagnosticDataIdentifier> result = new HashSet<>();
        if (propObjects == null) {
            return result;
        }
        // Props with a null or empty snapshot record content list add nothing and are skipped
        // before any stream is opened.
        propObjects.stream().filter(ele -> ele instanceof DiagnosticTroubleCodeProps)
                .map(DiagnosticTroubleCodeProps.class::cast)
                .filter(ele -> ele.getSnapshotRecordContents() != null && ele.getSnapshotRecordContents().size() > 0)
                .forEach(prop -> {
                    // Every identifier in every referenced identifier set counts; duplicates
                    // across props collapse in the result set. A reference with no identifier set
                    // resolved is skipped.
                    result.addAll(prop.getSnapshotRecordContents().stream()
                            .map(DiagnosticDataIdentifierSetRefConditional::getDiagnosticDataIdentifierSet)
                            .filter(set -> set != null)
                            .flatMap(ele -> ele.getDataIdentifiers().stream()).collect(Collectors.toSet()));

                });
        return result;
    }

}
