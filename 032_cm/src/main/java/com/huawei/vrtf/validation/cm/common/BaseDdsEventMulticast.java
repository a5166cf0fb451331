/*
 * Flags DDS event QoS entries whose multicast address and UDP port both clash with known values.
 * checkDdsInstanceBuilders derives two ports from a DDS instance's domain id and pairs each event
 * QoS entry, by index, with a "ddsEventQosPros" SDG. getField then reports a clash only when that
 * SDG's address is in the caller's set and its port is one of the derived ports. doValidate prints
 * the builders that carry both field labels and passes only when checkNode returns none.
 */
package com.huawei.vrtf.validation.cm.common;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * DDS事件组播地址与端口校验的基类.
 *
 */
@Validate
public abstract class BaseDdsEventMulticast extends AbstractValidatorDisabled implements
        AdaptivemoduleimplementationPackage.Literals {
    /**
     * These two labels link getField, which puts both into a builder's fields on a clash, and
     * doValidate, which prints only builders that hold both.
     */
    protected static String EVENT_QOS_PROPS_ATTRIBUTE_EVENT_MULTICAST_UDP_PORT = "Event Multicast Udp Port";
    protected static String EVENT_QOS_PROPS_ATTRIBUTE_IPV4_MULTICAST_IP_ADDRESS = "Ipv4 Multicast Ip Address";

    @SuppressWarnings({"AvoidConditionsOnBooleanVariablesRule", "CheckResultRule"})
    public boolean doValidate(Collection<Resource> resource, String errorString) {
        // doValidate returns true only when checkNode yields no builders at all.
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resource);
        // A builder missing either label is not printed, but it still makes the result false,
        // because the return value looks only at whether the list is empty.
        errors.forEach(ele -> {
            if (ele.getFields().contains(EVENT_QOS_PROPS_ATTRIBUTE_IPV4_MULTICAST_IP_ADDRESS)
                    && ele.getFields().contains(EVENT_QOS_PROPS_ATTRIBUTE_EVENT_MULTICAST_UDP_PORT)) {
                // Every printed message reuses the same errorString and points at the builder's
                // reported object, which for builders from checkDdsInstanceBuilders is an event
                // QoS entry.
                print(errorString, ele.geteObj());
            }
        });
        return errors.isEmpty();
    }

    /**
     * 为每个eventQosProps生成errorReporterBuilder，组播地址和端口冲突时填充对应属性.
     *
     * @param eObj             eObj 实例.
     * @param ipv4Addresses    ipv4Addresses.
     * @return ErrorReporterBuilder
     */
    protected List<ErrorReporter.ErrorReporterBuilder> checkDdsInstanceBuilders(EObject eObj, Set<String> ipv4Addresses) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Anything other than a DDS provided or required instance yields an empty list, not an
        // error.
        if (!(eObj instanceof DdsProvidedServiceInstance) && !(eObj instanceof DdsRequiredServiceInstance)) {
            return errorReporterBuilders;
        }
        // The cast relies on both accepted instance types being DdsServiceInstanceProps.
        DdsServiceInstanceProps ddsServiceInstanceProps = (DdsServiceInstanceProps) eObj;
        // Without a set domain id no ports can be derived, so nothing is checked.
        if (!ddsServiceInstanceProps.isSetDomainId()) {
            return errorReporterBuilders;
        }
        Integer domainId = ddsServiceInstanceProps.getDomainId();
        // Ports are 7400 + 410 × domainId plus 0 or 1. For domainId 2 that gives 8220 and 8221,
        // stored as the strings "8220" and "8221" so they can be compared with SD values.
        final Integer builtinEndPointPort = 7400 + 10 * 41 * domainId + 0;
        final Integer userDefindedEndPoint = 7400 + 10 * 41 * domainId + 1;
        HashSet<String> ports = new HashSet<>(Arrays.asList(builtinEndPointPort.toString(),
                userDefindedEndPoint.toString()));
        Identifiable instance = (Identifiable) eObj;
        AdminData adminData = instance.getAdminData();
        if (adminData == null || adminData.getSdgs().isEmpty()) {
            return errorReporterBuilders;
        }
        final String sdgGid = "ddsEventQosPros";
        // The filter keeps the SDGs in their original order, and the index pairing below depends
        // on that order.
        List<Sdg> vehicleSdgs = adminData.getSdgs().stream().filter(ele -> sdgGid.equals(ele.getGid()))
                .collect(Collectors.toList());
        if (vehicleSdgs.isEmpty()) {
            return errorReporterBuilders;
        }
        List<DdsEventQosProps> eventQosProps = Collections.emptyList();
        if (eObj instanceof DdsProvidedServiceInstance) {
            eventQosProps = ((DdsProvidedServiceInstance) eObj).getEventQosProps();
        }
        if (eObj instanceof DdsRequiredServiceInstance) {
            eventQosProps = ((DdsRequiredServiceInstance) eObj).getEventQosProps();
        }
        if (eventQosProps.isEmpty()) {
            return errorReporterBuilders;
        }
        // 按下标将eventQosProps与对应的Sdg一一配对
        for (int i = 0; i < eventQosProps.size() && i < vehicleSdgs.size(); i++) {
            // The loop stops at the shorter list: with 3 QoS entries and 2 matching SDGs, the
            // third entry is never checked.
            List<String> validField = getField(ipv4Addresses, ports, vehicleSdgs.get(i));
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(eventQosProps.get(i))
                    .reportFields(validField);
            // A builder is created for every pair but kept only when getField found a clash.
            if (!validField.isEmpty()) {
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * 获取当前属性集.
     *
     * @param ipv4Addresses    ipv4Addresses 集合.
     * @param ports            ports
     * @param currentSdg       currentSdg
     * @return List<String>
     */
    protected List<String> getField(Set<String> ipv4Addresses, Set<String> ports, Sdg currentSdg) {
        // A missing SDG or missing SDG contents counts as no clash, and a new mutable list is
        // returned.
        if (currentSdg == null || currentSdg.getSdgContentsType() == null) {
            return new ArrayList<>();
        }
        // Values are compared as plain strings, so an "ipv4MulticastIpAddress" SD matches only if
        // its text equals an entry of ipv4Addresses exactly.
        boolean hasSameAddress = currentSdg.getSdgContentsType().getSds().stream()
                .filter(ele -> "ipv4MulticastIpAddress".equals(ele.getGid()) && ipv4Addresses.contains(ele.getValue()))
                .findFirst()
                .isPresent();
        // The port must likewise equal one of the two derived strings, such as "8221" for domainId
        // 2; a value written as "08221" would not match.
        boolean hasSamePort = currentSdg.getSdgContentsType().getSds().stream()
                .filter(ele -> "eventMulticastUdpPort".equals(ele.getGid()) && ports.contains(ele.getValue()))
                .findFirst()
                .isPresent();
        // Address and port must both clash, and either one alone returns an empty list. On a clash
        // both labels come back, port first.
        if (hasSameAddress && hasSamePort) {
            return new ArrayList<>(Arrays.asList(EVENT_QOS_PROPS_ATTRIBUTE_EVENT_MULTICAST_UDP_PORT,
                    EVENT_QOS_PROPS_ATTRIBUTE_IPV4_MULTICAST_IP_ADDRESS));
        } else {
            return new ArrayList<>();
        }
    }
}
