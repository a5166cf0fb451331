/*
 * Reads resource-manager YAML files into IAM resource labels, and writes an IAM model to an hxml
 * file through EMF. resolveYamlFiles sets SnakeYAML up to build YamlMgrInfo objects and loads each
 * file in turn. transYamlInfo turns each security entry into one label, using getResourcesValue to
 * join that entry's file list. saveHxmlFile registers an XML resource factory for the hxml
 * extension in the global registry, wraps the given model in a UserDefinedModels container and
 * saves it under the given directory.
 */
package com.huawei.vrtf.generator.iam.util;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.generator.iam.util.data.PerResMgrResourceLabel;
import com.huawei.vrtf.generator.iam.util.data.YamlMgrInfo;
import com.huawei.vrtf.generator.iam.util.data.YamlSecurityConfInfo;
import com.huawei.vrtf.metamodel.resource.xml.AdaptiveXMLResourceFactoryImpl;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.TypeDescription;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.Constructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/**
 * yaml到实例转换工具类
 *
 */
public class IamYamlUtil {
    /**
     * 解析yaml文件
     *
     * @param files yaml文件列表
     * @return 解析结果列表
     */
    public List<PerResMgrResourceLabel> resolveYamlFiles(List<String> files) {
        List<PerResMgrResourceLabel> resourceLabels = new ArrayList<>();
        // The root type is fixed to YamlMgrInfo, so an untagged document is built as that class.
        Constructor constructor = new Constructor(YamlMgrInfo.class, new LoaderOptions());
        Representer representer = new Representer(new DumperOptions());
        TypeDescription personDesc = new TypeDescription(YamlMgrInfo.class);
        // The YAML key security_conf is bound through the bean's getSecurityConf/setSecurityConf
        // accessors, since no property of that name exists.
        personDesc.substituteProperty("security_conf", List.class, "getSecurityConf", "setSecurityConf");
        constructor.addTypeDescription(personDesc);
        // Registered on the representer as well, so dumping would use the same key; loading uses
        // only the constructor's copy.
        representer.addTypeDescription(personDesc);

        Yaml yaml = new Yaml(constructor, representer);
        Object data = null;
        for (String file : files) {
            // 避免沿用上一个文件的解析结果
            data = null;
            try {
                data = yaml.load(new FileInputStream(file));
            } catch (FileNotFoundException | YAMLException e) {
                LogUtil.getLogger().error("filepath : %s yaml load fail : &s", file, e.getMessage());
            }
            // The instanceof check also rejects null and documents that parse to another type,
            // e.g. an empty file loads as null and adds nothing.
            if (data instanceof YamlMgrInfo) {
                List<PerResMgrResourceLabel> mgrInfoList = transYamlInfo((YamlMgrInfo) data);
                if (mgrInfoList != null && !mgrInfoList.isEmpty()) {
                    resourceLabels.addAll(mgrInfoList);
                }
            }
        }
        return resourceLabels;
    }

    /**
     * 将yaml模型转换为IAM资源标签
     *
     * @param data yaml信息
     * @return IAM资源信息
     */
    private List<PerResMgrResourceLabel> transYamlInfo(YamlMgrInfo data) {
        if (data == null) {
            return Collections.emptyList();
        }
        List<PerResMgrResourceLabel> resourceLabels = new ArrayList<>();
        String type = data.getResmgr();
        // Only two resmgr values yield labels: cfgmgr gives class type per_kv_group and filemgr
        // gives per_remote_file; any other value, null included, gives an empty list.
        if ("cfgmgr".equals(type)) {
            type = "per_kv_group";
        } else if ("filemgr".equals(type)) {
            type = "per_remote_file";
        } else {
            return Collections.emptyList();
        }
        List<YamlSecurityConfInfo> securityConfs = data.getSecurityConf();
        if (securityConfs == null || securityConfs.isEmpty()) {
            return Collections.emptyList();
        }
        // One label per security entry, e.g. two entries under a filemgr file give two
        // per_remote_file labels.
        for (YamlSecurityConfInfo securityConfInfo : securityConfs) {
            PerResMgrResourceLabel perResMgrResourceLabel = new PerResMgrResourceLabel();
            // A missing security type becomes an empty label name rather than null.
            perResMgrResourceLabel.setLabelName(securityConfInfo.getSecurityType() != null ? securityConfInfo.getSecurityType() : "");
            perResMgrResourceLabel.setClassType(type);
            // Every label gets the same fixed operation set, whatever the manager type.
            perResMgrResourceLabel.setOperations("{OPEN, READ, WRITE}");
            perResMgrResourceLabel.setResources(getResourcesValue(securityConfInfo.getFiles()));
            resourceLabels.add(perResMgrResourceLabel);
        }
        return resourceLabels;
    }

    /**
     * 获取resource值
     *
     * @param listStrings 资源列表
     * @return 资源值
     */
    private String getResourcesValue(List<String> listStrings) {
        // e.g. ["a", "b"] becomes "a,b" and a single element is returned unchanged; null or an
        // empty list gives "".
        if (listStrings == null || listStrings.isEmpty()) {
            return "";
        }
        return String.join(",", listStrings);
    }

    /**
     * 保存iam模型为hxml文件
     *
     * @param location 保存目录
     * @param iamModel iam模型
     * @param fileName 文件名
     */
    public void saveHxmlFile(String location, UserDefinedModel iamModel, String fileName) {
        // 注册一个XML的工厂到工厂仓库中
        Resource.Factory.Registry registry = Resource.Factory.Registry.INSTANCE;
        Map<String, Object> extensionToFactoryMap = registry.getExtensionToFactoryMap();
        String extension = "hxml";
        // The global registry is shared by every ResourceSet in the process that has no local
        // factory for hxml, and calling this again replaces the earlier factory.
        extensionToFactoryMap.put(extension, new AdaptiveXMLResourceFactoryImpl());

        File dir = new File(location);
        if (!dir.exists()) {
            dir.mkdir();
        }
        // 通过工厂仓库的内容创建一个资源集（理解为资源文件工作空间，多个文件）
        ResourceSet resSet = new ResourceSetImpl();
        try {
            // EMF picks the resource factory from the URI's extension, so a fileName ending in
            // .hxml is created by the XML factory registered above.
            URI uri = URI.createURI("file:///" + dir.getCanonicalPath() + "/" + fileName);
            Resource resource = resSet.createResource(uri);
            UserDefinedModels fileModel = MetaModelFactory.eINSTANCE.createUserDefinedModels();
            // The domain is a fixed string, and the new container holds the given model as its
            // single entry.
            fileModel.setDomain("AOSAccessControl.AOSAccessControlProject.ResourceIAM");
            fileModel.getUserDefinedModel().add(iamModel);
            resource.getContents().add(fileModel);
            // An empty options map leaves the factory's default save options in place.
            resource.save(Collections.emptyMap());
        } catch (IOException ex) {
            // An IOException from resolving the path or saving is logged and swallowed, and the
            // method returns normally.
            LogUtil.error("Fail to write data to hxml file!", ex);
        }
    }

}
