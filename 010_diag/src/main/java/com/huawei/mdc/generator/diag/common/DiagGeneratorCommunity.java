/*
 * Turns diagnostic model objects gathered by a DiagConditionCollectorImpl into JSON nodes added to
 * a list that the caller owns. Each step fetches the objects of one model class from the collector
 * and passes them to a DcmParser or DemParser create method. It then hands the result to
 * ConfigGeneratorHelper.generateNode with that same list. On the Dem path the calls run in a fixed
 * order: DIDs, optional extended data records, data elements, DTCs, events, event-to-DTC mappings,
 * then DTC groups. The class keeps no state of its own; everything lives in the passed list,
 * collector and parsers.
 */
package com.huawei.mdc.generator.diag.common;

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

import com.huawei.mdc.generator.diag.cfg.DcmParser;
import com.huawei.mdc.generator.config.diag.DemParser;
import com.huawei.mdc.generator.diag.collector.impl.DiagConditionCollectorImpl;
import com.huawei.mdc.generator.config.generator.impl.ConfigGeneratorHelper;
import com.huawei.mdc.generator.util.kvc.Node;

import java.util.List;

/**
 * DiagGenerator Community
 *
 */
public class DiagGeneratorCommunity {
    /**
     * Only static methods are offered, so the class is never instantiated.
     */
    private DiagGeneratorCommunity(){
    }
    /**
     * Adds environmental-condition nodes before access-permission nodes. createEnvConditions is
     * called on the given parser instance, while createAccessPermissions is a static DcmParser
     * method.
     */
    public static void generateDcmCommunity(DcmParser dcmParser, List<Node> jsonNodes,
                                            DiagConditionCollectorImpl diagCollector) {
        ConfigGeneratorHelper.generateNode(jsonNodes, dcmParser.createEnvConditions(
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEnvironmentalCondition.class)));
        ConfigGeneratorHelper.generateNode(jsonNodes, DcmParser.createAccessPermissions(
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticAccessPermission.class)));
    }

    /**
     * isApp only decides whether extended data records get their own nodes. The records are still
     * fetched and passed to createDataElements in either case. DiagAppGeneratorImpl calls this
     * method with true.
     */
    public static void generateDemCommunity(List<Node> jsonNodes, DemParser demParser,
                                            DiagConditionCollectorImpl diagCollector, boolean isApp) {
        // The DID port mappings and the DIDs are fetched once and shared by createDids and
        // createDataElements.
        List<DiagnosticServiceDataIdentifierPortMapping> dataIdentifierPortMappings =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticServiceDataIdentifierPortMapping.class);
        List<DiagnosticDataIdentifier> dids =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticDataIdentifier.class);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createDids(dids, dataIdentifierPortMappings));

        List<DiagnosticExtendedDataRecord> extendedDataRecords =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticExtendedDataRecord.class);
        List<DiagnosticProvidedDataMapping> providedDataMappings =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticProvidedDataMapping.class);
        // With isApp false, extended data record nodes are added between the DID nodes and the
        // data element nodes.
        if (!isApp) {
            ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createExtendDataRecords(extendedDataRecords));
        }
        // createDataElements reuses all four lists fetched above, so those fetches must stay ahead
        // of this call.
        ConfigGeneratorHelper.generateNode(jsonNodes,
                demParser.createDataElements(dids, extendedDataRecords, dataIdentifierPortMappings, providedDataMappings));
        createDtcs(jsonNodes, diagCollector, demParser);
    }

    /**
     * Adds DTCs together with their clear-condition group mappings, then events through
     * createEvents, then event-to-DTC mappings, then DTC groups. The event-to-DTC mappings are
     * fetched inline because no other call uses them.
     */
    private static void createDtcs(List<Node> jsonNodes, DiagConditionCollectorImpl diagCollector, DemParser demParser) {
        List<DiagnosticTroubleCodeUds> dtcs =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticTroubleCodeUds.class);
        List<DiagnosticTroubleCodeUdsToClearConditionGroupMapping> dtcToClearConditionGroupMappings =
                diagCollector.getEobjectsFromDiagConditionCollector(
                        DiagnosticTroubleCodeUdsToClearConditionGroupMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createDtcs(dtcs, dtcToClearConditionGroupMappings));
        createEvents(jsonNodes, diagCollector, demParser);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createEventToDtcMappings(diagCollector
                .getEobjectsFromDiagConditionCollector(DiagnosticEventToTroubleCodeUdsMapping.class)));
        List<DiagnosticTroubleCodeGroup> dtcGroups =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticTroubleCodeGroup.class);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createDtcGroups(dtcGroups));
    }

    /**
     * Collects the events with four kinds of mapping (port, debounce algorithm, enable condition
     * group and operation cycle). All of them go to a single DemParser.createEvents call, so the
     * parser gets every list at once rather than one event at a time.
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
        List<DiagnosticEventToOperationCycleMapping> eventToOperationCycleMappings =
                diagCollector.getEobjectsFromDiagConditionCollector(DiagnosticEventToOperationCycleMapping.class);
        ConfigGeneratorHelper.generateNode(jsonNodes, demParser.createEvents(events, eventPortMappings,
                eventToDebounceAlgorithmMappings, eventToEnableConditionGroupMappings, eventToOperationCycleMappings));
    }
}
