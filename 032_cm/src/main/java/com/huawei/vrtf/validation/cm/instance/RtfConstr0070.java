/*
 * Checks the category of each secure com config held by SOME/IP service instances across the given
 * resources. checkNode collects the non-empty categories of every SecOc secure com props found in
 * secure com props sets. getServiceInterface gathers the configs that have a category set. A
 * config is reported when its category is neither one of three fixed profile values nor one of the
 * collected props categories. doValidate prints one warning per reported config and passes only
 * when none is found.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.RequiredSomeipServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr0070 Secure Com Props的category属性 给予特定值或字符串
 * <br/>
 */
@Validate
public class RtfConstr0070 extends AbstractValidator implements SecurecommunicationPackage.Literals,
        IdentifiablePackage.Literals, ServiceinstancedeploymentPackage.Literals {
    /**
     * Filled only with the config's short name; the fixed part of the text names the props set as
     * the reference.
     */
    private static final String WARN_STRING = "The Category value of the {0} shall be consistent with that" 
    + " of the Sec Oc Secure Com Props in the Secure Com Props Set.";
    /**
     * Categories accepted whether or not any props set defines them.
     */
    private static List<String> categorySet = Arrays.asList("PROFILE_01", "PROFILE_02", "PROFILE_03");

    /**
     * The cast is valid because checkNode only ever reports ServiceInterfaceElementSecureComConfig
     * objects.
     */
    @Override
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print(MessageFormat.format(WARN_STRING, ((ServiceInterfaceElementSecureComConfig)error.geteObj())
                    .getShortName()));
        });
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cached map is keyed by EClass, and every lookup below is null-checked because a
        // class with no instances may have no entry.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<SecOcSecureComProps> secOcProps = new HashSet<>();
        // Only SecOcSecureComProps entries count. Other kinds of secure com props in a set add no
        // accepted category.
        if (resultMap.get(SECURE_COM_PROPS_SET) != null) {
            resultMap.get(SECURE_COM_PROPS_SET).stream()
                    .filter(ele -> ele instanceof SecureComPropsSet)
                    .map(SecureComPropsSet.class::cast)
                    .forEach(item -> {
                        secOcProps.addAll(item.getSecureComProps()
                                .stream()
                                .filter(ele -> ele instanceof SecOcSecureComProps)
                                .map(SecOcSecureComProps.class::cast)
                                .collect(Collectors.toSet()));
                    });
        }

        Set<EObject> serviceConfig = new HashSet<>();
        getServiceInterface(resultMap, serviceConfig);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // With no categorised configs there is nothing to report, so the props categories are not
        // even built.
        if (serviceConfig.isEmpty()) {
            return errorReporterBuilders;
        }

        // Props with an empty category are left out, so an empty string on a props object never
        // makes a config's category valid.
        Set<String> propsCategory = secOcProps.stream()
                .filter(ele -> !"".equals(ele.getCategory()))
                .map(ele -> ele.getCategory())
                .collect(Collectors.toSet());
        // Example: props categories {"P_A"}. A config with "P_A" or "PROFILE_02" passes, and one
        // with "X" is reported on IDENTIFIABLE__CATEGORY.
        serviceConfig.stream()
                .filter(ele -> ele instanceof ServiceInterfaceElementSecureComConfig)
                .map(ServiceInterfaceElementSecureComConfig.class::cast)
                .filter(ele -> !categorySet.contains(ele.getCategory()) && !propsCategory.contains(ele.getCategory()))
                .forEach(item -> {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                            .reportEObj(item)
                            .reportFailedEStructuralFeatures(IDENTIFIABLE__CATEGORY);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
        return errorReporterBuilders;
    }

    /**
     * Fills serviceConfig in place instead of returning a new set. Because it is a Set, a config
     * reached twice is still reported at most once.
     */
    private static void getServiceInterface(Map<EClass, Set<EObject>> resultMap, Set<EObject> serviceConfig) {
        if (resultMap.get(PROVIDED_SOMEIP_SERVICE_INSTANCE) != null) {
            resultMap.get(PROVIDED_SOMEIP_SERVICE_INSTANCE).stream()
                    .filter(ele -> ele instanceof ProvidedSomeipServiceInstance)
                    .map(ProvidedSomeipServiceInstance.class::cast)
                    .forEach(item -> {
                        // Only configs whose category is set are collected, so a config with no
                        // category set is never checked against the accepted values.
                        serviceConfig.addAll(item.getSecureComConfigs()
                                .stream()
                                .filter(ele -> ele.isSetCategory())
                                .collect(Collectors.toList()));
                    });
        }

        // Required instances feed the same set as provided ones, so both sides are checked against
        // one shared pool of accepted categories.
        if (resultMap.get(REQUIRED_SOMEIP_SERVICE_INSTANCE) != null) {
            resultMap.get(REQUIRED_SOMEIP_SERVICE_INSTANCE).stream()
                    .filter(ele -> ele instanceof RequiredSomeipServiceInstance)
                    .map(RequiredSomeipServiceInstance.class::cast)
                    .forEach(item -> {
                        serviceConfig.addAll(item.getSecureComConfigs()
                                .stream()
                                .filter(ele -> ele.isSetCategory())
                                .collect(Collectors.toList()));
                    });
        }
    }

}
