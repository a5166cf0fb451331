/*
 * Carries the details of one validation failure from a check to whatever reports it. A check calls
 * builder(), then chains report methods to record the offending object, the features that failed
 * or passed, an optional map of short names to objects and an optional RangeOrEnum that describes
 * the allowed values; readers get these back through the getters. Each failed feature is wrapped
 * as a FailedEStructuralFeature, which may also carry a class. There is no build step: the builder
 * object itself is the report.
 */
package com.huawei.vrtf.validation.validator;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EStructuralFeature;

/**
 * Error report
 *
 */
public class ErrorReporter {
    /**
     * Enum of RangeOrEnum. RANGE_TYPE, ENUM_TYPE, MULTI_ENUM_TYPE
     */
    public enum Type {
        /**
         * Kinds of allowed-value description a RangeOrEnum can hold. The interval constructors
         * always set RANGE_TYPE; the other kinds come only through the Type constructor or
         * setType.
         */
        RANGE_TYPE,
        ENUM_TYPE,
        MULTI_ENUM_TYPE,
    }

    /**
     * Error report builder
     *
     * @return ErrorReporterBuilder
     */
    public static ErrorReporterBuilder builder() {
        // Each call returns a new builder with nothing recorded except an empty failed-feature
        // list, so separate reports share no state.
        return new ErrorReporterBuilder();
    }

    /**
     * RangeOrEnum
     *
     */
    public static class RangeOrEnum {

        /**
         * type is the only field every constructor sets. label, stringValues and rangeLists are
         * filled only by setters and stay null until then.
         */
        private Type type;
        private String label;
        private String stringInterval;
        private boolean isInteger;
        private int decimalMantissa;
        private List<String> stringValues;
        private List<List<String>> rangeLists;
        /**
         * Has no setter, so it is fixed at construction: true through the three-argument
         * constructor, false through the Type constructor, and whatever was passed through the
         * four-argument one.
         */
        private boolean isNumber;

        /**
         * RangeOrEnum cons
         *
         * @param stringInterval stringInterval
         * @param isInteger is integer
         * @param decimalMantissa decimal Mantissa
         */
        public RangeOrEnum(String stringInterval, boolean isInteger, int decimalMantissa) {
            // Treats the interval as numeric by passing true for isNumber.
            this(stringInterval, isInteger, decimalMantissa, true);
        }

        /**
         * RangeOrEnum cons
         *
         * @param stringInterval stringInterval
         * @param isInteger is integer
         * @param decimalMantissa decimal Mantissa
         * @param isNumber whether it is a number
         */
        public RangeOrEnum(String stringInterval, boolean isInteger, int decimalMantissa, boolean isNumber) {
            this.type = Type.RANGE_TYPE;
            this.stringInterval = stringInterval;
            this.isInteger = isInteger;
            this.decimalMantissa = decimalMantissa;
            this.isNumber = isNumber;
        }

        /**
         * RangeOrEnum cons
         *
         * @param type type
         */
        public RangeOrEnum(Type type) {
            // The interval stays null, isInteger and isNumber stay false, and decimalMantissa
            // stays 0 here.
            this.type = type;
        }

        public boolean isNumber() {
            return isNumber;
        }

        public Type getType() {
            return type;
        }

        public void setType(Type type) {
            this.type = type;
        }

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getStringInterval() {
            return stringInterval;
        }

        public void setStringInterval(String stringInterval) {
            this.stringInterval = stringInterval;
        }

        public boolean isInteger() {
            return isInteger;
        }

        public void setInteger(boolean integer) {
            isInteger = integer;
        }

        public int getDecimalMantissa() {
            return decimalMantissa;
        }

        public void setDecimalMantissa(int decimalMantissa) {
            this.decimalMantissa = decimalMantissa;
        }

        public List<String> getStringValues() {
            return stringValues;
        }

        public void setStringValues(List<String> stringValues) {
            this.stringValues = stringValues;
        }

        public List<List<String>> getRangeLists() {
            return rangeLists;
        }

        public void setRangeLists(List<List<String>> rangeLists) {
            this.rangeLists = rangeLists;
        }
    }

    /**
     * Error report builder
     *
     */
    public static class ErrorReporterBuilder {
        /**
         * The object the failure is reported against; ConstrUtil hands it to its consumer once per
         * builder.
         */
        private EObject eObj;
        private Map<String, EObject> shortNames;
        private List<String> fields;
        /**
         * Set only by the deprecated reportSuggestion and reportMessages and read only by their
         * matching getters.
         */
        @Deprecated
        private String suggestion;
        @Deprecated
        private String message;
        /**
         * passedEStructuralFeatures starts null while failedFeatures starts as an empty list. On a
         * builder with no failures, getFailedEStructuralFeatures therefore returns an empty list,
         * but getPassedEStructuralFeatures returns null.
         */
        private LinkedList<EStructuralFeature> passedEStructuralFeatures;
        private LinkedList<FailedEStructuralFeature> failedFeatures = new LinkedList<>();
        private RangeOrEnum rangeOrEnum;
        private List<EObject> relatedObjects;

        /**
         * Get eObject
         *
         * @return EObject
         */
        public EObject geteObj() {
            return eObj;
        }

        @Deprecated
        public List<String> getFields() {
            return fields;
        }

        public LinkedList<EStructuralFeature> getPassedEStructuralFeatures() {
            return this.passedEStructuralFeatures;
        }

        public LinkedList<EStructuralFeature> getFailedEStructuralFeatures() {
            // Builds a new list of the bare features on each call and drops any featureClass.
            // Changes to it do not reach the builder, unlike the list from getFailedFeatures,
            // which is the internal one.
            return failedFeatures.stream()
                    .map(FailedEStructuralFeature::getFailedEStructuralFeature)
                    .collect(Collectors.toCollection(LinkedList::new));
        }

        public LinkedList<FailedEStructuralFeature> getFailedFeatures() {
            return failedFeatures;
        }

        public Map<String, EObject> getShortNameEObjMap() {
            // Returns the map exactly as given to reportShortNameEObjMap, or null if it was never
            // reported.
            return this.shortNames;
        }

        @Deprecated
        public String getSuggestion() {
            return suggestion;
        }

        @Deprecated
        public String getMessage() {
            return message;
        }

        public RangeOrEnum getRangeOrEnum() {
            return rangeOrEnum;
        }

        /**
         * Report eObject
         *
         * @param eObj EObject
         * @return ErrorReporterBuilder
         */
        public ErrorReporterBuilder reportEObj(EObject eObj) {
            // Every report method returns this so that calls chain, as in
            // builder().reportEObj(o).reportFailedEStructuralFeatures(f).
            this.eObj = eObj;
            return this;
        }

        /**
         * Report shortNameEObjMap
         *
         * @param shortNames shortNames
         * @return ErrorReporterBuilder
         */
        public ErrorReporterBuilder reportShortNameEObjMap(Map<String, EObject> shortNames) {
            this.shortNames = shortNames;
            return this;
        }

        @Deprecated
        public ErrorReporterBuilder reportFields(List<String> fields) {
            this.fields = fields;
            return this;
        }

        @Deprecated
        public ErrorReporterBuilder reportFields(String field) {
            // Replaces any earlier field list with a new list that holds just this field.
            fields = new ArrayList<>();
            fields.add(field);
            return this;
        }

        /**
         * Report passedEStructuralFeatures
         *
         * @param passedEStructuralFeatures passedEStructuralFeatures
         * @return ErrorReporterBuilder
         */
        public ErrorReporterBuilder reportPassedEStructuralFeatures(LinkedList<EStructuralFeature>
                                                                    passedEStructuralFeatures) {
            // Stores the caller's list itself, so later changes the caller makes show up in the
            // report.
            this.passedEStructuralFeatures = passedEStructuralFeatures;
            return this;
        }

        public ErrorReporterBuilder reportPassedEStructuralFeatures(EStructuralFeature passedEStructuralFeatures) {
            // Replaces rather than appends: a second call discards the features recorded before
            // it.
            this.passedEStructuralFeatures = new LinkedList<>();
            this.passedEStructuralFeatures.add(passedEStructuralFeatures);
            return this;
        }

        public ErrorReporterBuilder reportFailedEStructuralFeatures(LinkedList<EStructuralFeature>
                                                                    failedEStructuralFeatures) {

            // Wraps each feature without a class. The new list replaces any earlier failed
            // features instead of adding to them.
            this.failedFeatures = failedEStructuralFeatures.stream()
                    .map(FailedEStructuralFeature::new)
                    .collect(Collectors.toCollection(LinkedList::new));
            return this;
        }

        public ErrorReporterBuilder reportFailedEStructuralFeatures(EStructuralFeature failedEStructuralFeature) {
            // Overwrites earlier failures with a one-element list.
            this.failedFeatures = new LinkedList<>();
            this.failedFeatures.add(new FailedEStructuralFeature(failedEStructuralFeature));
            return this;
        }

        public ErrorReporterBuilder reportFailedEStructuralFeatures(EStructuralFeature failedEStructuralFeature,
                                                                    Class<? extends EObject> featureClass) {

            // Works like the one-feature form but tags the feature with featureClass.
            // getFailedFeatures exposes that class and getFailedEStructuralFeatures drops it.
            this.failedFeatures = new LinkedList<>();
            this.failedFeatures.add(new FailedEStructuralFeature(failedEStructuralFeature, featureClass));
            return this;
        }

        /**
         * Report suggestion(content as well as the error message) for repairing the validation issue
         *
         * @param suggestion the suggestion content
         * @return this
         */
        @Deprecated
        public ErrorReporterBuilder reportSuggestion(String suggestion) {
            this.suggestion = suggestion;
            return this;
        }

        @Deprecated
        public ErrorReporterBuilder reportMessages(String message) {
            this.message = message;
            return this;
        }

        /**
         * Report RangeOrEnum info, for generating message only
         *
         * @param rangeOrEnum  RangeOrEnum
         * @return ErrorReporterBuilder
         */
        public ErrorReporterBuilder reportRangeOrEnum(RangeOrEnum rangeOrEnum) {
            // Stored as given, so setter calls the caller makes on the RangeOrEnum later are seen
            // by whoever reads it from here.
            this.rangeOrEnum = rangeOrEnum;
            return this;
        }

        public List<EObject> getRelatedObjects() {
            return this.relatedObjects;
        }

        /**
         * Related objects have no chaining report method; this plain setter returns nothing, so it
         * ends a chain.
         */
        public void setRelatedObjects(List<EObject> relatedObjects) {
            this.relatedObjects = relatedObjects;
        }
    }

    /**
     * Failed EStructuralFeature
     *
     */
    public static class FailedEStructuralFeature {
        /**
         * Pairs a failed feature with an optional class; featureClass stays null when the
         * one-argument constructor is used. Both constructors are package-private, so code outside
         * this package gets instances only through the builder's report methods.
         */
        private EStructuralFeature failedEStructuralFeature;
        private Class<? extends EObject> featureClass;

        /**
         * FailedEStructuralFeature cons
         *
         * @param failedEStructuralFeature failedEStructuralFeature
         * @param featureClass featureClass
         */
        FailedEStructuralFeature(EStructuralFeature failedEStructuralFeature,
                                 Class<? extends EObject> featureClass) {
            // Delegates to the one-argument constructor so the feature is set before the class is
            // attached.
            this(failedEStructuralFeature);
            this.featureClass = featureClass;
        }

        /**
         * FailedEStructuralFeature cons
         *
         * @param failedEStructuralFeature failedEStructuralFeature
         */
        FailedEStructuralFeature(EStructuralFeature failedEStructuralFeature) {
            this.failedEStructuralFeature = failedEStructuralFeature;
        }

        public EStructuralFeature getFailedEStructuralFeature() {
            return failedEStructuralFeature;
        }

        public Class<? extends EObject> getFeatureClass() {
            return featureClass;
        }
    }
}
