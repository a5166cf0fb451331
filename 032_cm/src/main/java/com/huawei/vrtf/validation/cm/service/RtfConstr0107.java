/*
 * Reports cipher suites, under TLS props that a distributed SOME/IP service instance uses, whose
 * psk identity hint is longer than 32 characters. checkNode gets the SOME/IP service instance to
 * machine mappings from a type-keyed cache of the resources and passes each one to checkHasError.
 * That method records offending suites in the shared errorSet, and checkNode then builds one error
 * per suite that marks the hint feature. doValidate prints a message for each error. State is kept
 * on the instance between the two methods, so one run must finish before the next starts.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.system.securecommunication.TlsCryptoCipherSuite;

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

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks that psk identity hints of cipher suites used by distributed SOME/IP service instances have at most
 * 32 characters.
 */
@Validate
public class RtfConstr0107 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Failing cipher suites of the current run; being a set, each suite is reported once no matter
     * how many mappings or instances lead to it.
     */
    private Set<TlsCryptoCipherSuite> errorSet = new HashSet<>();

    /**
     * Returns true only for an empty result; each reported cipher suite is given to print as the
     * message argument.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("The Distributed attribute of the SOME/IP Service "
                        + "Instance is True, but the Psk Identity of the Psk Identity of the %s under the Tls "
                        + "Secure Com Props used by the SOME/IP Service Instance contains more than 32 characters.",
                error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Clearing at the start of every run stops suites from a previous call reappearing.
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // get someip service instance mappings
        List<SomeipServiceInstanceToMachineMapping> mappings =
                RtfTrustRingUtil.getMappings(resultMap,
                        ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // No mappings means nothing to validate, and the empty list is a pass.
        if (mappings.isEmpty()) {
            return errorReporterBuilders;
        }
        mappings.stream().forEach(ele -> checkHasError(ele));
        // Each error names the cipher suite and marks the psk identity hint feature of
        // TlsPskIdentity; errors come out in HashSet order.
        errorSet.forEach(cipherSuites -> {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(cipherSuites)
                    .reportFailedEStructuralFeatures(SecurecommunicationPackage.Literals
                            .TLS_PSK_IDENTITY__PSK_IDENTITY_HINT);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * For every distributed instance in the mapping, walks all props of that mapping and each of
     * their cipher suites; instances that are not distributed add nothing.
     */
    private void checkHasError(SomeipServiceInstanceToMachineMapping someipMapping) {
        List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(someipMapping);
        List<AdaptivePlatformServiceInstance> instances = RtfTrustRingUtil.getSomeipInstace(someipMapping);
        for (AdaptivePlatformServiceInstance instance : instances) {
            if (!RtfTrustRingUtil.isDistributed(instance)) {
                continue;
            }
            // When a mapping has several distributed instances the same suites are visited again,
            // but errorSet keeps each only once.
            tlsSecureComProps.stream().forEach(element -> {
                EList<TlsCryptoCipherSuite> tlsCipherSuites =
                        element.getTlsCipherSuites();
                tlsCipherSuites.stream().forEach(cipherSuites -> {
                    TlsPskIdentity pskIdentity = cipherSuites.getPskIdentity();
                    // A missing psk identity or a missing hint both pass. Example: a 40-character
                    // hint gives 40 > 32 and the suite is reported, while a 32-character hint is
                    // accepted.
                    if (pskIdentity != null && pskIdentity.getPskIdentityHint() != null
                            && pskIdentity.getPskIdentityHint().length() > 32) {
                        errorSet.add(cipherSuites);
                    }
                });
            });
        }
    }
}
