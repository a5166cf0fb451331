/*
 * Base class for parsers that write a model object into the project's JSON output folder as JSON
 * or XML, with or without a CRC file. Each helper first lets the object reorder its own contents
 * if it implements Sort. It then builds the path from ProjectInfo.getOutputJsonPath, "/" and the
 * file name, and passes it to CRCGenerator with a flag for the CRC. An IOException is logged
 * twice, once with the file name and once with the stack trace, and is not rethrown.
 */
package com.huawei.vrtf.generator.engine.parser;

import com.huawei.vrtf.crc.CRCGenerator;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;
import com.huawei.vrtf.util.LogUtil;

import java.io.IOException;

/**
 * rdp 数据解析器
 */
public abstract class DataParser {
    /**
     * 生成json文件
     *
     * @param obj      目标类型实例
     * @param fileName 文件名称
     * @param <T>      目标类型
     */
    protected <T> void generateJson(T obj, String fileName) {
        try {
            sort(obj);
            String filePath = ProjectInfo.getOutputJsonPath() + "/" + fileName;
            // false here versus true in generateJsonAndCrc is the only difference between the two
            // methods.
            CRCGenerator.genJsonAndCRCFile(obj, filePath, false);
        } catch (IOException e) {
            LogUtil.error("Fail to generate : " + fileName);
            LogUtil.getLogger().error("Fail to generate : ", e);
        }
    }

    protected <T> void generateJsonAndCrc(T obj, String fileName) {
        try {
            sort(obj);
            String filePath = ProjectInfo.getOutputJsonPath() + "/" + fileName;
            CRCGenerator.genJsonAndCRCFile(obj, filePath, true);
        } catch (IOException e) {
            LogUtil.error("Fail to generate : " + fileName);
            LogUtil.getLogger().error("Fail to generate : ", e);
        }
    }

    /**
     * 生成xml文件
     *
     * @param obj      目标类型实例
     * @param fileName 文件名称
     * @param <T>      目标类型
     */
    protected <T> void generateXml(T obj, String fileName) {
        sort(obj);
        try {
            sort(obj);
            // XML files are written under the same JSON output path.
            String filePath = ProjectInfo.getOutputJsonPath() + "/" + fileName;
            CRCGenerator.genXmlandCRCFile(obj, filePath, false);
        } catch (IOException e) {
            LogUtil.error("generateXml error" + fileName);
            LogUtil.getLogger().error("generateXml error", e);
        }
    }

    protected <T> void generateXmlAndCrc(T obj, String fileName) {
        sort(obj);
        try {
            sort(obj);
            String filePath = ProjectInfo.getOutputJsonPath() + "/" + fileName;
            CRCGenerator.genXmlandCRCFile(obj, filePath, true);
        } catch (IOException e) {
            LogUtil.error("generateXml error" + fileName);
            LogUtil.getLogger().error("generateXml error", e);
        }
    }

    /**
     * Objects that do not implement Sort are written in their current order.
     */
    private void sort(Object obj) {
        if (obj instanceof Sort) {
            Sort sort = (Sort) obj;
            sort.sort();
        }
    }
}
