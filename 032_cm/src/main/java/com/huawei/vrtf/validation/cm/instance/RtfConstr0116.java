/*
 * Requires that mappings of one machine sharing a TCP port either all configure secure
 * communication properties for TCP or none do, and likewise for UDP. checkNode gathers the
 * mappings and machines from the cached model. parseMachieToMappingMap groups, per machine, the
 * mappings on that machine's connectors by port. parseTcpErrorSet and parseUdpErrorSet then add
 * every mapping of a mixed group to tcpErrorSet or udpErrorSet. checkNode turns both sets into
 * findings against the matching secure properties feature.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 说明 :当通过同一台机器的不同的SomeipServiceInstanceToMachineMapping配置中相同的tcpPort端口(UdpPort)进行通信时,
 * SecureComPropsForTcps(SecureComPropsForUdps)应全部配置或者都不配置。
 */
@Validate
public class RtfConstr0116 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * Mappings found in a mixed TCP group. parseTcpErrorSet fills it and checkNode reads it,
     * clearing it first so each run reports only its own results. Because it is a set, a mapping
     * in several mixed groups is reported once.
     */
    private Set<SomeipServiceInstanceToMachineMapping> tcpErrorSet = new HashSet<>();
    private Set<SomeipServiceInstanceToMachineMapping> udpErrorSet = new HashSet<>();

    /**
     * Prints the same fixed message with each reported mapping and returns true only when none
     * were found; a mapping flagged for both TCP and UDP is printed twice.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print(
            "Different SomeipServiceInstanceToMachineMapping configurations that point to the same machine have the"
                + " same TcpPort (UdpPort) port, but neither SecureComPropsForTcps nor SecureComPropsForUdps is "
                + "configured or neither is configured.", error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        tcpErrorSet.clear();
        udpErrorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allMappings = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // Without mappings, or without machines, in the cache there is nothing to group, so the
        // empty list is returned.
        if (allMappings == null) {
            return errorReporterBuilders;
        }
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings =
            allMappings.stream().filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
                .map(SomeipServiceInstanceToMachineMapping.class::cast).collect(Collectors.toList());
        // Machines are needed because grouping is done per machine design; mappings are matched to
        // a machine only through its design's connector list.
        Set<EObject> machineObjects = resultMap.get(MachinemanifestPackage.Literals.MACHINE);
        if (machineObjects == null) {
            return errorReporterBuilders;
        }
        List<Machine> machines =
            machineObjects.stream().filter(ele -> ele instanceof Machine).map(Machine.class::cast)
                .collect(Collectors.toList());
        parseMachieToMappingMap(machines, someipServiceInstanceToMachineMappings);
        tcpErrorSet.forEach(ele -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(ele).reportFailedEStructuralFeatures(
                    SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_TCPS);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        udpErrorSet.forEach(ele -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(ele).reportFailedEStructuralFeatures(
                    SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_UDPS);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Flags a port group as mixed when the number of mappings without TCP secure properties is
     * neither zero nor the group size. Example: with three mappings on one port and one of them
     * lacking properties, the count is 1 of 3, so all three are added. A count of zero or three
     * adds nothing, and a group of one is never flagged.
     */
    private void parseTcpErrorSet(Map<Long, Set<SomeipServiceInstanceToMachineMapping>> map) {
        for (Map.Entry<Long, Set<SomeipServiceInstanceToMachineMapping>> entry : map.entrySet()) {
            Set<SomeipServiceInstanceToMachineMapping> mappings = entry.getValue();
            int tcpCount = 0;
            for (SomeipServiceInstanceToMachineMapping mapping : mappings) {
                EList<SecureComProps> secureComPropsForTcps = mapping.getSecureComPropsForTcps();
                if (secureComPropsForTcps.isEmpty()) {
                    tcpCount++;
                }
            }
            if (tcpCount != mappings.size() && tcpCount != 0) {
                tcpErrorSet.addAll(mappings);
            }
        }
    }

    /**
     * UDP counterpart of parseTcpErrorSet, counting mappings without UDP secure properties.
     */
    private void parseUdpErrorSet(Map<Long, Set<SomeipServiceInstanceToMachineMapping>> map) {
        for (Map.Entry<Long, Set<SomeipServiceInstanceToMachineMapping>> entry : map.entrySet()) {
            Set<SomeipServiceInstanceToMachineMapping> mappings = entry.getValue();
            int udpCount = 0;
            for (SomeipServiceInstanceToMachineMapping mapping : mappings) {
                EList<SecureComProps> secureComPropsForUdps = mapping.getSecureComPropsForUdps();
                if (secureComPropsForUdps.isEmpty()) {
                    udpCount++;
                }
            }
            if (udpCount != mappings.size() && udpCount != 0) {
                udpErrorSet.addAll(mappings);
            }
        }
    }

    /**
     * Builds fresh port maps for each machine that has a machine design, so groups never span
     * machines. A mapping is grouped only when its connector is an Ethernet connector listed in
     * that design, and only ports that are set become keys.
     */
    private void parseMachieToMappingMap(List<Machine> machines,
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings) {
        for (Machine machie : machines) {
            Map<Long, Set<SomeipServiceInstanceToMachineMapping>> tcpMap = new HashMap<>();
            Map<Long, Set<SomeipServiceInstanceToMachineMapping>> udpMap = new HashMap<>();
            MachineDesign machineDesign = machie.getMachineDesign();
            if (machineDesign == null) {
                continue;
            }
            EList<CommunicationConnector> communicationConnectors = machineDesign.getCommunicationConnectors();
            for (SomeipServiceInstanceToMachineMapping mapping : someipServiceInstanceToMachineMappings) {
                CommunicationConnector communicationConnector = mapping.getCommunicationConnector();
                if (!(communicationConnector instanceof EthernetCommunicationConnector)) {
                    continue;
                }
                EthernetCommunicationConnector connector = (EthernetCommunicationConnector) communicationConnector;
                if (!communicationConnectors.contains(connector)) {
                    continue;
                }
                // A mapping with both ports set joins one TCP group and one UDP group, and the two
                // groups are checked independently.
                if (mapping.isSetTcpPort()) {
                    Long tcpPort = mapping.getTcpPort();
                    if (tcpMap.containsKey(tcpPort)) {
                        Set<SomeipServiceInstanceToMachineMapping> set = tcpMap.get(tcpPort);
                        set.add(mapping);
                    } else {
                        Set<SomeipServiceInstanceToMachineMapping> someipMappings = new HashSet<>();
                        someipMappings.add(mapping);
                        tcpMap.put(tcpPort, someipMappings);
                    }
                }
                if (mapping.isSetUdpPort()) {
                    Long udpPort = mapping.getUdpPort();
                    if (udpMap.containsKey(udpPort)) {
                        Set<SomeipServiceInstanceToMachineMapping> set = udpMap.get(udpPort);
                        set.add(mapping);
                    } else {
                        Set<SomeipServiceInstanceToMachineMapping> someipMappings = new HashSet<>();
                        someipMappings.add(mapping);
                        udpMap.put(udpPort, someipMappings);
                    }
                }
            }
            parseTcpErrorSet(tcpMap);
            parseUdpErrorSet(udpMap);
        }
    }
}
