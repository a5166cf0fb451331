/*
 * Checks that every service interface used by a provided or required SOME/IP or DDS service
 * instance is also referenced by a matching port of some AdaptiveApplicationSwComponentType.
 * checkNode has RtfTrustRingUtil fill four sets, holding the interfaces of the instances and of
 * the component types' ports, each split into provided and required. It then derives a fifth set
 * of interfaces used by both kinds of instance but by no port. addErrorReportBuilder turns these
 * sets into error builders; doValidate prints each one and passes when there are none.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.service.RtfTrustRingUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * AdaptivePlatformServiceInstance中的接口必须与AdaptiveApplicationSwc中的端口接口相匹配<br>
 *
 */
@Validate
public class Instance405130 extends AbstractValidatorDisabled
    implements ServiceinstancedeploymentPackage.Literals, ApplicationstructurePackage.Literals {
    /**
     * These five sets are object state shared by checkNode and addErrorReportBuilder rather than
     * locals; checkNode clears them first, so one run cannot leak results into the next.
     */
    private Set<ServiceInterface> providedInterfaceSet = new HashSet<>();
    private Set<ServiceInterface> requiredInterfaceSet = new HashSet<>();
    private Set<ServiceInterface> providedInstanceInterfaceSet = new HashSet<>();
    private Set<ServiceInterface> requiredInstanceInterfaceSet = new HashSet<>();
    /**
     * Interfaces used by both provided and required instances yet referenced by no port; they are
     * moved out of the two instance sets so each yields a single combined error.
     */
    private Set<ServiceInterface> duplicateInstanceInterfaceSet = new HashSet<>();

    /**
     * Passes only when checkNode found nothing; otherwise each builder's message is printed
     * against its object.
     */
    public boolean doValidate(Collection<Resource> resource) {
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(resource);
        errorReporterBuilders.forEach(item -> print(item.getMessage(), item.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resource) {
        // Clearing must come before any filling, because the same sets are reused across calls.
        providedInterfaceSet.clear();
        requiredInterfaceSet.clear();
        providedInstanceInterfaceSet.clear();
        requiredInstanceInterfaceSet.clear();
        duplicateInstanceInterfaceSet.clear();
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resource);
        Set<EObject> allServiceInstanceSet = new HashSet<>();
        getAllServiceInstanceSet(resultMap, allServiceInstanceSet);
        // With no service instance of any of the four kinds there is nothing to check; the early
        // return leaves the shared sets empty.
        if (allServiceInstanceSet.isEmpty()) {
            return errorReporterBuilders;
        }
        // Only objects that are AdaptivePlatformServiceInstance reach the utility; anything else
        // is filtered out.
        List<AdaptivePlatformServiceInstance> serviceInstanceList = allServiceInstanceSet.stream()
            .filter(AdaptivePlatformServiceInstance.class::isInstance)
            .map(AdaptivePlatformServiceInstance.class::cast)
            .collect(Collectors.toList());
        // 获取实例对应的接口
        RtfTrustRingUtil.getServiceInterfaceFromInstance(serviceInstanceList, providedInstanceInterfaceSet,
            requiredInstanceInterfaceSet);
        // getOrDefault turns a missing EClass entry into an empty set instead of null.
        Set<EObject> allApplicationSwcDataType = resultMap
            .getOrDefault(ADAPTIVE_APPLICATION_SW_COMPONENT_TYPE, new HashSet<>());
        List<AdaptiveApplicationSwComponentType> adaptiveApplicationSwComponentTypes = allApplicationSwcDataType.stream()
            .filter(AdaptiveApplicationSwComponentType.class::isInstance)
            .map(AdaptiveApplicationSwComponentType.class::cast)
            .collect(Collectors.toList());
        // 获取端口引用的接口
        RtfTrustRingUtil.getInterfaceFromApplicationSwcType(adaptiveApplicationSwComponentTypes, providedInterfaceSet,
            requiredInterfaceSet);
        // 获取同时被提供实例和需求实例引用、但未被任何端口引用的接口
        providedInstanceInterfaceSet.forEach(duplicateInterface -> {
            // Example: interface X is used by a provided and a required instance but by no port,
            // so it is a duplicate; interface Y is used by both kinds of instance but only by a P
            // port, so it is not, and later yields only the R port error.
            if (requiredInstanceInterfaceSet.contains(duplicateInterface)
                && !providedInterfaceSet.contains(duplicateInterface)
                && !requiredInterfaceSet.contains(duplicateInterface)) {
                duplicateInstanceInterfaceSet.add(duplicateInterface);
            }
        });
        // Removing duplicates from both instance sets keeps them from also producing the separate
        // P and R errors below.
        requiredInstanceInterfaceSet.removeAll(duplicateInstanceInterfaceSet);
        providedInstanceInterfaceSet.removeAll(duplicateInstanceInterfaceSet);
        addErrorReportBuilder(errorReporterBuilders);
        return errorReporterBuilders;
    }

    private void addErrorReportBuilder(List<ErrorReporterBuilder> errorReporterBuilders) {
        // Each duplicate gets one error that names both port kinds; a null or empty short name is
        // shown as <Null>.
        duplicateInstanceInterfaceSet.forEach(duplicateInterface -> {
            String shortName = duplicateInterface.getShortName();
            if (StringUtils.isEmpty(shortName)) {
                shortName = "<Null>";
            }
            String suggestion = String.format(Locale.ROOT,
                "The \"%s\" shall be referenced by AdaptiveApplicationSwComponentType.PPortPrototype "
                    + "and AdaptiveApplicationSwComponentType.RPortPrototype.", shortName);
            String message = String.format(Locale.ROOT,
                "The \"%s\" is not referenced by AdaptiveApplicationSwComponentType.PPortPrototype "
                    + "or AdaptiveApplicationSwComponentType.RPortPrototype.", shortName);
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(duplicateInterface)
                .reportSuggestion(suggestion)
                .reportMessages(message);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        // A provided instance interface already referenced by a P port is skipped; any other is
        // reported as missing from a P port.
        providedInstanceInterfaceSet.forEach(providedInterface -> {
            if (providedInterfaceSet.contains(providedInterface)) {
                return;
            }
            String shortName = providedInterface.getShortName();
            if (StringUtils.isEmpty(shortName)) {
                shortName = "<Null>";
            }
            String suggestion = "";
            String message = "";
            suggestion = String.format(Locale.ROOT,
                "The \"%s\" shall be referenced by AdaptiveApplicationSwComponentType.PPortPrototype.", shortName);
            message = String.format(Locale.ROOT,
                "The \"%s\" is not referenced by AdaptiveApplicationSwComponentType.PPortPrototype.", shortName);
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(providedInterface)
                .reportSuggestion(suggestion)
                .reportMessages(message);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        // Same check for required instance interfaces against R ports.
        requiredInstanceInterfaceSet.forEach(requiredInterface -> {
            if (requiredInterfaceSet.contains(requiredInterface)) {
                return;
            }
            String shortName = requiredInterface.getShortName();
            if (StringUtils.isEmpty(shortName)) {
                shortName = "<Null>";
            }
            String suggestion = String.format(Locale.ROOT,
                "The \"%s\" shall be referenced by AdaptiveApplicationSwComponentType.RPortPrototype.", shortName);
            String message = String.format(Locale.ROOT,
                "The \"%s\" is not referenced by AdaptiveApplicationSwComponentType.RPortPrototype.", shortName);
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                .reportEObj(requiredInterface)
                .reportSuggestion(suggestion)
                .reportMessages(message);
            errorReporterBuilders.add(errorReporterBuilder);
        });
    }

    /**
     * 获取所有的serviceinstance<br>
     *
     */
    private void getAllServiceInstanceSet(Map<EClass, Set<EObject>> resultMap, Set<EObject> allServiceInstanceSet) {
        // Merges the four kinds of service instance into one set; absent kinds add nothing, and an
        // object found in two lists counts once.
        allServiceInstanceSet.addAll(resultMap.getOrDefault(REQUIRED_SOMEIP_SERVICE_INSTANCE, new HashSet<>()));
        allServiceInstanceSet.addAll(resultMap.getOrDefault(PROVIDED_SOMEIP_SERVICE_INSTANCE, new HashSet<>()));
        allServiceInstanceSet.addAll(resultMap.getOrDefault(DDS_REQUIRED_SERVICE_INSTANCE, new HashSet<>()));
        allServiceInstanceSet.addAll(resultMap.getOrDefault(DDS_PROVIDED_SERVICE_INSTANCE, new HashSet<>()));
    }
}
