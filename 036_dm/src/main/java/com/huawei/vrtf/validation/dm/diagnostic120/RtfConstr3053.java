/*
 * Checks each diagnostic service software mapping whose service instance is a routine control. The
 * start, stop and request-result operations of the routine interfaces provided through its mapped
 * service dependency must agree with the routine's request and response parameters in count and in
 * type. checkNode selects the mappings, and getAllList gathers the operations of each kind from
 * the provided ports. checkStart, checkStop and checkResult then collect each parameter's first
 * data element and compare it, one argument direction at a time, through
 * checkStartRequestOrResponse and check. extracted picks the type rule from the element's base
 * type size, encoding and array settings. Two static fields carry the current mapping and data
 * element into the reporting helpers, so every call shares them.
 */
package com.huawei.vrtf.validation.dm.diagnostic120;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.CppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.cppimplementationdatatype.StdCppImplementationDataType;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticRoutineInterface;
import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.commonstructure.serviceneeds.DiagnosticRoutineNeeds;
import autosar40.diagnosticextract.commondiagnostics.CommondiagnosticsPackage;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRequestRoutineResults;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStartRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStopRoutine;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.servicemapping.DiagnosticServiceSwMapping;
import autosar40.diagnosticextract.servicemapping.ServicemappingPackage;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ArgumentDirectionEnum;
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
 * Implementing the package literal interfaces lets feature constants such as
 * DIAGNOSTIC_SERVICE_SW_MAPPING__SERVICE_INSTANCE be used unqualified when building reports.
 */
@Validate
public class RtfConstr3053 extends AbstractValidatorDisabled
        implements ServicemappingPackage.Literals, CommondiagnosticsPackage.Literals, DataprototypesPackage.Literals {
    /**
     * Message printed by doValidate for each object that the shared validator passes back to the
     * callback.
     */
    private static final String WARN_STRING =
            "For the Diagnostic Service Sw Mapping element, the number of Arguments configured in the Start or Stop or RequestResult attribute of the Diagnostic Routine Interface element associated with the Swc Service Dependency In Executable aggregation attribute is the same as the number of Data Element sub-elements configured in the element referenced by the DiagnosticRoutine attribute. Different, or the Type attribute of the Argument in the corresponding sequence does not meet the mapping relationship with the Data Element attribute.";

    /**
     * Holds the mapping currently being checked. Count mismatches and missing-phase reports are
     * attached to it rather than to a parameter, so it must be assigned before checkStart,
     * checkStop or checkResult run. The next mapping in the loop overwrites it.
     */
    private static DiagnosticServiceSwMapping oneDataIderMapping;

    /**
     * Holds the data element whose type is being checked. extracted sets it, and checkNot8 reports
     * against it, so checkNot8 gives correct results only when reached through extracted.
     */
    private static DiagnosticDataElement oneData;

    @Override
    public boolean doValidate(EObject eObj) {
        // Delegates to the DmValidator singleton, and the callback prints WARN_STRING against each
        // object it is handed.
        return DmValidator.getInstance()
                .doValidate(functionRes, objc -> this.print(WARN_STRING, objc));
    }

    @Override
    public List<ErrorReporter.ErrorReporterBuilder> checkNode(Collection<Resource> resources) {
        // The lambda is given the list to add reports to and a set of candidate objects. Only the
        // reports added to that list come out of this method.
        return DmValidator.checkNode(resources, DIAGNOSTIC_SERVICE_SW_MAPPING,
                (builders, objSet) -> {
                    // Keeps only mappings whose service instance is a routine control. Collecting
                    // into a set drops duplicates, but the iteration order is unspecified, so
                    // reports for different mappings can come out in any order.
                    Set<DiagnosticServiceSwMapping> groupSet = objSet.stream()
                            .filter(obj -> (obj instanceof DiagnosticServiceSwMapping))
                            .map(DiagnosticServiceSwMapping.class::cast)
                            .filter(ele -> ele.getServiceInstance() instanceof DiagnosticRoutineControl)
                            .collect(Collectors.toSet());
                    for (DiagnosticServiceSwMapping ele : groupSet) {
                        if (!(ele.getServiceInstance() instanceof DiagnosticRoutineControl)) {
                            // A continue here skips only this mapping, so mappings later in the
                            // set are still checked. The same holds for every continue in this
                            // loop.
                            continue;
                        }
                        // The cast cannot fail because the instanceof test just above skips any
                        // other instance type.
                        DiagnosticRoutineControl control =
                                (DiagnosticRoutineControl) ele.getServiceInstance();
                        if (control.getRoutine() == null) {
                            continue;
                        }
                        DiagnosticRoutine routine = control.getRoutine();
                        // A routine with none of the three phases has no parameters to compare, so
                        // the mapping is passed over without a report.
                        if (routine.getStart() == null && routine.getStop() == null && routine.getRequestResult() == null) {
                            continue;
                        }
                        // Assigned before the dependency checks. If the mapping is then skipped,
                        // no report refers to it before the next mapping replaces it.
                        oneDataIderMapping = ele;
                        if (ele.getMappedSwcServiceDependencyInExecutable() == null
                                || ele.getMappedSwcServiceDependencyInExecutable().getTargetSwcServiceDependency() == null) {
                            continue;
                        }
                        // Only dependencies owned by an adaptive internal behavior and carrying
                        // routine needs are checked; anything else is skipped.
                        Boolean isFlag = (Boolean) (ele.getMappedSwcServiceDependencyInExecutable()
                                .getTargetSwcServiceDependency()
                                .eContainer() instanceof AdaptiveSwcInternalBehavior);
                        Boolean isFlag2 = (Boolean) (ele.getMappedSwcServiceDependencyInExecutable().getTargetSwcServiceDependency().getServiceNeeds()
                                instanceof DiagnosticRoutineNeeds);
                        if (!isFlag || !isFlag2) {
                            continue;
                        }
                        // getAllList fills typeList with start operations, stopList with stop
                        // operations and resultList with request-result operations. A list holds
                        // one entry per assigned provided port that offers that operation, so it
                        // can be empty or hold several.
                        ArrayList<ClientServerOperation> typeList = new ArrayList<ClientServerOperation>();
                        ArrayList<ClientServerOperation> stopList = new ArrayList<ClientServerOperation>();
                        ArrayList<ClientServerOperation> resultList = new ArrayList<ClientServerOperation>();
                        getAllList(typeList, stopList, resultList, ele);
                        // Each routine phase is compared only with operations of the same kind,
                        // and the order start, stop, result fixes the order of reports for one
                        // mapping.
                        checkStart(builders, routine, typeList);
                        checkStop(builders, routine, stopList);
                        checkResult(builders, routine, resultList);
                    }
                });
    }

    /**
     * If the routine has no request-result phase but some interface provides a request-result
     * operation, one report goes against the mapping and nothing else is checked. With neither
     * present, nothing happens. Otherwise the requests are compared with IN arguments and the
     * responses with OUT arguments.
     */
    private static void checkResult(final List<ErrorReporter.ErrorReporterBuilder> builders,
            DiagnosticRoutine routine, ArrayList<ClientServerOperation> typeList) {
        DiagnosticRequestRoutineResults result = routine.getRequestResult();
        // Example: the routine lacks a request result while one assigned port offers a
        // request-result operation, so the size is 1 and one report is added.
        if (result == null && typeList.size() != 0) {
            builders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_SW_MAPPING__SERVICE_INSTANCE));
            return;
        }
        if (result != null) {
            // Element positions follow the parameter order, because the later pairing with
            // arguments is by index.
            ArrayList<DiagnosticDataElement> resultRequstList = new ArrayList<DiagnosticDataElement>();
            EList<DiagnosticParameter> requests = result.getRequests();
            for (DiagnosticParameter stePar : requests) {
                getDataElement(resultRequstList, stePar);
            }
            checkStartRequestOrResponse(builders, resultRequstList, typeList, ArgumentDirectionEnum.IN);

            ArrayList<DiagnosticDataElement> responsesResponselist = new ArrayList<DiagnosticDataElement>();
            EList<DiagnosticParameter> responses = result.getResponses();
            for (DiagnosticParameter stePar : responses) {
                getDataElement(responsesResponselist, stePar);
            }
            // Responses are paired with OUT arguments of the same operations, using the same
            // count-then-type rule as the requests.
            checkStartRequestOrResponse(builders, responsesResponselist, typeList, ArgumentDirectionEnum.OUT);
        }
    }

    /**
     * Follows the same rules as checkResult, applied to the start phase and start operations. When
     * the start phase is missing, the second branch cannot run, so only the missing-phase report
     * is added.
     */
    private static void checkStart(final List<ErrorReporter.ErrorReporterBuilder> builders,
            DiagnosticRoutine routine, ArrayList<ClientServerOperation> typeList) {
        DiagnosticStartRoutine start = routine.getStart();
        if (start == null && typeList.size() != 0) {
            builders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_SW_MAPPING__SERVICE_INSTANCE));
        }
        if (start != null) {
            ArrayList<DiagnosticDataElement> startRequstList = new ArrayList<DiagnosticDataElement>();
            EList<DiagnosticParameter> requests = start.getRequests();
            for (DiagnosticParameter stePar : requests) {
                getDataElement(startRequstList, stePar);
            }
            // Example: two start request parameters and a start operation with two typed IN
            // arguments pass the count test, and the pairs then go to check.
            checkStartRequestOrResponse(builders, startRequstList, typeList, ArgumentDirectionEnum.IN);

            ArrayList<DiagnosticDataElement> startResponselist = new ArrayList<DiagnosticDataElement>();
            EList<DiagnosticParameter> responses = start.getResponses();
            for (DiagnosticParameter stePar : responses) {
                getDataElement(startResponselist, stePar);
            }
            checkStartRequestOrResponse(builders, startResponselist, typeList, ArgumentDirectionEnum.OUT);
        }
    }

    /**
     * Follows the same rules as checkResult for the stop phase and the stop operations collected
     * from the interfaces.
     */
    private static void checkStop(final List<ErrorReporter.ErrorReporterBuilder> builders,
            DiagnosticRoutine routine, ArrayList<ClientServerOperation> typeList) {
        DiagnosticStopRoutine stop = routine.getStop();
        if (stop == null && typeList.size() != 0) {
            builders.add(errorReporter(oneDataIderMapping,
                    DIAGNOSTIC_SERVICE_SW_MAPPING__SERVICE_INSTANCE));
            return;
        }
        if (stop != null) {
            ArrayList<DiagnosticDataElement> stopRequstList = new ArrayList<DiagnosticDataElement>();
            EList<DiagnosticParameter> stopRequests = stop.getRequests();
            for (DiagnosticParameter stePar : stopRequests) {
                getDataElement(stopRequstList, stePar);
            }
            checkStartRequestOrResponse(builders, stopRequstList, typeList, ArgumentDirectionEnum.IN);

            ArrayList<DiagnosticDataElement> stopResponselist = new ArrayList<DiagnosticDataElement>();
            EList<DiagnosticParameter> stopResponses = stop.getResponses();
            for (DiagnosticParameter stePar : stopResponses) {
                getDataElement(stopResponselist, stePar);
            }
            checkStartRequestOrResponse(builders, stopResponselist, typeList, ArgumentDirectionEnum.OUT);
        }
    }

    /**
     * get DataElement.
     */
    private static void getDataElement(ArrayList<DiagnosticDataElement> datalementList,
            DiagnosticParameter stePar) {
        // Only the first data element of a parameter is used. A parameter without data elements
        // adds a null entry so the positions stay aligned, and check later reports that null. A
        // null first element adds nothing, which leaves the list one shorter.
        if (!stePar.getDataElements().isEmpty()) {
            DiagnosticDataElement dataElement =
                    (DiagnosticDataElement) stePar.getDataElements().get(0);
            if (dataElement != null) {
                datalementList.add(dataElement);
            }
        } else {
            datalementList.add(null);
        }
    }

    /**
     * check the arguments of the given direction against the data elements.
     */
    private static void checkStartRequestOrResponse(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            ArrayList<DiagnosticDataElement> startResponse, ArrayList<ClientServerOperation> typeList,
            ArgumentDirectionEnum director) {
        // For each operation, counts the arguments that have the requested direction and a
        // non-null type, and that count must equal the number of data elements. Example: three
        // data elements against an operation with two such arguments gives one report and returns,
        // so later operations in the list are not examined.
        for (ClientServerOperation write : typeList) {
            ArrayList<ArgumentDataPrototype> startArgsIn = new ArrayList<ArgumentDataPrototype>();
            EList<ArgumentDataPrototype> argumentsOut = write.getArguments();
            argumentsOut.stream()
                    .filter(arg -> director == arg.getDirection() && arg.getType() != null)
                    .forEach(args -> startArgsIn.add(args));
            if (startArgsIn.size() != startResponse.size()) {
                errorReporterBuilders.add(errorReporter(oneDataIderMapping,
                        DIAGNOSTIC_SERVICE_SW_MAPPING__SERVICE_INSTANCE));
                return;
            }
            // Reached only when the sizes match, so check can index both lists with the same
            // position.
            check(errorReporterBuilders, startResponse, startArgsIn);
        }
    }

    /**
     * collect the start, stop and request-result operations of the provided routine interfaces.
     */
    private static void getAllList(ArrayList<ClientServerOperation> typeList,
            ArrayList<ClientServerOperation> stopList,
            ArrayList<ClientServerOperation> resultList, DiagnosticServiceSwMapping ele) {
        // Relies on checkNode having ensured that the mapped dependency and its target are
        // non-null.
        SwcServiceDependency dependency =
                ele.getMappedSwcServiceDependencyInExecutable().getTargetSwcServiceDependency();
        List<RoleBasedPortAssignment> annotations = dependency.getAssignedPorts();
        // Each assignment yields exactly one port. Ports that are not provided ports give no
        // interface and are ignored, and so are interfaces that are not routine interfaces,
        // including a null interface.
        annotations.stream().flatMap(assignment -> Stream.of(assignment.getPortPrototype()))
                .forEach(port -> {
                    PortInterface portInterface = null;
                    if (port instanceof PPortPrototype) {
                        PPortPrototype pPort = (PPortPrototype) port;
                        portInterface = pPort.getProvidedInterface();
                    }
                    // Each operation kind is added only when the interface defines it, so the
                    // three lists never hold null entries.
                    if (portInterface instanceof DiagnosticRoutineInterface) {
                        DiagnosticRoutineInterface elemenInterface =
                                (DiagnosticRoutineInterface) portInterface;
                        ClientServerOperation start = elemenInterface.getStart();
                        if (start != null) {
                            typeList.add(start);
                        }
                        ClientServerOperation stop = elemenInterface.getStop();
                        if (stop != null) {
                            stopList.add(stop);
                        }
                        ClientServerOperation result = elemenInterface.getRequestResult();
                        if (result != null) {
                            resultList.add(result);
                        }
                    }
                });
    }

    private static void check(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            ArrayList<DiagnosticDataElement> datalementList,
            ArrayList<ArgumentDataPrototype> readArgs) {
        // Pairs the data element and argument at the same index. A null element, or one without
        // properties or variants, is reported against that element and the loop moves on to the
        // next position.
        for (int i = 0; i < datalementList.size(); i++) {
            DiagnosticDataElement data = datalementList.get(i);
            ArgumentDataPrototype readArg = readArgs.get(i);
            if (data == null || data.getSwDataDefProps() == null
                    || data.getSwDataDefProps().getSwDataDefPropsVariants().size() < 1) {
                errorReporterBuilders.add(
                        errorReporter(data, DIAGNOSTIC_SERVICE_SW_MAPPING__SERVICE_INSTANCE));
                continue;
            }
            // Only the first variant's base type is used. A missing base type or definition ends
            // the check for that position without a report.
            SwBaseType baseType = ((SwDataDefPropsConditional) data.getSwDataDefProps()
                    .getSwDataDefPropsVariants().get(0)).getBaseType();
            if (baseType == null || baseType.getBaseTypeDefinition() == null) {
                continue;
            }
            extracted(errorReporterBuilders, data, readArg, baseType);
        }
    }

    /**
     * check the base type of a data element against the argument type.
     */
    private static void extracted(List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            DiagnosticDataElement data, ArgumentDataPrototype readArg, SwBaseType baseType) {
        // Must be assigned before notboth, because checkNot8 reports against this field.
        oneData = data;
        BaseTypeDirectDefinition baseTypeDefinition = null;
        // A definition of any other kind leaves the variable null, and then nothing is checked for
        // this element.
        if (baseType.getBaseTypeDefinition() instanceof BaseTypeDirectDefinition) {
            baseTypeDefinition =
                    (BaseTypeDirectDefinition) baseType.getBaseTypeDefinition();
        }
        if (baseTypeDefinition != null) {
            String baseTypeEncoding = baseTypeDefinition.getBaseTypeEncoding();
            // Compared to int literals by unboxing, so a null size is skipped before any comparison.
            Long baseSize = baseTypeDefinition.getBaseTypeSize();
            if (baseSize == null) {
                return;
            }
            // Chooses the rule. If both array settings are present and the maximum is above zero,
            // the array rules apply. If either setting is present without that, a report is added.
            // If neither is present, the scalar rules apply. Example: both set with a maximum of 0
            // leads to a report.
            boolean isSetArray = data.isSetArraySizeSemantics();
            boolean isSetMax = data.isSetMaxNumberOfElements();
            if (isSetArray && isSetMax && data.getMaxNumberOfElements() > 0) {
                // Example: a 16-bit 2C array with a maximum of 4 goes to check8Or16Class with size
                // 16, which expects a vector or array of int16_t.
                if (baseSize == 8) {
                    check8Or16Class(errorReporterBuilders, baseTypeEncoding, readArg,
                            data, (long) 8);
                }
                if (baseSize == 16) {
                    check8Or16Class(errorReporterBuilders, baseTypeEncoding, readArg,
                            data, (long) 16);
                }
                if (baseSize == 32) {
                    check32Class(errorReporterBuilders, baseTypeEncoding, readArg, data);
                }
                // Array base sizes other than 8, 16 and 32, such as 64, are reported at once.
                if (baseSize != 8 && baseSize != 16 && baseSize != 32) {
                    errorReporterBuilders.add(errorReporter(data, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
                }
            } else if (isSetArray || isSetMax) {
                errorReporterBuilders.add(errorReporter(data, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            } else {
                notboth(errorReporterBuilders, readArg, baseTypeEncoding, baseSize, data);
            }
        }
    }

    /**
     * check a data element that has neither array size semantics nor max number of elements set.
     */
    private static void notboth(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            ArgumentDataPrototype readArg, String baseEncoding, Long baseSize,
            DiagnosticDataElement data) {
        // Scalar sizes 1, 8, 16 and 32 are accepted, and any other size, such as 64, is reported.
        // For size 1 only the boolean rule applies, so a size-1 element with another encoding
        // passes without a type check.
        if (baseSize != 1 && baseSize != 8 && baseSize != 16
                && baseSize != 32) {
            errorReporterBuilders.add(errorReporter(data, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            return;
        }
        checkBoolean(errorReporterBuilders, baseEncoding, baseSize, readArg, data);
        // Example: an 8-bit element encoded IEEE754 fails this membership test and is reported,
        // and neither checkNot8 call below matches its encoding.
        List<String> asList = Arrays.asList("NONE", "2C");
        if (baseSize == 8) {
            if (!asList.contains(baseEncoding)) {
                errorReporterBuilders.add(errorReporter(data, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            }
            // Of the two calls, only the one whose encoding equals the element's encoding acts:
            // NONE expects uint8_t and 2C expects int8_t. The 16-bit and 32-bit branches follow
            // the same pattern.
            checkNot8(errorReporterBuilders, baseEncoding, readArg, "uint8_t",
                    "NONE");
            checkNot8(errorReporterBuilders, baseEncoding, readArg, "int8_t", "2C");
        }
        if (baseSize == 16) {
            if (!asList.contains(baseEncoding)) {
                errorReporterBuilders.add(errorReporter(data, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            }
            checkNot8(errorReporterBuilders, baseEncoding, readArg, "uint16_t",
                    "NONE");
            checkNot8(errorReporterBuilders, baseEncoding, readArg, "int16_t",
                    "2C");
        }
        if (baseSize == 32) {
            // At 32 bits an IEEE754 encoding is also allowed, and it expects a float argument.
            List<String> asList2 = Arrays.asList("NONE", "2C", "IEEE754");
            if (!asList2.contains(baseEncoding)) {
                errorReporterBuilders.add(errorReporter(data, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            }
            checkNot8(errorReporterBuilders, baseEncoding, readArg, "uint32_t",
                    "NONE");
            checkNot8(errorReporterBuilders, baseEncoding, readArg, "int32_t",
                    "2C");
            checkNot8(errorReporterBuilders, baseEncoding, readArg, "float",
                    "IEEE754");
        }
    }

    /**
     * check that a scalar argument type matches the expected type name for the encoding.
     */
    private static void checkNot8(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, ArgumentDataPrototype readArg, String base,
            String codeing) {
        // Acts only when the element's encoding equals the given one. A type that is not a
        // standard C++ implementation type is skipped, and a standard type must have category
        // VALUE and the expected short name. Reports go against oneData.
        if (codeing.equals(baseTypeEncoding)) {
            if (!(readArg.getType() instanceof StdCppImplementationDataType)) {
                return;
            }
            StdCppImplementationDataType std =
                    (StdCppImplementationDataType) readArg.getType();
            if (!"VALUE".equals(std.getCategory())) {
                errorReporterBuilders.add(errorReporter(oneData, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
                return;
            }
            if (!base.equals(std.getShortName())) {
                errorReporterBuilders.add(errorReporter(oneData, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            }
        }
    }

    /**
     * check 8 or 16 Class.
     */
    private static void check8Or16Class(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseEncoding, ArgumentDataPrototype readArg,
            DiagnosticDataElement dataElement, Long baseSize) {
        // Reached only when array size semantics are set. Encodings other than NONE and 2C, and
        // semantics literals other than the two listed, return without a report.
        List<String> list = Arrays.asList("NONE", "2C");
        if (!list.contains(baseEncoding)) {
            return;
        }
        String literal = dataElement.getArraySizeSemantics().getLiteral();
        List<String> asList = Arrays.asList("VARIABLE-SIZE", "FIXED-SIZE");
        if (!asList.contains(literal)) {
            return;
        }
        // The Long parameter is unboxed for these comparisons, so each call runs only the branch
        // for its size.
        if (baseSize == 8) {
            check8None(errorReporterBuilders, baseEncoding, readArg, "uint8_t",
                    dataElement);
            check82C(errorReporterBuilders, baseEncoding, readArg, "int8_t",
                    dataElement);
        }
        if (baseSize == 16) {
            check8None(errorReporterBuilders, baseEncoding, readArg, "uint16_t",
                    dataElement);
            check82C(errorReporterBuilders, baseEncoding, readArg, "int16_t",
                    dataElement);
        }
    }

    /**
     * check32Class.
     */
    private static void check32Class(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseEncoding, ArgumentDataPrototype readArg,
            DiagnosticDataElement dataElement) {
        // Same structure as check8Or16Class for 32-bit arrays, with IEEE754 also allowed. Of the
        // three calls below, only the one whose encoding matches acts.
        List<String> asList = Arrays.asList("NONE", "2C", "IEEE754");
        if (!asList.contains(baseEncoding)) {
            return;
        }
        String literal = dataElement.getArraySizeSemantics().getLiteral();
        List<String> asList2 = Arrays.asList("VARIABLE-SIZE", "FIXED-SIZE");
        if (!asList2.contains(literal)) {
            return;
        }
        check8None(errorReporterBuilders, baseEncoding, readArg, "uint32_t", dataElement);
        check82C(errorReporterBuilders, baseEncoding, readArg, "int32_t",
                dataElement);
        check32Iee(errorReporterBuilders, baseEncoding, readArg, "float",
                dataElement);
    }

    /**
     * Applies the array element-type rule only to IEEE754 elements, where the element type is
     * float.
     */
    private static void check32Iee(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, ArgumentDataPrototype readArg, String typeName,
            DiagnosticDataElement dataElement) {
        if ("IEEE754".equals(baseTypeEncoding)) {
            dealWithCheck(errorReporterBuilders, readArg, typeName, dataElement);
        }
    }

    /**
     * Applies the array element-type rule only to 2C elements, with the signed type name passed
     * in.
     */
    private static void check82C(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, ArgumentDataPrototype readArg, String typeName,
            DiagnosticDataElement dataElement) {
        if ("2C".equals(baseTypeEncoding)) {
            dealWithCheck(errorReporterBuilders, readArg, typeName, dataElement);
        }
    }

    /**
     * check that the element type of an array argument matches the expected type name.
     */
    private static void dealWithCheck(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            ArgumentDataPrototype readArg, String typeName,
            DiagnosticDataElement dataElement) {
        // The argument type, when it is a standard C++ implementation type, must have category
        // VECTOR or ARRAY. Its first template argument must then be a VALUE type with the expected
        // name. Example: a 16-bit 2C array mapped to a vector of int16_t passes, and a vector of
        // uint16_t is reported against the element.
        if (!(readArg.getType() instanceof StdCppImplementationDataType)) {
            return;
        }
        StdCppImplementationDataType std =
                (StdCppImplementationDataType) readArg.getType();
        List<String> asList = Arrays.asList("VECTOR", "ARRAY");
        if (!asList.contains(std.getCategory())) {
            errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            return;
        }
        if (std.getTemplateArguments() == null
                || std.getTemplateArguments().size() < 1) {
            errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            return;
        }
        // Only the first template argument is inspected. Any further arguments do not affect the
        // result.
        CppImplementationDataType cppDataType =
                std.getTemplateArguments().get(0).getTemplateType();
        if (cppDataType == null) {
            errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            return;
        }
        if (!"VALUE".equals(cppDataType.getCategory())
                || !typeName.equals(cppDataType.getShortName())) {
            errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
        }
    }

    /**
     * check 8 none.
     */
    private static void check8None(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, ArgumentDataPrototype readArg, String typeName,
            DiagnosticDataElement dataElement) {
        // Runs the same element-type steps as dealWithCheck, but only for NONE-encoded elements,
        // where the expected name is the unsigned type passed in.
        if ("NONE".equals(baseTypeEncoding)) {
            if (!(readArg.getType() instanceof StdCppImplementationDataType)) {
                return;
            }
            StdCppImplementationDataType std =
                    (StdCppImplementationDataType) readArg.getType();
            List<String> asList = Arrays.asList("VECTOR", "ARRAY");
            if (!asList.contains(std.getCategory())) {
                errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
                return;
            }
            if (std.getTemplateArguments() == null
                    || std.getTemplateArguments().size() < 1) {
                errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
                return;
            }
            CppImplementationDataType cppData =
                    std.getTemplateArguments().get(0).getTemplateType();
            if (cppData == null) {
                errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
                return;
            }
            if (!"VALUE".equals(cppData.getCategory())
                    || !typeName.equals(cppData.getShortName())) {
                errorReporterBuilders.add(errorReporter(dataElement, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            }
        }
    }

    /**
     * if the encoding is boolean, check that the argument type is a bool value.
     */
    private static void checkBoolean(
            List<ErrorReporter.ErrorReporterBuilder> errorReporterBuilders,
            String baseTypeEncoding, Long baseTypeSize, ArgumentDataPrototype readArg,
            DiagnosticDataElement data) {
        // Checks only size-1 BOOLEAN elements whose argument is a standard C++ implementation
        // type, which must be a VALUE named bool. Other types pass without a report.
        if ("BOOLEAN".equals(baseTypeEncoding) && baseTypeSize == 1
                && readArg.getType() instanceof StdCppImplementationDataType) {
            StdCppImplementationDataType std =
                    (StdCppImplementationDataType) readArg.getType();
            if (!"VALUE".equals(std.getCategory())
                    || !"bool".equals(std.getShortName())) {
                errorReporterBuilders.add(errorReporter(data, DIAGNOSTIC_PARAMETER__DATA_ELEMENTS));
            }
        }
    }
}
