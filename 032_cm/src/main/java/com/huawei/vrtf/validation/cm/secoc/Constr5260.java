/*
 * Reports a SOME/IP service-instance-to-machine mapping whose UDP secure-com props include a
 * TLS_CLIENT TLS props while one of its service instances is a provided instance. checkNode visits
 * each UDP secure-com props, and for each TLS one validateTls calls checkServiceInstance. That
 * reads the mapping's service instances, and buildError scans all UDP props of the mapping for a
 * TLS_CLIENT entry. Errors are raised on the mapping's service-instances feature, and doValidate
 * prints them through RtfConstrUtil.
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
public class Constr5260 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                (objc) -> print("The element referenced by the Secure Com Props For Udps attribute of the %s conflicts with the element referenced by the Service Instance attribute.", objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        // A null UDP props list produces no errors.
        return RtfConstrUtil.checkNode(eObj, SomeipServiceInstanceToMachineMapping.class,
                (list, ele) -> Optional.ofNullable(ele.getSecureComPropsForUdps()).ifPresent
                        (props -> props.forEach(i -> validateTls(list, ele, i))));
    }

    private static void validateTls(List<ErrorReporter.ErrorReporterBuilder> list,
                                    SomeipServiceInstanceToMachineMapping ele, SecureComProps i) {
        // Only TLS props trigger the service-instance check; other secure-com props kinds are
        // ignored.
        if (i instanceof TlsSecureComProps) {
            checkServiceInstance(ele, list);
        }
    }

    /**
     * Gathers the mapping's service instances and hands them to buildError. The props being
     * visited are not passed on, so the outcome depends only on the mapping.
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
        // The UDP list is read here without a null test; this is only reached after checkNode
        // found that same list non-null.
        serviceInstanceToMachineMapping.getSecureComPropsForUdps().forEach(i -> {
            // An error needs all three: TLS kind, category exactly TLS_CLIENT, and at least one
            // ProvidedApServiceInstance among the service instances. For example, a TLS_SERVER
            // props, or a mapping with no provided instance, adds nothing.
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
