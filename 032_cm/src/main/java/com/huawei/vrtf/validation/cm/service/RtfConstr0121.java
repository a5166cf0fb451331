/*
 * Reports every SOME/IP service-instance-to-machine mapping whose TCP or UDP secure-communication
 * property list holds more than one entry. checkNode reads the mappings from the cached resources
 * and checks the two lists independently. doValidate prints a message for each finding and passes
 * when none exist.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * MetaClass: SomeipServiceInstanceToMachineMapping
 * Rule content:
 *      1. SomeipServiceInstanceToMachineMapping.secureComPropsForTcps can only reference one SecureComProps.
 *      2. SomeipServiceInstanceToMachineMapping.secureComPropsForUdps can only reference one SecureComProps.
 */
@Validate
public class RtfConstr0121 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * A mapping whose TCP and UDP lists are both too long yields two findings, so it is printed
     * twice.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error ->
            print("\"%s\" of the \"%s\" references multiple elements", error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // Only objects cached under the SOME/IP mapping class are examined. If there are none, the
        // lookup gives null and the result is empty.
        Set<EObject> instanceToMachineMappingObjects = resultMap.get(SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if (instanceToMachineMappingObjects == null) {
            return errorReporterBuilders;
        }
        // The objects are cast to the base mapping type, which is the type whose secure-props
        // getters and feature constants are used below.
        List<ServiceInstanceToMachineMapping> machineMappingLists = instanceToMachineMappingObjects.stream()
            .filter(ele -> ele instanceof ServiceInstanceToMachineMapping)
            .map(ServiceInstanceToMachineMapping.class::cast)
            .collect(Collectors.toList());
        machineMappingLists.forEach(machineMapping -> {
            // Empty and single-entry lists pass. A list with two SecureComProps produces one
            // report that carries the field label and the TCP feature. The UDP test below runs
            // regardless of this result.
            if (machineMapping.getSecureComPropsForTcps().size() > 1) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(machineMapping).reportFields("Secure Com Props For Tcps")
                    .reportFailedEStructuralFeatures(SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_TCPS);
                errorReporterBuilders.add(errorReporterBuilder);
            }
            if (machineMapping.getSecureComPropsForUdps().size() > 1) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(machineMapping).reportFields("Secure Com Props For Udps")
                    .reportFailedEStructuralFeatures(SERVICE_INSTANCE_TO_MACHINE_MAPPING__SECURE_COM_PROPS_FOR_UDPS);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        });
        return errorReporterBuilders;
    }
}
