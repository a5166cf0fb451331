/*
 * Builds the vsomeip.json configuration for one machine and process from an AUTOSAR adaptive model
 * and hands it, with the target path, to the inherited generateJsonAndCrc. parse resets all state
 * and loads signal, PDU and socket tables from CmParser.getCmInfo(). It then turns each provided
 * SOME/IP service instance into a Service entry and each required one into a Client entry,
 * including security, discovery timing, event group and TCP keep-alive settings. Signal-based
 * instances are resolved through lookup maps that must be filled before any entry is built: event
 * to ISignalIPdu, to PduTriggering, to SocketAddress. For required instances, a Service entry
 * describing the remote provider can also be appended, taken from those PDU tables or from
 * remote-config Sdgs on the machine mapping.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipCollectionProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipEventProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipMethodProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipProvidedEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.SomeipRequiredEventGroup;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.TransportLayerProtocolEnum;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.UdpCollectionTriggerEnum;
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
import autosar40.adaptiveplatform.signalbasedcommunication.AbstractSignalBasedToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedEventElementToISignalTriggeringMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalBasedFieldToISignalTriggeringMapping;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.ApplicationEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpTp;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TransportProtocolConfiguration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.UdpTp;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnection;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnectionBundle;
import autosar40.system.fibex.fibex4ethernet.obsoletemodel.SocketConnectionIpduIdentifier;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.InitialSdDelayConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.RequestResponseDelay;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SoAdConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SocketAddress;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientEventGroupTimingConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdClientServiceInstanceConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerEventGroupTimingConfig;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SomeipSdServerServiceInstanceConfig;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.Pdu;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.cm.CmParser;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJson.Client;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJson.KeppAlive;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJson.Service;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJson.Service.Event;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJson.Service.EventGroup;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJson.Service.EventGroup.Multicast;
import com.huawei.vrtf.generator.cm.cfgfile.SomeipJson.Service.EventGroup.Unicast;
import com.huawei.vrtf.generator.engine.ObjectUtil;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;

import java.net.Inet4Address;
import java.net.Inet6Address;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.BasicEList;
import org.eclipse.emf.common.util.EList;

/**
 * Extends DataParser, which supplies generateJsonAndCrc. One parser object can be reused for
 * several machines because every parse call first replaces all collections and the result tree
 * through init().
 */
public class SomeipJsonParser extends DataParser {
    /**
     * Appended to the output directory in parse, so an output of "gen" writes to
     * "gen/vsomeip.json".
     */
    private static final String FILE_NAME = "vsomeip.json";

    /**
     * Result tree filled by parse. services first receives the provided-instance entries, then any
     * remote-provider entries rebuilt while parsing required instances. clients receives one entry
     * per accepted required instance.
     */
    protected SomeipJson someipJson;

    /**
     * Copy of the instances passed to parse, so changes to the caller's set during the run do not
     * affect it.
     */
    private LinkedHashSet<AdaptivePlatformServiceInstance> instanceSet;
    /**
     * All signal IPDUs known to CmParser. getPdu scans them in order to find the IPDU that carries
     * a given ISignal.
     */
    private LinkedHashSet<ISignalIPdu> allIPdus;
    /**
     * Every PDU triggering from CmParser. initPduToPduTrigerrings indexes only those whose IPDU is
     * an ISignalIPdu.
     */
    private LinkedHashSet<PduTriggering> allPduTriggerings;
    /**
     * Socket adaptor configurations. Their connection bundles give, per PDU triggering, the server
     * and client socket addresses that fill the two address maps below.
     */
    private LinkedHashSet<SoAdConfig> allSoAdConfigs;
    /**
     * Per service instance, the signal mappings read from CmParser. parseServicesFromPdu checks
     * whether a key is present before rebuilding a remote service for a required instance.
     */
    private LinkedHashMap<AdaptivePlatformServiceInstance,
            LinkedHashSet<ServiceInstanceToSignalMapping>> allServiceInstanceToSignalMappings;

    /**
     * Per service instance, every data prototype reached through its signal mappings.
     * initAllMappingInfo creates a set for each key of allServiceInstanceToSignalMappings, so
     * lookups with those keys return a set, possibly an empty one.
     */
    private LinkedHashMap<AdaptivePlatformServiceInstance, LinkedHashSet<AutosarDataPrototype>>
            allInstanceToSignalMappingsEvents;
    /**
     * ISignalIPdu to the PduTriggering that references it. When several triggerings share one
     * IPDU, put keeps the one iterated last.
     */
    private LinkedHashMap<ISignalIPdu, PduTriggering> allPduToPduTrigerrings;

    /**
     * PduTriggering to the server port of its socket connection bundle. It is read only when
     * rebuilding the remote provider of a required instance.
     */
    private LinkedHashMap<PduTriggering, SocketAddress> allPduTrigerringToServerAddresses;
    /**
     * PduTriggering to the client port of the socket connection carrying it. It is read when
     * resolving unicast and multicast endpoints for provided instances.
     */
    private LinkedHashMap<PduTriggering, SocketAddress> allPduTrigerringToClientAddresses;

    /**
     * Event, or field with a notifier, to the IPDU that carries its signal. This is the first link
     * of every endpoint resolution chain.
     */
    private LinkedHashMap<AutosarDataPrototype, ISignalIPdu> eventToPduMap;
    /**
     * Maps a field's notifier event deployment to the Field. eventToPduMap stores notifiers under
     * the Field, so each lookup swaps the deployment's event for this field first.
     */
    private LinkedHashMap<SomeipEventDeployment, Field> someipEventDeploymentToField;
    /**
     * Machine and process of the current parse call. Both select the SOME/IP machine mapping of
     * each instance and are handed to the port priority lookup.
     */
    private Machine aMachine;
    private autosar40.adaptiveplatform.executionmanifest.Process aProcess;

    /**
     * Shared helper that fills the tlsSecureComProps lists inside the Tls and Dtls blocks of both
     * services and clients.
     */
    TlsSecureComPropsParser tlsSecureComPropsParser = new TlsSecureComPropsParser();


    /**
     * constructor
     */
    public SomeipJsonParser() {
        // Initialises all state, so getSomeipJson returns an empty, non-null result even before
        // parse runs.
        init();
    }

    public SomeipJson getSomeipJson() {
        return someipJson;
    }

    /**
     * Replaces every collection and the result object with new empty ones. parse calls this first,
     * so nothing from a previous run leaks into the next file.
     */
    private void init() {
        someipJson = new SomeipJson();
        instanceSet = new LinkedHashSet<>();
        allIPdus = new LinkedHashSet<>();
        allPduTriggerings = new LinkedHashSet<>();
        allSoAdConfigs = new LinkedHashSet<>();
        allServiceInstanceToSignalMappings = new LinkedHashMap<>();
        allInstanceToSignalMappingsEvents = new LinkedHashMap<>();
        allPduToPduTrigerrings = new LinkedHashMap<>();
        allPduTrigerringToServerAddresses = new LinkedHashMap<>();
        allPduTrigerringToClientAddresses = new LinkedHashMap<>();
        eventToPduMap = new LinkedHashMap<>();
        someipEventDeploymentToField = new LinkedHashMap<>();
    }

    /**
     * The call order matters. Lookup tables must exist before services and clients are built,
     * because the signal-based resolution reads them. Services come before clients because
     * parseClient appends further Service entries to the same list.
     */
    public void parse(Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process,
                      LinkedHashSet<AdaptivePlatformServiceInstance> instances, String output) {
        LogUtil.getLogger().debug(new StringBuilder("====================== In SomeipJsonParser:")
                .append(output).append(" ======================").toString());
        // Reset before the machine and process are assigned, since init also recreates
        // instanceSet.
        init();
        aMachine = machine;
        aProcess = process;
        instanceSet = new LinkedHashSet<>(instances);
        // Loads the CmParser tables, then derives from them the event, PDU, triggering and address
        // maps.
        initAllLinkedHashMap();
        // Provided instances are parsed into services first, so their entries precede those
        // rebuilt from required instances.
        someipJson.services.addAll(parseService(instanceSet));
        someipJson.clients.addAll(parseClient(instanceSet));
        // soPri is stored only when PortPriorityParser returns a value; otherwise it keeps the
        // default held by SomeipJson.
        parseSoPri(instanceSet);
        // String.valueOf turns a null output into the text "null" instead of throwing, so the path
        // is always built before writing.
        generateJsonAndCrc(someipJson, new StringBuilder(String.valueOf(output)).append("/")
                .append(FILE_NAME).toString());
    }

    private void parseSoPri(LinkedHashSet<AdaptivePlatformServiceInstance> instances) {
        PortPriorityParser.parse(instances, aMachine, aProcess, null, true)
                .ifPresent(soPri -> someipJson.soPri = soPri);
    }

    /**
     * parseService
     *
     * @param adaptiveInstances adaptiveInstances
     * @return List<Service>
     */
    private List<SomeipJson.Service> parseService(LinkedHashSet<AdaptivePlatformServiceInstance> adaptiveInstances) {
        // Only provided SOME/IP instances with a SOME/IP machine mapping for aMachine and aProcess
        // produce an entry. Any other instance is skipped without a log message.
        List<SomeipJson.Service> services = new ArrayList<>();

        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : adaptiveInstances) {
            if (adaptivePlatformServiceInstance instanceof ProvidedSomeipServiceInstance) {
                ProvidedSomeipServiceInstance providedSomeipServiceInstance =
                        (ProvidedSomeipServiceInstance) adaptivePlatformServiceInstance;

                SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping =
                        CmParser.getCmInfo().getServiceInstanceToMachineMapping(aMachine,
                                providedSomeipServiceInstance, aProcess,
                                SomeipServiceInstanceToMachineMapping.class);
                // No mapping means the instance is not deployed on this machine and process pair,
                // so no service entry is written for it.
                if (someipServiceInstanceToMachineMapping == null) {
                    continue;
                }
                SomeipJson.Service service =
                        generateFromProvidedSomeip(providedSomeipServiceInstance,
                                someipServiceInstanceToMachineMapping);
                // generateFromProvidedSomeip returns null when the interface deployment is not
                // SOME/IP, and such instances are dropped here.
                if (service != null) {
                    service.isSignal =
                            parseIsSignal(providedSomeipServiceInstance.getServiceInterfaceDeployment());
                    // The instance unicast is taken from PDU routing only when the mapping carries
                    // no remote config Sdgs. Otherwise service.unicast keeps whatever
                    // generateFromProvidedSomeip left in it.
                    if (!RemoteConfigUtils.mappingHasRemoteConfig(someipServiceInstanceToMachineMapping)) {
                        initInstanceUnicastAndPort(service, providedSomeipServiceInstance);
                    }
                    services.add(service);
                }
            }
        }

        return services;
    }

    /**
     * Returns the string "true" only for a purely signal-based interface: at least one event,
     * every event SIGNAL_BASED, and no methods or fields. An interface with one SIGNAL_BASED event
     * and one method gives "false".
     */
    private String parseIsSignal(ServiceInterfaceDeployment deployment) {
        String isSignal = "false";
        if (checkEventDeployment(deployment.getEventDeployments()) && deployment.getMethodDeployments().isEmpty()
                && deployment.getFieldDeployments().isEmpty()) {
            isSignal = "true";
        }

        return isSignal;
    }

    /**
     * An empty list counts as not signal-based. A non-SOME/IP deployment, an unset serializer or
     * any other serializer makes the whole check false at once.
     */
    private boolean checkEventDeployment(EList<ServiceEventDeployment> eventDeployments) {
        if (eventDeployments.isEmpty()) {
            return false;
        }

        for (ServiceEventDeployment serviceEventDeployment : eventDeployments) {
            if (!(serviceEventDeployment instanceof SomeipEventDeployment)) {
                return false;
            }

            SomeipEventDeployment someipEventDeployment = (SomeipEventDeployment) serviceEventDeployment;
            if (!someipEventDeployment.isSetSerializer()) {
                return false;
            }

            if (!SerializationTechnologyEnum.SIGNAL_BASED.equals(someipEventDeployment.getSerializer())) {
                return false;
            }
        }

        return true;
    }

    /**
     * Fills the event group's multicast from the first signal-based event whose PDU resolves to an
     * address. It then adds one unicast entry for every signal-based event whose PDU resolves to a
     * host with a protocol-prefixed port.
     */
    private void parseCastFromPdu(SomeipJson.Service.EventGroup eventGroup,
                                  SomeipEventGroup someipEventGroup) {
        eventGroup.eventGroup = someipEventGroup.isSetEventGroupId()
                ? someipEventGroup.getEventGroupId().toString() : null;

        // Stops the first loop once an address is stored. insertMultcastToEventGroup returns true
        // only when an address, not merely a port, was found, so a port alone lets the search go
        // on and be overwritten.
        boolean isFindMuticast = false;
        for (SomeipEventDeployment someipEventDeployment : someipEventGroup.getEvents()) {
            if (isFindMuticast) {
                break;
            }

            if (someipEventDeployment.getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED) {
                isFindMuticast = findServerCastValue(eventGroup, someipEventDeployment);
            }
        }

        // A second pass over all events, run whatever the multicast result was, so several unicast
        // entries may be listed for one group.
        for (SomeipEventDeployment someipEventDeployment : someipEventGroup.getEvents()) {
            if (someipEventDeployment.getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED) {
                findServerUniCastValue(eventGroup, someipEventDeployment);
            }
        }
    }

    /**
     * Walks event, then PDU, then triggering, then client socket address, then application
     * endpoint. It asks that endpoint for a multicast port and host. Any missing link returns
     * false, so the caller tries the next event.
     */
    private boolean findServerCastValue(SomeipJson.Service.EventGroup eventGroup, SomeipEventDeployment someipEventDeployment) {
        AutosarDataPrototype event = someipEventDeployment.getEvent();
        // Field notifiers are stored in eventToPduMap under the Field, so the deployment's event
        // is replaced by its field before the PDU lookup.
        if (someipEventDeploymentToField.containsKey(someipEventDeployment)) {
            event = someipEventDeploymentToField.get(someipEventDeployment);
        }

        ISignalIPdu signalIPdu = eventToPduMap.get(event);
        if (signalIPdu == null) {
            return false;
        }

        PduTriggering triggering = allPduToPduTrigerrings.get(signalIPdu);
        if (triggering == null) {
            return false;
        }

        SocketAddress address = allPduTrigerringToClientAddresses.get(triggering);
        if (address == null) {
            return false;
        }

        ApplicationEndpoint endpoint = address.getApplicationEndpoint();
        if (endpoint == null) {
            return false;
        }

        // false selects the multicast form: a bare port number such as "30490" and the first
        // multicast address of the endpoint.
        Optional<String> mulPortOpt = getServerMulticastOrUnicastPort(endpoint, false);
        Optional<String> mulHostOpt = getServerMulticastOrUnicastAddress(endpoint.getNetworkEndpoint(),false);

        return insertMultcastToEventGroup(eventGroup, mulPortOpt, mulHostOpt);
    }

    /**
     * Same chain as findServerCastValue, but with isUnicast true. The port therefore carries a
     * "Tcp:" or "Udp:" prefix, which insertUnicastToEventGroup splits to decide reliable versus
     * unreliable.
     */
    private boolean findServerUniCastValue(SomeipJson.Service.EventGroup eventGroup, SomeipEventDeployment someipEventDeployment) {
        AutosarDataPrototype event = someipEventDeployment.getEvent();
        if (someipEventDeploymentToField.containsKey(someipEventDeployment)) {
            event = someipEventDeploymentToField.get(someipEventDeployment);
        }

        ISignalIPdu pdu = eventToPduMap.get(event);
        if (pdu == null) {
            return false;
        }

        PduTriggering pduTriggering = allPduToPduTrigerrings.get(pdu);
        if (pduTriggering == null) {
            return false;
        }

        SocketAddress serverAddress = allPduTrigerringToClientAddresses.get(pduTriggering);
        if (serverAddress == null) {
            return false;
        }

        ApplicationEndpoint applicationEndpoint = serverAddress.getApplicationEndpoint();

        if (applicationEndpoint == null) {
            return false;
        }

        // The prefixed port, for example "Udp:30501", is required: insertUnicastToEventGroup
        // rejects bare ports.
        Optional<String> uniPortOpt = getServerMulticastOrUnicastPort(applicationEndpoint, true);
        Optional<String> uniHostOpt = getServerMulticastOrUnicastAddress(applicationEndpoint.getNetworkEndpoint(),true);

        return insertUnicastToEventGroup(eventGroup, uniPortOpt, uniHostOpt);
    }

    /**
     * Sets service.unicast from events whose PDU resolves, through the client socket address, to a
     * non-multicast host. A later host overwrites an earlier one until a host arrives with a
     * prefixed port such as "Udp:30501". Ports are not copied here, so reliable and unreliable
     * keep the machine-mapping values.
     */
    private void initInstanceUnicastAndPort(SomeipJson.Service service,
                                            ProvidedSomeipServiceInstance providedSomeipServiceInstance) {

        LinkedHashSet<AutosarDataPrototype> allEvents =
                allInstanceToSignalMappingsEvents.get(providedSomeipServiceInstance);
        // Instances without signal mappings have no events set, so no unicast is derived and the
        // mapping values stay as they are.
        if (allEvents == null) {
            return;
        }

        for (AutosarDataPrototype event : allEvents) {
            ISignalIPdu pdu = eventToPduMap.get(event);
            if (pdu == null) {
                continue;
            }
            PduTriggering pduTriggering = allPduToPduTrigerrings.get(pdu);
            if (pduTriggering == null) {
                continue;
            }
            SocketAddress serverAddress = allPduTrigerringToClientAddresses.get(pduTriggering);
            if (serverAddress == null) {
                continue;
            }
            ApplicationEndpoint applicationEndpoint = serverAddress.getApplicationEndpoint();
            if (applicationEndpoint == null) {
                continue;
            }
            Optional<String> portOpt = getServerMulticastOrUnicastPort(applicationEndpoint, true);

            Optional<String> hostOpt = getServerMulticastOrUnicastAddress(applicationEndpoint.getNetworkEndpoint(),
                    true);
            // An event whose endpoint has only multicast addresses is skipped, even when it has a
            // port.
            if (!hostOpt.isPresent()) {
                continue;
            }

            service.unicast = hostOpt.get();
            String postStr = portOpt.isPresent() ? portOpt.get() : "";
            // An empty or unprefixed port splits into a single element ("" gives [""]), so the
            // loop moves on to the next event and a later host may replace this one.
            String[] portArray = postStr.split(":");
            if (portArray.length >= 2) {
                break;
            }
        }
    }

    /**
     * Builds the Service entry from the deployment and the machine mapping. Helper order matters:
     * parseComposeBufferSizeLimit sets serviceComposeBufferSizeLimit, and parseEvent checks it
     * before adding method entries.
     */
    private Service generateFromProvidedSomeip(ProvidedSomeipServiceInstance providedSomeipServiceInstance,
                                               SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping) {
        ServiceInterfaceDeployment serviceInterfaceDeployment = providedSomeipServiceInstance
                .getServiceInterfaceDeployment();
        SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment = null;
        if (serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
            someipServiceInterfaceDeployment = (SomeipServiceInterfaceDeployment) serviceInterfaceDeployment;
        }

        Service service = null;
        if (someipServiceInterfaceDeployment == null) {
            return service;
        }

        service = new Service();
        // Service and instance ids come from ObjectUtil, which decides their string format.
        service.serviceRe = ObjectUtil.getServiceInterfaceId(someipServiceInterfaceDeployment).toString();
        service.instance = ObjectUtil.getInstanceIdStr(providedSomeipServiceInstance);

        // Ports come from the machine mapping: the TCP port fills reliable and the UDP port fills
        // unreliable. Unset ports stay null.
        if (someipServiceInstanceToMachineMapping.isSetTcpPort()) {
            service.reliable = someipServiceInstanceToMachineMapping.getTcpPort().toString();
        }
        if (someipServiceInstanceToMachineMapping.isSetUdpPort()) {
            service.unreliable = someipServiceInstanceToMachineMapping.getUdpPort().toString();
        }

        // Security runs before events so that dtls and tls blocks exist before anything else is
        // attached. It needs the instance for business id and the "Distributed" marker.
        parseSecureComPropsListTcpAndUdp(service, someipServiceInstanceToMachineMapping, providedSomeipServiceInstance);
        parseComposeBufferSizeLimit(service, someipServiceInstanceToMachineMapping);
        parseEvent(service, serviceInterfaceDeployment, providedSomeipServiceInstance);
        parseServiceDelay(service, providedSomeipServiceInstance);
        // Event groups need the mapping too, to choose between PDU routing and remote unicast Sdgs
        // and to reach the connector for multicast addresses.
        parseServiceEventGroup(service, providedSomeipServiceInstance, someipServiceInstanceToMachineMapping,
                someipServiceInterfaceDeployment);
        // With no SOME/IP event groups the list stays empty and is replaced by null, like the
        // other unset fields.
        if (service.eventGroups.size() == 0) {
            service.eventGroups = null;
        }

        // TCP options are derived only when the mapping references an endpoint whose transport
        // configuration is TcpTp. Services pass null for the client argument.
        parseByTcpApEndpoint(service, null, getTcpApApplicationEndpoint(someipServiceInstanceToMachineMapping));

        return service;
    }

    /**
     * Shared by services and clients. Each call in this class passes exactly one non-null target,
     * and the same derived values go to whichever target is given.
     */
    private void parseByTcpApEndpoint(SomeipJson.Service service, SomeipJson.Client client,
                                      Optional<TcpTp> tcpApApplicationEndpoint) {
        if (!tcpApApplicationEndpoint.isPresent()) {
            return;
        }

        TcpTp tcpTp = tcpApApplicationEndpoint.get();
        // tcpNoDelay is the negation of the Nagle flag: Nagle true writes "false", Nagle false
        // writes "true".
        if (tcpTp.isSetNaglesAlgorithm()) {
            if (service != null) {
                service.tcpNoDelay = String.valueOf(!tcpTp.getNaglesAlgorithm().booleanValue());
            }

            if (client != null) {
                client.tcpNoDelay = String.valueOf(!tcpTp.getNaglesAlgorithm().booleanValue());
            }
        }

        KeppAlive keppAlive = new KeppAlive();
        // Without a keep-alive flag no KeppAlive object is attached, although tcpNoDelay may
        // already have been set above.
        if (!tcpTp.isSetKeepAlives()) {
            return;
        }

        // Keep-alives turned off writes "-1" to all three values. Turned on writes each configured
        // value and leaves missing ones null. Interval and time are rounded up to whole numbers,
        // so 2.3 becomes "3".
        keppAlive.keepintvl = tcpTp.getKeepAlives().booleanValue()
                ? (tcpTp.isSetKeepAliveInterval() ? String.valueOf((int) Math.ceil(tcpTp.getKeepAliveInterval()
                .doubleValue())) : null) : "-1";

        // The probe count is printed as it is, without rounding.
        keppAlive.keepcnt = tcpTp.getKeepAlives().booleanValue() ? (tcpTp.isSetKeepAliveProbesMax()
                ? String.valueOf(tcpTp.getKeepAliveProbesMax()) : null) : "-1";

        keppAlive.keepidle = tcpTp.getKeepAlives().booleanValue()
                ? (tcpTp.isSetKeepAliveTime() ? String.valueOf((int) Math.ceil(tcpTp.getKeepAliveTime().doubleValue()))
                : null) : "-1";

        if (service != null) {
            service.keepAlive = keppAlive;
        }


        if (client != null) {
            client.keepAlive = keppAlive;
        }
    }

    /**
     * Follows two mapping extensions. "tcpApApplicationEndpointRef" must reference an
     * EthernetCommunicationConnector, and the value under "tcpApApplicationEndpointId" is the key
     * looked up in that connector's extensions. Only an ApApplicationEndpoint whose tp
     * configuration is TcpTp gives a result; every other case returns empty.
     */
    private Optional<TcpTp> getTcpApApplicationEndpoint(SomeipServiceInstanceToMachineMapping mapping) {
        String tcpApApplicationEndpoint = "tcpApApplicationEndpoint";
        Optional<ReferrableRefConditional> refOptional = getReferrableRefConditional(mapping.getExtensions(),
                tcpApApplicationEndpoint);
        Optional<Object> extensionById = getExtensionById(mapping.getExtensions(), tcpApApplicationEndpoint);
        if (refOptional.isPresent() && extensionById.isPresent()) {
            Referrable referrable = refOptional.get().getReferrable();

            if (!EthernetCommunicationConnector.class.isInstance(referrable)) {
                return Optional.empty();
            }
            EthernetCommunicationConnector connector = (EthernetCommunicationConnector) referrable;

            // The Id extension value is used as the key into the connector's own extension map,
            // not compared by name.
            Object endPointObj = connector.getExtensions().get(extensionById.get());

            if (endPointObj instanceof ApApplicationEndpoint) {
                TcpUdpConfig tpConfiguration = ((ApApplicationEndpoint) endPointObj).getTpConfiguration();

                if (tpConfiguration instanceof TcpTp) {
                    return Optional.of((TcpTp) tpConfiguration);
                }
            }

            return Optional.empty();
        } else {
            return Optional.empty();
        }
    }

    /**
     * Builds the key by appending "Ref", so "tcpApApplicationEndpoint" becomes
     * "tcpApApplicationEndpointRef". A value of any other type is treated as absent.
     */
    private Optional<ReferrableRefConditional> getReferrableRefConditional(Map<String, Object> extensionMap,
                                                                           String key) {
        Object object = extensionMap.get(new StringBuilder(String.valueOf(key)).append("Ref").toString());
        if (!ReferrableRefConditional.class.isInstance(object)) {
            return Optional.empty();
        }

        ReferrableRefConditional conditional = (ReferrableRefConditional) object;
        return Optional.of(conditional);
    }

    /**
     * Appends "Id" to the key. Any non-null value is returned untyped, because it is only used as
     * a map key.
     */
    private Optional<Object> getExtensionById(Map<String, Object> extensionMap, String key) {
        Object object = extensionMap.get(new StringBuilder(String.valueOf(key)).append("Id").toString());
        if (object == null) {
            return Optional.empty();
        }

        return Optional.of(object);
    }

    /**
     * UDP secure props produce a dtls block and TCP props a tls block, each with business id and
     * tls type from the model. An instance admin-data Sdg with gid "Distributed" ends the method
     * before the TCP part, so such instances get a dtls block at most.
     */
    private void parseSecureComPropsListTcpAndUdp(SomeipJson.Service service,
                                                  SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping,
                                                  ProvidedSomeipServiceInstance providedSomeipServiceInstance) {
        EList<SecureComProps> secureComPropsUdpList =
                someipServiceInstanceToMachineMapping.getSecureComPropsForUdps();
        if (secureComPropsUdpList.size() > 0) {
            service.dtls = new SomeipJson.Dtls();
            tlsSecureComPropsParser
                    .parseSecureComPropsList(service.dtls.tlsSecureComProps, secureComPropsUdpList, true);
            // Only the first TlsSecureComProps in the list supplies the tls type. Every entry is
            // still passed to parseSecureComPropsList.
            Optional<TlsSecureComProps> tlsSecureComProps = getTlsProps(secureComPropsUdpList);

            parseServiceBusinessId(service, providedSomeipServiceInstance, false);
            parseServiceTlsType(service, tlsSecureComProps, false);
        }

        // The "Distributed" check is placed after the UDP block on purpose: it suppresses only the
        // TCP tls block, never dtls.
        AdminData adminData = providedSomeipServiceInstance.getAdminData();
        if (adminData != null) {
            EList<Sdg> sdgs = adminData.getSdgs();
            Optional<Sdg> findFirst = sdgs.stream().filter(sdg -> "Distributed".equals(sdg.getGid())).findFirst();
            if (findFirst.isPresent()) {
                return;
            }
        }

        EList<SecureComProps> secureComPropsTcpList =
                someipServiceInstanceToMachineMapping.getSecureComPropsForTcps();
        if (secureComPropsTcpList.size() > 0) {
            service.tls = new SomeipJson.Tls();
            tlsSecureComPropsParser
                    .parseSecureComPropsList(service.tls.tlsSecureComProps, secureComPropsTcpList, true);
            Optional<TlsSecureComProps> tlsSecureComProps = getTlsProps(secureComPropsTcpList);

            parseServiceBusinessId(service, providedSomeipServiceInstance, true);
            parseServiceTlsType(service, tlsSecureComProps, true);
        }
    }

    /**
     * Client counterpart of the service version. It uses the same UDP-then-TCP order and the same
     * "Distributed" cut-off. The business id comes from the required instance's interface
     * deployment.
     */
    private void parseSecureComPropsListTcpAndUdp(Client client,
                                                  SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping,
                                                  RequiredSomeipServiceInstance requiredSomeipServiceInstance) {
        EList<SecureComProps> secureComPropsUdpList =
                someipServiceInstanceToMachineMapping.getSecureComPropsForUdps();
        if (secureComPropsUdpList.size() > 0) {
            client.dtls = new SomeipJson.Dtls();
            tlsSecureComPropsParser
                    .parseSecureComPropsList(client.dtls.tlsSecureComProps, secureComPropsUdpList, true);
            Optional<TlsSecureComProps> tlsSecureComProps = getTlsProps(secureComPropsUdpList);

            parseClientBusinessId(client, requiredSomeipServiceInstance, false);
            parseClientTlsType(client, tlsSecureComProps, false);
        }

        AdminData adminData = requiredSomeipServiceInstance.getAdminData();

        if (adminData != null) {
            EList<Sdg> sdgs = adminData.getSdgs();
            Optional<Sdg> findFirst = sdgs.stream().filter(sdg -> "Distributed".equals(sdg.getGid())).findFirst();
            if (findFirst.isPresent()) {
                return;
            }
        }

        EList<SecureComProps> secureComPropsTcpList =
                someipServiceInstanceToMachineMapping.getSecureComPropsForTcps();
        if (secureComPropsTcpList.size() > 0) {
            client.tls = new SomeipJson.Tls();
            tlsSecureComPropsParser
                    .parseSecureComPropsList(client.tls.tlsSecureComProps, secureComPropsTcpList, true);
            Optional<TlsSecureComProps> tlsSecureComProps = getTlsProps(secureComPropsTcpList);

            parseClientBusinessId(client, requiredSomeipServiceInstance, true);
            parseClientTlsType(client, tlsSecureComProps, true);
        }

    }

    /**
     * Returns the first TlsSecureComProps in list order, or empty when the list holds only other
     * SecureComProps kinds.
     */
    private Optional<TlsSecureComProps> getTlsProps(EList<SecureComProps> secureComPropsTcpList) {
        Optional<TlsSecureComProps> tlsSecureComProps =
                secureComPropsTcpList.stream().filter(secureComProps -> secureComProps instanceof TlsSecureComProps)
                        .map(TlsSecureComProps.class::cast).findFirst();
        return tlsSecureComProps;
    }

    /**
     * isTls selects the tls block, otherwise the dtls block. Both callers create the selected
     * block just before this call, so it is non-null here.
     */
    private void parseClientTlsType(Client client, Optional<TlsSecureComProps> tlsSecureComProps, boolean isTls) {
        Optional<String> tlsType = getTlsType(tlsSecureComProps);

        if (!tlsType.isPresent()) {
            return;
        }

        if (isTls) {
            client.tls.tlsType = tlsType.get();
        } else {
            client.dtls.tlsType = tlsType.get();
        }
    }

    /**
     * Service counterpart of parseClientTlsType. With no tls type modelled, the block keeps its
     * default tlsType.
     */
    private void parseServiceTlsType(Service service, Optional<TlsSecureComProps> tlsSecureComProps,
                                     boolean isTls) {
        Optional<String> tlsType = getTlsType(tlsSecureComProps);

        if (!tlsType.isPresent()) {
            return;
        }

        if (isTls) {
            service.tls.tlsType = tlsType.get();
        } else {
            service.dtls.tlsType = tlsType.get();
        }
    }

    /**
     * Reads the first non-blank Sd value inside any admin-data Sdg with gid "tls_type". Sdgs
     * without contents are ignored and blank values are skipped, so values ["  ", "v1"] give "v1".
     */
    private Optional<String> getTlsType(Optional<TlsSecureComProps> tlsSecureComProps) {
        if (!tlsSecureComProps.isPresent()) {
            return Optional.empty();
        }

        AdminData adminData = tlsSecureComProps.get().getAdminData();
        if (adminData == null) {
            return Optional.empty();
        }

        List<Sdg> sdgs = adminData.getSdgs();
        Optional<String> tlsType =
                sdgs.stream().filter(ele -> "tls_type".equals(ele.getGid()) && ele.getSdgContentsType() != null)
                        .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
                        .filter(sd -> !StringUtils.isBlank(sd.getValue())).map(Sd::getValue).findFirst();

        return tlsType;
    }

    /**
     * Leaves the block unchanged when no business id is modelled. isTls picks tls or dtls in the
     * same way as the tls type helpers.
     */
    private void parseClientBusinessId(Client client,
                                       AdaptivePlatformServiceInstance adaptivePlatformServiceInstance, boolean isTls) {
        Optional<String> businessId = getBusinessId(adaptivePlatformServiceInstance);
        if (!businessId.isPresent()) {
            return;
        }
        if (isTls) {
            client.tls.businessId = businessId.get();
        } else {
            client.dtls.businessId = businessId.get();
        }
    }


    private void parseServiceBusinessId(Service service,
                                        AdaptivePlatformServiceInstance adaptivePlatformServiceInstance, boolean isTls) {
        Optional<String> businessId = getBusinessId(adaptivePlatformServiceInstance);
        if (!businessId.isPresent()) {
            return;
        }
        if (isTls) {
            service.tls.businessId = businessId.get();
        } else {
            service.dtls.businessId = businessId.get();
        }
    }

    /**
     * The business id is the first non-blank Sd value in an Sdg with gid "business_id". It is read
     * from the admin data of the service interface deployment, not from the instance itself.
     */
    private Optional<String> getBusinessId(AdaptivePlatformServiceInstance adaptivePlatformServiceInstance) {
        ServiceInterfaceDeployment serviceInterfaceDeployment =
                adaptivePlatformServiceInstance.getServiceInterfaceDeployment();
        if (serviceInterfaceDeployment == null) {
            return Optional.empty();
        }

        AdminData adminData = serviceInterfaceDeployment.getAdminData();
        if (adminData == null) {
            return Optional.empty();
        }

        EList<Sdg> sdgs = adminData.getSdgs();

        Optional<String> businessId =
                sdgs.stream().filter(ele -> "business_id".equals(ele.getGid()) && ele.getSdgContentsType() != null)
                        .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
                        .filter(sd -> !StringUtils.isBlank(sd.getValue())).map(Sd::getValue).findFirst();

        return businessId;
    }

    /**
     * parseClient
     *
     * @param adaptivePlatformServiceInstances adaptiveInstances
     * @return List<Client>
     */
    private List<SomeipJson.Client> parseClient(
            LinkedHashSet<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstances) {

        // Only required SOME/IP instances with a SOME/IP interface deployment, a machine mapping
        // for this machine and process, and a concrete instance id become clients.
        List<SomeipJson.Client> clients = new ArrayList<>();

        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : adaptivePlatformServiceInstances) {
            RequiredSomeipServiceInstance requiredSomeipServiceInstance = null;
            if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance) {
                requiredSomeipServiceInstance = (RequiredSomeipServiceInstance) adaptivePlatformServiceInstance;
            }
            if (requiredSomeipServiceInstance == null) {
                continue;
            }
            // The Client object is created for every required instance, but it is listed only once
            // all checks below pass.
            SomeipJson.Client client = new SomeipJson.Client();
            ServiceInterfaceDeployment serviceInterfaceDeployment = requiredSomeipServiceInstance
                    .getServiceInterfaceDeployment();
            if (serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment) {
                SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment =
                        (SomeipServiceInterfaceDeployment) serviceInterfaceDeployment;
                SomeipServiceInstanceToMachineMapping mapping = CmParser.getCmInfo()
                        .getServiceInstanceToMachineMapping(aMachine, requiredSomeipServiceInstance, aProcess,
                                SomeipServiceInstanceToMachineMapping.class);
                if (mapping == null) {
                    continue;
                }
                client.service = ObjectUtil.getServiceInterfaceId(someipServiceInterfaceDeployment).toString();
                String instanceId = requiredSomeipServiceInstance.getRequiredServiceInstanceId();

                // A required instance id of "any", in any letter case such as "ANY", is skipped,
                // so wildcard requirements produce no client entry.
                String ANY = "any";
                if (ANY.equals(instanceId.toLowerCase(Locale.ENGLISH))) {
                    continue;
                }
                client.instance = ObjectUtil.getInstanceIdStr(requiredSomeipServiceInstance);

                // Strict port is read from the instance's own admin data, before ports and
                // security are filled.
                parseStrictPort(requiredSomeipServiceInstance, client);
                // Client ports are single-element lists, unlike the plain string ports of a
                // service entry.
                if (mapping.isSetTcpPort()) {
                    client.reliable = new ArrayList<>();
                    client.reliable.add(mapping.getTcpPort().toString());
                }
                if (mapping.isSetUdpPort()) {
                    client.unreliable = new ArrayList<>();
                    client.unreliable.add(mapping.getUdpPort().toString());
                }

                parseSecureComPropsListTcpAndUdp(client, mapping, requiredSomeipServiceInstance);

                // Must run before parseClientEvent, which adds method entries only when
                // composeBufferSizeLimit is set.
                parseComposeBufferSizeLimit(client, mapping);
                parseClientEvent(client, someipServiceInterfaceDeployment, requiredSomeipServiceInstance);
                parseClientDelay(client, requiredSomeipServiceInstance);
                parseClientEventGroup(client, requiredSomeipServiceInstance, someipServiceInterfaceDeployment);
                // An empty event group list becomes null, as for services.
                if (client.eventGroups.size() == 0) {
                    client.eventGroups = null;
                }
                client.isSignal = parseIsSignal(someipServiceInterfaceDeployment);
                // The client is listed before the remaining steps. They still modify the same
                // object, so their results appear in the output.
                clients.add(client);

                // The remote side comes from PDU routing when the mapping has no remote config,
                // otherwise from the remote-config Sdgs. Either path may append a Service entry to
                // someipJson.services.
                if (!RemoteConfigUtils.mappingHasRemoteConfig(mapping)) {
                    parseServicesFromPdu(requiredSomeipServiceInstance,
                            someipServiceInterfaceDeployment, client);
                } else {
                    parseServicesFromSomeipRemoteConfig(requiredSomeipServiceInstance,
                            someipServiceInterfaceDeployment, client, mapping);
                }

                // TCP keep-alive and no-delay options go to the client only; services are passed
                // as null.
                parseByTcpApEndpoint(null, client, getTcpApApplicationEndpoint(mapping));
            }
        }
        return clients;
    }

    /**
     * Builds a Service entry for the remote provider of a required instance from the mapping's
     * "SomeipRemoteUnicastConfig" and "SomeipRemoteMulticastConfig" Sdgs. It reuses the client's
     * service and instance ids, so parseClient must have set them first.
     */
    private void parseServicesFromSomeipRemoteConfig(RequiredSomeipServiceInstance requiredSomeipServiceInstance,
                                                     SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment,
                                                     Client client,
                                                     SomeipServiceInstanceToMachineMapping mapping) {
        Service service = new Service();
        service.instance = client.instance;
        service.serviceRe = client.service;

        List<Sdg> multiSdgs = RemoteConfigUtils.getSdg(mapping, "SomeipRemoteMulticastConfig");
        List<Sdg> uniSdgs = RemoteConfigUtils.getSdg(mapping, "SomeipRemoteUnicastConfig");

        // Takes the first unicast Sdg that gives any of address, UDP port or TCP port. IPv6 is
        // used only when the IPv4 value is empty. Values from Sdgs that give nothing are
        // overwritten by the next one.
        for (Sdg uniSdg : uniSdgs) {
            service.unicast = RemoteConfigUtils.getValueFromSdg(uniSdg, "Ipv4Address");

            if (StringUtils.isEmpty(service.unicast)) {
                service.unicast = RemoteConfigUtils.getValueFromSdg(uniSdg, "Ipv6Address");
            }

            service.unreliable = RemoteConfigUtils.getValueFromSdg(uniSdg, "UdpPort");
            service.reliable = RemoteConfigUtils.getValueFromSdg(uniSdg, "TcpPort");

            if (!StringUtils.isEmpty(service.unicast) || !StringUtils.isEmpty(service.unreliable)
                    || !StringUtils.isEmpty(service.reliable)) {
                break;
            }
        }

        // Empty strings become null, so values the Sdgs leave blank are treated like values that
        // were never set.
        if (StringUtils.isEmpty(service.unicast)) {
            service.unicast = null;
        }

        if (StringUtils.isEmpty(service.unreliable)) {
            service.unreliable = null;
        }

        if (StringUtils.isEmpty(service.reliable)) {
            service.reliable = null;
        }

        List<SomeipEventGroup> someipEventGroups = someipServiceInterfaceDeployment.getEventGroups();

        // One event group per deployment group, listing the ids of events whose id is set,
        // formatted by ObjectUtil.getEventId with the event's serializer.
        for (SomeipEventGroup someipEventGroup : someipEventGroups) {
            EventGroup eventGroup = new EventGroup();
            eventGroup.eventGroup =
                    someipEventGroup.isSetEventGroupId() ? someipEventGroup.getEventGroupId().toString() : null;

            for (SomeipEventDeployment someipEventDeployment : someipEventGroup.getEvents()) {
                if (someipEventDeployment.isSetEventId()) {
                    eventGroup.events.add(ObjectUtil.getEventId(someipEventDeployment.getEventId(),
                            someipEventDeployment.getSerializer()).toString());
                }
            }

            // A multicast Sdg applies only when the first event group it names is this group.
            // Scanning stops once an Sdg gives both address and port; otherwise a later matching
            // Sdg overwrites the values.
            for (Sdg sdg : multiSdgs) {
                List<SomeipEventGroup> someipEventGroupFromSdg =
                        RemoteConfigUtils.getSomeipEventGroupFromSdg(sdg);

                if (someipEventGroupFromSdg.isEmpty()) {
                    continue;
                }

                if (someipEventGroup.equals(someipEventGroupFromSdg.get(0))) {
                    if (eventGroup.multicast == null) {
                        eventGroup.multicast = new Multicast();
                    }

                    eventGroup.multicast.address = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv4Address");
                    if (StringUtils.isEmpty(eventGroup.multicast.address)) {
                        eventGroup.multicast.address = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv6Address");
                    }

                    eventGroup.multicast.port = RemoteConfigUtils.getValueFromSdg(sdg, "UdpPort");

                    if (!StringUtils.isEmpty(eventGroup.multicast.address)
                            && !StringUtils.isEmpty(eventGroup.multicast.port)) {
                        break;
                    }
                }
            }

            // A multicast with neither address nor port is dropped. One with only a port or only
            // an address is kept.
            if (eventGroup.multicast != null && StringUtils.isEmpty(eventGroup.multicast.address)
                    && StringUtils.isEmpty(eventGroup.multicast.port)) {
                eventGroup.multicast = null;
            }

            service.eventGroups.add(eventGroup);
        }

        service.isSignal = parseIsSignal(someipServiceInterfaceDeployment);
        // Events are not filled in this method, so an empty list becomes null.
        if (service.events.isEmpty()) {
            service.events = null;
        }

        someipJson.services.add(service);
    }

    /**
     * Copies the value of the first Sd in the first admin-data Sdg with gid "Strict Port". Sdgs
     * without contents, an empty Sd list or an unset value leave strictPort unchanged.
     */
    private void parseStrictPort(RequiredSomeipServiceInstance requiredSomeipServiceInstance, Client client) {
        AdminData adminData = requiredSomeipServiceInstance.getAdminData();

        if (adminData != null && !adminData.getSdgs().isEmpty()) {
            EList<Sdg> sdgs = adminData.getSdgs();
            Optional<Sdg> findFirst = sdgs.stream().filter(sdg -> "Strict Port".equals(sdg.getGid())).findFirst();

            if (findFirst.isPresent()) {
                if (findFirst.get().getSdgContentsType() != null) {
                    if (!findFirst.get().getSdgContentsType().getSds().isEmpty()) {
                        Sd sd = findFirst.get().getSdgContentsType().getSds().get(0);

                        if (sd.isSetValue()) {
                            client.strictPort = sd.getValue();
                        }
                    }
                }
            }
        }
    }

    /**
     * Rebuilds the remote provider as a Service entry only for required instances that have signal
     * mappings. Events are copied from the client's parsed list, so parseClientEvent must have run
     * first.
     */
    private void parseServicesFromPdu(RequiredSomeipServiceInstance requiredSomeipServiceInstance,
                                      SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment,
                                      Client client) {
        if (!allServiceInstanceToSignalMappings.containsKey(requiredSomeipServiceInstance)) {
            return;
        }
        Service service = new Service();
        service.instance = client.instance;
        service.serviceRe = client.service;
        // Client.Event fields map onto Service.Event: event becomes eventId and isSignal is
        // copied. A client with no events gives a service with a null events list.
        if (client.events != null) {
            service.events = new ArrayList<Service.Event>();
            for (Client.Event ele : client.events) {
                Service.Event event = new Service.Event();
                event.eventId = ele.event;
                event.isSignal = ele.isSignal;
                service.events.add(event);
            }
        } else {
            service.events = null;
        }

        // The containsKey check above ensures that initAllMappingInfo created an events set for
        // this instance, so this overload receives a non-null set.
        initInstanceUnicastAndPort(service, requiredSomeipServiceInstance);

        EList<SomeipEventGroup> someipEventGroups = someipServiceInterfaceDeployment.getEventGroups();

        // Each deployment event group becomes a service group with all its event ids and a
        // multicast resolved from the server side.
        for (SomeipEventGroup someipEventGroup : someipEventGroups) {
            EventGroup eventGroup = new EventGroup();
            parseSingleEventGroupFromPdu(eventGroup, someipEventGroup);
            service.eventGroups.add(eventGroup);
        }
        service.isSignal = parseIsSignal(someipServiceInterfaceDeployment);

        someipJson.services.add(service);
    }

    /**
     * Unlike the provided overload, this one follows the bundle's server socket address and copies
     * the prefixed port into reliable or unreliable through parsePort. It stops at the first event
     * whose non-multicast host comes with such a port.
     */
    private void initInstanceUnicastAndPort(Service service,
                                            RequiredSomeipServiceInstance requiredSomeipServiceInstance) {
        LinkedHashSet<AutosarDataPrototype> allEvents =
                allInstanceToSignalMappingsEvents.get(requiredSomeipServiceInstance);
        for (AutosarDataPrototype event : allEvents) {
            ISignalIPdu pdu = eventToPduMap.get(event);
            if (pdu == null) {
                continue;
            }
            PduTriggering pduTriggering = allPduToPduTrigerrings.get(pdu);
            if (pduTriggering == null) {
                continue;
            }
            SocketAddress serverAddress = allPduTrigerringToServerAddresses.get(pduTriggering);
            if (serverAddress == null) {
                continue;
            }
            ApplicationEndpoint applicationEndpoint = serverAddress.getApplicationEndpoint();
            if (applicationEndpoint == null) {
                continue;
            }
            Optional<String> portOpt = getServerMulticastOrUnicastPort(applicationEndpoint, true);

            Optional<String> hostOpt = getServerMulticastOrUnicastAddress(applicationEndpoint.getNetworkEndpoint(),
                    true);
            if (!hostOpt.isPresent()) {
                continue;
            }

            service.unicast = hostOpt.get();
            String postStr = portOpt.isPresent() ? portOpt.get() : "";
            // A port of "Tcp:30502" splits into ["Tcp", "30502"] and ends the search. An empty
            // port gives [""] and the search goes on, leaving the last host seen in unicast.
            String[] portArray = postStr.split(":");
            if (portArray.length >= 2) {
                parsePort(service, portArray);
                break;
            }
        }
    }

    /**
     * "Tcp:30501" split into ["Tcp", "30501"] sets reliable, and "Udp:30501" sets unreliable. Any
     * other prefix changes nothing.
     */
    private void parsePort(Service service, String[] portArray) {
        if ("Tcp".equals(portArray[0])) {
            service.reliable = portArray[1];
        }

        if ("Udp".equals(portArray[0])) {
            service.unreliable = portArray[1];
        }
    }

    /**
     * Lists every event id of the group. The multicast comes from the first signal-based event
     * whose PDU resolves to a multicast address; later events only add their ids.
     */
    private void parseSingleEventGroupFromPdu(EventGroup eventGroup, SomeipEventGroup someipEventGroup) {
        eventGroup.eventGroup =
                someipEventGroup.isSetEventGroupId() ? someipEventGroup.getEventGroupId().toString() : null;

        boolean isFindMuticast = false;
        for (SomeipEventDeployment someipEventDeployment : someipEventGroup.getEvents()) {
            if (someipEventDeployment.isSetEventId()) {
                eventGroup.events.add(ObjectUtil.getEventId(someipEventDeployment.getEventId(),
                        someipEventDeployment.getSerializer()).toString());
            }

            if (!isFindMuticast) {
                if (someipEventDeployment.getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED) {
                    isFindMuticast = findServerMulticastValue(eventGroup, someipEventDeployment);
                }
            }
        }
    }

    /**
     * Requires the first address of the server endpoint to be multicast before the general lookup
     * runs. If that first address is unicast, the event is rejected even when a later address
     * would be multicast.
     */
    private boolean findServerMulticastValue(EventGroup eventGroup, SomeipEventDeployment someipEventDeployment) {
        AutosarDataPrototype event = someipEventDeployment.getEvent();

        if (someipEventDeploymentToField.containsKey(someipEventDeployment)) {
            event = someipEventDeploymentToField.get(someipEventDeployment);
        }

        ISignalIPdu pdu = eventToPduMap.get(event);
        if (pdu == null) {
            return false;
        }

        PduTriggering pduTriggering = allPduToPduTrigerrings.get(pdu);
        if (pduTriggering == null) {
            return false;
        }
        SocketAddress serverAddress = allPduTrigerringToServerAddresses.get(pduTriggering);

        if (serverAddress == null) {
            return false;
        }
        ApplicationEndpoint applicationEndpoint = serverAddress.getApplicationEndpoint();
        if (applicationEndpoint == null) {
            return false;
        }
        if (applicationEndpoint.getNetworkEndpoint() == null) {
            return false;
        }
        List<NetworkEndpointAddress> addresses =
                applicationEndpoint.getNetworkEndpoint().getNetworkEndpointAddress();
        if (addresses.isEmpty()) {
            return false;
        }
        NetworkEndpointAddress networkEndpointAddress = addresses.get(0);
        String hostAddress = getHostAddress(networkEndpointAddress);

        if (!EmfUtil.inMulticastRange(hostAddress) && !EmfUtil.isIpv6Multicast(hostAddress)) {
            return false;
        }

        // false asks for the bare port and the first multicast address, which may differ from the
        // first address checked above only when several multicast addresses exist.
        Optional<String> portOpt = getServerMulticastOrUnicastPort(applicationEndpoint, false);

        Optional<String> hostOpt = getServerMulticastOrUnicastAddress(applicationEndpoint.getNetworkEndpoint(),
                false);

        return insertMultcastToEventGroup(eventGroup, portOpt, hostOpt);
    }

    /**
     * Writes port and address, either of which may be null, whenever at least one is present.
     * Returns true only when an address was found, so a port alone does not stop the caller's
     * search.
     */
    private boolean insertMultcastToEventGroup(EventGroup eventGroup, Optional<String> portOpt,
                                               Optional<String> hostOpt) {
        String port = null;
        if (portOpt.isPresent()) {
            port = portOpt.get();
        }

        String hostAddress = null;
        if (hostOpt.isPresent()) {
            hostAddress = hostOpt.get();
        }

        if (port == null && hostAddress == null) {
            return false;
        }

        // An existing multicast object is reused and both fields are overwritten, including with
        // null.
        if (eventGroup.multicast == null) {
            eventGroup.multicast = new Multicast();
        }

        eventGroup.multicast.address = hostAddress;
        eventGroup.multicast.port = port;

        return hostOpt.isPresent();
    }

    /**
     * Adds a unicast only when the port carries a protocol prefix. The address may be null if only
     * the port was found. Returns true only when the address is present.
     */
    private boolean insertUnicastToEventGroup(EventGroup eventGroup, Optional<String> portOpt,
                                              Optional<String> hostOpt) {
        String port = null;
        if (portOpt.isPresent()) {
            port = portOpt.get();
        }

        String hostAddress = null;
        if (hostOpt.isPresent()) {
            hostAddress = hostOpt.get();
        }

        if (port == null && hostAddress == null) {
            return false;
        }

        if (eventGroup.unicasts == null) {
            eventGroup.unicasts = new ArrayList<EventGroup.Unicast>();
        }

        Unicast unicast = new Unicast();
        unicast.address = hostAddress;

        String postStr = portOpt.isPresent() ? portOpt.get() : "";
        String[] portArray = postStr.split(":");

        // A bare port such as "30501" splits into one element and is rejected. The prefixed form
        // "Udp:30501" gives two elements and is accepted.
        if (portArray.length >= 2) {
            parseEventGroupPort(unicast, portArray);
        } else {
            return false;
        }

        eventGroup.unicasts.add(unicast);

        return hostOpt.isPresent();
    }

    /**
     * Same prefix rules as parsePort, applied to one unicast entry instead of the whole service.
     */
    private void parseEventGroupPort(Unicast unicast, String[] portArray) {
        if ("Tcp".equals(portArray[0])) {
            unicast.reliable = portArray[1];
        }

        if ("Udp".equals(portArray[0])) {
            unicast.unreliable = portArray[1];
        }
    }

    /**
     * Reads the port of a TcpTp or UdpTp configuration. With isUnicast the result is prefixed, so
     * UDP port 30501 gives "Udp:30501"; otherwise it gives the bare "30501". A missing
     * configuration, port object or port number gives empty.
     */
    private Optional<String> getServerMulticastOrUnicastPort(ApplicationEndpoint applicationEndpoint,
                                                             boolean isUnicast) {
        TransportProtocolConfiguration portInfo = applicationEndpoint.getTpConfiguration();
        if (portInfo == null) {
            return Optional.empty();
        }

        String port = null;
        if (portInfo instanceof TcpTp) {
            if (((TcpTp) portInfo).getTcpTpPort() != null) {
                port = ((TcpTp) portInfo).getTcpTpPort().isSetPortNumber()
                        ? ((TcpTp) portInfo).getTcpTpPort().getPortNumber().toString() : null;

                if (port != null && isUnicast) {
                    // for someip parse to the json file
                    port = new StringBuilder("Tcp:").append(port).toString();
                }
            }
        }
        if (portInfo instanceof UdpTp) {
            if (((UdpTp) portInfo).getUdpTpPort() != null) {
                port = ((UdpTp) portInfo).getUdpTpPort().isSetPortNumber()
                        ? ((UdpTp) portInfo).getUdpTpPort().getPortNumber().toString() : null;

                if (port != null && isUnicast) {
                    // for someip parse to the json file
                    port = new StringBuilder("Udp:").append(port).toString();
                }
            }
        }

        return Optional.ofNullable(port);
    }

    private String getHostAddress(NetworkEndpointAddress networkEndpointAddress) {
        String hostAddress = null;
        if (networkEndpointAddress instanceof Ipv4Configuration) {
            Inet4Address ipv4 = ((Ipv4Configuration) networkEndpointAddress).getIpv4Address();
            if (ipv4 != null) {
                hostAddress = ipv4.getHostAddress();
            }

        }
        if (networkEndpointAddress instanceof Ipv6Configuration) {
            Inet6Address ipv6 = ((Ipv6Configuration) networkEndpointAddress).getIpv6Address();
            if (ipv6 != null) {
                hostAddress = ipv6.getHostAddress();
            }
        }
        return hostAddress;
    }

    /**
     * Returns the first endpoint address of the requested kind, as classified by EmfUtil: a
     * multicast address when isUnicast is false, any non-multicast address when it is true. Null
     * hosts are skipped, and a null endpoint gives empty.
     */
    private Optional<String> getServerMulticastOrUnicastAddress(NetworkEndpoint networkEndpoint,
                                                                boolean isUnicast) {
        if (networkEndpoint == null) {
            return Optional.empty();
        }
        List<NetworkEndpointAddress> addresses = networkEndpoint.getNetworkEndpointAddress();
        String hostAddress = null;
        for (NetworkEndpointAddress networkEndpointAddress : addresses) {
            hostAddress = getHostAddress(networkEndpointAddress);

            if (hostAddress == null) {
                continue;
            }

            if (!isUnicast) {
                if (EmfUtil.inMulticastRange(hostAddress) || EmfUtil.isIpv6Multicast(hostAddress)) {
                    return Optional.ofNullable(hostAddress);
                }
            } else {
                if (!EmfUtil.inMulticastRange(hostAddress) && !EmfUtil.isIpv6Multicast(hostAddress)) {
                    return Optional.ofNullable(hostAddress);
                }
            }
        }

        return Optional.empty();
    }

    /**
     * Linear scan over all IPDUs. The first one whose signal-to-PDU mappings include the
     * triggering's ISignal wins; otherwise the result is null.
     */
    private ISignalIPdu getPdu(ISignalTriggering iSignalTriggering) {
        ISignalIPdu iPdu = null;
        for (ISignalIPdu iSignalIPdu : allIPdus) {
            List<ISignal> allSignal = getAllSignal(iSignalIPdu);

            if (allSignal.contains(iSignalTriggering.getISignal())) {
                return iSignalIPdu;
            }
        }
        return iPdu;
    }

    /**
     * Mappings without a signal are filtered out, so a triggering with no signal matches no IPDU.
     */
    private List<ISignal> getAllSignal(ISignalIPdu iSignalIPdu) {
        return iSignalIPdu.getISignalToPduMappings().stream().map(ele -> ele.getISignal())
                .filter(ele -> ele != null).collect(Collectors.toList());
    }

    /**
     * Order matters. initAllMappingInfo uses allIPdus to fill eventToPduMap. The PDU-to-triggering
     * and triggering-to-address maps then complete the chain that every endpoint lookup walks.
     */
    private void initAllLinkedHashMap() {
        allIPdus = CmParser.getCmInfo().getAllIPduMappings();
        allPduTriggerings = CmParser.getCmInfo().getAllPduTriggerings();
        allSoAdConfigs = CmParser.getCmInfo().getAllSoAdConfigs();
        allServiceInstanceToSignalMappings = CmParser.getCmInfo().getAllServiceInstanceToSignalMappings();

        initAllMappingInfo();
        initPduToPduTrigerrings();
        initPduTrigerringToAddresses();

    }

    /**
     * For each instance with signal mappings, registers a new events set, records the instance's
     * field notifiers, and walks all its event and field mappings to fill eventToPduMap.
     */
    private void initAllMappingInfo() {
        Iterator<Map.Entry<AdaptivePlatformServiceInstance,
                LinkedHashSet<ServiceInstanceToSignalMapping>>> it = allServiceInstanceToSignalMappings.entrySet()
                .iterator();
        while (it.hasNext()) {
            Map.Entry<AdaptivePlatformServiceInstance, LinkedHashSet<ServiceInstanceToSignalMapping>> mapping =
                    it.next();
            LinkedHashSet<AutosarDataPrototype> instanceEvents = allInstanceToSignalMappingsEvents.get(
                    mapping.getKey());
            // A new set always replaces any earlier one, so each instance's events come only from
            // its current mappings.
            instanceEvents = new LinkedHashSet<>();
            allInstanceToSignalMappingsEvents.put(mapping.getKey(), instanceEvents);
            LinkedHashSet<ServiceInstanceToSignalMapping> toSignalMappings = mapping.getValue();

            insertToSomeipEventGroupDeploymentToFieldMaps(mapping.getKey());
            insertToPduAndInstanceMaps(toSignalMappings, instanceEvents);
        }
    }

    /**
     * Records only SOME/IP field deployments that have both a field and a notifier. The map is
     * shared across instances, so notifiers from all instances end up in one table.
     */
    private void insertToSomeipEventGroupDeploymentToFieldMaps(AdaptivePlatformServiceInstance instance) {
        ServiceInterfaceDeployment deployment = instance.getServiceInterfaceDeployment();
        if (deployment == null) {
            return;
        }
        EList<ServiceFieldDeployment> fieldDeployments = deployment.getFieldDeployments();
        for (ServiceFieldDeployment fieldDeployment : fieldDeployments) {
            if (!(fieldDeployment instanceof SomeipFieldDeployment)) {
                continue;
            }
            SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) fieldDeployment;
            if (someipFieldDeployment.getField() == null) {
                continue;
            }
            if (someipFieldDeployment.getNotifier() != null) {
                someipEventDeploymentToField.put(someipFieldDeployment.getNotifier(), someipFieldDeployment
                        .getField());

            }
        }
    }

    private void insertToPduAndInstanceMaps(LinkedHashSet<ServiceInstanceToSignalMapping> toSignalMappings,
                                            LinkedHashSet<AutosarDataPrototype> instanceEvents) {
        // One reusable list, cleared for each signal mapping, merges event element mappings and
        // field mappings so both pass through the same handler.
        BasicEList<AbstractSignalBasedToISignalTriggeringMapping> list = new BasicEList<>();

        for (ServiceInstanceToSignalMapping serviceInstanceToSignalMapping : toSignalMappings) {
            list.clear();
            list.addAll(serviceInstanceToSignalMapping.getEventElementMappings());
            list.addAll(serviceInstanceToSignalMapping.getFieldMappings());
            for (AbstractSignalBasedToISignalTriggeringMapping mapping : list) {
                initAllEventAndNotifierMapping(mapping, instanceEvents);
            }
        }
    }

    /**
     * Adds the mapped data prototype to the instance's events even when no PDU is found. Only
     * variables and fields with a notifier get a PDU entry. Event mappings use their signal
     * triggering, field mappings their notifier triggering.
     */
    private void initAllEventAndNotifierMapping(AbstractSignalBasedToISignalTriggeringMapping mapping,
                                                LinkedHashSet<AutosarDataPrototype> instanceEvents) {
        AutosarDataPrototype dataPrototype = getDataPrototype(mapping);
        if (dataPrototype == null) {
            return;
        }
        instanceEvents.add(dataPrototype);

        ISignalTriggering iSignalTriggering = null;
        if (mapping instanceof SignalBasedEventElementToISignalTriggeringMapping) {
            iSignalTriggering = ((SignalBasedEventElementToISignalTriggeringMapping) mapping)
                    .getISignalTriggering();
        }

        if (mapping instanceof SignalBasedFieldToISignalTriggeringMapping) {
            iSignalTriggering = ((SignalBasedFieldToISignalTriggeringMapping) mapping)
                    .getNotifierSignalTriggering();
        }

        if (iSignalTriggering == null) {
            return;
        }

        ISignalIPdu iPdu = getPdu(iSignalTriggering);
        if (iPdu == null) {
            return;
        }

        // A plain event keys the PDU by itself, while a field keys it by the Field. This is why
        // notifier deployments are later translated through someipEventDeploymentToField.
        if (dataPrototype instanceof VariableDataPrototype) {
            eventToPduMap.put(dataPrototype, iPdu);
        }

        if (dataPrototype instanceof Field) {
            Field field = (Field) dataPrototype;
            if (field.getHasNotifier()) {
                eventToPduMap.put(dataPrototype, iPdu);
            }
        }
    }

    /**
     * Returns the root data prototype of the mapping's element-in-implementation-datatype
     * reference. Returns null when the mapping is of neither kind or a reference is missing. If
     * both kinds matched, the field mapping's reference would win, being read last.
     */
    private AutosarDataPrototype getDataPrototype(AbstractSignalBasedToISignalTriggeringMapping mapping) {
        SignalBasedEventElementToISignalTriggeringMapping eventMapping = null;
        if (mapping instanceof SignalBasedEventElementToISignalTriggeringMapping) {
            eventMapping = (SignalBasedEventElementToISignalTriggeringMapping) mapping;

        }

        SignalBasedFieldToISignalTriggeringMapping fieldMapping = null;
        if (mapping instanceof SignalBasedFieldToISignalTriggeringMapping) {
            fieldMapping = (SignalBasedFieldToISignalTriggeringMapping) mapping;

        }

        DataPrototypeInServiceInterfaceRef interfaceRef = null;
        if (eventMapping != null) {
            interfaceRef = eventMapping.getDataPrototypeInServiceInterfaceRef();
        }

        if (fieldMapping != null) {
            interfaceRef = fieldMapping.getDataPrototypeInServiceInterfaceRef();
        }

        AutosarDataPrototype dataPrototype = null;
        if (interfaceRef == null) {
            return dataPrototype;
        }

        PortInterfaceElementInImplementationDatatypeRef datatypeRef = interfaceRef.getElementInImplDatatype();
        if (datatypeRef == null) {
            return dataPrototype;
        } else {
            return datatypeRef.getRootDataPrototype();
        }
    }

    /**
     * Only triggerings whose IPDU is an ISignalIPdu are indexed, because only those IPDUs appear
     * in eventToPduMap.
     */
    private void initPduToPduTrigerrings() {
        for (PduTriggering pduTriggering : allPduTriggerings) {
            Pdu pdu = pduTriggering.getIPdu();
            if (pdu instanceof ISignalIPdu) {
                allPduToPduTrigerrings.put((ISignalIPdu) pdu, pduTriggering);
            }
        }
    }

    /**
     * Visits every socket connection of every bundle of every SoAd config.
     */
    private void initPduTrigerringToAddresses() {
        for (SoAdConfig soAdConfig : allSoAdConfigs) {
            for (SocketConnectionBundle socketConnectionBundle : soAdConfig.getConnectionBundles()) {

                for (SocketConnection socketConnection : socketConnectionBundle.getBundledConnections()) {
                    insertIntoPduTrigerringToAddresses(socketConnectionBundle, socketConnection);
                }
            }
        }
    }

    /**
     * Each IPDU identifier on the connection links its triggering to the bundle's server port and
     * to the connection's client port. A later connection with the same triggering overwrites both
     * entries.
     */
    private void insertIntoPduTrigerringToAddresses(SocketConnectionBundle socketConnectionBundle,
                                                    SocketConnection socketConnection) {
        for (SocketConnectionIpduIdentifier connectionIpduIdentifier : socketConnection.getPdus()) {
            PduTriggering pduTriggering = connectionIpduIdentifier.getPduTriggering();

            if (pduTriggering != null && socketConnectionBundle.getServerPort() != null) {
                allPduTrigerringToServerAddresses.put(pduTriggering, socketConnectionBundle.getServerPort());
            }

            if (pduTriggering != null && socketConnection.getClientPort() != null) {
                allPduTrigerringToClientAddresses.put(pduTriggering, socketConnection.getClientPort());
            }
        }
    }

    /**
     * Stores the UDP collection buffer threshold as text. A non-null value is what turns on method
     * entries in parseClientEvent.
     */
    private void parseComposeBufferSizeLimit(Client client,
                                             SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping) {
        client.composeBufferSizeLimit =
                someipServiceInstanceToMachineMapping.isSetUdpCollectionBufferSizeThreshold()
                        ? someipServiceInstanceToMachineMapping.getUdpCollectionBufferSizeThreshold().toString()
                        : null;
    }

    /**
     * Adds events, then methods only when composeBufferSizeLimit is set, then field notifiers.
     * Events and notifiers without a serializer are skipped by addNewSomeipClientEvent.
     */
    private void parseClientEvent(Client client,
                                  SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment,
                                  RequiredSomeipServiceInstance requiredSomeipServiceInstance) {
        EList<ServiceEventDeployment> serviceEventDeployments =
                someipServiceInterfaceDeployment.getEventDeployments();
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
            if (serviceEventDeployment instanceof SomeipEventDeployment) {
                addNewSomeipClientEvent(client, (SomeipEventDeployment) serviceEventDeployment);
            }
        }
        if (client.composeBufferSizeLimit != null) {
            EList<ServiceMethodDeployment> serviceMethodDeployments =
                    someipServiceInterfaceDeployment.getMethodDeployments();
            for (ServiceMethodDeployment serviceMethodDeployment : serviceMethodDeployments) {
                if (serviceMethodDeployment instanceof SomeipMethodDeployment) {
                    SomeipMethodDeployment someipFieldDeployment =
                            (SomeipMethodDeployment) serviceMethodDeployment;
                    addNewSomeipClientMethod(client, someipFieldDeployment, requiredSomeipServiceInstance);
                }
            }
        }
        EList<ServiceFieldDeployment> serviceFieldDeployments =
                someipServiceInterfaceDeployment.getFieldDeployments();
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
            if (serviceFieldDeployment instanceof SomeipFieldDeployment) {
                SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) serviceFieldDeployment;
                SomeipEventDeployment someipEventDeployment = someipFieldDeployment.getNotifier();
                if (someipEventDeployment != null) {
                    addNewSomeipClientEvent(client, someipEventDeployment);
                }
            }
        }
    }


    /**
     * SD find timing: the time to live is copied as it is. Delays in seconds become rounded
     * milliseconds, so 0.0625 gives 62.5, which rounds to "63".
     */
    private void parseClientDelay(Client client,
                                  RequiredSomeipServiceInstance requiredSomeipServiceInstance) {
        SomeipSdClientServiceInstanceConfig config = requiredSomeipServiceInstance.getSdClientConfig();
        if (config == null) {
            return;
        }

        client.ttl = config.isSetServiceFindTimeToLive() ? config.getServiceFindTimeToLive().toString() : null;
        InitialSdDelayConfig initialSdDelayConfig = config.getInitialFindBehavior();
        if (initialSdDelayConfig != null) {
            client.initialDelayMin = initialSdDelayConfig.isSetInitialDelayMinValue()
                    ? new StringBuilder(String
                    .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMinValue().doubleValue() * 1000)))
                    .toString() : null;

            client.initialDelayMax = initialSdDelayConfig.isSetInitialDelayMaxValue()
                    ? new StringBuilder(String
                    .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMaxValue().doubleValue() * 1000)))
                    .toString() : null;

            client.repetitionsBaseDelay = initialSdDelayConfig.isSetInitialRepetitionsBaseDelay()
                    ? new StringBuilder(String.valueOf(
                    Math.round(initialSdDelayConfig.getInitialRepetitionsBaseDelay().doubleValue() * 1000)))
                    .toString() : null;

            client.repetitionsMax =
                    initialSdDelayConfig.isSetInitialRepetitionsMax() ? initialSdDelayConfig
                            .getInitialRepetitionsMax().toString() : null;
        }
    }

    /**
     * One client event group per deployment event group, with the threshold and subscribe timing
     * taken from the required instance.
     */
    private void parseClientEventGroup(Client client,
                                       RequiredSomeipServiceInstance requiredSomeipServiceInstance,
                                       SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment) {
        List<SomeipEventGroup> someipEventGroups = someipServiceInterfaceDeployment.getEventGroups();

        List<SomeipRequiredEventGroup> someipRequiredEventGroups =
                requiredSomeipServiceInstance.getRequiredEventGroups();

        for (SomeipEventGroup someipEventGroup : someipEventGroups) {
            Client.EventGroup eventGroup = new Client.EventGroup();

            // pared SomeipEventGroup
            parseSingleClientEventGroup(eventGroup, someipEventGroup, someipRequiredEventGroups);
            parseSingleClientEventGroupDelay(eventGroup, someipEventGroup, requiredSomeipServiceInstance);

            client.eventGroups.add(eventGroup);
        }
    }

    /**
     * Finds the first admin-data Sdg whose Sdxf references point at the required event group.
     * Returns its first Sd with gid "Threshold" when that value is non-empty, and null otherwise.
     */
    private String getRequiredEventGroupThreshold(RequiredSomeipServiceInstance requiredSomeipServiceInstance,
                                                  SomeipRequiredEventGroup someipRequiredEventGroup) {
        AdminData adminData = requiredSomeipServiceInstance.getAdminData();
        if (adminData == null) {
            return null;
        }

        Sdg goalSdg = null;
        boolean flag = false;
        for (Sdg sdg : adminData.getSdgs()) {
            if (sdg.getSdgContentsType() == null) {
                continue;
            }

            for (ReferrableRefConditional ref : sdg.getSdgContentsType().getSdxfs()) {
                if (someipRequiredEventGroup.equals(ref.getReferrable())) {
                    goalSdg = sdg;
                    flag = true;
                    break;
                }
            }

            if (flag) {
                break;
            }
        }

        if (goalSdg == null) {
            return null;
        }

        Optional<Sd> sdgOpt = goalSdg.getSdgContentsType().getSds().stream()
                .filter(ele -> "Threshold".equals(ele.getGid())).findFirst();

        if (sdgOpt.isPresent() && !StringUtils.isEmpty(sdgOpt.get().getValue())) {
            return sdgOpt.get().getValue();
        }

        return null;
    }

    /**
     * Every matching required group is checked, so a later match overwrites an earlier threshold.
     * The container check keeps the cast to RequiredSomeipServiceInstance valid.
     */
    private void parseSingleClientEventGroup(Client.EventGroup eventGroup, SomeipEventGroup someipEventGroup,
                                             List<SomeipRequiredEventGroup> someipRequiredEventGroups) {
        eventGroup.eventGroup =
                someipEventGroup.isSetEventGroupId() ? someipEventGroup.getEventGroupId().toString() : null;

        for (SomeipRequiredEventGroup someipRequiredEventGroup : someipRequiredEventGroups) {
            if (someipEventGroup.equals(someipRequiredEventGroup.getEventGroup())
                    && someipRequiredEventGroup.eContainer() instanceof RequiredSomeipServiceInstance) {
                eventGroup.threshold = getRequiredEventGroupThreshold((RequiredSomeipServiceInstance) someipRequiredEventGroup.eContainer(),
                        someipRequiredEventGroup);
            }
        }
    }

    /**
     * Uses only the first required group that matches, even when that group has no timing config.
     */
    private void parseSingleClientEventGroupDelay(Client.EventGroup eventGroup,
                                                  SomeipEventGroup someipEventGroup,
                                                  RequiredSomeipServiceInstance requiredSomeipServiceInstance) {
        List<SomeipRequiredEventGroup> someipRequiredEventGroupList =
                requiredSomeipServiceInstance.getRequiredEventGroups();
        for (SomeipRequiredEventGroup someipRequiredEventGroup : someipRequiredEventGroupList) {
            if (someipEventGroup.equals(someipRequiredEventGroup.getEventGroup())) {
                SomeipSdClientEventGroupTimingConfig someipSdClientEventGroupTimingConfig =
                        someipRequiredEventGroup.getSdClientEventGroupTimingConfig();
                if (someipSdClientEventGroupTimingConfig != null) {
                    // The retry delay in seconds becomes rounded milliseconds, so 0.1 gives "100".
                    // Retry max and time to live are copied unchanged.
                    eventGroup.repetitionsBaseDelay =
                            someipSdClientEventGroupTimingConfig.isSetSubscribeEventgroupRetryDelay()
                                    ? new StringBuilder(String
                                    .valueOf(Math.round(someipSdClientEventGroupTimingConfig
                                            .getSubscribeEventgroupRetryDelay().doubleValue() * 1000)))
                                    .toString() : null;

                    eventGroup.repetitionsMax =
                            someipSdClientEventGroupTimingConfig.isSetSubscribeEventgroupRetryMax()
                                    ? someipSdClientEventGroupTimingConfig.getSubscribeEventgroupRetryMax()
                                    .toString() : null;

                    eventGroup.ttl = someipSdClientEventGroupTimingConfig.isSetTimeToLive()
                            ? someipSdClientEventGroupTimingConfig.getTimeToLive().toString() : null;

                    RequestResponseDelay requestResponseDelay =
                            someipSdClientEventGroupTimingConfig.getRequestResponseDelay();
                    // The request-response delay is converted by eventGroupMath, which accepts
                    // Client.EventGroup as well as service groups.
                    eventGroupMath(requestResponseDelay, eventGroup);
                }
                break;
            }
        }
    }

    /**
     * isField is "true" for notifier entries. Collection props come from the first event props
     * entry that points at this deployment. isSignal stays unset without a serializer, and
     * isReliable is "true" only for TCP.
     */
    private void addNewSomeipServiceEvent(Service service,
                                          SomeipEventDeployment someipEventDeployment,
                                          ProvidedSomeipServiceInstance providedSomeipServiceInstance,
                                          String isField) {
        Event event = new Event();
        event.eventId = someipEventDeployment.isSetEventId()
                ? ObjectUtil.getEventId(someipEventDeployment.getEventId(),
                someipEventDeployment.getSerializer()).toString()
                : null;
        event.isField = isField;
        EList<SomeipEventProps> someipEventPropsList = providedSomeipServiceInstance.getEventProps();
        for (SomeipEventProps eventProps : someipEventPropsList) {
            if (someipEventDeployment.equals(eventProps.getEvent())) {
                SomeipCollectionProps someipCollectionProps = eventProps.getCollectionProps();
                if (someipCollectionProps != null) {
                    eventCompose(event, someipCollectionProps);
                }
                break;
            }
        }
        if (someipEventDeployment.isSetSerializer()) {
            if (someipEventDeployment.getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED) {
                event.isSignal = "true";
            } else {
                event.isSignal = "false";
            }
        }
        if (someipEventDeployment.getTransportProtocol() != null) {
            Boolean isReliable =
                    someipEventDeployment.getTransportProtocol() == TransportLayerProtocolEnum.TCP;
            event.isReliable = isReliable.toString();
        }
        service.events.add(event);
    }

    /**
     * Method entries reuse Event, with the method id as eventId. Collection settings come from the
     * instance's method response props.
     */
    private void addNewSomeipServiceMethod(Service service,
                                           SomeipMethodDeployment someipMethodDeployment,
                                           ProvidedSomeipServiceInstance providedSomeipServiceInstance) {
        Event event = new Event();
        event.eventId = someipMethodDeployment.isSetMethodId()
                ? someipMethodDeployment.getMethodId().toString()
                : null;
        EList<SomeipMethodProps> someipMethodPropsList = providedSomeipServiceInstance.getMethodResponseProps();
        addSomeipMethod(someipMethodPropsList, event, someipMethodDeployment);
        service.events.add(event);
    }

    /**
     * A non-null value here turns on method entries in parseEvent, so this must run before it.
     */
    private void parseComposeBufferSizeLimit(Service service,
                                             SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping) {
        service.serviceComposeBufferSizeLimit =
                someipServiceInstanceToMachineMapping.isSetUdpCollectionBufferSizeThreshold()
                        ? someipServiceInstanceToMachineMapping.getUdpCollectionBufferSizeThreshold().toString()
                        : null;
    }

    /**
     * Event deployments without a serializer are left out of the client entirely, unlike on the
     * service side.
     */
    private void addNewSomeipClientEvent(Client client, SomeipEventDeployment someipEventDeployment) {
        if (!someipEventDeployment.isSetSerializer()) {
            return;
        }
        Client.Event event = new Client.Event();
        event.event = someipEventDeployment.isSetEventId()
                ? ObjectUtil.getEventId(someipEventDeployment.getEventId(),
                someipEventDeployment.getSerializer()).toString()
                : null;
        event.isSignal = "false";
        if (someipEventDeployment.getSerializer() == SerializationTechnologyEnum.SIGNAL_BASED) {
            event.isSignal = "true";
        }
        if (client.events == null) {
            client.events = new ArrayList<Client.Event>();
        }
        client.events.add(event);
    }

    /**
     * Uses the instance's method request props. The events list is created on first use.
     */
    private void addNewSomeipClientMethod(Client client, SomeipMethodDeployment someipMethodDeployment,
                                          RequiredSomeipServiceInstance requiredSomeipServiceInstance) {
        Client.Event event = new Client.Event();
        event.event = someipMethodDeployment.isSetMethodId() ? someipMethodDeployment.getMethodId().toString()
                : null;
        EList<SomeipMethodProps> someipMethodPropsList = requiredSomeipServiceInstance.getMethodRequestProps();
        addSomeipMethod(someipMethodPropsList, event, someipMethodDeployment);
        if (client.events == null) {
            client.events = new ArrayList<Client.Event>();
        }
        client.events.add(event);
    }

    /**
     * Takes collection props from the first props entry for this method. event is an Object, so
     * Service.Event and Client.Event share this path through eventCompose.
     */
    private void addSomeipMethod(EList<SomeipMethodProps> someipMethodPropsList, Object event,
                                 SomeipMethodDeployment someipMethodDeployment) {
        for (SomeipMethodProps methodProps : someipMethodPropsList) {
            if (someipMethodDeployment.equals(methodProps.getMethod())) {
                SomeipCollectionProps someipCollectionProps = methodProps.getCollectionProps();
                if (someipCollectionProps != null) {
                    eventCompose(event, someipCollectionProps);
                }
                break;
            }
        }
    }

    /**
     * Service counterpart of parseClientEvent: events marked with isField "false", methods only
     * when serviceComposeBufferSizeLimit is set, then field notifiers marked "true".
     */
    private void parseEvent(Service service,
                            ServiceInterfaceDeployment serviceInterfaceDeployment,
                            ProvidedSomeipServiceInstance providedSomeipServiceInstance) {
        EList<ServiceEventDeployment> serviceEventDeployments =
                serviceInterfaceDeployment.getEventDeployments();
        for (ServiceEventDeployment serviceEventDeployment : serviceEventDeployments) {
            if (serviceEventDeployment instanceof SomeipEventDeployment) {
                addNewSomeipServiceEvent(service, (SomeipEventDeployment) serviceEventDeployment,
                        providedSomeipServiceInstance, "false");
            }
        }
        if (service.serviceComposeBufferSizeLimit != null) {
            EList<ServiceMethodDeployment> serviceMethodDeployments =
                    serviceInterfaceDeployment.getMethodDeployments();
            for (ServiceMethodDeployment serviceMethodDeployment : serviceMethodDeployments) {
                if (serviceMethodDeployment instanceof SomeipMethodDeployment) {
                    SomeipMethodDeployment someipMethodDeployment =
                            (SomeipMethodDeployment) serviceMethodDeployment;
                    addNewSomeipServiceMethod(service, someipMethodDeployment, providedSomeipServiceInstance);
                }
            }
        }
        EList<ServiceFieldDeployment> serviceFieldDeployments =
                serviceInterfaceDeployment.getFieldDeployments();
        for (ServiceFieldDeployment serviceFieldDeployment : serviceFieldDeployments) {
            if (serviceFieldDeployment instanceof SomeipFieldDeployment) {
                SomeipFieldDeployment someipFieldDeployment = (SomeipFieldDeployment) serviceFieldDeployment;
                SomeipEventDeployment someipEventDeployment = someipFieldDeployment.getNotifier();
                if (someipEventDeployment != null) {
                    addNewSomeipServiceEvent(service, someipEventDeployment, providedSomeipServiceInstance,
                            "true");
                }
            }
        }
    }

    /**
     * Offer timing: cyclic, initial and request-response delays are given in seconds and become
     * rounded milliseconds, so 2.0 gives "2000". Time to live and repetitions max are copied
     * unchanged.
     */
    private void parseServiceDelay(Service service,
                                   ProvidedSomeipServiceInstance providedSomeipServiceInstance) {
        SomeipSdServerServiceInstanceConfig config = providedSomeipServiceInstance.getSdServerConfig();
        if (config == null) {
            return;
        }
        service.cyclicOfferDelay = config.isSetOfferCyclicDelay()
                ? new StringBuilder(
                String.valueOf(Math.round(config.getOfferCyclicDelay().doubleValue() * 1000)))
                .toString()
                : null;
        service.ttl = config.isSetServiceOfferTimeToLive()
                ? config.getServiceOfferTimeToLive().toString()
                : null;

        InitialSdDelayConfig initialSdDelayConfig = config.getInitialOfferBehavior();
        if (initialSdDelayConfig != null) {
            service.serviceInitialDelayMin = initialSdDelayConfig.isSetInitialDelayMinValue()
                    ? new StringBuilder(String
                    .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMinValue().doubleValue() * 1000)))
                    .toString() : null;

            service.serviceInitialDelayMax = initialSdDelayConfig.isSetInitialDelayMaxValue()
                    ? new StringBuilder(String
                    .valueOf(Math.round(initialSdDelayConfig.getInitialDelayMaxValue().doubleValue() * 1000)))
                    .toString() : null;

            service.serviceRepetitionsBaseDelay = initialSdDelayConfig.isSetInitialRepetitionsBaseDelay()
                    ? new StringBuilder(String.valueOf(
                    Math.round(initialSdDelayConfig.getInitialRepetitionsBaseDelay().doubleValue() * 1000)))
                    .toString() : null;

            service.serviceRepetitionsMax =
                    initialSdDelayConfig.isSetInitialRepetitionsMax() ? initialSdDelayConfig
                            .getInitialRepetitionsMax().toString() : null;
        }

        RequestResponseDelay requestResponseDelay = config.getRequestResponseDelay();
        if (requestResponseDelay != null) {
            service.requestResponseDelayMin = requestResponseDelay.isSetMinValue()
                    ? new StringBuilder(
                    String.valueOf(Math.round((requestResponseDelay.getMinValue().doubleValue() * 1000))))
                    .toString()
                    : null;
            service.requestResponseDelayMax = requestResponseDelay.isSetMaxValue()
                    ? new StringBuilder(
                    String.valueOf(Math.round((requestResponseDelay.getMaxValue().doubleValue() * 1000))))
                    .toString()
                    : null;
        }
    }

    /**
     * For each deployment event group: ids and provided settings first, then timing, then unicasts
     * from PDU routing or from remote unicast Sdgs. Last, an empty multicast is removed.
     */
    private void parseServiceEventGroup(Service service,
                                        ProvidedSomeipServiceInstance providedSomeipServiceInstance,
                                        SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping,
                                        SomeipServiceInterfaceDeployment someipServiceInterfaceDeployment) {
        EList<SomeipProvidedEventGroup> someipProvidedEventGroups =
                providedSomeipServiceInstance.getProvidedEventGroups();
        EList<SomeipEventGroup> someipEventGroups = someipServiceInterfaceDeployment.getEventGroups();
        for (SomeipEventGroup someipEventGroup : someipEventGroups) {

            EventGroup eventGroup = new EventGroup();

            // pared SomeipEventGroup
            parseSingleServiceEventGroup(eventGroup, someipEventGroup, someipProvidedEventGroups,
                    someipServiceInstanceToMachineMapping);
            // parse SomeipProvidedEventGroup timing
            parseSingleServiceEventGroupDelay(eventGroup, someipEventGroup, providedSomeipServiceInstance);

            // This check uses mappingHasRemoteUnicastConfig, whereas parseService uses
            // mappingHasRemoteConfig for the instance-level unicast.
            if (!RemoteConfigUtils.mappingHasRemoteUnicastConfig(someipServiceInstanceToMachineMapping)) {
                parseCastFromPdu(eventGroup, someipEventGroup);
            } else {
                parseCastFromMapping(eventGroup, someipEventGroup, someipServiceInstanceToMachineMapping);
            }

            if (eventGroup.multicast != null && StringUtils.isEmpty(eventGroup.multicast.address)
                    && StringUtils.isEmpty(eventGroup.multicast.port)) {
                eventGroup.multicast = null;
            }

            service.eventGroups.add(eventGroup);
        }
    }

    /**
     * Adds a unicast for each remote unicast Sdg that names this group and gives a non-null
     * address and at least one port. IPv6 is used when IPv4 is empty. An empty result list becomes
     * null.
     */
    private void parseCastFromMapping(EventGroup eventGroup, SomeipEventGroup someipEventGroup,
                                      SomeipServiceInstanceToMachineMapping mapping) {
        List<Sdg> uniSdgs = RemoteConfigUtils.getSdg(mapping, "SomeipRemoteUnicastConfig");

        for (Sdg sdg : uniSdgs) {
            List<SomeipEventGroup> someipEventGroupFromSdg =
                    RemoteConfigUtils.getSomeipEventGroupFromSdg(sdg);

            if (someipEventGroupFromSdg.contains(someipEventGroup)) {
                if (eventGroup.unicasts == null) {
                    eventGroup.unicasts = new ArrayList<>();
                }

                EventGroup.Unicast unicast = new EventGroup.Unicast();
                unicast.address = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv4Address");
                if (StringUtils.isEmpty(unicast.address)) {
                    unicast.address = RemoteConfigUtils.getValueFromSdg(sdg, "Ipv6Address");
                }

                unicast.reliable = RemoteConfigUtils.getValueFromSdg(sdg, "TcpPort");
                unicast.unreliable = RemoteConfigUtils.getValueFromSdg(sdg, "UdpPort");

                if (unicast.address != null && (!StringUtils.isEmpty(unicast.reliable) || !StringUtils
                        .isEmpty(unicast.unreliable))) {
                    eventGroup.unicasts.add(unicast);
                }
            }
        }

        if (eventGroup.unicasts != null && eventGroup.unicasts.isEmpty()) {
            eventGroup.unicasts = null;
        }
    }

    /**
     * For a matching provided event group, creates a new multicast with threshold and UDP port.
     * The address is added only when the mapping's connector is Ethernet. A later match replaces
     * an earlier multicast.
     */
    private void parseSingleServiceEventGroup(EventGroup eventGroup, SomeipEventGroup someipEventGroup,
                                              List<SomeipProvidedEventGroup> someipProvidedEventGroups,
                                              SomeipServiceInstanceToMachineMapping someipServiceInstanceToMachineMapping) {
        eventGroup.eventGroup =
                someipEventGroup.isSetEventGroupId() ? someipEventGroup.getEventGroupId().toString() : null;
        for (SomeipEventDeployment someipEventDeployment : someipEventGroup.getEvents()) {
            if (someipEventDeployment.isSetEventId()) {
                eventGroup.events.add(ObjectUtil.getEventId(someipEventDeployment.getEventId(),
                        someipEventDeployment.getSerializer()).toString());
            }
        }

        for (SomeipProvidedEventGroup someipProvidedEventGroup : someipProvidedEventGroups) {
            if (someipEventGroup.equals(someipProvidedEventGroup.getEventGroup())) {
                eventGroup.threshold = someipProvidedEventGroup.isSetMulticastThreshold()
                        ? someipProvidedEventGroup.getMulticastThreshold().toString()
                        : null;
                eventGroup.multicast = new Multicast();
                eventGroup.multicast.port = someipProvidedEventGroup.isSetEventMulticastUdpPort()
                        ? someipProvidedEventGroup.getEventMulticastUdpPort().toString()
                        : null;
                CommunicationConnector communicationConnector =
                        someipServiceInstanceToMachineMapping.getCommunicationConnector();
                EthernetCommunicationConnector ethernetCommunicationConnector = null;
                if (communicationConnector instanceof EthernetCommunicationConnector) {
                    ethernetCommunicationConnector = (EthernetCommunicationConnector) communicationConnector;
                }

                if (ethernetCommunicationConnector == null) {
                    // A non-Ethernet connector keeps the multicast port but leaves its address
                    // null.
                    continue;
                }

                NetworkEndpoint networkEndpoint = ethernetCommunicationConnector.getUnicastNetworkEndpoint();

                eventGroup.multicast.address = getMulticastIpAddress(someipProvidedEventGroup,
                        networkEndpoint);
            }
        }
    }

    /**
     * The IP family is taken from the last address of the connector's unicast endpoint, and the
     * provided group's multicast address of that family is returned. An empty endpoint or an
     * unknown family gives null.
     */
    private String getMulticastIpAddress(SomeipProvidedEventGroup someipProvidedEventGroup,
                                         NetworkEndpoint networkEndpoint) {
        String address = null;

        if (networkEndpoint == null) {
            return address;
        }

        String protolType = "";

        for (NetworkEndpointAddress networkEndpointAddress : networkEndpoint.getNetworkEndpointAddress()) {
            protolType = Ipv4Configuration.class.isInstance(networkEndpointAddress) ? "Ipv4"
                    : Ipv6Configuration.class.isInstance(networkEndpointAddress) ? "Ipv6" : "";
        }

        if ("Ipv4".equals(protolType)) {
            address = someipProvidedEventGroup.isSetIpv4MulticastIpAddress()
                    ? someipProvidedEventGroup.getIpv4MulticastIpAddress().getHostAddress()
                    : null;

        } else if ("Ipv6".equals(protolType)) {
            address = someipProvidedEventGroup.isSetIpv6MulticastIpAddress()
                    ? someipProvidedEventGroup.getIpv6MulticastIpAddress().getHostAddress()
                    : null;
        } else {
            return address;
        }

        return address;
    }

    /**
     * Takes only the request-response delay, from the server timing of the first matching provided
     * group.
     */
    private void parseSingleServiceEventGroupDelay(EventGroup eventGroup,
                                                   SomeipEventGroup someipEventGroup,
                                                   ProvidedSomeipServiceInstance providedSomeipServiceInstance) {
        EList<SomeipProvidedEventGroup> someipProvidedEventGroupList =
                providedSomeipServiceInstance.getProvidedEventGroups();
        for (SomeipProvidedEventGroup someipProvidedEventGroup : someipProvidedEventGroupList) {
            if (someipEventGroup.equals(someipProvidedEventGroup.getEventGroup())) {
                SomeipSdServerEventGroupTimingConfig someipSdServerEventGroupTimingConfig =
                        someipProvidedEventGroup.getSdServerEventGroupTimingConfig();
                if (someipSdServerEventGroupTimingConfig != null) {
                    RequestResponseDelay requestResponseDelay =
                            someipSdServerEventGroupTimingConfig.getRequestResponseDelay();
                    eventGroupMath(requestResponseDelay, eventGroup);
                }
                break;
            }
        }
    }

    /**
     * The Object parameter lets Service and Client event groups share one conversion: minimum and
     * maximum delays in seconds become rounded milliseconds, so 0.015 gives "15". A null delay
     * leaves both fields as they were.
     */
    private void eventGroupMath(RequestResponseDelay requestResponseDelay, Object eventGroup) {
        if (requestResponseDelay != null) {
            if (eventGroup instanceof EventGroup) {
                ((EventGroup) eventGroup).requestResponseDelayMin =
                        requestResponseDelay.isSetMinValue()
                                ? new StringBuilder(String.valueOf(
                                Math.round((requestResponseDelay.getMinValue().doubleValue() * 1000))))
                                .toString()
                                : null;
                ((EventGroup) eventGroup).requestResponseDelayMax =
                        requestResponseDelay.isSetMaxValue()
                                ? new StringBuilder(String.valueOf(
                                Math.round((requestResponseDelay.getMaxValue().doubleValue() * 1000))))
                                .toString()
                                : null;
            }
            if (eventGroup instanceof Client.EventGroup) {
                ((Client.EventGroup) eventGroup).requestResponseDelayMin =
                        requestResponseDelay.isSetMinValue()
                                ? new StringBuilder(String.valueOf(
                                Math.round((requestResponseDelay.getMinValue().doubleValue() * 1000))))
                                .toString()
                                : null;
                ((Client.EventGroup) eventGroup).requestResponseDelayMax =
                        requestResponseDelay.isSetMaxValue()
                                ? new StringBuilder(String.valueOf(
                                Math.round((requestResponseDelay.getMaxValue().doubleValue() * 1000))))
                                .toString()
                                : null;
            }
        }
    }

    /**
     * ALWAYS gives "trigger_always", and any other set trigger gives "trigger_compose". The buffer
     * timeout in seconds becomes rounded milliseconds, so 0.005 gives "5". Unset values become
     * null.
     */
    private void eventCompose(Object event, SomeipCollectionProps someipCollectionProps) {
        if (event instanceof Service.Event) {
            ((Service.Event) event).udpTriggerMode =
                    someipCollectionProps.isSetUdpCollectionTrigger()
                            ? (someipCollectionProps.getUdpCollectionTrigger()
                            == UdpCollectionTriggerEnum.ALWAYS
                            ? "trigger_always"
                            : "trigger_compose")
                            : null;
            ((Service.Event) event).composePacketCachingTime =
                    someipCollectionProps.isSetUdpCollectionBufferTimeout()
                            ? new StringBuilder(String.valueOf(
                            Math.round((someipCollectionProps.getUdpCollectionBufferTimeout().doubleValue()
                                    * 1000)))).toString()
                            : null;
        }
        if (event instanceof Client.Event) {
            ((Client.Event) event).udpTriggerMode =
                    someipCollectionProps.isSetUdpCollectionTrigger()
                            ? (someipCollectionProps.getUdpCollectionTrigger()
                            == UdpCollectionTriggerEnum.ALWAYS
                            ? "trigger_always"
                            : "trigger_compose")
                            : null;
            ((Client.Event) event).composePacketCachingTime =
                    someipCollectionProps.isSetUdpCollectionBufferTimeout()
                            ? new StringBuilder(String.valueOf(
                            Math.round((someipCollectionProps.getUdpCollectionBufferTimeout().doubleValue()
                                    * 1000)))).toString()
                            : null;
        }

    }

}
