package com.huawei.mdc.generator.core.autogen.vrtf;

import com.huawei.mdc.devstudio.components.printer.Printer;
import com.huawei.mdc.generator.config.common.AutoGenModuleEnum;
import com.huawei.mdc.generator.core.utils.OperationUtil;
import com.huawei.vrtf.generator.api.Generator;

import java.util.List;

/**
 * 生成代码公共接口
 *
 */
public interface IvrtfGenerator {
    /**
     * getAutoGenModuleEnum
     *
     * @return AutoGenModuleEnum
     */
    AutoGenModuleEnum getAutoGenModuleEnum();

    /**
     * isContainsModule
     *
     * @param selectedModules selectedModules
     * @return boolean
     */
    default boolean isContainsModule(List<String> selectedModules) {
        // A module is matched by its full name or its alias.
        return selectedModules.contains(getAutoGenModuleEnum().getModuleName()) ||
                selectedModules.contains(getAutoGenModuleEnum().getAliasName());
    }

    /**
     * generateTask
     *
     * @param printer printer
     * @param arxmlPaths arxmlPaths
     * @param outputDir outputDir
     * @param processNoError processNoError
     */
    default void generateTask(Printer printer, List<String> arxmlPaths, String outputDir, boolean[] processNoError) {
        // Errors are reported through processNoError[0], shared by all modules in a run, so once
        // any earlier module fails, end info is skipped for every later one.
        OperationUtil.printStartInfo(printer, OperationUtil.getLogFormat(getAutoGenModuleEnum()));
        generate(arxmlPaths, outputDir);
        if (processNoError[0]) {
            OperationUtil.printEndInfo(printer, OperationUtil.getLogFormat(getAutoGenModuleEnum()));
        }
    }

    /**
     * generate
     *
     * @param arxmlList arxmlPath
     * @param outputDir outputDir
     */
    void generate(List<String> arxmlList, String outputDir);

    /**
     * isContains
     *
     * @param selectedModules selectedModules
     * @return boolean
     */
    default boolean isContains(List<String> selectedModules) {
        return isContainsModule(selectedModules);
    }

    /**
     * checkIsCloseValidation
     *
     * @param isValidation isValidation
     * @return boolean
     */
    default boolean checkIsCloseValidation(boolean isValidation) {
        // Returns true so the caller records validation as turned off from now on.
        if (isValidation == false) {
            Generator.disableValidation();
        }
        return true;
    }
}
