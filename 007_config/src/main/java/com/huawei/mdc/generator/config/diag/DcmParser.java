/*
 * Builds the diagnostic manager configuration as a tree of TemplateParser nodes. Each node is an
 * anonymous subclass whose parse adds typed single values and nested composite children, then
 * returns getValue(false); an optional validate sets isConfInvalid. The constructor fills the
 * static table of DiagServiceTableCollectorImpl, and every builtin service builder later reads
 * that table through getEobjectsFromMap, so a DcmParser must exist before those builders run. Each
 * service node carries its SID, access permissions taken from its service classes and a list of
 * instance nodes. DiagnosticServiceSwMapping lists from a DiagConditionCollectorImpl add
 * portPrototype names to mapped instances.
 */
package com.huawei.mdc.generator.config.diag;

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

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.collector.impl.DiagConditionCollectorImpl;
import com.huawei.mdc.generator.config.collector.impl.DiagServiceTableCollectorImpl;
import com.huawei.mdc.generator.config.diag.common.DiagDcmConstant;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.stream.Collectors;

import org.eclipse.emf.common.util.EList;

/**
 * Read diagnostic configuration from dcm items
 */
public class DcmParser {
    /**
     * Type label passed as the second argument of addCompositeValue when a service's children form
     * a sub-function list. ControlDTCSetting, ECUReset and SecurityAccess use it; SessionControl
     * passes "struct" for the same kind of list.
     */
    private static final String SUB_FUNCTION_ARRAY = "subFunction[]";

    /**
     * Type label for instance lists, used by ReadDid, IOControl, RoutineService, RequestDownload
     * and RequestUpload; WriteDid labels its list "didInstance[]" instead.
     */
    private static final String INSTANCE_ARRAY = "instance[]";

    /**
     * DcmParser constructor. The diagnostic service table of the contribution set will be initialized.
     * 
     * @param contributionSet the input contribution set
     */
    public DcmParser(DiagnosticContributionSet contributionSet) {
        // Fills the static service table in DiagServiceTableCollectorImpl from the contribution
        // set. Every getEobjectsFromMap call in the instance builders below reads that shared
        // table, so this constructor has to run first. The static builders createAccessPermissions
        // and createDiagnositcSessions take their data as arguments and do not depend on it.
        DiagServiceTableCollectorImpl.initServiceTable(contributionSet, null);
    }

    /**
     * create node for AccessPermission
     * 
     * @param accessPermissions the access permission list to be parsed
     * @return the parser
     */
    public static TemplateParser<List<DiagnosticAccessPermission>> createAccessPermissions(
        List<DiagnosticAccessPermission> accessPermissions) {
        // Static, so it works without a service table. Each access permission becomes a "struct"
        // child of the AccessPermission node in list order, and an empty list gives a node with no
        // children.
        return new TemplateParser<List<DiagnosticAccessPermission>>("AccessPermission",
            accessPermissions) {
            @Override
            protected Optional<Value> parse() {
                accessPermissions.forEach(accessPermission -> addCompositeValue(
                    DcmParser.createAccessPermission(accessPermission), "struct"));
                // The same getValue(false) call ends every parse in this class and returns the
                // node built from the values added above.
                return getValue(false);
            }
        };
    }

    private static TemplateParser<DiagnosticAccessPermission> createAccessPermission(
        DiagnosticAccessPermission accessPermission) {
        return new TemplateParser<DiagnosticAccessPermission>("accessPermission", accessPermission) {
            @Override
            protected Optional<Value> parse() {
                // Every key is optional. A permission with no short name, no sessions with ids, no
                // named security levels and no named condition produces an accessPermission node
                // with no values at all.
                if (accessPermission.isSetShortName()) {
                    addSingleValue("shortName", "string",
                        accessPermission.getShortName());
                }
                // Sessions without an id are dropped rather than written as a placeholder. For
                // three sessions with ids 1 and 3 and one unset, allowedSessions is [1, 3].
                List<Long> sessionIdsList = accessPermission.getDiagnosticSessions()
                    .stream()
                    .filter(DiagnosticSession::isSetId)
                    .map(DiagnosticSession::getId)
                    .collect(Collectors.toList());
                // The key is left out, not written as an empty array, when no referenced session
                // has an id.
                if (!sessionIdsList.isEmpty()) {
                    addSingleValue("allowedSessions", "uint8[]",
                        sessionIdsList.toArray(new Long[0]));
                }
                // Security levels are referenced by short name, and unnamed levels are skipped in
                // the same way as sessions without ids.
                List<String> securityLevels = accessPermission.getSecurityLevels()
                    .stream()
                    .filter(Referrable::isSetShortName)
                    .map(Referrable::getShortName)
                    .collect(Collectors.toList());
                if (!securityLevels.isEmpty()) {
                    addSingleValue("allowedSecurityLevels", "string[]",
                        securityLevels.toArray(new String[0]));
                }
                // Both the condition reference and its short name must be set before
                // allowedCondition is written; a condition without a name is silently left out.
                if (accessPermission.getEnvironmentalCondition() != null) {
                    if (accessPermission.getEnvironmentalCondition().isSetShortName()) {
                        addSingleValue("allowedCondition", "string",
                            accessPermission.getEnvironmentalCondition().getShortName());
                    }
                }
                // The node keeps the order in which its keys were added: shortName, sessions,
                // levels, condition.
                return getValue(false);
            }
        };
    }

    /**
     * create node for diagnosticSession
     * 
     * @param diagnositcSessions diagnositc sessions
     * @return the parser
     */
    public static TemplateParser<List<DiagnosticSession>> createDiagnositcSessions(
        List<DiagnosticSession> diagnositcSessions) {
        // Static like createAccessPermissions, with one "struct" child per session in input order.
        return new TemplateParser<List<DiagnosticSession>>("Sessions", diagnositcSessions) {
            @Override
            protected Optional<Value> parse() {
                diagnositcSessions.forEach(session -> addCompositeValue(
                    DcmParser.createDiagnositcSession(session), "struct"));
                return getValue(false);
            }
        };
    }

    private static TemplateParser<DiagnosticSession> createDiagnositcSession(DiagnosticSession session) {
        return new TemplateParser<DiagnosticSession>("session", session) {
            @Override
            protected Optional<Value> parse() {
                // Each timing value is written only when it is set in the model, so a session can
                // carry its id alone. p2 and p2_star come from the P2 and P2* server maximum
                // values.
                if (session.isSetId()) {
                    addSingleValue("id", "uint8", session.getId());
                }
                if (session.isSetP2ServerMax()) {
                    // Written as float, while securityDelayTime below is typed double.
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
     * create node for security levels
     * 
     * @param securityLevels security levels to parse
     * @param mappings list of diagnostic security level port mappings
     * @return the parser
     */
    public TemplateParser<List<DiagnosticSecurityLevel>> createSecurityLevels(
        List<DiagnosticSecurityLevel> securityLevels, List<DiagnosticSecurityLevelPortMapping> mappings) {
        // An instance method because it builds its children with the instance builder
        // createSecurityLevel. An empty securityLevels list gives a node without children, and
        // this node has no validate override.
        return new TemplateParser<List<DiagnosticSecurityLevel>>("SecurityLevels", securityLevels) {
            @Override
            protected Optional<Value> parse() {
                // For each level, the mapping list is scanned for a mapping whose security level
                // equals it. findFirst keeps the first match, so when two mappings name the same
                // level only the first one can contribute a port.
                for (DiagnosticSecurityLevel securityLevel : securityLevels) {
                    Optional<DiagnosticSecurityLevelPortMapping> mappingOptional = mappings.stream()
                        .filter(mapping -> securityLevel.equals(mapping.getSecurityLevel()))
                        .findFirst();
                    // An empty Optional is passed when no mapping matches, and the level is still
                    // written, just without portPrototype.
                    addCompositeValue(createSecurityLevel(securityLevel, mappingOptional), "struct");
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
                // Each attribute is guarded by its isSet flag, so unset values are left out
                // instead of being written as defaults. For a level with only keySize 16 set, the
                // node holds just keySize 16.
                if (securityLevel.isSetShortName()) {
                    addSingleValue("shortName", "string",
                        securityLevel.getShortName());
                }
                if (securityLevel.isSetKeySize()) {
                    addSingleValue("keySize", "uint32", securityLevel.getKeySize());
                }
                if (securityLevel.isSetNumFailedSecurityAccess()) {
                    addSingleValue("numFailedSecurityAccess", "uint32",
                        securityLevel.getNumFailedSecurityAccess());
                }
                if (securityLevel.isSetSecurityDelayTime()) {
                    addSingleValue("securityDelayTime", "double",
                        securityLevel.getSecurityDelayTime());
                }
                if (securityLevel.isSetSeedSize()) {
                    addSingleValue("seedSize", "uint32", securityLevel.getSeedSize());
                }
                if (securityLevel.isSetAccessDataRecordSize()) {
                    addSingleValue("accessDataRecordSize", "uint32",
                        securityLevel.getAccessDataRecordSize());
                }
                // Two steps must both succeed: a mapping must exist, and its service dependency in
                // the executable must resolve to a port prototype through DiagConfigHelper. Only
                // then is the port's short name written, after passing through getPortPrototype.
                mapping.ifPresent(presentMapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(
                    presentMapping.getSwcServiceDependencyInExecutable()).ifPresent(portPrototype -> addSingleValue(
                        "portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()))));
                return getValue(false);
            }
        };
    }

    /**
     * Wraps a list of service instances in a "subFunctions" node. The instanceName chooses which
     * per-instance builder createServiceInstance applies, and the same name is used for every
     * element, so all elements get the same kind of node.
     */
    private <T extends DiagnosticServiceInstance> TemplateParser<List<T>> createServiceInstances(List<T> serviceInstances,
        String instanceName, List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<List<T>>("subFunctions", serviceInstances) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticServiceInstance serviceInstance : serviceInstances) {
                    // Passing this lets the helper add each child directly to this list node.
                    createServiceInstance(this, instanceName, serviceInstance, swMappings);
                }
                return getValue(false);
            }
        };
    }

    private <T extends DiagnosticServiceInstance> void createServiceInstance(TemplateParser<List<T>> parser,
        String instanceName, DiagnosticServiceInstance serviceInstance,
        List<DiagnosticServiceSwMapping> swMappings) {
        // Dispatches on instanceName by hash code, then confirms the text with equals inside each
        // case. A name that matches no case, or whose hash matches but whose text differs, adds
        // nothing to the parser. The chosen branch casts the instance to the class its builder
        // expects, so a name paired with the wrong element type ends in ClassCastException.
        String name = instanceName;
        switch (instanceName.hashCode()) {
            case -1229412156:
                if (!name.equals("securityAccess")) {
                    break;
                }
                // Branch taken by createSecurityAccess. It builds securityAcessInstance nodes with
                // the seed id, the level name and the access permission.
                parser.addCompositeValue(createSecurityAcessInstance(
                    DiagnosticSecurityAccess.class.cast(serviceInstance)), "struct");
                break;
            case -1571191321:
                if (!name.equals("sessionControl")) {
                    break;
                }
                // Branch taken by createSessionControl. It builds sub-functions with shortName and
                // the session id as number.
                parser.addCompositeValue(createSessionControl(DiagnosticSessionControl.class.cast(serviceInstance)),
                    "struct");
                break;
            case -1820533475:
                if (!name.equals("DTCSetting")) {
                    break;
                }
                // Branch taken by createControlDtc. It builds sub-functions with shortName and the
                // DTC setting parameter as number.
                parser.addCompositeValue(createDtcSetting(DiagnosticControlDTCSetting.class.cast(serviceInstance)),
                    "struct");
                break;
            case -1599515080:
                if (!name.equals("subFunction")) {
                    break;
                }
                // The generic branch, taken for ECUReset and ReadDTCInformation instances. It is
                // the only branch that passes the software mappings on, and so the only one that
                // can add a portPrototype.
                parser.addCompositeValue(createSubFunction(serviceInstance, swMappings), "struct");
                break;
        }
    }

    /**
     * Also called directly by createCommControlSubFunctions with null mappings, so it must accept
     * a null list.
     */
    private TemplateParser<DiagnosticServiceInstance> createSubFunction(DiagnosticServiceInstance serviceInstance,
        List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<DiagnosticServiceInstance>("subFunction", serviceInstance) {
            // Holds the port found during parse; it stays null when no mapping resolves to a port,
            // and then no portPrototype key is written.
            PortPrototype portPrototype = null;

            @Override
            protected Optional<Value> parse() {
                // Only the category is taken from the instance itself. Unlike the session and
                // DTC-setting sub-functions, no short name or number is added here.
                if (serviceInstance.isSetCategory()) {
                    addSingleValue("category", "string", serviceInstance.getCategory());
                }
                // Callers may pass null mappings, as ReadDTCInformation and CommunicationControl
                // do. In that case the port search is skipped entirely.
                if (swMappings != null) {
                    // Every matching mapping is visited, and each resolved port overwrites the
                    // field. With two mappings for the same instance, the port of the later one is
                    // written, unlike the findFirst used for security levels.
                    swMappings.stream()
                        .filter(mapping -> serviceInstance.equals(mapping.getServiceInstance()))
                        .forEach(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(
                            mapping.getMappedSwcServiceDependencyInExecutable())
                            .ifPresent(port -> portPrototype = port));
                }
                // The port's short name goes through DiagConfigHelper.getPortPrototype before it
                // is written, as in every other portPrototype key of this class.
                if (portPrototype != null) {
                    addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()));
                }
                return getValue(false);
            }
        };
    }

    /**
     * create node of the list of functional service
     * 
     * @param diagCollector diagnostic condition collector
     * @return the parser
     */
    public TemplateParser<DiagnosticServiceTable> createFunctionalService(DiagConditionCollectorImpl diagCollector) {
        // The mappings are fetched once, when the root builder is called, and are shared by every
        // child builder that needs them.
        List<DiagnosticServiceSwMapping> swMappings = diagCollector.getEobjectsFromDiagConditionCollector(
            DiagnosticServiceSwMapping.class);
        // The root node has no model object of its own, so its data is null. Its five children are
        // built below.
        return new TemplateParser<DiagnosticServiceTable>("FunctionalServiceProcessors", null) {
            @Override
            protected Optional<Value> parse() {
                // Each child builder runs here, inside parse, so each reads the static service
                // table at this moment. Any child whose collected list is empty flags itself in
                // its own validate.
                addCompositeValue(createSessionControl(), "struct");
                addCompositeValue(createEcuReset(swMappings), "struct");
                addCompositeValue(createClearDtcInfo(), "struct");
                addCompositeValue(createCommControl(), "struct");
                addCompositeValue(createControlDtc(), "struct");
                return getValue(false);
            }
        };
    }

    /**
     * create node of the list of physical service
     * 
     * @param diagCollector diagnostic condition collector
     * @return the parser
     */
    public TemplateParser<DiagnosticServiceTable> createPhysicalService(DiagConditionCollectorImpl diagCollector) {
        // Same mapping fetch as createFunctionalService, shared by the four children below that
        // take mappings.
        List<DiagnosticServiceSwMapping> swMappings = diagCollector.getEobjectsFromDiagConditionCollector(
            DiagnosticServiceSwMapping.class);
        return new TemplateParser<DiagnosticServiceTable>("PhysicalServiceProcessors", null) {
            @Override
            protected Optional<Value> parse() {
                // Sixteen services are added in a fixed sequence. ECUReset, RoutineService,
                // RequestDownload and RequestUpload receive the mappings so that their instances
                // can carry a portPrototype.
                addCompositeValue(createSessionControl(), "struct");
                addCompositeValue(createSecurityAccess(), "struct");
                addCompositeValue(createEcuReset(swMappings), "struct");
                addCompositeValue(createClearDtcInfo(), "struct");
                addCompositeValue(createReadDtcInfo(), "struct");
                addCompositeValue(createReadDid(), "struct");
                addCompositeValue(createWriteDid(), "struct");
                addCompositeValue(createIoControl(), "struct");
                addCompositeValue(createCommControl(), "struct");
                addCompositeValue(createRoutineService(swMappings), "struct");
                addCompositeValue(createControlDtc(), "struct");
                addCompositeValue(createTransferData(), "struct");
                addCompositeValue(createRequestTransferExit(), "struct");
                addCompositeValue(createRequestFileTransfer(), "struct");
                addCompositeValue(createRequestDownload(swMappings), "struct");
                addCompositeValue(createRequestUpload(swMappings), "struct");
                return getValue(false);
            }
        };
    }

    // Clear dtc information
    public TemplateParser<List<DiagnosticClearDiagnosticInformation>> createClearDtcInfo() {
        // The list is collected when this builder is called, not when parse runs, so it reflects
        // the service table at that moment.
        List<DiagnosticClearDiagnosticInformation> clearDtcInfos = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticClearDiagnosticInformation.class);
        return new TemplateParser<List<DiagnosticClearDiagnosticInformation>>("builtin_ClearDiagnosticInformation",
            clearDtcInfos) {
            @Override
            protected void validate() {
                // Flags the node as invalid configuration when the table holds no
                // ClearDiagnosticInformation instance.
                isConfInvalid = clearDtcInfos.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.CLEAR_DTC_INFO_SID);
                // Service classes are gathered from all instances, and instances without a class
                // are dropped. DiagConfigHelper then derives the access permission node from the
                // whole list. This SID-plus-class-permission pattern repeats in most builtin
                // services below.
                List<DiagnosticServiceClass> serviceClasses = clearDtcInfos.stream()
                    .map(DiagnosticClearDiagnosticInformation::getClearDiagnosticInformationClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                // This service adds no instance list, so its node holds only the SID and the
                // permissions.
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                return getValue(false);
            }
        };
    }

    // Comm control
    public TemplateParser<List<DiagnosticComControl>> createCommControl() {
        List<DiagnosticComControl> comControls = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticComControl.class);
        // Communication control is the one builtin service whose sub-functions do not go through
        // createServiceInstances.
        return new TemplateParser<List<DiagnosticComControl>>("builtin_CommunicationControl", comControls) {
            @Override
            protected void validate() {
                // Invalid when no communication control instance was collected.
                isConfInvalid = comControls.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.COMM_CONTROL_SID);
                List<DiagnosticServiceClass> serviceClasses = comControls.stream()
                    .map(DiagnosticComControl::getComControlClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // The sub-function list is added under the plain "struct" label through its own
                // builder.
                addCompositeValue(createCommControlSubFunctions(comControls), "struct");
                return getValue(false);
            }
        };
    }

    private TemplateParser<List<DiagnosticComControl>> createCommControlSubFunctions(
        List<DiagnosticComControl> comControls) {
        // Holds one subFunction child per instance plus the access permission nodes added in the
        // loop.
        return new TemplateParser<List<DiagnosticComControl>>("subFunctions", comControls) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticComControl comControl : comControls) {
                    // Null mappings skip the port search, so each subFunction holds its category
                    // only.
                    addCompositeValue(createSubFunction(comControl, null), "struct");
                    // Here this is the subFunctions list parser, so every instance's access
                    // permission is added to the list node, next to the subFunction nodes, rather
                    // than inside its own subFunction.
                    DiagConfigHelper.createAccessPermissionNode(this, comControl.getAccessPermission());
                }
                return getValue(false);
            }
        };
    }

    // Control dtc
    public TemplateParser<List<DiagnosticControlDTCSetting>> createControlDtc() {
        List<DiagnosticControlDTCSetting> controlDtcs = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticControlDTCSetting.class);
        return new TemplateParser<List<DiagnosticControlDTCSetting>>("builtin_ControlDTCSetting", controlDtcs) {
            @Override
            protected void validate() {
                // Invalid when no DTC setting instance was collected.
                isConfInvalid = controlDtcs.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.CONTROL_DTC_SID);
                List<DiagnosticServiceClass> serviceClasses = controlDtcs.stream()
                    .map(DiagnosticControlDTCSetting::getDtcSettingClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // Sub-functions go through the DTCSetting branch, so each carries shortName and
                // the DTC setting parameter as number; no mappings are needed.
                addCompositeValue(createServiceInstances(controlDtcs, "DTCSetting", null), SUB_FUNCTION_ARRAY);
                return getValue(false);
            }
        };
    }

    // Transfer data, request transfer exit, request file transfer, request download, request upload
    public TemplateParser<Optional<DiagnosticDataTransferClass>> createTransferData() {
        // Only the first non-null transfer class across all DataTransfer instances is kept, and
        // classes on later instances are ignored.
        Optional<DiagnosticDataTransferClass> dataTransferClasses = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticDataTransfer.class)
            .stream()
            .map(DiagnosticDataTransfer.class::cast)
            .map(DiagnosticDataTransfer::getDataTransferClass)
            .filter(Objects::nonNull)
            .findFirst();
        // createFileService writes the SID and this class's access permission, and flags the node
        // invalid when no class was found.
        return createFileService(dataTransferClasses, "builtin_TransferData", DiagDcmConstant.TRANSFER_DATA_SID);
    }

    public TemplateParser<Optional<DiagnosticTransferExitClass>> createRequestTransferExit() {
        // Same first-class selection as createTransferData, applied to TransferExit instances.
        Optional<DiagnosticTransferExitClass> transferExitClasses = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticTransferExit.class)
            .stream()
            .map(DiagnosticTransferExit.class::cast)
            .map(DiagnosticTransferExit::getTransferExitClass)
            .filter(Objects::nonNull)
            .findFirst();
        return createFileService(transferExitClasses, "builtin_RequestTransferExit",
                DiagDcmConstant.REQUEST_TRANSFER_EXIT_SID);
    }

    public TemplateParser<Optional<DiagnosticRequestFileTransferClass>> createRequestFileTransfer() {
        // Reads the instance map directly rather than through getEobjectsFromMap, then applies the
        // same first-class selection as the other file services.
        Optional<DiagnosticRequestFileTransferClass> requestFileTransferClasses = DiagServiceTableCollectorImpl
            .getServiceInstanceMap()
            .get(DiagnosticRequestFileTransfer.class)
            .stream()
            .map(DiagnosticRequestFileTransfer.class::cast)
            .map(DiagnosticRequestFileTransfer::getRequestFileTransferClass)
            .filter(Objects::nonNull)
            .findFirst();
        return createFileService(requestFileTransferClasses, "builtin_RequestFileTransfer",
                DiagDcmConstant.REQUEST_FILE_TRANSFER_SID);
    }

    /**
     * The mappings must not be null, because the per-instance builder streams them without a
     * check.
     */
    public TemplateParser<List<DiagnosticRequestDownload>> createRequestDownload(
        List<DiagnosticServiceSwMapping> swMappings) {
        List<DiagnosticRequestDownload> requestDownloads = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticRequestDownload.class);
        return new TemplateParser<List<DiagnosticRequestDownload>>("builtin_RequestDownload", requestDownloads) {
            @Override
            protected void validate() {
                // Invalid when no RequestDownload instance was collected.
                isConfInvalid = requestDownloads.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.REQUEST_DOWN_LOAD_SID);
                List<DiagnosticServiceClass> serviceClasses = requestDownloads.stream()
                    .map(DiagnosticRequestDownload::getRequestDownloadClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // Each download becomes a memoryInstance node with its memory ids, an optional
                // port and its access permission.
                addCompositeValue(createDownOrUploadInstances(requestDownloads, swMappings), INSTANCE_ARRAY);
                return getValue(false);
            }
        };
    }

    /**
     * Shared by download and upload through the bound DiagnosticMemoryAddressableRangeAccess, so
     * both services produce the same "instances" layout.
     */
    private <T extends DiagnosticMemoryAddressableRangeAccess> TemplateParser<List<T>> createDownOrUploadInstances(
        List<T> requestDownOrUploads, List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<List<T>>("instances", requestDownOrUploads) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticMemoryAddressableRangeAccess requestDownOrUpload : requestDownOrUploads) {
                    addCompositeValue(createDownOrUploadInstance(requestDownOrUpload, swMappings), "struct");
                }
                return getValue(false);
            }
        };
    }

    private <T extends DiagnosticMemoryAddressableRangeAccess> TemplateParser<T> createDownOrUploadInstance(
        T requestDownOrUpload, List<DiagnosticServiceSwMapping> swMappings) {
        return new TemplateParser<T>("memoryInstance", requestDownOrUpload) {
            // Set during parse by the mapping search; stays null when nothing resolves, and then
            // the portPrototype key is skipped.
            PortPrototype portPrototype;

            @Override
            protected Optional<Value> parse() {
                // The ids of all memory ranges are collected in range order with no isSet filter.
                // The key is written even when there are no ranges, as an empty uint64 array.
                List<Long> memoryIds = requestDownOrUpload.getMemoryRanges()
                    .stream()
                    .map(memory -> memory.getId())
                    .collect(Collectors.toList());
                addSingleValue("memoryIds", "uint64[]",
                    memoryIds.toArray(new Long[0]));

                // As in createSubFunction, each resolved port overwrites the previous one, so the
                // last matching mapping wins. Unlike there, swMappings is streamed without a null
                // check.
                swMappings.stream()
                    .filter(mapping -> requestDownOrUpload.equals(mapping.getServiceInstance()))
                    .forEach(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(
                        mapping.getMappedSwcServiceDependencyInExecutable())
                        .ifPresent(port -> portPrototype = port));
                if (portPrototype != null) {
                    addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()));
                }
                // The instance's own access permission is added after the port, inside the
                // memoryInstance node.
                DiagConfigHelper.createAccessPermissionNode(this, requestDownOrUpload.getAccessPermission());
                return getValue(false);
            }
        };
    }

    /**
     * Mirror of createRequestDownload with the upload SID and class; the mappings must not be null
     * for the same reason.
     */
    public TemplateParser<List<DiagnosticRequestUpload>> createRequestUpload(
        List<DiagnosticServiceSwMapping> swMappings) {
        List<DiagnosticRequestUpload> requestUploads = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticRequestUpload.class);
        return new TemplateParser<List<DiagnosticRequestUpload>>("builtin_RequestUpload", requestUploads) {
            @Override
            protected void validate() {
                // Invalid when no RequestUpload instance was collected.
                isConfInvalid = requestUploads.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.REQUEST_UP_LOAD_SID);
                List<DiagnosticServiceClass> serviceClasses = requestUploads.stream()
                    .map(DiagnosticRequestUpload::getRequestUploadClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                addCompositeValue(createDownOrUploadInstances(requestUploads, swMappings), INSTANCE_ARRAY);
                return getValue(false);
            }
        };
    }

    /**
     * create node of the list of memory identifiers
     * 
     * @param memoryIdentifiers memory identifiers to parse
     * @return the parser
     */
    public TemplateParser<List<DiagnosticMemoryIdentifier>> createMemoryIdentifiers(
        List<DiagnosticMemoryIdentifier> memoryIdentifiers) {
        // Public and without a validate override, so an empty list gives a MemoryIdentifiers node
        // with no children.
        return new TemplateParser<List<DiagnosticMemoryIdentifier>>("MemoryIdentifiers", memoryIdentifiers) {
            @Override
            protected Optional<Value> parse() {
                // Calls through DcmParser.this because the builder is an instance method of the
                // enclosing parser.
                memoryIdentifiers.stream().forEach(memoryIdentifier -> addCompositeValue(
                    DcmParser.this.createMemoryIdentifier(memoryIdentifier), "struct"));
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticMemoryIdentifier> createMemoryIdentifier(
        DiagnosticMemoryIdentifier memoryIdentifier) {
        return new TemplateParser<DiagnosticMemoryIdentifier>("MemoryIdentifier", memoryIdentifier) {
            @Override
            protected Optional<Value> parse() {
                // An unset id is left out, leaving only the access permission node.
                if (memoryIdentifier.isSetId()) {
                    addSingleValue("id", "uint64", memoryIdentifier.getId());
                }
                DiagConfigHelper.createAccessPermissionNode(this, memoryIdentifier.getAccessPermission());
                return getValue(false);
            }
        };
    }

    // Read did
    public TemplateParser<List<DiagnosticReadDataByIdentifier>> createReadDid() {
        List<DiagnosticReadDataByIdentifier> readDids = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticReadDataByIdentifier.class);
        // Read DIDs differ from most services here: permissions come from a single class, not from
        // all classes.
        return new TemplateParser<List<DiagnosticReadDataByIdentifier>>("builtin_ReadDid", readDids) {
            @Override
            protected void validate() {
                // Invalid when no read DID instance was collected.
                isConfInvalid = readDids.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.READ_DID_SID);
                // Only the first non-null read class is used, both for the access permission and
                // for maxDidToRead, so classes on later instances are ignored.
                Optional<DiagnosticReadDataByIdentifierClass> readDidClassOptional = readDids.stream()
                    .map(DiagnosticReadDataByIdentifier::getReadClass)
                    .filter(Objects::nonNull)
                    .findFirst();
                readDidClassOptional.ifPresent(
                    readDidClass -> DiagConfigHelper.createAccessPermissionNode(this,
                        readDidClass.getAccessPermission()));
                // maxDidToRead is written only when that first class has it set. With no class at
                // all, neither key appears.
                readDidClassOptional.filter(DiagnosticReadDataByIdentifierClass::isSetMaxDidToRead)
                    .ifPresent(readDidClass -> addSingleValue("maxDidToRead",
                        "uint32", readDidClass.getMaxDidToRead()));
                // Instances go through createDidInstances, the same builder write DIDs use, so
                // both services produce matching didInstance nodes.
                addCompositeValue(createDidInstances(readDids), INSTANCE_ARRAY);
                return getValue(false);
            }
        };
    }

    // Write did
    public TemplateParser<List<DiagnosticWriteDataByIdentifier>> createWriteDid() {
        List<DiagnosticWriteDataByIdentifier> writeDids = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticWriteDataByIdentifier.class);
        return new TemplateParser<List<DiagnosticWriteDataByIdentifier>>("builtin_WriteDid", writeDids) {
            @Override
            protected void validate() {
                // Invalid when no write DID instance was collected.
                isConfInvalid = writeDids.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.WRITE_DID_SID);
                // Unlike read DIDs, all non-null write classes feed the access permission.
                List<DiagnosticServiceClass> serviceClasses = writeDids.stream()
                    .map(DiagnosticWriteDataByIdentifier::getWriteClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // Write DID instances are labelled "didInstance[]" rather than INSTANCE_ARRAY.
                addCompositeValue(createDidInstances(writeDids), "didInstance[]");
                return getValue(false);
            }
        };
    }

    /**
     * Generic over read and write DIDs so that both share createDidInstance.
     */
    private <T extends DiagnosticDataByIdentifier> TemplateParser<List<T>> createDidInstances(List<T> dids) {
        return new TemplateParser<List<T>>("instances", dids) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticDataByIdentifier dataByIdentifier : dids) {
                    addCompositeValue(createDidInstance(dataByIdentifier), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticDataByIdentifier> createDidInstance(DiagnosticDataByIdentifier dataByIdentifier) {
        return new TemplateParser<DiagnosticDataByIdentifier>("didInstance", dataByIdentifier) {
            @Override
            protected Optional<Value> parse() {
                // The helper's result only decides whether did is written; the value itself is
                // re-read from the identifier's id mixed text and parsed as a decimal long, so the
                // text "258" gives 258. A missing data identifier skips the key.
                Optional.ofNullable(dataByIdentifier.getDataIdentifier())
                    .ifPresent(
                        did -> DiagConfigHelper.getIdFromDiagnosticDataIdentifier(did).ifPresent(
                            id -> addSingleValue("did", "uint16",
                                Long.valueOf(dataByIdentifier.getDataIdentifier().getId().getMixedText()))));
                // The access permission node is added whether or not a DID was written.
                DiagConfigHelper.createAccessPermissionNode(this, dataByIdentifier.getAccessPermission());
                return getValue(false);
            }
        };
    }

    // IO control
    public TemplateParser<List<DiagnosticIOControl>> createIoControl() {
        List<DiagnosticIOControl> ioControls = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticIOControl.class);
        return new TemplateParser<List<DiagnosticIOControl>>("builtin_IOControl", ioControls) {
            @Override
            protected void validate() {
                // Invalid when no IO control instance was collected.
                isConfInvalid = ioControls.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.IOCONTROL_SID);
                List<DiagnosticServiceClass> serviceClasses = ioControls.stream()
                    .map(DiagnosticIOControl::getIoControlClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // Instances use createIoControlInstance, which is also reused by
                // createDiagAppIoControlInstances.
                addCompositeValue(createIoControlInstances(ioControls), INSTANCE_ARRAY);
                return getValue(false);
            }
        };
    }

    private TemplateParser<List<DiagnosticIOControl>> createIoControlInstances(List<DiagnosticIOControl> ioControls) {
        return new TemplateParser<List<DiagnosticIOControl>>("instances", ioControls) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticIOControl ioControl : ioControls) {
                    addCompositeValue(createIoControlInstance(ioControl), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticIOControl> createIoControlInstance(DiagnosticIOControl ioControl) {
        return new TemplateParser<DiagnosticIOControl>("ioControl", ioControl) {
            @Override
            protected Optional<Value> parse() {
                // Same did extraction as createDidInstance: the helper gates the key and the mixed
                // text supplies the value.
                Optional.ofNullable(ioControl.getDataIdentifier())
                    .ifPresent(did -> DiagConfigHelper.getIdFromDiagnosticDataIdentifier(did).ifPresent(
                        id -> addSingleValue("did", "uint16",
                            Long.valueOf(ioControl.getDataIdentifier().getId().getMixedText()))));
                DiagConfigHelper.createAccessPermissionNode(this, ioControl.getAccessPermission());
                // Each control option is a bool written only when set, so an option absent from
                // the model is left out rather than written as false.
                if (ioControl.isSetFreezeCurrentState()) {
                    addSingleValue("freezeCurrentState", "bool",
                        ioControl.getFreezeCurrentState());
                }
                if (ioControl.isSetResetToDefault()) {
                    addSingleValue("resetToDefault", "bool",
                        ioControl.getResetToDefault());
                }
                if (ioControl.isSetShortTermAdjustment()) {
                    addSingleValue("shortTermAdjustment", "bool",
                        ioControl.getShortTermAdjustment());
                }
                return getValue(false);
            }
        };
    }

    /**
     * The mappings reach the generic sub-function branch, so ECUReset sub-functions can carry a
     * portPrototype; they may be null there.
     */
    public TemplateParser<List<DiagnosticEcuReset>> createEcuReset(List<DiagnosticServiceSwMapping> swMappings) {
        List<DiagnosticEcuReset> ecuResets = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticEcuReset.class);
        return new TemplateParser<List<DiagnosticEcuReset>>("builtin_ECUReset", ecuResets) {
            @Override
            protected void validate() {
                // Invalid when no ECUReset instance was collected.
                isConfInvalid = ecuResets.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.ECU_RESET_SID);
                List<DiagnosticServiceClass> serviceClasses = ecuResets.stream()
                    .map(DiagnosticEcuReset::getEcuResetClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // Each ECUReset sub-function carries its category and, when a mapping resolves,
                // its port.
                addCompositeValue(createServiceInstances(ecuResets, "subFunction", swMappings), SUB_FUNCTION_ARRAY);
                return getValue(false);
            }
        };
    }

    /**
     * Backs the file services that keep a single optional class. The sid argument is written as
     * is, and the Optional decides both validity and whether an access permission node is added.
     */
    private <T extends DiagnosticServiceClass> TemplateParser<Optional<T>> createFileService(Optional<T> serviceClass,
        String key, int sid) {
        return new TemplateParser<Optional<T>>(key, serviceClass) {
            @Override
            protected void validate() {
                // Invalid exactly when no class was found, whatever the number of instances.
                isConfInvalid = !serviceClass.isPresent();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", sid);
                // An empty Optional adds no permission, so the node holds only the SID.
                serviceClass.ifPresent(
                    diagClass -> DiagConfigHelper.createAccessPermissionNode(this,
                        diagClass.getAccessPermission()));
                return getValue(false);
            }
        };
    }

    public TemplateParser<List<DiagnosticReadDTCInformation>> createReadDtcInfo() {
        List<DiagnosticReadDTCInformation> readDtcInformations = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticReadDTCInformation.class);
        return new TemplateParser<List<DiagnosticReadDTCInformation>>("builtin_ReadDTCInformation",
            readDtcInformations) {
            @Override
            protected void validate() {
                // Invalid when no ReadDTCInformation instance was collected.
                isConfInvalid = readDtcInformations.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.READ_DTC_INFO_SID);
                List<DiagnosticServiceClass> serviceClasses = readDtcInformations.stream()
                    .map(DiagnosticReadDTCInformation::getReadDTCInformationClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // Sub-functions use the generic branch without mappings, so each carries its
                // category only.
                addCompositeValue(createServiceInstances(readDtcInformations, "subFunction", null));
                return getValue(false);
            }
        };
    }

    /**
     * The mappings are streamed by each routine node and must not be null.
     */
    public TemplateParser<List<DiagnosticRoutineControl>> createRoutineService(
        List<DiagnosticServiceSwMapping> mappings) {
        List<DiagnosticRoutineControl> routineControls = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticRoutineControl.class);
        return new TemplateParser<List<DiagnosticRoutineControl>>("builtin_RoutineService",
            routineControls) {
            @Override
            protected void validate() {
                // Invalid when no routine control instance was collected.
                isConfInvalid = routineControls.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.ROUTINE_SERVICE_SID);
                List<DiagnosticServiceClass> serviceClasses = routineControls.stream()
                    .map(DiagnosticRoutineControl::getRoutineControlClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // The routine instances receive the mappings so that each routine can carry a
                // portPrototype.
                addCompositeValue(createRoutineInstances(routineControls, mappings), INSTANCE_ARRAY);
                return getValue(false);
            }
        };
    }

    private TemplateParser<List<DiagnosticRoutineControl>> createRoutineInstances(
        List<DiagnosticRoutineControl> serviceInstances, List<DiagnosticServiceSwMapping> mappings) {
        return new TemplateParser<List<DiagnosticRoutineControl>>("instances", serviceInstances) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticRoutineControl serviceInstance : serviceInstances) {
                    // Each instance becomes a routine node that resolves its routine and port in
                    // its own validate.
                    addCompositeValue(createRountine(serviceInstance, mappings), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticRoutineControl> createRountine(DiagnosticRoutineControl routineControl,
        List<DiagnosticServiceSwMapping> mappings) {
        return new TemplateParser<DiagnosticRoutineControl>("routine", routineControl) {

            // Assigned in validate and read in parse. parse dereferences it, so parse depends on
            // validate having run and found a routine.
            DiagnosticRoutine routine;

            // Filled by validate's mapping search; stays null when no mapping resolves, and then
            // no portPrototype key is written.
            PortPrototype portPrototype = null;

            @Override
            protected void validate() {
                // A missing routine, or one without a short name, returns early. That leaves
                // isConfInvalid as it was and skips the port search.
                routine = routineControl.getRoutine();
                if (routine == null || !routine.isSetShortName()) {
                    return;
                }
                // Port search as in createSubFunction: each resolved port overwrites the previous
                // one, so the last matching mapping wins.
                mappings.stream().filter(mapping -> routineControl.equals(mapping.getServiceInstance())).forEach(
                    mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(
                        mapping.getMappedSwcServiceDependencyInExecutable()).ifPresent(port -> portPrototype = port));
                // Cleared only after the routine passes both checks.
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // The routine id is stored as mixed text and parsed as a decimal long; text that is
                // no decimal number, e.g. "0x0201", is warned about and the rid is left out.
                if (routine.getId() != null && routine.getId().getMixedText() != null) {
                    try {
                        addSingleValue("rid", "uint16",
                            Long.valueOf(routine.getId().getMixedText()));
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH,
                            "The Id of the DiagnosticRoutine %s is invalid", routine.getShortName()));
                    }
                }
                // The access permission and the port are added even when the rid was rejected.
                DiagConfigHelper.createAccessPermissionNode(this, routineControl.getAccessPermission());
                if (portPrototype != null) {
                    addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()));
                }
                // Start, stop and requestResult are each written as an empty object array, so only
                // their presence in the model is recorded, not their contents.
                if (routine.getStart() != null) {
                    addSingleValue("startRoutine", "object[]", new String[0]);
                }
                if (routine.getStop() != null) {
                    addSingleValue("stopRoutine", "object[]", new String[0]);
                }
                if (routine.getRequestResult() != null) {
                    addSingleValue("requestResult", "object[]", new String[0]);
                }
                return getValue(false);
            }
        };
    }

    // Security access
    public TemplateParser<List<DiagnosticSecurityAccess>> createSecurityAccess() {
        List<DiagnosticSecurityAccess> securityAccesses = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticSecurityAccess.class);
        return new TemplateParser<List<DiagnosticSecurityAccess>>("builtin_SecurityAccess",
            securityAccesses) {
            @Override
            protected void validate() {
                // Invalid when no security access instance was collected.
                isConfInvalid = securityAccesses.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.SECURITY_ACCESS_SID);
                List<DiagnosticServiceClass> serviceClasses = securityAccesses.stream()
                    .map(DiagnosticSecurityAccess::getSecurityAccessClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // The securityAccess branch builds one securityAcessInstance per element.
                addCompositeValue(createServiceInstances(securityAccesses, "securityAccess", null),
                    SUB_FUNCTION_ARRAY);
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticSecurityAccess> createSecurityAcessInstance(
        DiagnosticSecurityAccess securityAccess) {
        return new TemplateParser<DiagnosticSecurityAccess>("securityAcessInstance", securityAccess) {
            @Override
            protected Optional<Value> parse() {
                // The request seed id is written as uint8 only when set.
                if (securityAccess.isSetRequestSeedId()) {
                    addSingleValue("requestSeedId", "uint8",
                        securityAccess.getRequestSeedId());
                }
                // The level is referenced by its short name, the same attribute
                // createSecurityLevel writes under shortName.
                if (securityAccess.getSecurityLevel() != null) {
                    addSingleValue("securityLevel", "string",
                        securityAccess.getSecurityLevel().getShortName());
                }
                // Each instance carries its own access permission in addition to the service-level
                // permissions.
                DiagConfigHelper.createAccessPermissionNode(this, securityAccess.getAccessPermission());
                return getValue(false);
            }
        };
    }

    public TemplateParser<List<DiagnosticSessionControl>> createSessionControl() {
        List<DiagnosticSessionControl> sessionControls = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticSessionControl.class);
        return new TemplateParser<List<DiagnosticSessionControl>>("builtin_SessionControl",
            sessionControls) {
            @Override
            protected void validate() {
                // Invalid when no session control instance was collected.
                isConfInvalid = sessionControls.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                addSingleValue("SID", "uint32", DiagDcmConstant.SESSION_CONTROL_SID);
                List<DiagnosticServiceClass> serviceClasses = sessionControls.stream()
                    .map(DiagnosticSessionControl::getSessionControlClass)
                    .filter(Objects::nonNull)
                    .collect(Collectors.toList());
                DiagConfigHelper.createAccessPermissionFromServiceClass(this, serviceClasses);
                // Session control sub-functions are labelled "struct", not SUB_FUNCTION_ARRAY.
                addCompositeValue(createServiceInstances(sessionControls, "sessionControl", null), "struct");
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticSessionControl> createSessionControl(DiagnosticSessionControl sessionControl) {
        return new TemplateParser<DiagnosticSessionControl>("subFunction", sessionControl) {
            @Override
            protected Optional<Value> parse() {
                if (sessionControl.isSetShortName()) {
                    addSingleValue("shortName", "string",
                        sessionControl.getShortName());
                }
                // number comes from the referenced session's id and needs both the reference and
                // its id. For a session with id 3 the node gets number 3, and with no session the
                // key is left out.
                if (sessionControl.getDiagnosticSession() != null && sessionControl.getDiagnosticSession()
                    .isSetId()) {
                    addSingleValue("number", "uint8",
                        sessionControl.getDiagnosticSession().getId());
                }
                // The access permission node is added even when number is missing.
                DiagConfigHelper.createAccessPermissionNode(this, sessionControl.getAccessPermission());
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticControlDTCSetting> createDtcSetting(DiagnosticControlDTCSetting dtcSetting) {
        return new TemplateParser<DiagnosticControlDTCSetting>("subFunction", dtcSetting) {
            @Override
            protected Optional<Value> parse() {
                if (dtcSetting.isSetShortName()) {
                    addSingleValue("shortName", "string", dtcSetting.getShortName());
                }
                // The DTC setting parameter is written as number, the same key session control
                // uses for its session id.
                if (dtcSetting.isSetDtcSettingParameter()) {
                    addSingleValue("number", "uint8", dtcSetting.getDtcSettingParameter());
                }
                return getValue(false);
            }
        };
    }

    /**
     * create node for environmental conditions
     * 
     * @param envConditions env conditions
     * @return the parser
     */
    public TemplateParser<List<DiagnosticEnvironmentalCondition>> createEnvConditions(
        List<DiagnosticEnvironmentalCondition> envConditions) {
        // Public and without validate; each condition becomes an envCondition struct in input
        // order.
        return new TemplateParser<List<DiagnosticEnvironmentalCondition>>("EnvConditions", envConditions) {
            @Override
            protected Optional<Value> parse() {
                envConditions.forEach(
                    envCondition -> addCompositeValue(createEnvCondition(envCondition), "struct"));
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticEnvironmentalCondition> createEnvCondition(
        DiagnosticEnvironmentalCondition envCondition) {
        return new TemplateParser<DiagnosticEnvironmentalCondition>("envCondition", envCondition) {
            @Override
            protected Optional<Value> parse() {
                if (envCondition.isSetShortName()) {
                    addSingleValue("shortName", "string", envCondition.getShortName());
                }
                if (envCondition.getFormula() != null) {
                    // Top-level formulas start at depth 1. createParts passes depth + 1 to each
                    // nested formula, so a formula two levels below this one is built with depth
                    // 3.
                    int depth = 1;
                    addCompositeValue(createFormula(envCondition.getFormula(), depth), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticEnvConditionFormula> createFormula(DiagnosticEnvConditionFormula formula,
        int depth) {
        return new TemplateParser<DiagnosticEnvConditionFormula>("formula", formula) {
            @Override
            protected Optional<Value> parse() {
                // nrc and op are each optional; op is written by its enum name.
                if (formula.isSetNrcValue()) {
                    addSingleValue("nrc", "uint8", formula.getNrcValue());
                }
                if (formula.isSetOp()) {
                    addSingleValue("op", "string", formula.getOp().getName());
                }
                // A null or empty parts list adds no Part[] child.
                if (formula.getParts() != null && !formula.getParts().isEmpty()) {
                    addCompositeValue(createParts(formula.getParts(), depth), "Part[]");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<List<DiagnosticEnvConditionFormulaPart>> createParts(
        EList<DiagnosticEnvConditionFormulaPart> parts, int depth) {
        return new TemplateParser<List<DiagnosticEnvConditionFormulaPart>>("parts", parts) {
            @Override
            protected Optional<Value> parse() {
                parts.stream().forEach(part -> {
                    // A part is handled only if it is a nested formula or a data condition; any
                    // other part type is skipped.
                    if (part instanceof DiagnosticEnvConditionFormula) {
                        // The warning fires for each nested formula found at depth
                        // DiagDcmConstant.DEPTH or more, but the nested formula is still built.
                        // Deeper nesting is reported, not cut off, and recursion stops only where
                        // the model's nesting ends.
                        if (depth >= DiagDcmConstant.DEPTH) {
                            AutoGenTool.warn(String.format(Locale.ENGLISH,
                                "DiagnosticEnvConditionFormula nodes are nested more than three levels deep"));
                        }
                        addCompositeValue(createFormula(
                            DiagnosticEnvConditionFormula.class.cast(part), depth + 1), "struct");
                    }
                    // Data conditions are leaves and do not change the depth.
                    if (part instanceof DiagnosticEnvDataCondition) {
                        addCompositeValue(createDataCondition(
                            DiagnosticEnvDataCondition.class.cast(part)), "struct");
                    }
                });
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticEnvDataCondition> createDataCondition(
        DiagnosticEnvDataCondition dataCondition) {
        return new TemplateParser<DiagnosticEnvDataCondition>("dataCondition", dataCondition) {
            @Override
            protected Optional<Value> parse() {
                // compareType is written by its enum name when set.
                if (dataCondition.isSetCompareType()) {
                    addSingleValue("compareType", "string",
                        dataCondition.getCompareType().getName());
                }
                // The compare key depends on the runtime type of the value: text gives
                // compareValueString, numerical gives compareValueFloat, array gives
                // compareValueUint8Array. A null value or any other type writes none of them.
                ValueSpecification compareValue = dataCondition.getCompareValue();
                if (compareValue instanceof TextValueSpecification) {
                    addSingleValue("compareValueString", "string",
                        TextValueSpecification.class.cast(compareValue).getValue());
                }
                if (compareValue instanceof NumericalValueSpecification) {
                    // The numerical text is parsed with Double.parseDouble, so "2.5" gives 2.5;
                    // text that is not a number throws NumberFormatException, which is not caught
                    // here.
                    addSingleValue("compareValueFloat", "double", Double.parseDouble(
                        NumericalValueSpecification.class.cast(compareValue).getValue().getMixedText()));
                }
                if (compareValue instanceof ArrayValueSpecification) {
                    // Only numerical elements are kept. For elements 1, 2, a text value and 3, the
                    // text is skipped and [1, 2, 3] is written.
                    List<Long> compareValues = new ArrayList<>();
                    EList<ValueSpecification> specifications =
                        ArrayValueSpecification.class.cast(compareValue).getElements();
                    // The array value is written once after the loop; an array without numerical
                    // values writes nothing.
                    for (ValueSpecification valueSpecification : specifications) {
                        if (valueSpecification instanceof NumericalValueSpecification) {
                            // getMixedText yields text, which is parsed here as a decimal long.
                            Optional.ofNullable(NumericalValueSpecification.class.cast(valueSpecification).getValue())
                                .map(FormulaExpression::getMixedText)
                                .map(Long::valueOf)
                                .ifPresent(compareValues::add);
                        }
                    }
                    if (!compareValues.isEmpty()) {
                        addSingleValue("compareValueUint8Array", "uint8[]", compareValues.toArray(new Long[0]));
                    }
                }
                // The data element is read without a null check, so every data condition must
                // reference one.
                addSingleValue("dataElement", "string",
                    dataCondition.getDataElement().getShortName());
                return getValue(false);
            }
        };
    }

    /**
     * Diagnostic application read did instances.
     * 
     * @return the template parser
     */
    public TemplateParser<List<DiagnosticReadDataByIdentifier>> createDiagAppReadDidInstances() {
        // Reads the static table when called, so the constructor must have run. The returned node
        // has no validate override, unlike the IO control and routine variants.
        return createDidInstancesApp("readDidInstances",
            DiagServiceTableCollectorImpl.getEobjectsFromMap(DiagnosticReadDataByIdentifier.class));
    }

    /**
     * Diagnostic application write did instances.
     * 
     * @return the template parser
     */
    public TemplateParser<List<DiagnosticWriteDataByIdentifier>> createDiagAppWriteDidInstances() {
        // Same as the read variant, over write DID instances.
        return createDidInstancesApp("writeDidInstances",
            DiagServiceTableCollectorImpl.getEobjectsFromMap(DiagnosticWriteDataByIdentifier.class));
    }

    /**
     * Unlike createDidInstances, the node name is chosen by the caller, and the elements become
     * didInstance nodes directly.
     */
    private <T extends DiagnosticDataByIdentifier> TemplateParser<List<T>> createDidInstancesApp(String nodeName,
        List<T> dids) {
        return new TemplateParser<List<T>>(nodeName, dids) {
            @Override
            protected Optional<Value> parse() {
                dids.stream().forEach(did -> addCompositeValue(createDidInstance(did), "struct"));
                return getValue(false);
            }
        };
    }

    /**
     * Diagnostic application io control instances.
     * 
     * @return the template parser
     */
    public TemplateParser<List<DiagnosticIOControl>> createDiagAppIoControlInstances() {
        List<DiagnosticIOControl> ioControls = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticIOControl.class);
        return new TemplateParser<List<DiagnosticIOControl>>("ioControlInstances", ioControls) {
            @Override
            protected void validate() {
                // Invalid when no IO control instance was collected.
                isConfInvalid = ioControls.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                // Reuses createIoControlInstance directly, without the SID and service-class
                // permissions of builtin_IOControl.
                ioControls.stream()
                    .forEach(ioControl -> addCompositeValue(createIoControlInstance(ioControl), "struct"));
                return getValue(false);
            }
        };
    }

    /**
     * Diagnostic application routine service instances.
     * 
     * @param swMappings diagnostic service software mappings
     * @return the parser
     */
    public TemplateParser<List<DiagnosticRoutineControl>> createDiagAppRoutineServiceInstances(
        List<DiagnosticServiceSwMapping> swMappings) {
        List<DiagnosticRoutineControl> routines = DiagServiceTableCollectorImpl.getEobjectsFromMap(
            DiagnosticRoutineControl.class);
        return new TemplateParser<List<DiagnosticRoutineControl>>("routineServiceInstances", routines) {
            @Override
            protected void validate() {
                // Invalid when no routine control instance was collected.
                isConfInvalid = routines.isEmpty();
            }

            @Override
            protected Optional<Value> parse() {
                // Routine nodes are built with the given mappings, which must not be null because
                // each routine streams them in validate.
                routines.stream().forEach(routine -> addCompositeValue(createRountine(routine, swMappings),
                    "struct"));
                return getValue(false);
            }
        };
    }
}
