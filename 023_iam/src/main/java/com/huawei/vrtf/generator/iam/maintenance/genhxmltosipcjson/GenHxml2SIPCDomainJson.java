/*
 * Builds one SIPC access-strategy JSON per DDS domain id from the CommunicationAccessControl and
 * Process models found in the given model sets. The first pass walks each access-control model and
 * sorts its ServerDDS and ClientDDS children into three maps keyed by the domain id string: the
 * process entries seen in that domain, the servers and the clients. The second pass turns each
 * valid domain id into a rule list. The list holds node-name rules for every process, then rules
 * letting each server's process bind to its possible client peers, then the reverse for clients.
 * Every rule's subject and teac objects are also copied into the declarations list.
 */
package com.huawei.vrtf.generator.iam.maintenance.genhxmltosipcjson;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.maintenance.DdsSIPCAccessStrategyJson;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.HashInfoData;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;

public class GenHxml2SIPCDomainJson {

    /**
     * 按domainId生成SIPC json
     * 1.生成domain和节点名的rules
     * 2.生成ServerDds对端的rules
     * 3.生成ClientDds对端的rules
     */
    public static Map<Integer, DdsSIPCAccessStrategyJson> serializeSIPCDomainJson(List<UserDefinedModels> modelses)
        throws Exception {
        // All three maps are filled together by the first pass and read together by the second. A
        // domain id gets a key here exactly when a server or client DDS was stored under it.
        Map<String, List< DomainJsonData>> domainIdAndDomainJsonData = new HashMap<>();
        Map<String, List<UserDefinedModel>> domainIdAndServerDds = new HashMap<>();
        Map<String, List<UserDefinedModel>> domainIdAndClientDds = new HashMap<>();
        // 解析xml相关信息
        getDomainIdRelatedInfo(modelses, domainIdAndDomainJsonData, domainIdAndServerDds, domainIdAndClientDds);
        // 生成json字段
        return genSIPCDomainJson(domainIdAndDomainJsonData, domainIdAndServerDds, domainIdAndClientDds);
    }

    /**
     * Fills the three maps. Access-control models without a short name or parameters are dropped,
     * and so are those whose Process reference cannot be resolved.
     */
    private static void getDomainIdRelatedInfo(List<UserDefinedModels> modelses,
        Map<String, List<DomainJsonData>> domainIdAndDomainJsonData,
        Map<String, List<UserDefinedModel>> domainIdAndServerDds,
        Map<String, List<UserDefinedModel>> domainIdAndClientDds) {
        List<UserDefinedModel> allCommuAccessControlModel = modelses.stream()
            .flatMap(ele -> ele.getUserDefinedModel().stream())
            .filter(ele -> "CommunicationAccessControl".equals(ele.getClassifier()) && ele.getShortName() != null)
            .filter(ele -> ele.getUserDefinedParameter() != null && !ele.getUserDefinedParameter().isEmpty())
            .collect(Collectors.toList());
        List<UserDefinedModel> processModelList = modelses.stream().flatMap(ele -> ele.getUserDefinedModel().stream())
            .filter(ele -> "Process".equals(ele.getClassifier())).collect(Collectors.toList());
        for (UserDefinedModel commuAccessControl : allCommuAccessControlModel) {
            List<UserDefinedParameter> parameters = commuAccessControl.getUserDefinedParameter();
            String processShortName = "";
            UserDefinedParameter dfxParameter = null;
            for (UserDefinedParameter param : parameters) {
                // Only the first Process parameter whose first ref is one of the collected Process
                // models counts; later ones are ignored by the break.
                if ("Process".equals(param.getClassifier()) && !param.getRef().isEmpty() &&
                    (processModelList.contains(param.getRef().get(0)))) {
                    processShortName = ((UserDefinedModel) param.getRef().get(0)).getShortName();
                    dfxParameter =
                        IamJsonUtil.getParameter("Process.type", ((UserDefinedModel) param.getRef().get(0)).getUserDefinedParameter());
                    break;
                }
            }
            // An empty process name means no resolvable Process was found, so this access control
            // adds nothing to any domain.
            if (!processShortName.isEmpty()) {
                // One DomainJsonData per access control, shared by all of its servers and clients,
                // so it can be listed under several domains.
                DomainJsonData domainJsonData = new DomainJsonData();
                // Turns "|" into "/" in the node name, e.g. "a|b" becomes "a/b". The same mapping
                // is applied to container names of peer DDS models further down.
                domainJsonData.setNode(commuAccessControl.getShortName().replace("|", "/"));
                domainJsonData.setIdentity(processShortName);
                // The DFX flag is set only when Process.type holds exactly the string "true"; a
                // missing parameter or any other value gives false.
                domainJsonData.setIsDfxTool(dfxParameter != null && "true".equals(dfxParameter.getValue()));
                // Servers without a ServerDdsIAM.domainId value are dropped here, which lets
                // getDomainRelatedInfoFromServer read the value without a null check.
                List<UserDefinedModel> allServerDds = commuAccessControl.getUserDefinedModel().stream()
                    .filter(ele -> "ServerDDS".equals(ele.getClassifier()))
                    .filter(ele -> IamJsonUtil.getParameter("ServerDdsIAM.domainId", ele.getUserDefinedParameter()) != null &&
                            IamJsonUtil.getParameter("ServerDdsIAM.domainId", ele.getUserDefinedParameter()).getValue() != null)
                    .collect(Collectors.toList());
                // Clients are not filtered on a domain id here, because theirs may come from a
                // referenced server; getClientDomainId resolves it later.
                List<UserDefinedModel> allClientDds = commuAccessControl.getUserDefinedModel().stream()
                    .filter(ele -> "ClientDDS".equals(ele.getClassifier())).collect(Collectors.toList());
                getDomainRelatedInfoFromServer(domainIdAndDomainJsonData, domainIdAndServerDds, domainJsonData, allServerDds);
                getDomainRelatedInfoFromClient(domainIdAndDomainJsonData, domainIdAndClientDds, domainJsonData, allClientDds);
            }
        }
    }

    /**
     * Adds the entry to the domain's list unless that same object is already there. DomainJsonData
     * keeps Object.equals, so the check compares references. A process with both a server and a
     * client in one domain is therefore listed once. Two access-control models with the same node
     * still give two entries.
     */
    private static void genDomainAndDomainJsonData(String domainId, Map<String, List<DomainJsonData>> domainIdAndDomainJsonData, DomainJsonData domainJsonData) {
        if (!(domainIdAndDomainJsonData.containsKey(domainId) && domainIdAndDomainJsonData.get(domainId).contains(domainJsonData))) {
            List<GenHxml2SIPCDomainJson.DomainJsonData> allDomainJsonData = domainIdAndDomainJsonData.getOrDefault(domainId, new ArrayList<>());
            allDomainJsonData.add(domainJsonData);
            domainIdAndDomainJsonData.put(domainId, allDomainJsonData);
        }
    }

    /**
     * A server qualifies if its transport modes include FSHM, or if it is a TOPIC server with DSHM
     * that also uses mbuf. Servers that fail both tests are left out of every domain.
     */
    private static boolean isTransportModeValidServer(UserDefinedModel serverDds) {
        List<String> transportModeList = IamJsonUtil.getTransportMode(serverDds, true);
        if (transportModeList.contains("FSHM")) {
            return true;
        } else if (IamJsonUtil.getTopicOrService(serverDds, true, true).contains("TOPIC") &&
            transportModeList.contains("DSHM") && IamJsonUtil.getIsMbuf(serverDds, true)) {
            return true;
        }
        return false;
    }

    private static void getDomainRelatedInfoFromServer(Map<String, List<DomainJsonData>> domainIdAndDomainJsonData,
        Map<String, List<UserDefinedModel>> domainIdAndServerDds, DomainJsonData domainJsonData, List<UserDefinedModel> allServerDds) {
        for (UserDefinedModel serverDds : allServerDds) {
            if (!isTransportModeValidServer(serverDds)) {
                continue;
            }
            // Not null here, because the stream filter in getDomainIdRelatedInfo kept only servers
            // with a domain id value.
            String domainId = IamJsonUtil.getParameter("ServerDdsIAM.domainId", serverDds.getUserDefinedParameter()).getValue();
            genDomainAndDomainJsonData(domainId, domainIdAndDomainJsonData, domainJsonData);
            List<UserDefinedModel> serverDdsList = domainIdAndServerDds.getOrDefault(domainId, new ArrayList<>());
            serverDdsList.add(serverDds);
            domainIdAndServerDds.put(domainId, serverDdsList);
        }
    }

    /**
     * Prefers the domain id of the first referenced server. It falls back to the client's own
     * ClientDdsIAM.domainId, also when the referenced server has none. It returns "" when neither
     * exists.
     */
    private static String getClientDomainId(UserDefinedModel clientDds) {
        String domainId = "";
        UserDefinedParameter serverRefParameter =
            IamJsonUtil.getParameter("ClientDdsIAM.serverRef", clientDds.getUserDefinedParameter());
        if (serverRefParameter != null && !serverRefParameter.getRef().isEmpty()) {
            // 获取关联的server的domainId
            UserDefinedParameter domainIdParameter = IamJsonUtil.getParameter("ServerDdsIAM.domainId",
                ((UserDefinedModel) serverRefParameter.getRef().get(0)).getUserDefinedParameter());
            if (domainIdParameter != null && domainIdParameter.getValue() != null) {
                domainId = domainIdParameter.getValue();
                return domainId;
            }
        }
        UserDefinedParameter domainIdClientParameter =
            IamJsonUtil.getParameter("ClientDdsIAM.domainId", clientDds.getUserDefinedParameter());
        if (domainIdClientParameter != null && domainIdClientParameter.getValue() != null) {
            domainId = domainIdClientParameter.getValue();
        }
        return domainId;
    }

    /**
     * Uses the same FSHM or DSHM+TOPIC+mbuf test as for servers. When the client references a
     * server, that server's settings are checked with the server flag set. Otherwise the client's
     * own settings are checked.
     */
    private static boolean isTransportModeValidClient(UserDefinedModel clientDds) {
        UserDefinedParameter serverRefParameter =
            IamJsonUtil.getParameter("ClientDdsIAM.serverRef", clientDds.getUserDefinedParameter());
        if (serverRefParameter != null && !serverRefParameter.getRef().isEmpty()) {
            UserDefinedModel serverRef = (UserDefinedModel) serverRefParameter.getRef().get(0);
            List<String> transportModeList = IamJsonUtil.getTransportMode(serverRef, true);
            if (transportModeList.contains("FSHM")) {
                return true;
            } else if (IamJsonUtil.getTopicOrService(serverRef, true, true).contains("TOPIC") &&
                transportModeList.contains("DSHM") && IamJsonUtil.getIsMbuf(serverRef, true)) {
                return true;
            }
        } else {
            // With no server reference, the client-side lookups are made with the flag set to
            // false.
            List<String> transportModeList = IamJsonUtil.getTransportMode(clientDds, false);
            if (transportModeList.contains("FSHM")) {
                return true;
            } else if (IamJsonUtil.getTopicOrService(clientDds, false, true).contains("TOPIC") &&
                transportModeList.contains("DSHM") && IamJsonUtil.getIsMbuf(clientDds, false)) {
                return true;
            }
        }
        return false;
    }

    private static void getDomainRelatedInfoFromClient(Map<String, List<DomainJsonData>> domainIdAndDomainJsonData,
        Map<String, List<UserDefinedModel>> domainIdAndClientDds, DomainJsonData domainJsonData, List<UserDefinedModel> allClientDds) {
        for (UserDefinedModel clientDds: allClientDds) {
            if (!isTransportModeValidClient(clientDds)) {
                continue;
            }
            // Checked only after the transport test, so a client with no domain id but a valid
            // transport is still dropped below.
            String domainId = getClientDomainId(clientDds);
            // 未找到domainId，该Dds不生成json字段
            if (domainId.isEmpty()) {
                continue;
            }
            genDomainAndDomainJsonData(domainId, domainIdAndDomainJsonData, domainJsonData);
            List<UserDefinedModel> clientDdsList = domainIdAndClientDds.getOrDefault(domainId, new ArrayList<>());
            clientDdsList.add(clientDds);
            domainIdAndClientDds.put(domainId, clientDdsList);
        }
    }

    /**
     * For each process entry in the domain, adds one rule whose teacs cover the hashed node name
     * of every entry. With entries A on node N1 and B on N2 there are two rules, A and B, each
     * granting bind_writer on hash(N1) and hash(N2).
     */
    private static void genDomainAndNodeNameRule(List<DomainJsonData> allDomainJsonData, List<DdsSIPCAccessStrategyJson.Rule> rules, int domainId) {
        for (DomainJsonData domainJsonData: allDomainJsonData) {
            DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
            rule.setSubject(domainJsonData.getIdentity());
            List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
            // 同一domain下每个进程都要能对所有节点bind_writer
            for (DomainJsonData item : allDomainJsonData) {
                DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                // object内容: 节点名的hash
                teac.setObject(IamJsonUtil.getNodeNameHash(item.getNode(), domainId, true));
                // operation为bind-writer
                teac.setOperation(Arrays.asList("bind_writer"));
                teacs.add(teac);
            }
            // Equal hashes, such as two entries on the same node, collapse into one teac as far as
            // Teac.equals treats them as equal; first-seen order is kept.
            teacs = teacs.stream().distinct().collect(Collectors.toList());
            rule.setTeac(teacs);
            rules.add(rule);
        }
    }

    /**
     * Adds the teacs that let a server's process bind to one client peer. They are hashed from the
     * client's container node name, with type "R" and hashing enabled.
     */
    private static void genPossiblePeerOfServerDdsTeacs(UserDefinedModel possiblePeerClientDds, List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs) {
        // The peer's node comes from the model that contains the client DDS; a client with no
        // UserDefinedModel container yields no teacs.
        EObject eContainerOfClientdds = possiblePeerClientDds.eContainer();
        if (!(eContainerOfClientdds instanceof UserDefinedModel)) {
            return;
        }
        String nodeName = ((UserDefinedModel) eContainerOfClientdds).getShortName().replace("|", "/");
        // The client's own topicOrService value decides which teacs are added; a client without it
        // contributes nothing.
        UserDefinedParameter topicOrServiceParam =
            IamJsonUtil.getParameter("ClientDdsIAM.topicOrService", possiblePeerClientDds.getUserDefinedParameter());
        if (topicOrServiceParam == null || topicOrServiceParam.getValue() == null) {
            return;
        }
        HashInfoData hashInfoData = new HashInfoData();
        hashInfoData.setNodeName(nodeName);
        hashInfoData.setType("R");
        hashInfoData.setIsNeedHash(true);
        // topic类型
        if (topicOrServiceParam.getValue().contains("TOPIC")) {
            if (!IamJsonUtil.isInfoAllExist(hashInfoData, possiblePeerClientDds, false)) {
                return;
            }
            // 获取该节点下全部事件订阅的hash
            DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            // 节点名::服务ID::实例ID的hash
            teac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
            teac.setOperation(Arrays.asList("bind_writer"));
            teacs.add(teac);
        }
        if (topicOrServiceParam.getValue().contains("SERVICE")) {
            // The final true asks for the method-request information; each hash below is computed
            // from hashInfoData after the check just before it was called on it.
            if (!IamJsonUtil.isInfoAllExistForMethod(hashInfoData, possiblePeerClientDds, false, true)) {
                return;
            }
            // 获取该节点下全部方法请求调用的hash
            DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            // 节点名::服务ID::实例ID的hash
            teac.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
            teac.setOperation(Arrays.asList("bind_writer"));
            teacs.add(teac);
            // The same check with false is for the reply. If it fails, the request teac added
            // above is kept, but no reply teac is added.
            if (!IamJsonUtil.isInfoAllExistForMethod(hashInfoData, possiblePeerClientDds, false, false)) {
                return;
            }
            // 在上面的基础上增加一条响应订阅
            DdsSIPCAccessStrategyJson.Rule.Teac teacOfReply = new DdsSIPCAccessStrategyJson.Rule.Teac();
            // 节点名::服务ID::实例ID的hash
            teacOfReply.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfoData));
            teacOfReply.setOperation(Arrays.asList("bind_writer"));
            teacs.add(teacOfReply);
        }
    }

    /**
     * Emits one rule per server DDS in the domain. Its subject is the server's process and its
     * teacs come from every client in the same domain. Nothing is emitted when the domain has only
     * servers or only clients, since the missing list is then null.
     */
    private static void genPossiblePeerOfServerDdsRule(List<UserDefinedModel> serverDdsList,
        List<DdsSIPCAccessStrategyJson.Rule> rules, int domainId, List<UserDefinedModel> possiblePeerClientDdsList) {
        if (serverDdsList == null || possiblePeerClientDdsList == null) {
            return;
        }
        for (UserDefinedModel serverDds : serverDdsList) {
            DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
            // ServerDds所在进程作为subject来bind_writer
            EObject eContainer = serverDds.eContainer();
            if (!(eContainer instanceof UserDefinedModel)) {
                continue;
            }
            // The subject is the process name looked up from the model that contains the server
            // DDS; a server without such a container gets no rule.
            String processShortname = IamJsonUtil.getProcessName((UserDefinedModel) eContainer);
            rule.setSubject(processShortname);

            List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
            // 获取对应的消息订阅，跳过已关联server的ClientDds
            for (UserDefinedModel possiblePeerClientDds : possiblePeerClientDdsList) {
                UserDefinedParameter serverRefParameter =
                    IamJsonUtil.getParameter("ClientDdsIAM.serverRef", possiblePeerClientDds.getUserDefinedParameter());
                // Clients tied to a server through ClientDdsIAM.serverRef are skipped. Clients
                // without a reference are treated as possible peers of every server in the domain.
                if (serverRefParameter != null &&
                    !serverRefParameter.getRef().isEmpty()) {
                    continue;
                } else {
                    genPossiblePeerOfServerDdsTeacs(possiblePeerClientDds, teacs);
                }
            }

            teacs = teacs.stream().distinct().collect(Collectors.toList());
            rule.setTeac(teacs);
            // The rule is added even if no client contributed a teac, so it can carry an empty
            // teac list.
            rules.add(rule);
        }
    }

    /**
     * Mirror of genPossiblePeerOfServerDdsTeacs for the client side. It hashes the server's
     * container node name and reads ServerDdsIAM.topicOrService, with the flags set to the server
     * side.
     */
    private static void genPossiblePeerOfClientDdsTeacs(UserDefinedModel possiblePeerServerDds, List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs) {
        EObject eContainerOfServerdds = possiblePeerServerDds.eContainer();
        if (!(eContainerOfServerdds instanceof UserDefinedModel)) {
            return;
        }
        String nodeName = ((UserDefinedModel) eContainerOfServerdds).getShortName().replace("|", "/");
        UserDefinedParameter topicOrServiceParam =
            IamJsonUtil.getParameter("ServerDdsIAM.topicOrService", possiblePeerServerDds.getUserDefinedParameter());
        if (topicOrServiceParam == null || topicOrServiceParam.getValue() == null) {
            return;
        }
        HashInfoData hashInfo = new HashInfoData();
        hashInfo.setNodeName(nodeName);
        hashInfo.setType("R");
        hashInfo.setIsNeedHash(true);
        // 如果事件在Topic里，那么生成对应事件的订阅
        if (topicOrServiceParam.getValue().contains("TOPIC")) {
            if (!IamJsonUtil.isInfoAllExist(hashInfo, possiblePeerServerDds, true)) {
                return;
            }
            DdsSIPCAccessStrategyJson.Rule.Teac teacEvent = new DdsSIPCAccessStrategyJson.Rule.Teac();
            teacEvent.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
            teacEvent.setOperation(Arrays.asList("bind_writer"));
            teacs.add(teacEvent);
        }
        // 如果方法在Service里，那么生成对应方法的订阅
        if (topicOrServiceParam.getValue().contains("SERVICE")) {
            if (!IamJsonUtil.isInfoAllExistForMethod(hashInfo, possiblePeerServerDds, true, true)) {
                return;
            }
            DdsSIPCAccessStrategyJson.Rule.Teac teacMethod = new DdsSIPCAccessStrategyJson.Rule.Teac();
            teacMethod.setObject(IamJsonUtil.getNodeNameServiceIdInstanceIdHash(hashInfo));
            teacMethod.setOperation(Arrays.asList("bind_writer"));
            teacs.add(teacMethod);
            // 此处只处理方法请求，响应在genPossiblePeerOfServerDdsTeacs处理
        }
    }

    /**
     * Emits one rule per client DDS in the domain, using every server in the same domain as a
     * possible peer. Unlike the server side, clients with a serverRef are included here.
     */
    private static void genPossiblePeerOfClientDdsRule(List<UserDefinedModel> clientDdsList,
        List<DdsSIPCAccessStrategyJson.Rule> rules, int domainId, List<UserDefinedModel> possiblePeerServerDdsList) {
        if (clientDdsList == null || possiblePeerServerDdsList == null) {
            return;
        }
        for (UserDefinedModel clientDds : clientDdsList) {
            DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
            // ClientDds所在进程作为subject来bind_writer
            EObject eContainer = clientDds.eContainer();
            if (!(eContainer instanceof UserDefinedModel)) {
                continue;
            }
            String processShortname = IamJsonUtil.getProcessName((UserDefinedModel) eContainer);
            rule.setSubject(processShortname);

            List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
            // 获取对应的消息订阅
            for (UserDefinedModel possiblePeerServerDds : possiblePeerServerDdsList) {
                genPossiblePeerOfClientDdsTeacs(possiblePeerServerDds, teacs);
            }

            teacs = teacs.stream().distinct().collect(Collectors.toList());
            rule.setTeac(teacs);
            rules.add(rule);
        }
    }

    /**
     * Only domain ids that received at least one process entry are visited. Within a domain the
     * rules keep a fixed order: node-name rules, then server-peer rules, then client-peer rules.
     * The iteration order across domains follows HashMap and is not fixed.
     */
    private static Map<Integer, DdsSIPCAccessStrategyJson> genSIPCDomainJson(Map<String, List<DomainJsonData>> domainIdAndDomainJsonData,
        Map<String, List<UserDefinedModel>> domainIdAndServerDds, Map<String, List<UserDefinedModel>> domainIdAndClientDds) {
        Map<Integer, DdsSIPCAccessStrategyJson> domainIdAndOutputJson = new HashMap<>();
        for (Map.Entry<String, List<DomainJsonData>> entry : domainIdAndDomainJsonData.entrySet()) {
            // Ids rejected by isDomainIdValid are skipped before Integer.valueOf parses them, so
            // they produce no entry in the result.
            if (!IamJsonUtil.isDomainIdValid(entry.getKey())) {
                continue;
            }
            // Distinct strings can parse to the same integer, e.g. "7" and "07" if both pass
            // validation. The later put then replaces the earlier JSON.
            int domainId = Integer.valueOf(entry.getKey());
            DdsSIPCAccessStrategyJson sipcDomainJson = new DdsSIPCAccessStrategyJson();
            // 规则包括：subject 和 teac
            List<DdsSIPCAccessStrategyJson.Rule> rules = new ArrayList<>();
            // 1.生成domain和节点名bind_writer的rules
            genDomainAndNodeNameRule(entry.getValue(), rules, domainId);

            // 2.生成 PossiblePeerOfServerDds 的rules
            genPossiblePeerOfServerDdsRule(domainIdAndServerDds.get(entry.getKey()), rules, domainId, domainIdAndClientDds.get(entry.getKey()));
            // 3.生成 PossiblePeerOfClientDds 的rules
            genPossiblePeerOfClientDdsRule(domainIdAndClientDds.get(entry.getKey()), rules, domainId, domainIdAndServerDds.get(entry.getKey()));

            sipcDomainJson.setRules(rules);
            sipcDomainJson.setDeclarations(new DdsSIPCAccessStrategyJson.Declarations());
            sipcDomainJson.getDeclarations().setType(new ArrayList<>());
            // Declarations get each rule's subject followed by all its teac objects. Duplicates
            // are not removed, so a process or hash used in several rules appears several times.
            // Rules whose subject or teac list is null add nothing.
            for (DdsSIPCAccessStrategyJson.Rule rule : sipcDomainJson.getRules()) {
                if (rule.getSubject() != null && rule.getTeac() != null) {
                    sipcDomainJson.getDeclarations().getType().add(rule.getSubject());
                    for (DdsSIPCAccessStrategyJson.Rule.Teac teac : rule.getTeac()) {
                        sipcDomainJson.getDeclarations().getType().add(teac.getObject());
                    }
                }
            }
            // The DFX flag of the whole domain comes from its first process entry only. The guard
            // covers an empty list, although genDomainAndDomainJsonData always adds one entry when
            // it creates a key.
            if (!entry.getValue().isEmpty()) {
                sipcDomainJson.setDFXTool(entry.getValue().get(0).getIsDfxTool());
            }
            domainIdAndOutputJson.put(domainId, sipcDomainJson);
        }
        return domainIdAndOutputJson;
    }

    /**
     * Per-process entry for one access-control model: the node path, the process short name used
     * as rule subject, and the DFX flag. It keeps reference equality, and
     * genDomainAndDomainJsonData relies on that for its duplicate check.
     */
    private static class DomainJsonData {
        private String node;
        private String identity;
        private boolean isDfxTool;

        public String getNode() {
            return node;
        }

        public void setNode(String name) {
            node = name;
        }

        public String getIdentity() {
            return identity;
        }

        public void setIdentity(String id) {
            identity = id;
        }

        public boolean getIsDfxTool() {
            return isDfxTool;
        }

        public void setIsDfxTool(boolean isDfxTool) {
            this.isDfxTool = isDfxTool;
        }
    }
}
