/*
 * Checks that the reference path in a SOME/IP implementation-datatype reference is unbroken:
 * starting from the root data prototype's type, each context data prototype and then the target
 * must be a direct part of the step before it. doValidate handles only objects held by a
 * SomeipDataPrototypeTransformationProps, and hands checkNode and a message printer to
 * RtfConstrUtil. With no contexts, checkNode compares the target with the root type. Otherwise it
 * checks the first context against the root type, then walks each adjacent pair through
 * checkElements and checkAllType. Std types are compared after following their TYPE_REFERENCE
 * chains through getTypeElement, and every comparison is by object identity.
 */
package com.huawei.vrtf.validation.cm;

import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeContextTarget;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataTypeElement;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.serializationproperties.SomeipDataPrototypeTransformationProps;
import autosar40.adaptiveplatform.general.GeneralPackage;
import autosar40.adaptiveplatform.general.somethinginportinterfaceinstanceref.DataPrototypeInServiceInterfaceRef;
import autosar40.swcomponent.datatype.dataprototypes.AutosarDataPrototype;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * RtfConstr0083
 * When the com specification uses data type definition, all ContextDataPrototypes and Target Data prototype are
 * arranged in sequence to construct a complete data i.e. Data type reference path.
 *
 */
@Validate
public class RtfConstr0083 extends AbstractValidator implements GeneralPackage.Literals {
    @Override
    public boolean doValidate(EObject eObj) {
        // Objects held anywhere else pass at once, so only references inside SOME/IP
        // transformation props are checked.
        if (!(eObj.eContainer() instanceof SomeipDataPrototypeTransformationProps)) {
            return true;
        }

        // The first lambda produces the error builders for a node and the second formats the
        // message for a reported object; RtfConstrUtil combines them into the boolean result.
        return RtfConstrUtil.doValidate(eObj, (EObject eObjParam) -> checkNode(eObjParam),
                (EObject eObjParam) -> print("In SomeipDataPrototypeTransformationProps."
                + "DataPrototypeInServiceInterfaceRef.PortInterfaceElementInImplementationDatatypeRef, "
                + "ContextDataPrototypes and TargetDataPrototypes are arranged in sequence to construct a complete "
                + "data type reference path.", eObjParam));
    }

    /**
     * Returns an empty list when the object is not a DataPrototypeInServiceInterfaceRef, or when
     * the reference, its root, its target or the root's type is missing, so incomplete models
     * produce no report here. Otherwise the list holds at most one builder, added by whichever
     * branch below finds a break in the path.
     */
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(EObject eObj) {
        DataPrototypeInServiceInterfaceRef recurTree = null;

        if (eObj instanceof DataPrototypeInServiceInterfaceRef) {
            recurTree = (DataPrototypeInServiceInterfaceRef) eObj;
        }

        List<ErrorReporter.ErrorReporterBuilder> eListBuilder = new ArrayList<ErrorReporter.ErrorReporterBuilder>();

        if (recurTree == null) {
            return eListBuilder;
        }

        if (recurTree.getElementInImplDatatype() == null) {
            return eListBuilder;
        }

        if (recurTree.getElementInImplDatatype().getRootDataPrototype() == null
                || recurTree.getElementInImplDatatype().getTargetDataPrototype() == null) {
            return eListBuilder;
        }

        AutosarDataPrototype rootDataPrototype = recurTree.getElementInImplDatatype().getRootDataPrototype();
        if (rootDataPrototype.getType() == null) {
            return eListBuilder;
        }

        if (recurTree.getElementInImplDatatype().getContextDataPrototypes().isEmpty()) {
            // If there is no ContextDataPrototypes, the targetDataPrototype and rootDataPrototype type should be same
            // first get targetDataPrototype Type
            CppImplementationDataTypeContextTarget targetDataPrototype = recurTree.getElementInImplDatatype()
                    .getTargetDataPrototype();
            // With no contexts, a sub-element target cannot be reached from the root directly, so
            // it is reported without further checks; only the target feature is marked.
            if (targetDataPrototype instanceof CppImplementationDataTypeElement) {
                ErrorReporter.ErrorReporterBuilder elementBuilder = ErrorReporter.builder()
                        .reportEObj(recurTree.getElementInImplDatatype())
                        .reportFailedEStructuralFeatures(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE);
                eListBuilder.add(elementBuilder);
            } else {
                // Any other target must resolve to the same type as the root.
                checkTargetData(rootDataPrototype, targetDataPrototype, recurTree, eListBuilder);
            }
        } else {
            // With contexts present, the target is checked as the last step of the context chain.
            checkContextNotEmp(rootDataPrototype, recurTree, eListBuilder);
        }

        return eListBuilder;
    }

    /**
     * Reports only when the root's type and the target are both Std types and they resolve to
     * different objects; if either is not a Std type, nothing is checked. For example, a root
     * typed by A (TYPE_REFERENCE to B) and a target B both resolve to B and pass.
     */
    private static void checkTargetData(AutosarDataPrototype rootDataPrototype,
                                        CppImplementationDataTypeContextTarget targetDataPrototype,
                                        DataPrototypeInServiceInterfaceRef recurTree,
                                        List<ErrorReporter.ErrorReporterBuilder> eListBuilder) {
        // here targetDataPrototype is not a CppImplementationDataTypeElement
        if (rootDataPrototype.getType() instanceof StdCppImplementationDataType
                && targetDataPrototype instanceof StdCppImplementationDataType) {
            // get the root type
            StdCppImplementationDataType rootStdCppImplementationDataType =
                    getTypeElement((StdCppImplementationDataType) rootDataPrototype.getType());
            StdCppImplementationDataType targetStdCppImplementationDataType =
                    getTypeElement((StdCppImplementationDataType) targetDataPrototype);

            // This is an identity comparison, so two distinct type objects with equal content
            // still count as different.
            if (rootStdCppImplementationDataType != targetStdCppImplementationDataType) {
                ErrorReporter.ErrorReporterBuilder elementBuilder = ErrorReporter.builder()
                        .reportEObj(recurTree.getElementInImplDatatype())
                        .reportFailedEStructuralFeatures(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE);
                eListBuilder.add(elementBuilder);
            }
        }
    }

    /**
     * Returns true when the step from largeEObject to smallEObject breaks the path. A sub-element
     * on the large side is first replaced by the Std type its type reference points to. A Std type
     * on either side is resolved through getTypeElement, while a sub-element on the small side is
     * kept as is so it can match structure members. A sub-element whose reference does not point
     * to a Std type, or a large side of any other kind, returns false and is not reported.
     */
    private static boolean checkElements(EObject largeEObject, EObject smallEObject) {
        if (largeEObject instanceof CppImplementationDataTypeElement) {
            // A sub-element with no type reference has nothing below it, so any next step is a
            // break.
            if (((CppImplementationDataTypeElement) largeEObject).getTypeReference() == null) {
                return true;
            }

            if (((CppImplementationDataTypeElement) largeEObject).getTypeReference().getTypeReference()
                    instanceof StdCppImplementationDataType) {
                if (smallEObject instanceof CppImplementationDataTypeElement) {
                    return checkAllType(getTypeElement((StdCppImplementationDataType) (
                            (CppImplementationDataTypeElement) largeEObject).getTypeReference().getTypeReference()),
                            smallEObject);
                } else if (smallEObject instanceof StdCppImplementationDataType) {
                    return checkAllType(getTypeElement((StdCppImplementationDataType) (
                            (CppImplementationDataTypeElement) largeEObject).getTypeReference().getTypeReference()),
                            getTypeElement((StdCppImplementationDataType) smallEObject));
                } else {
                    // A next step of any other kind is not checked and does not count as a break.
                    return false;
                }
            }
        }

        if (largeEObject instanceof StdCppImplementationDataType) {
            if (smallEObject instanceof CppImplementationDataTypeElement) {
                return checkAllType(getTypeElement((StdCppImplementationDataType) largeEObject),
                        smallEObject);
            } else if (smallEObject instanceof StdCppImplementationDataType) {
                return checkAllType(getTypeElement((StdCppImplementationDataType) largeEObject),
                        getTypeElement((StdCppImplementationDataType) smallEObject));
            } else {
                return false;
            }
        }

        return false;
    }

    /**
     * Returns true (a break) unless smallEObject is a direct child of the resolved stdType for its
     * category: a member of a STRUCTURE, the referenced type of a TYPE_REFERENCE, the first
     * template argument of an ARRAY or VECTOR, or any template argument of an ASSOCIATIVE_MAP or
     * VARIANT. An unset category and the leaf categories VALUE, STRING and FIXED_STRING always
     * give true. An unlisted category gives false, so it is never reported.
     */
    private static boolean checkAllType(StdCppImplementationDataType stdType, EObject smallEObject) {
        if (!stdType.isSetCategory()) {
            return true;
        }

        if ("STRUCTURE".equals(stdType.getCategory())) {
            return checkStructure(stdType, smallEObject);
        } else if ("TYPE_REFERENCE".equals(stdType.getCategory())) {
            // After getTypeElement, a TYPE_REFERENCE remains only when its reference is null or
            // not a Std type; the step is a break unless that reference is smallEObject itself.
            if (stdType.getTypeReference() == null || stdType.getTypeReference() != smallEObject) {
                return true;
            }
        } else if ("VALUE".equals(stdType.getCategory()) || "STRING".equals(stdType.getCategory())
                || "FIXED_STRING".equals(stdType.getCategory())) {
            // These categories have no inner parts, so nothing can follow them in the path.
            return true;
        } else if ("ARRAY".equals(stdType.getCategory()) || "VECTOR".equals(stdType.getCategory())) {
            // only the first template argument is the element type
            if (stdType.getTemplateArguments().isEmpty()) {
                return true;
            }
            // Template types are resolved before comparing, so an alias argument matches the type
            // it stands for: a vector of A, with A aliasing B, accepts B as the next step.
            if (resolveType(stdType.getTemplateArguments().get(0).getTemplateType()) != smallEObject) {
                return true;
            }
        } else if ("ASSOCIATIVE_MAP".equals(stdType.getCategory())) {
            return checkMap(stdType, smallEObject);
        } else if ("VARIANT".equals(stdType.getCategory())) {
            return checkVariant(stdType, smallEObject);
        } else {
            return false;
        }

        // Reached only when a TYPE_REFERENCE or ARRAY/VECTOR check found a match, so there is no
        // break.
        return false;
    }

    private static boolean checkStructure(StdCppImplementationDataType stdType, EObject smallEObject) {
        List<CppImplementationDataTypeElement> stdList = stdType.getSubElements();
        return validateStd(smallEObject, stdList);
    }

    /**
     * Returns false when smallEObject is, by identity, one of the structure's sub-elements; an
     * empty member list or no match is a break.
     */
    private static boolean validateStd(EObject smallEObject, List<CppImplementationDataTypeElement> stdList) {
        if (!stdList.isEmpty()) {
            for (CppImplementationDataTypeElement cppElement : stdList) {
                if (cppElement == smallEObject) {
                    return false;
                }
            }
        } else {
            return true;
        }
        return true;
    }

    private static boolean checkMap(StdCppImplementationDataType stdType, EObject smallEObject) {
        List<CppTemplateArgument> cppList = stdType.getTemplateArguments();
        return validateCpp(smallEObject, cppList);
    }

    /**
     * Any template argument of the map can be the next step, key and value alike. Arguments
     * without a template type are skipped, and no match or no arguments at all is a break.
     */
    private static boolean validateCpp(EObject smallEObject, List<CppTemplateArgument> cppList) {
        if (!cppList.isEmpty()) {
            for (CppTemplateArgument cppArgument : cppList) {
                if (cppArgument.getTemplateType() != null) {
                    if (resolveType(cppArgument.getTemplateType()) == smallEObject) {
                        return false;
                    }
                }
            }
        } else {
            return true;
        }
        return true;
    }

    private static boolean checkVariant(StdCppImplementationDataType stdType, EObject smallEObject) {
        if (stdType.getTemplateArguments().isEmpty()) {
            return true;
        }

        // Arguments without a template type are dropped before matching.
        List<CppImplementationDataType> collect = stdType.getTemplateArguments().stream()
                .filter(ele -> ele.getTemplateType() != null)
                .map(cpp -> cpp.getTemplateType())
                .collect(Collectors.toList());

        return validateCppDataType(smallEObject, collect);
    }

    private static boolean validateCppDataType(EObject smallEObject, List<CppImplementationDataType> collect) {
        if (collect.isEmpty()) {
            return true;
        }
        for (CppImplementationDataType cppImplementationDataType : collect) {
            if (resolveType(cppImplementationDataType) == smallEObject) {
                return false;
            }
        }
        return true;
    }

    /**
     * Walks the context list pairwise, stopping at the first break, then checks the last context
     * against the target. For contexts [C1, C2] with target T, it checks (C1, C2) and, if that
     * passes, (C2, T). At most one builder is added, marking both the context and target features.
     */
    private static void checkManyContext(DataPrototypeInServiceInterfaceRef recurTree,
                                         List<ErrorReporter.ErrorReporterBuilder> eListBuilder) {
        boolean isTriggering = false;
        int size = recurTree.getElementInImplDatatype().getContextDataPrototypes().size();

        // Guards the empty case, since the loop and get(size - 1) below need at least one context.
        if (0 == size) {
            return;
        }

        for (int i = 0; i < size - 1; i++) {
            isTriggering = checkElements(recurTree.getElementInImplDatatype().getContextDataPrototypes().get(i),
                    recurTree.getElementInImplDatatype().getContextDataPrototypes().get(i + 1));
            if (isTriggering) {
                break;
            }
        }
        if (!isTriggering) {
            isTriggering = checkElements(
                    recurTree.getElementInImplDatatype().getContextDataPrototypes().get(size - 1),
                    recurTree.getElementInImplDatatype().getTargetDataPrototype());
        }
        if (isTriggering) {
            LinkedList<EStructuralFeature> lFeatures = new LinkedList<EStructuralFeature>();
            lFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__CONTEXT_DATA_PROTOTYPES);
            lFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE);
            ErrorReporter.ErrorReporterBuilder eBuilder = ErrorReporter.builder()
                    .reportEObj(recurTree.getElementInImplDatatype()).reportFailedEStructuralFeatures(lFeatures);
            eListBuilder.add(eBuilder);
        }
    }

    /**
     * Only the first context is compared with the root here; the rest of the chain is left to
     * checkManyContext.
     */
    private static void checkContextNotEmp(AutosarDataPrototype rootDataPrototype,
                                           DataPrototypeInServiceInterfaceRef recurTree,
                                           List<ErrorReporter.ErrorReporterBuilder> eListBuilder) {
        CppImplementationDataTypeContextTarget cppImplementationDataTypeContextTarget =
                recurTree.getElementInImplDatatype().getContextDataPrototypes().get(0);

        validateContextNotEmp(rootDataPrototype, recurTree, eListBuilder, cppImplementationDataTypeContextTarget);
    }

    private static void validateContextNotEmp(AutosarDataPrototype rootDataPrototype,
                                              DataPrototypeInServiceInterfaceRef recurTree,
                                              List<ErrorReporter.ErrorReporterBuilder> eListBuilder,
                                              CppImplementationDataTypeContextTarget cppImplementationDataTypeContextTarget) {
        // A path cannot begin with a sub-element, so a first context of that kind is reported at
        // once.
        if (cppImplementationDataTypeContextTarget instanceof CppImplementationDataTypeElement) {
            LinkedList<EStructuralFeature> lFeatures = new LinkedList<EStructuralFeature>();
            lFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__CONTEXT_DATA_PROTOTYPES);
            lFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE);
            ErrorReporter.ErrorReporterBuilder eBuilder = ErrorReporter.builder()
                    .reportEObj(recurTree.getElementInImplDatatype()).reportFailedEStructuralFeatures(lFeatures);
            eListBuilder.add(eBuilder);
        } else {
            if (cppImplementationDataTypeContextTarget instanceof StdCppImplementationDataType
                    && rootDataPrototype.getType() instanceof StdCppImplementationDataType) {
                // get the root type
                StdCppImplementationDataType stdCppImplementationDataType =
                        getTypeElement((StdCppImplementationDataType) cppImplementationDataTypeContextTarget);
                StdCppImplementationDataType rootStdCppImplementationDataType =
                        getTypeElement((StdCppImplementationDataType) rootDataPrototype.getType());
                // When the first context resolves to a different type than the root, the path is
                // reported without walking the rest of the chain.
                if (stdCppImplementationDataType != rootStdCppImplementationDataType) {
                    LinkedList<EStructuralFeature> lFeatures = new LinkedList<EStructuralFeature>();
                    lFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__CONTEXT_DATA_PROTOTYPES);
                    lFeatures.add(PORT_INTERFACE_ELEMENT_IN_IMPLEMENTATION_DATATYPE_REF__TARGET_DATA_PROTOTYPE);
                    ErrorReporter.ErrorReporterBuilder eBuilder = ErrorReporter.builder()
                            .reportEObj(recurTree.getElementInImplDatatype())
                            .reportFailedEStructuralFeatures(lFeatures);
                    eListBuilder.add(eBuilder);
                } else {
                    checkManyContext(recurTree, eListBuilder);
                }
            } else {
                // If the first context or the root's type is not a Std type, the root comparison
                // is skipped and only the chain is checked.
                checkManyContext(recurTree, eListBuilder);
            }
        }
    }

    /**
     * Follows TYPE_REFERENCE links until it reaches a type of another category, a null reference
     * or a reference that is not a Std type, and returns that last type. For example, A
     * (TYPE_REFERENCE to B), B (TYPE_REFERENCE to C) and C (STRUCTURE) give C, and a type whose
     * category is not TYPE_REFERENCE is returned unchanged.
     */
    private static StdCppImplementationDataType getTypeElement(StdCppImplementationDataType stdDataType) {
        StdCppImplementationDataType recurTree = stdDataType;

        if ("TYPE_REFERENCE".equals(recurTree.getCategory())) {
            if (recurTree.getTypeReference() == null) {
                return recurTree;
            }

            if (!(recurTree.getTypeReference() instanceof StdCppImplementationDataType)) {
                return recurTree;
            }

            return getTypeElement((StdCppImplementationDataType) recurTree.getTypeReference());
        }

        return recurTree;
    }

    /**
     * Resolves Std types through their TYPE_REFERENCE chain and returns any other object
     * unchanged, so template types can be compared with path steps that were already resolved.
     */
    private static EObject resolveType(EObject type) {
        if (type instanceof StdCppImplementationDataType) {
            return getTypeElement((StdCppImplementationDataType) type);
        }
        return type;
    }

}
