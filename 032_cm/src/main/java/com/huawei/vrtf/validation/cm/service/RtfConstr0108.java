/*
 * Reports TLS cipher suites whose PskIdentity is present but has a blank identity string. A suite
 * is not reported when some mapping exempts it, that is, the mapping reaches it only through
 * TlsSecureComProps that RtfTrustRingUtil.isTrustRing accepts for "TRUST_RING". checkNode first
 * gathers the blank-identity suites from every SecureComPropsSet. Each
 * SomeipServiceInstanceToMachineMapping then adds its exempt suites to a shared field, and
 * checkNode reports the candidates that no mapping exempted. doValidate wraps checkNode and prints
 * one message per reported suite. Both set fields hold state within one checkNode call and are
 * cleared at its start, so calls on one instance must not overlap.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity;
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
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * check RTF document (id="constr_rtf_0108")
 * for the input file, a list of change for checking error will be output.
 */
@Validate
public class RtfConstr0108 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * Suites to report, each tied to the TLS_PSK_IDENTITY__PSK_IDENTITY feature; checkNode fills
     * it in either branch from the candidate suites that remain.
     */
    private Set<TlsCryptoCipherSuite> errorSet = new HashSet<>();
    /**
     * Suites exempted by at least one mapping; it grows over all mappings of one checkNode call
     * and is only ever subtracted from the candidates.
     */
    private Set<TlsCryptoCipherSuite> tlsCryptoCipherSuiteSet = new HashSet<>();

    /**
     * Prints the same fixed message for every suite checkNode reports and returns true only when
     * nothing was reported.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print("TlsSecureComProps.TlsCipherSuite.PskIdentity.PskIdentity is optional "
                            + "for a SomeipServiceInstance only when TlsSecureComProps.TlsType used "
                            + "by the SomeipServiceInstance is set to TRUST_RING. "
                            + "In other cases, the PskIdentity is mandatory."
                    , error.geteObj());
        });
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Both fields outlive a call on the same instance, so they are reset first; otherwise
        // suites from an earlier run would be reported or exempted again.
        errorSet.clear();
        tlsCryptoCipherSuiteSet.clear();
        Set<TlsCryptoCipherSuite> allPskSet = new HashSet<>();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);

        Set<EObject> secure = resultMap.get(SECURE_COM_PROPS_SET);
        // Without any SecureComPropsSet there are no cipher suites to check, so the empty list is
        // returned before mappings are looked up.
        if (secure == null){
            return errorReporterBuilders;
        }
        List<SomeipServiceInstanceToMachineMapping> mappings =
                RtfTrustRingUtil.getMappings(resultMap,
                        ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // allPskSet now holds the candidates: suites whose PskIdentity exists but whose identity
        // string is blank.
        parsePskSet(allPskSet, secure);
        // With no mappings nothing can exempt a suite, so every candidate is reported.
        if (mappings.isEmpty()){
            errorSet.addAll(allPskSet);
            errorSet.forEach(ele -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele)
                        .reportFailedEStructuralFeatures(TLS_PSK_IDENTITY__PSK_IDENTITY);
                errorReporterBuilders.add(errorReporterBuilder);
            });
            return errorReporterBuilders;
        }
        // Every mapping must be processed before the subtraction below, because an exemption from
        // any single mapping removes the suite from the candidates.
        for (SomeipServiceInstanceToMachineMapping mapping : mappings) {
            checkHasError(mapping);
        }
        // Because checkHasError only records exemptions, a suite exempted by one mapping is
        // dropped here even when another mapping also reaches it through non-TRUST_RING props.
        // Example: candidates {S1, S2}, mapping M exempts S1, so only S2 is reported.
        allPskSet.removeIf(psk -> tlsCryptoCipherSuiteSet.contains(psk));
        errorSet.addAll(allPskSet);

        errorSet.forEach(ele -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele)
                    .reportFailedEStructuralFeatures(TLS_PSK_IDENTITY__PSK_IDENTITY);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Walks every SecureComPropsSet, its TlsSecureComProps and their cipher suites. It adds to
     * allPskSet each suite whose identity string is null, empty or whitespace only, as
     * StringUtils.isBlank judges. Suites with no PskIdentity at all are skipped and never become
     * candidates.
     */
    private void parsePskSet(Set<TlsCryptoCipherSuite> allPskSet, Set<EObject> secure) {
        List<SecureComPropsSet> secureComPropsSets = secure.stream().filter(ele -> ele instanceof SecureComPropsSet)
                .map(SecureComPropsSet.class::cast).collect(Collectors.toList());
        for (SecureComPropsSet secureComPropsSet : secureComPropsSets) {
            EList<SecureComProps> secureComProps = secureComPropsSet.getSecureComProps();
            List<TlsSecureComProps> tlsSecureComProps = secureComProps.stream().filter(ele -> ele instanceof TlsSecureComProps)
                    .map(TlsSecureComProps.class::cast).collect(Collectors.toList());
            for (TlsSecureComProps tlsSecureComProp : tlsSecureComProps) {
                EList<TlsCryptoCipherSuite> tlsCipherSuites = tlsSecureComProp.getTlsCipherSuites();
                for (TlsCryptoCipherSuite tlsCipherSuite : tlsCipherSuites) {
                    if (tlsCipherSuite.getPskIdentity() == null) {
                        continue;
                    }
                    TlsPskIdentity pskIdentity = tlsCipherSuite.getPskIdentity();
                    if (StringUtils.isBlank(pskIdentity.getPskIdentity())) {
                        allPskSet.add(tlsCipherSuite);
                    }
                }
            }
        }
    }

    /**
     * Computes this mapping's exempt suites: those in its TRUST_RING props minus any also found in
     * its other props. Example: P1 (TRUST_RING) holds S1 and S2, and P2 (other type) holds S2, so
     * exempt = {S1} and S2 stays a candidate.
     */
    private void checkHasError(SomeipServiceInstanceToMachineMapping mapping){
        List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(mapping);
        List<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstance = RtfTrustRingUtil.getSomeipInstace(mapping);
        // 如果映射下没有Someip实例，则不做检查
        if (adaptivePlatformServiceInstance.isEmpty()){
            return;
        }
        Set<TlsCryptoCipherSuite> notMustConfigSet = parseNotMustConfigSet(tlsSecureComProps);
        Set<TlsCryptoCipherSuite> mustConfigSet = parseMustConfigSet(tlsSecureComProps);
        notMustConfigSet.removeIf(tls -> mustConfigSet.contains(tls));
        tlsCryptoCipherSuiteSet.addAll(notMustConfigSet);
    }

    /**
     * Takes every suite of the accepted props, including suites with a filled identity; those have
     * no effect later because they are never candidates.
     */
    private Set<TlsCryptoCipherSuite> parseNotMustConfigSet(List<TlsSecureComProps> tlsSecureComProps){
        Set<TlsCryptoCipherSuite> notMustConfigSet = new HashSet<>();
        for (TlsSecureComProps tlsSecureComProp : tlsSecureComProps) {
            // 只处理有可信密钥环的模板
            if (RtfTrustRingUtil.isTrustRing(tlsSecureComProp, "TRUST_RING")){
                // 这类模板下所有PskIdentity都不用检查
                EList<TlsCryptoCipherSuite> suites = tlsSecureComProp.getTlsCipherSuites();
                notMustConfigSet.addAll(suites);
            }
        }
        return notMustConfigSet;
    }

    /**
     * Collects the suites of the props not accepted as TRUST_RING; checkHasError uses them to
     * cancel exemptions within the same mapping.
     */
    private Set<TlsCryptoCipherSuite> parseMustConfigSet(List<TlsSecureComProps> tlsSecureComProps){
        Set<TlsCryptoCipherSuite> mustConfigSet = new HashSet<>();
        for (TlsSecureComProps tlsSecureComProp : tlsSecureComProps) {
            // 只处理非可信密钥环的模板
            if (!RtfTrustRingUtil.isTrustRing(tlsSecureComProp, "TRUST_RING")){
                // 这类模板下的PskIdentity必须配置
                mustConfigSet.addAll(tlsSecureComProp.getTlsCipherSuites());
            }
        }
        return mustConfigSet;
    }
}
