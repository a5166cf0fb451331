/*
 * Resolves URI fragment paths to model objects for an EMF XML resource, and supplies its own
 * helper, load and save classes to the XML pipeline. getEObject scans the roots in contents: a
 * MetaModels root is searched level by level by classifier, and a UserDefinedModels root goes
 * through findInUserDefinedModels. That method parses an optional classifier header, then lets the
 * recursive find narrow groups and models by short name. If no root yields a result, a new
 * UserDefinedModel that holds the joined path as its proxy URI is returned instead of null.
 */
package com.huawei.vrtf.metamodel.resource.xml;

import com.huawei.vrtf.extendxcore.metamodel.core.DataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.Group;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.xmi.XMLHelper;
import org.eclipse.emf.ecore.xmi.XMLLoad;
import org.eclipse.emf.ecore.xmi.XMLSave;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

public class AdaptiveXMLResourceImpl extends XMLResourceImpl {
    @Override
    protected XMLHelper createXMLHelper() {
        return new AdaptiveXMLHelperImpl(this);
    }

    @Override
    protected XMLSave createXMLSave() {
        // createXMLHelper builds a new helper on each call, so the saver and the loader each get
        // their own helper instance.
        return new AdaptiveXMLSaveImpl(createXMLHelper());
    }

    @Override
    protected XMLLoad createXMLLoad() {
        return new AdaptiveXMLLoadImpl(createXMLHelper());
    }

    @Override
    public void doSave(OutputStream outputStream, Map<?, ?> options) throws IOException {
        super.doSave(outputStream, options);
    }

    public AdaptiveXMLResourceImpl(URI uri) {
        super(uri);
    }

    @Override
    protected void init() {
        // Defaults for documents written by this resource: UTF-8 encoding and XML version 1.0.
        encoding = "UTF-8";
        xmlVersion = "1.0";
    }

    @Override
    protected EObject getEObject(List<String> uriFragmentPath) {
        // Roots are tried in order. The first MetaModels root ends the search whether or not the
        // path resolves. A UserDefinedModels root that finds nothing lets the loop go on to the
        // next root.
        for (EObject root : contents) {
            if (root instanceof MetaModels) {
                EList metaModel = ((MetaModels) root).getMetaModel();
                MetaModel foundMetaModel = null;
                // Each segment is matched by classifier one nesting level deeper; for path [A, B],
                // A is found among the top meta-models and B among A's children. "DataTypes" swaps
                // in the data-types list without consuming a level, and an empty path returns null
                // because foundMetaModel stays null.
                for (String fragmentPath : uriFragmentPath) {
                    if ("DataTypes".equals(fragmentPath)) {
                        DataTypes dataTypes = ((MetaModels) root).getDataTypes();
                        if (dataTypes == null) {
                            return null;
                        }
                        metaModel = dataTypes.getMetaModel();
                        continue;
                    }
                    foundMetaModel = (MetaModel) findInMetaModelList(metaModel, fragmentPath);
                    if (foundMetaModel == null) {
                        return null;
                    }
                    metaModel = foundMetaModel.getMetaModel();
                }
                return foundMetaModel;
            } else if (root instanceof UserDefinedModels) {
                EObject userModel = findInUserDefinedModels(uriFragmentPath, root);
                if (userModel != null) {
                    return userModel;
                }
            }
        }

        // Reached only when no root resolved the path; for path [x, y] the proxy URI is "x;y".
        UserDefinedModel userModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        userModel.setProxyUri(String.join(";", uriFragmentPath));
        return userModel;
    }

    private EObject findInUserDefinedModels(List<String> uriFragmentPath, EObject root) {
        EList userDefinedModel = ((UserDefinedModels) root).getUserDefinedModel();
        EList group = ((UserDefinedModels) root).getGroup();
        UserDefinedModel result = null;
        if (uriFragmentPath.isEmpty()) {
            return result;
        }

        // A copy, so the header and "DataTypes" segments can be removed without changing the
        // caller's list.
        List<String> tempUriFragmentPath = new ArrayList<>(uriFragmentPath);
        String firstFragment = uriFragmentPath.get(0);
        List<List<String>> classifierPaths = new ArrayList<>();

        // A leading "__a_b,c_d__" fragment carries comma-separated classifier paths, segments joined by "_"
        if (firstFragment.startsWith("__") && firstFragment.endsWith("__")) {
            // For "__a_b,c_d__", removing every "__" gives "a_b,c_d", which yields the paths [a,
            // b] and [c, d]. Each path is wrapped in a mutable ArrayList because find removes
            // leading segments from them.
            String[] split = firstFragment.replace("__", "").split(",");
            for (String classifierPath : split) {
                classifierPaths.add(new ArrayList(Arrays.asList(classifierPath.split("_"))));
            }
            tempUriFragmentPath.remove(0);
        }

        boolean isClassifierPathEmpty = classifierPaths.isEmpty();
        // A path made only of the classifier header resolves to nothing.
        if (tempUriFragmentPath.isEmpty()) {
            return null;
        }
        // "DataTypes" switches the starting models to the user data types, while the groups still
        // come from the root.
        if ("DataTypes".equals(tempUriFragmentPath.get(0))) {
            tempUriFragmentPath.remove(0);
            UserDataTypes dataTypes = ((UserDefinedModels) root).getUserDataTypes();
            if (dataTypes == null) {
                return null;
            }
            userDefinedModel = dataTypes.getUserDefinedModel();
        }
        return find(isClassifierPathEmpty, classifierPaths, userDefinedModel, group, tempUriFragmentPath);
    }

    /**
     * Each call consumes one fragment. Groups whose short name matches become the next level's
     * groups. Candidate models are the current models plus the models of every current group. They
     * are kept if their short name matches and, when classifier paths exist, if their classifier
     * equals the first segment of any path. When no fragments remain, the first surviving model is
     * returned, or null.
     */
    private UserDefinedModel find(boolean isClassifierPathEmpty, List<List<String>> classifierPaths,
                                  List<UserDefinedModel> userDefinedModels, List<Group> groups,
                                  List<String> fragmentPaths) {
        if (fragmentPaths.isEmpty()) {
            if (userDefinedModels.isEmpty()) {
                return null;
            } else {
                return userDefinedModels.get(0);
            }
        }

        String fragmentPath = fragmentPaths.get(0);
        List<Group> filterGroups = new ArrayList<>();
        List<UserDefinedModel> allUserDefinedModels = new ArrayList<>();
        for (Group group : groups) {
            if (fragmentPath.equals(group.getShortName())) {
                filterGroups.add(group);
            }
            // Models from all groups at this level are candidates, not only those from groups
            // whose name matched.
            allUserDefinedModels.addAll(group.getUserDefinedModel());
        }
        List<UserDefinedModel> allModels = new ArrayList<>();
        allModels.addAll(userDefinedModels);
        allModels.addAll(allUserDefinedModels);

        List<UserDefinedModel> filterModels = new ArrayList<>();
        for (UserDefinedModel model : allModels) {
            boolean isSameName = fragmentPath.equals(model.getShortName());
            if (!isSameName) {
                continue;
            }
            if (isClassifierPathEmpty) {
                filterModels.add(model);
            } else {
                for (List<String> classifiers : classifierPaths) {
                    if (!classifiers.isEmpty() && model.getClassifier().equals(classifiers.get(0))) {
                        filterModels.add(model);
                    }
                }
            }
        }
        // Shortens the shared lists in place when a model matched, so the next level compares
        // against the next classifier segment; group-only levels keep the current segment.
        if (!filterModels.isEmpty()) {
            classifierPaths.forEach(list -> {
                if (!list.isEmpty()) {
                    list.remove(0);
                }
            });
        }
        // Copied so the list held by the caller keeps its first fragment.
        List<String> tempPath = new ArrayList<>(fragmentPaths);
        tempPath.remove(0);
        return find(isClassifierPathEmpty, classifierPaths, filterModels, filterGroups, tempPath);
    }

    /**
     * Returns the first element whose MetaModel classifier or UserDefinedModel short name equals
     * the fragment. Elements whose name is null are skipped, and null is returned when nothing
     * matches.
     */
    private <T extends EObject> T findInMetaModelList(List<T> models, String fragmentPath) {
        T emptyModel = null;
        for (T model : models) {
            if (model instanceof MetaModel) {
                if (((MetaModel) model).getClassifier() != null && ((MetaModel) model).getClassifier().equals(fragmentPath)) {
                    return model;
                }
            }
            if (model instanceof UserDefinedModel) {
                if (((UserDefinedModel) model).getShortName() != null && ((UserDefinedModel) model).getShortName().equals(fragmentPath)) {
                    return model;
                }
            }

        }
        return emptyModel;
    }
}
