/*
 * Static helpers that read a deployment model for trust-ring checks. They test for tagged values
 * in AdminData groups, collect TLS secure-communication props and SOME/IP instances from
 * instance-to-machine mappings, and gather service interfaces from instances and from application
 * component ports. Their types chain: getMappings yields mappings, whose instances and TLS props
 * come out of getSomeipInstace and getTlsSecureComProps and are then tested with isDistributed,
 * isTrustRing or getOperationCode. The class keeps no state. The interface-gathering methods
 * instead fill sets that the caller owns and passes in, so results from several calls accumulate
 * there.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.portinterface.PortInterface;

import java.util.ArrayList;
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

public class RtfTrustRingUtil {

    /**
     * 判断是否是分布式
     *
     * @param instance 服务实例
     * @return 是返回true,否返回false
     */
    public static boolean isDistributed(AdaptivePlatformServiceInstance instance) {
        // An instance with no AdminData has no tag groups, so it counts as not distributed instead
        // of failing.
        AdminData adminData = instance.getAdminData();
        if (adminData == null) {
            return false;
        }
        EList<Sdg> sdgs = adminData.getSdgs();
        // The group id is compared ignoring case, so "distributed" or "DISTRIBUTED" also match,
        // unlike the exact-case ids in the lookups below; only the presence of such a group
        // matters, not its contents.
        Optional<Sdg> findFirst = sdgs.stream().filter(sdg -> sdg.getGid().equalsIgnoreCase("Distributed")).findFirst();
        return findFirst.isPresent();
    }

    /**
     * 判断当前实例是否有分布式实例
     *
     * @param someipInstace 要搜索的实例
     * @return 是返回true,否返回false
     */
    public static boolean hasDistributedInstance(List<AdaptivePlatformServiceInstance> someipInstace) {
        // Returns at the first distributed instance; an empty list yields false.
        for (AdaptivePlatformServiceInstance instance : someipInstace) {
            if (isDistributed(instance)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 判断是否存在tls
     *
     * @param tlsSecureComProp TlsSecureComProps
     * @param value 用于筛选的信任域类型值
     * @return 是返回true,否返回false
     */
    public static boolean isTrustRing(TlsSecureComProps tlsSecureComProp, String value) {
        // Without AdminData no tls_type value can be read, so the props are treated as not
        // matching.
        AdminData adminData = tlsSecureComProp.getAdminData();
        if (adminData == null) {
            return false;
        }
        EList<Sdg> sdgs = adminData.getSdgs();
        // Takes the first non-blank value under any group whose id is exactly "tls_type" and that
        // has contents; groups are scanned in list order.
        Optional<String> tlsType = sdgs.stream()
            .filter(ele -> ele.getGid().equals("tls_type") && ele.getSdgContentsType() != null)
            .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
            .filter(sd -> !StringUtils.isBlank(sd.getValue()))
            .map(Sd::getValue)
            .findFirst();
        // Only that first value is compared, exactly and case-sensitively: if the first value is
        // "A" and a later one is "B", a call with "B" still returns false; a null value argument
        // also gives false.
        if (tlsType.isPresent() && tlsType.get().equals(value)) {
            return true;
        }
        return false;
    }

    /**
     * 获取业务类型
     *
     * @param serviceInterfaceDeployment ServiceInterfaceDeployment
     * @return 业务类型的值
     */
    public static String getBusinessId(ServiceInterfaceDeployment serviceInterfaceDeployment) {
        // An empty string stands for a missing business id both when AdminData is absent and when
        // no usable value exists, so the two cases give the same result.
        AdminData adminData = serviceInterfaceDeployment.getAdminData();
        if (adminData == null) {
            return "";
        }
        EList<Sdg> businessIdSdgs = adminData.getSdgs();
        // Same lookup as isTrustRing, keyed on the exact group id "business_id": the first
        // non-blank value across matching groups wins.
        Optional<String> businessId = businessIdSdgs.stream()
            .filter(ele -> ele.getGid().equals("business_id") && ele.getSdgContentsType() != null)
            .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
            .filter(sd -> !StringUtils.isBlank(sd.getValue()))
            .map(Sd::getValue)
            .findFirst();
        return businessId.orElse("");
    }

    /**
     * 获取operationCode的值
     *
     * @param tlsSecureComProps TlsSecureComProps
     * @return operationCode的值
     */
    public static String getOperationCode(TlsSecureComProps tlsSecureComProps) {
        // Returns "" when there is no AdminData, the same result as when no operation_code value
        // is found.
        AdminData adminData = tlsSecureComProps.getAdminData();
        if (adminData == null) {
            return "";
        }
        EList<Sdg> operationCodeSdgs = adminData.getSdgs();
        // The first non-blank value under an "operation_code" group is returned; later values are
        // ignored.
        Optional<String> operationCode = operationCodeSdgs.stream()
            .filter(ele -> ele.getGid().equals("operation_code") && ele.getSdgContentsType() != null)
            .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
            .filter(sd -> !StringUtils.isBlank(sd.getValue()))
            .map(Sd::getValue)
            .findFirst();
        return operationCode.orElse("");
    }

    /**
     * 获取所有的TlsSecureComProps
     *
     * @param mapping SomeipServiceInstanceToMachineMapping
     * @return 筛选完的结果
     */
    public static List<TlsSecureComProps> getTlsSecureComProps(SomeipServiceInstanceToMachineMapping mapping) {
        // A set merges the TCP and UDP lists so a props object referenced from both is kept once;
        // its iteration order, and so the order of the returned list, follows neither source list.
        Set<SecureComProps> secureComProps = new HashSet<>();
        EList<SecureComProps> secureComPropsForTcps = mapping.getSecureComPropsForTcps();
        EList<SecureComProps> secureComPropsForUdps = mapping.getSecureComPropsForUdps();
        secureComProps.addAll(secureComPropsForTcps);
        secureComProps.addAll(secureComPropsForUdps);
        // Only TLS variants survive the filter; other SecureComProps kinds are dropped.
        List<TlsSecureComProps> tlsSecureComProps = secureComProps.stream()
            .filter(ele -> ele instanceof TlsSecureComProps)
            .map(TlsSecureComProps.class::cast)
            .collect(Collectors.toList());
        return tlsSecureComProps;
    }

    /**
     * resultMap部署模型的结果，从结果查找SomeipServiceInstanceToMachineMapping
     *
     * @param resultMap      部署模型的结果
     * @param eclass         某种节点的类型
     * @return 筛选完的结果
     */
    public static List<SomeipServiceInstanceToMachineMapping> getMappings(Map<EClass, Set<EObject>> resultMap,
        EClass eclass) {
        // The map is keyed by EClass, so the caller picks which node type to look up; an absent
        // key gives a new empty list instead of null.
        Set<EObject> allMappings = resultMap.get(eclass);
        if (allMappings == null) {
            return new ArrayList<>();
        }
        // Objects under that key that are not SOME/IP instance-to-machine mappings are skipped, so
        // a mismatched eclass yields an empty list.
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings = allMappings.stream()
            .filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
            .map(SomeipServiceInstanceToMachineMapping.class::cast)
            .collect(Collectors.toList());
        return someipServiceInstanceToMachineMappings;
    }

    /**
     * 获取someip Instace的集合
     *
     * @param mapping SomeipServiceInstanceToMachineMapping
     * @return 筛选完的结果
     */
    public static List<AdaptivePlatformServiceInstance> getSomeipInstace(SomeipServiceInstanceToMachineMapping mapping) {
        EList<AdaptivePlatformServiceInstance> serviceInstances = mapping.getServiceInstances();
        // Early return for a mapping with no instances; the stream below would give the same empty
        // result.
        if (serviceInstances.isEmpty()) {
            return new ArrayList<>();
        }
        // Keeps provided and required SOME/IP instances only; casting back to the base type lets
        // both kinds share one list for isDistributed and hasDistributedInstance.
        List<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstance = serviceInstances.stream()
            .filter(ele -> ele instanceof ProvidedSomeipServiceInstance
                || ele instanceof RequiredSomeipServiceInstance)
            .map(AdaptivePlatformServiceInstance.class::cast)
            .collect(Collectors.toList());
        return adaptivePlatformServiceInstance;
    }

    /**
     * 根据instance list和类型(出 or 入)，查找到所有出or入实例节点
     *
     * @param serviceInstances        instance list
     * @param clazz        出 or 入
     * @return 筛选完的结果
     */
    public static List<? extends AdaptivePlatformServiceInstance> getServiceInstance(
            List<? extends AdaptivePlatformServiceInstance> serviceInstances,
            Class<? extends AdaptivePlatformServiceInstance> clazz) {
        // clazz::isInstance also accepts subclasses of clazz, so the result holds every instance
        // assignable to it, in input order.
        return serviceInstances.stream()
                .filter(clazz::isInstance)
                .map(clazz::cast)
                .collect(Collectors.toList());
    }

    /**
     * 实例-> 出实例/入实例 -> 接口
     *
     * @param serviceInstanceList 实例列表
     * @param providedInstanceInterfaceSet 实例对应出接口的list
     * @param requiredInstanceInterfaceSet 实例对应入接口的list
     */
    public static void getServiceInterfaceFromInstance(List<AdaptivePlatformServiceInstance> serviceInstanceList,
            Set<ServiceInterface> providedInstanceInterfaceSet,
            Set<ServiceInterface> requiredInstanceInterfaceSet) {

        // Instances are split into provided and required kinds; an instance of neither kind adds
        // to no set.
        List<? extends AdaptivePlatformServiceInstance> providedInstances =
                getServiceInstance(serviceInstanceList, ProvidedApServiceInstance.class);
        List<? extends AdaptivePlatformServiceInstance> requiredInstances =
                getServiceInstance(serviceInstanceList, RequiredApServiceInstance.class);
        // Results go into the caller's sets rather than being returned, so repeated calls with the
        // same sets accumulate interfaces, and duplicates collapse by set equality.
        getInterfaceFromInstances(providedInstances, providedInstanceInterfaceSet);
        getInterfaceFromInstances(requiredInstances, requiredInstanceInterfaceSet);
    }

    /**
     * 实例-> 出实例/入实例 -> 接口
     *
     * @param instancesList 出入实例
     * @param instancesInterfaceSet 出入实例对应的接口
     */
    public static void getInterfaceFromInstances(List<? extends AdaptivePlatformServiceInstance> instancesList,
            Set<ServiceInterface> instancesInterfaceSet) {
        instancesList.forEach(instance -> {
            // The return inside the lambda only skips this instance, acting like continue;
            // instances without a deployment or without an interface add nothing.
            ServiceInterfaceDeployment interfaceDeployment = instance.getServiceInterfaceDeployment();
            if (interfaceDeployment == null) {
                return;
            }
            ServiceInterface serviceInterface = interfaceDeployment.getServiceInterface();
            if (serviceInterface == null) {
                return;
            }
            instancesInterfaceSet.add(serviceInterface);
        });
    }

    /**
     * Application -> InPutPort/OutputPort -> Interface
     *
     * @param adaptiveApplicationSwComponentTypes 发布者/订阅者App
     * @param providedInterfaceSet PPorts对应的接口
     * @param requiredInterfaceSet RPorts对应的接口
     */
    public static void getInterfaceFromApplicationSwcType(
            List<AdaptiveApplicationSwComponentType> adaptiveApplicationSwComponentTypes,
            Set<ServiceInterface> providedInterfaceSet, Set<ServiceInterface> requiredInterfaceSet) {
        adaptiveApplicationSwComponentTypes.forEach(applicationSwcType -> {
            // Each component's ports are scanned twice, once for required and once for provided
            // ports, so one component can add to both sets.
            EList<PortPrototype> prototypes = applicationSwcType.getPorts();
            List<RPortPrototype> rPortTypeList = prototypes.stream()
                .filter(ele -> ele instanceof RPortPrototype)
                .map(RPortPrototype.class::cast)
                .collect(Collectors.toList());
            rPortTypeList.forEach(rPortType -> {
                PortInterface requiredInterface = rPortType.getRequiredInterface();
                // The instanceof test also rejects a null interface and any port interface that is
                // not a ServiceInterface.
                if (requiredInterface instanceof ServiceInterface) {
                    requiredInterfaceSet.add((ServiceInterface) requiredInterface);
                }
            });
            List<PPortPrototype> pPortTypeList = prototypes.stream()
                .filter(ele -> ele instanceof PPortPrototype)
                .map(PPortPrototype.class::cast)
                .collect(Collectors.toList());
            pPortTypeList.forEach(pPortType -> {
                PortInterface providedInterface = pPortType.getProvidedInterface();
                // Same filter for provided ports: only ServiceInterface results reach the provided
                // set.
                if (providedInterface instanceof ServiceInterface) {
                    providedInterfaceSet.add((ServiceInterface) providedInterface);
                }
            });
        });
    }

}
