package com.huawei.vrtf.generator.engine.data;

import com.huawei.vrtf.generator.engine.enums.ProductType;

import java.io.File;
import java.io.IOException;

/**
 * 工程信息
 *
 */
public final class ProjectInfo {
    private static final String CODE_OUTPUT_DIR = "generated";

    private static final String JSON_OUTPUT_DIR = "outputcfg";

    /**
     * All settings are static and process-wide, so they persist across runs in the same JVM until
     * set again.
     */
    private static boolean isTypeEmitterEnable = false;

    private static boolean isSimuAdaptEnable = false;

    private static boolean isSeparateEnable = false;

    private static boolean isGenerateSerializationFile = false;

    /**
     * Starts as ALL; setProductType converts a string through the enum.
     */
    private static ProductType productType = ProductType.ALL;

    /**
     * 输出路径
     */
    private static String outputDir;

    private static boolean isSelectDFX = false;

    private static boolean isCustomizedQosEnable = false;

    private ProjectInfo() {
    }

    /**
     * get productType
     *
     * @return productType
     */
    public static ProductType getProductType() {
        return productType;
    }

    /**
     * setProductType
     *
     * @param productType productType string
     */
    public static void setProductType(String productType) {
        // The lookup is called on the current value, so with a static-style lookup the current
        // value does not affect the result.
        ProjectInfo.productType = ProjectInfo.productType.getProductType(productType);
    }

    /**
     * Set Enable TypeEmitter
     *
     * @param isTypeEmitterEnable isEnable
     */
    public static void setTypeEmitterEnable(boolean isTypeEmitterEnable) {
        ProjectInfo.isTypeEmitterEnable = isTypeEmitterEnable;
    }

    /**
     * is Enable TypeEmitter
     *
     * @return isEnable
     */
    public static boolean isTypeEmitterEnable() {
        return isTypeEmitterEnable;
    }

    /**
     * Set Enable Separate
     *
     * @param isSeparateEnable isEnable
     */
    public static void setSeparateEnable(boolean isSeparateEnable) {
        ProjectInfo.isSeparateEnable = isSeparateEnable;
    }

    /**
     * is Enable Separate
     *
     * @return isEnable
     */
    public static boolean isSeparateEnable() {
        return isSeparateEnable;
    }

    /**
     * set is Enable SimuAdapt
     *
     * @param isEnable isEnable
     */
    public static void setSimuAdaptEnable(boolean isEnable) {
        ProjectInfo.isSimuAdaptEnable = isEnable;
    }

    /**
     * 是否开启SimuAdapt
     *
     * @return 开启SimuAdapt
     */
    public static boolean isEnableSimuAdapt() {
        return isSimuAdaptEnable;
    }

    /**
     * 获取代码输出绝对路径
     *
     * @return canonical Path
     * @throws IOException IOException
     */
    public static String getOutputCodePath() throws IOException {
        // When no directory was set, the canonical working directory is stored on first use, and
        // later calls keep it even if the working directory changes.
        if (outputDir == null) {
            File directory = new File(".");
            outputDir = directory.getCanonicalPath();
        }
        // Uses the platform separator, for example "/work" plus "generated" gives
        // "/work/generated" on Unix.
        return outputDir + File.separator + CODE_OUTPUT_DIR;
    }

    /**
     * 获取指定代码输出绝对路径
     *
     * @param filePath 路径
     * @return canonical Path
     * @throws IOException IOException
     */
    public static String getFilePath(String filePath) throws IOException {
        File file = new File(getOutputCodePath() + File.separator + filePath);
        // Canonicalizing resolves ".." in filePath, so the result can point outside the generated
        // directory.
        return file.getCanonicalPath();
    }

    /**
     * getOutputJsonPath
     *
     * @return JSON output path
     * @throws IOException IOException
     */
    public static String getOutputJsonPath() throws IOException {
        if (outputDir == null) {
            File directory = new File(".");
            outputDir = directory.getCanonicalPath();
        }
        // Joins with "/" rather than File.separator, unlike the code path.
        return outputDir + "/" + JSON_OUTPUT_DIR;
    }

    /**
     * get outputDir
     *
     * @return outputDir
     * @throws IOException IOException
     */
    public static String getOutputDir() throws IOException {
        if (outputDir == null) {
            File directory = new File(".");
            outputDir = directory.getCanonicalPath();
        }
        return outputDir;
    }

    /**
     * set outputDir
     *
     * @param output output
     */
    public static void setOutputDir(String output) {
        // Accepts null, which makes the next getter fall back to the working directory again.
        outputDir = output;
    }

    /**
     * is generate serialization file
     *
     * @return result
     */
    public static boolean isGenerateSerializationFile() {
        return isGenerateSerializationFile;
    }

    /**
     * set Select DFX
     *
     * @param isSelect isSelect
     */
    public static void setSelectDFX(boolean isSelect) {
        ProjectInfo.isSelectDFX = isSelect;
    }

    /**
     * is Select DFX
     *
     * @return result
     */
    public static boolean isSelectDFX() {
        return ProjectInfo.isSelectDFX;
    }

    /**
     * set Generate Serialization
     *
     * @param isGenerateSerializationFile result
     */
    public static void setGenerateSerialization(boolean isGenerateSerializationFile) {
        ProjectInfo.isGenerateSerializationFile = isGenerateSerializationFile;
    }

    /**
     * set Enable Customized QoS
     *
     * @param isEnable isEnable
     */
    public static void setCustomizedQosEnable(boolean isEnable) {
        ProjectInfo.isCustomizedQosEnable = isEnable;
    }

    /**
     * 获取是否可配置qos参数
     *
     * @return true代表可配置qos
     */
    public static boolean isEnableCustomized() {
        return isCustomizedQosEnable;
    }
}
