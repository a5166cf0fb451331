package com.huawei.vrtf.generator.inner.api;

import com.huawei.vrtf.generator.cm.cfgfile.SomJsonParser;
import com.huawei.vrtf.generator.engine.BaseGenerator;
import com.huawei.vrtf.generator.engine.BaseValidator;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.generator.iam.maintenance.GenJson2Hxml;
import com.huawei.vrtf.generator.iam.maintenance.GenerateIamStrategy;
import com.huawei.vrtf.generator.iam.maintenance.genhxmltoaccesscontroljson.GenHxml2AccessControlJson;
import com.huawei.vrtf.generator.iam.maintenance.genhxmltosipcjson.GenHxml2SIPCJson;
import com.huawei.vrtf.generator.iam.maintenance.importarxmltohxml.ImportArxml2Hxml;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.Collection;
import java.util.List;
import java.util.Set;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * The type Inner generator.
 */
public final class InnerGenerator {

    /**
     * Static facade only; not meant to be instantiated.
     */
    private InnerGenerator() {
    }

    /**
     * Enable type emitter.
     *
     * @param enable the enable
     */
    public static void enableTypeEmitter(boolean enable) {
        // This and the following setters write process-wide state in ProjectInfo or SomJsonParser,
        // which affects every later generation in the process.
        ProjectInfo.setTypeEmitterEnable(enable);
    }

    /**
     * Set product type.
     *
     * @param productType the productType
     */
    public static void setProductType(String productType) {
        ProjectInfo.setProductType(productType);
    }

    /**
     * Enable separate.
     *
     * @param enable the enable
     */
    public static void enableSeparate(boolean enable) {
        ProjectInfo.setSeparateEnable(enable);
    }

    /**
     * Set DFX selected.
     *
     * @param value the DFX selection
     */
    public static void setSelectDFX(boolean value) {
        ProjectInfo.setSelectDFX(value);
    }

    /**
     * enable serialization
     *
     * @deprecated
     * @param enable the serialization enable
     */
    @Deprecated
    public static void enableSerialization(boolean enable) {
        ProjectInfo.setGenerateSerialization(enable);
    }

    /**
     * enable enableSimuAdapt
     *
     * @param enable the enableSimuAdapt
     */
    public static void enableSimuAdapt(boolean enable) {
        ProjectInfo.setSimuAdaptEnable(enable);
    }

    /**
     * Enable som feature parser exposed to external process.
     *
     * @param enable the boolean feature flag
     */
    public static void enableSom(boolean enable) {
        SomJsonParser.enable(enable);
    }

    /**
     * Validate suite.
     *
     * @param suiteId the suiteId
     * @param extResources the extResources need to validate
     * @param globalResources the global resources that are needed in validation
     * @return the errors
     */
    public static List<ErrorReporter.ErrorReporterBuilder> validateSuite(String suiteId,
                                                                         Set<EObject> extResources,
                                                                         Collection<Resource> globalResources) {
        return validateSuite(suiteId, extResources, globalResources, false);
    }

    /**
     * Validate suite.
     *
     * @param suiteId the suiteId
     * @param extResources the extResources need to validate
     * @param globalResources the global resources that are needed in validation
     * @param getEObject whether bind root and eObjectFrame
     * @return the errors
     */
    public static List<ErrorReporter.ErrorReporterBuilder> validateSuite(String suiteId, Set<EObject> extResources,
                                                                         Collection<Resource> globalResources, 
                                                                         boolean getEObject) {
        BaseValidator baseValidator = new BaseValidator();
        // A new BaseValidator is created per call, so no validator state carries over between
        // suites.
        return baseValidator.validateSuite(suiteId, extResources, globalResources, getEObject);
    }

    /**
     * validate the arxml file.
     *
     * @param shortName the short name
     * @param path the path
     * @return the validate result
     * @throws RtfException the rtf exception
     */
    public static boolean validate(String shortName, List<String> path) throws RtfException {
        // The file list is stored on the shared ApEntity singleton before the generator is looked
        // up, so a lookup failure still leaves these files set.
        ApEntity.getInstance().setFiles(path);
        // Throws RtfException when shortName is not an enabled module, and the files stay
        // recorded.
        BaseGenerator generator = getGenerator(shortName);
        return generator.validateModule();
    }

    /**
     * Gets generator.
     *
     * @param shortName the module name
     * @return the generator
     * @throws RtfException the rtf exception
     */
    public static BaseGenerator getGenerator(String shortName) throws RtfException {
        // Each call reloads the registry, so the generator returned is a new instance, not a
        // shared one.
        ModuleInfo info = GeneratorModuleInfo.getModuleInfoByShortName(shortName);
        return info.getGenerator();
    }

    /**
     * Returns the generator of a module registered as disabled; enabled modules are rejected with
     * RtfException.
     */
    public static BaseGenerator getGeneratorDisabled(String shortName) throws RtfException {
        ModuleInfo info = GeneratorModuleInfo.getModuleInfoDisabledByShortName(shortName);
        return info.getGenerator();
    }

    /**
     * 根据json生成json
     *
     * @param inputFile 输入json文件
     * @param exportPath 输出路径
     * @param isGenRtf 是否生成rtf
     */
    public static void genIamStrategyJson2Json(List<String> inputFile, String exportPath, boolean isGenRtf) {
        // All exceptions are caught and only logged, so callers get no failure signal from this
        // method or from the other IAM generation wrappers below.
        try {
            GenerateIamStrategy.generate(inputFile, exportPath, isGenRtf);
        } catch (Exception e) {
            LogUtil.error("An error occurred during generate json");
            // Logs only the message text without the stack trace, and the message may be null.
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * 根据json生成hxml
     *
     * @param inputFile 输入json文件
     * @param exportPath 输出路径
     * @param isSplit 是否进行拆分hxml
     * @param maintenanceMode 维护模式
     */
    public static void genIamStrategyJson2Hxml(List<String> inputFile, String exportPath, boolean isSplit,
            String maintenanceMode) {
        try {
            GenJson2Hxml.generateHxml(inputFile, exportPath, isSplit, maintenanceMode);
        } catch (Exception e) {
            LogUtil.error("An error occurred during generate hxml");
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * 根据Hxml生成json SIPCPolicy.json
     *
     * @param inputFile 输入hxml文件
     * @param exportPath 输出路径
     */
    public static void genIamStrategyByHxml(List<String> inputFile, String exportPath) {
        try {
            GenHxml2SIPCJson.generateByHxml(inputFile, exportPath);
        } catch (Exception e) {
            LogUtil.error("An error occurred during generate json");
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * 根据Hxml生成json Access ControlPolicy.json
     *
     * @param inputFile 输入hxml文件
     * @param exportPath 输出路径
     */
    public static void genIamJsonByHxml(List<String> inputFile, String exportPath) {
        try {
            GenHxml2AccessControlJson.generateByHxml(inputFile, exportPath);
        } catch (Exception e) {
            LogUtil.error("An error occurred during generate json");
            LogUtil.error(e.getMessage());
        }
    }

    /**
     * 导入yaml文件生成hxml
     *
     * @param inputFiles 输入yaml文件
     * @param exportHxmlPath 导出的hxml文件路径
     * @param outputMode 输出模式
     */
    public static void importYamlGenHxml(List<String> inputFiles, String exportHxmlPath, String outputMode) {
        // Unlike the wrappers above, this and the import methods below do not catch exceptions, so
        // runtime failures propagate to the caller.
        GenerateIamStrategy.importYaml2Hxml(inputFiles, exportHxmlPath, outputMode);
    }

    /**
     * 导入arxml文件生成hxml
     *
     * @param inputFiles 输入arxml文件
     * @param exportHxmlPath 导出的hxml文件路径
     * @param outputMode 输出模式
     */
    public static void importArxmlGenHxml(List<String> inputFiles, String exportHxmlPath, String outputMode) {
        ImportArxml2Hxml.importArxmlGenHxml(inputFiles, exportHxmlPath, outputMode);
    }

    /**
     * Command-line counterpart of importArxmlGenHxml, delegating to a separate ImportArxml2Hxml
     * entry point.
     */
    public static void importArxmlGenHxmlCommand(List<String> inputFiles, String exportHxmlPath, String outputMode) {
        ImportArxml2Hxml.importArxmlGenHxmlCommand(inputFiles, exportHxmlPath, outputMode);
    }

    /**
     * 根据yaml文件生成hxml
     *
     * @param inputFiles 输入yaml文件
     * @param exportHxmlPath 导出的hxml文件路径
     * @param outputMode 输出模式
     * @param isSplit 是否进行拆分hxml
     * @param isGenRtf 是否生成rtf
     */
    public static void genHxmlFileByYaml(List<String> inputFiles, String exportHxmlPath, String outputMode,
                                         boolean isSplit, boolean isGenRtf) {
        // Both flags are passed through unchanged; outputMode is not validated here.
        GenerateIamStrategy.generateByYaml(inputFiles, exportHxmlPath, outputMode, isSplit, isGenRtf);
    }
}
