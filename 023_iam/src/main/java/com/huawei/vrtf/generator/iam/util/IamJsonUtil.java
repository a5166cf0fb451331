/*
 * Converts parsed DDS and SOME/IP access entries into a tree of user-defined EMF models, saves
 * those trees to hxml files and reads them back, and offers static lookups and hash helpers over
 * the resulting models. json2Hxml drives the build: it validates the entries, splits them by
 * whether they name a server, and turns them into per-process CommunicationAccessControl models
 * that hold server and client children. It then links each client to its server. Three static
 * maps, cleared at the start of json2Hxml, share Process and VLAN models across the calls of one
 * build, so all instances share that state.
 */
package com.huawei.vrtf.generator.iam.util;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelFactory;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.cm.cfgfile.CertQosXmlParser;
import com.huawei.vrtf.generator.engine.util.MetaModelUtil;
import com.huawei.vrtf.generator.iam.maintenance.DdsSIPCAccessStrategyJson;
import com.huawei.vrtf.generator.iam.maintenance.DdsSIPCAccessStrategyJson.Rule;
import com.huawei.vrtf.generator.iam.util.data.BaseOriginInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsAccessInstanceTypeEnum;
import com.huawei.vrtf.generator.iam.util.data.DdsEntryInfoBase;
import com.huawei.vrtf.generator.iam.util.data.DdsEventInfo;
import com.huawei.vrtf.generator.iam.util.data.DdsInstanceBase;
import com.huawei.vrtf.generator.iam.util.data.DdsMethodInfo;
import com.huawei.vrtf.generator.iam.util.data.HashInfoData;
import com.huawei.vrtf.generator.iam.util.data.Network;
import com.huawei.vrtf.generator.iam.util.data.ProcessInstanceForHxml2Json;
import com.huawei.vrtf.generator.iam.util.data.SomeipEntryInfoBase;
import com.huawei.vrtf.generator.iam.util.data.SomeipEventInfo;
import com.huawei.vrtf.generator.iam.util.data.SomeipFieldInfo;
import com.huawei.vrtf.generator.iam.util.data.SomeipMethodInfo;
import com.huawei.vrtf.metamodel.resource.utils.MetaModelAPUtil;
import com.huawei.vrtf.metamodel.resource.xml.AdaptiveXMLResourceFactoryImpl;
import com.huawei.vrtf.util.FileUtil;
import com.huawei.vrtf.util.LogUtil;
import org.apache.commons.lang.StringUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.ILog;
import org.eclipse.core.runtime.Platform;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.eclipse.emf.ecore.resource.impl.ResourceSetImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * Some util for converting json to hxml.
 */
public class IamJsonUtil {
    /**
     * Classifier of the per-process access-control models; json2Hxml, handleSameProcess,
     * addUseVlanNameParameter, isReferenced, getProcessAndRelateNodes and the hxml saving all
     * select models by this value.
     */
    public static final String CLASSIFIER = "CommunicationAccessControl";

    public static final String IAM_CLASSIFIER = "ResourceIAM";

    public static final String RESOURCE_LABEL = "ResourceLabel";

    public static final String RESOURCE_OPERATION = "ResourceOperation";

    public static final String TREE_NODE = "Communication Access Control";

    /**
     * Id of the parameter on each access-control model that references its Process model;
     * getProcessModel and getProcessName look it up by this id.
     */
    public static final String PARAMETER_ID = "CommunicationAccessControl.process";

    public static final String MULTICAST_ADDRESS_CLASSIFIER = "MulticastAddress";

    public static final String SERVER_DDS = "ServerDDS";

    /**
     * Instance id that isInfoAllExistCommon writes into the hash data in place of the model's own
     * value when the parent access-control model is flagged as a template.
     */
    private static final String SERVER_DDS_DEFAULT_INSTANCE_ID = "1";

    public static final String CLIENT_DDS = "ClientDDS";

    public static final String SERVER_DDS_IAM_ID = "ServerDdsIAM";

    public static final String CLIENT_DDS_IAM_ID = "ClientDdsIAM";

    public static final String SERVER_SOMEIP = "ServerSomeip";

    public static final String CLIENT_SOMEIP = "ClientSomeip";

    public static final String SERVER_SOMEIP_IAM_ID = "ServerSomeipIAM";

    public static final String CLIENT_SOMEIP_IAM_ID = "ClientSomeipIAM";

    public static final String TOPIC = "TOPIC";

    public static final String SERVICE = "SERVICE";

    public static final String IP_INFO = "ipInfo";

    public static final String ID = "id";

    public static final String EVENTGROUP_ID = "eventGroupId";

    public static final String TOPIC_NEW = "EVENT(TOPIC)";

    public static final String SERVICE_NEW = "METHOD(SERVICE)";

    public static final String FIELD = "FIELD";

    public static final String IS_MULTICAST = "isMulticast";

    public static final String FIELD_TOPIC_NAME = "FieldTopicName";

    public static final String NOTIFIER_TOPIC_NAME = "notifierTopicName";

    public static final String GET_REQUEST_TOPIC_NAME = "getRequestTopicName";

    public static final String GET_REPLY_TOPIC_NAME = "getReplyTopicName";

    public static final String SET_REQUEST_TOPIC_NAME = "setRequestTopicName";

    public static final String SET_REPLY_TOPIC_NAME = "setReplyTopicName";

    public static final String SERVER_REF_CLASSIFIER = "CommunicationAccessControl_ServerDDS";

    public static final String FIELD_ID = "FieldID";

    public static final String NOTIFIER_EVENT_ID = "notifierEventId";

    /**
     * Same text as EVENTGROUP_ID; the FieldID sub-models use this constant when they record an
     * event group id.
     */
    public static final String EVNET_GROUP_ID = "eventGroupId";

    public static final String GET_METHOD_ID = "getMethodId";

    public static final String SET_METHOD_ID = "setMethodId";

    public static final String SERVER_REF_CLASSIFIER_SOMEIP = "CommunicationAccessControl_ServerSomeip";

    public static final String NAME = "name";

    public static final String VLAN = "VLAN";

    public static final String HXML = "hxml";

    public static final String FSHM = "FSHM";

    public static final String ARXML_TO_HXML_GROUP = "AOSAccessControl.AOSAccessControlProject.AUTOSAR_00048";

    public static final String YAML_TO_HXML_GROUP = "AOSAccessControl.AOSAccessControlProject.ResourceIAM";

    public static final String IPINFO = "IPInfo";

    public static final String IPV4_ADDRESS = "ipv4Address";

    public static final String NETWORK_MASK = "networkMask";

    public final static String IPV6_ADDRESS = "ipv6Address";

    public final static String VLAN_IP_INFO = "VLAN_IPInfo";

    public final static String IPV6_PREFIX = "ipAddressPrefixLength";

    public final static String USE_VLAN_NAME = "useVlanName";

    public static final String EVENT_SUBSCRIBE = "get";

    public static final String EVENT_PUBLISH = "set";

    public static final String METHOD_CLIENT = "setget";

    public static final String SERVICE_OFFER = "offer";

    public static final String SERVICE_FIND = "find";

    public static final String IAM_STRATEGY = "IAMStrategy";

    public static final String IAM_CONTROL_NAME = "aos_access_control_list.json";

    public static final String IAM_CONTROL_RTF_NAME = "aos_access_control_list_rtftools.json";

    public static final String SERVER_REF = "serverRef";

    public static final String DOMAIN_ID = "domainId";

    public static final String TOPIC_OR_SERVICE = "topicOrService";

    public static final String SERVICE_ID = "serviceId";

    public static final String INSTANCE_ID = "instanceId";

    public static final String TOPIC_NAME = "topicName";

    public static final String REQUEST_TOPIC_NAME = "requestTopicName";

    public static final String REPLY_TOPIC_NAME = "replyTopicName";

    public static final String DOMAIN_DIR_NAME = "domain_sipc";

    public static final String TRANSPORT_MODE = "transportMode";

    public static final String ISMBUF = "isMbuf";

    public static final String MULTICAST_ADDRESS = "multicastAddress";

    public static final boolean NEED_HASH = true;

    public static final String REGISTER_READER = "register_reader";

    public static final String REGISTER_WRITER = "register_writer";

    public static final String BIND_READER = "bind_reader";

    public static final String BIND_WRITER = "bind_writer";

    public static final String PATH_SEPARATOR = "/";

    public static final String PROCESS = "Process";

    /**
     * Process models for DDS, keyed by process name, so every DDS entry naming the same process
     * references one model; json2Hxml clears it and later inserts its values at the top of the
     * result.
     */
    private final static Map<String, UserDefinedModel> DDS_PROCESSES_LIST = new HashMap<>();

    /**
     * Same registry for SOME/IP processes; handleSameProcess can drop entries from it when a DDS
     * process of the same name takes their place.
     */
    private final static Map<String, UserDefinedModel> SOMEIP_PROCESSES_LIST = new HashMap<>();

    /**
     * VLAN models keyed by VLAN name so that each VLAN appears once in the result; getVlanModel
     * fills it and json2Hxml clears it.
     */
    private final static Map<String, UserDefinedModel> vlanAndShortname = new HashMap<>();

    /**
     * Entry of Json to hxml.
     *
     * @param baseOriginInfos In. The list of DdsInfo and someipInfo
     * @param isAllGen        all model in one hxml
     * @return Out. The list of UserDefinedModels
     */
    public List<UserDefinedModels> json2Hxml(List<BaseOriginInfo> baseOriginInfos, boolean isAllGen) {
        // All generated models go into this single container, which the DDS and SOME/IP passes
        // fill in place; their own return values are not used here.
        UserDefinedModels models = MetaModelFactory.eINSTANCE.createUserDefinedModels();
        // Entries are split by type and each list goes to its own pass; entries of any other
        // BaseOriginInfo subtype are ignored.
        List<DdsEntryInfoBase> passedBaseDdsEntryInfos = baseOriginInfos.stream()
            .filter(info -> info instanceof DdsEntryInfoBase)
            .map(DdsEntryInfoBase.class::cast)
            .collect(Collectors.toList());
        List<SomeipEntryInfoBase> passedBaseSomeipEntryInfos = baseOriginInfos.stream()
            .filter(info -> info instanceof SomeipEntryInfoBase)
            .map(SomeipEntryInfoBase.class::cast)
            .collect(Collectors.toList());
        // The registries are static, so they are reset before each build; otherwise Process and
        // VLAN models from an earlier call would be referenced again and reinserted into this
        // container.
        DDS_PROCESSES_LIST.clear();
        SOMEIP_PROCESSES_LIST.clear();
        vlanAndShortname.clear();
        // dds
        json2HxmlDds(passedBaseDdsEntryInfos, models);
        // someip
        json2HxmlSomeip(passedBaseSomeipEntryInfos, models);

        // DDS runs before SOME/IP, so the DDS registry is complete when handleSameProcess merges
        // same-named processes; that merge only happens when isAllGen is set.
        if (isAllGen) {
            handleSameProcess(models);
        }

        // add process into models
        models.getUserDefinedModel().addAll(0, DDS_PROCESSES_LIST.values());
        // Both inserts go to index 0, so SOME/IP processes end up before DDS processes, and both
        // before the access-control models: with DDS process P1 and SOME/IP process Q1 the list
        // starts Q1, P1. This must follow handleSameProcess so that dropped SOME/IP processes are
        // not added.
        models.getUserDefinedModel().addAll(0, SOMEIP_PROCESSES_LIST.values());

        // add useVlanName parameter to all model
        addUseVlanNameParameter(models);

        // Returns a one-element list holding the shared container.
        return Arrays.asList(models);
    }

    /**
     * Rebinds SOME/IP access-control models to the DDS Process model of the same name so that both
     * protocols share one process entry, and removes the replaced SOME/IP process from its
     * registry so json2Hxml does not insert it.
     */
    private void handleSameProcess(UserDefinedModels models) {
        // Only top-level access-control models are examined; VLAN and Process models carry other
        // classifiers.
        List<UserDefinedModel> allCommunicationAccessControl = models.getUserDefinedModel().stream()
            .filter(item -> CLASSIFIER.equals(item.getClassifier()))
            .collect(Collectors.toList());
        for (UserDefinedModel model : allCommunicationAccessControl) {
            // judgeSomeip looks only at the first child, so a model counts as SOME/IP when that
            // child is a SOME/IP server or client.
            if (!judgeSomeip(model)) {
                continue;
            }

            Optional<UserDefinedModel> paramOpt = getProcessModel(model);
            if (!paramOpt.isPresent()) {
                continue;
            }
            UserDefinedModel processModel = paramOpt.get();
            // This holds for every SOME/IP model whose process name is also a DDS process, so all
            // of them are rebound to the shared DDS process model.
            if (DDS_PROCESSES_LIST.containsKey(processModel.getShortName())
                && processModel != DDS_PROCESSES_LIST.get(processModel.getShortName())) {
                // The identity check skips a model that already points at the DDS process, so a
                // model is rebound at most once; removing the SOME/IP process by name keeps it out
                // of the final process list.
                SOMEIP_PROCESSES_LIST.remove(processModel.getShortName());
                UserDefinedParameter processRefParameter = model.getUserDefinedParameter().stream()
                    .filter(ele -> PARAMETER_ID.equals(ele.getId()))
                    .findFirst()
                    .orElse(null);
                if (processRefParameter == null) {
                    continue;
                }
                // The reference list is cleared before adding, so the parameter keeps a single
                // process reference, which getProcessModel and getProcessName read as the first
                // entry.
                processRefParameter.getRef().clear();
                processRefParameter.getRef().add(DDS_PROCESSES_LIST.get(processModel.getShortName()));
            }
        }
    }

    /**
     * Returns the first referenced model of the first process parameter, or empty when the model
     * is null, has no parameters, lacks that parameter or its reference list is empty.
     */
    private Optional<UserDefinedModel> getProcessModel(UserDefinedModel model) {
        if (model == null || model.getUserDefinedParameter().isEmpty()) {
            return Optional.empty();
        }

        UserDefinedParameter param = model.getUserDefinedParameter().stream()
            .filter(ele -> PARAMETER_ID.equals(ele.getId()))
            .findFirst()
            .orElse(null);
        if (param == null) {
            return Optional.empty();
        }
        return param.getRef().isEmpty() ? Optional.empty() : Optional.of(param.getRef().get(0));
    }

    /**
     * A model with no children cannot be classified and is treated as not SOME/IP.
     */
    private boolean judgeSomeip(UserDefinedModel model) {
        if (model.getUserDefinedModel().isEmpty()) {
            return false;
        }

        EList<UserDefinedModel> subDefinedModels = model.getUserDefinedModel();
        String modelClassifier = subDefinedModels.get(0).getClassifier();
        if (!SERVER_SOMEIP.equals(modelClassifier) && !CLIENT_SOMEIP.equals(modelClassifier)) {
            return false;
        }

        return true;
    }

    /**
     * Entry of Json to hxml.
     *
     * @param baseSomeipEntryInfos In. The list of SomeipInfo
     * @return Out. The list of UserDefinedModels
     */
    public List<UserDefinedModels> json2HxmlSomeip(List<SomeipEntryInfoBase> baseSomeipEntryInfos,
        UserDefinedModels models) {
        // Invalid entries are dropped first; validateSomeipInfo makes sure method entries have a
        // server and event entries a publisher, so the getServer and getPublish calls below do not
        // meet null for them.
        List<SomeipEntryInfoBase> passedBaseSomeipEntryInfos = baseSomeipEntryInfos.stream()
            .filter(ele -> validateSomeipInfo(ele))
            .collect(Collectors.toList());

        List<SomeipEntryInfoBase> baseSomeipEntryInfosWithServers = new ArrayList<>();
        List<SomeipEntryInfoBase> baseSomeipEntryInfosWithoutServers = new ArrayList<>();
        // Sort all input data as sever
        for (SomeipEntryInfoBase baseSomeipEntryInfo : passedBaseSomeipEntryInfos) {
            // An entry counts as having a server when its server side carries an identity; entries
            // without one still get client models later through setClientWithoutServer.
            if (baseSomeipEntryInfo instanceof SomeipEventInfo) {
                if (((SomeipEventInfo) baseSomeipEntryInfo).getPublish().getIdentity() != null) {
                    baseSomeipEntryInfosWithServers.add(baseSomeipEntryInfo);
                } else {
                    baseSomeipEntryInfosWithoutServers.add(baseSomeipEntryInfo);
                }
            } else if (baseSomeipEntryInfo instanceof SomeipMethodInfo) {
                if (((SomeipMethodInfo) baseSomeipEntryInfo).getServer().getIdentity() != null) {
                    baseSomeipEntryInfosWithServers.add(baseSomeipEntryInfo);
                } else {
                    baseSomeipEntryInfosWithoutServers.add(baseSomeipEntryInfo);
                }
            } else if (baseSomeipEntryInfo instanceof SomeipFieldInfo) {
                // Fields skip the process check during validation, so the field server itself may
                // be missing and is tested here before its identity.
                SomeipFieldInfo someipFieldInfo = (SomeipFieldInfo) baseSomeipEntryInfo;
                SomeipFieldInfo.FieldServer fieldServer = someipFieldInfo.getFieldServer();
                if (fieldServer != null && fieldServer.getIdentity() != null) {
                    baseSomeipEntryInfosWithServers.add(baseSomeipEntryInfo);
                } else {
                    baseSomeipEntryInfosWithoutServers.add(baseSomeipEntryInfo);
                }
            }
        }

        // generate a map,to avoid generating the same server oe client
        Map<ProcessInstanceForHxml2Json, UserDefinedModel> existedModel = new HashMap<>();

        // generate a relationship, from server to clients
        Map<ProcessInstanceForHxml2Json, List<UserDefinedModel>> relationship = new HashMap<>();
        // generate servers and clients by servers
        for (SomeipEntryInfoBase baseSomeipEntryInfo : baseSomeipEntryInfosWithServers) {
            // Servers are built before any client links, so every server sub-model is complete
            // when fixRelation copies its parameters. transToServerModel returns the process
            // model, which may already be in the list from an earlier entry of the same process.
            models.getUserDefinedModel().add(
                transToServerModel(baseSomeipEntryInfo, existedModel, relationship, false, models));
            // genClientProcess only makes sure each client process has a model; the client
            // sub-models that point at servers are added in the relationship pass below.
            genClientProcess(models, baseSomeipEntryInfo, existedModel, relationship, false);
        }

        // fix relationship
        for (Map.Entry<ProcessInstanceForHxml2Json, List<UserDefinedModel>> entry : relationship.entrySet()) {
            // Each relationship key is a client process instance; its model comes from
            // existedModel, and keys without a model are skipped.
            UserDefinedModel model = existedModel.get(entry.getKey());
            if (model == null) {
                continue;
            }
            // getOrDefault returns the entry's own list here, since the key comes from the same
            // map.
            fixRelation(
                model, relationship.getOrDefault(entry.getKey(), new ArrayList<>()), false);
        }

        // generate clients without servers
        setClientWithoutServer(models, baseSomeipEntryInfosWithoutServers, existedModel, false);

        // The container is returned in a one-element list for callers that use this pass on its
        // own.
        return Arrays.asList(models);
    }

    /**
     * Entry of Json To Hxml(for dds).
     *
     * @param baseDdsEntryInfos - The list of DdsEntryInfoBase
     * @return The list of UserDefinedModels
     */
    public List<UserDefinedModels> json2HxmlDds(List<DdsEntryInfoBase> baseDdsEntryInfos) {
        // Overload that starts from an empty container for callers that convert DDS entries alone;
        // unlike json2Hxml it does not reset the static registries.
        UserDefinedModels models = MetaModelFactory.eINSTANCE.createUserDefinedModels();
        return json2HxmlDds(baseDdsEntryInfos, models);
    }

    /**
     * Entry of Json To Hxml(for dds).
     *
     * @param baseDdsEntryInfos - The list of DdsEntryInfoBase
     * @return The list of UserDefinedModels
     */
    public List<UserDefinedModels> json2HxmlDds(List<DdsEntryInfoBase> baseDdsEntryInfos, UserDefinedModels models) {
        // filter broken data
        List<DdsEntryInfoBase> passedBaseDdsEntryInfos = baseDdsEntryInfos.stream()
            .filter(ele -> validateInfo(ele))
            .collect(Collectors.toList());

        // DDS entries follow the same steps as the SOME/IP pass: sort by server presence, build
        // servers with their client processes, link clients to servers, then add server-less
        // clients. validateInfo has already made sure getPublish and getServer are not null here.
        List<DdsEntryInfoBase> baseDdsEntryInfosWithServers = new ArrayList<>();
        List<DdsEntryInfoBase> baseDdsEntryInfosWithoutServers = new ArrayList<>();
        // Sort all input data as sever
        for (DdsEntryInfoBase baseDdsEntryInfo : passedBaseDdsEntryInfos) {
            // Only events and methods reach this point, because validateInfo rejects every other
            // DDS entry type.
            if (baseDdsEntryInfo instanceof DdsEventInfo) {
                if (((DdsEventInfo) baseDdsEntryInfo).getPublish().getIdentity() != null) {
                    baseDdsEntryInfosWithServers.add(baseDdsEntryInfo);
                } else {
                    baseDdsEntryInfosWithoutServers.add(baseDdsEntryInfo);
                }
            } else if (baseDdsEntryInfo instanceof DdsMethodInfo) {
                if (((DdsMethodInfo) baseDdsEntryInfo).getServer().getIdentity() != null) {
                    baseDdsEntryInfosWithServers.add(baseDdsEntryInfo);
                } else {
                    baseDdsEntryInfosWithoutServers.add(baseDdsEntryInfo);
                }
            }
        }

        // generate a map,to avoid generating the same server oe client
        Map<ProcessInstanceForHxml2Json, UserDefinedModel> existedModel = new HashMap<>();

        // generate a relationship, from server to clients
        Map<ProcessInstanceForHxml2Json, List<UserDefinedModel>> relationship = new HashMap<>();
        // generate servers and clients by servers
        for (DdsEntryInfoBase baseDdsEntryInfo : baseDdsEntryInfosWithServers) {
            // Server sub-models are built with isDds true, so they get DDS parameters, topic names
            // and any multicast sub-model.
            models.getUserDefinedModel().add(
                transToServerModel(baseDdsEntryInfo, existedModel, relationship, true, models));
            genClientProcess(models, baseDdsEntryInfo, existedModel, relationship, true);
        }

        // fix relationship
        for (Map.Entry<ProcessInstanceForHxml2Json, List<UserDefinedModel>> entry : relationship.entrySet()) {
            UserDefinedModel model = existedModel.get(entry.getKey());
            if (model == null) {
                continue;
            }
            // Client sub-models created here carry a serverRef to the server sub-model and copies
            // of its DDS parameters.
            fixRelation(
                model, relationship.getOrDefault(entry.getKey(), new ArrayList<>()), true);
        }

        // generate clients without servers
        setClientWithoutServer(models, baseDdsEntryInfosWithoutServers, existedModel, true);
        // The container is also returned, wrapped in a one-element list, for callers that use this
        // method on its own.
        return Arrays.asList(models);
    }

    /**
     * Adds client sub-models for entries whose server side has no identity. These clients get no
     * serverRef parameter and no copied server values; they hold only the parameters built from
     * the entry itself. Process models are reused from existedModel, or created and added to the
     * container on first sight.
     */
    private void setClientWithoutServer(UserDefinedModels models, List<? extends BaseOriginInfo> baseEntryInfosWithoutServers,
        Map<ProcessInstanceForHxml2Json, UserDefinedModel> existedModel, boolean isDds) {
        for (BaseOriginInfo baseEntryInfo : baseEntryInfosWithoutServers) {
            // Entries of any other type keep this empty list and add nothing.
            List<ProcessInstanceForHxml2Json> instances = new ArrayList<>();
            if (baseEntryInfo instanceof DdsEventInfo) {
                DdsEventInfo info = (DdsEventInfo) baseEntryInfo;
                // Entries without a subscribe block or client list are skipped in every branch.
                if (info.getSubscribe() == null || info.getSubscribe().getNodeInfo() == null) {
                    continue;
                }
                instances = info.getSubscribe().getNodeInfo();
            } else if (baseEntryInfo instanceof DdsMethodInfo) {
                DdsMethodInfo info = (DdsMethodInfo) baseEntryInfo;
                if (info.getClient() == null) {
                    continue;
                }
                instances = info.getClient();
            } else if (baseEntryInfo instanceof SomeipEventInfo) {
                SomeipEventInfo info = (SomeipEventInfo) baseEntryInfo;
                if (info.getSubscribe() == null || info.getSubscribe().getNodeInfo() == null) {
                    continue;
                }
                instances = info.getSubscribe().getNodeInfo();
            } else if (baseEntryInfo instanceof SomeipMethodInfo) {
                SomeipMethodInfo info = (SomeipMethodInfo) baseEntryInfo;
                if (info.getClient() == null) {
                    continue;
                }
                instances = info.getClient();
            } else if (baseEntryInfo instanceof SomeipFieldInfo) {
                SomeipFieldInfo someipFieldInfo = (SomeipFieldInfo) baseEntryInfo;
                SomeipFieldInfo.FieldClient fieldClient = someipFieldInfo.getFieldClient();
                if (fieldClient == null || fieldClient.getNodeInfo() == null) {
                    continue;
                }
                instances = fieldClient.getNodeInfo();
            }

            // Null entries in a client list are skipped, as in genClientProcess and saveRelation.
            for (ProcessInstanceForHxml2Json instance : instances) {
                if (instance == null) {
                    continue;
                }

                UserDefinedModel model;
                // existedModel is a HashMap keyed by the instance object, so lookups depend on the
                // equals and hashCode of ProcessInstanceForHxml2Json; equal instances share one
                // process model.
                if (existedModel.containsKey(instance)) {
                    model = existedModel.get(instance);
                } else {
                    model = createProcessModel(instance, isDds);
                    existedModel.put(instance, model);
                    models.getUserDefinedModel().add(model);
                }

                // create a new model, it will be added in the tree_node
                UserDefinedModel subModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
                // The classifier is set before generateCommonParameter because that method reads
                // it to decide whether to write the name, which clients never get there; IP and
                // VLAN data are also skipped for client prefixes.
                if (baseEntryInfo instanceof DdsEntryInfoBase) {
                    subModel.setClassifier(CLIENT_DDS);
                    generateCommonParameter(subModel, baseEntryInfo, CLIENT_DDS_IAM_ID, models);
                } else if (baseEntryInfo instanceof SomeipEntryInfoBase) {
                    subModel.setClassifier(CLIENT_SOMEIP);
                    generateCommonParameter(subModel, baseEntryInfo, CLIENT_SOMEIP_IAM_ID, models);
                }

                // generate topic or service parameters
                if (baseEntryInfo instanceof DdsMethodInfo) {
                    generateServerParameter(subModel, ((DdsMethodInfo) baseEntryInfo).getDds(),
                        DdsAccessInstanceTypeEnum.METHOD, CLIENT_DDS_IAM_ID, true);
                } else if (baseEntryInfo instanceof DdsEventInfo) {
                    generateServerParameter(subModel, ((DdsEventInfo) baseEntryInfo).getDds(),
                        DdsAccessInstanceTypeEnum.EVENT, CLIENT_DDS_IAM_ID, true);
                    // Event clients also record the entry's mbuf flag as the string form of
                    // getIsMbuf.
                    UserDefinedParameter typeParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
                    typeParameter.setId(CLIENT_DDS_IAM_ID + "." + ISMBUF);
                    typeParameter.setValue(String.valueOf(((DdsEventInfo) baseEntryInfo).getIsMbuf()));
                    subModel.getUserDefinedParameter().add(typeParameter);
                } else if (baseEntryInfo instanceof SomeipMethodInfo) {
                    // SOME/IP passes no DDS instance, so only the topicOrService parameter is
                    // written, with no topic names and no multicast model.
                    generateServerParameter(subModel, null, DdsAccessInstanceTypeEnum.METHOD, CLIENT_SOMEIP_IAM_ID,
                        false);
                } else if (baseEntryInfo instanceof SomeipEventInfo) {
                    generateServerParameter(subModel, null, DdsAccessInstanceTypeEnum.EVENT, CLIENT_SOMEIP_IAM_ID,
                        false);
                    UserDefinedParameter typeParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
                    typeParameter.setId(CLIENT_SOMEIP_IAM_ID + "." + ISMBUF);
                    typeParameter.setValue(
                        String.valueOf(((SomeipEventInfo) baseEntryInfo).getIsMbuf()));
                    subModel.getUserDefinedParameter().add(typeParameter);
                } else if (baseEntryInfo instanceof SomeipFieldInfo) {
                    // Field clients get topicOrService FIELD and, when the client resources yield
                    // any id, a FieldID child built from those resources.
                    genServerClientSomeipField(subModel, (SomeipFieldInfo) baseEntryInfo, models, false);
                }
                if (baseEntryInfo instanceof DdsEntryInfoBase) {
                    // Short names number clients within one process: with two ClientDDS children
                    // already present, the new one becomes ClientDDS_3. The count includes
                    // children added earlier by fixRelation, so numbering continues after them.
                    int sum = model.getUserDefinedModel()
                        .stream().filter(ele -> CLIENT_DDS.equals(ele.getClassifier())).collect(Collectors.toList())
                        .size();
                    subModel.setShortName(CLIENT_DDS + "_" + (sum + 1));
                } else if (baseEntryInfo instanceof SomeipEntryInfoBase) {
                    int sum = model.getUserDefinedModel()
                        .stream().filter(ele -> CLIENT_SOMEIP.equals(ele.getClassifier())).collect(Collectors.toList())
                        .size();
                    subModel.setShortName(CLIENT_SOMEIP + "_" + (sum + 1));
                }
                model.getUserDefinedModel().add(subModel);
            }
        }
    }

    /**
     * Builds one server sub-model for an entry and attaches it to the model of the entry's server
     * process, creating that process model when none exists yet; it also records the entry's
     * clients in relationship. The caller adds the returned process model to the container.
     */
    private UserDefinedModel transToServerModel(BaseOriginInfo baseOriginInfo,
        Map<ProcessInstanceForHxml2Json, UserDefinedModel> existedModel,
        Map<ProcessInstanceForHxml2Json, List<UserDefinedModel>> relationship, boolean isDds,
        UserDefinedModels models) {
        // For fields, a new instance is filled from the field server's identity and node, so it
        // matches an existing process only through the equality of ProcessInstanceForHxml2Json.
        ProcessInstanceForHxml2Json processInstance = new ProcessInstanceForHxml2Json();
        // get the server process instance
        if (baseOriginInfo instanceof DdsMethodInfo) {
            processInstance = ((DdsMethodInfo) baseOriginInfo).getServer();
        } else if (baseOriginInfo instanceof DdsEventInfo) {
            processInstance = ((DdsEventInfo) baseOriginInfo).getPublish();
        } else if (baseOriginInfo instanceof SomeipMethodInfo) {
            processInstance = ((SomeipMethodInfo) baseOriginInfo).getServer();
        } else if (baseOriginInfo instanceof SomeipEventInfo) {
            processInstance = ((SomeipEventInfo) baseOriginInfo).getPublish();
        } else if (baseOriginInfo instanceof SomeipFieldInfo) {
            SomeipFieldInfo someipFieldInfo = (SomeipFieldInfo) baseOriginInfo;
            processInstance.setIdentity(someipFieldInfo.getFieldServer().getIdentity());
            processInstance.setNode(someipFieldInfo.getFieldServer().getNode());
        }

        // get relative server model in one process
        UserDefinedModel model = null;
        // A newly created process model is not added to the container here; the caller adds the
        // return value.
        if (!existedModel.containsKey(processInstance)) {
            model = createProcessModel(processInstance, isDds);
        } else {
            model = existedModel.get(processInstance);
        }

        // create a new model, it will be added in the tree_node
        UserDefinedModel subModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        // Server prefixes are passed on, so generateCommonParameter also adds the name and, when
        // the entry's network data is complete, an ipInfo reference to a shared VLAN IPInfo model.
        if (baseOriginInfo instanceof DdsEntryInfoBase) {
            subModel.setClassifier(SERVER_DDS);
            generateCommonParameter(subModel, baseOriginInfo, SERVER_DDS_IAM_ID, models);
        } else if (baseOriginInfo instanceof SomeipEntryInfoBase) {
            subModel.setClassifier(SERVER_SOMEIP);
            generateCommonParameter(subModel, baseOriginInfo, SERVER_SOMEIP_IAM_ID, models);
        }

        // generate topic or service parameters
        if (baseOriginInfo instanceof DdsMethodInfo) {
            generateServerParameter(subModel, ((DdsMethodInfo) baseOriginInfo).getDds(),
                DdsAccessInstanceTypeEnum.METHOD, SERVER_DDS_IAM_ID, true);
        } else if (baseOriginInfo instanceof DdsEventInfo) {
            generateServerParameter(subModel, ((DdsEventInfo) baseOriginInfo).getDds(), DdsAccessInstanceTypeEnum.EVENT,
                SERVER_DDS_IAM_ID,
                true);
            // Event servers record the mbuf flag; copyServerParameter later copies it to linked
            // clients.
            UserDefinedParameter typeParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            typeParameter.setId(SERVER_DDS_IAM_ID + "." + ISMBUF);
            typeParameter.setValue(String.valueOf(((DdsEventInfo) baseOriginInfo).getIsMbuf()));
            subModel.getUserDefinedParameter().add(typeParameter);
        } else if (baseOriginInfo instanceof SomeipMethodInfo) {
            generateServerParameter(subModel, null, DdsAccessInstanceTypeEnum.METHOD, SERVER_SOMEIP_IAM_ID, false);
        } else if (baseOriginInfo instanceof SomeipEventInfo) {
            generateServerParameter(subModel, null, DdsAccessInstanceTypeEnum.EVENT, SERVER_SOMEIP_IAM_ID, false);
            UserDefinedParameter typeParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            typeParameter.setId(SERVER_SOMEIP_IAM_ID + "." + ISMBUF);
            typeParameter.setValue(
                String.valueOf(((SomeipEventInfo) baseOriginInfo).getIsMbuf()));
            subModel.getUserDefinedParameter().add(typeParameter);
        } else if (baseOriginInfo instanceof SomeipFieldInfo) {
            // Field servers take their FieldID ids from the field server's resources; saveRelation
            // may add the client's event group id afterwards.
            genServerClientSomeipField(subModel, (SomeipFieldInfo) baseOriginInfo, models, true);
        }
        // The short name comes from MetaModelAPUtil.getUniquePath, called after the sub-model is
        // fully built; the flag passed follows isDds.
        if (isDds) {
            subModel.setShortName(MetaModelAPUtil.getUniquePath(subModel, true));
        } else {
            subModel.setShortName(MetaModelAPUtil.getUniquePath(subModel, false));
        }
        // The sub-model joins the process model before saveRelation stores it, so relationship
        // holds sub-models that already sit in the tree.
        model.getUserDefinedModel().add(subModel);
        // Registering after the build lets later entries of the same process find this model.
        existedModel.put(processInstance, model);
        saveRelation(subModel, baseOriginInfo, relationship);

        return model;
    }

    /**
     * Writes topicOrService FIELD under the server or client prefix, then adds the FieldID child
     * built by genFieldId.
     */
    private void genServerClientSomeipField(UserDefinedModel subModel,
        SomeipFieldInfo someipFieldInfo, UserDefinedModels models, boolean isServerSomeip) {
        String prefix = "";
        if (isServerSomeip) {
            prefix = SERVER_SOMEIP_IAM_ID;
        } else {
            prefix = CLIENT_SOMEIP_IAM_ID;
        }
        genUserDefinedParameter(prefix + "." + TOPIC_OR_SERVICE, FIELD, subModel);
        genFieldId(subModel, someipFieldInfo, isServerSomeip);
    }

    /**
     * Builds a FieldID_1 child from the notify, getter and setter resources of the field server or
     * client. The server stores the notify id as notifierEventId and the client stores it as
     * eventGroupId. Each id is written only when non-empty, and nothing is added when all three
     * resources are missing or none parses.
     */
    private void genFieldId(UserDefinedModel subModel, SomeipFieldInfo someipFieldInfo, boolean isServerSomeip) {
        String notifierResoure = null;
        String getterResoure = null;
        String setterResoure = null;
        if (isServerSomeip) {
            notifierResoure = someipFieldInfo.getFieldServer().getNotifyResource();
            getterResoure = someipFieldInfo.getFieldServer().getGetterResource();
            setterResoure = someipFieldInfo.getFieldServer().getSetterResource();
        } else if (someipFieldInfo.getFieldClient() != null) {
            notifierResoure = someipFieldInfo.getFieldClient().getNotifyResource();
            getterResoure = someipFieldInfo.getFieldClient().getGetterResource();
            setterResoure = someipFieldInfo.getFieldClient().getSetterResource();
        }
        // For a client without a field client block, all three stay null and the method returns
        // here.
        if (notifierResoure == null && getterResoure == null && setterResoure == null) {
            return;
        }
        // getIdByResource maps null or unparsable resources to an empty string, so the emptiness
        // checks below cover both cases.
        String getMethodId = getIdByResource(getterResoure);
        String setMethodId = getIdByResource(setterResoure);
        String notifierEventId = "";
        String evengGroupId = "";
        if (isServerSomeip) {
            notifierEventId = getIdByResource(notifierResoure);
            // Example: a server with only a getter resource yields a FieldID holding just
            // getMethodId.
            if (isAllIdInValid(notifierEventId, getMethodId, setMethodId)) {
                return;
            }
        } else {
            evengGroupId = getIdByResource(notifierResoure);
            if (isAllIdInValid(evengGroupId, getMethodId, setMethodId)) {
                return;
            }
        }

        UserDefinedModel fieldIdModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        fieldIdModel.setClassifier(FIELD_ID);
        // The short name is fixed to FieldID_1 because this method gives each sub-model at most
        // one FieldID.
        fieldIdModel.setShortName(FIELD_ID + "_1");
        if (isServerSomeip) {
            if (!notifierEventId.isEmpty()) {
                genUserDefinedParameter(FIELD_ID + "." + NOTIFIER_EVENT_ID, notifierEventId, fieldIdModel);
            }
        } else {
            if (!evengGroupId.isEmpty()) {
                genUserDefinedParameter(FIELD_ID + "." + EVNET_GROUP_ID, evengGroupId, fieldIdModel);
            }
        }
        if (!getMethodId.isEmpty()) {
            genUserDefinedParameter(FIELD_ID + "." + GET_METHOD_ID, getMethodId, fieldIdModel);
        }

        if (!setMethodId.isEmpty()) {
            genUserDefinedParameter(FIELD_ID + "." + SET_METHOD_ID, setMethodId, fieldIdModel);
        }

        subModel.getUserDefinedModel().add(fieldIdModel);
    }

    /**
     * True only when all three ids are empty strings; the arguments must not be null.
     */
    private boolean isAllIdInValid(String id1, String id2, String id3) {
        if (id1.isEmpty() && id2.isEmpty() && id3.isEmpty()) {
            return true;
        }
        return false;
    }

    /**
     * Returns the single VLAN model for this name, creating it and adding it to the top level of
     * the container on first use, so every server on the same VLAN references one model.
     */
    private UserDefinedModel getVlanModel(String vlan, UserDefinedModels models) {
        UserDefinedModel vlanModel = null;
        if (vlanAndShortname.containsKey(vlan)) {
            vlanModel = vlanAndShortname.get(vlan);
        } else {
            vlanModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            vlanModel.setClassifier(VLAN);
            vlanModel.setTreeNode(VLAN);
            vlanModel.setShortName(vlan);
            vlanAndShortname.put(vlan, vlanModel);
            models.getUserDefinedModel().add(vlanModel);
        }
        return vlanModel;
    }

    /**
     * Returns an IPInfo child of the VLAN model for this address and mask, reusing an existing
     * child with the same values and otherwise adding a new one.
     */
    private UserDefinedModel getIpInfoModel(UserDefinedModel vlanModel, String ip, String netmask) {
        List<UserDefinedModel> allIpInfoModel = vlanModel.getUserDefinedModel().stream()
            .filter(item -> item.getClassifier().equals(IPINFO))
            .collect(Collectors.toList());
        // The candidate is built before the search and discarded when a match is found. Its index
        // is one past the current count, so a VLAN with two IPInfo children names the new one
        // IPInfo_3.
        UserDefinedModel ipInfoModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        ipInfoModel.setClassifier(IPINFO);
        long index = allIpInfoModel.size() + 1;
        ipInfoModel.setShortName(IPINFO + "_" + index);
        // An address containing a dot is treated as IPv4 and matched on address and mask as given;
        // any other address is treated as IPv6.
        if (ip.contains(".")) {
            // ipv4
            for (UserDefinedModel ipInfo : allIpInfoModel) {
                UserDefinedParameter ipv4AddressParameter = getParameter(IPINFO + "." + IPV4_ADDRESS,
                    ipInfo.getUserDefinedParameter());
                if (ipv4AddressParameter == null || ipv4AddressParameter.getValue().isEmpty()) {
                    continue;
                }
                UserDefinedParameter netmaskParameter = getParameter(IPINFO + "." + NETWORK_MASK,
                    ipInfo.getUserDefinedParameter());
                if (netmaskParameter == null || netmaskParameter.getValue().isEmpty()) {
                    continue;
                }
                if (ipv4AddressParameter.getValue().equals(ip) && netmaskParameter.getValue().equals(netmask)) {
                    return ipInfo;
                }
            }
            genUserDefinedParameter(IPINFO + "." + IPV4_ADDRESS, ip, ipInfoModel);
            genUserDefinedParameter(IPINFO + "." + NETWORK_MASK, netmask, ipInfoModel);
        } else {
            // ipv6
            String ipv6Prefix = convertIpv6Prefix(netmask);
            // The IPv6 mask is first turned into a prefix length. When that fails, the new IPInfo
            // keeps only the address and no reuse search is done, so each such call adds another
            // child.
            if (!"".equals(ipv6Prefix)) {
                for (UserDefinedModel ipInfo : allIpInfoModel) {
                    UserDefinedParameter ipv6AddressParameter = getParameter(IPINFO + "." + IPV6_ADDRESS,
                        ipInfo.getUserDefinedParameter());
                    if (ipv6AddressParameter == null || ipv6AddressParameter.getValue().isEmpty()) {
                        continue;
                    }
                    UserDefinedParameter ipv6PrefixParameter = getParameter(IPINFO + "." + IPV6_PREFIX,
                        ipInfo.getUserDefinedParameter());
                    if (ipv6PrefixParameter == null || ipv6PrefixParameter.getValue().isEmpty()) {
                        continue;
                    }
                    if (ipv6AddressParameter.getValue().equals(ip) && ipv6PrefixParameter.getValue().equals(ipv6Prefix)) {
                        return ipInfo;
                    }
                }
                genUserDefinedParameter(IPINFO + "." + IPV6_ADDRESS, ip, ipInfoModel);
                genUserDefinedParameter(IPINFO + "." + IPV6_PREFIX, ipv6Prefix, ipInfoModel);
            } else {
                genUserDefinedParameter(IPINFO + "." + IPV6_ADDRESS, ip, ipInfoModel);
            }
        }
        vlanModel.getUserDefinedModel().add(ipInfoModel);
        return ipInfoModel;
    }

    /**
     * This Method is used to calculate ipv6AddressPrefixLength.
     *
     * @param netmask networkMask.
     * @return ipv6 address prefix length.
     */
    private String convertIpv6Prefix(String netmask) {
        // A mask that does not split into eight colon-separated groups, such as one written with a
        // double colon, is rejected with an empty string.
        String[] values = netmask.split(":");
        if (values.length != 8) {
            return "";
        }
        // Groups are compared as text, so only a group written exactly as 0 counts as zero; a
        // first group of 0 gives prefix length 0.
        if ("0".equals(values[0])) {
            return "0";
        }
        String lastNotZero = "";
        int i;
        // The scan stops at the first zero group after the first one and keeps the group before it
        // as the last non-zero group; i then equals that zero group's index.
        for (i = 1; i < values.length; i++) {
            if ("0".equals(values[i])) {
                lastNotZero = values[i - 1];
                break;
            }
        }
        // With no zero group the last group is used and i ends at 8, so a mask of eight ffff
        // groups gives 16 + 16 * 7 = 128.
        if ("".equals(lastNotZero)) {
            lastNotZero = values[values.length - 1];
        }
        // This parses the group as hexadecimal; the exception for a malformed group is not caught
        // here.
        Integer decimal = Integer.valueOf(lastNotZero, 16);
        String binary = Integer.toString(decimal, 2);
        int index = binary.lastIndexOf("1");
        // The bits up to the last one must all be ones: a group such as ff00 passes, while f0f0
        // gives 111100001111 before its last one and is rejected.
        String subValue = binary.substring(0, index + 1);
        if (subValue.contains("0")) {
            // invalid ipv6 prefix
            return "";
        }
        // Worked example: a mask of ffff:ffff:ff00:0:0:0:0:0 stops the scan at i = 3 with
        // lastNotZero "ff00"; parsed as hex it gives binary 1111111100000000, index 7, so the
        // result is 8 + 16 * 2 = 40.
        return Integer.toString(index + 1 + (16 * (i - 1)));
    }

    /**
     * Makes sure every client process named by the entry has a process model, registering it in
     * existedModel and adding it to the container; existing models are left as they are. It reads
     * the same client lists, with the same null checks, as saveRelation.
     */
    private void genClientProcess(UserDefinedModels models,
        BaseOriginInfo baseOriginInfo, Map<ProcessInstanceForHxml2Json,
        UserDefinedModel> existedModel, Map<ProcessInstanceForHxml2Json, List<UserDefinedModel>> relationship,
        boolean isDds) {
        List<ProcessInstanceForHxml2Json> processInstances = new ArrayList<>();
        if (baseOriginInfo instanceof DdsMethodInfo) {
            DdsMethodInfo methodInfo = (DdsMethodInfo) baseOriginInfo;
            if (methodInfo.getClient() != null) {
                processInstances = methodInfo.getClient();
            }
        } else if (baseOriginInfo instanceof DdsEventInfo) {
            DdsEventInfo eventInfo = (DdsEventInfo) baseOriginInfo;
            if (eventInfo.getSubscribe() != null && eventInfo.getSubscribe().getNodeInfo() != null) {
                processInstances = eventInfo.getSubscribe().getNodeInfo();
            }
        } else if (baseOriginInfo instanceof SomeipMethodInfo) {
            SomeipMethodInfo methodInfo = (SomeipMethodInfo) baseOriginInfo;
            if (methodInfo.getClient() != null) {
                processInstances = methodInfo.getClient();
            }
        } else if (baseOriginInfo instanceof SomeipEventInfo) {
            SomeipEventInfo eventInfo = (SomeipEventInfo) baseOriginInfo;
            if (eventInfo.getSubscribe() != null && eventInfo.getSubscribe().getNodeInfo() != null) {
                processInstances = eventInfo.getSubscribe().getNodeInfo();
            }
        } else if (baseOriginInfo instanceof SomeipFieldInfo) {
            SomeipFieldInfo someipFieldInfo = (SomeipFieldInfo) baseOriginInfo;
            if (someipFieldInfo.getFieldClient() != null && someipFieldInfo.getFieldClient().getNodeInfo() != null) {
                processInstances = someipFieldInfo.getFieldClient().getNodeInfo();
            }
        }

        for (ProcessInstanceForHxml2Json processInstance : processInstances) {
            if (processInstance == null) {
                continue;
            }
            if (!existedModel.containsKey(processInstance)) {
                UserDefinedModel model = createProcessModel(processInstance, isDds);
                models.getUserDefinedModel().add(model);
                existedModel.put(processInstance, model);
            }
        }
    }

    /**
     * Creates a top-level access-control model for one process instance. The node path becomes the
     * short name with '/' replaced by '|', so node a/b/c gives a|b|c, which saveHxmlFile later
     * cuts back to c for the file name.
     */
    private UserDefinedModel createProcessModel(ProcessInstanceForHxml2Json processInstance, boolean isDds) {
        UserDefinedModel model = MetaModelFactory.eINSTANCE.createUserDefinedModel();
        model.setClassifier(CLASSIFIER);
        model.setTreeNode(TREE_NODE);
        model.setShortName(processInstance.getNode().replace("/", "|"));
        UserDefinedParameter parameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
        parameter.setId(PARAMETER_ID);
        // The process parameter references a shared Process model that genProcess finds or creates
        // under the instance identity.
        genProcess(parameter, processInstance.getIdentity(), isDds);
        model.getUserDefinedParameter().add(parameter);
        return model;
    }

    /**
     * Adds a reference to the Process model registered under this name, creating and registering
     * one when absent. DDS and SOME/IP keep separate registries, so the same name can yield two
     * models until handleSameProcess merges them.
     */
    private void genProcess(UserDefinedParameter parameter, String processName, boolean isDds) {
        if (isDds) {
            if (DDS_PROCESSES_LIST.containsKey(processName)) {
                UserDefinedModel processModel = DDS_PROCESSES_LIST.get(processName);
                parameter.getRef().add(processModel);
            } else {
                UserDefinedModel processModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
                processModel.setClassifier(PROCESS);
                processModel.setTreeNode(PROCESS);
                processModel.setShortName(processName);
                parameter.getRef().add(processModel);
                DDS_PROCESSES_LIST.put(processName, processModel);
            }
        } else {
            if (SOMEIP_PROCESSES_LIST.containsKey(processName)) {
                UserDefinedModel processModel = SOMEIP_PROCESSES_LIST.get(processName);
                parameter.getRef().add(processModel);
            } else {
                UserDefinedModel processModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
                processModel.setClassifier(PROCESS);
                processModel.setTreeNode(PROCESS);
                processModel.setShortName(processName);
                parameter.getRef().add(processModel);
                SOMEIP_PROCESSES_LIST.put(processName, processModel);
            }
        }
        // Marks the parameter with the Process classifier, which getProcessName and
        // getProcessAndRelateNodes use to recognise it.
        parameter.setClassifier(PROCESS);
    }

    /**
     * Records the server sub-model under each of the entry's client process instances, building
     * the client-to-servers lists that fixRelation turns into client sub-models.
     */
    private void saveRelation(UserDefinedModel subModel, BaseOriginInfo baseOriginInfo,
        Map<ProcessInstanceForHxml2Json, List<UserDefinedModel>> relationship) {
        List<ProcessInstanceForHxml2Json> allInstances = new ArrayList<>();
        if (baseOriginInfo instanceof DdsMethodInfo) {
            DdsMethodInfo methodInfo = (DdsMethodInfo) baseOriginInfo;
            if (methodInfo.getClient() != null) {
                allInstances = methodInfo.getClient();
            }
        } else if (baseOriginInfo instanceof DdsEventInfo) {
            DdsEventInfo eventInfo = (DdsEventInfo) baseOriginInfo;
            if (eventInfo.getSubscribe() != null && eventInfo.getSubscribe().getNodeInfo() != null) {
                allInstances = eventInfo.getSubscribe().getNodeInfo();
            }
        } else if (baseOriginInfo instanceof SomeipMethodInfo) {
            SomeipMethodInfo methodInfo = (SomeipMethodInfo) baseOriginInfo;
            if (methodInfo.getClient() != null) {
                allInstances = methodInfo.getClient();
            }
        } else if (baseOriginInfo instanceof SomeipEventInfo) {
            SomeipEventInfo eventInfo = (SomeipEventInfo) baseOriginInfo;
            if (eventInfo.getSubscribe() != null && eventInfo.getSubscribe().getNodeInfo() != null) {
                allInstances = eventInfo.getSubscribe().getNodeInfo();
            }
        } else if (baseOriginInfo instanceof SomeipFieldInfo) {
            SomeipFieldInfo someipFieldInfo = (SomeipFieldInfo) baseOriginInfo;
            if (someipFieldInfo.getFieldClient() != null && someipFieldInfo.getFieldClient().getNodeInfo() != null) {
                allInstances = someipFieldInfo.getFieldClient().getNodeInfo();
            }
            // For fields, the client's notify resource is parsed into an event group id and stored
            // in the server's FieldID, so copyServerParameter later passes it on to the linked
            // clients.
            String eventGroupId = "";
            if (someipFieldInfo.getFieldClient() != null && someipFieldInfo.getFieldClient().getNotifyResource() != null) {
                eventGroupId = getIdByResource(someipFieldInfo.getFieldClient().getNotifyResource());
            }
            if (!eventGroupId.isEmpty()) {
                genEventGroupIdParameter(subModel, eventGroupId);
            }
        }

        for (ProcessInstanceForHxml2Json instance : allInstances) {
            if (instance == null) {
                continue;
            }
            // getOrDefault plus put appends to an existing list or starts a new one; a client
            // listed by two servers collects both sub-models.
            List<UserDefinedModel> relatedModels = relationship.getOrDefault(instance, new ArrayList<>());
            relatedModels.add(subModel);
            relationship.put(instance, relatedModels);
        }
    }

    /**
     * Adds eventGroupId to the first FieldID child of the model, creating FieldID_1 when the model
     * has none.
     */
    private void genEventGroupIdParameter(UserDefinedModel model, String eventGroupId) {
        List<UserDefinedModel> modelList = model.getUserDefinedModel().stream()
            .filter(item -> item.getClassifier().equals(FIELD_ID))
            .collect(Collectors.toList());
        if (modelList == null || modelList.isEmpty()) {
            UserDefinedModel fieldIdModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            fieldIdModel.setClassifier(FIELD_ID);
            fieldIdModel.setShortName(FIELD_ID + "_1");
            genUserDefinedParameter(FIELD_ID + "." + EVNET_GROUP_ID, eventGroupId, fieldIdModel);
            model.getUserDefinedModel().add(fieldIdModel);
        } else {
            // A server that already has a FieldID from genFieldId keeps its notifier and method
            // ids and gains this one.
            genUserDefinedParameter(FIELD_ID + "." + EVNET_GROUP_ID, eventGroupId, modelList.get(0));
        }
    }

    /**
     * Adds one client sub-model to the client process model for each server sub-model that lists
     * it. Each client gets a serverRef parameter pointing at its server sub-model, plus copies of
     * the server's values. Names are numbered from 1 in list order, so three linked servers give
     * ClientDDS_1 to ClientDDS_3.
     */
    private void fixRelation(UserDefinedModel model, List<UserDefinedModel> relatedModels, boolean isDds) {
        for (int i = 0; i < relatedModels.size(); i++) {
            UserDefinedModel relatedModel = relatedModels.get(i);
            UserDefinedModel clientModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            UserDefinedParameter refParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            // get refParameter
            if (isDds) {
                clientModel.setClassifier(CLIENT_DDS);
                clientModel.setShortName(CLIENT_DDS + "_" + (i + 1));
                refParameter.setId(CLIENT_DDS_IAM_ID + "." + SERVER_REF);
                refParameter.getRef().add(relatedModel);
            } else {
                clientModel.setClassifier(CLIENT_SOMEIP);
                clientModel.setShortName(CLIENT_SOMEIP + "_" + (i + 1));
                refParameter.setId(CLIENT_SOMEIP_IAM_ID + "." + SERVER_REF);
                refParameter.getRef().add(relatedModel);
            }
            clientModel.getUserDefinedParameter().add(refParameter);
            copyServerParameter(clientModel, relatedModel, isDds);
            model.getUserDefinedModel().add(clientModel);
        }
    }

    /**
     * Copies the listed server parameters into the client with the prefix swapped, so
     * ServerDdsIAM.domainId becomes ClientDdsIAM.domainId. The name parameter is copied too, so
     * linked clients carry a name while server-less clients do not. Parameters the server lacks
     * are skipped.
     */
    private void copyServerParameter(UserDefinedModel clientModel, UserDefinedModel relatedModel, boolean isDds) {
        // copy parameter
        List<String> parameterNames = null;
        if (isDds) {
            parameterNames = Arrays.asList(NAME, IP_INFO, TOPIC_OR_SERVICE, DOMAIN_ID, TRANSPORT_MODE,
                ISMBUF, SERVICE_ID, INSTANCE_ID, TOPIC_NAME, REQUEST_TOPIC_NAME, REPLY_TOPIC_NAME);
        } else {
            parameterNames = Arrays.asList(NAME, IP_INFO, TOPIC_OR_SERVICE, ISMBUF, SERVICE_ID, INSTANCE_ID,
                ID, EVENTGROUP_ID);
        }
        for (String parameterName : parameterNames) {
            UserDefinedParameter tempParam = null;
            if (isDds) {
                tempParam = getParameter(SERVER_DDS_IAM_ID + "." + parameterName, relatedModel.getUserDefinedParameter());
            } else {
                tempParam = getParameter(SERVER_SOMEIP_IAM_ID + "." + parameterName,
                    relatedModel.getUserDefinedParameter());
            }

            if (tempParam == null) {
                continue;
            }

            // EcoreUtil.copy makes a separate object, so the server keeps its own parameter and
            // renaming the copy leaves it untouched.
            UserDefinedParameter param = (UserDefinedParameter) EcoreUtil.copy(tempParam);
            if (isDds) {
                param.setId(CLIENT_DDS_IAM_ID + "." + parameterName);
            } else {
                param.setId(CLIENT_SOMEIP_IAM_ID + "." + parameterName);
            }
            clientModel.getUserDefinedParameter().add(param);
        }

        // copy subModel
        if (!isDds) {
            // SOME/IP clients get a copy of the first FieldID child only.
            List<UserDefinedModel> modelList = relatedModel.getUserDefinedModel()
                .stream()
                .filter(item -> item.getClassifier().equals(FIELD_ID))
                .collect(Collectors.toList());
            if (modelList != null && !modelList.isEmpty()) {
                UserDefinedModel fieldIdModel = (UserDefinedModel) EcoreUtil.copy(modelList.get(0));
                clientModel.getUserDefinedModel().add(fieldIdModel);
            }
        } else {
            // DDS clients get a copy of every FieldTopicName and MulticastAddress child; other
            // children stay with the server only.
            List<UserDefinedModel> ddsSubModelList = relatedModel.getUserDefinedModel()
                .stream()
                .filter(item -> item.getClassifier().equals(FIELD_TOPIC_NAME)
                    || item.getClassifier().equals(MULTICAST_ADDRESS_CLASSIFIER))
                .collect(Collectors.toList());
            if (ddsSubModelList != null) {
                for (UserDefinedModel item : ddsSubModelList) {
                    UserDefinedModel ddsSubModel = (UserDefinedModel) EcoreUtil.copy(item);
                    clientModel.getUserDefinedModel().add(ddsSubModel);
                }
            }
        }
    }

    /**
     * Adds an ipInfo reference only for server prefixes, and only when the entry's network has a
     * VLAN, IP and mask that are all non-empty; any missing piece leaves the sub-model without it.
     */
    private void genIpInfoAndVlan(UserDefinedModel subModel, BaseOriginInfo baseOriginInfo, String idPrefix,
        UserDefinedModels models) {
        if (!idPrefix.equals(SERVER_DDS_IAM_ID) && !idPrefix.equals(SERVER_SOMEIP_IAM_ID)) {
            return;
        }

        Network networkInfo = getNetwork(baseOriginInfo);
        if (networkInfo == null) {
            return;
        }

        String vlan = networkInfo.getVlan();
        if (vlan == null || vlan.isEmpty()) {
            return;
        }
        String ip = networkInfo.getIp();
        if (ip == null || ip.isEmpty()) {
            return;
        }
        String netmask = networkInfo.getNetmask();
        if (netmask == null || netmask.isEmpty()) {
            return;
        }
        UserDefinedModel vlanModel = getVlanModel(vlan, models);
        UserDefinedModel ipInfoModel = getIpInfoModel(vlanModel, ip, netmask);
        genIpinfoParameter(idPrefix + "." + IP_INFO, ipInfoModel, subModel);
    }

    /**
     * Reads the network from the server side of the entry: the publisher for events, the server
     * for methods, the field server for fields. Returns null for other types or when that side is
     * absent.
     */
    private Network getNetwork(BaseOriginInfo baseOriginInfo) {
        Network networkInfo = null;
        if (baseOriginInfo instanceof DdsEventInfo) {
            DdsEventInfo ddsEvent = (DdsEventInfo) baseOriginInfo;
            if (ddsEvent.getPublish() != null) {
                networkInfo = ddsEvent.getPublish().getNetwork();
            }
        } else if (baseOriginInfo instanceof SomeipEventInfo) {
            SomeipEventInfo someipEvent = (SomeipEventInfo) baseOriginInfo;
            if (someipEvent.getPublish() != null) {
                networkInfo = someipEvent.getPublish().getNetwork();
            }
        } else if (baseOriginInfo instanceof DdsMethodInfo) {
            DdsMethodInfo ddsMethod = (DdsMethodInfo) baseOriginInfo;
            if (ddsMethod.getServer() != null) {
                networkInfo = ddsMethod.getServer().getNetwork();
            }
        } else if (baseOriginInfo instanceof SomeipMethodInfo) {
            SomeipMethodInfo someipMethod = (SomeipMethodInfo) baseOriginInfo;
            if (someipMethod.getServer() != null) {
                networkInfo = someipMethod.getServer().getNetwork();
            }
        } else if (baseOriginInfo instanceof SomeipFieldInfo) {
            SomeipFieldInfo someipField = (SomeipFieldInfo) baseOriginInfo;
            if (someipField.getFieldServer() != null) {
                networkInfo = someipField.getFieldServer().getNetwork();
            }
        }
        return networkInfo;
    }

    /**
     * Adds the parameters shared by servers and clients under the given prefix. The sub-model's
     * classifier must already be set, because it decides whether the name is written.
     */
    private void generateCommonParameter(UserDefinedModel subModel, BaseOriginInfo baseOriginInfo, String idPrefix,
        UserDefinedModels models) {
        genIpInfoAndVlan(subModel, baseOriginInfo, idPrefix, models);

        if (!(subModel.getClassifier().equals(CLIENT_SOMEIP)) && !(subModel.getClassifier().equals(CLIENT_DDS))) {
            UserDefinedParameter nameParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            nameParameter.setId(idPrefix + "." + NAME);
            nameParameter.setValue(baseOriginInfo.getName() == null ? "" : baseOriginInfo.getName());
            subModel.getUserDefinedParameter().add(nameParameter);
        }

        UserDefinedParameter serviceIdParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
        serviceIdParameter.setId(idPrefix + "." + SERVICE_ID);
        // serviceId is converted with String.valueOf, whereas instanceId is stored as given;
        // validation makes sure the instance id is not null.
        serviceIdParameter.setValue(String.valueOf(baseOriginInfo.getServiceId()));
        subModel.getUserDefinedParameter().add(serviceIdParameter);

        UserDefinedParameter instanceIdParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
        instanceIdParameter.setId(idPrefix + "." + INSTANCE_ID);
        instanceIdParameter.setValue(baseOriginInfo.getInstanceId());
        subModel.getUserDefinedParameter().add(instanceIdParameter);

        // SOME/IP methods and events also get id and eventGroupId; fields are excluded because
        // their ids live in the FieldID child. A method's eventGroupId is empty, since
        // getEventGroupId handles only events.
        if (baseOriginInfo instanceof SomeipEntryInfoBase && !(baseOriginInfo instanceof SomeipFieldInfo)) {
            SomeipEntryInfoBase info = (SomeipEntryInfoBase) baseOriginInfo;
            UserDefinedParameter idParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            idParameter.setId(idPrefix + "." + ID);
            idParameter.setValue(getEventOrMethodId(info));
            subModel.getUserDefinedParameter().add(idParameter);
            UserDefinedParameter eventIdParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            eventIdParameter.setId(idPrefix + "." + EVENTGROUP_ID);
            eventIdParameter.setValue(getEventGroupId(info));
            subModel.getUserDefinedParameter().add(eventIdParameter);
        } else if (baseOriginInfo instanceof DdsEntryInfoBase) {
            DdsEntryInfoBase info = (DdsEntryInfoBase) baseOriginInfo;
            UserDefinedParameter domainIdParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            domainIdParameter.setId(idPrefix + "." + DOMAIN_ID);
            // DDS entries add their domain and the transport plugins joined with ';', which
            // getTransportMode splits again; validateInfo makes sure getDds and its plugin list
            // are not null.
            domainIdParameter.setValue(String.valueOf(info.getDds().getDomain()));
            subModel.getUserDefinedParameter().add(domainIdParameter);
            UserDefinedParameter transportModeParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            transportModeParameter.setId(idPrefix + "." + TRANSPORT_MODE);
            transportModeParameter.setValue(String.join(";", info.getDds().getTransportPlugin()));
            subModel.getUserDefinedParameter().add(transportModeParameter);
        }
    }

    /**
     * Methods take the id from their own resource and events from the publisher's resource;
     * anything else gets an empty string.
     */
    private String getEventOrMethodId(SomeipEntryInfoBase baseSomeipEntryInfo) {
        if (baseSomeipEntryInfo instanceof SomeipMethodInfo) {
            SomeipMethodInfo methodInfo = (SomeipMethodInfo) baseSomeipEntryInfo;
            return getIdByResource(methodInfo.getResource());
        }
        if (baseSomeipEntryInfo instanceof SomeipEventInfo) {
            SomeipEventInfo eventInfo = (SomeipEventInfo) baseSomeipEntryInfo;
            if (eventInfo.getPublish() == null) {
                return "";
            }
            return getIdByResource(eventInfo.getPublish().getResource());
        }
        return "";
    }

    /**
     * Only events carry an event group id, parsed from the subscriber's resource.
     */
    private String getEventGroupId(SomeipEntryInfoBase baseSomeipEntryInfo) {
        if (baseSomeipEntryInfo instanceof SomeipEventInfo) {
            SomeipEventInfo eventInfo = (SomeipEventInfo) baseSomeipEntryInfo;
            if (eventInfo.getSubscribe() == null) {
                return "";
            }
            return getIdByResource(eventInfo.getSubscribe().getResource());
        }
        return "";
    }

    /**
     * Parse the id from the third "_"-separated part of a resource string.
     *
     * @param resource - the resource string
     * @return The eventId or methedId or eventGroupId, or an empty string if it can't be parsed
     */
    public String getIdByResource(String resource) {
        if (resource == null) {
            return "";
        }
        // Example: a resource a_b_42_c splits into four parts and yields 42, while a_b has too few
        // parts and yields an empty string.
        String[] splitLists = resource.split("_");
        if (splitLists.length < 3) {
            return "";
        }
        String idValue = splitLists[2];
        int value = Integer.MIN_VALUE;
        try {
            // A third part that is not a decimal integer is logged and gives an empty string;
            // Integer.valueOf also accepts a sign, so -3 passes.
            value = Integer.valueOf(idValue);
        } catch (NumberFormatException exception) {
            ILog log = Platform.getLog(IamJsonUtil.class);
            log.info(String.valueOf(exception.getMessage()) + resource + " is illegal."); // NOPMD
            return "";
        }
        // Integer.MIN_VALUE doubles as the not-parsed marker, so a resource whose id is exactly
        // that value also yields an empty string.
        if (value == Integer.MIN_VALUE) {
            return "";
        }
        // Printing the parsed number normalises it, so an id written as 007 comes back as 7.
        return String.valueOf(value);
    }

    /**
     * Writes topicOrService as SERVICE for methods and TOPIC for events. With a DDS instance it
     * also writes the request and reply topic names for methods, or the topic name for events, and
     * may add a multicast sub-model. SOME/IP callers pass null and stop after the first parameter.
     */
    private void generateServerParameter(UserDefinedModel subModel, DdsInstanceBase instance,
        DdsAccessInstanceTypeEnum type, String idPrefix, boolean isDds) {
        UserDefinedParameter topicOrServiceParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
        topicOrServiceParameter.setId(idPrefix + "." + TOPIC_OR_SERVICE);
        if (type == DdsAccessInstanceTypeEnum.METHOD) {
            topicOrServiceParameter.setValue(SERVICE);
        } else if (type == DdsAccessInstanceTypeEnum.EVENT) {
            topicOrServiceParameter.setValue(TOPIC);
        }
        subModel.getUserDefinedParameter().add(topicOrServiceParameter);
        if (instance == null) {
            return;
        }
        if (type == DdsAccessInstanceTypeEnum.METHOD) {
            UserDefinedParameter requestTopicNameParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            requestTopicNameParameter.setId(idPrefix + "." + REQUEST_TOPIC_NAME);
            requestTopicNameParameter.setValue(instance.getRequestTopicName());
            subModel.getUserDefinedParameter().add(requestTopicNameParameter);
            UserDefinedParameter replyTopicNameParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            replyTopicNameParameter.setId(idPrefix + "." + REPLY_TOPIC_NAME);
            replyTopicNameParameter.setValue(instance.getReplyTopicName());
            subModel.getUserDefinedParameter().add(replyTopicNameParameter);
        } else if (type == DdsAccessInstanceTypeEnum.EVENT) {
            UserDefinedParameter topicNameParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            topicNameParameter.setId(idPrefix + "." + TOPIC_NAME);
            topicNameParameter.setValue(instance.getTopicName());
            subModel.getUserDefinedParameter().add(topicNameParameter);
        }
        // fshm
        generateMulticastAddressModel(subModel, instance, isDds); // NOPMD
    }

    /**
     * Adds an unnamed MulticastAddress child when the DDS instance is marked as FSHM multicast.
     * The child always holds the transport modes joined with ';' and holds the address only when
     * one is set, which isMulticast relies on when filling the hash data.
     */
    private void generateMulticastAddressModel(UserDefinedModel subModel, DdsInstanceBase instance, boolean isDds) {
        if (!isDds) {
            return;
        }
        if (instance.isFSHMMulticast()) {
            UserDefinedModel createUserDefinedModel = MetaModelFactory.eINSTANCE.createUserDefinedModel();
            createUserDefinedModel.setClassifier(MULTICAST_ADDRESS_CLASSIFIER);
            UserDefinedParameter createUserDefinedParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
            createUserDefinedParameter.setId(MULTICAST_ADDRESS_CLASSIFIER + "." + TRANSPORT_MODE);
            createUserDefinedParameter.setValue(String.join(";", instance.getTransportPlugin()));
            createUserDefinedModel.getUserDefinedParameter().add(createUserDefinedParameter);
            if (!StringUtils.isEmpty(instance.getFshmMulticastAddr())) {
                UserDefinedParameter createMultiAddUserDefinedParameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
                createMultiAddUserDefinedParameter.setId(MULTICAST_ADDRESS_CLASSIFIER + "." + MULTICAST_ADDRESS);
                createMultiAddUserDefinedParameter.setValue(instance.getFshmMulticastAddr());
                createUserDefinedModel.getUserDefinedParameter().add(createMultiAddUserDefinedParameter);
            }
            subModel.getUserDefinedModel().add(createUserDefinedModel);
        }
    }

    /**
     * Accepts a SOME/IP entry only when it has an instance id and its network binding is exactly
     * SOME/IP. Methods must also have a server and events a publisher; fields pass without further
     * checks and other types are rejected.
     */
    private boolean validateSomeipInfo(SomeipEntryInfoBase baseSomeipEntryInfo) {
        if (baseSomeipEntryInfo.getInstanceId() == null) {
            return false;
        }
        if (baseSomeipEntryInfo.getNetworkBinding() == null
            || !"SOME/IP".equals(baseSomeipEntryInfo.getNetworkBinding())) {
            return false;
        }
        if (baseSomeipEntryInfo instanceof SomeipMethodInfo) {
            SomeipMethodInfo methodInfo = (SomeipMethodInfo) baseSomeipEntryInfo;
            if (!validateProcessInstance(methodInfo.getServer())) {
                return false;
            }
        } else if (baseSomeipEntryInfo instanceof SomeipEventInfo) {
            SomeipEventInfo eventInfo = (SomeipEventInfo) baseSomeipEntryInfo;
            if (!validateProcessInstance(eventInfo.getPublish())) {
                return false;
            }
        } else if (baseSomeipEntryInfo instanceof SomeipFieldInfo) {
            // field info needs no process check
        } else {
            return false;
        }
        return true;
    }

    /**
     * Accepts a DDS entry only when it has an instance id, its binding is exactly DDS, its server
     * or publisher exists and its DDS instance passes validateDdsInstance; other entry types are
     * rejected.
     */
    private boolean validateInfo(DdsEntryInfoBase baseDdsEntryInfo) {
        if (baseDdsEntryInfo.getInstanceId() == null) {
            return false;
        }
        if (baseDdsEntryInfo.getNetworkBinding() == null || !"DDS".equals(baseDdsEntryInfo.getNetworkBinding())) {
            return false;
        }

        if (baseDdsEntryInfo instanceof DdsMethodInfo) {
            DdsMethodInfo methodInfo = (DdsMethodInfo) baseDdsEntryInfo;
            if (!validateProcessInstance(methodInfo.getServer())) {
                return false;
            }
            if (!validateDdsInstance(methodInfo.getDds(), DdsAccessInstanceTypeEnum.METHOD)) {
                return false;
            }
        } else if (baseDdsEntryInfo instanceof DdsEventInfo) {
            DdsEventInfo eventInfo = (DdsEventInfo) baseDdsEntryInfo;
            if (!validateProcessInstance(eventInfo.getPublish())) {
                return false;
            }
            if (!validateDdsInstance(eventInfo.getDds(), DdsAccessInstanceTypeEnum.EVENT)) {
                return false;
            }
        } else {
            return false;
        }
        return true;
    }

    /**
     * Rejects only a missing instance; its identity and node may still be null.
     */
    private boolean validateProcessInstance(ProcessInstanceForHxml2Json instance) {
        if (instance == null) {
            return false;
        }
        return true;
    }

    /**
     * Requires a transport plugin list, plus both request and reply topic names for methods or a
     * topic name for events; empty strings pass.
     */
    private boolean validateDdsInstance(DdsInstanceBase instance, DdsAccessInstanceTypeEnum type) {
        if (instance == null) {
            return false;
        }
        if (instance.getTransportPlugin() == null) {
            return false;
        }
        if (type == DdsAccessInstanceTypeEnum.METHOD) {
            if (instance.getRequestTopicName() == null) {
                return false;
            }
            if (instance.getReplyTopicName() == null) {
                return false;
            }
        }
        if (type == DdsAccessInstanceTypeEnum.EVENT) {
            if (instance.getTopicName() == null) {
                return false;
            }
        }
        return true;
    }

    /**
     * Entry of save hxml file.
     *
     * @param location   location
     * @param modelses   modelses
     * @param splitHxml  split whether to write into multiple hxml files
     * @param isAllGen   all model in one hxml
     * @throws IOException Exception of IO.
     */
    public void saveHxmlFile(String location, List<UserDefinedModels> modelses, boolean splitHxml, boolean isAllGen)
        throws IOException {
        // Registers the hxml extension in the global EMF factory registry so that createResource
        // below returns resources made by AdaptiveXMLResourceFactoryImpl; readHxmlFile does the
        // same.
        Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
        Map<String, Object> extensionToFactoryMap = reg.getExtensionToFactoryMap();
        extensionToFactoryMap.put("hxml", new AdaptiveXMLResourceFactoryImpl());
        // mkdir creates only the last level of the path.
        File dir = new File(location);
        if (!dir.exists()) {
            dir.mkdir();
        }
        ResourceSet resSet = new ResourceSetImpl();
        // In split mode each non-Process model becomes its own file and all Process models of one
        // container go into process.hxml; otherwise every container is written into one
        // default.hxml.
        if (splitHxml) {
            for (UserDefinedModels models : modelses) {
                if (models.getUserDefinedModel().isEmpty()) {
                    continue;
                }
                List<UserDefinedModel> processes = new ArrayList<>();
                // The loop walks a copy of the list, so changes to the container's own list while
                // files are built do not disturb the iteration.
                List<UserDefinedModel> subUserDefinedModels = new ArrayList<>(models.getUserDefinedModel());
                List<String> hasSaveHxmlModelName = new ArrayList<>();
                for (UserDefinedModel model : subUserDefinedModels) {
                    // Process models are gathered, each once, for process.hxml instead of getting
                    // their own file.
                    if (PROCESS.equals(model.getClassifier())) {
                        if (!processes.contains(model)) {
                            processes.add(model);
                        }
                    } else {
                        if (isAllGen) {
                            // With isAllGen, models sharing a short name were already merged into
                            // the first one's file, so later ones are skipped.
                            if (hasSaveHxmlModelName.contains(model.getShortName())) {
                                continue;
                            }
                        }

                        // The file name is the part after the last '|', so a|b|c is written to
                        // c.hxml; two models ending in the same part write to the same path.
                        String fileName = model.getShortName()
                            .substring(model.getShortName()
                                .lastIndexOf("|") + 1) + "." + HXML;
                        URI uri = URI.createURI("file:///" + dir.getCanonicalPath() + "/" + fileName);
                        Resource resource = resSet.createResource(uri);
                        UserDefinedModels fileModel = MetaModelFactory.eINSTANCE.createUserDefinedModels();
                        if (isAllGen) {
                            handleAllGen(
                                subUserDefinedModels, hasSaveHxmlModelName, model, fileModel);
                        } else {
                            fileModel.getUserDefinedModel().add(model);
                        }
                        resource.getContents().add(fileModel);
                        // A failed save is logged and the loop carries on with the next model.
                        try {
                            resource.save(Collections.emptyMap());
                        } catch (IOException ex) {
                            LogUtil.error("Fail to write data to hxml file!", ex);
                        }
                    }
                }
                // process.hxml is written once per container, after all of its other files.
                saveProcessFile(dir, resSet, processes);
            }
        } else {
            URI uri = URI.createURI("file:///" + dir.getCanonicalPath() + "/" + "default" + "." + HXML);
            Resource resource = resSet.createResource(uri);
            resource.getContents().addAll(modelses);
            try {
                resource.save(Collections.emptyMap());
            } catch (IOException ex) {
                LogUtil.error("Fail to write data to hxml file!", ex);
            }
        }
    }

    /**
     * Gathers the children of every access-control model whose short name equals this model's,
     * adds them to this model, and puts the model into the file's container. It then records the
     * name so that saveHxmlFile writes it only once.
     */
    private void handleAllGen(List<UserDefinedModel> subUserDefinedModels, List<String> hasSaveHxmlModelName,
        UserDefinedModel model, UserDefinedModels fileModel) {
        // 同进程下的所有跟进程相关的模型
        List<UserDefinedModel> sameProcessModels = subUserDefinedModels
            .stream()
            .filter(
                subModel -> {
                    if (PROCESS.equals(subModel.getClassifier())) {
                        return false;
                    }

                    // A match needs the access-control classifier, its tree node and the same
                    // short name; the matches are then flattened to their children.
                    if (CLASSIFIER.equals(subModel.getClassifier())
                        && TREE_NODE.equals(subModel.getTreeNode())
                        && model.getShortName().equals(subModel.getShortName())) {
                        return true;
                    }

                    return false;
                })
            .flatMap(subModel -> subModel.getUserDefinedModel().stream())
            .collect(Collectors.toList());
        model.getUserDefinedModel().addAll(sameProcessModels);
        fileModel.getUserDefinedModel().add(model);
        hasSaveHxmlModelName.add(model.getShortName());
    }

    /**
     * Writes the collected Process models into process.hxml in the target directory; a failed save
     * is logged, not thrown.
     */
    private void saveProcessFile(File dir, ResourceSet resSet,
        List<UserDefinedModel> processes) throws IOException {
        URI uri = URI.createURI("file:///" + dir.getCanonicalPath() + "/" + "process" + "." + HXML);
        Resource resource = resSet.createResource(uri);
        UserDefinedModels fileModel = MetaModelFactory.eINSTANCE.createUserDefinedModels();
        fileModel.getUserDefinedModel().addAll(processes);
        resource.getContents().add(fileModel);
        try {
            resource.save(Collections.emptyMap());
        } catch (IOException ex) {
            LogUtil.error("Fail to write data to hxml file!", ex);
        }
    }

    /**
     * Is reference.
     *
     * @param process   process
     * @param allModels modelReferenceInfos
     * @return isReference
     */
    public static boolean isReferenced(UserDefinedModel process, List<UserDefinedModel> allModels) {
        // True when any access-control model has a parameter whose references contain this exact
        // Process model; other models are ignored.
        return allModels.stream().anyMatch(model -> {
            if (!CLASSIFIER.equals(model.getClassifier())) {
                return false;
            }
            EList<UserDefinedParameter> userParameters = model.getUserDefinedParameter();
            return userParameters.stream().anyMatch(parameter -> parameter.getRef().contains(process));
        });
    }

    /**
     * Print client error when client has no real server which never be provided.
     *
     * @param clientDdsReferErrorList error model list.
     */
    public static void printClientError(List<UserDefinedModel> clientDdsReferErrorList) {
        if (clientDdsReferErrorList.isEmpty()) {
            return;
        }
        for (UserDefinedModel errorModel : clientDdsReferErrorList) {
            // Only client models with exactly one parameter are reported; the message names the
            // containing process when the client sits inside a model.
            if (errorModel.getUserDefinedParameter().size() != 1) {
                continue;
            }
            EObject eObject = errorModel.eContainer();
            String errorInfo = "";
            if (eObject instanceof UserDefinedModel) {
                errorInfo = "Process: " + ((UserDefinedModel) eObject).getShortName() + ", ";
            }
            errorInfo += "Client: " + errorModel.getShortName();
            LogUtil.error("Find error(s) in some client(s): " + errorInfo);
        }
    }

    /**
     * Get parameter by parameter name from parameters list.
     *
     * @param queryId    parameter name.
     * @param parameters parameters list.
     * @return target parameter.
     */
    public static UserDefinedParameter getParameter(String queryId, List<UserDefinedParameter> parameters) {
        // Returns the first parameter with this id, or null; callers check for null before reading
        // its value.
        return parameters.stream()
            .filter(ele -> queryId.equals(ele.getId()))
            .findFirst()
            .orElse(null);
    }

    /**
     * Get process short name.
     *
     * @param model model.
     * @return ProcessName.
     */
    public static String getProcessName(UserDefinedModel model) {
        // Returns the short name of the first referenced model of the first parameter that holds a
        // reference and is either classified as Process or has the process parameter id; returns
        // an empty string otherwise.
        List<UserDefinedParameter> params = model.getUserDefinedParameter();
        if (params.isEmpty()) {
            return "";
        }
        for (UserDefinedParameter parameter : params) {
            if (PROCESS.equals(parameter.getClassifier()) && !parameter.getRef().isEmpty()) {
                return parameter.getRef().get(0).getShortName();
            } else if (PARAMETER_ID.equals(parameter.getId())
                && !parameter.getRef().isEmpty()) {
                return parameter.getRef().get(0).getShortName();
            }
        }
        return "";
    }

    /**
     * Get PDP hash according to domainId.
     *
     * @param domainId domainId.
     * @param needHash whether generate hash.
     * @return hash string.
     */
    public static String getPdpHash(int domainId, boolean needHash) {
        // Example: domain 5 gives the origin PDP_5, which is hashed only when needHash is set.
        String origin = "PDP_" + domainId;
        return getHashStr(origin, needHash);
    }

    /**
     * Get process name hash.
     *
     * @param nodeName nodeName
     * @param domainId domainId
     * @param needHash whether generate hash
     * @return node name sha
     */
    public static String getNodeNameHash(String nodeName, int domainId, boolean needHash) {
        // Example: node n and domain 3 give n_3 before hashing.
        String origin = nodeName + "_" + domainId;
        return getHashStr(origin, needHash);
    }

    /**
     * Get hash of node name, service id, instance id, topic name and type.
     *
     * @param hashInfo hash informations.
     * @return hash string.
     */
    public static String getNodeNameServiceIdInstanceIdHash(HashInfoData hashInfo) {
        // Parts are joined with '_', and Java string concatenation writes null parts as the text
        // null in the origin.
        String origin = hashInfo.getNodeName() + "_" + hashInfo.getServiceId() + "_" + hashInfo.getInstanceId()
            + "_" + hashInfo.getTopicName() + "_" + hashInfo.getType();
        return getHashStr(origin, hashInfo.getIsNeedHash());
    }

    /**
     * Get hash of a multicast object, using the topic name when no multicast address is set.
     *
     * @param hashInfo hash informations.
     * @return hash string.
     */
    public static String getMuticastObjectHash(HashInfoData hashInfo) {
        // The address-based origin is built first and replaced by a topic-based one when no
        // multicast address is set; isMulticast sets the address only when the model holds a
        // non-empty one.
        String origin = hashInfo.getMulticastAddress() + "_" + hashInfo.getDomainId() + "_"
            + hashInfo.getServiceId() + "_" + hashInfo.getInstanceId();
        if (hashInfo.getMulticastAddress() == null) {
            origin = hashInfo.getTopicName() + "_" + hashInfo.getDomainId() + "_" + hashInfo.getServiceId() + "_"
                + hashInfo.getInstanceId();
        }
        return getHashStr(origin, hashInfo.getIsNeedHash());
    }

    /**
     * Make hash string.
     *
     * @param origin original.
     * @param needHash whether generate hash.
     * @return hash processName.
     */
    public static String getHashStr(String origin, boolean needHash) {
        // Without needHash the origin is returned as is; both values are logged.
        String hashStr = needHash ? CertQosXmlParser.parseHash(origin) : origin;
        LogUtil.info("origin: " + origin + ", hash: " + hashStr);
        return hashStr;
    }

    /**
     * Check domain id value.
     *
     * @param domainId domain value.
     * @return Whether is valid.
     */
    public static boolean isDomainIdValid(String domainId) {
        // Accepts any text that Integer.valueOf parses, including a sign; anything else is logged
        // as an error and rejected.
        try {
            Integer.valueOf(domainId);
            return true;
        } catch (NumberFormatException exception) {
            LogUtil.error("The format of domainId is wrong.");
            LogUtil.error(exception.getMessage());
            return false;
        }
    }

    /**
     * Check all information exist cmmon for server and client dds.
     *
     * @param hashInfoData hash informations.
     * @param item         dds access control configuration item.
     * @param serverOrClient  serverOrClient name prefix.
     * @return Whether is exist.
     */
    public static boolean isInfoAllExistCommon(HashInfoData hashInfoData, UserDefinedModel item, String serverOrClient) {
        // Fills serviceId and instanceId into the hash data and fails on a missing or empty one.
        // serviceId is written before instanceId is checked, so a false result can leave the data
        // partly filled.
        UserDefinedParameter serviceIdParameter = getParameter(
            serverOrClient + "." + SERVICE_ID, item.getUserDefinedParameter());
        if (serviceIdParameter == null || serviceIdParameter.getValue().isEmpty()) {
            return false;
        }
        hashInfoData.setServiceId(serviceIdParameter.getValue());
        UserDefinedParameter instanceIdParameter = getParameter(
            serverOrClient + "." + INSTANCE_ID, item.getUserDefinedParameter());
        if (instanceIdParameter == null || instanceIdParameter.getValue().isEmpty()) {
            return false;
        }
        // For a template, every server or client gets instance id 1 in the hash data, whatever its
        // own value.
        if (isTemplate(item)) {
            hashInfoData.setInstanceId(SERVER_DDS_DEFAULT_INSTANCE_ID);
        } else {
            hashInfoData.setInstanceId(instanceIdParameter.getValue());
        }
        return true;
    }

    /**
     * Get whether it is template by CommuncationAccessControl.
     *
     * @param singleModel .
     * @return whether template exist and true.
     */
    private static boolean isTemplate(UserDefinedModel singleModel) {
        // A model counts as a template only when its direct container is an access-control model
        // whose isTemplate parameter is exactly true.
        if (!(singleModel.eContainer() instanceof UserDefinedModel)) {
            return false;
        }

        if (!CLASSIFIER.equals(((UserDefinedModel) singleModel.eContainer()).getClassifier())) {
            return false;
        }
        UserDefinedModel accessModel = (UserDefinedModel) singleModel.eContainer();
        UserDefinedParameter isTemplateParameter = getParameter("CommunicationAccessControl.isTemplate",
            accessModel.getUserDefinedParameter());
        if (isTemplateParameter == null || !"true".equals(isTemplateParameter.getValue())) {
            return false;
        }
        return true;
    }

    /**
     * Check all information exist for server and client dds.
     *
     * @param hashInfoData hash informations.
     * @param item         dds access control configuration item.
     * @param isServer     whether is dds server.
     * @return Whether is exist.
     */
    public static boolean isInfoAllExist(HashInfoData hashInfoData, UserDefinedModel item, boolean isServer) {
        // Picks the DDS server or client prefix, checks the common ids, then requires a non-empty
        // topic name and stores it.
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = SERVER_DDS_IAM_ID;
        } else {
            serverOrClient = CLIENT_DDS_IAM_ID;
        }
        if (!isInfoAllExistCommon(hashInfoData, item, serverOrClient)) { // NOPMD
            return false;
        }

        UserDefinedParameter topicNameParameter = getParameter(
            serverOrClient + "." + TOPIC_NAME, item.getUserDefinedParameter());
        if (topicNameParameter == null || topicNameParameter.getValue().isEmpty()) {
            return false;
        }
        hashInfoData.setTopicName(topicNameParameter.getValue());
        return true;
    }

    /**
     * Check all information exist for multicast wrtier.
     *
     * @param hashInfoData hash informations.
     * @param item         dds access control configuration item.
     * @param isServer     whether is dds server.
     * @return Whether is exist.
     */
    public static boolean isMulticast(HashInfoData hashInfoData, UserDefinedModel item, boolean isServer) {
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = SERVER_DDS_IAM_ID;
        } else {
            serverOrClient = CLIENT_DDS_IAM_ID;
        }
        if (!isInfoAllExistCommon(hashInfoData, item, serverOrClient)) { // NOPMD
            return false;
        }

        // Returns true whenever a MulticastAddress child exists after the common ids pass. The
        // address is copied only when present, so getMuticastObjectHash falls back to the topic
        // name otherwise.
        List<UserDefinedModel> userDefinedModel = item.getUserDefinedModel().stream()
            .filter(ele -> MULTICAST_ADDRESS_CLASSIFIER.equals(ele.getClassifier()))
            .collect(Collectors.toList());
        if (userDefinedModel == null || userDefinedModel.isEmpty()) {
            return false;
        }
        UserDefinedModel multicastUserDefinedModel = userDefinedModel.get(0);
        UserDefinedParameter multicastAddressParameter = getParameter(
            MULTICAST_ADDRESS_CLASSIFIER + "." + MULTICAST_ADDRESS, multicastUserDefinedModel.getUserDefinedParameter());
        if (multicastAddressParameter != null && !multicastAddressParameter.getValue().isEmpty()) {
            hashInfoData.setMulticastAddress(multicastAddressParameter.getValue());
        }
        return true;
    }

    /**
     * Set topic name Information exist for server and client dds.
     *
     * @param hashInfoData hash informations.
     * @param item         dds access control configuration item.
     * @param isServer     whether is dds server.
     */
    public static void setTopicName(HashInfoData hashInfoData, UserDefinedModel item, boolean isServer) {
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = SERVER_DDS_IAM_ID;
        } else {
            serverOrClient = CLIENT_DDS_IAM_ID;
        }
        UserDefinedParameter topicNameParameter = getParameter(
            serverOrClient + "." + TOPIC_NAME, item.getUserDefinedParameter());
        // Only a non-empty topic name overwrites the hash data; otherwise the data stays as it
        // was.
        if (topicNameParameter != null && !topicNameParameter.getValue().isEmpty()) {
            hashInfoData.setTopicName(topicNameParameter.getValue());
        }
    }

    /**
     * set domain id.
     *
     * @param hashInfoData hash informations.
     * @param item         dds access control configuration item.
     * @param isServer     whether is dds server.
     * @return Whether is exist.
     */
    public static boolean setDomainId(HashInfoData hashInfoData, UserDefinedModel item, boolean isServer) {
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = SERVER_DDS_IAM_ID;
        } else {
            serverOrClient = CLIENT_DDS_IAM_ID;
        }
        UserDefinedParameter domainIdParameter = getParameter(
            serverOrClient + "." + DOMAIN_ID, item.getUserDefinedParameter());
        // Stores the domain id text as found; isDomainIdValid can check that it is numeric.
        if (domainIdParameter == null || domainIdParameter.getValue().isEmpty()) {
            return false;
        }
        hashInfoData.setDomainId(domainIdParameter.getValue());
        return true;
    }

    /**
     * Check all information exist for server and client dds.
     *
     * @param hashInfoData hash informations.
     * @param item         dds access control configuration item.
     * @param isServer     whether is dds server.
     * @param isRequest    whether is request.
     * @return Whether is exist.
     */
    public static boolean isInfoAllExistForMethod(HashInfoData hashInfoData, UserDefinedModel item, boolean isServer,
        boolean isRequest) {
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = SERVER_DDS_IAM_ID;
        } else {
            serverOrClient = CLIENT_DDS_IAM_ID;
        }
        if (!isInfoAllExistCommon(hashInfoData, item, serverOrClient)) { // NOPMD
            return false;
        }
        // isRequest chooses the request or the reply topic name, and that topic is stored as the
        // topic name for the hash.
        String requestOrReply = "";
        if (isRequest) {
            requestOrReply = REQUEST_TOPIC_NAME;
        } else {
            requestOrReply = REPLY_TOPIC_NAME;
        }
        UserDefinedParameter topicParameter = getParameter(
            serverOrClient + "." + requestOrReply, item.getUserDefinedParameter());
        if (topicParameter == null || topicParameter.getValue().isEmpty()) {
            return false;
        }
        hashInfoData.setTopicName(topicParameter.getValue());
        return true;
    }

    /**
     * Get topic or service.
     *
     * @param model    model user defined model.
     * @param isServer whether is server.
     * @param isDds    whether is dds.
     * @return topicOrService value.
     */
    public static String getTopicOrService(UserDefinedModel model, boolean isServer, boolean isDds) {
        // The prefix follows both flags, so the same model can be read as DDS or SOME/IP, server
        // or client; a missing or empty value gives an empty string.
        String serverOrClient = "";
        if (isDds) {
            if (isServer) {
                serverOrClient = SERVER_DDS_IAM_ID;
            } else {
                serverOrClient = CLIENT_DDS_IAM_ID;
            }
        } else {
            if (isServer) {
                serverOrClient = SERVER_SOMEIP_IAM_ID;
            } else {
                serverOrClient = CLIENT_SOMEIP_IAM_ID;
            }
        }
        UserDefinedParameter topicOrServiceParameter = getParameter(
            serverOrClient + "." + TOPIC_OR_SERVICE, model.getUserDefinedParameter());
        if (topicOrServiceParameter == null || topicOrServiceParameter.getValue().isEmpty()) {
            return "";
        }
        return topicOrServiceParameter.getValue();
    }

    /**
     * Get transport mode.
     *
     * @param model    model user defined model.
     * @param isServer whether is server.
     * @return list of transport name.
     */
    public static List<String> getTransportMode(UserDefinedModel model, boolean isServer) {
        List<String> transportModeList = new ArrayList<>();
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = SERVER_DDS_IAM_ID;
        } else {
            serverOrClient = CLIENT_DDS_IAM_ID;
        }
        UserDefinedParameter transportModeParameter = getParameter(
            serverOrClient + "." + TRANSPORT_MODE, model.getUserDefinedParameter());
        if (transportModeParameter == null || transportModeParameter.getValue().isEmpty()) {
            return transportModeList;
        }
        // Splits the ';'-joined modes written by generateCommonParameter, so a value a;b gives [a,
        // b]; the list from Arrays.asList has a fixed size, unlike the empty list returned above.
        transportModeList = Arrays.asList(transportModeParameter.getValue().split(";"));
        return transportModeList;
    }

    /**
     * Whether client model has server dds or not.
     *
     * @param model user defined model.
     * @return true or false.
     */
    public static boolean isClientddsHasServerdds(UserDefinedModel model) {
        // A client counts as linked when its serverRef parameter exists and references at least
        // one model, as fixRelation sets up; server-less clients have no such parameter.
        if (getParameter(CLIENT_DDS_IAM_ID + "." + SERVER_REF, model.getUserDefinedParameter()) == null
            || getParameter(CLIENT_DDS_IAM_ID + "." + SERVER_REF, model.getUserDefinedParameter())
            .getRef().isEmpty()) {
            return false;
        }
        return true;
    }

    /**
     * Whether model is mbuf.
     *
     * @param model    model user defined model.
     * @param isServer whether is server.
     * @return true or false.
     */
    public static boolean getIsMbuf(UserDefinedModel model, boolean isServer) {
        String serverOrClient = "";
        if (isServer) {
            serverOrClient = SERVER_DDS_IAM_ID;
        } else {
            serverOrClient = CLIENT_DDS_IAM_ID;
        }
        UserDefinedParameter isMbufParameter = getParameter(
            serverOrClient + "." + ISMBUF, model.getUserDefinedParameter());
        // Only the exact text true counts; a missing parameter means false.
        if (isMbufParameter == null || !"true".equals(isMbufParameter.getValue())) {
            return false;
        }
        return true;
    }

    /**
     * Creat proccess file.
     *
     * @param content  generate sipc content.
     * @param basePath base path.
     * @param fileName file name.
     * @throws Exception exception.
     */
    public static void createProccessFile(String content, String basePath, String fileName)
        throws Exception {
        // Only the last directory level is created; FileUtil writes the content to the canonical
        // path, which is then logged.
        File processDirectory = new File(basePath);
        if (!processDirectory.exists()) {
            processDirectory.mkdir();
        }
        String filePath = processDirectory.getCanonicalPath() + "/" + fileName;
        FileUtil.writeStrtoFile(content, filePath);
        LogUtil.gen(new File(filePath).getCanonicalPath() + " is generated");
    }

    /**
     * Sort Dds Iam strategy object.
     *
     * @param json aos IAM control item.
     * @return sorted json object.
     */
    public static DdsSIPCAccessStrategyJson sortByRuleTeacObject(DdsSIPCAccessStrategyJson json) {
        // Sorts each rule's teac operations, then the teac items, then the rules, by the natural
        // order of those types, so Rule and Teac must be Comparable or Arrays.sort throws
        // ClassCastException.
        for (Rule rule : json.getRules()) {
            if (rule.getTeac() == null) {
                continue;
            }
            for (Rule.Teac teacItem : rule.getTeac()) {
                List<String> operationList = teacItem.getOperation();
                if (operationList == null) {
                    continue;
                }
                String[] allOperation = operationList.toArray(new String[operationList.size()]);
                Arrays.sort(allOperation);
                teacItem.setOperation(Arrays.asList(allOperation));
            }
            Rule.Teac[] tempTeacArray = rule.getTeac().toArray(new Rule.Teac[rule.getTeac().size()]);
            Arrays.sort(tempTeacArray);
            rule.setTeac(Arrays.asList(tempTeacArray));
        }
        // The sorting has changed the input's own rule objects; the new json shares those rules
        // and the declarations with the input.
        DdsSIPCAccessStrategyJson newJson = new DdsSIPCAccessStrategyJson();
        Rule[] tempRuleArray = json.getRules().toArray(new Rule[json.getRules().size()]);
        Arrays.sort(tempRuleArray);
        newJson.setRules(Arrays.asList(tempRuleArray));
        newJson.setDeclarations(json.getDeclarations());
        // The declaration types are rebuilt from the sorted rules, each subject followed by its
        // teac objects, so rules (s1: o1, o2) and (s2: o3) give [s1, o1, o2, s2, o3].
        List<String> type = new ArrayList<>();
        for (Rule rule : newJson.getRules()) {
            type.add(rule.getSubject());
            // A rule with a null teac list contributes only its subject, as in the earlier loop.
            if (rule.getTeac() == null) {
                continue;
            }
            for (Rule.Teac teac : rule.getTeac()) {
                type.add(teac.getObject());
            }
        }
        // This sets the type list on the declarations object shared with the input json.
        newJson.getDeclarations().setType(type);
        return newJson;
    }

    /**
     * Whether model is develop mode.
     *
     * @param modelses model.
     * @return true or false.
     */
    public static boolean isDebugMode(List<UserDefinedModels> modelses) {
        // True when any CommunicationAccessControlModel model in any container has DEVELOP as the
        // value of its first parameter.
        List<UserDefinedModel> allModels = modelses.stream()
            .flatMap(ele -> ele.getUserDefinedModel().stream()).collect(Collectors.toList());
        return allModels.stream()
            .filter(ele -> "CommunicationAccessControlModel".equals(ele.getClassifier()))
            .anyMatch(userModel -> {
                if (userModel.getUserDefinedParameter().isEmpty()) {
                    return false;
                }
                return "DEVELOP"
                    .equals(userModel.getUserDefinedParameter().get(0).getValue());
            });
    }

    /**
     * Get process model and its related models.
     *
     * @param modelses list of usre define models.
     * @return map of process and its related module.
     */
    public static Map<UserDefinedModel, List<UserDefinedModel>> getProcessAndRelateNodes(List<UserDefinedModels>
        modelses) {
        // Maps each Process model to the access-control models whose first matching process
        // parameter references it.
        Map<UserDefinedModel, List<UserDefinedModel>> processAndRelateNodes = new HashMap<>();
        List<UserDefinedModel> processModelList = modelses.stream()
            .flatMap(ele -> ele.getUserDefinedModel().stream())
            .filter(ele -> PROCESS.equals(ele.getClassifier())).collect(Collectors.toList());
        List<UserDefinedModel> commuAccessControlModelList = modelses.stream()
            .flatMap(ele -> ele.getUserDefinedModel().stream())
            .filter(ele -> CLASSIFIER.equals(ele.getClassifier()))
            .filter(item -> item.getUserDefinedParameter() != null && !item.getUserDefinedParameter().isEmpty())
            .collect(Collectors.toList());
        for (UserDefinedModel commuAccessControl : commuAccessControlModelList) {
            List<UserDefinedParameter> params = commuAccessControl.getUserDefinedParameter();
            for (UserDefinedParameter param : params) {
                if (!PROCESS.equals(param.getClassifier())) {
                    continue;
                }
                if (param.getRef().isEmpty()) {
                    continue;
                }
                // Only references to Process models found at the top level of the containers
                // count.
                if (!processModelList.contains(param.getRef().get(0))) {
                    continue;
                }
                List<UserDefinedModel> allRelateNode = processAndRelateNodes.getOrDefault(param.getRef().get(0),
                    new ArrayList<>());
                allRelateNode.add(commuAccessControl);
                processAndRelateNodes.put(param.getRef().get(0), allRelateNode);
                // The break stops at the first qualifying parameter, so each access-control model
                // is listed under at most one process.
                break;
            }
        }
        return processAndRelateNodes;
    }

    /**
     * Set type when sort.
     *
     * @param type  chaos type.
     * @param rules The rules.
     */
    public static void setType(List<String> type, List<DdsSIPCAccessStrategyJson.Rule> rules) {
        // Rules without a subject or a teac list are skipped entirely, unlike
        // sortByRuleTeacObject, which still adds the subject when teac is null.
        for (DdsSIPCAccessStrategyJson.Rule rule : rules) {
            if (rule.getSubject() == null || rule.getTeac() == null) {
                continue;
            }
            type.add(rule.getSubject());
            for (DdsSIPCAccessStrategyJson.Rule.Teac teac : rule.getTeac()) {
                type.add(teac.getObject());
            }
        }
    }

    /**
     * Gen user defined parameter.
     *
     * @param id    parameter id
     * @param value parameter value
     * @param model model
     */
    public static void genUserDefinedParameter(String id, String value, UserDefinedModel model) {
        // Appends a new parameter; an existing parameter with the same id is not replaced.
        UserDefinedParameter parameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
        parameter.setId(id);
        parameter.setValue(value);
        model.getUserDefinedParameter().add(parameter);
    }

    /**
     * Gen IP info parameter.
     *
     * @param id          parameter id
     * @param modelRef    ref model
     * @param modelFather parameter fatrher
     */
    public static void genIpinfoParameter(String id, UserDefinedModel modelRef, UserDefinedModel modelFather) {
        // The parameter is classified VLAN_IPInfo and references the shared IPInfo model instead
        // of holding the address itself.
        UserDefinedParameter parameter = MetaModelFactory.eINSTANCE.createUserDefinedParameter();
        parameter.setId(id);
        parameter.setClassifier(VLAN_IP_INFO);
        parameter.getRef().add(modelRef);
        modelFather.getUserDefinedParameter().add(parameter);
    }

    /**
     * Add useVlanName parameter to all models.
     *
     * @param models models
     */
    public static void addUseVlanNameParameter(UserDefinedModels models) {
        // Gives each server and client child of every top-level access-control model a useVlanName
        // parameter of true under its own prefix; deeper children such as FieldID or
        // MulticastAddress models are not touched.
        List<UserDefinedModel> allCommunicationAccessControl = models.getUserDefinedModel().stream()
            .filter(item -> CLASSIFIER.equals(item.getClassifier()))
            .collect(Collectors.toList());
        for (UserDefinedModel node : allCommunicationAccessControl) {
            List<UserDefinedModel> allServerDds = new ArrayList<>();
            List<UserDefinedModel> allClientDds = new ArrayList<>();
            List<UserDefinedModel> allServerSomeip = new ArrayList<>();
            List<UserDefinedModel> allClientSomeip = new ArrayList<>();
            // Children are grouped first and the parameters added afterwards, so the grouping pass
            // sees every child before any change is made.
            for (UserDefinedModel item : node.getUserDefinedModel()) {
                String classifier = item.getClassifier();
                if (SERVER_DDS.equals(classifier)) {
                    allServerDds.add(item);
                } else if (CLIENT_DDS.equals(classifier)) {
                    allClientDds.add(item);
                } else if (SERVER_SOMEIP.equals(classifier)) {
                    allServerSomeip.add(item);
                } else if (CLIENT_SOMEIP.equals(classifier)) {
                    allClientSomeip.add(item);
                }
            }
            for (UserDefinedModel item : allServerDds) {
                genUserDefinedParameter(
                    SERVER_DDS_IAM_ID + "." + USE_VLAN_NAME, "true", item);
            }
            for (UserDefinedModel item : allClientDds) {
                genUserDefinedParameter(
                    CLIENT_DDS_IAM_ID + "." + USE_VLAN_NAME, "true", item);
            }
            for (UserDefinedModel item : allServerSomeip) {
                genUserDefinedParameter(
                    SERVER_SOMEIP_IAM_ID + "." + USE_VLAN_NAME, "true", item);
            }
            for (UserDefinedModel item : allClientSomeip) {
                genUserDefinedParameter(
                    CLIENT_SOMEIP_IAM_ID + "." + USE_VLAN_NAME, "true", item);
            }
        }
    }

    /**
     * Entry of Hxml To UserDefinedModels.
     *
     * @param filePaths The path where stores hxml files
     * @return The list of UserDefinedModels
     */
    public List<UserDefinedModels> readHxmlFile(List<String> filePaths) {
        // Registers the hxml factory, then loads each path ending in .hxml in its own resource
        // set; other paths are skipped.
        Resource.Factory.Registry reg = Resource.Factory.Registry.INSTANCE;
        Map<String, Object> extensionToFactoryMap = reg.getExtensionToFactoryMap();
        extensionToFactoryMap.put(HXML, new AdaptiveXMLResourceFactoryImpl());
        List<Resource> resources = new ArrayList<>();
        List<UserDefinedModels> modelses = new ArrayList<>();
        for (String filePath : filePaths) {
            if (!filePath.endsWith(".hxml")) {
                continue;
            }
            ResourceSet resSet = new ResourceSetImpl();
            URI uri = URI.createURI("file:///" + filePath);
            Resource resource = resSet.getResource(uri, true);
            // Only files whose first root object is a UserDefinedModels container are kept; others
            // are dropped.
            if (resource != null && !resource.getContents().isEmpty()) {
                Object obj = resource.getContents().get(0);
                if (obj instanceof UserDefinedModels) {
                    UserDefinedModels userDefinedModels = (UserDefinedModels) obj;
                    resources.add(resource);
                    modelses.add(userDefinedModels);
                }
            }
        }
        // All kept resources are passed to MetaModelUtil.resolveAll together, after every file has
        // been loaded.
        MetaModelUtil.resolveAll(resources);
        return modelses;
    }
}
