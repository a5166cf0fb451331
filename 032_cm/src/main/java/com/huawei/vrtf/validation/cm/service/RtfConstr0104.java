/*
 * Reports every TLS secure com props object that a distributed SOME/IP service instance uses but
 * whose admin data holds no non-blank value under a "tls_type" special data group. checkNode
 * builds a type-keyed cache of the given resources and takes the SOME/IP service instance to
 * machine mappings from it. It then runs checkHasError on each mapping, which adds offending props
 * to the shared errorSet. checkNode turns that set into one error builder per props, and
 * doValidate prints one message per builder. Because errorSet is an instance field, checkNode runs
 * on one instance must not overlap.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.AdaptivePlatformServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.SomeipServiceInstanceToMachineMapping;
import autosar40.genericstructure.generaltemplateclasses.admindata.AdminData;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sdg;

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

import org.apache.commons.lang.StringUtils;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks that the tls secure com props used by distributed SOME/IP service instances have a tls type.
 */
@Validate
public class RtfConstr0104 extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals {
    /**
     * Collects offending props across all mappings of one checkNode run. Being a set, it reports a
     * props object once even when several mappings or distributed instances reach it.
     */
    private Set<TlsSecureComProps> errorSet = new HashSet<>();

    /**
     * Returns true only when checkNode found nothing; each found props object is handed to print
     * as the argument of the message.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("The Distributed attribute of the SOME/IP Service Instance is "
                        + "True, but the Tls Type of the %s used by the SOME/IP Service Instance is not configured.",
                error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Clearing first keeps props found by an earlier run on this instance out of this run's
        // report.
        errorSet.clear();
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // The cache is keyed by EClass, so the mappings below are looked up by their EClass rather
        // than by walking the resource trees.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // get someip service instance mappings
        List<SomeipServiceInstanceToMachineMapping> someipServiceInstanceToMachineMappings =
                RtfTrustRingUtil.getMappings(resultMap,
                ServiceinstancemappingPackage.Literals.SOMEIP_SERVICE_INSTANCE_TO_MACHINE_MAPPING);
        // With no mappings there is nothing to check, and the empty list means the model passes.
        if (someipServiceInstanceToMachineMappings.isEmpty()) {
            return errorReporterBuilders;
        }
        someipServiceInstanceToMachineMappings.stream().forEach(ele -> checkHasError(ele));
        // Report order follows HashSet iteration, not model order; each builder names the props
        // and marks its "Tls Type" field.
        errorSet.forEach(tlsSecureComProps -> {
            final ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                    .reportEObj(tlsSecureComProps)
                    .reportFields("Tls Type");
            errorReporterBuilders.add(errorReporterBuilder);
        });
        return errorReporterBuilders;
    }

    /**
     * Pairs every distributed instance of the mapping with every TLS props of the same mapping;
     * the props list is fetched once per mapping, and instances that are not distributed add
     * nothing.
     */
    private void checkHasError(SomeipServiceInstanceToMachineMapping mapping) {
        List<TlsSecureComProps> tlsSecureComProps = RtfTrustRingUtil.getTlsSecureComProps(mapping);
        List<AdaptivePlatformServiceInstance> adaptivePlatformServiceInstance =
                RtfTrustRingUtil.getSomeipInstace(mapping);
        for (AdaptivePlatformServiceInstance instance : adaptivePlatformServiceInstance) {
            if (!RtfTrustRingUtil.isDistributed(instance)) {
                continue;
            }

            tlsSecureComProps.stream().forEach(tls -> {
                AdminData tlsAdminData = tls.getAdminData();
                // Props without admin data have no tls type, so they are reported as missing.
                if (tlsAdminData == null) {
                    errorSet.add(tls);
                } else {
                    EList<Sdg> tlsTypeSdgs = tlsAdminData.getSdgs();
                    // Takes every group with gid "tls_type" that has contents, flattens their Sd
                    // entries and keeps the first non-blank value. Example: a tls_type group whose
                    // only Sd value is "  " yields an empty result and the props is reported;
                    // adding a second Sd with any non-blank value makes the type present.
                    Optional<String> tleType = tlsTypeSdgs.stream()
                            .filter(ele -> ele.getGid().equals("tls_type") && ele.getSdgContentsType() != null)
                            .flatMap(sdg -> sdg.getSdgContentsType().getSds().stream())
                            .filter(sd -> !StringUtils.isBlank(sd.getValue()))
                            .map(Sd::getValue).findFirst();
                    // A group with another gid, or a tls_type group without contents, counts the
                    // same as having no group at all.
                    if (!tleType.isPresent()) {
                        errorSet.add(tls);
                    }
                }
            });
        }
    }
}
