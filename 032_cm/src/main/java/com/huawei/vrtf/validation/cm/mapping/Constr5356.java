/*
 * Reports a SomeipServiceInstanceToMachineMapping whose single service instance is a
 * RequiredSomeipServiceInstance but which carries more than one SomeipRemoteUnicastConfig entry.
 * doValidate passes checkNode and a message lambda to RtfConstrUtil.doValidate, and checkNode
 * returns at most one error builder per mapping.
 */
package com.huawei.vrtf.validation.cm.mapping;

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

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr5356 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    private static String UNICAST = "SomeipRemoteUnicastConfig";
    /**
     * Readable field name given to reportFields, because this check names the unicast entries by
     * label rather than by a model feature literal.
     */
    private static String UNICAST_LABEL = "Someip Remote Unicast Config";

    @Override
    public boolean doValidate(final EObject eObj) {
        return RtfConstrUtil.doValidate(eObj,
                obj -> checkNode(obj),
                obj -> print("If SomeipServiceInstanceToMachineMapping references a RequiredSomeipServiceInstance, " +
                        "only one Someip Remote Unicast Config can be configured for the SomeipServiceInstanceToMachineMapping.", obj));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(final EObject eObj) {
        final List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (eObj instanceof SomeipServiceInstanceToMachineMapping) {
            final SomeipServiceInstanceToMachineMapping machineMapping = (SomeipServiceInstanceToMachineMapping) eObj;
            // Only mappings with exactly one instance are checked, so mappings with zero instances
            // or with two or more never produce an error here, whatever their types.
            if (machineMapping.getServiceInstances().size() == 1
                    && machineMapping.getServiceInstances().get(0) instanceof RequiredSomeipServiceInstance) {
                final List<Object> sdgs = ValidationUtil.getSdgs(machineMapping, UNICAST);
                // One unicast entry is allowed. For example, two entries give size 2 > 1 and one
                // error on the mapping.
                if (sdgs.size() > 1) {
                    errorReporterBuilders.add(ErrorReporter.builder()
                            .reportEObj(machineMapping)
                            .reportFields(UNICAST_LABEL));
                }
            }
        }
        return errorReporterBuilders;
    }
}
