/*
 * Flags ApSomeipTransformationProps whose size of array length field is set to 0 when it is
 * reached through SomeipDataPrototypeTransformationProps and one of its data prototypes leads to a
 * VECTOR or ASSOCIATIVE_MAP type. checkNode gathers the candidate props from the resource cache.
 * It then follows each data prototype's target through checkObject into the recursive pair
 * checkCppImplementationDataTypeElement and checkAllType. These walk structures, type references,
 * arrays and variants until they reach a vector or map, which adds a report.
 */
package com.huawei.vrtf.validation.cm.service;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.ApSomeipTransformationProps;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SerializationpropertiesPackage;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SomeipDataPrototypeTransformationProps;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class Constr3447 extends AbstractValidatorDisabled implements SerializationpropertiesPackage.Literals {
    /**
     * Prints the fixed message once per report, without the offending object, and returns true
     * only when no report was made.
     */
    public boolean doValidate(Collection<Resource> resources) {
        List<ErrorReporter.ErrorReporterBuilder> errors = checkNode(resources);
        errors.forEach(e -> print("When ApSomeipTransformationProps is referenced by SomeipDataPrototypeTransformationProps"
            + " of the Vector or ASSOCIATIVE_MAP type in a DataPrototypeInServiceInterfaceRef: The value of Size"
            + " of Array Length Field cannot be 0."));
        return errors.isEmpty();
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        Map<EClass, Set<EObject>> singleResourceCache = ResourceCacheUtil.getSingleResourceCache(resources);
        List<ErrorReporter.ErrorReporterBuilder> result = new ArrayList<>();
        // With no SomeipDataPrototypeTransformationProps in the cache, there is nothing to check.
        if (singleResourceCache.get(SOMEIP_DATA_PROTOTYPE_TRANSFORMATION_PROPS) == null) {
            return result;
        }
        // Keeps only props whose referenced ApSomeipTransformationProps explicitly sets the size
        // to 0. An unset size is not checked.
        singleResourceCache.get(SOMEIP_DATA_PROTOTYPE_TRANSFORMATION_PROPS).stream()
            .filter(s -> s instanceof SomeipDataPrototypeTransformationProps)
            .map(s -> (SomeipDataPrototypeTransformationProps) s)
            .filter(s -> s.getSomeipTransformationProps() != null)
            .filter(s -> s.getSomeipTransformationProps().isSetSizeOfArrayLengthField()
                && s.getSomeipTransformationProps().getSizeOfArrayLengthField().longValue() == 0L)
            .forEach(s -> {
                // Data prototypes without an element reference or without a target are skipped.
                s.getDataPrototypes().stream()
                    .filter(e -> e.getElementInImplDatatype() != null
                        && e.getElementInImplDatatype().getTargetDataPrototype() != null)
                    .forEach(e -> {
                        EObject obj = e.getElementInImplDatatype().getTargetDataPrototype();
                        checkObject(obj, s.getSomeipTransformationProps(), s, result);
                    });
            });
        return result;
    }

    /**
     * Each target starts with a fresh visited set. Targets that are neither a type element nor a
     * StdCppImplementationDataType are ignored.
     */
    private static void checkObject(EObject obj, ApSomeipTransformationProps apProps,
        SomeipDataPrototypeTransformationProps someipProps, List<ErrorReporter.ErrorReporterBuilder> result) {
        HashSet<StdCppImplementationDataType> loopSet = new HashSet<>();
        if (obj instanceof CppImplementationDataTypeElement) {
            checkCppImplementationDataTypeElement((CppImplementationDataTypeElement) obj, apProps, someipProps, result,
                loopSet);
        } else if (obj instanceof StdCppImplementationDataType) {
            checkAllType((StdCppImplementationDataType) obj, apProps, someipProps, result, loopSet);
        }
    }

    /**
     * Passes a copy of the visited set, so sibling structure members do not see each other's
     * visited types.
     */
    private static void checkCppImplementationDataTypeElement(CppImplementationDataTypeElement typeElement,
        ApSomeipTransformationProps apProps, SomeipDataPrototypeTransformationProps someipProps,
        List<ErrorReporter.ErrorReporterBuilder> result, HashSet<StdCppImplementationDataType> loopSet) {
        if (typeElement.getTypeReference() != null
            && typeElement.getTypeReference().getTypeReference() instanceof StdCppImplementationDataType) {
            // Because of the copy, a type reachable through two members is visited in both. A
            // STRUCTURE with two members that refer to the same VECTOR type adds two reports.
            checkAllType((StdCppImplementationDataType) typeElement.getTypeReference().getTypeReference(), apProps,
                someipProps, result, new HashSet<>(loopSet));
        }
    }

    /**
     * Returns without a report for types with an unset or unknown category.
     */
    private static void checkAllType(StdCppImplementationDataType type, ApSomeipTransformationProps apProps,
        SomeipDataPrototypeTransformationProps someipProps, List<ErrorReporter.ErrorReporterBuilder> result,
        HashSet<StdCppImplementationDataType> loopSet) {
        // stop on types already visited on this path to avoid endless recursion
        if (!loopSet.add(type)) {
            return;
        }
        // Without a category, the type cannot be classified, so the walk stops here.
        if (!type.isSetCategory()) {
            return;
        }
        if ("STRUCTURE".equals(type.getCategory())) {
            if (type.getSubElements().isEmpty()) {
                return;
            }
            type.getSubElements().stream()
                .forEach(subType -> checkCppImplementationDataTypeElement(subType, apProps, someipProps, result,
                    loopSet));
        } else if ("TYPE_REFERENCE".equals(type.getCategory())) {
            // A reference chain shares one visited set, so a cycle back to an earlier type ends at
            // the check above.
            if (!(type.getTypeReference() instanceof StdCppImplementationDataType)) {
                return;
            }
            checkAllType((StdCppImplementationDataType) type.getTypeReference(), apProps, someipProps, result, loopSet);
        } else if ("VALUE".equals(type.getCategory()) || "STRING".equals(type.getCategory())
            || "FIXED_STRING".equals(type.getCategory())) {
            // Scalar and string categories cannot contain a vector or map.
            return;
        } else if ("ARRAY".equals(type.getCategory())) {
            // Only the first template argument, the element type, is followed.
            if (!type.getTemplateArguments().isEmpty()
                && type.getTemplateArguments().get(0).getTemplateType() instanceof StdCppImplementationDataType) {
                checkAllType((StdCppImplementationDataType) type.getTemplateArguments().get(0).getTemplateType(),
                    apProps, someipProps, result, loopSet);
            }
        } else if ("VECTOR".equals(type.getCategory()) || "ASSOCIATIVE_MAP".equals(type.getCategory())) {
            // The report points at the ApSomeipTransformationProps and its size feature, and uses
            // the SomeipDataPrototypeTransformationProps short name as the message. The walk does
            // not go into the vector or map's own element types.
            ErrorReporter.ErrorReporterBuilder errorReporterBuilder =
                ErrorReporter.builder().reportEObj(apProps)
                    .reportFailedEStructuralFeatures(AP_SOMEIP_TRANSFORMATION_PROPS__SIZE_OF_ARRAY_LENGTH_FIELD)
                    .reportMessages(someipProps.getShortName());
            result.add(errorReporterBuilder);
        } else if ("VARIANT".equals(type.getCategory())) {
            // Each alternative gets its own copy of the visited set, as structure members do.
            type.getTemplateArguments().stream()
                .forEach(arg -> {
                    if (arg.getTemplateType() instanceof StdCppImplementationDataType) {
                        checkAllType((StdCppImplementationDataType) arg.getTemplateType(), apProps, someipProps,
                            result, new HashSet<>(loopSet));
                    }
                });
        }
    }
}
