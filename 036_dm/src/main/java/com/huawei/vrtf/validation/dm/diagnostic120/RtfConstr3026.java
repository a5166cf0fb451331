/*
 * Validates each diagnostic data identifier port mapping by comparing the data elements of its
 * data identifier with the arguments of the read and write operations reachable through the ports
 * of the service dependency it targets. checkNode collects the mappings, builds an ordered list of
 * data elements and the operation lists, then checkReadOrWrite compares counts and
 * selectReadOrWrite and check compare element and argument position by position. Each element's
 * base type size and encoding, together with its array settings, decide which C++ implementation
 * type the matching argument must have: a VALUE type with a given short name, a bool, or an ARRAY
 * or VECTOR whose first template argument has that name. All reports are built from the mapping
 * held in a static field that checkNode sets before any helper runs.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppTemplateArgument;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataIdentifierInterface;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.adaptiveplatform.machinemanifest.MachinemanifestPackage;
import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.commonstructure.serviceneeds.DiagnosticValueNeeds;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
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
import com.huawei.vrtf.validation.validator.ErrorReporter.ErrorReporterBuilder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.resource.Resource;

/**
 * Checks that the read/write operations of the diagnostic data identifier interface match the
 * data elements of the mapped diagnostic data identifier.
 */
@Validate
public class RtfConstr3026 extends AbstractValidatorDisabled
        implements DiagnosticmappingPackage.Literals,
        MachinemanifestPackage.Literals, DataprototypesPackage.Literals, CommondiagnosticsPackage.Literals {
    private static final String WARN_STRING = "The number, data type, and order of parameters defined by the"
            + "read or write property of the diagnostic data identifier interface to which"
            + "DataIdentifierToPortMapping points must be the same port mapping point as the"
            + "parameters defined in the diagnostic data identifier to which DataIdentifierTo points.";
    /**
     * The mapping being checked right now. checkNode assigns it at the start of each loop pass,
     * and every report builder made by the helpers below uses it as the reported object, so the
     * helpers must only run after that assignment. Being static, it is shared by all instances of
     * this class.
     */
    private static DiagnosticServiceDataIdentifierPortMapping oneDataIderMapping;

    @Override
    public boolean doValidate(EObject eObjc) {
        // Hands the work to the shared DmValidator instance over the inherited functionRes. The
        // callback prints the warning text together with the object it receives.
        return DmValidator
                .getInstance()
                .doValidate(functionRes, objc -> print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporterBuilder> checkNode(Collection<Resource> resource) {
        // DmValidator.checkNode is given the port mapping class literal and a callback that
        // receives the list to fill with report builders and the set of objects found. Every
        // report made for any mapping is added to that one list.
        return DmValidator.checkNode(resource, DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING,
                (errorReporterBuilders, objSet) -> {
            // Keeps only mappings that name a data identifier, because the loop dereferences it at
            // once. Collectors.toSet gives no defined iteration order, so reports from different
            // mappings can come out in any order.
            final Set<DiagnosticServiceDataIdentifierPortMapping> groupSet = objSet.stream()
                            .filter(obj -> obj instanceof DiagnosticServiceDataIdentifierPortMapping)
                            .map(DiagnosticServiceDataIdentifierPortMapping.class::cast)
                            .filter(ele -> ele.getDiagnosticDataIdentifier() != null)
                            .collect(Collectors.toSet());
            for (DiagnosticServiceDataIdentifierPortMapping ele : groupSet) {
                // Must come before any check below, because every report builder reads this field.
                oneDataIderMapping = ele;
                // Holds one entry per parameter, in parameter order, filled by getDataElement. Its
                // positions are later matched with argument positions of each operation.
                ArrayList<DiagnosticDataElement> datalementList = new ArrayList<>();
                EList<DiagnosticParameter> parameters = ele.getDiagnosticDataIdentifier().getDataElements();
                for (DiagnosticParameter parameter : parameters) {
                    getDataElement(datalementList, parameter);
                }
                // Read operations go to typeList and write operations to writeTypeList. The
                // interface list only decides whether the mapping is checked at all.
                ArrayList<ClientServerOperation> typeList = new ArrayList<>();
                ArrayList<ClientServerOperation> writeTypeList = new ArrayList<>();
                List<DiagnosticDataIdentifierInterface> dataIdentifierInterfaces = new ArrayList<>();
                // A mapping is skipped without a report unless it reaches a target service
                // dependency owned by an AdaptiveSwcInternalBehavior whose service needs are
                // DiagnosticValueNeeds. getReadOrWrite relies on this chain being non-null.
                if (ele.getSwcServiceDependencyInExecutable() == null
                        || ele.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency() == null
                        || !(ele.getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency()
                        .eContainer() instanceof AdaptiveSwcInternalBehavior)
                        || !(ele.getSwcServiceDependencyInExecutable()
                        .getTargetSwcServiceDependency().getServiceNeeds() instanceof DiagnosticValueNeeds)) {
                    continue;
                }
                getReadOrWrite(typeList, writeTypeList, ele, dataIdentifierInterfaces);
                // If no assigned port uses a DiagnosticDataIdentifierInterface, there is nothing
                // to compare and no report is made.
                if (dataIdentifierInterfaces.isEmpty()) {
                    continue;
                }
                checkReadOrWrite(errorReporterBuilders, datalementList, typeList, writeTypeList);
            }
        });
    }

    private static void getDataElement(final ArrayList<DiagnosticDataElement> datalementList,
            final DiagnosticParameter parameter) {
        // Only the first data element of a parameter is used. A parameter with no elements adds
        // null, which keeps its position and later makes check report that position; a null first
        // element adds nothing. Example: parameters A holding e1 and B holding none give the list
        // [e1, null], size 2.
        if (!parameter.getDataElements().isEmpty()) {
            DiagnosticDataElement dataElement = (DiagnosticDataElement) parameter.getDataElements().get(0);
            if (dataElement != null) {
                datalementList.add(dataElement);
            }
        } else {
            datalementList.add(null);
        }
    }

    private static void checkReadOrWrite(final List<ErrorReporterBuilder> errorReporterBuilders,
            final ArrayList<DiagnosticDataElement> datalementList, final ArrayList<ClientServerOperation> readTypeList,
            final ArrayList<ClientServerOperation> writeTypeList) {
        // Data elements exist, but no read or write operation was found: one report and no
        // argument comparison. A null entry counts as an element here.
        if (readTypeList.isEmpty() && writeTypeList.isEmpty() && !datalementList.isEmpty()) {
            errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            return;
        }
        // The reverse case: operations exist but the identifier has no parameters. When both sides
        // are empty, neither test fires and nothing is reported.
        if (datalementList.isEmpty() && (!readTypeList.isEmpty() || !writeTypeList.isEmpty())) {
            errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            return;
        }
        // Remembers the list size before the read check so the write check below can tell whether
        // the read check added anything.
        int reportCount = errorReporterBuilders.size();
        if (!readTypeList.isEmpty()) {
            selectReadOrWrite(errorReporterBuilders, datalementList, readTypeList);
        }
        // The write operation is checked only when the read check of this mapping added no
        // report. Reports from earlier mappings in this run do not affect it.
        if (errorReporterBuilders.size() == reportCount && !writeTypeList.isEmpty()) {
            selectReadOrWrite(errorReporterBuilders, datalementList, writeTypeList);
        }
    }

    private static void selectReadOrWrite(final List<ErrorReporterBuilder> errorReporterBuilders,
            final ArrayList<DiagnosticDataElement> datalementList, final ArrayList<ClientServerOperation> typeList) {

        // Each operation is checked on its own. An argument count that differs from the element
        // count gives one report for that operation and skips the position check, which matters
        // because check indexes the arguments with the element index. Example: 3 elements and a
        // read operation with 2 arguments give one report.
        for (ClientServerOperation read : typeList) {
            ArrayList<ArgumentDataPrototype> readArgs = new ArrayList<>();
            EList<ArgumentDataPrototype> arguments = read.getArguments();
            arguments.stream().forEach(args -> {
                readArgs.add(args);
            });
            if (readArgs.size() != datalementList.size()) {
                ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(oneDataIderMapping)
                        .reportFailedEStructuralFeatures(
                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER);
                errorReporterBuilders.add(repor);
                continue;
            }
            check(errorReporterBuilders, datalementList, readArgs);
        }
    }

    private static void getReadOrWrite(final ArrayList<ClientServerOperation> typeList,
            final ArrayList<ClientServerOperation> writeTypeList,
            final DiagnosticServiceDataIdentifierPortMapping ele,
            final List<DiagnosticDataIdentifierInterface> dataIdentifierInterfaces) {
        // The caller has already made sure the dependency chain is non-null.
        SwcServiceDependency dependency = ele
                .getSwcServiceDependencyInExecutable().getTargetSwcServiceDependency();
        List<RoleBasedPortAssignment> annotations = dependency.getAssignedPorts();
        // Each role-based assignment contributes exactly one port; flatMap over Stream.of works
        // like a plain map here. A null port matches neither instanceof test below and is ignored.
        annotations.stream().flatMap(assignment -> Stream.of(assignment.getPortPrototype()))
                .forEach(port -> {
                    // A provider port yields its provided interface, a requirer port its required
                    // interface. Any other port kind leaves null, which fails the interface test.
                    PortInterface portInterface = null;
                    if (port instanceof PPortPrototype) {
                        PPortPrototype pPort = (PPortPrototype) port;
                        portInterface = pPort.getProvidedInterface();
                    }
                    if (port instanceof RPortPrototype) {
                        RPortPrototype rPort = (RPortPrototype) port;
                        portInterface = rPort.getRequiredInterface();
                    }
                    // Several assigned ports can add several interfaces and operations, and all of
                    // them are checked later. An interface without a read or write operation just
                    // adds nothing to that list.
                    if (portInterface instanceof DiagnosticDataIdentifierInterface) {
                        DiagnosticDataIdentifierInterface elemenInterface =
                                (DiagnosticDataIdentifierInterface) portInterface;
                        dataIdentifierInterfaces.add(elemenInterface);
                        ClientServerOperation read = elemenInterface.getRead();
                        if (read != null) {
                            typeList.add(read);
                        }
                        ClientServerOperation write = elemenInterface.getWrite();
                        if (write != null) {
                            writeTypeList.add(write);
                        }
                    }
                });
    }

    // CHECKSTYLE:OFF
    private static void check(final List<ErrorReporterBuilder> errorReporterBuilders,
            final ArrayList<DiagnosticDataElement> datalementList, final ArrayList<ArgumentDataPrototype> readArgs) {
        // Compares element i with argument i; selectReadOrWrite has made the two lists the same
        // size. A null element, or one without SwDataDefProps variants, gives a report. An element
        // whose base type or base type definition is missing is passed over without a report.
        for (int i = 0; i < datalementList.size(); i++) {
            DiagnosticDataElement data = datalementList.get(i);
            ArgumentDataPrototype readArg = readArgs.get(i);
            if (data == null
                    || data.getSwDataDefProps() == null
                    || data.getSwDataDefProps().getSwDataDefPropsVariants().isEmpty()) {
                setExtracted(errorReporterBuilders, data);
                continue;
            }
            // Only the first variant is read, cast to SwDataDefPropsConditional, and only its base
            // type matters.
            SwBaseType baseType = ((SwDataDefPropsConditional) data
                    .getSwDataDefProps().getSwDataDefPropsVariants().get(0)).getBaseType();
            if (baseType == null || baseType.getBaseTypeDefinition() == null) {
                continue;
            }
            extracted(errorReporterBuilders, data, readArg, baseType);
        }
    }

    private static void extracted(final List<ErrorReporterBuilder> errorReporterBuilders,
            final DiagnosticDataElement data, final ArgumentDataPrototype readArg, final SwBaseType baseType) {
        BaseTypeDirectDefinition baseTypeDirectDefinition = null;
        // Only direct base type definitions are checked. Any other kind of definition, or a
        // missing size, ends the check for this element without a report.
        if (baseType.getBaseTypeDefinition() instanceof BaseTypeDirectDefinition) {
            baseTypeDirectDefinition = (BaseTypeDirectDefinition) baseType.getBaseTypeDefinition();
        }
        if (baseTypeDirectDefinition != null) {
            String baseTypeEncoding = baseTypeDirectDefinition.getBaseTypeEncoding();
            Long baseTypeSize = baseTypeDirectDefinition.getBaseTypeSize();
            if (baseTypeSize == null) {
                return;
            }
            // Both array size semantics and maximum element count set with a maximum above zero
            // selects the array check by size. Exactly one of them set, or both set with a maximum
            // of 0 or less, falls into the else-if and is reported. Neither set selects the scalar
            // check. Example: semantics set and maximum set to 0 gives one report.
            boolean isSetArray = data.isSetArraySizeSemantics();
            boolean isSetMax = data.isSetMaxNumberOfElements();
            if (isSetArray && isSetMax && data.getMaxNumberOfElements() > 0) {
                // baseTypeSize is a Long, and comparing it with a long literal unboxes it, so the
                // test is by value. Example: size 32 goes to check32Class, size 64 hits the last
                // test and is reported.
                if (baseTypeSize == 8L) {
                    check8Or16Class(errorReporterBuilders, baseTypeEncoding, readArg, data, 8L);
                }
                if (baseTypeSize == 16L) {
                    check8Or16Class(errorReporterBuilders, baseTypeEncoding, readArg, data, 16L);
                }
                if (baseTypeSize == 32L) {
                    check32Class(errorReporterBuilders, baseTypeEncoding, readArg, data);
                }
                if (baseTypeSize != 8L && baseTypeSize != 16L && baseTypeSize != 32L) {
                    setExtracted(errorReporterBuilders, data);
                }
            } else if (isSetArray || isSetMax) {
                setExtracted(errorReporterBuilders, data);
            } else {
                notboth(errorReporterBuilders, readArg, baseTypeEncoding, baseTypeSize, data);
            }
        }
    }

    private static void setExtracted(final List<ErrorReporterBuilder> errorReporterBuilders,
            final DiagnosticDataElement data) {
        // The report names only the current mapping and its data identifier feature, so callers
        // may pass null for the element.
        ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(oneDataIderMapping)
                .reportFailedEStructuralFeatures(
                        DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER);
        errorReporterBuilders.add(repor);
    }
    // CHECKSTYLE:ON

    private static void notboth(List<ErrorReporterBuilder> errorReporterBuilders, ArgumentDataPrototype readArg,
            String baseTypeEncoding, Long baseTypeSize, DiagnosticDataElement data) {
        // Handles a scalar element. A BOOLEAN encoding of size 1 needs a bool argument. For size 8
        // or 16 the encoding must be NONE or 2C, and size 32 also allows IEEE754. An encoding
        // outside the set gives a report, and no checkNot8 call matches it.
        if ("BOOLEAN".equals(baseTypeEncoding) && baseTypeSize == 1L) {
            checkBoolean(errorReporterBuilders, baseTypeEncoding, baseTypeSize, readArg, data);
        } else {
            List<String> asList = Arrays.asList("NONE", "2C");
            if (baseTypeSize == 8L) {
                if (!asList.contains(baseTypeEncoding)) {
                    setExtracted(errorReporterBuilders, data);
                }
                // Each checkNot8 call acts only when its encoding matches, so at most one of these
                // applies. Example: size 8 with NONE needs a VALUE type named uint8_t.
                checkNot8(errorReporterBuilders, baseTypeEncoding, readArg, "uint8_t", "NONE");
                checkNot8(errorReporterBuilders, baseTypeEncoding, readArg, "int8_t", "2C");
            } else if (baseTypeSize == 16L) {
                if (!asList.contains(baseTypeEncoding)) {
                    setExtracted(errorReporterBuilders, data);
                }
                // Example: size 16 with 2C skips the first call and requires a VALUE type named
                // int16_t. BOOLEAN with size 16 is reported just above and neither call fires.
                checkNot8(errorReporterBuilders, baseTypeEncoding, readArg, "uint16_t", "NONE");
                checkNot8(errorReporterBuilders, baseTypeEncoding, readArg, "int16_t", "2C");
            } else if (baseTypeSize == 32L) {
                List<String> asList2 = Arrays.asList("NONE", "2C", "IEEE754");
                if (!asList2.contains(baseTypeEncoding)) {
                    setExtracted(errorReporterBuilders, data);
                }
                // Size 32 with IEEE754 requires a VALUE type named float.
                checkNot8(errorReporterBuilders, baseTypeEncoding, readArg, "uint32_t", "NONE");
                checkNot8(errorReporterBuilders, baseTypeEncoding, readArg, "int32_t", "2C");
                checkNot8(errorReporterBuilders, baseTypeEncoding, readArg, "float", "IEEE754");
            } else {
                setExtracted(errorReporterBuilders, data);
            }
        }
    }

    private static void checkNot8(final List<ErrorReporterBuilder> errorReporterBuilders,
            final String baseTypeEncoding, final ArgumentDataPrototype readArg, final String base,
            final String codeing) {
        // Does nothing unless the element's encoding equals the given one. The argument type must
        // then be a StdCppImplementationDataType of category VALUE whose short name equals base.
        // The first failed test adds one report and stops.
        if (codeing.equals(baseTypeEncoding)) {
            if (!(readArg.getType() instanceof StdCppImplementationDataType)) {
                ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(oneDataIderMapping)
                        .reportFailedEStructuralFeatures(
                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER);
                errorReporterBuilders.add(repor);
                return;
            }
            StdCppImplementationDataType std = (StdCppImplementationDataType) readArg.getType();
            if (!"VALUE".equals(std.getCategory())) {
                ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(oneDataIderMapping)
                        .reportFailedEStructuralFeatures(
                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER);
                errorReporterBuilders.add(repor);
                return;
            }
            if (!base.equals(std.getShortName())) {
                ErrorReporterBuilder repor = ErrorReporter.builder().reportEObj(oneDataIderMapping)
                        .reportFailedEStructuralFeatures(
                                DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER);
                errorReporterBuilders.add(repor);
            }
        }
    }

    private static void check8Or16Class(final List<ErrorReporterBuilder> errorReporterBuilders,
            final String baseTypeEncoding, final ArgumentDataPrototype readArg, final DiagnosticDataElement dataElement,
            final Long baseTypeSize) {
        List<String> list = Arrays.asList("NONE", "2C");
        // Encoding must be NONE or 2C; otherwise one report and nothing more is checked for this
        // element.
        if (!list.contains(baseTypeEncoding)) {
            setExtracted(errorReporterBuilders, null);
            return;
        }
        // The caller has made sure array size semantics is set. Only VARIABLE-SIZE and FIXED-SIZE
        // are accepted; any other literal gives one report.
        String literal = dataElement.getArraySizeSemantics().getLiteral();
        List<String> asList = Arrays.asList("VARIABLE-SIZE", "FIXED-SIZE");
        if (!asList.contains(literal)) {
            setExtracted(errorReporterBuilders, null);
            return;
        }
        // NONE selects the unsigned name and 2C the signed one; only the call matching the
        // encoding acts. Example: size 8, NONE, FIXED-SIZE needs an ARRAY whose first template
        // argument is a VALUE type named uint8_t.
        if (baseTypeSize == 8L) {
            check8None(errorReporterBuilders, baseTypeEncoding, readArg, "uint8_t", literal);
            check82C(errorReporterBuilders, baseTypeEncoding, readArg, "int8_t", literal);
        }
        if (baseTypeSize == 16L) {
            check8None(errorReporterBuilders, baseTypeEncoding, readArg, "uint16_t", literal);
            check82C(errorReporterBuilders, baseTypeEncoding, readArg, "int16_t", literal);
        }
    }

    private static void check32Class(final List<ErrorReporterBuilder> errorReporterBuilders,
            final String baseTypeEncoding, final ArgumentDataPrototype readArg, final DiagnosticDataElement dataElement) {
        // Same gates as check8Or16Class, but IEEE754 is also allowed and maps to float.
        List<String> asList = Arrays.asList("NONE", "2C", "IEEE754");
        if (!asList.contains(baseTypeEncoding)) {
            setExtracted(errorReporterBuilders, null);
            return;
        }
        String literal = dataElement.getArraySizeSemantics().getLiteral();
        List<String> asList2 = Arrays.asList("VARIABLE-SIZE", "FIXED-SIZE");
        if (!asList2.contains(literal)) {
            setExtracted(errorReporterBuilders, null);
            return;
        }
        // All three calls are made, but each acts only for its own encoding, so exactly one of
        // them checks the argument.
        check8None(errorReporterBuilders, baseTypeEncoding, readArg, "uint32_t", literal);
        check82C(errorReporterBuilders, baseTypeEncoding, readArg, "int32_t", literal);
        check32Iee(errorReporterBuilders, baseTypeEncoding, readArg, "float", literal);
    }

    private static void check32Iee(List<ErrorReporterBuilder> errorReporterBuilders, String baseTypeEncoding,
            ArgumentDataPrototype readArg, String float1, String literal) {
        // Acts only for IEEE754 encoding and hands over to the shared container check.
        if ("IEEE754".equals(baseTypeEncoding)) {
            dealWithCheck(errorReporterBuilders, readArg, float1, literal);
        }
    }

    private static void check82C(List<ErrorReporterBuilder> errorReporterBuilders, String baseTypeEncoding,
            ArgumentDataPrototype readArg, String string, String literal) {
        // Acts only for 2C encoding and hands over to the shared container check.
        if ("2C".equals(baseTypeEncoding)) {
            dealWithCheck(errorReporterBuilders, readArg, string, literal);
        }
    }

    private static void dealWithCheck(List<ErrorReporterBuilder> errorReporterBuilders, ArgumentDataPrototype readArg,
            String uint8, String literal) {
        // Checks an array argument. The type must be a StdCppImplementationDataType; VARIABLE-SIZE
        // needs category VECTOR and FIXED-SIZE needs ARRAY. Each failed test adds one report and
        // stops.
        if (!(readArg.getType() instanceof StdCppImplementationDataType)) {
            errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            return;
        }
        StdCppImplementationDataType std = (StdCppImplementationDataType) readArg.getType();
        if (literal.equals("VARIABLE-SIZE") && !"VECTOR".equals(std.getCategory())) {
            errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            return;
        }
        if (literal.equals("FIXED-SIZE") && !"ARRAY".equals(std.getCategory())) {
            errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            return;
        }
        // Only the first template argument is looked at. Its template type must exist, be of
        // category VALUE and have the expected short name; a type with no template arguments gives
        // one report. Example: int16_t expected and a VECTOR of uint16_t gives one report.
        if (!std.getTemplateArguments().isEmpty()) {
            CppImplementationDataType cppDataType =
                    ((CppTemplateArgument) std.getTemplateArguments().get(0)).getTemplateType();
            if (cppDataType == null) {
                errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                        DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
                return;
            }
            if (!"VALUE".equals(cppDataType.getCategory()) || !uint8.equals(cppDataType.getShortName())) {
                errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                        DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            }
        } else {
            setExtracted(errorReporterBuilders, null);
        }
    }

    // CHECKSTYLE:OFF
    private static void check8None(final List<ErrorReporterBuilder> errorReporterBuilders,
            final String baseTypeEncoding, final ArgumentDataPrototype readArg, final String uint8,
            final String literal) {
        // Same container check as dealWithCheck, but it acts only when the encoding is NONE, with
        // the unsigned element name passed in.
        if ("NONE".equals(baseTypeEncoding)) {
            if (!(readArg.getType() instanceof StdCppImplementationDataType)) {
                errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                        DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
                return;
            }
            StdCppImplementationDataType std = (StdCppImplementationDataType) readArg.getType();
            if (literal.equals("VARIABLE-SIZE") && !"VECTOR".equals(std.getCategory())) {
                errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                        DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
                return;
            }
            if (literal.equals("FIXED-SIZE") && !"ARRAY".equals(std.getCategory())) {
                errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                        DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
                return;
            }
            // The first template argument's type must exist, be a VALUE type and carry the
            // expected unsigned name; no template argument gives one report.
            if (!std.getTemplateArguments().isEmpty()) {
                CppImplementationDataType cppData =
                        ((CppTemplateArgument) std.getTemplateArguments().get(0)).getTemplateType();
                if (cppData == null) {
                    errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                            DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
                    return;
                }
                if (!"VALUE".equals(cppData.getCategory()) || !uint8.equals(cppData.getShortName())) {
                    errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                            DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
                }
            } else {
                setExtracted(errorReporterBuilders, null);
            }
        }
    }
    // CHECKSTYLE:ON

    private static void checkBoolean(List<ErrorReporterBuilder> errorReporterBuilders, String baseTypeEncoding,
            Long baseTypeSize, ArgumentDataPrototype readArg, DiagnosticDataElement data) {
        // The argument must be a StdCppImplementationDataType of category VALUE named bool. A
        // wrong kind of type, or a wrong category or name, adds exactly one report.
        if (!(readArg.getType() instanceof StdCppImplementationDataType)) {
            errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
            return;
        }
        StdCppImplementationDataType std = (StdCppImplementationDataType) readArg.getType();
        if (!"VALUE".equals(std.getCategory()) || !"bool".equals(std.getShortName())) {
            errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_DATA_IDENTIFIER_PORT_MAPPING__DIAGNOSTIC_DATA_IDENTIFIER));
        }
    }
}
