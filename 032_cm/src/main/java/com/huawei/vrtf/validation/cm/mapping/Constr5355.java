/*
 * Flags a SomeipServiceInstanceToMachineMapping that carries SomeipRemoteUnicastConfig entries
 * while its service instances mix provided and required SOME/IP instances. doValidate hands
 * checkNode and a message lambda to RtfConstrUtil.doValidate. checkNode narrows the object's type,
 * looks up the unicast entries through ValidationUtil.getSdgs, and asks hasDoubleType to scan the
 * instance list. It produces at most one error per mapping, on its service instances reference,
 * and an empty list for objects of any other type.
 */
package com.huawei.vrtf.validation.cm.mapping;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.util.ValidationUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr5355 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * Key passed to ValidationUtil.getSdgs to find the unicast configuration entries on a mapping.
     */
    private static String UNICAST = "SomeipRemoteUnicastConfig";

    @Override
    public boolean doValidate(final EObject eObj) {
        // The first lambda runs the check, and the second builds the rule text through the
        // inherited print method.
        return RtfConstrUtil.doValidate(eObj,
                obj -> checkNode(obj),
                obj -> print("If SomeipServiceInstanceToMachineMapping is configured with Someip Remote Unicast Config, " +
                        "the Service Instance cannot be configured with both ProvidedSomeipServiceInstances and RequiredSomeipServiceInstances.", obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof SomeipServiceInstanceToMachineMapping) {
            final SomeipServiceInstanceToMachineMapping machineMapping = (SomeipServiceInstanceToMachineMapping) eObj;
            final List<Object> sdgs = ValidationUtil.getSdgs(machineMapping, UNICAST);
            // All three conditions must hold, so a mix of instances is allowed when there are no
            // unicast entries, and the emptiness test skips the scan for a mapping with no
            // instances.
            if (!sdgs.isEmpty() && !machineMapping.getServiceInstances().isEmpty()
                    && hasDoubleType(machineMapping.getServiceInstances())) {
                errorReporterBuilders.add(errorReporter(machineMapping, SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES));
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Returns true only when at least one provided and one required instance are present, so
     * [provided, required] gives true and [provided, provided] gives false. The two instanceof
     * checks are independent, so an instance matching both types lands in both lists.
     */
    private static boolean hasDoubleType(final EList<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstances) {
        final List<ProvidedSomeipServiceInstance> providedSomeipServiceInstances = new ArrayList<>();
        final List<RequiredSomeipServiceInstance> requiredSomeipServiceInstances = new ArrayList<>();
        for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : adaptivePlatformServiceInstances) {
            if (adaptivePlatformServiceInstance instanceof ProvidedSomeipServiceInstance) {
                providedSomeipServiceInstances.add((ProvidedSomeipServiceInstance) adaptivePlatformServiceInstance);
            }
            if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance) {
                requiredSomeipServiceInstances.add((RequiredSomeipServiceInstance) adaptivePlatformServiceInstance);
            }
        }
        return !providedSomeipServiceInstances.isEmpty() && !requiredSomeipServiceInstances.isEmpty();
    }
}
