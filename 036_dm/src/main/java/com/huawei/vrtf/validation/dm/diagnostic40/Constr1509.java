/*
 * Checks, across the loaded resources, that DiagnosticTroubleCodeProps sharing a primary memory
 * destination do not reuse an extended data record or its record number. It also checks that a
 * props with that destination to itself does not list one record number twice. checkNode takes the
 * props from the resource cache, keeps those with exactly one primary destination and at least one
 * extended data record, and for each one gathers the other kept props that list the same primary.
 * compareWithSamePrimaryProps then compares record references against those peers. Reports mark
 * the props' extendedDataRecords feature, and doValidate prints WARN_STRING for each through
 * DmValidator.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecordRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnostictroublecodePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Validator Constr_1509 implementation
 */
@Validate
public class Constr1509
    extends AbstractValidatorDisabled
    implements
        DiagnostictroublecodePackage.Literals
{
    private static final String WARN_STRING = "A DiagnosticExtendedDataRecord instance can be used only once by the same DiagnosticMemoryDestination, and the extendedDataRecord.recordNumber of DiagnosticTroubleCodeProps that point to the same DiagnosticMemoryDestination must be unique.";

    @Override
    public boolean doValidate(EObject eObj) {
        return DmValidator.getInstance().doValidate(functionRes, objc -> this.print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // With no DiagnosticTroubleCodeProps in the cache there is nothing to check, so an empty
        // list is returned.
        Set<EObject> objSet = resultMap.get(DIAGNOSTIC_TROUBLE_CODE_PROPS);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (objSet == null) {
            return errorReporterBuilders;
        }
        // Props with no destinations, no records, or zero or several primary destinations are
        // dropped here and never reported.
        Set<DiagnosticTroubleCodeProps> propsSet = objSet.stream().filter(obj -> obj instanceof DiagnosticTroubleCodeProps).map(DiagnosticTroubleCodeProps.class::cast)
            .filter(props -> !props.getMemoryDestinations().isEmpty() && !props.getExtendedDataRecords().isEmpty() && props.getMemoryDestinations().stream().filter(ele -> ele instanceof DiagnosticMemoryDestinationPrimary).count() == 1L)
            .collect(Collectors.toSet());
        propsSet.forEach(props -> {
            Optional<DiagnosticMemoryDestination> memoryDestinationPrimaryOptional = props.getMemoryDestinations().stream().filter(memory -> memory instanceof DiagnosticMemoryDestinationPrimary).findFirst();
            if (!memoryDestinationPrimaryOptional.isPresent()) {
                return;
            }
            DiagnosticMemoryDestination memoryDestinationPrimary = memoryDestinationPrimaryOptional.get();
            // Peers are matched by containing the same destination object, and the props itself is
            // excluded.
            List<DiagnosticTroubleCodeProps> withSamePrimaryProps = propsSet.stream()
                .filter(item -> !props.equals(item) && item.getMemoryDestinations().contains(memoryDestinationPrimary)).collect(Collectors.toList());
            // The duplicate-number check inside one props runs only when it has no peers. For
            // record numbers 1, 1, 2 the distinct count is 2, below the size of 3, so the props is
            // reported once. References with a null record drop out of the count but not the size,
            // so they also trigger the report.
            if (withSamePrimaryProps.isEmpty()) {
                long count = props.getExtendedDataRecords().stream()
                    .map(ele -> ele.getDiagnosticExtendedDataRecord())
                    .filter(Objects::nonNull)
                    .map(ele -> ele.getRecordNumber()).distinct().count();
                if (props.getExtendedDataRecords().size() > count) {
                    ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(props)
                        .reportFailedEStructuralFeatures(
                            DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_PROPS__EXTENDED_DATA_RECORDS);
                    errorReporterBuilders.add(report);
                    return;
                }
            }
            // With an empty peer list this call adds nothing.
            compareWithSamePrimaryProps(errorReporterBuilders, props, withSamePrimaryProps);
        });
        return errorReporterBuilders;
    }

    /**
     * Reports a props at most once. For each record reference it looks for a peer holding the same
     * record object or a record with an equal number, and it returns at the first hit. Every props
     * runs this against its own peers, so both members of a clashing pair are reported.
     */
    private static void compareWithSamePrimaryProps(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, DiagnosticTroubleCodeProps props, List<DiagnosticTroubleCodeProps> withSamePrimaryProps) {
        EList<DiagnosticExtendedDataRecordRefConditional> recordRefConditionals = props.getExtendedDataRecords();
        for (DiagnosticExtendedDataRecordRefConditional ref : recordRefConditionals) {
            DiagnosticExtendedDataRecord extendedDataRecord = ref.getDiagnosticExtendedDataRecord();
            // References without a record are skipped, and the stream below filters peer
            // references the same way.
            if (extendedDataRecord == null) {
                continue;
            }
            Long recordNumber = extendedDataRecord.getRecordNumber();
            for (DiagnosticTroubleCodeProps ele : withSamePrimaryProps) {
                boolean isCreateValidation = ele.getExtendedDataRecords().stream()
                    .filter(item -> item.getDiagnosticExtendedDataRecord() != null)
                    .anyMatch(refConditional -> extendedDataRecord.equals(refConditional.getDiagnosticExtendedDataRecord()) ||
                        Objects.equals(recordNumber, refConditional.getDiagnosticExtendedDataRecord().getRecordNumber()));
                if (isCreateValidation) {
                    ErrorReporter.ErrorReporterBuilder report = ErrorReporter.builder().reportEObj(props)
                        .reportFailedEStructuralFeatures(
                            DiagnostictroublecodePackage.Literals.DIAGNOSTIC_TROUBLE_CODE_PROPS__EXTENDED_DATA_RECORDS);
                    errorReporterBuilders.add(report);
                    return;
                }
            }
        }
    }
}
