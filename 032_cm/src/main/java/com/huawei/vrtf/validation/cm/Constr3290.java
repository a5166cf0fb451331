/*
 * Builds the port report for a SOME/IP service-instance-to-machine mapping. validateElement walks
 * the mapping's service instances and, on the first one of the given class, returns one report on
 * the mapping naming its Tcp Port and Udp Port. Constr3290First calls it with
 * ProvidedSomeipServiceInstance only when neither port is set, so a portless mapping that provides
 * such an instance is flagged.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Condition to use everything, the someip addressing port number.
 *
 */
public class Constr3290 extends AbstractValidatorDisabled {
    /**
     * validateElement
     *
     * @param machineMapping machineMapping
     * @param clazz clazz
     * @return List of ErrorReporterBuilder
     */
    protected static List<ErrorReporterBuilder> validateElement(SomeipServiceInstanceToMachineMapping machineMapping,
            Class<?> clazz) {
        // the service instances of the SomeipServiceInstanceToMachineMapping
        EList<AdaptivePlatformServiceInstance> childrenOfMappings = machineMapping.getServiceInstances();
        Iterator<AdaptivePlatformServiceInstance> instanceIterator = childrenOfMappings.iterator();
        return buildErrorList(machineMapping, clazz, instanceIterator);
    }

    /**
     * Returns an empty list when no instance matches, including for an empty list, and otherwise
     * exactly one builder.
     */
    private static List<ErrorReporterBuilder> buildErrorList(SomeipServiceInstanceToMachineMapping machineMapping,
            Class<?> clazz, Iterator<AdaptivePlatformServiceInstance> instanceIterator) {
        AdaptivePlatformServiceInstance currentInstance;
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        while (instanceIterator.hasNext()) {
            currentInstance = instanceIterator.next();
            // isInstance also accepts subclasses of clazz.
            if (!clazz.isInstance(currentInstance)) {
                continue;
            }
            List<String> fields = new ArrayList<>();
            fields.add("Tcp Port");
            fields.add("Udp Port");
            ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(machineMapping)
                    .reportFields(fields);
            errorReporterBuilders.add(errorReporterBuilder);
            // One match is enough; further matches would only repeat the same report.
            break;
        }
        return errorReporterBuilders;
    }
}
