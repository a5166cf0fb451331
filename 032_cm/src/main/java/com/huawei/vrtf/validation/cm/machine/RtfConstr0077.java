/*
 * Validates the DDS service discovery configs of a machine design. More than one DDS discovery
 * config raises one error on the machine design. Each DDS config that has a multicast endpoint
 * must hold exactly one endpoint address. That address must be an IPv4 configuration accepted by
 * EmfUtil.isDdsServiceDiscoveryMulticastAddress. Failures on a config are reported against that
 * discovery config's multicast address feature, through generateDdsError.
 */
package com.huawei.vrtf.validation.cm.machine;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceDiscovery;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 标题 [RTF][DDS] autosar.adaptiveplatform.systemdesign.MachineDesign 多播地址唯一 <br>
 *
 */
@Validate
public class RtfConstr0077 extends AbstractValidatorDisabled implements SystemdesignPackage.Literals,
    ServiceinterfacedeploymentPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // checkNode and the printer for the shared message are passed to RtfConstrUtil.doValidate,
        // which drives the reporting.
        return RtfConstrUtil.doValidate(eObj,
            objc -> checkNode(objc),
            objc -> print(
                "Machine design can be configured with at most one DDS service"
                    + "discovery multicast address, and the address range must be the multicast address range."
                    + " All DDS services use the same multicast address.", objc));
    }

    /**
     * eobj节点
     *
     * @param eObj EObj
     * @return List<ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (!(eObj instanceof MachineDesign)) {
            return errorReporterBuilders;
        }
        MachineDesign machineDesign = (MachineDesign) eObj;
        // 过滤掉servicdDiscoverConfig 但不是dds
        List<DdsServiceDiscovery> ddsServiceDiscoverys = machineDesign.getServiceDiscoverConfigs()
            .stream()
            .filter(DdsServiceDiscovery.class::isInstance)
            .map(DdsServiceDiscovery.class::cast)
            .collect(Collectors.toList());
        // Two or more DDS configs give a single error on the machine design, not one error per
        // extra config.
        if (ddsServiceDiscoverys.size() > 1) {
            ErrorReporter.ErrorReporterBuilder machineDesignError = ErrorReporter.builder()
                .reportEObj(machineDesign)
                .reportFailedEStructuralFeatures(MACHINE_DESIGN__SERVICE_DISCOVER_CONFIGS,
                    DdsServiceDiscovery.class);
            errorReporterBuilders.add(machineDesignError);
        }

        // Every DDS config is still checked on its own, even after the count error, so one design
        // can collect several builders.
        ddsServiceDiscoverys.forEach(ddsServiceDiscovery -> {
            NetworkEndpoint multicastSdIpAddress = ddsServiceDiscovery.getMulticastSdIpAddress();
            // A config with no multicast endpoint is skipped, so having no multicast address
            // passes.
            if (multicastSdIpAddress == null) {
                return;
            }

            EList<NetworkEndpointAddress> networkEndpointAddresses = multicastSdIpAddress.getNetworkEndpointAddress();
            // Zero addresses and two or more addresses both fail: an endpoint with an IPv4 and a
            // second address is reported without either being inspected.
            if (networkEndpointAddresses.size() != 1) {
                errorReporterBuilders.add(generateDdsError(ddsServiceDiscovery));
                return;
            }
            NetworkEndpointAddress networkEndpointAddress = networkEndpointAddresses.get(0);
            // The single address must pass isMulticastIpv4, otherwise the same config error is
            // added.
            if (!isMulticastIpv4(networkEndpointAddress)) {
                errorReporterBuilders.add(generateDdsError(ddsServiceDiscovery));
            }
        });
        return errorReporterBuilders;
    }

    /**
     * Builds the error for one DDS discovery config, pointing at its multicast endpoint feature.
     */
    private static ErrorReporter.ErrorReporterBuilder generateDdsError(DdsServiceDiscovery ddsServiceDiscovery) {
        return ErrorReporter.builder()
            .reportEObj(ddsServiceDiscovery)
            .reportFailedEStructuralFeatures(DDS_SERVICE_DISCOVERY__MULTICAST_SD_IP_ADDRESS);
    }

    /**
     * Non-IPv4 endpoint addresses and IPv4 configurations without an address both count as not
     * multicast.
     */
    private static boolean isMulticastIpv4(NetworkEndpointAddress networkEndpointAddress) {
        if (!(networkEndpointAddress instanceof Ipv4Configuration)) {
            return false;
        }
        Ipv4Configuration ipv4 = (Ipv4Configuration) networkEndpointAddress;
        Inet4Address ipv4Address = ipv4.getIpv4Address();
        if (ipv4Address == null) {
            return false;
        }
        // The address is handed over as its dotted host string, and the range decision is left to
        // EmfUtil.
        return EmfUtil.isDdsServiceDiscoveryMulticastAddress(ipv4Address.getHostAddress());
    }
}
