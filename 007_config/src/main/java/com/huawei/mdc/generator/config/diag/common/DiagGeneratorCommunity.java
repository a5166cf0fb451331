/*
 * Builds the diagnostic configuration entries that DCM and DEM output share. It pulls typed model
 * objects out of a DiagConditionCollectorImpl, hands them to DcmParser or DemParser, and appends
 * each resulting parser to the caller's node list with a type tag such as "DID[]". Appending goes
 * through ConfigGeneratorHelper.generateNode, which adds a node only when the parser produces a
 * value, so an absent value leaves no entry. Nodes land in call order; for DEM that is DID, the
 * optional ExtendDataRecord, DataElement, DTC, Event, EventToDtcMapping, then DTC groups. Every
 * method is static and the constructor is private.
 */
package com.huawei.mdc.generator.config.diag.common;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticTroubleCodeUdsToClearConditionGroupMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.dcm.DiagnosticAccessPermission;
import autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition.DiagnosticEnvironmentalCondition;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToDebounceAlgorithmMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToEnableConditionGroupMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToOperationCycleMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToTroubleCodeUdsMapping;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeGroup;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;

import com.huawei.mdc.generator.config.collector.impl.DiagConditionCollectorImpl;
import com.huawei.mdc.generator.config.diag.DcmParser;
import com.huawei.mdc.generator.config.diag.DemParser;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.List;

/**
 * 诊断配置生成公共类
 */
public class DiagGeneratorCommunity {
    private DiagGeneratorCommunity() {
    }

    /**
     * 生成Dcm中的公共配置项
     *
     * @param dcmParser       生成Dcm配置的parser
     * @param jsonNodes       用于生成json的节点的list
     * @param diagCollector   采集到的诊断配置
     */
    public static void generateDcmCommunity(DcmParser dcmParser, List<Node> jsonNodes,
            DiagConditionCollectorImpl diagCollector) {

        // Environment conditions go through the dcmParser instance, while access permissions below
        // use a static DcmParser method, so only the first of these two steps uses the passed
        // parser object.
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createEnvConditions(
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEnvironmentalCondition.class)),
                "EnvCondition[]");

        ConfigGeneratorHelper.generateNode(jsonNodes, DcmParser.createAccessPermissions(
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticAccessPermission.class)),
                "AccessPermission[]");
    }

    /**
     * 生成Dem中的公共配置项
     *
     * @param jsonNodes     用于生成json的节点的list
     * @param demParser     dem的配置生成类
     * @param diagCollector 采集到的诊断配置
     * @param isApp         app配置还是machine配置，true为app配置，false为machine配置
     */
    public static void generateDemCommunity(List<Node> jsonNodes, DemParser demParser,
            DiagConditionCollectorImpl diagCollector, boolean isApp) {
        // Fetched once and shared by createDids and createDataElements, so both builders work from
        // the same list of port mappings.
        List<DiagnosticServiceDataIdentifierPortMapping> dataIdentifierPortMappings = diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticServiceDataIdentifierPortMapping.class);

        // The same DID list feeds both the "DID[]" node and the data element builder below.
        List<DiagnosticDataIdentifier> dids =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticDataIdentifier.class);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createDids(dids, dataIdentifierPortMappings), "DID[]");

        // Fetched even for app output, because createDataElements needs the extended data records
        // whatever the value of isApp.
        List<DiagnosticExtendedDataRecord> extendedDataRecords =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticExtendedDataRecord.class);
        List<DiagnosticProvidedDataMapping> providedDataMappings =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticProvidedDataMapping.class);
        // Only machine configuration (isApp false) gets an "ExtendDataRecord[]" node; app
        // configuration skips it, but its data elements still draw on the records.
        if (!isApp) {
            ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createExtendDataRecords(extendedDataRecords),
                    "ExtendDataRecord[]");
        }
        // Data elements combine four inputs: DIDs, extended data records, DID port mappings and
        // provided data mappings.
        ConfigGeneratorHelper.generateNode(jsonNodes,
                demParser.createDataElements(dids, extendedDataRecords, dataIdentifierPortMappings,
                        providedDataMappings), "DataElement[]");
        // DTC, event, mapping and group nodes are appended after "DataElement[]", so they follow
        // it in the generated list.
        createDtcs(jsonNodes, diagCollector, demParser);
    }

    /**
     * Appends, in this order, "DTC[]", "Event[]" via createEvents, "EventToDtcMapping[]" and the
     * DTC group node; the order of these calls is the order of the nodes.
     */
    private static void createDtcs(List<Node> jsonNodes, DiagConditionCollectorImpl diagCollector, DemParser demParser) {
        List<DiagnosticTroubleCodeUds> dtcs =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticTroubleCodeUds.class);
        // Each DTC is built together with its mappings to clear condition groups, so both lists go
        // to createDtcs together.
        List<DiagnosticTroubleCodeUdsToClearConditionGroupMapping> dtcToClearConditionGroupMappings = diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticTroubleCodeUdsToClearConditionGroupMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createDtcs(dtcs, dtcToClearConditionGroupMappings),
                "DTC[]");
        // Events go between the DTC list and the event-to-DTC mappings, which keeps the generated
        // node order DTC, Event, EventToDtcMapping.
        createEvents(jsonNodes, diagCollector, demParser);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createEventToDtcMappings(diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticEventToTroubleCodeUdsMapping.class)),
                "EventToDtcMapping[]");
        List<DiagnosticTroubleCodeGroup> dtcGroups =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticTroubleCodeGroup.class);
        // The DTC group node is tagged "struct", not with an array tag like the other nodes,
        // matching DiagDcmConstant.STRUCT.
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createDtcGroups(dtcGroups), "struct");
    }

    /**
     * Collects the events and the four kinds of event mapping (port, debounce algorithm, enable
     * condition group, operation cycle) and hands them to createEvents in one call, so the parser
     * can resolve every mapping against the same event list.
     */
    private static void createEvents(List<Node> jsonNodes, DiagConditionCollectorImpl diagCollector,
            DemParser demParser) {
        List<DiagnosticEvent> events = diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEvent.class);
        List<DiagnosticEventPortMapping> eventPortMappings =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEventPortMapping.class);
        List<DiagnosticEventToDebounceAlgorithmMapping> eventToDebounceAlgorithmMappings = diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticEventToDebounceAlgorithmMapping.class);
        List<DiagnosticEventToEnableConditionGroupMapping> eventToEnableConditionGroupMappings = diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticEventToEnableConditionGroupMapping.class);
        List<DiagnosticEventToOperationCycleMapping> eventToOperationCycleMappings = diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticEventToOperationCycleMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes,
                demParser.createEvents(events, eventPortMappings, eventToDebounceAlgorithmMappings,
                        eventToEnableConditionGroupMappings, eventToOperationCycleMappings), "Event[]");
    }
}
