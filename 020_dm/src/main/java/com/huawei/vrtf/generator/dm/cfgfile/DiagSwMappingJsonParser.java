/*
 * Builds one diag_app.json description per process of a machine from an AUTOSAR adaptive
 * diagnostic model held as EMF objects. parse first stores the machine's DoIP instantiation and
 * software clusters in DmInfo and indexes each cluster's diagnostic contribution set in
 * elementMap. It then walks every process-to-machine mapping. For each process mapped to this
 * machine, parseMachineMapping resets the per-process state, gathers DCM and DEM service entries
 * from port mappings whose process design matches, and collects debounce algorithms;
 * generateAppJson then writes the file. The instance fields carry the JSON object, dedup sets and
 * flags between these steps, so the methods depend on being called in that order.
 */
package com.huawei.vrtf.generator.dm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.adaptiveinternalbehavior.AdaptiveSwcInternalBehavior;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.AdaptiveApplicationSwComponentType;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.Executable;
import autosar40.adaptiveplatform.applicationdesign.applicationstructure.RootSwComponentPrototype;
import autosar40.adaptiveplatform.applicationdesign.diagnosticserviceneeds.DiagnosticClearConditionNeeds;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticCommunicationControlInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticConditionInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDTCInformationInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataElementInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDataIdentifierInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticDownloadInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticEcuResetInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticEventInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticIndicatorInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticMonitorInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticOperationCycleInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticRoutineInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticSecurityLevelInterface;
import autosar40.adaptiveplatform.applicationdesign.portinterface.diagnosticportinterface.DiagnosticServiceValidationInterface;
import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearCondition;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticClearConditionPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticIndicatorPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticMemoryDestinationPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticSecurityLevelPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceGenericMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticUploadDownloadPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.SwcServiceDependencyInExecutableInstanceRef;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.EthernetNetworkConfiguration;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.commonstructure.basetypes.BaseTypeDefinition;
import autosar40.commonstructure.basetypes.BaseTypeDirectDefinition;
import autosar40.commonstructure.basetypes.SwBaseType;
import autosar40.commonstructure.datadefproperties.SwDataDefProps;
import autosar40.commonstructure.datadefproperties.SwDataDefPropsConditional;
import autosar40.commonstructure.implementationdatatypes.ArraySizeSemanticsEnum;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceCounterBased;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceMonitorInternal;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceTimeBased;
import autosar40.commonstructure.serviceneeds.DiagnosticCommunicationManagerNeeds;
import autosar40.commonstructure.serviceneeds.DiagnosticEnableConditionNeeds;
import autosar40.commonstructure.serviceneeds.ServiceNeeds;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticAbstractDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRequestRoutineResults;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStartRoutine;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticStopRoutine;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExit;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticConnectedIndicator;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticIndicator;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToDebounceAlgorithmMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToEnableConditionGroupMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToOperationCycleMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToTroubleCodeUdsMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticOperationCyclePortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticmappingPackage;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSet;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSetRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonProps;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonPropsConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.servicemapping.DiagnosticServiceSwMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.TimeValueValueVariationPoint;
import autosar40.swcomponent.components.PPortPrototype;
import autosar40.swcomponent.components.PortPrototype;
import autosar40.swcomponent.components.RPortPrototype;
import autosar40.swcomponent.components.SwComponentType;
import autosar40.swcomponent.composition.CompositionSwComponentType;
import autosar40.swcomponent.composition.SwComponentPrototype;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.RoleBasedPortAssignment;
import autosar40.swcomponent.swcinternalbehavior.servicemapping.SwcServiceDependency;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.common.IdentifierUtil;
import com.huawei.vrtf.generator.dm.DmInfo;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.DataIdentifier;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.DataIdentifier.DiagnosticElement;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.DataIdentifier.DiagnosticElement.DataElement;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.DebounceAlgorithm;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.DebounceAlgorithm.CounterBased;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.DebounceAlgorithm.TimerBased;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.Event;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.Routine;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.ServiceInstance;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.SwMapping.AppInfoService;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.SwMapping.Dcm;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.SwMapping.Dcm.DcmInfoService;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.SwMapping.Dcm.ExternalDcmService;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.SwMapping.Dem;
import com.huawei.vrtf.generator.dm.cfgfile.DiagSwMappingJson.SwMapping.Dem.DemInfoService;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterface;
import tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping;

import java.net.Inet4Address;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * 生成diag_app.json文件的类
 *
 */
public class DiagSwMappingJsonParser extends DataParser {
    /**
     * Name of the generated file; it is the last segment of the output path
     * machine/executable/process/diag_app.json built in generateAppJson.
     */
    private static final String FILE_NAME = "diag_app.json";
    /**
     * Executable short name for which generateAppJson writes nothing. Processes running an
     * executable of this name still get an id and mappings, but no file.
     */
    private static final String DEFAULT_EXECUTABLE_NAME = "diagnostic_manager";
    /**
     * 此代码段为了获得DiagCommonElement参考于DiagnosticContributionSet,便于查找Element是否含有映射
     */
    protected LinkedHashMap<DiagnosticContributionSet, LinkedHashSet<DiagnosticCommonElement>> elementMap;
    /**
     * JSON model for the process being handled. parseMachineMapping replaces it for each mapping,
     * the parse helpers fill it, and generateAppJson serialises it.
     */
    protected DiagSwMappingJson diagSwMappingJson;
    /**
     * Maps each process mapped to this machine to its assigned id. It is filled across all
     * mappings of one parse call and returned to the caller.
     */
    private LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Integer> processIdMap;
    /**
     * Debounce algorithms collected for the current process. The holder is replaced per mapping
     * and attached to diagSwMappingJson after parseDebounceAlgorithm has filled it.
     */
    private DiagSwMappingJson.DebounceAlgorithm debounceAlgorithm;

    /**
     * Machine id from the last parse call; generateAppJson passes it as cmInstance of the
     * conversation entry.
     */
    private int machineId;
    /**
     * Per-process dedup and collection sets. eventSet and didSet keep an event or DID definition
     * from being written twice into diagSwMappingJson. routineControlSet and routineSet feed the
     * serviceInstance and diagnosticRoutine lists, and softwareClusterSet feeds
     * diagnosticServerConfigInApp.
     */
    private LinkedHashSet<DiagnosticEvent> eventSet;
    private LinkedHashSet<DiagnosticDataIdentifier> didSet;
    private LinkedHashSet<DiagnosticRoutineControl> routineControlSet;
    private LinkedHashSet<SoftwareCluster> softwareClusterSet;
    private LinkedHashSet<DiagnosticRoutine> routineSet;
    /**
     * Set as soon as any DID port mapping of the current process is parsed, even if nothing from
     * it matched the current set; it makes generateAppJson write server config.
     */
    private boolean isDid;
    /**
     * Set as soon as any service software mapping of the current process is parsed; it triggers
     * server config, service instance and routine output in generateAppJson.
     */
    private boolean isRoutine;

    /**
     * The constructor allocates all collections so that the getter and the public helpers work
     * before parse is called; parse allocates them again.
     */
    public DiagSwMappingJsonParser() {
        init();
    }

    public DiagSwMappingJson getDiagSwMappingJson() {
        return diagSwMappingJson;
    }

    /**
     * Allocates fresh containers. Because parse calls this first, processIdMap and elementMap
     * entries from an earlier machine are dropped rather than mixed in.
     */
    private void init() {
        this.diagSwMappingJson = new DiagSwMappingJson();
        this.debounceAlgorithm = new DiagSwMappingJson.DebounceAlgorithm();
        this.processIdMap = new LinkedHashMap<>();
        this.elementMap = new LinkedHashMap<>();
        this.eventSet = new LinkedHashSet<>();
        this.didSet = new LinkedHashSet<>();
        this.routineSet = new LinkedHashSet<>();
        this.routineControlSet = new LinkedHashSet<>();
        this.softwareClusterSet = new LinkedHashSet<>();
    }

    /**
     * Ids are handed out in mapping order starting at machineId + 1. For example, with machineId
     * 10 the first matching process gets 11 and the next gets 12; mappings for other machines or
     * without a design use up no id. The returned map is the one built by this call, and the next
     * parse call starts a new one.
     */
    public LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Integer> parse(int machineId,
            Machine machine, DmInfo dmInfo) {
        init();
        // Each DoIP instantiation overwrites the clusters and the instantiation held by dmInfo, so
        // with several the last one wins. This loop must run before parseSoftwareCluster, which
        // reads those clusters.
        for (AdaptiveModuleInstantiation adaptiveModuleIns : machine.getModuleInstantiations()) {
            if (adaptiveModuleIns instanceof DoIpInstantiation) {
                // Reverse lookup through AllElementMap: the clusters whose module instantiations
                // reference this DoIP instantiation.
                LinkedHashSet<SoftwareCluster> softwareClusters = AllElementMap.getInstance()
                        .getReference(SoftwareCluster.class, adaptiveModuleIns,
                        UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER__MODULE_INSTANTIATIONS);
                // From here on, dmInfo's software clusters are those bound to this instantiation;
                // parseDebounceAlgorithm iterates them too.
                dmInfo.setSoftwareClusters(softwareClusters);
                DoIpInstantiation doIpInstantiation = (DoIpInstantiation)adaptiveModuleIns;
                dmInfo.setDoIpInstantiation(doIpInstantiation);
            }
        }
        // Fills elementMap from the clusters just stored. Every later check of whether an element
        // belongs to a contribution set depends on this index.
        parseSoftwareCluster(dmInfo);
        // processId is threaded through parseMachineMapping, which hands back the next free id
        // after each mapping.
        int processId = machineId + 1;
        // Also stored in dmInfo, because parseDemCommon reads cmInstance from there rather than
        // from this parser.
        dmInfo.setMachineId(machineId);
        this.machineId = machineId;
        // The sets come from dmInfo and may contain mappings for other machines;
        // parseMachineMapping filters those out.
        for (ProcessToMachineMappingSet processToMachineMappingSet : dmInfo.getProcessToMachineSets()) {
            EList<ProcessToMachineMapping> processToMachineMappings = processToMachineMappingSet
                    .getProcessToMachineMappings();
            for (ProcessToMachineMapping machineMapping : processToMachineMappings) {
                processId = parseMachineMapping(machine, dmInfo, processId, machineMapping);
            }
        }
        return processIdMap;
    }

    /**
     * Handles one mapping and returns the next free id. That is processId + 1 when the process has
     * a design and is mapped to this machine, otherwise processId unchanged. The JSON object,
     * debounce holder, dedup sets and flags are reset first, so nothing leaks in from the previous
     * process.
     */
    private int parseMachineMapping(Machine machine, DmInfo dmInfo, int processId,
            ProcessToMachineMapping mapping) {
        int id;
        id = processId;
        diagSwMappingJson = new DiagSwMappingJson();
        debounceAlgorithm = new DiagSwMappingJson.DebounceAlgorithm();
        // routineControlSet, routineSet and softwareClusterSet are cleared here as well, so routines
        // and clusters collected for one process do not carry over to later processes.
        eventSet.clear();
        didSet.clear();
        routineControlSet.clear();
        routineSet.clear();
        softwareClusterSet.clear();
        isDid = false;
        isRoutine = false;
        autosar40.adaptiveplatform.executionmanifest.Process process = mapping.getProcess();

        // 检查process与machine是否有映射
        if (process != null && process.getDesign() != null && machine.equals(mapping.getMachine())) {
            id++;
            ProcessDesign processDesign = process.getDesign();
            // The map stores the id from before the increment above, so the first process keeps
            // machineId + 1.
            processIdMap.put(process, processId);
            // process
            diagSwMappingJson.process = EmfUtil.getARPackagePath(processDesign);
            // diagSwMappings
            DiagSwMappingJson.SwMapping swMapping = new DiagSwMappingJson.SwMapping();
            // parseSwMappings sets the same field again. The value is the process id, not the
            // machine id.
            swMapping.processCmInstance = processId;

            // parsing and mapping of all elements
            parseSwMappings(swMapping, processDesign, processId, dmInfo);

            // parseDebounceAlgorithm
            parseDebounceAlgorithm(processDesign, dmInfo);
            // Attached even when no algorithm was found, in which case the holder is empty.
            diagSwMappingJson.debounceAlgorithm = debounceAlgorithm;
            Executable executable = processDesign.getExecutable();
            Executable executable2 = process.getExecutable();
            // A file is written only when the design and the process name the same executable.
            // Otherwise the collected data is discarded when the next mapping resets the fields.
            if (executable != null && executable.equals(executable2)) {
                generateAppJson(machine, process, processDesign, executable);
            }
        }
        return id;
    }

    /**
     * Adds the fixed conversation entry, then server config when DIDs or routines were seen, then
     * service instances and routines. It then writes the JSON to a path such as
     * M/E/P/diag_app.json for machine M, executable E and process P.
     */
    private void generateAppJson(Machine machine, autosar40.adaptiveplatform.executionmanifest.Process process,
            ProcessDesign processDesign, Executable executable) {
        // diag_app.json
        if (!DEFAULT_EXECUTABLE_NAME.equals(executable.getShortName())) {
            // The conversation entry is added to the dcm list already built by parseSwMappings for
            // this process.
            String processDesignStr = EmfUtil.getARPackagePath(processDesign);
            diagSwMappingJson.diagnosticSwMappings.dcm.dcmInfoService.add(
                    parseDcmInfoService(machineId, processDesignStr));
            if (isDid) {
                // When both flags are set, the second call below rebuilds the same list from
                // softwareClusterSet, so the entries are not duplicated.
                parseServerConfigInApp(softwareClusterSet);
            }
            if (isRoutine) {
                parseServerConfigInApp(softwareClusterSet);
                // Service instances and routines are emitted from sets that hold only this
                // process's entries, because those sets are reset for each process.
                diagSwMappingJson.serviceInstance = new ArrayList<>();
                // parseRoutineControl adds each control's routine to routineSet, so this loop must
                // finish before routineSet is read below.
                for (DiagnosticRoutineControl diagnosticRoutineControl : routineControlSet) {
                    DiagSwMappingJson.ServiceInstance serviceIns = new DiagSwMappingJson.ServiceInstance();
                    parseRoutineControl(serviceIns, diagnosticRoutineControl);
                    diagSwMappingJson.serviceInstance.add(serviceIns);
                }
                diagSwMappingJson.diagnosticRoutine = new ArrayList<>();
                for (DiagnosticRoutine diagnosticRoutine : routineSet) {
                    diagSwMappingJson.diagnosticRoutine.add(parseDiaRoutine(diagnosticRoutine));
                }
            }
            generateJson(diagSwMappingJson, machine.getShortName() + "/" + executable.getShortName() + "/" + process
                  .getShortName() + "/" + FILE_NAME);
        }
    }

    /**
     * Builds one server entry per collected cluster from its package path and, if present, the
     * default endianness of the first common-props variant of its diagnostic extract. The list is
     * replaced, not appended to.
     */
    private void parseServerConfigInApp(LinkedHashSet<SoftwareCluster> softwareClusterSet) {
        diagSwMappingJson.diagnosticServerConfigInApp = new ArrayList<>();
        for (SoftwareCluster softwareCluster : softwareClusterSet) {
            DiagSwMappingJson.ServerConfigInApp serverConfig = new DiagSwMappingJson.ServerConfigInApp();
            serverConfig.shortName = EmfUtil.getARPackagePath(softwareCluster);
            // Clusters without a diagnostic extract still get an entry that holds only their path.
            DiagnosticContributionSet contributionSet = softwareCluster.getDiagnosticExtract();
            if (contributionSet != null) {
                DiagnosticCommonProps props = contributionSet.getCommonProperties();
                DiagnosticCommonPropsConditional propsConditional = null;
                // Only the first variant is read; any further variants are ignored.
                if (props != null && props.getDiagnosticCommonPropsVariants().size() > 0) {
                    propsConditional = (DiagnosticCommonPropsConditional)props.getDiagnosticCommonPropsVariants()
                            .get(0);
                }

                if (propsConditional != null && propsConditional.getDefaultEndianness() != null) {
                    serverConfig.defaultEndianness = propsConditional.getDefaultEndianness().getName();
                }
            }
            diagSwMappingJson.diagnosticServerConfigInApp.add(serverConfig);
        }
    }

    /**
     * 解析diagServer 解析elementMap
     *
     * @param dmInfo DmInfo
     */
    public void parseSoftwareCluster(DmInfo dmInfo) {
        // For every cluster with a diagnostic extract, records the first common-props variant and
        // the contribution set in dmInfo, then indexes the set's elements. With several clusters,
        // dmInfo keeps the last one's values while elementMap keeps all of them.
        for (SoftwareCluster softwareCluster : dmInfo.getSoftwareClusters()) {
            DiagnosticContributionSet contributionSet = softwareCluster.getDiagnosticExtract();
            if (contributionSet != null) {
                DiagnosticCommonProps props = contributionSet.getCommonProperties();
                DiagnosticCommonPropsConditional propsConditional = null;
                if (props != null && props.getDiagnosticCommonPropsVariants().size() > 0) {
                    propsConditional = (DiagnosticCommonPropsConditional)props.getDiagnosticCommonPropsVariants()
                            .get(0);
                }
                // propsConditional is null here when the extract has no common properties or no
                // variant.
                dmInfo.setCommonPropsConditional(propsConditional);
                dmInfo.setContributionSet(contributionSet);
                parseElementMap(contributionSet);
            }
        }
    }

    /**
     * Collects the elements referenced by a contribution set's conditionals, skipping null
     * references. The LinkedHashSet drops duplicates and keeps model order. A set that is indexed
     * twice has its entry replaced.
     */
    private void parseElementMap(DiagnosticContributionSet contributionSet) {
        List<DiagnosticCommonElementRefConditional> eleList = contributionSet.getElements();
        LinkedHashSet<DiagnosticCommonElement> commonElementSet = new LinkedHashSet<>();
        for (DiagnosticCommonElementRefConditional conditional : eleList) {
            DiagnosticCommonElement eObj = conditional.getDiagnosticCommonElement();
            if (eObj != null) {
                commonElementSet.add(eObj);
            }
        }
        elementMap.put(contributionSet, commonElementSet);
    }

    /**
     * First-pass classifier that records in dmInfo which DIDs are read or written by service
     * instances and which appear in DTC snapshot record sets. parseDid and parseReadData consult
     * these lists later, so every element must be classified before any mapping is parsed.
     * Abstract DIDs that are not plain DiagnosticDataIdentifier objects are ignored.
     */
    private void parseCommonElements(DiagnosticCommonElement eObj, DmInfo dmInfo) {
        if (eObj instanceof DiagnosticReadDataByIdentifier) {
            DiagnosticReadDataByIdentifier readDid = (DiagnosticReadDataByIdentifier)eObj;
            DiagnosticAbstractDataIdentifier abstractDid = readDid.getDataIdentifier();
            if (abstractDid instanceof DiagnosticDataIdentifier) {
                DiagnosticDataIdentifier did = (DiagnosticDataIdentifier)abstractDid;
                dmInfo.getReadDids().add(did);
            }
        }
        if (eObj instanceof DiagnosticWriteDataByIdentifier) {
            DiagnosticWriteDataByIdentifier writeDid = (DiagnosticWriteDataByIdentifier)eObj;
            DiagnosticAbstractDataIdentifier abstractDid = writeDid.getDataIdentifier();
            if (abstractDid instanceof DiagnosticDataIdentifier) {
                DiagnosticDataIdentifier did = (DiagnosticDataIdentifier)abstractDid;
                dmInfo.getWriteDids().add(did);
            }
        }
        if (eObj instanceof DiagnosticTroubleCodeProps) {
            DiagnosticTroubleCodeProps dtcProps = (DiagnosticTroubleCodeProps)eObj;
            // Snapshot DIDs go into dmInfo's didSet, which alone decides whether parseReadData
            // emits a DEM entry. Conditionals without a set are skipped.
            for (DiagnosticDataIdentifierSetRefConditional didConditional : dtcProps.getSnapshotRecordContents()) {
                DiagnosticDataIdentifierSet dataIdentifierSet = didConditional.getDiagnosticDataIdentifierSet();
                if (dataIdentifierSet == null) {
                    continue;
                }
                for (DiagnosticDataIdentifier diaDataId : dataIdentifierSet.getDataIdentifiers()) {
                    dmInfo.getDidSet().add(diaDataId);
                }
            }
        }
    }

    /**
     * Sets the network address and process id, fills fresh dcm and dem holders from all
     * contribution sets, and then installs this swMapping last. That replaces the one
     * parseSwMappingsCommon left in diagSwMappingJson.
     */
    private void parseSwMappings(DiagSwMappingJson.SwMapping swMapping, ProcessDesign processDesign, int processId,
            DmInfo dmInfo) {
        // May be null when parse found no DoIP instantiation on the machine; parseNetwork then
        // returns null.
        DoIpInstantiation doIpInstantiation = dmInfo.getDoIpInstantiation();

        swMapping.network = parseNetwork(doIpInstantiation);
        swMapping.processCmInstance = processId;
        Dcm dcm = new DiagSwMappingJson.SwMapping.Dcm();
        Dem dem = new DiagSwMappingJson.SwMapping.Dem();
        parseSwMappingsCommon(processDesign, processId, dmInfo, dcm, dem);
        swMapping.dcm = dcm;
        swMapping.dem = dem;
        diagSwMappingJson.diagnosticSwMappings = swMapping;
    }

    /**
     * parse SwMappings
     *
     * @param processDesign ProcessDesign
     * @param processId int
     * @param dmInfo diagnostic
     * @param dcm Dcm
     * @param dem Dem
     */
    public void parseSwMappingsCommon(ProcessDesign processDesign, int processId, DmInfo dmInfo,
            Dcm dcm, Dem dem) {
        // Handles each contribution set in turn. It makes the set current in dmInfo, updates the
        // endianness, clears the DID lists, classifies every element, parses each element for DCM
        // and DEM, and adds validation entries. dcm and dem are shared across sets and grow; the
        // local swMapping is rebuilt each time, so diagnosticSwMappings ends up holding the last
        // one.
        for (Map.Entry<DiagnosticContributionSet, LinkedHashSet<DiagnosticCommonElement>> entry : elementMap
                .entrySet()) {
            // The downstream helpers read the current set from dmInfo, so it must be set before
            // any element of this set is parsed.
            dmInfo.setContributionSet(entry.getKey());
            setDefaultEndianness(dmInfo);
            // Cleared per set so that parseDid and parseReadData only match DIDs referenced within
            // the current contribution set.
            dmInfo.getDidSet().clear();
            dmInfo.getReadDids().clear();
            dmInfo.getWriteDids().clear();
            DiagSwMappingJson.SwMapping swMapping = new DiagSwMappingJson.SwMapping();
            swMapping.processCmInstance = processId;
            // Two passes are needed because a port mapping may come before the read, write or DTC
            // element that refers to its DID, and would otherwise miss its entry.
            for (DiagnosticCommonElement eObj : entry.getValue()) {
                parseCommonElements(eObj, dmInfo);
            }
            for (DiagnosticCommonElement eObj : entry.getValue()) {
                parseDcm(dcm, processDesign, eObj, processId, dmInfo);
                parseDem(dem, processDesign, eObj, processId, dmInfo);
            }
            // Runs once per contribution set. A design with validation ports therefore gets its
            // validation entries again for each set, each naming that set's cluster as server.
            parseValidation(dcm, processDesign, processId, dmInfo);
            swMapping.dcm = dcm;
            swMapping.dem = dem;
            diagSwMappingJson.diagnosticSwMappings = swMapping;
        }
    }

    /**
     * 解析SW mapping Dcm
     *
     * @param dcm Dcm
     * @param des ProcessDesign
     * @param diMapping DiagnosticCommonElement
     * @param id int
     * @param dmInfo DmInfo
     */
    public void parseDcm(Dcm dcm, ProcessDesign des, DiagnosticCommonElement diMapping, int id, DmInfo dmInfo) {
        // DidMapping
        if (diMapping instanceof DiagnosticServiceDataIdentifierPortMapping) {
            // Each branch handles one mapping type, and only when the mapping names this process
            // design; mappings of other processes are ignored. An element that is an instance of
            // several checked types is handled by each matching branch.
            DiagnosticServiceDataIdentifierPortMapping mapping = (DiagnosticServiceDataIdentifierPortMapping)diMapping;
            if (des.equals(mapping.getProcess())) {
                parseDidMapping(dcm, id, mapping, dmInfo);
            }
        }

        // securityLevelMapping
        if (diMapping instanceof DiagnosticSecurityLevelPortMapping) {
            DiagnosticSecurityLevelPortMapping mapping = (DiagnosticSecurityLevelPortMapping)diMapping;
            if (des.equals(mapping.getProcess())) {
                parseSecurityLevel(dcm, id, mapping, dmInfo);
            }
        }

        // RoutineMapping
        if (diMapping instanceof DiagnosticServiceSwMapping) {
            DiagnosticServiceSwMapping mapping = (DiagnosticServiceSwMapping)diMapping;
            if (des.equals(mapping.getProcess())) {
                parseRoutine(dcm, id, mapping, dmInfo);
            }
        }

        // UploadDownloadMapping
        if (diMapping instanceof DiagnosticUploadDownloadPortMapping) {
            DiagnosticUploadDownloadPortMapping mapping = (DiagnosticUploadDownloadPortMapping)diMapping;
            if (des.equals(mapping.getProcess())) {
                parseUploadDownload(dcm, id, mapping, dmInfo);
            }
        }

        // GenericMapping
        if (diMapping instanceof DiagnosticServiceGenericMapping) {
            DiagnosticServiceGenericMapping mapping = (DiagnosticServiceGenericMapping)diMapping;
            if (des.equals(mapping.getProcess())) {
                parseGenericService(dcm, id, mapping, dmInfo);
            }
        }

        // RequestFileTransferMapping
        if (diMapping instanceof DiagnosticRequestFileTransferPortMapping) {
            DiagnosticRequestFileTransferPortMapping mapping = (DiagnosticRequestFileTransferPortMapping)diMapping;
            // This mapping type exposes its design through getProcessDesign instead of getProcess.
            if (des.equals(mapping.getProcessDesign())) {
                parseRequestFileTransfer(dcm, id, mapping, dmInfo);
            }
        }
    }

    /**
     * Handles both the DID and the data element a mapping may carry. The flag is set before any
     * check, so a mapping of this process turns on server config output even when its DID lies
     * outside the current set. Clusters whose diagnostic extract is the current set are added for
     * that output.
     */
    private void parseDidMapping(Dcm dcm, int id, DiagnosticServiceDataIdentifierPortMapping mapping,
            DmInfo dmInfo) {
        isDid = true;
        DiagnosticDataIdentifier did = mapping.getDiagnosticDataIdentifier();
        DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
        // Reverse lookup of the clusters whose diagnostic extract is this contribution set.
        LinkedHashSet<SoftwareCluster> softwareClusters = AllElementMap.getInstance().getReference(
                SoftwareCluster.class, contributionSet,
                UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER__DIAGNOSTIC_EXTRACT);
        softwareClusterSet.addAll(softwareClusters);
        LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);

        // A DID is parsed only when it belongs to the current contribution set. didSet makes its
        // definition appear once per process even if several mappings reference it.
        if (did != null && elements != null && elements.contains(did)) {
            parseDid(dcm, id, mapping, dmInfo);
            if (!didSet.contains(did)) {
                diagSwMappingJson.diagnosticDataIdentifier.add(parseDiaDataIdentifier(did));
                didSet.add(did);
            }
        }

        // The data element is handled independently of the DID above, so a mapping carrying both
        // can produce entries for each.
        DiagnosticDataElement element = mapping.getDiagnosticDataElement();
        if (element == null) {
            return;
        }

        // The owning DID is searched two containers up from the data element. If that ancestor is
        // missing or is not a DiagnosticDataIdentifier, nothing is emitted for the element.
        EObject eObj1 = element.eContainer();
        EObject eObj2 = null;
        if (eObj1 != null) {
            eObj2 = eObj1.eContainer();
        }

        if (eObj2 instanceof DiagnosticDataIdentifier) {
            DiagnosticDataIdentifier dataId = (DiagnosticDataIdentifier)eObj2;
            if (dataId != null && elements != null && elements.contains(dataId)) {
                parseDataElement(dcm, id, mapping, dmInfo);
                if (!didSet.contains(dataId)) {
                    diagSwMappingJson.diagnosticDataIdentifier.add(parseDiaDataIdentifier(dataId));
                    didSet.add(dataId);
                }
            }
        }
    }

    /**
     * Builds external DCM entries for a DID port. A ReadDataByIdentifier entry is added when the
     * interface has a read operation and a read service in the current set references the DID; a
     * WriteDataByIdentifier entry is added the same way for writes. A DID that represents the VIN
     * also gets an AppInfoService entry through a readable interface, whether or not a read
     * service references it. Nothing is emitted unless the port interface is a
     * DiagnosticDataIdentifierInterface.
     */
    private void parseDid(Dcm dcm, int id, DiagnosticServiceDataIdentifierPortMapping mapping, DmInfo dmInfo) {
        DiagnosticDataIdentifier did = mapping.getDiagnosticDataIdentifier();
        String diagnosticDataIdentifier = null;
        if (did != null) {
            diagnosticDataIdentifier = EmfUtil.getARPackagePath(did);
        }
        SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
        PortInterface portInterface = getPortInterfaceByRef(ref);
        ProcessDesign design = mapping.getProcess();
        Executable excutable = null;
        if (design != null) {
            excutable = design.getExecutable();
        }
        // instanceSpecifier stays null when the design has no executable or the mapping has no
        // instance ref.
        String instanceSpecifier = null;
        if (excutable != null && ref != null) {
            instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }
        if (portInterface instanceof DiagnosticDataIdentifierInterface) {
            // A read operation on the interface is required for both the external read entry and
            // the VIN entry below.
            if (((DiagnosticDataIdentifierInterface)portInterface).getRead() != null) {
                if (dmInfo.getReadDids().contains(did)) {
                    ExternalDcmService exDcmService = new ExternalDcmService();
                    exDcmService.diagnosticDataIdentifier = diagnosticDataIdentifier;
                    exDcmService.instanceSpecifier = instanceSpecifier;
                    parseExDcmService(exDcmService, design, id, "ReadDataByIdentifier", dmInfo);
                    dcm.externalDcmService.add(exDcmService);
                }
                if (did != null && did.getRepresentsVin()) {
                    DiagSwMappingJson.SwMapping.AppInfoService appInfo =
                            new DiagSwMappingJson.SwMapping.AppInfoService();
                    appInfo.diagnosticDataIdentifier = diagnosticDataIdentifier;
                    appInfo.instanceSpecifier = instanceSpecifier;
                    parseAppInfoService(appInfo, design, id, "ReadDataByIdentifier", dmInfo);
                    dcm.appInfoService.add(appInfo);
                }
            }
            if (((DiagnosticDataIdentifierInterface)portInterface).getWrite() != null) {
                if (dmInfo.getWriteDids().contains(did)) {
                    ExternalDcmService exDcmService = new ExternalDcmService();
                    exDcmService.diagnosticDataIdentifier = diagnosticDataIdentifier;
                    exDcmService.instanceSpecifier = instanceSpecifier;
                    parseExDcmService(exDcmService, design, id, "WriteDataByIdentifier", dmInfo);
                    dcm.externalDcmService.add(exDcmService);
                }
            }
        }
    }

    /**
     * Emits one ReadDataElement AppInfoService entry when the mapping has a data element and its
     * port interface is a DiagnosticDataElementInterface with a read operation. The entry names
     * the element by parseDataElementShortName.
     */
    private void parseDataElement(Dcm dcm, int id, DiagnosticServiceDataIdentifierPortMapping mapping,
            DmInfo dmInfo) {
        SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
        ProcessDesign design = mapping.getProcess();
        Executable excutable = null;
        if (design != null) {
            excutable = design.getExecutable();
        }

        String instanceSpecifier = null;
        if (excutable != null && ref != null) {
            instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }

        PortInterface portInterface = getPortInterfaceByRef(ref);
        DiagnosticDataElement element = mapping.getDiagnosticDataElement();
        if (element != null && portInterface instanceof DiagnosticDataElementInterface) {
            if (((DiagnosticDataElementInterface)portInterface).getRead() != null) {
                DiagSwMappingJson.SwMapping.AppInfoService appInfo =
                        new DiagSwMappingJson.SwMapping.AppInfoService();
                appInfo.dataElement = parseDataElementShortName(element);
                appInfo.instanceSpecifier = instanceSpecifier;
                parseAppInfoService(appInfo, design, id, "ReadDataElement", dmInfo);
                dcm.appInfoService.add(appInfo);
            }
        }
    }

    /**
     * parse diagnostic data element shortname
     *
     * @param element DiagnosticDataElement
     * @return String shortname
     */
    public static String parseDataElementShortName(DiagnosticDataElement element) {
        // Joins the package path of the element's grand-container with the element's own path,
        // adding no separator between them. Returns null when the element or its container is
        // missing, or when the grand-container is not Referrable.
        String dataElement = null;
        if (element != null && element.eContainer() != null) {
            EObject eObject = element.eContainer().eContainer();
            if (eObject instanceof Referrable) {
                Referrable referrable = (Referrable)eObject;
                dataElement = EmfUtil.getARPackagePath(referrable) + EmfUtil.getARPackagePath(
                        element);
            }
        }
        return dataElement;
    }

    /**
     * The entry is added only for a DiagnosticSecurityLevelInterface port. securityLevel is filled
     * only when the level belongs to the current contribution set; otherwise the entry is still
     * written without it.
     */
    private void parseSecurityLevel(Dcm dcm, int id, DiagnosticSecurityLevelPortMapping mapping, DmInfo dmInfo) {
        SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
        ExternalDcmService exDcmService = new ExternalDcmService();
        DiagnosticSecurityLevel eObj = mapping.getSecurityLevel();
        DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
        if (eObj != null && elementMap.get(contributionSet) != null && elementMap.get(contributionSet)
                .contains(eObj)) {
            exDcmService.securityLevel = EmfUtil.getARPackagePath(eObj);
        }

        PortInterface portInterface = getPortInterfaceByRef(ref);
        ProcessDesign design = mapping.getProcess();
        // design is not null here, because parseDcm only calls this method after
        // des.equals(mapping.getProcess()) succeeded with a non-null des; the same holds in the
        // sibling methods below.
        Executable excutable = design.getExecutable();
        if (excutable != null && ref != null) {
            exDcmService.instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }
        if (portInterface instanceof DiagnosticSecurityLevelInterface) {
            String service = "SecurityAccess";
            parseExDcmService(exDcmService, design, id, service, dmInfo);
            dcm.externalDcmService.add(exDcmService);
        }
    }

    /**
     * Works like parseSecurityLevel but for RoutineControl. In addition, a service instance in the
     * current set that is a DiagnosticRoutineControl is queued in routineControlSet, so
     * generateAppJson can emit its service instance and routine.
     */
    private void parseRoutine(Dcm dcm, int id, DiagnosticServiceSwMapping mapping, DmInfo dmInfo) {
        isRoutine = true;
        SwcServiceDependencyInExecutableInstanceRef ref = mapping.getMappedSwcServiceDependencyInExecutable();
        ExternalDcmService exDcmService = new ExternalDcmService();
        DiagnosticServiceInstance eObj = mapping.getServiceInstance();
        DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
        if (eObj != null && elementMap.get(contributionSet) != null && elementMap.get(contributionSet)
                .contains(eObj)) {
            exDcmService.serviceInstance = EmfUtil.getARPackagePath(eObj);
            if (eObj instanceof DiagnosticRoutineControl) {
                DiagnosticRoutineControl diagnosticRoutineControl = (DiagnosticRoutineControl)eObj;
                routineControlSet.add(diagnosticRoutineControl);
            }
        }

        PortInterface portInterface = getPortInterfaceByRef(ref);
        ProcessDesign design = mapping.getProcess();
        Executable excutable = design.getExecutable();
        if (excutable != null && ref != null) {
            exDcmService.instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }
        if (portInterface instanceof DiagnosticRoutineInterface) {
            String service = "RoutineControl";
            parseExDcmService(exDcmService, design, id, service, dmInfo);
            dcm.externalDcmService.add(exDcmService);
        }
    }

    /**
     * Chooses the service from the instance type when the port is a DiagnosticDownloadInterface.
     * RequestDownload is used directly, while TransferData and RequestTransferExit are marked as
     * belonging to RequestDownload. If no case matches, service stays null and the entry is still
     * added.
     */
    private void parseUploadDownload(Dcm dcm, int id, DiagnosticUploadDownloadPortMapping mapping,
            DmInfo dmInfo) {
        SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
        ExternalDcmService exDcmService = new ExternalDcmService();
        DiagnosticServiceInstance eObj = mapping.getServiceInstance();
        DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
        if (eObj != null && elementMap.get(contributionSet) != null && elementMap.get(contributionSet)
                .contains(eObj)) {
            exDcmService.serviceInstance = EmfUtil.getARPackagePath(eObj);
        }
        PortInterface portInterface = getPortInterfaceByRef(ref);
        ProcessDesign design = mapping.getProcess();
        Executable excutable = design.getExecutable();
        if (excutable != null && ref != null) {
            exDcmService.instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }
        String service = null;
        if (portInterface instanceof DiagnosticDownloadInterface) {
            if (eObj instanceof DiagnosticRequestDownload) {
                service = "RequestDownload";
            }
            if (eObj instanceof DiagnosticDataTransfer) {
                service = "TransferData";
                exDcmService.belongService = "RequestDownload";
            }
            if (eObj instanceof DiagnosticTransferExit) {
                service = "RequestTransferExit";
                exDcmService.belongService = "RequestDownload";
            }
        }
        parseExDcmService(exDcmService, design, id, service, dmInfo);
        dcm.externalDcmService.add(exDcmService);
    }

    /**
     * The service name comes from the port interface alone, either EcuReset or ComControl;
     * otherwise it stays null, and the entry is still added.
     */
    private void parseGenericService(Dcm dcm, int id, DiagnosticServiceGenericMapping mapping, DmInfo dmInfo) {
        SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
        ExternalDcmService exDcmService = new ExternalDcmService();
        DiagnosticServiceInstance eObj = mapping.getDiagnosticServiceInstance();
        DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
        if (eObj != null && elementMap.get(contributionSet) != null && elementMap.get(contributionSet)
                .contains(eObj)) {
            exDcmService.serviceInstance = EmfUtil.getARPackagePath(eObj);
        }
        PortInterface portInterface = getPortInterfaceByRef(ref);
        ProcessDesign design = mapping.getProcess();
        Executable excutable = design.getExecutable();
        if (excutable != null && ref != null) {
            exDcmService.instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }
        String service = null;
        if (portInterface instanceof DiagnosticEcuResetInterface) {
            service = "EcuReset";
        }
        if (portInterface instanceof DiagnosticCommunicationControlInterface) {
            service = "ComControl";
        }
        parseExDcmService(exDcmService, design, id, service, dmInfo);
        dcm.externalDcmService.add(exDcmService);
    }

    /**
     * Follows the same scheme as parseUploadDownload, with RequestFileTransfer as the owning
     * service for TransferData and RequestTransferExit.
     */
    private void parseRequestFileTransfer(Dcm dcm, int id,
            DiagnosticRequestFileTransferPortMapping mapping, DmInfo dmInfo) {
        SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
        ExternalDcmService exDcmService = new ExternalDcmService();
        DiagnosticServiceInstance eObj = mapping.getDiagnosticServiceInstance();
        DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
        if (eObj != null && elementMap.get(contributionSet) != null && elementMap.get(contributionSet)
                .contains(eObj)) {
            exDcmService.serviceInstance = EmfUtil.getARPackagePath(eObj);
        }
        PortInterface portInterface = getPortInterfaceByRef(ref);
        ProcessDesign design = mapping.getProcessDesign();
        Executable excutable = design.getExecutable();
        if (excutable != null && ref != null) {
            exDcmService.instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }
        String service = null;
        if (portInterface instanceof DiagnosticRequestFileTransferInterface) {
            if (eObj instanceof DiagnosticRequestFileTransfer) {
                service = "RequestFileTransfer";
            }
            if (eObj instanceof DiagnosticDataTransfer) {
                service = "TransferData";
                exDcmService.belongService = "RequestFileTransfer";
            }
            if (eObj instanceof DiagnosticTransferExit) {
                service = "RequestTransferExit";
                exDcmService.belongService = "RequestFileTransfer";
            }
        }
        parseExDcmService(exDcmService, design, id, service, dmInfo);
        dcm.externalDcmService.add(exDcmService);
    }

    /**
     * Fills the fields every external DCM entry shares. diagnosticServer is the path of the last
     * cluster whose diagnostic extract is the current contribution set, and stays unset when no
     * cluster refers to it. cmInstance is the process id passed in.
     */
    private void parseExDcmService(ExternalDcmService exDcm, ProcessDesign des, int id, String service,
            DmInfo dmInfo) {
        exDcm.service = service;
        // The reverse lookup runs for every entry; when several clusters share the extract, the
        // loop leaves the last one's path.
        LinkedHashSet<SoftwareCluster> softwareClusters = AllElementMap.getInstance().getReference(
                SoftwareCluster.class, dmInfo.getContributionSet(),
                UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER__DIAGNOSTIC_EXTRACT);
        for (SoftwareCluster softwareCluster : softwareClusters) {
            exDcm.diagnosticServer = EmfUtil.getARPackagePath(softwareCluster);
        }
        exDcm.processDesign = EmfUtil.getARPackagePath(des);
        exDcm.cmInstance = id;
    }

    /**
     * Does the same as parseExDcmService, but for AppInfoService entries used by DID, data
     * element, VIN and validation services.
     */
    private void parseAppInfoService(DiagSwMappingJson.SwMapping.AppInfoService appInfo, ProcessDesign des, int id,
            String service, DmInfo dmInfo) {
        appInfo.service = service;
        LinkedHashSet<SoftwareCluster> softwareClusters = AllElementMap.getInstance().getReference(
                SoftwareCluster.class, dmInfo.getContributionSet(),
                UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER__DIAGNOSTIC_EXTRACT);
        for (SoftwareCluster softwareCluster : softwareClusters) {
            appInfo.diagnosticServer = EmfUtil.getARPackagePath(softwareCluster);
        }
        appInfo.processDesign = EmfUtil.getARPackagePath(des);
        appInfo.cmInstance = id;
    }

    /**
     * 解析SW mapping Dem
     *
     * @param dem Dem
     * @param des ProcessDesign
     * @param diMapping DiagnosticCommonElement
     * @param id int
     * @param dmInfo DmInfo
     */
    public void parseDem(Dem dem, ProcessDesign des, DiagnosticCommonElement diMapping, int id, DmInfo dmInfo) {
        // Unlike parseDcm, the process-design check is done inside each helper. A DID port mapping
        // is passed here as well as to parseDcm, so it can yield both DCM and DEM entries.
        if (diMapping instanceof DiagnosticEventPortMapping) {
            DiagnosticEventPortMapping mapping = (DiagnosticEventPortMapping)diMapping;
            parseEvent(dem, des, mapping, dmInfo);
        }

        if (diMapping instanceof DiagnosticClearConditionPortMapping) {
            DiagnosticClearConditionPortMapping mapping = (DiagnosticClearConditionPortMapping)diMapping;
            parseClear(dem, des, mapping, dmInfo);
        }

        if (diMapping instanceof DiagnosticOperationCyclePortMapping) {
            DiagnosticOperationCyclePortMapping mapping = (DiagnosticOperationCyclePortMapping)diMapping;
            parseOpCycle(dem, des, mapping, dmInfo);
        }

        if (diMapping instanceof DiagnosticMemoryDestinationPortMapping) {
            DiagnosticMemoryDestinationPortMapping mapping = (DiagnosticMemoryDestinationPortMapping)diMapping;
            parseDTC(dem, des, mapping, dmInfo);
        }

        if (diMapping instanceof DiagnosticEnableConditionPortMapping) {
            DiagnosticEnableConditionPortMapping mapping = (DiagnosticEnableConditionPortMapping)diMapping;
            parseEnable(dem, des, mapping, dmInfo);
        }

        if (diMapping instanceof DiagnosticIndicatorPortMapping) {
            DiagnosticIndicatorPortMapping mapping = (DiagnosticIndicatorPortMapping)diMapping;
            parseIndicator(dem, des, mapping, dmInfo);
        }

        // ReadDataByIdentifierMapping
        if (diMapping instanceof DiagnosticServiceDataIdentifierPortMapping) {
            DiagnosticServiceDataIdentifierPortMapping mapping = (DiagnosticServiceDataIdentifierPortMapping)diMapping;
            parseReadData(dem, des, id, mapping, dmInfo);
        }
    }

    /**
     * 解析DebounceAlgorithm
     *
     * @param des ProcessDesign
     * @param dmInfo DmInfo
     */
    private void parseDebounceAlgorithm(ProcessDesign des, DmInfo dmInfo) {
        // For each cluster that has a first common-props variant, adds all of that set's debounce
        // algorithms to debounceAlgorithm. This happens only when dmInfo lists at least one event
        // port mapping for this design, so a process without event mappings gets an empty holder.
        for (SoftwareCluster softwareCluster : dmInfo.getSoftwareClusters()) {
            DiagnosticContributionSet contributionSet = softwareCluster.getDiagnosticExtract();
            DiagnosticCommonPropsConditional conditional = null;
            if (contributionSet != null) {
                DiagnosticCommonProps props = contributionSet.getCommonProperties();
                if (props != null && props.getDiagnosticCommonPropsVariants().size() > 0) {
                    conditional = (DiagnosticCommonPropsConditional)props.getDiagnosticCommonPropsVariants()
                            .get(0);
                }
            }

            if (conditional == null) {
                continue;
            }
            parseDeAlgByEventPortMapping(des, dmInfo, contributionSet, conditional);
        }
    }

    /**
     * The break keeps one contribution set's algorithms from being added twice when the design has
     * several event mappings. The mappings come from dmInfo.getDiaMappings and are not checked
     * against elementMap.
     */
    private void parseDeAlgByEventPortMapping(ProcessDesign des, DmInfo dmInfo,
            DiagnosticContributionSet contributionSet, DiagnosticCommonPropsConditional conditional) {
        for (DiagnosticMapping diaMapping : dmInfo.getDiaMappings()) {
            if (!(diaMapping instanceof DiagnosticEventPortMapping)) {
                continue;
            }

            DiagnosticEventPortMapping mapping = (DiagnosticEventPortMapping)diaMapping;
            if (des.equals(mapping.getProcess())) {
                parseDeAlg(debounceAlgorithm, conditional, contributionSet);
                break;
            }
        }
    }

    /**
     * 解析DataIdentifier
     *
     * @param eObj 诊断参数
     * @return DataIdentifier
     */
    public static DataIdentifier parseDiaDataIdentifier(DiagnosticDataIdentifier eObj) {
        // Converts a DID to its JSON form. Its numeric id is parsed as a decimal Long, so "4660"
        // gives 4660, while non-numeric text gives null and an error log. Optional attributes that
        // are not set become null rather than their defaults. Each parameter becomes one
        // DiagnosticElement, in model order.
        DiagSwMappingJson.DataIdentifier dataIdentifier = new DiagSwMappingJson.DataIdentifier();
        dataIdentifier.shortName = EmfUtil.getARPackagePath(eObj);
        // An id without a value holder leaves did unset.
        if (eObj.getId() != null) {
            String id = eObj.getId().getMixedText();
            dataIdentifier.did = parseLong(id);
        }
        dataIdentifier.isRepresentsVin = eObj.isSetRepresentsVin() ? eObj.getRepresentsVin() : null;
        dataIdentifier.didSize = eObj.isSetDidSize() ? eObj.getDidSize() : null;
        for (DiagnosticParameter param : eObj.getDataElements()) {
            DiagnosticElement element = parseDiagParameter(param);
            dataIdentifier.diagnosticElements.add(element);
        }
        return dataIdentifier;
    }

    /**
     * Only the first data element of a parameter is read. A parameter with none still gets a
     * DataElement, with no fields set here.
     */
    private static DiagnosticElement parseDiagParameter(DiagnosticParameter param) {
        DiagnosticElement element = new DiagSwMappingJson.DataIdentifier.DiagnosticElement();
        element.bitOffset = param.isSetBitOffset() ? param.getBitOffset() : null;
        DataElement dataElement = new DiagSwMappingJson.DataIdentifier.DiagnosticElement.DataElement();
        if (param.getDataElements().size() > 0) {
            DiagnosticDataElement diaDataElement = param.getDataElements().get(0);
            dataElement.shortName = diaDataElement.getShortName();
            ArraySizeSemanticsEnum arraySizeSemantics =
                    diaDataElement.isSetArraySizeSemantics() ? diaDataElement.getArraySizeSemantics() : null;
            if (arraySizeSemantics != null) {
                dataElement.arraySizeSemantics = arraySizeSemantics.getName();
            }

            dataElement.maxNumberOfElements = diaDataElement.isSetMaxNumberOfElements() ? diaDataElement
                    .getMaxNumberOfElements() : null;
            parseSwDataDefProps(dataElement, diaDataElement);
        }
        element.dataElement = dataElement;
        return element;
    }

    /**
     * Reads base type encoding, size and byte order from the first SwDataDefProps variant. A
     * missing base type, or one that is not a direct definition, leaves these fields unset.
     */
    private static void parseSwDataDefProps(DataElement dataElement, DiagnosticDataElement diaElement) {
        SwDataDefProps swDataDefProps = diaElement.getSwDataDefProps();
        if (swDataDefProps == null) {
            return;
        }
        if (swDataDefProps.getSwDataDefPropsVariants().size() > 0) {
            SwDataDefPropsConditional conditional = (SwDataDefPropsConditional)swDataDefProps
                    .getSwDataDefPropsVariants().get(0);
            SwBaseType swBaseType = conditional.getBaseType();
            if (swBaseType == null) {
                return;
            }
            BaseTypeDefinition baseTypeDefinition = swBaseType.getBaseTypeDefinition();
            if (baseTypeDefinition instanceof BaseTypeDirectDefinition) {
                BaseTypeDirectDefinition baseTypeDirectDefinition = (BaseTypeDirectDefinition)baseTypeDefinition;
                dataElement.baseTypeEncoding = baseTypeDirectDefinition.isSetBaseTypeEncoding() ? baseTypeDirectDefinition
                        .getBaseTypeEncoding() : null;
                dataElement.baseTypeSize = baseTypeDirectDefinition.isSetBaseTypeSize() ? baseTypeDirectDefinition
                        .getBaseTypeSize() : null;
                if (baseTypeDirectDefinition.getByteOrder() != null) {
                    dataElement.byteOrder = baseTypeDirectDefinition.getByteOrder().getName();
                }
            }
        }
    }

    /**
     * Stores in dmInfo the default endianness of the current set's first common-props variant.
     * When the set has none, dmInfo keeps whatever value an earlier set left.
     */
    private void setDefaultEndianness(DmInfo dmInfo) {
        String defaultEndianness = null;
        DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
        if (contributionSet == null) {
            return;
        }
        DiagnosticCommonProps props = contributionSet.getCommonProperties();
        DiagnosticCommonPropsConditional conditional = null;
        if (props != null && props.getDiagnosticCommonPropsVariants().size() > 0) {
            conditional = (DiagnosticCommonPropsConditional)props.getDiagnosticCommonPropsVariants().get(0);
        }

        if (conditional != null && conditional.getDefaultEndianness() != null) {
            defaultEndianness = conditional.getDefaultEndianness().getName();
            dmInfo.setDefaultEndianness(defaultEndianness);
        }
    }

    /**
     * For this design, an event in the current set is named in the DEM entry and, the first time
     * in this process, its full definition is added to diagnosticEvent. The DEM entry itself is
     * added even when the event lies outside the set.
     */
    private void parseEvent(Dem dem, ProcessDesign des, DiagnosticEventPortMapping mapping, DmInfo dmInfo) {
        if (des.equals(mapping.getProcess())) {
            DiagnosticEvent eObj = mapping.getDiagnosticEvent();
            DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
            DemInfoService demInfoService = new DemInfoService();
            LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);
            if (eObj != null && elements != null && elements.contains(eObj)) {
                demInfoService.diagnosticEvent = EmfUtil.getARPackagePath(eObj);
                if (!eventSet.contains(eObj)) {
                    diagSwMappingJson.diagnosticEvent.add(parseDiaEvent(eObj, contributionSet));
                    eventSet.add(eObj);
                }
            }
            SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
            parseDemCommon(dem, des, ref, demInfoService, dmInfo);
        }
    }

    /**
     * parseClear, parseOpCycle, parseDTC and parseEnable follow the same pattern. Each fills one
     * field when the referenced element belongs to the current set, then lets parseDemCommon fill
     * the rest and store the entry.
     */
    private void parseClear(Dem dem, ProcessDesign des, DiagnosticClearConditionPortMapping mapping, DmInfo dmInfo) {
        if (des.equals(mapping.getProcess())) {
            DiagnosticClearCondition eObj = mapping.getClearCondition();
            DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
            DemInfoService demInfoService = new DemInfoService();
            LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);
            if (eObj != null && elements != null && elements.contains(eObj)) {
                demInfoService.clearCondition = EmfUtil.getARPackagePath(eObj);
            }
            SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
            parseDemCommon(dem, des, ref, demInfoService, dmInfo);
        }
    }

    private void parseOpCycle(Dem dem, ProcessDesign des, DiagnosticOperationCyclePortMapping mapping,
            DmInfo dmInfo) {
        if (des.equals(mapping.getProcess())) {
            DiagnosticOperationCycle eObj = mapping.getOperationCycle();
            DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
            DemInfoService demInfoService = new DemInfoService();
            LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);
            if (eObj != null && elements != null && elements.contains(eObj)) {
                demInfoService.operationCycle = EmfUtil.getARPackagePath(eObj);
            }
            SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
            parseDemCommon(dem, des, ref, demInfoService, dmInfo);
        }
    }

    private void parseDTC(Dem dem, ProcessDesign des, DiagnosticMemoryDestinationPortMapping mapping, DmInfo dmInfo) {
        if (des.equals(mapping.getProcess())) {
            DiagnosticMemoryDestination eObj = mapping.getMemoryDestination();
            DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
            DemInfoService demInfoService = new DemInfoService();
            LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);
            if (eObj != null && elements != null && elements.contains(eObj)) {
                demInfoService.memoryDestination = EmfUtil.getARPackagePath(eObj);
            }

            SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
            parseDemCommon(dem, des, ref, demInfoService, dmInfo);
        }
    }

    private void parseEnable(Dem dem, ProcessDesign des, DiagnosticEnableConditionPortMapping mapping,
            DmInfo dmInfo) {
        if (des.equals(mapping.getProcess())) {
            DiagnosticEnableCondition eObj = mapping.getEnableCondition();
            DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
            DemInfoService demInfoService = new DemInfoService();
            LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);
            if (eObj != null && elements != null && elements.contains(eObj)) {
                demInfoService.enableCondition = EmfUtil.getARPackagePath(eObj);
            }

            SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
            parseDemCommon(dem, des, ref, demInfoService, dmInfo);
        }
    }

    private void parseIndicator(Dem dem, ProcessDesign des, DiagnosticIndicatorPortMapping mapping, DmInfo dmInfo) {
        if (des.equals(mapping.getProcess())) {
            DiagnosticIndicator eObj = mapping.getIndicator();
            DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
            DemInfoService demInfoService = new DemInfoService();
            LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);
            if (eObj != null && elements != null && elements.contains(mapping)) {
                demInfoService.indicator = EmfUtil.getARPackagePath(eObj);
            }
            SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();
            parseDemCommon(dem, des, ref, demInfoService, dmInfo);
        }
    }

    /**
     * Completes and stores a DEM entry. diagnosticServer is the last cluster referring to the
     * current set, and service is picked from the port interface type. cmInstance is the machine
     * id kept in dmInfo, not the process id used by DCM entries.
     */
    private void parseDemCommon(Dem dem, ProcessDesign design, SwcServiceDependencyInExecutableInstanceRef ref,
            DemInfoService demInfoService, DmInfo dmInfo) {
        LinkedHashSet<SoftwareCluster> softwareClusters = AllElementMap.getInstance().getReference(
                SoftwareCluster.class, dmInfo.getContributionSet(),
                UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER__DIAGNOSTIC_EXTRACT);
        for (SoftwareCluster softwareCluster : softwareClusters) {
            demInfoService.diagnosticServer = EmfUtil.getARPackagePath(softwareCluster);
        }
        PortInterface portInterface = getPortInterfaceByRef(ref);
        ServiceNeeds serviceNeeds = null;
        // serviceNeeds stays null without a target dependency, so a condition port then gets no
        // service name.
        if (ref != null && ref.getTargetSwcServiceDependency() != null) {
            serviceNeeds = ref.getTargetSwcServiceDependency().getServiceNeeds();
        }
        // A DiagnosticConditionInterface is split by the service needs of the target dependency.
        // If an interface is an instance of several checked types, the last matching check below
        // sets the name.
        if (portInterface instanceof DiagnosticConditionInterface) {
            if (serviceNeeds instanceof DiagnosticEnableConditionNeeds) {
                demInfoService.service = "enableCondition";
            }
            if (serviceNeeds instanceof DiagnosticClearConditionNeeds) {
                demInfoService.service = "clearCondition";
            }
        }
        if (portInterface instanceof DiagnosticOperationCycleInterface) {
            demInfoService.service = "operationCycle";
        }
        if (portInterface instanceof DiagnosticEventInterface) {
            demInfoService.service = "EventInformation";
        }
        if (portInterface instanceof DiagnosticDTCInformationInterface) {
            demInfoService.service = "dtcInformation";
        }
        if (portInterface instanceof DiagnosticMonitorInterface) {
            demInfoService.service = "EventReportInformation";
        }
        if (portInterface instanceof DiagnosticIndicatorInterface) {
            demInfoService.service = "indicator";
        }
        Executable excutable = design.getExecutable();
        if (excutable != null && ref != null) {
            // Left null when the design has no executable or the mapping has no instance ref.
            demInfoService.instanceSpecifier = getInstanceSpecifier(excutable, ref);
        }
        demInfoService.processDesign = EmfUtil.getARPackagePath(design);
        demInfoService.cmInstance = dmInfo.getMachineId();
        dem.demInfoService.add(demInfoService);
    }

    /**
     * 解析ReadDataByIdentifier到Dem中
     *
     * @param dem Dem
     * @param des ProcessDesign
     * @param id int
     * @param mapping DiagnosticServiceDataIdentifierPortMapping
     * @param dmInfo DmInfo
     */
    public void parseReadData(Dem dem, ProcessDesign des, int id, DiagnosticServiceDataIdentifierPortMapping mapping,
            DmInfo dmInfo) {
        // Emits a DEM ReadDataByIdentifier AppInfoService entry only for DIDs collected from the
        // DTC snapshot records of the current set; other DID mappings return at once.
        if (des.equals(mapping.getProcess())) {
            DiagnosticDataIdentifier eObj = mapping.getDiagnosticDataIdentifier();
            if (!dmInfo.getDidSet().contains(eObj)) {
                return;
            }
            DiagnosticContributionSet contributionSet = dmInfo.getContributionSet();
            DiagSwMappingJson.SwMapping.AppInfoService appInfo =
                    new DiagSwMappingJson.SwMapping.AppInfoService();
            LinkedHashSet<DiagnosticCommonElement> elements = elementMap.get(contributionSet);
            // The path is filled only when the DID is also listed directly in the current set, so
            // a snapshot DID outside it yields an entry without a DID path.
            if (eObj != null && elements != null && elements.contains(eObj)) {
                appInfo.diagnosticDataIdentifier = EmfUtil.getARPackagePath(eObj);
            }
            SwcServiceDependencyInExecutableInstanceRef ref = mapping.getSwcServiceDependencyInExecutable();

            Executable excutable = des.getExecutable();
            if (excutable != null && ref != null) {
                appInfo.instanceSpecifier = getInstanceSpecifier(excutable, ref);
            }
            parseAppInfoService(appInfo, des, id, "ReadDataByIdentifier", dmInfo);
            dem.appInfoService.add(appInfo);
        }
    }

    /**
     * 查找ServiceInterface的Validation
     *
     * @param dcm Dcm
     * @param design ProcessDesign
     * @param proId int
     * @param dmInfo DmInfo
     */
    public void parseValidation(Dcm dcm, ProcessDesign design, int proId, DmInfo dmInfo) {
        // Adds Validation AppInfoService entries for a process whose root component is an
        // AdaptiveApplicationSwComponentType providing a DiagnosticServiceValidationInterface on
        // some P-port. Each map value has the form type,specifier: for example "X,Exe/Root/Port"
        // gives type X and specifier Exe/Root/Port, while a value without a comma leaves both
        // null.
        Executable executable = design.getExecutable();

        if (executable == null) {
            return;
        }
        RootSwComponentPrototype rootSwC = executable.getRootSwComponentPrototype();
        // Stays empty unless validation is found, in which case it is replaced by the result of
        // getInterfaceNeedsMap.
        LinkedHashMap<PortInterface, String> interfaceNeedsMap = new LinkedHashMap<>();
        String instanceSpecifier = null;

        SwComponentType swComponentType = null;
        if (rootSwC != null) {
            swComponentType = rootSwC.getApplicationType();
            // Prefix executable/root/; getInterfaceNeedsMap appends the port short name to it.
            instanceSpecifier = executable.getShortName() + "/" + rootSwC.getShortName() + "/";
        }

        Boolean isValidation = false;
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            AdaptiveApplicationSwComponentType type = (AdaptiveApplicationSwComponentType)swComponentType;
            isValidation = getValiationStatus(type);
            if (isValidation) {
                // Each behavior's map replaces the previous one, so only the last behavior's
                // entries are used.
                for (AdaptiveSwcInternalBehavior behavior : type.getInternalBehaviors()) {
                    interfaceNeedsMap = getInterfaceNeedsMap(behavior, instanceSpecifier);
                }
            }
        }

        if (isValidation) {
            AppInfoService appInfo = null;
            for (Map.Entry<PortInterface, String> entry : interfaceNeedsMap.entrySet()) {
                appInfo = new DiagSwMappingJson.SwMapping.AppInfoService();
                String[] strs = entry.getValue().split(",");
                if (strs.length > 1) {
                    appInfo.type = strs[0];
                    appInfo.instanceSpecifier = strs[1];
                }
                // One entry is written per distinct port interface in the map.
                parseAppInfoService(appInfo, design, proId, "Validation", dmInfo);
                dcm.appInfoService.add(appInfo);
            }
        }
    }

    /**
     * Returns true when any P-port of the type provides a DiagnosticServiceValidationInterface;
     * R-ports are not considered.
     */
    private Boolean getValiationStatus(AdaptiveApplicationSwComponentType type) {
        Boolean isValidation = false;
        for (PortPrototype portPrototype : type.getPorts()) {
            if (portPrototype instanceof PPortPrototype) {
                PPortPrototype pport = (PPortPrototype)portPrototype;
                if (pport.getProvidedInterface() instanceof DiagnosticServiceValidationInterface) {
                    isValidation = true;
                }
            }
        }
        return isValidation;
    }

    /**
     * 解析DeAlg
     *
     * @param debounceAlgorithm DebounceAlgorithm
     * @param conditional DiagnosticCommonPropsConditional
     * @param contributionSet DiagnosticContributionSet
     */
    public void parseDeAlg(DebounceAlgorithm debounceAlgorithm, DiagnosticCommonPropsConditional conditional,
            DiagnosticContributionSet contributionSet) {
        // Converts every debounce algorithm of a common-props variant into a counter, timer or
        // monitor-internal entry. Each entry is named by the contribution-set path + "/" + the
        // props short name; for example, a set path /D/S and props Deb give /D/S/Deb. Algorithms
        // of other kinds are skipped.
        for (DiagnosticDebounceAlgorithmProps debounceAlgorithmProps : conditional.getDebounceAlgorithmProps()) {
            DiagEventDebounceAlgorithm eventDebounceAlgorithm = debounceAlgorithmProps.getDebounceAlgorithm();
            if (eventDebounceAlgorithm instanceof DiagEventDebounceCounterBased) {
                DiagEventDebounceCounterBased counter = (DiagEventDebounceCounterBased)eventDebounceAlgorithm;
                DebounceAlgorithm.CounterBased counterBased = new DebounceAlgorithm.CounterBased();
                counterBased.shortName = EmfUtil.getARPackagePath(
                        contributionSet) + "/" + debounceAlgorithmProps.getShortName();
                counterBased.counterBasedFdcThresholdStorageValue =
                        counter.isSetCounterBasedFdcThresholdStorageValue() ? counter
                                .getCounterBasedFdcThresholdStorageValue() : null;
                parsePropertiesOfCounter(counter, counterBased);

                if (counter.getCounterJumpDown() != null) {
                    String counterJumpDownMixedText = counter.getCounterJumpDown().getMixedText();
                    // Boolean.parseBoolean returns true only for "true" in any letter case. Any
                    // other text, including "1", gives false without an error.
                    counterBased.isCounterJumpDown = Boolean.parseBoolean(counterJumpDownMixedText);
                }

                if (counter.getCounterJumpUp() != null) {
                    String isCounterJumpUpMixedText = counter.getCounterJumpUp().getMixedText();
                    counterBased.isCounterJumpUp = Boolean.parseBoolean(isCounterJumpUpMixedText);
                }

                if (debounceAlgorithmProps.getDebounceBehavior() != null) {
                    counterBased.debounceBehavior = debounceAlgorithmProps.getDebounceBehavior().getMixedText();
                }

                // The isSet check gives null rather than the attribute default when the model does
                // not set the value.
                counterBased.isDebounceCounterStorage = debounceAlgorithmProps.isSetDebounceCounterStorage()
                        ? debounceAlgorithmProps.getDebounceCounterStorage() : null;

                debounceAlgorithm.counterBased.add(counterBased);
            }
            if (eventDebounceAlgorithm instanceof DiagEventDebounceTimeBased) {
                DiagEventDebounceTimeBased time = (DiagEventDebounceTimeBased)eventDebounceAlgorithm;
                DebounceAlgorithm.TimerBased timeBased = new DebounceAlgorithm.TimerBased();
                timeBased.shortName = EmfUtil.getARPackagePath(
                        contributionSet) + "/" + debounceAlgorithmProps.getShortName();

                // timeBasedFdcThresholdStorageValue in file is TimeValueValueVariationPoint
                TimeValueValueVariationPoint point = time.getTimeBasedFdcThresholdStorageValue();
                if (point != null) {
                    // parseDouble returns null and logs an error when the text is not a number.
                    timeBased.timeBasedFdcThresholdStorageValue = parseDouble(point.getMixedText());
                }

                parsePropertiesOfTime(time, timeBased);
                if (debounceAlgorithmProps.getDebounceBehavior() != null) {
                    timeBased.debounceBehavior = debounceAlgorithmProps.getDebounceBehavior().getMixedText();
                }

                timeBased.isDebounceCounterStorage = debounceAlgorithmProps.isSetDebounceCounterStorage()
                        ? debounceAlgorithmProps.getDebounceCounterStorage() : null;
                debounceAlgorithm.timerBased.add(timeBased);
            }
            // Monitor-internal algorithms carry only their name.
            if (eventDebounceAlgorithm instanceof DiagEventDebounceMonitorInternal) {
                DebounceAlgorithm.MonitorInternal monitorInternal = new DebounceAlgorithm.MonitorInternal();
                monitorInternal.shortName = EmfUtil.getARPackagePath(
                        contributionSet) + "/" + debounceAlgorithmProps.getShortName();
                debounceAlgorithm.monitorInternal.add(monitorInternal);
            }
        }
    }

    /**
     * Each threshold is parsed in its own try block, so a bad value leaves just that field unset
     * and logs a warning, while the other threshold is still read.
     */
    private void parsePropertiesOfTime(DiagEventDebounceTimeBased time, TimerBased timeBased) {
        try {
            if (time.getTimeFailedThreshold() != null) {
                String timeFailedThresholdMixedText = time.getTimeFailedThreshold().getMixedText();
                timeBased.timeFailedThreshold = Double.parseDouble(timeFailedThresholdMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(time)
                    + "timeFailedThreshold is not a TimeValue.");
        }
        try {
            if (time.getTimePassedThreshold() != null) {
                String timePassedThresholdMixedText = time.getTimePassedThreshold().getMixedText();
                timeBased.timePassedThreshold = Double.parseDouble(timePassedThresholdMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(time)
                    + "timePassedThreshold is not a TimeValue.");
        }
    }

    /**
     * Six integer fields are parsed separately. A non-integer text such as "1.5" leaves only that
     * field unset and logs a warning naming the counter's path.
     */
    private void parsePropertiesOfCounter(DiagEventDebounceCounterBased counter,
            CounterBased counterBased) {
        try {
            if (counter.getCounterDecrementStepSize() != null) {
                String counterDecrementStepSizeMixedText = counter.getCounterDecrementStepSize().getMixedText();
                counterBased.counterDecrementStepSize = Integer.parseInt(counterDecrementStepSizeMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(counter)
                    + "counterDecrementStepSize is not an Integer.");
        }
        try {
            if (counter.getCounterFailedThreshold() != null) {
                String counterFailedThresholdMixedText = counter.getCounterFailedThreshold().getMixedText();
                counterBased.counterFailedThreshold = Integer.parseInt(counterFailedThresholdMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(counter)
                    + "counterFailedThreshold is not an Integer.");
        }
        try {
            if (counter.getCounterIncrementStepSize() != null) {
                String counterIncrementStepSizeMixedText = counter.getCounterIncrementStepSize().getMixedText();
                counterBased.counterIncrementStepSize = Integer.parseInt(counterIncrementStepSizeMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(counter)
                    + "counterIncrementStepSize is not an Integer.");
        }
        try {
            if (counter.getCounterJumpDownValue() != null) {
                String counterJumpDownValueMixedText = counter.getCounterJumpDownValue().getMixedText();
                counterBased.counterJumpDownValue = Integer.parseInt(counterJumpDownValueMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(counter)
                    + "counterJumpDownValue is not an Integer.");
        }
        try {
            if (counter.getCounterJumpUpValue() != null) {
                String counterJumpUpValueMixedText = counter.getCounterJumpUpValue().getMixedText();
                counterBased.counterJumpUpValue = Integer.parseInt(counterJumpUpValueMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(counter)
                    + "counterJumpUpValue is not an Integer.");
        }
        try {
            if (counter.getCounterPassedThreshold() != null) {
                String counterPassedThresholdMixedText = counter.getCounterPassedThreshold().getMixedText();
                counterBased.counterPassedThreshold = Integer.parseInt(counterPassedThresholdMixedText);
            }
        } catch (NumberFormatException e) {
            LogUtil.getLogger().warn(EmfUtil.getARPackagePath(counter)
                    + "counterPassedThreshold is not an Integer.");
        }
    }

    /**
     * 解析diagnostic事件
     *
     * @param eObj 诊断事件
     * @param contributionSet 诊断的DiagnosticContributionSet
     * @return Event
     */
    public DiagSwMappingJson.Event parseDiaEvent(DiagnosticEvent eObj,
            DiagnosticContributionSet contributionSet) {
        // Builds an event's JSON from its clear behavior and its confirmation threshold, taken
        // from the failure cycle counter threshold. It then adds the DTC, operation cycles, enable
        // condition group and debounce algorithm from mappings that reference the event and belong
        // to the given contribution set. For the DTC, enable group and debounce, several matching
        // mappings leave the last one's value, while operation cycles accumulate.
        DiagSwMappingJson.Event event = new DiagSwMappingJson.Event();
        event.shortName = EmfUtil.getARPackagePath(eObj);
        if (eObj.getClearEventBehavior() != null) {
            event.clearEventAllowedBehavior = eObj.getClearEventBehavior().getName();
        }
        PositiveIntegerValueVariationPoint threshold = eObj.getEventFailureCycleCounterThreshold();
        if (threshold != null) {
            String thresholdStr = threshold.getMixedText();
            // Parsed as decimal: "3" gives 3, while non-numeric text gives null with an error log.
            event.confirmationThreshold = parseLong(thresholdStr);
        }
        // Reverse lookup through AllElementMap of the mappings whose diagnosticEvent feature
        // points at this event.
        LinkedHashSet<DiagnosticEventToTroubleCodeUdsMapping> dtcMappings =
                AllElementMap.getInstance().getReference(DiagnosticEventToTroubleCodeUdsMapping.class, eObj,
                DiagnosticmappingPackage.Literals.DIAGNOSTIC_EVENT_TO_TROUBLE_CODE_UDS_MAPPING__DIAGNOSTIC_EVENT);
        for (DiagnosticEventToTroubleCodeUdsMapping mapping : dtcMappings) {
            if (elementMap.get(contributionSet) != null && elementMap.get(contributionSet).contains(mapping)) {
                event.relatedDTC = EmfUtil.getARPackagePath(mapping.getTroubleCodeUds());
            }
        }

        LinkedHashSet<DiagnosticEventToOperationCycleMapping> operCycleMappings =
                AllElementMap.getInstance().getReference(DiagnosticEventToOperationCycleMapping.class, eObj,
                DiagnosticmappingPackage.Literals
                .DIAGNOSTIC_EVENT_TO_OPERATION_CYCLE_MAPPING__DIAGNOSTIC_EVENT);
        for (DiagnosticEventToOperationCycleMapping mapping : operCycleMappings) {
            // Operation cycle mappings without a cycle are skipped.
            if (elementMap.get(contributionSet) != null && elementMap.get(contributionSet).contains(mapping)
                    && mapping.getOperationCycle() != null) {
                event.operationCycles.add(EmfUtil.getARPackagePath(mapping.getOperationCycle()));
            }
        }

        LinkedHashSet<DiagnosticEventToEnableConditionGroupMapping> enableGroupMappings =
                AllElementMap.getInstance().getReference(DiagnosticEventToEnableConditionGroupMapping.class,
                eObj, DiagnosticmappingPackage.Literals
                .DIAGNOSTIC_EVENT_TO_ENABLE_CONDITION_GROUP_MAPPING__DIAGNOSTIC_EVENT);
        for (DiagnosticEventToEnableConditionGroupMapping mapping : enableGroupMappings) {
            if (elementMap.get(contributionSet) != null && elementMap.get(contributionSet).contains(mapping)) {
                event.enableConditionGroup = EmfUtil.getARPackagePath(mapping.getEnableConditionGroup());
            }
        }

        // Debounce mappings are found through EmfUtil.getReference instead of AllElementMap.
        LinkedHashSet<DiagnosticEventToDebounceAlgorithmMapping> debounceMappings =
                EmfUtil.getReference(DiagnosticEventToDebounceAlgorithmMapping.class, eObj);
        for (DiagnosticEventToDebounceAlgorithmMapping mapping : debounceMappings) {
            if (elementMap.get(contributionSet) != null && elementMap.get(contributionSet).contains(mapping)) {
                parseEventDebounce(event, mapping);
            }
        }

        parseConnectedIndicator(eObj, event);
        return event;
    }

    /**
     * Appends the package path of every connected indicator, creating the list only when there is
     * at least one. An event without indicators keeps connectedIndicator as it was.
     */
    private void parseConnectedIndicator(DiagnosticEvent eObj, Event event) {
        // Connected Indicator
        EList<DiagnosticConnectedIndicator> connectedIndicators = eObj.getConnectedIndicators();
        if (!connectedIndicators.isEmpty()) {
            if (event.connectedIndicator == null) {
                event.connectedIndicator = new ArrayList<>();
            }
            connectedIndicators
                    .forEach(ele -> event.connectedIndicator.add(EmfUtil.getARPackagePath(ele)));
        }
    }

    /**
     * Records which debounce algorithm an event uses, typed counter, time or monitorInternal. An
     * algorithm of another kind leaves type and algorithm unset but still attaches the object.
     * Nothing is attached when the mapping has no algorithm.
     */
    private void parseEventDebounce(Event event, DiagnosticEventToDebounceAlgorithmMapping mapping) {
        Event.DeAlgorithm deAlgorithm = new DiagSwMappingJson.Event.DeAlgorithm();
        DiagnosticDebounceAlgorithmProps debounceAlgorithmProps = mapping.getDebounceAlgorithm();
        if (debounceAlgorithmProps != null) {
            String algorithmPath = parseAlgorithmPath(debounceAlgorithmProps);
            DiagEventDebounceAlgorithm debounce = debounceAlgorithmProps.getDebounceAlgorithm();
            if (debounce instanceof DiagEventDebounceCounterBased) {
                deAlgorithm.type = "counter";
                deAlgorithm.algorithm = algorithmPath;
            }
            if (debounce instanceof DiagEventDebounceTimeBased) {
                deAlgorithm.type = "time";
                deAlgorithm.algorithm = algorithmPath;
            }
            if (debounce instanceof DiagEventDebounceMonitorInternal) {
                deAlgorithm.type = "monitorInternal";
                deAlgorithm.algorithm = algorithmPath;
            }
            event.debounceAlgorithm = deAlgorithm;
        }
    }

    /**
     * Walks up three containers, expecting a common-props variant, then common props, then a
     * contribution set. The path is the set's path directly followed by the props' path, and null
     * if the chain differs.
     */
    private String parseAlgorithmPath(DiagnosticDebounceAlgorithmProps debounceAlgorithmProps) {
        EObject eObj = debounceAlgorithmProps.eContainer();
        String algorithmPath = null;
        if (eObj instanceof DiagnosticCommonPropsConditional) {
            DiagnosticCommonPropsConditional commonPropsConditional = (DiagnosticCommonPropsConditional)eObj;
            EObject eObj2 = commonPropsConditional.eContainer();
            if (eObj2 instanceof DiagnosticCommonProps) {
                DiagnosticCommonProps commonProps = (DiagnosticCommonProps)eObj2;
                EObject eObj3 = commonProps.eContainer();
                if (eObj3 instanceof DiagnosticContributionSet) {
                    DiagnosticContributionSet contributionSet = (DiagnosticContributionSet)eObj3;
                    algorithmPath = EmfUtil.getARPackagePath(
                            contributionSet) + EmfUtil.getARPackagePath(debounceAlgorithmProps);
                }
            }
        }
        return algorithmPath;
    }

    /**
     * getInstanceSpecifier
     *
     * @param executable Executable
     * @param ref SwcServiceDependencyInExecutableInstanceRef
     * @return String
     */
    public String getInstanceSpecifier(Executable executable, SwcServiceDependencyInExecutableInstanceRef ref) {
        // Builds executable/root/ and appends the path to the first port assigned to the ref's
        // target dependency. For an application-type root the port must belong to it; for example,
        // executable Exe, root Root and port P give Exe/Root/P. For a composition root,
        // IdentifierUtil resolves the nested component path from the ref's context components. If
        // the port is missing or not found, the bare prefix with its trailing slash is returned,
        // and null is returned when there is no root prototype. ref must not be null.
        String instanceSpecifier = null;
        RootSwComponentPrototype rootSwComponentPrototype = executable.getRootSwComponentPrototype();
        if (rootSwComponentPrototype == null) {
            return instanceSpecifier;
        } else {
            instanceSpecifier = executable.getShortName() + "/" + rootSwComponentPrototype.getShortName() + "/";
        }
        PortPrototype portPrototype = null;
        EList<SwComponentPrototype> swComponentPrototypes = null;
        // Only the first assigned port is used, matching getPortInterfaceByRef.
        if (ref.getTargetSwcServiceDependency() != null
                && ref.getTargetSwcServiceDependency().getAssignedPorts().size() > 0) {
            portPrototype = ref.getTargetSwcServiceDependency().getAssignedPorts().get(0)
                    .getPortPrototype();
        }
        if (portPrototype == null) {
            return instanceSpecifier;
        }
        swComponentPrototypes = ref.getContextComponents();
        SwComponentType swComponentType = rootSwComponentPrototype.getApplicationType();
        if (swComponentType instanceof AdaptiveApplicationSwComponentType) {
            AdaptiveApplicationSwComponentType type = (AdaptiveApplicationSwComponentType)swComponentType;
            EList<PortPrototype> portPrototypes = type.getPorts();
            if (portPrototypes.contains(portPrototype)) {
                instanceSpecifier += portPrototype.getShortName();
            }
        }
        if (swComponentType instanceof CompositionSwComponentType) {
            CompositionSwComponentType compositionSwComponentType = (CompositionSwComponentType)swComponentType;
            List<String> comSwcPath = new ArrayList<>();
            List<String> swComPath = new ArrayList<>();
            AdaptiveApplicationSwComponentType type = IdentifierUtil
                    .parseCompositionSwc(comSwcPath, swComPath, swComponentPrototypes,
                    compositionSwComponentType);
            // The port name is appended before the check, but swComPath is only used when the
            // resolved type owns the port.
            swComPath.add(portPrototype.getShortName());
            if (type != null && type.getPorts().contains(portPrototype)) {
                instanceSpecifier += String.join("/", swComPath);
            }
        }
        return instanceSpecifier;
    }

    /**
     * For a dependency whose needs are DiagnosticCommunicationManagerNeeds with a callback type,
     * maps each interface provided on one of its P-ports to "callbackType,specifier". A later port
     * with the same interface replaces the earlier value. R-ports and dependencies with other
     * needs add nothing.
     */
    private LinkedHashMap<PortInterface, String> getInterfaceNeedsMap(
            AdaptiveSwcInternalBehavior behav, String speci) {
        LinkedHashMap<PortInterface, String> portInterfaceNeedsMap = new LinkedHashMap<>();
        for (SwcServiceDependency dep : behav.getServiceDependencies()) {
            ServiceNeeds needs = dep.getServiceNeeds();
            DiagnosticCommunicationManagerNeeds manger = null;
            if (needs instanceof DiagnosticCommunicationManagerNeeds) {
                manger = (DiagnosticCommunicationManagerNeeds)needs;
            }
            String instanceSpecifier = null;
            for (RoleBasedPortAssignment assignment : dep.getAssignedPorts()) {
                PortPrototype portPrototype = assignment.getPortPrototype();
                // When an assignment has no port, the specifier from the previous assignment
                // remains, but portInterface is then null, so nothing is stored.
                if (portPrototype != null) {
                    instanceSpecifier = speci + portPrototype.getShortName();
                }
                PortInterface portInterface = null;
                if (portPrototype instanceof PPortPrototype) {
                    portInterface = ((PPortPrototype)portPrototype).getProvidedInterface();
                }
                if (manger != null && portInterface != null
                        && manger.getServiceRequestCallbackType() != null) {
                    portInterfaceNeedsMap.put(portInterface,
                            manger.getServiceRequestCallbackType().getName() + "," + instanceSpecifier);
                }
            }
        }
        return portInterfaceNeedsMap;
    }

    /**
     * Only the first assigned port is examined. It yields the provided interface of a P-port or
     * the required interface of an R-port, and null otherwise, including when the ref or its
     * target is missing.
     */
    private  PortInterface getPortInterfaceByRef(SwcServiceDependencyInExecutableInstanceRef ref) {
        PortInterface portInterface = null;
        if (ref != null && ref.getTargetSwcServiceDependency() != null) {
            SwcServiceDependency targetSwcServiceDependency = ref.getTargetSwcServiceDependency();
            List<RoleBasedPortAssignment> ports = targetSwcServiceDependency.getAssignedPorts();
            RoleBasedPortAssignment port = null;
            PortPrototype portPrototype = null;
            if (ports.size() > 0) {
                port = ports.get(0);
                portPrototype = port.getPortPrototype();
                if (portPrototype instanceof PPortPrototype) {
                    portInterface = ((PPortPrototype)portPrototype).getProvidedInterface();
                }
                if (portPrototype instanceof RPortPrototype) {
                    portInterface = ((RPortPrototype)portPrototype).getRequiredInterface();
                }
            }
        }
        return portInterface;
    }

    /**
     * parse NetWork
     *
     * @param doIpInstantiation DoIpInstantiation
     * @return String
     */
    public static String parseNetwork(DoIpInstantiation doIpInstantiation) {
        // Uses only the first network interface of the DoIP instantiation, cast to
        // DoIpNetworkConfiguration, and follows its configuration to the connector's unicast
        // endpoint. Any missing link in that chain yields null.
        String network = null;
        EthernetNetworkConfiguration conf = null;
        if (doIpInstantiation != null && doIpInstantiation.getNetworkInterfaces().size() > 0) {
            conf = ((DoIpNetworkConfiguration)doIpInstantiation.getNetworkInterfaces().get(0))
                    .getNetworkConfiguration();
            EthernetCommunicationConnector connector = null;
            if (conf != null) {
                connector = conf.getCommunicationConnector();
            }
            if (connector != null && connector.getUnicastNetworkEndpoint() != null) {
                NetworkEndpoint networkEndpoint = connector.getUnicastNetworkEndpoint();
                network = parseNetworkEndpoint(networkEndpoint);
            }
        }
        return network;
    }

    /**
     * Returns the host address of the first IPv4 address that is set and accepted by
     * EmfUtil.inUnicastRange. Non-IPv4 addresses are skipped, and null comes back when none
     * qualifies.
     */
    private static String parseNetworkEndpoint(NetworkEndpoint networkEndpoint) {
        String network = null;
        for (NetworkEndpointAddress address : networkEndpoint.getNetworkEndpointAddress()) {
            if (!(address instanceof Ipv4Configuration)) {
                continue;
            }
            Ipv4Configuration ipv4Configuration = (Ipv4Configuration)address;
            Inet4Address inet4Address = ipv4Configuration.isSetIpv4Address() ? ipv4Configuration
                    .getIpv4Address() : null;
            if (inet4Address != null && EmfUtil.inUnicastRange(inet4Address.getHostAddress())) {
                network = inet4Address.getHostAddress();
                break;
            }
        }
        return network;
    }

    /**
     * 将String转换成Long类,若不符合规则,则生成日志
     *
     * @param text 一般指Json文件中的数值，对应的数据应为数字类型
     * @return Long
     */
    public static Long parseLong(String text) {
        // Long.parseLong accepts only an optional sign and decimal digits, so "0x10" or " 5" give
        // null. A null text also gives null, since it throws NumberFormatException.
        Long num = null;
        try {
            num = Long.parseLong(text);
        } catch (NumberFormatException e) {
            LogUtil.getLogger().error("The input value must be an Integer");
        }
        return num;
    }

    /**
     * 将String转换成Double类,若不符合规则,则生成日志
     *
     * @param text 一般指Json文件中的数值，对应的数据应为数字类型
     * @return Double
     */
    private static Double parseDouble(String text) {
        // Double.parseDouble trims surrounding whitespace and accepts forms such as "1e-3". A null
        // text raises NullPointerException, which this catch does not cover.
        Double num = null;
        try {
            num = Double.parseDouble(text);
        } catch (NumberFormatException e) {
            LogUtil.getLogger().error("The input value must be double type data");
        }
        return num;
    }

    /**
     * parse dcm info service
     *
     * @param machineId int
     * @param processDesign String
     * @return DcmInfoService
     */
    public static DcmInfoService parseDcmInfoService(int machineId, String processDesign) {
        // Returns the same fixed service, server and specifier strings for every process. Only
        // processDesign and cmInstance vary, and cmInstance is the machine id.
        DcmInfoService dcmInfoService = new DcmInfoService();
        dcmInfoService.service = "Conversation";
        dcmInfoService.diagnosticServer = "/AllDiagServer";
        dcmInfoService.instanceSpecifier = "ap/diag/ConversationRport";
        dcmInfoService.processDesign = processDesign;
        dcmInfoService.cmInstance = machineId;
        return dcmInfoService;
    }

    /**
     * parse DiaRoutine
     *
     * @param diagnosticRoutine DiagnosticRoutine
     * @return Routine
     */
    public static Routine parseDiaRoutine(DiagnosticRoutine diagnosticRoutine) {
        // The routine id is parsed as a decimal Long, like a DID id, and routineInfo is null when
        // unset. parseRoutineParam then fills the start, stop and request-result sections.
        Routine routine = new Routine();
        // shortName
        routine.shortName = EmfUtil.getARPackagePath(diagnosticRoutine);
        PositiveIntegerValueVariationPoint point = diagnosticRoutine.getId();
        if (point != null) {
            String id = point.getMixedText();
            routine.id = parseLong(id);
        }
        routine.routineInfo = diagnosticRoutine.isSetRoutineInfo() ? diagnosticRoutine.getRoutineInfo() : null;
        parseRoutineParam(diagnosticRoutine, routine);
        return routine;
    }

    /**
     * Each has-flag is reset to false before its section is examined, so the flags always match
     * the sections that exist. Each section lists its request and response parameters in model
     * order.
     */
    private static void parseRoutineParam(DiagnosticRoutine diagnosticRoutine, Routine routine) {
        routine.hasStart = false;
        DiagnosticStartRoutine startRoutine = diagnosticRoutine.getStart();
        if (startRoutine != null) {
            routine.hasStart = true;
            Routine.Start start = new DiagSwMappingJson.Routine.Start();
            for (DiagnosticParameter param : startRoutine.getRequests()) {
                start.request.add(parseDiagParameter(param));
            }
            for (DiagnosticParameter param : startRoutine.getResponses()) {
                start.response.add(parseDiagParameter(param));
            }
            routine.start = start;
        }
        routine.hasStop = false;
        DiagnosticStopRoutine stopRoutine = diagnosticRoutine.getStop();
        if (stopRoutine != null) {
            routine.hasStop = true;
            Routine.Stop stop = new DiagSwMappingJson.Routine.Stop();
            for (DiagnosticParameter param : stopRoutine.getRequests()) {
                stop.request.add(parseDiagParameter(param));
            }
            for (DiagnosticParameter param : stopRoutine.getResponses()) {
                stop.response.add(parseDiagParameter(param));
            }
            routine.stop = stop;
        }
        routine.hasRequestResult = false;
        DiagnosticRequestRoutineResults routineResult = diagnosticRoutine.getRequestResult();
        if (routineResult != null) {
            routine.hasRequestResult = true;
            Routine.RequestResult requestResult = new DiagSwMappingJson.Routine.RequestResult();
            for (DiagnosticParameter param : routineResult.getRequests()) {
                requestResult.request.add(parseDiagParameter(param));
            }
            for (DiagnosticParameter param : routineResult.getResponses()) {
                requestResult.response.add(parseDiagParameter(param));
            }
            routine.requestResult = requestResult;
        } else {
            return;
        }
    }

    /**
     * Parse routineControl
     *
     * @param serviceIns ServiceInstance
     * @param routineControl DiagnosticRoutineControl
     */
    public void parseRoutineControl(ServiceInstance serviceIns, DiagnosticRoutineControl routineControl) {
        // serviceIns.shortName
        serviceIns.shortName = EmfUtil.getARPackagePath(routineControl);
        // serviceIns.serviceClass
        serviceIns.serviceClass = EmfUtil.getARPackagePath(routineControl.getRoutineControlClass());
        // AccessPermission
        // RequestRoutineResults and StartRoutine and StopRoutine have AccessPermission
        DiagnosticAccessPermission accessPermission = null;
        // Access permission precedence follows the check order: stop overrides start, which
        // overrides request result, so a routine with all three takes the stop permission. The
        // routine is queued in routineSet for generateAppJson. A control without a routine leaves
        // accessPermission and routine unset.
        DiagnosticRoutine routine = routineControl.getRoutine();
        if (routine != null) {
            DiagnosticRequestRoutineResults result = routine.getRequestResult();
            if (result != null) {
                if (result.getAccessPermission() != null) {
                    accessPermission = result.getAccessPermission();
                }
            }

            DiagnosticStartRoutine start = routine.getStart();
            if (start != null) {
                if (start.getAccessPermission() != null) {
                    accessPermission = start.getAccessPermission();
                }
            }

            DiagnosticStopRoutine stop = routine.getStop();
            if (stop != null) {
                if (stop.getAccessPermission() != null) {
                    accessPermission = stop.getAccessPermission();
                }
            }
            serviceIns.accessPermission = parseAccessPermission(accessPermission);
            // serviceIns.routine
            serviceIns.routine = EmfUtil.getARPackagePath(routine);
            routineSet.add(routine);
        }
    }

    /**
     * parse AccessPermission
     *
     * @param diaPermission DiagnosticAccessPermission
     * @return AccessPermission
     */
    public static ServiceInstance.AccessPermission parseAccessPermission(
            DiagnosticAccessPermission diaPermission) {
        // Returns null for a null permission. Otherwise it lists the session and security level
        // paths in model order, plus the environmental condition path if one is set.
        ServiceInstance.AccessPermission permission = null;
        if (diaPermission != null) {
            permission = new DiagSwMappingJson.ServiceInstance.AccessPermission();
            for (DiagnosticSession session : diaPermission.getDiagnosticSessions()) {
                String sessionName = EmfUtil.getARPackagePath(session);
                permission.sessions.add(sessionName);
            }

            for (DiagnosticSecurityLevel level : diaPermission.getSecurityLevels()) {
                String levelName = EmfUtil.getARPackagePath(level);
                permission.securityLevels.add(levelName);
            }

            if (diaPermission.getEnvironmentalCondition() != null) {
                String conditionName = EmfUtil.getARPackagePath(diaPermission.getEnvironmentalCondition());
                permission.diagnosticEnvironmentalConditions = conditionName;
            }
            return permission;
        } else {
            return permission;
        }
    }
}
