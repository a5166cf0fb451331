/*
 * Checks, across all given resources, that SOME/IP service instances sharing both a process and an
 * Ethernet physical channel agree on whether their admin data carries an SDG with GID
 * "Distributed". Instances are grouped by process through port prototype mappings and by channel
 * through machine mappings. checkNode intersects every process group with every channel group.
 * checkInstance reports each instance of a mixed intersection on its short name. doValidate prints
 * one message per reported instance and passes only when nothing was reported.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RTF_CONSTR_0099验证器
 */
@Validate
public class RtfConstr0099 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals,
    ServiceinstancedeploymentPackage.Literals {
    /**
     * One message is printed per builder, so an instance is reported as many times as it was
     * flagged.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(error -> print(Messages.RTF_CONSTR_0099, error.geteObj()));
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache map is keyed by EClass. A class with no objects may come back as null, which
        // the two grouping methods turn into empty maps.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> toPortMapping = resultMap.get(SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        Map<ProcessDesign, List<AdaptivePlatformServiceInstance>> instanceToOneProcess = instanceToOneProcess(
            toPortMapping);
        Set<EObject> toMachineMapping = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        Map<EthernetPhysicalChannel, List<AdaptivePlatformServiceInstance>> instanceToOneChannel = instanceToOneChannel(
            toMachineMapping);
        ArrayList<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
        // Every process and channel pair is checked, so P processes and C channels give P×C
        // intersections. An instance found in several mixed pairs is added once per pair.
        instanceToOneProcess.entrySet().forEach(oneProcess -> {
            instanceToOneChannel.entrySet().forEach(oneChannel -> {
                List<AdaptivePlatformServiceInstance> interSection = interSection(oneProcess.getValue(),
                    oneChannel.getValue());
                checkInstance(errors, interSection);
            });
        });
        return errors;
    }

    /**
     * 交集
     *
     * @param listA a list
     * @param listB listB
     * @return 同时存在于a、b中的服务实例
     */
    public List<AdaptivePlatformServiceInstance> interSection(List<AdaptivePlatformServiceInstance> listA,
        List<AdaptivePlatformServiceInstance> listB) {
        // Keeps listA's order and any duplicates, using equals. For example, A=[x,y,z] and B=[z,x]
        // give [x,z].
        List<AdaptivePlatformServiceInstance> resultList = new ArrayList<>();
        listA.forEach(ele -> {
            if (listB.contains(ele)) {
                resultList.add(ele);
            }
        });
        return resultList;
    }

    private void checkInstance(List<ErrorReporter.ErrorReporterBuilder> errors,
        List<AdaptivePlatformServiceInstance> list) {
        // An empty intersection is skipped, which also keeps checkIsSame from reading index 0 of
        // an empty list.
        if (list.isEmpty()) {
            return;
        }
        // 检查同一process且同一channel的服务实例的Administration Data中是否都包含或都不包含Distributed SDG
        if (!checkIsSame(list)) {
            // Every instance of a mixed group is reported, not only the differing ones. For
            // example, three instances where one has the SDG produce three builders.
            list.forEach(ele -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = new ErrorReporter
                    .ErrorReporterBuilder().reportEObj(ele)
                    .reportFailedEStructuralFeatures(IdentifiablePackage.Literals.REFERRABLE__SHORT_NAME);
                errors.add(errorReporterBuilder);
            });
        }
    }

    /**
     * instanceToOneChannel
     *
     * @param toMachineMapping toMachineMapping
     * @return Map<EthernetPhysicalChannel, List < AdaptivePlatformServiceInstance>>
     */
    public Map<EthernetPhysicalChannel, List<AdaptivePlatformServiceInstance>> instanceToOneChannel(
        Set<EObject> toMachineMapping) {
        // A null set gives an empty map, so the nested loop in checkNode runs zero times and no
        // errors result.
        if (toMachineMapping == null) {
            return new HashMap<>();
        }
        // Only mappings whose connector is Ethernet with a unicast endpoint are kept. They are
        // grouped by the endpoint's container, cast to EthernetPhysicalChannel, so the connector's
        // channel becomes the key.
        Map<EthernetPhysicalChannel, List<SomeipServiceInstanceToMachineMapping>> physicalChannelMap = toMachineMapping
            .stream().map(it -> (SomeipServiceInstanceToMachineMapping) it).filter(
                it -> it.getCommunicationConnector() instanceof EthernetCommunicationConnector
                    && ((EthernetCommunicationConnector) it.getCommunicationConnector())
                    .getUnicastNetworkEndpoint() != null)
            .collect(Collectors.groupingBy(
                it -> (EthernetPhysicalChannel) ((EthernetCommunicationConnector) it.getCommunicationConnector()).
                    getUnicastNetworkEndpoint().eContainer()));
        Map<EthernetPhysicalChannel, List<AdaptivePlatformServiceInstance>> instanceToOneChannel = new HashMap<>();
        physicalChannelMap.entrySet().forEach(ele -> {
            List<AdaptivePlatformServiceInstance> instances = new ArrayList<>();
            // A mapping can carry several instances, and only provided or required SOME/IP ones
            // are collected. A channel can therefore map to an empty list, which only yields empty
            // intersections.
            ele.getValue().forEach(mapping -> mapping.getServiceInstances().forEach(it -> {
                if (it instanceof ProvidedSomeipServiceInstance || it instanceof RequiredSomeipServiceInstance) {
                    instances.add(it);
                }
            }));
            instanceToOneChannel.put(ele.getKey(), instances);
        });
        return instanceToOneChannel;
    }

    /**
     * instanceToOneProcess
     *
     * @param toPortMapping toPortMapping
     * @return Map<ProcessDesign, List < AdaptivePlatformServiceInstance>>
     */
    public Map<ProcessDesign, List<AdaptivePlatformServiceInstance>> instanceToOneProcess(Set<EObject> toPortMapping) {
        // A null set gives an empty map, so no process groups exist and no errors result.
        if (toPortMapping == null) {
            return new HashMap<>();
        }
        // Mappings with no process are filtered out before grouping, since Collectors.groupingBy
        // throws on a null key.
        Map<ProcessDesign, List<ServiceInstanceToPortPrototypeMapping>> processMap = toPortMapping.stream()
            .filter(mapping -> mapping instanceof ServiceInstanceToPortPrototypeMapping)
            .map(it -> (ServiceInstanceToPortPrototypeMapping) it)
            .filter(it -> it.getProcess() != null)
            .collect(Collectors.groupingBy(ServiceInstanceToPortPrototypeMapping::getProcess));
        Map<ProcessDesign, List<AdaptivePlatformServiceInstance>> instanceToOneProcess = new HashMap<>();
        processMap.entrySet().forEach(ele -> {
            List<AdaptivePlatformServiceInstance> instances = new ArrayList<>();
            ele.getValue().forEach(mapping -> {
                // Only provided or required SOME/IP instances are collected, so other instance
                // kinds never take part in the comparison.
                if (mapping.getServiceInstance() instanceof ProvidedSomeipServiceInstance
                    || mapping.getServiceInstance() instanceof RequiredSomeipServiceInstance) {
                    instances.add(mapping.getServiceInstance());
                }
            });
            instanceToOneProcess.put(ele.getKey(), instances);
        });
        return instanceToOneProcess;
    }

    private boolean checkIsSame(List<AdaptivePlatformServiceInstance> list) {
        // The first instance's value is the reference, and any mismatch ends the check. For
        // example, values [false, true, false] return false at index 1.
        boolean distributedValue = getDistributedValue(list.get(0));
        for (int i = 0; i < list.size(); i++) {
            if (distributedValue != getDistributedValue(list.get(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * getDistributedValue
     *
     * @param instance instance
     * @return 是否包含Distributed SDG
     */
    public boolean getDistributedValue(AdaptivePlatformServiceInstance instance) {
        // Missing admin data counts as false, the same as admin data without the SDG, so such
        // instances agree with instances lacking the SDG.
        AdminData adminData = instance.getAdminData();
        if (adminData == null) {
            return false;
        }
        EList<Sdg> sdgs = adminData.getSdgs();
        // The GID is compared ignoring case, so "distributed" also matches. Any one matching SDG
        // is enough.
        Optional<Sdg> findFirst = sdgs.stream()
            .filter(sdg -> "Distributed".equalsIgnoreCase(sdg.getGid()))
            .findFirst();
        return findFirst.isPresent() ? true : false;
    }
}
