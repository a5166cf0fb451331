/*
 * Maps model names to and from the hxml spelling. On save, class and feature names go through
 * transToUpper into uppercase hyphenated tags; on load, AdaptiveXMLHandler calls getReverseQName
 * to get camel case back. getIDREF writes references to MetaModel and UserDefinedModel objects as
 * slash paths built from classifiers or short names.
 */
package com.huawei.vrtf.metamodel.resource.xml;

import com.huawei.vrtf.extendxcore.metamodel.core.DataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.Group;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;

import java.util.Locale;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.xmi.XMLResource;
import org.eclipse.emf.ecore.xmi.impl.XMLHelperImpl;

/**
 * 将存储到文件中Xml的元素标签替换为驼峰的形式。
 */
public class AdaptiveXMLHelperImpl extends XMLHelperImpl {
    private static final String SEPERATOR = "/";

    public AdaptiveXMLHelperImpl(XMLResource resource) {
        super(resource);
    }

    @Override
    public String getQName(EClass eClass) {
        String name = super.getQName(eClass);
        return transToUpper(name);
    }

    @Override
    public String getQName(EStructuralFeature feature) {
        String name = super.getQName(feature);
        return transToUpper(name);
    }

    @Override
    public String getIDREF(EObject obj) {
        if (obj instanceof MetaModel) {
            String id = "";
            // Prepends /classifier for each MetaModel and /DataTypes for each DataTypes while
            // walking up; an object with no container is left out.
            while (obj.eContainer() != null && ((obj instanceof MetaModel) || (obj instanceof DataTypes))) {
                if (obj instanceof MetaModel) {
                    id = SEPERATOR + ((MetaModel) obj).getClassifier() + id;
                } else {
                    id = SEPERATOR + "DataTypes" + id;
                }

                obj = obj.eContainer();
            }

            return id;
        }

        if (obj instanceof UserDefinedModel) {
            String id = "";
            // Example: model Y in model X in a UserDataTypes gives /Y, then /X/Y, then
            // /DataTypes/X/Y once the step up lands on the UserDataTypes. Group short names are
            // added the same way as model names.
            while (obj.eContainer() != null && ((obj instanceof UserDefinedModel) || (obj instanceof Group))) {
                if (obj instanceof UserDefinedModel) {
                    id = SEPERATOR + ((UserDefinedModel) obj).getShortName() + id;
                } else {
                    id = SEPERATOR + ((Group) obj).getShortName() + id;
                }

                obj = obj.eContainer();

                id = (obj instanceof UserDataTypes ? SEPERATOR + "DataTypes" : "") + id;
            }

            return id;
        }

        return super.getIDREF(obj);
    }

    /**
     * 反转换。 获取标签在模型里实际的样子。
     * 该函数主要用于将XML文件里返回的标签信息转换为DEF定义的标签的驼峰写法，方便后续的比较等操作。
     * 
     * @param name  标签名称
     * @return      驼峰式结果
     */
    public String getReverseQName(String name) {
        return transToCamelCase(name);
    }

    /**
     * Without hyphens the name is only lowercased, so IP_ADDRESS becomes ip_address. Otherwise
     * each non-empty segment is capitalised and the segments are joined. USER-DEFINED-MODEL
     * becomes userDefinedModel once its first letter is lowered, while META-MODELS and
     * USER-DEFINED-MODELS keep theirs: MetaModels and UserDefinedModels.
     */
    private String transToCamelCase(String name) {
        StringBuilder result = new StringBuilder();
        if (name == null || name.isEmpty()) {
            return "";
        }

        if (!name.contains("-")) {
            return name.toLowerCase(Locale.ROOT);
        }

        String[] camels = name.split("-");
        for (String camel :camels) {
            if (camel.isEmpty()) {
                continue;
            }

            // 首字母大写
            String coper = camel.substring(0, 1).toUpperCase(Locale.ROOT);
            result.append(coper);
            result.append(camel.substring(1).toLowerCase(Locale.ROOT));
        }

        String res = result.toString();
        if ("META-MODELS".equals(name) || "USER-DEFINED-MODELS".equals(name)) {
            return res;
        }

        return res.substring(0, 1).toLowerCase(Locale.ROOT) + res.substring(1);
    }


    // 将驼峰转换为以分隔符连接的大写形式。
    private String transToUpper(String name) {
        if (name == null) {
            return "";
        }

        // Example: userDefinedModel gets a hyphen before each capital that follows a lowercase
        // letter, giving USER-DEFINED-MODEL. In IPAddress the capital A sits between P and a
        // lowercase d, so an underscore goes before it, giving IP_ADDRESS.
        boolean preCharIsUpperCase = true;
        boolean curreCharIsUpperCase = true;
        boolean nexteCharIsUpperCase = true;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < name.length(); i++) {
            char c = name.charAt(i);

            if (i > 0) {
                preCharIsUpperCase = Character.isUpperCase(name.charAt(i - 1));
            } else {
                preCharIsUpperCase = false;
            }

            curreCharIsUpperCase = Character.isUpperCase(c);

            // At the last character this flag keeps the value computed at the previous position.
            if (i < (name.length() - 1)) {
                nexteCharIsUpperCase = Character.isUpperCase(name.charAt(i + 1));

            }

            if (preCharIsUpperCase && curreCharIsUpperCase && !nexteCharIsUpperCase) {
                sb.append("_");
            } else if ((i != 0 && !preCharIsUpperCase) && curreCharIsUpperCase) {
                sb.append("-");
            }

            sb.append(Character.toLowerCase(c));
        }

        return sb.toString().toUpperCase(Locale.ROOT);
    }
}
