/*
 * Checks that adaptive platform service instances are tied to both machine mappings and port
 * prototype mappings. Per object, doValidate only logs a warning when no
 * ServiceInstanceToMachineMapping references a service instance, and it always passes. The static
 * buildErrorList serves the resource-wide checks of other validators: it picks objects of one
 * EClass and Java class from a cache map, and drops duplicates. It then checks each object against
 * the instances of DDS or SOME/IP machine mappings, chosen by label, and against those of port
 * prototype mappings. Each report carries the label as its message and a suggestion formatted with
 * the instance's short name.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.DdsServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToPortPrototypeMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.SuggestionConstants;
import com.huawei.vrtf.validation.util.ValidationLogUtil;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0043.
 */
@Validate
public class RtfConstr0043 extends AbstractValidator implements ServiceinstancedeploymentPackage.Literals,
        ServiceinstancemappingPackage.Literals {
    /**
     * Each label is both a report message and the switch that picks which kind of machine mapping
     * is searched.
     */
    public static final String DDS_INSTANCE_MACHINE_MAPPING_LABLE = "Dds Service Instance To Machine Mapping";
    public static final String SOMEIP_INSTANCE_MACHINE_MAPPING_LABLE = "Someip Service Instance To Machine Mapping";

    /**
     * Searches the resource set of the ApEntity singleton for machine mappings that reference the
     * instance; objects of other types are ignored, and the result is true in every case.
     */
    public boolean doValidate(EObject eObj) {
        if (eObj instanceof AdaptivePlatformServiceInstance) {
            AdaptivePlatformServiceInstance instance = (AdaptivePlatformServiceInstance) eObj;
            Set<ServiceInstanceToMachineMapping> set =
                EmfUtil.getReference(ServiceInstanceToMachineMapping.class, instance, ApEntity.getInstance().getResourceSet());
            printWarn(instance, set);
        }
        return true;
    }

    /**
     * A missing mapping is only logged as a warning, so it never fails validation.
     */
    private void printWarn(AdaptivePlatformServiceInstance instance, Set<ServiceInstanceToMachineMapping> set) {
        if (set.isEmpty()) {
            ValidationLogUtil.warn("ServiceInstance must be associated with ServiceInstanceToMachineMapping.", instance, getConStrName());
        }
    }

    /**
     * Builds the set of instances referenced by machine mappings of the kind named by label, and
     * the set referenced by port prototype mappings; both are rebuilt from resultMap on every
     * call. An instance in neither set gets one report for each mapping kind, and one in both gets
     * none.
     */
    private static List<ErrorReporter.ErrorReporterBuilder> checkServiceInstanceToPortPrototypeMapping(
        Referrable instance, String suggestionConstants, String label,
        Map<EClass, Set<EObject>> resultMap) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<AdaptivePlatformServiceInstance> serviceInstanceToMachineMapping = new HashSet<>();
        // Any label other than the DDS one selects SOME/IP mappings.
        if (DDS_INSTANCE_MACHINE_MAPPING_LABLE.equals(label)) {
            Set<EObject> set = resultMap.get(DDS_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
            if (set != null) {
                serviceInstanceToMachineMapping = set.stream()
                    .filter(ele -> ele instanceof DdsServiceInstanceToMachineMapping)
                    .map(DdsServiceInstanceToMachineMapping.class::cast)
                    .flatMap(mapping -> mapping.getServiceInstances().stream())
                    .collect(Collectors.toSet());
            }
        } else {
            Set<EObject> set = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
            if (set != null) {
                serviceInstanceToMachineMapping = set.stream()
                    .filter(ele -> ele instanceof SomeipServiceInstanceToMachineMapping)
                    .map(SomeipServiceInstanceToMachineMapping.class::cast)
                    .flatMap(mapping -> mapping.getServiceInstances().stream())
                    .collect(Collectors.toSet());
            }
        }
        Set<AdaptivePlatformServiceInstance> serviceInstanceToPortPrototypeMapping = new HashSet<>();
        Set<EObject> set = resultMap.get(SERVICE_INSTANCE_TO_PORT_PROTOTYPE_MAPPING);
        if (set != null) {
            serviceInstanceToPortPrototypeMapping =  set.stream()
                .filter(ele -> ele instanceof ServiceInstanceToPortPrototypeMapping)
                .map(ServiceInstanceToPortPrototypeMapping.class::cast)
                .map(ServiceInstanceToPortPrototypeMapping::getServiceInstance)
                .collect(Collectors.toSet());
        }

        String name = ValidationUtil.getReferrableShortName(instance);
        // From the port prototype side: a missing port mapping uses the fixed port prototype
        // suggestion and label, while a present port mapping with no machine mapping uses the
        // caller's suggestion and label.
        if (serviceInstanceToPortPrototypeMapping.contains(instance)) {
            if (!serviceInstanceToMachineMapping.contains(instance)) {
                errorBuilderMethod(instance, suggestionConstants, label, errorReporterBuilders, name);
            }
        } else {
            // not find in ServiceInstanceToPortPrototypeMapping
            errorBuilderMethod(instance, SuggestionConstants.INSTANCE_205017_18_19_20_CONSTANT,
                "Service Instance To Port Prototype Mapping", errorReporterBuilders, name);
        }
        // The same two conditions checked again, this time from the machine mapping side.
        if (serviceInstanceToMachineMapping.contains(instance)) {
            if (!serviceInstanceToPortPrototypeMapping.contains(instance)) {
                // not find in ServiceInstanceToPortPrototypeMapping
                errorBuilderMethod(instance, SuggestionConstants.INSTANCE_205017_18_19_20_CONSTANT,
                    "Service Instance To Port Prototype Mapping", errorReporterBuilders, name);
            }
        } else {
            errorBuilderMethod(instance, suggestionConstants, label, errorReporterBuilders, name);
        }

        return errorReporterBuilders;
    }

    /**
     * suggestionConstants is used as a format string whose one argument is the short name, and
     * Locale.ROOT keeps the output independent of the default locale.
     */
    private static void errorBuilderMethod(Referrable instance, String suggestionConstants, String label,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders, String name) {
        ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(instance)
            .reportSuggestion(String.format(Locale.ROOT, suggestionConstants, name)).reportMessages(label);
        errorReporterBuilders.add(errorReporterBuilder);
    }

    /**
     * Returns an empty list when resultMap has no entry for eClass. Otherwise it keeps objects
     * that clazz accepts and that are Referrable, collects them into a set so each is checked
     * once, and joins the reports of all checks.
     */
    public static List<ErrorReporter.ErrorReporterBuilder> buildErrorList(EClass eClass, Class<?> clazz,
        Map<EClass, Set<EObject>> resultMap, String label, String suggestion) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders;
        errorReporterBuilders = new ArrayList<>();
        Set<EObject> set = resultMap.get(eClass);
        if (set == null) {
            return errorReporterBuilders;
        }
        List<?> allSomeipProvided = set.stream().filter(ele -> clazz.isInstance(ele)).map(clazz::cast)
            .collect(Collectors.toList());

        allSomeipProvided.stream()
            .filter(ele -> ele instanceof Referrable)
            .map(Referrable.class::cast)
            .collect(Collectors.toSet())
            .stream().forEach(ele -> errorReporterBuilders
            .addAll(checkServiceInstanceToPortPrototypeMapping(ele, suggestion, label, resultMap)));
        return errorReporterBuilders;
    }
}
