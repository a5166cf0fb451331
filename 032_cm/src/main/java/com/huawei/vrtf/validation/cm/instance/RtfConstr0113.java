/*
 * Validates, across whole resources, the application endpoints referenced by SOME/IP
 * service-instance mappings and by the SOME/IP service-discovery settings of machine designs.
 * checkNode clears three static error sets and pulls mappings and machine designs from the
 * resource cache. It runs judgTcp and judgUdp on each mapping and parseMachineDesignUdp on the
 * designs, then turns the sets into error builders labelled by field. doValidate reads those
 * labels back to reopen the referenced endpoint and pick a message. The sets and the static
 * ApEndpoint are shared by every instance of the class, and judgTcp and judgUdp depend on
 * getTcpUdpConfig having just stored the endpoint for the current mapping.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpTp;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.UdpTp;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr0113 rule check.
 */
@Validate
public class RtfConstr0113 extends RtfConstr0112 {
    /**
     * These are hash sets, so a mapping enters each set at most once, and the order of the
     * reported errors follows the set's iteration order rather than the order in the model.
     */
    private static Set<SomeipServiceInstanceToMachineMapping> tcpErrorSet = new HashSet<>();
    private static Set<SomeipServiceInstanceToMachineMapping> udpErrorSet = new HashSet<>();
    private static Set<SomeipServiceDiscovery> machineDesignErrorSet = new HashSet<>();
    /**
     * Holds the endpoint most recently resolved by getTcpUdpConfig, and is read straight after a
     * present result in judgTcp and judgUdp.
     */
    private static ApApplicationEndpoint ApEndpoint;

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        // Runs the full check first, then prints one message for each builder it returns.
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            if (error.geteObj() instanceof SomeipServiceInstanceToMachineMapping) {
                SomeipServiceInstanceToMachineMapping mapping =
                        (SomeipServiceInstanceToMachineMapping) error.geteObj();
                ApApplicationEndpoint apApplicationEndpoint = null;
                // The field label set in parseErrorSet tells TCP errors from UDP errors, and every
                // other mapping error is treated as a UDP one.
                if (error.getFields().contains("Tcp Ap Application Endpoint")) {
                    Optional<ApApplicationEndpoint> opt = EmfUtil.getExtensionRef(mapping,
                            "tcpApApplicationEndpoint", ApApplicationEndpoint.class);
                    apApplicationEndpoint = opt.get();
                } else {
                    Optional<ApApplicationEndpoint> opt = EmfUtil.getExtensionRef(mapping,
                            "udpApApplicationEndpoint", ApApplicationEndpoint.class);
                    apApplicationEndpoint = opt.get();
                }
                // When the mapping has no connector, or the endpoint sits inside the mapping's
                // connector, the message blames the transport type; otherwise it blames the
                // connector mismatch.
                if (mapping.getCommunicationConnector() == null ||
                        mapping.getCommunicationConnector().equals(apApplicationEndpoint.eContainer())) {
                    print(String.format("The Tp Configuration of the Ap Application Endpoint "
                                            + "referenced by the Tcp/Udp Ap Application Endpoint of the \"%s\" is not Tcp/"
                                            + "Udp Tp.",
                                    StringUtils.isBlank(mapping.getShortName()) ? "<Null>" : mapping.getShortName()),
                            error.geteObj());
                } else {
                    print(String.format("The Ap Application Endpoint referenced by the Tcp/"
                                    + "Udp Ap Application Endpoint of the \"%s\" does not belong to the Communication "
                                    + "Connector of the current Someip Service Instance To Machine Mapping.",
                            StringUtils.isBlank(mapping.getShortName()) ? "<Null>" : mapping.getShortName()),
                            error.geteObj());
                }
            }
            // Discovery errors come only from machineDesignErrorSet, so they always get the UDP
            // transport message.
            if (error.geteObj() instanceof SomeipServiceDiscovery) {
                print("The Tp Configuration of the Ap Application Endpoint "
                                + "referenced by the Udp Ap Application Endpoint of the Someip Service Disovery is not Udp Tp.",
                        error.geteObj());
            }
        });
        // Passes only when no builder was produced.
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The static sets must be cleared before each run, or errors from an earlier run would be
        // reported again.
        tcpErrorSet.clear();
        udpErrorSet.clear();
        machineDesignErrorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The cache is keyed by EClass, and a class with no instances has no entry, which is why
        // both lookups are checked for null below.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allMappings =
                resultMap.get(ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        Set<EObject> allMachineDesigns =
                resultMap.get(SystemdesignPackage.Literals.MACHINE_DESIGN);
        List<SomeipServiceInstanceToMachineMapping> someipMappings = new ArrayList<>();
        List<MachineDesign> machineDesigns = new ArrayList<>();
        if (allMappings != null) {
            // Keeps only true mapping instances and casts them to their concrete type for the
            // judge methods.
            someipMappings = allMappings.stream().
                    filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
                    .map(SomeipServiceInstanceToMachineMapping.class::cast)
                    .collect(Collectors.toList());
        }
        if (allMachineDesigns != null) {
            machineDesigns = allMachineDesigns.stream().filter(ele -> ele instanceof MachineDesign).
                    map(MachineDesign.class::cast)
                    .collect(Collectors.toList());
        }
        // The TCP and UDP references are judged on their own, so one mapping can land in both sets
        // and be reported twice.
        for (SomeipServiceInstanceToMachineMapping mapping : someipMappings) {
            judgTcp(mapping);
            judgUdp(mapping);
        }
        // Discovery checks run after the mapping checks and fill a separate set.
        parseMachineDesignUdp(machineDesigns);
        parseErrorSet(errorReporterBuilders);
        return errorReporterBuilders;
    }

    /**
     * For each SOME/IP discovery setting of each machine design, the endpoint is resolved through
     * getTargetApApplicationEndpoint with the design as the owner of the extensions. A setting
     * with no endpoint found is skipped, and any endpoint whose configuration is not a UdpTp is
     * recorded. Because instanceof is false for null, an endpoint with no transport configuration
     * is recorded too.
     */
    private void parseMachineDesignUdp(List<MachineDesign> machineDesigns) {
        for (MachineDesign machineDesign : machineDesigns) {
            EList<ServiceDiscoveryConfiguration> serviceDiscoverConfigs = machineDesign.getServiceDiscoverConfigs();
            if (serviceDiscoverConfigs.isEmpty()) {
                continue;
            }
            for (ServiceDiscoveryConfiguration serviceDiscoverConfig : serviceDiscoverConfigs) {
                if (!(serviceDiscoverConfig instanceof SomeipServiceDiscovery)) {
                    continue;
                }
                SomeipServiceDiscovery serviceDiscovery = (SomeipServiceDiscovery) serviceDiscoverConfig;
                Optional<ApApplicationEndpoint> opt =
                        getTargetApApplicationEndpoint(serviceDiscovery.getMulticastSdIpAddress(),
                        (Identifiable) serviceDiscovery.eContainer());
                if (!opt.isPresent()) {
                    continue;
                }
                ApApplicationEndpoint apApplicationEndpoint = opt.get();
                if (apApplicationEndpoint.getTpConfiguration() instanceof UdpTp) {
                    continue;
                }
                machineDesignErrorSet.add(serviceDiscovery);
            }
        }
    }

    /**
     * Builders are appended in the order TCP, UDP, then discovery, each tagged with the field
     * label that doValidate reads back.
     */
    private void parseErrorSet(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        tcpErrorSet.forEach(tcp -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().
                    reportEObj(tcp).reportFields("Tcp Ap Application Endpoint");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        udpErrorSet.forEach(udp -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().
                    reportEObj(udp).reportFields("Udp Ap Application Endpoint");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        machineDesignErrorSet.forEach(udp -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().
                    reportEObj(udp).reportFields("Udp Ap Application Endpoint");
            errorReporterBuilders.add(errorReporterBuilder);
        });
    }

    /**
     * As a side effect this stores the resolved endpoint in ApEndpoint. The result is empty both
     * when the reference is missing and when the endpoint has no transport configuration, and in
     * both cases the caller stops.
     */
    private Optional<TcpUdpConfig> getTcpUdpConfig(Identifiable identifiable, String key) {
        Optional<ApApplicationEndpoint> opt = EmfUtil.getExtensionRef(identifiable,
                key, ApApplicationEndpoint.class);
        if (opt.isPresent()) {
            ApApplicationEndpoint apApplicationEndpoint = opt.get();
            ApEndpoint = apApplicationEndpoint;
            return Optional.ofNullable(apApplicationEndpoint.getTpConfiguration());
        }
        return Optional.empty();
    }

    /**
     * Flags the TCP reference if its endpoint is configured for UDP. Any other non-null
     * configuration passes the type test, after which the mapping's connector must be an Ethernet
     * connector that directly contains the endpoint. For example, an endpoint held by connector A,
     * referenced from a mapping on connector B, is flagged.
     */
    private void judgTcp(SomeipServiceInstanceToMachineMapping mapping) {
        Optional<TcpUdpConfig> tcp = getTcpUdpConfig(mapping,
                "tcpApApplicationEndpoint");
        if (!tcp.isPresent()) {
            return;
        }
        if (tcp.get() instanceof UdpTp) {
            tcpErrorSet.add(mapping);
            return;
        }
        if (!(mapping.getCommunicationConnector() instanceof EthernetCommunicationConnector)) {
            tcpErrorSet.add(mapping);
            return;
        }
        EthernetCommunicationConnector connector =
                (EthernetCommunicationConnector) mapping.getCommunicationConnector();
        // ApEndpoint was set by the getTcpUdpConfig call at the start of this method, and it is
        // compared with the connector by identity.
        if (ApEndpoint.eContainer() == connector) {
            return;
        }
        tcpErrorSet.add(mapping);
    }

    /**
     * Mirrors judgTcp, except that a TCP configuration is the wrong transport here.
     */
    private void judgUdp(SomeipServiceInstanceToMachineMapping mapping) {
        Optional<TcpUdpConfig> udp = getTcpUdpConfig(mapping,
                "udpApApplicationEndpoint");
        if (!udp.isPresent()) {
            return;
        }
        if (udp.get() instanceof TcpTp) {
            udpErrorSet.add(mapping);
            return;
        }
        if (!(mapping.getCommunicationConnector() instanceof EthernetCommunicationConnector)) {
            udpErrorSet.add(mapping);
            return;
        }
        EthernetCommunicationConnector connector =
                (EthernetCommunicationConnector) mapping.getCommunicationConnector();
        // This is the same identity test as in judgTcp, using the endpoint stored by the UDP
        // lookup just above.
        if (ApEndpoint.eContainer() == connector) {
            return;
        }
        udpErrorSet.add(mapping);
    }
}
