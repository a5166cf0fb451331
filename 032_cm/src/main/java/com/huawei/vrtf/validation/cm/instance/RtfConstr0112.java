/*
 * Checks that the port numbers in SOME/IP service-instance mappings and SOME/IP service-discovery
 * settings match the port of the application endpoint they refer to. The collection-level
 * doValidate always passes, so the work happens per object. The per-object doValidate hands
 * checkNode and a message printer to RtfConstrUtil.doValidate. checkNode routes each object by its
 * type to one of the two dealWith methods, and these add error builders for each port field that
 * differs. getTargetApApplicationEndpoint resolves a discovery's endpoint through keyed extension
 * entries on the discovery's container, and the subclass reuses it.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceinterfacedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceDiscovery;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.UdpTp;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr0112 rule check.
 */

@Validate
public class RtfConstr0112 extends RtfConstr0111 implements ServiceinterfacedeploymentPackage.Literals,
        ServiceinstancemappingPackage.Literals {
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        // Nothing is checked across whole resources here; this rule only reports through the
        // per-object overload.
        return true;
    }

    /**
     * doValidate.
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, eObj1 -> checkNode(eObj1), eObj1 -> {
            String shortName = "";
            if (eObj1 instanceof Referrable) {
                shortName = ((Referrable) eObj1).getShortName();
            }
            // Objects that are not Referrable, or whose short name is blank, show up as "<Null>"
            // in the message.
            shortName = StringUtils.isBlank(shortName) ? "<Null>" : shortName;
            print(String
                            .format(Locale.ENGLISH,
                                    "The port number configured in the \"%s\" is different from that configured in the "
                                            + "ApApplicationEndpoint referenced by the \"%s\".", shortName, shortName),
                    eObj1);
        });
    }

    /**
     * checkNode
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();
        if (eObj instanceof SomeipServiceInstanceToMachineMapping) {
            builders = RtfConstrUtil.checkNode(eObj, SomeipServiceInstanceToMachineMapping.class,
                    (builders1, ele) -> dealWithSomeipServiceInstanceToMachineMapping(builders1, ele));
        }
        if (eObj instanceof SomeipServiceDiscovery) {
            builders = RtfConstrUtil.checkNode(eObj, SomeipServiceDiscovery.class,
                    (builders1, ele) -> dealWithSomeipServiceDiscovery(builders1, ele));
        }
        return builders;
    }


    private void dealWithSomeipServiceInstanceToMachineMapping(List<ErrorReporter.ErrorReporterBuilder> builders,
                                                               SomeipServiceInstanceToMachineMapping mapping) {
        // A value of -1 means no TCP port could be read from the referenced endpoint, and then the
        // comparison is skipped.
        Long tcpPort = getTcpPortFromApApplicationEndpoint(mapping);
        // An error is raised only when the endpoint's port is known, the mapping sets its own port
        // and the two Long values differ; for example, endpoint 30500 against mapping 30501 flags
        // the TCP port field, while an unset mapping port is never flagged.
        if (!tcpPort.equals(-1L) &&
                mapping.isSetTcpPort() && !mapping.getTcpPort().equals(tcpPort)) {
            builders.add(errorReporter(mapping, SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__TCP_PORT));
        }
        // The same rule as for TCP, applied to the UDP port and its own field.
        Long udpPort = getUdpPortFromApApplicationEndpoint(mapping);
        if (!udpPort.equals(-1L) &&
                mapping.isSetUdpPort() && !mapping.getUdpPort().equals(udpPort)) {
            builders.add(errorReporter(mapping, SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING__UDP_PORT));
        }
    }

    private static void dealWithSomeipServiceDiscovery(List<ErrorReporter.ErrorReporterBuilder> builders,
                                                       SomeipServiceDiscovery discovery) {
        // The endpoint is looked up by the multicast SD address, with the discovery's container as
        // the owner of the extension entries.
        Optional<ApApplicationEndpoint> opt = getTargetApApplicationEndpoint(discovery.getMulticastSdIpAddress(),
                (Identifiable) discovery.eContainer());
        if (!opt.isPresent()) {
            return;
        }
        ApApplicationEndpoint apApplicationEndpoint = opt.get();
        // Only a UdpTp configuration carries a port to compare, so an endpoint with any other or
        // no transport configuration is skipped.
        if (!(apApplicationEndpoint.getTpConfiguration() instanceof UdpTp)) {
            return;
        }
        UdpTp tp = (UdpTp) apApplicationEndpoint.getTpConfiguration();
        // All four conditions must hold: a UDP port object exists, its number is set, the
        // discovery port is set, and the two values differ.
        if (tp.getUdpTpPort() != null && tp.getUdpTpPort().isSetPortNumber()
                && discovery.isSetSomeipServiceDiscoveryPort()
                && !discovery.getSomeipServiceDiscoveryPort().equals(tp.getUdpTpPort().getPortNumber())) {
            builders.add(errorReporter(discovery, SOMEIP_SERVICE_DISCOVERY__SOMEIP_SERVICE_DISCOVERY_PORT));
        }
    }

    /**
     * getTargetApApplicationEndpoint
     *
     * @param networkEndpoint networkEndpoint
     * @param identifiable    identifiable
     * @return apApplicationEndpoint
     */
    public static Optional<ApApplicationEndpoint> getTargetApApplicationEndpoint(NetworkEndpoint networkEndpoint,
                                                                                 Identifiable identifiable) {
        // Without a network endpoint there is nothing to match, so the result is empty.
        if (networkEndpoint == null) {
            return Optional.empty();
        }
        String key = "udpApApplicationEndpoint";
        Map<String, Object> map = identifiable.getExtensions();
        List<String> endpointKeys = new ArrayList<>();
        for (String mapKey : map.keySet()) {
            if (!mapKey.startsWith(key + "Ref_" + "NetworkEndpoint_")) {
                continue;
            }
            // A matching key whose value is not a ReferrableRefConditional is ignored.
            if (!(map.get(mapKey) instanceof ReferrableRefConditional)) {
                continue;
            }
            ReferrableRefConditional refConditional = (ReferrableRefConditional) map.get(mapKey);
            // The match is by identity, so the reference must point to this exact endpoint object
            // and not merely an equal one.
            if (refConditional.getReferrable() == networkEndpoint) {
                endpointKeys.add(mapKey);
            }
        }
        // Only the first collected key is used, so when several entries match, the one chosen
        // depends on the iteration order of the extension map.
        for (String endpointKey : endpointKeys) {
            // The prefix "udpApApplicationEndpointRef_NetworkEndpoint_" is 44 characters long, so
            // the key "udpApApplicationEndpointRef_NetworkEndpoint_abc" yields the id "abc".
            int idx = String.valueOf(key + "Ref_" + "NetworkEndpoint_").length();
            String uuid = endpointKey.substring(idx);
            // The endpoint is read from the paired entries
            // "udpApApplicationEndpointRef_ApEndpoint_abc" and "udpApApplicationEndpointIdabc",
            // which are built from the same id.
            return EmfUtil.getExtensionRef(identifiable, key + "Ref_" + "ApEndpoint_" + uuid, key + "Id" + uuid,
                    ApApplicationEndpoint.class);
        }
        return Optional.empty();
    }
}
