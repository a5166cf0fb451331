/*
 * Builds a dds.json document for each critical path of a configuration group from the AUTOSAR
 * model, and hands each one to generateJsonAndCrc. For each path, parse resets the shared per-path
 * state with init and then runs three steps in a fixed order. parseAppName takes the application
 * name from the first Process on the path. parseDDSInfo gathers the DDS provided and required
 * service instances, turns each into an instance entry in instanceList, and collects their DDS
 * interface deployments. It then turns each deployment into a service entry that holds its events,
 * fields and methods, plus the instance entries that point at it. The five-argument parse also
 * adds DTLS configurations taken from the machine mappings of the given instances.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsFieldQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsMethodQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsRpcServiceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.cm.util.Adapter;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.GenHashUtil;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.data.CriticalPathDefinition;
import com.huawei.vrtf.generator.engine.data.CriticalPathGroupDefinition;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Implementing ServiceinstancedeploymentPackage.Literals lets the class use feature constants such
 * as ADAPTIVE_PLATFORM_SERVICE_INSTANCE__SERVICE_INTERFACE_DEPLOYMENT without a qualifier. All
 * parsing state lives in instance fields, and init resets it before each critical path.
 */
public class DdsJsonParser extends BaseDataParser implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Joined to outputPath with a slash, so every critical path of a group targets the same
     * outputPath + "/dds.json".
     */
    private static final String FILE_NAME = "dds.json";
    /**
     * The document for the path being parsed. init replaces it with a fresh object, so after parse
     * returns it holds the last path's result.
     */
    protected DdsJson ddsJson;
    /**
     * DDS interface deployments found on the current path. The set drops duplicates and keeps
     * insertion order, so services are emitted in the order their deployments were first met.
     */
    private LinkedHashSet<DdsServiceInterfaceDeployment> ddsServiceInterfaceDeploymentSet = new LinkedHashSet<>();
    /**
     * Service instances already turned into entries for the current path, so an instance reached
     * through several critical path groups is parsed only once.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstanceSet = new LinkedHashSet<>();
    /**
     * Instance entries built by parseServiceInstance. parseSelectedDeployment later picks out the
     * ones that belong to each deployment, so this list must be filled before services are built.
     */
    private List<DdsJson.Service.Instance> instanceList;
    /**
     * Critical path groups keyed by their node, merged from the provided and required maps. putAll
     * means a repeated key keeps the later group.
     */
    private LinkedHashMap<EObject, CriticalPathGroupDefinition> criticalPathMap = new LinkedHashMap<>();
    /**
     * Copy of the instances passed to the five-argument parse. init does not reset it.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> instanceSet;
    /**
     * One TLS props parser is shared by every DTLS configuration this parser builds.
     */
    TlsSecureComPropsParser tlsSecureComPropsParser = new TlsSecureComPropsParser();

    /**
     * 构造方法
     */
    public DdsJsonParser() {
        // Calling init here means getDdsJson returns an empty document rather than null before any
        // parse call.
        init();
    }

    /**
     * 获取json对象
     *
     * @return json 对象
     */
    public DdsJson getDdsJson() {
        // Returns the live object, not a copy. After a multi-path parse it reflects only the last
        // path processed.
        return ddsJson;
    }

    /**
     * Resets all per-path state. ddsJson and instanceList get new objects, while the three
     * collections are cleared in place; instanceSet and the TLS parser are left as they are.
     */
    private void init() {
        ddsJson = new DdsJson();
        instanceList = new ArrayList<>();
        ddsServiceInterfaceDeploymentSet.clear();
        adaptivePlatformServiceInstanceSet.clear();
        criticalPathMap.clear();
    }

    /**
     * Same per-path flow as the two-argument overload, plus DTLS configs. The instances, machine
     * and process do not depend on the path, so the same DTLS list is recomputed and attached for
     * every path.
     */
    public void parse(String groupPath, String outputPath, LinkedHashSet<AdaptivePlatformServiceInstance> instances,
            Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process) {
        LogUtil.getLogger().debug("====================== In DdsJsonParser:" + groupPath + " ======================");

        // 找到该组下参与的所有关键路径
        LinkedHashSet<CriticalPathDefinition> pathDefinitionSet =
                AllElementMap.getInstance().getCriticalPathDefinition(groupPath);
        for (CriticalPathDefinition pathDefinition : pathDefinitionSet) {
            // Must run first for each path, or the previous path's services, instances and
            // application name would leak into this path's document.
            init();
            this.parseAppName(pathDefinition);
            // Fills services in ddsJson. It must come after init and before the document is
            // written.
            this.parseDDSInfo(pathDefinition);
            // Runs after the services are built. It only sets ddsJson.dtlsConfigs when at least
            // one config was found.
            this.parsedtlsConfigs(instances, machine, process);
            generateJsonAndCrc(ddsJson, outputPath + "/" + FILE_NAME);
        }
    }

    /**
     * Variant without DTLS: ddsJson.dtlsConfigs is never assigned here, so it keeps the value a
     * new DdsJson starts with.
     */
    public void parse(String groupPath, String outputPath) {
        LogUtil.getLogger().debug("====================== In DdsJsonParser:" + groupPath + " ======================");

        // 找到该组下参与的所有关键路径
        LinkedHashSet<CriticalPathDefinition> pathDefinitionSet =
                AllElementMap.getInstance().getCriticalPathDefinition(groupPath);
        for (CriticalPathDefinition pathDefinition : pathDefinitionSet) {
            init();
            this.parseAppName(pathDefinition);
            this.parseDDSInfo(pathDefinition);
            generateJsonAndCrc(ddsJson, outputPath + "/" + FILE_NAME);
        }
    }

    private void parsedtlsConfigs(LinkedHashSet<AdaptivePlatformServiceInstance> instances, Machine machine,
            autosar40.adaptiveplatform.executionmanifest.Process process) {
        // Copies the caller's set, so iterating here is not affected by later changes to the
        // caller's collection.
        instanceSet = new LinkedHashSet<>(instances);
        List<DdsJson.DtlsConfigs> configs = parseConfig(instanceSet, machine, process);
        // On an empty result the field is left untouched, so it keeps its initial value instead of
        // being set to an empty list.
        if (!configs.isEmpty()) {
            ddsJson.dtlsConfigs = new ArrayList<>();
            ddsJson.dtlsConfigs.addAll(configs);
        }
    }

    /**
     * Only instances that are DdsServiceInstanceProps are considered. For each, the DDS mapping
     * for this machine and process is looked up through CmParser, and instances without one are
     * skipped. Configs are de-duplicated with List.contains, that is, by the equals of
     * DtlsConfigs, and first-seen order is kept.
     */
    private List<DdsJson.DtlsConfigs> parseConfig(LinkedHashSet<AdaptivePlatformServiceInstance> adaptiveInstances,
            Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process) {
        List<DdsJson.DtlsConfigs> dtlsConfigs = new ArrayList<>();
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : adaptiveInstances) {
            DdsJson.DtlsConfigs dtlsConfig;
            if (adaptivePlatformServiceInstance instanceof DdsServiceInstanceProps) {
                DdsServiceInstanceToMachineMapping ddsServiceInstanceToMachineMapping = CmParser.getCmInfo()
                    .getServiceInstanceToMachineMapping(machine, adaptivePlatformServiceInstance, process, DdsServiceInstanceToMachineMapping.class);
                if (ddsServiceInstanceToMachineMapping == null) {
                    continue;
                }
                // Null when the mapping has no UDP secure com props or the first one is not TLS;
                // such instances add nothing.
                dtlsConfig = generatorFromProvidedDds(ddsServiceInstanceToMachineMapping);
                if (dtlsConfig == null || dtlsConfigs.contains(dtlsConfig)) {
                    continue;
                }
                dtlsConfigs.add((dtlsConfig));
            }
        }

        return dtlsConfigs;
    }

    /**
     * Only the first UDP secure com prop of the mapping is inspected. It must be a
     * TlsSecureComProps, and its package path becomes the config key. The config object created
     * above is discarded when either check fails.
     */
    private DdsJson.DtlsConfigs generatorFromProvidedDds(DdsServiceInstanceToMachineMapping ddsServiceInstanceToMachineMapping) {
        DdsJson.DtlsConfigs dtlsConfig = new DdsJson.DtlsConfigs();
        EList<SecureComProps> secureComPropsForUdps = ddsServiceInstanceToMachineMapping.getSecureComPropsForUdps();
        if (secureComPropsForUdps.isEmpty()) {
            return null;
        }
        SecureComProps secureComProps = secureComPropsForUdps.get(0);
        if (!(secureComProps instanceof TlsSecureComProps)) {
            return null;
        }
        TlsSecureComProps tlsSecureComProps = (TlsSecureComProps) secureComProps;
        dtlsConfig.dtlsConfigKey = EmfUtil.getARPackagePath(tlsSecureComProps);
        parseSecureComPropsListTcpAndUdp(dtlsConfig, ddsServiceInstanceToMachineMapping);
        return dtlsConfig;
    }

    /**
     * The whole UDP list is passed, not just the first entry used for the key, with the flag set
     * to false. Certificate aliases are then stripped from the resulting JSON object.
     */
    private void parseSecureComPropsListTcpAndUdp(DdsJson.DtlsConfigs dtlsConfigs,
            DdsServiceInstanceToMachineMapping ddsServiceInstanceToMachineMapping) {
        EList<SecureComProps> secureComPropsUdpList = ddsServiceInstanceToMachineMapping.getSecureComPropsForUdps();
        dtlsConfigs.dtlsConfigValue = new DdsJson.DtlsConfigs.DtlsConfigValue();
        dtlsConfigs.dtlsConfigValue.tlsSecureComProps = new TlsSecureComPropsParser.TlsSecureComPropsJson();
        tlsSecureComPropsParser.parseSecureComPropsList(dtlsConfigs.dtlsConfigValue.tlsSecureComProps, secureComPropsUdpList, false);
        tlsSecureComPropsParser.deleteCertificateAlias(dtlsConfigs.dtlsConfigValue.tlsSecureComProps);
    }

    /**
     * Provided groups are inserted before required ones, so iterating the map visits them in that
     * order. If the path has no DDS node, services stay empty and only a debug line is logged.
     */
    private void parseDDSInfo(CriticalPathDefinition pathDefinition) {
        // 收集路径上DDS提供/请求服务实例的关键路径组定义
        this.insertInToCriticalPathSet(
                pathDefinition.getCriticalPathGroupDefinitionMapByClass(DdsProvidedServiceInstance.class));
        this.insertInToCriticalPathSet(
                pathDefinition.getCriticalPathGroupDefinitionMapByClass(DdsRequiredServiceInstance.class));
        if (criticalPathMap.isEmpty()) {
            LogUtil.getLogger().debug("Current Path:" + pathDefinition.getPathString() + " has no dds element.");
            return;
        }
        // Every group is parsed first, which fills instanceList and the deployment set.
        // parseServiceDeployment needs both, so this order cannot be swapped.
        criticalPathMap.forEach((key, value) -> this.parseInstance(value));
        this.parseServiceDeployment();
    }

    private void insertInToCriticalPathSet(
            LinkedHashMap<EObject, CriticalPathGroupDefinition> criticalPathMapIn) {
        // A null or empty map from the path definition is ignored rather than merged.
        if (criticalPathMapIn == null || criticalPathMapIn.isEmpty()) {
            return;
        }
        criticalPathMap.putAll(criticalPathMapIn);
    }

    /**
     * The first Process found on the path decides the name. If the path has no Process,
     * applicationName keeps its initial value.
     */
    private void parseAppName(CriticalPathDefinition pathDefinition) {
        List<Referrable> pathElements = pathDefinition.getPathInfo();
        for (Referrable element : pathElements) {
            if (element instanceof autosar40.adaptiveplatform.executionmanifest.Process) {
                this.ddsJson.applicationName = getApplicationName(
                        (autosar40.adaptiveplatform.executionmanifest.Process) element);
                return;
            }
        }
    }

    /**
     * Returns null when the executable, its root prototype or that prototype's application type is
     * missing. Otherwise the result is the application type's package path, a slash, then the
     * process short name; a package path P and process short name S give P + "/" + S.
     */
    private String getApplicationName(autosar40.adaptiveplatform.executionmanifest.Process process) {
        if (process.getExecutable() == null || process.getExecutable().getRootSwComponentPrototype() == null || process
            .getExecutable().getRootSwComponentPrototype().getApplicationType() == null) {
            return null;
        }
        SwComponentType apAppSwComponentType = process.getExecutable().getRootSwComponentPrototype()
            .getApplicationType();
        return EmfUtil.getARPackagePath(apAppSwComponentType) + "/" + process.getShortName();
    }

    /**
     * Builds one service entry per DDS deployment. serviceRe is only set when the deployment names
     * an interface, while serviceId, events, fields and methods are always computed. The entry is
     * added to ddsJson even when no instance on this path refers to it.
     */
    private void parseSelectedDeployment(DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment) {
        DdsJson.Service service = new DdsJson.Service();
        ServiceInterface serviceInterface = ddsServiceInterfaceDeployment.getServiceInterface();
        if (serviceInterface != null) {
            service.serviceRe = EmfUtil.getARPackagePath(serviceInterface);
        }

        service.serviceId = ObjectUtil.getServiceInterfaceId(ddsServiceInterfaceDeployment);
        service.events.addAll(this.parseDeploymentEvent(ddsServiceInterfaceDeployment));
        service.fields.addAll(this.parseDeploymentField(ddsServiceInterfaceDeployment));
        service.methods.addAll(this.parseDeploymentMethod(ddsServiceInterfaceDeployment));

        // 处理服务部署下的所有部署实例，并将数据追加到部署实例下，
        // 若path中部署实例的部分定义为空，且在设计CM文件对应的部分定义不为空，也需添加默认项
        for (DdsJson.Service.Instance instance : instanceList) {
            // An instance whose deployment was not DDS has a null deplyment, never matches, and so
            // appears under no service.
            if (ddsServiceInterfaceDeployment.equals(instance.deplyment)) {
                // Pads the instance before attaching it, so each event, field and method id of the
                // service also appears in the instance.
                this.parseUnusedEntity(service, instance);
                service.instances.add(instance);
            }
        }

        ddsJson.services.add(service);
    }

    /**
     * For each event, field and method id of the service that the instance lacks, appends an entry
     * carrying only that id. With service event ids [A, B, C] and instance ids [B], the instance
     * ends as [B, A, C]. The instance id lists are snapshots taken before appending, so an id
     * repeated in the service list is appended once per occurrence. Long values are compared by
     * equals, so equal ids match regardless of boxing.
     */
    private void parseUnusedEntity(DdsJson.Service service, DdsJson.Service.Instance instance) {
        List<Long> serviceEventIds = service.events.stream().map(it -> it.id).collect(Collectors.toList());
        List<Long> InstanceEventIds = instance.events.stream().map(it -> it.id).collect(Collectors.toList());
        serviceEventIds.forEach(it -> {
            if (!InstanceEventIds.contains(it)) {
                DdsJson.Service.Instance.Event event = new DdsJson.Service.Instance.Event();
                event.id = it;
                instance.events.add(event);
            }
        });

        List<Long> serviceFieldIds = service.fields.stream().map(it -> it.id).collect(Collectors.toList());
        List<Long> InstanceFieldIds = instance.fields.stream().map(it -> it.id).collect(Collectors.toList());
        serviceFieldIds.forEach(it -> {
            if (!InstanceFieldIds.contains(it)) {
                DdsJson.Service.Instance.Field field = new DdsJson.Service.Instance.Field();
                field.id = it;
                instance.fields.add(field);
            }
        });

        List<Long> serviceMethodIds = service.methods.stream().map(it -> it.id).collect(Collectors.toList());
        List<Long> InstanceMethodIds = instance.methods.stream().map(it -> it.id).collect(Collectors.toList());
        serviceMethodIds.forEach(it -> {
            if (!InstanceMethodIds.contains(it)) {
                DdsJson.Service.Instance.Method method = new DdsJson.Service.Instance.Method();
                method.id = it;
                instance.methods.add(method);
            }
        });
    }

    /**
     * Only DdsEventDeployment entries are converted; other kinds are dropped. The topic name and
     * id are always filled, while eventRe, dataType and isDpRawData need the deployment's event to
     * be set.
     */
    private List<DdsJson.Service.Event> parseDeploymentEvent(
            DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment) {
        List<DdsJson.Service.Event> events = new ArrayList<>();
        EList<ServiceEventDeployment> serviceEventDeployments = ddsServiceInterfaceDeployment.getEventDeployments();
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
            if (serviceEventDeployment instanceof DdsEventDeployment) {
                DdsEventDeployment ddsEventDeployment = (DdsEventDeployment) serviceEventDeployment;
                DdsJson.Service.Event event = new DdsJson.Service.Event();
                event.topicName = ddsEventDeployment.getTopicName();
                // The id comes from the event element itself, so the same event yields the same id
                // here and in the instance entries built by parseDdsEventQosPropsAndE2EEventProps.
                event.id = GenHashUtil.generateId(ddsEventDeployment.getEvent());
                if (ddsEventDeployment.getEvent() != null) {
                    event.eventRe = ddsEventDeployment.getEvent().getShortName();
                    AutosarDataType autosarDataType = ddsEventDeployment.getEvent().getType();
                    event.dataType = EmfUtil.getARPackagePath(autosarDataType);
                    event.isDpRawData = ObjectUtil.isRawBuffer(autosarDataType);
                }
                events.add(event);
            }
        }

        return events;
    }

    /**
     * Only DdsFieldDeployment entries are converted. A field without a notifier is still emitted,
     * just without a topic name and with a warning.
     */
    private List<DdsJson.Service.Field> parseDeploymentField(
            DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment) {
        List<DdsJson.Service.Field> fields = new ArrayList<>();
        EList<ServiceFieldDeployment> serviceFieldDeployments = ddsServiceInterfaceDeployment.getFieldDeployments();
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
            if (serviceFieldDeployment instanceof DdsFieldDeployment) {
                DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) serviceFieldDeployment;
                DdsJson.Service.Field field = new DdsJson.Service.Field();
                field.id = GenHashUtil.generateId(ddsFieldDeployment.getField());
                if (ddsFieldDeployment.getField() != null) {
                    field.fieldRe = ddsFieldDeployment.getField().getShortName();
                    AutosarDataType autosarDataType = ddsFieldDeployment.getField().getType();
                    field.dataType = EmfUtil.getARPackagePath(autosarDataType);
                }
                if (ddsFieldDeployment.getNotifier() != null) {
                    field.topicName = ddsFieldDeployment.getNotifier().getTopicName();
                } else {
                    LogUtil.getLogger().warn(
                            "DdsFieldDeployment:" + EmfUtil.getARPackagePath(ddsFieldDeployment) + " not set Notifier");
                }

                // Getter topics are filled only when both the get deployment and its RPC service
                // are set; otherwise they stay unset, and the same holds for the setter below.
                if (ddsFieldDeployment.getGet() != null && ddsFieldDeployment.getGet().getDdsRpcService() != null) {
                    DdsRpcServiceDeployment ddsRpcServiceDeploymentGet =
                            ddsFieldDeployment.getGet().getDdsRpcService();
                    field.getRequestTopicName = ddsRpcServiceDeploymentGet.getRequestTopicName();
                    field.getReplyTopicName = ddsRpcServiceDeploymentGet.getReplyTopicName();
                }

                if (ddsFieldDeployment.getSet() != null && ddsFieldDeployment.getSet().getDdsRpcService() != null) {
                    DdsRpcServiceDeployment ddsRpcServiceDeploymentSet =
                            ddsFieldDeployment.getSet().getDdsRpcService();
                    field.setRequestTopicName = ddsRpcServiceDeploymentSet.getRequestTopicName();
                    field.setReplyTopicName = ddsRpcServiceDeploymentSet.getReplyTopicName();
                }

                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Only DdsMethodDeployment entries with a method set go on to parseMethod. A missing method is
     * logged and the entry skipped, and parseMethod decides whether the rest are added.
     */
    private List<DdsJson.Service.Method> parseDeploymentMethod(
            DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment) {
        List<DdsJson.Service.Method> methods = new ArrayList<>();
        EList<ServiceMethodDeployment> serviceMethodDeployments = ddsServiceInterfaceDeployment.getMethodDeployments();
        for (ServiceMethodDeployment serviceMethodDeployment : serviceMethodDeployments) {
            if (serviceMethodDeployment instanceof DdsMethodDeployment) {
                DdsMethodDeployment ddsMethodDeployment = (DdsMethodDeployment) serviceMethodDeployment;
                DdsJson.Service.Method method = new DdsJson.Service.Method();
                if (ddsMethodDeployment.getMethod() != null) {
                    method.id = GenHashUtil.generateId(ddsMethodDeployment.getMethod());
                    method.methodRe = ddsMethodDeployment.getMethod().getShortName();
                    // Error-list handling runs before parseMethod, so it happens even for a method
                    // that parseMethod later drops for lacking an RPC service.
                    this.addMethodErrorList(method, ddsMethodDeployment.getMethod());
                } else {
                    LogUtil.getLogger().warn(
                            "DdsMethodDeployment:" + EmfUtil.getARPackagePath(ddsMethodDeployment) + " not set method");
                    continue;
                }

                this.parseMethod(serviceMethodDeployment, method, ddsServiceInterfaceDeployment, methods,
                        ddsMethodDeployment);
            }
        }
        return methods;
    }

    /**
     * Adds the method to methods only when its deployment has a DDS RPC service. Otherwise it logs
     * a warning and the method is left out of the service, even though its fields were already
     * filled.
     */
    private void parseMethod(ServiceMethodDeployment serviceMethodDeployment, DdsJson.Service.Method method,
            DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment, List<DdsJson.Service.Method> methods,
            DdsMethodDeployment ddsMethodDeployment) {
        // fireAndForget
        if (serviceMethodDeployment.getMethod() != null && serviceMethodDeployment.getMethod().isSetFireAndForget()) {
            method.isFireAndForget = serviceMethodDeployment.getMethod().getFireAndForget();
        }

        // request、reply data type
        EList<ArgumentDataPrototype> arguementList = null;
        if (serviceMethodDeployment.getMethod() != null) {
            arguementList = serviceMethodDeployment.getMethod().getArguments();
        }
        if (arguementList != null) {
            for (ArgumentDataPrototype arguement : arguementList) {
                // Arguments without a direction or a type contribute to neither list.
                if (arguement.getDirection() == null || arguement.getType() == null) {
                    continue;
                }

                // IN arguments become request types and INOUT arguments are only logged. Any other
                // direction, OUT included, becomes a reply type, and list order follows argument
                // order.
                if (arguement.getDirection() == ArgumentDirectionEnum.IN) {
                    method.requestDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
                } else if (arguement.getDirection() == ArgumentDirectionEnum.INOUT) {
                    LogUtil.getLogger().warn("Method argument doesn't support INOUT config");
                } else {
                    method.replyDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
                }
            }

            // Built whenever the method has an argument list, even an empty one. With a method
            // short name Calc, the name is the interface package path + "/CalcOutput".
            method.methodOutputName = EmfUtil.getARPackagePath(ddsServiceInterfaceDeployment.getServiceInterface()) + "/"
                + method.methodRe + "Output";
        }

        DdsRpcServiceDeployment ddsRpcServiceDeployment = ddsMethodDeployment.getDdsRpcService();
        if (ddsRpcServiceDeployment != null) {
            method.requestTopicName = ddsRpcServiceDeployment.getRequestTopicName();
            method.replyTopicName = ddsRpcServiceDeployment.getReplyTopicName();
            // The only place a method enters the list, so the topic names are always set on added
            // methods.
            methods.add(method);
        } else {
            LogUtil.getLogger().warn(
                    "DdsMethodDeployment:" + EmfUtil.getARPackagePath(ddsMethodDeployment) + " not set ddsRpcService");
        }
    }

    /**
     * Nodes that are not DDS required or provided instances are ignored. The instance entry is
     * built only on first sight in this path, while its deployment is offered to the set every
     * time, which de-duplicates it.
     */
    private void parseInstance(CriticalPathGroupDefinition pathInfo) {
        EObject adaptivePlatformServiceInstance = pathInfo.getKeyNode();
        if (adaptivePlatformServiceInstance instanceof DdsRequiredServiceInstance
                || adaptivePlatformServiceInstance instanceof DdsProvidedServiceInstance) {
            if (!adaptivePlatformServiceInstanceSet.contains(adaptivePlatformServiceInstance)) {
                adaptivePlatformServiceInstanceSet
                        .add((AdaptivePlatformServiceInstance) adaptivePlatformServiceInstance);
                this.parseServiceInstance((AdaptivePlatformServiceInstance) adaptivePlatformServiceInstance, pathInfo);
            }

            this.insertServiceDeployment((AdaptivePlatformServiceInstance) adaptivePlatformServiceInstance);
        }
    }

    private void insertServiceDeployment(AdaptivePlatformServiceInstance adaptivePlatformServiceInstance) {
        ServiceInterfaceDeployment deplyment = adaptivePlatformServiceInstance.getServiceInterfaceDeployment();
        if (!(deplyment instanceof DdsServiceInterfaceDeployment)) {
            // Instances without a DDS deployment, a null one included, are recorded in
            // AllElementMap against their service interface deployment feature, and no service is
            // built for them.
            AllElementMap.getInstance().insertIntoInvalidFeatureSet(adaptivePlatformServiceInstance,
                    ADAPTIVE_PLATFORM_SERVICE_INSTANCE__SERVICE_INTERFACE_DEPLOYMENT);
            return;
        }

        DdsServiceInterfaceDeployment ddsDeplyment = (DdsServiceInterfaceDeployment) deplyment;
        // The set already drops duplicates; the check just skips a redundant add.
        if (!ddsServiceInterfaceDeploymentSet.contains(ddsDeplyment)) {
            ddsServiceInterfaceDeploymentSet.add(ddsDeplyment);
        }
    }

    private void parseServiceDeployment() {
        // Iterates in insertion order, so services in the JSON follow the order their deployments
        // were first met.
        ddsServiceInterfaceDeploymentSet.forEach(ddsDeplyment -> this.parseSelectedDeployment(ddsDeplyment));
    }

    /**
     * Fills identity fields for every instance. The network, vlan and dtls fields depend on
     * Ethernet connectors related to the critical path group, and when there are none the entry is
     * returned with those fields at their initial values.
     */
    private DdsJson.Service.Instance createInstanceAndparse(AdaptivePlatformServiceInstance eInstance,
            CriticalPathGroupDefinition pathInfo) {
        DdsJson.Service.Instance instance = new DdsJson.Service.Instance();

        if (eInstance.getServiceInterfaceDeployment() instanceof DdsServiceInterfaceDeployment) {
            instance.deplyment = (DdsServiceInterfaceDeployment) eInstance.getServiceInterfaceDeployment();
        }

        instance.shortName = EmfUtil.getARPackagePath(eInstance);
        instance.instanceId = ObjectUtil.getInstanceIdStr(eInstance);
        instance.domainId = ObjectUtil.getDomainId(eInstance);

        LinkedHashSet<EthernetCommunicationConnector> connectors = pathInfo
                .getRelatedElements(EthernetCommunicationConnector.class);
        if (connectors.isEmpty()) {
            return instance;
        }

        // Several connectors are only logged at debug level. Only the first in the set's order is
        // used, both for the IP and for matching mappings.
        if (connectors.size() > 1) {
            LogUtil.getLogger()
                    .debug("The instance: " + eInstance.getShortName() + " is associated with multiple connectors.");
        }

        // The set keeps insertion order, so every connectors.iterator().next() call below returns
        // this same first connector.
        String ip = Adapter.getEthernetCommunicationConnectorIp(connectors.iterator().next());

        LinkedHashSet<DdsServiceInstanceToMachineMapping> ddsServiceInstanceToMachineMappings = AllElementMap
                .getInstance().getReference(DdsServiceInstanceToMachineMapping.class, eInstance,
                        ServiceinstancemappingPackage.Literals.SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES);
        // Scans every DDS mapping that references this instance in its service instances. Only
        // mappings bound to the same connector object, compared by identity, and whose first UDP
        // secure prop is TLS set dtls. If several qualify, the last one wins.
        for(DdsServiceInstanceToMachineMapping ddsServiceInstanceToMachineMapping : ddsServiceInstanceToMachineMappings) {
            if (ddsServiceInstanceToMachineMapping.getCommunicationConnector() == connectors.iterator().next()) {
                if (!ddsServiceInstanceToMachineMapping.getSecureComPropsForUdps().isEmpty() && ddsServiceInstanceToMachineMapping.getSecureComPropsForUdps().get(0) instanceof TlsSecureComProps) {
                    instance.dtls = EmfUtil.getARPackagePath(ddsServiceInstanceToMachineMapping.getSecureComPropsForUdps().get(0));
                }
            }
        }
        
        // Empty string, not null, when the first connector has no unicast endpoint; otherwise the
        // endpoint's physical channel short name.
        instance.vlan = "";
        if (connectors.iterator().next().getUnicastNetworkEndpoint() != null) {
            instance.vlan = connectors.iterator().next().getUnicastNetworkEndpoint().getEthernetPhysicalChannel()
                .getShortName();
        }
        // network keeps its initial value when the connector yields no IP.
        if (ip != null) {
            instance.network = ip;
        }
        return instance;
    }

    /**
     * Builds the full instance entry and appends it to instanceList. Events, fields and methods
     * here come only from the instance's DDS QoS props, merged with matching end-to-end protection
     * props. Ids without QoS props are filled in later by parseUnusedEntity.
     */
    private void parseServiceInstance(AdaptivePlatformServiceInstance eInstance, CriticalPathGroupDefinition pathInfo) {
        DdsJson.Service.Instance instance = createInstanceAndparse(eInstance, pathInfo);
        
        // Provided instances are servers and required ones clients. parseInstance only passes
        // these two kinds, so isClient is always set here.
        if (eInstance instanceof DdsProvidedServiceInstance) {
            instance.isClient = false;
        }

        if (eInstance instanceof DdsRequiredServiceInstance) {
            instance.isClient = true;
        }

        // Non-QoS instances get an explicit null profile.
        instance.qosProfile = eInstance instanceof DdsQosProps ? ((DdsQosProps) eInstance).getQosProfile() : null;

        LinkedHashSet<DdsEventQosProps> ddsEventQosProps = Adapter.getEventQosProps(eInstance);
        LinkedHashSet<End2EndEventProtectionProps> e2eEventProtectionProps = Adapter.getEnd2EndEventProtectionProps(eInstance);

        // QoS props whose event cannot be resolved yield null and are skipped.
        for (DdsEventQosProps ddsEventQosProp : ddsEventQosProps) {
            DdsJson.Service.Instance.Event event = parseDdsEventQosPropsAndE2EEventProps(ddsEventQosProp, e2eEventProtectionProps);
            if (event != null) {
                instance.events.add(event);
            }
        }

        // Fields are handled before methods. parseFiledInfo's removals act only on the sets it
        // fetches itself.
        this.parseFiledInfo(instance, eInstance);

        LinkedHashSet<DdsMethodQosProps> ddsMethodQosProps = Adapter.getMethodQosProps(eInstance);
        LinkedHashSet<End2EndMethodProtectionProps> e2eMethodProtectionProps = Adapter.getEnd2EndMethodProtectionProps(eInstance);
        for (DdsMethodQosProps ddsMethodQosProp : ddsMethodQosProps) {
            DdsJson.Service.Instance.Method method = parseDdsMethodQosPropsAndE2EMethodProps(ddsMethodQosProp, e2eMethodProtectionProps);
            if (method != null) {
                instance.methods.add(method);
            }
        }

        this.instanceList.add(instance);
    }

    /**
     * Notifier QoS props are processed first, and the order matters. Each one removes its matching
     * get/set QoS prop and the E2E method props it used from the sets fetched here, so the second
     * loop only creates entries for get/set props left unmatched. A field with both kinds of props
     * thus gets one combined entry instead of two.
     */
    private void parseFiledInfo(DdsJson.Service.Instance instance, AdaptivePlatformServiceInstance eInstance) {
        LinkedHashSet<DdsFieldQosProps> ddsFieldGetSetQosProps = Adapter.getFieldGetSetQosProps(eInstance);
        LinkedHashSet<DdsFieldQosProps> ddsFieldQosProps = Adapter.getFieldNotifierQosProps(eInstance);
        LinkedHashSet<End2EndEventProtectionProps> e2eFieldNotifyProtectionProps = Adapter.getEnd2EndEventProtectionProps(eInstance);
        LinkedHashSet<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps = Adapter.getEnd2EndMethodProtectionProps(eInstance);
        for (DdsFieldQosProps ddsFieldQosProp : ddsFieldQosProps) {
            DdsJson.Service.Instance.Field field = parseDdsFieldQosProps(ddsFieldQosProp, ddsFieldGetSetQosProps, e2eFieldNotifyProtectionProps, e2eFieldSetGetProtectionProps);
            if (field != null) {
                instance.fields.add(field);
            }
        }
        for (DdsFieldQosProps ddsFieldGetSetQosProp : ddsFieldGetSetQosProps) {
            DdsJson.Service.Instance.Field field = getFieldMethodQosProfileMatchSetGet(ddsFieldGetSetQosProp, e2eFieldSetGetProtectionProps);
            if (field != null) {
                instance.fields.add(field);
            }
        }
    }

    private DdsJson.Service.Instance.Event parseDdsEventQosPropsAndE2EEventProps(DdsEventQosProps ddsEventQosProp,
        LinkedHashSet<End2EndEventProtectionProps> e2eEventProtectionProps) {
        DdsJson.Service.Instance.Event event = null;
        ServiceEventDeployment serviceEventDeployment = ddsEventQosProp.getEvent();
        if (serviceEventDeployment == null) {
            LogUtil.getLogger().warn("DdsEventQosProps of AdaptivePlatformServiceInstance:" + getDdsQosPropsContainerPath(ddsEventQosProp) + " must set event");
            return event;
        }
        if (serviceEventDeployment.getEvent() == null) {
            LogUtil.getLogger().warn("ServiceEventDeployment:" + EmfUtil.getARPackagePath(serviceEventDeployment) + " not set event");
            return event;
        }
        event = new DdsJson.Service.Instance.Event();
        // isSetQosProfile separates an unset profile, written as null, from one explicitly given.
        event.qosProfile = ddsEventQosProp.isSetQosProfile() ? ddsEventQosProp.getQosProfile() : null;
        event.id = GenHashUtil.generateId(serviceEventDeployment.getEvent());
        // When no E2E props match, the event keeps only its id and QoS profile.
        DdsJson.Service.Instance.Event eventOfE2e = parseDataIds(serviceEventDeployment, e2eEventProtectionProps);
        if (eventOfE2e != null) {
            event.dataIds = eventOfE2e.dataIds;
            event.dataLength = eventOfE2e.dataLength;
            event.maxDataLength = eventOfE2e.maxDataLength;
            event.minDataLength = eventOfE2e.minDataLength;
            event.e2eProfileConfiguration = eventOfE2e.e2eProfileConfiguration;
        }
        return event;
    }

    /**
     * Returns a new event holding the E2E settings of the first protection prop that has a profile
     * configuration and targets this exact event deployment, or null if none does. Props without a
     * profile configuration are skipped silently.
     */
    private DdsJson.Service.Instance.Event parseDataIds(ServiceEventDeployment serviceEventDeployment,
        LinkedHashSet<End2EndEventProtectionProps> e2eEventProtectionProps) {
        DdsJson.Service.Instance.Event event = null;
        for (End2EndEventProtectionProps e2eEventProtectionProp : e2eEventProtectionProps) {
            if (e2eEventProtectionProp.getE2eProfileConfiguration() == null) {
                continue;
            }
            ServiceEventDeployment e2eServiceEventDeployment = e2eEventProtectionProp.getEvent();
            if (serviceEventDeployment == null) {
                LogUtil.getLogger().warn("End2EndEventProtectionProps of AdaptivePlatformServiceInstance:" + getEnd2EndEventProtectionPropsContainerPath(e2eEventProtectionProp) + " must set event");
                continue;
            }
            // A prop aimed at a different deployment is skipped silently. A warning is logged only
            // when the prop has no event deployment or the given deployment has no event.
            if (e2eServiceEventDeployment == null || serviceEventDeployment.getEvent() == null ||
                !e2eServiceEventDeployment.equals(serviceEventDeployment)) {
                if (e2eServiceEventDeployment != null && serviceEventDeployment.getEvent() != null) {
                    continue;
                }
                LogUtil.getLogger().warn("ServiceEventDeployment:" + EmfUtil.getARPackagePath(serviceEventDeployment) + " not set event");
                continue;
            }
            event = new DdsJson.Service.Instance.Event();
            event.dataIds = e2eEventProtectionProp.getDataIds();
            // Length fields use isSet checks, so lengths absent from the model become null rather
            // than a default number.
            event.dataLength = e2eEventProtectionProp.isSetDataLength() ? e2eEventProtectionProp.getDataLength() : null;
            event.maxDataLength = e2eEventProtectionProp.isSetMaxDataLength() ? e2eEventProtectionProp.getMaxDataLength() : null;
            event.minDataLength = e2eEventProtectionProp.isSetMinDataLength() ? e2eEventProtectionProp.getMinDataLength() : null;
            event.e2eProfileConfiguration = EmfUtil.getARPackagePath(e2eEventProtectionProp.getE2eProfileConfiguration());
            break;
        }
        return event;
    }

    /**
     * Returns null, with a warning, when the QoS prop has no field deployment or that deployment
     * has no field. Notifier data is read when hasNotifier is set on the field. Setter or getter
     * data is read when hasSetter or hasGetter is set, which pulls in the matching get/set QoS
     * profile and E2E method props.
     */
    private DdsJson.Service.Instance.Field parseDdsFieldQosProps(DdsFieldQosProps ddsFieldQosProp,
        LinkedHashSet<DdsFieldQosProps> ddsFieldGetSetQosProps,
        LinkedHashSet<End2EndEventProtectionProps> e2eFieldNotifyProtectionProps,
        LinkedHashSet<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps) {
        DdsJson.Service.Instance.Field field = null;
        ServiceFieldDeployment serviceFieldDeployment = ddsFieldQosProp.getField();
        if (serviceFieldDeployment == null) {
            LogUtil.getLogger().warn("DdsFieldQosProps of AdaptivePlatformServiceInstance:" + getDdsQosPropsContainerPath(ddsFieldQosProp) + " must set field");
            return field;
        }
        if (serviceFieldDeployment.getField() != null) {
            field = new DdsJson.Service.Instance.Field();
            field.id = GenHashUtil.generateId(serviceFieldDeployment.getField());
            // isSetHasNotifier checks whether the attribute was given in the model, not its
            // boolean value.
            if (serviceFieldDeployment.getField().isSetHasNotifier()) {
                field.qosProfile = ddsFieldQosProp.isSetQosProfile() ? ddsFieldQosProp.getQosProfile() : null;
                DdsJson.Service.Instance.Event notifyOfE2e = parseNotifyE2EConfig(serviceFieldDeployment, e2eFieldNotifyProtectionProps);
                if (notifyOfE2e != null) {
                    field.notifier.dataIds = notifyOfE2e.dataIds;
                    field.notifier.dataLength = notifyOfE2e.dataLength;
                    field.notifier.maxDataLength = notifyOfE2e.maxDataLength;
                    field.notifier.minDataLength = notifyOfE2e.minDataLength;
                    field.notifier.e2eProfileConfiguration = notifyOfE2e.e2eProfileConfiguration;
                }
            }
            if (serviceFieldDeployment.getField().isSetHasSetter() ||
                serviceFieldDeployment.getField().isSetHasGetter()) {
                // Consumes the matching get/set QoS prop, so it is not emitted again as a separate
                // field entry.
                getFieldMethodQosProfileMatchNotify(field, ddsFieldQosProp, ddsFieldGetSetQosProps);
                parseSetGetE2EConfig(field, e2eFieldSetGetProtectionProps, serviceFieldDeployment);
            }
        } else {
            LogUtil.getLogger().warn("ServiceFieldDeployment:" + EmfUtil.getARPackagePath(serviceFieldDeployment) + " must set field");
        }

        return field;
    }

    /**
     * The first get/set prop for the same field deployment supplies methodQosProfile; later
     * matches are ignored. The match is removed after the loop, because removing from a
     * LinkedHashSet while iterating it would throw a ConcurrentModificationException.
     */
    private void getFieldMethodQosProfileMatchNotify(DdsJson.Service.Instance.Field field,
        DdsFieldQosProps ddsFieldQosProp, LinkedHashSet<DdsFieldQosProps> ddsFieldGetSetQosProps) {
        List<DdsFieldQosProps> removeFieldMethodQosProfiles = new ArrayList<>();
        for (DdsFieldQosProps ddsFieldGetSetQosProp : ddsFieldGetSetQosProps) {
            if (ddsFieldQosProp.getField().equals(ddsFieldGetSetQosProp.getField())) {
                field.methodQosProfile = ddsFieldGetSetQosProp.isSetQosProfile() ? ddsFieldGetSetQosProp.getQosProfile() : null;
                removeFieldMethodQosProfiles.add(ddsFieldGetSetQosProp);
                break;
            }
        }
        ddsFieldGetSetQosProps.removeAll(removeFieldMethodQosProfiles);
    }

    /**
     * Applies every E2E method prop that targets this field's set or get deployment, filling
     * setter or getter. There is no break, so both can be filled, and a later prop for the same
     * side overwrites an earlier one. Used props are removed after the loop, so fields handled
     * later cannot reuse them.
     */
    private void parseSetGetE2EConfig(DdsJson.Service.Instance.Field field,
        LinkedHashSet<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps,
        ServiceFieldDeployment serviceFieldDeployment) {
        List<End2EndMethodProtectionProps> removeE2eFieldSetGetProtectionProp = new ArrayList<>();
        if (serviceFieldDeployment instanceof DdsFieldDeployment) {
            DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) serviceFieldDeployment;
            for (End2EndMethodProtectionProps e2eFieldSetGetProtectionProp : e2eFieldSetGetProtectionProps) {
                ServiceMethodDeployment e2eServiceMethodDeployment = e2eFieldSetGetProtectionProp.getMethod();
                // Props without a method deployment or profile configuration are skipped, and so
                // is every prop when the field has neither a setter nor a getter deployment.
                if (e2eServiceMethodDeployment == null ||
                    e2eFieldSetGetProtectionProp.getE2eProfileConfiguration() == null ||
                    (ddsFieldDeployment.getSet() == null && ddsFieldDeployment.getGet() == null)) {
                    continue;
                }
                // The setter is checked first, so a prop whose method deployment equals both set
                // and get fills only the setter.
                if (e2eServiceMethodDeployment.equals(ddsFieldDeployment.getSet())) {
                    field.setter.dataIds = e2eFieldSetGetProtectionProp.getDataIds();
                    field.setter.dataLength = e2eFieldSetGetProtectionProp.isSetDataLength() ?
                        e2eFieldSetGetProtectionProp.getDataLength() : null;
                    field.setter.maxDataLength = e2eFieldSetGetProtectionProp.isSetMaxDataLength() ?
                        e2eFieldSetGetProtectionProp.getMaxDataLength() : null;
                    field.setter.minDataLength = e2eFieldSetGetProtectionProp.isSetMinDataLength() ?
                        e2eFieldSetGetProtectionProp.getMinDataLength() : null;
                    field.setter.sourceId = e2eFieldSetGetProtectionProp.isSetSourceId() ?
                        e2eFieldSetGetProtectionProp.getSourceId() : null;
                    field.setter.e2eProfileConfiguration = EmfUtil.getARPackagePath(e2eFieldSetGetProtectionProp.getE2eProfileConfiguration());
                    removeE2eFieldSetGetProtectionProp.add(e2eFieldSetGetProtectionProp);
                } else if (e2eServiceMethodDeployment.equals(ddsFieldDeployment.getGet())) {
                    field.getter.dataIds = e2eFieldSetGetProtectionProp.getDataIds();
                    field.getter.dataLength = e2eFieldSetGetProtectionProp.isSetDataLength() ?
                        e2eFieldSetGetProtectionProp.getDataLength() : null;
                    field.getter.maxDataLength = e2eFieldSetGetProtectionProp.isSetMaxDataLength() ?
                        e2eFieldSetGetProtectionProp.getMaxDataLength() : null;
                    field.getter.minDataLength = e2eFieldSetGetProtectionProp.isSetMinDataLength() ?
                        e2eFieldSetGetProtectionProp.getMinDataLength() : null;
                    field.getter.sourceId = e2eFieldSetGetProtectionProp.isSetSourceId() ?
                        e2eFieldSetGetProtectionProp.getSourceId() : null;
                    field.getter.e2eProfileConfiguration = EmfUtil.getARPackagePath(e2eFieldSetGetProtectionProp.getE2eProfileConfiguration());
                    removeE2eFieldSetGetProtectionProp.add(e2eFieldSetGetProtectionProp);
                }
            }
        }
        e2eFieldSetGetProtectionProps.removeAll(removeE2eFieldSetGetProtectionProp);
    }

    /**
     * Handles get/set QoS props left unmatched by any notifier prop. The entry always carries the
     * field id. methodQosProfile and the setter/getter E2E data are added only when hasGetter is
     * set in the model.
     */
    private DdsJson.Service.Instance.Field getFieldMethodQosProfileMatchSetGet(DdsFieldQosProps ddsFieldGetSetQosProp,
        LinkedHashSet<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps) {
        DdsJson.Service.Instance.Field field = null;
        ServiceFieldDeployment serviceFieldDeployment = ddsFieldGetSetQosProp.getField();
        if (serviceFieldDeployment == null) {
            LogUtil.getLogger().warn("DdsFieldQosProps of AdaptivePlatformServiceInstance:" + getDdsQosPropsContainerPath(ddsFieldGetSetQosProp) + " must set field");
            return field;
        }
        if (serviceFieldDeployment.getField() != null) {
            field = new DdsJson.Service.Instance.Field();
            field.id = GenHashUtil.generateId(serviceFieldDeployment.getField());
            if (serviceFieldDeployment.getField().isSetHasGetter()) {
                field.methodQosProfile = ddsFieldGetSetQosProp.isSetQosProfile() ? ddsFieldGetSetQosProp.getQosProfile() : null;
                parseSetGetE2EConfig(field, e2eFieldSetGetProtectionProps, serviceFieldDeployment);
            }
        } else {
            LogUtil.getLogger().warn("ServiceFieldDeployment:" + EmfUtil.getARPackagePath(serviceFieldDeployment) + " must set field");
        }
        return field;
    }

    /**
     * Returns E2E data from the first event protection prop whose event deployment equals the
     * field's notifier deployment, or null. It stays null for non-DDS field deployments and for
     * fields without a notifier.
     */
    private DdsJson.Service.Instance.Event parseNotifyE2EConfig(ServiceFieldDeployment serviceFieldDeployment,
        LinkedHashSet<End2EndEventProtectionProps> e2eFieldNotifyProtectionProps) {
        DdsJson.Service.Instance.Event event = null;
        if (serviceFieldDeployment instanceof DdsFieldDeployment) {
            DdsFieldDeployment ddsFieldDeployment = (DdsFieldDeployment) serviceFieldDeployment;
            for (End2EndEventProtectionProps e2eFieldNotifyProtectionProp : e2eFieldNotifyProtectionProps) {
                ServiceEventDeployment e2eServiceEventDeployment = e2eFieldNotifyProtectionProp.getEvent();
                if (e2eServiceEventDeployment == null ||
                    e2eFieldNotifyProtectionProp.getE2eProfileConfiguration() == null ||
                    ddsFieldDeployment.getNotifier() == null) {
                    continue;
                }
                if (e2eServiceEventDeployment.equals(ddsFieldDeployment.getNotifier())) {
                    event = new DdsJson.Service.Instance.Event();
                    event.dataIds = e2eFieldNotifyProtectionProp.getDataIds();
                    event.dataLength = e2eFieldNotifyProtectionProp.isSetDataLength() ?
                        e2eFieldNotifyProtectionProp.getDataLength() : null;
                    event.maxDataLength = e2eFieldNotifyProtectionProp.isSetMaxDataLength() ?
                        e2eFieldNotifyProtectionProp.getMaxDataLength() : null;
                    event.minDataLength = e2eFieldNotifyProtectionProp.isSetMinDataLength() ?
                        e2eFieldNotifyProtectionProp.getMinDataLength() : null;
                    event.e2eProfileConfiguration = EmfUtil.getARPackagePath(e2eFieldNotifyProtectionProp.getE2eProfileConfiguration());
                    break;
                }
            }
        }
        return event;
    }

    /**
     * Same pattern as the event builder: null with a warning when the method deployment or its
     * method is missing, otherwise id and QoS profile. The E2E values, sourceId included, come
     * from the matching method protection prop.
     */
    private DdsJson.Service.Instance.Method parseDdsMethodQosPropsAndE2EMethodProps(DdsMethodQosProps ddsMethodQosProp,
        LinkedHashSet<End2EndMethodProtectionProps> e2eMethodProtectionProps) {
        DdsJson.Service.Instance.Method method = null;
        ServiceMethodDeployment serviceMethodDeployment = ddsMethodQosProp.getMethod();
        if (serviceMethodDeployment == null) {
            LogUtil.getLogger().warn("DdsMethodQosProps of AdaptivePlatformServiceInstance:" + getDdsQosPropsContainerPath(ddsMethodQosProp) + " must set method");
            return method;
        }
        if (serviceMethodDeployment.getMethod() != null) {
            method = new DdsJson.Service.Instance.Method();
            method.id = GenHashUtil.generateId(serviceMethodDeployment.getMethod());
            method.methodQosProfile = ddsMethodQosProp.isSetQosProfile() ? ddsMethodQosProp.getQosProfile() : null;
            DdsJson.Service.Instance.Method methodOfE2e = parseDataIds(serviceMethodDeployment, e2eMethodProtectionProps);
            if (methodOfE2e != null) {
                method.dataIds = methodOfE2e.dataIds;
                method.dataLength = methodOfE2e.dataLength;
                method.maxDataLength = methodOfE2e.maxDataLength;
                method.minDataLength = methodOfE2e.minDataLength;
                method.sourceId = methodOfE2e.sourceId;
                method.e2eProfileConfiguration = methodOfE2e.e2eProfileConfiguration;
            }
        } else {
            LogUtil.getLogger().warn("ServiceMethodDeployment:" + EmfUtil.getARPackagePath(serviceMethodDeployment) + " not set method");
        }
        return method;
    }

    /**
     * Method counterpart of the event lookup. The first prop with a profile configuration whose
     * method deployment equals the given one wins, and sourceId is copied as well.
     */
    private DdsJson.Service.Instance.Method parseDataIds(ServiceMethodDeployment serviceMethodDeployment,
        LinkedHashSet<End2EndMethodProtectionProps> e2eMethodProtectionProps) {
        DdsJson.Service.Instance.Method method = null;
        for (End2EndMethodProtectionProps e2eMethodProtectionProp : e2eMethodProtectionProps) {
            if (e2eMethodProtectionProp.getE2eProfileConfiguration() == null) {
                continue;
            }
            ServiceMethodDeployment e2eServiceMethodDeployment = e2eMethodProtectionProp.getMethod();
            if (serviceMethodDeployment == null) {
                LogUtil.getLogger().warn("End2EndMethodProtectionProps of AdaptivePlatformServiceInstance:" + getEnd2EndMethodProtectionPropsContainerPath(e2eMethodProtectionProp) + " must set event");
                continue;
            }
            // As for events, a prop targeting another method deployment is skipped without a log
            // line.
            if (e2eServiceMethodDeployment == null || serviceMethodDeployment.getMethod() == null ||
                !e2eServiceMethodDeployment.equals(serviceMethodDeployment)) {
                if (e2eServiceMethodDeployment != null && serviceMethodDeployment.getMethod() != null) {
                    continue;
                }
                LogUtil.getLogger().warn("ServiceMethodDeployment:" + EmfUtil.getARPackagePath(serviceMethodDeployment) + " not set event");
                continue;
            }
            method = new DdsJson.Service.Instance.Method();
            method.dataIds = e2eMethodProtectionProp.getDataIds();
            method.dataLength = e2eMethodProtectionProp.isSetDataLength() ?
                e2eMethodProtectionProp.getDataLength() : null;
            method.maxDataLength = e2eMethodProtectionProp.isSetMaxDataLength() ?
                e2eMethodProtectionProp.getMaxDataLength() : null;
            method.minDataLength = e2eMethodProtectionProp.isSetMinDataLength() ?
                e2eMethodProtectionProp.getMinDataLength() : null;
            method.sourceId = e2eMethodProtectionProp.isSetSourceId() ?
                e2eMethodProtectionProp.getSourceId() : null;
            method.e2eProfileConfiguration = EmfUtil.getARPackagePath(e2eMethodProtectionProp.getE2eProfileConfiguration());
            break;
        }
        return method;
    }

    /**
     * Used only in warning text. Returns the package path of the enclosing service instance, or an
     * empty string when the props sit in any other container.
     */
    private String getDdsQosPropsContainerPath(DdsQosProps ddsQosProps) {
        String path = "";
        EObject obj = ddsQosProps.eContainer();
        if (obj instanceof AdaptivePlatformServiceInstance) {
            AdaptivePlatformServiceInstance instance = (AdaptivePlatformServiceInstance) obj;
            path = EmfUtil.getARPackagePath(instance);
        }
        return path;
    }

    /**
     * Same lookup for event protection props; the empty string means the container is not a
     * service instance.
     */
    private String getEnd2EndEventProtectionPropsContainerPath(End2EndEventProtectionProps e2eEventProtectionProps) {
        String path = "";
        EObject obj = e2eEventProtectionProps.eContainer();
        if (obj instanceof AdaptivePlatformServiceInstance) {
            path = EmfUtil.getARPackagePath((AdaptivePlatformServiceInstance)obj);
        }
        return path;
    }

    /**
     * Same lookup for method protection props, with the same empty-string result for other
     * containers.
     */
    private String getEnd2EndMethodProtectionPropsContainerPath(End2EndMethodProtectionProps e2eMethodProtectionProps) {
        String path = "";
        EObject obj = e2eMethodProtectionProps.eContainer();
        if (obj instanceof AdaptivePlatformServiceInstance) {
            path = EmfUtil.getARPackagePath((AdaptivePlatformServiceInstance)obj);
        }
        return path;
    }
}
