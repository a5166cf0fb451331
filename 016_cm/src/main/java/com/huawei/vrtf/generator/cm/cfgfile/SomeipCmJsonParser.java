/*
 * Builds the SOME/IP communication-management JSON for one machine and process from an AUTOSAR
 * adaptive model, then hands it to generateJsonAndCrc. parse resets state through init and
 * collects the SOME/IP interface deployments of the given service instances. parseDeployment then
 * builds one service entry per deployment from its events, methods and fields, and parseInstance
 * adds per-instance network, TLS, E2E, PDU and SecOC settings. The TLV helpers walk C++
 * implementation data types recursively, with TlvParsingHelper marking the element being parsed.
 * Every transformation props touched on the way is recorded, so parseApSomeipTransformationProps,
 * which runs last, writes only those.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.ApSomeipTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SomeipDataPrototypeTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinition;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinitionSet;
import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComKeyToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndEventProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.e2e.End2EndMethodProtectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipProvidedEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipRequiredEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SerializationTechnologyEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipMethodDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedMethodToISignalTriggeringMapping;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipServiceVersion;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.system.transformer.TransformationProps;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmInfo;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.GenHashUtil;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.validation.coretype.DATATYPE405020;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.Stack;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * json parser
 */
public class SomeipCmJsonParser extends BaseDataParser implements ApplicationstructurePackage.Literals {
    /**
     * Result tree filled by the parse methods. init replaces it, so a reference taken from
     * getSomeipCmJson before a later parse call keeps pointing at the earlier result.
     */
    protected SomeipCmJson someipCmJson;
    /**
     * Output file name; parse appends it to the output path after a slash.
     */
    private static final String FILE_NAME = "vsomeip_cm.json";
    /**
     * Machine and process of the current parse call. Together with a service instance, they form
     * the key for every connector and machine-mapping lookup made through CmInfo.
     */
    private Machine aMachine;
    private Process aProcess;
    /**
     * case :multi deployment
     */
    private LinkedHashSet<SomeipServiceInterfaceDeployment> someipServiceInterfaceDeploymentSet;
    /**
     * service instances deployed on the machine
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstanceSet;

    /**
     * All ApSomeipTransformationProps known to CmInfo, taken in init.
     * parseApSomeipTransformationProps filters them through referedTransformationProps before
     * writing.
     */
    private LinkedHashSet<ApSomeipTransformationProps> apSomeipTransformationProps;

    /**
     * Searched linearly by getSecuredIPdu for the triggering of a PDU. init replaces this empty
     * initial set with the set held by CmInfo.
     */
    private LinkedHashSet<PduTriggering> allPduTriggerings = new LinkedHashSet<>();

    /**
     * Searched by getSecuredIPdu for the secured PDU whose payload is a given PDU triggering. Like
     * the triggering set, it is taken from CmInfo in init.
     */
    private LinkedHashSet<SecuredIPdu> allSecuredIPdus = new LinkedHashSet<>();

    /**
     * Records which event, method or field is being TLV-parsed and which TlvDataIdDefinitionSets
     * were registered for each. It is recreated in init, so markers and sets from an earlier parse
     * do not carry over.
     */
    private TlvParsingHelper tlvParsingHelper;

    /**
     * Fills the tlsSecureComProps lists of the Tls and Dtls entries created in parseTlsAndDtls.
     */
    TlsSecureComPropsParser tlsSecureComPropsParser = new TlsSecureComPropsParser();

    /**
     * Instance events created for the instance being parsed, keyed by their model event.
     * parserSendSubscribeEventgroup uses it to update an existing entry instead of adding a second
     * one. The map is cleared at the end of each instance.
     */
    private Map<VariableDataPrototype, SomeipCmJson.Service.Instance.Event> hasParserEvent = new HashMap<>();

    /**
     * Instance fields created for the instance being parsed, keyed by their model field.
     * parserSendSubscribeEventgroup uses it to set the subscription flag of an existing entry.
     * Like hasParserEvent, it is cleared after each instance.
     */
    private Map<Field, SomeipCmJson.Service.Instance.Field> hasParserField = new HashMap<>();

    /**
     * transformation props referenced while parsing, only these are written to the json file
     */
    private LinkedHashSet<TransformationProps> referedTransformationProps = new LinkedHashSet<>();

    /**
     * Calling init here means getSomeipCmJson returns an empty tree, not null, before any parse
     * call.
     */
    public SomeipCmJsonParser() {
        // we will parse multiple machine, move someipCmJson,... to method init and call every parse method
        init();
    }

    /**
     * Returns the tree built by the most recent parse call, or the empty tree from the
     * constructor.
     */
    public SomeipCmJson getSomeipCmJson() {
        return someipCmJson;
    }

    /**
     * Resets per-parse state: a fresh JSON tree, empty deployment and instance sets, and a new
     * TlvParsingHelper. It also takes the props, PDU-triggering and secured-PDU sets from the
     * CmInfo of CmParser. referedTransformationProps, hasParserEvent and hasParserField are not
     * reset here; the last two are cleared per instance instead.
     */
    public final void init() {
        someipCmJson = new SomeipCmJson();
        someipServiceInterfaceDeploymentSet = new LinkedHashSet<>();
        adaptivePlatformServiceInstanceSet = new LinkedHashSet<>();
        apSomeipTransformationProps = CmParser.getCmInfo().getApSomeipTransformationProps();
        allPduTriggerings = CmParser.getCmInfo().getAllPduTriggerings();
        allSecuredIPdus = CmParser.getCmInfo().getSecuredIPdus();
        tlvParsingHelper = new TlvParsingHelper();
    }

    /**
     * totally interface to parse deployment files
     *
     * @param machine        machine
     * @param process        process
     * @param deployInstance Instance Set
     * @param outputPath     output Path
     */
    public void parse(final Machine machine, final Process process,
                      LinkedHashSet<AdaptivePlatformServiceInstance> deployInstance, String outputPath) {
        LogUtil.getLogger()
            .debug(new StringBuilder().append("====================== In SomeipCmJsonParser:").append(outputPath)
                .append(" ======================").toString());
        // init must run first. It replaces the JSON tree and the sets that the steps below fill,
        // so nothing from a previous call is carried into this output.
        init();
        aMachine = machine;
        aProcess = process;

        // Copy of all given instances. parseInstance walks it once for each deployment and keeps
        // only the instances whose deployment matches.
        adaptivePlatformServiceInstanceSet = new LinkedHashSet<>(deployInstance);

        // Several instances may share one deployment. The LinkedHashSet keeps one entry per
        // deployment in first-seen order, so each service is emitted once. Deployments of other
        // kinds are ignored and produce no service.
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : deployInstance) {
            ServiceInterfaceDeployment serviceInterfaceDeployment =
                adaptivePlatformServiceInstance.getServiceInterfaceDeployment();
            if (serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
                someipServiceInterfaceDeploymentSet.add((SomeipServiceInterfaceDeployment) serviceInterfaceDeployment);
            }
        }

        // parseApSomeipTransformationProps must follow parseDeployment. The TLV parsing inside
        // parseDeployment fills referedTransformationProps, and that set decides which props get
        // written.
        parseAppName(process);
        parseDeployment();
        parseApSomeipTransformationProps(someipCmJson);
        // The target is outputPath, a slash and FILE_NAME. A null outputPath becomes the text
        // "null" through String.valueOf.
        generateJsonAndCrc(someipCmJson,
            new StringBuilder(String.valueOf(outputPath)).append("/").append(FILE_NAME).toString());
    }

    /**
     * Sets applicationName to the path EmfUtil.getARPackagePath gives for the root component's
     * application type, joined by a slash with the process short name. For example, "/Apps/Radar"
     * and "RadarProc" give "/Apps/Radar/RadarProc". Without a root prototype, the name keeps the
     * default held by SomeipCmJson.
     */
    private void parseAppName(final Process process) {
        Executable executable = process.getExecutable();
        RootSwComponentPrototype rootSwComponentPrototype = executable.getRootSwComponentPrototype();
        if (rootSwComponentPrototype == null) {
            return;
        }
        SwComponentType apAppSwComponentType = rootSwComponentPrototype.getApplicationType();
        someipCmJson.applicationName = new StringBuilder(String.valueOf(EmfUtil.getARPackagePath(apAppSwComponentType)))
            .append("/").append(process.getShortName()).toString();
    }

    /**
     * Builds one service per collected deployment. It fills identity and version first, then the
     * deployment-level events, methods and fields, then the instances of this deployment. Each
     * instance is padded by parseUnusedEntity so that it names every service-level id.
     */
    private void parseDeployment() {
        for (SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment : someipServiceInterfaceDeploymentSet) {
            SomeipCmJson.Service service = new SomeipCmJson.Service();

            // parser serviceRe
            ServiceInterface serviceInterface = someipServiceInterfaceDeployment.getServiceInterface();
            // A deployment without a service interface is only logged. It produces no service
            // entry at all, not even an empty one.
            if (serviceInterface == null) {
                LogUtil.getLogger()
                    .warn(new StringBuilder(String.valueOf(EmfUtil.getARPackagePath(someipServiceInterfaceDeployment)))
                        .append(" donot set ServiceInterfac").toString());
                continue;
            }
            service.serviceRe = EmfUtil.getARPackagePath(serviceInterface);
            // The service id comes from ObjectUtil for the deployment. isProtocolIdUsed is set
            // true for every service that reaches this point.
            service.serviceId = ObjectUtil.getServiceInterfaceId(someipServiceInterfaceDeployment);
            service.isProtocolIdUsed = true;
            if (someipServiceInterfaceDeployment.getServiceInterfaceVersion() != null) {
                SomeipServiceVersion someipServiceVersion = someipServiceInterfaceDeployment.getServiceInterfaceVersion();
                // Each version part is copied only when set, otherwise null. With no version
                // object, both parts keep the defaults of SomeipCmJson.Service.
                service.majorVersion = someipServiceVersion.isSetMajorVersion() ? someipServiceVersion.getMajorVersion() : null;
                service.minorVersion = someipServiceVersion.isSetMinorVersion() ? someipServiceVersion.getMinorVersion() : null;
            }

            // parser event in deployment
            service.events.addAll(parseDeploymentEvent(someipServiceInterfaceDeployment));
            // parser method in deployment
            service.methods.addAll(parseDeploymentMethod(someipServiceInterfaceDeployment));
            // parser field in deployment
            service.fields.addAll(parseDeploymentField(someipServiceInterfaceDeployment));
            // parseInstance must run after the service lists are filled, because parseUnusedEntity
            // compares each instance's entries against those lists.
            List<SomeipCmJson.Service.Instance> instances = parseInstance(someipServiceInterfaceDeployment);
            instances.forEach(instance -> {
                parseUnusedEntity(service, instance);
            });

            // A new list replaces whatever SomeipCmJson.Service held, so instances contains
            // exactly the entries parseInstance returned.
            service.instances = new ArrayList<>();
            service.instances.addAll(instances);
            someipCmJson.services.add(service);
        }
    }

    /**
     * parse service used entity, and instance unused entity, then merge into one set, instance include all entity
     *
     * @param service  service
     * @param instance instance
     */
    private void parseUnusedEntity(SomeipCmJson.Service service, SomeipCmJson.Service.Instance instance) {
        // parse event
        List<Long> serviceEventIds = service.events.stream().map(it -> it.id).collect(Collectors.toList());
        // The ids compared are GenHashUtil hashes of model elements. An instance entry therefore
        // matches a service entry when both were built from the same event.
        List<Long> InstanceEventIds = instance.events.stream().map(it -> it.id).collect(Collectors.toList());
        //find unused entity
        serviceEventIds.forEach(it -> {
            // Example: service event ids [10, 20, 30] and instance event ids [20] add two bare
            // entries, with ids 10 and 30. The existing entry for 20 keeps its settings. Each
            // contains call on a List scans it linearly.
            if (!InstanceEventIds.contains(it)) {
                SomeipCmJson.Service.Instance.Event event = new SomeipCmJson.Service.Instance.Event();
                event.id = it;
                instance.events.add(event);
            }
        });

        // parse field
        List<Long> serviceFieldIds = service.fields.stream().map(it -> it.id).collect(Collectors.toList());
        // Fields get the same padding. The bare entries carry only the id and take the defaults of
        // SomeipCmJson.Service.Instance.Field.
        List<Long> InstanceFieldIds = instance.fields.stream().map(it -> it.id).collect(Collectors.toList());
        //find unused entity
        serviceFieldIds.forEach(it -> {
            if (!InstanceFieldIds.contains(it)) {
                SomeipCmJson.Service.Instance.Field field = new SomeipCmJson.Service.Instance.Field();
                field.id = it;
                instance.fields.add(field);
            }
        });

        // parse method
        List<Long> serviceMethodIds = service.methods.stream().map(it -> it.id).collect(Collectors.toList());
        // Methods get the same padding. Every service method id then also appears in the instance,
        // either with its own settings or as a bare entry.
        List<Long> InstanceMethodIds = instance.methods.stream().map(it -> it.id).collect(Collectors.toList());
        //find unused entity
        serviceMethodIds.forEach(it -> {
            if (!InstanceMethodIds.contains(it)) {
                SomeipCmJson.Service.Instance.Method method = new SomeipCmJson.Service.Instance.Method();
                method.id = it;
                instance.methods.add(method);
            }
        });

    }

    /**
     * Converts each SomeipEventDeployment into a service event; other event deployment kinds are
     * skipped. The entry id is the GenHashUtil hash of the model event, which instance entries and
     * parseUnusedEntity use for matching.
     */
    private List<SomeipCmJson.Service.Event> parseDeploymentEvent(SomeipServiceInterfaceDeployment someipDeployment) {
        List<SomeipCmJson.Service.Event> events = new ArrayList<>();
        EList<SomeipEventGroup> someipEventGroups = someipDeployment.getEventGroups();
        EList<ServiceEventDeployment> serviceEventDeployments = someipDeployment.getEventDeployments();
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
            // parser event
            if (serviceEventDeployment instanceof SomeipEventDeployment) {
                SomeipEventDeployment someipEventDeployment = (SomeipEventDeployment) serviceEventDeployment;
                SomeipCmJson.Service.Event event = new SomeipCmJson.Service.Event();
                event.id = GenHashUtil.generateId(someipEventDeployment.getEvent());
                // The name, data type path and TLV type config all need the model event. Without
                // it, only the ids, event groups and reliability are filled.
                if (someipEventDeployment.getEvent() != null) {
                    event.eventRe = someipEventDeployment.getEvent().getShortName();
                    AutosarDataType autosarDataType = someipEventDeployment.getEvent().getType();
                    event.dataType = EmfUtil.getARPackagePath(autosarDataType);
                    parseTlvConfigOfEvent(someipEventDeployment.getEvent(), event);
                }

                // parser id
                event.eventId = someipEventDeployment.isSetEventId() ? ObjectUtil
                    .getEventId(someipEventDeployment.getEventId(), someipEventDeployment.getSerializer()) : null;

                // parser eventGroup
                eventGroupAdd(someipEventGroups, someipEventDeployment, event);
                // Reliability defaults to false and becomes true only for TCP. UDP and an unset
                // protocol both stay false.
                event.isReliable = false;
                if (someipEventDeployment.getTransportProtocol() != null) {
                    event.isReliable =
                        someipEventDeployment.getTransportProtocol() == TransportLayerProtocolEnum.TCP ? true : false;
                }
                events.add(event);
            }
        }
        return events;
    }

    /**
     * Lists the id of every event group of the deployment that contains this event deployment and
     * has an id set. The break leaves only the inner loop, so each group adds its id at most once.
     * Example: group 1 holding e1 and e2, and group 2 holding e1, give e1 the list [1, 2].
     */
    private void eventGroupAdd(EList<SomeipEventGroup> someipEventGroups, SomeipEventDeployment someipEventDeployment,
        SomeipCmJson.Service.Event event) {
        event.eventGroup = new ArrayList<>();
        for (SomeipEventGroup someipEventGroup : someipEventGroups) {
            for (SomeipEventDeployment someipEventDep : someipEventGroup.getEvents()) {
                if (someipEventDep.equals(someipEventDeployment) && someipEventGroup.isSetEventGroupId()) {
                    event.eventGroup.add(someipEventGroup.getEventGroupId());
                    break;
                }
            }
        }
    }

    /**
     * Converts each SomeipMethodDeployment that names an operation into a service method;
     * deployments without an operation are dropped. The id is the operation hash, and the SOME/IP
     * method id is copied only when set, otherwise null.
     */
    private List<SomeipCmJson.Service.Method> parseDeploymentMethod(SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment) {
        List<SomeipCmJson.Service.Method> methods = new ArrayList<>();
        EList<ServiceMethodDeployment> serviceMethodDeployments = someipServiceInterfaceDeployment.getMethodDeployments();
        for (ServiceMethodDeployment serviceMethodDeployment : serviceMethodDeployments) {
            if (serviceMethodDeployment instanceof SomeipMethodDeployment) {
                SomeipMethodDeployment someipMethodDeployment = (SomeipMethodDeployment) serviceMethodDeployment;
                ClientServerOperation clientServerOperation = someipMethodDeployment.getMethod();
                if (clientServerOperation != null) {
                    SomeipCmJson.Service.Method method = new SomeipCmJson.Service.Method();
                    method.methodRe = clientServerOperation.getShortName();
                    method.id = GenHashUtil.generateId(clientServerOperation);
                    method.methodId = someipMethodDeployment.isSetMethodId() ? someipMethodDeployment.getMethodId() : null;
                    addMethodErrorList(method, clientServerOperation);
                    // The arguments come from the same operation already held in
                    // clientServerOperation, so the null check above covers this call.
                    EList<ArgumentDataPrototype> arguementList = serviceMethodDeployment.getMethod().getArguments();
                    parseMethod(arguementList, method, someipServiceInterfaceDeployment, clientServerOperation,
                        someipMethodDeployment);
                    methods.add(method);
                }
            }
        }
        return methods;
    }

    private void parseMethod(EList<ArgumentDataPrototype> arguementList, SomeipCmJson.Service.Method method,
        SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment, ClientServerOperation clientServerOperation,
        SomeipMethodDeployment someipMethodDeployment) {
        // Arguments are sorted by direction: IN goes to requestDataType, OUT to replyDataType, and
        // INOUT is only logged. An argument without a type or a direction is skipped entirely,
        // including its TLV config.
        for (ArgumentDataPrototype arguement : arguementList) {
            // direction must be IN or OUT
            if (arguement.getType() == null) {
                continue;
            }
            if (arguement.getDirection() == null) {
                continue;
            }
            if (arguement.getDirection() == ArgumentDirectionEnum.IN) {
                method.requestDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
            } else if (arguement.getDirection() == ArgumentDirectionEnum.INOUT) {
                LogUtil.getLogger().warn("Method argument doesn't support INOUT config");
            } else {
                method.replyDataType.add(EmfUtil.getARPackagePath(arguement.getType()));
            }
            // TLV config is parsed for every typed argument that has a direction, INOUT included.
            // For INOUT, parseTlvConfigOfMethod may log the same warning again and adds no config.
            parseTlvConfigOfMethod(clientServerOperation, arguement, method);
        }

        // if no argument set, because tlv's scenario involved, need to set this element
        LinkedHashSet<TransformationPropsToServiceInterfaceElementMapping> propsToElems = AllElementMap.getInstance()
            .getReference(TransformationPropsToServiceInterfaceElementMapping.class, clientServerOperation,
                TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__METHODS);
        // Only the first props mapping of the operation is used. When no argument config list
        // exists yet, a placeholder is added that names the props and the type path
        // "/DataTypes/Void". If both lists are missing, the same placeholder object goes into
        // both.
        if (!propsToElems.isEmpty()) {
            String apSomeipTransformationPropsName = "";
            TransformationPropsToServiceInterfaceElementMapping next = propsToElems.iterator().next();
            if (next.getTransformationProps() != null) {
                referedTransformationProps.add(next.getTransformationProps());
                apSomeipTransformationPropsName = next.getTransformationProps().getShortName();
            }
            SomeipCmJson.Service.DataTypeConfig argumentConfig = new SomeipCmJson.Service.DataTypeConfig();
            argumentConfig.apSomeipTransformationProps = apSomeipTransformationPropsName;
            argumentConfig.dataTypeShortName = "/DataTypes/Void";

            // parseTlvConfigOfMethod creates both lists as soon as any argument goes through its
            // mapping branch. Example: an operation with one IN argument already has an empty
            // reply list, so it gets no placeholder on either side.
            if (method.topReqestArgumentConfig == null) {
                method.topReqestArgumentConfig = new ArrayList<>();
                method.topReqestArgumentConfig.add(argumentConfig);
            }
            if (method.topReplyArgumentConfig == null) {
                method.topReplyArgumentConfig = new ArrayList<>();
                method.topReplyArgumentConfig.add(argumentConfig);
            }
        }

        // The output name is the service interface path, a slash, the method short name and
        // "Output". For example, "/Svc/Radar" and "getRange" give "/Svc/Radar/getRangeOutput".
        method.methodOutputName = new StringBuilder(
            String.valueOf(EmfUtil.getARPackagePath(someipServiceInterfaceDeployment.getServiceInterface()))).append("/")
            .append(method.methodRe).append("Output").toString();

        // Fire-and-forget is true only when the operation explicitly sets it to true. Unset or
        // null stays false.
        method.isFireAndForget = false;
        if (clientServerOperation.isSetFireAndForget()) {
            if (clientServerOperation.getFireAndForget() != null) {
                method.isFireAndForget = clientServerOperation.getFireAndForget();
            }
        }

        // isReliable is touched only when a protocol is set. An unset protocol keeps the default
        // of SomeipCmJson.Service.Method; TCP gives true and UDP false.
        if (someipMethodDeployment.getTransportProtocol() != null) {
            method.isReliable =
                someipMethodDeployment.getTransportProtocol() == TransportLayerProtocolEnum.TCP ? true : false;
        }
    }

    /**
     * Converts each SomeipFieldDeployment into a service field. Notifier data (event id, event
     * groups, notifier reliability) is filled only when a notifier is deployed. Setter and getter
     * ids and their reliability come from setGetterreliable.
     */
    private List<SomeipCmJson.Service.Field> parseDeploymentField(SomeipServiceInterfaceDeployment someipDeployment) {
        List<SomeipCmJson.Service.Field> fields = new ArrayList<>();
        EList<SomeipEventGroup> someipEventGroups = someipDeployment.getEventGroups();
        EList<ServiceFieldDeployment> serviceFieldDeployments = someipDeployment.getFieldDeployments();
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
            if (serviceFieldDeployment instanceof SomeipFieldDeployment) {
                SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) serviceFieldDeployment;
                SomeipCmJson.Service.Field field = new SomeipCmJson.Service.Field();
                if (someipFieldDeployment.getField() != null) {
                    field.fieldRe = someipFieldDeployment.getField().getShortName();
                    AutosarDataType autosarDataType = someipFieldDeployment.getField().getType();
                    field.dataType = EmfUtil.getARPackagePath(autosarDataType);
                    parseTlvConfigOfField(someipFieldDeployment.getField(), field);
                }
                // The id is the hash of the model field. It is set after the optional name and TLV
                // part, whether or not the model field is present.
                field.id = GenHashUtil.generateId(someipFieldDeployment.getField());
                SomeipEventDeployment someipEventDeployment = someipFieldDeployment.getNotifier();
                if (someipEventDeployment != null) {
                    field.eventId = someipEventDeployment.isSetEventId() ? ObjectUtil
                        .getEventId(someipEventDeployment.getEventId(), someipEventDeployment.getSerializer()) : null;
                    // parser eventGroup
                    fieldGroupAdd(someipEventGroups, someipEventDeployment, field, someipFieldDeployment);
                }
                setGetterreliable(field, someipFieldDeployment);
                fields.add(field);
            }
        }
        return fields;
    }

    /**
     * Uses the same group lookup as eventGroupAdd, but appends to the field's existing eventGroup
     * list instead of creating one. It then records notifier reliability: TCP gives true, UDP
     * false, and an unset protocol leaves the default.
     */
    private void fieldGroupAdd(EList<SomeipEventGroup> someipEventGroups, SomeipEventDeployment someipEventDeployment,
        SomeipCmJson.Service.Field field, SomeipFieldDeployment someipFieldDeployment) {
        for (SomeipEventGroup someipEventGroup : someipEventGroups) {
            for (SomeipEventDeployment someipEventDep : someipEventGroup.getEvents()) {
                if (someipEventDep.equals(someipEventDeployment) && someipEventGroup.isSetEventGroupId()) {
                    field.eventGroup.add(someipEventGroup.getEventGroupId());
                    break;
                }
            }
        }
        if (someipFieldDeployment.getNotifier().getTransportProtocol() != null) {
            field.isRreliable = someipFieldDeployment.getNotifier().getTransportProtocol() == TransportLayerProtocolEnum.TCP ? true : false;
        }
    }

    /**
     * Setter and getter are handled alike. Each copies its method id when set, else null, and its
     * TCP reliability when a protocol is set. A missing setter or getter deployment leaves both of
     * its values at their defaults.
     */
    private void setGetterreliable(SomeipCmJson.Service.Field field, SomeipFieldDeployment someipFieldDeployment) {
        if (someipFieldDeployment.getSet() != null) {
            field.setterId = someipFieldDeployment.getSet().isSetMethodId() ? someipFieldDeployment.getSet().getMethodId() : null;
            if (someipFieldDeployment.getSet().getTransportProtocol() != null) {
                field.isSetterreliable = someipFieldDeployment.getSet().getTransportProtocol() == TransportLayerProtocolEnum.TCP ? true : false;
            }
        }
        if (someipFieldDeployment.getGet() != null) {
            field.getterId = someipFieldDeployment.getGet().isSetMethodId() ? someipFieldDeployment.getGet().getMethodId() : null;
            if (someipFieldDeployment.getGet().getTransportProtocol() != null) {
                field.isGetterreliable = someipFieldDeployment.getGet().getTransportProtocol() == TransportLayerProtocolEnum.TCP ? true : false;
            }
        }
    }

    /**
     * Builds the instance entries of one deployment. Every instance of the process is visited, and
     * unicast, distribution and TLS/DTLS are parsed for each. Only instances whose deployment
     * equals this one then get ports, groups, E2E, PDU and SecOC data and are added to the result.
     */
    private List<SomeipCmJson.Service.Instance> parseInstance(SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment) {
        List<SomeipCmJson.Service.Instance> instances = new ArrayList<>();
        for (AdaptivePlatformServiceInstance apInstance : adaptivePlatformServiceInstanceSet) {
            SomeipCmJson.Service.Instance instance = new SomeipCmJson.Service.Instance();
            // The connector for this machine, instance and process supplies the unicast address.
            // parseUnicast must run before parseDistribute, which matches VNIC entries against
            // instance.unicast.
            CommunicationConnector instanceConnector = CmParser.getCmInfo().getConnector(aMachine, apInstance, aProcess);
            if (instanceConnector instanceof EthernetCommunicationConnector) {
                if (((EthernetCommunicationConnector) instanceConnector).getUnicastNetworkEndpoint() != null) {
                    parseUnicast((EthernetCommunicationConnector) instanceConnector, instance);
                }
            }
            // parseDistribute must come before parseTlsAndDtls, because TLS and DTLS are parsed
            // only for instances already marked distributed.
            parseDistribute(apInstance, instance);
            parseTlsAndDtls(apInstance, instance);
            ServiceInterfaceDeployment serviceInterfaceDeployment =
                apInstance.getServiceInterfaceDeployment();
            if (someipServiceInterfaceDeployment.equals(serviceInterfaceDeployment)) {
                CmInfo cmInfo = CmParser.getCmInfo();
                // Both ports are copied as text, and only when set. The same machine mapping also
                // supplies the network name through parseNetwork.
                SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping = cmInfo.getServiceInstanceToMachineMapping(
                    aMachine, apInstance, aProcess, SomeipServiceInstanceToMachineMapping.class);
                if (someipServiceInstanceToMachineMapping != null) {
                    if (someipServiceInstanceToMachineMapping.isSetTcpPort()) {
                        instance.reliable = someipServiceInstanceToMachineMapping.getTcpPort().toString();
                    }
                    if (someipServiceInstanceToMachineMapping.isSetUdpPort()) {
                        instance.unreliable = someipServiceInstanceToMachineMapping.getUdpPort().toString();
                    }
                    parseNetwork(instance, someipServiceInstanceToMachineMapping);
                }
                // Event groups are read from the instance itself, not from the machine mapping, so
                // they are filled even when no mapping exists.
                parseEventGroups(apInstance, instance);
                if (apInstance instanceof RequiredSomeipServiceInstance) {
                    RequiredSomeipServiceInstance requiredSomeipServiceInstance =
                        (RequiredSomeipServiceInstance) apInstance;
                    // Required-side settings are the minimum minor version and the literal of the
                    // version-driven find behavior, each null when unset. Remote unicast and
                    // multicast config are added from the mapping.
                    instance.minorVersion = requiredSomeipServiceInstance.isSetRequiredMinorVersion()
                        ? requiredSomeipServiceInstance.getRequiredMinorVersion() : null;
                    instance.findBehavior = requiredSomeipServiceInstance.isSetVersionDrivenFindBehavior()
                        ? requiredSomeipServiceInstance.getVersionDrivenFindBehavior().getLiteral() : null;
                    parseRemoteConfig(instance, someipServiceInstanceToMachineMapping);
                }
                // Maps from model elements to signal-based PDU data. They are filled from the
                // signal mappings of this machine and instance, then consumed by the event, method
                // and field steps below.
                LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldToIPduMap =
                    new LinkedHashMap<>();
                LinkedHashMap<ClientServerOperation, SignalBasedMethodToISignalTriggeringMapping> methodToIPduMap =
                    new LinkedHashMap<>();
                LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventToIPduMap =
                    new LinkedHashMap<>();
                LinkedHashSet<ServiceInstanceToSignalMapping> serviceInstanceToSignalMappings =
                    cmInfo.getServiceInstanceToSignalMapping(aMachine, apInstance);
                getEventFieldMethodMappingPdu(serviceInstanceToSignalMappings, eventToIPduMap, methodToIPduMap,
                    fieldToIPduMap);
                // The order matters. addInstanceEvent, addInstanceMethod and
                // parseE2EFieldProtectionProps fill hasParserEvent and hasParserField.
                // parserEventGroupEventAndField reads those maps last and then clears them.
                addInstanceEvent(apInstance, eventToIPduMap, instance);
                addInstanceMethod(apInstance, methodToIPduMap, instance);
                parseE2EFieldProtectionProps(apInstance, serviceInterfaceDeployment, fieldToIPduMap, instance);
                // parseInstanceInfo adds the entry to instances only for required or provided
                // SOME/IP instances; other kinds are built but never returned.
                parseInstanceInfo(apInstance, instance, instances);
                parserEventGroupEventAndField(apInstance, instance);
            }

        }
        return instances;
    }

    /**
     * case event field maybe not has deployment
     *
     * @param apInstance
     * @param instance
     */
    private void parserEventGroupEventAndField(AdaptivePlatformServiceInstance apInstance,
        SomeipCmJson.Service.Instance instance) {
        // Only required instances are handled. For each required event group with an event group
        // and a matching admin-data Sdg, every event deployment of that group is passed on.
        // someipEventDeployments is shared across groups, so a deployment listed in two groups
        // creates at most one new entry.
        if (apInstance instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance reqInstance = (RequiredSomeipServiceInstance) apInstance;
            if (!reqInstance.getRequiredEventGroups().isEmpty()) {
                EList<SomeipRequiredEventGroup> requiredEventGroups = reqInstance.getRequiredEventGroups();
                Set<SomeipEventDeployment> someipEventDeployments = new HashSet<>();
                for (SomeipRequiredEventGroup someipRequiredEventGroup : requiredEventGroups) {
                    Sdg checkHasNotifier = checkHasNotifier(reqInstance, someipRequiredEventGroup);
                    if (someipRequiredEventGroup.getEventGroup() != null && checkHasNotifier != null) {
                        SomeipEventGroup eventGroup = someipRequiredEventGroup.getEventGroup();
                        if (!eventGroup.getEvents().isEmpty()) {
                            EList<SomeipEventDeployment> events = eventGroup.getEvents();
                            for (SomeipEventDeployment eventDeployment : events) {
                                parserSendSubscribeEventgroup(instance, checkHasNotifier, eventDeployment,
                                    someipEventDeployments);
                            }
                        }
                    }
                }
            }
        }
        // Clearing here, for every instance kind, keeps entries of this instance from being found
        // while the next instance is parsed.
        hasParserEvent.clear();
        hasParserField.clear();
    }

    /**
     * An event deployment directly inside the interface deployment is a plain event and is never
     * subscribed: an existing entry is set to false, or a new bare entry with false is added. One
     * inside a field deployment is a field notifier, which is subscribed only when it is the
     * element referenced by the Sdg's first Sdxf.
     */
    private void parserSendSubscribeEventgroup(SomeipCmJson.Service.Instance instance, Sdg checkHasNotifier,
        SomeipEventDeployment eventDeployment, Set<SomeipEventDeployment> someipEventDeployments) {
        if (eventDeployment.eContainer() instanceof SomeipServiceInterfaceDeployment) {
            if (hasParserEvent.containsKey(eventDeployment.getEvent())) {
                hasParserEvent.get(eventDeployment.getEvent()).sendSubscribeEventgroup = false;
            } else if (!someipEventDeployments.contains(eventDeployment)) {
                SomeipCmJson.Service.Instance.Event event = new SomeipCmJson.Service.Instance.Event();
                event.id = GenHashUtil.generateId(eventDeployment.getEvent());
                event.sendSubscribeEventgroup = false;
                instance.events.add(event);
                someipEventDeployments.add(eventDeployment);
            }
        } else if (eventDeployment.eContainer() instanceof SomeipFieldDeployment) {
            // An already parsed field keeps any subscription value set earlier. Only a null value
            // is decided here, so the first group listing the notifier settles it.
            if (hasParserField.containsKey(((SomeipFieldDeployment) eventDeployment.eContainer()).getField())) {
                if (hasParserField
                    .get(((SomeipFieldDeployment) eventDeployment.eContainer()).getField()).sendSubscribeEventgroup == null) {
                    if (((ReferrableRefConditional) checkHasNotifier.getSdgContentsType().getSdxfs().get(0))
                        .getReferrable() == eventDeployment) {
                        hasParserField.get(((SomeipFieldDeployment) eventDeployment.eContainer()).getField()).sendSubscribeEventgroup = true;
                    } else {
                        hasParserField.get(((SomeipFieldDeployment) eventDeployment.eContainer()).getField()).sendSubscribeEventgroup = false;
                    }
                }
            } else {
                // A field not parsed before gets a bare entry with the field hash and the decided
                // flag. The set blocks a second entry when another group lists the same notifier.
                if (!someipEventDeployments.contains(eventDeployment)) {
                    SomeipCmJson.Service.Instance.Field instanceField = new SomeipCmJson.Service.Instance.Field();
                    instanceField.id = GenHashUtil.generateId(((SomeipFieldDeployment) eventDeployment.eContainer()).getField());
                    if (((ReferrableRefConditional) checkHasNotifier.getSdgContentsType().getSdxfs().get(0))
                        .getReferrable() == eventDeployment) {
                        instanceField.sendSubscribeEventgroup = true;
                    } else {
                        instanceField.sendSubscribeEventgroup = false;
                    }
                    instance.fields.add(instanceField);
                    someipEventDeployments.add(eventDeployment);
                }
            }
        }

    }

    /**
     * Returns the first admin-data Sdg of the instance whose first Sdx is this required event
     * group and whose first Sdxf refers to a non-null element. Without admin data or such an Sdg,
     * it returns null. parserSendSubscribeEventgroup compares notifiers against that referenced
     * element.
     */
    private Sdg checkHasNotifier(RequiredSomeipServiceInstance reqInstance,
        SomeipRequiredEventGroup someipRequiredEventGroup) {
        AdminData adminData = reqInstance.getAdminData();
        if (adminData == null || adminData.getSdgs().isEmpty()) {
            return null;
        }
        EList<Sdg> sdgs = adminData.getSdgs();
        for (Sdg sdg : sdgs) {
            if (sdg.getSdgContentsType() != null && !sdg.getSdgContentsType().getSdxs().isEmpty()
                && !sdg.getSdgContentsType().getSdxfs().isEmpty()) {
                if (sdg.getSdgContentsType().getSdxs().get(0) == someipRequiredEventGroup) {
                    if (((ReferrableRefConditional) sdg.getSdgContentsType().getSdxfs().get(0))
                        .getReferrable() != null) {
                        return sdg;
                    }
                }
            }
        }
        return null;
    }

    /**
     * network is always set. It is the short name of the Ethernet physical channel of the mapping
     * connector's unicast endpoint, or empty text for a non-Ethernet connector or a missing
     * endpoint.
     */
    private void parseNetwork(SomeipCmJson.Service.Instance instance,
        SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping) {
        CommunicationConnector communicationConnector =
            someipServiceInstanceToMachineMapping.getCommunicationConnector();
        instance.network = "";
        if (communicationConnector instanceof EthernetCommunicationConnector) {
            EthernetCommunicationConnector connector = (EthernetCommunicationConnector) communicationConnector;
            if (connector.getUnicastNetworkEndpoint() != null) {
                instance.network = connector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel().getShortName();
            }
        }
    }

    /**
     * Adds remote config only when RemoteConfigUtils reports that the mapping has some. All
     * multicast and unicast entries go into the first RemoteConfig of the list, which is created
     * on first use and then reused.
     */
    private void parseRemoteConfig(SomeipCmJson.Service.Instance instance,
        SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping) {
        if (!RemoteConfigUtils.mappingHasRemoteConfig(someipServiceInstanceToMachineMapping)) {
            return;
        }
        if (instance.remoteConfig == null) {
            instance.remoteConfig = new ArrayList<>(Collections.singletonList(new RemoteConfig()));
        }
        final List<Sdg> multiSdgs =
            RemoteConfigUtils.getSdg(someipServiceInstanceToMachineMapping, "SomeipRemoteMulticastConfig");
        // Each multicast Sdg becomes one entry. It gets the event group ids of the groups it
        // references (duplicates removed through a set), the IPv4 address if non-empty or else the
        // IPv6 one, and the UDP port. Entries for which isEmpty holds are dropped.
        for (Sdg sdg : multiSdgs) {
            RemoteConfig.Multicast multicast = new RemoteConfig.Multicast();
            List<SomeipEventGroup> someipEventGroupFromSdg = RemoteConfigUtils.getSomeipEventGroupFromSdg(sdg);
            if (!someipEventGroupFromSdg.isEmpty()) {
                multicast.eventGroup = new ArrayList<>();
                multicast.eventGroup.addAll(someipEventGroupFromSdg.stream().map(SomeipEventGroup::getEventGroupId)
                    .collect(Collectors.toSet()));
            }
            String ipaddr4 = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv4Address");
            String ipaddr6 = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv6Address");
            if (StringUtils.isNotEmpty(ipaddr4)) {
                multicast.address = ipaddr4;
            } else if (StringUtils.isNotEmpty(ipaddr6)) {
                multicast.address = ipaddr6;
            }
            String unreliable = RemoteConfigUtils.getValueFromSdg(sdg, "UdpPort");
            if (StringUtils.isNotEmpty(unreliable)) {
                multicast.unreliable = unreliable;
            }
            if (!multicast.isEmpty()) {
                instance.remoteConfig.get(0).multicasts.add(multicast);
            }
        }
        final List<Sdg> unicastSdgs =
            RemoteConfigUtils.getSdg(someipServiceInstanceToMachineMapping, "SomeipRemoteUnicastConfig");
        // Unicast entries follow the same rules and also carry the TCP port as reliable. Example:
        // an Sdg with an empty Ipv4Address, a set Ipv6Address and TcpPort "30501" gives the IPv6
        // address and reliable "30501".
        for (Sdg sdg : unicastSdgs) {
            RemoteConfig.Unicast unicast = new RemoteConfig.Unicast();
            List<SomeipEventGroup> someipEventGroupFromSdg = RemoteConfigUtils.getSomeipEventGroupFromSdg(sdg);
            if (!someipEventGroupFromSdg.isEmpty()) {
                unicast.eventGroup = new ArrayList<>();
                unicast.eventGroup.addAll(someipEventGroupFromSdg.stream().map(SomeipEventGroup::getEventGroupId)
                    .collect(Collectors.toSet()));
            }
            String ipaddr4 = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv4Address");
            String ipaddr6 = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv6Address");
            if (StringUtils.isNotEmpty(ipaddr4)) {
                unicast.address = ipaddr4;
            } else if (StringUtils.isNotEmpty(ipaddr6)) {
                unicast.address = ipaddr6;
            }
            String reliable = RemoteConfigUtils.getValueFromSdg(sdg, "TcpPort");
            if (StringUtils.isNotEmpty(reliable)) {
                unicast.reliable = reliable;
            }
            String unreliable = RemoteConfigUtils.getValueFromSdg(sdg, "UdpPort");
            if (StringUtils.isNotEmpty(unreliable)) {
                unicast.unreliable = unreliable;
            }
            if (!unicast.isEmpty()) {
                instance.remoteConfig.get(0).unicasts.add(unicast);
            }
        }
    }

    /**
     * Collects instance event groups. Required instances supply them through their Sdgs with gid
     * SomeipRequiredEventGroup, read for a Threshold value and a referenced group id. Provided
     * instances supply them through their provided event groups, taking the multicast threshold
     * and group id when each is set.
     */
    private void parseEventGroups(AdaptivePlatformServiceInstance apInstace, SomeipCmJson.Service.Instance instance) {
        ArrayList<SomeipCmJson.Service.Instance.EventGroup> eventgroups = new ArrayList<>();
        if (apInstace instanceof RequiredSomeipServiceInstance) {
            List<Sdg> sdg = RemoteConfigUtils.getSdg(apInstace, "SomeipRequiredEventGroup");
            for (Sdg someipRequiredEventGroup : sdg) {
                SomeipCmJson.Service.Instance.EventGroup eventGroup = new SomeipCmJson.Service.Instance.EventGroup();
                String valueFromSdg = RemoteConfigUtils.getValueFromSdg(someipRequiredEventGroup, "Threshold");
                if (StringUtils.isNotEmpty(valueFromSdg)) {
                    // Long.valueOf throws NumberFormatException for non-numeric text, and that
                    // exception ends the whole parse call.
                    eventGroup.threshold = Long.valueOf(valueFromSdg);
                }
                // A group Sdg without contents or without an Sdxf is dropped, even when a
                // threshold was already read.
                if (someipRequiredEventGroup.getSdgContentsType() == null || someipRequiredEventGroup
                    .getSdgContentsType().getSdxfs().isEmpty()) {
                    continue;
                }
                Referrable eventGroupreferrable =
                    ((ReferrableRefConditional) someipRequiredEventGroup.getSdgContentsType().getSdxfs().get(0))
                        .getReferrable();
                if (eventGroupreferrable instanceof SomeipRequiredEventGroup
                    && ((SomeipRequiredEventGroup) eventGroupreferrable).getEventGroup() != null) {
                    // The reference has to point to a SomeipRequiredEventGroup with an event
                    // group. Otherwise the group is added with a null id.
                    eventGroup.id = ((SomeipRequiredEventGroup) eventGroupreferrable).getEventGroup().getEventGroupId();
                }

                eventgroups.add(eventGroup);
            }
        }
        if (apInstace instanceof ProvidedSomeipServiceInstance) {
            List<SomeipProvidedEventGroup> providedEventGroups =
                ((ProvidedSomeipServiceInstance) apInstace).getProvidedEventGroups();
            for (SomeipProvidedEventGroup someipProvidedEventGroup : providedEventGroups) {
                SomeipCmJson.Service.Instance.EventGroup eventGroup = new SomeipCmJson.Service.Instance.EventGroup();
                if (someipProvidedEventGroup.isSetMulticastThreshold()) {
                    eventGroup.threshold = someipProvidedEventGroup.getMulticastThreshold();
                }
                if (someipProvidedEventGroup.getEventGroup() != null && someipProvidedEventGroup.getEventGroup()
                    .isSetEventGroupId()) {
                    eventGroup.id = someipProvidedEventGroup.getEventGroup().getEventGroupId();
                }
                eventgroups.add(eventGroup);
            }
        }
        // eventGroups stays untouched when nothing was collected. Entries pass through distinct
        // and a set, so duplicates are judged by EventGroup equality, and the resulting order is
        // not tied to the model order.
        if (!eventgroups.isEmpty()) {
            instance.eventGroups = new ArrayList<>();
            instance.eventGroups.addAll(eventgroups.stream().distinct().collect(Collectors.toSet()));
        }
    }

    /**
     * TLS and DTLS are parsed only for instances marked distributed that also have a SOME/IP
     * machine mapping. TCP secure props fill a new Tls entry and UDP secure props a new Dtls
     * entry. Each entry must exist before parseBusinessId, parseTlsType and parseOperationCode
     * write into it by isTls.
     */
    private void parseTlsAndDtls(AdaptivePlatformServiceInstance apInstance, SomeipCmJson.Service.Instance instance) {
        if (instance.distributed == null) {
            return;
        }
        // parse tls and dtls
        SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping =
            CmParser.getCmInfo().getServiceInstanceToMachineMapping(aMachine, apInstance, aProcess, SomeipServiceInstanceToMachineMapping.class);
        if (someipServiceInstanceToMachineMapping == null) {
            return;
        }
        EList<SecureComProps> secureComPropsTcpList = someipServiceInstanceToMachineMapping.getSecureComPropsForTcps();
        if (secureComPropsTcpList.size() > 0) {
            instance.tls = new SomeipCmJson.Service.Instance.Tls();
            tlsSecureComPropsParser.parseSecureComPropsList(instance.tls.tlsSecureComProps, secureComPropsTcpList, true);
            parseBusinessId(instance, apInstance, true);
            parseTlsType(instance, secureComPropsTcpList, true);
            parseOperationCode(instance, secureComPropsTcpList, true);
        }
        EList<SecureComProps> secureComPropsUdpList = someipServiceInstanceToMachineMapping.getSecureComPropsForUdps();
        if (secureComPropsUdpList.size() > 0) {
            instance.dtls = new SomeipCmJson.Service.Instance.Dtls();
            tlsSecureComPropsParser.parseSecureComPropsList(instance.dtls.tlsSecureComProps, secureComPropsUdpList, true);
            parseBusinessId(instance, apInstance, false);
            parseTlsType(instance, secureComPropsUdpList, false);
            parseOperationCode(instance, secureComPropsUdpList, false);
        }
    }

    /**
     * Takes the first TlsSecureComProps in the list. From its admin data it reads the first
     * non-blank Sd value among the Sdgs with gid operation_code. Nothing is written when any of
     * these is missing.
     */
    private void parseOperationCode(
        SomeipCmJson.Service.Instance instance,
        EList<SecureComProps> secureComPropsList,
        boolean isTls) {
        Optional<TlsSecureComProps> tlsSecureComProps =
            secureComPropsList.stream().filter(secureComProps -> secureComProps instanceof TlsSecureComProps).map(TlsSecureComProps.class::cast).findFirst();
        if (!tlsSecureComProps.isPresent()) {
            return;
        }
        AdminData adminData = tlsSecureComProps.get().getAdminData();
        if (adminData == null) {
            return;
        }
        EList<Sdg> sdgs = adminData.getSdgs();
        Optional<String> operationCode =
            sdgs.stream().filter(ele -> ele.getGid().equals("operation_code") && ele.getSdgContentsType() != null)
                .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream()).filter(sd -> !StringUtils.isBlank(sd.getValue()))
                .map(Sd::getValue).findFirst();
        if (!operationCode.isPresent()) {
            return;
        }
        if (isTls) {
            instance.tls.operationCode = operationCode.get();
        } else {
            instance.dtls.operationCode = operationCode.get();
        }
    }

    /**
     * Works like parseOperationCode but reads gid tls_type. Props of other SecureComProps kinds in
     * the list are ignored, and a missing value leaves tlsType unset.
     */
    private void parseTlsType(SomeipCmJson.Service.Instance instance,
        EList<SecureComProps> secureComPropsList, boolean isTls) {
        Optional<TlsSecureComProps> tlsSecureComProps =
            secureComPropsList.stream().filter(secureComProps -> secureComProps instanceof TlsSecureComProps)
                .map(TlsSecureComProps.class::cast).findFirst();
        if (tlsSecureComProps.isPresent()) {
            AdminData adminData = tlsSecureComProps.get().getAdminData();
            if (adminData != null) {
                EList<Sdg> sdgs = adminData.getSdgs();
                Optional<String> tlsType =
                    sdgs.stream().filter(ele -> ele.getGid().equals("tls_type") && ele.getSdgContentsType() != null)
                        .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream()).filter(sd -> !StringUtils.isBlank(sd.getValue()))
                        .map(Sd::getValue).findFirst();
                if (tlsType.isPresent()) {
                    if (isTls) {
                        instance.tls.tlsType = tlsType.get();
                    } else {
                        instance.dtls.tlsType = tlsType.get();
                    }
                }
            }
        }
    }

    /**
     * Unlike the TLS type and operation code, the business id is read from the admin data of the
     * instance's interface deployment under gid business_id. The Tls and Dtls entries of one
     * instance therefore get the same value.
     */
    private void parseBusinessId(SomeipCmJson.Service.Instance instance,
        AdaptivePlatformServiceInstance adaptivePlatformServiceInstance, boolean isTls) {
        ServiceInterfaceDeployment serviceInterfaceDeployment =
            adaptivePlatformServiceInstance.getServiceInterfaceDeployment();
        if (serviceInterfaceDeployment == null) {
            return;
        }
        AdminData adminData = serviceInterfaceDeployment.getAdminData();
        if (adminData != null) {
            EList<Sdg> sdgs = adminData.getSdgs();
            Optional<String> businessId =
                sdgs.stream().filter(ele -> ele.getGid().equals("business_id") && ele.getSdgContentsType() != null)
                    .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream()).filter(sd -> !StringUtils.isBlank(sd.getValue()))
                    .map(Sd::getValue).findFirst();
            if (businessId.isPresent()) {
                if (isTls) {
                    instance.tls.businessId = businessId.get();
                } else {
                    instance.dtls.businessId = businessId.get();
                }
            }
        }
    }

    /**
     * Marks the instance distributed when its admin data has an Sdg with gid Distributed;
     * otherwise distributed stays null, never false. For distributed instances that have a unicast
     * address, it then looks up the VNIC name in the admin data of the unicast endpoint.
     */
    private void parseDistribute(AdaptivePlatformServiceInstance adaptivePlatformServiceInstance,
        SomeipCmJson.Service.Instance instance) {
        AdminData adminData = adaptivePlatformServiceInstance.getAdminData();
        if (adminData != null) {
            EList<Sdg> sdgs = adminData.getSdgs();
            Optional<Sdg> findFirst = sdgs.stream().filter(sdg -> sdg.getGid().equals("Distributed")).findFirst();
            if (findFirst.isPresent()) {
                instance.distributed = true;
            }
        }

        if (instance.distributed == null) {
            return;
        }
        // parse access vnic
        CommunicationConnector connector =
            CmParser.getCmInfo().getConnector(aMachine, adaptivePlatformServiceInstance, aProcess);
        if (connector instanceof EthernetCommunicationConnector) {
            if (((EthernetCommunicationConnector) connector).getUnicastNetworkEndpoint() == null) {
                return;
            }
            if (instance.unicast == null) {
                return;
            }

            AdminData unicastData =
                ((EthernetCommunicationConnector) connector).getUnicastNetworkEndpoint().getAdminData();
            if (unicastData != null) {
                EList<Sdg> sdgs = unicastData.getSdgs();
                List<Sdg> vncList =
                    sdgs.stream().filter(sdg -> sdg.getGid().equalsIgnoreCase("VNC")).collect(Collectors.toList());
                // An Sdg with gid VNC (matched in any case) whose IPAddress Sd equals the unicast
                // address sets vnic to its VNCName value, or null when it has none. A later match
                // overwrites an earlier one, so with entries for two addresses only the one equal
                // to unicast decides.
                vncList.forEach(vnc -> {
                    if (vnc.getSdgContentsType() != null) {
                        Optional<Sd> vncName = vnc.getSdgContentsType().getSds().stream()
                            .filter(sd -> sd.getGid().equals("VNCName")).findFirst();
                        Optional<Sd> ipAddress = vnc.getSdgContentsType().getSds().stream()
                            .filter(sd -> sd.getGid().equals("IPAddress")).findFirst();
                        if (ipAddress.isPresent() && instance.unicast.equals(ipAddress.get().getValue())) {
                            instance.vnic = vncName.isPresent() ? vncName.get().getValue() : null;
                        }
                    }
                });
            }
        }
    }

    /**
     * Picks the first endpoint address that is an IPv4 address in the unicast range or an IPv6
     * unicast address, using EmfUtil's checks. A non-matching entry sets unicast to null and the
     * loop continues; the first match returns. Example: a multicast IPv4 entry followed by a
     * unicast IPv6 entry leaves the IPv6 host address.
     */
    private void parseUnicast(EthernetCommunicationConnector connector, SomeipCmJson.Service.Instance instance) {
        if (connector.getUnicastNetworkEndpoint().getNetworkEndpointAddress().isEmpty()) {
            return;
        }
        EList<NetworkEndpointAddress> networkEndpointAddress = connector.getUnicastNetworkEndpoint()
            .getNetworkEndpointAddress();
        for (int i = 0; i < networkEndpointAddress.size(); i++) {
            if (networkEndpointAddress.get(i) instanceof Ipv4Configuration) {

                instance.unicast = ((Ipv4Configuration) networkEndpointAddress.get(i)).getIpv4Address() != null
                    && EmfUtil.inUnicastRange(
                    ((Ipv4Configuration) networkEndpointAddress.get(i)).getIpv4Address().getHostAddress())
                    ? ((Ipv4Configuration) networkEndpointAddress.get(i)).getIpv4Address().getHostAddress() : null;
            }
            if (networkEndpointAddress.get(i) instanceof Ipv6Configuration) {
                instance.unicast = ((Ipv6Configuration) networkEndpointAddress.get(i)).getIpv6Address() != null
                    && EmfUtil.isIpv6Unicast(
                    ((Ipv6Configuration) networkEndpointAddress.get(i)).getIpv6Address().getHostAddress())
                    ? ((Ipv6Configuration) networkEndpointAddress.get(i)).getIpv6Address().getHostAddress() : null;
            }
            if (instance.unicast != null) {
                return;
            }
        }
    }

    /**
     * collects the event, field and method mappings to pdus
     *
     * @param serviceInstanceToSignalMappings
     * @param eventToIPduMap
     * @param methodToIPduMap
     * @param fieldToIPduMap
     */
    private void getEventFieldMethodMappingPdu(
        LinkedHashSet<ServiceInstanceToSignalMapping> serviceInstanceToSignalMappings,
        LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventToIPduMap,
        LinkedHashMap<ClientServerOperation, SignalBasedMethodToISignalTriggeringMapping> methodToIPduMap,
        LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldToIPduMap) {
        // Each signal mapping of the instance contributes its event element, field and method
        // mappings. For a key seen in several mappings, the last one wins, because each helper
        // puts into a LinkedHashMap.
        for (ServiceInstanceToSignalMapping serviceInstanceToSignalMapping : serviceInstanceToSignalMappings) {
            eventElementMappingTraversing(eventToIPduMap, serviceInstanceToSignalMapping.getEventElementMappings());
            fieldMappingTraversing(fieldToIPduMap, serviceInstanceToSignalMapping.getFieldMappings());
            methodMappingTraversing(methodToIPduMap, serviceInstanceToSignalMapping.getMethodMapping());
        }
    }

    /**
     * A signal mapping holds at most one method mapping. It is stored under its operation and
     * skipped when absent or when it has no operation.
     */
    private void methodMappingTraversing(
        LinkedHashMap<ClientServerOperation, SignalBasedMethodToISignalTriggeringMapping> methodToIPduMap,
        SignalBasedMethodToISignalTriggeringMapping methodMapping) {
        if (methodMapping == null) {
            return;
        }
        ClientServerOperation method = methodMapping.getMethod();
        if (method == null) {
            return;
        }
        methodToIPduMap.put(method, methodMapping);

    }

    /**
     * Each event element mapping that has a signal triggering is stored under the root event of
     * its data prototype reference.
     */
    private void eventElementMappingTraversing(
        LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventToISignalIPduMap,
        EList<SignalBasedEventElementToISignalTriggeringMapping> eventElementMappings) {
        for (SignalBasedEventElementToISignalTriggeringMapping eventElementMapping : eventElementMappings) {
            targetDataMatchesEvent(eventElementMapping, eventToISignalIPduMap);
        }
    }

    /**
     * Field mappings are kept whole rather than reduced to one PDU, because addFieldPdus needs the
     * getter, setter and notifier triggerings of each.
     */
    private void fieldMappingTraversing(LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldIdToISignalIPduMap,
        EList<SignalBasedFieldToISignalTriggeringMapping> fieldMappings) {
        for (SignalBasedFieldToISignalTriggeringMapping fieldElementMapping : fieldMappings) {
            targetDataMatchesField(fieldElementMapping, fieldIdToISignalIPduMap);
        }
    }

    /**
     * Emits instance events in three passes, each consuming what it uses: E2E-protected events,
     * then signal-based events not yet emitted, then events that have only a SecOC config. Because
     * PDU and secure entries are removed when used, an E2E signal-based event with SecOC appears
     * once, carrying E2E, PDU and SecOC data.
     */
    private void addInstanceEvent(AdaptivePlatformServiceInstance apInstace,
        LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventToISignalIPduMap, SomeipCmJson.Service.Instance instance) {
        EList<End2EndEventProtectionProps> e2eEventProtectionProps = apInstace.getE2eEventProtectionProps();
        LinkedHashSet<VariableDataPrototype> signalBasedEvents = new LinkedHashSet<>();
        List<End2EndEventProtectionProps> e2eEventList = new ArrayList<>();
        // collect valid e2e events and the signal based ones among them
        for (End2EndEventProtectionProps e2eEventProtectionProp : e2eEventProtectionProps) {
            getValidEvent(e2eEventProtectionProp, signalBasedEvents, e2eEventList);
        }
        ServiceInterfaceDeployment deployment = apInstace.getServiceInterfaceDeployment();
        // Signal-based events of the deployment join the set. E2E events already added stay once,
        // because the container is a set.
        getSignalBasedEvent(deployment, signalBasedEvents);

        LinkedHashMap<VariableDataPrototype, ServiceInterfaceElementSecureComConfig> secureEvents =
            getSecureEvents(apInstace);
        // addE2E Event
        addInstanceE2Event(e2eEventList, signalBasedEvents, eventToISignalIPduMap, instance, secureEvents);

        // addNotE2E Event
        addSignalBasedEvent(signalBasedEvents, eventToISignalIPduMap, instance, secureEvents);

        // Secure configs left at this point belong to events not emitted before. Each becomes a
        // bare entry with only the id and SecOC data.
        secureEvents.forEach((secureEvent, serviceInterfaceElementSecureComConfig) -> {
            SomeipCmJson.Service.Instance.Event event = new SomeipCmJson.Service.Instance.Event();
            event.id = GenHashUtil.generateId(secureEvent);
            SomeipCmJson.Service.Instance.CallReturnNotifier secocEvent = setSecureAttribute(serviceInterfaceElementSecureComConfig);
            event.secocEvent = secocEvent;
            instance.events.add(event);
            hasParserEvent.put(secureEvent, event);
        });
    }

    /**
     * Maps each model event to the secure config that names its event deployment. Configs without
     * an event, or whose deployment has no model event, are skipped, and a later config for the
     * same event replaces an earlier one.
     */
    private LinkedHashMap<VariableDataPrototype, ServiceInterfaceElementSecureComConfig>
    getSecureEvents(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<VariableDataPrototype, ServiceInterfaceElementSecureComConfig> secureEvents = new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceEventDeployment eventDeployment = secure.getEvent();
            if (eventDeployment == null) {
                // return inside the forEach lambda only skips this config; the remaining configs
                // are still visited.
                return;
            }
            VariableDataPrototype event = eventDeployment.getEvent();
            if (event != null) {
                secureEvents.put(event, secure);
            }
        });
        return secureEvents;
    }


    /**
     * Whatever remains in the set was not handled by an E2E entry. Each becomes an entry with its
     * PDU name and secured PDU when a PDU is mapped. Its SecOC config is removed from secureEvents
     * so the final pass does not repeat it.
     */
    private void addSignalBasedEvent(LinkedHashSet<VariableDataPrototype> instanceEvents,
        LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventToISignalIPduMap,
        SomeipCmJson.Service.Instance instance,
        LinkedHashMap<VariableDataPrototype,
        ServiceInterfaceElementSecureComConfig> secureEvents) {
        if (instanceEvents.isEmpty()) {
            return;
        }
        for (VariableDataPrototype variableDataPrototype : instanceEvents) {
            SomeipCmJson.Service.Instance.Event event = new SomeipCmJson.Service.Instance.Event();
            event.id = GenHashUtil.generateId(variableDataPrototype);
            ISignalIPdu iPdu = eventToISignalIPduMap.get(variableDataPrototype);
            if (iPdu != null) {
                event.pdu = iPdu.isSetShortName() ? iPdu.getShortName() : null;
                event.securedIPdu = getSecuredIPdu(iPdu);
            }
            SomeipCmJson.Service.Instance.CallReturnNotifier secocEvent = setSecureAttribute(secureEvents.remove(variableDataPrototype));
            if (secocEvent != null) {
                event.secocEvent = secocEvent;
            }
            instance.events.add(event);
            hasParserEvent.put(variableDataPrototype, event);
        }
    }

    /**
     * Resolves a PDU to its secured PDU name with two linear searches. It first finds the
     * PduTriggering that triggers this PDU, then the SecuredIPdu whose payload is that triggering.
     * Null is returned when the PDU, triggering or secured PDU is missing, or when the short name
     * is unset.
     */
    private String getSecuredIPdu(ISignalIPdu iPdu) {
        String empty = null;
        if (iPdu == null) {
            return empty;
        }
        PduTriggering pduTrigger = null;
        for (PduTriggering trigger : allPduTriggerings) {
            if (iPdu.equals(trigger.getIPdu())) {
                pduTrigger = trigger;
                break;
            }
        }
        if (pduTrigger == null) {
            return empty;
        }
        SecuredIPdu sIPdu = null;
        for (SecuredIPdu securedIPdu : allSecuredIPdus) {
            if (pduTrigger.equals(securedIPdu.getPayload())) {
                sIPdu = securedIPdu;
                break;
            }
        }
        if (sIPdu == null) {
            return empty;
        }
        return sIPdu.isSetShortName() ? sIPdu.getShortName() : empty;
    }

    /**
     * getValidEvent only admits props whose event deployment and model event are both present, so
     * the nested getEvent calls here are non-null. Only SOME/IP event deployments are recorded in
     * hasParserEvent.
     */
    private void addInstanceE2Event(List<End2EndEventProtectionProps> e2eEventList,
        LinkedHashSet<VariableDataPrototype> instanceEvents,
        LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventToIPdumap,
        SomeipCmJson.Service.Instance instance,
        LinkedHashMap<VariableDataPrototype, ServiceInterfaceElementSecureComConfig> secureEvents) {
        for (End2EndEventProtectionProps e2eEvent : e2eEventList) {
            SomeipCmJson.Service.Instance.Event parseE2EEventProtectionProps =
                parseE2EEventProtectionProps(e2eEvent, e2eEvent.getEvent().getEvent(), instanceEvents, eventToIPdumap,
                    secureEvents);
            instance.events.add(parseE2EEventProtectionProps);
            if (e2eEvent.getEvent() instanceof SomeipEventDeployment) {
                hasParserEvent.put(e2eEvent.getEvent().getEvent(), parseE2EEventProtectionProps);
            }
        }
    }

    /**
     * Adds the model event of each SOME/IP event deployment whose serializer is explicitly
     * SIGNAL_BASED. Non-SOME/IP interface deployments add nothing.
     */
    private void getSignalBasedEvent(ServiceInterfaceDeployment deployment,
        LinkedHashSet<VariableDataPrototype> instanceEvents) {
        if (deployment instanceof SomeipServiceInterfaceDeployment) {
            EList<ServiceEventDeployment> eventSet =
                ((SomeipServiceInterfaceDeployment) deployment).getEventDeployments();
            for (ServiceEventDeployment event : eventSet) {
                if (!(event instanceof SomeipEventDeployment)) {
                    continue;
                }
                if (((SomeipEventDeployment) event).isSetSerializer() && ((SomeipEventDeployment) event)
                    .getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED && ((SomeipEventDeployment) event)
                    .getEvent() != null) {
                    SomeipEventDeployment eventDeployment = (SomeipEventDeployment) event;
                    instanceEvents.add(eventDeployment.getEvent());
                }
            }
        }
    }

    /**
     * Keeps only E2E props that have a profile, an event deployment and a model event. A missing
     * deployment or event is warned about; a missing profile is skipped silently. Signal-based
     * SOME/IP events also go into the set, so parseE2EEventProtectionProps can attach their PDU.
     */
    private void getValidEvent(End2EndEventProtectionProps e2eEventProtectionProp,
        LinkedHashSet<VariableDataPrototype> instanceEvents, List<End2EndEventProtectionProps> e2eEventList) {
        ServiceEventDeployment serviceEventDeployment = e2eEventProtectionProp.getEvent();
        if (e2eEventProtectionProp.getE2eProfileConfiguration() == null) {
            return;
        }
        if (serviceEventDeployment == null) {
            LogUtil.getLogger().warn(new StringBuilder().append("End2EndEventProtectionProps of AdaptivePlatformServiceInstance:")
                .append(getEnd2EndEventProtectionPropsContainerPath(e2eEventProtectionProp))
                .append(" must set event").toString());
            return;
        }
        if (serviceEventDeployment.getEvent() == null) {
            LogUtil.getLogger()
                .warn(new StringBuilder().append("ServiceEventDeployment:")
                    .append(EmfUtil.getARPackagePath(serviceEventDeployment))
                    .append(" not set event").toString());
            return;
        }
        e2eEventList.add(e2eEventProtectionProp);
        if (serviceEventDeployment instanceof SomeipEventDeployment) {
            if (((SomeipEventDeployment) serviceEventDeployment)
                .getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED) {
                instanceEvents.add(serviceEventDeployment.getEvent());
            }
        }
    }

    /**
     * Emits instance methods in the same consuming style as events. The order is E2E methods, then
     * PDU-mapped methods, then methods with a SecOC call config (paired with any return config),
     * and finally methods with only a return config.
     */
    private void addInstanceMethod(AdaptivePlatformServiceInstance apInstace,
        LinkedHashMap<ClientServerOperation, SignalBasedMethodToISignalTriggeringMapping> methodToIPduMap,
        SomeipCmJson.Service.Instance instance) {
        EList<End2EndMethodProtectionProps> e2eMethodProtectionProps = apInstace.getE2eMethodProtectionProps();
        LinkedHashSet<ClientServerOperation> methodsFromDeployment = new LinkedHashSet<>();
        ServiceInterfaceDeployment deployment = apInstace.getServiceInterfaceDeployment();
        getMethodsFromDeployment(deployment, methodsFromDeployment);

        LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> methodCalls =
            getMethodCalls(apInstace);
        LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> methodReturns =
            getMethodReturns(apInstace);

        // E2E methods first take their PDUs and SecOC config, and each removes its operation from
        // methodsFromDeployment, from the PDU mapping map and from the secure maps.
        for (End2EndMethodProtectionProps e2eMethodProtectionProp : e2eMethodProtectionProps) {
            SomeipCmJson.Service.Instance.Method instanceMethod = parseE2EMethodProtectionProps(e2eMethodProtectionProp,
                methodToIPduMap, methodsFromDeployment);
            if (instanceMethod != null) {
                instance.methods.add(instanceMethod);
                ServiceMethodDeployment methodDeployment = e2eMethodProtectionProp.getMethod();
                ClientServerOperation method = methodDeployment.getMethod();
                setSecureMethod(methodCalls.remove(method), methodReturns.remove(method), instanceMethod);
                methodToIPduMap.remove(method);
            }
        }

        // add new method in deployment model from method mapping pdu
        if (!methodsFromDeployment.isEmpty()) {
            // addNewMethod runs only while some deployment operation has not been matched by an
            // E2E method with a PDU mapping. It then emits every mapping left in methodToIPduMap.
            // Example: deployment {A, B}, mappings {A, B} and E2E on A. A is consumed, B stays in
            // both, and B is emitted here.
            addNewMethod(methodToIPduMap, instance, methodCalls, methodReturns);
        }

        // Each secure call config left after the earlier passes gives one entry. It takes the
        // return config of the same operation, so that return is not emitted again below.
        methodCalls.forEach((method, secure) -> {
            SomeipCmJson.Service.Instance.Method instanceMethod = new SomeipCmJson.Service.Instance.Method();
            instanceMethod.id = GenHashUtil.generateId(method);
            setSecureMethod(secure, methodReturns.remove(method), instanceMethod);
            instance.methods.add(instanceMethod);
        });
        // Return configs still here have no call config and no earlier entry, so each gets an
        // entry with only the return slot set.
        methodReturns.forEach((method, secure) -> {
            SomeipCmJson.Service.Instance.Method instanceMethod = new SomeipCmJson.Service.Instance.Method();
            instanceMethod.id = GenHashUtil.generateId(method);
            setSecureMethod(null, secure, instanceMethod);
            instance.methods.add(instanceMethod);
        });
    }

    /**
     * Either config may be null. setSecureAttribute then returns null, and the matching SecOC slot
     * keeps its previous value.
     */
    private void setSecureMethod(ServiceInterfaceElementSecureComConfig methodCallSecureComConfig,
        ServiceInterfaceElementSecureComConfig methodReturnSecureComConfig,
        SomeipCmJson.Service.Instance.Method instanceMethod) {
        SomeipCmJson.Service.Instance.CallReturnNotifier methodCall = setSecureAttribute(methodCallSecureComConfig);
        if (methodCall != null) {
            instanceMethod.secocMethodCall = methodCall;
        }
        SomeipCmJson.Service.Instance.CallReturnNotifier methodReturn = setSecureAttribute(methodReturnSecureComConfig);
        if (methodReturn != null) {
            instanceMethod.secocMethodReturn = methodReturn;
        }
    }

    /**
     * Maps each operation to the secure config naming it as a method call; a later config for the
     * same operation replaces an earlier one. getMethodReturns builds the same kind of map for
     * method returns.
     */
    private LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> getMethodCalls(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> methodCalls =
            new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceMethodDeployment methodCall = secure.getMethodCall();
            if (methodCall == null) {
                return;
            }
            ClientServerOperation method = methodCall.getMethod();
            if (method == null) {
                return;
            }
            methodCalls.put(method, secure);
        });
        return methodCalls;
    }

    private LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> getMethodReturns(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> methodReturns =
            new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceMethodDeployment methodReturn = secure.getMethodReturn();
            if (methodReturn == null) {
                return;
            }
            ClientServerOperation method = methodReturn.getMethod();
            if (method == null) {
                return;
            }
            methodReturns.put(method, secure);
        });
        return methodReturns;
    }

    /**
     * Collects the operations of all method deployments of a SOME/IP deployment, whatever their
     * kind. addInstanceMethod uses the set only to decide whether unmatched methods remain.
     */
    private void getMethodsFromDeployment(ServiceInterfaceDeployment deployment,
        LinkedHashSet<ClientServerOperation> methodsFromDeployment) {
        if (deployment instanceof SomeipServiceInterfaceDeployment) {
            EList<ServiceMethodDeployment> methodDeployments =
                ((SomeipServiceInterfaceDeployment) deployment).getMethodDeployments();
            for (ServiceMethodDeployment serviceMethodDeployment : methodDeployments) {
                if (serviceMethodDeployment.getMethod() != null) {
                    methodsFromDeployment.add(serviceMethodDeployment.getMethod());
                }
            }
        }
    }

    /**
     * Creates one entry per remaining mapping. It takes the call and return PDU names and secured
     * PDU names from the call and return signal triggerings, then attaches and consumes the
     * operation's SecOC call and return configs.
     */
    private void addNewMethod(
        LinkedHashMap<ClientServerOperation, SignalBasedMethodToISignalTriggeringMapping> methodToIPduMap,
        SomeipCmJson.Service.Instance instance,
        LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> methodCalls,
        LinkedHashMap<ClientServerOperation, ServiceInterfaceElementSecureComConfig> methodReturns) {
        methodToIPduMap.forEach((method, methodToISignalTriggeringMapping) -> {
            SomeipCmJson.Service.Instance.Method newMethod = new SomeipCmJson.Service.Instance.Method();
            newMethod.id = GenHashUtil.generateId(method);
            if (methodToISignalTriggeringMapping.getCallSignalTriggering() != null) {
                ISignal iSignal = methodToISignalTriggeringMapping.getCallSignalTriggering().getISignal();
                ISignalIPdu callPdu = CmParser.getCmInfo().getISignalIPdu(iSignal);
                if (callPdu != null) {
                    newMethod.callPdu = callPdu.isSetShortName() ? callPdu.getShortName() : null;
                    newMethod.securedCallPdu = getSecuredIPdu(callPdu);
                }

            }
            if (methodToISignalTriggeringMapping.getReturnSignalTriggering() != null) {
                ISignal iSignal = methodToISignalTriggeringMapping.getReturnSignalTriggering().getISignal();
                ISignalIPdu returnPdu = CmParser.getCmInfo().getISignalIPdu(iSignal);
                if (returnPdu != null) {
                    newMethod.returnPdu = returnPdu.isSetShortName() ? returnPdu.getShortName() : null;
                    newMethod.securedReturnPdu = getSecuredIPdu(returnPdu);
                }
            }
            setSecureMethod(methodCalls.remove(method), methodReturns.remove(method), newMethod);
            instance.methods.add(newMethod);
        });
    }

    /**
     * Only mappings whose reference resolves to a VariableDataPrototype root are stored. The
     * stored value is what CmInfo.getISignalIPdu gives for the triggering's signal, and later
     * steps check it for null.
     */
    private void targetDataMatchesEvent(
        SignalBasedEventElementToISignalTriggeringMapping eventElementMapping,
        LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventIdToISignalIPduMap) {
        if (eventElementMapping.getISignalTriggering() == null) {
            return;
        }
        Optional<AutosarDataPrototype> dataPrototypeOpt =
            getRootDataPrototype(eventElementMapping.getDataPrototypeInServiceInterfaceRef());
        if (dataPrototypeOpt.isPresent()) {
            AutosarDataPrototype rootDataPrototype = dataPrototypeOpt.get();
            if (rootDataPrototype instanceof VariableDataPrototype) {
                ISignal iSignal = eventElementMapping.getISignalTriggering().getISignal();
                ISignalIPdu iPdu = CmParser.getCmInfo().getISignalIPdu(iSignal);
                eventIdToISignalIPduMap.put((VariableDataPrototype) rootDataPrototype, iPdu);
            }
        }
    }

    /**
     * A field mapping needs no triggering to be stored, but the root of its reference must be a
     * Field.
     */
    private void targetDataMatchesField(
        SignalBasedFieldToISignalTriggeringMapping fieldElementMapping,
        LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldIdToISignalIPduMap) {
        Optional<AutosarDataPrototype> rootDataPrototypeOpt =
            getRootDataPrototype(fieldElementMapping.getDataPrototypeInServiceInterfaceRef());
        if (rootDataPrototypeOpt.isPresent()) {
            AutosarDataPrototype rootDataPrototype = rootDataPrototypeOpt.get();
            if (rootDataPrototype instanceof Field) {
                fieldIdToISignalIPduMap.put((Field) rootDataPrototype, fieldElementMapping);
            }
        }

    }

    /**
     * Follows the reference to its element-in-implementation-datatype part and returns that part's
     * root data prototype. The result is empty when any link is missing.
     */
    private Optional<AutosarDataPrototype> getRootDataPrototype(DataPrototypeInServiceInterfaceRef dataPrototypeRef) {
        if (dataPrototypeRef == null) {
            return Optional.empty();
        }
        PortInterfaceElementInImplementationDatatypeRef portDataRef = dataPrototypeRef.getElementInImplDatatype();
        if (portDataRef == null) {
            return Optional.empty();
        }
        return Optional.ofNullable(portDataRef.getRootDataPrototype());
    }

    /**
     * fills the instance info of a required or provided instance and adds it to the instances
     *
     * @param apInstace
     * @param instance
     * @param instances
     */
    private void parseInstanceInfo(AdaptivePlatformServiceInstance apInstace, SomeipCmJson.Service.Instance instance,
        List<SomeipCmJson.Service.Instance> instances) {
        // Required instances are clients and provided ones are servers. Both take the instance id
        // text from ObjectUtil and their package path as short name. Their vlan is the physical
        // channel short name of the mapping connector's unicast endpoint, or empty text otherwise.
        if (apInstace instanceof RequiredSomeipServiceInstance) {
            RequiredSomeipServiceInstance requiredSomeipServiceInstance = (RequiredSomeipServiceInstance) apInstace;
            instance.instanceRe = ObjectUtil.getInstanceIdStr(requiredSomeipServiceInstance);
            instance.isClient = true;
            instance.shortName = EmfUtil.getARPackagePath(requiredSomeipServiceInstance);
            CmInfo cmInfo = CmParser.getCmInfo();
            SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping =
                cmInfo.getServiceInstanceToMachineMapping(aMachine, apInstace, aProcess,
                    SomeipServiceInstanceToMachineMapping.class);
            instance.vlan = "";
            if (someipServiceInstanceToMachineMapping != null) {
                CommunicationConnector communicationConnector =
                    someipServiceInstanceToMachineMapping.getCommunicationConnector();
                if (communicationConnector instanceof EthernetCommunicationConnector) {
                    EthernetCommunicationConnector connector = (EthernetCommunicationConnector) communicationConnector;
                    if (connector.getUnicastNetworkEndpoint() != null) {
                        instance.vlan = connector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel()
                            .getShortName();
                    }
                }
            }

            instances.add(instance);
        }
        // Instances of any other kind fall through both checks and are never added to the list.
        if (apInstace instanceof ProvidedSomeipServiceInstance) {
            ProvidedSomeipServiceInstance providedSomeipServiceInstance = (ProvidedSomeipServiceInstance) apInstace;
            instance.instanceRe = ObjectUtil.getInstanceIdStr(providedSomeipServiceInstance);
            instance.isClient = false;
            instance.shortName = EmfUtil.getARPackagePath(providedSomeipServiceInstance);
            CmInfo cmInfo = CmParser.getCmInfo();
            SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping =
                cmInfo.getServiceInstanceToMachineMapping(aMachine, apInstace, aProcess,
                    SomeipServiceInstanceToMachineMapping.class);
            instance.vlan = "";
            if (someipServiceInstanceToMachineMapping != null) {
                CommunicationConnector communicationConnector =
                    someipServiceInstanceToMachineMapping.getCommunicationConnector();
                if (communicationConnector instanceof EthernetCommunicationConnector) {
                    EthernetCommunicationConnector connector = (EthernetCommunicationConnector) communicationConnector;
                    if (connector.getUnicastNetworkEndpoint() != null) {
                        instance.vlan = connector.getUnicastNetworkEndpoint().getEthernetPhysicalChannel()
                            .getShortName();
                    }
                }
            }
            instances.add(instance);
        }
    }

    /**
     * Fills the E2E data ids, the lengths (null when unset) and the profile path. A signal-based
     * event is removed from instanceEvents here, so addSignalBasedEvent does not emit it again.
     * Its SecOC config is also removed, so the final pass of addInstanceEvent skips it.
     */
    private SomeipCmJson.Service.Instance.Event parseE2EEventProtectionProps(End2EndEventProtectionProps e2eEventProtectionProp,
        VariableDataPrototype deploymentEvent,
        LinkedHashSet<VariableDataPrototype> instanceEvents,
        LinkedHashMap<VariableDataPrototype, ISignalIPdu> eventToIPdumap,
        LinkedHashMap<VariableDataPrototype,
            ServiceInterfaceElementSecureComConfig> secureEvents) {
        SomeipCmJson.Service.Instance.Event event = new SomeipCmJson.Service.Instance.Event();
        event.dataIds = e2eEventProtectionProp.getDataIds();
        event.dataLength =
            e2eEventProtectionProp.isSetDataLength() ? e2eEventProtectionProp.getDataLength() : null;
        event.maxDataLength =
            e2eEventProtectionProp.isSetMaxDataLength() ? e2eEventProtectionProp.getMaxDataLength() : null;
        event.minDataLength =
            e2eEventProtectionProp.isSetMinDataLength() ? e2eEventProtectionProp.getMinDataLength() : null;
        event.id = GenHashUtil.generateId(deploymentEvent);
        event.e2eProfileConfiguration = EmfUtil.getARPackagePath(e2eEventProtectionProp.getE2eProfileConfiguration());
        if (instanceEvents.contains(deploymentEvent)) {
            instanceEvents.remove(deploymentEvent);
            ISignalIPdu iPdu = eventToIPdumap.get(deploymentEvent);
            if (iPdu != null) {
                event.pdu = iPdu.isSetShortName() ? iPdu.getShortName() : null;
                event.securedIPdu = getSecuredIPdu(iPdu);
            }
        }
        SomeipCmJson.Service.Instance.CallReturnNotifier secocEvent = setSecureAttribute(secureEvents.remove(deploymentEvent));
        if (secocEvent != null) {
            event.secocEvent = secocEvent;
        }
        return event;
    }

    /**
     * Returns null for a null config. Otherwise it returns a notifier with category, data id and
     * freshness id, plus a key id when the whole chain is present: config, first key-slot mapping,
     * key slot, first key mapping, service key. Any missing link returns the partial notifier
     * without a keyId.
     */
    private SomeipCmJson.Service.Instance.CallReturnNotifier setSecureAttribute(
        ServiceInterfaceElementSecureComConfig serviceInterfaceElementSecureComConfig) {
        SomeipCmJson.Service.Instance.CallReturnNotifier callReturnNotifier = null;
        if (serviceInterfaceElementSecureComConfig == null) {
            return callReturnNotifier;
        }
        callReturnNotifier = new SomeipCmJson.Service.Instance.CallReturnNotifier();
        callReturnNotifier.category = serviceInterfaceElementSecureComConfig.getCategory();
        callReturnNotifier.dataId = serviceInterfaceElementSecureComConfig.getDataId();
        callReturnNotifier.freshnessValueId = serviceInterfaceElementSecureComConfig.getFreshnessValueId();
        LinkedHashSet<ComSecOcToCryptoKeySlotMapping> comSecOcToCryptoKeySlotMappingReference =
            AllElementMap.getInstance().getReference(ComSecOcToCryptoKeySlotMapping.class,
                serviceInterfaceElementSecureComConfig,
                CryptoPackage.Literals.COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING__SERVICE_ELEMENT_SECURE_COM_CONFIG);
        if (comSecOcToCryptoKeySlotMappingReference.isEmpty()) {
            return callReturnNotifier;
        }
        ComSecOcToCryptoKeySlotMapping comSecOcToCryptoKeySlotMapping =
            comSecOcToCryptoKeySlotMappingReference.iterator().next();
        CryptoKeySlot cryptoKeySlot = comSecOcToCryptoKeySlotMapping.getCryptoKeySlot();
        if (cryptoKeySlot == null) {
            return callReturnNotifier;
        }
        LinkedHashSet<ComKeyToCryptoKeySlotMapping> comKeyToCryptoKeySlotMappingReference = EmfUtil
            .getReference(ComKeyToCryptoKeySlotMapping.class, cryptoKeySlot);
        if (comKeyToCryptoKeySlotMappingReference.isEmpty()) {
            return callReturnNotifier;
        }
        ComKeyToCryptoKeySlotMapping comKeyToCryptoKeySlotMapping =
            comKeyToCryptoKeySlotMappingReference.iterator().next();
        CryptoServiceKey cryptoServiceKey = comKeyToCryptoKeySlotMapping.getCryptoServiceKey();
        if (cryptoServiceKey == null) {
            return callReturnNotifier;
        }
        // When the storage type is null or empty, the slot UUID is used instead.
        callReturnNotifier.keyId = cryptoServiceKey.getKeyStorageType();
        if (callReturnNotifier.keyId == null || callReturnNotifier.keyId.isEmpty()) {
            callReturnNotifier.keyId = cryptoKeySlot.getUuid();
        }

        return callReturnNotifier;
    }

    /**
     * Returns null when getE2EMethodDeployment finds nothing or the deployment has no operation.
     * Id, PDUs and profile path are filled only for SOME/IP method deployments; other kinds give
     * an entry with only lengths and source id.
     */
    private SomeipCmJson.Service.Instance.Method parseE2EMethodProtectionProps(End2EndMethodProtectionProps e2eMethodProtectionProp,
        LinkedHashMap<ClientServerOperation, SignalBasedMethodToISignalTriggeringMapping> methodToISignalMap,
        LinkedHashSet<ClientServerOperation> methodsFromDeployment) {
        Optional<ServiceMethodDeployment> e2eMethodDeploymentOpt = getE2EMethodDeployment(e2eMethodProtectionProp);
        SomeipCmJson.Service.Instance.Method method = null;
        if (!e2eMethodDeploymentOpt.isPresent()) {
            return method;
        }
        ServiceMethodDeployment serviceMethodDeployment = e2eMethodDeploymentOpt.get();
        ClientServerOperation interfaceMethod = serviceMethodDeployment.getMethod();
        if (interfaceMethod == null) {
            LogUtil.getLogger()
                .warn(new StringBuilder().append("ServiceMethodDeployment:")
                    .append(EmfUtil.getARPackagePath(serviceMethodDeployment))
                    .append(" not set event").toString());
            return method;
        }
        method = new SomeipCmJson.Service.Instance.Method();
        method.dataIds = e2eMethodProtectionProp.getDataIds();
        method.dataLength =
            e2eMethodProtectionProp.isSetDataLength() ? e2eMethodProtectionProp.getDataLength() : null;
        method.maxDataLength =
            e2eMethodProtectionProp.isSetMaxDataLength() ? e2eMethodProtectionProp.getMaxDataLength() : null;
        method.minDataLength =
            e2eMethodProtectionProp.isSetMinDataLength() ? e2eMethodProtectionProp.getMinDataLength() : null;
        method.sourceId = e2eMethodProtectionProp.isSetSourceId() ? e2eMethodProtectionProp.getSourceId() : null;
        if (serviceMethodDeployment instanceof SomeipMethodDeployment) {
            SomeipMethodDeployment someipMethodDeployment =
                (SomeipMethodDeployment) serviceMethodDeployment;
            method.id = GenHashUtil.generateId(someipMethodDeployment.getMethod());
            addMethodPdus(interfaceMethod, methodsFromDeployment, methodToISignalMap, method);
            method.e2eProfileConfiguration =
                EmfUtil.getARPackagePath(e2eMethodProtectionProp.getE2eProfileConfiguration());
        }
        return method;

    }

    /**
     * Returns empty when the props have no profile, which is skipped silently, or no method
     * deployment, which is logged as a warning.
     */
    private Optional<ServiceMethodDeployment> getE2EMethodDeployment(
        End2EndMethodProtectionProps e2eMethodProtectionProp) {
        ServiceMethodDeployment serviceMethodDeployment = e2eMethodProtectionProp.getMethod();
        if (e2eMethodProtectionProp.getE2eProfileConfiguration() == null) {
            return Optional.empty();
        }
        if (serviceMethodDeployment == null) {
            LogUtil.getLogger().warn(new StringBuilder().append("End2EndEventProtectionProps of AdaptivePlatformServiceInstance:")
                .append(getEnd2EndMethodProtectionPropsContainerPath(e2eMethodProtectionProp))
                .append(" must set event").toString());
            return Optional.empty();
        }
        return Optional.ofNullable(serviceMethodDeployment);
    }

    /**
     * An operation is removed from methodsFromDeployment only when it has an entry in the mapping
     * map. Without a mapping, the set keeps it, and that keeps addNewMethod enabled in
     * addInstanceMethod.
     */
    private void addMethodPdus(ClientServerOperation interfaceMethod,
        LinkedHashSet<ClientServerOperation> methodsFromDeployment,
        LinkedHashMap<ClientServerOperation, SignalBasedMethodToISignalTriggeringMapping> methodToISignalMap,
        SomeipCmJson.Service.Instance.Method method) {
        SignalBasedMethodToISignalTriggeringMapping methodMapping = methodToISignalMap.get(interfaceMethod);
        if (methodMapping == null) {
            return;
        }
        if (methodMapping.getCallSignalTriggering() != null) {
            ISignal iSignal = methodMapping.getCallSignalTriggering().getISignal();
            ISignalIPdu callPdu = CmParser.getCmInfo().getISignalIPdu(iSignal);
            if (callPdu != null) {
                method.callPdu = callPdu.isSetShortName() ? callPdu.getShortName() : null;
                method.securedCallPdu = getSecuredIPdu(callPdu);

            }
        }
        if (methodMapping.getReturnSignalTriggering() != null) {
            ISignal iSignal = methodMapping.getReturnSignalTriggering().getISignal();
            ISignalIPdu returnPdu = CmParser.getCmInfo().getISignalIPdu(iSignal);
            if (returnPdu != null) {
                method.returnPdu = returnPdu.isSetShortName() ? returnPdu.getShortName() : null;
                method.securedReturnPdu = getSecuredIPdu(returnPdu);

            }
        }
        methodsFromDeployment.remove(interfaceMethod);
    }

    /**
     * Builds instance fields. Each SOME/IP field deployment with E2E or PDU data gets an entry
     * with its PDUs and all five SecOC slots, consumed from the secure maps. Leftover secure
     * configs then become entries through the getter-call loop and generateSecureFields.
     */
    private void parseE2EFieldProtectionProps(AdaptivePlatformServiceInstance apInstace,
        ServiceInterfaceDeployment serviceInterfaceDeployment,
        LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldToISignalMapping,
        SomeipCmJson.Service.Instance instance) {
        EList<End2EndEventProtectionProps> e2eFieldNotifyProtectionProps = apInstace.getE2eEventProtectionProps();
        // Each instance gets its own copy of the E2E method props. Props removed while matching
        // this instance's fields are still available when the next instance is parsed.
        EList<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps =
            new BasicEList<>(apInstace.getE2eMethodProtectionProps());
        EList<ServiceFieldDeployment> serviceFieldDeployments = serviceInterfaceDeployment.getFieldDeployments();

        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getterCalls =
            getGetterCalls(apInstace);
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getterReturns =
            getGetterReturns(apInstace);
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> fieldNotifiers =
            getFieldNotifiers(apInstace);
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> setterCalls =
            getSetterCalls(apInstace);
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> setterReturns =
            getSetterReturns(apInstace);
        Field field;
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
            if (serviceFieldDeployment instanceof SomeipFieldDeployment) {
                SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) serviceFieldDeployment;
                SomeipCmJson.Service.Instance.Field instanceField = getConfigField(e2eFieldNotifyProtectionProps,
                    e2eFieldSetGetProtectionProps, someipFieldDeployment, fieldToISignalMapping);
                if (instanceField != null) {
                    addFieldPdus(fieldToISignalMapping, instanceField, someipFieldDeployment);
                    instance.fields.add(instanceField);
                    field = someipFieldDeployment.getField();
                    instanceField.secocGetterCall = setSecureAttribute(getterCalls.remove(field));
                    instanceField.secocGetterReturn = setSecureAttribute(getterReturns.remove(field));
                    instanceField.secocFieldNotifier = setSecureAttribute(fieldNotifiers.remove(field));
                    instanceField.secocSetterCall = setSecureAttribute(setterCalls.remove(field));
                    instanceField.secocSetterReturn = setSecureAttribute(setterReturns.remove(field));
                    hasParserField.put(field, instanceField);
                }
            }
        }

        // Getter-call configs left over belong to fields with no E2E or PDU entry. Each entry also
        // takes and removes the other four configs of its field, so that field is not emitted
        // again below.
        getterCalls.forEach((field1, secure) -> {
            SomeipCmJson.Service.Instance.Field instanceField = new SomeipCmJson.Service.Instance.Field();
            instanceField.id = GenHashUtil.generateId(field1);
            instanceField.secocGetterCall = setSecureAttribute(secure);
            instanceField.secocGetterReturn = setSecureAttribute(getterReturns.remove(field1));
            instanceField.secocFieldNotifier = setSecureAttribute(fieldNotifiers.remove(field1));
            instanceField.secocSetterCall = setSecureAttribute(setterCalls.remove(field1));
            instanceField.secocSetterReturn = setSecureAttribute(setterReturns.remove(field1));
            instance.fields.add(instanceField);
            hasParserField.put(field1, instanceField);
        });

        generateSecureFields(instance, getterReturns, fieldNotifiers, setterCalls, setterReturns);

    }

    /**
     * Continues the cascade in the order getter return, notifier, setter call, setter return. Each
     * pass takes the slots of the later maps and removes them. Example: a field with only a
     * notifier config and a setter-return config appears once, from the notifier pass, with both
     * slots set.
     */
    private void generateSecureFields(SomeipCmJson.Service.Instance instance,
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getterReturns,
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> fieldNotifiers,
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> setterCalls,
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> setterReturns) {
        getterReturns.forEach((field, secure) -> {
            SomeipCmJson.Service.Instance.Field instanceField = new SomeipCmJson.Service.Instance.Field();
            instanceField.id = GenHashUtil.generateId(field);
            instanceField.secocGetterReturn = setSecureAttribute(secure);
            instanceField.secocFieldNotifier = setSecureAttribute(fieldNotifiers.remove(field));
            instanceField.secocSetterCall = setSecureAttribute(setterCalls.remove(field));
            instanceField.secocSetterReturn = setSecureAttribute(setterReturns.remove(field));
            instance.fields.add(instanceField);
            hasParserField.put(field, instanceField);
        });

        fieldNotifiers.forEach((field, secure) -> {
            SomeipCmJson.Service.Instance.Field instanceField = new SomeipCmJson.Service.Instance.Field();
            instanceField.id = GenHashUtil.generateId(field);
            instanceField.secocFieldNotifier = setSecureAttribute(secure);
            instanceField.secocSetterCall = setSecureAttribute(setterCalls.remove(field));
            instanceField.secocSetterReturn = setSecureAttribute(setterReturns.remove(field));
            instance.fields.add(instanceField);
            hasParserField.put(field, instanceField);
        });

        setterCalls.forEach((field, secure) -> {
            SomeipCmJson.Service.Instance.Field instanceField = new SomeipCmJson.Service.Instance.Field();
            instanceField.id = GenHashUtil.generateId(field);
            instanceField.secocSetterCall = setSecureAttribute(secure);
            instanceField.secocSetterReturn = setSecureAttribute(setterReturns.remove(field));
            instance.fields.add(instanceField);
            hasParserField.put(field, instanceField);
        });

        setterReturns.forEach((field, secure) -> {
            SomeipCmJson.Service.Instance.Field instanceField = new SomeipCmJson.Service.Instance.Field();
            instanceField.id = GenHashUtil.generateId(field);
            instanceField.secocSetterReturn = setSecureAttribute(secure);
            instance.fields.add(instanceField);
            hasParserField.put(field, instanceField);
        });

    }

    /**
     * Maps each field to the secure config that names its field deployment as getter call. Configs
     * without one, or whose deployment has no field, are skipped. The four helpers below do the
     * same for getter return, notifier, setter call and setter return.
     */
    private LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getGetterCalls(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> fieldMap =
            new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceFieldDeployment fieldDeployment = secure.getGetterCall();
            if (fieldDeployment == null) {
               return;
            }
            Field field = fieldDeployment.getField();
            if (field == null) {
                return;
            }
            fieldMap.put(field, secure);
        });
        return fieldMap;
    }

    private LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getGetterReturns(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> fieldMap =
            new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceFieldDeployment fieldDeployment = secure.getGetterReturn();
            if (fieldDeployment == null) {
                return;
            }
            Field field = fieldDeployment.getField();
            if (field == null) {
                return;
            }
            fieldMap.put(field, secure);
        });
        return fieldMap;
    }

    private LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getFieldNotifiers(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> fieldMap =
            new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceFieldDeployment fieldDeployment = secure.getFieldNotifier();
            if (fieldDeployment == null) {
                return;
            }
            Field field = fieldDeployment.getField();
            if (field == null) {
                return;
            }
            fieldMap.put(field, secure);
        });
        return fieldMap;
    }

    private LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getSetterCalls(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> fieldMap =
            new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceFieldDeployment fieldDeployment = secure.getSetterCall();
            if (fieldDeployment == null) {
                return;
            }
            Field field = fieldDeployment.getField();
            if (field == null) {
                return;
            }
            fieldMap.put(field, secure);
        });
        return fieldMap;
    }

    private LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> getSetterReturns(AdaptivePlatformServiceInstance instance) {
        LinkedHashMap<Field, ServiceInterfaceElementSecureComConfig> fieldMap =
            new LinkedHashMap<>();
        instance.getSecureComConfigs().forEach(secure -> {
            ServiceFieldDeployment fieldDeployment = secure.getSetterReturn();
            if (fieldDeployment == null) {
                return;
            }
            Field field = fieldDeployment.getField();
            if (field == null) {
                return;
            }
            fieldMap.put(field, secure);
        });
        return fieldMap;
    }

    /**
     * E2E config takes priority. A field without E2E data still gets a bare entry when it is
     * PDU-mapped; otherwise null is returned, and the field gets no entry in the first loop.
     */
    private SomeipCmJson.Service.Instance.Field getConfigField(EList<End2EndEventProtectionProps> e2eFieldNotifyProtectionProps,
        EList<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps, SomeipFieldDeployment someipFieldDeployment,
        LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldToISignalMapping) {
        SomeipCmJson.Service.Instance.Field field =
            parseE2EFieldConfig(e2eFieldNotifyProtectionProps, e2eFieldSetGetProtectionProps,
                someipFieldDeployment);
        if (field == null) {
            field = getPduField(someipFieldDeployment, fieldToISignalMapping);
        }
        return field;

    }

    /**
     * The entry carries only the field id; addFieldPdus fills in the PDU names afterwards.
     */
    private SomeipCmJson.Service.Instance.Field getPduField(SomeipFieldDeployment someipFieldDeployment,
        LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldToISignalMapping) {
        SomeipCmJson.Service.Instance.Field field = null;
        if (fieldToISignalMapping.containsKey(someipFieldDeployment.getField())) {
            field = new SomeipCmJson.Service.Instance.Field();
            field.id = GenHashUtil.generateId(someipFieldDeployment.getField());
            return field;
        }
        return field;
    }

    /**
     * Gives null for a missing PDU or an unset short name, otherwise the short name.
     */
    private String getPduShortname(ISignalIPdu iSignalIPdu) {
        String shortName = null;
        if (iSignalIPdu == null) {
            return shortName;
        }
        shortName = iSignalIPdu.isSetShortName() ? iSignalIPdu.getShortName() : null;
        return shortName;

    }

    /**
     * Gives null for a missing triggering; otherwise it returns what CmInfo gives for the
     * triggering's signal.
     */
    private ISignalIPdu getISignalIPdu(ISignalTriggering signalTriggering) {
        ISignalIPdu iPdu = null;
        if (signalTriggering != null) {
            ISignal signal = signalTriggering.getISignal();
            return CmParser.getCmInfo().getISignalIPdu(signal);
        }
        return iPdu;
    }

    /**
     * Fills the four getter and setter call and return PDU names, and their secured PDU names,
     * from the field's mapping. The notifier PDU is added only for a notifier whose serializer is
     * explicitly set to SIGNAL_BASED.
     */
    private void addFieldPdus(LinkedHashMap<Field, SignalBasedFieldToISignalTriggeringMapping> fieldToISignalMapping,
        SomeipCmJson.Service.Instance.Field field, SomeipFieldDeployment someipFieldDeployment) {
        Field targetField = someipFieldDeployment.getField();
        if (!fieldToISignalMapping.containsKey(targetField)) {
            return;
        }
        SignalBasedFieldToISignalTriggeringMapping fieldToISignalTriggeringMapping =
            fieldToISignalMapping.get(targetField);
        field.getterCallPdu = getPduShortname(getISignalIPdu(fieldToISignalTriggeringMapping.getGetterCallSignal()));
        field.setterCallPdu = getPduShortname(getISignalIPdu(fieldToISignalTriggeringMapping.getSetterCallSignal()));
        field.getterReturnPdu = getPduShortname(getISignalIPdu(fieldToISignalTriggeringMapping.getGetterReturnSignal()));
        field.setterReturnPdu = getPduShortname(getISignalIPdu(fieldToISignalTriggeringMapping.getSetterReturnSignal()));
        field.securedGetterCallPdu = getSecuredIPdu(getISignalIPdu(fieldToISignalTriggeringMapping.getGetterCallSignal()));
        field.securedSetterCallPdu = getSecuredIPdu(getISignalIPdu(fieldToISignalTriggeringMapping.getSetterCallSignal()));
        field.securedGetterReturnPdu = getSecuredIPdu(getISignalIPdu(fieldToISignalTriggeringMapping.getGetterReturnSignal()));
        field.securedSetterReturnPdu = getSecuredIPdu(getISignalIPdu(fieldToISignalTriggeringMapping.getSetterReturnSignal()));
        SomeipEventDeployment notifier = someipFieldDeployment.getNotifier();
        if (notifier == null) {
            return;
        }
        if (!notifier.isSetSerializer()) {
            return;
        }
        if (notifier.getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED) {
            field.notifyPdu = getPduShortname(getISignalIPdu(fieldToISignalTriggeringMapping.getNotifierSignalTriggering()));
            field.securedNotifyPdu = getSecuredIPdu(getISignalIPdu(fieldToISignalTriggeringMapping.getNotifierSignalTriggering()));
        }
    }

    /**
     * Matches the notifier deployment against E2E event props that have a profile; the first match
     * fills the notifier data. Set and get props are matched next. The result is the notifier
     * entry alone, the setter/getter entry alone, or both merged into the notifier entry.
     */
    private SomeipCmJson.Service.Instance.Field
    parseE2EFieldConfig(EList<End2EndEventProtectionProps> e2eFieldNotifyProtectionProps,
        EList<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps,
        SomeipFieldDeployment someipFieldDeployment) {
        SomeipCmJson.Service.Instance.Field field = null;

        if (someipFieldDeployment.getNotifier() != null) {
            SomeipEventDeployment someipNotifyDeployment = someipFieldDeployment.getNotifier();
            for (End2EndEventProtectionProps e2eFieldNotifyProtectionProp : e2eFieldNotifyProtectionProps) {
                ServiceEventDeployment serviceEventDeployment = e2eFieldNotifyProtectionProp.getEvent();
                if (e2eFieldNotifyProtectionProp.getE2eProfileConfiguration() == null) {
                    continue;
                }
                if (serviceEventDeployment == null) {
                    continue;
                }
                if (someipNotifyDeployment.equals(serviceEventDeployment)) {
                    field = new SomeipCmJson.Service.Instance.Field();
                    field.notifier.dataIds = e2eFieldNotifyProtectionProp.getDataIds();
                    field.notifier.dataLength =
                        e2eFieldNotifyProtectionProp.isSetDataLength() ? e2eFieldNotifyProtectionProp.getDataLength()
                            : null;
                    field.notifier.maxDataLength = e2eFieldNotifyProtectionProp.isSetMaxDataLength()
                        ? e2eFieldNotifyProtectionProp.getMaxDataLength() : null;
                    field.notifier.minDataLength = e2eFieldNotifyProtectionProp.isSetMinDataLength()
                        ? e2eFieldNotifyProtectionProp.getMinDataLength() : null;
                    field.notifier.e2eProfileConfiguration = EmfUtil
                        .getARPackagePath(e2eFieldNotifyProtectionProp.getE2eProfileConfiguration());
                    field.id = GenHashUtil.generateId(someipFieldDeployment.getField());
                    break;
                }
            }
        }

        if (someipFieldDeployment.getSet() != null || someipFieldDeployment.getGet() != null) {
            SomeipCmJson.Service.Instance.Field setGetField = parseE2EFieldSetGetConfigByNotify(someipFieldDeployment, e2eFieldSetGetProtectionProps);
            // if no deploymet notifier, only parse set and get
            if (field == null) {
                return setGetField;
            }
            if (setGetField == null) {
                return field;
            }
            // Merging copies only setter and getter from the set/get entry into the notifier
            // entry. Both entries carry the same id, the field hash.
            field.setter = setGetField.setter;
            field.getter = setGetField.getter;
        }
        return field;
    }

    /**
     * Each props with a profile and a method deployment is compared with the set deployment first,
     * then the get deployment. A match fills the setter or getter E2E data and sets the id to the
     * field hash. Example: one props for set and one for get of the same field give one entry with
     * both parts.
     */
    private SomeipCmJson.Service.Instance.Field parseE2EFieldSetGetConfigByNotify(SomeipFieldDeployment someipFieldDeployment,
        EList<End2EndMethodProtectionProps> e2eFieldSetGetProtectionProps) {
        List<End2EndMethodProtectionProps> removeE2eFieldSetGetProtectionProp = new ArrayList<>();
        SomeipCmJson.Service.Instance.Field field = null;
        for (End2EndMethodProtectionProps e2eFieldSetGetProtectionProp : e2eFieldSetGetProtectionProps) {
            ServiceMethodDeployment e2eServiceMethodDeployment = e2eFieldSetGetProtectionProp.getMethod();
            if (e2eFieldSetGetProtectionProp.getE2eProfileConfiguration() == null) {
                continue;
            }
            if (e2eServiceMethodDeployment == null) {
                continue;
            }
            if (e2eServiceMethodDeployment.equals(someipFieldDeployment.getSet())) {
                if (field == null) {
                    field = new SomeipCmJson.Service.Instance.Field();
                }
                setSetterAttribute(field, e2eFieldSetGetProtectionProp);
                field.id = GenHashUtil.generateId(someipFieldDeployment.getField());
                removeE2eFieldSetGetProtectionProp.add(e2eFieldSetGetProtectionProp);
            } else if (e2eServiceMethodDeployment.equals(someipFieldDeployment.getGet())) {
                if (field == null) {
                    field = new SomeipCmJson.Service.Instance.Field();
                }
                field.getter.dataIds = e2eFieldSetGetProtectionProp.getDataIds();
                field.getter.dataLength =
                    e2eFieldSetGetProtectionProp.isSetDataLength() ? e2eFieldSetGetProtectionProp.getDataLength() : null;
                field.getter.maxDataLength = e2eFieldSetGetProtectionProp.isSetMaxDataLength()
                    ? e2eFieldSetGetProtectionProp.getMaxDataLength() : null;
                field.getter.minDataLength = e2eFieldSetGetProtectionProp.isSetMinDataLength()
                    ? e2eFieldSetGetProtectionProp.getMinDataLength() : null;
                field.getter.sourceId =
                    e2eFieldSetGetProtectionProp.isSetSourceId() ? e2eFieldSetGetProtectionProp.getSourceId() : null;
                field.getter.e2eProfileConfiguration =
                    EmfUtil.getARPackagePath(e2eFieldSetGetProtectionProp.getE2eProfileConfiguration());
                field.id = GenHashUtil.generateId(someipFieldDeployment.getField());
                removeE2eFieldSetGetProtectionProp.add(e2eFieldSetGetProtectionProp);
            }
        }
        // This removes the matched props from the copied E2E method list, not from the model.
        // Later fields of this instance no longer see them.
        e2eFieldSetGetProtectionProps.removeAll(removeE2eFieldSetGetProtectionProp);
        return field;
    }

    /**
     * Fills the setter part the same way the getter branch fills the getter: data ids, the lengths
     * and source id (each null when unset) and the profile path.
     */
    private void setSetterAttribute(SomeipCmJson.Service.Instance.Field field,
        End2EndMethodProtectionProps e2eFieldSetGetProtectionProp) {
        field.setter.dataIds = e2eFieldSetGetProtectionProp.getDataIds();
        field.setter.dataLength =
            e2eFieldSetGetProtectionProp.isSetDataLength() ? e2eFieldSetGetProtectionProp.getDataLength() : null;
        field.setter.maxDataLength = e2eFieldSetGetProtectionProp.isSetMaxDataLength()
            ? e2eFieldSetGetProtectionProp.getMaxDataLength() : null;
        field.setter.minDataLength = e2eFieldSetGetProtectionProp.isSetMinDataLength()
            ? e2eFieldSetGetProtectionProp.getMinDataLength() : null;
        field.setter.sourceId =
            e2eFieldSetGetProtectionProp.isSetSourceId() ? e2eFieldSetGetProtectionProp.getSourceId() : null;
        field.setter.e2eProfileConfiguration =
            EmfUtil.getARPackagePath(e2eFieldSetGetProtectionProp.getE2eProfileConfiguration());
    }

    /**
     * Path of the owning instance, used in warnings. It is empty text when the container is not a
     * service instance.
     */
    private String getEnd2EndEventProtectionPropsContainerPath(
        End2EndEventProtectionProps e2eEventProtectionProp) {
        String path = "";
        EObject obj = e2eEventProtectionProp.eContainer();
        if (obj instanceof AdaptivePlatformServiceInstance) {
            path = EmfUtil.getARPackagePath((AdaptivePlatformServiceInstance) obj);
        }
        return path;
    }

    private String getEnd2EndMethodProtectionPropsContainerPath(
        End2EndMethodProtectionProps e2eMethodProtectionProp) {
        String path = "";
        EObject obj = e2eMethodProtectionProp.eContainer();
        if (obj instanceof AdaptivePlatformServiceInstance) {
            AdaptivePlatformServiceInstance instance = (AdaptivePlatformServiceInstance) obj;
            path = EmfUtil.getARPackagePath(instance);
        }
        return path;
    }

    /**
     * someip transformation props
     */
    public void parseApSomeipTransformationProps(SomeipCmJson someipJson) {
        // Only props recorded in referedTransformationProps are written, including props recorded
        // by earlier parse calls on this parser object. The list is created on the first written
        // props, so it stays null when none is referenced.
        for (ApSomeipTransformationProps someipProps : apSomeipTransformationProps) {
            if (!isTransformationPropsReferenced(someipProps)) {
                continue;
            }
            if (someipJson.transformationPropsList == null) {
                someipJson.transformationPropsList = new ArrayList<>();
            }
            SomeipCmJson.TransformationProps transformationProps =
                new SomeipCmJson.TransformationProps();
            transformationProps.shortName = someipProps.getShortName();
            parseTlvByterOrder(someipProps, transformationProps);
            // isAddBOM is set false only when legacy string serialization is explicitly true.
            // Otherwise the JSON default stays.
            if (someipProps.isSetImplementsLegacyStringSerialization()) {
                if (someipProps.getImplementsLegacyStringSerialization() != null
                    && someipProps.getImplementsLegacyStringSerialization()) {
                    transformationProps.isAddBOM = false;
                }
            }
            if (someipProps.isSetStringEncoding()) {
                transformationProps.stringEncoding = someipProps.getStringEncoding();
            }
            if (someipProps.isSetIsDynamicLengthFieldSize()) {
                if (someipProps.getIsDynamicLengthFieldSize() != null) {
                    transformationProps.isDynamic = someipProps.getIsDynamicLengthFieldSize();

                }
            }
            if (someipProps.isSetSizeOfArrayLengthField()) {
                transformationProps.arrayLength = someipProps.getSizeOfArrayLengthField();
            }
            if (someipProps.isSetSizeOfStringLengthField()) {
                transformationProps.stringLength = someipProps.getSizeOfStringLengthField();
            }
            if (someipProps.isSetSizeOfStructLengthField()) {
                transformationProps.structLength = someipProps.getSizeOfStructLengthField();
            }
            if (someipProps.isSetAlignment()) {
                transformationProps.alignment = someipProps.getAlignment();
            }
            if (someipProps.isSetSizeOfUnionLengthField()) {
                transformationProps.unionLength = someipProps.getSizeOfUnionLengthField();
            }
            if (someipProps.isSetSizeOfUnionTypeSelectorField()) {
                transformationProps.unionTypeSelectorLength = someipProps.getSizeOfUnionTypeSelectorField();
            }
            // getStandardErrorCode is called twice. It returns only a Boolean or null, so the cast
            // holds.
            if (getStandardErrorCode(someipProps) != null) {
                transformationProps.standardErrorCode = (Boolean) getStandardErrorCode(someipProps);
            }
            someipJson.transformationPropsList.add(transformationProps);
        }
    }

    /**
     * Reads the first Sdg with gid StandardErrorCode and its first Sd with gid
     * IsStandardErrorCode. Only the exact texts "true" and "false" map to a Boolean. For example,
     * "TRUE" or a missing Sd yields null, which leaves the JSON value unset.
     */
    private Object getStandardErrorCode(ApSomeipTransformationProps transformationProps) {
        if (transformationProps.getAdminData() == null) {
            return null;
        }
        Optional<Sdg> findFirst = transformationProps.getAdminData().getSdgs().stream()
            .filter(it -> "StandardErrorCode".equals(it.getGid())).findFirst();
        if (findFirst.isPresent()) {
            if (findFirst.get().getSdgContentsType() == null) {
                return null;
            }
            Optional<Sd> isStandardErrorCode = findFirst.get().getSdgContentsType().getSds().stream()
                .filter(it -> "IsStandardErrorCode".equals(it.getGid())).findFirst();
            if (!isStandardErrorCode.isPresent()) {
                return null;
            }
            String value = isStandardErrorCode.get().getValue();
            if ("true".equals(value)) {
                return Boolean.TRUE;
            } else if ("false".equals(value)) {
                return Boolean.FALSE;
            }
            return null;
        } else {
            return null;
        }
    }

    /**
     * Maps MOST_SIGNIFICANT_BYTE_LAST to LittleEndian, MOST_SIGNIFICANT_BYTE_FIRST to BigEndian,
     * and any other set value to Opaque. An unset byte order leaves byteOrder untouched.
     */
    private void parseTlvByterOrder(ApSomeipTransformationProps someipProps,
        SomeipCmJson.TransformationProps transformationProps) {
        if (someipProps.isSetByteOrder()) {
            if (someipProps.getByteOrder() == ByteOrderEnum.MOST_SIGNIFICANT_BYTE_LAST) {
                transformationProps.byteOrder = "LittleEndian";
            } else if (someipProps.getByteOrder() == ByteOrderEnum.MOST_SIGNIFICANT_BYTE_FIRST) {
                transformationProps.byteOrder = "BigEndian";
            } else {
                transformationProps.byteOrder = "Opaque";
            }
        }
    }

    /**
     * parser tlv config of event
     *
     * @param event          event
     * @param jsonServiceEvent jsonServiceEvent
     */
    public void parseTlvConfigOfEvent(VariableDataPrototype event, SomeipCmJson.Service.Event jsonServiceEvent) {
        // Only events typed with a StdCppImplementationDataType get a TLV type config; other types
        // return without touching the event.
        StdCppImplementationDataType eventData = null;
        if (event.getType() instanceof StdCppImplementationDataType) {
            eventData = (StdCppImplementationDataType) event.getType();
        }
        if (eventData == null) {
            return;
        }
        // propsInfos holds the data prototype props whose references point into this event. In
        // both branches below, they can override the props name on inner types.
        List<DataTypePropsInfo> propsInfos = findSomeipDataPrototypeTransformationPropsByRoot(event, eventData);
        LinkedHashSet<TransformationPropsToServiceInterfaceElementMapping> propsToElems = AllElementMap.getInstance()
            .getReference(TransformationPropsToServiceInterfaceElementMapping.class, event,
                TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__EVENTS);
        // if no TransformationPropsToServiceInterfaceElementMapping, then check not null SomeipDataPrototypeTransformationProps
        if (propsToElems.isEmpty()) {
            // add to handle not null SomeipDataPrototypeTransformationProps, not TransformationProps set for event, but used
            // SomeipDataPrototypeTransformationProps
            parseOnlySomeipDataPrototypeTransformationPropsEventType(event, jsonServiceEvent, eventData, propsInfos);
        }
        // Only the first mapping is used. currEvent must be set during parsing so TlvParsingHelper
        // checks definitions against this event's sets. It must be reset afterwards, because
        // isTlvDataIdDefinitionContained checks the event marker before the method and field
        // markers.
        for (TransformationPropsToServiceInterfaceElementMapping propsToElem : propsToElems) {

            // assign the tlvParsingHelper
            tlvParsingHelper.currEvent = event;
            // The sets are registered before parsing, because parseTlvDataIdDefinition finds them
            // through currEvent.
            tlvParsingHelper.eventTlvDataIdSets.put(event, propsToElem.getTlvDataIdDefinitions());

            // parse it
            jsonServiceEvent.topDataTypeConfig = new ArrayList<>();
            String apSomeipTransformationPropsName = "";
            if (propsToElem.getTransformationProps() != null) {
                referedTransformationProps.add(propsToElem.getTransformationProps());
                apSomeipTransformationPropsName = propsToElem.getTransformationProps().getShortName();
            }
            SomeipCmJson.Service.DataTypeConfig dataConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseWhichType(eventData, dataConfig, apSomeipTransformationPropsName, propsInfos,
                new LinkedHashSet<StdCppImplementationDataType>());
            jsonServiceEvent.topDataTypeConfig.add(dataConfig);

            // already parsed, set null to indicate
            tlvParsingHelper.currEvent = null;

            // only parse once
            break;
        }
    }

    /**
     * Used when no mapping exists but data prototype props point into the event. Parsing starts
     * from empty text as the props name, so only names found through infos are set. No data id
     * sets are registered here, so data ids are found only if the map already holds this event.
     */
    private void parseOnlySomeipDataPrototypeTransformationPropsEventType(VariableDataPrototype event,
        SomeipCmJson.Service.Event jsonServiceEvent,
        StdCppImplementationDataType eventData,
        List<DataTypePropsInfo> infos) {
        if (!infos.isEmpty()) {
            // assign the tlvParsingHelper
            tlvParsingHelper.currEvent = event;

            // parse it
            jsonServiceEvent.topDataTypeConfig = new ArrayList<>();
            SomeipCmJson.Service.DataTypeConfig dataConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseWhichType(eventData, dataConfig, "", infos,
                new LinkedHashSet<StdCppImplementationDataType>());
            jsonServiceEvent.topDataTypeConfig.add(dataConfig);

            // already parsed, set null to indicate
            tlvParsingHelper.currEvent = null;
        }
    }

    /**
     * find the someip data prototype transformation props that refer to the given root data prototype
     *
     * @param root   root data prototype
     * @param target data type of the root data prototype
     * @return props infos of the matching references
     */
    private List<DataTypePropsInfo> findSomeipDataPrototypeTransformationPropsByRoot(AutosarDataPrototype root,
        AutosarDataType target) {
        CmInfo cmInfo = CmParser.getCmInfo();
        LinkedHashSet<SomeipDataPrototypeTransformationProps> someipDataPrototypeTransformationProps =
            cmInfo.getSomeipDataPrototypeTransformationProps();
        List<DataTypePropsInfo> propsInfos = new ArrayList<>();
        // Every props that has an ApSomeipTransformationProps is marked referenced, whether or not
        // it points into this root. parseApSomeipTransformationProps will therefore write it.
        for (SomeipDataPrototypeTransformationProps singleProps : someipDataPrototypeTransformationProps) {
            ApSomeipTransformationProps someipTransformationProps = singleProps.getSomeipTransformationProps();
            if (someipTransformationProps == null) {
                continue;
            }
            referedTransformationProps.add(someipTransformationProps);

            DataTypePropsInfo info = new DataTypePropsInfo();
            info.shortName = someipTransformationProps.getShortName();
            EList<DataPrototypeInServiceInterfaceRef> dataPrototypes = singleProps.getDataPrototypes();

            for (DataPrototypeInServiceInterfaceRef ref : dataPrototypes) {
                PortInterfaceElementInImplementationDatatypeRef elementInImplDatatype = ref.getElementInImplDatatype();
                if (elementInImplDatatype == null) {
                    continue;
                }
                EList<CppImplementationDataTypeContextTarget> contextDataPrototypes =
                    elementInImplDatatype.getContextDataPrototypes();
                AutosarDataPrototype rootDataPrototype = elementInImplDatatype.getRootDataPrototype();
                CppImplementationDataTypeContextTarget targetDataPrototype =
                    elementInImplDatatype.getTargetDataPrototype();
                // A reference counts when its root is this prototype and it has a target. Both the
                // target and the root's type are resolved through TYPE_REFERENCE chains before
                // they are compared.
                if (root == rootDataPrototype && targetDataPrototype != null) {
                    // we need further analysis if is Value or Enum type , so untill we find last realtype object
                    Optional<CppImplementationDataTypeContextTarget> realTargetTypeOpt =
                        getRealType(targetDataPrototype, new LinkedHashSet<StdCppImplementationDataType>());
                    Optional<CppImplementationDataTypeContextTarget> realType =
                        getRealType(target, new LinkedHashSet<StdCppImplementationDataType>());
                    if (realTargetTypeOpt.isPresent() && realType.isPresent()) {
                        // Example: a root of struct type S whose target is its member element m.
                        // The resolved target m differs from S, so the reference is kept only when
                        // it lists context elements leading down to m.
                        if (isInvalidConfig(contextDataPrototypes, realTargetTypeOpt, realType)) {
                            continue;
                        }
                        // info is appended for each matching reference. As a single object, it
                        // then carries every ref info added for this props.
                        propsInfos.add(info);
                        DataTypeRefInfo dataTypeRefInfo = new DataTypeRefInfo();
                        // Contexts are stored resolved, so a TYPE_REFERENCE context compares equal
                        // to the type it names when removeTopOfContext walks down.
                        dataTypeRefInfo.contexts.addAll(contextDataPrototypes.stream()
                            .map(contextDataPrototype -> getRealType(contextDataPrototype,
                                new LinkedHashSet<StdCppImplementationDataType>())).filter(Optional::isPresent)
                            .map(Optional::get).collect(Collectors.toList()));
                        dataTypeRefInfo.target = realTargetTypeOpt.get();
                        info.dataTypeRefInfos.add(dataTypeRefInfo);
                    }
                }
            }
        }
        return propsInfos;
    }

    /**
     * Returns true only when target and root type differ and no context path is given. Matching
     * types are valid with or without contexts.
     */
    private boolean isInvalidConfig(EList<CppImplementationDataTypeContextTarget> contextDataPrototypes,
        Optional<CppImplementationDataTypeContextTarget> realTargetTypeOpt,
        Optional<CppImplementationDataTypeContextTarget> realType) {
        if (realTargetTypeOpt.get() != realType.get()) {
            if (contextDataPrototypes.isEmpty()) {
                return true;
            }
        }
        return false;
    }

    /**
     * resolves type references down to the real data type or data type element
     *
     * @param type
     * @param typeReferenceLoopSet
     * @return
     */
    private Optional<CppImplementationDataTypeContextTarget> getRealType(EObject type,
        LinkedHashSet<StdCppImplementationDataType> typeReferenceLoopSet) {
        // Follows TYPE_REFERENCE chains to the first type of another category. The loop set stops
        // a cycle: with A referencing B and B referencing A, A goes to B, then back to A, whose
        // add fails, so A is returned. Elements are returned unchanged; anything else, null
        // included, gives empty.
        if (type instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType cppDataType = (StdCppImplementationDataType) type;
            if (typeReferenceLoopSet.add(cppDataType) && "TYPE_REFERENCE".equals(cppDataType.getCategory())) {
                return getRealType(cppDataType.getTypeReference(), typeReferenceLoopSet);
            }
            return Optional.of(cppDataType);
        } else if (type instanceof CppImplementationDataTypeElement) {
            return Optional.of((CppImplementationDataTypeElement) type);
        } else {
            return Optional.empty();
        }
    }

    /**
     * parser tlv config of field
     *
     * @param field          field
     * @param jsonServiceField jsonServiceField
     */
    public void parseTlvConfigOfField(Field field, SomeipCmJson.Service.Field jsonServiceField) {
        // Same flow as parseTlvConfigOfEvent, with currField as the marker and the field's own
        // data id sets; non-StdCpp field types are skipped.
        StdCppImplementationDataType fieldData = null;
        if (field.getType() instanceof StdCppImplementationDataType) {
            fieldData = (StdCppImplementationDataType) field.getType();
        }
        if (fieldData == null) {
            return;
        }
        List<DataTypePropsInfo> propsInfos = findSomeipDataPrototypeTransformationPropsByRoot(field, fieldData);
        LinkedHashSet<TransformationPropsToServiceInterfaceElementMapping> propsToElems = AllElementMap.getInstance()
            .getReference(TransformationPropsToServiceInterfaceElementMapping.class, field,
                TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__FIELDS);

        // if no TransformationPropsToServiceInterfaceElementMapping, then check not null SomeipDataPrototypeTransformationProps
        if (propsToElems.isEmpty()) {
            // add to handle not null SomeipDataPrototypeTransformationProps, not TransformationProps set for field, but used
            // SomeipDataPrototypeTransformationProps
            parseOnlySomeipDataPrototypeTransformationPropsFieldType(field, jsonServiceField, fieldData, propsInfos);
        }

        // Only the first mapping is parsed. currField is cleared afterwards so a later event or
        // method parse does not fall through to this field's sets.
        for (TransformationPropsToServiceInterfaceElementMapping propsToElem : propsToElems) {

            // assign the tlvParsingHelper
            tlvParsingHelper.currField = field;
            tlvParsingHelper.fieldTlvDataIdSets.put(field, propsToElem.getTlvDataIdDefinitions());

            // parse it
            jsonServiceField.topDataTypeConfig = new ArrayList<>();
            String apSomeipTransformationPropsName = "";
            if (propsToElem.getTransformationProps() != null) {
                referedTransformationProps.add(propsToElem.getTransformationProps());
                apSomeipTransformationPropsName = propsToElem.getTransformationProps().getShortName();
            }
            SomeipCmJson.Service.DataTypeConfig dataConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseWhichType(fieldData, dataConfig, apSomeipTransformationPropsName, propsInfos,
                new LinkedHashSet<StdCppImplementationDataType>());
            jsonServiceField.topDataTypeConfig.add(dataConfig);

            // already parsed, set null to indicate
            tlvParsingHelper.currField = null;

            // only parse once
            break;
        }
    }

    /**
     * Fallback for fields referenced only by data prototype props. It starts from empty text as
     * the props name and registers no data id sets.
     */
    private void parseOnlySomeipDataPrototypeTransformationPropsFieldType(Field field,
        SomeipCmJson.Service.Field jsonServiceField,
        StdCppImplementationDataType fieldData,
        List<DataTypePropsInfo> propsInfos) {
        if (!propsInfos.isEmpty()) {
            // assign the tlvParsingHelper
            tlvParsingHelper.currField = field;

            // parse it
            jsonServiceField.topDataTypeConfig = new ArrayList<>();
            SomeipCmJson.Service.DataTypeConfig dataConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseWhichType(fieldData, dataConfig, "", propsInfos,
                new LinkedHashSet<StdCppImplementationDataType>());
            jsonServiceField.topDataTypeConfig.add(dataConfig);

            // already parsed, set null to indicate
            tlvParsingHelper.currField = null;
        }
    }

    /**
     * parser tlv config of method
     *
     * @param method
     * @param arguement
     * @param jsonServiceMethod
     */
    public void parseTlvConfigOfMethod(ClientServerOperation method, ArgumentDataPrototype arguement,
        SomeipCmJson.Service.Method jsonServiceMethod) {
        // propsInfos are searched per argument, but the mapping belongs to the whole operation.
        // Every argument of a mapped operation is therefore parsed with the same props name.
        List<DataTypePropsInfo> propsInfos =
            findSomeipDataPrototypeTransformationPropsByRoot(arguement, arguement.getType());
        LinkedHashSet<TransformationPropsToServiceInterfaceElementMapping> propsToElems = AllElementMap.getInstance()
            .getReference(TransformationPropsToServiceInterfaceElementMapping.class, method,
                TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__METHODS);

        // if no TransformationPropsToServiceInterfaceElementMapping, then check not null SomeipDataPrototypeTransformationProps
        if (propsToElems.isEmpty()) {
            // add to handle not null SomeipDataPrototypeTransformationProps, not TransformationProps set for method, but used
            // SomeipDataPrototypeTransformationProps
            parseOnlySomeipDataPrototypeTransformationPropsMethodType(method, arguement, jsonServiceMethod,
                propsInfos);
        }

        // Both lists are created on the first argument, so even an operation with only OUT
        // arguments gets an empty request list. parseMethod's placeholder check relies on this.
        for (TransformationPropsToServiceInterfaceElementMapping propsToElem : propsToElems) {

            // assign the tlvParsingHelper
            tlvParsingHelper.currMethod = method;
            tlvParsingHelper.methodTlvDataIdSets.put(method, propsToElem.getTlvDataIdDefinitions());

            // parse it
            if (jsonServiceMethod.topReqestArgumentConfig == null) {
                jsonServiceMethod.topReqestArgumentConfig = new ArrayList<>();
            }
            if (jsonServiceMethod.topReplyArgumentConfig == null) {
                jsonServiceMethod.topReplyArgumentConfig = new ArrayList<>();
            }

            String apSomeipTransformationPropsName = "";
            if (propsToElem.getTransformationProps() != null) {
                referedTransformationProps.add(propsToElem.getTransformationProps());
                apSomeipTransformationPropsName = propsToElem.getTransformationProps().getShortName();
            }
            SomeipCmJson.Service.DataTypeConfig argumentConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseTlvConfigOfArgument(arguement, argumentConfig, apSomeipTransformationPropsName, propsInfos);
            // Direction routing matches parseMethod: IN goes to the request list, INOUT is logged
            // and dropped, and anything else goes to the reply list.
            if (arguement.getDirection() == ArgumentDirectionEnum.IN) {
                jsonServiceMethod.topReqestArgumentConfig.add(argumentConfig);
            } else if (arguement.getDirection() == ArgumentDirectionEnum.INOUT) {
                LogUtil.getLogger().warn("Method argument doesn't support INOUT config");
            } else {
                jsonServiceMethod.topReplyArgumentConfig.add(argumentConfig);
            }

            // already parsed, set null to indicate
            tlvParsingHelper.currMethod = null;

            // only parse once
            break;
        }

    }

    /**
     * Fallback for arguments referenced only by data prototype props. It starts from empty text as
     * the props name, registers no sets, and routes by direction like the mapped path.
     */
    private void parseOnlySomeipDataPrototypeTransformationPropsMethodType(ClientServerOperation method,
        ArgumentDataPrototype arguement,
        SomeipCmJson.Service.Method jsonServiceMethod,
        List<DataTypePropsInfo> propsInfos) {
        if (!propsInfos.isEmpty()) {
            // assign the tlvParsingHelper
            tlvParsingHelper.currMethod = method;

            // parse it
            if (jsonServiceMethod.topReqestArgumentConfig == null) {
                jsonServiceMethod.topReqestArgumentConfig = new ArrayList<>();
            }
            if (jsonServiceMethod.topReplyArgumentConfig == null) {
                jsonServiceMethod.topReplyArgumentConfig = new ArrayList<>();
            }
            SomeipCmJson.Service.DataTypeConfig argumentConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseTlvConfigOfArgument(arguement, argumentConfig, "", propsInfos);
            if (arguement.getDirection() == ArgumentDirectionEnum.IN) {
                jsonServiceMethod.topReqestArgumentConfig.add(argumentConfig);
            } else if (arguement.getDirection() == ArgumentDirectionEnum.INOUT) {
                LogUtil.getLogger().warn("Method argument doesn't support INOUT config");
            } else {
                jsonServiceMethod.topReplyArgumentConfig.add(argumentConfig);
            }

            // already parsed, set null to indicate
            tlvParsingHelper.currMethod = null;
        }
    }

    /**
     * The argument-level data id is read before type parsing. A non-StdCpp argument returns here
     * with its config untouched, and the caller still adds that config.
     */
    private void parseTlvConfigOfArgument(ArgumentDataPrototype argument,
        SomeipCmJson.Service.DataTypeConfig argumentConfig,
        String someipTransProps,
        List<DataTypePropsInfo> propsInfos) {
        StdCppImplementationDataType argumentStdCpp = null;
        if (argument.getType() instanceof StdCppImplementationDataType) {
            argumentStdCpp = (StdCppImplementationDataType) argument.getType();
        }
        if (argumentStdCpp == null) {
            return;
        }

        // parse argument tlv id
        parseTlvDataIdDefinition(argument, argumentConfig);

        parseWhichType(argumentStdCpp, argumentConfig, someipTransProps, propsInfos,
            new LinkedHashSet<StdCppImplementationDataType>());
    }

    /**
     * A variant config carries category VARIANT and one member config per StdCpp template
     * argument, in template order. All members start from the variant's resolved props name and
     * from infos with the variant's context level removed.
     */
    private void parseTlvConfigOfVariantType(StdCppImplementationDataType variantStdCpp,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps,
        List<DataTypePropsInfo> infos,
        LinkedHashSet<StdCppImplementationDataType> loopDataTypes) {

        dataConfig.apSomeipTransformationProps = getPropsName(variantStdCpp, someipTransProps, infos);
        dataConfig.dataTypeShortName = EmfUtil.getARPackagePath(variantStdCpp);
        dataConfig.category = "VARIANT";
        // prepare propsInfos for variant
        List<DataTypePropsInfo> copyInfos = copyPropsInfos(infos);
        // remove top context parser element of variant
        removeTopOfContext(copyInfos, variantStdCpp);

        String propsName = dataConfig.apSomeipTransformationProps;

        // recursion call
        for (CppTemplateArgument templateArgument : variantStdCpp.getTemplateArguments()) {
            CppImplementationDataType templateType = templateArgument.getTemplateType();
            if (!(templateType instanceof StdCppImplementationDataType)) {
                continue;
            }
            SomeipCmJson.Service.DataTypeConfig subDataConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseWhichType((StdCppImplementationDataType) templateType, subDataConfig, propsName, copyInfos,
                loopDataTypes);
            dataConfig.dataTypeMemConfig.add(subDataConfig);
        }
    }

    /**
     * A struct config holds the resolved props name and type path, then one member config per
     * sub-element typed by a StdCppImplementationDataType; other members are skipped. The struct
     * becomes TLV-enabled as soon as any member has a TLV data id.
     */
    private void parseTlvConfigOfStructureType(StdCppImplementationDataType structStdCpp,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps,
        List<DataTypePropsInfo> infos,
        LinkedHashSet<StdCppImplementationDataType> loopDataTypes) {

        dataConfig.apSomeipTransformationProps = getPropsName(structStdCpp, someipTransProps, infos);
        dataConfig.dataTypeShortName = EmfUtil.getARPackagePath(structStdCpp);

        // prepare propsInfos for structure
        List<DataTypePropsInfo> copyInfos = copyPropsInfos(infos);
        // remove top context parser element of structure
        removeTopOfContext(copyInfos, structStdCpp);

        String propsName = dataConfig.apSomeipTransformationProps;

        // recursion call
        for (CppImplementationDataTypeElement structSubCpp : structStdCpp.getSubElements()) {
            if (structSubCpp.getTypeReference() == null) {
                continue;
            }
            if (!(structSubCpp.getTypeReference().getTypeReference() instanceof StdCppImplementationDataType)) {
                continue;
            }
            SomeipCmJson.Service.DataTypeConfig subDataConfig = new SomeipCmJson.Service.DataTypeConfig();
            boolean isEnableTlv = parseTlvDataIdDefinition(structSubCpp, subDataConfig);
            if (isEnableTlv) {
                dataConfig.isEnableTlv = isEnableTlv;
            }
            StdCppImplementationDataType subStdCpp =
                (StdCppImplementationDataType) structSubCpp.getTypeReference().getTypeReference();
            // Replaces the member element at the head of each context path with the member's type.
            // The recursive call's removeTopOfContext can then match that head against the type.
            removeTypeElementAndAddDataType(copyInfos, structSubCpp, subStdCpp);
            // Each member gets its own copy of the visited set, so siblings do not see types
            // recorded while another member was parsed.
            LinkedHashSet<StdCppImplementationDataType> hashSet = new LinkedHashSet<>(loopDataTypes);
            parseWhichType(subStdCpp, subDataConfig, propsName, copyInfos, hashSet);
            dataConfig.dataTypeMemConfig.add(subDataConfig);
        }
    }

    /**
     * Edits context lists in place, so it must only ever receive copies made by copyPropsInfos;
     * otherwise the caller's infos would change.
     */
    private void removeTypeElementAndAddDataType(List<DataTypePropsInfo> copyInfos,
        CppImplementationDataTypeElement structSubCpp,
        StdCppImplementationDataType subStdCpp) {
        for (DataTypePropsInfo dataTypePropsInfo : copyInfos) {
            for (DataTypeRefInfo dataTypeRefInfo : dataTypePropsInfo.dataTypeRefInfos) {
                List<CppImplementationDataTypeContextTarget> contexts = dataTypeRefInfo.contexts;
                if (contexts.size() > 0 && contexts.get(0) == structSubCpp) {
                    contexts.remove(0);
                    contexts.add(0, subStdCpp);
                }
            }
        }
    }

    /**
     * Each nesting level works on copies, because removeTopOfContext and
     * removeTypeElementAndAddDataType edit context lists. The copies have their own lists but
     * share the listed elements.
     */
    private List<DataTypePropsInfo> copyPropsInfos(List<DataTypePropsInfo> infos) {
        return infos.stream().map(DataTypePropsInfo::copy).collect(Collectors.toList());
    }

    /**
     * Steps one level down. A path whose resolved head is the target type loses that head; a path
     * with a different head, or an already empty path, is removed as it cannot apply below.
     * Example: contexts [S, m] at struct S become [m]. The member step turns that into [T], and
     * T's level empties it.
     */
    private void removeTopOfContext(List<DataTypePropsInfo> infos, CppImplementationDataTypeContextTarget target) {
        Optional<CppImplementationDataTypeContextTarget> realTargetTypeOpt =
            getRealType(target, new LinkedHashSet<StdCppImplementationDataType>());
        if (!realTargetTypeOpt.isPresent()) {
            return;
        }
        for (DataTypePropsInfo info : infos) {
            // remove all type data in context list if top context is not equals target type
            for (Iterator<DataTypeRefInfo> iterator = info.dataTypeRefInfos.iterator(); iterator.hasNext(); ) {
                DataTypeRefInfo next = iterator.next();
                if (next.contexts.isEmpty()) {
                    iterator.remove();
                } else {
                    CppImplementationDataTypeContextTarget topContextTarget = next.contexts.get(0);
                    Optional<CppImplementationDataTypeContextTarget> realTopTypeOpt =
                        getRealType(topContextTarget, new LinkedHashSet<StdCppImplementationDataType>());
                    if (isEqualed(realTargetTypeOpt, realTopTypeOpt)) {
                        iterator.remove();
                    } else {
                        next.contexts.remove(0);
                    }
                }
            }
        }
    }

    /**
     * Returns false only when the head resolves to the same object as the target. A head that does
     * not resolve also gives true. removeTopOfContext removes the path on true.
     */
    private boolean isEqualed(Optional<CppImplementationDataTypeContextTarget> realTargetTypeOpt,
        Optional<CppImplementationDataTypeContextTarget> realTopTypeOpt) {
        if (realTopTypeOpt.isPresent()) {
            if (realTopTypeOpt.get() == realTargetTypeOpt.get()) {
                return false;
            }
        }
        return true;
    }

    /**
     * A type reference with SwDataDefProps is treated as an enum. Otherwise the resolved type is
     * parsed into the same config, so no extra nesting level appears in the JSON. The props name
     * is resolved at this level first.
     */
    private void parseTlvConfigOfTypeReference(StdCppImplementationDataType stdCppType,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps,
        List<DataTypePropsInfo> infos,
        LinkedHashSet<StdCppImplementationDataType> loopDataTypes) {
        StdCppImplementationDataType referenceType = stdCppType;
        List<DataTypePropsInfo> copyInfos = copyPropsInfos(infos);
        String propsName = getPropsName(stdCppType, someipTransProps, infos);
        if (referenceType.getSwDataDefProps() != null) {
            parseTlvConfigOfEnumType(referenceType, dataConfig, propsName, copyInfos);
        } else {
            CppImplementationDataType typeReference = referenceType.getTypeReference();
            Optional<CppImplementationDataTypeContextTarget> realTypeOpt =
                getRealType(typeReference, new LinkedHashSet<StdCppImplementationDataType>());
            if (judgeRealType(realTypeOpt)) {
                parseWhichType((StdCppImplementationDataType) realTypeOpt.get(), dataConfig, propsName, copyInfos,
                    loopDataTypes);
            }
        }
    }

    /**
     * True only for a resolved StdCppImplementationDataType, which makes the cast in
     * parseTlvConfigOfTypeReference hold.
     */
    private boolean judgeRealType(Optional<CppImplementationDataTypeContextTarget> realTypeOpt) {
        if (!realTypeOpt.isPresent() || !(realTypeOpt.get() instanceof StdCppImplementationDataType)) {
            return false;
        }
        return true;
    }

    /**
     * Runs the DATATYPE405020 validator first; any reported error leaves the config empty.
     * Otherwise it dispatches by category. VALUE, STRING, RAWBUFFER and FIXED_STRING end the
     * recursion, while STRUCTURE, VECTOR, ARRAY, ASSOCIATIVE_MAP, TYPE_REFERENCE and VARIANT
     * recurse. Any other category is only logged.
     */
    private void parseWhichType(StdCppImplementationDataType stdCppType,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps,
        List<DataTypePropsInfo> infos,
        LinkedHashSet<StdCppImplementationDataType> loopDataTypes) {
        DATATYPE405020 type = new DATATYPE405020();
        Stack<StdCppImplementationDataType> datas = new Stack<>();
        Map<EObject, ErrorReporter.ErrorReporterBuilder> mappings = new HashMap<>();
        List<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();

        type.validateDataType(stdCppType, datas, mappings, errors);

        if (!errors.isEmpty()) {
            return;
        }
        // Records this type in the visited set that is passed down the recursion.
        loopDataTypes.add(stdCppType);

        // parser basic data,value or string type
        if ("VALUE".equals(stdCppType.getCategory()) || "STRING".equals(stdCppType.getCategory()) || "RAWBUFFER"
            .equals(stdCppType.getCategory()) || "FIXED_STRING".equals(stdCppType.getCategory())) {
            // basic types do not use tlv
            parseTlvConfigOfValueType(stdCppType, dataConfig, someipTransProps, infos);

        } else {
            // data parser STRUCTURE config recursion
            if ("STRUCTURE".equals(stdCppType.getCategory())) {
                parseTlvConfigOfStructureType(stdCppType, dataConfig, someipTransProps, infos, loopDataTypes);
                // vector and array share the container parsing
            } else if ("VECTOR".equals(stdCppType.getCategory()) || "ARRAY".equals(stdCppType.getCategory())) {
                parseTlvConfigOfArrayType(stdCppType, dataConfig, someipTransProps, infos, loopDataTypes);
            } else if ("ASSOCIATIVE_MAP".equals(stdCppType.getCategory())) {
                parseTlvConfigOfMapType(stdCppType, dataConfig, someipTransProps, infos, loopDataTypes);

            } else if ("TYPE_REFERENCE".equals(stdCppType.getCategory())) {
                parseTlvConfigOfTypeReference(stdCppType, dataConfig, someipTransProps, infos, loopDataTypes);

                // variant category parseTlvConfigOfVariant
            } else if ("VARIANT".equals(stdCppType.getCategory())) {
                parseTlvConfigOfVariantType(stdCppType, dataConfig, someipTransProps, infos, loopDataTypes);
                // other category LogUtil
            } else {
                LogUtil.getLogger().info("Not supported data type for parsing tlv config.");
            }
        }
    }

    /**
     * Only refs whose context path is used up apply at this level. The first one whose target
     * matches the type supplies the name; otherwise the inherited name stays. Example: inherited
     * "P1" plus a matching used-up ref of props "P2" gives "P2", which the children of a container
     * then inherit.
     */
    private String getPropsName(StdCppImplementationDataType valueType, String propsName,
        List<DataTypePropsInfo> infos) {
        for (DataTypePropsInfo info : infos) {
            for (DataTypeRefInfo refInfo : info.dataTypeRefInfos) {
                if (!refInfo.contexts.isEmpty()) {
                    continue;
                }
                String targetPropsName = getTargetPropsName(valueType, info, refInfo);
                if (!"".equals(targetPropsName)) {
                    return targetPropsName;
                }
            }
        }
        return propsName;
    }

    /**
     * A data type target matches when it is the resolved type itself. An element target matches
     * when its referenced type resolves to the same object. Empty text means no match.
     */
    private String getTargetPropsName(StdCppImplementationDataType valueType, DataTypePropsInfo info,
        DataTypeRefInfo refInfo) {
        Optional<CppImplementationDataTypeContextTarget> realTypeOpt =
            getRealType(valueType, new LinkedHashSet<StdCppImplementationDataType>());
        if (refInfo.target instanceof CppImplementationDataType) {
            if (refInfo.target == realTypeOpt.get()) {
                return info.shortName;
            }
        } else if (refInfo.target instanceof CppImplementationDataTypeElement) {
            CppImplementationDataTypeElement element = (CppImplementationDataTypeElement) refInfo.target;
            CppImplementationDataTypeElementQualifier typeReference = element.getTypeReference();
            if (typeReference == null) {
                return "";
            }
            CppImplementationDataType realDataType = typeReference.getTypeReference();
            Optional<CppImplementationDataTypeContextTarget> realTargetTypeOpt =
                getRealType(realDataType, new LinkedHashSet<StdCppImplementationDataType>());
            if (!realTargetTypeOpt.isPresent()) {
                return "";
            }
            if (realTargetTypeOpt.get() == realTypeOpt.get()) {
                return info.shortName;
            }

        }
        return "";
    }

    /**
     * Basic types end the recursion. They get the resolved props name and type path, with TLV
     * switched off.
     */
    private void parseTlvConfigOfValueType(StdCppImplementationDataType valueType,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps,
        List<DataTypePropsInfo> infos) {
        // if TlvDataIdDefinition for member data not enable TLV, should not set dataId for inner types;
        dataConfig.apSomeipTransformationProps = getPropsName(valueType, someipTransProps, infos);
        dataConfig.dataTypeShortName = EmfUtil.getARPackagePath(valueType);
        dataConfig.isEnableTlv = false;
    }

    /**
     * Vector and array configs get one member config, built from their single template argument.
     */
    private void parseTlvConfigOfArrayType(StdCppImplementationDataType arrayStdCpp,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps,
        List<DataTypePropsInfo> infos,
        LinkedHashSet<StdCppImplementationDataType> loopDataTypes) {

        dataConfig.apSomeipTransformationProps = getPropsName(arrayStdCpp, someipTransProps, infos);
        dataConfig.dataTypeShortName = EmfUtil.getARPackagePath(arrayStdCpp);
        dataConfig.isEnableTlv = false;

        List<DataTypePropsInfo> copyInfos = copyPropsInfos(infos);

        // remove top context parser element of vector
        removeTopOfContext(copyInfos, arrayStdCpp);

        // recursion call
        EList<CppTemplateArgument> templateArguments = arrayStdCpp.getTemplateArguments();
        // With any argument count other than one, the config keeps its name and path but has no
        // member.
        if (templateArguments.size() != 1) {
            return;
        }
        CppTemplateArgument templateArgument = templateArguments.iterator().next();
        CppImplementationDataType tempalteType = templateArgument.getTemplateType();
        if (tempalteType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType containerElem = (StdCppImplementationDataType) tempalteType;
            SomeipCmJson.Service.DataTypeConfig containerConfig = new SomeipCmJson.Service.DataTypeConfig();
            String propsName = dataConfig.apSomeipTransformationProps;
            parseWhichType(containerElem, containerConfig, propsName, copyInfos, loopDataTypes);
            dataConfig.dataTypeMemConfig.add(containerConfig);
        }
    }

    /**
     * Maps need exactly two template arguments, key then value. Each side is parsed with its own
     * copy of the visited set and appended in that order; a non-StdCpp side is left out.
     */
    private void parseTlvConfigOfMapType(StdCppImplementationDataType mapStdCpp,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps,
        List<DataTypePropsInfo> infos,
        LinkedHashSet<StdCppImplementationDataType> loopDataTypes) {
        dataConfig.apSomeipTransformationProps = getPropsName(mapStdCpp, someipTransProps, infos);
        dataConfig.dataTypeShortName = EmfUtil.getARPackagePath(mapStdCpp);
        dataConfig.isEnableTlv = false;

        List<DataTypePropsInfo> copyInfos = copyPropsInfos(infos);

        // remove top context parser element of map
        removeTopOfContext(copyInfos, mapStdCpp);

        // recursion call
        EList<CppTemplateArgument> templateArguments = mapStdCpp.getTemplateArguments();
        if (templateArguments.size() != 2) {
            return;
        }
        Iterator<CppTemplateArgument> iter = templateArguments.iterator();
        CppTemplateArgument templateKey = iter.next();
        CppTemplateArgument templateValue = iter.next();
        String propsName = dataConfig.apSomeipTransformationProps;

        CppImplementationDataType mapKey = templateKey.getTemplateType();
        CppImplementationDataType mapValue = templateValue.getTemplateType();
        if (mapKey instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType key = (StdCppImplementationDataType) mapKey;
            SomeipCmJson.Service.DataTypeConfig keyConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseWhichType(key, keyConfig, propsName, copyInfos, new LinkedHashSet<StdCppImplementationDataType>(
                loopDataTypes));
            dataConfig.dataTypeMemConfig.add(keyConfig);
        }
        if (mapValue instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType value = (StdCppImplementationDataType) mapValue;
            SomeipCmJson.Service.DataTypeConfig valueConfig = new SomeipCmJson.Service.DataTypeConfig();
            parseWhichType(value, valueConfig, propsName, copyInfos, new LinkedHashSet<StdCppImplementationDataType>(
                loopDataTypes));
            dataConfig.dataTypeMemConfig.add(valueConfig);
        }
    }

    /**
     * Enum-like type references end the recursion. They get the resolved props name and type path,
     * with TLV switched off.
     */
    private void parseTlvConfigOfEnumType(StdCppImplementationDataType enumStdCpp,
        SomeipCmJson.Service.DataTypeConfig dataConfig,
        String someipTransProps, List<DataTypePropsInfo> infos) {
        // enum type does not use tlv, so the dataid is not parsed here
        dataConfig.dataTypeShortName = EmfUtil.getARPackagePath(enumStdCpp);
        dataConfig.apSomeipTransformationProps = getPropsName(enumStdCpp, someipTransProps, infos);
        dataConfig.isEnableTlv = false;
    }

    /**
     * Looks up definitions whose TLV sub element is this element. Definitions outside the current
     * event, method or field's sets are skipped, and the first one inside decides. If its id is
     * set, the id is copied and true is returned. False leaves dataId unset.
     */
    private boolean parseTlvDataIdDefinition(CppImplementationDataTypeElement cppImpl,
        SomeipCmJson.Service.DataTypeConfig dataConfig) {
        boolean isEnableTlv = false;
        LinkedHashSet<TlvDataIdDefinition> tlvDataIdDefs = AllElementMap.getInstance().getReference(
            TlvDataIdDefinition.class,
            cppImpl,
            SerializationpropertiesPackage.Literals.TLV_DATA_ID_DEFINITION__TLV_SUB_ELEMENT);
        for (TlvDataIdDefinition tlvDataIdDef : tlvDataIdDefs) {
            if (!tlvParsingHelper.isTlvDataIdDefinitionContained(tlvDataIdDef)) {
                continue; // the definition is not belong to current data type element
            }
            if (tlvDataIdDef.isSetId()) {
                dataConfig.dataId = tlvDataIdDef.getId();
                isEnableTlv = true;
            }
            // only parse once
            break;
        }
        return isEnableTlv;
    }

    /**
     * Only the first definition referencing the argument is considered. If that definition belongs
     * to another element's sets, the argument gets no data id at all.
     */
    private void parseTlvDataIdDefinition(ArgumentDataPrototype argument,
        SomeipCmJson.Service.DataTypeConfig dataConfig) {
        LinkedHashSet<TlvDataIdDefinition> tlvDataIdDefs = AllElementMap.getInstance().getReference(
            TlvDataIdDefinition.class,
            argument,
            SerializationpropertiesPackage.Literals.TLV_DATA_ID_DEFINITION__TLV_ARGUMENT);
        if (tlvDataIdDefs.isEmpty()) {
            return;
        } else {
            TlvDataIdDefinition tlvDataIdDef = (TlvDataIdDefinition) tlvDataIdDefs.iterator().next();
            if (!tlvParsingHelper.isTlvDataIdDefinitionContained(tlvDataIdDef)) {
                return; // the definition is not belong to current argument, return
            }
            // parse tlvDataId definition only for the specific argument
            if (tlvDataIdDef.isSetId()) {
                dataConfig.dataId = tlvDataIdDef.getId();
            }
        }
    }

    /**
     * Identity lookup in the set filled while parsing events, methods, fields and data prototype
     * props.
     */
    private boolean isTransformationPropsReferenced(ApSomeipTransformationProps someipProps) {
        return referedTransformationProps.contains(someipProps);
    }

    /**
     * Marker object for TLV parsing. While an element is parsed, one of currEvent, currMethod and
     * currField is set. The three maps hold the definition sets registered for each element.
     */
    public static class TlvParsingHelper {
        VariableDataPrototype currEvent = null;
        ClientServerOperation currMethod = null;
        Field currField = null;
        LinkedHashMap<VariableDataPrototype, EList<TlvDataIdDefinitionSet>> eventTlvDataIdSets = new LinkedHashMap<>();
        LinkedHashMap<ClientServerOperation, EList<TlvDataIdDefinitionSet>> methodTlvDataIdSets =
            new LinkedHashMap<>();
        LinkedHashMap<Field, EList<TlvDataIdDefinitionSet>> fieldTlvDataIdSets = new LinkedHashMap<>();

        /**
         * checks whether the definition belongs to the data id sets of the current event, method or field
         *
         * @param definition
         * @return
         */
        public boolean isTlvDataIdDefinitionContained(TlvDataIdDefinition definition) {
            // A definition counts only when it sits inside a TlvDataIdDefinitionSet registered for
            // the current element. The event marker is checked first, then the method marker. With
            // neither set, the field map is consulted under currField.
            if (definition.eContainer() instanceof TlvDataIdDefinitionSet) {
                TlvDataIdDefinitionSet definitionSet = (TlvDataIdDefinitionSet) definition.eContainer();
                if (currEvent != null) {
                    return isEventTlvDataIdDefinitionContained(definitionSet);
                } else if (currMethod != null) {
                    return isMethodTlvDataIdDefinitionContained(definitionSet);
                } else {
                    return isFieldTlvDataIdDefinitionContained(definitionSet);
                }
            }
            return false;
        }

        private boolean isEventTlvDataIdDefinitionContained(TlvDataIdDefinitionSet definitionSet) {
            if (eventTlvDataIdSets.get(currEvent) == null) {
                return false;
            }
            return eventTlvDataIdSets.get(currEvent).contains(definitionSet);
        }

        private boolean isMethodTlvDataIdDefinitionContained(TlvDataIdDefinitionSet definitionSet) {
            if (methodTlvDataIdSets.get(currMethod) == null) {
                return false;
            }
            return methodTlvDataIdSets.get(currMethod).contains(definitionSet);
        }

        private boolean isFieldTlvDataIdDefinitionContained(TlvDataIdDefinitionSet definitionSet) {
            if (fieldTlvDataIdSets.get(currField) == null) {
                return false;
            }
            return fieldTlvDataIdSets.get(currField).contains(definitionSet);
        }
    }

    /**
     * Pairs a props short name with the reference paths that lead to its targets. getPropsName
     * returns shortName when a path matches.
     */
    public static final class DataTypePropsInfo {
        final List<DataTypeRefInfo> dataTypeRefInfos = new ArrayList<>();
        String shortName = "";

        /**
         * Copies each ref info, so removing or replacing context entries in the copy leaves the
         * original untouched.
         */
        DataTypePropsInfo copy() {
            DataTypePropsInfo copyInfo = new DataTypePropsInfo();
            copyInfo.shortName = shortName;
            copyInfo.dataTypeRefInfos
                .addAll(dataTypeRefInfos.stream().map(DataTypeRefInfo::copy).collect(Collectors.toList()));
            return copyInfo;
        }
    }

    /**
     * One reference path: the resolved context elements still to be passed, and the resolved
     * target, which is either a data type or a data type element.
     */
    public static final class DataTypeRefInfo {
        final List<CppImplementationDataTypeContextTarget> contexts = new ArrayList<>();
        CppImplementationDataTypeContextTarget target;

        /**
         * Copies the list but not its elements, so copies can drop or replace entries
         * independently.
         */
        DataTypeRefInfo copy() {
            DataTypeRefInfo refInfo = new DataTypeRefInfo();
            refInfo.target = target;
            refInfo.contexts.addAll(contexts);
            return refInfo;
        }
    }
}
