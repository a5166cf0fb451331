/*
 * Describes the shape of a diagnostics JSON configuration so that Gson can fill it by reflection.
 * The top-level DiagJson holds one field per configuration section, and each static nested class
 * models the entries of one section. Gson matches each JSON key to a field of the same name unless
 * @SerializedName gives another key, so renaming an unannotated field changes which key it reads.
 * Fields are package-private and read directly by other code in the package. Apart from one
 * getter, the only methods are toString overrides that build a bracketed text dump, and many
 * fields hold plain Strings or String lists rather than nested objects.
 */
package com.huawei.vrtf.generator.dm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the parsed document. Gson builds it through the implicit no-arg constructor, so the
 * field initializers run first and any list with an initializer stays an empty ArrayList when its
 * key is absent. Fields with no initializer (process, doIP, diagnosticRoutine, indicator,
 * debounceAlgorithm, connectedIndicator, diagnosticSwMappings) stay null when their key is absent,
 * so code reading them must check for null before use.
 */
public class DiagJson {
    String process;
    DoIP doIP;
    List<DiagnosticServerInstance> diagnosticServerInstance = new ArrayList<DiagnosticServerInstance>();
    List<ContributionSet> contributionSets = new ArrayList<ContributionSet>();
    List<ServiceTable> serviceTables = new ArrayList<ServiceTable>();
    List<ServiceClass> serviceClass = new ArrayList<ServiceClass>();
    /**
     * This field and diagnosticDataIdentifier, diagnosticRoutine, indicator, debounceAlgorithm and
     * diagnosticEvent use types nested in DiagSwMappingJson, so changing those classes changes how
     * these sections parse here.
     */
    List<DiagSwMappingJson.ServiceInstance> serviceInstance = new ArrayList<DiagSwMappingJson.ServiceInstance>();
    List<Session> diagnosticSessions = new ArrayList<Session>();
    List<SecurityLevel> diagnosticSecurityLevel = new ArrayList<SecurityLevel>();
    List<EnvironmentalCondition> diagnosticEnvironmentalConditions = new ArrayList<EnvironmentalCondition>();
    /**
     * Reads the JSON key "diagnosticDataIdentifierSet", not the field name. This keeps it apart
     * from the singular diagnosticDataIdentifier list below, which reads its own key and holds a
     * different element type.
     */
    @SerializedName("diagnosticDataIdentifierSet")
    List<DataIdentifierSet> diagnosticDataIdentifiers = new ArrayList<DataIdentifierSet>();
    List<DiagSwMappingJson.DataIdentifier> diagnosticDataIdentifier = new ArrayList<DiagSwMappingJson.DataIdentifier>();
    List<OperationCycle> operationCycle = new ArrayList<OperationCycle>();
    /**
     * Unlike its neighbours this list has no initializer, so a document without the key leaves it
     * null rather than empty.
     */
    List<DiagSwMappingJson.Routine> diagnosticRoutine;
    List<DiagSwMappingJson.Indicator> indicator;
    List<Memory> diagnosticMemoryDestination  = new ArrayList<Memory>();
    List<FreezeFrame> freezeFrames = new ArrayList<FreezeFrame>();
    List<ExtendedDataRecord> extendedDataRecords = new ArrayList<ExtendedDataRecord>();
    List<DtcProp> dtcProps = new ArrayList<DtcProp>();
    List<DtcUds> dtcUds = new ArrayList<DtcUds>();
    List<DtcGroup> dtcGroup = new ArrayList<DtcGroup>();
    List<ClearCondition> clearCondition = new ArrayList<ClearCondition>();
    List<ClearConditionGroup> clearConditionGroup = new ArrayList<ClearConditionGroup>();
    List<EnableCondition> enableCondition = new ArrayList<EnableCondition>();
    List<EnableConditionGroup> enableConditionGroup = new ArrayList<EnableConditionGroup>();
    /**
     * A single object, not a list, and null when the key is absent.
     */
    DiagSwMappingJson.DebounceAlgorithm debounceAlgorithm;
    List<ConnectedIndicator> connectedIndicator;
    List<DiagSwMappingJson.Event> diagnosticEvent = new ArrayList<DiagSwMappingJson.Event>();
    DiagSwMappingJson.SwMapping diagnosticSwMappings;

    @Override
    public String toString() {
        // Concatenates every top-level field in declaration order. Lists print through
        // ArrayList.toString as "[a, b]", and each element prints through its own toString. A null
        // field prints as "null" without throwing.
        return "DiagJson [process=" + process + ", doIP=" + doIP
                + ", diagnosticServerInstance=" + diagnosticServerInstance + ", contributionSets=" + contributionSets
                + ", serviceTables=" + serviceTables
                + ", serviceClass=" + serviceClass + ", serviceInstance=" + serviceInstance + ", diagnosticSessions="
                + diagnosticSessions + ", diagnosticSecurityLevel=" + diagnosticSecurityLevel
                + ", diagnosticEnvironmentalConditions=" + diagnosticEnvironmentalConditions + ", diagnosticDataIdentifiers="
                + diagnosticDataIdentifiers + ", diagnosticDataIdentifier=" + diagnosticDataIdentifier
                + ", operationCycle=" + operationCycle + ", diagnosticRoutine=" + diagnosticRoutine + ", indicator=" + indicator
                + ", diagnosticMemoryDestination=" + diagnosticMemoryDestination + ", freezeFrames=" + freezeFrames
                + ", extendedDataRecords=" + extendedDataRecords + ", dtcProps=" + dtcProps + ", dtcUds=" + dtcUds
                + ", dtcGroup=" + dtcGroup + ", clearCondition=" + clearCondition + ", clearConditionGroup=" + clearConditionGroup
                + ", enableCondition=" + enableCondition + ", enableConditionGroup=" + enableConditionGroup
                + ", debounceAlgorithm=" + debounceAlgorithm + ", connectedIndicator=" + connectedIndicator + ", diagnosticEvent="
                + diagnosticEvent + ", diagnosticSwMappings=" + diagnosticSwMappings
                + "]";
    }

    /**
     * Holds the DoIP settings. The whole object is null if the document has no doIP key.
     */
    static class DoIP {
        String shortName;
        /**
         * Boxed Long, so a missing key leaves null, and unboxing it straight to a long would
         * throw. With shortName "d0" and no value, toString gives "doIP [shortName=d0,
         * maxRequestBytes=null]".
         */
        Long maxRequestBytes;

        @Override
        public String toString() {
            return "doIP [shortName=" + shortName + ", maxRequestBytes="
                    + maxRequestBytes + "]";
        }
    }

    /**
     * One server instance entry. Its contribution set is named by a String, not held as a
     * ContributionSet object.
     */
    static class DiagnosticServerInstance {
        String shortName;
        DiagnosticAddress diagnosticAddress;
        String contributionSet;
        /**
         * Boxed, so absence is null rather than zero.
         */
        Long powerDownTime;

        @Override
        public String toString() {
            return "DiagnosticServerInstance [shortName=" + shortName +
                    ", diagnosticAddress=" + diagnosticAddress +
                    ", contributionSet=" + contributionSet +
                    ", powerDownTime=" + powerDownTime +
                    "]";
            }

        /**
         * Pairs one physical address with a list of functional addresses. A missing functional key
         * leaves an empty list, and a missing physical key leaves null.
         */
        static class DiagnosticAddress {

            Long physical;
            List<Long> functional = new ArrayList<Long>();

            @Override
            public String toString() {
                return "diagnosticAddress [physical=" + physical + ", functional=" + functional + "]";
            }

        }
    }

    /**
     * Gathers settings plus String lists of names. The Boolean fields carry an "is" prefix in Java
     * that the JSON keys lack.
     */
    static class ContributionSet {
        String shortName;
        /**
         * Without this annotation Gson would look for the key "isAgingRequiresTestedCycles", find
         * nothing and leave the field null. The same holds for every annotated "is" field below.
         */
        @SerializedName("agingRequiresTestedCycles")
        Boolean isAgingRequiresTestedCycles;
        String clearDtcLimitation;
        String defaultEndianness;
        Long maxNumberOfRequestCorrectlyReceivedResponsePending;
        String occurrenceCounterProcessing;
        @SerializedName("resetConfirmedBitOnOverflow")
        Boolean isResetConfirmedBitOnOverflow;
        @SerializedName("responseOnAllRequestSids")
        Boolean isResponseOnAllRequestSids;
        @SerializedName("responseOnSecondDeclinedRequest")
        Boolean isResponseOnSecondDeclinedRequest;
        /**
         * Read only through getSecurityDelayTimeOnBoot below, since toString does not print it.
         */
        Double securityDelayTimeOnBoot;
        String statusBitHandlingTestFailedSinceLastClear;
        @SerializedName("statusBitStorageTestFailed")
        Boolean isStatusBitStorageTestFailed;
        String environmentDataCapture;
        String typeOfDtcSupported;
        String eventDisplacementStrategy;

        /**
         * These eight lists default to empty. The indicators list after them has no initializer
         * and is null when absent.
         */
        List<String> memorys = new ArrayList<String>();
        List<String> serviceTables = new ArrayList<String>();
        List<String> dtcs = new ArrayList<String>();
        List<String> dtcGroups = new ArrayList<String>();
        List<String> events = new ArrayList<String>();
        List<String> operationCycles = new ArrayList<String>();
        List<String> enableConditions = new ArrayList<String>();
        List<String> clearConditions = new ArrayList<String>();
        List<String> indicators;

        @Override
        public String toString() {
            return "ContributionSet [shortName=" + shortName + ", isAgingRequiresTestedCycles=" + isAgingRequiresTestedCycles
                    + ", clearDtcLimitation=" + clearDtcLimitation + ", defaultEndianness="+ defaultEndianness
                    + ", maxNumberOfRequestCorrectlyReceivedResponsePending=" + maxNumberOfRequestCorrectlyReceivedResponsePending
                    + ", occurrenceCounterProcessing=" + occurrenceCounterProcessing
                    + ", isResetConfirmedBitOnOverflow=" + isResetConfirmedBitOnOverflow
                    + ", isResponseOnAllRequestSids=" + isResponseOnAllRequestSids
                    + ", isResponseOnSecondDeclinedRequest=" + isResponseOnSecondDeclinedRequest
                    + ", statusBitHandlingTestFailedSinceLastClear=" + statusBitHandlingTestFailedSinceLastClear
                    + ", isStatusBitStorageTestFailed=" + isStatusBitStorageTestFailed
                    + ", environmentDataCapture=" + environmentDataCapture
                    + ", typeOfDtcSupported=" + typeOfDtcSupported
                    + ", eventDisplacementStrategy=" + eventDisplacementStrategy
                    + ", memorys=" + memorys
                    + ", serviceTables=" + serviceTables
                    + ", dtcs=" + dtcs
                    + ", dtcGroups=" + dtcGroups
                    + ", events=" + events
                    + ", operationCycles=" + operationCycles
                    + ", enableConditions=" + enableConditions
                    + ", clearConditions=" + clearConditions
                    + ", indicators=" + indicators
                    + "]";
        }

        /**
         * Returns the boxed value unchanged, so the result is null when the key was missing and
         * callers must check before unboxing.
         */
        public Double getSecurityDelayTimeOnBoot() {
            return securityDelayTimeOnBoot;
        }
    }

    static class ServiceTable {
        String shortName;
        /**
         * Names of service instances as Strings; an absent key gives an empty list.
         */
        List<String> serviceInstance = new ArrayList<String>();
        String category;

        @Override
        public String toString() {
            return "ServiceTable [shortName=" + shortName + ", serviceInstance=" + serviceInstance + ", category="
                    + category + "]";
        }
    }

    /**
     * Numeric fields are boxed Longs, so each may be null independently.
     */
    static class ServiceClass {
        String shortName;
        String serviceName;
        Long sid;
        Long maxDidToRead;
        /**
         * Maps the JSON key "sharedTimer"; toString also prints it under that name, not under the
         * field name.
         */
        @SerializedName("sharedTimer")
        Boolean isSharedTimer;

        @Override
        public String toString() {
            return "serviceClass [shortName=" + shortName + ", serviceName=" + serviceName + ", sid=" + sid
                    + ", maxDidToRead=" + maxDidToRead + ", sharedTimer=" + isSharedTimer + "]";
        }
    }

    /**
     * Session entry whose timing values are Doubles, so fractional values survive parsing.
     * sessionId is a Long.
     */
    static class Session {
        String shortName;
        Long sessionId;
        Double p2ServerMax;
        Double p2StarServerMax;

        @Override
        public String toString() {
            return "diagnosticSessions [shortName=" + shortName + ", sessionId=" + sessionId + ", p2ServerMax="
                    + p2ServerMax + ", p2StarServerMax=" + p2StarServerMax + "]";
        }
    }

    /**
     * All numeric settings are boxed, and any key left out of the JSON yields null for that field
     * alone.
     */
    static class SecurityLevel {
        String shortName;
        Long accessDataRecordSize;
        Long keySize;
        Long numFailedSecurityAccess;
        Double securityDelayTime;
        Long seedSize;

        @Override
        public String toString() {
            return "diagnosticSecurityLevel [shortName=" + shortName + ", accessDataRecordSize=" + accessDataRecordSize
                    + ", keySize=" + keySize + ", numFailedSecurityAccess=" + numFailedSecurityAccess
                    + ", securityDelayTime=" + securityDelayTime + ", seedSize=" + seedSize + "]";
        }
    }

    /**
     * Pairs a name with the root of a Formula tree. The formula is null when the key is absent.
     */
    static class EnvironmentalCondition {
        String shortName;
        Formula formula;

        @Override
        public String toString() {
            return "diagnosticEnvironmentalConditions [shortName=" + shortName + ", formula=" + formula
                    + "]";
        }

        /**
         * A recursive tree node: each node may hold child formulas, an op string, an nrc number
         * and a list of Data leaves. Gson parses nested "formula" arrays to any depth, and
         * toString recurses through the children, so output grows with the tree.
         */
        static class Formula {
            List<Formula> formula = new ArrayList<Formula>();
            String op;
            Long nrc;

            /**
             * The JSON key is capitalised "Data". A lower-case "data" key would not match and
             * would leave this list empty.
             */
            @SerializedName("Data")
            List<Data> data = new ArrayList<Data>();

            @Override
            public String toString() {
                return "formula [formula=" + formula + ", op=" + op + ", nrc="
                        + nrc + ", data=" + data + "]";
            	}

            /**
             * One leaf of a formula. The annotations bind the capitalised keys "CompareType" and
             * "DiagnosticElement", so key case must match exactly.
             */
            static class Data {
                Value value;
                @SerializedName("CompareType")
                String compareType;
                @SerializedName("DiagnosticElement")
                String diagnosticElement;

                @Override
                public String toString() {
                    return "data [value=" + value + ", CompareType=" + compareType + ", DiagnosticElement="
                            + diagnosticElement + "]";
				}

                /**
                 * Holds either a scalar in value or a list in arrayValue. arrayValue has no
                 * initializer, so it is null unless the key is present.
                 */
                static class Value {
                    String value;
                    List<String> arrayValue;

                    @Override
                    public String toString() {
                        return "value [value=" + value + ", arrayValue=" + arrayValue + "]";
                    }
                }
            }
        }
    }

    /**
     * A named group of data identifier names held as Strings.
     */
    static class DataIdentifierSet {
        String shortName;
        List<String> dataIdentifiers = new ArrayList<String>();

        @Override
        public String toString() {
            return "diagnosticDataIdentifierSet [shortName=" + shortName + ", dataIdentifiers="
                    + dataIdentifiers + "]";
        }
    }

    /**
     * The three Booleans read the JSON keys without the "is" prefix. Any of them is null when its
     * key is missing, so treating null as false is up to the caller.
     */
    static class OperationCycle {
        String shortName;
        String type;
        @SerializedName("automaticEnd")
        Boolean isAutomaticEnd;
        @SerializedName("cycleAutostart")
        Boolean isCycleAutostart;
        @SerializedName("cycleStatusStorage")
        Boolean isCycleStatusStorage;

        @Override
        public String toString() {
            return "operationCycle [shortName=" + shortName + ", type=" + type + ", automaticEnd=" + isAutomaticEnd
                    + ", cycleAutostart=" + isCycleAutostart + ", cycleStatusStorage=" + isCycleStatusStorage + "]";
        }
    }

    /**
     * Memory destination settings. Numeric fields are boxed Longs and String fields stay null when
     * absent.
     */
    static class Memory {
        String shortName;
        String type;
        Long memoryId;
        String typeOfDtcSupported;
        Long dtcStatusAvailabilityMask;
        String typeOfFreezeFrameRecordNumeration;
        String eventDisplacementStrategy;
        Long maxNumberOfEventEntries;
        String memoryEntryStorageTrigger;

        @Override
        public String toString() {
            return "Memory [shortName=" + shortName + ", type=" + type + ", memoryId="
                    + memoryId + ", typeOfDtcSupported=" + typeOfDtcSupported
                    + ", dtcStatusAvailabilityMask=" + dtcStatusAvailabilityMask
                    + ", typeOfFreezeFrameRecordNumeration=" + typeOfFreezeFrameRecordNumeration
                    + ", eventDisplacementStrategy=" + eventDisplacementStrategy
                    + ", maxNumberOfEventEntries=" + maxNumberOfEventEntries
                    + ", memoryEntryStorageTrigger=" + memoryEntryStorageTrigger + "]";
        }
    }
    /**
     * Its text starts with "diagnosticMemoryDestination [", the same prefix ExtendedDataRecord and
     * Element use. Only the printed field list tells these apart in output.
     */
    static class FreezeFrame {
        String shortName;
        Long recordNumber;
        String trigger;
        /**
         * Binds the JSON key "update" to this Boolean; the value is null when the key is omitted.
         */
        @SerializedName("update")
        Boolean isUpdate;

        @Override
        public String toString() {
            return "diagnosticMemoryDestination [shortName="
                    + shortName
                    + ", recordNumber="
                    + recordNumber
                    + ", trigger="
                    + trigger
                    + ", update="
                    + isUpdate
                    + "]";

        }
    }

    /**
     * Same fields and key mapping as FreezeFrame, plus a list of Element entries that defaults to
     * empty.
     */
    static class ExtendedDataRecord {
        String shortName;
        Long recordNumber;
        String trigger;
        @SerializedName("update")
        Boolean isUpdate;
        List<Element> elements = new ArrayList<Element>();

        @Override
        public String toString() {
            return "diagnosticMemoryDestination [shortName="
                    + shortName
                    + ", recordNumber="
                    + recordNumber
                    + ", trigger="
                    + trigger
                    + ", update="
                    + isUpdate
                    + ", elements=" + elements + "]";

        }

        /**
         * A type and data pair, both kept as raw Strings with no parsing of data.
         */
        static class Element {
            String type;
            String data;

            @Override
            public String toString() {
                return "diagnosticMemoryDestination [type="
                        + type
                        + ", data="
                        + data
                        + "]";

            }
        }
    }

    /**
     * Refers to memory destinations, freeze frames and extended data records by String name lists.
     * aging is a nested object and null when absent.
     */
    static class DtcProp {
        String shortName;
        Aging aging;
        Long maxNumberFreezeFrame;
        List<String> memoryDestination = new ArrayList<String>();
        Long priority;
        String significance;
        String snapshotRecordContent;
        List<String> freezeFrame = new ArrayList<String>();
        List<String> extendedDataRecords = new ArrayList<String>();

        @Override
        public String toString() {
            return "dtcProps [shortName=" + shortName + ", aging=" + aging + ", maxNumberFreezeFrame="
                    + maxNumberFreezeFrame + ", memoryDestination=" + memoryDestination + ", priority=" + priority
                    + ", significance=" + significance + ", snapshotRecordContent=" + snapshotRecordContent
                    + ", freezeFrame=" + freezeFrame + ", extendedDataRecords=" + extendedDataRecords + "]";
        }

        /**
         * Holds the aging cycle name and a boxed threshold that is null when missing.
         */
        static class Aging {
            String agingCycle;
            Long threshold;

            @Override
            public String toString() {
                return "aging [agingCycle=" + agingCycle + ", threshold=" + threshold + "]";
            }
        }
    }

    /**
     * dtcProps and clearConditionGroup are single Strings here, not lists or objects. udsDtcValue
     * and functionalUnit are boxed Longs.
     */
    static class DtcUds {

        String shortName;
        String dtcProps;
        Long functionalUnit;
        String severity;
        Long udsDtcValue;
        String clearConditionGroup;

        @Override
        public String toString() {
            return "dtcUds [shortName=" + shortName + ", dtcProps=" + dtcProps + ", functionalUnit=" + functionalUnit
                    + ", severity=" + severity + ", udsDtcValue=" + udsDtcValue + ", clearConditionGroup="
                    + clearConditionGroup + "]";
        }
    }

    /**
     * Lists member names in dtcUds and carries a boxed groupNumber.
     */
    static class DtcGroup {
        String shortName;
        List<String> dtcUds = new ArrayList<String>();
        Long groupNumber;

        @Override
        public String toString() {
            return "dtcGroup [shortName=" + shortName + ", dtcUds=" + dtcUds + ", groupNumber=" + groupNumber + "]";
        }
    }

    /**
     * A named condition whose initial value comes from the JSON key "initValue".
     */
    static class ClearCondition {
        String shortName;
        @SerializedName("initValue")
        Boolean isInitValue;

        @Override
        public String toString() {
            return "clearCondition [shortName=" + shortName + ", initValue=" + isInitValue + "]";
        }
    }

    /**
     * Groups clear condition names; an absent key gives an empty list.
     */
    static class ClearConditionGroup {
        String shortName;
        List<String> clearCondition = new ArrayList<String>();

        @Override
        public String toString() {
            return "clearConditionGroup [shortName=" + shortName + ", clearCondition=" + clearCondition + "]";
        }
    }

    /**
     * Same shape and key mapping as ClearCondition. Its toString labels the value "isInitValue"
     * where ClearCondition prints "initValue".
     */
    static class EnableCondition {
        String shortName;
        @SerializedName("initValue")
        Boolean isInitValue;

        @Override
        public String toString() {
            return "enableCondition [shortName=" + shortName + ", isInitValue=" + isInitValue + "]";
        }
    }

    /**
     * Groups enable condition names; an absent key gives an empty list.
     */
    static class EnableConditionGroup {
        String shortName;
        List<String> enableCondition = new ArrayList<String>();

        @Override
        public String toString() {
            return "enableConditionGroup [shortName=" + shortName + ", enableCondition=" + enableCondition + "]";
     }
    }

    /**
     * Every field is a String except the threshold, which is an Integer rather than the Long used
     * for counts elsewhere. A JSON number outside int range makes Gson fail to parse instead of
     * storing it.
     */
    static class ConnectedIndicator {
        String behavior;
        String healingCycle;
        String indicator;
        String shortName;
        Integer healingCycleCounterThreshold;

        @Override
        public String toString() {
            return "ConnectedIndicator [behavior=" + behavior + ", healingCycle=" + healingCycle + ", indicator="
                    + indicator + ", shortName=" + shortName + ", healingCycleCounterThreshold="
                    + healingCycleCounterThreshold + "]";
        }
    }
}
