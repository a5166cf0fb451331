/*
 * Works on the UserDefinedModel objects in the resources loaded for a project's adaptive model.
 * getAllResources finds the model through getModelDescriptor. resolveInit indexes non-proxy models
 * by the semicolon path from getModelUri and collects parameters that hold references. getResolved
 * then looks a proxy's URI up in that index, and getUniquePath builds a text key from a model's
 * name and sorted parameters. No state is kept between calls: the caller owns the map and list
 * that resolveInit fills.
 */
package com.huawei.vrtf.metamodel.resource.utils;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.metamodel.resource.descriptor.AdaptiveMetaModelReleaseDescriptor;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Stack;
import java.util.stream.Collectors;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.common.util.TreeIterator;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.sphinx.emf.model.IModelDescriptor;
import org.eclipse.sphinx.emf.model.ModelDescriptorRegistry;

/**
 * 元模型相关工具类
 */
public class MetaModelAPUtil {
    /**
     * Parameter id prefixes; getUniquePath matches the name parameter against one of them and cuts
     * its length from every other id.
     */
    private static final String DDS_PREFIX = "ServerDdsIAM.";
    private static final String SOMEIP_PREFIX = "ServerSomeipIAM.";


    /**
     * Only appends to the caller's map and list, so a second call on the same map duplicates
     * entries. Models sharing a key keep containment order, resource by resource, which decides
     * what getResolved returns when no classifier narrows the choice.
     */
    public static void resolveInit(Collection<Resource> allResources, Map<String, List<UserDefinedModel>> objMap, List<UserDefinedParameter> objRefList) {
        for (Resource resource : allResources) {
            TreeIterator<EObject> resAllContents = resource.getAllContents();
            while (resAllContents.hasNext()) {
                EObject next = resAllContents.next();

                // Parameters with a non-empty ref go to objRefList and are not considered further.
                if (next instanceof UserDefinedParameter && (!((UserDefinedParameter) next).getRef().isEmpty())) {
                    objRefList.add((UserDefinedParameter) next);
                    continue;
                }

                if (!(next instanceof UserDefinedModel)) {
                    continue;
                }

                UserDefinedModel obj = (UserDefinedModel) next;

                // PROXY节点无解析过程，在外部处理过程中处理
                if (!isEmpty(obj.getProxyUri())) {
                    continue;
                }

                // Example: model Y inside model X inside a UserDataTypes gets the key
                // DataTypes;X;Y.
                String modelUri = getModelUri(obj);
                List<UserDefinedModel> objUri = objMap.get(modelUri);
                if (objUri == null) {
                    objUri = new ArrayList<>();
                    objMap.put(modelUri, objUri);
                }

                objUri.add(obj);
            }
        }
    }

    /**
     * Returns null when the key has no entry, a prefixed URI lacks a semicolon, or no candidate's
     * classifier path is listed. Example: __A_B,C;X;Y loses every double underscore, giving
     * A_B,C;X;Y, then splits at the first semicolon into allowed paths A_B and C and the key X;Y.
     * Without the prefix the first indexed model wins.
     */
    public static UserDefinedModel getResolved(Map<String, List<UserDefinedModel>> objMap, UserDefinedModel proxy) {
        String proxyUri = proxy.getProxyUri();
        List<String> objPathRefVec = new ArrayList<>();

        if (proxyUri.startsWith("__")) {
            String[] split = proxyUri.replace("__", "").split(";", 2);
            if (split.length != 2) {
                return null;
            }

            objPathRefVec.addAll(Arrays.asList(split[0].split(",")));
            proxyUri = split[1];
        }

        List<UserDefinedModel> objUri = objMap.get(proxyUri);
        UserDefinedModel obj = null;
        if (objUri == null || objUri.isEmpty()) {
            return null;
        }

        if (objPathRefVec.isEmpty()) {
            return objUri.get(0);
        }

        for (UserDefinedModel userDefinedModel : objUri) {
            // Paths are joined outermost first with underscores, so model C inside model P gives
            // P_C; an empty path never matches.
            Stack<String> classifiers = getClassifierPath(userDefinedModel);
            StringBuilder classifierBuilder = new StringBuilder();
            while (!classifiers.isEmpty()) {
                classifierBuilder.append(classifiers.pop());
                if (!classifiers.isEmpty()) {
                    classifierBuilder.append("_");
                }
            }

            String classifierPath = classifierBuilder.toString();
            if (isEmpty(classifierPath) || !objPathRefVec.contains(classifierPath)) {
                continue;
            }

            obj = userDefinedModel;
            break;
        }

        return obj;
    }

    /**
     * Pushes the classifier of the model and of each directly enclosing UserDefinedModel, stopping
     * at the first container of another type, so the outermost classifier ends up on top.
     */
    public static Stack<String> getClassifierPath(UserDefinedModel userDefinedModel) {
        Stack<String> stack = new Stack<>();
        EObject obj = userDefinedModel;
        while (obj instanceof UserDefinedModel) {
            stack.push(((UserDefinedModel) obj).getClassifier());
            obj = obj.eContainer();
        }

        return stack;
    }

    // 获取 UserDefinedModel 唯一路径
    public static String getUniquePath(UserDefinedModel userModel) {
        return getUniquePath(userModel, true);
    }

    // 获取 UserDefinedModel 唯一路径
    public static String getUniquePath(UserDefinedModel userModel, boolean isDds) {
        if (userModel == null) {
            return "";
        }

        String name = "";
        List<Info> infos = new ArrayList<>();

        // Sorting a copy makes the key independent of parameter order and leaves the model's own
        // list unchanged.
        List<UserDefinedParameter> params = new ArrayList<>(userModel.getUserDefinedParameter());
        params.sort(new Comparator<UserDefinedParameter>() {
            @Override
            public int compare(UserDefinedParameter o1, UserDefinedParameter o2) {
                return o1.getId().compareTo(o2.getId());
            }
        });

        for (UserDefinedParameter param : params) {
            // name节点本身为唯一路径
            String prefix = "";
            if (isDds) {
                prefix = DDS_PREFIX;
            } else {
                prefix = SOMEIP_PREFIX;
            }

            if ((prefix + "name").equals(param.getId())) {
                name = param.getValue();
                continue;
            }

            String value = param.getValue();
            // Parameters with no value add nothing to the key.
            if (isEmpty(value)) {
                continue;
            }

            String[] values = value.split(";");

            // Multi-part values are sorted so that 2;1 and 1;2 give the same key.
            if (values != null && values.length >= 2) {
                ArrayList<String> arrayList = new ArrayList<>(Arrays.asList(values));
                Collections.sort(arrayList);
                value = String.join(";", arrayList);
            }

            // The prefix length is cut from the front of the id, so ServerDdsIAM.port becomes
            // port.
            infos.add(new Info(param.getId().substring(prefix.length()), value));
        }

        if (infos.isEmpty()) {
            return name.replace("/","|");
        }

        // Example: name a/b and a DDS parameter port with value 2;1 give a|b[port=1_2]. A key
        // without parameters only has its slashes replaced.
        return (name + "["
                + String.join(",", infos.stream()
                .map(ele -> ele.toString())
                .collect(Collectors.toList()))
                + "]").replace("/","|").replace(";", "_");
    }

    /**
     * Holds one id and value pair and renders it as id=value for the bracketed list.
     */
    private static class Info {
        String id;
        String value;

        public Info(String id, String value) {
            this.id = id;
            this.value = value;
        }

        @Override
        public String toString() {
            return id + "=" + value;
        }
    }

    /**
     * True for null or a zero-length string; whitespace counts as content.
     */
    public static boolean isEmpty(String str) {
        if ((str == null) || (str.isEmpty())) {
            return true;
        }

        return false;
    }

    /**
     * Walks up containers until a UserDefinedModels or the root. Each UserDefinedModel prepends
     * ;shortName, each UserDataTypes prepends DataTypes;, and other containers add nothing. For Y
     * in X in a UserDataTypes this gives DataTypes;;X;Y, and dropping the first semicolon leaves
     * DataTypes;X;Y. Without that level, ;X;Y becomes X;Y.
     */
    public static String getModelUri(EObject obj) {
        StringBuilder builder = new StringBuilder();
        EObject root = obj;
        while (root != null && !(root instanceof UserDefinedModels)) {
            if (root instanceof UserDataTypes) {
                builder.insert(0, "DataTypes;");
            } else if (root instanceof UserDefinedModel) {
                builder.insert(0,((UserDefinedModel) root).getShortName());
                builder.insert(0,";");
            }

            root = root.eContainer();
        }

        return builder.toString().replaceFirst(";", "");
    }

    /**
     * Collects every UserDefinedModel, proxies included, in containment order.
     */
    public static List<UserDefinedModel> getAllUserDefinedModels(Collection<Resource> allResources) {
        List<UserDefinedModel> objects = new ArrayList<>();
        for (Resource resource : allResources) {
            TreeIterator<EObject> tree = resource.getAllContents();
            while (tree.hasNext()) {
                EObject obj = tree.next();
                if (obj instanceof UserDefinedModel) {
                    objects.add((UserDefinedModel)obj);
                }
            }
        }

        return objects;
    }

    /**
     * Empty when the project has no adaptive model; otherwise the resources already loaded in it.
     */
    public static Collection<Resource> getAllResources(IProject project) {
        Optional<IModelDescriptor> descOpt = getModelDescriptor(project);
        if (!descOpt.isPresent()) {
            return Collections.emptyList();
        }

        return descOpt.get().getLoadedResources(false);
    }

    /**
     * Takes the first registered model whose metamodel descriptor is an
     * AdaptiveMetaModelReleaseDescriptor, in the registry's iteration order.
     */
    public static Optional<IModelDescriptor> getModelDescriptor(IProject project) {
        IModelDescriptor desc = null;
        Collection<IModelDescriptor> descs = ModelDescriptorRegistry.INSTANCE.getModels(project);
        for (IModelDescriptor descriptor : descs) {
            if (descriptor.getMetaModelDescriptor() instanceof AdaptiveMetaModelReleaseDescriptor) {
                desc = descriptor;
                break;
            }
        }

        return Optional.ofNullable(desc);
    }

    /**
     * Exact, case-sensitive classifier match over all loaded models; classifier must not be null.
     */
    public static List<UserDefinedModel> getAllOf(IProject project, String classifier) {
        Collection<Resource> allResources = getAllResources(project);
        List<UserDefinedModel> userDefinedModels = getAllUserDefinedModels(allResources);
        List<UserDefinedModel> aimList = new ArrayList<>();

        for (UserDefinedModel model : userDefinedModels) {
            if (classifier.equals(model.getClassifier())) {
                aimList.add(model);
            }
        }

        return aimList;
    }
}
