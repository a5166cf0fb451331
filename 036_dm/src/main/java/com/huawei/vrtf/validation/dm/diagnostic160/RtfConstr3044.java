/*
 * Checks, across a set of resources, that the C++ types of read-operation arguments reached from
 * each diagnostic data identifier port mapping fit the base type of its diagnostic data element.
 * checkNode finds the mappings and resolves each base type. checkHave and checkFlag collect the
 * matching read arguments into a set. checkNoneList then picks a rule by array settings, base type
 * size and encoding, and the helpers report each collected argument whose type does not fit. An
 * empty argument set yields no reports.
 */
package com.huawei.vrtf.validation.dm.diagnostic160;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataElementInterface;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.serviceneeds.DiagnosticValueNeeds;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.datatype.dataprototypes.DataprototypesPackage;
import autosar40.swcomponent.portinterface.ArgumentDataPrototype;
import autosar40.swcomponent.portinterface.ClientServerOperation;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.RoleBasedPortAssignment;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;

import com.huawei.vrtf.validation.annotation.Validate;
import com.huawei.vrtf.validation.dm.DmValidator;
import com.huawei.vrtf.validation.validator.AbstractValidatorDisabled;
import com.huawei.vrtf.validation.validator.ErrorReporter;
import com.huawei.vrtf.validation.validator.ResourceCacheUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

@Validate
public class RtfConstr3044 extends AbstractValidatorDisabled
        implements DiagnosticmappingPackage.Literals, MachinemanifestPackage.Literals, DataprototypesPackage.Literals {
    private static final String WARN_STRING =
            "Only one DiagnosticDataIdentifier in the DiagnosticContributionSet can have the representationVin value"
                    + " true.";

    @Override
    public boolean doValidate(EObject eObj) {
        // Passes the inherited functionRes to DmValidator.getInstance(), so checking runs over
        // resources rather than over eObj, which is not used here.
        return DmValidator
                .getInstance()
                .doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The cache groups the resources' objects by EClass; when it has no entry for the
        // port-mapping class, an empty list is returned.
        Map<EClass, Set<EObject>> resultMap = ResourceCacheUtil.getSingleResourceCache(resources);
        Set<EObject> objSet = resultMap.get(DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING);
        List<ErrorReporter.ErrorReporterBuilder>
                 errorReporterBuilders = new ArrayList<>();
        if (objSet == null) {
            return errorReporterBuilders;
        }
        objSet
                .stream()
                .filter(obj -> obj instanceof DiagnosticServiceDataIdentifierPortMapping)
                .map(DiagnosticServiceDataIdentifierPortMapping.class::cast)
                .filter(ele -> (ele.getDiagnosticDataElement() != null))
                .forEach(ele -> {
                    DiagnosticDataElement dataElement = ele.getDiagnosticDataElement();
                    // Only the first data-definition variant is consulted for the base type; with
                    // no props or no variants baseType stays null and the mapping is skipped.
                    SwBaseType baseType = null;
                    if ((ele.getDiagnosticDataElement().getSwDataDefProps() != null)
                            && !ele
                                   .getDiagnosticDataElement()
                                   .getSwDataDefProps()
                                   .getSwDataDefPropsVariants()
                                   .isEmpty()) {
                        baseType = ele
                                .getDiagnosticDataElement()
                                       .getSwDataDefProps()
                                       .getSwDataDefPropsVariants()
                                       .get(0)
                                       .getBaseType();
                    }

                    // All three must be present because checkHave dereferences the base type
                    // definition and getSwcServiceDependencyInExecutable directly.
                    if ((baseType != null)
                            && (baseType.getBaseTypeDefinition() != null)
                            && (ele.getSwcServiceDependencyInExecutable() != null)) {
                        checkHave(errorReporterBuilders, ele, dataElement, baseType);
                    }
                });
        return errorReporterBuilders;
    }

    /**
     * Acts only on a direct base type definition with both encoding and size explicitly set;
     * otherwise the mapping yields no report. typeSet is filled by checkHaveLast and then judged
     * by checkNoneList, so those two calls must keep this order.
     */
    private static void checkHave(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            DiagnosticServiceDataIdentifierPortMapping ele, DiagnosticDataElement dataElement, SwBaseType baseType) {
        if (baseType.getBaseTypeDefinition() instanceof BaseTypeDirectDefinition) {
            BaseTypeDirectDefinition baseTypeDirectDefinition =
                    (BaseTypeDirectDefinition) baseType.getBaseTypeDefinition();
            boolean isEncoding = baseTypeDirectDefinition.isSetBaseTypeEncoding();
            boolean isTypeSize = baseTypeDirectDefinition.isSetBaseTypeSize();
            String baseTypeEncoding = baseTypeDirectDefinition.getBaseTypeEncoding();
            Long baseTypeSize = baseTypeDirectDefinition.getBaseTypeSize();
            if (isEncoding && isTypeSize) {
                Set<ArgumentDataPrototype> typeSet = new HashSet<>();
                // Without a target dependency there are no ports to follow, so the mapping is
                // skipped.
                if (ele.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency() == null) {
                    return;
                }
                // The dependency must sit inside an AdaptiveSwcInternalBehavior and declare
                // DiagnosticValueNeeds. If either fails, typeSet stays empty and checkNoneList,
                // which only reports per collected argument, adds nothing.
                Boolean isFlag = ele
                        .getSwcServiceDependencyInExecutable()
                               .getTargetSwcServiceDependency()
                               .eContainer() instanceof AdaptiveSwcInternalBehavior;
                Boolean isFlag2 = ele
                        .getSwcServiceDependencyInExecutable()
                               .getTargetSwcServiceDependency()
                               .getServiceNeeds() instanceof DiagnosticValueNeeds;
                checkHaveLast(ele, typeSet, isFlag, isFlag2);
                checkNoneList(errorReporterBuilders, baseTypeEncoding, baseTypeSize, typeSet, dataElement);
            }
        }
    }

    /**
     * Fills typeSet only when both flags are true.
     */
    private static void checkHaveLast(DiagnosticServiceDataIdentifierPortMapping ele,
            Set<ArgumentDataPrototype> typeSet, Boolean isFlag, Boolean isFlag2) {
        if (isFlag && isFlag2) {
            checkFlag(ele, typeSet);
        }
    }

    /**
     * Collects the typed arguments of the read operation of each provided
     * DiagnosticDataElementInterface among the dependency's assigned ports. Ports that are not
     * PPortPrototypes, provide another interface or lack a read operation add nothing. The set
     * keeps an argument once even when several assignments reach it.
     */
    private static void checkFlag(DiagnosticServiceDataIdentifierPortMapping ele,
            Set<ArgumentDataPrototype> typeSet) {
        SwcServiceDependency dependency = ele
                .getSwcServiceDependencyInExecutable()
                        .getTargetSwcServiceDependency();
        List<RoleBasedPortAssignment> annotations = dependency.getAssignedPorts();
        annotations
                .stream()
                .flatMap(assignment -> Stream.of(assignment.getPortPrototype()))
                .forEach(port -> {
                    PortInterface portInterface = null;
                    if (port instanceof PPortPrototype) {
                        PPortPrototype pPort = (PPortPrototype) port;
                        portInterface = pPort.getProvidedInterface();
                    }
                    if (portInterface instanceof DiagnosticDataElementInterface) {
                        DiagnosticDataElementInterface elemenInterface =
                                (DiagnosticDataElementInterface) portInterface;
                        ClientServerOperation read = elemenInterface.getRead();
                        if (read == null) {
                            // This return only ends the lambda for the current port; the remaining
                            // assignments are still visited.
                            return;
                        }
                        EList<ArgumentDataPrototype> arguments = read.getArguments();
                        arguments
                                .stream()
                                .filter(arg -> arg.getType() != null)
                                .forEach(args -> typeSet.add(args));
                    }
                });
    }

    /**
     * Chooses a rule from the element's array settings. With both arraySizeSemantics and
     * maxNumberOfElements set and a positive maximum, sizes 8, 16 and 32 are checked as
     * containers, and any other size reports every collected argument. With neither set, the data
     * is checked as a scalar by size and encoding. checkOneof then reports every argument when
     * exactly one of the two settings is present.
     */
    private static void checkNoneList(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Long baseTypeSize, Set<ArgumentDataPrototype> typeSet,
            DiagnosticDataElement dataElement) {
        boolean isSetArray = dataElement.isSetArraySizeSemantics();
        boolean isSetMax = dataElement.isSetMaxNumberOfElements();
        // Example: maxNumberOfElements 0 with both settings present skips this block. The scalar
        // block and checkOneof need other flag combinations, so such an element yields no report.
        if (isSetArray && isSetMax && (dataElement.getMaxNumberOfElements() > 0)) {
            if (baseTypeSize == 8L) {
                check8Or16Class(errorReporterBuilders, baseTypeEncoding, typeSet, dataElement, 8L);
            }
            if (baseTypeSize == 16L) {
                check8Or16Class(errorReporterBuilders, baseTypeEncoding, typeSet, dataElement, 16L);
            }
            if (baseTypeSize == 32L) {
                check32Class(errorReporterBuilders, baseTypeEncoding, typeSet, dataElement);
            }
            // Sizes other than 8, 16 and 32 have no allowed container type, so each collected
            // argument is reported; a 64-bit array element, for example, flags every argument.
            if ((baseTypeSize != 8L) && (baseTypeSize != 16L) && (baseTypeSize != 32L)) {
                typeSet.forEach(type -> errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE)));
                return;
            }
        }
        if (!isSetArray && !isSetMax) {
            // Scalar case: an encoding the size does not allow returns with no report. For 8 and
            // 16 bits that means anything but NONE or 2C; for 32 bits, IEEE754 is also allowed.
            List<String> allowedEncodings = Arrays.asList("NONE", "2C");
            // Size 1 goes to checkBoolean, which only acts on BOOLEAN encoding.
            if (baseTypeSize == 1L) {
                checkBoolean(errorReporterBuilders, baseTypeEncoding, baseTypeSize, typeSet);
            }
            if (baseTypeSize == 8L) {
                if (!allowedEncodings.contains(baseTypeEncoding)) {
                    return;
                }
                // Only the call whose encoding matches acts: size 8 with NONE expects a VALUE type
                // named uint8_t, and with 2C one named int8_t.
                checkNot8(errorReporterBuilders, baseTypeEncoding, typeSet, "uint8_t", "NONE");
                checkNot8(errorReporterBuilders, baseTypeEncoding, typeSet, "int8_t", "2C");
            }
            if (baseTypeSize == 16L) {
                if (!allowedEncodings.contains(baseTypeEncoding)) {
                    return;
                }
                checkNot8(errorReporterBuilders, baseTypeEncoding, typeSet, "uint16_t", "NONE");
                checkNot8(errorReporterBuilders, baseTypeEncoding, typeSet, "int16_t", "2C");
            }
            if (baseTypeSize == 32L) {
                List<String> allowedEncodings32 = Arrays.asList("NONE", "2C", "IEEE754");
                if (!allowedEncodings32.contains(baseTypeEncoding)) {
                    return;
                }
                checkNot8(errorReporterBuilders, baseTypeEncoding, typeSet, "uint32_t", "NONE");
                checkNot8(errorReporterBuilders, baseTypeEncoding, typeSet, "int32_t", "2C");
                checkNot8(errorReporterBuilders, baseTypeEncoding, typeSet, "float", "IEEE754");
            }
        }
        // The early returns in the scalar block skip this call, but there neither flag is set, so
        // it would report nothing anyway.
        checkOneof(errorReporterBuilders, typeSet, isSetArray, isSetMax);
    }

    /**
     * Reports every collected argument when exactly one of arraySizeSemantics and
     * maxNumberOfElements is set.
     */
    private static void checkOneof(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            Set<ArgumentDataPrototype> typeSet, boolean isSetArray, boolean isSetMax) {
        if ((!isSetArray && isSetMax) || (isSetArray && !isSetMax)) {
            typeSet.forEach(type -> errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE)));
        }
    }

    /**
     * Scalar check for one expected C++ type: when the encoding equals codeing, each argument
     * typed by a StdCppImplementationDataType must have category VALUE and the short name in base.
     * Arguments of other type classes are not judged. For example, encoding 2C with base int16_t
     * reports an argument typed uint16_t, and also one of category VECTOR.
     */
    private static void checkNot8(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Set<ArgumentDataPrototype> typeSet, String base, String codeing) {
        if (codeing.equals(baseTypeEncoding)) {
            typeSet.forEach(type -> {
                if (!(type.getType() instanceof StdCppImplementationDataType)) {
                    return;
                }
                StdCppImplementationDataType std = (StdCppImplementationDataType) type.getType();
                // A category other than VALUE is reported and the name check is skipped, so an
                // argument gets at most one report here.
                if (!"VALUE".equals(std.getCategory())) {
                    errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
                    return;
                }
                if (!base.equals(std.getShortName())) {
                    errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
                }
            });
        }
    }

    /**
     * Array check for 8 and 16 bits. Encodings other than NONE and 2C, and array semantics other
     * than VARIABLE-SIZE or FIXED-SIZE, return without reports. NONE then requires an element
     * named uint8_t or uint16_t, and 2C one named int8_t or int16_t; check8None and check82C each
     * act only on their own encoding.
     */
    private static void check8Or16Class(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Set<ArgumentDataPrototype> typeSet, DiagnosticDataElement dataElement,
            Long baseTypeSize) {
        List<String> allowedEncodings = Arrays.asList("NONE", "2C");
        if (!allowedEncodings.contains(baseTypeEncoding)) {
            return;
        }
        // Only called when arraySizeSemantics is set, so its literal is read directly.
        String literal = dataElement.getArraySizeSemantics().getLiteral();
        List<String> allowedSizeLiterals = Arrays.asList("VARIABLE-SIZE", "FIXED-SIZE");
        if (!allowedSizeLiterals.contains(literal)) {
            return;
        }
        if (baseTypeSize == 8L) {
            check8None(errorReporterBuilders, baseTypeEncoding, typeSet, "uint8_t");
            check82C(errorReporterBuilders, baseTypeEncoding, typeSet, "int8_t");
        }
        if (baseTypeSize == 16L) {
            check8None(errorReporterBuilders, baseTypeEncoding, typeSet, "uint16_t");
            check82C(errorReporterBuilders, baseTypeEncoding, typeSet, "int16_t");
        }
    }

    /**
     * Array check for 32 bits, like check8Or16Class but also allowing IEEE754, whose elements must
     * be float; NONE maps to uint32_t and 2C to int32_t.
     */
    private static void check32Class(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Set<ArgumentDataPrototype> typeSet, DiagnosticDataElement dataElement) {
        List<String> allowedEncodings = Arrays.asList("NONE", "2C", "IEEE754");
        if (!allowedEncodings.contains(baseTypeEncoding)) {
            return;
        }
        String literal = dataElement.getArraySizeSemantics().getLiteral();
        List<String> allowedSizeLiterals = Arrays.asList("VARIABLE-SIZE", "FIXED-SIZE");
        if (!allowedSizeLiterals.contains(literal)) {
            return;
        }
        check8None(errorReporterBuilders, baseTypeEncoding, typeSet, "uint32_t");
        check82C(errorReporterBuilders, baseTypeEncoding, typeSet, "int32_t");
        check32Iee(errorReporterBuilders, baseTypeEncoding, typeSet, "float");
    }

    /**
     * Applies the container check for float elements only when the encoding is IEEE754.
     */
    private static void check32Iee(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Set<ArgumentDataPrototype> typeSet, String typeName) {
        if ("IEEE754".equals(baseTypeEncoding)) {
            typeSet.forEach(type -> dealWithErrorReporter(errorReporterBuilders, type, typeName));
        }
    }

    /**
     * Applies the container check for the signed element name only when the encoding is 2C.
     */
    private static void check82C(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Set<ArgumentDataPrototype> typeSet, String typeName) {
        if ("2C".equals(baseTypeEncoding)) {
            typeSet.forEach(type -> dealWithErrorReporter(errorReporterBuilders, type, typeName));
        }
    }

    /**
     * Array element check for one argument: a StdCppImplementationDataType must have category
     * VECTOR or ARRAY, and the template type of its first template argument must exist, have
     * category VALUE and carry typeName as its short name. Each failing step adds one report and
     * stops, so an argument is reported at most once. Example: a VECTOR of uint8_t passes for
     * typeName uint8_t but is reported for int8_t.
     */
    private static void dealWithErrorReporter(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            ArgumentDataPrototype type, String typeName) {
        if (!(type.getType() instanceof StdCppImplementationDataType)) {
            return;
        }
        StdCppImplementationDataType std = (StdCppImplementationDataType) type.getType();
        List<String> allowedCategories = Arrays.asList("VECTOR", "ARRAY");
        if (!allowedCategories.contains(std.getCategory())) {
            errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
            return;
        }
        // The first template argument's template type is taken as the element type.
        CppImplementationDataType cppData = ((CppTemplateArgument) std.getTemplateArguments().get(0)).getTemplateType();
        if (cppData == null) {
            errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
            return;
        }
        if (!"VALUE".equals(cppData.getCategory()) || !typeName.equals(cppData.getShortName())) {
            errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
        }
    }

    /**
     * NONE counterpart of check82C. It applies the container and element rules of
     * dealWithErrorReporter inline and expects the unsigned element name.
     */
    private static void check8None(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Set<ArgumentDataPrototype> typeSet, String typeName) {
        if ("NONE".equals(baseTypeEncoding)) {
            typeSet.forEach(type -> {
                if (!(type.getType() instanceof StdCppImplementationDataType)) {
                    return;
                }
                StdCppImplementationDataType std = (StdCppImplementationDataType) type.getType();
                List<String> allowedCategories = Arrays.asList("VECTOR", "ARRAY");
                if (!allowedCategories.contains(std.getCategory())) {
                    errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
                    return;
                }
                CppImplementationDataType cppDataType =
                        ((CppTemplateArgument) std.getTemplateArguments().get(0)).getTemplateType();
                if (cppDataType == null) {
                    errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
                    return;
                }
                if (!"VALUE".equals(cppDataType.getCategory()) || !typeName.equals(cppDataType.getShortName())) {
                    errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
                }
            });
        }
    }

    /**
     * Scalar check for 1-bit data: only with BOOLEAN encoding must each
     * StdCppImplementationDataType argument be a VALUE type named bool. Any other encoding at size
     * 1 passes, and arguments of other type classes are skipped.
     */
    private static void checkBoolean(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Long baseTypeSize, Set<ArgumentDataPrototype> typeSet) {
        if (("BOOLEAN".equals(baseTypeEncoding)) && (baseTypeSize == 1L)) {
            typeSet.forEach(type -> {
                if (type.getType() instanceof StdCppImplementationDataType) {
                    StdCppImplementationDataType std = (StdCppImplementationDataType) type.getType();
                    if (!("VALUE".equals(std.getCategory()) && "bool".equals(std.getShortName()))) {
                        errorReporterBuilders.add(errorReporter(type, AUTOSAR_DATA_PROTOTYPE__TYPE));
                    }
                }
            });
            return;
        }
    }
}
