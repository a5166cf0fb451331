/*
 * For each TransformationPropsToServiceInterfaceElementMapping, collects the sub-elements
 * referenced by its TLV data id definitions. It then checks event types, field types and method
 * argument types separately, requiring every element that getElements gathers to be among those
 * references. getElements starts from StdCppImplementationDataTypes of category STRUCTURE, and
 * isOptional walks their sub-elements, descending into referenced STRUCTURE types. The groups that
 * fail are joined with commas into one error reporter on the TLV definitions feature.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.applicationstructure.ApplicationstructurePackage;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.TransformationPropsToServiceInterfaceElementMapping;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * 如果Std Cpp Impl Data Type是Structure并且字段是可选的,那么需要配置Id
 * Std Cpp Impl Data Type不是Structure或者字段不是可选的,不需要配置Id
 * 包括递归嵌套
 */
@Validate
public class Constr1595 extends AbstractValidatorDisabled implements ApplicationstructurePackage.Literals {
    /**
     * Compared against getCategory both for top-level types and for nested referenced types.
     */
    private static final String CATEGORY = "STRUCTURE";

    /**
     * doValidate
     *
     * @param eObj EObject
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        // The message template carries two %s placeholders that print is left to fill.
        return RtfConstrUtil.doValidate(eObj, objc -> checkNode(objc),
                objc -> print("The ID of the %s of the %s is missing.", objc));
    }

    /**
     * checkNode
     *
     * @param eObj EObject
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, TransformationPropsToServiceInterfaceElementMapping.class,
                (builders, node) -> {
                    // 获取所有被定义的配置的属性
                    List<CppImplementationDataTypeElement> tlvSubElements = node.getTlvDataIdDefinitions().stream()
                            .flatMap(tlvDataIdDefinitions -> tlvDataIdDefinitions.getTlvDataIdDefinitions().stream())
                            .filter(tlvDataIdDefinition -> tlvDataIdDefinition.getTlvSubElement() != null)
                            .map(tlvSubElement -> tlvSubElement.getTlvSubElement()).collect(Collectors.toList());

                    // 获取Service Interface => Event => Type
                    List<AutosarDataType> eventDatType = node.getEvents().stream()
                            .map(event -> event.getType())
                            .collect(Collectors.toList());

                    // One set is reused for all three groups and cleared before each later group,
                    // so elements from one group never satisfy or fail another.
                    Set<CppImplementationDataTypeElement> cppElements = new HashSet<>();
                    // 获取属性
                    getElements(eventDatType, cppElements);

                    List<String> messages = new ArrayList<>();

                    // 判断是否包含
                    messages.add(tlvSubElements.containsAll(cppElements) ? "" : "Event.Type.SubElement");

                    // Field types are gathered the same way as event types.
                    List<AutosarDataType> fieldDataType = node.getFields().stream()
                            .map(field -> field.getType())
                            .collect(Collectors.toList());
                    cppElements.clear();
                    getElements(fieldDataType, cppElements);
                    messages.add(tlvSubElements.containsAll(cppElements) ? ""  : "Field.Type.SubElement");

                    // The arguments of all methods are flattened into one list, so one failing
                    // argument type marks the whole method group.
                    List<AutosarDataType> methodDataType = node.getMethods().stream()
                            .flatMap(method -> method.getArguments().stream())
                            .map(argument -> argument.getType())
                            .collect(Collectors.toList());
                    cppElements.clear();
                    getElements(methodDataType, cppElements);
                    messages.add(tlvSubElements.containsAll(cppElements) ? ""  : "Method.Argument.Type.SubElement");

                    // Drops the empty markers. For example, if only fields fail, the message is
                    // "Field.Type.SubElement"; if events and methods fail, it is
                    // "Event.Type.SubElement,Method.Argument.Type.SubElement".
                    List<String> collect = messages.stream()
                            .filter(message -> !"".equals(message))
                            .collect(Collectors.toList());

                    LinkedList<EStructuralFeature> failedEStructuralFeatures = new LinkedList<>();
                    failedEStructuralFeatures.add(TRANSFORMATION_PROPS_TO_SERVICE_INTERFACE_ELEMENT_MAPPING__TLV_DATA_ID_DEFINITIONS);
                    // A reporter is added only when at least one group failed, so each mapping
                    // yields at most one.
                    if (!collect.isEmpty()) {
                        ErrorReporter.ErrorReporterBuilder errorReporterBuilder = ErrorReporter.builder()
                                .reportEObj(node).reportFailedEStructuralFeatures(failedEStructuralFeatures)
                                .reportMessages(String.join(",", collect));
                        builders.add(errorReporterBuilder);
                    }
                });
    }

    private static void getElements(List<AutosarDataType> dataTypes,
                                    Set<CppImplementationDataTypeElement> cppElements) {
                                                // Types that are not StdCppImplementationDataTypes,
                                                // including null, and types whose category is not
                                                // STRUCTURE contribute nothing. Each top-level type
                                                // gets a new visited set, so a nested type reachable
                                                // from two top-level types is walked once for each.
                                                for (AutosarDataType type : dataTypes) {
                        StdCppImplementationDataType stdDataType = null;
                        if (type instanceof StdCppImplementationDataType) {
                            stdDataType = (StdCppImplementationDataType) type;
                        }
                        if (stdDataType != null && CATEGORY.equals(stdDataType.getCategory())) {
                            EList<CppImplementationDataTypeElement> subElements = stdDataType.getSubElements();
                            isOptional(subElements, cppElements, new HashSet<>());
                        }
                    }
    }

    /**
     * For each element, follows its type reference into a not-yet-visited type and recurses when
     * that type is a STRUCTURE. Then, if the element is optional, adds the whole current
     * subElements list to cppElements. For example, a structure with optional x and required y
     * puts both x and y into the set.
     */
    private static void isOptional(EList<CppImplementationDataTypeElement> subElements,
                                   Set<CppImplementationDataTypeElement> cppElements,
                                   HashSet<CppImplementationDataType> tempSet) {
        for (CppImplementationDataTypeElement cppImplementationDataTypeElement : subElements) {
            CppImplementationDataType cppImplementationDataType
                    = cppImplementationDataTypeElement.getCppImplementationDataType();
            CppImplementationDataTypeElementQualifier typeReference
                    = cppImplementationDataTypeElement.getTypeReference();
            CppImplementationDataType subReference = null;
            if (typeReference != null) {
                subReference = typeReference.getTypeReference();
            }
            // tempSet防止循环引用导致无限递归
            if (subReference != null && tempSet.add(subReference)) {
                if (CATEGORY.equals(subReference.getCategory())) {
                    isOptional(subReference.getSubElements(), cppElements, tempSet);
                }
            }
            // The optional check runs after the recursion, so nested elements are collected before
            // this level's list is added.
            if (cppImplementationDataTypeElement.getIsOptional()) {
                cppElements.addAll(subElements);
            }
        }
    }
}
