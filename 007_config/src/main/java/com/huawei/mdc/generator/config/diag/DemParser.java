/*
 * Turns AUTOSAR diagnostic model elements into TemplateParser trees of typed key/value entries:
 * enable and clear conditions, DTCs, events, extended data records, freeze frames, operation
 * cycles, DIDs, agings, DTC groups, memory destinations and data elements. Most public methods
 * take a list of elements, sometimes with mapping lists, and return a parser whose parse() walks
 * the list. For each element it looks up the first mapping that refers to it and adds one "struct"
 * child built by a private per-element factory. Those element parsers write a key only when the
 * model value is set, named or found. Some helpers write straight into the caller's parser, so
 * their keys sit beside the element's own keys. Numeric text from value variation points is parsed
 * as decimal; when parsing fails, a warning goes to AutoGenTool.warn and the key is dropped.
 */
package com.huawei.mdc.generator.config.diag;

import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearCondition;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticClearConditionGroup;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticclearcondition.DiagnosticTroubleCodeUdsToClearConditionGroupMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticClearConditionPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticMemoryDestinationPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticmapping.DiagnosticServiceDataIdentifierPortMapping;
import autosar40.adaptiveplatform.diagnosticdesign.diagnosticprovideddatamapping.DiagnosticProvidedDataMapping;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataElement;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticDataIdentifier;
import autosar40.diagnosticextract.commondiagnostics.DiagnosticParameter;
import autosar40.diagnosticextract.dem.diagnosticaging.DiagnosticAging;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableCondition;
import autosar40.diagnosticextract.dem.diagnosticcondition.DiagnosticEnableConditionRefConditional;
import autosar40.diagnosticextract.dem.diagnosticconditiongroup.DiagnosticEnableConditionGroup;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.dem.diagnosticevent.DiagnosticEvent;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecord;
import autosar40.diagnosticextract.dem.diagnosticextendeddatarecord.DiagnosticExtendedDataRecordRefConditional;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrame;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticFreezeFrameRefConditional;
import autosar40.diagnosticextract.dem.diagnosticfreezeframe.DiagnosticRecordTriggerEnum;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEnableConditionPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventPortMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToDebounceAlgorithmMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToEnableConditionGroupMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToOperationCycleMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticEventToTroubleCodeUdsMapping;
import autosar40.diagnosticextract.dem.diagnosticmapping.DiagnosticOperationCyclePortMapping;
import autosar40.diagnosticextract.dem.diagnosticoperationcycle.DiagnosticOperationCycle;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSet;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticDataIdentifierSetRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticMemoryDestinationPrimary;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeGroup;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeProps;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeRefConditional;
import autosar40.diagnosticextract.dem.diagnostictroublecode.DiagnosticTroubleCodeUds;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.Optional;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Has no fields, so every method builds its parsers only from its arguments and one instance can
 * serve any number of calls.
 */
public class DemParser {

    /**
     * Matches each enable condition by equals against getEnableCondition of the port mappings and
     * keeps only the first hit. Structs are added in list order. A condition with no mapping still
     * gets a struct, just without portPrototype. An empty condition list yields a parser with no
     * children.
     */
    public TemplateParser<List<DiagnosticEnableCondition>> createEnableConditions(List<DiagnosticEnableCondition> enableConditions,
        List<DiagnosticEnableConditionPortMapping> mappings) {
        return new TemplateParser<List<DiagnosticEnableCondition>>("EnableCondition", enableConditions) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticEnableCondition enableCondition : enableConditions) {
                    Optional<DiagnosticEnableConditionPortMapping> mappingOptional = mappings.stream()
                        .filter(mapping -> enableCondition.equals(mapping.getEnableCondition()))
                        .findFirst();
                    addCompositeValue(createEnableCondition(enableCondition, mappingOptional), "struct");
                }
                return getValue(false);
            }
        };
    }

    /**
     * shortName and initValue are written only when the model flags them as set, so an unset
     * initValue is left out rather than written as false.
     */
    private TemplateParser<DiagnosticEnableCondition> createEnableCondition(DiagnosticEnableCondition enableCondition,
        Optional<DiagnosticEnableConditionPortMapping> enableConditionPortMapping) {
        return new TemplateParser<DiagnosticEnableCondition>("enableCondition", enableCondition) {
            @Override
            protected Optional<Value> parse() {
                if (enableCondition.isSetShortName()) {
                    addSingleValue("shortName", "string", enableCondition.getShortName());
                }
                if (enableCondition.isSetInitValue()) {
                    addSingleValue("initValue", "bool", enableCondition.getInitValue());
                }
                // portPrototype needs both a mapping for this condition and a port prototype that
                // the helper derives from the mapping's service dependency; if either is missing,
                // no key is written. The value is the helper's form of the prototype's short name,
                // not the raw name.
                enableConditionPortMapping.ifPresent(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(mapping.getSwcServiceDependencyInExecutable())
                    .ifPresent(portPrototype -> addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()))));
                return getValue(false);
            }
        };
    }

    /**
     * Adds one struct per group in list order; groups have no mapping lookup.
     */
    public TemplateParser<List<DiagnosticEnableConditionGroup>> createEnableConditionGroups(List<DiagnosticEnableConditionGroup> enableConditionGroups) {
        return new TemplateParser<List<DiagnosticEnableConditionGroup>>("EnableConditionGroups", enableConditionGroups) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticEnableConditionGroup group : enableConditionGroups) {
                    addCompositeValue(createEnableConditionGroup(group), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticEnableConditionGroup> createEnableConditionGroup(DiagnosticEnableConditionGroup enableConditionGroup) {
        return new TemplateParser<DiagnosticEnableConditionGroup>("enableConditionGroup", enableConditionGroup) {
            @Override
            protected Optional<Value> parse() {
                if (enableConditionGroup.isSetShortName()) {
                    addSingleValue("shortName", "string", enableConditionGroup.getShortName());
                }
                // Null references are dropped before the name check, and unnamed conditions are
                // skipped. A group with three refs, one null and one unnamed, therefore yields a
                // one-entry array. A list is used, so order and repeats are kept.
                List<String> enableConditions = new ArrayList<>();
                enableConditionGroup.getEnableConditions()
                    .stream()
                    .map(DiagnosticEnableConditionRefConditional::getDiagnosticEnableCondition)
                    .filter(Objects::nonNull)
                    .filter(Referrable::isSetShortName)
                    .map(Referrable::getShortName)
                    .forEach(enableConditions::add);
                // An empty array is never written; a group with no usable names gets no conditions
                // key at all.
                if (!enableConditions.isEmpty()) {
                    addSingleValue("conditions", "string[]", enableConditions.toArray(new String[0]));
                }
                return getValue(false);
            }
        };
    }

    /**
     * Uses the same lookup as the enable conditions: the first port mapping whose clear condition
     * equals the element is used, and later matches are ignored.
     */
    public TemplateParser<List<DiagnosticClearCondition>> createClearConditions(List<DiagnosticClearCondition> clearConditions,
        List<DiagnosticClearConditionPortMapping> mappings) {
        return new TemplateParser<List<DiagnosticClearCondition>>("ClearCondition", clearConditions) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticClearCondition clearCondition : clearConditions) {
                    Optional<DiagnosticClearConditionPortMapping> mappingOptional = mappings.stream()
                        .filter(mapping -> clearCondition.equals(mapping.getClearCondition()))
                        .findFirst();
                    addCompositeValue(createClearCondition(clearCondition, mappingOptional), "struct");
                }
                return getValue(false);
            }
        };
    }

    /**
     * Writes the same three keys as an enable condition (shortName, initValue and portPrototype),
     * each only when its source is available.
     */
    private TemplateParser<DiagnosticClearCondition> createClearCondition(DiagnosticClearCondition clearCondition,
        Optional<DiagnosticClearConditionPortMapping> clearConditionPortMapping) {
        return new TemplateParser<DiagnosticClearCondition>("clearCondition", clearCondition) {
            @Override
            protected Optional<Value> parse() {
                if (clearCondition.isSetShortName()) {
                    addSingleValue("shortName", "string", clearCondition.getShortName());
                }
                if (clearCondition.isSetInitValue()) {
                    addSingleValue("initValue", "bool", clearCondition.getInitValue());
                }
                clearConditionPortMapping.ifPresent(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(mapping.getSwcServiceDependencyInExecutable())
                    .ifPresent(portPrototype -> addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()))));
                return getValue(false);
            }
        };
    }

    /**
     * One struct per clear condition group, in list order, with no mapping lookup.
     */
    public TemplateParser<List<DiagnosticClearConditionGroup>> createClearConditionGroups(List<DiagnosticClearConditionGroup> clearConditionGroups) {
        return new TemplateParser<List<DiagnosticClearConditionGroup>>("ClearConditionGroups", clearConditionGroups) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticClearConditionGroup group : clearConditionGroups) {
                    addCompositeValue(createClearConditionGroup(group), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticClearConditionGroup> createClearConditionGroup(DiagnosticClearConditionGroup clearConditionGroup) {
        return new TemplateParser<DiagnosticClearConditionGroup>("clearConditionGroup", clearConditionGroup) {
            @Override
            protected Optional<Value> parse() {
                if (clearConditionGroup.isSetShortName()) {
                    addSingleValue("shortName", "string", clearConditionGroup.getShortName());
                }
                // The clear conditions are read as named elements directly rather than through
                // conditional refs, so only the short-name filter applies. Names keep their list
                // order.
                List<String> clearConditions = new ArrayList<>();
                clearConditionGroup.getClearConditions()
                    .stream()
                    .filter(Referrable::isSetShortName)
                    .map(Referrable::getShortName)
                    .forEach(clearConditions::add);
                if (!clearConditions.isEmpty()) {
                    addSingleValue("conditions", "string[]", clearConditions.toArray(new String[0]));
                }
                return getValue(false);
            }
        };
    }

    /**
     * For each DTC, the first mapping that names this DTC and has a non-null clear condition group
     * supplies the group. A mapping with a null group is skipped, so a later mapping for the same
     * DTC can still provide one.
     */
    public TemplateParser<List<DiagnosticTroubleCodeUds>> createDtcs(List<DiagnosticTroubleCodeUds> dtcs,
        List<DiagnosticTroubleCodeUdsToClearConditionGroupMapping> dtcToClearConditionGroupMappings) {
        return new TemplateParser<List<DiagnosticTroubleCodeUds>>("DTCs", dtcs) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticTroubleCodeUds dtc : dtcs) {
                    Optional<DiagnosticClearConditionGroup> mappingOptional = dtcToClearConditionGroupMappings.stream()
                        .filter(mapping -> dtc.equals(mapping.getTroubleCodeUds()))
                        .map(DiagnosticTroubleCodeUdsToClearConditionGroupMapping::getClearConditionGroup)
                        .filter(Objects::nonNull)
                        .findFirst();
                    addCompositeValue(createDtc(dtc, mappingOptional), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticTroubleCodeUds> createDtc(DiagnosticTroubleCodeUds dtc,
        Optional<DiagnosticClearConditionGroup> clearConditionGroup) {
        return new TemplateParser<DiagnosticTroubleCodeUds>("dtc", dtc) {
            @Override
            protected Optional<Value> parse() {
                if (dtc.isSetShortName()) {
                    addSingleValue("shortName", "string", dtc.getShortName());
                }
                // udsDtcValue is parsed from the variation point's mixed text only when the helper
                // accepts the point. Long.valueOf takes decimal text with an optional sign, so
                // "8192" is written as 8192. Hex text such as "0x2000" throws; it is reported with
                // the point's checksum and the DTC name, and the key is left out.
                if (DiagConfigHelper.checkValueVariationPoint(dtc.getUdsDtcValue())) {
                    try {
                        addSingleValue("udsDtcValue", "uint32",
                            Long.valueOf(dtc.getUdsDtcValue()
                                .getMixedText()));
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH, "Please check the ValueVariationPoint %s of DiagnosticTroubleCodeUds %s",
                            dtc.getUdsDtcValue()
                                .getChecksum(),
                            dtc.getShortName()));
                    }
                }
                // The props are written into this same parser, so keys such as agingAllowed, dids
                // and memoryDestination sit beside shortName in the DTC struct rather than in a
                // nested one.
                if (dtc.getDtcProps() != null) {
                    createDtcProps(this, dtc.getDtcProps());
                }
                // Only a named group is written, and only by its short name.
                clearConditionGroup.filter(Referrable::isSetShortName)
                    .ifPresent(group -> addSingleValue("clearConditionGroup", "string", group.getShortName()));
                return getValue(false);
            }
        };
    }

    /**
     * Adds each props field to the given DTC parser only when it is set or non-empty. The caller
     * has already checked that dtcProps is not null, so this method reads it without a null check.
     */
    private void createDtcProps(TemplateParser<DiagnosticTroubleCodeUds> parser, DiagnosticTroubleCodeProps dtcProps) {
        if (dtcProps.isSetAgingAllowed()) {
            parser.addSingleValue("agingAllowed", "bool", dtcProps.getAgingAllowed());
        }
        // Aging is written as the referenced aging's short name, and only when that aging exists
        // and is named.
        if (dtcProps.getAging() != null && dtcProps.getAging()
            .isSetShortName()) {
            parser.addSingleValue("diagnosticAging", "string", dtcProps.getAging()
                .getShortName());
        }
        // A HashSet drops repeated record names, so two refs to the same record give one entry.
        // The array's order then follows hash iteration, not model order.
        Set<String> extendDataRecords = new HashSet<>();
        for (DiagnosticExtendedDataRecordRefConditional conditional : dtcProps.getExtendedDataRecords()) {
            Optional.ofNullable(conditional.getDiagnosticExtendedDataRecord())
                .filter(Referrable::isSetShortName)
                .map(Referrable::getShortName)
                .ifPresent(extendDataRecords::add);
        }
        if (!extendDataRecords.isEmpty()) {
            parser.addSingleValue("extendDataRecords", "string[]", extendDataRecords.toArray(new String[0]));
        }
        if (dtcProps.isSetMaxNumberFreezeFrameRecords()) {
            parser.addSingleValue("maxNumberFreezeFrameRecords", "uint32", dtcProps.getMaxNumberFreezeFrameRecords());
        }
        // Freeze frame refs are resolved by a separate helper that writes into the same parser,
        // before the snapshot DIDs are gathered.
        createFreezeFramesRefs(parser, dtcProps);
        // DIDs from every referenced identifier set are merged into one set of ids, so a DID
        // listed in two sets appears once. A ref with no set is skipped through
        // Optional.ofNullable, and a DID for which the helper yields no id adds nothing.
        Set<Long> dids = new HashSet<>();
        for (DiagnosticDataIdentifierSetRefConditional conditional : dtcProps.getSnapshotRecordContents()) {
            Optional.ofNullable(conditional.getDiagnosticDataIdentifierSet())
                .map(DiagnosticDataIdentifierSet::getDataIdentifiers)
                .ifPresent(elist -> {
                    for (DiagnosticDataIdentifier did : elist) {
                        DiagConfigHelper.getIdFromDiagnosticDataIdentifier(did).ifPresent(dids::add);
                    }
                });
        }
        // The ids are boxed as Long while the declared type is uint16; no range check is made in
        // this method.
        if (!dids.isEmpty()) {
            parser.addSingleValue("dids", "uint16[]", dids.toArray(new Long[0]));
        }
        // This test looks at the raw list. A non-empty list whose destinations are all unnamed
        // still writes memoryDestination, as an empty array, while an empty list writes nothing.
        if (!dtcProps.getMemoryDestinations()
            .isEmpty()) {
            List<String> memoryDestinations = dtcProps.getMemoryDestinations()
                .stream()
                .filter(Referrable::isSetShortName)
                .map(Referrable::getShortName)
                .collect(Collectors.toList());
            parser.addSingleValue("memoryDestination", "string[]", memoryDestinations.toArray(new String[0]));
        }
    }

    /**
     * Collects the short names of referenced freeze frames into a HashSet, dropping null refs,
     * unnamed frames and repeats. freezeFramesRefs is written only if at least one name remains.
     */
    private void createFreezeFramesRefs(TemplateParser<DiagnosticTroubleCodeUds> parser, DiagnosticTroubleCodeProps dtcProps) {
        Set<String> freezeFramesRefs = new HashSet<>();
        for (DiagnosticFreezeFrameRefConditional conditional : dtcProps.getFreezeFrames()) {
            Optional.ofNullable(conditional.getDiagnosticFreezeFrame())
                .filter(Referrable::isSetShortName)
                .map(Referrable::getShortName)
                .ifPresent(freezeFramesRefs::add);
        }
        if (!freezeFramesRefs.isEmpty()) {
            parser.addSingleValue("freezeFramesRefs", "string[]", freezeFramesRefs.toArray(new String[0]));
        }
    }

    /**
     * Resolves four optional links per event by scanning each mapping list for the first entry
     * whose diagnostic event equals it: port mapping, operation cycle, debounce algorithm and
     * enable condition group. For the last three, a mapping with a null target is skipped, so the
     * first mapping with a usable target wins. Each scan may walk its whole list per event, so the
     * work grows with events times mappings.
     */
    public TemplateParser<List<DiagnosticEvent>> createEvents(List<DiagnosticEvent> events, List<DiagnosticEventPortMapping> eventPortMappings,
        List<DiagnosticEventToDebounceAlgorithmMapping> eventToDebounceAlgorithmMappings,
        List<DiagnosticEventToEnableConditionGroupMapping> eventToEnableConditionGroupMappings,
        List<DiagnosticEventToOperationCycleMapping> eventToOperationCycleMappings) {
        return new TemplateParser<List<DiagnosticEvent>>("Events", events) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticEvent event : events) {
                    Optional<DiagnosticEventPortMapping> eventPortMapping = eventPortMappings.stream()
                        .filter(mapping -> event.equals(mapping.getDiagnosticEvent()))
                        .findFirst();
                    Optional<DiagnosticOperationCycle> operationCycle = eventToOperationCycleMappings.stream()
                        .filter(mapping -> event.equals(mapping.getDiagnosticEvent()))
                        .map(DiagnosticEventToOperationCycleMapping::getOperationCycle)
                        .filter(Objects::nonNull)
                        .findFirst();
                    Optional<DiagnosticDebounceAlgorithmProps> debounceAlgorithm = eventToDebounceAlgorithmMappings.stream()
                        .filter(mapping -> event.equals(mapping.getDiagnosticEvent()))
                        .map(DiagnosticEventToDebounceAlgorithmMapping::getDebounceAlgorithm)
                        .filter(Objects::nonNull)
                        .findFirst();
                    Optional<DiagnosticEnableConditionGroup> enableConditionGroup = eventToEnableConditionGroupMappings.stream()
                        .filter(mapping -> event.equals(mapping.getDiagnosticEvent()))
                        .map(DiagnosticEventToEnableConditionGroupMapping::getEnableConditionGroup)
                        .filter(Objects::nonNull)
                        .findFirst();
                    addCompositeValue(createEvent(event, eventPortMapping, operationCycle, debounceAlgorithm, enableConditionGroup),
                        "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticEvent> createEvent(DiagnosticEvent event, Optional<DiagnosticEventPortMapping> eventPortMapping,
        Optional<DiagnosticOperationCycle> operationCycle, Optional<DiagnosticDebounceAlgorithmProps> debounceAlgorithm,
        Optional<DiagnosticEnableConditionGroup> enableConditionGroup) {
        // Writes up to seven keys, each left out when its source is unset, unnamed or absent. An
        // event with no mappings thus yields at most shortName, fccThreshold and
        // clearEventBehavior.
        return new TemplateParser<DiagnosticEvent>("event", event) {
            @Override
            protected Optional<Value> parse() {
                eventPortMapping.ifPresent(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(mapping.getSwcServiceDependencyInExecutable())
                    .ifPresent(portPrototype -> addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()))));
                if (event.isSetShortName()) {
                    addSingleValue("shortName", "string", event.getShortName());
                }
                // The failure cycle counter threshold uses the same decimal parse as the DTC
                // value: text "3" becomes 3. Text that Long.valueOf rejects is reported with the
                // point's checksum and the event name, and fccThreshold is skipped.
                if (DiagConfigHelper.checkValueVariationPoint(event.getEventFailureCycleCounterThreshold())) {
                    try {
                        addSingleValue("fccThreshold", "uint32",
                            Long.valueOf(event.getEventFailureCycleCounterThreshold()
                                .getMixedText()));
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH, "Please check the ValueVariationPoint %s of Event %s",
                            event.getEventFailureCycleCounterThreshold()
                                .getChecksum(),
                            event.getShortName()));
                    }
                }
                // The enum literal's name is written as a string, not its ordinal.
                if (event.isSetClearEventBehavior()) {
                    addSingleValue("clearEventBehavior", "string", event.getClearEventBehavior()
                        .getName());
                }
                operationCycle.filter(Referrable::isSetShortName)
                    .ifPresent(cycle -> addSingleValue("operationCycle", "string", cycle.getShortName()));
                enableConditionGroup.filter(Referrable::isSetShortName)
                    .ifPresent(group -> addSingleValue("enableConditionGroup", "string", group.getShortName()));
                debounceAlgorithm.filter(Referrable::isSetShortName)
                    .ifPresent(debounce -> addSingleValue("diagnosticDebounceAlgorithm", "string", debounce.getShortName()));
                return getValue(false);
            }
        };
    }

    /**
     * Adds one struct per mapping in list order. Whether a mapping is usable is checked by the
     * validate step of the element parser below.
     */
    public TemplateParser<List<DiagnosticEventToTroubleCodeUdsMapping>> createEventToDtcMappings(List<DiagnosticEventToTroubleCodeUdsMapping> eventToDtcMappings) {
        return new TemplateParser<List<DiagnosticEventToTroubleCodeUdsMapping>>("EventToDtcMappings", eventToDtcMappings) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticEventToTroubleCodeUdsMapping mapping : eventToDtcMappings) {
                    addCompositeValue(createEventToDtcMapping(mapping), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticEventToTroubleCodeUdsMapping> createEventToDtcMapping(DiagnosticEventToTroubleCodeUdsMapping eventToDtcMapping) {
        return new TemplateParser<DiagnosticEventToTroubleCodeUdsMapping>("eventToDtcMapping", eventToDtcMapping) {

            // event and dtc are filled only by validate and read by parse, so validate has to run
            // before parse; until then both are null.
            DiagnosticEvent event;

            DiagnosticTroubleCodeUds dtc;

            // The mapping is only valid when both the event and the DTC are present and named
            @Override
            protected void validate() {
                // The checks stop at the first failure, so a mapping without a named event never
                // reads its DTC. isConfInvalid is changed only when both checks pass.
                this.event = eventToDtcMapping.getDiagnosticEvent();
                if (this.event == null || !this.event.isSetShortName()) {
                    return;
                }
                this.dtc = eventToDtcMapping.getTroubleCodeUds();
                if (this.dtc == null || !this.dtc.isSetShortName()) {
                    return;
                }
                this.isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // These dereferences rely on validate having found both objects named. The struct
                // holds only the two short names.
                addSingleValue("event", "string", this.event.getShortName());
                addSingleValue("dtc", "string", this.dtc.getShortName());
                return getValue(false);
            }
        };
    }

    /**
     * One struct per extended data record, in list order.
     */
    public TemplateParser<List<DiagnosticExtendedDataRecord>> createExtendDataRecords(List<DiagnosticExtendedDataRecord> extendedDataRecords) {
        return new TemplateParser<List<DiagnosticExtendedDataRecord>>("ExtendDataRecords", extendedDataRecords) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticExtendedDataRecord extendedDataRecord : extendedDataRecords) {
                    addCompositeValue(createExtendDataRecord(extendedDataRecord), "struct");
                }
                return getValue(false);
            }
        };
    }

    /**
     * The record elements are added as a nested RecordElement[] composite without any condition; a
     * record with no elements gets a composite whose parser adds no children.
     */
    private TemplateParser<DiagnosticExtendedDataRecord> createExtendDataRecord(DiagnosticExtendedDataRecord extendedDataRecord) {
        return new TemplateParser<DiagnosticExtendedDataRecord>("extendDataRecord", extendedDataRecord) {
            @Override
            protected Optional<Value> parse() {
                if (extendedDataRecord.isSetShortName()) {
                    addSingleValue("shortName", "string", extendedDataRecord.getShortName());
                }
                // The custom trigger and the enum trigger are passed with their set flags, so the
                // shared helper can pick one of them.
                createTriggerNode(this, extendedDataRecord.isSetCustomTrigger(), extendedDataRecord.getCustomTrigger(),
                    extendedDataRecord.isSetTrigger(), extendedDataRecord.getTrigger());
                if (extendedDataRecord.isSetUpdate()) {
                    addSingleValue("update", "bool", extendedDataRecord.getUpdate());
                }
                if (extendedDataRecord.isSetRecordNumber()) {
                    addSingleValue("recordNo", "uint32", extendedDataRecord.getRecordNumber());
                }
                addCompositeValue(createRecordElement(extendedDataRecord.getRecordElements()), "RecordElement[]");
                return getValue(false);
            }
        };
    }

    /**
     * Each record element becomes a struct built by createDataParameter, the same builder used for
     * DID data parameters, so both share one layout.
     */
    private TemplateParser<List<DiagnosticParameter>> createRecordElement(List<DiagnosticParameter> recordElements) {
        return new TemplateParser<List<DiagnosticParameter>>("recordElement", recordElements) {
            @Override
            protected Optional<Value> parse() {
                recordElements.stream()
                    .forEach(dataParameter -> addCompositeValue(createDataParameter(dataParameter), "struct"));
                return getValue(false);
            }
        };
    }

    /**
     * One struct per freeze frame, in list order.
     */
    public TemplateParser<List<DiagnosticFreezeFrame>> createFreezeFrames(List<DiagnosticFreezeFrame> freezeFrames) {
        return new TemplateParser<List<DiagnosticFreezeFrame>>("FreezeFrames", freezeFrames) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticFreezeFrame freezeFrame : freezeFrames) {
                    addCompositeValue(createFreezeFrame(freezeFrame), "struct");
                }
                return getValue(false);
            }
        };
    }

    /**
     * A freeze frame writes only shortName, update and trigger; it has no record number or element
     * list here.
     */
    private TemplateParser<DiagnosticFreezeFrame> createFreezeFrame(DiagnosticFreezeFrame freezeFrame) {
        return new TemplateParser<DiagnosticFreezeFrame>("freezeFrame", freezeFrame) {
            @Override
            protected Optional<Value> parse() {
                if (freezeFrame.isSetShortName()) {
                    addSingleValue("shortName", "string", freezeFrame.getShortName());
                }
                if (freezeFrame.isSetUpdate()) {
                    addSingleValue("update", "bool", freezeFrame.getUpdate());
                }
                createTriggerNode(this, freezeFrame.isSetCustomTrigger(), freezeFrame.getCustomTrigger(),
                    freezeFrame.isSetTrigger(), freezeFrame.getTrigger());
                return getValue(false);
            }
        };
    }

    /**
     * Picks one trigger value: a non-empty custom trigger wins, otherwise the enum trigger's name
     * is used if set. A custom trigger of "" with the enum set gives the enum name, and neither
     * set gives no trigger key. The wildcard parser type lets freeze frames and extended data
     * records share this helper.
     */
    private void createTriggerNode(TemplateParser<?> parser, boolean isSetCustomTrigger, String customTrigger, boolean isSetTrigger,
        DiagnosticRecordTriggerEnum recordTriggerEnum) {
        if (isSetCustomTrigger && (customTrigger != null && !customTrigger.isEmpty())) {
            parser.addSingleValue("trigger", "string", customTrigger);
        } else if (isSetTrigger) {
            // recordTriggerEnum is read only after isSetTrigger is true, so an unset enum is not
            // touched.
            parser.addSingleValue("trigger", "string", recordTriggerEnum.getName());
        }
    }

    /**
     * Pairs each operation cycle with the first port mapping whose operation cycle equals it by
     * equals.
     */
    public TemplateParser<List<DiagnosticOperationCycle>> createOperationCycles(List<DiagnosticOperationCycle> operationCycles,
        List<DiagnosticOperationCyclePortMapping> mappings) {
        return new TemplateParser<List<DiagnosticOperationCycle>>("OperationCycles", operationCycles) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticOperationCycle operationCycle : operationCycles) {
                    Optional<DiagnosticOperationCyclePortMapping> mappingOptional = mappings.stream()
                        .filter(mapping -> operationCycle.equals(mapping.getOperationCycle()))
                        .findFirst();
                    addCompositeValue(createOperationCycle(operationCycle, mappingOptional), "struct");
                }
                return getValue(false);
            }
        };
    }

    /**
     * Each of the three boolean flags is written only when set. The model's automatic end is
     * written under the key cycleAutoEnd, not automaticEnd.
     */
    private TemplateParser<DiagnosticOperationCycle> createOperationCycle(DiagnosticOperationCycle operationCycle,
        Optional<DiagnosticOperationCyclePortMapping> operationCyclePortMapping) {
        return new TemplateParser<DiagnosticOperationCycle>("operationCycle", operationCycle) {
            @Override
            protected Optional<Value> parse() {
                if (operationCycle.isSetShortName()) {
                    addSingleValue("shortName", "string", operationCycle.getShortName());
                }
                if (operationCycle.isSetCycleAutostart()) {
                    addSingleValue("cycleAutostart", "bool", operationCycle.getCycleAutostart());
                }
                if (operationCycle.isSetAutomaticEnd()) {
                    addSingleValue("cycleAutoEnd", "bool", operationCycle.getAutomaticEnd());
                }
                if (operationCycle.isSetCycleStatusStorage()) {
                    addSingleValue("cycleStatusStorage", "bool", operationCycle.getCycleStatusStorage());
                }
                operationCyclePortMapping.ifPresent(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(mapping.getSwcServiceDependencyInExecutable())
                    .ifPresent(portPrototype -> addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()))));
                return getValue(false);
            }
        };
    }

    /**
     * Pairs each DID with the first service DID port mapping whose data identifier equals it.
     */
    public TemplateParser<List<DiagnosticDataIdentifier>> createDids(List<DiagnosticDataIdentifier> dids,
        List<DiagnosticServiceDataIdentifierPortMapping> didPortMappings) {
        return new TemplateParser<List<DiagnosticDataIdentifier>>("DIDs", dids) {
            @Override
            protected Optional<Value> parse() {
                for (DiagnosticDataIdentifier did : dids) {
                    Optional<DiagnosticServiceDataIdentifierPortMapping> mappingOptional = didPortMappings.stream()
                        .filter(mapping -> did.equals(mapping.getDiagnosticDataIdentifier()))
                        .findFirst();
                    addCompositeValue(createDid(did, mappingOptional), "struct");
                }
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticDataIdentifier> createDid(DiagnosticDataIdentifier did,
        Optional<DiagnosticServiceDataIdentifierPortMapping> didPortMapping) {
        return new TemplateParser<DiagnosticDataIdentifier>("DID", did) {
            @Override
            protected Optional<Value> parse() {
                // didId comes from the helper and is skipped when the helper yields none; didSize
                // and representsVin follow their set flags.
                DiagConfigHelper.getIdFromDiagnosticDataIdentifier(did)
                    .ifPresent(id -> addSingleValue("didId", "uint16", id));
                if (did.isSetDidSize()) {
                    addSingleValue("didSize", "uint32", did.getDidSize());
                }
                if (did.isSetRepresentsVin()) {
                    addSingleValue("representsVin", "bool", did.getRepresentsVin());
                }
                didPortMapping.ifPresent(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(mapping.getSwcServiceDependencyInExecutable())
                    .ifPresent(portPrototype -> addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()))));
                // The data parameters are nested under DataParameter[] without any condition, one
                // struct per parameter from createDataParameter; an empty list gives a composite
                // with no children.
                addCompositeValue(createDataParams(did.getDataElements()), "DataParameter[]");
                return getValue(false);
            }
        };
    }

    /**
     * Keeps the parameter list order; each parameter becomes one struct.
     */
    private TemplateParser<List<DiagnosticParameter>> createDataParams(List<DiagnosticParameter> dataParameters) {
        return new TemplateParser<List<DiagnosticParameter>>("dataParams", dataParameters) {
            @Override
            protected Optional<Value> parse() {
                dataParameters.stream()
                    .forEach(diagnosticParameter -> addCompositeValue(createDataParameter(diagnosticParameter), "struct"));
                return getValue(false);
            }
        };
    }

    /**
     * bitOffset is declared uint64. dataElement is the referenced element's short name and is
     * written only when the parameter refers to exactly one element, so zero or two elements leave
     * it out.
     */
    private TemplateParser<DiagnosticParameter> createDataParameter(DiagnosticParameter diagnosticParameter) {
        return new TemplateParser<DiagnosticParameter>("dataParameter", diagnosticParameter) {
            @Override
            protected Optional<Value> parse() {
                if (diagnosticParameter.isSetBitOffset()) {
                    addSingleValue("bitOffset", "uint64", diagnosticParameter.getBitOffset());
                }
                if (diagnosticParameter.getDataElements()
                    .size() == 1) {
                    addSingleValue("dataElement", "string", diagnosticParameter.getDataElements()
                        .get(0)
                        .getShortName());
                }
                return getValue(false);
            }
        };
    }

    /**
     * Shares its name with the private single-element overload; Java picks the overload by
     * argument type, a List here and a DiagnosticAging below.
     */
    public TemplateParser<List<DiagnosticAging>> createDiagnosticAgings(List<DiagnosticAging> diagnosticAgings) {
        return new TemplateParser<List<DiagnosticAging>>("DiagnosticAgings", diagnosticAgings) {
            @Override
            protected Optional<Value> parse() {
                diagnosticAgings.stream()
                    .forEach(diagnosticAging -> addCompositeValue(createDiagnosticAgings(diagnosticAging), "struct"));
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticAging> createDiagnosticAgings(DiagnosticAging diagnosticAging) {
        return new TemplateParser<DiagnosticAging>("diagnosticAging", diagnosticAging) {
            @Override
            protected Optional<Value> parse() {
                if (diagnosticAging.isSetShortName()) {
                    addSingleValue("shortName", "string", diagnosticAging.getShortName());
                }
                // The threshold follows the same decimal parse as the other variation points: "5"
                // becomes 5. Rejected text is reported with the checksum and the aging name, and
                // threshold is left out.
                if (DiagConfigHelper.checkValueVariationPoint(diagnosticAging.getThreshold())) {
                    try {
                        addSingleValue("threshold", "uint32",
                            Long.valueOf(diagnosticAging.getThreshold()
                                .getMixedText()));
                    } catch (NumberFormatException exception) {
                        AutoGenTool.warn(String.format(Locale.ENGLISH, "Please check the ValueVariationPoint %s of DiagAgings %s",
                            diagnosticAging.getThreshold()
                                .getChecksum(),
                            diagnosticAging.getShortName()));
                    }
                }
                // An aging cycle is written only when there is exactly one and it references an
                // operation cycle.
                if (diagnosticAging.getAgingCycles()
                    .size() == 1 && diagnosticAging.getAgingCycles()
                        .get(0)
                        .getDiagnosticOperationCycle() != null) {
                    // The name comes from the cycle that the check above just confirmed is
                    // non-null.
                    addSingleValue("operationCycle", "string",
                        diagnosticAging.getAgingCycles()
                            .get(0)
                            .getDiagnosticOperationCycle()
                            .getShortName());
                }
                return getValue(false);
            }
        };
    }

    /**
     * Writes no structs. Each group becomes one string[] entry whose key is its hex group number
     * and whose value holds the short names of its referenced DTCs.
     */
    public TemplateParser<List<DiagnosticTroubleCodeGroup>> createDtcGroups(List<DiagnosticTroubleCodeGroup> dtcGroups) {
        return new TemplateParser<List<DiagnosticTroubleCodeGroup>>("DTCGroups", dtcGroups) {
            @Override
            protected Optional<Value> parse() {
                List<String> dtcStrings = new ArrayList<>();
                dtcGroups.stream().forEach(dtcGroup -> {
                    // Null DTC refs are skipped, but the names are not checked for being set;
                    // order and repeats are kept.
                    for (DiagnosticTroubleCodeRefConditional dtcRefConditional : dtcGroup.getDtcs()) {
                        if (dtcRefConditional.getDiagnosticTroubleCode() !=null) {
                            dtcStrings.add(dtcRefConditional.getDiagnosticTroubleCode().getShortName());
                        }
                    }
                    // Each group is keyed by its group number written as upper-case hex
                    if (dtcGroup.getGroupNumber() != null && dtcGroup.getGroupNumber().getMixedText() != null &&
                            !dtcGroup.getGroupNumber().getMixedText().isEmpty()) {
                        // The group number text is parsed as a decimal int and rewritten as
                        // upper-case hex with a 0x prefix, e.g. "4660" becomes key "0x1234"; text
                        // that is not a decimal int is reported as a warning and the group is
                        // left out.
                        try {
                            // Integer.parseInt accepts a sign, so "-1" becomes key "0xFFFFFFFF"
                            // through its two's complement hex. Text above Integer.MAX_VALUE
                            // throws and goes to the warning branch.
                            addSingleValue(String.format(Locale.ENGLISH, "0x%s", Integer.toHexString
                                    (Integer.parseInt(dtcGroup.getGroupNumber().getMixedText()))
                                            .toUpperCase(Locale.ENGLISH)),
                                    "string[]", dtcStrings.toArray(new String[0]));
                        } catch (NumberFormatException exception) {
                            AutoGenTool.warn(String.format(Locale.ENGLISH, "Please check the ValueVariationPoint %s of DTCGroup %s",
                                dtcGroup.getGroupNumber()
                                    .getChecksum(),
                                dtcGroup.getShortName()));
                        }
                    }
                    // One list serves all groups, so clearing it here keeps names from one group
                    // out of the next. The entry just written is unaffected, because toArray
                    // copied the names into a new array.
                    dtcStrings.clear();
                });
                return getValue(false);
            }
        };
    }

    /**
     * Pairs each primary memory destination with the first port mapping whose memory destination
     * equals it, one struct per destination in list order.
     */
    public TemplateParser<List<DiagnosticMemoryDestinationPrimary>> createMemoryDestinations(List<DiagnosticMemoryDestinationPrimary> memoryDestinations,
        List<DiagnosticMemoryDestinationPortMapping> portMappings) {
        return new TemplateParser<List<DiagnosticMemoryDestinationPrimary>>("MemoryDestinations", memoryDestinations) {
            @Override
            protected Optional<Value> parse() {
                memoryDestinations.stream().forEach(memoryDestinationPrimary -> {
                    Optional<DiagnosticMemoryDestinationPortMapping> mappingOptional = portMappings.stream()
                        .filter(mapping -> memoryDestinationPrimary.equals(mapping.getMemoryDestination()))
                        .findFirst();
                    addCompositeValue(createMemoryDestinationPrimary(memoryDestinationPrimary, mappingOptional),
                        "struct");
                });
                return getValue(false);
            }
        };
    }

    private TemplateParser<DiagnosticMemoryDestinationPrimary> createMemoryDestinationPrimary(
        DiagnosticMemoryDestinationPrimary destinationPrimary, Optional<DiagnosticMemoryDestinationPortMapping> mappingOptional) {
        return new TemplateParser<DiagnosticMemoryDestinationPrimary>("memoryDestinationPrimary", destinationPrimary) {
            @Override
            protected Optional<Value> parse() {
                if (destinationPrimary.isSetShortName()) {
                    addSingleValue("shortName", "string", destinationPrimary.getShortName());
                }
                // dtcStatusAvailabilityMask is declared uint8, and the record numeration type
                // below is written by its enum name; both follow their set flags.
                if (destinationPrimary.isSetDtcStatusAvailabilityMask()) {
                    addSingleValue("dtcStatusAvailabilityMask", "uint8", destinationPrimary.getDtcStatusAvailabilityMask());
                }
                if (destinationPrimary.isSetTypeOfFreezeFrameRecordNumeration()) {
                    addSingleValue("typeOfFreezeFrameRecordNumeration", "string",
                        destinationPrimary.getTypeOfFreezeFrameRecordNumeration()
                            .getName());
                }
                mappingOptional.ifPresent(mapping -> DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(mapping.getSwcServiceDependencyInExecutable())
                    .ifPresent(portPrototype -> addSingleValue("portPrototype", "string",
                        DiagConfigHelper.getPortPrototype(portPrototype.getShortName()))));
                return getValue(false);
            }
        };
    }

    /**
     * Builds its own element list rather than receiving one. dataElements starts empty, is handed
     * to the parser, and is filled at the start of parse from the DIDs and the extended data
     * records, so it has content only once parse has begun.
     */
    public TemplateParser<List<DiagnosticDataElement>> createDataElements(List<DiagnosticDataIdentifier> dids,
        List<DiagnosticExtendedDataRecord> extendedDataRecords, List<DiagnosticServiceDataIdentifierPortMapping> didPortMappings,
        List<DiagnosticProvidedDataMapping> providedDataMappings) {
        List<DiagnosticDataElement> dataElements = new ArrayList<>();
        return new TemplateParser<List<DiagnosticDataElement>>("DataElements", dataElements) {
            @Override
            protected Optional<Value> parse() {
                dids.stream().forEach(did -> {
                    // A DID contributes an element only when it has exactly one parameter and that
                    // parameter references exactly one element. A DID with one parameter pointing
                    // at two elements contributes nothing.
                    if (did.getDataElements()
                        .size() == 1 && did.getDataElements()
                            .get(0)
                            .getDataElements()
                            .size() == 1) {
                        dataElements.add(did.getDataElements()
                            .get(0)
                            .getDataElements()
                            .get(0));
                    }
                });
                // Each record element that references exactly one data element contributes it.
                // Nothing removes repeats, so an element reached from both a DID and a record
                // yields two structs.
                extendedDataRecords.stream().forEach(extendedDataRecord -> {
                    for (DiagnosticParameter diagnosticDataElement : extendedDataRecord.getRecordElements()) {
                        if (diagnosticDataElement.getDataElements()
                            .size() == 1) {
                            dataElements.add(diagnosticDataElement.getDataElements()
                                .get(0));
                        }
                    }
                });
                dataElements.stream().forEach(dataElement -> {
                    // The first two filters skip mappings with no DID, or with an empty parameter
                    // or element list; without them the third filter's two get(0) calls could
                    // throw. Only the first element of the first parameter is compared.
                    Optional<DiagnosticServiceDataIdentifierPortMapping> didMappingOptional = didPortMappings.stream()
                        .filter(mapping -> mapping.getDiagnosticDataIdentifier() != null ? true : false)
                        .filter(mapping -> !mapping.getDiagnosticDataIdentifier()
                            .getDataElements()
                            .isEmpty() && !mapping.getDiagnosticDataIdentifier()
                                .getDataElements()
                                .get(0)
                                .getDataElements()
                                .isEmpty())
                        .filter(mapping -> dataElement.equals(mapping.getDiagnosticDataIdentifier()
                            .getDataElements()
                            .get(0)
                            .getDataElements()
                            .get(0)))
                        .findFirst();
                    // Only provider mappings with a data provider set are considered; the first
                    // one whose data element equals this element is used.
                    Optional<DiagnosticProvidedDataMapping> providerMappingOptional = providedDataMappings.stream()
                        .filter(mapping -> dataElement.equals(mapping.getDataElement()))
                        .filter(DiagnosticProvidedDataMapping::isSetDataProvider)
                        .findFirst();
                    addCompositeValue(createDataElement(dataElement, didMappingOptional, providerMappingOptional), "struct");
                });
                return getValue(false);
            }
        };
    }

    /**
     * portPrototype needs both a DID mapping and a prototype that the helper derives from its
     * service dependency. dataProvider is copied from the provider mapping as found.
     */
    private TemplateParser<DiagnosticDataElement> createDataElement(DiagnosticDataElement dataElement,
        Optional<DiagnosticServiceDataIdentifierPortMapping> didMappingOptional,
        Optional<DiagnosticProvidedDataMapping> providerMappingOptional) {
        return new TemplateParser<DiagnosticDataElement>("dataElement", dataElement) {
            @Override
            protected Optional<Value> parse() {
                if (dataElement.isSetShortName()) {
                    addSingleValue("shortName", "string", dataElement.getShortName());
                }
                if (didMappingOptional.isPresent()) {
                    DiagConfigHelper.getPortPrototypeFromSwcServiceDependency(didMappingOptional.get()
                        .getSwcServiceDependencyInExecutable())
                        .ifPresent(portPrototype -> addSingleValue("portPrototype", "string",
                            DiagConfigHelper.getPortPrototype(portPrototype.getShortName())));
                }
                if (providerMappingOptional.isPresent()) {
                    addSingleValue("dataProvider", "string", providerMappingOptional.get()
                        .getDataProvider());
                }
                return getValue(false);
            }
        };
    }
}
