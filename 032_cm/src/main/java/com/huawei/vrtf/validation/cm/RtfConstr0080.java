/*
 * Finds events, fields and methods that more than one
 * TransformationPropsToServiceInterfaceElementMapping references, across every loaded resource in
 * a single pass per validator class. doValidate takes the resources from the shared ApEntity
 * resource set. checkNode and buildErrorList gather the mappings of all mapping sets into one set.
 * checkEvent, checkField and checkMethod each group those mappings by referenced element and add
 * one error builder per mapping in every group of two or more. validateResult then prints the
 * builders and turns them into a pass or fail result.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.portinterface.Field;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;
import autosar40.swcomponent.datatype.dataprototypes.VariableDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;

import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.util.ContainerUtil;
import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Reports events, fields and methods referenced by more than one
 * TransformationPropsToServiceInterfaceElementMapping.
 */
@Validate
public class RtfConstr0080 extends AbstractValidator implements
        SerializationpropertiesPackage.Literals, ApplicationstructurePackage.Literals {
    /**
     * The first call marks this validator class in ResourceCacheUtil and checks the whole resource
     * set. Any later call that finds the class already cached returns true without checking again.
     * The result is false only if the scan found a duplicate reference.
     */
    public boolean doValidate(EObject eObj) {
        boolean isErrorEmpty = true;
        if (ResourceCacheUtil.isContainsClass(this.getClass())) {
            return isErrorEmpty;
        }

        // The class is cached before the scan starts, so later calls skip the scan whatever the
        // outcome of this one.
        ResourceCacheUtil.cacheClass(this.getClass());
        Collection<Resource> resources = ApEntity.getInstance().getResourceSet().getResources();
        List<ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        return validateResult(isErrorEmpty, errorReporterBuilders);
    }

    /**
     * Any builder at all makes the result false. Each builder from the check methods carries one
     * failed feature (events, fields or methods), so each builder normally prints one message
     * against its mapping.
     */
    private boolean validateResult(boolean isErrorEmpty, List<ErrorReporterBuilder> errorReporterBuilders) {
        for (ErrorReporterBuilder errorReporterBuilder : errorReporterBuilders) {
            isErrorEmpty = false;
            errorReporterBuilder.getFailedEStructuralFeatures().forEach((ele) -> {
                print(MessageFormat.format(
                        "One Event, Method, or Filed cannot be referenced by multiple TransformationPropsToServiceInterfaceElementMappings.",
                        ContainerUtil.convertDisplayName(ele.getName()),
                        ContainerUtil.convertDisplayName(ele.getEType().getName())), errorReporterBuilder.geteObj());
            });
        }

        return isErrorEmpty;
    }

    /**
     * <p>
     * Validator for <em>rtf_constr_80</em>.
     * <p>
     */
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache maps each EClass to the model objects of that class found in the given
        // resources. Only the mapping-set entry is used here.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        // Collecting into a set means a mapping object reached twice through the set list is
        // grouped once. Mappings spread over several mapping sets are still compared against each
        // other.
        Set<TransformationPropsToServiceInterfaceElementMapping> mappingSets = new HashSet<>();
        List<ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        Set<EObject> set = resultMap.get(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET);
        return buildErrorList(mappingSets, errorReporterBuilders, set);
    }

    private static List<ErrorReporterBuilder> buildErrorList(Set<TransformationPropsToServiceInterfaceElementMapping> mappingSets,
                                                             List<ErrorReporterBuilder> errorReporterBuilders,
                                                                                 Set<EObject> set) {
        // There is no entry when the resources contain no mapping set, and then the result is an
        // empty list.
        if (set != null) {
            set.stream().filter(ele -> ele instanceof TransformationPropsToServiceInterfaceElementMappingSet)
                    .map(TransformationPropsToServiceInterfaceElementMappingSet.class::cast)
                    .filter((ele) -> !ele.getMappings().isEmpty())
                    .forEach((item) -> mappingSets.addAll(item.getMappings()));
            validateMapping(mappingSets, errorReporterBuilders);
        }

        return errorReporterBuilders;
    }

    private static void validateMapping(Set<TransformationPropsToServiceInterfaceElementMapping> mappingSets,
                                                                List<ErrorReporterBuilder> errorReporterBuilders) {
        // With no mappings there is nothing to group, so all three checks are skipped.
        if (!mappingSets.isEmpty()) {
            checkEvent(mappingSets, errorReporterBuilders);
            checkField(mappingSets, errorReporterBuilders);
            checkMethod(mappingSets, errorReporterBuilders);
        }
    }

    /**
     * Builds a map from each referenced event to the mappings that list it, then reports every
     * mapping in any list longer than one. For example, if mappings A and B both list event E, the
     * group for E is [A, B] and two builders are added, one for A and one for B. A mapping that
     * shares several events with others gets one builder per shared event. Report order follows
     * HashMap iteration.
     */
    private static void checkEvent(Set<TransformationPropsToServiceInterfaceElementMapping> mappings,
                                   List<ErrorReporterBuilder> errorReporterBuilders) {
        Map<VariableDataPrototype, List<TransformationPropsToServiceInterfaceElementMapping>> groupByEvent =
                new HashMap<>();
        mappings.stream().filter((ele) -> !ele.getEvents().isEmpty()).forEach((config) -> config.getEvents()
                .forEach((event) -> {
                    // A mapping that lists the same event twice is appended twice, so its group
                    // reaches size two on its own.
                    if (groupByEvent.containsKey(event)) {
                        groupByEvent.get(event).add(config);
                    } else {
                        groupByEvent.put(event,
                                new ArrayList<>(Arrays.asList(config)));
                    }
                }));
        groupByEvent.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach((item) -> {
                    ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__EVENTS);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }

    /**
     * Same grouping and reporting as for events, keyed by Field and reported on the fields
     * feature.
     */
    private static void checkField(Set<TransformationPropsToServiceInterfaceElementMapping> mappings,
                                   List<ErrorReporterBuilder> errorReporterBuilders) {
        Map<Field, List<TransformationPropsToServiceInterfaceElementMapping>> groupByField =
                new HashMap<>();
        mappings.stream().filter((ele) -> !ele.getFields().isEmpty()).forEach((config) -> config.getFields()
                .forEach((field) -> {
                    if (groupByField.containsKey(field)) {
                        groupByField.get(field).add(config);
                    } else {
                        groupByField.put(field,
                                new ArrayList<>(Arrays.asList(config)));
                    }
                }));
        groupByField.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach((item) -> {
                    ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__FIELDS);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }

    /**
     * Same grouping and reporting as for events, keyed by ClientServerOperation and reported on
     * the methods feature.
     */
    private static void checkMethod(Set<TransformationPropsToServiceInterfaceElementMapping> mappings,
                                    List<ErrorReporterBuilder> errorReporterBuilders) {
        Map<ClientServerOperation, List<TransformationPropsToServiceInterfaceElementMapping>> groupByMethod =
                new HashMap<>();
        mappings.stream().filter((ele) -> !ele.getMethods().isEmpty()).forEach((config) -> config.getMethods()
                .forEach((method) -> {
                    if (groupByMethod.containsKey(method)) {
                        groupByMethod.get(method).add(config);
                    } else {
                        groupByMethod.put(method,
                                new ArrayList<>(Arrays.asList(config)));
                    }
                }));
        groupByMethod.entrySet().forEach(ele -> {
            if (ele.getValue().size() > 1) {
                ele.getValue().forEach((item) -> {
                    ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder().reportEObj(item)
                            .reportFailedEStructuralFeatures(
                                    TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__METHODS);
                    errorReporterBuilders.add(errorReporterBuilder);
                });
            }
        });
    }
}
