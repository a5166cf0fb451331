/*
 * Reports DDS service instances whose transport plugins are not exactly UDP when a DDS
 * service-instance-to-machine mapping secured with TLS for UDP names them. checkNode pulls the
 * mappings and the provided and required DDS instances from the per-resource cache, and merges
 * both instance sets into one. buildErrorList pairs every instance with every mapping and keeps
 * only mappings whose single UDP security prop is a TlsSecureComProps. isDtlsTriggeriVerification
 * then matches mapped instances to instances by short name and tests their plugins.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsServiceInstanceProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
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
 * RtfConstr0085
 * If the Transport Plugins attribute of the ServiceInstanceDDS referenced by a Service Instance To Machine Mapping
 * whose Secure Com Props For Udps attribute is set to TlsSecureComProps can only be UDP.
 * ServiceInstanceToMachineMapping.secureComPropsForUdps.transportPlugins ==UDP
 */
@Validate
public class RtfConstr0085 extends AbstractValidator
        implements ServiceinstancemappingPackage.Literals, ServiceinstancedeploymentPackage.Literals {
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        // checkNode checks the whole resource collection in one pass; the class is handed to
        // RtfConstrUtil together with both lambdas.
        return RtfConstrUtil.getInstance()
                .doValidate((Collection<Resource> param) -> checkNode(param),
                        (EObject param) -> print("The Transport Plugins attribute of the {0} referenced "
                                + "by a Service Instance To Machine Mapping whose Secure Com Props For Udps attribute is"
                                + " set to TlsSecureComProps can only be UDP.", param), getClass());
    }

    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> ddsServiceInstanceToMachineMapping =
                resultMap.get(DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        Set<EObject> ddsProvidedServiceInstance =
                resultMap.get(DDS_PROVIDED_SERVICE_INSTANCE);
        Set<EObject> ddsRequiredServiceInstance =
                resultMap.get(DDS_REQUIRED_SERVICE_INSTANCE);
        // The cache may have no entry for a class, so each set is added only when present;
        // provided and required instances are then checked the same way.
        Set<EObject> ddsServiceInstance = new HashSet<>();
        if (ddsProvidedServiceInstance != null) {
            ddsServiceInstance.addAll(ddsProvidedServiceInstance);
        }
        if (ddsRequiredServiceInstance != null) {
            ddsServiceInstance.addAll(ddsRequiredServiceInstance);
        }

        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders
                = new ArrayList<ErrorReporter.ErrorReporterBuilder>();

        return buildErrorList(ddsServiceInstanceToMachineMapping, ddsServiceInstance, errorReporterBuilders);
    }

    private static List<ErrorReporter.ErrorReporterBuilder> buildErrorList(
            Set<EObject> ddsServiceInstanceToMachineMapping,
            Set<EObject> ddsServiceInstance,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // No mappings in the cache means there is nothing to check, so the list is returned empty.
        if (ddsServiceInstanceToMachineMapping == null) {
            return errorReporterBuilders;
        }

        List<DdsServiceInstanceToMachineMapping> ddsMapping = ddsServiceInstanceToMachineMapping.stream()
                .filter(ele -> ele instanceof DdsServiceInstanceToMachineMapping)
                .map(DdsServiceInstanceToMachineMapping.class::cast)
                .collect(Collectors.toList());
        List<DdsServiceInstanceProps> ddsInstance = ddsServiceInstance.stream()
                .filter(ele -> ele instanceof DdsServiceInstanceProps)
                .map(DdsServiceInstanceProps.class::cast)
                .collect(Collectors.toList());
        // Every instance is tried against every mapping, so an instance named by several
        // qualifying mappings, or by several entries of one mapping, gets one report per match.
        ddsInstance.forEach(instance -> ddsMapping.forEach(map -> {
            // Only mappings with exactly one UDP security prop, and that one a TlsSecureComProps,
            // take part; zero or several props skip the mapping.
            if (map.getSecureComPropsForUdps().size() != 1) {
                return;
            }

            if (!(map.getSecureComPropsForUdps().get(0) instanceof TlsSecureComProps)) {
                return;
            }

            map.getServiceInstances().forEach(mapInstance -> {
                if (isDtlsTriggeriVerification(mapInstance, instance)) {
                    ErrorReporter.ErrorReporterBuilder serviceInstanceError = ErrorReporter.builder()
                            .reportEObj(instance).reportFailedEStructuralFeatures(
                                    DDS_SERVICE_INSTANCE_PROPS__TRANSPORT_PLUGINS);
                    errorReporterBuilders.add(serviceInstanceError);
                }
            });
        }));
        return errorReporterBuilders;
    }

    /**
     * Returns true when the mapped instance has the same short name as the DDS instance and the
     * DDS instance's plugins are not exactly one UDP entry.
     */
    private static boolean isDtlsTriggeriVerification(AdaptivePlatformServiceInstance mapInstance,
                                                      DdsServiceInstanceProps instance) {
        // The short name is read through the provided or required subtype; any instance that is
        // not provided is cast as required.
        String instanceName = instance instanceof DdsProvidedServiceInstance
                ? ((DdsProvidedServiceInstance) instance).getShortName()
                : ((DdsRequiredServiceInstance) instance).getShortName();
        // isOnlyUdp is true on a violation: ["UDP"] gives false, while [] or ["UDP", "TCP"] give
        // true because the size is not 1.
        boolean isOnlyUdp = instance.getTransportPlugins().size() != 1
                || !instance.getTransportPlugins().contains("UDP");
        // Instances are matched by short name, not by object, so any instance sharing the mapped
        // name is checked.
        if (mapInstance.getShortName().equals(instanceName) && isOnlyUdp) {
            return true;
        }
        return false;
    }
}
