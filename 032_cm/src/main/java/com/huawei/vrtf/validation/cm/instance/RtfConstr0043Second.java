/*
 * Checks a set of model resources for DDS required service instances and turns the findings into
 * messages and a pass/fail result. checkNode builds a cache of model objects keyed by EClass and
 * hands it, together with the class literal, Java type, a label and a suggestion constant, to the
 * shared RtfConstr0043.buildErrorList. doValidate calls checkNode and prints one message per
 * returned error builder.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.DdsRequiredServiceInstance;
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
 * Checks that each Dds Required Service Instance is referenced by a machine mapping.
 *
 */
@Validate
public class RtfConstr0043Second extends AbstractValidatorDisabled
        implements ServiceinstancedeploymentPackage.Literals, ServiceinstancemappingPackage.Literals {

    /**
     * Passes only when checkNode returns no error builders. The same fixed message is printed once
     * per builder, so three failing instances print it three times; the builder contents are not
     * read here.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print("Each Dds Required Service Instance must be referenced by a Dds Service "
                    + "Instance To Machine Mapping and "
                    + "a Service Instance To Port Prototype Mapping.");

        });
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // Objects grouped by their EClass, built from the given resources on every call; this map
        // is the only model data buildErrorList receives here.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // The label string and the suggestion constant are passed through as given, and the
        // builders are returned unchanged.
        return RtfConstr0043.buildErrorList(DDS_REQUIRED_SERVICE_INSTANCE,
                DdsRequiredServiceInstance.class,
                resultMap, "Dds Service Instance To Machine Mapping",
                SuggestionConstants.INSTANCE_205017_18_CONSTANT);
    }
}
