/*
 * Requires a business id on the SOME/IP interface deployment of any service instance mapped by a
 * SomeipServiceInstanceToMachineMapping whose TLS props have type TRUST_RING. checkNode clears the
 * errorSet field and fetches the mappings through RtfTrustRingUtil. It then runs checkHasError on
 * each mapping, which pairs every mapped instance with every TLS prop. parseErrorSet records the
 * deployments whose business id is the empty string, and each recorded deployment becomes one
 * "Business Id" error that doValidate prints.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceInterfaceDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.SomeipServiceInterfaceDeployment;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 如果一个实例被SomeipServiceInstanceToMachineMapping引用
 * 并且SomeipServiceInstanceToMachineMapping.TlsSecureComProps.TlsType为TRUST_RING
 * 那么SomeipServiceInstance.SomeipServiceInterfaceDeployment.BusinessId必须配置
 */
@Validate
public class RtfConstr0103 extends AbstractValidatorDisabled implements
        ServiceinstancedeploymentPackage.Literals {
    /**
     * Shared by checkHasError and parseErrorSet during one checkNode call and cleared at its
     * start; as a set it yields one error per deployment even when several mappings or TLS props
     * hit it.
     */
    private Set<SomeipServiceInterfaceDeployment> errorSet = new HashSet<>();

    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print(
                "If a someipServiceInstance is referenced by a SomeipServiceInstanceToMachineMapping "
                        + "and SomeipServiceInstanceToMachineMapping.TlsSecureComProps.TlsType is set to TRUST_RING, "
                        + "then SomeipServiceInstance.SomeipServiceInterfaceDeployment.BusinessId is must be "
                        + "configured.", error
                        .geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        final Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings =
                RtfTrustRingUtil.getMappings(resultMap,
                ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // No mappings means nothing can require a business id, so the run ends with no errors.
        if (someipServiceInstanceToMachineMappings.isEmpty()) {
            return errorReporterBuilders;
        }
        someipServiceInstanceToMachineMappings.stream().forEach(ele -> {
            checkHasError(ele);
        });
        errorSet.forEach(deployment -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder
                    = ErrorReporter.builder().reportEObj(deployment).reportFields("Business Id");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    private void checkHasError(SomeipServiceInstanceToMachineMapping mapping) {
        List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(mapping);
        List<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstance =
                RtfTrustRingUtil.getSomeipInstace(mapping);
        // Every instance is paired with every TLS prop, so one TRUST_RING prop is enough to make
        // all of the mapping's instances subject to the check.
        for (AdaptivePlatformServiceInstance someipInstance : adaptivePlatformServiceInstance) {
            for (TlsSecureComProps tlsSecureComProp : tlsSecureComProps) {
                // isTrustRing is passed the literal "TRUST_RING" to compare with the prop's type;
                // props of other types are skipped.
                if (!RtfTrustRingUtil.isTrustRing(tlsSecureComProp, "TRUST_RING")) {
                    continue;
                } else {
                    parseErrorSet(someipInstance);
                    continue;
                }
            }
        }
    }

    private void parseErrorSet(AdaptivePlatformServiceInstance instance) {
        ServiceInterfaceDeployment serviceInterfaceDeployment = instance.getServiceInterfaceDeployment();
        // Instances whose interface deployment is not a SOME/IP one, or is null, fall outside this
        // rule and are ignored.
        if (!(serviceInterfaceDeployment instanceof SomeipServiceInterfaceDeployment)) {
            return;
        }
        // Only a business id equal to the empty string is recorded; any non-empty value passes
        // this rule, and its length is checked by the business-id length rule instead.
        if (RtfTrustRingUtil.getBusinessId(serviceInterfaceDeployment).equals("")) {
            errorSet.add(((SomeipServiceInterfaceDeployment) serviceInterfaceDeployment));
            return;
        } else {
            return;
        }
    }
}
