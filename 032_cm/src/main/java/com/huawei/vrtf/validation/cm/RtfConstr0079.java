/*
 * Checks a service-instance-to-signal mapping set: each mapping's service instance must be a
 * provided or required SOME/IP instance. doValidate runs checkNode on every mapping, collects the
 * error builders it returns and prints one message for each builder against the object it records.
 * Implementing the package Literals interface lets the code use the feature constant by its simple
 * name.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMapping;
import autosar40.adaptiveplatform.signalbasedcommunication.ServiceInstanceToSignalMappingSet;
import autosar40.adaptiveplatform.signalbasedcommunication.SignalbasedcommunicationPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.emf.ecore.EObject;

/**
 * RtfConstr0079
 */
@Validate
public class RtfConstr0079 extends AbstractValidatorDisabled implements SignalbasedcommunicationPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        boolean isErrorEmpty = true;
        List<ErrorReporter.ErrorReporterBuilder> mappingSetErrorReporterBuilders = new ArrayList<>();
        if (eObj instanceof ServiceInstanceToSignalMappingSet) {
            ServiceInstanceToSignalMappingSet serviceInstanceToSignalMappingSet =
                (ServiceInstanceToSignalMappingSet)eObj;
            if (!(serviceInstanceToSignalMappingSet.getServiceInstanceToSignalMappings().isEmpty())) {
                serviceInstanceToSignalMappingSet.getServiceInstanceToSignalMappings()
                    .forEach(ele -> mappingSetErrorReporterBuilders.addAll(checkNode(ele)));
            }
        }
        // isErrorEmpty becomes false at the first builder. With no builders, including any input
        // that is not a mapping set, the result stays true.
        for (ErrorReporter.ErrorReporterBuilder error : mappingSetErrorReporterBuilders) {
            isErrorEmpty = false;
            print(
                "The Service Instance attribute of ServiceInstanceToSignalMapping can only reference"
                    + " ProvidedSomeipServiceInstance or RequiredSomeipServiceInstance.",
                error.geteObj());
        }
        return isErrorEmpty;
    }

    /**
     * Returns an empty list for a non-mapping object, a mapping with no service instance, or a
     * SOME/IP instance. Otherwise it returns a list with exactly one builder.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObject) {
        ServiceInstanceToSignalMapping serviceInstanceToSignalMapping = null;
        if (eObject instanceof ServiceInstanceToSignalMapping) {
            serviceInstanceToSignalMapping = (ServiceInstanceToSignalMapping)eObject;
        }
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        if (serviceInstanceToSignalMapping != null && serviceInstanceToSignalMapping.getServiceInstance() != null) {
            AdaptivePlatformServiceInstance serviceInstance =
                    serviceInstanceToSignalMapping.getServiceInstance();

            // Any other kind of service instance fails, because only these two classes are
            // accepted.
            if (!(serviceInstance instanceof ProvidedSomeipServiceInstance)
                && !(serviceInstance instanceof RequiredSomeipServiceInstance)) {
                // The builder records the mapping and the failing service-instance feature.
                // doValidate reads back only the recorded object, through geteObj, for printing.
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter
                    .builder().reportEObj(serviceInstanceToSignalMapping)
                    .reportFailedEStructuralFeatures(SERVICE_INSTANCE_TO_SIGNAL_MAPPING__SERVICE_INSTANCE);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
        return errorReporterBuilders;
    }
}
