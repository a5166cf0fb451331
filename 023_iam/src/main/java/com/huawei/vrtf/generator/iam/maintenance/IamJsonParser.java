/*
 * Builds one access-rule document (DdsSIPCAccessStrategyJson) per process identity from a list of
 * event, method and service entries. parse and parseRtf drop entries that fail validate and sort
 * the rest by kind; parseIamJsonFile then walks events, methods and services in that order. Each
 * role identity goes through parseTeac, which adds teacs to processMap and, for SOME/IP, to
 * someipProcessMap, both keyed by identity. Each processMap key then becomes one document with its
 * rules and declarations. The fields soemipUdsIdentity and isGenRtfTools hold state during a run
 * and are reset at its end, so calls on one instance must not overlap.
 */
package com.huawei.vrtf.generator.iam.maintenance;

import com.huawei.vrtf.generator.iam.util.data.DdsAccessInstanceTypeEnum;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsInstance;
import com.huawei.vrtf.generator.iam.util.data.EventInfo;
import com.huawei.vrtf.generator.iam.util.data.MethodInfo;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstance;
import com.huawei.vrtf.generator.iam.util.data.ServiceInfo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class IamJsonParser {
    /**
     * Identities that already received the someip_uds teac in the current run, so each SOME/IP
     * identity gets that teac only once however many entries it appears in; cleared at the end of
     * parseIamJsonFile.
     */
    private Set<String> soemipUdsIdentity = new HashSet<>();

    /**
     * When true, addTeacAndRtf also adds an "rtftools" copy of each teac it stores; set from the
     * caller's argument at the start of parse/parseRtf and reset to false after each run.
     */
    private boolean isGenRtfTools = false;

    /**
     * parse class that parse vsome/ip module to iam json DdsSIPCAccessStrategyJson class.
     *
     * @param baseDdsEntryInfos List of DdsEntryInfo
     * @param isGenRtf whether to also generate rtftools rules
     * @return DdsSIPCAccessStrategyJson object
     */
    public List<DdsSIPCAccessStrategyJson> parse(List<DdsEntryInfo> baseDdsEntryInfos, boolean isGenRtf) {
        // Must be set before any teac is created, because addTeacAndRtf reads it while the maps
        // are filled.
        isGenRtfTools = isGenRtf;

        List<EventInfo> eventInfos = new ArrayList<EventInfo>();
        List<MethodInfo> methodInfos = new ArrayList<MethodInfo>();
        List<ServiceInfo> serviceInfos = new ArrayList<ServiceInfo>();
        Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap = new HashMap<>();
        Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap = new HashMap<>();

        storeEventMethodServiceData(baseDdsEntryInfos, eventInfos, methodInfos, serviceInfos);
        // distinct relies on the entry classes' equality, so an entry listed twice is processed
        // once; parseRtf skips this step and depends only on the contains check in
        // addTeacToProcessMap to avoid duplicate teacs.
        eventInfos = eventInfos.stream().distinct().collect(Collectors.toList());
        methodInfos = methodInfos.stream().distinct().collect(Collectors.toList());
        serviceInfos = serviceInfos.stream().distinct().collect(Collectors.toList());
        // Both maps start empty on every call; false makes each process identity the subject of
        // its own rule.
        return parseIamJsonFile(eventInfos, methodInfos, serviceInfos, processMap, someipProcessMap, false);
    }

    /**
     * parse class that generate rtfTools iam json.
     *
     * @param baseDdsEntryInfos List of DdsEntryInfo
     * @param isGenRtf whether to also generate rtftools rules
     * @return DdsSIPCAccessStrategyJson object
     */
    public List<DdsSIPCAccessStrategyJson> parseRtf(List<DdsEntryInfo> baseDdsEntryInfos, boolean isGenRtf) {
        isGenRtfTools = isGenRtf;
        List<EventInfo> eventInfos = new ArrayList<EventInfo>();
        List<MethodInfo> methodInfos = new ArrayList<MethodInfo>();
        List<ServiceInfo> serviceInfos = new ArrayList<ServiceInfo>();
        Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap = new HashMap<>();
        Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap = new HashMap<>();
        storeEventMethodServiceData(baseDdsEntryInfos, eventInfos, methodInfos, serviceInfos);
        // true makes every main rule use the subject "unknown" instead of the process identity.
        return parseIamJsonFile(eventInfos, methodInfos, serviceInfos, processMap, someipProcessMap, true);
    }

    /*
       get all event, method, service data from JsonFile.
    */
    private void storeEventMethodServiceData(List<DdsEntryInfo> baseDdsEntryInfos, List<EventInfo> eventInfos,
                                             List<MethodInfo> methodInfos, List<ServiceInfo> serviceInfos) {
        // Entries rejected by validate are dropped here and produce no rules for any of their
        // roles.
        for (DdsEntryInfo info : baseDdsEntryInfos) {
            if (validate(info)) {
                if (info instanceof EventInfo) {
                    eventInfos.add((EventInfo) info);
                }
                if (info instanceof MethodInfo) {
                    methodInfos.add((MethodInfo) info);
                }
                if (info instanceof ServiceInfo) {
                    serviceInfos.add((ServiceInfo) info);
                }
            }
        }
    }

    /*
    validate info role, whether it has a subscribe, client, or find/offer role.
    */
    private boolean validate(DdsEntryInfo info) {
        // An event needs a subscribe, a method a client list and a service a find list or an
        // offer; entries of any other type pass. For example, an EventInfo with a publisher but a
        // null subscribe is rejected, so its publisher gets no "set" rule from it.
        if (info instanceof EventInfo) {
            if (((EventInfo) info).getSubscribe() == null) {
                return false;
            }
        }
        if (info instanceof MethodInfo) {
            if (((MethodInfo) info).getClient() == null) {
                return false;
            }
        }
        if (info instanceof ServiceInfo) {
            if (((ServiceInfo) info).getFind() == null && ((ServiceInfo) info).getOffer() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * parse class that parse Json file with event, method, service field and write it to List.
     * This method will be divide into three step.
     * 1. parse event field
     * 2. parse method field
     * 3. parse service field
     *
     * @param eventInfo event entries
     * @param methodInfo method entries
     * @param serviceInfo service entries
     * @param processMap dds policyRules with process map
     * @param someipProcessMap vsomeip policyRules with process map
     * @param isGenRtfFile whether to generate the rtftools file
     * @return DdsSIPCAccessStrategyJson object list
     */
    private List<DdsSIPCAccessStrategyJson> parseIamJsonFile(List<EventInfo> eventInfo,
                                                             List<MethodInfo> methodInfo,
                                                             List<ServiceInfo> serviceInfo,
                                                             Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                                                             Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap,
                                                             boolean isGenRtfFile) {
        // The order events, methods, services matters: the someip_uds teac is added on an
        // identity's first SOME/IP occurrence, so where it sits in that process's list depends on
        // which kind is processed first.
        List<DdsSIPCAccessStrategyJson> outputList = new ArrayList<DdsSIPCAccessStrategyJson>();
        parseEventInfo(eventInfo, processMap, someipProcessMap);

        parseMethodInfo(methodInfo, processMap, someipProcessMap);

        parseServiceInfo(serviceInfo, processMap, someipProcessMap);
        /* process need to package iamjson with key of process. */
        for (Map.Entry<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> entry : processMap.entrySet()) {
            List<String> type = new ArrayList<String>();
            DdsSIPCAccessStrategyJson iamJson = new DdsSIPCAccessStrategyJson();
            DdsSIPCAccessStrategyJson.Rule someipdRule = new DdsSIPCAccessStrategyJson.Rule();
            Map.Entry<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipEntry = null;
            // Every key of someipProcessMap is also in processMap, because createTeac and
            // createSomeipTeac always add to processMap before the someip map, so no SOME/IP rules
            // are lost by looping over processMap.
            for (Map.Entry<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someip : someipProcessMap.entrySet()) {
                if (someip.getKey().equals(entry.getKey())) {
                    someipEntry = someip;
                    someipdRule.setTeac(someip.getValue());
                    someipdRule.setSubject("rtf_someipd");
                    break;
                }
            }
            // In rtftools mode the subject and first declared type are "unknown", while the
            // "rtf_someipd" rule is still added when SOME/IP teacs exist.
            if (isGenRtfFile) {
                type.add("unknown");
                /* rtftools rules */
                DdsSIPCAccessStrategyJson.Rule rtfRule = new DdsSIPCAccessStrategyJson.Rule();
                rtfRule.setSubject("unknown");
                rtfRule.setTeac(entry.getValue());
                if (someipEntry == null) {
                    iamJson.setRules(Arrays.asList(rtfRule));
                } else {
                    iamJson.setRules(Arrays.asList(rtfRule, someipdRule));
                }
            } else {
                /* rules */
                type.add(entry.getKey());
                // The normal rule names the process itself as subject, with all of its teacs.
                DdsSIPCAccessStrategyJson.Rule rule = new DdsSIPCAccessStrategyJson.Rule();
                rule.setSubject(entry.getKey());
                rule.setTeac(entry.getValue());
                if (someipEntry == null) {
                    iamJson.setRules(Arrays.asList(rule));
                } else {
                    iamJson.setRules(Arrays.asList(rule, someipdRule));
                }
            }
            // Declarations list the subject, then every object of the process's teacs, then
            // "rtf_someipd" and its objects, with no deduplication. Example: identity "p1"
            // subscribing a SOME/IP event with resource "r" gives
            // ["p1","r","someip","rtf_someipd","r","someip"].
            for (DdsSIPCAccessStrategyJson.Rule.Teac item : entry.getValue()) {
                type.add(item.getObject());
            }
            if (someipEntry != null) {
                type.add("rtf_someipd");
                for (DdsSIPCAccessStrategyJson.Rule.Teac item : someipEntry.getValue()) {
                    type.add(item.getObject());
                }
            }
            DdsSIPCAccessStrategyJson.Declarations declarations = new DdsSIPCAccessStrategyJson.Declarations();
            /* declarations */
            declarations.setType(type);
            iamJson.setDeclarations(declarations);
            outputList.add(iamJson);
        }
        // Reset so the next call starts with no remembered identities and the rtftools flag off.
        soemipUdsIdentity.clear();
        isGenRtfTools = false;
        return outputList;
    }

    private void parseEventInfo(List<EventInfo> eventInfo,
                                Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                                Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap) {
        /* event section */
        for (EventInfo item : eventInfo) {
            // The same binding is passed for the publisher and every subscriber and decides which
            // extra teacs parseTeac adds.
            String networkBinding = item.getNetworkBinding();
            ProcessInstance publish = item.getPublish();
            // The publisher takes the server role (isClient false), which createTeac turns into a
            // "set" operation on the publish resource.
            if (publish != null) {
                String identity = publish.getIdentity();
                if (identity != null && !identity.isEmpty()) {
                    parseTeac(processMap, someipProcessMap, item, networkBinding, identity,false);
                }
            }
            EventInfo.Subscribe subscribe = item.getSubscribe();
            if (subscribe != null) {
                // Each subscriber node takes the client role, giving a "get" operation on the
                // subscribe resource; nodes with a null or empty identity are skipped.
                List<ProcessInstance> subscribes = subscribe.getNodeInfo();
                for (ProcessInstance processInstance : subscribes) {
                    String identity = processInstance.getIdentity();
                    if (identity != null && !identity.isEmpty()) {
                        parseTeac(processMap, someipProcessMap, item, networkBinding, identity, true);
                    }
                }
            }
        }
    }

    /**
     * Runs three independent steps for one identity and role: the default teac for the entry, a
     * DDS domain teac for DDS bindings only, and a someip_uds teac for SOME/IP bindings only.
     */
    private void parseTeac(Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                           Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap,
                           DdsEntryInfo item,
                           String networkBinding,
                           String identity,
                           boolean isClient) {
        /* ddsdomain(only dds) and someip udsIdentity will be separated each other */
        /* process -default */
        createTeac(item, identity, isClient, processMap,someipProcessMap);
        /* ddsdomain process - only dds binding */
        createDdsDomainTeac(item, networkBinding, identity, processMap);
        /* someip uds process - only someip binding*/
        createSomeipTeac(item, networkBinding, identity, processMap, someipProcessMap);
    }

    private void parseMethodInfo(List<MethodInfo> methodInfo,
                                 Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                                 Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap) {
        /* method section */
        for (MethodInfo item : methodInfo) {
            // Methods produce "setget" for both client and server, so the role flag passed below
            // only affects services and events.
            String networkBinding = item.getNetworkBinding();
            List<ProcessInstance> client = item.getClient();
            // The client list is non-null here because validate rejects methods without one.
            for (ProcessInstance processInstance : client) {
                String identity = processInstance.getIdentity();
                if (identity != null && !identity.isEmpty()) {
                    parseTeac(processMap, someipProcessMap, item, networkBinding, identity, true);
                }
            }
            ProcessInstance server = item.getServer();
            if (server != null) {
                String identity = server.getIdentity();
                if (identity != null && !identity.isEmpty()) {
                    parseTeac(processMap, someipProcessMap, item, networkBinding, identity, false);
                }
            }
        }
    }

    private void parseServiceInfo(List<ServiceInfo> serviceInfo,
                                  Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                                  Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap) {
        /* service section */
        for (ServiceInfo item : serviceInfo) {
            String networkBinding = item.getNetworkBinding();
            // The offering process takes the server role ("offer") and each finding process the
            // client role ("find"); either side may be absent as long as validate saw one of them.
            ProcessInstance offerProcess = item.getOffer();
            if (offerProcess != null) {
                String identity = offerProcess.getIdentity();
                if (identity != null && !identity.isEmpty()) {
                    parseTeac(processMap, someipProcessMap, item, networkBinding, identity, false);
                }
            }
            List<ProcessInstance> findInstance = item.getFind();
            if (findInstance != null) {
                for (ProcessInstance processInstance : findInstance) {
                    String identity = processInstance.getIdentity();
                    if (identity != null && !identity.isEmpty()) {
                        parseTeac(processMap, someipProcessMap, item, networkBinding, identity, true);
                    }
                }
            }
        }
    }

    /*
       separate someip uds rules.
     */
    private void createSomeipTeac(DdsEntryInfo item, String networkBinding, String identity,
                                  Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                                  Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap) {
        // The identity is checked before the binding, so only the first SOME/IP occurrence adds
        // the teac; the same Teac object then goes into both maps.
        if (!soemipUdsIdentity.contains(identity)) {
            if ("SOME/IP".equals(networkBinding)) {
                soemipUdsIdentity.add(identity);
                DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                teac.setObject("someip");
                teac.setClazz("someip_uds");
                teac.setOperation(Arrays.asList("common"));
                addTeacAndRtf(identity, processMap, teac);
                addTeacAndRtf(identity, someipProcessMap, teac);
            }
        }
    }

    /**
     * Stores the teac and, in rtftools mode, a second teac with object "rtftools" and the same
     * class and operation into the same map, so the someip map gets its own rtftools copy too.
     */
    private void addTeacAndRtf(String identity, Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                               DdsSIPCAccessStrategyJson.Rule.Teac teac) {
        addTeacToProcessMap(identity, processMap, teac);
        if (isGenRtfTools) {
            DdsSIPCAccessStrategyJson.Rule.Teac rtfTeac = new DdsSIPCAccessStrategyJson.Rule.Teac();
                    rtfTeac.setObject("rtftools");
                    rtfTeac.setClazz(teac.getClazz());
                    rtfTeac.setOperation(teac.getOperation());
                    addTeacToProcessMap(identity, processMap, rtfTeac);
                }
    }

    /*
       separate dds domain process rules.
    */
    private void createDdsDomainTeac(DdsEntryInfo item, String networkBinding, String identity,
                                     Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap) {
        // Only DDS-bound entries with a DDS instance get a discovery teac. Example: domain 5 gives
        // object "PDP_DomainParticipant_5", class "dds_discovery", operation "join_domain".
        if (!"DDS".equals(networkBinding)) {
            return;
        }
        DdsInstance dds = item.getDds();
        if (dds == null) {
            return;
        }
        int domain = dds.getDomain();
        DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        teac.setObject("PDP_DomainParticipant_" + domain);
        teac.setClazz("dds_discovery");
        teac.setOperation(Arrays.asList("join_domain"));
        // Entries sharing a domain build equal-content teacs for the same identity;
        // addTeacToProcessMap keeps only one when Teac equality matches them.
        addTeacAndRtf(identity, processMap, teac);
    }

    /**
     * creat teac array list.
     *
     * @param info DdsEntryInfo object
     * @param identity identity
     * @param isClient whether a client or server role
     * @param processMap teac array list with process key. save rule of dds process
     * @param someipProcessMap teac array list with process key. save rule of someip process
     */
    private void createTeac(DdsEntryInfo info, String identity, boolean isClient,
                            Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                            Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> someipProcessMap) {
        // The class is set from the entry kind first; for an event whose relevant side is null,
        // object and operation stay unset but the teac is still added.
        DdsSIPCAccessStrategyJson.Rule.Teac teac = new DdsSIPCAccessStrategyJson.Rule.Teac();
        if (info instanceof EventInfo) {
            EventInfo eventInfo = (EventInfo) info;
            teac.setClazz(DdsAccessInstanceTypeEnum.EVENT.getName());
            EventInfo.Subscribe subscribe = eventInfo.getSubscribe();
            ProcessInstance publish = eventInfo.getPublish();
            if (isClient) {
                if (subscribe != null) {
                    teac.setObject(subscribe.getResource());
                    teac.setOperation(Arrays.asList("get"));
                }
            } else {
                if (publish != null) {
                    teac.setObject(publish.getResource());
                    teac.setOperation(Arrays.asList("set"));
                }
            }
        } else if (info instanceof MethodInfo) {
            MethodInfo methodInfo = (MethodInfo) info;
            teac.setObject(methodInfo.getResource());
            teac.setClazz(DdsAccessInstanceTypeEnum.METHOD.getName());
            teac.setOperation(Arrays.asList("setget"));
        } else {
            ServiceInfo serviceInfo = (ServiceInfo) info;
            teac.setObject(serviceInfo.getResource());
            teac.setClazz(DdsAccessInstanceTypeEnum.SERVICE.getName());
            if (isClient) {
                teac.setOperation(Arrays.asList("find"));
            } else {
                teac.setOperation(Arrays.asList("offer"));
            }
        }
        addTeacAndRtf(identity, processMap, teac);
        // The default teac also goes into the someip map only for SOME/IP bindings; DDS and other
        // bindings stay in processMap alone.
        if ("SOME/IP".equals(info.getNetworkBinding())) {
            addTeacAndRtf(identity, someipProcessMap, teac);
        }
    }

    private void addTeacToProcessMap(String identity, Map<String, List<DdsSIPCAccessStrategyJson.Rule.Teac>> processMap,
                                     DdsSIPCAccessStrategyJson.Rule.Teac teac) {
        // Keeps one list per identity in insertion order and skips a teac already in it, using
        // List.contains and therefore Teac equality.
        if (processMap.containsKey(identity)) {
            if (!processMap.get(identity).contains(teac)) {
                processMap.get(identity).add(teac);
            }
        } else {
            List<DdsSIPCAccessStrategyJson.Rule.Teac> teacs = new ArrayList<DdsSIPCAccessStrategyJson.Rule.Teac>();
            teacs.add(teac);
            processMap.put(identity, teacs);
        }
    }
}
