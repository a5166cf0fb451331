/*
 * Turns comma-separated module lists held in Messages into lists for a module selection panel. The
 * AP list and one of two "other" lists are read separately and also concatenated, AP entries
 * first; the abbreviation list is also trimmed and lower-cased. Each call splits the current
 * message text again, so nothing is cached here.
 */
package com.huawei.mdc.generator.core.utils;

import com.huawei.mdc.generator.core.message.Messages;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * 模块选择面板帮助类
 *
 */
public class ModuleSelectUtil {

    private static final String MODULE_SPLIT_SYMBOL = ",";

    private static String selectedModuleSavePath;

    /**
     * 获取可选模块列表
     *
     * @return 模块列表
     */
    public static List<String> getAutosarApModules() {
        String[] apModules = Messages.apModuleName.split(MODULE_SPLIT_SYMBOL);
        // Arrays.asList wraps the split array, so the list has a fixed size and entries keep any
        // spaces around the commas.
        return Arrays.asList(apModules);
    }

    /**
     * 获取可选模块列表
     *
     * @return 模块列表
     */
    public static List<String> getOtherModules() {
        String[] otherModuleStrings = Messages.otherModuleName.split(MODULE_SPLIT_SYMBOL);
        return Arrays.asList(otherModuleStrings);
    }

    /**
     * 获取可选模块列表
     *
     * @return 模块列表
     */
    public static List<String> getOtherModulesWithoutScfi() {
        String[] otherModuleStrings = Messages.otherModuleNameNoScfi.split(MODULE_SPLIT_SYMBOL);
        return Arrays.asList(otherModuleStrings);
    }

    /**
     * 获取全部模块的简称列表
     *
     * @return 模块列表
     */
    public static List<String> getAllModuleAbbreviations() {
        List<String> allModules = new ArrayList<>();
        String allModuleString = Messages.allModuleAbbreviations;
        String[] allModuleAbbreviations = allModuleString.split(MODULE_SPLIT_SYMBOL);
        for (String moduleAbbreviation : allModuleAbbreviations) {
            // Each entry is trimmed and lower-cased with the root locale, so " AP, Com" yields
            // ["ap", "com"].
            allModules.add(moduleAbbreviation.trim().toLowerCase(Locale.ROOT));
        }
        return allModules;
    }

    /**
     * 获取可选全模块列表
     *
     * @return 模块列表
     */
    public static List<String> getAllModule() {
        // AP entries come first, then the other modules; a name present in both lists appears
        // twice.
        List<String> allModules = new ArrayList<>();
        List<String> apModules = getAutosarApModules();
        allModules.addAll(apModules);
        List<String> otherModules = getOtherModules();
        allModules.addAll(otherModules);
        return allModules;
    }

    /**
     * 获取可选全模块列表
     *
     * @return 模块列表
     */
    public static List<String> getAllModuleWithoutScfi() {
        List<String> allModules = new ArrayList<>();
        List<String> apModules = getAutosarApModules();
        allModules.addAll(apModules);
        List<String> otherModules = getOtherModulesWithoutScfi();
        allModules.addAll(otherModules);
        return allModules;
    }

}
