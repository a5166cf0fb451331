/*
 * Reads access strategy JSON files, parses them as DDS entries, SOME/IP entries or both depending
 * on the mode string, and converts all collected entries into hxml models saved under
 * IAMStrategy/hxml in the output directory. Each input file is parsed once for each enabled
 * protocol. Files that fail to read or parse are logged and skipped, and no directory is created
 * when nothing was parsed.
 */
package com.huawei.vrtf.generator.iam.maintenance;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.generator.iam.util.IamJsonBeanUtil;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.BaseOriginInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfoBase;
import com.huawei.vrtf.generator.iam.util.data.SomeipEntryInfoBase;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class GenJson2Hxml {
    private static final String IAM_STRATEGY = "IAMStrategy";
    private static final String HXML = "hxml";

    /**
     * Generate hxml.
     *
     * @param inputFiles      inputFiles
     * @param outputPath      outputPath
     * @param splitHxml       splitHxml
     * @param maintenanceMode maintenanceMode
     * @throws Exception e
     */
    public static void generateHxml(List<String> inputFiles,
                                    String outputPath,
                                    boolean splitHxml,
                                    String maintenanceMode)
            throws Exception {
        IamJsonUtil util = new IamJsonUtil();
        List<BaseOriginInfo> infos = new ArrayList<>();
        // Modes are matched by substring, so a value containing both "dds" and "someip" runs both
        // parsers over the same files; maintenanceMode must not be null.
        if (maintenanceMode.contains("dds")) {
            infos.addAll(generateDdsHxml(inputFiles, outputPath, splitHxml));
        }
        if (maintenanceMode.contains("someip")) {
            infos.addAll(generateSomeipHxml(inputFiles, outputPath, splitHxml));
        }
        if (infos.isEmpty()) {
            return;
        }
        // True only when both substrings appear; it is passed to both json2Hxml and saveHxmlFile.
        boolean isAllGen = maintenanceMode.contains("dds") && maintenanceMode.contains("someip");
        try {
            File iamStrategyDirectory = new File(outputPath + "/" + IAM_STRATEGY);
            if (!iamStrategyDirectory.exists()) {
                iamStrategyDirectory.mkdirs();
            }

            // An IOException anywhere in this block, including path resolution, is logged and
            // swallowed; other exceptions reach the caller.
            List<UserDefinedModels> modeles = util.json2Hxml(infos, isAllGen);
            // Generate hxml file.
            util.saveHxmlFile(iamStrategyDirectory.getCanonicalPath() + "/" + HXML, modeles, splitHxml, isAllGen);
        } catch (IOException exception) {
            LogUtil.error("save hxml file failed. " + exception.getMessage());
        }
    }

    private static List<DdsEntryInfoBase> generateDdsHxml(List<String> inputFiles,
                                                          String outputPath,
                                                          boolean splitHxml)
            throws Exception {
        if (inputFiles.isEmpty()) {
            return Collections.emptyList();
        }
        List<DdsEntryInfoBase> baseDdsEntryInfo = new ArrayList<>();
        // Each file has its own try, so a bad file drops only its own entries; if every file
        // fails, the empty list lets generateHxml return without writing, unless the other
        // protocol found entries.
        for (String file : inputFiles) {
            try {
                String fileContent = IamJsonBeanUtil.readFileToEnd(file);
                baseDdsEntryInfo.addAll(IamJsonBeanUtil.serializeBaseDdsInfo(fileContent));
            } catch (Exception ex) {
                LogUtil.error("Read file or deserialize failed. " + ex.getMessage());
            }
        }
        return baseDdsEntryInfo;
    }

    private static List<SomeipEntryInfoBase> generateSomeipHxml(List<String> inputFiles,
                                                                String outputPath,
                                                                boolean splitHxml)
            throws Exception {
        if (inputFiles.isEmpty()) {
            return Collections.emptyList();
        }
        List<SomeipEntryInfoBase> baseSomeipEntryInfo = new ArrayList<>();
        // Mirrors generateDdsHxml but uses the SOME/IP deserializer.
        for (String file : inputFiles) {
            try {
                String fileContent = IamJsonBeanUtil.readFileToEnd(file);
                baseSomeipEntryInfo.addAll(IamJsonBeanUtil.serializeBaseSomeipInfo(fileContent));
            } catch (Exception ex) {
                LogUtil.error("Read file or deserialize failed. " + ex.getMessage());
            }
        }
        return baseSomeipEntryInfo;
    }
}
