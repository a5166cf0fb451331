/*
 * Reports the EthernetCommunicationConnectors of one MachineDesign whose unicast NetworkEndpoints
 * lie on the same EthernetPhysicalChannel. doValidate hands checkNode to the resource-level
 * doValidate of RtfConstrUtil, which runs it once per validator class and prints the message below
 * for each reported object. checkNode takes the cached MachineDesign objects, and buildErrorList
 * groups each machine's connectors by channel in the shared static map. It flags every member of a
 * group with more than one connector, then clears the map before the next machine.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;

import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 同一个MachineDesign中的不同EthernetCommunicationConnector引用的NetworkEndpoint来源于相同的EthernetPhysicalChannel的错误构筑
 */
public class RtfConstr0092 extends AbstractValidator implements SystemdesignPackage.Literals, EthernettopologyPackage.Literals {
    /**
     * Maps a channel to the connectors on it, for the machine being scanned only. buildErrorList
     * fills the map and clears it per MachineDesign, so the map is empty again after a completed
     * call. Endpoints that return a null channel are all grouped under the null key, which HashMap
     * allows.
     */
    static HashMap<EthernetPhysicalChannel, Set<EthernetCommunicationConnector>> physicalChannelToConnectors = new HashMap<>();

    /**
     * 构筑规则
     *
     * @param resources resources
     * @return 是否通过校验，false为不通过
     */
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        // The first lambda returns the error list. The second runs once per error with the
        // reported connector, so each connector in a flagged group prints this message once.
        return RtfConstrUtil.getInstance().doValidate(
                resource -> checkNode(resource),
                resource -> {
                    print("The NetworkEndpoints referenced by multiple "
                            + "EthernetCommunicationConnectors under the same MachineDesign come from the same "
                            + "EthernetPhysicalChannel.",
                            resource);
                }, getClass());
    }

    /**
     * 检查MachineDesign下面的EthernetCommunicationConnectors的NetworkEndPoints的EthernetPhysicalChannel
     *
     * @param resources resources
     */
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {

        // 将所有的信息都收集到map
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // With no MachineDesign in the cache, the empty default set makes buildErrorList return an
        // empty list.
        Set<EObject> machineDesign = resultMap.getOrDefault(MACHINE_DESIGN, new HashSet<>());
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();

        return buildErrorList(machineDesign, errorReporterBuilders);
    }

    private static List<ErrorReporterBuilder> buildErrorList(Set<EObject> machineDesign,
                                                             List<ErrorReporterBuilder> errorReporterBuilders) {
        // 过滤出MachineDesign
        List<MachineDesign> machineDesignList = machineDesign.stream()
                .filter(MachineDesign.class::isInstance).map(MachineDesign.class::cast).collect(Collectors.toList());
        // Connectors are compared only within one machine, because the map is cleared at the end
        // of each pass. Two machines whose connectors share a channel are therefore not reported.
        for (MachineDesign machine : machineDesignList) {
            machine.getCommunicationConnectors().forEach(communicationConnector -> {
                // Non-Ethernet connectors and Ethernet connectors without a unicast endpoint are
                // skipped and never reported.
                if (communicationConnector instanceof EthernetCommunicationConnector
                        && ((EthernetCommunicationConnector) communicationConnector).getUnicastNetworkEndpoint()
                        != null) {
                    EthernetCommunicationConnector ethernetCommunicationConnector
                            = (EthernetCommunicationConnector) communicationConnector;
                    NetworkEndpoint networkEndpoint = ethernetCommunicationConnector.getUnicastNetworkEndpoint();
                    // Both branches leave the connector in the set for its endpoint's channel.
                    // Because it is a HashSet, a connector met twice counts only once toward the
                    // size test below.
                    if (physicalChannelToConnectors.containsKey(networkEndpoint.getEthernetPhysicalChannel())) {
                        Set<EthernetCommunicationConnector> connectorSet = new HashSet<>();
                        connectorSet = physicalChannelToConnectors.get(networkEndpoint.getEthernetPhysicalChannel());
                        connectorSet.add(ethernetCommunicationConnector);
                        physicalChannelToConnectors.put(networkEndpoint.getEthernetPhysicalChannel(), connectorSet);
                    } else {
                        Set<EthernetCommunicationConnector> connectorSet = new HashSet<>();
                        connectorSet.add(ethernetCommunicationConnector);
                        physicalChannelToConnectors.put(networkEndpoint.getEthernetPhysicalChannel(), connectorSet);
                    }
                }
            });
            // Example: connectors A and B both on channel X, and C alone on Y. X's set has size 2,
            // so A and B each get an error on the unicast-endpoint feature, and C gets none.
            physicalChannelToConnectors.values().stream().filter(
                    communicationConnector -> communicationConnector.size() > 1).forEach(
                    communicationConnectorSet -> communicationConnectorSet.forEach(connertor ->
                            errorReporterBuilders.add(
                                    errorReporter(connertor,
                                    EthernettopologyPackage.Literals.ETHERNET_COMMUNICATION_CONNECTOR__UNICAST_NETWORK_ENDPOINT))));
            // Clearing here is what keeps the comparison per machine. It also leaves the static
            // map empty for the next machine or the next call.
            physicalChannelToConnectors.clear();
        }
        return errorReporterBuilders;
    }
}
