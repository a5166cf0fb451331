/*
 * Reads hxml model files and turns every process and its related nodes into a DDS SIPC access
 * strategy JSON, then writes those JSONs plus per-domain JSONs under an "IAMStrategy" directory.
 * Each process JSON holds one rule: the subject is the process short name, and a deduplicated list
 * of teac entries pairs a hashed object with the operations allowed on it. setTeac builds that
 * list in two passes. The first pass collects service client DDS without a server and event client
 * DDS across all related nodes. The second pass has every related node emit domain, event and
 * method teacs, and each of these can draw on the shared lists. The teac list and the shared lists
 * are passed by reference and every generator appends to them. In debug mode a merged JSON is
 * built once and written in place of the output of each DFX tool process and domain, and also to
 * each DFX process identity directory.
 */
package com.huawei.vrtf.generator.iam.maintenance.genhxmltosipcjson;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.maintenance.DdsSIPCAccessStrategyJson;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.HashInfoData;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

/**
 * Only generateByHxml is public; every other member is a static helper that fills lists supplied
 * by its caller, so the class keeps no state between calls.
 */
public class GenHxml2SIPCJson {
    /**
     * Subdirectory of the caller's output path that receives every generated file.
     */
    private static final String IAM_STRATEGY = "IAMStrategy";
    /**
     * Every output directory gets a file with this same name; the directory name alone tells
     * processes, domains and DFX identities apart.
     */
    private static final String SIPC_NAME = "dds_sipc_access_strategy.json";
    /**
     * Returns without touching the disk when there are no input files or when reading them yields
     * no models. Both the process JSONs and the domain JSONs are built before the output directory
     * is created, and exceptions from reading or writing propagate to the caller.
     */
    public static void generateByHxml(List<String> inputFiles, String outputPath) throws Exception {
        if (inputFiles.isEmpty()) {
            return;
        }
        IamJsonUtil iamJsonUtil = new IamJsonUtil();
        List<UserDefinedModels> modelsList = iamJsonUtil.readHxmlFile(inputFiles);
        if (modelsList.isEmpty()) {
            return;
        }
        // Keys are process models and values their related nodes; each key with a non-null short
        // name can become one rule subject.
        Map<UserDefinedModel, List<UserDefinedModel>> processAndRelateNodes =
                IamJsonUtil.getProcessAndRelateNodes(modelsList);
        List<DdsSIPCAccessStrategyJson> sipcJsons = serializeSIPCJson(processAndRelateNodes, modelsList);
        // Domain JSONs are keyed by integer domain id and built from the full model list,
        // independently of the per-process map.
        Map<Integer, DdsSIPCAccessStrategyJson>
                domainIdAndOutputJson = GenHxml2SIPCDomainJson.serializeSIPCDomainJson(modelsList);
        // The output path is joined with "/" as given, and the directory is created together with
        // any missing parents.
        File iamStrategyDirectory = new File(outputPath + "/" + IAM_STRATEGY);
        if (!iamStrategyDirectory.exists()) {
            iamStrategyDirectory.mkdirs();
        }
        generateSIPCJson(iamStrategyDirectory, modelsList, sipcJsons, domainIdAndOutputJson);
    }

    /**
     * Writes three groups in order: process files, domain files, then DFX identity files. The
     * merged debug JSON is computed first because the first two loops substitute it for DFX tool
     * entries.
     */
    private static void generateSIPCJson(File iamStrategyDirectory, List<UserDefinedModels> modelsList,
                                         List<DdsSIPCAccessStrategyJson> sipcJsons,
                                         Map<Integer, DdsSIPCAccessStrategyJson> domainIdAndOutputJson)
            throws Exception {
        // One pretty-printing Gson serves every output and is also handed to the debug generator,
        // so all files share one formatting.
        Gson gson = new GsonBuilder().setPrettyPrinting().create();
        DdsSIPCAccessStrategyJson allMergerdJson = null;
        // A new HashMap is passed, so entries added or removed by the debug generator do not
        // change the map iterated further down; the JSON values themselves remain shared objects.
        if (IamJsonUtil.isDebugMode(modelsList)) {
            allMergerdJson = GenHxml2SIPCDebugJson.genHxml2SIPCDebugJson(modelsList, sipcJsons,
                    new HashMap<Integer, DdsSIPCAccessStrategyJson>(domainIdAndOutputJson), iamStrategyDirectory, gson);
        }
        // Stays empty unless a merged JSON exists, and every place that writes it first checks
        // allMergerdJson, so the empty value itself is not written.
        String allMergerdJsonConverted = "";
        if (allMergerdJson != null) {
            // "unknown_t" is appended after sorting, so it is placed after whatever declaration
            // types the sorted merged JSON already holds when serialized.
            DdsSIPCAccessStrategyJson jsonSorted = IamJsonUtil.sortByRuleTeacObject(allMergerdJson);
            jsonSorted.getDeclarations().getType().add("unknown_t");
            allMergerdJsonConverted = gson.toJson(jsonSorted);
        }
        // With no process JSONs the method ends here, so in that case neither domain files nor DFX
        // identity files are written.
        if (sipcJsons.isEmpty()) {
            return;
        }
        for (DdsSIPCAccessStrategyJson json : sipcJsons) {
            // Serialization happens before the declarations check; entries with missing or empty
            // type lists are then skipped and produce no file.
            String jsonString = gson.toJson(IamJsonUtil.sortByRuleTeacObject(json));
            if (json.getDeclarations() == null || json.getDeclarations().getType() == null
                    || json.getDeclarations().getType().isEmpty()) {
                continue;
            }
            // The first declared type, filled by IamJsonUtil.setType from the rule, names the
            // subdirectory. For example, a first type "x" leads to
            // IAMStrategy/x/dds_sipc_access_strategy.json.
            String dirName = json.getDeclarations().getType().get(0);
            // A process flagged as DFX tool receives the merged debug JSON instead of its own when
            // debug mode produced one; otherwise its own JSON is written.
            if (json.isDFXTool() && allMergerdJson != null) {
                jsonString = allMergerdJsonConverted;
            }
            IamJsonUtil.createProccessFile(jsonString,
                    iamStrategyDirectory.getCanonicalPath() + "/" + dirName, SIPC_NAME);
        }
        // Each domain goes to IAMStrategy/domain_sipc/<id>. For example, domain id 5 gives
        // IAMStrategy/domain_sipc/5/dds_sipc_access_strategy.json, with the same DFX substitution
        // as above.
        for (Map.Entry<Integer, DdsSIPCAccessStrategyJson> entry : domainIdAndOutputJson.entrySet()) {
            DdsSIPCAccessStrategyJson originJson = entry.getValue();
            String jsonString = gson.toJson(IamJsonUtil.sortByRuleTeacObject(originJson));
            if (originJson.isDFXTool() && allMergerdJson != null) {
                jsonString = allMergerdJsonConverted;
            }
            IamJsonUtil.createProccessFile(jsonString,
                    iamStrategyDirectory.getCanonicalPath() + "/" + "domain_sipc" + "/" + entry.getKey(), SIPC_NAME);
        }
        // The identities are computed in every case, but the check inside the loop means a file is
        // written for each identity only when a merged JSON exists.
        for (String dfxProcessIdentity : GenHxml2SIPCDebugJson.getAllDfxProcessIdentity(modelsList)) {
            if (allMergerdJson != null) {
                IamJsonUtil.createProccessFile(allMergerdJsonConverted,
                        iamStrategyDirectory.getCanonicalPath() + "/" + dfxProcessIdentity, SIPC_NAME);
            }
        }
    }

    /**
     * Builds at most one JSON per process entry. Entries whose process has a null short name, or
     * whose related nodes yield no teac, are dropped, so the result may be shorter than the map.
     */
    private static List<DdsSIPCAccessStrategyJson> serializeSIPCJson
            (Map<UserDefinedModel, List<UserDefinedModel>> processAndRelateNodes, List<UserDefinedModels> modelsList) {
        List<DdsSIPCAccessStrategyJson> sipcJsons = new ArrayList<DdsSIPCAccessStrategyJson>();
        for (Map.Entry<UserDefinedModel, List<UserDefinedModel>> entry : processAndRelateNodes.entrySet()) {
            // The process short name becomes the rule subject; without it no rule can be formed.
            String identity = entry.getKey().getShortName();
            if (identity == null) {
                continue;
            }
            // Related nodes without a short name are removed before any teac is built, since the
            // helpers call replace on the node short name to form hashed node names.
            List<UserDefinedModel> relatedNodes = entry.getValue().stream().filter
                    (item -> item.getShortName() != null).collect(Collectors.toList());
            DdsSIPCAccessStrategyJson sipcJson = new DdsSIPCAccessStrategyJson();
            DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
            rule.setSubject(identity);
            setTeac(relatedNodes, rule, modelsList);
            // A process that yields no teac produces no JSON and therefore no output file.
            if (rule.getTeac().isEmpty()) {
                continue;
            }
            List<DdsSIPCAccessStrategyJson.Rule> rules = new ArrayList<DdsSIPCAccessStrategyJson.Rule>();
            rules.add(rule);
            sipcJson.setRules(rules);
            List<String> type = new ArrayList<>();
            // setType fills the empty list from the one-element rule list; the first entry later
            // decides the output subdirectory.
            IamJsonUtil.setType(type, rules);
            DdsSIPCAccessStrategyJson.Declarations declarations = new DdsSIPCAccessStrategyJson.Declarations();
            declarations.setType(type);
            sipcJson.setDeclarations(declarations);
            // The DFX flag is true only when a "Process.type" parameter exists and its value is
            // exactly "true" (case-sensitive); an absent parameter gives false.
            UserDefinedParameter dfxParameter =
                    IamJsonUtil.getParameter("Process.type", entry.getKey().getUserDefinedParameter());
            sipcJson.setDFXTool(dfxParameter != null && "true".equals(dfxParameter.getValue()));
            sipcJsons.add(sipcJson);
        }
        return sipcJsons;
    }

    /**
     * Appends the node's ClientDDS children that have no usable server reference, pass the
     * transport filter, and whose topicOrService value contains "SERVICE". These become method
     * clients shared by every related node of the process.
     */
    private static void getAllMethodClientddsWithoutServer(UserDefinedModel node,
        List<UserDefinedModel> allMethodClientddsWithoutServer) {
        List<UserDefinedModel> clientDdsWithoutServer = getClientddsWithoutServer(node);
        if (clientDdsWithoutServer == null) {
            return;
        }
        // Only service-style clients are kept here; topic-style clients without a server are
        // gathered separately by getAllEventClientdds.
        clientDdsWithoutServer = clientDdsWithoutServer.stream().filter(item -> IamJsonUtil.getTopicOrService
            (item, false, true).contains("SERVICE")).collect(Collectors.toList());
        allMethodClientddsWithoutServer.addAll(clientDdsWithoutServer);
    }

    /**
     * Appends the node's ClientDDS children that count as event clients. A client with a server
     * reference is judged on the referenced server's settings, and one without is judged on its
     * own. To qualify, the topicOrService value must contain "TOPIC" and the transport mode list
     * must contain "FSHM", or contain "DSHM" with mbuf set.
     */
    private static void getAllEventClientdds(UserDefinedModel node, List<UserDefinedModel> allEventClientdds) {
        List<UserDefinedModel> eventClientdds = node.getUserDefinedModel().stream().filter(ele -> {
            if (!"ClientDDS".equals(ele.getClassifier())) {
                return false;
            }
            if (IamJsonUtil.isClientddsHasServerdds(ele)) {
                // Only the first server reference is used, and it is cast to UserDefinedModel.
                UserDefinedModel referredServerDds = (UserDefinedModel) IamJsonUtil
                        .getParameter("ClientDdsIAM.serverRef", ele.getUserDefinedParameter()).getRef().get(0);
                if (!IamJsonUtil.getTopicOrService(referredServerDds, true, true).contains("TOPIC")) {
                    return false;
                }
                List<String> transportModeList = IamJsonUtil.getTransportMode(referredServerDds, true);
                // "FSHM" alone is enough to qualify, whatever the mbuf setting.
                if (transportModeList.contains("FSHM")) {
                    return true;
                }
                if (IamJsonUtil.getTopicOrService(referredServerDds, true, true).contains("TOPIC") &&
                    transportModeList.contains("DSHM") && IamJsonUtil.getIsMbuf(referredServerDds, true)) {
                    return true;
                }
            } else {
                if (!IamJsonUtil.getTopicOrService(ele, false, true).contains("TOPIC")) {
                    return false;
                }
                // The false flag makes IamJsonUtil read the client's own parameters instead of a
                // server's.
                List<String> transportModeList = IamJsonUtil.getTransportMode(ele, false);
                if (transportModeList.contains("FSHM")) {
                    return true;
                }
                if (IamJsonUtil.getTopicOrService(ele, false, true).contains("TOPIC") &&
                    transportModeList.contains("DSHM") && IamJsonUtil.getIsMbuf(ele, false)) {
                    return true;
                }
            }
            return false;
        }).collect(Collectors.toList());
        allEventClientdds.addAll(eventClientdds);
    }

    /**
     * The first loop must finish for every related node before the second starts. That way each
     * node's teac generation sees the method and event client lists gathered from all related
     * nodes, not just those seen so far. Several generators append the same teac many times, for
     * example once per TOPIC DDS, so the list is deduplicated before it is stored on the rule.
     */
    private static void setTeac(List<UserDefinedModel> relatedNodes, DdsSIPCAccessStrategyJson.Rule rule,
                                List<UserDefinedModels> modelsList) {
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs = new ArrayList<>();
        /**
         * All service method client dds without service method server side relevant,
         * get all these clientdds.
         */
        List<UserDefinedModel> allMethodClientddsWithoutServer = new ArrayList<>();
        List<UserDefinedModel> allEventClientdds = new ArrayList<>();
        for (UserDefinedModel node : relatedNodes) {
            getAllMethodClientddsWithoutServer(node, allMethodClientddsWithoutServer);
            getAllEventClientdds(node, allEventClientdds);
        }
        for (UserDefinedModel node : relatedNodes) {
            genProcessRelateDomainEventMethodTeac(node, allTeacs, modelsList, allMethodClientddsWithoutServer,
                allEventClientdds);
        }
        // distinct keeps the first of each group of entries equal under Teac's equals, in
        // encounter order.
        allTeacs = allTeacs.stream().distinct().collect(Collectors.toList());
        rule.setTeac(allTeacs);
    }

    /**
     * Picks ClientDDS children whose serverRef parameter is either absent or present with an empty
     * reference list, then keeps those whose own transport settings pass the transport plugin
     * filter.
     */
    private static List<UserDefinedModel> getClientddsWithoutServer(UserDefinedModel node) {
        List<UserDefinedModel> allClientDdsWithoutServer =
            node.getUserDefinedModel().stream().filter(ele -> "ClientDDS".equals(ele.getClassifier())
                && (IamJsonUtil.getParameter("ClientDdsIAM.serverRef", ele.getUserDefinedParameter()) == null
                || IamJsonUtil.getParameter("ClientDdsIAM.serverRef", ele.getUserDefinedParameter())
                .getRef().isEmpty())).collect(Collectors.toList());
        allClientDdsWithoutServer = filterTransportPluginClientDdsWithoutServer(allClientDdsWithoutServer);
        return allClientDdsWithoutServer;
    }

    /**
     * Splits the node's children into server DDS, client DDS with a server and client DDS without
     * a server, then emits domain teacs and after them event and method teacs for each group. A
     * ClientDDS whose serverRef parameter exists but has an empty reference list is reported
     * through printClientError. Because getClientddsWithoutServer also accepts empty references,
     * such a client is still handled in the without-server group.
     */
    private static void genProcessRelateDomainEventMethodTeac(UserDefinedModel node,
                                                              List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
                                                              List<UserDefinedModels> modelsList,
            List<UserDefinedModel> allMethodClientddsWithoutServer, List<UserDefinedModel> allEventClientdds) {
        List<UserDefinedModel> allServerDds =
                node.getUserDefinedModel().stream().filter(ele -> "ServerDDS".equals(ele.getClassifier()))
                        .collect(Collectors.toList());
        allServerDds = filterTransportPluginServerDds(allServerDds);
        // These are clients with a serverRef parameter whose reference list is empty; this list is
        // used only for the error report.
        List<UserDefinedModel> allReferErrorClientDds =
                node.getUserDefinedModel().stream().filter(ele -> "ClientDDS".equals(ele.getClassifier())
                        && IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                        ele.getUserDefinedParameter()) != null &&
                        IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                                ele.getUserDefinedParameter()).getRef().isEmpty()).collect(Collectors.toList());
        IamJsonUtil.printClientError(allReferErrorClientDds);
        // A non-empty reference list guarantees that the get(0) calls made later on these clients
        // have an element.
        List<UserDefinedModel> allClientDdsWithServer =
                node.getUserDefinedModel().stream().filter(ele -> "ClientDDS".equals(ele.getClassifier()) &&
                        IamJsonUtil.getParameter("ClientDdsIAM.serverRef", ele.getUserDefinedParameter()) != null &&
                        !IamJsonUtil.getParameter("ClientDdsIAM.serverRef", ele.getUserDefinedParameter()).getRef()
                                .isEmpty()).collect(Collectors.toList());
        // Clients are filtered on the settings of the server they reference, not on their own.
        allClientDdsWithServer = filterTransportPluginClientDdsWithServer(allClientDdsWithServer);
        List<UserDefinedModel> allClientDdsWithoutServer = getClientddsWithoutServer(node);
        genServerDdsDomainTeac(allServerDds, allTeacs, node, modelsList);
        genClientDdsWithServerDomainTeac(allClientDdsWithServer, allTeacs, node);
        genClientDdsWithoutServerDomainTeac(allClientDdsWithoutServer, allTeacs, node);
        genServerDdsEventMethodTeac(allServerDds, allTeacs, node, modelsList, allMethodClientddsWithoutServer,
            allEventClientdds);
        genClientDdsWithServerEventMethodTeac(allClientDdsWithServer, allTeacs, node, allEventClientdds,
            allMethodClientddsWithoutServer);
        genClientDdsWithoutServerEventMethodTeac(allClientDdsWithoutServer, allTeacs, node,
            allMethodClientddsWithoutServer, allEventClientdds);
    }

    /**
     * Keeps a server DDS whose transport mode list contains "FSHM", or whose topicOrService
     * contains "TOPIC" with "DSHM" and mbuf set. For example, ["DSHM"] with SERVICE is dropped,
     * ["DSHM"] with TOPIC and mbuf true is kept, and ["FSHM"] is kept either way.
     */
    private static List<UserDefinedModel> filterTransportPluginServerDds(List<UserDefinedModel> allServerDds) {
        return allServerDds.stream()
                .filter(item -> {
                    List<String> transportModeList = IamJsonUtil.getTransportMode(item, true);
                    if (transportModeList.contains("FSHM")) {
                        return true;
                    } else if (IamJsonUtil.getTopicOrService(item, true, true).contains("TOPIC") &&
                        transportModeList.contains("DSHM")) {
                        if (IamJsonUtil.getIsMbuf(item, true)) {
                            return true;
                        }
                    }
                    return false;
                }).collect(Collectors.toList());
    }

    /**
     * Applies the same rule as the server filter, but to the first server each client references.
     * Callers pass only clients with a non-empty reference list.
     */
    private static List<UserDefinedModel> filterTransportPluginClientDdsWithServer(
        List<UserDefinedModel> allClientDdsWithServer) {
        return allClientDdsWithServer.stream()
                .filter(item -> {
                    UserDefinedModel serverDdsReferred = (UserDefinedModel) IamJsonUtil
                            .getParameter("ClientDdsIAM.serverRef", item.getUserDefinedParameter()).getRef().get(0);
                    List<String> transportModeList = IamJsonUtil.getTransportMode(serverDdsReferred, true);
                    if (transportModeList.contains("FSHM")) {
                        return true;
                    } else if (IamJsonUtil.getTopicOrService(serverDdsReferred, true, true)
                        .contains("TOPIC") && transportModeList.contains("DSHM")) {
                        if (IamJsonUtil.getIsMbuf(serverDdsReferred, true)) {
                            return true;
                        }
                    }
                    return false;
                }).collect(Collectors.toList());
    }

    /**
     * Applies the same rule to each client's own parameters, since these clients have no server to
     * consult.
     */
    private static List<UserDefinedModel> filterTransportPluginClientDdsWithoutServer(
        List<UserDefinedModel> allClientDdsWithoutServer) {
        return allClientDdsWithoutServer.stream()
                .filter(item -> {
                    List<String> transportModeList = IamJsonUtil.getTransportMode(item, false);
                    if (transportModeList.contains("FSHM")) {
                        return true;
                    } else if (IamJsonUtil.getTopicOrService(item, false, true)
                        .contains("TOPIC") && transportModeList.contains("DSHM")) {
                        if (IamJsonUtil.getIsMbuf(item, false)) {
                            return true;
                        }
                    }
                    return false;
                }).collect(Collectors.toList());
    }

    /**
     * Rejects an absent parameter or an empty value and otherwise defers to isDomainIdValid.
     * Callers run Integer.valueOf on the value only after this returns true.
     */
    private static boolean checkDomainId(UserDefinedParameter domainIdParameter) {
        if (domainIdParameter == null) {
            return false;
        }
        String domainId = domainIdParameter.getValue();
        if (domainId.isEmpty()) {
            return false;
        }
        return IamJsonUtil.isDomainIdValid(domainId);
    }

    /**
     * The object hash depends only on the domain id, so every DDS in the same domain produces an
     * equal teac, which setTeac later collapses. It grants both register_reader and
     * register_writer.
     */
    private static void genMulticastTeac(UserDefinedParameter domainIdParameter,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        Integer domainIdInteger = Integer.valueOf(domainIdParameter.getValue());
        DdsSIPCAccessStrategyJson.Rule.Teac multicastTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        multicastTeac.setObject(IamJsonUtil.getPdpHash(domainIdInteger, true));
        multicastTeac.setOperation(Arrays.asList("register_reader", "register_writer"));
        allTeacs.add(multicastTeac);
    }

    /**
     * The node short name has "|" turned into "/" before hashing with the domain id; for example
     * "a|b" in domain 3 is hashed as "a/b" with 3.
     */
    private static void genSinglecastTeac(UserDefinedParameter domainIdParameter,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node) {
        Integer domainIdInteger = Integer.valueOf(domainIdParameter.getValue());
        String nodeName = node.getShortName().replace("|", "/");
        DdsSIPCAccessStrategyJson.Rule.Teac singleCastTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        singleCastTeac.setObject(IamJsonUtil.getNodeNameHash(nodeName, domainIdInteger, true));
        singleCastTeac.setOperation(Arrays.asList("register_reader"));
        allTeacs.add(singleCastTeac);
    }

    /**
     * The caller supplies an already converted peer node name; the peer only gets bind_writer.
     */
    private static void genSinglecastPeerTeac(String nodeName, UserDefinedParameter domainIdParameter,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        Integer domainIdInteger = Integer.valueOf(domainIdParameter.getValue());
        DdsSIPCAccessStrategyJson.Rule.Teac singleCastPeerTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        singleCastPeerTeac.setObject(IamJsonUtil.getNodeNameHash(nodeName, domainIdInteger, true));
        singleCastPeerTeac.setOperation(Arrays.asList("bind_writer"));
        allTeacs.add(singleCastPeerTeac);
    }

    /**
     * For each server DDS with a valid domain id, emits the domain multicast teac and the node's
     * own singlecast teac. It then emits a peer teac for every CommunicationAccessControl model
     * whose ClientDDS children include one whose first server reference equals this server DDS.
     * Server DDS with an absent, empty or invalid domain id add nothing.
     */
    private static void genServerDdsDomainTeac(List<UserDefinedModel> allServerDds,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node,
            List<UserDefinedModels> modelsList) {
        for (UserDefinedModel item : allServerDds) {
            UserDefinedParameter domainIdParameter = IamJsonUtil
                .getParameter("ServerDdsIAM.domainId", item.getUserDefinedParameter());
            if (!checkDomainId(domainIdParameter)) {
                continue;
            }
            /**
             * Generate multicast process teac.
             */
            genMulticastTeac(domainIdParameter, allTeacs);
            /**
             * Generate single cast process teac.
             */
            genSinglecastTeac(domainIdParameter, allTeacs, node);
            // Gathers top-level CommunicationAccessControl models that have a short name and at
            // least one child, across every model file. This is recomputed for each server DDS.
            List<UserDefinedModel> allCommuAccessControlModel =
                    modelsList.stream().flatMap(ele -> ele.getUserDefinedModel().stream())
                            .filter(ele -> "CommunicationAccessControl".equals(ele.getClassifier()))
                            .filter(ele -> ele.getShortName() != null && ele.getUserDefinedModel() != null
                                    && !ele.getUserDefinedModel().isEmpty()).collect(Collectors.toList());
            // Several matching clients inside one access control model emit equal peer teacs,
            // which setTeac's deduplication then removes.
            for (UserDefinedModel nodeItem : allCommuAccessControlModel) {
                nodeItem.getUserDefinedModel().stream()
                        .filter(ele -> "ClientDDS".equals(ele.getClassifier())).forEach(element -> {
                            UserDefinedParameter serverRefParameter = IamJsonUtil
                                    .getParameter("ClientDdsIAM.serverRef", element.getUserDefinedParameter());
                            if (serverRefParameter == null || serverRefParameter.getRef().isEmpty()) {
                                // Returning from the forEach lambda skips only this client and
                                // moves on to the next one.
                                return;
                            }
                            // Matching uses equals against the server DDS itself, comparing only
                            // the first reference.
                            if (!((UserDefinedModel) serverRefParameter.getRef().get(0)).equals(item)) {
                                return;
                            }
                            String nodeName = nodeItem.getShortName().replace("|", "/");
                            /**
                             * Generate single cast peer process teac.
                             */
                            genSinglecastPeerTeac(nodeName, domainIdParameter, allTeacs);
                });
            }
        }
    }

    /**
     * The domain id comes from the referenced server's ServerDdsIAM.domainId, not from the client.
     * The peer teac targets the node that contains the server, and it is skipped when that
     * container is not a UserDefinedModel.
     */
    private static void genClientDdsWithServerDomainTeac(List<UserDefinedModel> allClientDdsWithServer,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node) {
        for (UserDefinedModel clientDdsWithServer : allClientDdsWithServer) {
            // get(0) is reached only for clients that passed the non-empty reference check in
            // genProcessRelateDomainEventMethodTeac.
            UserDefinedModel serverDdsReferred =
                    (UserDefinedModel) IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                            clientDdsWithServer.getUserDefinedParameter()).getRef().get(0);
            UserDefinedParameter serverDdsDomainIdParameter =
                    IamJsonUtil.getParameter("ServerDdsIAM.domainId", serverDdsReferred.getUserDefinedParameter());
            if (!checkDomainId(serverDdsDomainIdParameter)) {
                continue;
            }
            /**
             * Generate multicast process teac.
             */
            genMulticastTeac(serverDdsDomainIdParameter, allTeacs);
            /**
             * Generate single cast process teac.
             */
            genSinglecastTeac(serverDdsDomainIdParameter, allTeacs, node);
            EObject eContainer = serverDdsReferred.eContainer();
            if (!(eContainer instanceof UserDefinedModel)) {
                continue;
            }
            String nodeName = ((UserDefinedModel) eContainer).getShortName().replace("|", "/");
            /**
             * Generate single cast peer process teac.
             */
            genSinglecastPeerTeac(nodeName, serverDdsDomainIdParameter, allTeacs);
        }
    }

    /**
     * Clients without a server take their domain id from ClientDdsIAM.domainId. Only multicast and
     * own singlecast teacs are emitted, since no peer node is known.
     */
    private static void genClientDdsWithoutServerDomainTeac(List<UserDefinedModel> allClientDdsWithoutServer,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node) {
        for (UserDefinedModel clientDdsWithoutServer : allClientDdsWithoutServer) {
            UserDefinedParameter domainIdParameter = IamJsonUtil
                    .getParameter("ClientDdsIAM.domainId", clientDdsWithoutServer.getUserDefinedParameter());
            if (!checkDomainId(domainIdParameter)) {
                continue;
            }
            /**
             * Generate multicast process teac.
             */
            genMulticastTeac(domainIdParameter, allTeacs);
            /**
             * Generate single cast process teac.
             */
            genSinglecastTeac(domainIdParameter, allTeacs, node);
        }
    }

    /**
     * Grants register_writer on the node, service and instance hash built from the filled
     * HashInfoData.
     */
    private static void genServerDdsEventPublishTeac(HashInfoData hashInfoData,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac serverDdsEventPublishTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        serverDdsEventPublishTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
        serverDdsEventPublishTeac.setOperation(Arrays.asList("register_writer"));
        allTeacs.add(serverDdsEventPublishTeac);
    }

    /**
     * Grants bind_writer to the peer node on a hash built from the peer's HashInfoData.
     */
    private static void genServerDdsEventPublishPeerTeac(HashInfoData hashInfoDataPeer,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac serverDdsEventPublishPeerTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        serverDdsEventPublishPeerTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoDataPeer));
        serverDdsEventPublishPeerTeac.setOperation(Arrays.asList("bind_writer"));
        allTeacs.add(serverDdsEventPublishPeerTeac);
    }

    /**
     * Uses the multicast object hash, built from domain id, multicast address and topic name,
     * instead of a node name.
     */
    private static void genMuticastServerDdsEventPublishTeac(HashInfoData hashInfoData,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac multicastServerDdsEventPublishTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        multicastServerDdsEventPublishTeac.setObject(IamJsonUtil.getMuticastObjectHash(hashInfoData));
        multicastServerDdsEventPublishTeac.setOperation(Arrays.asList("register_writer"));
        allTeacs.add(multicastServerDdsEventPublishTeac);
    }

    /**
     * Takes the multicast path when isMulticast accepts the server, or the unicast path when
     * isInfoAllExist does; a server matching neither adds nothing. On the unicast path the node
     * gets a writer teac of type "W". A bind_writer teac of type "R" is also added for each access
     * control model that holds a client referencing this server. Service id, instance id and topic
     * name are copied to the peer from whatever isInfoAllExist stored in hashInfoData.
     */
    private static void genServerDdsEventTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, UserDefinedModel serverDds, List<UserDefinedModels> modelsList) {
        HashInfoData hashInfoData = new HashInfoData();
        if (IamJsonUtil.isMulticast(hashInfoData, serverDds, true)) {
            // The multicast path is abandoned when setDomainId reports failure.
            if (!IamJsonUtil.setDomainId(hashInfoData, serverDds, true)) {
                return;
            }
            hashInfoData.setIsNeedHash(true);
            IamJsonUtil.setTopicName(hashInfoData, serverDds, true);
            // At least one of multicast address or topic name is required before a multicast
            // object hash is built.
            if (hashInfoData.getMulticastAddress() == null && hashInfoData.getTopicName() == null) {
                return;
            }
            genMuticastServerDdsEventPublishTeac(hashInfoData, allTeacs);
        } else if (IamJsonUtil.isInfoAllExist(hashInfoData, serverDds, true)) {
            // The unicast hash uses the current node's converted short name, so each related node
            // emits its own writer teac.
            hashInfoData.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoData.setIsNeedHash(true);
            hashInfoData.setType("W");
            genServerDdsEventPublishTeac(hashInfoData, allTeacs);
            List<UserDefinedModel> commuAccessControlModelList =
                modelsList.stream().flatMap(ele -> ele.getUserDefinedModel().stream())
                    .filter(ele -> "CommunicationAccessControl".equals(ele.getClassifier()))
                    .filter(ele -> ele.getShortName() != null && ele.getUserDefinedModel() != null
                        && !ele.getUserDefinedModel().isEmpty()).collect(Collectors.toList());
            for (UserDefinedModel item : commuAccessControlModelList) {
                List<UserDefinedModel> clientDdsRefServerDdsList = item.getUserDefinedModel().stream()
                    .filter(ele -> "ClientDDS".equals(ele.getClassifier())).collect(Collectors.toList());
                for (UserDefinedModel clientDdsRefServerDds : clientDdsRefServerDdsList) {
                    UserDefinedParameter serverRefParameter =
                        IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                            clientDdsRefServerDds.getUserDefinedParameter());
                    if (serverRefParameter == null || serverRefParameter.getRef().isEmpty()) {
                        continue;
                    }
                    if (!((UserDefinedModel) serverRefParameter.getRef().get(0)).equals(serverDds)) {
                        continue;
                    }
                    HashInfoData hashInfoDataPeer = new HashInfoData();
                    hashInfoDataPeer.setNodeName(item.getShortName().replace("|", "/"));
                    hashInfoDataPeer.setServiceId(hashInfoData.getServiceId());
                    hashInfoDataPeer.setInstanceId(hashInfoData.getInstanceId());
                    hashInfoDataPeer.setTopicName(hashInfoData.getTopicName());
                    hashInfoDataPeer.setType("R");
                    hashInfoDataPeer.setIsNeedHash(true);
                    genServerDdsEventPublishPeerTeac(hashInfoDataPeer, allTeacs);
                    // Stops after the first matching client, so each access control model
                    // contributes at most one peer teac for this server.
                    break;
                }
            }
        }
    }

    /**
     * The request side of a method server gets bind_writer and register_reader on the same hash.
     */
    private static void genServerDdsMethodServerRequestTeac(HashInfoData hashInfoData,
            List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac serverDdsMethodServerTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        serverDdsMethodServerTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
        serverDdsMethodServerTeac.setOperation(Arrays.asList("bind_writer", "register_reader"));
        allTeacs.add(serverDdsMethodServerTeac);
    }

    /**
     * The reply side gets register_writer on a hash built with type "W".
     */
    private static void genServerDdsMethodServerReplyTeac(HashInfoData hashInfoDataForReply,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac serverDdsMethodServerReplyTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        serverDdsMethodServerReplyTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoDataForReply));
        serverDdsMethodServerReplyTeac.setOperation(Arrays.asList("register_writer"));
        allTeacs.add(serverDdsMethodServerReplyTeac);
    }

    /**
     * The client node holding a reference to this server gets bind_writer on the reply hash, typed
     * "R".
     */
    private static void genServerDdsMethodServerPeerReplyTeac(HashInfoData hashInfo,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac serverDdsMethodServerPeerReplyTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        serverDdsMethodServerPeerReplyTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
        serverDdsMethodServerPeerReplyTeac.setOperation(Arrays.asList("bind_writer"));
        allTeacs.add(serverDdsMethodServerPeerReplyTeac);
    }

    /**
     * For every method client without a server gathered from all related nodes, grants the current
     * node bind_writer on a hash of that client's method info. The hash combines the current
     * node's name with type "R". Entries lacking method info are skipped.
     */
    private static void genMethodServerddsAndClientddsWithoutserver(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, List<UserDefinedModel> allMethodClientddsWithoutServer) {
        for (UserDefinedModel clientWithoutServer : allMethodClientddsWithoutServer) {
            HashInfoData hashInfo = new HashInfoData();
            if (IamJsonUtil.isInfoAllExistForMethod(hashInfo, clientWithoutServer, false, false)) {
                hashInfo.setNodeName(node.getShortName().replace("|", "/"));
                hashInfo.setIsNeedHash(true);
                hashInfo.setType("R");
                DdsSIPCAccessStrategyJson.Rule.Teac clientWithoutServerTeac =
                    new DdsSIPCAccessStrategyJson.Rule.Teac();
                clientWithoutServerTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
                clientWithoutServerTeac.setOperation(Arrays.asList("bind_writer"));
                allTeacs.add(clientWithoutServerTeac);
            }
        }
    }

    /**
     * Emits the shared without-server method teacs first. These do not depend on serverDds, so
     * they repeat for each SERVICE server and are later deduplicated. It then emits the request
     * teac, with the fourth argument true and type "R". Last comes the reply teac, with the fourth
     * argument false and type "W", plus one peer reply teac per access control model that holds a
     * client referencing this server.
     */
    private static void genServerDdsMethodTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
                                               UserDefinedModel node, UserDefinedModel serverDds,
            List<UserDefinedModels> modelsList, List<UserDefinedModel> allMethodClientddsWithoutServer) {
        genMethodServerddsAndClientddsWithoutserver(allTeacs, node, allMethodClientddsWithoutServer);
        HashInfoData hashInfoData = new HashInfoData();
        if (IamJsonUtil.isInfoAllExistForMethod(hashInfoData, serverDds, true, true)) {
            hashInfoData.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoData.setIsNeedHash(true);
            hashInfoData.setType("R");
            genServerDdsMethodServerRequestTeac(hashInfoData, allTeacs);
        }
        HashInfoData hashInfoDataForReply = new HashInfoData();
        // Request and reply info are filled separately, so either can be emitted without the
        // other.
        if (IamJsonUtil.isInfoAllExistForMethod(hashInfoDataForReply, serverDds, true, false)) {
            hashInfoDataForReply.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoDataForReply.setIsNeedHash(true);
            hashInfoDataForReply.setType("W");
            genServerDdsMethodServerReplyTeac(hashInfoDataForReply, allTeacs);
            List<UserDefinedModel> allNodeLists =
                    modelsList.stream().flatMap(ele -> ele.getUserDefinedModel().stream())
                            .filter(ele -> "CommunicationAccessControl".equals(ele.getClassifier()))
                            .filter(ele -> ele.getShortName() != null && ele.getUserDefinedModel() != null
                                    && !ele.getUserDefinedModel().isEmpty()).collect(Collectors.toList());
            for (UserDefinedModel item : allNodeLists) {
                List<UserDefinedModel> clientDdsRefServerList = item.getUserDefinedModel().stream()
                        .filter(ele -> "ClientDDS".equals(ele.getClassifier()))
                        .collect(Collectors.toList());
                for (UserDefinedModel clientDdsRefServerDds : clientDdsRefServerList) {
                    UserDefinedParameter serverRefParameter = IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                            clientDdsRefServerDds.getUserDefinedParameter());
                    if (serverRefParameter == null || serverRefParameter.getRef().isEmpty()) {
                        continue;
                    }
                    if (!((UserDefinedModel) serverRefParameter.getRef().get(0)).equals(serverDds)) {
                        continue;
                    }
                    HashInfoData hashInfoDataMethodServerPeer = new HashInfoData();
                    hashInfoDataMethodServerPeer.setNodeName(item.getShortName().replace("|", "/"));
                    hashInfoDataMethodServerPeer.setServiceId(hashInfoDataForReply.getServiceId());
                    hashInfoDataMethodServerPeer.setInstanceId(hashInfoDataForReply.getInstanceId());
                    hashInfoDataMethodServerPeer.setTopicName(hashInfoDataForReply.getTopicName());
                    hashInfoDataMethodServerPeer.setType("R");
                    hashInfoDataMethodServerPeer.setIsNeedHash(true);
                    genServerDdsMethodServerPeerReplyTeac(hashInfoDataMethodServerPeer, allTeacs);
                    // Only the first matching client per access control model yields a peer reply
                    // teac.
                    break;
                }
            }
        }
    }

    /**
     * Event server handling delegates entirely to the shared event-client teac generation.
     */
    private static void genEventServerAndClientTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, List<UserDefinedModel> allEventClientdds) {
        genTeacBetweenEventClientdds(allTeacs, node, allEventClientdds);
    }
    
    /**
     * Dispatches each server DDS on its ServerDdsIAM.topicOrService value and skips servers whose
     * value is absent or empty. A value containing "TOPIC" is checked first, so a value containing
     * both markers takes only the TOPIC branch.
     */
    private static void genServerDdsEventMethodTeac(List<UserDefinedModel> allServerDds,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node,
        List<UserDefinedModels> modelsList, List<UserDefinedModel> allMethodClientddsWithoutServer,
        List<UserDefinedModel> allEventClientdds) {
        for (UserDefinedModel item : allServerDds) {
            UserDefinedParameter topicOrServiceParameter = IamJsonUtil
                    .getParameter("ServerDdsIAM.topicOrService", item.getUserDefinedParameter());
            if (topicOrServiceParameter == null) {
                continue;
            }
            String topicOrService = topicOrServiceParameter.getValue();
            if (topicOrService.isEmpty()) {
                continue;
            }
            if (topicOrService.contains("TOPIC")) {
                // Server event teacs need "FSHM" in the transport mode list. A "DSHM" and mbuf
                // server passes the earlier filter but here only triggers the shared event-client
                // teacs on the next line.
                if (IamJsonUtil.getTransportMode(item, true).contains("FSHM")) {
                    genServerDdsEventTeac(allTeacs, node, item, modelsList);
                }
                genEventServerAndClientTeac(allTeacs, node, allEventClientdds);
            } else if (topicOrService.contains("SERVICE")) {
                genServerDdsMethodTeac(allTeacs, node, item, modelsList, allMethodClientddsWithoutServer);
            }
        }
    }

    /**
     * A unicast event subscriber gets register_reader on the node, service and instance hash.
     */
    private static void genClientDdsEventSubscribeTeac(HashInfoData hashInfoData,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac clientDdsEventSubscribeTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        clientDdsEventSubscribeTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
        clientDdsEventSubscribeTeac.setOperation(Arrays.asList("register_reader"));
        allTeacs.add(clientDdsEventSubscribeTeac);
    }

    /**
     * A multicast event subscriber gets register_reader on the multicast object hash.
     */
    private static void genMulticastClientDdsEventSubscribeTeac(HashInfoData hashInfoData,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac clientDdsEventSubscribeTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        clientDdsEventSubscribeTeac.setObject(IamJsonUtil.getMuticastObjectHash(hashInfoData));
        clientDdsEventSubscribeTeac.setOperation(Arrays.asList("register_reader"));
        allTeacs.add(clientDdsEventSubscribeTeac);
    }

    /**
     * Reads event info from the referenced server (flag true) and tries the multicast path first.
     * If that does not apply, it falls back to a unicast reader teac that combines the current
     * node's name with type "R"; it adds nothing when the required info is missing.
     */
    private static void genClientDdsWithServerEventTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, UserDefinedModel serverDdsReferred) {
        HashInfoData hashInfoData = new HashInfoData();
        if (IamJsonUtil.isMulticast(hashInfoData, serverDdsReferred, true)) {
            if (!IamJsonUtil.setDomainId(hashInfoData, serverDdsReferred, true)) {
                return;
            }
            hashInfoData.setIsNeedHash(true);
            IamJsonUtil.setTopicName(hashInfoData, serverDdsReferred, true);
            if (hashInfoData.getMulticastAddress() == null && hashInfoData.getTopicName() == null) {
                return;
            }
            genMulticastClientDdsEventSubscribeTeac(hashInfoData, allTeacs);
        } else {
            if (!IamJsonUtil.isInfoAllExist(hashInfoData, serverDdsReferred, true)) {
                return;
            }
            hashInfoData.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoData.setType("R");
            hashInfoData.setIsNeedHash(true);
            genClientDdsEventSubscribeTeac(hashInfoData, allTeacs);
        }
    }

    /**
     * The method client request side gets register_writer.
     */
    private static void genClientDdsMethodClientRequestTeac(HashInfoData hashInfo,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac clientDdsMethodClientRequestTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        clientDdsMethodClientRequestTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
        clientDdsMethodClientRequestTeac.setOperation(Arrays.asList("register_writer"));
        allTeacs.add(clientDdsMethodClientRequestTeac);
    }

    /**
     * The method client reply side gets register_reader.
     */
    private static void genClientDdsMethodClientReplyTeac(HashInfoData hashInfo,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac clientDdsMethodClientReplyTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        clientDdsMethodClientReplyTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
        clientDdsMethodClientReplyTeac.setOperation(Arrays.asList("register_reader"));
        allTeacs.add(clientDdsMethodClientReplyTeac);
    }

    /**
     * The node that contains the referenced server gets bind_writer on the client's request hash.
     */
    private static void genClientDdsMethodClientRequestPeerTeac(HashInfoData hashInfo,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs) {
        DdsSIPCAccessStrategyJson.Rule.Teac clientDdsMethodClientRequestPeerTeac =
            new DdsSIPCAccessStrategyJson.Rule.Teac();
        clientDdsMethodClientRequestPeerTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
        clientDdsMethodClientRequestPeerTeac.setOperation(Arrays.asList("bind_writer"));
        allTeacs.add(clientDdsMethodClientRequestPeerTeac);
    }

    /**
     * For every method client without a server gathered from all related nodes, grants the current
     * node bind_writer on that client's method hash with type "R".
     */
    private static void genClientddsWithoutServerTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, List<UserDefinedModel> allMethodClientddsWithoutServer) {
        for (UserDefinedModel clientddsWithoutServer : allMethodClientddsWithoutServer) {
            HashInfoData hashInfoData = new HashInfoData();
            if (IamJsonUtil.isInfoAllExistForMethod(hashInfoData, clientddsWithoutServer, false, false)) {
                hashInfoData.setNodeName(node.getShortName().replace("|", "/"));
                hashInfoData.setIsNeedHash(true);
                hashInfoData.setType("R");
                DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                teac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
                teac.setOperation(Arrays.asList("bind_writer"));
                allTeacs.add(teac);
            }
        }
    }

    /**
     * When hasServer is true, serverOrClientDds is the referenced server and info is read with the
     * server flag set; when false, it is the client itself. The method emits the reply reader teac
     * (fourth argument false, type "R") and the request writer teac (fourth argument true, type
     * "W"). Only with a server and a UserDefinedModel container does it also add a peer
     * bind_writer teac for the server's node.
     */
    private static void genClientDdsMethodTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, UserDefinedModel serverOrClientDds, boolean hasServer,
        List<UserDefinedModel> allMethodClientddsWithoutServer) {
        // A null list skips only the shared without-server teacs; the reply and request teacs
        // below are still generated.
        if (allMethodClientddsWithoutServer != null) {
            genClientddsWithoutServerTeac(allTeacs, node, allMethodClientddsWithoutServer);
        }
        HashInfoData hashInfoDataForReply = new HashInfoData();
        if (IamJsonUtil.isInfoAllExistForMethod(hashInfoDataForReply, serverOrClientDds, hasServer, false)) {
            hashInfoDataForReply.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoDataForReply.setIsNeedHash(true);
            hashInfoDataForReply.setType("R");
            genClientDdsMethodClientReplyTeac(hashInfoDataForReply, allTeacs);
        }
        HashInfoData hashInfoDataForMethodClient = new HashInfoData();
        if (IamJsonUtil.isInfoAllExistForMethod(hashInfoDataForMethodClient, serverOrClientDds, hasServer, true)) {
            hashInfoDataForMethodClient.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoDataForMethodClient.setIsNeedHash(true);
            hashInfoDataForMethodClient.setType("W");
            genClientDdsMethodClientRequestTeac(hashInfoDataForMethodClient, allTeacs);
            // The early returns here only skip the peer teac, since it is the last step.
            if (!hasServer) {
                return;
            }
            EObject eContainer = serverOrClientDds.eContainer();
            if (!(eContainer instanceof UserDefinedModel)) {
                return;
            }
            String nodeName = ((UserDefinedModel) eContainer).getShortName().replace("|", "/");
            HashInfoData hashInfoForMethodClientPeer = new HashInfoData();
            hashInfoForMethodClientPeer.setNodeName(nodeName);
            hashInfoForMethodClientPeer.setServiceId(hashInfoDataForMethodClient.getServiceId());
            hashInfoForMethodClientPeer.setInstanceId(hashInfoDataForMethodClient.getInstanceId());
            hashInfoForMethodClientPeer.setTopicName(hashInfoDataForMethodClient.getTopicName());
            hashInfoForMethodClientPeer.setType("R");
            hashInfoForMethodClientPeer.setIsNeedHash(true);
            genClientDdsMethodClientRequestPeerTeac(hashInfoForMethodClientPeer, allTeacs);
        }
    }

    /**
     * For every event client gathered from all related nodes, event info is taken from the first
     * referenced server when the client has one, or else from the client itself. The current node
     * then gets register_reader on a hash of that info, its own name and type "R", so each related
     * node reads every collected event client's topic. Clients without complete info are skipped.
     */
    private static void genTeacBetweenEventClientdds(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, List<UserDefinedModel> allEventClientdds) {
        for (UserDefinedModel clientdds : allEventClientdds) {
            HashInfoData hashInfoData = new HashInfoData();
            if (IamJsonUtil.isClientddsHasServerdds(clientdds)) {
                UserDefinedModel referredServerDds =
                    (UserDefinedModel) IamJsonUtil.getParameter("ClientDdsIAM.serverRef",
                        clientdds.getUserDefinedParameter()).getRef().get(0);
                if (!IamJsonUtil.isInfoAllExist(hashInfoData, referredServerDds, true)) {
                    continue;
                }
            } else if (!IamJsonUtil.isInfoAllExist(hashInfoData, clientdds, false)) {
                continue;
            }
            hashInfoData.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoData.setIsNeedHash(true);
            hashInfoData.setType("R");
            DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            teac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
            teac.setOperation(Arrays.asList("register_reader"));
            allTeacs.add(teac);
        }
    }

    /**
     * Dispatches each client with a server on the referenced server's ServerDdsIAM.topicOrService
     * value. A TOPIC server adds a subscriber teac only when its transport list holds "FSHM", but
     * the shared event-client teacs are added in either case. A SERVICE server gets method client
     * teacs with hasServer set to true.
     */
    private static void genClientDdsWithServerEventMethodTeac(List<UserDefinedModel> allClientDdsWithServer,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node,
        List<UserDefinedModel> allEventClientdds, List<UserDefinedModel> allMethodClientddsWithoutServer) {
        for (UserDefinedModel clientDdsWithServer : allClientDdsWithServer) {
            UserDefinedModel serverDdsReferred = (UserDefinedModel) IamJsonUtil
                    .getParameter("ClientDdsIAM.serverRef", clientDdsWithServer.getUserDefinedParameter()).getRef()
                    .get(0);
            UserDefinedParameter topicOrServiceParameterOfServer = IamJsonUtil
                    .getParameter("ServerDdsIAM.topicOrService", serverDdsReferred.getUserDefinedParameter());
            if (topicOrServiceParameterOfServer == null || topicOrServiceParameterOfServer.getValue().isEmpty()) {
                continue;
            }
            if (topicOrServiceParameterOfServer.getValue().contains("TOPIC")) {
                if (IamJsonUtil.getTransportMode(serverDdsReferred, true).contains("FSHM")) {
                    genClientDdsWithServerEventTeac(allTeacs, node, serverDdsReferred);
                }
                genTeacBetweenEventClientdds(allTeacs, node, allEventClientdds);
            } else if (topicOrServiceParameterOfServer.getValue().contains("SERVICE")) {
                genClientDdsMethodTeac(allTeacs, node, serverDdsReferred, true, allMethodClientddsWithoutServer);
            }
        }
    }

    /**
     * Mirrors genClientDdsWithServerEventTeac but reads every parameter from the client itself
     * (flag false), since there is no server to consult.
     */
    private static void genClientDdsWithoutServerEventTeac(List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs,
        UserDefinedModel node, UserDefinedModel clientDdsWithoutServer) {
        HashInfoData hashInfoData = new HashInfoData();
        if (IamJsonUtil.isMulticast(hashInfoData, clientDdsWithoutServer, false)) {
            if (!IamJsonUtil.setDomainId(hashInfoData, clientDdsWithoutServer, false)) {
                return;
            }
            hashInfoData.setIsNeedHash(true);
            IamJsonUtil.setTopicName(hashInfoData, clientDdsWithoutServer, false);
            if (hashInfoData.getMulticastAddress() == null && hashInfoData.getTopicName() == null) {
                return;
            }
            genMulticastClientDdsEventSubscribeTeac(hashInfoData, allTeacs);
        } else {
            if (!IamJsonUtil.isInfoAllExist(hashInfoData, clientDdsWithoutServer, false)) {
                return;
            }
            hashInfoData.setNodeName(node.getShortName().replace("|", "/"));
            hashInfoData.setType("R");
            hashInfoData.setIsNeedHash(true);
            genClientDdsEventSubscribeTeac(hashInfoData, allTeacs);
        }
    }

    /**
     * Needs the common ClientDdsIAM info and a non-empty ClientDdsIAM.name. The name replaces
     * whatever topic name isInfoAllExistCommon stored, and the current node gets bind_writer on
     * the resulting hash with type "R".
     */
    private static void genTeacUseClientDdsName(UserDefinedModel clientDdsWithoutServer,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node) {
        HashInfoData hashInfo = new HashInfoData();
        if (!IamJsonUtil.isInfoAllExistCommon(hashInfo, clientDdsWithoutServer, "ClientDdsIAM")) {
            return;
        }
        UserDefinedParameter clientddsNameParameter = IamJsonUtil
            .getParameter("ClientDdsIAM.name", clientDdsWithoutServer.getUserDefinedParameter());
        if (clientddsNameParameter == null || clientddsNameParameter.getValue().isEmpty()) {
            return;
        }
        hashInfo.setTopicName(clientddsNameParameter.getValue());
        hashInfo.setNodeName(node.getShortName().replace("|","/"));
        hashInfo.setIsNeedHash(true);
        hashInfo.setType("R");
        DdsSIPCAccessStrategyJson.Rule.Teac useClientDdsNameTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        useClientDdsNameTeac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
        useClientDdsNameTeac.setOperation(Arrays.asList("bind_writer"));
        allTeacs.add(useClientDdsNameTeac);
    }

    /**
     * The name-based teac is emitted before the topicOrService check, so it is produced even for
     * clients whose topicOrService is absent or empty. After that, dispatch follows the same
     * TOPIC-first rule as for servers, using the client's own parameters and hasServer false for
     * the method path.
     */
    private static void genClientDdsWithoutServerEventMethodTeac(List<UserDefinedModel> allClientDdsWithoutServer,
        List<DdsSIPCAccessStrategyJson.Rule.Teac> allTeacs, UserDefinedModel node,
        List<UserDefinedModel> allMethodClientddsWithoutServer, List<UserDefinedModel> allEventClientdds) {
        for (UserDefinedModel clientDdsWithoutServer : allClientDdsWithoutServer) {
            genTeacUseClientDdsName(clientDdsWithoutServer, allTeacs, node);
            UserDefinedParameter topicOrServiceParameter = IamJsonUtil
                .getParameter("ClientDdsIAM.topicOrService", clientDdsWithoutServer.getUserDefinedParameter());
            if (topicOrServiceParameter == null || topicOrServiceParameter.getValue().isEmpty()) {
                continue;
            }
            // Subscriber teacs need "FSHM" on the client's own transport list, while the shared
            // event-client teacs are added for any TOPIC client.
            if (topicOrServiceParameter.getValue().contains("TOPIC")) {
                if (IamJsonUtil.getTransportMode(clientDdsWithoutServer, false).contains("FSHM")) {
                    genClientDdsWithoutServerEventTeac(allTeacs, node, clientDdsWithoutServer);
                }
                genTeacBetweenEventClientdds(allTeacs, node, allEventClientdds);
            } else if (topicOrServiceParameter.getValue().contains("SERVICE")) {
                genClientDdsMethodTeac(allTeacs, node, clientDdsWithoutServer, false, allMethodClientddsWithoutServer);
            }
        }
    }
}
