/*
 * Checks, per service-interface element mapping, that TLV Ids on the elements of each structure
 * type reached from that mapping are consistent: one element must not carry two different Ids, and
 * two elements of one structure must not share an Id. checkNode visits every mapping in every
 * mapping set. For each mapping, checkTlvIdIsOK collects the reachable STRUCTURE types through
 * getAllStuctDataTypeByMapping and insertDataTypeIntoMap. It then indexes the mapping's
 * definitions by tlvSubElement and passes both to checkStructDataType, which appends the reports.
 * Each mapping is checked on its own, and nothing is shared between mappings.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TlvDataIdDefinition;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.TransformationPropsToServiceInterfaceElementMappingSet;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * 检查 1598 .
 */
@Validate
public class Constr1598 extends AbstractValidator implements ApplicationstructurePackage.Literals,
        SerializationpropertiesPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Hands checkNode, a printer for the rule text and this class to the shared RtfConstrUtil
        // instance.
        return RtfConstrUtil.getInstance().doValidate(objc -> checkNode(objc),
                objc -> print("Set the element ID of tlvSubElement so that the IDs of the elements "
                        + "CppImplementationDataTypeElement that belong to the same structure are unique "
                        + "when being referenced by tlvSubElement.", objc), getClass());
    }

    /**
     * 检查节点.
     *
     * @param resources resources
     * @return ErrorReporterBuilder列表
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders = new ArrayList<>();
        // Without mapping sets in the cache, the returned list is empty.
        if (resultMap.get(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET) != null) {
            resultMap.get(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING_SET).stream()
                    .filter(ele -> ele instanceof TransformationPropsToServiceInterfaceElementMappingSet)
                    .map(TransformationPropsToServiceInterfaceElementMappingSet.class::cast)
                    .forEach(mappingSet -> mappingSet.getMappings()
                            .forEach(mapping -> checkTlvIdIsOK(mapping, errorReporterBuilders)));
        }
        return errorReporterBuilders;
    }

    private void checkTlvIdIsOK(TransformationPropsToServiceInterfaceElementMapping mapping,
                                List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        LinkedHashSet<StdCppImplementationDataType> structDataTypes = getAllStuctDataTypeByMapping(mapping);
        // No structure type can check
        if (structDataTypes.isEmpty()) {
            return;
        }
        // Index of the mapping's definitions by the structure element they point at. Definitions
        // without an Id or without a tlvSubElement are left out, so this check never reports them.
        Map<CppImplementationDataTypeElement, List<TlvDataIdDefinition>> tlvByFatherMap = new HashMap<>();
        mapping.getTlvDataIdDefinitions().stream().forEach(tlvSet -> tlvSet.getTlvDataIdDefinitions()
                .stream().filter(ele -> ele.isSetId() && ele.getTlvSubElement() != null)
                .forEach(tlvData -> {
                    List<TlvDataIdDefinition> tlvList = tlvByFatherMap.get(tlvData.getTlvSubElement());
                    if (tlvList == null) {
                        tlvList = new ArrayList<>();
                        tlvByFatherMap.put(tlvData.getTlvSubElement(), tlvList);
                    }
                    tlvList.add(tlvData);
                }));

        checkStructDataType(structDataTypes, tlvByFatherMap, errorReporterBuilders);
    }

    /**
     * Works on one structure type at a time, flags two cases and reports each flagged definition
     * once on its Id. Example: structure S has elements a and b, with definitions d1 (a, Id 1), d2
     * (b, Id 1) and d3 (a, Id 2). Element a holds Ids {1, 2}, so d1 and d3 are flagged. tlvById[1]
     * holds both a and b, so d1 and d2 are flagged. errorTlv ends as {d1, d2, d3}.
     */
    private void checkStructDataType(LinkedHashSet<StdCppImplementationDataType> structDataTypes,
                                     Map<CppImplementationDataTypeElement, List<TlvDataIdDefinition>> tlvByFatherMap,
                                     List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders) {
        structDataTypes.forEach(dataType -> {
            // errorTlv is a set, so a definition caught by both rules yields one report; it and
            // tlvById start empty for each structure type.
            Set<TlvDataIdDefinition> errorTlv = new HashSet<>();
            Map<Long, Map<CppImplementationDataTypeElement, List<TlvDataIdDefinition>>> tlvById = new HashMap<>();
            // Only sub-elements of the current structure are looked up, so definitions on elements
            // of types not collected for this mapping play no part.
            for (CppImplementationDataTypeElement cppImplementationDataTypeElement : dataType.getSubElements()) {
                if (tlvByFatherMap.get(cppImplementationDataTypeElement) != null) {
                    // Distinct Ids seen on this one element; two definitions on the same element
                    // with the same Id count once and are not flagged by either rule.
                    Set<Long> id = new HashSet<>();
                    for (TlvDataIdDefinition tlvDataIdDefinition : tlvByFatherMap
                            .get(cppImplementationDataTypeElement)) {
                        id.add(tlvDataIdDefinition.getId());
                        Map<CppImplementationDataTypeElement, List<TlvDataIdDefinition>> list1 =
                                tlvById.get(tlvDataIdDefinition.getId());
                        if (list1 == null) {
                            list1 = new HashMap<>();
                            tlvById.put(tlvDataIdDefinition.getId(), list1);
                        }
                        // Because the index is keyed by tlvSubElement, the definition's
                        // tlvSubElement is the element being iterated, so this get and the put
                        // below use the same key.
                        List<TlvDataIdDefinition> list2 = list1.get(tlvDataIdDefinition.getTlvSubElement());
                        if (list2 == null) {
                            list2 = new ArrayList<>();
                            list1.put(cppImplementationDataTypeElement, list2);
                        }
                        list2.add(tlvDataIdDefinition);
                    }

                    if (id.size() > 1) {
                        errorTlv.addAll(tlvByFatherMap.get(cppImplementationDataTypeElement));
                    }
                }
            }
            // An Id mapped to more than one element of this structure means those elements share
            // it, so every definition carrying that Id on each of those elements is flagged.
            for (Map.Entry<Long, Map<CppImplementationDataTypeElement, List<TlvDataIdDefinition>>> tlvByIdEntry :
                    tlvById.entrySet()) {
                if (tlvByIdEntry.getValue().size() > 1) {
                    tlvByIdEntry.getValue().entrySet().forEach(ele -> errorTlv.addAll(ele.getValue()));
                }
            }
            // One report per flagged definition, pointing at its Id feature.
            for (TlvDataIdDefinition tlvDataIdDefinition : errorTlv) {
                ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                        .reportEObj(tlvDataIdDefinition)
                        .reportFailedEStructuralFeatures(TLV_DATA_ID_DEFINITION__ID);
                errorReporterBuilders.add(errorReporterBuilder);
            }
        });
    }

    /**
     * Collects the STRUCTURE types reachable from event types, then method argument types, then
     * field types. The LinkedHashSet holds each type once and keeps first-seen order, which sets
     * the order structures are checked and reported in.
     */
    private LinkedHashSet<StdCppImplementationDataType> getAllStuctDataTypeByMapping(
            TransformationPropsToServiceInterfaceElementMapping mapping) {
        LinkedHashSet<StdCppImplementationDataType> structDataTypes = new LinkedHashSet<>();
        mapping.getEvents().forEach(event -> {
            if (event.getType() instanceof StdCppImplementationDataType) {
                insertDataTypeIntoMap((StdCppImplementationDataType) event.getType(), structDataTypes);
            }
        });

        mapping.getMethods().forEach(method -> {
            method.getArguments().forEach(argument -> {
                if (argument.getType() instanceof StdCppImplementationDataType) {
                    insertDataTypeIntoMap((StdCppImplementationDataType) argument.getType(), structDataTypes);
                }
            });
        });
        mapping.getFields().forEach(field -> {
            if (field.getType() instanceof StdCppImplementationDataType) {
                insertDataTypeIntoMap((StdCppImplementationDataType) field.getType(), structDataTypes);
            }
        });
        return structDataTypes;
    }

    /**
     * Walks one type. A STRUCTURE is added; ASSOCIATIVE_MAP, VARIANT, VECTOR and ARRAY recurse
     * into their template argument types, and TYPE_REFERENCE recurses into the referenced type.
     * The sub-element types of a structure are not walked. Example: a VECTOR whose template
     * argument is a TYPE_REFERENCE to STRUCTURE S ends with S in the set.
     */
    private void insertDataTypeIntoMap(StdCppImplementationDataType type,
                                       LinkedHashSet<StdCppImplementationDataType> structDataTypes) {
        // Only STRUCTURE types ever enter the set, so this early return stops only at structures
        // already collected.
        if (structDataTypes.contains(type)) {
            return;
        }
        StdCppImplementationDataType dataType = type;
        // A type with no category, or an empty one, is skipped together with everything it would
        // lead to.
        if (!dataType.isSetCategory() || "".equals(dataType.getCategory())) {
            // category can not empty, if category empty or null
            return;
        }
        if ("STRUCTURE".equals(dataType.getCategory())) {
            structDataTypes.add(dataType);
        }
        if ("ASSOCIATIVE_MAP".equals(dataType.getCategory())
                || "VARIANT".equals(dataType.getCategory())
                || "VECTOR".equals(dataType.getCategory())
                || "ARRAY".equals(dataType.getCategory())) {
            for (CppTemplateArgument cppTemplateArgument : dataType.getTemplateArguments()) {
                if (cppTemplateArgument.getTemplateType() instanceof StdCppImplementationDataType) {
                    insertDataTypeIntoMap((StdCppImplementationDataType) cppTemplateArgument.getTemplateType(),
                            structDataTypes);
                }
            }
        }
        if ("TYPE_REFERENCE".equals(dataType.getCategory())
                && dataType.getTypeReference() instanceof StdCppImplementationDataType) {
            insertDataTypeIntoMap((StdCppImplementationDataType) dataType.getTypeReference(), structDataTypes);
        }
    }
}
