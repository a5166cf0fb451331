package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFile;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * Per-object check: within one PersistencyFileArray, fileName values must be unique.
 */
@Validate
public class Constr1589 extends AbstractValidatorDisabled implements PersistencyPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        List<ErrorReporterBuilder> errors = checkNode(eObj);

        // The message is printed once per duplicate file, without the failing object.
        errors.forEach(ele -> print(
            "The values of File Name of all files in the same Persistency File Array must be unique."
        ));

        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        PersistencyFileArray persistencyFileArray = null;

        if (eObj instanceof PersistencyFileArray) {
            persistencyFileArray = (PersistencyFileArray) eObj;
        }

        // A missing array, or one with zero or one file, cannot contain duplicates.
        if (persistencyFileArray == null || persistencyFileArray.getFiles().size() <= 1) {
            return errorReporterBuilders;
        }

        List<PersistencyFile> files = persistencyFileArray.getFiles().stream()
            .filter(ele -> ele.isSetFileName())
            .collect(Collectors.toList());

        Map<String, Set<PersistencyFile>> groupByFileName = new HashMap<>();

        for (PersistencyFile persistencyFile : files) {
            if (groupByFileName.get(persistencyFile.getFileName()) != null) {
                groupByFileName.get(persistencyFile.getFileName()).add(persistencyFile);
            } else {
                Set<PersistencyFile> persistencyFiles = new HashSet<>();
                persistencyFiles.add(persistencyFile);
                groupByFileName.put(persistencyFile.getFileName(), persistencyFiles);
            }
        }

        for (Map.Entry<String, Set<PersistencyFile>> entry : groupByFileName.entrySet()) {
            // Every file in a duplicate group is reported. Two files named "a" give two reports.
            if (entry.getValue().size() > 1) {
                for (PersistencyFile perFile : entry.getValue()) {
                    ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(perFile)
                        .reportFailedEStructuralFeatures(
                            PersistencyPackage.Literals.PERSISTENCY_FILE__FILE_NAME);
                    errorReporterBuilders.add(errorReporterBuilder);
                }
            }
        }
        return errorReporterBuilders;
    }


}
