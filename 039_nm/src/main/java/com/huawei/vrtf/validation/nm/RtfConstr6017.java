/*
 * Checks, across every resource in the shared ApEntity resource set, that each UDP NM cluster
 * coupling's identifier parses as a long equal to the service instance id of some DDS or SOME/IP
 * provided service instance. doValidate uses ResourceCacheUtil to avoid repeating the whole-model
 * run, then calls checkNode and prints one message per offending coupling. checkNode takes the
 * NmConfig objects and both kinds of provided instance from a per-class cache, and builds one set
 * for each kind from the instance ids that are set. It then tests each coupling identifier against
 * both sets.
 */
package com.huawei.vrtf.validation.nm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.nm.common.CouplingEntry;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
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
 * [constr_6017] The application shall ensure that the identifier attribute of the Udp Nm Cluster Coupling
 * shall be the same value as the service instance id attribute of any provided someip service instance or dds provided service instance in the serviceinstancemanifest.
 */
@Validate
public class RtfConstr6017 extends AbstractValidatorDisabled implements NetworkmanagementPackage.Literals,
    ServiceinstancedeploymentPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Starts true and becomes false only when at least one builder comes back; a null argument
        // or a repeated call returns it unchanged.
        boolean hasResult = true;
        if (eObj == null) {
            return hasResult;
        }
        // The check covers the whole resource set rather than eObj, so once cacheClass has
        // registered this class, later calls return here instead of repeating the same scan and
        // messages.
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return hasResult;
        }
        // Registration happens before the scan, so the guard above applies to the very next call.
        ResourceCacheUtil.cacheClass(this.getClass());
        Collection<Resource> allResources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporterBuilder> allErrorReporterBuilders = checkNode(allResources);
        for (ErrorReporterBuilder oneErrorReporterBuilder : allErrorReporterBuilders) {
            // Each builder produces its own message with the coupling it names, so three failing
            // couplings print the message three times.
            print("The Identifier attribute of the Udp Nm Cluster Coupling is not set to the same value as the Service Instance Id attribute of any Provided Someip Service Instance or Dds Provided Service Instance.",
                oneErrorReporterBuilder.geteObj());
            hasResult = false;
        }
        return hasResult;
    }

    /**
     * checkNode
     *
     * @param resources resources
     * @return List Rule table
     */
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Maps an EClass to the objects of that class in the given resources; a class with no
        // entry gives null, which each lookup below turns into an empty set.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // NmConfig
        Set<EObject> eObjs = resultMap.get(NM_CONFIG);
        // The instanceof filter guards the cast in case a cached set holds objects of another
        // type.
        Set<NmConfig> configs = eObjs == null
            ? new HashSet<>()
            : eObjs
                .stream()
                .filter(NmConfig.class::isInstance)
                .map(NmConfig.class::cast)
                .collect(Collectors.toSet());
        // DdsProvidedServiceInstance
        eObjs = resultMap.get(DDS_PROVIDED_SERVICE_INSTANCE);
        Set<DdsProvidedServiceInstance> ddsProvidedInstances = eObjs == null
            ? new HashSet<>()
            : eObjs
                .stream()
                .filter(DdsProvidedServiceInstance.class::isInstance)
                .map(DdsProvidedServiceInstance.class::cast)
                .collect(Collectors.toSet());
        // ProvidedSomeipServiceInstance
        eObjs = resultMap.get(PROVIDED_SOMEIP_SERVICE_INSTANCE);
        // Only instances whose service instance id is set add to the id sets built next, so an
        // instance without an id can never match a coupling.
        Set<ProvidedSomeipServiceInstance> providedSomeipInstances = eObjs == null
            ? new HashSet<>()
            : eObjs
                .stream()
                .filter(ProvidedSomeipServiceInstance.class::isInstance)
                .map(ProvidedSomeipServiceInstance.class::cast)
                .collect(Collectors.toSet());
        // Dds InstanceId
        Set<Long> ddsInstanceId = ddsProvidedInstances
            .stream()
            .filter(ele -> ele.isSetServiceInstanceId())
            .map(ele -> ele.getServiceInstanceId())
            .collect(Collectors.toSet());

        // Someip InstanceId
        Set<Long> someipInstanceId = providedSomeipInstances
            .stream()
            .filter(ele -> ele.isSetServiceInstanceId())
            .map(ele -> ele.getServiceInstanceId())
            .collect(Collectors.toSet());

        // UdpNmClusterCoupling
        List<UdpNmClusterCoupling> udpCouplings = configs
            .stream()
            .flatMap(ele -> ele.getNmClusterCouplings().stream())
            .filter(UdpNmClusterCoupling.class::isInstance)
            .map(UdpNmClusterCoupling.class::cast)
            .collect(Collectors.toList());

        // Couplings from every NmConfig that are not UDP couplings were dropped in the previous
        // step; those left are wrapped in CouplingEntry, and any whose identifier is the empty
        // string is skipped and never reported by this check.
        List<CouplingEntry> tempList = udpCouplings
            .stream()
            .map(ele -> new CouplingEntry(ele))
            .filter(ele -> !("".equals(ele.getIdentifier())))
            .collect(Collectors.toList());

        for (CouplingEntry entry : tempList) {
            try {
                // Example: identifier "42" parses to 42 and passes if either id set holds 42;
                // identifier "abc" throws and is handled by the catch below.
                Long num = Long.parseLong(entry.getIdentifier());
                // Boxed Long values match by equals inside the HashSet, so a DDS id of 42 matches
                // the parsed 42 even though they are different objects.
                if (!ddsInstanceId.contains(num) && !someipInstanceId.contains(num)) {
                    ErrorReporterBuilder builder = ErrorReporter.builder().reportEObj(entry.getCoupling());
                    errorReporterBuilders.add(builder);
                }
            } catch (NumberFormatException ex) {
                // A non-numeric identifier can never equal an instance id, so it is reported
                // exactly like an unmatched number.
                ErrorReporterBuilder builder = ErrorReporter.builder().reportEObj(entry.getCoupling());
                errorReporterBuilders.add(builder);
            }
        }
        // Holds one builder per failing coupling, in the order of tempList.
        return errorReporterBuilders;
    }
}
