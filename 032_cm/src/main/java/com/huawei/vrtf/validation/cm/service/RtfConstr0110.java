/*
 * Reports CryptoServiceKey elements whose Length is not set. A key escapes only when some mapping
 * with SOME/IP instances reaches it solely through TRUST_RING TlsSecureComProps and no mapping
 * with SOME/IP instances reaches it through other props. A mapping reaches a key through each
 * cipher suite's PskIdentity and that identity's PreSharedKey. checkNode collects the keys that
 * lack Length as candidates. Each SomeipServiceInstanceToMachineMapping then records exemptions
 * and reports the keys it requires, and finally the candidates nothing exempted are reported. The
 * two set fields hold that state for a single checkNode call and are cleared at its start.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.system.securecommunication.CryptoServiceKey;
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

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * check RTF document (id="constr_rtf_0110")
 * for the input file, a list of change for checking error will be output.
 */
@Validate
public class RtfConstr0110 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * Keys to report. checkHasError adds the mandatory keys of each mapping and checkNode adds the
     * candidates left after exemptions; being a set, it reports a key found both ways only once.
     */
    private Set<CryptoServiceKey> errorSet = new HashSet<>();
    /**
     * Keys exempted by at least one mapping. It is only subtracted from the candidate list, so it
     * never removes a key that checkHasError already put in errorSet.
     */
    private Set<CryptoServiceKey> cryptoServiceKeySet = new HashSet<>();

    /**
     * Prints the fixed message for each reported key and returns true only when no key is
     * reported.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print("TlsSecureComProps.TlsCipherSuite.PskIdentity.PreSharedKey.Length is optional "
                            + "for a SomeipServiceInstance only when TlsSecureComProps.TlsType used "
                            + "by the SomeipServiceInstance is set to TRUST_RING. "
                            + "In other cases, the Length is mandatory."
                    , error.geteObj());
        });
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Both fields survive between calls on one instance, so they are reset before any mapping
        // is examined.
        errorSet.clear();
        cryptoServiceKeySet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // CryptoServiceKey and its Length feature come from the system-level securecommunication
        // package, not the one this class implements, hence the fully qualified names. A null
        // entry means the resources hold no keys, so nothing is reported.
        Set<EObject> allCryptoServiceKey = resultMap.get(autosar40.system.securecommunication.SecurecommunicationPackage.Literals.CRYPTO_SERVICE_KEY);
        if (allCryptoServiceKey == null){
            return errorReporterBuilders;
        }
        List<CryptoServiceKey> cryptoServiceKeys = allCryptoServiceKey.stream().filter(ele -> ele instanceof CryptoServiceKey)
                .map(CryptoServiceKey.class::cast).collect(Collectors.toList());

        // 所有Length未配置的 CryptoServiceKey 都进入到待选集合中
        List<CryptoServiceKey> cryptoServiceKeyList = cryptoServiceKeys.stream().filter(ele -> !ele.isSetLength()).collect(Collectors.toList());

        List<SomeipServiceInstanceToMachineMapping> mappings =
                RtfTrustRingUtil.getMappings(resultMap,
                        ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // With no mappings no key can be exempted, so every candidate is reported against
        // CRYPTO_SERVICE_KEY__LENGTH.
        if (mappings.isEmpty()){
            errorSet.addAll(cryptoServiceKeyList);
            errorSet.forEach(ele -> {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele)
                        .reportFailedEStructuralFeatures(autosar40.system.securecommunication.SecurecommunicationPackage.Literals.CRYPTO_SERVICE_KEY__LENGTH);
                errorReporterBuilders.add(errorReporterBuilder);
            });
            return errorReporterBuilders;
        }
        // A mapping whose getSomeipInstace list is empty adds neither exemptions nor errors, so
        // keys reached only through such mappings stay candidates and are reported.
        for (SomeipServiceInstanceToMachineMapping mapping : mappings) {
            checkHasError(mapping);
        }
        // Subtract exemptions only after all mappings are seen; keys a mapping reaches through non
        // TRUST_RING props are already in errorSet.
        cryptoServiceKeyList.removeIf(crypto -> cryptoServiceKeySet.contains(crypto));
        // Example: candidate K1 reached by mapping M1 only via TRUST_RING props is removed here.
        // Candidate K2, reached by no mapping, stays and is reported. K3, reached by M2 through
        // other props, is already in errorSet, so it is reported even if M1 exempted it.
        errorSet.addAll(cryptoServiceKeyList);
        errorSet.forEach(ele -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele)
                    .reportFailedEStructuralFeatures(autosar40.system.securecommunication.SecurecommunicationPackage.Literals.CRYPTO_SERVICE_KEY__LENGTH);
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Adds this mapping's exempt keys and reports its mandatory keys without Length; a mapping
     * without SOME/IP service instances adds nothing.
     */
    private void checkHasError(SomeipServiceInstanceToMachineMapping mapping){
        List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(mapping);
        List<AdaptivePlatformServiceInstance> someipInstances = RtfTrustRingUtil.getSomeipInstace(mapping);
        // 如果映射下没有Someip实例，则不做检查
        if (someipInstances.isEmpty()) {
            return;
        }
        Set<CryptoServiceKey> parseNotConfigSet = parseNotConfigSet(tlsSecureComProps);
        Set<CryptoServiceKey> parseMustConfigSet = parseMustConfigSet(tlsSecureComProps);
        // A key this mapping reaches through both kinds of props counts as mandatory, so it is
        // dropped from the exemptions before they are shared.
        parseNotConfigSet.removeIf(ele -> parseMustConfigSet.contains(ele));
        cryptoServiceKeySet.addAll(parseNotConfigSet);
        // A key this mapping reaches through non TRUST_RING props is reported when it has no Length,
        // even if another mapping reaches it only through TRUST_RING props.
        errorSet.addAll(parseMustConfigSet.stream().filter(ele -> !ele.isSetLength()).collect(Collectors.toSet()));
    }

    /**
     * Gathers the keys reached through this mapping's props that RtfTrustRingUtil.isTrustRing
     * accepts for "TRUST_RING", whether or not they have a Length.
     */
    private Set<CryptoServiceKey> parseNotConfigSet(List<TlsSecureComProps> tlsSecureComProps){
        Set<CryptoServiceKey> serviceKeySet = new HashSet<>();
        for (TlsSecureComProps tlsSecureComProp : tlsSecureComProps) {
            // 只处理有可信密钥环的模板
            if (!RtfTrustRingUtil.isTrustRing(tlsSecureComProp, "TRUST_RING") ){
                continue;
            }
            Set<CryptoServiceKey> cryptoServiceKeys = getCryptoServiceKey(tlsSecureComProp);
            serviceKeySet.addAll(cryptoServiceKeys);
        }
        return serviceKeySet;
    }

    /**
     * Gathers the keys reached through the other props; checkHasError reports those of them that
     * lack Length straight into errorSet.
     */
    private Set<CryptoServiceKey> parseMustConfigSet(List<TlsSecureComProps> secureComProps){
        Set<CryptoServiceKey> cryptoMustSet = new HashSet<>();
        for (TlsSecureComProps secureComProp : secureComProps) {
            // 只处理非可信密钥环的模板
            if (RtfTrustRingUtil.isTrustRing(secureComProp, "TRUST_RING") ){
                continue;
            }
            Set<CryptoServiceKey> cryptoServiceKeys = getCryptoServiceKey(secureComProp);
            // 这类模板下PreSharedKey的Length必须配置
            cryptoMustSet.addAll(cryptoServiceKeys);
        }
        return cryptoMustSet;
    }

    /**
     * Returns the PreSharedKey of each cipher suite of the props, skipping suites with no
     * PskIdentity and identities with no key; a key shared by several suites appears once. Both
     * parseNotConfigSet and parseMustConfigSet use this result.
     */
    private Set<CryptoServiceKey> getCryptoServiceKey(TlsSecureComProps tlsSecureComProp){
        Set<CryptoServiceKey> notNeedSet = new HashSet<>();
        EList<TlsCryptoCipherSuite> tlsCipherSuites = tlsSecureComProp.getTlsCipherSuites();
            for (TlsCryptoCipherSuite tlsCryptoCipherSuite : tlsCipherSuites) {
                TlsPskIdentity psk = tlsCryptoCipherSuite.getPskIdentity();
                if (psk==null){
                    continue;
                }
                CryptoServiceKey key = psk.getPreSharedKey();
                if (key!= null){
                    notNeedSet.add(key);
                }
            }
        return notNeedSet;
    }
}
