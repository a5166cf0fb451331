/*
 * Produces IAM strategy outputs under outputPath/IAMStrategy. generate deserializes every input
 * file into DDS entries, then writes xpcsec.conf, per-process SIPC access JSON, per-domain SIPC
 * JSON, access control list JSON and, when requested, rtf tool variants paired with the access
 * control list entries by position. generateByYaml and importYaml2Hxml instead turn YAML resource
 * labels into one hxml model built by createModel; they differ only in target directory and file
 * name.
 */
package com.huawei.vrtf.generator.iam.maintenance;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.util.DdsInfoSerializeUtil;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.IamYamlUtil;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfo;
import com.huawei.vrtf.generator.iam.util.data.PerResMgrResourceLabel;
import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.LogUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class GenerateIamStrategy {
    private static final String SIPC_NAME = "dds_sipc_access_strategy.json";
    private static final String XPC_NAME = "xpcsec.conf";

    /**
     * Generate access_strategy json and xpcsec.conf
     *
     * @param inputFiles input Files
     * @param outputPath output Path
     * @throws Exception Exception
     */
    public static void generate(List<String> inputFiles,
                                String outputPath,
                                boolean isGenRtf)
            throws Exception {
        if (inputFiles.isEmpty()) {
            return;
        }
        List<DdsEntryInfo> baseInfos = new ArrayList<>();
        // Files are read with no try, so any exception while reading or parsing stops the whole
        // generation before anything is written.
        for (String file : inputFiles) {
            String fileContent = FileUtil.readFileToEnd(file);
            baseInfos.addAll(DdsInfoSerializeUtil.serializeBaseDdsInfo(fileContent));
        }
        DdsAccessStrategyParser parser = new DdsAccessStrategyParser();
        List<DdsSIPCAccessStrategyJson> accessJsonList = parser.parseSIPC(baseInfos);
        IamJsonParser iamJsonParser = new IamJsonParser();
        List<DdsSIPCAccessStrategyJson> outIamJsonList = iamJsonParser.parse(baseInfos, isGenRtf);
        List<DdsSIPCAccessStrategyJson> outARtfIamJsonList = new ArrayList<>();
        // Without isGenRtf the rtf list stays empty and the pairing loop below does nothing.
        if(isGenRtf)
        {
            outARtfIamJsonList = iamJsonParser.parseRtf(baseInfos, isGenRtf);
        }
        //check outIamJsonList
        String xpcString = parser.parseXPC(baseInfos);
        // Only these three results decide the early return; when all three are empty, the domain
        // and rtf outputs are skipped too and no directory is made.
        if (accessJsonList.isEmpty() && xpcString == null && outIamJsonList.isEmpty()) {
            return;
        }
        File iamStrategyDirectory = new File(outputPath + "/" + "IAMStrategy");
        if (!iamStrategyDirectory.exists()) {
            iamStrategyDirectory.mkdirs();
        }

        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        if (xpcString != null) {
            FileUtil.writeStrtoFile(xpcString, iamStrategyDirectory.getCanonicalPath() + "/" + XPC_NAME);
        }
        // Entries whose declarations have no type are serialized but not written. The first type
        // names the process directory, so entries that share it target the same path.
        for (DdsSIPCAccessStrategyJson json : accessJsonList) {
            String jsonString = gson.toJson(IamJsonUtil.sortByRuleTeacObject(json));
            if (json.getDeclarations() == null || json.getDeclarations().getType() == null
                    || json.getDeclarations().getType().isEmpty()) {
                continue;
            }
            String dirName = json.getDeclarations().getType().get(0);
            IamJsonUtil.createProccessFile(
                    jsonString,
                    iamStrategyDirectory.getCanonicalPath() + "/" + dirName,
                    SIPC_NAME);
        }
        // Each domain key becomes a subdirectory; key 3, for example, writes
        // IAMStrategy/domain_sipc/3/dds_sipc_access_strategy.json.
        Map<Integer, DdsSIPCAccessStrategyJson> domainJson = parser.parseDomainSIPC(baseInfos);
        for (Map.Entry<Integer, DdsSIPCAccessStrategyJson> entry : domainJson.entrySet()) {
            String jsonString = gson.toJson(IamJsonUtil.sortByRuleTeacObject(entry.getValue()));
            IamJsonUtil.createProccessFile(
                    jsonString,
                    iamStrategyDirectory.getCanonicalPath() + "/" + "domain_sipc" + "/" + entry.getKey(),
                    SIPC_NAME);
        }

        List<String> nameList = new ArrayList<>();
        // Writes aos_access_control_list.json into the directory named by each entry's first type.
        for (DdsSIPCAccessStrategyJson json : outIamJsonList) {
            String jsonString = gson.toJson(IamJsonUtil.sortByRuleTeacObject(json));
            if (json.getDeclarations() == null || json.getDeclarations().getType() == null
                    || json.getDeclarations().getType().isEmpty()) {
                nameList.add(null);
                continue;
            }
            String dirName = json.getDeclarations().getType().get(0);
            // Records every entry, null for skipped ones. The rtf loop below pairs by this index.
            nameList.add(dirName);
            IamJsonUtil.createProccessFile(
                    jsonString,
                    iamStrategyDirectory.getCanonicalPath() + "/" + dirName,
                    "aos_access_control_list.json");
        }

        for(int i = 0; i < outARtfIamJsonList.size(); i++){
            DdsSIPCAccessStrategyJson json = outARtfIamJsonList.get(i);
            String jsonString = gson.toJson(IamJsonUtil.sortByRuleTeacObject(json));
            // An rtf entry is also dropped when its paired access control list entry was skipped;
            // with nameList [a, null], entry 0 goes to a and entry 1 is not written.
            if (json.getDeclarations() == null || json.getDeclarations().getType() == null
                    || json.getDeclarations().getType().isEmpty()
                    || (i < nameList.size() && nameList.get(i) == null)) {
                continue;
            }
            // The i-th rtf file goes into the directory of the i-th access control list entry.
            // Past the end of nameList, the path ends in "/" and the file lands directly in
            // IAMStrategy.
            IamJsonUtil.createProccessFile(
                    jsonString,
                    iamStrategyDirectory.getCanonicalPath() + "/" + (i < nameList.size() ? nameList.get(i) : ""),
                    "aos_access_control_list_rtftools.json");
        }
    }

    /**
     * generateByYaml
     *
     * @param inputFiles inputFiles
     * @param outputPath outputPath
     * @param outputMode outputMode
     * @param splitHxml  splitHxml
     */
    public static void generateByYaml(List<String> inputFiles,
                                      String outputPath,
                                      String outputMode,
                                      boolean splitHxml,
                                      boolean isGenRtf) {
        if (inputFiles.isEmpty()) {
            return;
        }
        IamYamlUtil yamlUtil = new IamYamlUtil();
        List<PerResMgrResourceLabel> resourceLabels = yamlUtil.resolveYamlFiles(inputFiles);
        // The directory is created before the mode and label checks, so it exists even when no
        // hxml is written.
        File iamStrategyDirectory = new File(outputPath + "/" + "IAMStrategy");
        if (!iamStrategyDirectory.exists()) {
            iamStrategyDirectory.mkdirs();
        }

        // Output is written only in "hxml" mode, to IAMStrategy/hxml/per_resmgr.hxml, and an
        // IOException is logged rather than thrown.
        if ("hxml".equals(outputMode) && !resourceLabels.isEmpty()) {
            UserDefinedModel iamModel = createModel(resourceLabels);
            try {
                yamlUtil.saveHxmlFile(iamStrategyDirectory.getCanonicalPath() + "/hxml",
                        iamModel, "per_resmgr" + ".hxml");
            } catch (IOException exception) {
                LogUtil.error("save hxml file failed. " + exception.getMessage());
            }
        }
    }

    /**
     * Builds a root ResourceIAM model named per_resmgr with one ResourceLabel child for each
     * label, in list order. Each child carries class, operations and resources parameters for the
     * values that are not the empty string; a null value is not equal to "" and so is still added
     * as a parameter.
     */
    private static UserDefinedModel createModel(List<PerResMgrResourceLabel> resourceLabels) {
        UserDefinedModel iamModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        iamModel.setClassifier("ResourceIAM");
        iamModel.setTreeNode("Resource IAM");
        iamModel.setShortName("per_resmgr");
        for (PerResMgrResourceLabel singleLabel : resourceLabels) {
            UserDefinedModel model
                    = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            model.setClassifier("ResourceLabel");
            model.setShortName(singleLabel.getLabelName());
            if (!"".equals(singleLabel.getClassType())) {
                UserDefinedParameter parameter = MetaModelFactory.eINSTANCE
                        .createUserDefinedParameter();
                parameter.setId("ResourceLabel.class");
                parameter.setValue(singleLabel.getClassType());
                model.getUserDefinedParameter().add(parameter);
            }
            if (!"".equals(singleLabel.getOperations())) {
                UserDefinedParameter parameter = MetaModelFactory.eINSTANCE
                        .createUserDefinedParameter();
                parameter.setId("ResourceLabel.operations");
                parameter.setValue(singleLabel.getOperations());
                model.getUserDefinedParameter().add(parameter);
            }
            if (!"".equals(singleLabel.getResources())) {
                UserDefinedParameter parameter = MetaModelFactory.eINSTANCE
                        .createUserDefinedParameter();
                parameter.setId("ResourceLabel.resources");
                parameter.setValue(singleLabel.getResources());
                model.getUserDefinedParameter().add(parameter);
            }

            iamModel.getUserDefinedModel().add(model);
        }
        return iamModel;
    }

    /**
     * Import yaml.
     *
     * @param inputFiles input files.
     * @param outputPath output path.
     * @param outputMode output mode.
     */
    public static void importYaml2Hxml(List<String> inputFiles,
                                       String outputPath,
                                       String outputMode) {
        if (inputFiles.isEmpty()) {
            return;
        }
        IamYamlUtil yamlUtil = new IamYamlUtil();
        List<PerResMgrResourceLabel> resourceLabels = yamlUtil.resolveYamlFiles(inputFiles);
        // Unlike generateByYaml, this writes into the output path itself with no IAMStrategy or
        // hxml subdirectory, and the file is named default.hxml.
        File iamStrategyDirectory = new File(outputPath);
        if (!iamStrategyDirectory.exists()) {
            iamStrategyDirectory.mkdirs();
        }

        if ("hxml".equals(outputMode) && !resourceLabels.isEmpty()) {
            UserDefinedModel iamModel = createModel(resourceLabels);
            try {
                yamlUtil.saveHxmlFile(iamStrategyDirectory.getCanonicalPath(), iamModel, "default.hxml");
            } catch (IOException exception) {
                LogUtil.error("Convert yaml to hxml file failed. " + exception.getMessage());
            }
        }
    }
}
