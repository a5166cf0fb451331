/*
 * Checks a set of model resources for SOME/IP provided service instances and turns the findings
 * into messages and a pass/fail result. checkNode builds a cache of model objects keyed by EClass
 * and passes it to the shared RtfConstr0043.buildErrorList, together with the provided-SOME/IP
 * class literal, its Java type, a label and a suggestion constant. doValidate calls checkNode and
 * prints one message per returned builder.
 */
package com.huawei.vrtf.validation.cm.instance;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment.ProvidedSomeipServiceInstance;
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
 * Checks that each Provided Someip Service Instance is referenced by a machine mapping.
 *
 */
@Validate
public class RtfConstr0043Third extends AbstractValidatorDisabled
        implements ServiceinstancedeploymentPackage.Literals, ServiceinstancemappingPackage.Literals {

    /**
     * Passes only when the builder list is empty. Each builder adds one copy of the same fixed
     * message; the builder details themselves are not used.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> {
            print("Each Provided Someip Service Instance must be referenced by a Someip Service "
                    + "Instance To Machine Mapping and "
                    + "a Service Instance To Port Prototype Mapping.");

        });
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // This is rebuilt from the resources on every call and is the only model data handed to
        // buildErrorList.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // Apart from the class literal, Java type, label and suggestion constant, this call is the
        // same as in the DDS variant.
        return RtfConstr0043.buildErrorList(PROVIDED_SOMEIP_SERVICE_INSTANCE,
                ProvidedSomeipServiceInstance.class,
                resultMap, "Someip Service Instance To Machine Mapping",
                SuggestionConstants.INSTANCE_205019_20_CONSTANT);
    }
}
