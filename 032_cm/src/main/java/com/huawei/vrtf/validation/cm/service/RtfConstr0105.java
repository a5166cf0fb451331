/*
 * Reports TLS secure com props that a distributed SOME/IP service instance uses, that isTrustRing
 * does not mark with the "LWATP" type, and that list no cipher suites. checkNode gathers the
 * SOME/IP service instance to machine mappings from a type-keyed cache of the resources.
 * checkHasError records offending props in the shared errorSet. checkNode then builds one error
 * per props that points at the cipher suites feature. doValidate prints one message per error and
 * passes only when none was found.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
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
 * Checks that non-LWATP tls secure com props used by distributed SOME/IP service instances have cipher suites.
 */
@Validate
public class RtfConstr0105 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Gathers failing props over one checkNode run; as a set it holds each props once, however
     * many mappings reach it, and checkNode clears it first.
     */
    private Set<TlsSecureComProps> errorSet = new HashSet<>();

    /**
     * True only when checkNode returned no builders; every builder's object is passed to print for
     * the message.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("SomeipServiceInstance.Distributed is set to True, the "
                + "TlsSecureComProps.TlsType attribute used by the SomeipServiceInstance is not LWATP, "
                + "but the TlsSecureComProps.TlsCipherSuite used by the SomeipServiceInstance.Distributed "
                + "is not configured.",
                error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Without this clear, props from an earlier run on the same instance would be reported
        // again.
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // get someip service instance mappings
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings =
                RtfTrustRingUtil.getMappings(resultMap,
                ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // No mappings means no distributed instance to check, so the empty result passes.
        if (someipServiceInstanceToMachineMappings.isEmpty()) {
            return errorReporterBuilders;
        }
        someipServiceInstanceToMachineMappings.stream().forEach(ele -> checkHasError(ele));
        // Each entry is a TlsSecureComProps, whatever the lambda calls it. The error names the
        // props and the tls cipher suites feature as the failed one; the order follows the
        // HashSet, not the model.
        errorSet.forEach(tlsPskIdentity -> {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(tlsPskIdentity)
                    .reportFailedEStructuralFeatures(SecurecommunicationPackage.Literals
                            .TLS_SECURE_COM_PROPS__TLS_CIPHER_SUITES);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Checks the TLS props of a mapping only when at least one of the mapping's service instances
     * is distributed.
     */
    private void checkHasError(SomeipServiceInstanceToMachineMapping mapping) {
        List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(mapping);
        List<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstance =
                RtfTrustRingUtil.getSomeipInstace(mapping);
        for (AdaptivePlatformServiceInstance someipInstance : adaptivePlatformServiceInstance) {
            if (!RtfTrustRingUtil.isDistributed(someipInstance)) {
                continue;
            }

            for (TlsSecureComProps tls : tlsSecureComProps) {
                // Props that isTrustRing reports as "LWATP" need no cipher suites here and are
                // skipped.
                boolean isLwatp = RtfTrustRingUtil.isTrustRing(tls, "LWATP");

                if (isLwatp) {
                    continue;
                }
                EList<TlsCryptoCipherSuite> tlsCipherSuites =
                        tls.getTlsCipherSuites();
                // An empty list is the only failure; the settings inside listed suites are not
                // looked at.
                if (tlsCipherSuites.isEmpty()) {
                    errorSet.add(tls);
                }
            }

            // The props loop does not use the instance that led to it, so one pass after the first
            // distributed instance covers the whole mapping. Later instances would only add the
            // same props again. A mapping with no distributed instance records nothing.
            return;
        }
    }
}
