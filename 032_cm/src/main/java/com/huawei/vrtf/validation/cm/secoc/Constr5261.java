/*
 * Reports a SOME/IP service-instance-to-machine mapping whose TCP secure-com props include a
 * TLS_CLIENT TLS props while one of its service instances is a provided instance. checkNode visits
 * each TCP secure-com props, and for each TLS one validate calls checkServiceInstance. That reads
 * the mapping's service instances, and buildError scans all TCP props of the mapping for a
 * TLS_CLIENT entry. Errors land on the mapping's service-instances feature, and doValidate prints
 * them through RtfConstrUtil.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

@Validate
public class Constr5261 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                (objc) -> print("The element referenced by the Secure Com Props For Tcps attribute of the %s conflicts with the element referenced by the Service Instance attribute.", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // A null TCP props list produces no errors.
        return RtfConstrUtil.checkNode(eObj, SomeipServiceInstanceToMachineMapping.class,
                (list, ele) -> Optional.ofNullable(ele.getSecureComPropsForTcps()).ifPresent
                        (props -> props.forEach(i -> validate(list, ele, i))));
    }

    private static void validate(List<ErrorReporter.ErrorReporterBuilder> list,
                                 SomeipServiceInstanceToMachineMapping ele, SecureComProps i) {
        // Only TLS props lead on to the service-instance check; other secure-com props kinds pass
        // untouched.
        if (i instanceof TlsSecureComProps) {
            checkServiceInstance(ele, list);
        }
    }

    /**
     * Collects the mapping's service instances for buildError. The visited props are not handed
     * on, so the result depends only on the mapping itself.
     */
    protected static void checkServiceInstance(
            SomeipServiceInstanceToMachineMapping serviceInstanceToMachineMapping,
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        List<AdaptivePlatformServiceInstance> serviceInstanceList = serviceInstanceToMachineMapping
                .getServiceInstances();
        buildError(serviceInstanceToMachineMapping, errorReporterBuilders, serviceInstanceList);
    }

    private static void buildError(SomeipServiceInstanceToMachineMapping
                                           serviceInstanceToMachineMapping,
                                   List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                   List<AdaptivePlatformServiceInstance> serviceInstanceList) {
        // The TCP list is read without a null test; this is only reached after checkNode found
        // that same list non-null.
        serviceInstanceToMachineMapping.getSecureComPropsForTcps().forEach(i -> {
            // All three must hold: TLS kind, category exactly TLS_CLIENT, and some
            // ProvidedApServiceInstance in the list. For example, a TLS_SERVER props, or no
            // provided instance at all, yields no error.
            if (i instanceof TlsSecureComProps && "TLS_CLIENT".equals(i.getCategory()) &&
                    serviceInstanceList.stream()
                            .anyMatch(interfaceTosoMeip -> interfaceTosoMeip instanceof
                                    ProvidedApServiceInstance)) {
                errorReporterBuilders.add(errorReporter(serviceInstanceToMachineMapping,
                        SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES));
            }
        });
    }
}
