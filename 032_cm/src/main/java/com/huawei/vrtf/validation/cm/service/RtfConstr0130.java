/*
 * Checks TLS PSK settings for SOME/IP service instances mapped to machines. Each mapping is kept
 * only if it has instances and RtfTrustRingUtil.hasDistributedInstance accepts them. For each kept
 * mapping, every TlsSecureComProps with two or more cipher suites is examined, and its cipher
 * suites whose PskIdentity has a pre-shared key are compared. When their PskIdentity values, their
 * PskIdentityHint values, or both are not all equal, each such suite's PskIdentity is reported
 * with the features that differ. checkNode drives the search through RtfTrustRingUtil helpers over
 * a resource cache, and checkTlsSecureComProps does the comparison.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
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
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Warning message when the PSK cipher suites of a TlsSecureComProps used by a distributed instance have different
 * PskIdentity or PskIdentityHint values.
 */
@Validate
public class RtfConstr0130 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {

    /**
     * Prints one warning per returned builder and returns true only when no builder was produced.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error->
        {
            print("Under the %s, the values of PskIdentity or PskIdentityHint for all TlsCryptoCipherSuites configured"
                + " with Pre-Shared Key(PSK) are different. ",error.geteObj());
        });
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // The mappings are taken from the cache under the SOME/IP
        // service-instance-to-machine-mapping class.
        List<SomeipServiceInstanceToMachineMapping> mappings =
            RtfTrustRingUtil.getMappings(resultMap, ServiceinstancemappingPackage.Literals.
            SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        if (mappings.isEmpty()) {
            return errorReporterBuilders;
        }

        for (SomeipServiceInstanceToMachineMapping mapping : mappings) {
            List<AdaptivePlatformServiceInstance> someipInstace = RtfTrustRingUtil.getSomeipInstace(mapping);
            if (someipInstace.isEmpty()) {
                continue;
            }
            // A mapping whose instances fail hasDistributedInstance is skipped, so its TLS
            // settings are never compared.
            boolean isDistributed = RtfTrustRingUtil.hasDistributedInstance(someipInstace);
            if (!isDistributed) {
                continue;
            }
            List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(mapping);
            for (TlsSecureComProps tls : tlsSecureComProps) {
                // With zero or one cipher suite there is nothing to compare within one
                // TlsSecureComProps.
                if (tls.getTlsCipherSuites().size() <= 1) {
                    continue;
                }
                checkTlsSecureComProps(tls, errorReporterBuilders);
            }
        }
        return errorReporterBuilders;
    }

    /**
     * Compares values only within one TlsSecureComProps; suites that belong to different props are
     * never compared with each other.
     */
    private void checkTlsSecureComProps(TlsSecureComProps tls,
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        List<TlsCryptoCipherSuite> tlsCipherSuites = tls.getTlsCipherSuites();
        List<TlsCryptoCipherSuite> tlsCipherSuitesErrorList = new ArrayList<>();
        Set<String> pskIdentitySet = new HashSet<>();
        Set<String> pskIdentityHintSet = new HashSet<>();
        for (TlsCryptoCipherSuite tlsCryptoCipherSuite : tlsCipherSuites) {
            // Only suites whose PskIdentity has a pre-shared key take part; other suites neither
            // add values nor get reported.
            if (tlsCryptoCipherSuite.getPskIdentity() != null && tlsCryptoCipherSuite.getPskIdentity().getPreSharedKey()
                != null) {
                tlsCipherSuitesErrorList.add(tlsCryptoCipherSuite);
                // The HashSet drops duplicates, so a size above one means at least two distinct
                // values, and a null identity or hint counts as a value of its own. Example:
                // identities a, a, b give size 2.
                pskIdentitySet.add(tlsCryptoCipherSuite.getPskIdentity().getPskIdentity());
                pskIdentityHintSet.add(tlsCryptoCipherSuite.getPskIdentity().getPskIdentityHint());
            }
        }
        // Every participating suite is reported, not only the ones that differ, so identities a,
        // a, b flag all three PskIdentity objects.
        for (TlsCryptoCipherSuite errorTlsCryptoCipherSuite : tlsCipherSuitesErrorList) {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = null;
            // When both sets differ, both features go into one builder; otherwise only the
            // differing feature is named, and no builder is made when both sets have at most one
            // value.
            if (pskIdentitySet.size()>1 && pskIdentityHintSet.size()>1) {
                LinkedList<EStructuralFeature> features = new LinkedList<>();
                features.add(TLS_PSK_IDENTITY__PSK_IDENTITY);
                features.add(TLS_PSK_IDENTITY__PSK_IDENTITY_HINT);
                errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(errorTlsCryptoCipherSuite.getPskIdentity()).reportFailedEStructuralFeatures(features);
            }
            else if (pskIdentitySet.size()>1) {
                errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(errorTlsCryptoCipherSuite.getPskIdentity())
                    .reportFailedEStructuralFeatures(TLS_PSK_IDENTITY__PSK_IDENTITY);
            }
            else if (pskIdentityHintSet.size()>1) {
                errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(errorTlsCryptoCipherSuite.getPskIdentity())
                    .reportFailedEStructuralFeatures(TLS_PSK_IDENTITY__PSK_IDENTITY_HINT);
            }
            if (errorReporterBuilder!=null) {
                errorReporterBuilders.add(errorReporterBuilder);
            }
        }
    }
}
