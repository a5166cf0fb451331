/*
 * Flags TLS secure-communication props whose operation code is longer than 128 characters.
 * checkNode looks up the SecureComPropsSet bucket of the single-resource cache. parseErrorSet then
 * walks every set's props and adds offenders to the errorSet field. checkNode turns each collected
 * element into a report on its "Operation Code" field. doValidate prints one fixed message per
 * report and returns true only when there are none.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;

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

@Validate
public class RtfConstr0132 extends AbstractValidatorDisabled implements SecurecommunicationPackage.Literals {
    /**
     * Cleared at the start of each checkNode call; as a set it reports each TLS props object at
     * most once.
     */
    private Set<TlsSecureComProps> errorSet = new HashSet<>();


    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("The value of TlsSecureComProps.OperationCode exceeds 128 characters.",
            error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }


    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> secure = resultMap.get(SECURE_COM_PROPS_SET);
        // No cache entry for the class means the given resources hold no such sets, so nothing is
        // reported.
        if (secure == null) {
            return errorReporterBuilders;
        }
        parseErrorSet(secure);
        errorSet.forEach(ele ->{
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(ele).reportFields("Operation Code");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    private void parseErrorSet(Set<EObject> secure){
        // The cache bucket is filtered by type before the cast, so any other object in it is
        // ignored.
        List<SecureComPropsSet> secureComPropsSets =
            secure.stream().filter(ele -> ele instanceof SecureComPropsSet).map(SecureComPropsSet.class::cast).collect(Collectors.toList());
        for(SecureComPropsSet secureComPropsSet : secureComPropsSets){
            EList<SecureComProps> secureComProps = secureComPropsSet.getSecureComProps();
            // Only the TLS kind of secure-com props is checked; other SecureComProps subtypes in
            // the same set are skipped.
            List<TlsSecureComProps> tlsSecureComProps =
                secureComProps.stream().filter(ele -> ele instanceof TlsSecureComProps).map(TlsSecureComProps.class::cast).collect(Collectors.toList());

            for(TlsSecureComProps tlsSecureComProp : tlsSecureComProps){
                String operationCode = RtfTrustRingUtil.getOperationCode(tlsSecureComProp);
                // The limit is exclusive: a code of exactly 128 characters passes, while one of
                // 129 is added to errorSet.
                if(operationCode.length() > 128){
                    errorSet.add(tlsSecureComProp);
                }
            }
        }

    }
}
