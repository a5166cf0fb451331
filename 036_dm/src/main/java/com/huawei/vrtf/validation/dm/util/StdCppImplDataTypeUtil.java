/*
 * Detects circular references among C++ implementation data types by walking each type's
 * references depth first. judgeCircleRefer starts the walk from a root type. validateDataType
 * dispatches on the kind of model object, and valiateStdDataType follows the children that each
 * category allows, using the helper methods. A stack holds the standard types on the current path,
 * so reaching a type already on it means a cycle. A map keyed by data type holds the reporter
 * builder for the edge last followed out of that type, and that builder goes into the static list
 * when a cycle closes back on the type.
 */
package com.huawei.vrtf.validation.dm.util;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.swcomponent.datatype.datatypes.AutosarDataType;

import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Stack;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public class StdCppImplDataTypeUtil {
    /**
     * Gets one builder each time the walk returns to a type already on its path; it is replaced at
     * the start of every judgeCircleRefer call, so it holds only the latest call's findings.
     */
    private static List<ErrorReporterBuilder> builders;

    /**
     * 校验CppImplementationDataType的循环引用
     *
     * @param dataType 数据类型
     * @return boolean
     */
    public static boolean judgeCircleRefer(AutosarDataType dataType) {
        if (dataType == null) {
            return false;
        }
        String category = dataType.isSetCategory() ? dataType.getCategory() : "";
        //如果根元素的类别在VALUE/String/FIXED_STRING中，不进行校验
        if (!dataType.isSetCategory() || "VALUE".equals(category) || "STRING".equals(category)
            || "FIXED_STRING".equals(category)) {
            return false;
        }
        // Fresh state for this walk; for example, a STRUCTURE A whose element refers back to A
        // stores one builder that reports that element, so true is returned.
        builders = new ArrayList<>();
        Stack<StdCppImplementationDataType> datas = new Stack<>();
        Map<EObject, ErrorReporterBuilder> mappings = new HashMap<>();
        validateDataType(dataType, datas, mappings);
        return !builders.isEmpty();
    }

    /**
     * Standard types go to the category checks, template arguments continue into their template
     * type, and elements continue into the type their qualifier refers to; any other object ends
     * the branch.
     */
    private static void validateDataType(EObject dataType, Stack<StdCppImplementationDataType> datas,
        Map<EObject, ErrorReporterBuilder> mappings) {
        if (dataType instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType stdDataType = (StdCppImplementationDataType) dataType;
            valiateStdDataType(stdDataType, datas, mappings);
        }
        if (dataType instanceof CppTemplateArgument) {
            CppTemplateArgument argument = (CppTemplateArgument) dataType;
            if (argument.getTemplateType() != null) {
                validateDataType(argument.getTemplateType(), datas, mappings);
            }
        }
        if (dataType instanceof CppImplementationDataTypeElement) {
            CppImplementationDataTypeElement element = (CppImplementationDataTypeElement) dataType;
            Optional<CppImplementationDataType> typeReferenceOptional = Optional.ofNullable(element)
                                                                                .map(CppImplementationDataTypeElement::getTypeReference)
                                                                                .map(CppImplementationDataTypeElementQualifier::getTypeReference);
            if (typeReferenceOptional.isPresent()) {
                // Points the owning type's entry at this element, so a cycle closed through this
                // reference is reported on the element.
                mappings.put(dataType.eContainer(), ErrorReporter.builder().reportEObj(dataType));
                validateDataType(typeReferenceOptional.get(), datas, mappings);
            }
        }
    }

    private static void valiateStdDataType(StdCppImplementationDataType dataType,
                                           Stack<StdCppImplementationDataType> datas, Map<EObject, ErrorReporterBuilder> mappings) {
        // The walk has come back to a type on its own path; the builder last stored for that type
        // names the edge that began the loop, and returning here stops the walk from going round
        // the loop forever.
        if (datas.contains(dataType)) {
            builders.add(mappings.get(dataType));
            return;
        }
        String category;
        switch ((category = dataType.getCategory())) {
            case "STRUCTURE" :
                // Each sub-element is walked with a path built from the caller's path plus this
                // type, so datas itself is left unchanged; the entry for this type is rewritten
                // for each element, so a cycle is reported on the element that leads back.
                Stack<StdCppImplementationDataType> structurePath = new Stack<>();
                dataType.getSubElements().forEach(ele -> {
                    structurePath.addAll(datas);
                    structurePath.push(dataType);
                    mappings.put(dataType, ErrorReporter.builder().reportEObj(ele));
                    validateDataType(ele, structurePath, mappings);
                    structurePath.remove(dataType);
                });
                return;
            case "VARIANT" :
                Stack<StdCppImplementationDataType> variantPath = new Stack<>();
                // Works like STRUCTURE but over the template arguments, so each argument is
                // followed with this type on its path.
                dataType.getTemplateArguments().forEach(ele -> {
                    variantPath.addAll(datas);
                    variantPath.push(dataType);
                    mappings.put(dataType, ErrorReporter.builder().reportEObj(ele));
                    validateDataType(ele, variantPath, mappings);
                    datas.remove(dataType);
                });
                return;
            case "ARRAY" :
            case "VECTOR" :
                // Only the first template argument is followed.
                validateVector(dataType, datas, mappings);
                return;
            case "TYPE_REFERENCE" :
                validateReference(dataType, datas, mappings);
                return;
            case "ASSOCIATIVE_MAP" :
                validateMap(dataType, datas, mappings);
                return;
            // Categories not listed have no children followed here, so they cannot close a cycle.
            default :
                return;
        }
    }

    private static void validateVector(StdCppImplementationDataType dataType,
                                       Stack<StdCppImplementationDataType> datas, Map<EObject, ErrorReporterBuilder> mappings) {
        EList<CppTemplateArgument> templateArguments = dataType.getTemplateArguments();
        if (!templateArguments.isEmpty()) {
            // Pushing before the recursive call and removing afterwards keeps datas equal to the
            // path from the root to the current node.
            datas.push(dataType);
            mappings.put(dataType, ErrorReporter.builder().reportEObj(dataType));
            validateDataType(templateArguments.get(0), datas, mappings);
            datas.remove(dataType);
        }
    }

    private static void validateReference(StdCppImplementationDataType dataType,
                                          Stack<StdCppImplementationDataType> datas, Map<EObject, ErrorReporterBuilder> mappings) {
        if (dataType.getTypeReference() != null) {
            datas.push(dataType);
            mappings.put(dataType, ErrorReporter.builder().reportEObj(dataType));
            validateDataType(dataType.getTypeReference(), datas, mappings);
            datas.remove(dataType);
        }
    }

    private static void validateMap(StdCppImplementationDataType dataType,
                                    Stack<StdCppImplementationDataType> datas, Map<EObject, ErrorReporterBuilder> mappings) {
        EList<CppTemplateArgument> templateArguments = dataType.getTemplateArguments();
        if (templateArguments.size() > 0) {
            datas.push(dataType);
            mappings.put(dataType, ErrorReporter.builder().reportEObj(dataType));
            validateDataType(templateArguments.get(0), datas, mappings);
            datas.remove(dataType);
        }
        // The second template argument is walked as a separate branch: the type is pushed again
        // and its entry is reset to report the type itself.
        if (templateArguments.size() > 1) {
            datas.push(dataType);
            mappings.put(dataType, ErrorReporter.builder().reportEObj(dataType));
            validateDataType(templateArguments.get(1), datas, mappings);
            datas.remove(dataType);
        }
    }
}
