/*
 * Reports each TlsSecureComProps whose cipher suites do not all share one crypt mode. A suite's
 * crypt mode is read from a "crypt_mode" special data entry in its AdminData. checkNode gathers
 * the TlsSecureComProps of every SecureComPropsSet into a field. It then compares each suite's
 * mode with the first suite's mode and records mismatching props in errorSet. doValidate prints
 * one message per reported props and returns whether none was found.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;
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
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * check RTF document (id="constr_rtf_0117")
 * for the input file, a list of change for checking error will be output.
 */
@Validate
public class RtfConstr0117 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * Props with at least one suite whose mode differs from the first suite's; as a set, several
     * mismatches in one props still yield a single report.
     */
    private Set<TlsSecureComProps> errorSet = new HashSet<>();
    /**
     * TlsSecureComProps collected from all SecureComPropsSets in the current checkNode call,
     * before any comparison.
     */
    private Set<TlsSecureComProps> tlsSecureComPropsSet = new HashSet<>();

    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print("All Tls Cipher Suites under Tls Secure Com Props have different Crypt Modes."
                    , error.geteObj());
        });
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Both fields outlive a call, so they are reset; stale props would otherwise be checked or
        // reported again.
        errorSet.clear();
        tlsSecureComPropsSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> secure = resultMap.get(SECURE_COM_PROPS_SET);
        // Without any SecureComPropsSet there is nothing to compare, so an empty list is returned.
        if(secure == null){
            return errorReporterBuilders;
        }
        List<SecureComPropsSet> secureComPropsSets = secure.stream()
                .filter(ele -> ele instanceof SecureComPropsSet)
                .map(SecureComPropsSet.class::cast)
                .collect(Collectors.toList());
        for(SecureComPropsSet secureComPropsSet : secureComPropsSets){
            EList<SecureComProps> secureComProps = secureComPropsSet.getSecureComProps();
            List<TlsSecureComProps> tlsComPropsSets =  secureComProps.stream()
                    .filter(ele -> ele instanceof TlsSecureComProps)
                    .map(TlsSecureComProps.class::cast)
                    .collect(Collectors.toList());
            tlsSecureComPropsSet.addAll(tlsComPropsSets);
        }

        for(TlsSecureComProps tlsSecureComProps : tlsSecureComPropsSet){
            EList<TlsCryptoCipherSuite> tlsCipherSuites = tlsSecureComProps.getTlsCipherSuites();
            // Fewer than two suites cannot disagree; this check also keeps get(0) from running on
            // an empty list.
            if(tlsCipherSuites.size() < 2){
                continue;
            }
            // Every suite, the first included, is compared with the first suite's mode, which is
            // enough to find any disagreement. Example: modes "A", "A", "B" report the props, and
            // so do "A", "", "A", since a missing mode reads as "".
            String firstCryptMode = getCryptMode(tlsCipherSuites.get(0));
            for(TlsCryptoCipherSuite tlsCryptoCipherSuite : tlsCipherSuites) {
                String cryptMode = getCryptMode(tlsCryptoCipherSuite);
                if (!cryptMode.equals(firstCryptMode)) {
                    errorSet.add(tlsSecureComProps);
                }
            }
        }
        // Reports follow HashSet iteration order, which is not fixed; each report names the field
        // "Crypt Mode" rather than a model feature.
        errorSet.forEach(ele -> {
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele)
                    .reportFields("Crypt Mode");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Returns the value of the first Sd with gid "crypt_mode" found inside any Sdg with gid
     * "crypt_mode" that has contents. A missing AdminData, a missing entry or a null value all
     * give "", so two suites that both lack a mode compare as equal.
     */
    private String getCryptMode(TlsCryptoCipherSuite tlsCryptoCipherSuite) {
        AdminData adminData = tlsCryptoCipherSuite.getAdminData();
        if(adminData == null){
            return "";
        }
        EList<Sdg> sdgs = adminData.getSdgs();
        Optional<String> cryptMode = sdgs.stream()
                .filter(ele -> ele.getGid().equals("crypt_mode") && ele.getSdgContentsType() != null)
                .flatMap(ele -> ele.getSdgContentsType().getSds().stream())
                .filter(ele -> ele.getGid().equals("crypt_mode"))
                .map(ele -> ele.getValue() == null ? "" : ele.getValue())
                .findFirst();
        return cryptMode.orElse("");
    }
}
