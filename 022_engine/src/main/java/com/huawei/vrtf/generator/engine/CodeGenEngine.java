/*
 * Loads arxml files into the shared ApEntity model and runs an Acceleo generator over a model
 * object into an output folder. Input paths are filtered before loading, and an empty result stops
 * the run with an RtfException.
 */
package com.huawei.vrtf.generator.engine;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.RtfException;

import gautosar.ggenericstructure.ginfrastructure.GAUTOSAR;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.acceleo.common.preference.AcceleoPreferences;
import org.eclipse.acceleo.engine.service.AbstractAcceleoGenerator;
import org.eclipse.emf.common.util.BasicMonitor;
import org.eclipse.emf.ecore.EObject;

/**
 * CodeGenEngine
 *
 */
public final class CodeGenEngine {
    private CodeGenEngine() {
    }

    /**
     * doGenerate
     *
     * @param generator generator
     * @param arxmlPaths arxmlPaths
     * @param outputPath outputPath
     * @throws IOException io
     * @throws RtfException rtf
     */
    public static void doGenerate(AbstractAcceleoGenerator generator, List<String> arxmlPaths, String outputPath)
            throws IOException, RtfException {
        GAUTOSAR gAUTOSAR = getAutosarModel(arxmlPaths);
        doGenerate(generator, gAUTOSAR, outputPath);
    }

    /**
     * 使用Acceleo生成器生成文件
     *
     * @param generator 文件生成类
     * @param eObject eObject
     * @param outputPath 文件输出路径
     * @throws IOException io
     */
    public static void doGenerate(AbstractAcceleoGenerator generator, EObject eObject, String outputPath)
            throws IOException {
        // Turns off the Acceleo query cache and forces deactivation notifications before each run.
        AcceleoPreferences.switchQueryCache(false);
        AcceleoPreferences.switchForceDeactivationNotifications(true);
        // A null model object is only logged; no file is written and no exception is thrown.
        if (eObject != null) {
            // 第三个参数是生成参数列表
            generator.initialize(eObject, new File(outputPath), new ArrayList<>());
            generator.generate(new BasicMonitor());
        } else {
            LogUtil.error("The EObject is not valid");
        }
    }

    /**
     * 加载arxml文件并返回模型
     *
     * @param arxmlPaths arxmlPaths
     * @return GAUTOSAR
     * @throws RtfException exception
     */
    public static GAUTOSAR getAutosarModel(List<String> arxmlPaths) throws RtfException {
        // The filtered list, not the raw input, is handed to ApEntity, which then builds the model
        // returned here.
        List<String> newArxmlPaths = sortArxml(arxmlPaths);
        ApEntity.getInstance().setFiles(newArxmlPaths);
        return ApEntity.getInstance().getModel();
    }

    private static List<String> sortArxml(List<String> arxmlPaths) throws RtfException {
        LogUtil.getLogger().debug("Arxml files size: " + arxmlPaths.size());
        List<String> sortList = new ArrayList<>();
        for (String arxml : arxmlPaths) {
            // Keeps the first occurrence of each path in input order; nothing is reordered.
            // Example: a.arxml, b.xml, a.arxml with a.arxml present on disk gives [a.arxml].
            if (sortList.contains(arxml)) {
                continue;
            }
            // The suffix test is case-sensitive, so a name ending in .ARXML is rejected.
            boolean isValid = arxml.endsWith(".arxml") && FileUtil.isFileExist(arxml);
            if (isValid) {
                sortList.add(arxml);
            } else {
                LogUtil.getLogger().debug(arxml + " is not end with .arxml or does not exist!");
            }
        }
        // Throwing here stops the load before ApEntity receives an empty file list.
        if (sortList.isEmpty()) {
            throw new RtfException("No valid arxml files input");
        }
        return sortList;
    }
}
