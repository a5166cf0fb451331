/*
 * Turns JSON text into event, method and service entries, each tagged with its access type, and
 * offers null-tolerant ordering and equality helpers for these entries and their lists. It also
 * writes an IAM arxml output: a template is copied from the plugin bundle, then parseInfos groups
 * the entries by (service id, instance id) and by binding before they are handed to a registered
 * node-info extension. The parse helpers build one TypeInfo per entry and all add their node names
 * to a single process set, so the final process list spans every entry. The grouping maps are
 * filled first and turned into ServiceInstance objects only after the loop ends.
 */
package com.huawei.vrtf.generator.iam.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.huawei.vrtf.generator.engine.RegisteredNodeInfo;
import com.huawei.vrtf.generator.engine.data.CommunicationInfo;
import com.huawei.vrtf.generator.engine.parseextension.ParseRegisteredNodeInfoExPoint;
import com.huawei.vrtf.generator.iam.util.data.DdsAccessInstanceTypeEnum;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsInstance;
import com.huawei.vrtf.generator.iam.util.data.EventInfo;
import com.huawei.vrtf.generator.iam.util.data.MethodInfo;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstance;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstanceBase;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstanceDeserializer;
import com.huawei.vrtf.generator.iam.util.data.ServiceInfo;
import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.LogUtil;

import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Type;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.core.runtime.FileLocator;
import org.eclipse.core.runtime.Path;
import org.eclipse.core.runtime.Platform;
import org.osgi.framework.Bundle;

public class DdsInfoSerializeUtil {
    /**
     * Narrows the generic result to EventInfo; the method and service variants below work the same
     * way for their own types.
     */
    public static final List<EventInfo> serializeEventInfo(String jsonStr) {
        return serializeBaseDdsEntryInfo(jsonStr, EventInfo.class).stream().filter(EventInfo.class::isInstance)
            .map(EventInfo.class::cast).collect(Collectors.toList());
    }

    public static final List<MethodInfo> serializeMethodInfo(String jsonStr) {
        return serializeBaseDdsEntryInfo(jsonStr, MethodInfo.class).stream().filter(MethodInfo.class::isInstance)
            .map(MethodInfo.class::cast).collect(Collectors.toList());
    }

    public static final List<ServiceInfo> serializeServiceInfo(String jsonStr) {
        return serializeBaseDdsEntryInfo(jsonStr, ServiceInfo.class).stream().filter(ServiceInfo.class::isInstance)
            .map(ServiceInfo.class::cast).collect(Collectors.toList());
    }

    /**
     * Picks the group name, access type and Gson target type from clazz; a clazz other than the
     * three entry types returns an empty list before any parsing.
     */
    private static final <T extends DdsEntryInfo> List<T> serializeBaseDdsEntryInfo(String jsonStr, Class<T> clazz) {
        String groupName = "";
        DdsAccessInstanceTypeEnum type = null;
        Type gsonType = null;
        if (EventInfo.class.equals(clazz)) {
            groupName = DdsAccessInstanceTypeEnum.EVENT.getName();
            type = DdsAccessInstanceTypeEnum.EVENT;
            gsonType = new TypeToken<Map<String, List<EventInfo>>>() {}.getType();
        }
        if (MethodInfo.class.equals(clazz)) {
            groupName = DdsAccessInstanceTypeEnum.METHOD.getName();
            type = DdsAccessInstanceTypeEnum.METHOD;
            gsonType = new TypeToken<Map<String, List<MethodInfo>>>() {}.getType();
        }
        if (ServiceInfo.class.equals(clazz)) {
            groupName = DdsAccessInstanceTypeEnum.SERVICE.getName();
            type = DdsAccessInstanceTypeEnum.SERVICE;
            gsonType = new TypeToken<Map<String, List<ServiceInfo>>>() {}.getType();
        }
        if (groupName == "") {
            return Collections.emptyList();
        }

        // ProcessInstance fields need the custom deserializer, so every parse in this file builds
        // Gson with it.
        Gson gson = new GsonBuilder()
            .registerTypeAdapter(ProcessInstance.class, new ProcessInstanceDeserializer())
            .create();
        // The top-level JSON object is read as a map from group key to entry list, and every list
        // is parsed as the requested type. Only the list under the matching group name survives
        // the loop below, so lists under other keys are parsed and then dropped.
        Map<String, List<T>> baseDdsEntryInfoMap = gson.fromJson(jsonStr, gsonType);
        List<T> allBaseDdsEntryInfos = new ArrayList<>();
        for (Map.Entry<String, List<T>> entry : baseDdsEntryInfoMap.entrySet()) {
            if (groupName.equals(entry.getKey())) {
                List<T> baseDdsEntryInfos = entry.getValue();
                for (T baseDdsEntryInfo : baseDdsEntryInfos) {
                    // The type is set after parsing, so each kept entry carries the type chosen
                    // from clazz rather than anything read from the JSON.
                    baseDdsEntryInfo.setType(type);
                }
                allBaseDdsEntryInfos.addAll(baseDdsEntryInfos);
            }
        }
        return allBaseDdsEntryInfos;
    }

    public static final List<DdsEntryInfo> serializeBaseDdsInfo(String jsonStr) {
        // Unlike the single-type parsers, this reads one object whose event, method and service
        // arrays Gson maps onto the MixInfo fields of the same names.
        Type type = new TypeToken<MixInfo>() {}.getType();
        Gson gson = new GsonBuilder()
            .registerTypeAdapter(ProcessInstance.class, new ProcessInstanceDeserializer())
            .create();
        MixInfo mixInfo = gson.fromJson(jsonStr, type);
        // The result holds all events, then all methods, then all services, each tagged with its
        // access type. A group that is missing from the JSON leaves its field null and is skipped.
        List<DdsEntryInfo> baseDdsEntryInfos = new ArrayList<>();
        if (mixInfo.getEvent() != null) {
            for (EventInfo eventInfo : mixInfo.getEvent()) {
                eventInfo.setType(DdsAccessInstanceTypeEnum.EVENT);
                baseDdsEntryInfos.add(eventInfo);
            }
        }
        if (mixInfo.getMethod() != null) {
            for (MethodInfo methodInfo : mixInfo.getMethod()) {
                methodInfo.setType(DdsAccessInstanceTypeEnum.METHOD);
                baseDdsEntryInfos.add(methodInfo);
            }
        }
        if (mixInfo.getService() != null) {
            for (ServiceInfo serviceInfo : mixInfo.getService()) {
                serviceInfo.setType(DdsAccessInstanceTypeEnum.SERVICE);
                baseDdsEntryInfos.add(serviceInfo);
            }
        }
        return baseDdsEntryInfos;
    }

    /**
     * Gson target for serializeBaseDdsInfo; its fields are filled only by deserialization and read
     * through the getters.
     */
    private static final class MixInfo {
        private List<EventInfo> event;
        private List<MethodInfo> method;
        private List<ServiceInfo> service;

        public List<EventInfo> getEvent() {
            return event;
        }

        public List<MethodInfo> getMethod() {
            return method;
        }

        public List<ServiceInfo> getService() {
            return service;
        }
    }

    /**
     * Returns exactly -1, 0 or 1; for example compareInt(3, 7) gives -1.
     */
    public static final int compareInt(int a, int b) {
        if (a == b) {
            return 0;
        } else {
            return a > b ? 1 : -1;
        }
    }

    /**
     * Orders false before true: compareBoolean(true, false) gives 1.
     */
    public static final int compareBoolean(boolean a, boolean b) {
        if (a == b) {
            return 0;
        } else {
            return a ? 1 : -1;
        }
    }

    /**
     * Puts null before any string and two nulls as equal. Otherwise the result of String.compareTo
     * is reduced to -1, 0 or 1, so "b" against "a" gives 1.
     */
    public static final int compareString(String a, String b) {
        if (a == null) {
            return b == null ? 0 : -1;
        } else if (b == null) {
            return 1;
        }
        if (a.compareTo(b) == 0) {
            return 0;
        } else {
            return a.compareTo(b) > 0 ? 1 : -1;
        }
    }

    /**
     * A null a sorts first. Two non-null constants follow the enum's declaration order, and the
     * raw difference from Enum.compareTo is returned rather than -1, 0 or 1.
     */
    public static final int compareType(DdsAccessInstanceTypeEnum a, DdsAccessInstanceTypeEnum b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return a.compareTo(b);
    }

    /**
     * Null lists sort first, and a shorter list sorts before a longer one. Lists of equal size are
     * compared as sorted copies, so element order in the inputs does not matter and the caller's
     * lists are not reordered.
     */
    public static final <T extends Comparable<? super T>> int compareList(List<T> a, List<T> b) {
        if (a == null) {
            return b == null ? 0 : -1;
        } else if (b == null) {
            return 1;
        }
        if (a.size() != b.size()) {
            return compareInt(a.size(), b.size());
        }
        List<T> tempAList = a.stream().collect(Collectors.toList());
        List<T> tempBList = b.stream().collect(Collectors.toList());
        Collections.sort(tempAList);
        Collections.sort(tempBList);
        // The first differing position decides. For example, [2, 1] against [1, 3] sorts to [1, 2]
        // and [1, 3], and index 1 compares 2 with 3, giving a negative value.
        for (int i = 0; i < tempAList.size(); i++) {
            if (DdsInfoSerializeUtil.compareBean(tempAList.get(i), tempBList.get(i)) != 0) {
                return DdsInfoSerializeUtil.compareBean(tempAList.get(i), tempBList.get(i));
            }
        }
        return 0;
    }

    /**
     * Null a sorts first; otherwise the element's own compareTo decides, including how it handles
     * a null b.
     */
    public static final <T extends Comparable<? super T>> int compareBean(T a, T b) {
        if (a == null) {
            return b == null ? 0 : -1;
        }
        return a.compareTo(b);
    }

    /**
     * Tests whether two string lists hold the same elements with the same counts, ignoring order.
     * ["b", "a"] matches ["a", "b"], but ["a", "a"] does not match ["a", "b"]. Both null counts as
     * equal, and exactly one null does not.
     */
    public static final boolean judgeStringList(List<String> aList, List<String> bList) {
        if (aList == null) {
            if (bList == null) {
                return true;
            }
            return false;
        }
        if (bList == null) {
            return false;
        }
        if (aList.size() != bList.size()) {
            return false;
        }
        // Sorting copies leaves the caller's lists in their original order.
        List<String> tempAList = new ArrayList<String>();
        tempAList.addAll(aList);
        List<String> tempBList = new ArrayList<String>();
        tempBList.addAll(bList);
        Collections.sort(tempAList);
        Collections.sort(tempBList);
        for (int i = 0; i < tempAList.size(); i++) {
            if (!StringUtils.equals(tempAList.get(i), tempBList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Same order-insensitive check as judgeStringList, but for Comparable elements. Sorting aligns
     * the elements and equals then decides each pair, so an element's compareTo and equals must
     * agree for this to match its intent.
     */
    public static final <T extends Comparable<? super T>> boolean judgeInstanceListEquals(List<T> aList,
        List<T> bList) {
        if (aList == null) {
            if (bList == null) {
                return true;
            }
            return false;
        }
        if (bList == null) {
            return false;
        }
        if (aList.size() != bList.size()) {
            return false;
        }
        List<T> tempAList = aList.stream().collect(Collectors.toList());
        List<T> tempBList = bList.stream().collect(Collectors.toList());
        Collections.sort(tempAList);
        Collections.sort(tempBList);
        for (int i = 0; i < tempAList.size(); i++) {
            if (!tempAList.get(i).equals(tempBList.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Uses output as a directory and writes iam.arxml inside it, replacing any existing file with
     * the bundle's empty.arxml template. The template must be in place first, because the
     * registered extension then writes its IAM configuration into output. With no extension
     * registered, only the template is written.
     */
    public static void generateIAMArxml(List<DdsEntryInfo> baseInfos, String output) {
        try {
            FileUtil.creatFile(output);
            Bundle bundle = Platform.getBundle("com.huawei.vrtf.generator.iam");
            InputStream inputStream = FileLocator.openStream(bundle, new Path("empty.arxml"), false);
            Files.copy(inputStream, Paths.get(output, "iam.arxml"), StandardCopyOption.REPLACE_EXISTING);
            Optional<RegisteredNodeInfo> registerInfoOpt = ParseRegisteredNodeInfoExPoint.INSTANCE
                .getRegisterNodeInfo();
            if (registerInfoOpt.isPresent()) {
                registerInfoOpt.get().generateIAMConfig(output, parseInfos(baseInfos));
            }
        } catch (IOException ex) {
            LogUtil.warn("generateIAMArxml:fail");
        }
    }

    /**
     * Each entry adds its (service id, instance id) key to the DDS set when the network binding is
     * exactly "DDS", and to the SOME/IP set otherwise, null included. An entry that is none of the
     * three subtypes still registers its key, so that instance appears with empty lists.
     */
    private static CommunicationInfo parseInfos(List<DdsEntryInfo> baseInfos) {
        CommunicationInfo infos = new CommunicationInfo();
        Map<Instance, List<CommunicationInfo.TypeInfo>> ddsEvents = new HashMap<>();
        Map<Instance, List<CommunicationInfo.TypeInfo>> ddsMethods = new HashMap<>();
        Map<Instance, List<CommunicationInfo.TypeInfo>> ddsServices = new HashMap<>();
        Map<Instance, List<CommunicationInfo.TypeInfo>> someipEvents = new HashMap<>();
        Map<Instance, List<CommunicationInfo.TypeInfo>> someipMethods = new HashMap<>();
        Map<Instance, List<CommunicationInfo.TypeInfo>> someipServices = new HashMap<>();
        Set<Instance> ddsInstances = new HashSet<>();
        Set<Instance> someipInstances = new HashSet<>();
        Set<String> processes = new HashSet<>();
        for (DdsEntryInfo baseDdsEntryInfo : baseInfos) {
            Instance instance = new Instance(baseDdsEntryInfo.getServiceId(), baseDdsEntryInfo.getInstanceId());
            boolean isDds = "DDS".equals(baseDdsEntryInfo.getNetworkBinding());
            (isDds ? ddsInstances : someipInstances).add(instance);
            // One TypeInfo per entry. DDS details come from parseBase, and the role-specific parse
            // fills the provided node, the required nodes and the shared process set.
            CommunicationInfo.TypeInfo info = new CommunicationInfo.TypeInfo();
            parseBase(baseDdsEntryInfo, info);
            if (baseDdsEntryInfo instanceof EventInfo) {
                EventInfo eventInfo = (EventInfo) baseDdsEntryInfo;
                // An event's resource comes from its subscribe block, so an event without a
                // subscribe block keeps the TypeInfo default. Methods and services read their
                // resource directly.
                if (eventInfo.getSubscribe() != null) {
                    info.setResource(eventInfo.getSubscribe().getResource());
                }
                parseEvent(processes, eventInfo, info);
                add(instance, isDds ? ddsEvents : someipEvents, info);
            }
            if (baseDdsEntryInfo instanceof MethodInfo) {
                MethodInfo methodInfo = (MethodInfo) baseDdsEntryInfo;
                info.setResource(methodInfo.getResource());
                parseMethod(processes, methodInfo, info);
                add(instance, isDds ? ddsMethods : someipMethods, info);
            }
            if (baseDdsEntryInfo instanceof ServiceInfo) {
                ServiceInfo serviceInfo = (ServiceInfo) baseDdsEntryInfo;
                info.setResource(serviceInfo.getResource());
                parseService(processes, serviceInfo, info);
                add(instance, isDds ? ddsServices : someipServices, info);
            }
        }
        // Process names are deduplicated across all entries and appear in the set's iteration
        // order, not in input order.
        infos.getProcesses().addAll(processes);
        addDds(infos, ddsEvents, ddsMethods, ddsServices, ddsInstances);
        addSomeip(infos, someipEvents, someipMethods, someipServices, someipInstances);
        return infos;
    }

    /**
     * Appends info to the list stored under instance. For a key already present, getOrDefault
     * returns the stored list, so putIfAbsent does nothing. For a new key, the fresh list holding
     * info is stored.
     */
    private static void add(Instance instance, Map<Instance, List<CommunicationInfo.TypeInfo>> map,
        CommunicationInfo.TypeInfo info) {
        List<CommunicationInfo.TypeInfo> instanceMaps = map.getOrDefault(instance, new ArrayList<>());
        instanceMaps.add(info);
        map.putIfAbsent(instance, instanceMaps);
    }

    /**
     * Builds one SOME/IP ServiceInstance per distinct key, with its events, methods and services.
     * A category with no entries for that key gives an empty list; instances appear in set
     * iteration order.
     */
    private static void addSomeip(CommunicationInfo infos,
        Map<Instance, List<CommunicationInfo.TypeInfo>> someipEvents,
        Map<Instance, List<CommunicationInfo.TypeInfo>> someipMethods,
        Map<Instance, List<CommunicationInfo.TypeInfo>> someipServices,
        Set<Instance> someipInstances) {
        List<CommunicationInfo.ServiceInstance> someipInfos = new ArrayList<>();
        for (Instance someipInstance : someipInstances) {
            CommunicationInfo.ServiceInstance someipInfo = new CommunicationInfo.ServiceInstance();
            someipInfo.setServiceId(someipInstance.serviceId);
            someipInfo.setInstanceId(someipInstance.instanceId);
            someipInfo.getEvents().addAll(someipEvents.getOrDefault(someipInstance, new ArrayList<>()));
            someipInfo.getMethods().addAll(someipMethods.getOrDefault(someipInstance, new ArrayList<>()));
            someipInfo.getServices().addAll(someipServices.getOrDefault(someipInstance, new ArrayList<>()));
            someipInfos.add(someipInfo);
        }
        infos.getSomeipInstances().addAll(someipInfos);
    }

    /**
     * Same construction as addSomeip, applied to the DDS-bound keys and maps.
     */
    private static void addDds(CommunicationInfo infos,
        Map<Instance, List<CommunicationInfo.TypeInfo>> ddsEvents,
        Map<Instance, List<CommunicationInfo.TypeInfo>> ddsMethods,
        Map<Instance, List<CommunicationInfo.TypeInfo>> ddsServices,
        Set<Instance> ddsInstances) {
        List<CommunicationInfo.ServiceInstance> ddsInfos = new ArrayList<>();
        for (Instance ddsInstance : ddsInstances) {
            CommunicationInfo.ServiceInstance ddsInfo = new CommunicationInfo.ServiceInstance();
            ddsInfo.setServiceId(ddsInstance.serviceId);
            ddsInfo.setInstanceId(ddsInstance.instanceId);
            ddsInfo.getEvents().addAll(ddsEvents.getOrDefault(ddsInstance, new ArrayList<>()));
            ddsInfo.getMethods().addAll(ddsMethods.getOrDefault(ddsInstance, new ArrayList<>()));
            ddsInfo.getServices().addAll(ddsServices.getOrDefault(ddsInstance, new ArrayList<>()));
            ddsInfos.add(ddsInfo);
        }
        infos.getDdsInstances().addAll(ddsInfos);
    }

    /**
     * Copies the DDS topic, domain, transport and request/reply topic settings only when the entry
     * has a DDS block; otherwise those TypeInfo fields keep their defaults.
     */
    private static void parseBase(DdsEntryInfo baseDdsEntryInfo, CommunicationInfo.TypeInfo info) {
        DdsInstance ddsInfo = baseDdsEntryInfo.getDds();
        if (ddsInfo != null) {
            info.setTopicName(ddsInfo.getTopicName());
            info.setDomainId(ddsInfo.getDomain());
            info.setTransportPlugin(ddsInfo.getTransportPlugin());
            info.setRequestTopicName(ddsInfo.getRequestTopicName());
            info.setReplyTopicName(ddsInfo.getReplyTopicName());
        }
    }

    /**
     * Finding nodes are deduplicated in first-seen order, so finds on nodes A, B, A give required
     * [A, B]. The offering node becomes provided, and every node found here joins the shared
     * process set.
     */
    private static void parseService(Set<String> processes, ServiceInfo serviceInfo, CommunicationInfo.TypeInfo info) {
        if (serviceInfo.getFind() != null) {
            List<String> findProcesses = serviceInfo.getFind()
                .stream()
                .map(ProcessInstanceBase::getNode)
                .distinct()
                .collect(Collectors.toList());
            info.setRequired(findProcesses);
            processes.addAll(findProcesses);
        }
        ProcessInstance offer = serviceInfo.getOffer();
        if (offer != null) {
            info.setProvided(offer.getNode());
            processes.add(offer.getNode());
        }
    }

    /**
     * Clients map to required and the server maps to provided, with the same deduplication and
     * process collection as parseService.
     */
    private static void parseMethod(Set<String> processes, MethodInfo methodInfo, CommunicationInfo.TypeInfo info) {
        if (methodInfo.getClient() != null) {
            List<String> clientProcesses = methodInfo.getClient()
                .stream()
                .map(ProcessInstanceBase::getNode)
                .distinct()
                .collect(Collectors.toList());
            info.setRequired(clientProcesses);
            processes.addAll(clientProcesses);
        }
        ProcessInstance server = methodInfo.getServer();
        if (server != null) {
            info.setProvided(server.getNode());
            processes.add(server.getNode());
        }
    }

    /**
     * Subscriber nodes come from the subscribe block's node list and the publisher becomes
     * provided, with the same deduplication as parseService.
     */
    private static void parseEvent(Set<String> processes, EventInfo eventInfo, CommunicationInfo.TypeInfo info) {
        if (eventInfo.getSubscribe() != null) {
            List<String> subscribeProcesses = eventInfo.getSubscribe()
                .getNodeInfo()
                .stream()
                .map(ProcessInstanceBase::getNode)
                .distinct()
                .collect(Collectors.toList());
            info.setRequired(subscribeProcesses);
            processes.addAll(subscribeProcesses);
        }
        ProcessInstance publish = eventInfo.getPublish();
        if (publish != null) {
            info.setProvided(publish.getNode());
            processes.add(publish.getNode());
        }
    }

    /**
     * Grouping key for parseInfos. Two keys match only when both the service id and a non-null
     * instance id are equal.
     */
    private static final class Instance {
        private int serviceId;
        private String instanceId;

        public Instance(int serviceId, String instanceId) {
            this.serviceId = serviceId;
            this.instanceId = instanceId;
        }

        @Override
        public boolean equals(Object object) {
            // A key with a null instance id equals no other key object. Entries with a null
            // instance id are therefore never merged, and each still finds its own map entries
            // because the same object is used as both set element and map key.
            if (instanceId == null || !(object instanceof Instance)) {
                return false;
            }
            Instance instance = (Instance) object;
            if ((instance.serviceId == serviceId) && instanceId.equals(instance.instanceId)) {
                return true;
            }
            return false;
        }

        @Override
        public int hashCode() {
            // Only the instance id feeds the hash, so keys that share an instance id but differ in
            // service id land in the same bucket and are told apart by equals.
            return instanceId == null ? 0 : instanceId.hashCode();
        }
    }

}
