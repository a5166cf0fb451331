/*
 * Loads every contribution to a named Eclipse extension point when the object is constructed,
 * creating an instance from each element's "class" attribute. The instances are kept in
 * registration order, together with the configuration element each came from. Subclasses pass the
 * extension point id to the constructor. They then query the instances by type through
 * getRegisteredClasses, or look up an instance's element through getRegisteredExtensionMap. A
 * contribution whose class cannot be created is logged and skipped, and clear empties both
 * collections with nothing here refilling them.
 */
package com.huawei.vrtf.generator.engine.parseextension;

import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.Platform;

/**
 * <p>ParseRegisteredExPointInfo</p>
 * 解析注册点的基类
 */
public class BaseParseRegisteredClassInfo {
    private static final String CLASS_ATTRIBUTE = "class";

    /**
     * Insertion-ordered, so type queries return instances in the order the registry listed the
     * elements.
     */
    private Set<Object> registeredClasses = new LinkedHashSet<>();

    /**
     * Keyed by the created instance itself, so the lookup needs the same object that
     * getRegisteredClasses returned.
     */
    private Map<Object, IConfigurationElement> registeredExtensionMap = new LinkedHashMap<>();

    /**
     * Empty when the object was never registered, or after clear.
     */
    public Optional<IConfigurationElement> getRegisteredExtensionMap(Object info) {
        return Optional.ofNullable(registeredExtensionMap.get(info));
    }

    public BaseParseRegisteredClassInfo(String extensionName) {
        parseAllRegisterInfo(extensionName);
    }

    /**
     * 解析注册点信息
     *
     * @param extensionName 注册点名称
     */
    private void parseAllRegisterInfo(String extensionName) {
        IConfigurationElement[] elements = Platform.getExtensionRegistry()
            .getConfigurationElementsFor(extensionName);
        for (IConfigurationElement element : elements) {
            parseRegisterNodeInfo(element);
        }
    }

    private void parseRegisterNodeInfo(IConfigurationElement element) {
        Object descrObject = null;
        try {
            // 创建注册类的实例
            descrObject = element.createExecutableExtension(CLASS_ATTRIBUTE);
            // 将注册到平台的类保存起来
            registeredClasses.add(descrObject);
            // 缓存检验点注册信息
            registeredExtensionMap.put(descrObject, element);
        } catch (CoreException exception) {
            // The failing element is left out of both collections, and the exception detail is not
            // logged.
            LogUtil.error("Failed to create a new instance");
        }
    }

    /**
     * 获取注册的基于父级类的子类对象
     *
     * @param clazz 父类class type
     * @param <T> 父类类型
     * @return 基于父类的子类list
     */
    public <T> List<T> getRegisteredClasses(Class<T> clazz) {
        List<T> instanceClass = new ArrayList<>();
        // 遍历获取已注册的校验类
        registeredClasses.forEach(registered -> {
            // isInstance also matches subclasses and implementations, so one instance can be
            // returned for several different requested types.
            if (clazz.isInstance(registered)) {
                instanceClass.add(clazz.cast(registered));
            }
        });
        return instanceClass;
    }

    /**
     * 清空注册点信息
     */
    public void clear() {
        registeredClasses.clear();
        registeredExtensionMap.clear();
    }
}
