/*
 * Turns a list of DDS entries (events, methods and services, each with one providing process and a
 * list of requiring processes) into access strategy outputs: SIPC rule objects grouped per
 * process, SIPC rule objects grouped per DDS domain, and an XPC security config text. Each public
 * entry point first filters the input with the same two validators plus a transport-plugin check
 * for its strategy, then hands the kept entries to its own builder. The per-process SIPC path
 * builds one ProcessGroup for the provider and one for each requirer, attaches cross-references
 * from every other kept entry, groups them by process identity and turns each group into
 * subject/object/operation entries. Objects are built from domain, node, service id, instance id
 * and topic strings through IamJsonUtil. The class keeps no mutable state, so its methods can be
 * called in any order.
 */
package com.huawei.vrtf.generator.iam.maintenance;

import com.huawei.vrtf.generator.iam.util.IamJsonUtil;
import com.huawei.vrtf.generator.iam.util.data.DdsAccessInstanceTypeEnum;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsXCAccessStrategyConfig;
import com.huawei.vrtf.generator.iam.util.data.EventInfo;
import com.huawei.vrtf.generator.iam.util.data.MethodInfo;
import com.huawei.vrtf.generator.iam.util.data.ProcessGroup;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstance;
import com.huawei.vrtf.generator.iam.util.data.ServiceInfo;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Dds访问策略解析类</br>从 #{@link DdsEntryInfo} 列表中解析出访问策略表达式json文件
 *
 */
public class DdsAccessStrategyParser {
    private final static char SEPARATOR = '\n';

    /**
     * Strategy name passed to strategyIsNeedParse to select the shared-memory (FSHM, or DSHM with
     * mbuf for events) filter.
     */
    private final static String SIPC = "sipc";

    /**
     * Strategy name passed to strategyIsNeedParse to select the ICC transport filter.
     */
    private final static String XPC = "xpc";

    /**
     * Only entries whose network binding equals this exact value are processed; the comparison is
     * case-sensitive.
     */
    private final static String DDS = "DDS";

    /**
     * 从 #{@link DdsEntryInfo} 列表中解析出sipc访问策略表达式json文件
     *
     * @param baseDdsEntryInfos #{@link DdsEntryInfo} 列表
     * @return sipc访问策略表达式json文件
     */
    public List<DdsSIPCAccessStrategyJson> parseSIPC(List<DdsEntryInfo> baseDdsEntryInfos) {
        // Entries keep their input order here; they are dropped if they fail either validator or
        // do not use a SIPC transport plugin.
        List<DdsEntryInfo> sipcInfos = new ArrayList<>();
        for (final DdsEntryInfo info : baseDdsEntryInfos) {
            if (!validateBaseInfoCommonProperties(info) || !validateInstanceProperties(info)) {
                continue;
            }
            if (!strategyIsNeedParse(info, SIPC)) {
                continue;
            }
            sipcInfos.add(info);
        }
        // Yields one JSON per distinct process identity; the list order follows the HashMap built
        // by groupingBy, so it is not tied to the input order.
        return parseSIPCFiles(sipcInfos);
    }

    /**
     * 按域生成sipc json文件
     * <p>
     * generate sipc jsons separately, with special rules(full mesh, etc.)
     *
     * @param baseDdsEntryInfos #{@link DdsEntryInfo} 列表
     * @return sipc json文件列表
     */
    public Map<Integer, DdsSIPCAccessStrategyJson> parseDomainSIPC(List<DdsEntryInfo> baseDdsEntryInfos) {
        // Domain id mapped to the distinct, complete process instances seen in that domain; both
        // maps receive the same domain keys in the loop below.
        Map<Integer, List<ProcessInstance>> allDomainMap = new HashMap<>();
        // Domain id mapped to the kept entries of that domain, in input order, used later to build
        // provider and client rules.
        Map<Integer, List<DdsEntryInfo>> allInfoMap = new HashMap<>();
        for (final DdsEntryInfo info : baseDdsEntryInfos) {
            if (!validateBaseInfoCommonProperties(info) || !validateInstanceProperties(info)) {
                continue;
            }
            if (!strategyIsNeedParse(info, SIPC)) {
                continue;
            }
            storeProcessInstance(allDomainMap, info);
            storeBaseInfo(allInfoMap, info);
        }
        Map<Integer, DdsSIPCAccessStrategyJson> allJsonMap = new HashMap<>();
        // One JSON per domain; each JSON holds the local full-mesh rules first, then the provider
        // and client rules of that domain.
        for (Map.Entry<Integer, List<ProcessInstance>> entry : allDomainMap.entrySet()) {
            DdsSIPCAccessStrategyJson sipcJson = new DdsSIPCAccessStrategyJson();
            // Collects every subject and object in emission order without removing duplicates, and
            // becomes the declarations type list.
            List<String> type = new ArrayList<>();

            List<DdsSIPCAccessStrategyJson.Rule> rules = new ArrayList<>();
            List<ProcessInstance> allInstances = entry.getValue();
            // Full mesh: with 3 instances in a domain this makes 3 rules of 3 objects each, 9 in
            // all, including each instance's own node hash.
            for (int i = 0; i < allInstances.size(); i++) {
                DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
                rule.setSubject(allInstances.get(i).getIdentity());
                type.add(allInstances.get(i).getIdentity());
                List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
                // full mesh local rules
                for (int j = 0; j < allInstances.size(); j++) {
                    DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                    teac.setObject(
                            IamJsonUtil.getNodeNameHash(allInstances.get(j).getNode(), entry.getKey(), true));
                    type.add(teac.getObject());
                    teac.setOperation(Arrays.asList("bind_writer"));
                    teacs.add(teac);
                }
                rule.setTeac(teacs);
                rules.add(rule);
            }

            // Always true here, because storeProcessInstance and storeBaseInfo are called for the
            // same entries and both store the domain key.
            if (allInfoMap.containsKey(entry.getKey())) {
                List<DdsEntryInfo> infos = allInfoMap.get(entry.getKey());
                for (DdsEntryInfo info : infos) {
                    // A provider rule is emitted only when the entry's provider has both node and
                    // identity; the default branch of judgeServer is never reached here because
                    // validateInstanceProperties rejects other entry types.
                    if (judgeServer(info)) {
                        DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
                        rule.setSubject(getServer(info).getIdentity());
                        type.add(getServer(info).getIdentity());
                        List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
                        // full mesh provide rules
                        for (DdsEntryInfo subInfo : infos) {
                            if (judgeServer(subInfo)) {
                                continue;
                            }
                            for (ProcessInstance instance : getClient(subInfo)) {
                                DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                                // For a method the pair uses the request and then the reply topic
                                // name; for events and services both objects use the same topic,
                                // so the pair repeats one object.
                                teac.setObject(getNodeNameServiceIdInstanceIdHash(instance.getNode(), subInfo,
                                        subInfo instanceof MethodInfo ? subInfo.getDds().getRequestTopicName() :
                                                subInfo.getDds().getTopicName(), "R", true));
                                type.add(teac.getObject());
                                teac.setOperation(Arrays.asList("bind_writer"));
                                teacs.add(teac);
                                teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                                teac.setObject(getNodeNameServiceIdInstanceIdHash(instance.getNode(), subInfo,
                                        subInfo instanceof MethodInfo ? subInfo.getDds().getReplyTopicName() :
                                                subInfo.getDds().getTopicName(), "R", true));
                                type.add(teac.getObject());
                                teac.setOperation(Arrays.asList("bind_writer"));
                                teacs.add(teac);
                            }
                        }
                        rule.setTeac(teacs);
                        rules.add(rule);
                    }
                    // Every client of every entry gets its own rule, even when the entry's
                    // provider is incomplete; such a rule may end up with no objects.
                    for (ProcessInstance instance : getClient(info)) {
                        DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
                        rule.setSubject(instance.getIdentity());
                        type.add(instance.getIdentity());
                        List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
                        // full mesh bind rules
                        for (DdsEntryInfo subInfo : infos) {
                            // Only entries with a complete provider contribute, and the object is
                            // built from that provider's node and the request topic or plain
                            // topic.
                            if (!judgeServer(subInfo)) {
                                continue;
                            }
                            DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                            teac.setObject(getNodeNameServiceIdInstanceIdHash(getServer(subInfo).getNode(), subInfo,
                                    subInfo instanceof MethodInfo ? subInfo.getDds().getRequestTopicName() :
                                            subInfo.getDds().getTopicName(), "R", true));
                            type.add(teac.getObject());
                            teac.setOperation(Arrays.asList("bind_writer"));
                            teacs.add(teac);
                        }
                        rule.setTeac(teacs);
                        rules.add(rule);
                    }
                }
            }
            sipcJson.setRules(rules);
            // A fresh Declarations is created for each domain, so the type list is never shared
            // between domain JSONs.
            sipcJson.setDeclarations(new DdsSIPCAccessStrategyJson.Declarations());
            sipcJson.getDeclarations().setType(type);
            if (!allInstances.isEmpty()) {
                // The DFX flag of the domain JSON comes from the first stored instance only; an
                // empty domain keeps the JSON's default.
                sipcJson.setDFXTool(allInstances.get(0).isDFXTool());
            }
            allJsonMap.put(entry.getKey(), sipcJson);
        }
        return allJsonMap;
    }

    /**
     * Returns the providing side of an entry: publisher, method server or service offer; an
     * unknown entry type yields a new empty instance instead of null.
     */
    private ProcessInstance getServer(DdsEntryInfo info) {
        if (info instanceof EventInfo) {
            return ((EventInfo) info).getPublish();
        } else if (info instanceof MethodInfo) {
            return ((MethodInfo) info).getServer();
        } else if (info instanceof ServiceInfo) {
            return ((ServiceInfo) info).getOffer();
        } else {
            return new ProcessInstance();
        }
    }

    /**
     * Returns the requiring side of an entry: event subscribers, method clients or service
     * finders; an unknown type yields an immutable empty list.
     */
    private List<ProcessInstance> getClient(DdsEntryInfo info) {
        if (info instanceof EventInfo) {
            return ((EventInfo) info).getSubscribe().getNodeInfo();
        } else if (info instanceof MethodInfo) {
            return ((MethodInfo) info).getClient();
        } else if (info instanceof ServiceInfo) {
            return ((ServiceInfo) info).getFind();
        } else {
            return Collections.emptyList();
        }
    }

    /**
     * True when the entry's provider is non-null and has both node and identity; for entry types
     * other than the three handled it returns true.
     */
    private boolean judgeServer(DdsEntryInfo info) {
        if (info instanceof EventInfo) {
            return judgeProcessInstance(((EventInfo) info).getPublish());
        } else if (info instanceof MethodInfo) {
            return judgeProcessInstance(((MethodInfo) info).getServer());
        } else if (info instanceof ServiceInfo) {
            return judgeProcessInstance(((ServiceInfo) info).getOffer());
        }
        return true;
    }

    /**
     * Adds the provider and all requirers of one entry to the domain's instance list, tolerating
     * null subscriber, client and finder lists.
     */
    private void storeProcessInstance(Map<Integer, List<ProcessInstance>> allDomainMap, DdsEntryInfo info) {
        int domainId = info.getDds().getDomain();
        List<ProcessInstance> instances = new ArrayList<>();
        if (info instanceof EventInfo) {
            EventInfo eventInfo = (EventInfo) info;
            ProcessInstance publish = eventInfo.getPublish();
            List<ProcessInstance> nodes = eventInfo.getSubscribe() == null ?
                    Collections.emptyList() : eventInfo.getSubscribe().getNodeInfo() == null ?
                    Collections.emptyList() : eventInfo.getSubscribe().getNodeInfo();
            instances.add(publish);
            instances.addAll(nodes);
        } else if (info instanceof MethodInfo) {
            MethodInfo methodInfo = (MethodInfo) info;
            ProcessInstance server = methodInfo.getServer();
            List<ProcessInstance> clients = methodInfo.getClient() == null ?
                    Collections.emptyList() : methodInfo.getClient();
            instances.add(server);
            instances.addAll(clients);
        } else if (info instanceof ServiceInfo) {
            ServiceInfo serviceInfo = (ServiceInfo) info;
            ProcessInstance offer = serviceInfo.getOffer();
            List<ProcessInstance> finds = serviceInfo.getFind() == null ?
                    Collections.emptyList() : serviceInfo.getFind();
            instances.add(offer);
            instances.addAll(finds);
        }
        // getOrDefault returns a new list that is not yet in the map, so the put below is needed
        // to store it for a new domain.
        List<ProcessInstance> allInstances = allDomainMap.getOrDefault(domainId, new ArrayList<ProcessInstance>());
        for (ProcessInstance instance : instances) {
            // Instances without identity or node are not stored, so they never become subjects or
            // objects of the local mesh rules.
            if (instance == null || instance.getIdentity() == null || instance.getNode() == null) {
                continue;
            }
            allInstances.add(instance);
        }
        // distinct relies on ProcessInstance equality; the rebuilt list replaces the old one so
        // duplicates across entries of one domain are dropped.
        allDomainMap.put(domainId, allInstances.stream().distinct().collect(Collectors.toList()));
    }

    /**
     * Appends the entry to its domain list; the put stores the list created by getOrDefault for
     * the first entry of a domain.
     */
    private void storeBaseInfo(Map<Integer, List<DdsEntryInfo>> allInfoMap, DdsEntryInfo info) {
        int domainId = info.getDds().getDomain();
        List<DdsEntryInfo> infos = allInfoMap.getOrDefault(domainId, new ArrayList<DdsEntryInfo>());
        infos.add(info);
        allInfoMap.put(domainId, infos);
    }

    /**
     * 从 #{@link DdsEntryInfo} 列表中解析出xpc配置
     *
     * @param baseDdsEntryInfos #{@link DdsEntryInfo} 列表
     * @return xpc的sec文件配置
     */
    public String parseXPC(List<DdsEntryInfo> baseDdsEntryInfos) {
        // Same filtering as parseSIPC, but the transport plugin must contain ICC.
        List<DdsEntryInfo> xpcInfos = new ArrayList<>();
        for (final DdsEntryInfo info : baseDdsEntryInfos) {
            if (!validateBaseInfoCommonProperties(info) || !validateInstanceProperties(info)) {
                continue;
            }
            if (!strategyIsNeedParse(info, XPC)) {
                continue;
            }
            xpcInfos.add(info);
        }
        // The result is null when no config could be produced, for example when no entry passes
        // the filters.
        return parseXPCFile(xpcInfos);
    }

    /**
     * Rejects entries not bound to DDS, with a service id or domain of -1, or with no instance id
     * or DDS settings; the checks run in this order so getDds is known non-null before its domain
     * is read.
     */
    private boolean validateBaseInfoCommonProperties(DdsEntryInfo info) {
        if (!DDS.equals(info.getNetworkBinding())) {
            return false;
        } else if (info.getServiceId() == -1) {
            return false;
        } else if (info.getInstanceId() == null) {
            return false;
        } else if (info.getDds() == null) {
            return false;
        } else if (info.getDds().getDomain() == -1) {
            return false;
        }
        return true;
    }

    /**
     * Only the requiring side is validated: the list must exist and each of its instances must
     * have node and identity; an empty list passes because allMatch is true on empty input. The
     * provider is not checked here.
     */
    private boolean validateInstanceProperties(DdsEntryInfo info) {
        if (info instanceof EventInfo) {
            EventInfo eventInfo = (EventInfo) info;
            if (eventInfo.getSubscribe() == null) {
                return false;
            }
            return eventInfo.getSubscribe().getNodeInfo().stream()
                    .allMatch(ele -> validateProcessInstanceProperties(ele));
        } else if (info instanceof MethodInfo) {
            MethodInfo methodInfo = (MethodInfo) info;
            if (methodInfo.getClient() == null) {
                return false;
            }
            return methodInfo.getClient().stream()
                    .allMatch(ele -> validateProcessInstanceProperties(ele));
        } else if (info instanceof ServiceInfo) {
            ServiceInfo serviceInfo = (ServiceInfo) info;
            if (serviceInfo.getFind() == null) {
                return false;
            }
            return serviceInfo.getFind().stream()
                    .allMatch(ele -> validateProcessInstanceProperties(ele));
        } else {
            // Entry types other than event, method and service are never processed by any
            // strategy.
            return false;
        }
    }

    private boolean validateProcessInstanceProperties(ProcessInstance instance) {
        if (instance == null) {
            return false;
        } else if (instance.getNode() == null || instance.getIdentity() == null) {
            return false;
        }
        return true;
    }

    /**
     * Decides from substring matches on the DDS transport plugin whether an entry belongs to the
     * named strategy; an unknown name yields false.
     */
    private boolean strategyIsNeedParse(DdsEntryInfo info, String strategyName) {
        switch (strategyName) {
            case SIPC:
                // FSHM selects SIPC for any entry type; a plugin such as "FSHM,DSHM" also matches
                // because contains is a substring test.
                if (info.getDds() != null && info.getDds().getTransportPlugin() != null && info.getDds().getTransportPlugin().contains("FSHM")) {
                    return true;
                } else if (info instanceof EventInfo) {
                    EventInfo eventInfo = (EventInfo) info;
                    if (eventInfo.getDds() != null && eventInfo.getDds().getTransportPlugin() != null) {
                        // Without FSHM, only events qualify, and only when they use mbuf and the
                        // plugin contains DSHM; a DSHM event without mbuf is excluded.
                        return eventInfo.getIsMbuf() && eventInfo.getDds().getTransportPlugin().contains("DSHM");
                    } else {
                        return false;
                    }
                } else {
                    return false;
                }
            case XPC:
                if (info.getDds() == null || info.getDds().getTransportPlugin() == null) {
                    return false;
                } else {
                    // Any plugin string containing ICC selects XPC.
                    if (info.getDds().getTransportPlugin().contains("ICC")) {
                        return true;
                    }
                    return false;
                }
            default:
                return false;
        }
    }

    /**
     * Builds one JSON per process identity, each with a single rule whose subject is the identity
     * and whose objects come from all groups of that process.
     */
    private List<DdsSIPCAccessStrategyJson> parseSIPCFiles(List<DdsEntryInfo> sipcInfos) {
        List<DdsSIPCAccessStrategyJson> jsons = new ArrayList<>();
        Map<String, List<ProcessGroup>> processGroups = splitByNodeName(sipcInfos);
        for (Map.Entry<String, List<ProcessGroup>> entry : processGroups.entrySet()) {
            // Logs the process identity and how many groups were merged into its rule.
            LogUtil.info("Node Name: " + entry.getKey());
            LogUtil.info("Related Number: " + entry.getValue().size());
            DdsSIPCAccessStrategyJson strategyJson = new DdsSIPCAccessStrategyJson();
            DdsSIPCAccessStrategyJson.Declarations declarations = new DdsSIPCAccessStrategyJson.Declarations();
            strategyJson.setDeclarations(declarations);
            List<DdsSIPCAccessStrategyJson.Rule> rules = new ArrayList<>();
            DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
            rule.setSubject(entry.getKey());
            setTeac(entry.getValue(), rule);
            rules.add(rule);
            strategyJson.setRules(rules);
            // Must run after setRules, because it reads the rules to fill the declarations type
            // list.
            generateType(strategyJson);
            if (!entry.getValue().isEmpty()) {
                // The DFX flag comes from the first group of the process, which splitByNodeName
                // copied from its process instance.
                strategyJson.setDFXTool(entry.getValue().get(0).isDFXTool());
            }
            jsons.add(strategyJson);
        }
        return jsons;
    }

    /**
     * Accumulates objects from every group of one process into a single list, then removes
     * duplicates before attaching it to the rule.
     */
    private void setTeac(List<ProcessGroup> processGroups, DdsSIPCAccessStrategyJson.Rule rule) {
        List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<>();
        for (ProcessGroup processGroup : processGroups) {
            DdsSIPCAccessStrategyJson.Rule.Teac multiTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            // Each group grants read and write registration on the domain PDP hash; groups of one
            // process in the same domain repeat this object, which the final distinct removes.
            multiTeac.setObject(IamJsonUtil.getPdpHash(processGroup.getBaseDdsEntryInfo().getDds().getDomain(), true));
            multiTeac.setOperation(Arrays.asList("register_reader", "register_writer"));
            teacs.add(multiTeac);
            DdsSIPCAccessStrategyJson.Rule.Teac selfSingleTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            // The process may register a reader on its own node-name hash in the group's domain.
            selfSingleTeac.setObject(IamJsonUtil.getNodeNameHash(
                    processGroup.getProcessInstance().getNode(),
                    processGroup.getBaseDdsEntryInfo().getDds().getDomain(), true));
            selfSingleTeac.setOperation(Arrays.asList("register_reader"));
            teacs.add(selfSingleTeac);

            // When the only related node lacks an identity, the process binds to its own node
            // using the entry name, not a topic, with the "R" tag.
            if (processGroup.getRelatedNodes().size() == 1 && processGroup.getRelatedNodes().get(0).getIdentity() == null) {
                DdsSIPCAccessStrategyJson.Rule.Teac singleTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                singleTeac.setObject(
                        getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                                processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getName(), "R", true));
                singleTeac.setOperation(Arrays.asList("bind_writer"));
                teacs.add(singleTeac);
            }

            // Grants bind_writer on the node-name hash of each related node that has both node and
            // identity.
            for (ProcessInstance instance : processGroup.getRelatedNodes()) {
                if (!judgeProcessInstance(instance)) {
                    continue;
                }
                DdsSIPCAccessStrategyJson.Rule.Teac singleTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                singleTeac.setObject(IamJsonUtil.getNodeNameHash(
                        instance.getNode(), processGroup.getBaseDdsEntryInfo().getDds().getDomain(), true));
                singleTeac.setOperation(Arrays.asList("bind_writer"));
                teacs.add(singleTeac);
            }

            if (processGroup.getType() == DdsAccessInstanceTypeEnum.EVENT) {
                // The transport plugin is non-null here, because strategyIsNeedParse only admits
                // SIPC events whose plugin string exists. Publisher-side objects are added only
                // for FSHM, while reference-based objects are added for every SIPC event.
                if (processGroup.getBaseDdsEntryInfo().getDds().getTransportPlugin().contains("FSHM")) {
                    parseEventProvided(processGroup, teacs);
                }
                parseEventFromProvided(processGroup, teacs);
            }

            // Service groups get only the common objects above; methods always get both
            // provider-side and reference-based objects.
            if (processGroup.getType() == DdsAccessInstanceTypeEnum.METHOD) {
                parseMethodProvided(processGroup, teacs);
                parseMethodFromProvided(processGroup, teacs);
            }

        }
        // distinct relies on the equality of Teac objects; their order of first appearance is
        // kept.
        teacs = teacs.stream().distinct().collect(Collectors.toList());
        rule.setTeac(teacs);
    }

    /**
     * Only a publisher group gets objects here: a writer registration on its own topic, tagged
     * "W", and bindings on each subscriber's topic.
     */
    private void parseEventProvided(
            ProcessGroup processGroup, List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs) {
        if (!processGroup.isProvided()) {
            return;
        }
        DdsSIPCAccessStrategyJson.Rule.Teac providedTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        providedTeac.setObject(getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getTopicName(), "W", true));
        providedTeac.setOperation(Arrays.asList("register_writer"));
        teacs.add(providedTeac);

        for (ProcessInstance instance : processGroup.getRelatedNodes()) {
            if (instance.getNode() == null && instance.getIdentity() == null) {
                DdsSIPCAccessStrategyJson.Rule.Teac requiredTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                requiredTeac.setObject(getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                        processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getTopicName(), "R",
                        true));
                requiredTeac.setOperation(Arrays.asList("bind_writer"));
                continue;
            }
            // Subscribers that have a node but no identity, or the reverse, still produce an
            // object here.
            DdsSIPCAccessStrategyJson.Rule.Teac requiredTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            // The object uses the subscriber's node, the event's topic and the "R" tag, so the
            // publisher may bind a writer to it.
            requiredTeac.setObject(getNodeNameServiceIdInstanceIdHash(instance.getNode(),
                    processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getTopicName(), "R", true));
            requiredTeac.setOperation(Arrays.asList("bind_writer"));
            teacs.add(requiredTeac);
        }
    }

    /**
     * Adds objects from the entries this process takes part in, as found by
     * completeReferencedNodesNodes.
     */
    private void parseEventFromProvided(
            ProcessGroup processGroup, List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs) {
        List<ProcessGroup.ReferencedNodes> refs = processGroup.getReferencedNodes();
        for (ProcessGroup.ReferencedNodes ref : refs) {
            // For entries this process provides, only requirers lacking node or identity produce
            // objects, each built on this process's own node and the entry's reply topic name.
            if (ref.isProvided()) {
                for (ProcessInstance instance : ref.getRelatedNodes()) {
                    if (judgeProcessInstance(instance)) {
                        continue;
                    }
                    DdsSIPCAccessStrategyJson.Rule.Teac singleTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                    singleTeac.setObject(getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                            ref.getBaseDdsEntryInfo(), ref.getBaseDdsEntryInfo().getDds().getReplyTopicName(), "R", true));
                    singleTeac.setOperation(Arrays.asList("bind_writer"));
                    teacs.add(singleTeac);
                }
            } else if (ref.getType() == DdsAccessInstanceTypeEnum.EVENT) {
                if (ref.getRelatedNodes().isEmpty()) {
                    continue;
                }
                DdsSIPCAccessStrategyJson.Rule.Teac singleTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                singleTeac.setObject(getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                        ref.getBaseDdsEntryInfo(), ref.getBaseDdsEntryInfo().getDds().getTopicName(), "R", true));
                singleTeac.setOperation(Arrays.asList("register_reader"));
                teacs.add(singleTeac);
            }
        }
    }

    /**
     * A client group and a server group get mirrored objects on the method's request and reply
     * topics.
     */
    private void parseMethodProvided(
            ProcessGroup processGroup, List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs) {
        if (!processGroup.isProvided()) {
            // Client side: write the request on its own node ("W") and read the reply on its own
            // node ("R").
            DdsSIPCAccessStrategyJson.Rule.Teac requiredTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            requiredTeac.setObject(
                    getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                            processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getRequestTopicName(), "W", true));
            requiredTeac.setOperation(Arrays.asList("register_writer"));
            teacs.add(requiredTeac);

            DdsSIPCAccessStrategyJson.Rule.Teac providedTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
            providedTeac.setObject(
                    getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                            processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getReplyTopicName(), "R", true));
            providedTeac.setOperation(Arrays.asList("register_reader"));
            teacs.add(providedTeac);

            // The client may bind a writer to the request topic hash of each related server that
            // has both node and identity.
            for (ProcessInstance instance : processGroup.getRelatedNodes()) {
                if (!judgeProcessInstance(instance)) {
                    continue;
                }
                DdsSIPCAccessStrategyJson.Rule.Teac providedTeacBind = new DdsSIPCAccessStrategyJson.Rule.Teac();
                providedTeacBind.setObject(getNodeNameServiceIdInstanceIdHash(instance.getNode(),
                        processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getRequestTopicName(), "R",
                        true));
                providedTeacBind.setOperation(Arrays.asList("bind_writer"));
                teacs.add(providedTeacBind);
            }

            // Repeats the reply-topic read object added above; the distinct in setTeac relies on
            // Teac equality to drop the repeat.
            DdsSIPCAccessStrategyJson.Rule.Teac requiredTeac2 = new DdsSIPCAccessStrategyJson.Rule.Teac();
            requiredTeac2.setObject(
                    getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                            processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getReplyTopicName(), "R", true));
            requiredTeac2.setOperation(Arrays.asList("register_reader"));
            teacs.add(requiredTeac2);


            // Ends the client branch so the server objects below are not added for a client group.
            return;
        }
        // Server side: bind and read the request on its own node ("R"), and write the reply on its
        // own node ("W").
        DdsSIPCAccessStrategyJson.Rule.Teac providedTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        providedTeac.setObject(getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getRequestTopicName(), "R", true));
        providedTeac.setOperation(Arrays.asList("bind_writer", "register_reader"));
        teacs.add(providedTeac);

        DdsSIPCAccessStrategyJson.Rule.Teac requiredTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        requiredTeac.setObject(
                getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                        processGroup.getBaseDdsEntryInfo(), processGroup.getBaseDdsEntryInfo().getDds().getReplyTopicName(), "W", true));
        requiredTeac.setOperation(Arrays.asList("register_writer"));
        teacs.add(requiredTeac);
    }

    /**
     * Adds method objects from the references of this process across all kept entries.
     */
    private void parseMethodFromProvided(
            ProcessGroup processGroup, List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs) {
        List<ProcessGroup.ReferencedNodes> refs = processGroup.getReferencedNodes();
        for (ProcessGroup.ReferencedNodes ref : refs) {
            // For entries this process requires, only a provider lacking node or identity yields
            // an object, built on this process's node and the entry's reply topic name.
            if (!ref.isProvided()) {
                for (ProcessInstance instance : ref.getRelatedNodes()) {
                    if (judgeProcessInstance(instance)) {
                        continue;
                    }
                    DdsSIPCAccessStrategyJson.Rule.Teac singleTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                    singleTeac.setObject(getNodeNameServiceIdInstanceIdHash(processGroup.getProcessInstance().getNode(),
                            ref.getBaseDdsEntryInfo(), ref.getBaseDdsEntryInfo().getDds().getReplyTopicName(), "R", true));
                    singleTeac.setOperation(Arrays.asList("bind_writer"));
                    teacs.add(singleTeac);
                }
            } else if (ref.getType() == DdsAccessInstanceTypeEnum.METHOD) {
                for (ProcessInstance instance : ref.getRelatedNodes()) {
                    DdsSIPCAccessStrategyJson.Rule.Teac singleTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                    singleTeac.setObject(getNodeNameServiceIdInstanceIdHash(instance.getNode(), ref.getBaseDdsEntryInfo(),
                            ref.getBaseDdsEntryInfo().getDds().getReplyTopicName(), "R", true));
                    singleTeac.setOperation(Arrays.asList("bind_writer"));
                    teacs.add(singleTeac);
                }
            }
        }
    }

    /**
     * True only for a non-null instance that has both node and identity.
     */
    private boolean judgeProcessInstance(ProcessInstance instance) {
        if (instance == null || instance.getNode() == null || instance.getIdentity() == null) {
            return false;
        }
        return true;
    }

    /**
     * Appends each rule's subject and then its objects to the declarations type list, without
     * removing duplicates; rules missing a subject or object list are skipped.
     */
    private void generateType(DdsSIPCAccessStrategyJson strategyJson) {
        if (strategyJson.getDeclarations() == null) {
            return;
        }
        if (strategyJson.getDeclarations().getType() == null) {
            strategyJson.getDeclarations().setType(new ArrayList<>());
        }

        for (DdsSIPCAccessStrategyJson.Rule rule : strategyJson.getRules()) {
            if (rule.getSubject() == null || rule.getTeac() == null) {
                continue;
            }
            strategyJson.getDeclarations().getType().add(rule.getSubject());
            for (DdsSIPCAccessStrategyJson.Rule.Teac teac : rule.getTeac()) {
                strategyJson.getDeclarations().getType().add(teac.getObject());
            }
        }
    }

    /**
     * The HashSet merges configs that DdsXCAccessStrategyConfig treats as equal, so repeated
     * channels from several entries appear once.
     */
    private String parseXPCFile(List<DdsEntryInfo> xpcInfos) {
        Set<DdsXCAccessStrategyConfig> configs = new HashSet<>();
        for (final DdsEntryInfo xpcInfo : xpcInfos) {
            configs.addAll(parseXPCInfo(xpcInfo));
        }

        if (configs.isEmpty()) {
            return null;
        }

        // The text starts with a fixed header, then lists one config per line using each config's
        // toString; line order follows the HashSet and is not fixed.
        String content = "xpcSecMode= Disable\n" + "\n" +
                "sec-chl=\n";

        content += configs.stream().map(ele -> ele.toString()).collect(Collectors.joining("\n"));
        return content;
    }

    /**
     * Builds groups for every kept entry, enriches each with references from all entries, then
     * maps each process identity to its groups.
     */
    private Map<String, List<ProcessGroup>> splitByNodeName(List<DdsEntryInfo> sipcInfos) {
        List<ProcessGroup> processGroups = new ArrayList<>();
        for (final DdsEntryInfo sipcInfo : sipcInfos) {
            ProcessInstance providedInstance = null;
            List<ProcessInstance> requiredInstances = null;

            if (sipcInfo instanceof EventInfo) {
                EventInfo eventInfo = (EventInfo) sipcInfo;
                providedInstance = eventInfo.getPublish();
                // A null subscriber list leaves requiredInstances null, and parseProcessGroup then
                // returns no groups for this entry.
                if (eventInfo.getSubscribe() != null) {
                    requiredInstances = eventInfo.getSubscribe().getNodeInfo();
                }
            }

            if (sipcInfo instanceof MethodInfo) {
                providedInstance = ((MethodInfo) sipcInfo).getServer();
                requiredInstances = ((MethodInfo) sipcInfo).getClient();
            }

            if (sipcInfo instanceof ServiceInfo) {
                providedInstance = ((ServiceInfo) sipcInfo).getOffer();
                requiredInstances = ((ServiceInfo) sipcInfo).getFind();
            }

            List<ProcessGroup> tempProcessGroups =
                    parseProcessGroup(sipcInfo, providedInstance, requiredInstances);
            for (ProcessGroup tempProcessGroup : tempProcessGroups) {
                // The group type comes from the entry itself and drives the event or method branch
                // in setTeac.
                tempProcessGroup.setType(sipcInfo.getType());
                if (tempProcessGroup.getProcessInstance() != null) {
                    tempProcessGroup.setDFXTool(tempProcessGroup.getProcessInstance().isDFXTool());
                }
                // Each group scans the whole entry list again, so the work grows with entries
                // times groups.
                completeReferencedNodesNodes(tempProcessGroup, sipcInfos);
            }
            processGroups.addAll(tempProcessGroups);
        }
        // Groups whose process has no identity are dropped and cannot become subjects; groupingBy
        // returns a HashMap, so key order is not fixed.
        return processGroups.stream()
                .filter(ele -> ele.getProcessInstance().getIdentity() != null)
                .collect(Collectors.groupingBy(ele -> ele.getProcessInstance().getIdentity()));
    }

    /**
     * Records, for this group's process, every kept entry in which it is the provider or one of
     * the requirers, including the group's own entry.
     */
    private void completeReferencedNodesNodes(
            ProcessGroup processGroup, List<DdsEntryInfo> sipcInfos) {
        String processName = processGroup.getProcessInstance().getIdentity();
        if (processName == null) {
            return;
        }

        List<ProcessGroup.ReferencedNodes> nodes = new ArrayList<>();
        for (final DdsEntryInfo info : sipcInfos) {
            ProcessInstance providedInstance = null;
            List<ProcessInstance> requiredInstances = null;
            DdsAccessInstanceTypeEnum type = null;
            if (info instanceof EventInfo) {
                EventInfo eventInfo = (EventInfo) info;
                providedInstance = eventInfo.getPublish();
                if (eventInfo.getSubscribe() != null) {
                    requiredInstances = eventInfo.getSubscribe().getNodeInfo();
                }
                type = DdsAccessInstanceTypeEnum.EVENT;
            }

            if (info instanceof MethodInfo) {
                providedInstance = ((MethodInfo) info).getServer();
                requiredInstances = ((MethodInfo) info).getClient();
                type = DdsAccessInstanceTypeEnum.METHOD;
            }

            if (info instanceof ServiceInfo) {
                providedInstance = ((ServiceInfo) info).getOffer();
                requiredInstances = ((ServiceInfo) info).getFind();
                type = DdsAccessInstanceTypeEnum.SERVICE;
            }

            // Entries missing either side are ignored, just as parseProcessGroup ignores them.
            if (providedInstance == null || requiredInstances == null) {
                continue;
            }

            // As provider, the reference is marked provided and lists all requirers of that entry.
            if (processName.equals(providedInstance.getIdentity())) {
                ProcessGroup.ReferencedNodes singleNode = new ProcessGroup.ReferencedNodes();
                singleNode.setBaseDdsEntryInfo(info);
                singleNode.setProvided(true);
                singleNode.setType(type);
                singleNode.getRelatedNodes().addAll(requiredInstances);
                nodes.add(singleNode);
            }

            // As a requirer, the reference is not marked provided and holds only the entry's
            // provider; a process on both sides gets two references.
            if (requiredInstances.stream()
                    .anyMatch(ele -> processName.equals(ele.getIdentity()))) {
                ProcessGroup.ReferencedNodes singleNode = new ProcessGroup.ReferencedNodes();
                singleNode.setBaseDdsEntryInfo(info);
                singleNode.setType(type);
                singleNode.getRelatedNodes().add(providedInstance);
                nodes.add(singleNode);
            }
        }

        // References are appended after the scan, adding to any the group already holds.
        processGroup.getReferencedNodes().addAll(nodes);
    }

    /**
     * For a publisher P with subscribers S1 and S2 this returns three groups: P (provided, related
     * S1 and S2), S1 (related P) and S2 (related P).
     */
    private List<ProcessGroup> parseProcessGroup(
            DdsEntryInfo info,
            ProcessInstance providedInstance,
            List<ProcessInstance> requiredInstances) {
        // With no provider or no requirer list the entry yields no groups, so it adds nothing to
        // the SIPC output.
        if (providedInstance == null || requiredInstances == null) {
            return Collections.emptyList();
        }

        List<ProcessGroup> processGroups = new ArrayList<>();
        ProcessGroup providedGroup = new ProcessGroup();
        providedGroup.setBaseDdsEntryInfo(info);
        providedGroup.setProvided(true);
        providedGroup.setProcessInstance(providedInstance);
        providedGroup.getRelatedNodes().addAll(requiredInstances);
        processGroups.add(providedGroup);

        for (ProcessInstance instance : requiredInstances) {
            ProcessGroup requiredGroup = new ProcessGroup();
            requiredGroup.setBaseDdsEntryInfo(info);
            requiredGroup.setProcessInstance(instance);
            requiredGroup.getRelatedNodes().add(providedInstance);
            processGroups.add(requiredGroup);
        }

        return processGroups;
    }

    /**
     * Builds one channel config for the provider and one for each requirer; a provider with two
     * clients yields three configs.
     */
    private List<DdsXCAccessStrategyConfig> parseXPCInfo(DdsEntryInfo info) {
        List<DdsXCAccessStrategyConfig> configs = new ArrayList<>();
        int domainId = info.getDds().getDomain();
        ProcessInstance providedInstance = null;
        List<ProcessInstance> requirededInstances = null;

        if (info instanceof EventInfo) {
            EventInfo eventInfo = (EventInfo) info;
            providedInstance = eventInfo.getPublish();
            if (eventInfo.getSubscribe() != null) {
                requirededInstances = eventInfo.getSubscribe().getNodeInfo();
            }
        }

        if (info instanceof MethodInfo) {
            providedInstance = ((MethodInfo) info).getServer();
            requirededInstances = ((MethodInfo) info).getClient();
        }

        if (info instanceof ServiceInfo) {
            providedInstance = ((ServiceInfo) info).getOffer();
            requirededInstances = ((ServiceInfo) info).getFind();
        }


        if (providedInstance != null) {
            DdsXCAccessStrategyConfig serverConfig = new DdsXCAccessStrategyConfig();
            serverConfig.setUserContext(providedInstance.getSelinuxLabel());
            // Provider channel: the PDP hash, its own node hash, then the node hash of each
            // requirer, joined by ", ".
            String chlName = IamJsonUtil.getPdpHash(domainId, true) + ", " + IamJsonUtil.getNodeNameHash(providedInstance.getNode(), domainId,
                    true);
            if (requirededInstances != null) {
                for (ProcessInstance instance : requirededInstances) {
                    chlName += ", " + IamJsonUtil.getNodeNameHash(instance.getNode(), domainId, true);
                }
            }
            serverConfig.setChlName(chlName);
            configs.add(serverConfig);
        }

        if (requirededInstances != null) {
            for (ProcessInstance instance : requirededInstances) {
                DdsXCAccessStrategyConfig clientConfig = new DdsXCAccessStrategyConfig();
                clientConfig.setUserContext(instance.getSelinuxLabel());
                // Requirer channel: the PDP hash, its own node hash, then the provider's node hash
                // when a provider exists.
                String chlName = IamJsonUtil.getPdpHash(domainId, true) + ", " + IamJsonUtil.getNodeNameHash(instance.getNode(), domainId, true);
                if (providedInstance != null) {
                    chlName += ", " + IamJsonUtil.getNodeNameHash(providedInstance.getNode(), domainId, true);
                }
                clientConfig.setChlName(chlName);
                configs.add(clientConfig);
            }
        } else {
            return configs;
        }

        return configs;
    }

    /**
     * Joins node, service id, instance id, topic and tag with "_" before passing the result to
     * IamJsonUtil.getHashStr; node "n1", service 5, instance "1", topic "t" and tag "R" give
     * "n1_5_1_t_R".
     */
    private String getNodeNameServiceIdInstanceIdHash(String nodeName, DdsEntryInfo info, String topicName, String type, boolean needHash) {
        String origin = nodeName + "_" + info.getServiceId() + "_" + info.getInstanceId() + "_" + topicName + "_" + type;
        return IamJsonUtil.getHashStr(origin, needHash);
    }
}
