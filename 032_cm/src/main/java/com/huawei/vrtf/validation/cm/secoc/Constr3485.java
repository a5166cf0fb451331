/*
 * Reports a SOME/IP service-instance-to-machine mapping whose UDP secure communication props
 * include a TLS props of category TLS_SERVER while its service instances include a required
 * instance. checkNode runs a callback for each mapping through RtfConstrUtil.checkNode. For every
 * TlsSecureComProps in the UDP list, validateTls calls checkServiceInstance. That method passes
 * the mapping's service instances to buildError, which scans the UDP list and adds a report for
 * each TLS_SERVER entry when a required instance is present. doValidate pairs checkNode with a
 * printing callback in RtfConstrUtil.doValidate.
 */
package com.huawei.vrtf.validation.cm.secoc;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredApServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

/**
 * Constr3485
 *
 */
@Validate
public class Constr3485 extends AbstractValidatorDisabled implements ServiceinstancemappingPackage.Literals {
    /**
     * 如果Secure Com Props For Udps中存在category为TLS_SERVER的TlsSecureComProps，且
     * SomeipServiceInstanceToMachineMapping.serviceInstances中存在RequiredApServiceInstance类型，则报错。
     *
     * @param obj EObject
     * @return boolean
     */
    @Override
    public boolean doValidate(EObject obj) {
        return RtfConstrUtil.doValidate(obj, this::checkNode,
                eObj -> print("The element referenced by the Secure Com Props For Udps attribute of the %s "
                        + "conflicts with the element referenced by the Service Instance attribute.", eObj));
    }


    /**
     * 校验方法实现
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, SomeipServiceInstanceToMachineMapping.class, (errorReport, ele) -> {
            // Optional.ofNullable stops a mapping with a null UDP list from failing here. An empty
            // list simply makes no calls.
            Optional.ofNullable(ele.getSecureComPropsForUdps())
                    .ifPresent(list -> list.forEach(item -> validateTls(errorReport, ele, item)));
        });
    }

    private static void validateTls(List<ErrorReporter.ErrorReporterBuilder> errorReport,
                                    SomeipServiceInstanceToMachineMapping ele, SecureComProps item) {
        // Props of any other type never reach the service-instance check.
        if (item instanceof TlsSecureComProps) {
            checkServiceInstance(ele, errorReport);
        }
    }

    /**
     * checkServiceInstance
     *
     * @param serviceInstanceToMachineMapping SomeipServiceInstanceToMachineMapping
     * @param errorReporterBuilders           List of ErrorReporterBuilder
     */
    protected static void checkServiceInstance(SomeipServiceInstanceToMachineMapping serviceInstanceToMachineMapping,
                                               List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        // buildError judges the conflict from this list together with the categories of the UDP
        // props.
        List<AdaptivePlatformServiceInstance> serviceInstances = serviceInstanceToMachineMapping.getServiceInstances();
        buildError(serviceInstanceToMachineMapping, errorReporterBuilders, serviceInstances);
    }

    private static void buildError(SomeipServiceInstanceToMachineMapping serviceInstanceToMachineMapping,
                                   List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
                                   List<AdaptivePlatformServiceInstance> serviceInstances) {
        serviceInstanceToMachineMapping.getSecureComPropsForUdps().forEach(secureComPropsForUdps -> {
            // Non-TLS props pass, and so do TLS props of any other category. Calling equals on the
            // literal keeps a null category from failing and lets it pass too.
            if (!(secureComPropsForUdps instanceof TlsSecureComProps)
                    || !"TLS_SERVER".equals(secureComPropsForUdps.getCategory())) {
                return;
            } else if (!serviceInstances.stream()
                    .anyMatch(serviceInstance -> serviceInstance instanceof RequiredApServiceInstance)) {
                // A TLS_SERVER props alongside instances of other types passes. The conflict needs
                // at least one RequiredApServiceInstance in the list.
                return;
            } else {
                // The report is tagged with the mapping's service-instances feature, which the
                // printed message names as the element that conflicts with the UDP props.
                errorReporterBuilders.add(errorReporter(serviceInstanceToMachineMapping,
                        SERVICE_INSTANCE_TO_MACHINE_MAPPING__SERVICE_INSTANCES));
                return;
            }
        });
    }
}
