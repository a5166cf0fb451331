/*
 * Flags each SOMEIP service-instance-to-machine mapping whose Ethernet connector has a unicast
 * network endpoint holding both an Ipv4Configuration and an Ipv6Configuration address. checkNode
 * gets a map from EClass to cached objects for the given resources via ResourceCacheUtil and takes
 * the mapping entries. buildList then runs validate on each entry and gathers at most one builder
 * per mapping into a shared list. doValidate calls checkNode, prints one fixed message per
 * reported builder, and returns true only when nothing was reported.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * If unicastNetworkEndpoint Of ethernetCommunicationConnector exists the IPV4 And IPV6 at the same time
 */
@Validate
public class RtfConstr0055 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {

    /**
     * Returns true when the check passes. With three offending mappings, the message is printed
     * three times and the result is false.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("IPv4 or IPv6 addresses are configured at the same time for the Unicast Network EndPoint in the NetworkEndpoint corresponding to the Communication Connector attribute of a SomeipServiceInstanceToMachineMapping."));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // The key comes from ServiceinstancemappingPackage.Literals, which this class implements.
        // A map without that key yields null, which buildList handles.
        Set<EObject> set = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        return buildList(errorReporterBuilders, resultMap, set);
    }

    /**
     * Appends to the list it receives and returns that same list, so the caller gets one list
     * holding the reports from every mapping.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> buildList(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, Map<EClass, Set<EObject>> resultMap, Set<EObject> set) {
        if (set == null) {
            return errorReporterBuilders;
        }
        // The filter drops any cached object that is not a SomeipServiceInstanceToMachineMapping
        // before the cast, so the cast cannot fail.
        List<SomeipServiceInstanceToMachineMapping> allSomeipProvided = set.stream().filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
                .map(SomeipServiceInstanceToMachineMapping.class::cast)
                .collect(Collectors.toList());
        allSomeipProvided.forEach(serviceInstance -> {
            errorReporterBuilders.addAll(validate(serviceInstance, resultMap));
        });
        return errorReporterBuilders;
    }

    private static List<ErrorReporter.ErrorReporterBuilder> validate(SomeipServiceInstanceToMachineMapping machineMapping,
                                                                     Map<EClass, Set<EObject>> resultMap) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        CommunicationConnector communicationConnector = machineMapping.getCommunicationConnector();
        // A null or non-Ethernet connector fails instanceof, so that mapping reports nothing.
        if (communicationConnector instanceof EthernetCommunicationConnector) {
            EthernetCommunicationConnector ethernetCommunicationConnector = (EthernetCommunicationConnector) communicationConnector;
            NetworkEndpoint endpoint = ethernetCommunicationConnector.getUnicastNetworkEndpoint();
            if (endpoint == null) {
                return errorReporterBuilders;
            }
            boolean hasIpv4 = false;
            boolean hasIpv6 = false;
            // Both flags can only turn on, never off, so a single scan records whether each
            // address family appears at least once. Address order and duplicates do not matter.
            for (NetworkEndpointAddress networkEndpointAddress : endpoint.getNetworkEndpointAddress()) {
                if (networkEndpointAddress instanceof Ipv4Configuration) {
                    hasIpv4 = true;
                }
                if (networkEndpointAddress instanceof Ipv6Configuration) {
                    hasIpv6 = true;
                }
            }
            // For example, addresses [Ipv4Configuration, Ipv4Configuration] give no report.
            // Addresses [Ipv4Configuration, Ipv6Configuration] give exactly one report, attached
            // to the endpoint and its short name feature.
            if (hasIpv6 && hasIpv4) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(endpoint)
                        .reportFailedEStructuralFeatures(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
