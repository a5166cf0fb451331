/*
 * Turns one machine's AUTOSAR diagnostic model into the diagnostic manager JSON and writes it
 * below the machine's short name. parse first finds the machine's DoIP instantiation and the
 * software clusters that reference it. It then gathers the distinct diagnostic common elements
 * from those clusters' contribution sets and converts each element, by its type, into the matching
 * DiagJson list. Last, it builds the software mappings for the processes placed on this machine.
 * Instance fields carry state between these steps: the element set and element map feed the later
 * stages, the event and indicator sets keep repeats out, and contributionSet lets memory
 * destinations read common properties. init clears all of this at the start of each parse.
 */
package com.huawei.vrtf.generator.dm.cfgfile;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearCondition;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearConditionGroup;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticTroubleCodeUdsToClearConditionGroupMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticclearconditionPackage;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticIndicatorPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticprovideddatamappingPackage;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMapping;
import autosar40.adaptiveplatform.machinemanifest.ProcessToMachineMappingSet;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddressSemanticsEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDoipDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.commonstructure.constants.ArrayValueSpecification;
import autosar40.commonstructure.constants.NumericalValueSpecification;
import autosar40.commonstructure.constants.ValueSpecification;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticCommonElementRefConditional;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticRoutine;
import autosar40.diagnosticextract.dcm.DiagnosticSecurityLevel;
import autosar40.diagnosticextract.dcm.DiagnosticSession;
import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.cleardiagnosticinfo.DiagnosticClearDiagnosticInformationClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.commonservice.DiagnosticServiceInstance;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.communicationcontrol.DiagnosticComControlClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSetting;
import autosar40.diagnosticextract.dcm.diagnosticservice.controldtcsetting.DiagnosticControlDTCSettingClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticReadDataByIdentifierClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifier;
import autosar40.diagnosticextract.dcm.diagnosticservice.databyidentifier.DiagnosticWriteDataByIdentifierClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuReset;
import autosar40.diagnosticextract.dcm.diagnosticservice.ecureset.DiagnosticEcuResetClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormula;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvConditionFormulaPart;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvDataCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticLogicalOperatorEnum;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticDataTransferClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownload;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticRequestDownloadClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExit;
import autosar40.diagnosticextract.dcm.diagnosticservice.memorybyaddress.DiagnosticTransferExitClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformation;
import autosar40.diagnosticextract.dcm.diagnosticservice.readdtcinformation.DiagnosticReadDTCInformationClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransfer;
import autosar40.diagnosticextract.dcm.diagnosticservice.requestfiletransfer.DiagnosticRequestFileTransferClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.routinecontrol.DiagnosticRoutineControlClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccess;
import autosar40.diagnosticextract.dcm.diagnosticservice.securityaccess.DiagnosticSecurityAccessClass;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControl;
import autosar40.diagnosticextract.dcm.diagnosticservice.sessioncontrol.DiagnosticSessionControlClass;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticAging;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableConditionRefConditional;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticConnectedIndicator;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecordRefConditional;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.diagnosticextract.dem.diagnosticindicator.DiagnosticIndicator;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycleRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSet;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSetRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestination;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationMirror;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationUserDefined;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCode;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeGroup;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonProps;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonPropsConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTable;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticServiceTableRefConditional;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.NumericalValueVariationPoint;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.PositiveIntegerValueVariationPoint;

import com.huawei.vrtf.common.EmfUtil;
import com.huawei.vrtf.generator.dm.DmInfo;
import com.huawei.vrtf.generator.engine.AllElementMap;
import com.huawei.vrtf.generator.engine.parser.DataParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;

import org.eclipse.emf.common.util.EList;

/**
 * Builds the diagnostic manager JSON for one machine from the AUTOSAR model and writes it below
 * the machine's short name. Each parse call rebuilds its state through init, so one instance can
 * be reused across machines.
 */
public class DiagJsonParser extends DataParser {
    /**
     * Last segment of the output path; a machine named "M1" gets
     * "M1/diagnostic_manager/diag_mgr.json".
     */
    private static final String FILE_NAME = "diag_mgr.json";
    private static final String DEFAULT_EXECUTABLE_NAME = "diagnostic_manager";
    /**
     * Written as-is into diagJson.process on every parse, whatever the model contains.
     */
    private static final String PROCESS_NAME = "/ap/diag/DiagMgrProcessDesign";
    /**
     * Root of the whole output; init replaces it on every parse. Apart from diagnosticRoutine,
     * which init creates, the lists this class appends to are used without a null check, so
     * DiagJson has to provide them. connectedIndicator and indicator are the exceptions: they are
     * created lazily and stay null when nothing is added to them.
     */
    protected DiagJson diagJson;
    /**
     * Shared accumulator: parseDiaCommonProps hands it to DiagSwMappingJsonParser.parseDeAlg once
     * for each contribution set that has common props, and parse attaches it to the output at the
     * end.
     */
    private DiagSwMappingJson.DebounceAlgorithm debounceAlgorithm;
    /**
     * Holds the diagnostic extract of the last software cluster that had one. parseCommonElement
     * runs only after all clusters are read, so parseMemoryByContributionSet always reads the
     * common props of that final set, even for memory destinations that came from an earlier
     * cluster.
     */
    private DiagnosticContributionSet contributionSet;
    /**
     * Paths of the service-table elements listed in the contribution set being read.
     * parseDiagServerIns resets it per cluster, and parseDiagContributeSet uses it to filter the
     * set's serviceTables references.
     */
    private List<String> serviceTables;
    /**
     * Distinct common elements from all clusters of the machine, in first-seen order. An element
     * listed by several contribution sets is therefore converted only once.
     */
    private LinkedHashSet<DiagnosticCommonElement> commonElementSet;
    /**
     * Maps each contribution set to its own non-null elements. It is handed to
     * DiagSwMappingJsonParser in parseEvent and parseSwMappings. A set reached through two
     * clusters is put twice, and the second put replaces the value with an equal set.
     */
    private LinkedHashMap<DiagnosticContributionSet, LinkedHashSet<DiagnosticCommonElement>> elementMap;
    /**
     * Events already written to diagJson.diagnosticEvent. An event shared by several contribution
     * sets, together with its connected indicators, is therefore emitted only once per machine.
     */
    private LinkedHashSet<DiagnosticEvent> eventSet;
    /**
     * Indicator 信息去重
     **/
    private HashSet<DiagnosticIndicator> diagnosticIndicators = new HashSet<>();

    /**
     * 构造函数
     */
    public DiagJsonParser() {
        // Running init here means getDiagJson returns an empty, non-null DiagJson even before the
        // first parse.
        init();
    }

    /**
     * get Diag Json
     *
     * @return get Diag Json
     */
    public DiagJson getDiagJson() {
        // Returns the live object. After a parse it holds that machine's result. The next parse
        // swaps in a fresh object, so a reference taken earlier keeps the old content.
        return diagJson;
    }

    /**
     * 初始化变量
     */
    private void init() {
        // A new object rather than cleared lists, so a caller that kept the previous result is not
        // affected.
        diagJson = new DiagJson();
        // Starts empty so debounce settings from an earlier machine do not leak into this one.
        debounceAlgorithm = new DiagSwMappingJson.DebounceAlgorithm();
        serviceTables = new ArrayList<>();
        commonElementSet = new LinkedHashSet<>();
        elementMap = new LinkedHashMap<>();
        eventSet = new LinkedHashSet<>();
        // Indicator de-duplication is per machine: an indicator already seen for an earlier
        // machine is listed again for the next one.
        diagnosticIndicators = new HashSet<>();
        // Routines are appended in parseCommonElementRefConditionals1, so this list must exist
        // before any element is parsed.
        diagJson.diagnosticRoutine = new ArrayList<>();
    }

    /**
     * 解析入口
     *
     * @param machineId 机器IDs
     * @param machine 机器
     * @param processIdMap 流程 IDs 映射
     * @param dmInfo DI信息
     */
    public void parse(int machineId, Machine machine,
                      LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Integer> processIdMap,
                      DmInfo dmInfo) {
        // Without this reset, a second call would append to the first machine's lists and skip
        // events and indicators seen before.
        init();
        diagJson.process = PROCESS_NAME;
        DoIpInstantiation doIpInstantiation = null;
        LinkedHashSet<SoftwareCluster> softwareClusters = new LinkedHashSet<>();
        // Scans all module instantiations. If several are DoIP instantiations, the last one wins,
        // for both the clusters and the network settings. If there is none, softwareClusters stays
        // empty and doIpInstantiation stays null.
        for (AdaptiveModuleInstantiation adaptiveModuleIns : machine.getModuleInstantiations()) {
            if (adaptiveModuleIns instanceof DoIpInstantiation) {
                // Reverse lookup: collects the software clusters whose moduleInstantiations
                // reference this DoIP instantiation. Only clusters tied to the machine's DoIP
                // instantiation contribute diagnostics.
                softwareClusters = AllElementMap.getInstance()
                        .getReference(SoftwareCluster.class, adaptiveModuleIns,
                                UploadablesoftwarepackagePackage.Literals.SOFTWARE_CLUSTER__MODULE_INSTANTIATIONS);
                doIpInstantiation = (DoIpInstantiation) adaptiveModuleIns;
            }
        }
        // Accepts null and then leaves diagJson.doIP unset.
        parseDoIp(doIpInstantiation);
        // Each cluster adds one server instance and, when it has a diagnostic extract, fills
        // commonElementSet, elementMap and eventSet for the stages below.
        for (SoftwareCluster softwareCluster : softwareClusters) {
            parseDiagServerIns(softwareCluster);
        }
        // Must come after the cluster loop, because it walks commonElementSet, which is complete
        // only then; it also relies on contributionSet having been set by the loop.
        parseCommonElement();
        DiagSwMappingJson.SwMapping.Dem dem = new DiagSwMappingJson.SwMapping.Dem();
        DiagSwMappingJson.SwMapping.Dcm dcm = new DiagSwMappingJson.SwMapping.Dcm();
        // Fills dem and dcm in place. It needs the elementMap built while reading the clusters.
        parseSwMappings(machine, processIdMap, dmInfo, dem, dcm);
        DiagSwMappingJson.SwMapping swMapping = new DiagSwMappingJson.SwMapping();
        swMapping.dcm = dcm;
        swMapping.dem = dem;
        // Network settings come from the same DoIP instantiation chosen above, possibly null when
        // the machine has none.
        swMapping.network = DiagSwMappingJsonParser.parseNetwork(doIpInstantiation);
        // The machineId argument is stored as the process instance id of the software mapping.
        swMapping.processCmInstance = machineId;
        diagJson.diagnosticSwMappings = swMapping;
        // The accumulator filled during parseDiaCommonProps becomes part of the output only here.
        diagJson.debounceAlgorithm = debounceAlgorithm;
        String machineName = machine.getShortName();
        // Without a usable short name no file is written, but the built result is still available
        // through getDiagJson.
        if (machineName != null && !"".equals(machineName)) {
            generateJson(diagJson, machineName + "/" + DEFAULT_EXECUTABLE_NAME + "/" + FILE_NAME);
        }
    }

    /**
     * Builds the DEM and DCM mapping sections from every process mapped to this machine. One
     * DiagSwMappingJsonParser is reused for all processes, so each call adds into the same dem and
     * dcm objects.
     */
    private void parseSwMappings(Machine mac,
                                 LinkedHashMap<autosar40.adaptiveplatform.executionmanifest.Process, Integer> map,
                                 DmInfo dmInfo, DiagSwMappingJson.SwMapping.Dem dem,
                                 DiagSwMappingJson.SwMapping.Dcm dcm) {
        DiagSwMappingJsonParser parser = new DiagSwMappingJsonParser();
        // Walks all process-to-machine sets in dmInfo, not only those of this machine, and filters
        // each mapping below.
        for (ProcessToMachineMappingSet machineMappingSet : dmInfo.getProcessToMachineSets()) {
            for (ProcessToMachineMapping machineMapping : machineMappingSet.getProcessToMachineMappings()) {
                autosar40.adaptiveplatform.executionmanifest.Process process = machineMapping.getProcess();
                // Skips mappings without a process or process design, and mappings that place the
                // process on another machine; equals on the model objects decides the match.
                if (process == null || process.getDesign() == null || !mac.equals(machineMapping.getMachine())) {
                    continue;
                }
                ProcessDesign processDesign = process.getDesign();
                // Reassigned on every pass, though it always holds the same map for one parse
                // call.
                parser.elementMap = elementMap;
                // map.get(process) yields null when the process has no id in processIdMap; that
                // null is passed on unchanged.
                parser.parseSwMappingsCommon(processDesign, map.get(process), dmInfo, dcm, dem);
            }
        }
    }

    /**
     * 解析Manifest中DiagServerIns可选元素
     *
     * @param softwareCluster softwareCluster
     */
    private void parseDiagServerIns(SoftwareCluster softwareCluster) {
        // A cluster without a diagnostic extract still yields a server instance below; it just
        // adds no elements, events or contribution set.
        DiagnosticContributionSet diagnosticContributionSet = softwareCluster.getDiagnosticExtract();
        if (diagnosticContributionSet != null) {
            // Fresh per cluster so that parseDiagContributeSet compares against this set's own
            // service tables only.
            serviceTables = new ArrayList<>();
            List<DiagnosticCommonElementRefConditional> eleList = diagnosticContributionSet.getElements();
            // Overwritten by each cluster with an extract, leaving the last one for
            // parseMemoryByContributionSet.
            contributionSet = diagnosticContributionSet;
            LinkedHashSet<DiagnosticCommonElement> elementSet = new LinkedHashSet<>();
            // References that resolve to null are dropped. The same element goes both into the
            // machine-wide set and into this set's own set.
            for (DiagnosticCommonElementRefConditional conditional : eleList) {
                DiagnosticCommonElement eObj = conditional.getDiagnosticCommonElement();
                if (eObj == null) {
                    continue;
                }
              commonElementSet.add(eObj);
              elementSet.add(eObj);
            }
            // Gives the mapping parsers the element list of each contribution set.
            elementMap.put(diagnosticContributionSet, elementSet);
            // Events are converted while reading clusters, unlike other elements, because the
            // event parser takes the owning contribution set; the eventSet check keeps the first
            // owner.
            parseEvent(diagnosticContributionSet, eleList);
            // Adds one contribution-set entry to the output for every cluster that has an extract,
            // including repeats of the same set.
            parseDiagContributeSet(diagnosticContributionSet);
        }
        // One server instance per cluster, named by the cluster's package path.
        DiagJson.DiagnosticServerInstance serverIns = new DiagJson.DiagnosticServerInstance();
        serverIns.shortName = EmfUtil.getARPackagePath(softwareCluster);
        List<SoftwareClusterDiagnosticAddress> addresses = softwareCluster.getDiagnosticAddress();
        DiagJson.DiagnosticServerInstance.DiagnosticAddress diaAddress = parseDiagnosticAddress(addresses);
        serverIns.diagnosticAddress = diaAddress;
        // Uses the extract directly, so a cluster without one records whatever getARPackagePath
        // gives for a null argument.
        serverIns.contributionSet = EmfUtil.getARPackagePath(softwareCluster.getDiagnosticExtract());
        // isSet separates an unset attribute, written as null, from one explicitly set to its
        // default value.
        serverIns.powerDownTime = softwareCluster.isSetPowerDownTime()
                ? softwareCluster.getPowerDownTime() : null;
        diagJson.diagnosticServerInstance.add(serverIns);
    }

    /**
     * 解析Manifest中DiagEvent
     *
     * @param set set
     * @param eleList eleList
     */
    private void parseEvent(DiagnosticContributionSet set, List<DiagnosticCommonElementRefConditional> eleList) {
        // One helper serves the whole list. elementMap is assigned before each event parse so the
        // helper can resolve elements of the set.
        DiagSwMappingJsonParser swMappingJsonParser = new DiagSwMappingJsonParser();
        for (DiagnosticCommonElementRefConditional conditional : eleList) {
            DiagnosticCommonElement eObj = conditional.getDiagnosticCommonElement();
            // Also filters out null references, since instanceof is false for null.
            if (!(eObj instanceof DiagnosticEvent)) {
                 continue;
            }
            DiagnosticEvent diagnosticEvent = (DiagnosticEvent) eObj;
            swMappingJsonParser.elementMap = elementMap;
            // A repeat event is skipped along with its connected indicators, so those indicators
            // come only from the first occurrence.
            if (!eventSet.contains(diagnosticEvent)) {
                 DiagSwMappingJson.Event event = swMappingJsonParser.parseDiaEvent(diagnosticEvent, set);
                 // Connected indicators are added right after their event, keeping them in the
                 // same order as diagnosticEvent.
                 parseConnectedIndicator(diagnosticEvent);
                 diagJson.diagnosticEvent.add(event);
                 eventSet.add(diagnosticEvent);
            }
        }
    }

    /**
     * 解析ConnectedIndicator
     *
     * @param diagnosticEvent diagnosticEvent
     */
    private void parseConnectedIndicator(DiagnosticEvent diagnosticEvent) {
        // Adds one JSON entry for each indicator connection of the event. An event with no
        // connections returns before the output list is created, so the list stays null until some
        // event has one.
        EList<DiagnosticConnectedIndicator> connectedIndicators = diagnosticEvent.getConnectedIndicators();
        if (connectedIndicators.isEmpty()) {
            return;
        }
        if (diagJson.connectedIndicator == null) {
            diagJson.connectedIndicator = new ArrayList<>();
        }
        // Entries are added to the list before their fields are filled; this works because each
        // entry is a mutable object held by reference.
        connectedIndicators.forEach(ele -> {
            DiagJson.ConnectedIndicator connectedIndicator = new DiagJson.ConnectedIndicator();
            diagJson.connectedIndicator.add(connectedIndicator);
            // Stores the enum literal's name, or null when no behavior is given.
            connectedIndicator.behavior = ele.getBehavior() == null ? null : ele.getBehavior().getName();
            connectedIndicator.healingCycle = EmfUtil.getARPackagePath(ele.getHealingCycle());
            connectedIndicator.indicator = EmfUtil.getARPackagePath(ele.getIndicator());
            connectedIndicator.shortName = EmfUtil.getARPackagePath(ele);
            PositiveIntegerValueVariationPoint healingCycleCounterThreshold = ele.getHealingCycleCounterThreshold();
            if (healingCycleCounterThreshold != null) {
                try {
                    // Only plain decimal text parses: "3" gives 3, while "0x3", "3.0" or null text
                    // throws. In those cases the threshold stays unset and a warning is logged.
                    connectedIndicator.healingCycleCounterThreshold = Integer.parseInt(healingCycleCounterThreshold.getMixedText());
                } catch (NumberFormatException e) {
                    // The path and the message are joined without a separator.
                    LogUtil.getLogger().warn(EmfUtil.getARPackagePath(ele) + "healingCycleCounterThreshold is not a Integer.");
                }
            }
        });
    }

    /**
     * 解析commonElement集
     */
    private void parseCommonElement() {
        // Walks the distinct elements from every cluster in first-seen order. The two dispatch
        // methods together cover every element kind handled here.
        for (DiagnosticCommonElement eObj : commonElementSet) {

            // Both halves run for every element. Each instanceof check is independent, so an
            // element matching several types is written into each matching list.
            parseCommonElementRefConditionals1(eObj);
            parseCommonElementRefConditionals2(eObj);
        }
    }

    /**
     * 解析开发模型的doIpInstantiation
     *
     * @param doIpInstantiation doIpInstantiation
     */
    private void parseDoIp(DoIpInstantiation doIpInstantiation) {
        // A machine without a DoIP instantiation gets no doIP section.
        if (doIpInstantiation != null) {
            DiagJson.DoIP doIp = new DiagJson.DoIP();
            doIp.shortName = EmfUtil.getARPackagePath(doIpInstantiation);
            // maxRequestBytes is null when the attribute is unset in the model.
            doIp.maxRequestBytes = doIpInstantiation.isSetMaxRequestBytes()
                    ? doIpInstantiation.getMaxRequestBytes() : null;
            diagJson.doIP = doIp;
        }
    }

    /**
     * 解析commonElement
     *
     * @param eObj eObj
     */
    private void parseCommonElementRefConditionals1(DiagnosticCommonElement eObj) {
        // Dispatches one element to the converters for service tables, service classes, service
        // instances, sessions, security levels, DID sets, routines, freeze frames, extended data
        // records, DTC props, condition groups and environmental conditions. The checks do not
        // exclude one another.
        if (eObj instanceof DiagnosticServiceTable) {
            parseServiceTable((DiagnosticServiceTable) eObj);
        }
        // The two class parsers split the service kinds between them. A class that matches none of
        // their checks still gets an entry carrying only its shortName.
        if (eObj instanceof DiagnosticServiceClass) {
            DiagJson.ServiceClass serviceClass = new DiagJson.ServiceClass();
            parseServiceClass1(eObj, serviceClass);
            parseServiceClass2(eObj, serviceClass);
            diagJson.serviceClass.add(serviceClass);
        }
        // Three instance parsers split the service kinds. An instance type that none of them
        // handle is still added, with every field left empty.
        if (eObj instanceof DiagnosticServiceInstance) {
            DiagSwMappingJson.ServiceInstance serviceIns = new DiagSwMappingJson.ServiceInstance();
            parseServiceInstance1(eObj, serviceIns);
            parseServiceInstance2(eObj, serviceIns);
            parseServiceInstance3(eObj, serviceIns);
            diagJson.serviceInstance.add(serviceIns);
        }
        // Session
        if (eObj instanceof DiagnosticSession) {
            parseDiaSession((DiagnosticSession) eObj);
        }
        // SecurityLevel
        if (eObj instanceof DiagnosticSecurityLevel) {
            parseDiaSecurityLevel((DiagnosticSecurityLevel) eObj);
        }
        // DataIdentifierSet
        if (eObj instanceof DiagnosticDataIdentifierSet) {
            parseDataIdentifierSet((DiagnosticDataIdentifierSet) eObj);
        }
        // Routine
        if (eObj instanceof DiagnosticRoutine) {
            // Routines are converted by a static helper shared with the mapping parser. The list
            // was created in init because DiagJson might not provide it.
            diagJson.diagnosticRoutine.add(DiagSwMappingJsonParser.parseDiaRoutine((DiagnosticRoutine) eObj));
        }

        // FreezeFrame
        if (eObj instanceof DiagnosticFreezeFrame) {
            parseFreezeFrame((DiagnosticFreezeFrame) eObj);
        }
        // ExtendedDataRecord
        if (eObj instanceof DiagnosticExtendedDataRecord) {
            parseExtendedDataRecord((DiagnosticExtendedDataRecord) eObj);
        }
        // DtcProps
        if (eObj instanceof DiagnosticTroubleCodeProps) {
            parseDtcProps((DiagnosticTroubleCodeProps) eObj);
        }
        // ClearConditionGroup
        if (eObj instanceof DiagnosticClearConditionGroup) {
            parseClearConditionGroup((DiagnosticClearConditionGroup) eObj);
        }
        // EnableConditionGroup
        if (eObj instanceof DiagnosticEnableConditionGroup) {
            parseEnableConditionGroup((DiagnosticEnableConditionGroup) eObj);
        }
        // EnvironmentalCondition
        if (eObj instanceof DiagnosticEnvironmentalCondition) {
            parseEnvironmentalCondition((DiagnosticEnvironmentalCondition) eObj);
        }
    }

    /**
     * Second half of the dispatch: memory destinations, UDS DTCs, DTC groups, operation cycles,
     * enable and clear conditions, and data identifiers.
     */
    private void parseCommonElementRefConditionals2(DiagnosticCommonElement eObj) {
        // memory
        if (eObj instanceof DiagnosticMemoryDestination) {
            // Passed as the common type because parseDiaMemory branches again on the concrete
            // memory kind.
            parseDiaMemory(eObj);
        }
        // DtcUds
        if (eObj instanceof DiagnosticTroubleCodeUds) {
            parseDtcUds((DiagnosticTroubleCodeUds) eObj);
        }
        // DtcGroup
        if (eObj instanceof DiagnosticTroubleCodeGroup) {
            parseDtcGroup((DiagnosticTroubleCodeGroup) eObj);
        }
        // OperationCycle
        if (eObj instanceof DiagnosticOperationCycle) {
            parseDiaOperationCycle((DiagnosticOperationCycle) eObj);
        }
        // EnableCondition
        if (eObj instanceof DiagnosticEnableCondition) {
            parseEnableCondition((DiagnosticEnableCondition) eObj);
        }
        // ClearCondition
        if (eObj instanceof DiagnosticClearCondition) {
            parseClearCondition((DiagnosticClearCondition) eObj);
        }
        // DataIdentifier
        if (eObj instanceof DiagnosticDataIdentifier) {
            // The DID conversion is shared with the mapping parser; its result goes into
            // diagnosticDataIdentifier, which is separate from the diagnosticDataIdentifiers list
            // that holds DID sets.
            DiagSwMappingJson.DataIdentifier dataIdentifier = DiagSwMappingJsonParser
                    .parseDiaDataIdentifier((DiagnosticDataIdentifier) eObj);
            diagJson.diagnosticDataIdentifier.add(dataIdentifier);
        }
    }

    /**
     * 解析diagnosticAddress
     *
     * @param addresses addresses
     * @return diaAddress
     */
    private DiagJson.DiagnosticServerInstance.DiagnosticAddress parseDiagnosticAddress(
            List<SoftwareClusterDiagnosticAddress> addresses) {
        // Reduces the cluster's addresses to one physical address and a list of functional ones.
        // Only DoIP addresses count. For example, entries physicalAddress 0x10 and
        // functionalAddress 0xE400 give physical 0x10 and functional [0xE400].
        DiagJson.DiagnosticServerInstance.DiagnosticAddress diaAddress = new DiagJson.DiagnosticServerInstance.DiagnosticAddress();
        for (SoftwareClusterDiagnosticAddress address : addresses) {
            // Addresses of any other transport kind are skipped.
            if (!(address instanceof SoftwareClusterDoipDiagnosticAddress)) {
                continue;
            }
            SoftwareClusterDoipDiagnosticAddress doIpAddress = (SoftwareClusterDoipDiagnosticAddress) address;
            // Unset attributes become null, so an address without a value or without semantics is
            // told apart from one set to zero.
            Long addressValue = doIpAddress.isSetDiagnosticAddress() ? doIpAddress.getDiagnosticAddress() : null;
            SoftwareClusterDiagnosticAddressSemanticsEnum addressSemanticsEnum = doIpAddress.isSetAddressSemantics()
                    ? doIpAddress.getAddressSemantics() : null;
            String addressSemantics = null;
            if (addressSemanticsEnum != null) {
                 addressSemantics = addressSemanticsEnum.getName();
            }
            // The semantics is matched by the enum literal's name. When several physical addresses
            // appear, the last one wins, and one with an unset value resets physical to null.
            if ("physicalAddress".equals(addressSemantics)) {
                diaAddress.physical = addressValue;
            }
            // Functional addresses with no value are skipped, and duplicates are kept in model
            // order.
            if (addressValue != null && "functionalAddress".equals(addressSemantics)) {
                diaAddress.functional.add(addressValue);
            }
        }
        return diaAddress;
    }

    /**
     * 解析contributeSet
     *
     * @param contributionSet contributionSet
     */
    private void parseDiagContributeSet(DiagnosticContributionSet contributionSet) {
        // Adds one contribution-set entry listing the paths of its memories, DTCs, DTC groups,
        // events, operation cycles, enable and clear conditions, indicators and service tables.
        // Common properties are copied from the first variant only.
        DiagJson.ContributionSet conSet = new DiagJson.ContributionSet();
        String conSetShortName = EmfUtil.getARPackagePath(contributionSet);
        conSet.shortName = conSetShortName;
        // 目前只约束一个。第一个
        DiagnosticCommonProps props = contributionSet.getCommonProperties();
        // Sets without common props, or whose props have no variants, keep those fields unset and
        // add nothing to the debounce settings.
        if (props != null && props.getDiagnosticCommonPropsVariants().size() > 0) {
              parseDiaCommonProps(contributionSet, conSet, props);
        }
        List<DiagnosticCommonElementRefConditional> eleList = contributionSet.getElements();
        // Element references are walked again, this time including null ones; a null element
        // matches no type check below, so it is skipped.
        for (DiagnosticCommonElementRefConditional conditional : eleList) {
            DiagnosticCommonElement eObj = conditional.getDiagnosticCommonElement();
            // The path is computed before the type checks, including for elements that none of the
            // checks collect.
            String elementName = EmfUtil.getARPackagePath(eObj);
            if (eObj instanceof DiagnosticMemoryDestination) {
                conSet.memorys.add(elementName);
            }
            if (eObj instanceof DiagnosticTroubleCodeUds) {
                conSet.dtcs.add(elementName);
            }
            if (eObj instanceof DiagnosticTroubleCodeGroup) {
                conSet.dtcGroups.add(elementName);
            }
            if (eObj instanceof DiagnosticEvent) {
                conSet.events.add(elementName);
            }
            if (eObj instanceof DiagnosticOperationCycle) {
                conSet.operationCycles.add(elementName);
            }
            if (eObj instanceof DiagnosticEnableCondition) {
                conSet.enableConditions.add(elementName);
            }
            if (eObj instanceof DiagnosticClearCondition) {
                conSet.clearConditions.add(elementName);
            }
            if (eObj instanceof DiagnosticServiceTable) {
                // Service tables are not listed here directly. They are first noted in
                // serviceTables, and the loop below then filters them.
                serviceTables.add(elementName);
            }
            // Indicator port mappings are listed through their indicator, not by their own path.
            if (eObj instanceof DiagnosticIndicatorPortMapping) {
                parseIndicator(conSet, (DiagnosticIndicatorPortMapping) eObj);
            }
        }
        // A service table reaches the output only if the set both references it and lists it as an
        // element. For example, a table referenced only through getServiceTables is left out.
        for (DiagnosticServiceTableRefConditional conditional : contributionSet.getServiceTables()) {
            DiagnosticServiceTable serviceTable = conditional.getDiagnosticServiceTable();
            String serviceTableName = EmfUtil.getARPackagePath(serviceTable);
            if (serviceTable != null && serviceTables.contains(serviceTableName)) {
                conSet.serviceTables.add(serviceTableName);
            }
        }
        // Added even when the lists are empty, so every cluster with an extract yields one entry.
        diagJson.contributionSets.add(conSet);
    }

    /**
     * 根据DiagnosticIndicatorPortMapping设置ContributeSet信息
     *
     * @param conSet 输出结果
     * @param eObj   DiagnosticIndicatorPortMapping
     */
    private void parseIndicator(DiagJson.ContributionSet conSet, DiagnosticIndicatorPortMapping eObj) {
        // Records an indicator only the first time it is seen on this machine. A later
        // contribution set that maps the same indicator gets no entry for it, and no second
        // indicator entry is made.
        DiagnosticIndicator diagnosticIndicator = eObj.getIndicator();
        if (!diagnosticIndicators.contains(diagnosticIndicator)) {
            diagnosticIndicators.add(diagnosticIndicator);
        } else {
            return;
        }
        // Lazy creation leaves indicators null for sets without indicator mappings.
        if (conSet.indicators == null) {
            conSet.indicators = new ArrayList<>();
        }
        String indicatorPath = EmfUtil.getARPackagePath(diagnosticIndicator);
        conSet.indicators.add(indicatorPath);
        // The machine-wide indicator list is also created lazily and gets one entry per distinct
        // indicator, carrying only its path.
        if (diagJson.indicator == null) {
            diagJson.indicator = new ArrayList<>();
        }
        DiagSwMappingJson.Indicator indicator = new DiagSwMappingJson.Indicator();
        indicator.shortName = indicatorPath;
        diagJson.indicator.add(indicator);
    }

    /**
     * 解析commonProps
     *
     * @param contributionSet contributionSet
     * @param conSet          conSet
     * @param props           props
     */
    private void parseDiaCommonProps(DiagnosticContributionSet contributionSet, DiagJson.ContributionSet conSet,
                                     DiagnosticCommonProps props) {
        // Only the first variant is read. The cast assumes every variant is a
        // DiagnosticCommonPropsConditional and throws ClassCastException otherwise.
        DiagnosticCommonPropsConditional conditional = (DiagnosticCommonPropsConditional) props
                .getDiagnosticCommonPropsVariants().get(0);
        // Boolean and number props use isSet so an unset value is written as null. Enum props are
        // written by literal name, and only when present.
        conSet.isAgingRequiresTestedCycles = conditional.isSetAgingRequiresTestedCycle()
                ? conditional.getAgingRequiresTestedCycle() : null;
        if (conditional.getClearDtcLimitation() != null) {
            conSet.clearDtcLimitation = conditional.getClearDtcLimitation().getName();
        }
        if (conditional.getDefaultEndianness() != null) {
            conSet.defaultEndianness = conditional.getDefaultEndianness().getName();
        }
        conSet.maxNumberOfRequestCorrectlyReceivedResponsePending = conditional
                .isSetMaxNumberOfRequestCorrectlyReceivedResponsePending()
                ? conditional.getMaxNumberOfRequestCorrectlyReceivedResponsePending() : null;
        if (conditional.getOccurrenceCounterProcessing() != null) {
            conSet.occurrenceCounterProcessing = conditional.getOccurrenceCounterProcessing().getName();
        }
        conSet.isResetConfirmedBitOnOverflow = conditional.isSetResetConfirmedBitOnOverflow()
                ? conditional.getResetConfirmedBitOnOverflow() : null;
     conSet.isResponseOnAllRequestSids = conditional.isSetResponseOnAllRequestSids()
                ? conditional.getResponseOnAllRequestSids() : null;
        conSet.isResponseOnSecondDeclinedRequest = conditional.isSetResponseOnSecondDeclinedRequest()
                ? conditional.getResponseOnSecondDeclinedRequest() : null;
       conSet.securityDelayTimeOnBoot = conditional.isSetSecurityDelayTimeOnBoot()
                ? conditional.getSecurityDelayTimeOnBoot() : null;
        if (conditional.getTypeOfDtcSupported() != null) {
            conSet.typeOfDtcSupported = conditional.getTypeOfDtcSupported().getName();
        }
        if (conditional.getEventDisplacementStrategy() != null) {
            conSet.eventDisplacementStrategy = conditional.getEventDisplacementStrategy().getName();
        }
        if (conditional.getStatusBitHandlingTestFailedSinceLastClear() != null) {
            conSet.statusBitHandlingTestFailedSinceLastClear = conditional.getStatusBitHandlingTestFailedSinceLastClear()
                    .getName();
        }
        conSet.isStatusBitStorageTestFailed = conditional.isSetStatusBitStorageTestFailed()
                ? conditional.getStatusBitStorageTestFailed() : null;
        if (conditional.getEnvironmentDataCapture() != null) {
            conSet.environmentDataCapture = conditional.getEnvironmentDataCapture().getName();
        }
        DiagSwMappingJsonParser swMappingJsonParser = new DiagSwMappingJsonParser();
        // Debounce settings come from the same first variant, tagged with the contribution set,
        // and accumulate in the shared debounceAlgorithm across all sets of the machine.
        swMappingJsonParser.parseDeAlg(debounceAlgorithm, conditional, contributionSet);
    }

    /**
     * 解析ServiceTable
     *
     * @param serviceTable serviceTable
     */
    private void parseServiceTable(DiagnosticServiceTable serviceTable) {
        // Writes one entry per service table with its category and the paths of its service
        // instances, in model order.
        String serviceTableName = EmfUtil.getARPackagePath(serviceTable);
        if (serviceTable == null) {
            return;
        }
        DiagJson.ServiceTable table = new DiagJson.ServiceTable();
        table.shortName = serviceTableName;
        // category is copied only when it is set, so an unset category keeps the entry's default.
        if (serviceTable.isSetCategory()) {
            table.category = serviceTable.getCategory();
        }
        // Instances are listed by path only; the instances themselves are converted when they are
        // reached as common elements.
        for (DiagnosticServiceInstance instance : serviceTable.getServiceInstances()) {
            String serviceIns = EmfUtil.getARPackagePath(instance);
            table.serviceInstance.add(serviceIns);
        }
        diagJson.serviceTables.add(table);
    }

    /**
     * 解析serviceClass1
     *
     * @param eObj eObj
     * @param serviceClass serviceClass
     */
    private void parseServiceClass1(DiagnosticCommonElement eObj, DiagJson.ServiceClass serviceClass) {
        // Fills serviceName with the model class's simple name and sid with the UDS service
        // identifier for that class. For example, a read-DID class gives
        // "DiagnosticReadDataByIdentifierClass" and 0x22.
        serviceClass.shortName = EmfUtil.getARPackagePath(eObj);
        if (eObj instanceof DiagnosticReadDataByIdentifierClass) {
            serviceClass.serviceName = DiagnosticReadDataByIdentifierClass.class.getSimpleName();
            serviceClass.sid = 0x22L;
            DiagnosticReadDataByIdentifierClass readDidClass = (DiagnosticReadDataByIdentifierClass) eObj;
            // maxDidToRead exists only for read-DID classes; it is null when unset.
            serviceClass.maxDidToRead = readDidClass.isSetMaxDidToRead() ? readDidClass.getMaxDidToRead() : null;
        }
        if (eObj instanceof DiagnosticWriteDataByIdentifierClass) {
            serviceClass.serviceName = DiagnosticWriteDataByIdentifierClass.class.getSimpleName();
            serviceClass.sid = 0x2EL;
        }
        if (eObj instanceof DiagnosticReadDTCInformationClass) {
            serviceClass.serviceName = DiagnosticReadDTCInformationClass.class.getSimpleName();
            serviceClass.sid = 0x19L;
        }
        if (eObj instanceof DiagnosticClearDiagnosticInformationClass) {
            serviceClass.serviceName = DiagnosticClearDiagnosticInformationClass.class.getSimpleName();
            serviceClass.sid = 0x14L;
        }
        if (eObj instanceof DiagnosticControlDTCSettingClass) {
            serviceClass.serviceName = DiagnosticControlDTCSettingClass.class.getSimpleName();
            serviceClass.sid = 0x85L;
        }
        if (eObj instanceof DiagnosticSessionControlClass) {
            serviceClass.serviceName = DiagnosticSessionControlClass.class.getSimpleName();
            serviceClass.sid = 0x10L;
        }
        if (eObj instanceof DiagnosticRoutineControlClass) {
            serviceClass.serviceName = DiagnosticRoutineControlClass.class.getSimpleName();
            serviceClass.sid = 0x31L;
        }
    }

    /**
     * 解析serviceClass2
     *
     * @param eObj eObj
     * @param serviceClass serviceClass
     */
    private void parseServiceClass2(DiagnosticCommonElement eObj, DiagJson.ServiceClass serviceClass) {
        // Covers the remaining service classes: ECU reset, security access, communication control,
        // download, data transfer, transfer exit and file transfer.
        if (eObj instanceof DiagnosticEcuResetClass) {
            serviceClass.serviceName = DiagnosticEcuResetClass.class.getSimpleName();
            serviceClass.sid = 0x11L;
        }
        if (eObj instanceof DiagnosticSecurityAccessClass) {
            serviceClass.serviceName = DiagnosticSecurityAccessClass.class.getSimpleName();
            serviceClass.sid = 0x27L;
            DiagnosticSecurityAccessClass securityAccessClass = (DiagnosticSecurityAccessClass) eObj;
            // isSharedTimer applies only to security-access classes and stays null when unset.
            serviceClass.isSharedTimer = securityAccessClass.isSetSharedTimer() ? securityAccessClass.getSharedTimer()
                    : null;
        }
        if (eObj instanceof DiagnosticComControlClass) {
            serviceClass.serviceName = DiagnosticComControlClass.class.getSimpleName();
            serviceClass.sid = 0x28L;
        }
        if (eObj instanceof DiagnosticRequestDownloadClass) {
            serviceClass.serviceName = DiagnosticRequestDownloadClass.class.getSimpleName();
            serviceClass.sid = 0x34L;
        }
        if (eObj instanceof DiagnosticDataTransferClass) {
            serviceClass.serviceName = DiagnosticDataTransferClass.class.getSimpleName();
            serviceClass.sid = 0x36L;
        }
        if (eObj instanceof DiagnosticTransferExitClass) {
            serviceClass.serviceName = DiagnosticTransferExitClass.class.getSimpleName();
            serviceClass.sid = 0x37L;
        }
        if (eObj instanceof DiagnosticRequestFileTransferClass) {
            serviceClass.serviceName = DiagnosticRequestFileTransferClass.class.getSimpleName();
            serviceClass.sid = 0x38L;
        }
    }

    /**
     * 解析serviceInstance
     *
     * @param eObj eObj
     * @param serviceIns serviceIns
     */
    private void parseServiceInstance1(DiagnosticCommonElement eObj, DiagSwMappingJson.ServiceInstance serviceIns) {
        // Each branch copies the instance path, its class path and its access permission, plus
        // fields specific to the service. This method covers read and write DID, read DTC
        // information, clear diagnostic information, DTC-setting control and session control.
        if (eObj instanceof DiagnosticReadDataByIdentifier) {
            DiagnosticReadDataByIdentifier instance = (DiagnosticReadDataByIdentifier) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getReadClass());
            // Access permission conversion is delegated to a static helper shared with the mapping
            // parser.
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
            if (instance.getDataIdentifier() != null) {
                serviceIns.diagnosticDataIdentifier = EmfUtil.getARPackagePath(instance.getDataIdentifier());
            }
        }

        if (eObj instanceof  DiagnosticWriteDataByIdentifier) {
            DiagnosticWriteDataByIdentifier instance = (DiagnosticWriteDataByIdentifier) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getWriteClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
            if (instance.getDataIdentifier() != null) {
                serviceIns.diagnosticDataIdentifier = EmfUtil.getARPackagePath(instance.getDataIdentifier());
            }
        }
        if (eObj instanceof  DiagnosticReadDTCInformation) {
            DiagnosticReadDTCInformation instance = (DiagnosticReadDTCInformation) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getReadDTCInformationClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
            // For read-DTC-information instances, the category attribute becomes the subfunction.
            serviceIns.subfunction = instance.isSetCategory() ? instance.getCategory() : null;
        }
        if (eObj instanceof  DiagnosticClearDiagnosticInformation) {
            DiagnosticClearDiagnosticInformation instance = (DiagnosticClearDiagnosticInformation) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getClearDiagnosticInformationClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
        }
        if (eObj instanceof  DiagnosticControlDTCSetting) {
            DiagnosticControlDTCSetting ins = (DiagnosticControlDTCSetting) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(ins);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(ins.getDtcSettingClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(ins.getAccessPermission());
            // dtcSettingParameter is null when unset in the model.
            serviceIns.dtcSettingParameter = ins.isSetDtcSettingParameter() ? ins.getDtcSettingParameter() : null;
        }
        if (eObj instanceof  DiagnosticSessionControl) {
            DiagnosticSessionControl instance = (DiagnosticSessionControl) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getSessionControlClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
            // The session path is filled only when a session is referenced.
            if (instance.getDiagnosticSession() != null) {
                serviceIns.session = EmfUtil.getARPackagePath(instance.getDiagnosticSession());
            }
        }
    }

    /**
     * 解析serviceInstance
     *
     * @param eObj eObj
     * @param serviceIns serviceIns
     */
    private void parseServiceInstance2(DiagnosticCommonElement eObj, DiagSwMappingJson.ServiceInstance serviceIns) {
        // Routine-control instances are filled entirely by
        // DiagSwMappingJsonParser.parseRoutineControl, which writes into the same serviceIns.
        if (eObj instanceof  DiagnosticRoutineControl) {
            DiagnosticRoutineControl instance = (DiagnosticRoutineControl) eObj;
           DiagSwMappingJsonParser diagSwMappingJsonParser = new DiagSwMappingJsonParser();
            diagSwMappingJsonParser.parseRoutineControl(serviceIns, instance);
        }
        if (eObj instanceof DiagnosticEcuReset) {
            DiagnosticEcuReset instance = (DiagnosticEcuReset) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getEcuResetClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
            serviceIns.subfunction = instance.isSetCategory() ? instance.getCategory() : null;
            // For ECU reset, category becomes the subfunction, and a custom subfunction number is
            // copied when it is set.
            serviceIns.customSubFunctionNumber = instance.isSetCustomSubFunctionNumber()
                    ? instance.getCustomSubFunctionNumber() : null;
        }
        if (eObj instanceof DiagnosticSecurityAccess) {
            DiagnosticSecurityAccess instance = (DiagnosticSecurityAccess) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getSecurityAccessClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
            // For security access, requestSeedId is null when unset; the security level is stored
            // by path.
            serviceIns.requestSeedId = instance.isSetRequestSeedId() ? instance.getRequestSeedId() : null;
            serviceIns.securityLevel = EmfUtil.getARPackagePath(instance.getSecurityLevel());
        }
    }

    /**
     * 解析serviceInstance
     *
     * @param eObj eObj
     * @param serviceIns serviceIns
     */
    private void parseServiceInstance3(DiagnosticCommonElement eObj, DiagSwMappingJson.ServiceInstance serviceIns) {
        // Covers communication control, which also takes category and custom subfunction number,
        // and the download, data-transfer, transfer-exit and file-transfer instances, which carry
        // only the common fields.
        if (eObj instanceof DiagnosticComControl) {
            DiagnosticComControl instance = (DiagnosticComControl) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getComControlClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
            serviceIns.subfunction = instance.isSetCategory() ? instance.getCategory() : null;
            serviceIns.customSubFunctionNumber = instance.isSetCustomSubFunctionNumber()
                    ? instance.getCustomSubFunctionNumber() : null;
        }
        if (eObj instanceof DiagnosticRequestDownload) {
            DiagnosticRequestDownload instance = (DiagnosticRequestDownload) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getRequestDownloadClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
        }
        if (eObj instanceof DiagnosticDataTransfer) {
            DiagnosticDataTransfer instance = (DiagnosticDataTransfer) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getDataTransferClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
        }
        if (eObj instanceof DiagnosticTransferExit) {
            DiagnosticTransferExit instance = (DiagnosticTransferExit) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getTransferExitClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
        }
        if (eObj instanceof DiagnosticRequestFileTransfer) {
            DiagnosticRequestFileTransfer instance = (DiagnosticRequestFileTransfer) eObj;
            serviceIns.shortName = EmfUtil.getARPackagePath(instance);
            serviceIns.serviceClass = EmfUtil.getARPackagePath(instance.getRequestFileTransferClass());
            serviceIns.accessPermission = DiagSwMappingJsonParser
                    .parseAccessPermission(instance.getAccessPermission());
        }
    }

    /**
     * 解析DiaSession
     *
     * @param eObj eObj
     */
    private void parseDiaSession(DiagnosticSession eObj) {
        // Copies the session id and both P2 timing limits, each written as null when unset in the
        // model.
        DiagJson.Session session = new DiagJson.Session();
        session.shortName = EmfUtil.getARPackagePath(eObj);
        session.sessionId = eObj.isSetId() ? eObj.getId() : null;
        session.p2ServerMax = eObj.isSetP2ServerMax() ? eObj.getP2ServerMax() : null;
        session.p2StarServerMax = eObj.isSetP2StarServerMax() ? eObj.getP2StarServerMax() : null;
        diagJson.diagnosticSessions.add(session);
    }

    /**
     * 解析DiaSecurityLevel
     *
     * @param eObj eObj
     */
    private void parseDiaSecurityLevel(DiagnosticSecurityLevel eObj) {
        // Copies the five security-level size, count and delay attributes, each null when unset.
        DiagJson.SecurityLevel securityLevel = new DiagJson.SecurityLevel();
        securityLevel.shortName = EmfUtil.getARPackagePath(eObj);
        securityLevel.accessDataRecordSize = eObj.isSetAccessDataRecordSize() ? eObj.getAccessDataRecordSize() : null;
        securityLevel.keySize = eObj.isSetKeySize() ? eObj.getKeySize() : null;
        securityLevel.numFailedSecurityAccess = eObj.isSetNumFailedSecurityAccess()
                ? eObj.getNumFailedSecurityAccess() : null;
        securityLevel.securityDelayTime = eObj.isSetSecurityDelayTime() ? eObj.getSecurityDelayTime() : null;
        securityLevel.seedSize = eObj.isSetSeedSize() ? eObj.getSeedSize() : null;
        diagJson.diagnosticSecurityLevel.add(securityLevel);
    }

    /**
     * 解析DataIdentifierSet
     *
     * @param eObj eObj
     */
    private void parseDataIdentifierSet(DiagnosticDataIdentifierSet eObj) {
        // A DID set becomes its path plus the paths of its data identifiers, in model order.
        DiagJson.DataIdentifierSet dataIdentifierSet = new DiagJson.DataIdentifierSet();
        dataIdentifierSet.shortName = EmfUtil.getARPackagePath(eObj);
        for (DiagnosticDataIdentifier did : eObj.getDataIdentifiers()) {
            String didName = EmfUtil.getARPackagePath(did);
            dataIdentifierSet.dataIdentifiers.add(didName);
        }
        diagJson.diagnosticDataIdentifiers.add(dataIdentifierSet);
    }

    /**
     * 解析OperationCycle
     *
     * @param eObj eObj
     */
    private void parseDiaOperationCycle(DiagnosticOperationCycle eObj) {
        // The cycle type is written by literal name; the three flags are null when unset.
        DiagJson.OperationCycle operationCycle = new DiagJson.OperationCycle();
        operationCycle.shortName = EmfUtil.getARPackagePath(eObj);
        if (eObj.getType() != null) {
            operationCycle.type = eObj.getType().getName();
        }
        operationCycle.isAutomaticEnd = eObj.isSetAutomaticEnd() ? eObj.getAutomaticEnd() : null;
        operationCycle.isCycleAutostart = eObj.isSetCycleAutostart() ? eObj.getCycleAutostart() : null;
        operationCycle.isCycleStatusStorage = eObj.isSetCycleStatusStorage() ? eObj.getCycleStatusStorage() : null;
        diagJson.operationCycle.add(operationCycle);
    }

    /**
     * 解析Memory
     *
     * @param eObj eObj
     */
    private void parseDiaMemory(DiagnosticCommonElement eObj) {
        // memory.type is chosen by concrete kind: "primary", "mirror" or "userDefined". Only the
        // user-defined kind carries a memory id, and only when it is set.
        DiagJson.Memory memory = new DiagJson.Memory();
        memory.shortName = EmfUtil.getARPackagePath(eObj);
        if (eObj instanceof DiagnosticMemoryDestinationPrimary) {
            memory.type = "primary";
        }
        if (eObj instanceof DiagnosticMemoryDestinationMirror) {
            memory.type = "mirror";
        }
        if (eObj instanceof DiagnosticMemoryDestinationUserDefined) {
            memory.type = "userDefined";
            if (((DiagnosticMemoryDestinationUserDefined) eObj).isSetMemoryId()) {
                memory.memoryId = ((DiagnosticMemoryDestinationUserDefined) eObj).getMemoryId();
            }
        }

        // The caller passes only memory destinations, so diaMemory is always non-null on that
        // path.
        DiagnosticMemoryDestination diaMemory = null;
        if (eObj instanceof DiagnosticMemoryDestination) {
            diaMemory = (DiagnosticMemoryDestination) eObj;
        }
        // Fills DTC type, displacement strategy, entry limit and storage trigger from the
        // contribution set's common props before the memory's own fields are read.
        parseMemoryByContributionSet(memory);
        if (diaMemory != null) {
            // The status availability mask is null when unset; the freeze-frame numbering type is
            // written by literal name.
            memory.dtcStatusAvailabilityMask = diaMemory.isSetDtcStatusAvailabilityMask()
                    ? diaMemory.getDtcStatusAvailabilityMask() : null;
            if (diaMemory.getTypeOfFreezeFrameRecordNumeration() != null) {
                memory.typeOfFreezeFrameRecordNumeration = diaMemory.getTypeOfFreezeFrameRecordNumeration().getName();
            }
        }
        diagJson.diagnosticMemoryDestination.add(memory);
    }

    /**
     * 根据contributionSet解析Memory
     *
     * @param memory memory
     */
    private void parseMemoryByContributionSet(DiagJson.Memory memory) {
        // Reads the first variant of the props of the last contribution set read, not of the set
        // that listed this memory. With no such set, or no variants, these fields stay unset.
        if (contributionSet != null) {
            DiagnosticCommonProps props = contributionSet.getCommonProperties();
            DiagnosticCommonPropsConditional conditional = null;
            if (props != null && props.getDiagnosticCommonPropsVariants().size() > 0) {
                conditional = (DiagnosticCommonPropsConditional) props.getDiagnosticCommonPropsVariants().get(0);
            }
            if (conditional != null) {
                if (conditional.getTypeOfDtcSupported() != null) {
                    memory.typeOfDtcSupported = conditional.getTypeOfDtcSupported().getName();
                }
                if (conditional.getEventDisplacementStrategy() != null) {
                    memory.eventDisplacementStrategy = conditional.getEventDisplacementStrategy().getName();
                }
                memory.maxNumberOfEventEntries = conditional.isSetMaxNumberOfEventEntries()
                        ? conditional.getMaxNumberOfEventEntries() : null;
                if (conditional.getMemoryEntryStorageTrigger() != null) {
                    memory.memoryEntryStorageTrigger = conditional.getMemoryEntryStorageTrigger().getName();
                }
            }
        }
    }

    /**
     * 解析ExtendedDataRecord
     *
     * @param eObj eObj
     */
    private void parseExtendedDataRecord(DiagnosticExtendedDataRecord eObj) {
        // Writes the record number, trigger, update flag and one element for each data element
        // under the record's parameters.
        DiagJson.ExtendedDataRecord extendedDataRecord = new DiagJson.ExtendedDataRecord();
        extendedDataRecord.shortName = EmfUtil.getARPackagePath(eObj);
        extendedDataRecord.recordNumber = eObj.isSetRecordNumber() ? eObj.getRecordNumber() : null;
        if (eObj.getTrigger() != null) {
            extendedDataRecord.trigger = eObj.getTrigger().getName();
        }
        extendedDataRecord.isUpdate = eObj.isSetUpdate() ? eObj.getUpdate() : null;
        // Flattens parameters into data elements, so a record with two parameters of three
        // elements each produces six elements.
        for (DiagnosticParameter param : eObj.getRecordElements()) {
            for (DiagnosticDataElement dataElement : param.getDataElements()) {
                DiagJson.ExtendedDataRecord.Element element = new DiagJson.ExtendedDataRecord.Element();
                // Each element is labelled "internal" whether or not a provider is found below.
                element.type = "internal";
                // Reverse lookup of the provided-data mappings whose dataElement references this
                // element.
                LinkedHashSet<DiagnosticProvidedDataMapping> providedDataMappings = AllElementMap.getInstance()
                        .getReference(DiagnosticProvidedDataMapping.class, dataElement,
                                DiagnosticprovideddatamappingPackage.Literals.DIAGNOSTIC_PROVIDED_DATA_MAPPING__DATA_ELEMENT);
                // When several mappings reference the element, the last in iteration order sets
                // data. An unset provider writes null, and with no mapping data keeps its default.
                for (DiagnosticProvidedDataMapping mapping : providedDataMappings) {
                    element.data = mapping.isSetDataProvider() ? mapping.getDataProvider() : null;
                }
                extendedDataRecord.elements.add(element);
            }
        }
        diagJson.extendedDataRecords.add(extendedDataRecord);
    }

    /**
     * 解析FreezeFrame
     *
     * @param eObj eObj
     */
    private void parseFreezeFrame(DiagnosticFreezeFrame eObj) {
        // The record number is stored in the model as text and converted with
        // DiagSwMappingJsonParser.parseLong.
        DiagJson.FreezeFrame freezeFrame = new DiagJson.FreezeFrame();
        freezeFrame.shortName = EmfUtil.getARPackagePath(eObj);
        if (eObj.getRecordNumber() != null) {
            String text = eObj.getRecordNumber().getMixedText();
            freezeFrame.recordNumber = DiagSwMappingJsonParser.parseLong(text);
        }
        if (eObj.getTrigger() != null) {
            freezeFrame.trigger = eObj.getTrigger().getName();
        }
        freezeFrame.isUpdate = eObj.isSetUpdate() ? eObj.getUpdate() : null;
        diagJson.freezeFrames.add(freezeFrame);
    }

    /**
     * 解析DtcProp
     *
     * @param eObj eObj
     */
    private void parseDtcProps(DiagnosticTroubleCodeProps eObj) {
        // Gathers aging, memory destinations, priority, significance, snapshot content, freeze
        // frames and extended data records for one DTC props element, all referenced by path.
        DiagJson.DtcProp dtcProp = new DiagJson.DtcProp();
        dtcProp.shortName = EmfUtil.getARPackagePath(eObj);
        // Aging is converted only when present, and then only its first aging cycle and its
        // threshold.
        DiagnosticAging diagnosticAging = eObj.getAging();
        if (diagnosticAging != null) {
              dtcProp.aging = parseAging(diagnosticAging);
        }
        dtcProp.maxNumberFreezeFrame = eObj.isSetMaxNumberFreezeFrameRecords()
                ? eObj.getMaxNumberFreezeFrameRecords() : null;
        for (DiagnosticMemoryDestination memory : eObj.getMemoryDestinations()) {
              dtcProp.memoryDestination.add(EmfUtil.getARPackagePath(memory));
        }
        // Priority is text in the model and is converted with parseLong.
        if (eObj.getPriority() != null) {
            String priority = eObj.getPriority().getMixedText();
            dtcProp.priority = DiagSwMappingJsonParser.parseLong(priority);
        }
        if (eObj.getSignificance() != null) {
            dtcProp.significance = eObj.getSignificance().getName();
        }
        // Only the first snapshot content reference is used. The cast assumes it is a
        // DiagnosticDataIdentifierSetRefConditional.
        if (eObj.getSnapshotRecordContents().size() > 0) {
            DiagnosticDataIdentifierSet didSet = ((DiagnosticDataIdentifierSetRefConditional) eObj
                    .getSnapshotRecordContents().get(0)).getDiagnosticDataIdentifierSet();
            if (didSet != null) {
                  dtcProp.snapshotRecordContent = EmfUtil.getARPackagePath(didSet);
            }
        }
        // References that resolve to null are skipped in both the freeze-frame and extended-record
        // lists.
        for (DiagnosticFreezeFrameRefConditional conditional : eObj.getFreezeFrames()) {
            DiagnosticFreezeFrame freezeFrame = conditional.getDiagnosticFreezeFrame();
            if (freezeFrame != null) {
                  dtcProp.freezeFrame.add(EmfUtil.getARPackagePath(freezeFrame));
            }
        }
        for (DiagnosticExtendedDataRecordRefConditional conditional : eObj.getExtendedDataRecords()) {
            DiagnosticExtendedDataRecord extendedDataRecord = conditional.getDiagnosticExtendedDataRecord();
            if (extendedDataRecord != null) {
                  dtcProp.extendedDataRecords.add(EmfUtil.getARPackagePath(extendedDataRecord));
            }
        }
        diagJson.dtcProps.add(dtcProp);
    }

    /**
     * Keeps only the first aging cycle, by path, and the threshold parsed from text. Either stays
     * unset when missing.
     */
    private DiagJson.DtcProp.Aging parseAging(DiagnosticAging diagnosticAging) {
        DiagJson.DtcProp.Aging aging = new DiagJson.DtcProp.Aging();
        // The cast assumes the first aging-cycle entry is a
        // DiagnosticOperationCycleRefConditional.
        if (diagnosticAging.getAgingCycles().size() > 0) {
            DiagnosticOperationCycle cycle = ((DiagnosticOperationCycleRefConditional) diagnosticAging
                    .getAgingCycles().get(0)).getDiagnosticOperationCycle();
            if (cycle != null) {
                aging.agingCycle = EmfUtil.getARPackagePath(cycle);
            }
        }
        if (diagnosticAging.getThreshold() != null) {
            String threshold = diagnosticAging.getThreshold().getMixedText();
            aging.threshold = DiagSwMappingJsonParser.parseLong(threshold);
        }
        return aging;
    }

    /**
     * 解析DtcUds
     *
     * @param eObj eObj
     */
    private void parseDtcUds(DiagnosticTroubleCodeUds eObj) {
        // Writes the DTC props path, functional unit, severity, UDS DTC value and clear condition
        // group for one UDS DTC.
        DiagJson.DtcUds dtcUds = new DiagJson.DtcUds();
        dtcUds.shortName = EmfUtil.getARPackagePath(eObj);
        if (eObj.getDtcProps() != null) {
              dtcUds.dtcProps = EmfUtil.getARPackagePath(eObj.getDtcProps());
        }
        // functionalUnit is null when unset; the UDS value is text converted with parseLong.
        dtcUds.functionalUnit = eObj.isSetFunctionalUnit() ? eObj.getFunctionalUnit() : null;
        if (eObj.getSeverity() != null) {
            dtcUds.severity = eObj.getSeverity().getName();
        }
        if (eObj.getUdsDtcValue() != null) {
            String udsDtcValue = eObj.getUdsDtcValue().getMixedText();
            dtcUds.udsDtcValue = DiagSwMappingJsonParser.parseLong(udsDtcValue);
        }
        // Reverse lookup of the mappings whose troubleCodeUds references this DTC.
        LinkedHashSet<DiagnosticTroubleCodeUdsToClearConditionGroupMapping> dtcClearConditionGroupMappings = AllElementMap
                .getInstance().getReference(DiagnosticTroubleCodeUdsToClearConditionGroupMapping.class, eObj,
                        DiagnosticclearconditionPackage.Literals.DIAGNOSTIC_TROUBLE_CODE_UDS_TO_CLEAR_CONDITION_GROUP_MAPPING__TROUBLE_CODE_UDS);
        // When several mappings apply, the last non-null group in iteration order is the one
        // recorded.
        for (DiagnosticTroubleCodeUdsToClearConditionGroupMapping mapping : dtcClearConditionGroupMappings) {
            DiagnosticClearConditionGroup group = mapping.getClearConditionGroup();
            if (group != null) {
                dtcUds.clearConditionGroup = EmfUtil.getARPackagePath(group);
            }
        }
        diagJson.dtcUds.add(dtcUds);
    }

    /**
     * 解析环境条件
     *
     * @param eObj eObj
     */
    private void parseEnvironmentalCondition(DiagnosticEnvironmentalCondition eObj) {
        // An environmental condition always gets a formula object, left empty when the model has
        // no formula.
        DiagJson.EnvironmentalCondition enviroCondition = new DiagJson.EnvironmentalCondition();
        enviroCondition.shortName = EmfUtil.getARPackagePath(eObj);
        DiagnosticEnvConditionFormula formula = eObj.getFormula();
        DiagJson.EnvironmentalCondition.Formula form = new DiagJson.EnvironmentalCondition.Formula();
        if (formula != null) {
             parseFormula(form, formula);
        }
        enviroCondition.formula = form;
        diagJson.diagnosticEnvironmentalConditions.add(enviroCondition);
    }

    /**
     * Recursively copies a formula tree. Each sub-formula part becomes a nested entry in
     * form.formula, and each data-condition part becomes a comparison in form.data. For example,
     * an AND formula with one nested OR formula and one data condition yields op from AND, one
     * nested formula and one data entry.
     */
    private void parseFormula(DiagJson.EnvironmentalCondition.Formula form, DiagnosticEnvConditionFormula formula) {
        EList<DiagnosticEnvConditionFormulaPart> parts = formula.getParts();
        List<DiagJson.EnvironmentalCondition.Formula> formList = new ArrayList<>();
        List<DiagJson.EnvironmentalCondition.Formula.Data> dataList = new ArrayList<>();
        for (DiagnosticEnvConditionFormulaPart part : parts) {
            // Parts are checked separately for the two kinds; a part of any other kind is ignored.
            if (part instanceof DiagnosticEnvConditionFormula) {
                DiagnosticEnvConditionFormula conditionFormula = (DiagnosticEnvConditionFormula) part;
                DiagJson.EnvironmentalCondition.Formula subForm = new DiagJson.EnvironmentalCondition.Formula();
                if (conditionFormula.getOp() != null) {
                    subForm.op = conditionFormula.getOp().getName();
                }
                subForm.nrc = conditionFormula.isSetNrcValue() ? conditionFormula.getNrcValue() : null;
                formList.add(subForm);
                // Recursion fills the sub-entry after it is added to the list, which works because
                // the list holds the entry by reference; depth follows the model's nesting.
                parseFormula(subForm, conditionFormula);
            }
            if (part instanceof DiagnosticEnvDataCondition) {
                DiagnosticEnvDataCondition dataCondition = (DiagnosticEnvDataCondition) part;
                DiagJson.EnvironmentalCondition.Formula.Data data = new DiagJson.EnvironmentalCondition.Formula.Data();
                if (dataCondition.getCompareType() != null) {
                    data.compareType = dataCondition.getCompareType().getName();
                }
                // 比较变量参数，shortName取value
                DiagnosticDataElement element = dataCondition.getDataElement();
                // The compared element is named by the shared helper rather than by its package
                // path.
                data.diagnosticElement = DiagSwMappingJsonParser.parseDataElementShortName(element);
                DiagJson.EnvironmentalCondition.Formula.Data.Value value = new DiagJson.EnvironmentalCondition.Formula.Data.Value();
                // Only numerical and array compare values are kept.
                ValueSpecification valueSpecification = dataCondition.getCompareValue();
                if (valueSpecification instanceof NumericalValueSpecification) {
                    NumericalValueSpecification numValSpe = (NumericalValueSpecification) valueSpecification;
                    parseNumericalValue(value, numValSpe);
                } else if (valueSpecification instanceof ArrayValueSpecification) {
                    ArrayValueSpecification arrayValSpe = (ArrayValueSpecification) valueSpecification;
                    parseArrayValue(value, arrayValSpe);
                } else {
                    // A data condition with any other value kind, or with no value, is dropped
                    // entirely, so it is missing from dataList.
                    continue;
                }
                data.value = value;
                dataList.add(data);
            }
        }
        // The lists are attached after the loop; empty lists are still written when the formula
        // has no parts of a kind.
        form.formula = formList;
        DiagnosticLogicalOperatorEnum op = formula.getOp();
        if (op != null) {
            form.op = op.getName();
        }
        // The NRC value is null when unset at this level; nested formulas carry their own NRC
        // values.
        form.nrc = formula.isSetNrcValue() ? formula.getNrcValue() : null;
        form.data = dataList;
    }

    /**
     * Keeps the array elements as raw text, in order. Non-numerical elements and numerical ones
     * with empty or missing text are skipped. For example, elements "1", "" and "3" give ["1",
     * "3"].
     */
    private void parseArrayValue(DiagJson.EnvironmentalCondition.Formula.Data.Value value,
                                 ArrayValueSpecification arrayValSpe) {
        List<String> arrayValue = new ArrayList<>();
        for (ValueSpecification vs : arrayValSpe.getElements()) {
            if (vs instanceof NumericalValueSpecification) {
                NumericalValueSpecification nvs = (NumericalValueSpecification) vs;
                NumericalValueVariationPoint nvvp = nvs.getValue();
                if (nvvp != null && nvvp.getMixedText() != null && !"".equals(nvvp.getMixedText())) {
                    String numerical = nvvp.getMixedText();
                    arrayValue.add(numerical);
                }
            }
        }
        value.arrayValue = arrayValue;
    }

    /**
     * The text is copied unparsed. An empty or missing value leaves value.value unset, but the
     * data entry is still added by parseFormula.
     */
    private void parseNumericalValue(DiagJson.EnvironmentalCondition.Formula.Data.Value value,
                                     NumericalValueSpecification numValSpe) {
        NumericalValueVariationPoint point = numValSpe.getValue();
        if (point != null && point.getMixedText() != null && !"".equals(point.getMixedText())) {
            value.value = point.getMixedText();
        }
    }

    /**
     * 解析dtcGroup
     *
     * @param eObj eObj
     */
    private void parseDtcGroup(DiagnosticTroubleCodeGroup eObj) {
        // Lists the paths of the group's DTCs, skipping references that resolve to null, and
        // parses the group number from text.
        DiagJson.DtcGroup dtcGroup = new DiagJson.DtcGroup();
        dtcGroup.shortName = EmfUtil.getARPackagePath(eObj);
        for (DiagnosticTroubleCodeRefConditional conditional : eObj.getDtcs()) {
            DiagnosticTroubleCode dtc = conditional.getDiagnosticTroubleCode();
            if (dtc != null) {
                String dtcUdsName = EmfUtil.getARPackagePath(dtc);
                dtcGroup.dtcUds.add(dtcUdsName);
            }
        }
        // The group number is held as text in the model and converted with parseLong.
        PositiveIntegerValueVariationPoint point = eObj.getGroupNumber();
        if (point != null) {
            String groupNumber = point.getMixedText();
            dtcGroup.groupNumber = DiagSwMappingJsonParser.parseLong(groupNumber);
        }
        diagJson.dtcGroup.add(dtcGroup);
    }

    /**
     * 解析clearCondition
     *
     * @param eObj eObj
     */
    private void parseClearCondition(DiagnosticClearCondition eObj) {
        // initValue is written as null when it is unset in the model.
        DiagJson.ClearCondition clearCondition = new DiagJson.ClearCondition();
        clearCondition.shortName = EmfUtil.getARPackagePath(eObj);
        clearCondition.isInitValue = eObj.isSetInitValue() ? eObj.getInitValue() : null;
        diagJson.clearCondition.add(clearCondition);
    }

    /**
     * 解析clearConditionGroup
     *
     * @param eObj eObj
     */
    private void parseClearConditionGroup(DiagnosticClearConditionGroup eObj) {
        // Lists the paths of the clear conditions the group holds directly, in model order.
        DiagJson.ClearConditionGroup clearConditionGroup = new DiagJson.ClearConditionGroup();
        clearConditionGroup.shortName = EmfUtil.getARPackagePath(eObj);
        for (DiagnosticClearCondition clearCondition : eObj.getClearConditions()) {
            String clearConditionName = EmfUtil.getARPackagePath(clearCondition);
            clearConditionGroup.clearCondition.add(clearConditionName);
        }
        diagJson.clearConditionGroup.add(clearConditionGroup);
    }

    /**
     * 解析enableCondition
     *
     * @param eObj eObj
     */
    private void parseEnableCondition(DiagnosticEnableCondition eObj) {
        // Mirrors clear conditions: path plus initValue, which is null when unset.
        DiagJson.EnableCondition enableCondition = new DiagJson.EnableCondition();
        enableCondition.shortName = EmfUtil.getARPackagePath(eObj);
        enableCondition.isInitValue = eObj.isSetInitValue() ? eObj.getInitValue() : null;
        diagJson.enableCondition.add(enableCondition);
    }

    /**
     * 解析enableConditionGroup
     *
     * @param eObj eObj
     */
    private void parseEnableConditionGroup(DiagnosticEnableConditionGroup eObj) {
        // Enable conditions are reached through conditional references, unlike clear-condition
        // groups, so each is resolved first.
        DiagJson.EnableConditionGroup enableConditionGroup = new DiagJson.EnableConditionGroup();
        enableConditionGroup.shortName = EmfUtil.getARPackagePath(eObj);
        for (DiagnosticEnableConditionRefConditional conditional : eObj.getEnableConditions()) {
            // References that resolve to null are skipped.
            if (conditional.getDiagnosticEnableCondition() != null) {
                String conditionName = EmfUtil.getARPackagePath(conditional.getDiagnosticEnableCondition());
                enableConditionGroup.enableCondition.add(conditionName);
            }
        }
        diagJson.enableConditionGroup.add(enableConditionGroup);
    }

}
