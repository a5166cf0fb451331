/*
 * Turns the common properties of a DiagnosticContributionSet into TemplateParser nodes for
 * templates. One parser emits the scalar common settings, and another emits one
 * "debounceAlgorithm" child per debounce props entry. Both top-level parsers clear isConfInvalid
 * in validate only when common properties exist with exactly one variant, and their parse methods
 * then read variant 0 directly. For each debounce algorithm, the concrete subtype selects a
 * numeric debounceAlgorithmType and the subtype's variation-point attributes. Those attributes are
 * converted from mixed text to their tagged type; empty values are skipped, and values that fail
 * to parse are skipped with a warning.
 */
package com.huawei.mdc.generator.diag.cfg;

import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceCounterBased;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceMonitorInternal;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceTimeBased;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceBehaviorEnumValueVariationPoint;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonPropsConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * This class is for parsing Common configure for Template
 *
 */
public class DiagCommonParser {
    /**
     * Key written by each of the three algorithm-type branches, so every handled algorithm node
     * carries exactly one type code.
     */
    private static final String DEBOUNCE_ALGORITHM_TYPE = "debounceAlgorithmType";

    /**
     * Type codes emitted under debounceAlgorithmType, one for each subclass recognised in
     * createDebounceAlgorithmType: counter 0, time 1, monitor-internal 2.
     */
    private static final int COUNTER_BASED = 0;
    private static final int TIME_BASED = 1;
    private static final int MONITOR_INTERNAL = 2;

    /**
     * Parse DiagnosticCommonProps
     *
     * @param diagnosticContributionSet DiagnosticContributionSet
     * @return TemplateParser<DiagnosticContributionSet>
     */
    public TemplateParser<DiagnosticContributionSet> createDiagnosticCommonProps(
            DiagnosticContributionSet diagnosticContributionSet) {
        // The anonymous parser captures the method argument, so validate and parse both read the
        // same contribution set.
        return new TemplateParser<DiagnosticContributionSet>("DiagnosticCommonProps", diagnosticContributionSet) {
            @Override
            protected void validate() {
                // Returning early leaves isConfInvalid untouched; the flag is cleared only at the
                // end, when both checks pass.
                if (diagnosticContributionSet.getCommonProperties() == null) {
                    return;
                }
                // Both zero and several variants are rejected, for example two variants return
                // here, because parse only ever reads index 0.
                if (diagnosticContributionSet.getCommonProperties().getDiagnosticCommonPropsVariants().size() != 1) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // Index 0 exists only because validate required exactly one variant.
                DiagnosticCommonPropsConditional conditional = diagnosticContributionSet.getCommonProperties()
                        .getDiagnosticCommonPropsVariants().get(0);
                // Each attribute is added only when explicitly set in the model, so an unset
                // attribute produces no key at all rather than a default value.
                if (conditional.isSetClearDtcLimitation()) {
                    // Enum attributes here emit the enumerator name, whereas typeOfDtcSupported
                    // further down emits its literal, which in EMF can differ from the name.
                    addSingleValue("clearDtcLimitation", "string",
                            conditional.getClearDtcLimitation().getName());
                }
                if (conditional.isSetMemoryEntryStorageTrigger()) {
                    addSingleValue("memoryEntryStorageTrigger", "string",
                            conditional.getMemoryEntryStorageTrigger().getName());
                }
                if (conditional.isSetStatusBitHandlingTestFailedSinceLastClear()) {
                    addSingleValue("statusBitHandlingTestFailedSinceLastClear", "string",
                            conditional.getStatusBitHandlingTestFailedSinceLastClear().getName());
                }
                if (conditional.isSetAgingRequiresTestedCycle()) {
                    addSingleValue("agingRequiresTestedCycle", "bool",
                            conditional.getAgingRequiresTestedCycle());
                }
                if (conditional.isSetMaxNumberOfRequestCorrectlyReceivedResponsePending()) {
                    addSingleValue("maxNumberOfRequestCorrectlyReceivedResponsePending", "uint32",
                            conditional.getMaxNumberOfRequestCorrectlyReceivedResponsePending());
                }
                if (conditional.isSetResponseOnSecondDeclinedRequest()) {
                    addSingleValue("responseOnSecondDeclinedRequest", "bool",
                            conditional.getResponseOnSecondDeclinedRequest());
                }
                if (conditional.isSetDtcStatusAvailabilityMask()) {
                    // The mask is tagged uint8, while the response-pending count above is tagged
                    // uint32; the type tag travels with each value to the template.
                    addSingleValue("dtcStatusAvailabilityMask", "uint8",
                            conditional.getDtcStatusAvailabilityMask());
                }
                if (conditional.isSetTypeOfDtcSupported()) {
                    addSingleValue("typeOfDtcSupported", "string",
                            conditional.getTypeOfDtcSupported().getLiteral());
                }
                // Returns whatever values the set attributes added above; if none were set,
                // nothing was added.
                return getValue(false);
            }
        };
    }

    /**
     * Parse DebounceAlgorithms
     *
     * @param diagnosticContributionSet DiagnosticContributionSet
     * @return TemplateParser<DiagnosticContributionSet>
     */
    public TemplateParser<DiagnosticContributionSet> createDebounceAlgorithms(
            DiagnosticContributionSet diagnosticContributionSet) {
        return new TemplateParser<DiagnosticContributionSet>("DebounceAlgorithms", diagnosticContributionSet) {
            // Filled by validate and read by parse; it stays null unless validate reached its
            // final step.
            List<DiagnosticDebounceAlgorithmProps> diagnosticDebounceAlgorithmProps;

            @Override
            protected void validate() {
                if (diagnosticContributionSet.getCommonProperties() == null) {
                    return;
                }
                if (diagnosticContributionSet.getCommonProperties().getDiagnosticCommonPropsVariants().size() != 1) {
                    return;
                }
                DiagnosticCommonPropsConditional conditional = diagnosticContributionSet.getCommonProperties()
                        .getDiagnosticCommonPropsVariants().get(0);
                // An empty props list is rejected, so a valid parser has at least one entry,
                // although an entry may still lack an algorithm.
                if (conditional.getDebounceAlgorithmProps().isEmpty()) {
                    return;
                }
                diagnosticDebounceAlgorithmProps = conditional.getDebounceAlgorithmProps();
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // One debounceAlgorithm node per props entry that has an algorithm
                diagnosticDebounceAlgorithmProps.stream().filter(prop -> prop.getDebounceAlgorithm() != null).forEach(
                        props -> addCompositeValue(createDebounceAlgorithm(props.getDebounceAlgorithm(),
                                props.getDebounceBehavior())));
                // If every entry has a null algorithm, no child nodes are added even though
                // validate accepted the configuration.
                return getValue(false);
            }
        };
    }

    /**
     * Builds one "debounceAlgorithm" node per algorithm; the behavior point may be null and is
     * then simply omitted.
     */
    private TemplateParser<DiagEventDebounceAlgorithm> createDebounceAlgorithm(
            DiagEventDebounceAlgorithm debounceAlgorithm, DiagnosticDebounceBehaviorEnumValueVariationPoint
            debounceBehaviorPoint) {
        return new TemplateParser<DiagEventDebounceAlgorithm>("debounceAlgorithm", debounceAlgorithm) {
            @Override
            protected Optional<Value> parse() {
                if (debounceAlgorithm.isSetShortName()) {
                    addSingleValue("shortName", "string", debounceAlgorithm.getShortName());
                }
                // The behavior is passed on as raw mixed text with no conversion, and unlike
                // checkValueVariationPoint, an empty string is still emitted here.
                if (debounceBehaviorPoint != null && debounceBehaviorPoint.getMixedText() != null) {
                    addSingleValue("debounceBehavior", "string",
                            debounceBehaviorPoint.getMixedText());
                }
                // Passes this parser so the type code and subtype parameters are added to the same
                // debounceAlgorithm node as the short name.
                createDebounceAlgorithmType(this, debounceAlgorithm);
                return getValue(false);
            }
        };
    }

    private void createDebounceAlgorithmType(TemplateParser<DiagEventDebounceAlgorithm> parser,
                                             DiagEventDebounceAlgorithm debounceAlgorithm) {
        // Only these three subclasses are recognised; any other algorithm subtype gets no type key
        // and no parameters, only its name and behavior.
        if (debounceAlgorithm instanceof DiagEventDebounceCounterBased) {
            createCounterBased(parser, DiagEventDebounceCounterBased.class.cast(debounceAlgorithm));
        } else if (debounceAlgorithm instanceof DiagEventDebounceTimeBased) {
            createTimeBased(parser, DiagEventDebounceTimeBased.class.cast(debounceAlgorithm));
        } else if (debounceAlgorithm instanceof DiagEventDebounceMonitorInternal) {
            createMonitorInternal(parser, DiagEventDebounceMonitorInternal.class.cast(debounceAlgorithm));
        }
    }

    private void createCounterBased(TemplateParser<DiagEventDebounceAlgorithm> parser,
                                    DiagEventDebounceCounterBased counterBased) {
        parser.addSingleValue(DEBOUNCE_ALGORITHM_TYPE, "uint32", COUNTER_BASED);
        // The double-brace initializer creates an anonymous LinkedHashMap, whose insertion order
        // fixes the order in which values are added. Because the variation points themselves are
        // the keys, getters that return null share the single null key, so later null entries
        // overwrite earlier ones. Nothing is lost by this, since null points are dropped later
        // anyway.
        Map<AttributeValueVariationPoint, List<String>> counterBasedMap = new LinkedHashMap<AttributeValueVariationPoint, List<String>>() {
            {
                put(counterBased.getCounterDecrementStepSize(),
                        new ArrayList<>(Arrays.asList("counterDecrementStepSize", "uint32")));
                put(counterBased.getCounterFailedThreshold(),
                        new ArrayList<>(Arrays.asList("counterFailedThreshold", "sint32")));
                put(counterBased.getCounterPassedThreshold(),
                        new ArrayList<>(Arrays.asList("counterPassedThreshold", "sint32")));

                put(counterBased.getCounterIncrementStepSize(),
                        new ArrayList<>(Arrays.asList("counterIncrementStepSize", "uint32")));
                put(counterBased.getCounterJumpDown(),
                        new ArrayList<>(Arrays.asList("counterJumpDown", "bool")));
                put(counterBased.getCounterJumpDownValue(),
                        new ArrayList<>(Arrays.asList("counterJumpDownValue", "sint32")));
                put(counterBased.getCounterJumpUp(),
                        new ArrayList<>(Arrays.asList("counterJumpUp", "bool")));
                put(counterBased.getCounterJumpUpValue(),
                        new ArrayList<>(Arrays.asList("counterJumpUpValue", "sint32")));
            }
        };
        // Index 0 of each list is the template key and index 1 is the type tag that chooses the
        // conversion.
        counterBasedMap.forEach(
                (key, value) -> createValueVariationPoint(parser, key, value.get(0), value.get(1)));
    }

    private void createTimeBased(TemplateParser<DiagEventDebounceAlgorithm> parser,
                                 DiagEventDebounceTimeBased timeBased) {
        parser.addSingleValue(DEBOUNCE_ALGORITHM_TYPE, "uint32", TIME_BASED);
        // The same key-to-name-and-type scheme as the counter-based map, with all three thresholds
        // converted to double.
        Map<AttributeValueVariationPoint, List<String>> timeBasedMap = new LinkedHashMap<AttributeValueVariationPoint, List<String>>() {
            {
                put(timeBased.getTimeBasedFdcThresholdStorageValue(),
                        new ArrayList<>(Arrays.asList("timeBasedFdcThresholdStorageValue", "double")));
                put(timeBased.getTimeFailedThreshold(),
                        new ArrayList<>(Arrays.asList("timeFailedThreshold", "double")));
                put(timeBased.getTimePassedThreshold(),
                        new ArrayList<>(Arrays.asList("timePassedThreshold", "double")));
            }
        };
        timeBasedMap.forEach(
                (key, value) -> createValueVariationPoint(parser, key, value.get(0), value.get(1)));
    }

    private void createMonitorInternal(TemplateParser<DiagEventDebounceAlgorithm> parser,
                                       DiagEventDebounceMonitorInternal monitorInternal) {
        // Monitor-internal debouncing carries only its type code and adds no further parameters.
        parser.addSingleValue(DEBOUNCE_ALGORITHM_TYPE, "uint32", MONITOR_INTERNAL);
    }

    private void createValueVariationPoint(TemplateParser<DiagEventDebounceAlgorithm> parser,
                                           AttributeValueVariationPoint point, String key, String type) {
        // A null point, null text or empty text adds nothing and logs no warning; only text that
        // fails conversion is logged.
        if (!DiagConfigHelper.checkValueVariationPoint(point)) {
            return;
        }
        try {
            switch (type) {
                case "bool":
                    // Boolean.valueOf never throws: "TRUE" in any case gives true, and any other
                    // text, such as "1", gives false.
                    parser.addSingleValue(key, type, Boolean.valueOf(point.getMixedText()));
                    break;
                case "uint32":
                    // Parsed as Long, so uint32 values above Integer.MAX_VALUE, such as
                    // "4294967295", fit. Negative text is accepted too, since no range check
                    // follows.
                    parser.addSingleValue(key, type, Long.valueOf(point.getMixedText()));
                    break;
                case "sint32":
                    // Parsed as Integer, so text outside the int range, for example "2147483648",
                    // throws and is caught below.
                    parser.addSingleValue(key, type, Integer.valueOf(point.getMixedText()));
                    break;
                case "double":
                    // Accepts decimal and exponent forms, such as "0.05" or "5E-2".
                    parser.addSingleValue(key, type, Double.valueOf(point.getMixedText()));
                    break;
                // An unknown type tag adds nothing and logs nothing.
                default:
                    break;
            }
        } catch (NumberFormatException exception) {
            // Only the failing attribute is skipped; the forEach continues with the remaining
            // variation points. The point is identified by its checksum, not by its key.
            LogUtil.warn(
                    String.format(Locale.ENGLISH, "Please check the configuration of ValueVariationPoint %s",
                            point.getChecksum()));
        }
    }
}
