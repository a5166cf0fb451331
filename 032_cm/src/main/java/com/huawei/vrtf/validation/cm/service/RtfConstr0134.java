/*
 * Requires transformation props on every transformation-props-to-service-interface-element mapping
 * that lists at least one event, method or field. checkNode reads the mapping sets from the
 * single-resource cache and visits each contained mapping. It builds one report per offending
 * mapping, pointing at that mapping's transformation-props feature, and doValidate prints a fixed
 * message for each report. No state is kept between calls, because reports are gathered in a local
 * list.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr0134 extends AbstractValidatorDisabled
        implements SerializationpropertiesPackage.Literals, ApplicationstructurePackage.Literals {


    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        errorReporterBuilders.forEach(error -> print("If Event, Method or Field "
                        + "of TransformationPropsToServiceInterfaceElementMapping is configured, then "
                        + "TransformationPropsToServiceInterfaceElementMapping.TransformationProps is required to be configured.",
                error.geteObj()));
        return errorReporterBuilders.isEmpty();
    }


    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> mappingSets = resultMap.get(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET);
        // An absent cache entry means the resources hold no mapping sets, so an empty list is
        // returned.
        if (mappingSets == null) {
            return errorReporterBuilders;
        }
        mappingSets.forEach(ele -> {
            // The cast assumes every object in this bucket is a mapping set.
            TransformationPropsToServiceInterfaceElementMappingSet mappingSet = (TransformationPropsToServiceInterfaceElementMappingSet) ele;
            mappingSet.getMappings().forEach(mapping -> {
                // A mapping with no events, methods or fields needs no transformation props. For
                // example, a mapping with a single method and null props is reported, while a
                // mapping with nothing listed is not.
                if (!mapping.getEvents().isEmpty() || !mapping.getMethods().isEmpty() || !mapping.getFields().isEmpty()) {
                    if (mapping.getTransformationProps() == null) {
                        // The failed feature is the mapping's transformation-props reference, so
                        // the report points to the missing setting.
                        ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(mapping)
                                .reportFailedEStructuralFeatures(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__TRANSFORMATION_PROPS);
                        errorReporterBuilders.add(errorReporterBuilder);
                    }
                }
            });
        });
        return errorReporterBuilders;
    }

}
