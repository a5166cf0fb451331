/*
 * Checks that each DiagnosticReadDataByIdentifier and DiagnosticWriteDataByIdentifier in a set of
 * resources has a dataIdentifier. checkNode takes a resource collection rather than one object,
 * reads the per-class object sets from ResourceCacheUtil and sends each present set to
 * readExtracted or writeExtracted. Those methods filter by type and append one error builder per
 * object that lacks the identifier. doValidate hands the DmValidator instance the inherited
 * functionRes field and a printing callback.
 */
package com.huawei.vrtf.validation.dm.diagnostic40;

import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DatabyidentifierPackage;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_1807] DiagnosticRead/WriteDataByIdentifier Data Identifier Present
 *
 */
@Validate
public class Constr1807 extends AbstractValidatorDisabled implements DatabyidentifierPackage.Literals {
    /**
     * Message given to print by the doValidate callback.
     */
    private static final String WARN_STRING = "DiagnosticDataByIdentifier dataIdentifier configuration requirements."
            + "In the complete diagnosis configuration, DiagnosticDataByIdentifier must be set to dataIdentifier.";

    @Override
    public boolean doValidate(EObject functionEObj) {
        // Uses the DmValidator instance with the resource collection instead of the static
        // single-object calls.
        return DmValidator.getInstance()
                .doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Maps each EClass to the objects of that class found in the resources. A class that is
        // absent from the map gives null from get, which is why the null checks below are needed.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> readObjSet = resultMap.get(DIAGNOSTIC_READ_DATA_BY_IDENTIFIER);
        Set<EObject> writeObjSet = resultMap.get(DIAGNOSTIC_WRITE_DATA_BY_IDENTIFIER);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Example: two read services and no write service leave writeObjSet null, so only
        // readExtracted runs. When both sets are present, notNull reports write services before
        // read ones.
        if (readObjSet == null && writeObjSet == null) {
            return errorReporterBuilders;
        } else if (readObjSet != null && writeObjSet == null) {
            readExtracted(readObjSet, errorReporterBuilders);
            return errorReporterBuilders;
        } else if (readObjSet == null) {
            writeExtracted(writeObjSet, errorReporterBuilders);
            return errorReporterBuilders;
        } else if (readObjSet != null && writeObjSet != null) {
            notNull(readObjSet, writeObjSet, errorReporterBuilders);
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }

    /**
     * Keeps only DiagnosticReadDataByIdentifier instances, so any other object stored under that
     * key is skipped instead of failing the cast. Collecting into a Set gives no fixed order for
     * the reports among read services.
     */
    private static void readExtracted(Set<EObject> readObjSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticReadDataByIdentifier> readSet = readObjSet
                .stream()
                .filter(obj -> obj instanceof DiagnosticReadDataByIdentifier)
                .map(DiagnosticReadDataByIdentifier.class::cast)
                .collect(Collectors.toSet());
        readSet.forEach(group -> {
            if (group.getDataIdentifier() == null) {
                errorReporterBuilders.add(errorReporter(group,
                        DIAGNOSTIC_DATA_BY_IDENTIFIER__DATA_IDENTIFIER));
            }
        });
    }

    /**
     * Mirror of readExtracted for write services. Both report against the same
     * DIAGNOSTIC_DATA_BY_IDENTIFIER__DATA_IDENTIFIER feature, so the two kinds of error differ
     * only in the object they name.
     */
    private static void writeExtracted(Set<EObject> writeObjSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        Set<DiagnosticWriteDataByIdentifier> writeSet = writeObjSet
                .stream()
                .filter(obj -> obj instanceof DiagnosticWriteDataByIdentifier)
                .map(DiagnosticWriteDataByIdentifier.class::cast)
                .collect(Collectors.toSet());
        writeSet.forEach(group -> {
            if (group.getDataIdentifier() == null) {
                errorReporterBuilders.add(errorReporter(group,
                        DIAGNOSTIC_DATA_BY_IDENTIFIER__DATA_IDENTIFIER));
            }
        });
    }

    /**
     * Runs the write check first, so all write errors come before read errors in the shared list.
     */
    private static void notNull(Set<EObject> readObjSet, Set<EObject> writeObjSet, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        writeExtracted(writeObjSet, errorReporterBuilders);
        readExtracted(readObjSet, errorReporterBuilders);
    }
}
