/*
 * Finds event multicast addresses (IPv4 address plus UDP port) that are shared by different event
 * deployments across all DDS provided and required service instances. checkNode pairs each
 * instance's ddsEventQosPros Sdgs with its event QoS props by position and records the instance's
 * id. setRepeatSdg then reads each Sdg's address, port and referenced DdsEventDeployment into a
 * Multicast. It counts how often an address already taken by a different event is reused. Every
 * QoS props whose Sdg carries such a reused address is reported with both field labels, and
 * doValidate prints a message for each report.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsEventQosProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.generaltemplateclasses.identifiable.ReferrableRefConditional;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr0139 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Field label put into reports and looked up in doValidate; it is always used together with
     * the address label below.
     */
    protected static String EVENT_QOS_PROPS_ATTRIBUTE_EVENT_MULTICAST_UDP_PORT = "Event Multicast Udp Port";

    protected static String EVENT_QOS_PROPS_ATTRIBUTE_IPV4_MULTICAST_IP_ADDRESS = "Ipv4 Multicast Ip Address";

    /**
     * Returns true only when checkNode reports nothing; every report from checkNode carries both
     * labels, so each one is printed against its DdsEventQosProps.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(ele -> {
            if (ele.getFields().contains(EVENT_QOS_PROPS_ATTRIBUTE_IPV4_MULTICAST_IP_ADDRESS) && ele.getFields()
                    .contains(EVENT_QOS_PROPS_ATTRIBUTE_EVENT_MULTICAST_UDP_PORT)) {
                print("In the global DdsServiceInstance, different EventQosPros.EventDeployments correspond to "
                        + "the same multicast address.", ele.geteObj());
            }
        });
        return errors.isEmpty();
    }

    /**
     * check方法，检查全局DdsServiceInstance中重复的事件组播地址
     *
     * @param resources 检视元组
     * @return List<ErrorReporter.ErrorReporterBuilder> 异常信息
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> allServiceInstanceSet = new HashSet<>();
        allServiceInstanceSet.addAll(resultMap.getOrDefault(DDS_PROVIDED_SERVICE_INSTANCE, new HashSet<>()));
        allServiceInstanceSet.addAll(resultMap.getOrDefault(DDS_REQUIRED_SERVICE_INSTANCE, new HashSet<>()));
        // Without any DDS service instance no address can repeat, so an empty list is returned.
        if (allServiceInstanceSet.isEmpty()) {
            return errorReporterBuilders;
        }

        // qosHashMap links each event Sdg to the QoS props at the same index. instanceIdHashMap
        // gives each accepted instance its id, so setRepeatSdg can tag Sdgs by owner. vehicleSdgs
        // gathers the event Sdgs of all instances.
        LinkedHashMap<Sdg, DdsEventQosProps> qosHashMap = new LinkedHashMap<>();
        LinkedHashMap<EObject, String> instanceIdHashMap = new LinkedHashMap<>();
        List<Sdg> vehicleSdgs = new ArrayList<>();
        for (EObject eObject : allServiceInstanceSet) {
            List<DdsEventQosProps> eventQosProps = Collections.emptyList();
            ServiceInterfaceDeployment serviceInterfaceDeployment = null;
            String serviceInstanceId = "";
            if (eObject instanceof DdsProvidedServiceInstance) {
                DdsProvidedServiceInstance ddsProvidedServiceInstance = (DdsProvidedServiceInstance) eObject;
                eventQosProps = ddsProvidedServiceInstance.getEventQosProps();
                // An instance without an id is skipped entirely; the provided id is turned into
                // text so that both instance kinds share one string form.
                if (!ddsProvidedServiceInstance.isSetServiceInstanceId()) {
                    continue;
                }
                serviceInstanceId = ddsProvidedServiceInstance.getServiceInstanceId().toString();
                serviceInterfaceDeployment = ddsProvidedServiceInstance.getServiceInterfaceDeployment();
            }
            if (eObject instanceof DdsRequiredServiceInstance) {
                DdsRequiredServiceInstance ddsRequiredServiceInstance = (DdsRequiredServiceInstance) eObject;
                eventQosProps = ddsRequiredServiceInstance.getEventQosProps();
                if (!ddsRequiredServiceInstance.isSetRequiredServiceInstanceId()) {
                    continue;
                }
                serviceInstanceId = ddsRequiredServiceInstance.getRequiredServiceInstanceId();
                serviceInterfaceDeployment = ddsRequiredServiceInstance.getServiceInterfaceDeployment();
            }
            // Instances with no event QoS props, no interface deployment, or an interface
            // deployment without a service interface id are not checked.
            if (eventQosProps.isEmpty() || serviceInterfaceDeployment == null || !(
                    (DdsServiceInterfaceDeployment) serviceInterfaceDeployment).isSetServiceInterfaceId()) {
                continue;
            }

            Identifiable instance = (Identifiable) eObject;
            AdminData adminData = instance.getAdminData();
            // The multicast settings are read from special data groups in the instance's
            // AdminData, so an instance without any cannot take part.
            if (adminData == null || adminData.getSdgs().isEmpty()) {
                continue;
            }
            String sdgGid = "ddsEventQosPros";
            List<Sdg> collect = adminData.getSdgs().stream().filter(ele -> sdgGid.equals(ele.getGid()))
                    .collect(Collectors.toList());
            vehicleSdgs.addAll(collect);
            if (vehicleSdgs.isEmpty()) {
                continue;
            }
            instanceIdHashMap.put(eObject, serviceInstanceId);
            // Sdgs and QoS props are paired by position up to the shorter list; with three QoS
            // props and two Sdgs, only indexes 0 and 1 are paired and the third QoS props is never
            // reported.
            for (int i = 0; i < eventQosProps.size() && i < collect.size(); i++) {
                qosHashMap.put(collect.get(i), eventQosProps.get(i));
            }
        }
        LinkedHashMap<Multicast, Sdg> sdgValueHashMap = new LinkedHashMap<>();
        LinkedHashMap<Multicast, Integer> multiHashMap = new LinkedHashMap<>();
        setRepeatSdg(vehicleSdgs, instanceIdHashMap, sdgValueHashMap, multiHashMap);

        // Keys counted above 1 are the first Multicast seen for an address that later Sdgs of
        // other events reused.
        List<Multicast> collect = multiHashMap.entrySet().stream().filter(en -> en.getValue() > 1)
                .map(Map.Entry::getKey).collect(Collectors.toList());
        List<Sdg> repeatSdgs = sdgValueHashMap.entrySet().stream().filter(en -> {
            for (Multicast multicast : collect) {
                if (multicast.getIpString().equals(en.getKey().getIpString()) && multicast.getPortString()
                        .equals(en.getKey().getPortString())) {
                    return true;
                }
            }
            return false;
        }).map(Map.Entry::getValue).collect(Collectors.toList());

        // Only QoS props paired with a repeated Sdg are reported, one builder each.
        qosHashMap.entrySet().stream().filter(en -> repeatSdgs.contains(en.getKey())).map(Map.Entry::getValue)
                .forEach(qos -> {
                    ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(qos).reportFields(
                            Arrays.asList(EVENT_QOS_PROPS_ATTRIBUTE_EVENT_MULTICAST_UDP_PORT,
                                    EVENT_QOS_PROPS_ATTRIBUTE_IPV4_MULTICAST_IP_ADDRESS));
                    errorReporterBuilders.add(errorReporterBuilder);
                });
        return errorReporterBuilders;
    }

    /**
     * Turns each event Sdg into a Multicast and records it. sdgValueHashMap keeps every accepted
     * Multicast with its Sdg. multiHashMap keeps a count only for the first Multicast of each
     * address, and countUpInMap raises that count for each later one from a different event.
     */
    private void setRepeatSdg(List<Sdg> vehicleSdgs, LinkedHashMap<EObject, String> instanceIdHashMap,
            LinkedHashMap<Multicast, Sdg> sdgValueHashMap, LinkedHashMap<Multicast, Integer> multiHashMap) {
        for (Sdg sdg : vehicleSdgs) {
            Multicast multicast = new Multicast();
            ArrayList<String> ips = getSingleSd(sdg, "ipv4MulticastIpAddress");
            ArrayList<String> ports = getSingleSd(sdg, "eventMulticastUdpPort");
            Referrable ref = getRef(sdg);
            // An Sdg is ignored unless it has one non-empty address, one non-empty port and a
            // first reference to a DdsEventDeployment; getSingleSd returns at most one value, so
            // size 1 means the value was found.
            if (ips.size() != 1 || ports.size() != 1 || ref == null || !(ref instanceof DdsEventDeployment)) {
                continue;
            }

            multicast.setIpAddr(ips.get(0));
            multicast.setPortString(ports.get(0));
            multicast.setEventDeployment((DdsEventDeployment) ref);

            EObject eContainer = ((DdsEventDeployment) ref).eContainer();
            // The interface id comes from the deployment that contains the referenced event; if
            // that container is of another type the id stays null.
            if (eContainer instanceof DdsServiceInterfaceDeployment) {
                DdsServiceInterfaceDeployment ddsServiceInterfaceDeployment = (DdsServiceInterfaceDeployment) eContainer;
                multicast.setServiceInterfaceId(ddsServiceInterfaceDeployment.getServiceInterfaceId());
            }

            // The Sdg's grandparent in the containment tree (Sdg inside AdminData inside the
            // instance) is taken as the owning instance, and its id comes from the map built in
            // checkNode.
            EObject eContainerInstance = sdg.eContainer().eContainer();
            if (eContainerInstance instanceof DdsProvidedServiceInstance
                    || eContainerInstance instanceof DdsRequiredServiceInstance) {
                multicast.setServiceInstanceId(instanceIdHashMap.get(eContainerInstance));
            }

            // A Multicast that matched no earlier address starts its own count at 1; one that
            // matched is not added, so only the first holder of an address is counted.
            if (!countUpInMap(multiHashMap, multicast)) {
                multiHashMap.put(multicast, 1);
            }
            sdgValueHashMap.put(multicast, sdg);
        }
    }

    /**
     * Looks for an earlier Multicast with the same ip and port that belongs to a different event.
     * If one exists, it increments that entry's count and returns true, stopping at the first
     * match; otherwise it returns false.
     */
    private boolean countUpInMap(LinkedHashMap<Multicast, Integer> multiHashMap, Multicast newMulticast) {
        Iterator<Multicast> iterator = multiHashMap.keySet().iterator();
        boolean isSuccess = false;
        while (iterator.hasNext()) {
            Multicast multicast = iterator.next();
            // An entry with the same instance id, interface id and event deployment is the same
            // event and does not count as a conflict.
            if (newMulticast.getServiceInstanceId().equals(multicast.getServiceInstanceId()) && newMulticast
                    .getServiceInterfaceId().equals(multicast.getServiceInterfaceId()) && newMulticast
                    .getEventDeployment().equals(multicast.getEventDeployment())) {
                continue;
            }
            if (!newMulticast.getIpString().equals(multicast.getIpString()) || !newMulticast.getPortString()
                    .equals(multicast.getPortString())) {
                continue;
            }

            multiHashMap.replace(multicast, multiHashMap.get(multicast) + 1);
            isSuccess = true;
            break;
        }
        return isSuccess;
    }

    /**
     * Holds one Sdg's address, port, event deployment and owner ids. Without equals or hashCode,
     * each object is a distinct map key, so comparisons are done field by field.
     */
    static class Multicast {
        /**
         * Address and port start as empty strings, while both ids stay null unless setRepeatSdg
         * finds the expected containers.
         */
        private String ipAddr = "";

        private String port = "";

        private DdsEventDeployment eventDeployment;

        private String serviceInterfaceId;

        private String serviceInstanceId;

        public String getServiceInstanceId() {
            return serviceInstanceId;
        }

        public void setServiceInstanceId(String serviceInstanceId) {
            this.serviceInstanceId = serviceInstanceId;
        }

        public String getServiceInterfaceId() {
            return serviceInterfaceId;
        }

        public void setServiceInterfaceId(String serviceInterfaceId) {
            this.serviceInterfaceId = serviceInterfaceId;
        }

        public DdsEventDeployment getEventDeployment() {
            return eventDeployment;
        }

        public void setEventDeployment(DdsEventDeployment eventDeployment) {
            this.eventDeployment = eventDeployment;
        }

        public String getIpString() {
            return ipAddr;
        }

        public void setIpAddr(String ipString) {
            ipAddr = ipString;
        }

        public String getPortString() {
            return port;
        }

        public void setPortString(String portString) {
            port = portString;
        }
    }

    /**
     * Returns a list holding the value of the first Sd whose gid equals keyString and whose value
     * is non-empty. anyMatch stops there, so the list has at most one element, and it is empty
     * when the Sdg has no contents.
     */
    private ArrayList<String> getSingleSd(Sdg o1, String keyString) {
        ArrayList<String> arrayList = new ArrayList<>();
        if (o1.getSdgContentsType() == null) {
            return arrayList;
        }
        o1.getSdgContentsType().getSds().stream().anyMatch(ele -> {
            if (keyString.equals(ele.getGid()) && ele.getValue() != null && !ele.getValue().isEmpty()) {
                arrayList.add(ele.getValue());
                return true;
            }
            return false;
        });
        return arrayList;
    }

    /**
     * Returns the target of the Sdg's first Sdxf, cast to ReferrableRefConditional, or null when
     * the Sdg has no contents or no Sdxf.
     */
    private Referrable getRef(Sdg sdg) {
        if (sdg.getSdgContentsType() == null || sdg.getSdgContentsType().getSdxfs().isEmpty()) {
            return null;
        }
        return ((ReferrableRefConditional) sdg.getSdgContentsType().getSdxfs().get(0)).getReferrable();
    }
}
