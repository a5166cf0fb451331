/*
 * Checks that SomeipRemoteMulticastConfig entries appear on a
 * SomeipServiceInstanceToMachineMapping only when its service instances are required ones.
 * checkNode sorts the mapping's instances into required and provided lists and fetches the
 * multicast entries through ValidationUtil.getSdgs. It adds a single error on the service
 * instances reference when the combination is not allowed. doValidate passes checkNode and a
 * message lambda to RtfConstrUtil.doValidate.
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
public class Constr5357 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * Key used to look up the multicast configuration entries on the mapping.
     */
    private static String MULTICAST = "SomeipRemoteMulticastConfig";

    @Override
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                obj -> checkNode(obj),
                obj -> print("If SomeipServiceInstanceToMachineMapping references one or more RequiredSomeipServiceInstances, " +
                        "someipServiceInstanceToMachineMapping can configure one or more Someip Remote Multicast Configs.", obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof SomeipServiceInstanceToMachineMapping) {
            final SomeipServiceInstanceToMachineMapping machineMapping = (SomeipServiceInstanceToMachineMapping) eObj;
            final EList<AdaptivePlatformServiceInstance> serviceInstances = machineMapping.getServiceInstances();
            final List<RequiredSomeipServiceInstance> requiredSomeipServiceInstances = new ArrayList<>();
            final List<ProvidedSomeipServiceInstance> providedSomeipServiceInstances = new ArrayList<>();
            // The two instanceof tests are independent rather than else-if, so each instance is
            // checked against both types, and instances of neither type are ignored.
            for (AdaptivePlatformServiceInstance adaptivePlatformServiceInstance : serviceInstances) {
                if (adaptivePlatformServiceInstance instanceof RequiredSomeipServiceInstance) {
                    requiredSomeipServiceInstances.add((RequiredSomeipServiceInstance) adaptivePlatformServiceInstance);
                }
                if (adaptivePlatformServiceInstance instanceof ProvidedSomeipServiceInstance) {
                    providedSomeipServiceInstances.add((ProvidedSomeipServiceInstance) adaptivePlatformServiceInstance);
                }
            }
            final List<Object> sdgs = ValidationUtil.getSdgs(machineMapping, MULTICAST);
            // Multicast entries are rejected when no required instance exists or any provided
            // instance exists. For example, [required] passes, [required, provided] fails, and an
            // empty instance list fails because the required list is empty. Without multicast
            // entries nothing is reported.
            if (!sdgs.isEmpty() && (requiredSomeipServiceInstances.isEmpty()
                    || !providedSomeipServiceInstances.isEmpty())) {
                errorReporterBuilders.add(errorReporter(machineMapping, SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES));
            }
            // Both exits return the same list, which stays empty for objects that are not
            // mappings.
            return errorReporterBuilders;
        }
        return errorReporterBuilders;
    }
}
