/*
 * Cross-resource check that flags data prototype references from
 * SomeipDataPrototypeTransformationProps. A reference is flagged when its root data prototype is
 * an event, field or method argument of its ServiceInterface, and that same prototype is also
 * covered by a mapping that has TLV data ID definitions. checkNode reads the cached objects by
 * EClass through ResourceCacheUtil. It flattens the SOME/IP props into their
 * element-in-implementation-datatype references and filters them with checkInServiceInterface. It
 * then tests each remaining reference against the prototypes that getMappingDataProp collects for
 * each mapping set. Each matching reference gives one error naming the first matching set.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SomeipDataPrototypeTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.PortInterfaceElementInImplementationDatatypeRef;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.constant.Messages;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * @validate A root data prototype of a ServiceInterface referenced by SomeipDataPrototypeTransformationProps is reported
 * when it is also mapped by a TransformationPropsToServiceInterfaceElementMapping that has TlvDataIdDefinitions.
 */
@Validate
public class Constr1630 extends AbstractValidatorDisabled implements SerializationpropertiesPackage.Literals,
    GeneralPackage.Literals {
    /**
     * Passes only when checkNode produced no builders.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = checkNode(resources);
        // The same fixed message is printed once per error; the builder's content is not used in
        // the printed text.
        errorReporterBuilders.forEach(error -> print(Messages.CONSTR_3553));
        return errorReporterBuilders.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache is keyed by EClass, so a kind of object that is absent from the resources
        // gives null.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> transformations = resultMap.get(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET);
        Set<EObject> someIpDataProps = resultMap.get(SOMEIP_DATA_PROTOTYPE_TRANSFORMATION_PROPS);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // If either kind of object is missing, no reference can match, so an empty list is
        // returned.
        if (transformations == null || someIpDataProps == null) {
            return errorReporterBuilders;
        }
        List<TransformationPropsToServiceInterfaceElementMappingSet> propsMappingSets =
            getPropsMappingSets(transformations);
        List<PortInterfaceElementInImplementationDatatypeRef> dataPrototypes =
            getDataPrototypes(someIpDataProps);
        // The list is built once and passed to every builder, so each error marks the reference's
        // rootDataPrototype feature.
        LinkedList<EStructuralFeature> failedEStructuralFeatures = new LinkedList<>();
        failedEStructuralFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__ROOT_DATA_PROTOTYPE);
        dataPrototypes.stream().forEach(dataProptype -> {
            PortInterface portInterface = dataProptype.getPortInterface();
            AutosarDataPrototype rootDataPrototype = dataProptype.getRootDataPrototype();
            // A reference is skipped when its interface is not a ServiceInterface, when its root
            // is null, or when its root is not one of the interface's events, fields or method
            // arguments.
            boolean isInServiceInterface = checkInServiceInterface(portInterface, rootDataPrototype);
            if (!isInServiceInterface) {
                // Returning from the lambda skips only this reference, like continue in a loop.
                return;
            }
            for (TransformationPropsToServiceInterfaceElementMappingSet set : propsMappingSets) {
                // The mapped prototypes are recomputed for every pair of reference and set, so the
                // work grows with both counts.
                List<AutosarDataPrototype> dataProps = getMappingDataProp(set);
                if (dataProps.contains(rootDataPrototype)) {
                    ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(dataProptype).reportFailedEStructuralFeatures(failedEStructuralFeatures)
                        .reportMessages(set.getShortName());
                    errorReporterBuilders.add(errorReporterBuilder);
                    // A reference gets at most one error even if several sets map its root. The
                    // message names the first matching set in list order.
                    break;
                }
            }
        });
        return errorReporterBuilders;
    }

    /**
     * getPropsMappingSets
     *
     * @param transformations EObject
     * @return List TransformationPropsToServiceInterfaceElementMappingSet
     */
    private static List<TransformationPropsToServiceInterfaceElementMappingSet> getPropsMappingSets(
        Set<EObject> transformations) {
        // Keeps only instances of the mapping-set type, so the cast that follows cannot fail.
        return transformations.stream()
            .filter(prop -> prop instanceof TransformationPropsToServiceInterfaceElementMappingSet)
            .map(TransformationPropsToServiceInterfaceElementMappingSet.class::cast)
            .collect(Collectors.toList());
    }

    /**
     * getDataPrototypes
     *
     * @param someIpDataProps EObject
     * @return List PortInterfaceElementInImplementationDatatypeRef
     */
    private static List<PortInterfaceElementInImplementationDatatypeRef> getDataPrototypes(
        Set<EObject> someIpDataProps) {
        // One props object can hold several data prototypes. Entries whose
        // element-in-implementation-datatype reference is null are dropped.
        return someIpDataProps.stream()
            .filter(prop -> prop instanceof SomeipDataPrototypeTransformationProps)
            .map(SomeipDataPrototypeTransformationProps.class::cast)
            .flatMap(someipData -> someipData.getDataPrototypes().stream())
            .map(someipDataPro -> someipDataPro.getElementInImplDatatype()).filter(dataPro -> dataPro != null)
            .collect(Collectors.toList());
    }

    /**
     * checkInServiceInterface
     *
     * @param base PortInterface
     * @param rootDataPrototype AutosarDataPrototype
     * @return boolean
     */
    private static boolean checkInServiceInterface(PortInterface base, AutosarDataPrototype rootDataPrototype) {
        ServiceInterface serviceInterface = null;
        // A null or non-service interface leaves serviceInterface null, which makes the method
        // return false.
        if (base instanceof ServiceInterface) {
            serviceInterface = (ServiceInterface) base;
        }
        List<AutosarDataPrototype> dataProps = new ArrayList<>();
        if (serviceInterface == null || rootDataPrototype == null) {
            return false;
        }
        // The candidates are the events, the fields and the arguments of every method. The methods
        // themselves are not candidates.
        dataProps.addAll(serviceInterface.getEvents());
        dataProps.addAll(serviceInterface.getFields());
        EList<ClientServerOperation> methods = serviceInterface.getMethods();
        List<ArgumentDataPrototype> arguments = methods.stream().flatMap(client -> client.getArguments().stream())
            .collect(Collectors.toList());
        dataProps.addAll(arguments);
        // Membership uses the prototypes' equals, so the root must be one of these exact elements.
        if (dataProps.contains(rootDataPrototype)) {
            return true;
        }
        return false;
    }

    /**
     * getMappingDataProp
     *
     * @param set TransformationPropsToServiceInterfaceElementMappingSet
     * @return List
     */
    private static List<AutosarDataPrototype> getMappingDataProp(
        TransformationPropsToServiceInterfaceElementMappingSet set) {
        // Only mappings with a non-empty list of TLV data ID definitions contribute; the other
        // mappings in the set are ignored.
        List<AutosarDataPrototype> dataProps = new ArrayList<>();
        List<TransformationPropsToServiceInterfaceElementMapping> mappings = set.getMappings();
        mappings.stream().filter(mapping -> !mapping.getTlvDataIdDefinitions().isEmpty())
            .forEach(map -> {
                // The same three kinds of prototype are collected as in checkInServiceInterface,
                // so a root matches whether it is mapped as an event, a field or a method
                // argument.
                dataProps.addAll(map.getEvents());
                dataProps.addAll(map.getFields());
                EList<ClientServerOperation> methods = map.getMethods();
                List<ArgumentDataPrototype> arguments = methods.stream().flatMap(client -> client.getArguments()
                    .stream()).collect(Collectors.toList());
                dataProps.addAll(arguments);
            });
        return dataProps;
    }
}
