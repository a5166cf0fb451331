/*
 * Finds persistency file arrays and key value databases whose Uri text collides with another one
 * anywhere in the loaded model. doValidate runs the check once per validator class, using the
 * ResourceCacheUtil class cache. checkNode groups the elements of each kind by Uri string, and
 * checkGroup turns colliding groups into error builders. A Uri collides when a file array and a
 * database both use it, or when more than one element of the same kind uses it. Elements whose Uri
 * is unset or empty are ignored.
 */
package com.huawei.vrtf.validation.per;

import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyFileArray;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyKeyValueDatabase;
import autosar40.adaptiveplatform.platformmoduledeployment.persistency.PersistencyPackage;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * [constr_6513]⌈The attribute Uri of PersistencyKeyValueDatabase and PersistencyFileArray must be unique globally.⌋
 */
@Validate
public class RtfConstr6513 extends AbstractValidatorDisabled implements PersistencyPackage.Literals {
    /**
     * Reads all resources of the ApEntity resource set rather than the resources passed in, since
     * uniqueness is checked across the whole model. Returns true when nothing collides.
     */
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        boolean hasErrEmpty = true;
        // Once this class is in the ResourceCacheUtil cache, later calls return true without
        // checking. The class is recorded before the check runs, so only the first call within the
        // cache's lifetime reports anything.
        if(ResourceCacheUtil.isContainsClass(this.getClass())) {
            return hasErrEmpty;
        }
        ResourceCacheUtil.cacheClass(this.getClass());
        Collection<Resource> res = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporter.ErrorReporterBuilder> allErrs = checkNode(res);
        for (ErrorReporter.ErrorReporterBuilder err : allErrs) {
            hasErrEmpty = false;
            // Prints the message once per failed feature held by each builder, always against that
            // builder's element.
            err.getFailedEStructuralFeatures()
                    .forEach(errFailed -> this.print(
                            "The Uri attribute of the Persistency Key Value Database and the Uri attribute of the Persistency File Array are globally unique and must be unique.",
                            err.geteObj()));
        }
        return hasErrEmpty;
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();

        // Elements are looked up by EClass, and a kind with no entry leaves its group map empty.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Set<EObject> eObjectsFileArray = resultMap.get(PERSISTENCY_FILE_ARRAY);
        Map<String, Set<PersistencyFileArray>> groupByFileMap = new HashMap<>();
        if (eObjectsFileArray != null) {
            // Collecting into a set keeps each element once, so a single element cannot form a
            // group of two by itself.
            Set<PersistencyFileArray> fileArrays = eObjectsFileArray.stream()
                    .filter(ele -> ele instanceof PersistencyFileArray)
                    .map(PersistencyFileArray.class::cast)
                    .filter(file -> file.isSetUri() && !"".equals(file.getUri().toString()))
                    .collect(Collectors.toSet());

        // Groups by the Uri's string form, so two arrays that both use "data/a" end up in one set
        // of size 2.
        for (PersistencyFileArray persistencyFileArray : fileArrays) {
            if (groupByFileMap.get(persistencyFileArray.getUri().toString()) != null) {
                groupByFileMap.get(persistencyFileArray.getUri().toString()).add(persistencyFileArray);
            } else {
                Set<PersistencyFileArray> fileArraySet = new HashSet<>();
                fileArraySet.add(persistencyFileArray);
                groupByFileMap.put(persistencyFileArray.getUri().toString(), fileArraySet);
            }
        }}
        Set<EObject> eObjectsDataBase = resultMap.get(PERSISTENCY_KEY_VALUE_DATABASE);
        Map<String, Set<PersistencyKeyValueDatabase>> groupByDatabase = new HashMap<>();
        if (eObjectsDataBase != null) {
            Set<PersistencyKeyValueDatabase> databases = eObjectsDataBase.stream()

                    .filter(ele -> ele instanceof PersistencyKeyValueDatabase)

                    .map(PersistencyKeyValueDatabase.class::cast)
                    .filter(dataBase -> dataBase.isSetUri() && !"".equals(dataBase.getUri().toString()))
                    .collect(Collectors.toSet());

            for (PersistencyKeyValueDatabase persistencyKeyValueDatabase : databases) {
                if (groupByDatabase.get(persistencyKeyValueDatabase.getUri().toString()) != null) {
                    groupByDatabase.get(persistencyKeyValueDatabase.getUri().toString()).add(persistencyKeyValueDatabase);
                } else {
                    Set<PersistencyKeyValueDatabase> databaseSet = new HashSet<>();
                    databaseSet.add(persistencyKeyValueDatabase);
                    groupByDatabase.put(persistencyKeyValueDatabase.getUri().toString(), databaseSet);
                }
            }
        }

        // Both maps are complete before any comparison, so collisions between the two kinds are
        // found whatever order the elements came in.
        checkGroup(errors, groupByFileMap, groupByDatabase);
        return errors;
    }

    /**
     * Adds one builder for each element of every colliding group, and flags the Uri feature that
     * belongs to that element's own kind.
     */
    private void checkGroup(ArrayList<ErrorReporter.ErrorReporterBuilder> errors, Map<String, Set<PersistencyFileArray>> groupByFileMap, Map<String, Set<PersistencyKeyValueDatabase>> groupByDatabase) {
        for (Map.Entry<String, Set<PersistencyFileArray>> fileArrayEntry : groupByFileMap.entrySet()) {
            // Uri shared by a file array and a key value database
            if (groupByDatabase.get(fileArrayEntry.getKey()) != null) {
                // When a file array Uri also appears among the databases, every file array and
                // every database under it is reported, even if each side holds only one element.
                // For example, one array and one database both at "store" give two errors.
                for (PersistencyFileArray fileArray : fileArrayEntry.getValue()) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(fileArray)
                            .reportFailedEStructuralFeatures(PERSISTENCY_FILE_ARRAY__URI);
                    errors.add(errorReporterBuilder);
                }
                for (PersistencyKeyValueDatabase database : groupByDatabase.get(fileArrayEntry.getKey())) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(database)
                            .reportFailedEStructuralFeatures(PERSISTENCY_KEY_VALUE_DATABASE__URI);
                    errors.add(errorReporterBuilder);
                }
            } else if (fileArrayEntry.getValue().size() > 1) {
                for (PersistencyFileArray perFileArray : fileArrayEntry.getValue()) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(perFileArray)
                            .reportFailedEStructuralFeatures(PERSISTENCY_FILE_ARRAY__URI);
                    errors.add(errorReporterBuilder);
                }
            }
        }

        // Runs independently of the first loop: any database group larger than one is reported
        // here, whether or not a file array shares its Uri.
        for (Map.Entry<String, Set<PersistencyKeyValueDatabase>> databasEntry : groupByDatabase.entrySet()) {
            if (databasEntry.getValue().size() > 1) {
                for (PersistencyKeyValueDatabase database : databasEntry.getValue()) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(database)
                            .reportFailedEStructuralFeatures(PERSISTENCY_KEY_VALUE_DATABASE__URI);
                    errors.add(errorReporterBuilder);
                }
            }
        }
    }
}
