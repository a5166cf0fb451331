/*
 * Builds a nested tree of TemplateParser nodes that describes diagnostic configuration from
 * AUTOSAR model objects: sessions, security levels, access permissions, environmental conditions,
 * memory identifiers and each diagnostic service. The constructor passes the contribution set to
 * the static DiagServiceTableCollectorImpl, and most service builders later pull their instances
 * of one class back out of that collector. Each builder returns an anonymous TemplateParser whose
 * parse adds typed single values and nested child parsers. Where validate is overridden, it clears
 * isConfInvalid only when there is data. Access permissions are built by DiagConfigHelper, and
 * port prototypes come from DiagnosticServiceSwMapping lists.
 */
package com.huawei.mdc.generator.diag.cfg;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticSecurityLevelPortMapping;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.TextValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSetting;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifierClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuReset;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormula;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormulaPart;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvDataCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.iocontrol.DiagnosticIOControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransferClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryAddressableRangeAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticMemoryIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestUpload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExit;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExitClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransferClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTable;
import autosar40.diagnosticextract.servicemapping.DiagnosticServiceSwMapping;
import autosar40.genericstructure.formulalanguage.FormulaExpression;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.swcomponent.components.PortPrototype;

import com.huawei.mdc.generator.diag.collector.impl.DiagConditionCollectorImpl;
import com.huawei.mdc.generator.diag.collector.impl.DiagServiceTableCollectorImpl;
import com.huawei.mdc.generator.diag.common.DiagDcmConstant;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * dcm parser
 *
 */
public class DcmParser {
    /**
     * Output keys reused by several builders, so nodes of different services carry the same key
     * names; changing one constant renames that entry in every node that uses it.
     */
    private static final String KEY_ALLOWED_SESSIONS = "allowedSessions";

    private static final String KEY_ALLOWED_SECURITY_LEVELS = "allowedSecurityLevels";

    private static final String KEY_ALLOWED_CONDITION = "allowedCondition";

    private static final String KEY_SHORTNAME = "shortName";

    private static final String KEY_NUMBER = "number";

    /**
     * Key for the resolved port prototype name. Security levels, generic sub-functions, memory
     * instances and routines write it whenever a mapping yields a port.
     */
    private static final String KEY_PORT_PROTOTYPE = "portPrototype";

    private static final String KEY_MEMORY_IDS = "memoryIds";

    /**
     * Written only by createSubFunction, and only when the service instance has its category set.
     */
    private static final String KEY_CATEGORY = "category";

    /**
     * construction method
     *
     * @param dcm dcm
     */
    public DcmParser(DiagnosticContributionSet dcm) {
        // Hands the contribution set to the collector's static initServiceTable, with null as the
        // second argument. The builders that call getEobjectsFromMap or getServiceInstanceMap read
        // that collector's static state, not fields of this object, so a DcmParser is constructed
        // before they are used.
        DiagServiceTableCollectorImpl.initServiceTable(dcm, null);
    }

    /**
     * Static entry for the AccessPermission node, which adds one accessPermission child per list
     * element in list order; an empty list adds no children. Unlike the service builders, it needs
     * no collector state.
     */
    public static TemplateParser<List<DiagnosticAccessPermission>> createAccessPermissions(
            List<DiagnosticAccessPermission> accessPermissions) {
        return new TemplateParser<List<DiagnosticAccessPermission>>("AccessPermission", accessPermissions) {
            @Override
            protected Optional<Value> parse() {
                // Each child is built and attached inside parse, so the list is read when parsing
                // runs, not when this method is called.
                accessPermissions
                    .forEach(accessPermission -> addCompositeValue(createAccessPermission(accessPermission)));
                return getValue(false);
            }
        };
    }

    /**
     * Every entry here is optional: shortName when set, allowedSessions and allowedSecurityLevels
     * only when at least one item survives its filter, and allowedCondition only when a condition
     * exists and has its short name set.
     */
    private static TemplateParser<DiagnosticAccessPermission> createAccessPermission(
        DiagnosticAccessPermission accessPermission) {
        return new TemplateParser<DiagnosticAccessPermission>("accessPermission", accessPermission) {
            @Override
            protected Optional<Value> parse() {
                if (accessPermission.isSetShortName()) {
                    addSingleValue(KEY_SHORTNAME, "string", accessPermission.getShortName());
                }
                // Sessions without a set id are dropped rather than given a default. For example,
                // sessions with ids 1 and 3 plus one without an id give allowedSessions [1, 3],
                // typed uint8[].
                List<Long> sessionIdsList = accessPermission.getDiagnosticSessions().stream()
                        .filter(DiagnosticSession::isSetId)
                        .map(DiagnosticSession::getId)
                        .collect(Collectors.toList());
                if (!sessionIdsList.isEmpty()) {
                    addSingleValue(KEY_ALLOWED_SESSIONS, "uint8[]", sessionIdsList.toArray(new Long[0]));
                }

                // Security levels are referenced by short name, not by number, so a level with no
                // short name set is left out of the array.
                List<String> securityLevels = accessPermission.getSecurityLevels().stream()
                        .filter(Referrable::isSetShortName)
                        .map(Referrable::getShortName)
                        .collect(Collectors.toList());
                if (!securityLevels.isEmpty()) {
                    addSingleValue(KEY_ALLOWED_SECURITY_LEVELS, "string[]", securityLevels
                        .toArray(new String[0]));
                }
                // The null check runs first because an access permission may have no environmental
                // condition; isSetShortName is only asked of an existing one.
                if (accessPermission.getEnvironmentalCondition() != null) {
                    if (accessPermission.getEnvironmentalCondition().isSetShortName()) {
                        addSingleValue(KEY_ALLOWED_CONDITION, "string", accessPermission.getEnvironmentalCondition()
                            .getShortName());
                    }
                }
                return getValue(false);
            }
        };
    }

    /**
     * create Diagnosotic Sessions node
     *
     * @param diagnositcSessions diagnositcSessions
     * @return DiagnositcSession break result
     */
    public static TemplateParser<List<DiagnosticSession>> createDiagnositcSessions(
            List<DiagnosticSession> diagnositcSessions) {
        // Static; adds one session child per element, in list order.
        return new TemplateParser<List<DiagnosticSession>>("Sessions", diagnositcSessions) {
            @Override
            protected Optional<Value> parse() {
                diagnositcSessions.forEach(session -> addCompositeValue(createDiagnositcSession(session)));
                return getValue(false);
            }
        };
    }

    private static TemplateParser<DiagnosticSession> createDiagnositcSession(DiagnosticSession session) {
        return new TemplateParser<DiagnosticSession>("session", session) {
            @Override
            protected Optional<Value> parse() {
                // The id and the P2 and P2* timings are written only when set in the model, so an
                // unset value leaves its key out of the session node.
                if (session.isSetId()) {
                    addSingleValue("id", "uint8", session.getId());
                }
                if (session.isSetP2ServerMax()) {
                    addSingleValue("p2", "float", session.getP2ServerMax());
                }
                if (session.isSetP2StarServerMax()) {
                    addSingleValue("p2_star", "float", session.getP2StarServerMax());
                }
                return getValue(false);
            }
        };
    }

    /**
     * create SecurityLevel node
     *
     * @param securityLevels securityLevels
     * @return DiagnosticSecurityLevel break result
     */
    public TemplateParser<List<DiagnosticSecurityLevel>> createSecurityLevels(
            List<DiagnosticSecurityLevel> securityLevels, List<DiagnosticSecurityLevelPortMapping> mappings) {
        // For each level, the mappings are searched linearly and the first mapping whose security
        // level equals it is taken. Later matches for the same level are ignored, and a level with
        // no match gets an empty Optional and so no port.
        return new TemplateParser<List<DiagnosticSecurityLevel>>("SecurityLevels", securityLevels) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticSecurityLevel securityLevel : securityLevels) {
                    Optional<DiagnosticSecurityLevelPortMapping> mappingOptional = mappings.stream()
                        .filter(mapping -> securityLevel.equals(mapping.getSecurityLevel())).findFirst();
                    addCompositeValue(createSecurityLevel(securityLevel, mappingOptional));
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticSecurityLevel> createSecurityLevel(DiagnosticSecurityLevel securityLevel,
            Optional<DiagnosticSecurityLevelPortMapping> mapping) {
        return new TemplateParser<DiagnosticSecurityLevel>("securityLevel", securityLevel) {
            @Override
            protected Optional<Value> parse() {
                // Each numeric property is written only when its isSet check passes;
                // securityDelayTime is the only one typed double, and the rest are uint32.
                if (securityLevel.isSetShortName()) {
                    addSingleValue(KEY_SHORTNAME, "string", securityLevel.getShortName());
                }

                if (securityLevel.isSetKeySize()) {
                    addSingleValue("keySize", "uint32", securityLevel.getKeySize());
                }
                if (securityLevel.isSetNumFailedSecurityAccess()) {
                    addSingleValue("numFailedSecurityAccess", "uint32", securityLevel.getNumFailedSecurityAccess());
                }
                if (securityLevel.isSetSecurityDelayTime()) {
                    addSingleValue("securityDelayTime", "double", securityLevel.getSecurityDelayTime());
                }
                if (securityLevel.isSetSeedSize()) {
                    addSingleValue("seedSize", "uint32", securityLevel.getSeedSize());
                }
                if (securityLevel.isSetAccessDataRecordSize()) {
                    addSingleValue("accessDataRecordSize", "uint32", securityLevel.getAccessDataRecordSize());
                }

                // Port resolution needs two steps to succeed: the mapping's service dependency
                // must yield a port prototype, and that port's short name is then passed through
                // DiagConfigHelper.getPortPrototype. If either the mapping or the port is missing,
                // no portPrototype entry is written.
                mapping.ifPresent(mapping1 -> DiagConfigHelper
                    .getPortPrototypeFromSwcServiceDependency(mapping1.getSwcServiceDependencyInExecutable())
                    .ifPresent(portPrototype -> addSingleValue(KEY_PORT_PROTOTYPE, "string", DiagConfigHelper
                        .getPortPrototype(portPrototype.getShortName()))));
                return getValue(false);
            }
        };
    }

    /**
     * Generic subFunctions node shared by several services. Each instance is handed to
     * createServiceInstance together with this parser, which chooses the child builder and
     * attaches the child here.
     */
    private <T extends DiagnosticServiceInstance> TemplateParser<List<T>> createServiceInstances(
            List<T> serviceInstances, String instanceName, List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<List<T>>("subFunctions", serviceInstances) {
            @Override
            protected Optional<Value> parse() {
                // The loop variable is typed as the base interface, so the concrete type is
                // recovered in createServiceInstance by cast.
                for (DiagnosticServiceInstance serviceInstance : serviceInstances) {
                    createServiceInstance(this, instanceName, serviceInstance, swMappings);
                }

                return getValue(false);
            }
        };
    }

    /**
     * instanceName selects the builder. The casts hold because each caller pairs the name with a
     * list of the matching type: sessionControl with session controls, DTCSetting with DTC
     * settings, and securityAccess with security accesses. subFunction accepts any instance, and
     * an unrecognised name adds nothing.
     */
    private <T extends DiagnosticServiceInstance> void createServiceInstance(TemplateParser<List<T>> parser,
            String instanceName, DiagnosticServiceInstance serviceInstance,
            List<DiagnosticServiceSwMapping> swMappings) {
        switch (instanceName) {
            case "sessionControl":
                parser.addCompositeValue(
                        createSessionControl(DiagnosticSessionControl.class.cast(serviceInstance)));
                break;
            case "DTCSetting":
                parser.addCompositeValue(
                        createDtcSetting(DiagnosticControlDTCSetting.class.cast(serviceInstance)));
                break;
            // Only this branch uses swMappings; the other branches ignore it, which is why their
            // callers pass null.
            case "subFunction":
                parser.addCompositeValue(createSubFunction(serviceInstance, swMappings));
                break;
            case "securityAccess":
                parser.addCompositeValue(createSecurityAcessInstance(
                        DiagnosticSecurityAccess.class.cast(serviceInstance)));
                break;
            default:
                break;

        }
    }

    /**
     * Writes the category when set and, if some mapping names this instance, the port prototype.
     * swMappings may be null, as it is from createCommControlSubFunctions and createReadDtcInfo;
     * in that case no port lookup happens.
     */
    private TemplateParser<DiagnosticServiceInstance> createSubFunction(DiagnosticServiceInstance serviceInstance,
            List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<DiagnosticServiceInstance>("subFunction", serviceInstance) {
            // Held as a field of the anonymous parser so the lambda below can assign it, because a
            // local variable cannot be reassigned from inside forEach.
            PortPrototype portPrototype = null;

            @Override
            protected Optional<Value> parse() {
                if (serviceInstance.isSetCategory()) {
                    addSingleValue(KEY_CATEGORY, "string", serviceInstance.getCategory());
                }
                if (swMappings != null) {
                    // Every matching mapping is visited, and each one that yields a port
                    // overwrites the field, so the last match with a port wins. For example,
                    // mappings A with port p1 and then B with port p2 for the same instance give
                    // p2.
                    swMappings.stream()
                        .filter(mapping -> serviceInstance.equals(mapping.getServiceInstance()))
                            .forEach(mapping -> DiagConfigHelper
                                    .getPortPrototypeFromSwcServiceDependency(
                                    mapping.getMappedSwcServiceDependencyInExecutable())
                                .ifPresent(port -> portPrototype = port));
                }
                if (portPrototype != null) {
                    addSingleValue(KEY_PORT_PROTOTYPE, "string", DiagConfigHelper.getPortPrototype(portPrototype
                        .getShortName()));
                }
                return getValue(false);
            }
        };
    }

    /**
     * create FunctionalService node
     *
     * @param diagCollector diagCollector
     * @return DiagnosticServiceTable break result
     */
    public TemplateParser<DiagnosticServiceTable> createFunctionalService(DiagConditionCollectorImpl diagCollector) {
        // swMappings is read from the condition collector once, when this method is called, and
        // captured by the parser. Functional addressing covers five services, a subset of the
        // physical list.
        List<DiagnosticServiceSwMapping> swMappings = diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticServiceSwMapping.class);
        // No backing data object is passed; the node only groups its service children.
        return new TemplateParser<DiagnosticServiceTable>("FunctionalServiceProcessors", null) {
            @Override
            protected Optional<Value> parse() {
                // Children are added in this fixed order. Each builder is called inside parse and
                // reads its instances from the service-table collector at that moment.
                addCompositeValue(createSessionControl());
                addCompositeValue(createEcuReset(swMappings));
                addCompositeValue(createClearDtcInfo());
                addCompositeValue(createCommControl());
                addCompositeValue(createControlDtc());
                return getValue(false);
            }
        };
    }

    /**
     * create PhysicalService node
     *
     * @param diagCollector diagCollector
     * @return DiagnosticServiceTable break result
     */
    public TemplateParser<DiagnosticServiceTable> createPhysicalService(DiagConditionCollectorImpl diagCollector) {
        // The physical node lists sixteen services, including the five of the functional node. ECU
        // reset, routine control, request download and request upload receive swMappings because
        // they resolve port prototypes.
        List<DiagnosticServiceSwMapping> swMappings = diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticServiceSwMapping.class);
        return new TemplateParser<DiagnosticServiceTable>("PhysicalServiceProcessors", null) {
            @Override
            protected Optional<Value> parse() {
                addCompositeValue(createSessionControl());
                addCompositeValue(createSecurityAccess());
                addCompositeValue(createEcuReset(swMappings));
                addCompositeValue(createClearDtcInfo());
                addCompositeValue(createReadDtcInfo());
                addCompositeValue(createReadDid());
                addCompositeValue(createWriteDid());
                addCompositeValue(createIoControl());
                addCompositeValue(createCommControl());
                addCompositeValue(createRoutineService(swMappings));
                addCompositeValue(createControlDtc());
                addCompositeValue(createTransferData());
                addCompositeValue(createRequestTransferExit());
                addCompositeValue(createRequestFileTransfer());
                addCompositeValue(createRequestDownload(swMappings));
                addCompositeValue(createRequestUpload(swMappings));
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_ClearDiagnosticInformation node
     *
     * @return DiagnosticClearDiagnosticInformation
     */
    public TemplateParser<List<DiagnosticClearDiagnosticInformation>> createClearDtcInfo() {
        // The list-based service builders share this pattern. Instances of one model class come
        // from the collector when the method is called; validate clears isConfInvalid only for a
        // non-empty list; and parse writes the SID constant and then the access permissions of
        // every non-null service class.
        List<DiagnosticClearDiagnosticInformation> clearDtcInfos = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticClearDiagnosticInformation.class);
        return new TemplateParser<List<DiagnosticClearDiagnosticInformation>>(
                "builtin_ClearDiagnosticInformation", clearDtcInfos) {
            @Override
            protected void validate() {
                // With an empty list, validate returns early and leaves isConfInvalid as
                // TemplateParser set it.
                if (clearDtcInfos.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.CLEAR_DTC_INFO_SID);
                // Instances without a class are filtered out before DiagConfigHelper builds
                // permissions, so if every class is null the helper receives an empty list.
                List<DiagnosticServiceClass> serviceClasses = clearDtcInfos.stream()
                        .map(DiagnosticClearDiagnosticInformation::getClearDiagnosticInformationClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_CommunicationControl node
     *
     * @return DiagnosticComControl break result
     */
    public TemplateParser<List<DiagnosticComControl>> createCommControl() {
        // Communication-control sub-functions get no port prototype, because
        // createCommControlSubFunctions builds them with null mappings.
        List<DiagnosticComControl> comControls = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticComControl.class);
        return new TemplateParser<List<DiagnosticComControl>>("builtin_CommunicationControl", comControls) {
            @Override
            protected void validate() {
                if (comControls.isEmpty()) {
                    return;
                }

                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.COMM_CONTROL_SID);
                List<DiagnosticServiceClass> serviceClasses = comControls.stream().map(DiagnosticComControl::getComControlClass)
                        .filter(Objects::nonNull).collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createCommControlSubFunctions(comControls));
                return getValue(false);
            }
        };
    }

    /**
     * For each control it adds a subFunction child holding only the category. It then adds an
     * access permission node built on this subFunctions parser itself, not inside the child, so
     * each control's permission sits beside the sub-functions in list order.
     */
    private TemplateParser<List<DiagnosticComControl>> createCommControlSubFunctions(
            List<DiagnosticComControl> comControls) {
        return new TemplateParser<List<DiagnosticComControl>>("subFunctions", comControls) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticComControl comControl : comControls) {
                    addCompositeValue(createSubFunction(comControl, null));
                    DiagConfigHelper.createAccessPermissionNode(this, comControl.getAccessPermission());
                }
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_ControlDTCSetting node
     *
     * @return DiagnosticControlDTCSetting list
     */
    public TemplateParser<List<DiagnosticControlDTCSetting>> createControlDtc() {
        // DTC-setting sub-functions carry shortName and the setting parameter under number. No
        // mappings are passed, so they carry no port.
        List<DiagnosticControlDTCSetting> controlDtcs = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticControlDTCSetting.class);
        return new TemplateParser<List<DiagnosticControlDTCSetting>>("builtin_ControlDTCSetting", controlDtcs) {
            @Override
            protected void validate() {
                if (controlDtcs.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.CONTROL_DTC_SID);
                List<DiagnosticServiceClass> serviceClasses = controlDtcs.stream()
                        .map(DiagnosticControlDTCSetting::getDtcSettingClass).filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createServiceInstances(controlDtcs, "DTCSetting", null));
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_TransferData node
     *
     * @return DiagnosticDataTransferClass
     */
    public TemplateParser<Optional<DiagnosticDataTransferClass>> createTransferData() {
        // Only the first instance with a non-null transfer class is kept. For example, three
        // transfer instances whose classes are null, c1 and c2 yield c1, and c2's permissions are
        // not written. No instance list is built, so the node has no instances child.
        Optional<DiagnosticDataTransferClass> dataTransferClasses = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticDataTransfer.class).stream().map(DiagnosticDataTransfer.class::cast)
                .map(DiagnosticDataTransfer::getDataTransferClass).filter(Objects::nonNull).findFirst();
        return createFileService(dataTransferClasses, "builtin_TransferData", DiagDcmConstant.TRANSFER_DATA_SID);
    }

    /**
     * create builtin_RequestTransferExit node
     *
     * @return DiagnosticTransferExitClass
     */
    public TemplateParser<Optional<DiagnosticTransferExitClass>> createRequestTransferExit() {
        // Same first-non-null rule as TransferData, applied to transfer-exit classes.
        Optional<DiagnosticTransferExitClass> transferExitClasses = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticTransferExit.class).stream().map(DiagnosticTransferExit.class::cast)
                .map(DiagnosticTransferExit::getTransferExitClass).filter(Objects::nonNull).findFirst();
        return createFileService(transferExitClasses, "builtin_RequestTransferExit",
                DiagDcmConstant.REQUEST_TRANSFER_EXIT_SID);
    }

    /**
     * create builtin_RequestFileTransfer node
     *
     * @return DiagnosticRequestFileTransferClass
     */
    public TemplateParser<Optional<DiagnosticRequestFileTransferClass>> createRequestFileTransfer() {
        // Unlike its siblings, this reads the collector's instance map directly by class key
        // instead of calling getEobjectsFromMap; the first non-null file-transfer class is kept.
        Optional<DiagnosticRequestFileTransferClass> requestFileTransferClasses = DiagServiceTableCollectorImpl
                .getServiceInstanceMap().get(DiagnosticRequestFileTransfer.class).stream()
                .map(DiagnosticRequestFileTransfer.class::cast)
                .map(DiagnosticRequestFileTransfer::getRequestFileTransferClass)
                .filter(Objects::nonNull).findFirst();
        return createFileService(requestFileTransferClasses, "builtin_RequestFileTransfer",
                DiagDcmConstant.REQUEST_FILE_TRANSFER_SID);
    }

    /**
     * create builtin_RequestDownload
     *
     * @param swMappings swMappings
     * @return DiagnosticRequestDownload list
     */
    public TemplateParser<List<DiagnosticRequestDownload>> createRequestDownload(
            List<DiagnosticServiceSwMapping> swMappings) {
        // Download instances are listed under an instances child with memory ids and port.
        // createDownOrUploadInstance streams swMappings without a null check, so the list passed
        // in must not be null when there are instances.
        List<DiagnosticRequestDownload> requestDownloads = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticRequestDownload.class);
        return new TemplateParser<List<DiagnosticRequestDownload>>("builtin_RequestDownload", requestDownloads) {
            @Override
            protected void validate() {
                if (requestDownloads.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.REQUEST_DOWN_LOAD_SID);
                List<DiagnosticServiceClass> serviceClasses = requestDownloads.stream()
                        .map(DiagnosticRequestDownload::getRequestDownloadClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createDownOrUploadInstances(requestDownloads, swMappings));
                return getValue(false);
            }
        };
    }

    /**
     * Shared by download and upload; adds one memoryInstance child per element, in list order.
     */
    private <T extends DiagnosticMemoryAddressableRangeAccess> TemplateParser<List<T>> createDownOrUploadInstances(
            List<T> requestDownOrUploads, List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<List<T>>("instances", requestDownOrUploads) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticMemoryAddressableRangeAccess requestDownOrUpload : requestDownOrUploads) {
                    addCompositeValue(createDownOrUploadInstance(requestDownOrUpload, swMappings));
                }
                return getValue(false);
            }
        };
    }

    /**
     * Writes memoryIds from every memory range, then the port from the last matching mapping that
     * yields one, then the instance's access permission.
     */
    private <T extends DiagnosticMemoryAddressableRangeAccess> TemplateParser<T> createDownOrUploadInstance(
            T requestDownOrUpload, List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<T>("memoryInstance", requestDownOrUpload) {
            PortPrototype portPrototype;

            @Override
            protected Optional<Value> parse() {
                // memoryIds is written even when there are no ranges, as an empty uint64[].
                // Otherwise the ids appear in range order; for example, ranges with ids 16 and 32
                // give [16, 32].
                List<Long> memoryIds = requestDownOrUpload.getMemoryRanges()
                        .stream()
                        .map(memory -> memory.getId())
                        .collect(Collectors.toList());
                addSingleValue(KEY_MEMORY_IDS, "uint64[]", memoryIds.toArray(new Long[0]));
                // Uses the same last-match-wins port rule as createSubFunction.
                swMappings.stream()
                    .filter(mapping -> requestDownOrUpload.equals(mapping.getServiceInstance()))
                        .forEach(mapping -> DiagConfigHelper
                                .getPortPrototypeFromSwcServiceDependency(
                                mapping.getMappedSwcServiceDependencyInExecutable())
                                .ifPresent(port -> portPrototype = port));
                if (portPrototype != null) {
                    addSingleValue(KEY_PORT_PROTOTYPE, "string", DiagConfigHelper.getPortPrototype(portPrototype
                        .getShortName()));
                }
                DiagConfigHelper.createAccessPermissionNode(this, requestDownOrUpload.getAccessPermission());
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_RequestUpload
     *
     * @param swMappings swMappings
     * @return DiagnosticRequestUpload list
     */
    public TemplateParser<List<DiagnosticRequestUpload>> createRequestUpload(
            List<DiagnosticServiceSwMapping> swMappings) {
        // Mirrors createRequestDownload with upload classes and the upload SID, and shares the
        // same instance builder and the same non-null requirement on swMappings.
        List<DiagnosticRequestUpload> requestUploads = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticRequestUpload.class);
        return new TemplateParser<List<DiagnosticRequestUpload>>("builtin_RequestUpload", requestUploads) {
            @Override
            protected void validate() {
                if (requestUploads.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.REQUEST_UP_LOAD_SID);
                List<DiagnosticServiceClass> serviceClasses = requestUploads.stream()
                        .map(DiagnosticRequestUpload::getRequestUploadClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createDownOrUploadInstances(requestUploads, swMappings));
                return getValue(false);
            }
        };
    }

    /**
     * create memory row
     *
     * @param memoryIdentifiers memoryIdentifiers
     * @return DiagnosticMemoryIdentifier TemplateParser list
     */
    public TemplateParser<List<DiagnosticMemoryIdentifier>> createMemoryIdentifiers(
            List<DiagnosticMemoryIdentifier> memoryIdentifiers) {
        // Public and not tied to the collector: the caller supplies the identifiers, and each
        // becomes a MemoryIdentifier child.
        return new TemplateParser<List<DiagnosticMemoryIdentifier>>("MemoryIdentifiers", memoryIdentifiers) {
            @Override
            protected Optional<Value> parse() {
                memoryIdentifiers.stream().forEach(memoryIdentifier -> addCompositeValue(
                    createMemoryIdentifier(memoryIdentifier)));
                return getValue(false);
            }
        };

    }

    private TemplateParser<DiagnosticMemoryIdentifier> createMemoryIdentifier(
        DiagnosticMemoryIdentifier memoryIdentifier) {
        return new TemplateParser<DiagnosticMemoryIdentifier>("MemoryIdentifier", memoryIdentifier) {
            @Override
            protected Optional<Value> parse() {
                // id is written only when set, but the access permission call is made in either
                // case.
                if (memoryIdentifier.isSetId()) {
                    addSingleValue("id", "uint64", memoryIdentifier.getId());
                }
                DiagConfigHelper.createAccessPermissionNode(this, memoryIdentifier.getAccessPermission());
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_ReadDid node
     *
     * @return DiagnosticReadDataByIdentifier list
     */
    public TemplateParser<List<DiagnosticReadDataByIdentifier>> createReadDid() {
        // Read DIDs differ from the other services: only the first non-null read class is used,
        // for both the access permission and maxDidToRead, and it goes through
        // createAccessPermissionNode rather than the service-class helper. For example, read
        // instances with classes r1 and r2 take r1's permission and limit, and r2 is ignored.
        List<DiagnosticReadDataByIdentifier> readDids = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticReadDataByIdentifier.class);
        return new TemplateParser<List<DiagnosticReadDataByIdentifier>>("builtin_ReadDid", readDids) {
            @Override
            protected void validate() {
                if (readDids.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.READ_DID_SID);
                Optional<DiagnosticReadDataByIdentifierClass> readDidClassOptional = readDids.stream()
                    .map(DiagnosticReadDataByIdentifier::getReadClass)
                    .filter(Objects::nonNull)
                    .findFirst();
                readDidClassOptional.ifPresent(
                    readDidClass -> DiagConfigHelper.createAccessPermissionNode(this, readDidClass.getAccessPermission()));

                // The filter turns an unset maxDidToRead into an empty Optional, so the key is
                // written only when the first class has it set.
                readDidClassOptional.filter(DiagnosticReadDataByIdentifierClass::isSetMaxDidToRead).ifPresent(
                    readDidClass -> addSingleValue("maxDidToRead", "uint32", readDidClass.getMaxDidToRead()));
                addCompositeValue(createDidInstances(readDids));
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_WriteDid node
     *
     * @return DiagnosticWriteDataByIdentifier list
     */
    public TemplateParser<List<DiagnosticWriteDataByIdentifier>> createWriteDid() {
        // Unlike reads, write DIDs pass every non-null write class to
        // createAccessPermissionFromServiceClass.
        List<DiagnosticWriteDataByIdentifier> writeDids = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticWriteDataByIdentifier.class);
        return new TemplateParser<List<DiagnosticWriteDataByIdentifier>>("builtin_WriteDid", writeDids) {
            @Override
            protected void validate() {
                if (writeDids.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.WRITE_DID_SID);
                List<DiagnosticServiceClass> serviceClasses = writeDids.stream()
                        .map(DiagnosticWriteDataByIdentifier::getWriteClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createDidInstances(writeDids));
                return getValue(false);
            }
        };
    }

    /**
     * Shared by read and write DIDs; each becomes a didInstance child under an instances node.
     */
    private <T extends DiagnosticDataByIdentifier> TemplateParser<List<T>> createDidInstances(List<T> dids) {
        return new TemplateParser<List<T>>("instances", dids) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticDataByIdentifier dataByIdentifier : dids) {
                    addCompositeValue(createDidInstance(dataByIdentifier));
                }
                return getValue(false);
            }
        };
    }

    /**
     * Also used by createDidInstancesApp. The access permission is added after the did entry,
     * whether or not a did was written.
     */
    private TemplateParser<DiagnosticDataByIdentifier> createDidInstance(DiagnosticDataByIdentifier dataByIdentifier) {
        return new TemplateParser<DiagnosticDataByIdentifier>("didInstance", dataByIdentifier) {
            @Override
            protected Optional<Value> parse() {
                // The DID is emitted only when a data identifier exists and the helper yields an
                // id, and that id is the value written.
                Optional.ofNullable(dataByIdentifier.getDataIdentifier())
                    .ifPresent(did -> DiagConfigHelper.getIdFromDiagnosticDataIdentifier(did)
                            .ifPresent(id -> addSingleValue("did",
                                    "uint16", id)));
                DiagConfigHelper.createAccessPermissionNode(this, dataByIdentifier.getAccessPermission());
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_IOControl node
     *
     * @return DiagnosticIOControl list
     */
    public TemplateParser<List<DiagnosticIOControl>> createIoControl() {
        // Same collector, validate and permission pattern as the other services; each control
        // becomes an ioControl child under instances.
        List<DiagnosticIOControl> ioControls = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticIOControl.class);
        return new TemplateParser<List<DiagnosticIOControl>>("builtin_IOControl", ioControls) {
            @Override
            protected void validate() {
                if (ioControls.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.IOCONTROL_SID);
                List<DiagnosticServiceClass> serviceClasses = ioControls.stream()
                        .map(DiagnosticIOControl::getIoControlClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createIoControlInstances(ioControls));
                return getValue(false);
            }
        };
    }

    /**
     * Adds one ioControl child per element, in list order.
     */
    private TemplateParser<List<DiagnosticIOControl>> createIoControlInstances(List<DiagnosticIOControl> ioControls) {
        return new TemplateParser<List<DiagnosticIOControl>>("instances", ioControls) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticIOControl ioControl : ioControls) {
                    addCompositeValue(createIoControlInstance(ioControl));
                }
                return getValue(false);
            }
        };
    }

    /**
     * Shared with createDiagAppIoControlInstances, so both nodes describe an IO control with the
     * same keys.
     */
    private TemplateParser<DiagnosticIOControl> createIoControlInstance(DiagnosticIOControl ioControl) {
        return new TemplateParser<DiagnosticIOControl>("ioControl", ioControl) {
            @Override
            protected Optional<Value> parse() {
                // Same DID rule as for read and write instances: the helper's result gates the
                // entry and is the value written.
                Optional.ofNullable(ioControl.getDataIdentifier()).ifPresent(
                    did -> DiagConfigHelper.getIdFromDiagnosticDataIdentifier(did).ifPresent(
                        id -> addSingleValue("did", "uint16", id)));
                DiagConfigHelper.createAccessPermissionNode(this, ioControl.getAccessPermission());
                // The three control flags are written only when set, so an unset flag is left out
                // rather than written as false.
                if (ioControl.isSetFreezeCurrentState()) {
                    addSingleValue("freezeCurrentState", "bool", ioControl.getFreezeCurrentState());
                }
                if (ioControl.isSetResetToDefault()) {
                    addSingleValue("resetToDefault", "bool", ioControl.getResetToDefault());
                }
                if (ioControl.isSetShortTermAdjustment()) {
                    addSingleValue("shortTermAdjustment", "bool", ioControl.getShortTermAdjustment());
                }
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_ECUReset node
     *
     * @param swMappings swMappings
     * @return DiagnosticEcuReset list
     */
    public TemplateParser<List<DiagnosticEcuReset>> createEcuReset(List<DiagnosticServiceSwMapping> swMappings) {
        // ECU reset instances go through the generic subFunction path with swMappings, so each
        // reset sub-function can carry a port prototype as well as its category.
        List<DiagnosticEcuReset> ecuResets = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticEcuReset.class);
        return new TemplateParser<List<DiagnosticEcuReset>>("builtin_ECUReset", ecuResets) {
            @Override
            protected void validate() {
                if (ecuResets.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.ECU_RESET_SID);
                List<DiagnosticServiceClass> serviceClasses = ecuResets.stream()
                        .map(DiagnosticEcuReset::getEcuResetClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createServiceInstances(ecuResets, "subFunction", swMappings));
                return getValue(false);
            }
        };
    }

    /**
     * Common builder for the three transfer services, keyed by node name and SID. The data is an
     * Optional class rather than a list, so validate tests for presence.
     */
    private <T extends DiagnosticServiceClass> TemplateParser<Optional<T>> createFileService(
            Optional<T> serviceClass, String key, int sid) {
        return new TemplateParser<Optional<T>>(key, serviceClass) {
            @Override
            protected void validate() {
                if (!serviceClass.isPresent()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", sid);
                // The SID is written even when the Optional is empty; only the access permission
                // depends on a class being present.
                serviceClass.ifPresent(diagClass -> DiagConfigHelper.createAccessPermissionNode(this,
                    diagClass.getAccessPermission()));
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_ReadDTCInformation node
     *
     * @return DiagnosticReadDTCInformation list
     */
    public TemplateParser<List<DiagnosticReadDTCInformation>> createReadDtcInfo() {
        // Read-DTC sub-functions are built with null mappings, so they hold only their category
        // and no port.
        List<DiagnosticReadDTCInformation> readDtcInformations = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticReadDTCInformation.class);
        return new TemplateParser<List<DiagnosticReadDTCInformation>>("builtin_ReadDTCInformation",
                readDtcInformations) {
            @Override
            protected void validate() {
                if (readDtcInformations.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.READ_DTC_INFO_SID);
                List<DiagnosticServiceClass> serviceClasses = readDtcInformations.stream()
                        .map(DiagnosticReadDTCInformation::getReadDTCInformationClass).filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createServiceInstances(readDtcInformations, "subFunction", null));
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_RoutineService node
     *
     * @param mappings mappings
     * @return DiagnosticRoutineControl list
     */
    public TemplateParser<List<DiagnosticRoutineControl>> createRoutineService(
            List<DiagnosticServiceSwMapping> mappings) {
        // Routine instances go to createRountine with the given mappings, which that builder
        // streams without a null check.
        List<DiagnosticRoutineControl> routineControls = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticRoutineControl.class);
        return new TemplateParser<List<DiagnosticRoutineControl>>("builtin_RoutineService", routineControls) {
            @Override
            protected void validate() {
                if (routineControls.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.ROUTINE_SERVICE_SID);
                List<DiagnosticServiceClass> serviceClasses = routineControls.stream()
                        .map(DiagnosticRoutineControl::getRoutineControlClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createRoutineInstances(routineControls, mappings));
                return getValue(false);
            }
        };
    }

    /**
     * Adds one routine child per control, in list order, with every child sharing the same
     * mappings list.
     */
    private TemplateParser<List<DiagnosticRoutineControl>> createRoutineInstances(
            List<DiagnosticRoutineControl> serviceInstances, List<DiagnosticServiceSwMapping> mappings) {
        return new TemplateParser<List<DiagnosticRoutineControl>>("instances", serviceInstances) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticRoutineControl serviceInstance : serviceInstances) {
                    addCompositeValue(createRountine(serviceInstance, mappings));
                }
                return getValue(false);
            }
        };
    }

    /**
     * routine is assigned in validate and read in parse, so parse relies on validate having run on
     * this instance first; validate also resolves the port.
     */
    private TemplateParser<DiagnosticRoutineControl> createRountine(DiagnosticRoutineControl routineControl,
            List<DiagnosticServiceSwMapping> mappings) {
        return new TemplateParser<DiagnosticRoutineControl>("routine", routineControl) {
            DiagnosticRoutine routine;
            PortPrototype portPrototype = null;

            @Override
            protected void validate() {
                routine = routineControl.getRoutine();
                // A control with no routine, or with an unnamed routine, returns here: no port
                // lookup runs and isConfInvalid is not cleared. Any control that passes this check
                // streams mappings, which therefore must be non-null.
                if (routine == null || !routine.isSetShortName()) {
                    return;
                }
                // Last-match-wins rule: each matching mapping that yields a port replaces the one
                // found before it.
                mappings.stream()
                    .filter(mapping -> routineControl.equals(mapping.getServiceInstance()))
                        .forEach(mapping -> DiagConfigHelper
                                .getPortPrototypeFromSwcServiceDependency(
                                mapping.getMappedSwcServiceDependencyInExecutable())
                                .ifPresent(port -> portPrototype = port));

                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // The routine id is carried as mixed text and parsed as a decimal long; text that
                // is no decimal number, e.g. "0x0201", is warned about and the rid is left out.
                if (routine.getId() != null && routine.getId().getMixedText() != null) {
                    try {
                        addSingleValue("rid", "uint16", Long.valueOf(routine.getId().getMixedText()));
                    } catch (NumberFormatException exception) {
                        LogUtil.warn(String.format(Locale.ENGLISH, "The Id of the DiagnosticRoutine %s is invalid",
                            routine.getShortName()));
                    }
                }
                DiagConfigHelper.createAccessPermissionNode(this, routineControl.getAccessPermission());
                if (portPrototype != null) {
                    addSingleValue(KEY_PORT_PROTOTYPE, "string", DiagConfigHelper.getPortPrototype(portPrototype
                        .getShortName()));
                }
                // Start, stop and request-result are flagged by presence only. Each one that
                // exists writes an empty object[] array, and its contents are not emitted.
                if (routine.getStart() != null) {
                    addSingleValue("startRoutine", "object[]", new String[] {});
                }
                if (routine.getStop() != null) {
                    addSingleValue("stopRoutine", "object[]", new String[] {});
                }
                if (routine.getRequestResult() != null) {
                    addSingleValue("requestResult", "object[]", new String[] {});
                }
                return getValue(false);
            }
        };

    }

    /**
     * create builtin_SecurityAccess node
     *
     * @return DiagnosticSecurityAccess list
     */
    public TemplateParser<List<DiagnosticSecurityAccess>> createSecurityAccess() {
        // Security-access instances are listed as generic sub-functions built by
        // createSecurityAcessInstance, with no port lookup.
        List<DiagnosticSecurityAccess> securityAccesses = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticSecurityAccess.class);
        return new TemplateParser<List<DiagnosticSecurityAccess>>("builtin_SecurityAccess", securityAccesses) {
            @Override
            protected void validate() {
                if (securityAccesses.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.SECURITY_ACCESS_SID);
                List<DiagnosticServiceClass> serviceClasses = securityAccesses.stream()
                        .map(DiagnosticSecurityAccess::getSecurityAccessClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createServiceInstances(securityAccesses, "securityAccess", null));
                return getValue(false);
            }
        };
    }

    /**
     * Writes requestSeedId when set and the referenced security level by short name, then the
     * instance's access permission.
     */
    private TemplateParser<DiagnosticSecurityAccess> createSecurityAcessInstance(
        DiagnosticSecurityAccess securityAccess) {
        return new TemplateParser<DiagnosticSecurityAccess>("securityAcessInstance", securityAccess) {
            @Override
            protected Optional<Value> parse() {
                if (securityAccess.isSetRequestSeedId()) {
                    addSingleValue("requestSeedId", "uint8", securityAccess.getRequestSeedId());
                }
                // The level is referenced by its short name, matching the shortName key written by
                // createSecurityLevel, so the two nodes can be related by that name.
                if (securityAccess.getSecurityLevel() != null) {
                    addSingleValue("securityLevel", "string", securityAccess.getSecurityLevel().getShortName());
                }
                DiagConfigHelper.createAccessPermissionNode(this, securityAccess.getAccessPermission());
                return getValue(false);
            }
        };
    }

    /**
     * create builtin_SessionControl format
     *
     * @return DiagnosticSessionControl list
     */
    public TemplateParser<List<DiagnosticSessionControl>> createSessionControl() {
        // Session-control sub-functions are produced by the private overload with the same name,
        // chosen through the sessionControl case of createServiceInstance.
        List<DiagnosticSessionControl> sessionControls = DiagServiceTableCollectorImpl
                .getEobjectsFromMap(DiagnosticSessionControl.class);
        return new TemplateParser<List<DiagnosticSessionControl>>("builtin_SessionControl", sessionControls) {
            @Override
            protected void validate() {
                if (sessionControls.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.SESSION_CONTROL_SID);
                List<DiagnosticServiceClass> serviceClasses = sessionControls.stream()
                        .map(DiagnosticSessionControl::getSessionControlClass)
                        .filter(Objects::nonNull)
                        .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createServiceInstances(sessionControls, "sessionControl", null));
                return getValue(false);
            }
        };
    }

    /**
     * number is the referenced session's id, written only when the session exists and its id is
     * set. For example, a control for a session with id 3 writes number 3.
     */
    private TemplateParser<DiagnosticSessionControl> createSessionControl(DiagnosticSessionControl sessionControl) {
        return new TemplateParser<DiagnosticSessionControl>("subFunction", sessionControl) {
            @Override
            protected Optional<Value> parse() {
                if (sessionControl.isSetShortName()) {
                    addSingleValue(KEY_SHORTNAME, "string", sessionControl.getShortName());
                }
                if (sessionControl.getDiagnosticSession() != null) {
                    if (sessionControl.getDiagnosticSession().isSetId()) {
                        addSingleValue(KEY_NUMBER, "uint8", sessionControl.getDiagnosticSession().getId());
                    }
                }

                DiagConfigHelper.createAccessPermissionNode(this, sessionControl.getAccessPermission());
                return getValue(false);
            }
        };
    }

    /**
     * number here comes from the DTC setting parameter, not from a session, so the same key
     * carries a different meaning than in session control.
     */
    private TemplateParser<DiagnosticControlDTCSetting> createDtcSetting(DiagnosticControlDTCSetting dtcSetting) {
        return new TemplateParser<DiagnosticControlDTCSetting>("subFunction", dtcSetting) {
            @Override
            protected Optional<Value> parse() {
                if (dtcSetting.isSetShortName()) {
                    addSingleValue(KEY_SHORTNAME, "string", dtcSetting.getShortName());
                }
                if (dtcSetting.isSetDtcSettingParameter()) {
                    addSingleValue(KEY_NUMBER, "uint8", dtcSetting.getDtcSettingParameter());
                }
                return getValue(false);
            }
        };
    }

    /**
     * create EnvCondition node
     *
     * @param envConditions envConditions
     * @return DiagnosticEnvironmentalCondition break result
     */
    public TemplateParser<List<DiagnosticEnvironmentalCondition>> createEnvConditions(
            List<DiagnosticEnvironmentalCondition> envConditions) {
        // Adds one envCondition child per element, in list order; the list comes from the caller,
        // not from the collector.
        return new TemplateParser<List<DiagnosticEnvironmentalCondition>>("EnvConditions", envConditions) {
            @Override
            protected Optional<Value> parse() {
                envConditions.forEach(envCondition -> addCompositeValue(createEnvCondition(envCondition)));
                return getValue(false);
            }
        };
    }

    /**
     * The formula builds its own subtree, and its recursion starts at depth 1.
     */
    private TemplateParser<DiagnosticEnvironmentalCondition> createEnvCondition(
        DiagnosticEnvironmentalCondition envCondition) {
        return new TemplateParser<DiagnosticEnvironmentalCondition>("envCondition", envCondition) {
            @Override
            protected Optional<Value> parse() {
                if (envCondition.isSetShortName()) {
                    addSingleValue(KEY_SHORTNAME, "string", envCondition.getShortName());
                }

                if (envCondition.getFormula() != null) {
                    // Depth 1 marks the outermost formula; createParts raises it by one for each
                    // nested formula.
                    int depth = 1;
                    addCompositeValue(createFormula(envCondition.getFormula(), depth));
                }
                return getValue(false);
            }
        };
    }

    /**
     * validate always clears isConfInvalid, so a formula node is accepted even when it has no nrc,
     * op or parts.
     */
    private TemplateParser<DiagnosticEnvConditionFormula> createFormula(DiagnosticEnvConditionFormula formula,
            int depth) {
        return new TemplateParser<DiagnosticEnvConditionFormula>("formula", formula) {

            @Override
            protected void validate() {
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                if (formula.isSetNrcValue()) {
                    addSingleValue("nrc", "uint8", formula.getNrcValue());
                }
                if (formula.isSetOp()) {
                    // The operator is written as the string returned by getName on its literal.
                    addSingleValue("op", "string", formula.getOp().getName());
                }
                // The null check covers a formula without a parts list, and an empty list adds no
                // parts child.
                if (formula.getParts() != null && !formula.getParts().isEmpty()) {
                    addCompositeValue(createParts(formula.getParts(), depth));
                }
                return getValue(false);
            }
        };
    }

    /**
     * depth is the depth of the formula that owns these parts, and a nested formula is built with
     * depth + 1. A top-level formula at depth 1 gives its child formulas depth 2, and their
     * children depth 3.
     */
    private TemplateParser<List<DiagnosticEnvConditionFormulaPart>> createParts(
            EList<DiagnosticEnvConditionFormulaPart> parts, int depth) {
        return new TemplateParser<List<DiagnosticEnvConditionFormulaPart>>("parts", parts) {
            @Override
            protected Optional<Value> parse() {
                parts.stream().forEach(part -> {
                    if (part instanceof DiagnosticEnvConditionFormula) {
                        // Reaching DiagDcmConstant.DEPTH only logs a warning; the nested formula
                        // is still built, so nesting is not cut off here.
                        if (depth >= DiagDcmConstant.DEPTH) {
                            LogUtil.warn(String.format(Locale.ENGLISH,
                                    "DiagnosticEnvConditionFormula nodes are nested more than three levels deep"));
                        }
                        addCompositeValue(createFormula(
                                DiagnosticEnvConditionFormula.class.cast(part), depth + 1));
                    }
                    // A part that is neither a formula nor a data condition adds nothing and logs
                    // nothing.
                    if (part instanceof DiagnosticEnvDataCondition) {
                        addCompositeValue(createDataCondition(DiagnosticEnvDataCondition.class.cast(part)));

                    }
                });
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticEnvDataCondition> createDataCondition(DiagnosticEnvDataCondition dataCondition) {
        return new TemplateParser<DiagnosticEnvDataCondition>("dataCondition", dataCondition) {
            @Override
            protected Optional<Value> parse() {
                if (dataCondition.isSetCompareType()) {
                    addSingleValue("compareType", "string", dataCondition.getCompareType().getName());
                }
                // The compare value's type decides the key: text goes to compareValueString, a
                // single number to compareValueFloat, and an array of numbers to
                // compareValueUint8Array. Any other type, or a null value, writes no compare
                // value.
                ValueSpecification compareValue = dataCondition.getCompareValue();
                if (compareValue instanceof TextValueSpecification) {
                    addSingleValue("compareValueString", "string",
                            TextValueSpecification.class.cast(compareValue).getValue());
                }
                if (compareValue instanceof NumericalValueSpecification) {
                    // The numeric mixed text is parsed as a double; for example, "12.5" gives
                    // 12.5. Text that is not a number makes Double.parseDouble throw
                    // NumberFormatException, which is not caught here.
                    addSingleValue("compareValueFloat", "double", Double.parseDouble(
                            NumericalValueSpecification.class.cast(compareValue).getValue().getMixedText()));
                }
                if (compareValue instanceof ArrayValueSpecification) {
                    // Array elements are collected before anything is written, so non-numeric
                    // elements are skipped. For example, numeric elements "1" and "2" plus a text
                    // element give [1, 2].
                    List<Long> compareValues = new ArrayList<>();
                    EList<ValueSpecification> specifications = ArrayValueSpecification.class
                            .cast(compareValue).getElements();
                    for (ValueSpecification valueSpecification : specifications) {

                        // A numeric element with no value is skipped by the Optional, but mixed
                        // text that is not a decimal long makes Long.valueOf throw.
                        if (valueSpecification instanceof NumericalValueSpecification) {
                            // Mixed text is a string, so each element is parsed as a decimal long.
                            Optional.ofNullable(NumericalValueSpecification.class
                                    .cast(valueSpecification).getValue())
                                    .map(FormulaExpression::getMixedText)
                                    .map(Long::valueOf).ifPresent(compareValues::add);
                        }
                    }
                    // The array key is written once, after the loop, when it holds values.
                    if (!compareValues.isEmpty()) {
                        addSingleValue("compareValueUint8Array", "uint8[]", compareValues.toArray(new Long[0]));
                    }
                }
                // dataElement is written on every path, after any compare value.
                addSingleValue("dataElement", "string", dataCondition.getDataElement().getShortName());
                return getValue(false);
            }
        };
    }

    /**
     * Create read did configuration items
     *
     * @return did configuration items
     */
    public TemplateParser<List<DiagnosticReadDataByIdentifier>> createDiagAppReadDidInstances() {
        // Reuses createDidInstance for a flat readDidInstances list. Unlike builtin_ReadDid, it
        // writes no SID or class permission and has no validate override.
        return createDidInstancesApp("readDidInstances", DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticReadDataByIdentifier.class));
    }

    /**
     * Create write did configuration items
     *
     * @return did configuration items
     */
    public TemplateParser<List<DiagnosticWriteDataByIdentifier>> createDiagAppWriteDidInstances() {
        // Write-side counterpart of createDiagAppReadDidInstances, listing write DIDs under
        // writeDidInstances with the same per-DID keys.
        return createDidInstancesApp("writeDidInstances", DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticWriteDataByIdentifier.class));
    }

    /**
     * Each DID becomes a didInstance child directly under nodeName, with no instances level
     * between them.
     */
    private <T extends DiagnosticDataByIdentifier> TemplateParser<List<T>> createDidInstancesApp(String nodeName,
            List<T> dids) {
        return new TemplateParser<List<T>>(nodeName, dids) {
            @Override
            protected Optional<Value> parse() {
                // Children are created inside parse, so the list captured when the method was
                // called is the one walked.
                dids.stream().forEach(did -> addCompositeValue(createDidInstance(did)));
                return getValue(false);
            }
        };
    }

    /**
     * Create ioControl configuration items
     *
     * @return ioControl configuration items
     */
    public TemplateParser<List<DiagnosticIOControl>> createDiagAppIoControlInstances() {
        // Same per-control output as the builtin IO control instances, but without a SID or class
        // permission; validate still clears isConfInvalid only for a non-empty list.
        List<DiagnosticIOControl> ioControls = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticIOControl.class);
        return new TemplateParser<List<DiagnosticIOControl>>("ioControlInstances", ioControls) {
            @Override
            protected void validate() {
                if (ioControls.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                ioControls.stream().forEach(ioControl -> addCompositeValue(createIoControlInstance(ioControl)));
                return getValue(false);
            }
        };
    }

    /**
     * Create Routine configuration items
     *
     * @param swMappings swMappings
     * @return Routine configuration items
     */
    public TemplateParser<List<DiagnosticRoutineControl>> createDiagAppRoutineServiceInstances(
            List<DiagnosticServiceSwMapping> swMappings) {
        // Routine items reuse createRountine with the caller's swMappings, so that list feeds the
        // port lookup in each routine's validate and must be non-null whenever a routine passes
        // its name check.
        List<DiagnosticRoutineControl> routines = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticRoutineControl.class);
        return new TemplateParser<List<DiagnosticRoutineControl>>("routineServiceInstances", routines) {
            @Override
            protected void validate() {
                if (routines.isEmpty()) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                routines.stream().forEach(routine -> addCompositeValue(createRountine(routine, swMappings)));
                return getValue(false);
            }
        };
    }
}
