/*
 * Builds access-control policy JSON for each process from hxml models and writes it to disk. The
 * public entry points read the models through IamJsonUtil and pair each process with its related
 * nodes. serializeAccessControlJson then turns each pair into one policy, using a TEAC list that
 * setTeac gathers from the DDS and Someip server and client children of those nodes. The
 * per-process policies are merged with ResourceIAM policies that share a declaration type, and
 * each is written as IAMStrategy/<key>/aos_access_control_list.json. In debug mode, a second map
 * of rtftools policies is filled during serialization and written beside the main file.
 */
package com.huawei.vrtf.generator.iam.maintenance.genhxmltoaccesscontroljson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.maintenance.DdsSIPCAccessStrategyJson;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.AccessControlDataBase;
import com.huawei.vrtf.generator.iam.util.data.AccessControlDdsBase;
import com.huawei.vrtf.generator.iam.util.data.AccessControlDdsEvent;
import com.huawei.vrtf.generator.iam.util.data.AccessControlDdsMethod;
import com.huawei.vrtf.generator.iam.util.data.AccessControlSomeipEventPublish;
import com.huawei.vrtf.generator.iam.util.data.AccessControlSomeipEventSubscribe;
import com.huawei.vrtf.generator.iam.util.data.AccessControlSomeipMethod;
import com.huawei.vrtf.generator.iam.util.data.DdsAccessInstanceTypeEnum;
import com.huawei.vrtf.generator.iam.util.data.HashInfoData;
import com.huawei.vrtf.util.IpOperateUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * Every member is static and the only fields are constants, so no state is shared between calls.
 * Maps and lists built during one generation run are passed from method to method as parameters.
 */
public class GenHxml2AccessControlJson {

    /**
     * Object name given to the debug copy of every TEAC in setTeac, which keeps the class and
     * operation of the TEAC it copies.
     */
    private static final String RTFTOOLS_OBJECT = "rtftools";
    /**
     * Prefix joined to a domainId value to form the object of a domain-join TEAC; for example,
     * domainId 5 gives PDP_DomainParticipant_5.
     */
    private static final String DOMAINTEAC_OBJECT_START = "PDP_DomainParticipant_";
    /**
     * Class and operation paired with that domain object in genDdsDomainTeac.
     */
    private static final String DOMAINTEAC_CLASS = "dds_discovery";
    private static final String DOMAINTEAC_OPERATION = "join_domain";

    /**
     * Object, class and operation of the single extra TEAC that genSomeipUdsTeac adds once a
     * process has at least one Someip TEAC.
     */
    private static final String SOMEIPUDS_OBJECT = "someip";
    private static final String SOMEIPUDS_CLASS = "someip_uds";
    private static final String SOMEIPUDS_OPERATION = "common";

    /**
     * Subject of the first rule in each rtftools policy, used in place of the process name that
     * the main policy uses.
     */
    private static final String RTFTOOLS_SUBJECT = "unknown";
    /**
     * Subject of the second rule, which is added only when a process has Someip TEACs and holds
     * just those TEACs.
     */
    private static final String SOMEIPD_SUBJECT = "rtf_someipd";

    /**
     * generateByHxml
     *
     * @param inputFiles inputFiles
     * @param outputPath outputPath
     * @throws Exception Exception
     */
    public static void generateByHxml(List<String> inputFiles, String outputPath) throws Exception {
        // An empty input list returns before anything is read, so no directory or file is created.
        if (inputFiles.isEmpty()) {
            return;
        }

        // The models are read here only to learn the debug flag; generateAccessControlByHxml reads
        // the same files again for the real work.
        IamJsonUtil iamJsonUtil = new IamJsonUtil();
        List<UserDefinedModels> models = iamJsonUtil.readHxmlFile(inputFiles);
        // With no parsed models there is nothing to generate, so the debug check is skipped as
        // well.
        if (models.isEmpty()) {
            return;
        }

        /* 根据debug标签是否生成rtftools访问控制策略文件 */
        generateAccessControlByHxml(inputFiles, outputPath, IamJsonUtil.isDebugMode(models));
    }

    /**
     * generateAccessControlByHxml
     *
     * @param inputFiles  inputFiles
     * @param outputPath  outputPath
     * @param isGenDebug  isGenDebug
     * @throws Exception Exception
     */
    public static void generateAccessControlByHxml(List<String> inputFiles, String outputPath, boolean isGenDebug)
        throws Exception {
        // Same guard as in generateByHxml, because this public method can also be called directly
        // with a caller-chosen debug flag.
        if (inputFiles.isEmpty()) {
            return;
        }

        IamJsonUtil iamJsonUtil = new IamJsonUtil();
        // The parsed models feed both the process-to-nodes collection and the ResourceIAM
        // conversion below.
        List<UserDefinedModels> modelses = iamJsonUtil.readHxmlFile(inputFiles);
        if (modelses.isEmpty()) {
            return;
        }

        /* 初始化rtftools的策略文件 */
        Map<String, DdsSIPCAccessStrategyJson> rtfToolsJsons = new HashMap<>();

        /* 收集进程及其关联节点 */
        Map<UserDefinedModel, List<UserDefinedModel>> processAndRelateNodes = IamJsonUtil.getProcessAndRelateNodes(modelses);

        /* 序列化json为数据类型 */
        Map<String, DdsSIPCAccessStrategyJson> accessControlJsons =
            serializeAccessControlJson(processAndRelateNodes, isGenDebug, rtfToolsJsons);

        /* ResourceIAM产生的按左操作数进程汇总的策略数据与按进程合并的策略数据进行合并 */
        List<DdsSIPCAccessStrategyJson> ddsSIPCAccessStrategyJsons =
            GenResourceIAM2AccessControlJson.resourceIAM2IamJson(modelses);
        // Must run after serialization so that ResourceIAM rules are folded into the finished
        // per-process policies; the rtftools map takes no part in this merge.
        mergeAccessControlJsons(ddsSIPCAccessStrategyJsons, accessControlJsons);

        /* 创建IAMStrategy目录 */
        File directory = new File(outputPath + "/" + "IAMStrategy");
        // mkdirs also creates any missing parent folders of outputPath before the per-process
        // files are written beneath it.
        if (directory.exists() == false) {
            directory.mkdirs();
        }

        /* 生成访问控制配置文件 */
        generateAccessControlJson(directory, accessControlJsons, rtfToolsJsons);
    }

    /**
     *  根据左操作数汇总的文件与根据进程汇总的文件进行合并
     *
     * @param ddsSIPCAccessStrategyJsons 左操作数汇总
     * @param accessControlJsons 进程汇总
     */
    private static void mergeAccessControlJsons(List<DdsSIPCAccessStrategyJson> ddsSIPCAccessStrategyJsons,
        Map<String, DdsSIPCAccessStrategyJson> accessControlJsons) {
        // Index of ResourceIAM policies keyed by the first entry of their declaration type list;
        // these keys are matched against the process names that key accessControlJsons.
        Map<String, DdsSIPCAccessStrategyJson> ddsSIPCAccessStrategyJsonMap = new HashMap<>();
        for (DdsSIPCAccessStrategyJson ddsSIPCAccessStrategyJson : ddsSIPCAccessStrategyJsons) {
            // A policy without declarations, or with a null or empty type list, has no key and is
            // left out of the merge entirely.
            if (ddsSIPCAccessStrategyJson.getDeclarations() == null ||
                    ddsSIPCAccessStrategyJson.getDeclarations().getType() == null ||
                    ddsSIPCAccessStrategyJson.getDeclarations().getType().isEmpty()) {
                continue;
            }
            // HashMap put means that a later ResourceIAM policy with the same first type replaces
            // an earlier one in the index.
            ddsSIPCAccessStrategyJsonMap.put(ddsSIPCAccessStrategyJson.getDeclarations().getType().get(0),
                    ddsSIPCAccessStrategyJson);
        }
        // For a process found in both maps, the ResourceIAM rules are appended after the process's
        // own rules. Their labeling replaces the process labeling, and the type list is rebuilt
        // from the combined rules so that it covers both sources.
        for (Map.Entry<String, DdsSIPCAccessStrategyJson> entry : accessControlJsons.entrySet()) {
            if (ddsSIPCAccessStrategyJsonMap.containsKey(entry.getKey())) {
                entry.getValue().getRules().addAll(ddsSIPCAccessStrategyJsonMap.get(entry.getKey()).getRules());
                entry.getValue().getDeclarations().setLabeling(
                        ddsSIPCAccessStrategyJsonMap.get(entry.getKey()).getDeclarations().getLabeling());
                List<String> type = new ArrayList<>();
                IamJsonUtil.setType(type, entry.getValue().getRules());
                entry.getValue().getDeclarations().setType(type);
                // Removing each matched key leaves in the index only the ResourceIAM policies that
                // have no process counterpart. The loop iterates over the other map, so this
                // removal is allowed during iteration.
                ddsSIPCAccessStrategyJsonMap.remove(entry.getKey());
            }
        }
        // Unmatched ResourceIAM policies become new entries, so each of them gets its own output
        // folder and file.
        for (Map.Entry<String, DdsSIPCAccessStrategyJson> entry : ddsSIPCAccessStrategyJsonMap.entrySet()) {
            accessControlJsons.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * generateAccessControlJson
     *
     * @param directory          directory
     * @param accessControlJsons accessControlJsons
     * @param rtfToolsJsons rtfToolsJsons
     * @throws Exception Exception
     */
    private static void generateAccessControlJson(File directory,
        Map<String, DdsSIPCAccessStrategyJson> accessControlJsons,
        Map<String, DdsSIPCAccessStrategyJson> rtfToolsJsons) throws Exception {
        // One pretty-printing Gson instance is used for both the main and the rtftools files.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        // When there are no process policies, the method returns before the rtftools loop, so no
        // rtftools file is written even if that map has entries.
        if (accessControlJsons.isEmpty()) {
            return;
        }
        // Each key becomes a subfolder name under the canonical IAMStrategy path. The policy
        // passes through IamJsonUtil.sortByRuleTeacObject before it is turned into JSON.
        for (Map.Entry<String, DdsSIPCAccessStrategyJson> entry : accessControlJsons.entrySet()) {
            /* 按TEAC对象排序 */
            String jsonStringSorted = gson.toJson(IamJsonUtil.sortByRuleTeacObject(entry.getValue()));
            IamJsonUtil.createProccessFile(jsonStringSorted,
                directory.getCanonicalPath() + "/" + entry.getKey(), "aos_access_control_list.json");
        }
        // rtftools policies are keyed by the same process names, so each one lands in the same
        // folder as that process's main file but under its own file name.
        for (Map.Entry<String, DdsSIPCAccessStrategyJson> entry : rtfToolsJsons.entrySet()) {
            /* 按TEAC对象排序 */
            String jsonStringSorted = gson.toJson(IamJsonUtil.sortByRuleTeacObject(entry.getValue()));
            IamJsonUtil.createProccessFile(jsonStringSorted,
                directory.getCanonicalPath() + "/" + entry.getKey(),
                "aos_access_control_list_rtftools.json");
        }
    }

    /**
     * serializeAccessControlJson
     *
     * @param processAndRelateNodes processAndRelateNodes
     * @param rtfToolsJsons rtfToolsJsons
     * @return Map<String, DdsSIPCAccessStrategyJson>
     */
    private static Map<String, DdsSIPCAccessStrategyJson> serializeAccessControlJson(
        Map<UserDefinedModel, List<UserDefinedModel>> processAndRelateNodes, boolean isGenDebug,
        Map<String, DdsSIPCAccessStrategyJson> rtfToolsJsons) {
        // Result map keyed by process shortName; a later process with the same shortName
        // overwrites the earlier policy.
        Map<String, DdsSIPCAccessStrategyJson> accessControlJsons = new HashMap<>();
        for (Map.Entry<UserDefinedModel, List<UserDefinedModel>> entry : processAndRelateNodes.entrySet()) {
            /* shortName不存在，跳过该节点 */
            String identity = entry.getKey().getShortName();
            // A process without a shortName can neither key the map nor act as a rule subject, so
            // it is skipped.
            if (identity == null) {
                continue;
            }

            /* shortName为空的UserDefinedModel过滤掉 */
            List<UserDefinedModel> relatedNodes = entry.getValue()
                .stream()
                .filter(item -> item.getShortName() != null)
                .collect(Collectors.toList());

            // Each process gets a fresh policy, rule and Someip list, so nothing carries over from
            // the previous loop pass.
            DdsSIPCAccessStrategyJson accessControlJson = new DdsSIPCAccessStrategyJson();
            DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
            // The process name is the subject of the primary rule, which receives every TEAC of
            // the process.
            rule.setSubject(identity);
            // setTeac fills this list with the Someip subset of the TEACs. Whether it ends up
            // empty decides whether a someipd rule is added here and in the rtftools policy.
            List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList = new ArrayList<>();

            /* 提取TEAC信息 */
            setTeac(relatedNodes, rule, isGenDebug, someipTeacList);
            // A process whose nodes yield no TEAC at all gets no policy and no rtftools entry.
            if (rule.getTeac().isEmpty()) {
                continue;
            }

            // The rule order is the process rule first and then the optional someipd rule; the
            // declaration types are later derived from this same list.
            List<DdsSIPCAccessStrategyJson.Rule> rules = new ArrayList<>();
            rules.add(rule);

            /* 针对process中有events/field/methods才添加someipd标签 */
            if (!someipTeacList.isEmpty()) {
                // TEACs built by the gen methods are added as the same objects to both lists, so
                // this rule refers to the same Someip TEAC objects that appear in the process
                // rule.
                DdsSIPCAccessStrategyJson.Rule someipdRule = new DdsSIPCAccessStrategyJson.Rule();
                someipdRule.setSubject(SOMEIPD_SUBJECT);
                someipdRule.setTeac(someipTeacList);
                rules.add(someipdRule);
            }

            accessControlJson.setRules(rules);

            /* 生成rtftools策略文件 */
            if (isGenDebug) {
                // Called only after the rules are complete, and it builds its own declarations, so
                // the rtftools policy does not depend on the steps below.
                genRtfToolsJson(rtfToolsJsons, rule, someipTeacList);
            }

            /* 生成declarations中type信息 */
            List<String> type = new ArrayList<>();
            // IamJsonUtil.setType fills the empty list from the rules, giving the type list that
            // mergeAccessControlJsons later uses as the ResourceIAM matching key.
            IamJsonUtil.setType(type, rules);
            DdsSIPCAccessStrategyJson.Declarations declarations = new DdsSIPCAccessStrategyJson.Declarations();
            declarations.setType(type);
            accessControlJson.setDeclarations(declarations);

            // Only processes that produced TEACs reach this point, so every stored policy has at
            // least one rule with a non-empty TEAC list.
            accessControlJsons.put(identity, accessControlJson);
        }
        return accessControlJsons;
    }

    /**
     * genRtfToolsJson
     *
     * @param rtfToolsJsons rtfToolsJsons
     * @param rule rule
     * @param someipTeacList someipTeacList
     */
    private static void genRtfToolsJson(Map<String, DdsSIPCAccessStrategyJson> rtfToolsJsons,
        DdsSIPCAccessStrategyJson.Rule rule, List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        /* TEAC信息生成rtftools策略文件 */
        DdsSIPCAccessStrategyJson rtfToolsJson = new DdsSIPCAccessStrategyJson();
        // The process name keys the rtftools map, while the rule subject inside the policy becomes
        // unknown.
        String identity = rule.getSubject();
        DdsSIPCAccessStrategyJson.Rule ruleRtf = new DdsSIPCAccessStrategyJson.Rule();
        ruleRtf.setSubject(RTFTOOLS_SUBJECT);
        // The rtftools rule receives the process rule's TEAC list. In debug mode that list already
        // holds the rtftools-object copies made in setTeac.
        ruleRtf.setTeac(rule.getTeac());
        List<DdsSIPCAccessStrategyJson.Rule> rulesRtf = new ArrayList<>();
        rulesRtf.add(ruleRtf);

        // Mirrors the someipd rule of the main policy, and is added under the same condition.
        if (!someipTeacList.isEmpty()) {
            DdsSIPCAccessStrategyJson.Rule someipdRuleRtf = new DdsSIPCAccessStrategyJson.Rule();
            someipdRuleRtf.setSubject(SOMEIPD_SUBJECT);
            someipdRuleRtf.setTeac(someipTeacList);
            rulesRtf.add(someipdRuleRtf);
        }
        rtfToolsJson.setRules(rulesRtf);

        /* 生成declarations中type信息 */
        List<String> typeRtf = new ArrayList<>();
        // Types are derived from the rtftools rules themselves, so they follow whatever TEACs
        // those rules hold.
        IamJsonUtil.setType(typeRtf, rulesRtf);
        DdsSIPCAccessStrategyJson.Declarations declarationsRtf = new DdsSIPCAccessStrategyJson.Declarations();
        declarationsRtf.setType(typeRtf);
        rtfToolsJson.setDeclarations(declarationsRtf);

        // Keyed like the main map, so generateAccessControlJson writes both files into the same
        // process folder.
        rtfToolsJsons.put(identity, rtfToolsJson);
    }

    /**
     * 产生someip_uds对应的TEAC信息
     *
     * @param allTeacs allTeacs
     * @param someipTeacList someipTeacList
     */
    private static void genSomeipUdsTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        // A fixed TEAC with object someip, class someip_uds and operation common. setTeac calls
        // this only when the process has at least one Someip TEAC.
        DdsSIPCAccessStrategyJson.Rule.Teac someipUdsTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        someipUdsTeac.setObject(SOMEIPUDS_OBJECT);
        someipUdsTeac.setClazz(SOMEIPUDS_CLASS);
        someipUdsTeac.setOperation(Arrays.asList(SOMEIPUDS_OPERATION));
        // Added to both lists, so it appears in the process rule and in the someipd rule.
        allTeacs.add(someipUdsTeac);
        someipTeacList.add(someipUdsTeac);
    }

    /**
     * 设置TEAC信息
     *
     * @param relatedNodes                  relatedNodes
     * @param rule                          rule
     * @param isGenDebug                    isGenDebug
     * @param someipTeacList                someipTeacList
     */
    private static void setTeac(List<UserDefinedModel> relatedNodes, DdsSIPCAccessStrategyJson.Rule rule,
        boolean isGenDebug, List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        // Two accumulators: every TEAC of the process, and the Someip subset that also feeds the
        // someipd rule.
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs = new ArrayList<>();
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacListTmp = new ArrayList<>();
        // Each related node adds TEACs from its server and client children. Duplicates across
        // nodes are allowed here and removed by distinct at the end.
        for (UserDefinedModel node : relatedNodes) {
            genProcessRelateTeac(node, allTeacs, someipTeacListTmp);
        }

        // someip_uds is added before the debug copies, so in debug mode it also gets an rtftools
        // copy.
        if (!someipTeacListTmp.isEmpty()) {
            /* someip_uds信息 */
            genSomeipUdsTeac(allTeacs, someipTeacListTmp);
        }

        /* 生成rtftools的TEAC信息 */
        if (isGenDebug) {
            /* 产生rtftools的TEAC信息 */
            List<DdsSIPCAccessStrategyJson.Rule.Teac> tempStoreTeacList = new ArrayList<>();
            // Debug mode adds, for each TEAC, a copy whose object is rtftools and whose class and
            // operation are unchanged. For example, a method TEAC with object 10_1_7_vlanA and
            // operation setget yields a copy with object rtftools and operation setget.
            for (DdsSIPCAccessStrategyJson.Rule.Teac item : allTeacs) {
                DdsSIPCAccessStrategyJson.Rule.Teac rtfTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                rtfTeac.setObject(RTFTOOLS_OBJECT);
                rtfTeac.setClazz(item.getClazz());
                rtfTeac.setOperation(item.getOperation());
                tempStoreTeacList.add(rtfTeac);
            }
            // The copies are collected first and added after the loop, because adding to an
            // ArrayList while a for-each loop walks it throws ConcurrentModificationException.
            allTeacs.addAll(tempStoreTeacList);

            // The Someip list gets its own separate copies, built the same way, so the someipd
            // rule also carries the rtftools variants.
            List<DdsSIPCAccessStrategyJson.Rule.Teac> tempStoreTeacListSomeip = new ArrayList<>();
            for (DdsSIPCAccessStrategyJson.Rule.Teac itemSomeip : someipTeacListTmp) {
                DdsSIPCAccessStrategyJson.Rule.Teac rtfTeacSomeip = new DdsSIPCAccessStrategyJson.Rule.Teac();
                rtfTeacSomeip.setObject(RTFTOOLS_OBJECT);
                rtfTeacSomeip.setClazz(itemSomeip.getClazz());
                rtfTeacSomeip.setOperation(itemSomeip.getOperation());
                tempStoreTeacListSomeip.add(rtfTeacSomeip);
            }
            someipTeacListTmp.addAll(tempStoreTeacListSomeip);
        }

        // distinct keeps the first of each group of TEACs that are equal under Teac.equals and
        // preserves encounter order. Many rtftools copies share one object name, so this is where
        // repeated copies can collapse.
        allTeacs = allTeacs.stream().distinct().collect(Collectors.toList());
        // The caller's list is appended to rather than replaced; serializeAccessControlJson passes
        // a new empty list for each process.
        someipTeacList.addAll(someipTeacListTmp.stream().distinct().collect(Collectors.toList()));

        // The rule receives the de-duplicated list, and serializeAccessControlJson checks it for
        // emptiness right after this returns.
        rule.setTeac(allTeacs);
    }

    /**
     * 产生process关联信息的TEAC信息
     *
     * @param node                  node
     * @param allTeacs              allTeacs
     * @param someipTeacList        someipTeacList
     */
    private static void genProcessRelateTeac(UserDefinedModel node,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        // The node's children are split by classifier into six groups: ServerDDS, ClientDDS with
        // and without a serverRef, and the same three for Someip. Children with any other
        // classifier add nothing.
        List<UserDefinedModel> allServerDds = node.getUserDefinedModel()
            .stream()
            .filter(ele -> "ServerDDS".equals(ele.getClassifier()))
            .collect(Collectors.toList());

        // A ClientDDS whose ClientDdsIAM.serverRef parameter exists and holds at least one ref is
        // built from the referenced server's data rather than its own.
        List<UserDefinedModel> allClientDdsWithServer = node.getUserDefinedModel()
            .stream()
            .filter(ele -> "ClientDDS".equals(ele.getClassifier()) &&
                IamJsonUtil.getParameter("ClientDdsIAM.serverRef", ele.getUserDefinedParameter()) != null &&
                !IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                    ele.getUserDefinedParameter()).getRef().isEmpty())
            .collect(Collectors.toList());

        // This filter is the exact complement of the previous one among ClientDDS children, so
        // each ClientDDS falls into exactly one of the two groups.
        List<UserDefinedModel> allClientDdsWithoutServer = node.getUserDefinedModel()
            .stream()
            .filter(ele -> "ClientDDS".equals(ele.getClassifier()) &&
                (IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                    ele.getUserDefinedParameter()) == null || IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                    ele.getUserDefinedParameter()).getRef().isEmpty()))
            .collect(Collectors.toList());

        // Every ServerSomeip child is taken, with no check on its parameters here; incomplete ones
        // are rejected later by the info checks.
        List<UserDefinedModel> allServerSomeip = node.getUserDefinedModel()
            .stream()
            .filter(ele -> "ServerSomeip".equals(ele.getClassifier()))
            .collect(Collectors.toList());

        // Same split as for ClientDDS, but on ClientSomeipIAM.serverRef: a present, non-empty ref
        // means the referenced server's data is used.
        List<UserDefinedModel> allClientSomeipWithServer = node.getUserDefinedModel()
            .stream()
            .filter(ele -> "ClientSomeip".equals(ele.getClassifier())
                && IamJsonUtil.getParameter("ClientSomeipIAM.serverRef",
                    ele.getUserDefinedParameter()) != null
                && !IamJsonUtil.getParameter("ClientSomeipIAM.serverRef",
                    ele.getUserDefinedParameter()).getRef().isEmpty())
            .collect(Collectors.toList());

        // Complement of the filter above, so each ClientSomeip is handled once, from its own
        // ClientSomeipIAM parameters.
        List<UserDefinedModel> allClientSomeipWithoutServer = node.getUserDefinedModel()
            .stream()
            .filter(ele -> "ClientSomeip".equals(ele.getClassifier())
                && (IamJsonUtil.getParameter("ClientSomeipIAM.serverRef",
                    ele.getUserDefinedParameter()) == null
                || IamJsonUtil.getParameter("ClientSomeipIAM.serverRef",
                    ele.getUserDefinedParameter()).getRef().isEmpty()))
            .collect(Collectors.toList());

        /* 以process为左操作数 */
        /* ServerDds --> topic与service */
        genServerDdsTeac(allTeacs, allServerDds);

        /* ClientDDs引用ServerDDS --> topic与service */
        genClientDdsWithServerTeac(allTeacs, allClientDdsWithServer);

        /* ClientDDS没有引用ServerDDS --> topic与service */
        genClientDdsWithoutServerTeac(allTeacs, allClientDdsWithoutServer);

        /* ServerSomeip --> topic、field与service */
        genServerSomeipTeac(allTeacs, someipTeacList, allServerSomeip);

        /* ClientSomeip引用ServerSomeip --> topic、field与service */
        genClientSomeipWithServerTeac(allTeacs, someipTeacList, allClientSomeipWithServer);

        /* ClientSomeip没有引用ServerSomeip --> topic、field与service */
        genClientSomeipWithoutServerTeac(allTeacs, someipTeacList, allClientSomeipWithoutServer);
    }

    /**
     * genClientSomeipWithoutServerTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param allClientSomeipWithoutServer
     */
    private static void genClientSomeipWithoutServerTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList,
        List<UserDefinedModel> allClientSomeipWithoutServer) {
        // Clients without a server reference use their own ClientSomeipIAM data, so every info
        // check below is called with isServer false.
        for (UserDefinedModel item : allClientSomeipWithoutServer) {
            // Across the call sites, the first flag is true for server data and the second is true
            // only for DDS models. TOPIC and SERVICE are matched as substrings, in that order,
            // while FIELD must match exactly.
            String topicOrService = IamJsonUtil.getTopicOrService(item, false, false);
            if (topicOrService.contains("TOPIC")) {
                genClientSomeipWithoutServerTopicTeac(allTeacs, someipTeacList, item);
            } else if (topicOrService.contains("SERVICE")) {
                genClientSomeipWithoutServerMethodTeac(allTeacs, someipTeacList, item);
            } else if ("FIELD".equals(topicOrService)) {
                genClientSomeipWithoutServerFieldTeac(allTeacs, someipTeacList, item);
            }
        }
    }

    /**
     * genClientSomeipWithoutServerFieldTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param clientSomeip
     */
    private static void genClientSomeipWithoutServerFieldTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList, UserDefinedModel clientSomeip) {
        // A field can yield up to three TEACs, and each one is added only when its own data is
        // complete: the notifier subscription with operation get, then the getter and setter
        // methods with operation setget.
        AccessControlSomeipEventSubscribe clientSomeipNotify = new AccessControlSomeipEventSubscribe();
        if (isSomeipNotifierSubscribeInfoExist(clientSomeipNotify, clientSomeip, false)) {
            // The subscription resource has the form serviceId_instanceId_eventGroupId_vlan, with
            // eventGroupId taken from the first FieldID child; for example, 10, 1, 2 and vlanA
            // give 10_1_2_vlanA.
            String resource = clientSomeipNotify.getServiceId()
                + "_" + clientSomeipNotify.getInstanceId()
                + "_" + clientSomeipNotify.getEventGroupId()
                + "_" + clientSomeipNotify.getVlan();
            genEventSubscribeTeac(resource, allTeacs, someipTeacList);
        }

        // getMethodId is read from the FieldID child. If it is missing, only this TEAC is skipped,
        // so a field with just a setter still yields the notifier and setter TEACs.
        AccessControlSomeipMethod clientSomeipGetmethod = new AccessControlSomeipMethod();
        if (isSomeipGetSetMethodInfoExist(clientSomeipGetmethod, clientSomeip, false,
            "getMethodId")) {
            String resourceGetmethod = clientSomeipGetmethod.getServiceId()
                + "_" + clientSomeipGetmethod.getInstanceId()
                + "_" + clientSomeipGetmethod.getMethodId()
                + "_" + clientSomeipGetmethod.getVlan();
            genMethodTeac(resourceGetmethod, allTeacs, someipTeacList);
        }

        // A new data object is used for the setter, so no values from the getter check can leak
        // into it.
        AccessControlSomeipMethod clientSomeipSetmethod = new AccessControlSomeipMethod();
        if (isSomeipGetSetMethodInfoExist(clientSomeipSetmethod, clientSomeip, false,
            "setMethodId")) {
            String resourceSetmethod = clientSomeipSetmethod.getServiceId()
                + "_" + clientSomeipSetmethod.getInstanceId()
                + "_" + clientSomeipSetmethod.getMethodId()
                + "_" + clientSomeipSetmethod.getVlan();
            genMethodTeac(resourceSetmethod, allTeacs, someipTeacList);
        }
    }

    /**
     * genClientSomeipWithoutServerMethodTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param clientSomeip
     */
    private static void genClientSomeipWithoutServerMethodTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList, UserDefinedModel clientSomeip) {
        AccessControlSomeipMethod clientSomeipMethod = new AccessControlSomeipMethod();
        // Incomplete client method data produces no TEAC at all rather than a partial resource
        // string.
        if (isSomeipMethodInfoExist(clientSomeipMethod, clientSomeip, false) == false) {
            return;
        }
        // Someip method resources have four parts: serviceId, instanceId, methodId from
        // ClientSomeipIAM.id, and vlan; for example, 20_3_7_vlanB.
        String resource = clientSomeipMethod.getServiceId()
            + "_" + clientSomeipMethod.getInstanceId()
            + "_" + clientSomeipMethod.getMethodId()
            + "_" + clientSomeipMethod.getVlan();
        genMethodTeac(resource, allTeacs, someipTeacList);
    }

    /**
     * genClientSomeipWithoutServerTopicTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param clientSomeip
     */
    private static void genClientSomeipWithoutServerTopicTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList, UserDefinedModel clientSomeip) {

        AccessControlSomeipEventSubscribe clientSomeipEvent = new AccessControlSomeipEventSubscribe();
        // Missing service or instance data, vlan or ClientSomeipIAM.eventGroupId leaves out the
        // subscription TEAC.
        if (isSomeipEventSubscribeInfoExist(clientSomeipEvent, clientSomeip, false) == false) {
            return;
        }
        // Here eventGroupId comes from the client's IAM parameters rather than from a FieldID
        // child as it does for fields; for example, 10_1_4_vlanA.
        String resource = clientSomeipEvent.getServiceId()
            + "_" + clientSomeipEvent.getInstanceId()
            + "_" + clientSomeipEvent.getEventGroupId()
            + "_" + clientSomeipEvent.getVlan();
        genEventSubscribeTeac(resource, allTeacs, someipTeacList);
    }

    /**
     * genServerDdsTeac
     *
     * @param allTeacs
     * @param allServerDds
     */
    private static void genServerDdsTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<UserDefinedModel> allServerDds) {
        // Each ServerDDS yields a publish or method TEAC and, separately, a domain-join TEAC, so a
        // server with incomplete topic data can still get the domain TEAC.
        for (UserDefinedModel item : allServerDds) {
            // Server and DDS flags are both true; a kind that contains neither TOPIC nor SERVICE
            // yields only the domain TEAC.
            String topicOrService = IamJsonUtil.getTopicOrService(item, true, true);
            if (topicOrService.contains("TOPIC")) {
                genServerDdsTopicTeac(allTeacs, item);
            } else if (topicOrService.contains("SERVICE")) {
                genDdsMethodTeac(allTeacs, item);
            }

            /* 提取domain信息 */
            genDdsDomainTeac(allTeacs, item, true);
        }
    }

    /**
     * genDdsDomainTeac
     *
     * @param allTeacs
     * @param item
     * @param isServer
     */
    private static void genDdsDomainTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel item, boolean isServer) {
        // The parameter prefix depends on the role: ServerDdsIAM for servers and referenced
        // servers, ClientDdsIAM for clients without a reference.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = "ServerDdsIAM";
        } else {
            serverOrClient = "ClientDdsIAM";
        }
        /* 提取DDS域信息 */
        UserDefinedParameter domainParameter =
            IamJsonUtil.getParameter(serverOrClient
                + "."
                + "domainId", item.getUserDefinedParameter());
        // A missing or empty domainId skips the domain TEAC, with no effect on the topic or method
        // TEAC already added.
        if (domainParameter == null || domainParameter.getValue().isEmpty()) {
            return;
        }

        DdsSIPCAccessStrategyJson.Rule.Teac domainTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        // For example, domainId 5 gives object PDP_DomainParticipant_5 with class dds_discovery
        // and operation join_domain. Nodes that share a domain produce equal-looking TEACs for
        // distinct to handle in setTeac.
        domainTeac.setObject(DOMAINTEAC_OBJECT_START + domainParameter.getValue());

        domainTeac.setClazz(DOMAINTEAC_CLASS);
        domainTeac.setOperation(Arrays.asList(DOMAINTEAC_OPERATION));
        allTeacs.add(domainTeac);
    }

    /**
     * genClientDdsWithServerTeac
     *
     * @param allTeacs
     * @param allClientDdsWithServer
     */
    private static void genClientDdsWithServerTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<UserDefinedModel> allClientDdsWithServer) {
        // Clients with a reference are resolved through the server's ServerDdsIAM data. The client
        // therefore gets the server's resource string: subscribed with get for topics, and the
        // same setget TEAC as the server for methods.
        for (UserDefinedModel item : allClientDdsWithServer) {
            UserDefinedParameter serverRefParameter =
                IamJsonUtil.getParameter("ClientDdsIAM.serverRef", item.getUserDefinedParameter());
            // The filter in genProcessRelateTeac ensures the ref list is non-empty. Only the first
            // ref is read, and it is cast to UserDefinedModel.
            UserDefinedModel serverRef = (UserDefinedModel)serverRefParameter.getRef().get(0);
            // The kind is worked out from the referenced server with server flags, and the domain
            // TEAC below also reads the server's domainId.
            String topicOrService = IamJsonUtil.getTopicOrService(serverRef, true, true);
            if (topicOrService.contains("TOPIC")) {
                genClientDdsWithServerTopicTeac(allTeacs, serverRef);
            } else if (topicOrService.contains("SERVICE")) {
                genDdsMethodTeac(allTeacs, serverRef);
            }

            /* 提取domain信息 */
            genDdsDomainTeac(allTeacs, serverRef, true);
        }
    }

    /**
     * genClientDdsWithoutServerTeac
     *
     * @param allTeacs
     * @param allClientDdsWithoutServer
     */
    private static void genClientDdsWithoutServerTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<UserDefinedModel> allClientDdsWithoutServer) {
        // Without a reference, the client's own ClientDdsIAM parameters supply every field of the
        // resource and the domain.
        for (UserDefinedModel item : allClientDdsWithoutServer) {
            // Client with DDS flags; unlike the referenced case, only the client's own data
            // decides between topic and service.
            String topicOrService = IamJsonUtil.getTopicOrService(item, false, true);
            if (topicOrService.contains("TOPIC")) {
                genClientDdsWithoutServerTopicTeac(allTeacs, item);
            } else if (topicOrService.contains("SERVICE")) {
                genClientDdsWithoutServerMethodTeac(allTeacs, item);
            }

            /* 提取domain信息 */
            genDdsDomainTeac(allTeacs, item, false);
        }
    }

    /**
     * genServerSomeipTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param allServerSomeip
     */
    private static void genServerSomeipTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList,
        List<UserDefinedModel> allServerSomeip) {
        // Server models use ServerSomeipIAM data; Someip TEACs also go to someipTeacList so that
        // they appear in the someipd rule.
        for (UserDefinedModel item : allServerSomeip) {
            // Server and non-DDS flags. FIELD is compared exactly, so it is reached only when the
            // kind contains neither TOPIC nor SERVICE.
            String topicOrService = IamJsonUtil.getTopicOrService(item, true, false);
            if (topicOrService.contains("TOPIC")) {
                genServerSomeipTopicTeac(allTeacs, someipTeacList, item);
            } else if (topicOrService.contains("SERVICE")) {
                genSomeipMethodTeac(allTeacs, someipTeacList, item);
            } else if ("FIELD".equals(topicOrService)) {
                // get/set/notify 由服务端起
                genServerSomeipFieldTeac(allTeacs, someipTeacList, item);
            }
        }
    }

    /**
     * genServerSomeipFieldTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param serverSomeip
     */
    private static void genServerSomeipFieldTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList, UserDefinedModel serverSomeip) {
        // On the server side, the notifier is published with set, using FieldID notifierEventId.
        // The client side instead subscribes using FieldID eventGroupId.
        AccessControlSomeipEventPublish someipNotifierPublish = new AccessControlSomeipEventPublish();
        if (isSomeipNotifyPublishInfoExist(someipNotifierPublish, serverSomeip)) {
            // The publish resource has the form serviceId_instanceId_eventId_vlan; for example,
            // 10, 1, 33 and vlanA give 10_1_33_vlanA.
            String resource = someipNotifierPublish.getServiceId()
                + "_" + someipNotifierPublish.getInstanceId()
                + "_" + someipNotifierPublish.getEventId()
                + "_" + someipNotifierPublish.getVlan();
            genEventPublishTeac(resource, allTeacs, someipTeacList);
        }

        AccessControlSomeipMethod someipGetMethod = new AccessControlSomeipMethod();
        // The getter and setter TEACs match the ones a referencing client gets, because both read
        // the same server FieldID data with the ServerSomeipIAM prefix.
        if (isSomeipGetSetMethodInfoExist(someipGetMethod, serverSomeip, true, "getMethodId")) {
            String resourceGetMethod = someipGetMethod.getServiceId()
                + "_" + someipGetMethod.getInstanceId()
                + "_" + someipGetMethod.getMethodId()
                + "_" + someipGetMethod.getVlan();
            genMethodTeac(resourceGetMethod, allTeacs, someipTeacList);
        }

        AccessControlSomeipMethod someipSetMethod = new AccessControlSomeipMethod();
        if (isSomeipGetSetMethodInfoExist(someipSetMethod, serverSomeip, true, "setMethodId")) {
            String resourceSetMethod = someipSetMethod.getServiceId()
                + "_" + someipSetMethod.getInstanceId()
                + "_" + someipSetMethod.getMethodId()
                + "_" + someipSetMethod.getVlan();
            genMethodTeac(resourceSetMethod, allTeacs, someipTeacList);
        }
    }

    /**
     * genServerSomeipTopicTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param serverSomeip
     */
    private static void genServerSomeipTopicTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList, UserDefinedModel serverSomeip) {
        // A server topic is published with operation set, using the event id from
        // ServerSomeipIAM.id.
        AccessControlSomeipEventPublish someipEventPublish = new AccessControlSomeipEventPublish();
        if (isSomeipEventPublishInfoExist(someipEventPublish, serverSomeip) == false) {
            return;
        }
        // Same four-part layout as the field notifier, but the event id comes from the generic id
        // parameter instead of a FieldID child.
        String resource = someipEventPublish.getServiceId()
            + "_" + someipEventPublish.getInstanceId()
            + "_" + someipEventPublish.getEventId()
            + "_" + someipEventPublish.getVlan();
        genEventPublishTeac(resource, allTeacs, someipTeacList);
    }

    /**
     * genSomeipMethodTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param serverSomeip
     */
    private static void genSomeipMethodTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList, UserDefinedModel serverSomeip) {
        // Shared by server methods and by clients that reference a server, so both get identical
        // setget TEACs for the same resource.
        AccessControlSomeipMethod someipMethod = new AccessControlSomeipMethod();
        if (isSomeipMethodInfoExist(someipMethod, serverSomeip, true) == false) {
            return;
        }
        // For example, serviceId 20, instanceId 3, ServerSomeipIAM.id 7 and vlan vlanB give
        // 20_3_7_vlanB.
        String resource = someipMethod.getServiceId()
            + "_" + someipMethod.getInstanceId()
            + "_" + someipMethod.getMethodId()
            + "_" + someipMethod.getVlan();
        genMethodTeac(resource, allTeacs, someipTeacList);
    }

    /**
     * genClientSomeipWithServerTeac
     *
     * @param allTeacs
     * @param someipTeacList
     * @param allClientSomeipWithServer
     */
    private static void genClientSomeipWithServerTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList,
        List<UserDefinedModel> allClientSomeipWithServer) {
        // Each client with a reference is resolved through the server it points to, so its TEACs
        // use ServerSomeipIAM data.
        for (UserDefinedModel item : allClientSomeipWithServer) {
            UserDefinedParameter serverRefParameter =
                IamJsonUtil.getParameter("ClientSomeipIAM.serverRef", item.getUserDefinedParameter());
            // The non-empty ref list is guaranteed by the filter in genProcessRelateTeac; only the
            // first ref is used.
            UserDefinedModel serverRef = (UserDefinedModel)serverRefParameter.getRef().get(0);
            // Server flags are passed because the model being classified is the referenced server,
            // not the client.
            String topicOrService = IamJsonUtil.getTopicOrService(serverRef, true, false);
            if (topicOrService.contains("TOPIC")) {
                genClientSomeipWithServerTopicTeac(allTeacs, serverRef, someipTeacList);
            } else if (topicOrService.contains("SERVICE")) {
                genSomeipMethodTeac(allTeacs, someipTeacList, serverRef);
            } else if ("FIELD".equals(topicOrService)) {
                // notifier、get、set 由被引端起
                genClientSomeipWithServerFieldTeac(allTeacs, serverRef, someipTeacList);
            }
        }
    }

    /**
     * genClientSomeipWithServerFieldTeac
     *
     * @param allTeacs
     * @param refServerSomeip
     * @param someipTeacList
     */
    private static void genClientSomeipWithServerFieldTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel refServerSomeip, List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        // All three field TEACs come from the referenced server's ServerSomeipIAM and FieldID
        // data, but the notifier is subscribed with get rather than published.
        AccessControlSomeipEventSubscribe clientSomeipNotifier = new AccessControlSomeipEventSubscribe();
        if (isSomeipNotifierSubscribeInfoExist(clientSomeipNotifier, refServerSomeip, true)) {
            String resource = clientSomeipNotifier.getServiceId()
                + "_" + clientSomeipNotifier.getInstanceId()
                + "_" + clientSomeipNotifier.getEventGroupId()
                + "_" + clientSomeipNotifier.getVlan();
            genEventSubscribeTeac(resource, allTeacs, someipTeacList);
        }

        AccessControlSomeipMethod someipGetMethod = new AccessControlSomeipMethod();
        // The getter and setter yield the same setget resources the server gets, so a client and
        // its server share these method TEACs.
        if (isSomeipGetSetMethodInfoExist(someipGetMethod, refServerSomeip, true, "getMethodId")) {
            String resourceGetMethod = someipGetMethod.getServiceId()
                + "_" + someipGetMethod.getInstanceId()
                + "_" + someipGetMethod.getMethodId()
                + "_" + someipGetMethod.getVlan();
            genMethodTeac(resourceGetMethod, allTeacs, someipTeacList);
        }

        AccessControlSomeipMethod someipSetMethod = new AccessControlSomeipMethod();
        if (isSomeipGetSetMethodInfoExist(someipSetMethod, refServerSomeip, true, "setMethodId")) {
            String setMethodResource = someipSetMethod.getServiceId()
                + "_" + someipSetMethod.getInstanceId()
                + "_" + someipSetMethod.getMethodId()
                + "_" + someipSetMethod.getVlan();
            genMethodTeac(setMethodResource, allTeacs, someipTeacList);
        }
    }

    /**
     * genClientSomeipWithServerTopicTeac
     *
     * @param allTeacs
     * @param refServerSomeip
     * @param someipTeacList
     */
    private static void genClientSomeipWithServerTopicTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel refServerSomeip, List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        // The server's ServerSomeipIAM.eventGroupId supplies the group that the client subscribes
        // to.
        AccessControlSomeipEventSubscribe clientSomeipEvent = new AccessControlSomeipEventSubscribe();
        if (isSomeipEventSubscribeInfoExist(clientSomeipEvent, refServerSomeip, true) == false) {
            return;
        }
        // For example, serviceId 10, instanceId 1, eventGroupId 4 and vlan vlanA give
        // 10_1_4_vlanA.
        String resource = clientSomeipEvent.getServiceId()
            + "_" + clientSomeipEvent.getInstanceId()
            + "_" + clientSomeipEvent.getEventGroupId()
            + "_" + clientSomeipEvent.getVlan();
        genEventSubscribeTeac(resource, allTeacs, someipTeacList);
    }

    /**
     * genClientDdsWithoutServerMethodTeac
     *
     * @param allTeacs
     * @param clientDds
     */
    private static void genClientDdsWithoutServerMethodTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel clientDds) {
        // The client's own ClientDdsIAM data must include service and instance ids, domainId, vlan
        // and requestTopicName, or no TEAC is made.
        AccessControlDdsMethod clientDdsMethod = new AccessControlDdsMethod();
        if (isDdsMethodInfoExist(clientDdsMethod, clientDds, false) == false) {
            return;
        }
        // DDS resources have five parts with the domain last; for example, 10, 1, req, vlanA and 5
        // give 10_1_req_vlanA_5.
        String resource = clientDdsMethod.getServiceId()
            + "_" + clientDdsMethod.getInstanceId()
            + "_" + clientDdsMethod.getRequestTopicName()
            + "_" + clientDdsMethod.getVlan()
            + "_" + clientDdsMethod.getDomainId();
        // A null Someip list means DDS TEACs go only to the process rule and never to the someipd
        // rule.
        genMethodTeac(resource, allTeacs, null);
    }

    /**
     * genClientDdsWithoutServerTopicTeac
     *
     * @param allTeacs
     * @param clientDds
     */
    private static void genClientDdsWithoutServerTopicTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel clientDds) {
        // The client subscribes with get to its own configured topic.
        AccessControlDdsEvent clientDdsEvent = new AccessControlDdsEvent();
        if (isDdsEventInfoExist(clientDdsEvent, clientDds, false) == false) {
            return;
        }
        // Same five-part DDS layout, using topicName in place of requestTopicName.
        String resource = clientDdsEvent.getServiceId()
            + "_" + clientDdsEvent.getInstanceId()
            + "_" + clientDdsEvent.getTopicName()
            + "_" + clientDdsEvent.getVlan()
            + "_" + clientDdsEvent.getDomainId();
        genEventSubscribeTeac(resource, allTeacs, null);
    }

    /**
     * genClientDdsWithServerTopicTeac
     *
     * @param allTeacs
     * @param refServerDds
     */
    private static void genClientDdsWithServerTopicTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel refServerDds) {
        // The client subscribes to the referenced server's topic, so its resource matches the one
        // the server publishes.
        AccessControlDdsEvent clientDdsEvent = new AccessControlDdsEvent();
        if (isDdsEventInfoExist(clientDdsEvent, refServerDds, true) == false) {
            return;
        }
        // For example, 10, 1, status, vlanA and 5 give 10_1_status_vlanA_5, the same string
        // genServerDdsTopicTeac builds for that server.
        String resource = clientDdsEvent.getServiceId()
            + "_" + clientDdsEvent.getInstanceId()
            + "_" + clientDdsEvent.getTopicName()
            + "_" + clientDdsEvent.getVlan()
            + "_" + clientDdsEvent.getDomainId();
        genEventSubscribeTeac(resource, allTeacs, null);
    }

    /**
     * genEventSubscribeTeac
     *
     * @param resource       resource
     * @param allTeacs       allTeacs
     * @param someipTeacList someipTeacList
     */
    private static void genEventSubscribeTeac(String resource, List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        // The resource string becomes the object of the TEAC. Subscribers get operation get,
        // publishers set and methods setget, each under the EVENT or METHOD class name.
        DdsSIPCAccessStrategyJson.Rule.Teac eventSubscribeTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        eventSubscribeTeac.setObject(resource);
        eventSubscribeTeac.setClazz(DdsAccessInstanceTypeEnum.EVENT.getName());
        eventSubscribeTeac.setOperation(Arrays.asList("get"));
        allTeacs.add(eventSubscribeTeac);
        // DDS callers pass null, so only Someip subscriptions are added to the someipd list.
        if (someipTeacList != null) {
            someipTeacList.add(eventSubscribeTeac);
        }
    }

    /**
     * genServerDdsTopicTeac
     *
     * @param allTeacs
     * @param serverDds
     */
    private static void genServerDdsTopicTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel serverDds) {
        // A ServerDDS topic is published with operation set, using the server's own ServerDdsIAM
        // data.
        AccessControlDdsEvent serverDdsEvent = new AccessControlDdsEvent();
        if (isDdsEventInfoExist(serverDdsEvent, serverDds, true) == false) {
            return;
        }
        String resource = serverDdsEvent.getServiceId()
            + "_" + serverDdsEvent.getInstanceId()
            + "_" + serverDdsEvent.getTopicName()
            + "_" + serverDdsEvent.getVlan()
            + "_" + serverDdsEvent.getDomainId();
        // null keeps this DDS TEAC out of the someipd rule.
        genEventPublishTeac(resource, allTeacs, null);
    }

    /**
     * genDdsMethodTeac
     *
     * @param allTeacs
     * @param serverDds
     */
    private static void genDdsMethodTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel serverDds) {
        // Used for ServerDDS methods and for clients that reference a server, so both get the same
        // setget resource.
        AccessControlDdsMethod ddsMethod = new AccessControlDdsMethod();
        if (isDdsMethodInfoExist(ddsMethod, serverDds, true) == false) {
            return;
        }
        // For example, 10, 1, req, vlanA and 5 give 10_1_req_vlanA_5.
        String resource = ddsMethod.getServiceId()
            + "_" + ddsMethod.getInstanceId()
            + "_" + ddsMethod.getRequestTopicName()
            + "_" + ddsMethod.getVlan()
            + "_" + ddsMethod.getDomainId();
        genMethodTeac(resource, allTeacs, null);
    }

    /**
     * genMethodTeac
     *
     * @param resource       resource
     * @param allTeacs       allTeacs
     * @param someipTeacList someipTeacList
     */
    private static void genMethodTeac(String resource, List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        DdsSIPCAccessStrategyJson.Rule.Teac methodTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        methodTeac.setObject(resource);
        methodTeac.setClazz(DdsAccessInstanceTypeEnum.METHOD.getName());
        // Methods use the single combined operation setget for both calling and answering sides.
        methodTeac.setOperation(Arrays.asList("setget"));
        allTeacs.add(methodTeac);
        if (someipTeacList != null) {
            someipTeacList.add(methodTeac);
        }
    }

    /**
     * genEventPublishTeac
     *
     * @param resource       resource
     * @param allTeacs       allTeacs
     * @param someipTeacList someipTeacList
     */
    private static void genEventPublishTeac(String resource, List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> someipTeacList) {
        DdsSIPCAccessStrategyJson.Rule.Teac eventPublishTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        eventPublishTeac.setObject(resource);
        eventPublishTeac.setClazz(DdsAccessInstanceTypeEnum.EVENT.getName());
        // Publishing uses set, the counterpart of the get that subscribers receive for the same
        // resource string.
        eventPublishTeac.setOperation(Arrays.asList("set"));
        allTeacs.add(eventPublishTeac);
        if (someipTeacList != null) {
            someipTeacList.add(eventPublishTeac);
        }
    }

    /**
     * isDdsInfoExist
     *
     * @param data          data
     * @param item          item
     * @param serverOrClient serverOrClient
     * @return boolean
     */
    private static boolean isDdsInfoExist(AccessControlDdsBase data, UserDefinedModel item,
        String serverOrClient) {
        // Shared DDS checks in order: service and instance ids through
        // IamJsonUtil.isInfoAllExistCommon, then domainId, then vlan. Data may be partly filled
        // when false is returned, but every caller then discards it.
        HashInfoData hashInfo = new HashInfoData();
        if (IamJsonUtil.isInfoAllExistCommon(hashInfo, item, serverOrClient) == false) {
            return false;
        }

        data.setServiceId(hashInfo.getServiceId());
        data.setInstanceId(hashInfo.getInstanceId());

        /* 获取DDS域属性 */
        UserDefinedParameter domainIdParameter =
            IamJsonUtil.getParameter(serverOrClient
                + "."
                + "domainId", item.getUserDefinedParameter());
        // A missing or empty domainId rejects the model, so it never reaches the fifth part of a
        // DDS resource.
        if (domainIdParameter == null || domainIdParameter.getValue().isEmpty()) {
            return false;
        }
        data.setDomainId(domainIdParameter.getValue());

        /* 获取vlanName/IP地址 */
        String vlanNameOrIpAndMask = getVlanNameOrIpAndMask(serverOrClient, item);
        // An empty vlan string stands for any failed lookup in getVlanNameOrIpAndMask, and rejects
        // the model.
        if (vlanNameOrIpAndMask.isEmpty()) {
            return false;
        }
        data.setVlan(vlanNameOrIpAndMask);

        return true;
    }

    /**
     * getVlanNameOrIpAndMask
     *
     * @param prefix      prefix
     * @param model       model
     * @return String
     */
    private static String getVlanNameOrIpAndMask(String prefix, UserDefinedModel model) {
        // Empty is returned on every failed lookup, and callers treat that as missing data.
        String vlanNameOrIpAndMask = "";
        UserDefinedParameter ipInfoParameter =
            IamJsonUtil.getParameter(prefix + "."
                + "ipInfo", model.getUserDefinedParameter());
        // An ipInfo reference is required whether the VLAN name or the address is used.
        if (ipInfoParameter == null || ipInfoParameter.getRef().isEmpty()) {
            return "";
        }
        UserDefinedParameter useVlanNameParameter =
            IamJsonUtil.getParameter(prefix + "."
                + "useVlanName", model.getUserDefinedParameter());
        // useVlanName must be present and non-empty; then only the exact string true selects the
        // VLAN name, and any other value selects the masked address.
        if (useVlanNameParameter == null || useVlanNameParameter.getValue().isEmpty()) {
            return "";
        }
        if ("true".equals(useVlanNameParameter.getValue())) {
            vlanNameOrIpAndMask = getVlanShortName(ipInfoParameter);
        } else {
            vlanNameOrIpAndMask = getIpBitwiseAndMask(ipInfoParameter);
        }

        return vlanNameOrIpAndMask;
    }

    /**
     * getIpBitwiseAndMask
     *
     * @param ipInfoParameter ipInfoParameter
     * @return String
     */
    private static String getIpBitwiseAndMask(UserDefinedParameter ipInfoParameter) {
        String ipBitwiseAndMask = "";
        // Only the first ipInfo ref is read; the caller has already checked that the ref list is
        // non-empty.
        UserDefinedModel ipInfo = (UserDefinedModel)ipInfoParameter.getRef().get(0);
        UserDefinedParameter ipv4AddressParameter =
            IamJsonUtil.getParameter("IPInfo.ipv4Address", ipInfo.getUserDefinedParameter());
        UserDefinedParameter ipv6AddressParameter =
            IamJsonUtil.getParameter("IPInfo.ipv6Address", ipInfo.getUserDefinedParameter());
        // IPv4 wins: IPv6 is read only when there is no non-empty ipv4Address. An IPv4 address
        // without a networkMask returns empty rather than falling back to IPv6.
        if (ipv4AddressParameter != null && !ipv4AddressParameter.getValue().isEmpty()) {
            UserDefinedParameter networkMaskParameter =
                IamJsonUtil.getParameter("IPInfo.networkMask", ipInfo.getUserDefinedParameter());
            if (networkMaskParameter == null || networkMaskParameter.getValue().isEmpty()) {
                return "";
            }

            String ipv4 = ipv4AddressParameter.getValue();
            String networkMask = networkMaskParameter.getValue();
            // The address and mask are combined by IpOperateUtil.ipv4BitwiseAndMask, and its
            // result becomes the vlan part of the resource.
            ipBitwiseAndMask = IpOperateUtil.ipv4BitwiseAndMask(ipv4, networkMask);

        } else if (ipv6AddressParameter != null && !ipv6AddressParameter.getValue().isEmpty()) {
            UserDefinedParameter ipAddressPrefixLengthParameter =
                IamJsonUtil.getParameter("IPInfo.ipAddressPrefixLength", ipInfo.getUserDefinedParameter());
            // An IPv6 address without a prefix length returns empty, so the model is rejected.
            if (ipAddressPrefixLengthParameter == null || ipAddressPrefixLengthParameter.getValue().isEmpty()) {
                return "";
            }

            String ipv6 = ipv6AddressParameter.getValue();
            String ipv6Prefix = ipAddressPrefixLengthParameter.getValue();

            // The address and prefix length are combined by IpOperateUtil.ipv6AndPrefix.
            ipBitwiseAndMask = IpOperateUtil.ipv6AndPrefix(ipv6, ipv6Prefix);
        }

        // Still empty when neither address is set, which makes the caller reject the model.
        return ipBitwiseAndMask;
    }

    /**
     * getVlanShortName
     *
     * @param ipInfoParameter ipInfoParameter
     * @return String
     */
    private static String getVlanShortName(UserDefinedParameter ipInfoParameter) {
        // The VLAN name is the shortName of the EMF container that holds the referenced IPInfo,
        // not a property of the IPInfo itself.
        UserDefinedModel ipInfo = (UserDefinedModel)ipInfoParameter.getRef().get(0);
        EObject eContainer = ipInfo.eContainer();
        // instanceof is false for null, so an IPInfo with no container, or one inside a container
        // that is not a UserDefinedModel, gives empty.
        if (eContainer instanceof UserDefinedModel == false) {
            return "";
        } else if (((UserDefinedModel)eContainer).getShortName() == null) {
            return "";
        } else {
            return ((UserDefinedModel)eContainer).getShortName();
        }
    }

    /**
     * isDdsEventInfoExist
     *
     * @param data      data
     * @param item      item
     * @param isServer  isServer
     * @return boolean
     */
    private static boolean isDdsEventInfoExist(AccessControlDdsEvent data, UserDefinedModel item, boolean isServer) {
        // The role picks the parameter prefix for both the shared checks and the topicName lookup.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = "ServerDdsIAM";
        } else {
            serverOrClient = "ClientDdsIAM";
        }

        // The shared checks run first, so topicName is read only when the ids, domain and vlan are
        // all present.
        if (isDdsInfoExist(data, item, serverOrClient) == false) {
            return false;
        }

        /* 获取topicName属性 */
        UserDefinedParameter topicNameParameter =
            IamJsonUtil.getParameter(serverOrClient
                + "."
                + "topicName", item.getUserDefinedParameter());
        // A missing or empty topicName rejects the model even though the other fields are already
        // set.
        if (topicNameParameter == null || topicNameParameter.getValue().isEmpty()) {
            return false;
        }
        data.setTopicName(topicNameParameter.getValue());
        return true;
    }

    /**
     * isDdsMethodInfoExist
     *
     * @param methodData methodData
     * @param item       item
     * @param isServer   isServer
     * @return boolean
     */
    private static boolean isDdsMethodInfoExist(AccessControlDdsMethod methodData, UserDefinedModel item,
        boolean isServer) {
        // Same prefix choice as for events, so server and referenced-server data use ServerDdsIAM.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = "ServerDdsIAM";
        } else {
            serverOrClient = "ClientDdsIAM";
        }

        // Ids, domainId and vlan must all pass before requestTopicName is read.
        if (isDdsInfoExist(methodData, item, serverOrClient) == false) {
            return false;
        }

        /* DDS method信息 */
        UserDefinedParameter requestTopicNameParameter =
            IamJsonUtil.getParameter(serverOrClient
                + "."
                + "requestTopicName", item.getUserDefinedParameter());
        // requestTopicName is what separates a DDS method resource from a topic resource, so it is
        // required.
        if (requestTopicNameParameter == null || requestTopicNameParameter.getValue().isEmpty()) {
            return false;
        }
        methodData.setRequestTopicName(requestTopicNameParameter.getValue());

        return true;
    }

    /**
     * isSomeipInfoExist
     *
     * @param data data
     * @param item item
     * @param serverOrClient serverOrClient
     * @return boolean
     */
    private static boolean isSomeipInfoExist(AccessControlDataBase data, UserDefinedModel item,
        String serverOrClient) {
        // Same as isDdsInfoExist but without domainId, which is why Someip resources have four
        // parts instead of five.
        HashInfoData hashInfo = new HashInfoData();
        if (IamJsonUtil.isInfoAllExistCommon(hashInfo, item, serverOrClient) == false) {
            return false;
        }

        data.setServiceId(hashInfo.getServiceId());
        data.setInstanceId(hashInfo.getInstanceId());

        /* 获取vlanName/IP地址 */
        String vlanNameOrIpAndMask = getVlanNameOrIpAndMask(serverOrClient, item);
        // An empty vlan string signals any failed IP or VLAN lookup.
        if (vlanNameOrIpAndMask.isEmpty()) {
            return false;
        }
        data.setVlan(vlanNameOrIpAndMask);

        return true;
    }

    /**
     * isSomeipEventPublishInfoExist
     *
     * @param data data
     * @param item item
     * @return boolean
     */
    private static boolean isSomeipEventPublishInfoExist(AccessControlSomeipEventPublish data,
        UserDefinedModel item) {
        // Publishing is checked only with the server prefix, since both callers pass server
        // models.
        if (isSomeipInfoExist(data, item, "ServerSomeipIAM") == false) {
            return false;
        }

        /* 获取eventId属性 */
        UserDefinedParameter eventIdParameter =
            IamJsonUtil.getParameter("ServerSomeipIAM"
                + "."
                + "id", item.getUserDefinedParameter());
        // The event id is the generic ServerSomeipIAM.id parameter, the same key
        // isSomeipMethodInfoExist reads as a method id. The kind from getTopicOrService decides
        // which meaning applies.
        if (eventIdParameter == null || eventIdParameter.getValue().isEmpty()) {
            return false;
        }
        data.setEventId(eventIdParameter.getValue());

        return true;
    }

    /**
     * 读取首个FieldID子节点中指定id的参数值，不存在时返回空串
     *
     * @param model model
     * @param id id
     * @return String
     */
    private static String getFieldId(UserDefinedModel model, String id) {
        // Only the first FieldID child is used; any later FieldID children are ignored.
        List<UserDefinedModel> modelList = model.getUserDefinedModel().stream().
                filter(item -> item.getClassifier().equals("FieldID")).collect(Collectors.toList());
        // A model with no FieldID child returns empty, and every caller treats empty as missing.
        if (modelList == null || modelList.isEmpty()) {
            return "";
        }
        UserDefinedModel fieldIdModel = modelList.get(0);
        // The key is FieldID followed by a dot and the id; for example, FieldID.getMethodId.
        UserDefinedParameter parameter = IamJsonUtil.getParameter("FieldID"
                .concat(".").concat(id), fieldIdModel.getUserDefinedParameter());
        // A null value is checked here as well; an empty value is returned as is and rejected by
        // the callers' isEmpty test.
        if (parameter == null || parameter.getValue() == null) {
            return "";
        }
        return parameter.getValue();
    }

    /**
     * isSomeipNotifyPublishInfoExist
     *
     * @param data data
     * @param item item
     * @return boolean
     */
    private static boolean isSomeipNotifyPublishInfoExist(AccessControlSomeipEventPublish data,
        UserDefinedModel item) {
        // The service, instance and vlan data are checked with the server prefix before the
        // FieldID notifierEventId is read.
        if (isSomeipInfoExist(data, item, "ServerSomeipIAM") == false) {
            return false;
        }

        // The notifier event id comes from the FieldID child rather than from the ServerSomeipIAM
        // parameters.
        String notifierEventId = getFieldId(item, "notifierEventId");
        if (notifierEventId.isEmpty()) {
            return false;
        }
        data.setEventId(notifierEventId);

        return true;
    }

    /**
     * isSomeipGetSetMethodInfoExist
     *
     * @param data     data
     * @param item     item
     * @param isServer isServer
     * @param id id
     * @return boolean
     */
    private static boolean isSomeipGetSetMethodInfoExist(AccessControlSomeipMethod data, UserDefinedModel item,
        boolean isServer, String id) {
        // The role picks the prefix for the service, instance and vlan checks only; the method id
        // itself comes from FieldID.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = "ServerSomeipIAM";
        } else {
            serverOrClient = "ClientSomeipIAM";
        }

        // Incomplete service, instance or vlan data rejects the getter or setter before FieldID is
        // consulted.
        if (isSomeipInfoExist(data, item, serverOrClient) == false) {
            return false;
        }
        // id names the FieldID parameter to read; the callers pass getMethodId or setMethodId.
        String getSetMethodId = getFieldId(item, id);
        if (getSetMethodId.isEmpty()) {
            return false;
        }
        data.setMethodId(getSetMethodId);
        return true;
    }

    /**
     * isSomeipNotifierSubscribeInfoExist
     *
     * @param data     data
     * @param item     item
     * @param isServer isServer
     * @return boolean
     */
    private static boolean isSomeipNotifierSubscribeInfoExist(AccessControlSomeipEventSubscribe data,
        UserDefinedModel item, boolean isServer) {
        // The prefix is chosen by role, and the client side is used only for fields of clients
        // without a server reference.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = "ServerSomeipIAM";
        } else {
            serverOrClient = "ClientSomeipIAM";
        }

        if (isSomeipInfoExist(data, item, serverOrClient) == false) {
            return false;
        }
        // eventGroupId is read from the FieldID child, unlike isSomeipEventSubscribeInfoExist,
        // which reads it from the IAM parameters.
        String eventGroupId = getFieldId(item, "eventGroupId");
        if (eventGroupId.isEmpty()) {
            return false;
        }
        data.setEventGroupId(eventGroupId);
        return true;
    }

    /**
     * isSomeipEventSubscribeInfoExist
     *
     * @param data     data
     * @param item     item
     * @param isServer isServer
     * @return boolean
     */
    private static boolean isSomeipEventSubscribeInfoExist(AccessControlSomeipEventSubscribe data,
        UserDefinedModel item, boolean isServer) {
        // The prefix is chosen by role: referenced servers use ServerSomeipIAM, and unreferenced
        // clients use ClientSomeipIAM.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = "ServerSomeipIAM";
        } else {
            serverOrClient = "ClientSomeipIAM";
        }

        // Service, instance and vlan must pass before eventGroupId is read.
        if (isSomeipInfoExist(data, item, serverOrClient) == false) {
            return false;
        }

        /* 获取eventGroupId属性 */
        UserDefinedParameter eventGroupIdParameter =
            IamJsonUtil.getParameter(serverOrClient
                + "."
                + "eventGroupId", item.getUserDefinedParameter());
        // The group id comes from the prefixed IAM parameter eventGroupId; missing or empty
        // rejects the subscription.
        if (eventGroupIdParameter == null || eventGroupIdParameter.getValue().isEmpty()) {
            return false;
        }
        data.setEventGroupId(eventGroupIdParameter.getValue());
        return true;
    }

    /**
     * isSomeipMethodInfoExist
     *
     * @param data     data
     * @param item     item
     * @param isServer isServer
     * @return boolean
     */
    private static boolean isSomeipMethodInfoExist(AccessControlSomeipMethod data, UserDefinedModel item,
        boolean isServer) {
        // The prefix is chosen by role; server methods and referenced servers pass true.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = "ServerSomeipIAM";
        } else {
            serverOrClient = "ClientSomeipIAM";
        }

        // The shared Someip checks must pass before the method id is read.
        if (isSomeipInfoExist(data, item, serverOrClient) == false) {
            return false;
        }

        /* 获取methodId属性 */
        UserDefinedParameter methodIdParameter =
            IamJsonUtil.getParameter(serverOrClient
                + "."
                + "id", item.getUserDefinedParameter());
        // The method id is the generic id parameter under the chosen prefix; missing or empty
        // rejects the method TEAC.
        if (methodIdParameter == null || methodIdParameter.getValue().isEmpty()) {
            return false;
        }
        data.setMethodId(methodIdParameter.getValue());
        return true;
    }
}
