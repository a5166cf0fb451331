/*
 * Static helpers over AP model resources that delegate to MetaModelAPUtil. resolveAll has
 * resolveInit fill a map from string keys to models and a list of parameters that hold references.
 * It then replaces each reference that still carries a proxy URI with the model getResolved finds,
 * and drops the reference when none is found.
 */
package com.huawei.vrtf.generator.engine.util;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.metamodel.resource.utils.MetaModelAPUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.eclipse.core.resources.IProject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * MetaModelUtil
 */
public class MetaModelUtil {
    /**
     * 解析ap模型中的引用引用信息
     *
     * @param resources 需要解析的ap模型
     */
    public static void resolveAll(Collection<Resource> resources) {
        Map<String, List<UserDefinedModel>> objUri = new HashMap<>();
        List<UserDefinedParameter> result = new ArrayList<>();
        MetaModelAPUtil.resolveInit(resources, objUri, result);

        for (UserDefinedParameter preResolved : result) {
            // Loops over a copy because the body removes and adds entries in getRef; changing the
            // live collection while iterating it could fail.
            for (UserDefinedModel userModel : new ArrayList<>(preResolved.getRef())) {
                // A reference with an empty proxy URI counts as already resolved and is kept
                // unchanged.
                if (MetaModelAPUtil.isEmpty(userModel.getProxyUri())) {
                    continue;
                }
                UserDefinedModel resolved = MetaModelAPUtil.getResolved(objUri, userModel);
                preResolved.getRef().remove(userModel);
                // When nothing resolves, the proxy has already been removed, so the reference
                // simply disappears from the parameter.
                if (resolved != null) {
                    preResolved.getRef().add(resolved);
                }
            }
        }
    }

    /**
     * 获取工程中指定类型的全部模型
     *
     * @param project project
     * @param classifier classifier
     * @return allOf
     */
    public static List<UserDefinedModel> getAllOf(IProject project, String classifier) {
        // Pure delegation; any filtering by classifier happens inside MetaModelAPUtil.
        return MetaModelAPUtil.getAllOf(project, classifier);
    }
}
