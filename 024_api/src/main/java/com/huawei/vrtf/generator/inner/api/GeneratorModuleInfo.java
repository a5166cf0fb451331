/*
 * Scans the Eclipse extension registry for generator contributions and sorts each into enabled or
 * disabled lookup tables. Each public static accessor builds a fresh instance, rescans the
 * registry through getEnableAllRegisterInfo, then reads one of three LinkedHashMaps, so results
 * are never cached and reflect registration order. Each registered class is instantiated during
 * the scan, so every lookup creates new generator objects. A contribution enters a map only if its
 * class yields a BaseGenerator and it has a non-empty shortName.
 */
package com.huawei.vrtf.generator.inner.api;

import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;
import org.apache.commons.lang.StringUtils;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

import org.eclipse.core.runtime.CoreException;
import org.eclipse.core.runtime.IConfigurationElement;
import org.eclipse.core.runtime.IExtensionRegistry;
import org.eclipse.core.runtime.Platform;

/**
 * The type Generator module info. Load by extension point.
 *
 */
public final class GeneratorModuleInfo {
    /**
     * Extension point whose configuration elements are read; every element found here is treated
     * as one generator module.
     */
    private static final String NODE_INFO_EXTENSION_POINT =
            "com.huawei.vrtf.generator.extension.generateCodeExtension";

    private static final String SHORTNAME = "shortName";

    private static final String FULLNAME = "fullName";

    private static final String CLASS_ATTRIBUTE = "class";

    private static final String ISENABLE = "isEnable";

    private static final String CONTAINS_CLASSES = "containsClasses";

    private static final String DISPLAY_NAME = "displayName";

    private static final String NATURE_ID = "natureId";

    // 权限安全控制中使用的模块ShortName，即使模块停用也需要获取
    private static final String[] AOS_ACCESS_CONTROL_MODULES = {"IAM", "SIPC", "SELinux"};

    /**
     * key:shortName
     * 保存所有停用注册的Genratormodule
     */
    private Map<String, ModuleInfo> disableShortNameMap = new LinkedHashMap<>();

    /**
     * key:shortName
     * 保存所有启用注册的Generatormodule
     */
    private Map<String, ModuleInfo> enableShortNameMap = new LinkedHashMap<>();

    /**
     * key:displayName
     * 保存所有启用注册的Generatormodule
     */
    private Map<String, ModuleInfo> enableDisplayNameMap = new LinkedHashMap<>();

    /**
     * Gets all enabled modules keyed by short name.
     *
     * @return ModuleInfo map
     */
    public static Map<String, ModuleInfo> getAllEnableModuleWithShortName() {
        // A fresh instance per call means the registry is rescanned each time, so a module added
        // to or removed from the registry shows up on the next call.
        GeneratorModuleInfo generatorModuleInfo = new GeneratorModuleInfo();
        generatorModuleInfo.getEnableAllRegisterInfo(true);
        return generatorModuleInfo.enableShortNameMap;
    }

    /**
     * Gets all enabled modules keyed by display name.
     *
     * @return ModuleInfo map
     */
    public static Map<String, ModuleInfo> getAllEnableModuleWithDisplayName() {
        GeneratorModuleInfo generatorModuleInfo = new GeneratorModuleInfo();
        generatorModuleInfo.getEnableAllRegisterInfo(true);
        return generatorModuleInfo.enableDisplayNameMap;
    }

    /**
     * Gets module by short name.
     *
     * @param shortName the short name
     * @return the module by short name
     * @throws RtfException the rtf exception
     */
    public static ModuleInfo getModuleInfoByShortName(String shortName) throws RtfException {
        GeneratorModuleInfo generatorModuleInfo = new GeneratorModuleInfo();
        generatorModuleInfo.getEnableAllRegisterInfo(true);
        // If the registry is unavailable the map is empty, so this throws with an empty list of
        // valid inputs, e.g. "Valid input are: []".
        if (generatorModuleInfo.enableShortNameMap.keySet().contains(shortName)) {
            return generatorModuleInfo.enableShortNameMap.get(shortName);
        } else {
            throw new RtfException("Unknown module: " + shortName + ". Valid input are: "
                    + generatorModuleInfo.enableShortNameMap.keySet());
        }
    }

    /**
     * Gets the disabled modules used by access control, keyed by short name.
     * Modules that cannot be found are logged and skipped.
     *
     * @return ModuleInfo map
     */
    public static Map<String, ModuleInfo> getAllEnableModuleWithShortNameForAccess() {
        Map<String, ModuleInfo> shortNameMap = new LinkedHashMap<>();
        // These names are resolved only in the disabled map, so a listed module registered as
        // enabled is logged as unknown and left out of the result rather than aborting the loop.
        for (String shortName : AOS_ACCESS_CONTROL_MODULES) {
            try {
                ModuleInfo moduleInfo = getModuleInfoDisabledByShortName(shortName);
                shortNameMap.put(shortName, moduleInfo);
            } catch (RtfException e) {
                LogUtil.error("Unknown module: " + shortName);
            }
        }
        return shortNameMap;
    }

    /**
     * Gets a disabled module by short name.
     *
     * @param shortName the short name
     * @return the module by short name
     * @throws RtfException the rtf exception
     */
    public static ModuleInfo getModuleInfoDisabledByShortName(String shortName) throws RtfException {
        GeneratorModuleInfo generatorModuleInfo = new GeneratorModuleInfo();
        generatorModuleInfo.getEnableAllRegisterInfo(true);
        // Only modules whose isEnable attribute did not parse as true land here; a module that is
        // enabled is reported as unknown by this lookup.
        if (generatorModuleInfo.disableShortNameMap.keySet().contains(shortName)) {
            return generatorModuleInfo.disableShortNameMap.get(shortName);
        } else {
            throw new RtfException("Unknown module: " + shortName + ". Valid input are: "
                    + generatorModuleInfo.disableShortNameMap.keySet());
        }
    }

    /**
     * Gets module by display name.
     *
     * @param displayName the display name
     * @return the module by display name
     * @throws RtfException the rtf exception
     */
    public static ModuleInfo getModuleInfoByDisplayName(String displayName) throws RtfException {
        GeneratorModuleInfo generatorModuleInfo = new GeneratorModuleInfo();
        generatorModuleInfo.getEnableAllRegisterInfo(true);
        if (generatorModuleInfo.enableDisplayNameMap.keySet().contains(displayName)) {
            return generatorModuleInfo.enableDisplayNameMap.get(displayName);
        } else {
            throw new RtfException("Unknown module: " + displayName + ". Valid input are: "
                    + generatorModuleInfo.enableDisplayNameMap.keySet());
        }
    }

    /**
     * With doFilterEnable true, elements are split by their isEnable attribute; with false, every
     * valid element would go to the enabled maps. All callers here pass true.
     */
    private void getEnableAllRegisterInfo(boolean doFilterEnable) {
        // Get all registered extension.
        IExtensionRegistry iExtensionRegistry = Platform.getExtensionRegistry();
        // A null registry, for example when no Eclipse platform is running, leaves all three maps
        // empty instead of failing.
        if (iExtensionRegistry == null) {
            return;
        }
        IConfigurationElement[] configurationElements = iExtensionRegistry
                .getConfigurationElementsFor(NODE_INFO_EXTENSION_POINT);

        for (IConfigurationElement element : configurationElements) {
            // 更具属性xml文件内容获取相关信息
            String isEnable = element.getAttribute(ISENABLE);
            String shortName = element.getAttribute(SHORTNAME);
            String fullName = element.getAttribute(FULLNAME);
            String clazz = element.getAttribute(CLASS_ATTRIBUTE);
            String containsClasses = element.getAttribute(CONTAINS_CLASSES);
            String displayName = element.getAttribute(DISPLAY_NAME);
            String natureId = element.getAttribute(NATURE_ID);

            // A missing or empty displayName falls back to shortName, so the display-name map
            // still has a key; it may be null if shortName is also missing, but such an element is
            // dropped below anyway.
            if (StringUtils.isEmpty(displayName)) {
                displayName = shortName;
            }

            // The generator class is instantiated before the enable check, so disabled modules are
            // instantiated too and any failure is logged for them as well.
            Optional<BaseGenerator> generator = getRegisterGeneratorInfo(element);
            // Boolean.valueOf is case-insensitive and gives false for null, so an absent isEnable
            // counts as disabled while "TRUE" counts as enabled.
            if (doFilterEnable && !Boolean.valueOf(isEnable)) { // 停用
                if (generator.isPresent() && !StringUtils.isEmpty(shortName)) {
                    ModuleInfo registerModuleInfo = new ModuleInfo(shortName, fullName, clazz,
                            generator.get(), isEnable, containsClasses, displayName, natureId);
                    // A later element with the same shortName replaces the earlier one, while its
                    // first insertion position is kept.
                    disableShortNameMap.put(shortName, registerModuleInfo);
                }
            } else if (generator.isPresent() && !StringUtils.isEmpty(shortName)) { // 启用
                ModuleInfo registerModuleInfo = new ModuleInfo(shortName, fullName, clazz,
                        generator.get(), isEnable, containsClasses, displayName, natureId);
                enableShortNameMap.put(shortName, registerModuleInfo);
                // Two enabled modules sharing a displayName collide here: the later one wins in
                // this map even though both stay in the short-name map.
                enableDisplayNameMap.put(displayName, registerModuleInfo);
            }
        }
    }

    private Optional<BaseGenerator> getRegisterGeneratorInfo(IConfigurationElement element) {
        Object descrObject = null;
        try {
            // Loads and instantiates the class named by the class attribute through the
            // contributing plug-in.
            descrObject = element.createExecutableExtension(CLASS_ATTRIBUTE);
        } catch (CoreException exception) {
            LogUtil.getLogger().error("Fali to create a new instance", exception);
        }
        // After a CoreException descrObject is still null, so the check fails and a second error
        // naming the shortName is logged as well.
        if (descrObject instanceof BaseGenerator) {
            return Optional.of((BaseGenerator) descrObject);
        }
        LogUtil.getLogger().error("Fali to get BaseGenerator of " + element.getAttribute(SHORTNAME));
        return Optional.empty();
    }
}
