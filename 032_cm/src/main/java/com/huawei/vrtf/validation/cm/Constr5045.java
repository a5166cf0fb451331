/*
 * Reports each Ethernet physical channel that holds more than one multicast address and is reached
 * from a SOME/IP service discovery's multicast SD address. doValidate hands checkNode and a
 * printing callback to RtfConstrUtil. checkNode pulls the cached MachineDesign objects, and
 * buildErrorList follows their service discovery configs down to the channel.
 * processPhysicalChannel then counts that channel's multicast addresses in the static field count,
 * which it resets on each call, so one call must finish before the next begins.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 校验SomeipServiceDiscovery引用的multicastSdIpAddress所在EthernetPhysicalChannel中只能有一个组播地址
 *
 */
public class Constr5045 extends AbstractValidator implements SystemdesignPackage.Literals, EthernettopologyPackage.Literals {
    /**
     * Running tally of multicast addresses for the channel being counted; it is a static field so
     * the nested lambdas in processPhysicalChannel can increment it, and it is shared by every
     * instance of this class.
     */
    static int count = 0;
    public boolean doValidate(Collection<Resource> resources) {
        // The first lambda produces the error list for a collection of resources and the second
        // prints the fixed message against a resource; both are handed to RtfConstrUtil together
        // with this class.
        return RtfConstrUtil.getInstance().doValidate(
                resource -> checkNode(resource),
                resource -> print("There are multiple multicast addresses in the EthernetPhysicalChannel where the "
                        + "multicastSdIpAddress referenced by the SomeipServiceDiscovery is located.", resource), this.getClass()
        );
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // Only the cached MachineDesign entries matter; a missing key yields an empty set, which
        // ends in an empty error list.
        Set<EObject> machineDesign = resultMap.getOrDefault(MACHINE_DESIGN, new HashSet<>());
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        return buildErrorList(machineDesign, errorReporterBuilders);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> buildErrorList(Set<EObject> machineDesign, List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        List<MachineDesign> machineDesignList = machineDesign.stream().
                filter(MachineDesign.class::isInstance).
                map(MachineDesign.class::cast).collect(Collectors.toList());
        List<ServiceDiscoveryConfiguration> serviceDiscoveriesList = new ArrayList<>();
        for (MachineDesign machine : machineDesignList) {
            // All machines' discovery configs are flattened into one list before it is narrowed to
            // the SOME/IP kind.
            machine.getServiceDiscoverConfigs().forEach(serviceDiscoverConfig -> serviceDiscoveriesList.add(serviceDiscoverConfig));
        }
        List<SomeipServiceDiscovery> serviceDiscoveriesLists = serviceDiscoveriesList.stream().
                filter(SomeipServiceDiscovery.class::isInstance).map(SomeipServiceDiscovery.class::cast).collect(Collectors.toList());
        serviceDiscoveriesLists.forEach(someipServiceDiscovery -> {
            // A discovery without a multicast SD address is skipped.
            if (someipServiceDiscovery.getMulticastSdIpAddress() != null) {
                EthernetPhysicalChannel ethernetPhysicalChannel = someipServiceDiscovery.getMulticastSdIpAddress().getEthernetPhysicalChannel();
                // A null channel may reach this call: processPhysicalChannel counts zero for it
                // and returns false, so nothing is reported.
                boolean isTriggeringProtocol = processPhysicalChannel(ethernetPhysicalChannel);
                if (isTriggeringProtocol) {
                    // The report points at the channel's short name, not at the discovery, so a
                    // channel reached from two discoveries is reported twice.
                    errorReporterBuilders.add(errorReporter(ethernetPhysicalChannel,
                            IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME
                    ));
                    // This return only ends the lambda for the current discovery; forEach goes on
                    // with the next one.
                    return;
                }
            }
        });
        return errorReporterBuilders;
    }

    /**
     * 统计通道中所有网络端点的IPv4/IPv6组播地址数量
     *
     * @param ethernetPhysicalChannel 待检查的以太网物理通道，可为null
     * @return 组播地址多于一个时返回true
     */
    public static boolean processPhysicalChannel(EthernetPhysicalChannel ethernetPhysicalChannel) {
        // Reset first so the tally from the previous channel does not carry into this one.
        count = 0;
        if (ethernetPhysicalChannel != null) {
            ethernetPhysicalChannel.getNetworkEndpoints().forEach(networkEndpoint ->
                    networkEndpoint.getNetworkEndpointAddress().forEach(address -> {
                        // The IPv4 and IPv6 checks are independent; an address of neither
                        // configuration type is not counted, nor is one whose address value is
                        // null.
                        if (address instanceof Ipv4Configuration) {
                            Ipv4Configuration ipv4address = (Ipv4Configuration) address;
                            if ((ipv4address.getIpv4Address() != null) && EmfUtil.inMulticastRange(ipv4address.getIpv4Address().getHostAddress())) {
                                count = count + 1;
                            }
                        }
                        if (address instanceof Ipv6Configuration) {
                            Ipv6Configuration ipv6address = (Ipv6Configuration) address;
                            if ((ipv6address.getIpv6Address() != null) && EmfUtil.isIpv6Multicast(ipv6address.getIpv6Address().getHostAddress())) {
                                count = count + 1;
                            }
                        }
                    })
            );
        }
        // Example: one endpoint with an IPv4 multicast address and another with an IPv6 multicast
        // address give count 2, so true; a single multicast address gives 1, so false.
        if (count > 1) {
            return true;
        }
        return false;
    }
}
