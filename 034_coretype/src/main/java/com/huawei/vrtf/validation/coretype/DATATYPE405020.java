/*
 * Detects reference loops among StdCppImplementationDataType elements by walking depth-first from
 * each root type. checkNode skips roots that have no category or whose category is VALUE, STRING
 * or FIXED_STRING, then starts validateDataType. valiateStdDataType dispatches on category to the
 * vector, map, reference, variant and structure walkers. Each walker pushes the current type on a
 * path stack, records in mappings the error to report if that type is met again, recurses, and
 * then removes the type. When a type already on the path is reached, its recorded error is added
 * to the shared builders field, which each checkNode call reassigns.
 */
package com.huawei.vrtf.validation.coretype;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElementQualifier;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppimplementationdatatypePackage;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;

import com.huawei.vrtf.validation.cm.RtfConstrUtil;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Stack;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

public class DATATYPE405020 extends AbstractValidatorDisabled implements CppimplementationdatatypePackage.Literals {
    /**
     * Points at the builder list of the checkNode call now running, so that loops found deep in
     * the recursion are appended there.
     */
    private List<ErrorReporter.ErrorReporterBuilder> builders = new ArrayList<>();

    /**
     * doValidate.
     *
     * @param eObj eObj
     * @return boolean
     */
    public boolean doValidate(EObject eObj) {
        return RtfConstrUtil.doValidate(eObj, this::checkNode,
                objc -> print("The StdCppImplementationDataType "
                        + "element shall not form a loop during data type reference.", objc));
    }

    /**
     * checkNode.
     *
     * @param eObj eObj
     * @return List<ErrorReporter.ErrorReporterBuilder>
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        return RtfConstrUtil.checkNode(eObj, StdCppImplementationDataType.class, (builders, std) -> {
            // VALUE, STRING and FIXED_STRING types also end the walk in the default branch when
            // they are reached later, so they never join a path.
            if (!std.isSetCategory() || "VALUE".equals(std.getCategory()) || "STRING".equals(std.getCategory())
                    || "FIXED_STRING".equals(std.getCategory())) {
                return;
            }
            this.builders = builders;
            Stack<StdCppImplementationDataType> datas = new Stack<>();
            // Keys are data types, or a structure reached from one of its elements, and each value
            // is the error to report if that key is revisited. The errors list only mirrors what
            // is added to builders.
            Map<EObject, ErrorReporter.ErrorReporterBuilder> mappings = new HashMap<>();
            List<ErrorReporter.ErrorReporterBuilder> errors = new ArrayList<>();
            validateDataType(std, datas, mappings, errors);
        });
    }


    /**
     * validateDataType.
     *
     * @param obj      obj
     * @param datas    datas
     * @param mappings mappings
     * @param errors   errors
     */
    public void validateDataType(EObject obj, Stack<StdCppImplementationDataType> datas,
                                 Map<EObject, ErrorReporter.ErrorReporterBuilder> mappings,
                                 List<ErrorReporter.ErrorReporterBuilder> errors) {
        // Dispatches on the object's kind: a data type is checked against the path, a template
        // argument is followed to its templateType, and a structure element is followed to the
        // type behind its qualifier. Any other object ends the walk.
        if (obj instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType dataType = (StdCppImplementationDataType) obj;
            valiateStdDataType(dataType, datas, mappings, errors);
        }

        if (obj instanceof CppTemplateArgument) {
            CppTemplateArgument argument = (CppTemplateArgument) obj;
            // A null templateType is skipped, which leaves that branch without a target.
            if (argument.getTemplateType() != null) {
                validateDataType(argument.getTemplateType(), datas, mappings, errors);
            }
        }

        if (obj instanceof CppImplementationDataTypeElement) {
            Optional<CppImplementationDataType> typeReferenceOptional = Optional.ofNullable(
                    (CppImplementationDataTypeElement) obj)
                    .map(CppImplementationDataTypeElement::getTypeReference)
                    .map(CppImplementationDataTypeElementQualifier::getTypeReference);
            if (typeReferenceOptional.isPresent()) {
                // This entry is keyed by the element's container, the structure type, and replaces
                // the entry the STRUCTURE branch stored for it. A loop back to the structure is
                // therefore reported on the element's type reference.
                mappings.put(obj.eContainer(), createError(obj, CPP_IMPLEMENTATION_DATA_TYPE__TYPE_REFERENCE, "Type"));
                validateDataType(typeReferenceOptional.get(), datas, mappings, errors);
            }
        }


    }

    private void valiateStdDataType(StdCppImplementationDataType dataType,
                                    Stack<StdCppImplementationDataType> stdDatas,
                                    Map<EObject, ErrorReporter.ErrorReporterBuilder> mappings,
                                    List<ErrorReporter.ErrorReporterBuilder> errors) {
        // This is the loop test. For example, take A (VECTOR), whose argument type is B
        // (TYPE_REFERENCE to A): the walk builds the path [A, B], reaches A again, finds it on the
        // path, and reports the error that validateVector stored for A.
        if (stdDatas.contains(dataType)) {
            builders.add(mappings.get(dataType));
            errors.add(mappings.get(dataType));
            return;
        }

        // A null category would throw in the switch, because switch on a String calls hashCode;
        // checkNode filters out unset roots, and types reached later are filtered here.
        if (dataType.getCategory() == null) {
            return;
        }
        switch (dataType.getCategory()) {
            case "VECTOR":
            case "ARRAY":
                validateVector(dataType, stdDatas, mappings, errors);
                return;
            case "ASSOCIATIVE_MAP":
                validateMap(dataType, stdDatas, mappings, errors);
                return;
            case "VARIANT":
                // Each template argument is walked with a fresh path built from the caller's path
                // plus this variant, and the error stored for the variant points at that argument.
                Stack<StdCppImplementationDataType> variantPath = new Stack<>();
                dataType.getTemplateArguments().forEach((ele) -> {
                    // variantPath is never cleared, so entries pile up across iterations; with two
                    // arguments and path [A], the second pass sees [A, V, A, V].
                    variantPath.addAll(stdDatas);
                    variantPath.push(dataType);
                    mappings.put(dataType, createError(ele, CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE,
                            Arrays.asList("Type", "Template Type")));
                    validateDataType(ele, variantPath, mappings, errors);
                    // Removes from stdDatas, which never received this type, not from variantPath.
                    stdDatas.remove(dataType);
                });
                return;
            case "TYPE_REFERENCE":
                validateReference(dataType, stdDatas, mappings, errors);
                return;
            case "STRUCTURE":
                // As for VARIANT, every sub-element gets its own walk, and the error stored for
                // the structure points at that element's type reference.
                Stack<StdCppImplementationDataType> structurePath = new Stack<>();
                // For example, with path [A] and structure S, each element is walked with [A, S]
                // at the start of structurePath.
                dataType.getSubElements().forEach(ele -> {
                    structurePath.addAll(stdDatas);
                    structurePath.push(dataType);
                    mappings.put(dataType, createError(ele, CPP_IMPLEMENTATION_DATA_TYPE_ELEMENT__TYPE_REFERENCE,
                            "Type"));
                    validateDataType(ele, structurePath, mappings, errors);
                    // remove(Object) drops the first equal entry. That entry is this type's own
                    // push, because the contains check on entry kept the type off the incoming
                    // path.
                    structurePath.remove(dataType);
                });
                return;
            // Every other category, including an unrecognised one, ends the walk without pushing
            // anything.
            default:
                return;

        }
    }

    /**
     * Follows the first template argument of a VECTOR or ARRAY type.
     *
     * @param dataType dataType
     * @param datas    data
     * @param mappings mappings
     * @param errors   errors
     */
    private void validateVector(StdCppImplementationDataType dataType, Stack<StdCppImplementationDataType> datas,
                                Map<EObject, ErrorReporter.ErrorReporterBuilder> mappings,
                                List<ErrorReporter.ErrorReporterBuilder> errors) {
        // Only argument 0 is followed, so later arguments of an ARRAY or VECTOR never join the
        // walk.
        EList<CppTemplateArgument> templateArguments = dataType.getTemplateArguments();
        if (!templateArguments.isEmpty()) {
            // The order is push, record the error, recurse, then remove. It puts the type on the
            // path before its target is visited, so a type whose argument refers to itself is
            // caught at the next step.
            datas.push(dataType);
            mappings.put(dataType, createError(dataType, CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE,
                    Arrays.asList("Type", "Template Argument")));
            validateDataType(templateArguments.get(0), datas, mappings, errors);
            // Stack.remove(Object) takes out the first equal entry, and the contains check on
            // entry ensures that entry is the one pushed above.
            datas.remove(dataType);
        }
    }

    /**
     * validateReference.
     *
     * @param dataType dataType
     * @param datas    data
     * @param mappings mappings
     * @param errors   errors
     */
    private void validateReference(StdCppImplementationDataType dataType, Stack<StdCppImplementationDataType> datas,
                                   Map<EObject, ErrorReporter.ErrorReporterBuilder> mappings,
                                   List<ErrorReporter.ErrorReporterBuilder> errors) {

        // A TYPE_REFERENCE type with no target ends the walk here.
        if (dataType.getTypeReference() != null) {
            datas.push(dataType);
            mappings.put(dataType, createError(dataType, CPP_IMPLEMENTATION_DATA_TYPE__TYPE_REFERENCE,
                    Arrays.asList("Type", "Type Reference")));
            validateDataType(dataType.getTypeReference(), datas, mappings, errors);
            datas.remove(dataType);
        }

    }

    /**
     * ASSOCIATIVE_MAP.
     *
     * @param dataType dataType
     * @param datas    datas
     * @param mappings mappings
     * @param errors   errors
     */
    private void validateMap(StdCppImplementationDataType dataType, Stack<StdCppImplementationDataType> datas,
                             Map<EObject, ErrorReporter.ErrorReporterBuilder> mappings,
                             List<ErrorReporter.ErrorReporterBuilder> errors) {
        // The key and value arguments are walked separately, each with its own stored error
        // labelled Key or Value, so a loop names the side that closed it.
        EList<CppTemplateArgument> templateArguments = dataType.getTemplateArguments();
        if (templateArguments.size() > 0) {
            datas.push(dataType);
            mappings.put(dataType, createError(dataType, CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE, "Key"));
            validateDataType(templateArguments.get(0), datas, mappings, errors);
            datas.remove(dataType);
        }

        // A map with one argument walks only the key, and arguments past index 1 are ignored.
        if (templateArguments.size() > 1) {
            datas.push(dataType);
            mappings.put(dataType, createError(dataType, CPP_TEMPLATE_ARGUMENT__TEMPLATE_TYPE, "Value"));
            validateDataType(templateArguments.get(1), datas, mappings, errors);
            datas.remove(dataType);
        }
    }

    /**
     * Builds the error kept for a later loop report: the object to mark, its failing feature and
     * one field label.
     */
    private static ErrorReporter.ErrorReporterBuilder createError(EObject eObj, EStructuralFeature feature,
                                                                  String field) {
        return ErrorReporter.builder()
                .reportEObj(eObj)
                .reportFailedEStructuralFeatures(feature)
                .reportFields(field);
    }

    /**
     * Does the same as the single-label overload but takes several field labels, for example Type
     * and Template Argument for a VECTOR.
     */
    private static ErrorReporter.ErrorReporterBuilder createError(EObject eObj, EStructuralFeature feature,
                                                                  List<String> fields) {
        return ErrorReporter.builder()
                .reportEObj(eObj)
                .reportFailedEStructuralFeatures(feature)
                .reportFields(fields);
    }
}
