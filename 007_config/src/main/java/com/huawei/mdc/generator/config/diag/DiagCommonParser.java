/*
 * Builds template parsers that turn the common diagnostic properties of a
 * DiagnosticContributionSet into typed key/value output. Each public factory returns an anonymous
 * TemplateParser. Its validate() clears isConfInvalid only when the set has common properties with
 * exactly one variant, and its parse() reads that single variant. Debounce algorithm props become
 * one nested "struct" per algorithm, and the fields of each struct depend on the algorithm's
 * runtime subclass. Numeric attributes are stored as mixed text, so they are converted to typed
 * values here; text that will not parse is logged and left out.
 */
package com.huawei.mdc.generator.config.diag;

import autosar40.commonstructure.serviceneeds.DiagEventDebounceAlgorithm;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceCounterBased;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceMonitorInternal;
import autosar40.commonstructure.serviceneeds.DiagEventDebounceTimeBased;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceAlgorithmProps;
import autosar40.diagnosticextract.dem.diagnosticdebouncingalgorithm.DiagnosticDebounceBehaviorEnumValueVariationPoint;
import autosar40.diagnosticextract.diagnosticcommonprops.DiagnosticCommonPropsConditional;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.varianthandling.attributevaluevariationpoints.AttributeValueVariationPoint;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * Class of diagCommon parser
 *
 */
public class DiagCommonParser {
    /**
     * Key shared by all three algorithm kinds, so every struct carries its type code under the
     * same name.
     */
    private static final String DEBOUNCE_ALGORITHM_TYPE = "debounceAlgorithmType";
    /**
     * Type codes written as uint32 under DEBOUNCE_ALGORITHM_TYPE: 0 counter-based, 1 time-based, 2
     * monitor-internal.
     */
    private static final int COUNTER_BASED = 0;
    private static final int TIME_BASED = 1;
    private static final int MONITOR_INTERNAL = 2;

    /**
     * Get the parser for diagnostic common propertics
     *
     * @param diagnosticContributionSet The instance of DiagnosticContributionSet
     * @return The parser
     */
    public TemplateParser<DiagnosticContributionSet> createDiagnosticCommonProps(
        DiagnosticContributionSet diagnosticContributionSet) {
        return new TemplateParser<DiagnosticContributionSet>("DiagnosticCommonProps", diagnosticContributionSet) {
            @Override
            protected void validate() {
                // Each early return leaves isConfInvalid as it was, so it is cleared only when
                // both checks pass.
                if (diagnosticContributionSet.getCommonProperties() == null) {
                    return;
                }
                // Zero variants and two or more variants are both rejected; with two variants none
                // is chosen, rather than taking the first.
                if (diagnosticContributionSet.getCommonProperties().getDiagnosticCommonPropsVariants().size() != 1) {
                    return;
                }
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // Index 0 is the sole variant, because validate() required the list size to be
                // exactly 1.
                DiagnosticCommonPropsConditional conditional = diagnosticContributionSet.getCommonProperties()
                    .getDiagnosticCommonPropsVariants().get(0);
                // Each attribute is emitted only when it is explicitly set in the model, so unset
                // attributes are absent from the output rather than given a default.
                if (conditional.isSetClearDtcLimitation()) {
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
                    addSingleValue("dtcStatusAvailabilityMask", "uint8",
                        conditional.getDtcStatusAvailabilityMask());
                }
                // This enum is written with getLiteral(), whereas the enum attributes above use
                // getName().
                if (conditional.isSetTypeOfDtcSupported()) {
                    addSingleValue("typeOfDtcSupported", "string",
                        conditional.getTypeOfDtcSupported().getLiteral());
                }
                return getValue(false);
            }
        };
    }

    /**
     * Get the parser for debounceAlgorithms
     *
     * @param diagnosticContributionSet The instance of DiagnosticContributionSet
     * @return The parser
     */
    public TemplateParser<DiagnosticContributionSet> createDebounceAlgorithms(
        DiagnosticContributionSet diagnosticContributionSet) {
        return new TemplateParser<DiagnosticContributionSet>("DebounceAlgorithms",
            diagnosticContributionSet) {
            // Filled by validate() and read by parse(); it stays null unless validate() reaches
            // its last step.
            List<DiagnosticDebounceAlgorithmProps> diagnosticDebounceAlgorithmProps;

            @Override
            protected void validate() {
                if (diagnosticContributionSet.getCommonProperties() == null) {
                    return;
                }
                if (diagnosticContributionSet.getCommonProperties().getDiagnosticCommonPropsVariants().size()
                    != 1) {
                    return;
                }
                DiagnosticCommonPropsConditional conditional = diagnosticContributionSet.getCommonProperties()
                    .getDiagnosticCommonPropsVariants().get(0);
                // An empty props list leaves the configuration invalid, so no empty
                // DebounceAlgorithms output is produced.
                if (conditional.getDebounceAlgorithmProps().isEmpty()) {
                    return;
                }
                diagnosticDebounceAlgorithmProps = conditional.getDebounceAlgorithmProps();
                isConfInvalid = false;
            }

            @Override
            protected Optional<Value> parse() {
                // Props whose algorithm is null are skipped. Each remaining one becomes a
                // composite "struct" built by its own nested parser, and its behavior point is
                // passed along even when null.
                diagnosticDebounceAlgorithmProps.stream().filter(
                    props -> props.getDebounceAlgorithm() != null).forEach(props ->
                    addCompositeValue(createDebounceAlgorithm(props.getDebounceAlgorithm(),
                        props.getDebounceBehavior()), "struct"));
                return getValue(false);
            }
        };
    }

    /**
     * The nested parser adds the optional shortName, then the optional behavior text, then the
     * type-specific fields, in that order.
     */
    private TemplateParser<DiagEventDebounceAlgorithm> createDebounceAlgorithm(
        DiagEventDebounceAlgorithm debounceAlgorithm,
        DiagnosticDebounceBehaviorEnumValueVariationPoint debounceBehaviorPoint) {
        return new TemplateParser<DiagEventDebounceAlgorithm>("debounceAlgorithm", debounceAlgorithm) {
            @Override
            protected Optional<Value> parse() {
                if (debounceAlgorithm.isSetShortName()) {
                    addSingleValue("shortName", "string", debounceAlgorithm.getShortName());
                }
                // Both the variation point and its mixed text must be non-null for
                // debounceBehavior to be written.
                if (debounceBehaviorPoint != null
                    && debounceBehaviorPoint.getMixedText() != null) {
                    addSingleValue("debounceBehavior", "string", debounceBehaviorPoint.getMixedText());
                }
                // Passes this nested parser, so the type-specific helpers add their values into
                // the same struct as shortName.
                createDebounceAlgorithmType(this, debounceAlgorithm);
                return getValue(false);
            }
        };
    }

    private void createDebounceAlgorithmType(TemplateParser<DiagEventDebounceAlgorithm> parser,
        DiagEventDebounceAlgorithm debounceAlgorithm) {
        // Dispatch is on the runtime subclass. An algorithm of none of the three kinds gets no
        // debounceAlgorithmType entry and no parameters.
        if (debounceAlgorithm instanceof DiagEventDebounceCounterBased) {
            createCounterBased(parser,
                DiagEventDebounceCounterBased.class.cast(debounceAlgorithm));
        } else if (debounceAlgorithm instanceof DiagEventDebounceTimeBased) {
            createTimeBased(parser,
                DiagEventDebounceTimeBased.class.cast(debounceAlgorithm));
        } else if (debounceAlgorithm instanceof DiagEventDebounceMonitorInternal) {
            createMonitorInternal(parser,
                DiagEventDebounceMonitorInternal.class.cast(debounceAlgorithm));
        }
    }

    private void createCounterBased(TemplateParser<DiagEventDebounceAlgorithm> parser,
        DiagEventDebounceCounterBased counterBased) {
        parser.addSingleValue(DEBOUNCE_ALGORITHM_TYPE, "uint32", COUNTER_BASED);
        // LinkedHashMap keeps insertion order, so the fields are emitted in the order of the put
        // calls below. Unset getters that return null all share the single null key, which is
        // harmless because createValueVariationPoint skips null points.
        final Map<AttributeValueVariationPoint, List<String>> counterBasedMap =
            new LinkedHashMap<AttributeValueVariationPoint, List<String>>() {
                {
                    // Each value is a two-element list: the output key at index 0 and the type
                    // name at index 1, which selects the conversion in createValueVariationPoint.
                    put(counterBased.getCounterDecrementStepSize(),
                        new ArrayList<>(Arrays.asList(
                            "counterDecrementStepSize", "uint32")));
                    put(counterBased.getCounterFailedThreshold(),
                        new ArrayList<>(Arrays.asList(
                            "counterFailedThreshold", "sint32")));
                    put(counterBased.getCounterPassedThreshold(),
                        new ArrayList<>(Arrays.asList(
                            "counterPassedThreshold", "sint32")));
                    put(counterBased.getCounterIncrementStepSize(),
                        new ArrayList<>(Arrays.asList(
                            "counterIncrementStepSize", "uint32")));
                    put(counterBased.getCounterJumpDown(),
                        new ArrayList<>(Arrays.asList(
                            "counterJumpDown", "bool")));
                    put(counterBased.getCounterJumpDownValue(),
                        new ArrayList<>(Arrays.asList(
                            "counterJumpDownValue", "sint32")));
                    put(counterBased.getCounterJumpUp(),
                        new ArrayList<>(Arrays.asList(
                            "counterJumpUp", "bool")));
                    put(counterBased.getCounterJumpUpValue(),
                        new ArrayList<>(Arrays.asList(
                            "counterJumpUpValue", "sint32")));
                }
            };
        // Each entry is converted independently, so one bad value drops only its own field.
        counterBasedMap.forEach((key, value) ->
            createValueVariationPoint(parser, key, value.get(0), value.get(1)));
    }

    private void createTimeBased(TemplateParser<DiagEventDebounceAlgorithm> parser,
        DiagEventDebounceTimeBased timeBased) {
        // A time-based algorithm writes code 1, then its three thresholds as doubles.
        parser.addSingleValue(DEBOUNCE_ALGORITHM_TYPE, "uint32", TIME_BASED);
        final Map<AttributeValueVariationPoint, List<String>> timeBasedMap =
            new LinkedHashMap<AttributeValueVariationPoint, List<String>>() {
                {
                    put(timeBased.getTimeBasedFdcThresholdStorageValue(),
                        new ArrayList<>(Arrays.asList(
                            "timeBasedFdcThresholdStorageValue", "double")));
                    put(timeBased.getTimeFailedThreshold(),
                        new ArrayList<>(Arrays.asList("timeFailedThreshold", "double")));
                    put(timeBased.getTimePassedThreshold(),
                        new ArrayList<>(Arrays.asList("timePassedThreshold", "double")));
                }
            };
        timeBasedMap.forEach((key, value) ->
            createValueVariationPoint(parser, key, value.get(0), value.get(1)));
    }


    private void createMonitorInternal(TemplateParser<DiagEventDebounceAlgorithm> parser,
        DiagEventDebounceMonitorInternal monitorInternal) {
        // A monitor-internal algorithm has no parameters here; only its type code 2 is written.
        parser.addSingleValue(DEBOUNCE_ALGORITHM_TYPE, "uint32", MONITOR_INTERNAL);
    }

    /**
     * Parses the point's mixed text into the Java type that matches the type name, and adds it to
     * the parser under the key.
     */
    private void createValueVariationPoint(TemplateParser<DiagEventDebounceAlgorithm> parser,
        AttributeValueVariationPoint point, String key, String type) {
        // Null points, and points whose text is null or empty, are skipped silently with no
        // warning.
        if (!DiagConfigHelper.checkValueVariationPoint(point)) {
            return;
        }
        try {
            switch (type) {
                case "uint32":
                    // Long holds the whole unsigned 32-bit range, for example "3000000000", which
                    // Integer.valueOf would reject.
                    parser.addSingleValue(key, type, Long.valueOf(point.getMixedText()));
                    break;
                case "sint32":
                    // Integer.valueOf accepts signed text such as "-5"; text outside the int
                    // range, such as "3000000000", throws and is caught below.
                    parser.addSingleValue(key, type, Integer.valueOf(point.getMixedText()));
                    break;
                case "bool":
                    // Boolean.valueOf never throws. Only "true", ignoring case, gives true, so "1"
                    // or "yes" becomes false.
                    parser.addSingleValue(key, type, Boolean.valueOf(point.getMixedText()));
                    break;
                case "double":
                    // Decimal text such as "0.05" parses, while non-numeric text throws
                    // NumberFormatException.
                    parser.addSingleValue(key, type, Double.valueOf(point.getMixedText()));
                    break;
                // An unrecognised type name adds nothing and raises no warning.
                default:
                    break;
            }
        } catch (NumberFormatException exception) {
            // The warning names the point by its checksum. The attribute is omitted and the
            // remaining entries are still processed.
            AutoGenTool.warn(String.format(Locale.ENGLISH,
                "Please check the configuration of ValueVariationPoint %s", point.getChecksum()));
        }
    }

}
