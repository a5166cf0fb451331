/*
 * Checks across the given resources that each DDS provided service instance is referenced by a DDS
 * service instance-to-machine mapping and by a service instance-to-port prototype mapping.
 * checkNode builds the per-class object cache and hands the DDS provided instances to
 * RtfConstr0043.buildErrorList with the DDS label. That label also makes the shared helper search
 * DDS machine mappings rather than SOME/IP ones.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsProvidedServiceInstance;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ServiceinstancedeploymentPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancemapping.ServiceinstancemappingPackage;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.SuggestionConstants;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * RtfConstr0043First.
 */
@Validate
public class RtfConstr0043First extends AbstractValidatorDisabled implements ServiceinstancedeploymentPackage.Literals,
        ServiceinstancemappingPackage.Literals {
    /**
     * The printed text is the same for every report, so the details stay in the builders; the
     * result is true only when no report was built.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print(
            "Each Dds Provided Service Instance must be referenced by a "
                + "Dds Service Instance To Machine Mapping and a " + "Service Instance To Port Prototype Mapping."));
        return errorReporterBuilders.isEmpty();
    }

    /**
     * An empty cache entry for DDS provided instances yields an empty list, so the check passes.
     */
    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        return RtfConstr0043.buildErrorList(DDS_PROVIDED_SERVICE_INSTANCE, DdsProvidedServiceInstance.class, resultMap,
            RtfConstr0043.DDS_INSTANCE_MACHINE_MAPPING_LABLE, SuggestionConstants.INSTANCE_205017_18_CONSTANT);
    }
}
