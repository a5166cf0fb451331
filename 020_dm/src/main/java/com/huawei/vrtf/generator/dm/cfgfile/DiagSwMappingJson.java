/*
 * Holds the parsed form of a JSON document that maps diagnostic software settings for one process,
 * as a tree of plain field holders with no logic besides `toString`. The `SerializedName`
 * annotations show the tree is filled by Gson's reflective binding, which matches each JSON key to
 * the field of the same name unless an annotation gives another key. Data flows one way, from JSON
 * into these objects, and readers then walk the fields directly. Fields are package-private, so
 * only code in this package can read them. Each `toString` appends its own fields and relies on
 * the nested types' `toString`, so printing the root prints the whole tree.
 */
package com.huawei.vrtf.generator.dm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

/**
 * Root of the tree. Lists that have an initializer stay empty when their key is absent, because
 * Gson builds these classes through the implicit no-argument constructor. Fields without an
 * initializer stay null in that case.
 */
public class DiagSwMappingJson {
    String process;
    /**
     * No initializer here, so a document without this key leaves the field null rather than empty.
     * The same holds for `diagnosticRoutine` and `serviceInstance`.
     */
    List<ServerConfigInApp> diagnosticServerConfigInApp;
    List<Routine> diagnosticRoutine;
    List<ServiceInstance> serviceInstance;
    /**
     * A single object, not a list. The algorithms themselves sit in its three lists.
     */
    DebounceAlgorithm debounceAlgorithm;
    /**
     * Starts as an empty list, so a missing `diagnosticEvent` key yields zero events instead of
     * null.
     */
    List<Event> diagnosticEvent = new ArrayList<>();
    SwMapping diagnosticSwMappings;
    List<DataIdentifier> diagnosticDataIdentifier = new ArrayList<>();

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("DiagSwMappingJson [process=");
        // Lists print through `List.toString`, which calls each element's `toString`. A null field
        // appends the text "null" rather than throwing.
        sb.append(process).append(", diagnosticServerConfigInApp=").append(diagnosticServerConfigInApp)
                .append(", diagnosticRoutine=").append(diagnosticRoutine).append(", debounceAlgorithm=")
                .append(debounceAlgorithm).append(", diagnosticEvent=").append(diagnosticEvent)
                .append(", diagnosticSwMappings=").append(diagnosticSwMappings).append(", diagnosticDataIdentifier=")
                .append(diagnosticDataIdentifier).append("]");
        return sb.toString();
    }

    /**
     * One server configuration entry. Both values are kept as raw strings, with no check against a
     * fixed set.
     */
    static class ServerConfigInApp {
        String shortName;
        String defaultEndianness;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("diagnosticServerConfigInApp [shortName=");
            sb.append(shortName).append(", defaultEndianness=").append(defaultEndianness).append("]");
            return sb.toString();
        }
    }

    /**
     * A routine with three optional phases. Each phase object sits next to a `Boolean` flag, and
     * nothing in this class checks that a flag and its object agree. For example, `hasStart` may
     * be true while `start` is null.
     */
    static class Routine {
        String shortName;
        /**
         * `Long` rather than `long`, so an absent key reads as null and can be told apart from an
         * explicit 0.
         */
        Long id;
        Long routineInfo;
        /**
         * A boxed `Boolean` has three states: true, false, or null when the key is missing.
         */
        Boolean hasStart;
        Start start;
        Boolean hasStop;
        Stop stop;
        Boolean hasRequestResult;
        RequestResult requestResult;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("diagnosticRoutine [shortName=");
            sb.append(shortName).append(", id=").append(id).append(", routineInfo=").append(routineInfo)
                    .append(", hasStart=").append(hasStart).append(", start=").append(start).append(", hasStop=")
                    .append(hasStop).append(", stop=").append(stop).append(", hasRequestResult=").append(hasRequestResult)
                    .append(", requestResult=").append(requestResult).append("]");
            return sb.toString();
        }

        /**
         * Request and response layouts reuse `DataIdentifier.DiagnosticElement`, so routine
         * parameters have the same bit-offset-plus-data-element shape as data identifier contents.
         */
        static class Start {
            List<DataIdentifier.DiagnosticElement> request = new ArrayList<>();
            List<DataIdentifier.DiagnosticElement> response = new ArrayList<>();

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("Start [request=");
                sb.append(request).append(", response=").append(response).append("]");
                return sb.toString();
            }
        }

        /**
         * Same shape as `Start`, with both lists empty when their keys are absent.
         */
        static class Stop {
            List<DataIdentifier.DiagnosticElement> request = new ArrayList<>();
            List<DataIdentifier.DiagnosticElement> response = new ArrayList<>();

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("Stop [request=");
                sb.append(request).append(", response=").append(response).append("]");
                return sb.toString();
            }
        }

        /**
         * Same shape as `Start` and `Stop`.
         */
        static class RequestResult {
            List<DataIdentifier.DiagnosticElement> request = new ArrayList<>();
            List<DataIdentifier.DiagnosticElement> response = new ArrayList<>();

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("RequestResult [request=");
                sb.append(request).append(", response=").append(response).append("]");
                return sb.toString();
            }
        }
    }

    /**
     * Carries only a short name, and its `toString` prints just that.
     */
    static class Indicator {
        String shortName;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Indicator [shortName=");
            sb.append(shortName).append("]");
            return sb.toString();
        }
    }

    /**
     * One configured diagnostic service. Several fields that have full object types at the root,
     * such as the data identifier, session, routine and security level, appear here as single
     * strings.
     */
    static class ServiceInstance {
        String shortName;
        String serviceClass;
        /**
         * The only nested object in a service instance. It groups the session and security-level
         * lists that go with this service.
         */
        AccessPermission accessPermission;
        /**
         * A single string here, unlike the root field of the same name, which is a list of
         * `DataIdentifier` objects.
         */
        String diagnosticDataIdentifier;
        /**
         * Numeric settings use `Long`, so any of them can be null when the JSON omits it.
         */
        Long dtcSettingParameter;
        String subfunction;
        String session;
        String routine;
        Long requestSeedId;
        String securityLevel;
        Long customSubFunctionNumber;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("serviceInstance [shortName=");
            sb.append(shortName).append(", serviceClass=").append(serviceClass).append(", accessPermission=")
                    .append(accessPermission).append(", diagnosticDataIdentifier=").append(diagnosticDataIdentifier)
                    .append(", dtcSettingParameter=").append(dtcSettingParameter).append(", subfunction=")
                    .append(subfunction).append(", session=").append(session).append(", routine=").append(routine)
                    .append(", requestSeedId=").append(requestSeedId).append(", securityLevel=").append(securityLevel)
                    .append(", customSubFunctionNumber=").append(customSubFunctionNumber).append("]");
            return sb.toString();
        }

        /**
         * Both lists start empty, so a missing key gives an empty list rather than null. The
         * environmental-conditions value is a plain string that may be null.
         */
        static class AccessPermission {
            List<String> sessions = new ArrayList<>();
            List<String> securityLevels = new ArrayList<>();
            String diagnosticEnvironmentalConditions;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("accessPermission [sessions=");
                sb.append(sessions).append(", securityLevels=").append(securityLevels)
                        .append(", diagnosticEnvironmentalConditions=").append(diagnosticEnvironmentalConditions)
                        .append("]");
                return sb.toString();
            }
        }
    }

    /**
     * Groups the three algorithm kinds into separate lists. One JSON object can define any number
     * of each kind, including none.
     */
    static class DebounceAlgorithm {
        List<CounterBased> counterBased = new ArrayList<>();
        List<TimerBased> timerBased = new ArrayList<>();
        List<MonitorInternal> monitorInternal = new ArrayList<>();

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("debounceAlgorithm [counterBased=");
            sb.append(counterBased).append(", timerBased=").append(timerBased).append(", monitorInternal=")
                    .append(monitorInternal).append("]");
            return sb.toString();
        }

        /**
         * Counter-based debouncing parameters. All of them are boxed integers or booleans, so any
         * one of them may be null when omitted.
         */
        static class CounterBased {
            String shortName;
            /**
             * `Integer` binding accepts whole numbers only. A JSON value such as 2.5 here would
             * not bind, unlike the `Double` thresholds in `TimerBased`.
             */
            Integer counterBasedFdcThresholdStorageValue;
            Integer counterDecrementStepSize;
            Integer counterFailedThreshold;
            Integer counterIncrementStepSize;
            /**
             * The JSON key is `counterJumpDown` while the field is `isCounterJumpDown`. Without
             * this annotation Gson would look for the key `isCounterJumpDown` and leave the field
             * null. The same applies to the next two annotated fields.
             */
            @SerializedName("counterJumpDown")
            Boolean isCounterJumpDown;
            @SerializedName("counterJumpUp")
            Boolean isCounterJumpUp;
            Integer counterJumpUpValue;
            Integer counterJumpDownValue;
            Integer counterPassedThreshold;
            String debounceBehavior;
            /**
             * Reads the JSON key `debounceCounterStorage`. Renaming the field is harmless as long
             * as the annotation stays.
             */
            @SerializedName("debounceCounterStorage")
            Boolean isDebounceCounterStorage;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("CounterBased [shortName=");
                sb.append(shortName).append(", counterBasedFdcThresholdStorageValue=")
                        .append(counterBasedFdcThresholdStorageValue).append(", counterDecrementStepSize=")
                        .append(counterDecrementStepSize).append(", counterFailedThreshold=")
                        .append(counterFailedThreshold).append(", counterIncrementStepSize=")
                        .append(counterIncrementStepSize).append(", isCounterJumpDown=").append(isCounterJumpDown)
                        .append(", isCounterJumpUp=").append(isCounterJumpUp).append(", counterJumpUpValue=")
                        .append(counterJumpUpValue).append(", counterJumpDownValue=").append(counterJumpDownValue)
                        .append(", counterPassedThreshold=").append(counterPassedThreshold)
                        .append(", debounceBehavior=").append(debounceBehavior).append(", isDebounceCounterStorage=")
                        .append(isDebounceCounterStorage).append("]");
                return sb.toString();
            }
        }

        /**
         * Time-based parameters use `Double`, so fractional values such as 0.5 are kept exactly as
         * given.
         */
        static class TimerBased {
            String shortName;
            Double timeBasedFdcThresholdStorageValue;
            String debounceBehavior;
            Double timeFailedThreshold;
            Double timePassedThreshold;
            /**
             * Same key mapping as in `CounterBased`: JSON `debounceCounterStorage` binds to
             * `isDebounceCounterStorage`.
             */
            @SerializedName("debounceCounterStorage")
            Boolean isDebounceCounterStorage;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("TimerBased [shortName=");
                sb.append(shortName).append(", timeBasedFdcThresholdStorageValue=")
                        .append(timeBasedFdcThresholdStorageValue).append(", debounceBehavior=").append(debounceBehavior)
                        .append(", timeFailedThreshold=").append(timeFailedThreshold).append(", timePassedThreshold=")
                        .append(timePassedThreshold).append(", isDebounceCounterStorage=")
                        .append(isDebounceCounterStorage).append("]");
                return sb.toString();
            }
        }

        /**
         * Carries only a short name.
         */
        static class MonitorInternal {
            String shortName;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("monitorInternal [shortName=");
                sb.append(shortName).append("]");
                return sb.toString();
            }
        }
    }

    /**
     * A diagnostic event definition. It refers to its DTC, enable-condition group and indicators
     * by string, not by object.
     */
    static class Event {
        String shortName;
        String clearEventAllowedBehavior;
        /**
         * Boxed, so a missing threshold reads as null rather than 0.
         */
        Long confirmationThreshold;
        String relatedDTC;
        /**
         * Initialized, so an absent key gives an empty list.
         */
        List<String> operationCycles = new ArrayList<>();
        /**
         * Uses the nested `DeAlgorithm` type, a pair of strings, not the root `DebounceAlgorithm`
         * with its three lists. Only the strings choose an algorithm for the event.
         */
        DeAlgorithm debounceAlgorithm;
        String enableConditionGroup;
        /**
         * No initializer, unlike `operationCycles`. An event without this key leaves the field
         * null, so readers must check for null before iterating.
         */
        List<String> connectedIndicator;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("Event [shortName=");
            sb.append(shortName).append(", clearEventAllowedBehavior=").append(clearEventAllowedBehavior)
                    .append(", confirmationThreshold=").append(confirmationThreshold).append(", relatedDTC=")
                    .append(relatedDTC).append(", operationCycles=").append(operationCycles)
                    .append(", debounceAlgorithm=").append(debounceAlgorithm).append(", enableConditionGroup=")
                    .append(enableConditionGroup).append(", connectedIndicator=").append(connectedIndicator)
                    .append("]");
            return sb.toString();
        }

        /**
         * Holds two strings, `type` and `algorithm`, and prints them in that order.
         */
        static class DeAlgorithm {
            String type;
            String algorithm;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("algorithm [type=");
                sb.append(type).append(", algorithm=").append(algorithm).append("]");
                return sb.toString();
            }
        }
    }

    /**
     * Software mapping for the process. It splits the services between a `dcm` part and a `dem`
     * part, each of which may be null if its key is absent.
     */
    static class SwMapping {
        /**
         * `Integer` instance number, null when omitted.
         */
        Integer processCmInstance;
        String network;
        Dcm dcm;
        Dem dem;

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("diagnosticSwMappings [processCmInstance=");
            sb.append(processCmInstance).append(", network=").append(network).append(", dcm=").append(dcm)
                    .append(", dem=").append(dem).append("]");
            return sb.toString();
        }

        /**
         * Three service lists, each empty rather than null when its key is missing.
         */
        static class Dcm {
            List<ExternalDcmService> externalDcmService = new ArrayList<>();
            List<AppInfoService> appInfoService = new ArrayList<>();
            List<DcmInfoService> dcmInfoService = new ArrayList<>();

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("dcm [externalDcmService=");
                sb.append(externalDcmService).append(", appInfoService=").append(appInfoService)
                        .append(", dcmInfoService=").append(dcmInfoService).append("]");
                return sb.toString();
            }

            /**
             * Each link between a service and the rest of the configuration is a string field.
             * `cmInstance` is the only number.
             */
            static class ExternalDcmService {
                String service;
                String belongService;
                String diagnosticDataIdentifier;
                String serviceInstance;
                String securityLevel;
                String diagnosticServer;
                String instanceSpecifier;
                String processDesign;
                Integer cmInstance;

                @Override
                public String toString() {
                    final StringBuilder sb = new StringBuilder("ExternalDcmService [service=");
                    sb.append(service).append(", belongService=").append(belongService)
                            .append(", diagnosticDataIdentifier=").append(diagnosticDataIdentifier)
                            .append(", serviceInstance=").append(serviceInstance).append(", securityLevel=")
                            .append(securityLevel).append(", diagnosticServer=").append(diagnosticServer)
                            .append(", instanceSpecifier=").append(instanceSpecifier).append(", processDesign=")
                            .append(processDesign).append(", cmInstance=").append(cmInstance).append("]");
                    return sb.toString();
                }
            }

            /**
             * A smaller variant of `ExternalDcmService`, with the service, server, specifier,
             * design and instance fields only.
             */
            static class DcmInfoService {
                String service;
                String diagnosticServer;
                String instanceSpecifier;
                String processDesign;
                Integer cmInstance;

                @Override
                public String toString() {
                    final StringBuilder sb = new StringBuilder("externalDcmService [service=");
                    sb.append(service).append(", diagnosticServer=").append(diagnosticServer)
                            .append(", instanceSpecifier=").append(instanceSpecifier).append(", processDesign=")
                            .append(processDesign).append(", cmInstance=").append(cmInstance).append("]");
                    return sb.toString();
                }
            }
        }

        /**
         * The `appInfoService` list has the same element type as the one in `Dcm`, so both parts
         * share one class for application info entries.
         */
        static class Dem {
            List<DemInfoService> demInfoService = new ArrayList<>();
            List<AppInfoService> appInfoService = new ArrayList<>();

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("dem [demInfoService=");
                sb.append(demInfoService).append(", appInfoService=").append(appInfoService).append("]");
                return sb.toString();
            }

            /**
             * Links one DEM service to its indicator, conditions, operation cycle, event and
             * memory destination, all given as strings.
             */
            static class DemInfoService {
                String service;
                String indicator;
                String enableCondition;
                String clearCondition;
                String operationCycle;
                String diagnosticEvent;
                String memoryDestination;
                String diagnosticServer;
                String instanceSpecifier;
                String processDesign;
                Integer cmInstance;

                @Override
                public String toString() {
                    final StringBuilder sb = new StringBuilder("DemInfoService [service=");
                    sb.append(service).append(", indicator=").append(indicator).append(", enableCondition=")
                            .append(enableCondition).append(", clearCondition=").append(clearCondition)
                            .append(", operationCycle=").append(operationCycle).append(", diagnosticEvent=")
                            .append(diagnosticEvent).append(", memoryDestination=").append(memoryDestination)
                            .append(", diagnosticServer=").append(diagnosticServer).append(", instanceSpecifier=")
                            .append(instanceSpecifier).append(", processDesign=").append(processDesign)
                            .append(", cmInstance=").append(cmInstance).append("]");
                    return sb.toString();
                }
            }
        }

        /**
         * Declared inside `SwMapping` rather than inside `Dcm` or `Dem` because both of those hold
         * lists of it. A change to its fields affects both lists.
         */
        static class AppInfoService {
            String service;
            String type;
            String dataElement;
            String diagnosticDataIdentifier;
            String diagnosticServer;
            String instanceSpecifier;
            String processDesign;
            Integer cmInstance;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("appInfo [service=");
                sb.append(service).append(", type=").append(type).append(", dataElement=").append(dataElement)
                        .append(", diagnosticDataIdentifier=").append(diagnosticDataIdentifier)
                        .append(", diagnosticServer=").append(diagnosticServer).append(", instanceSpecifier=")
                        .append(instanceSpecifier).append(", processDesign=").append(processDesign)
                        .append(", cmInstance=").append(cmInstance).append("]");
                return sb.toString();
            }
        }
    }

    /**
     * One data identifier. Its contents are described by the list of `DiagnosticElement` entries,
     * each placed at a bit offset.
     */
    static class DataIdentifier {
        String shortName;
        /**
         * `Long` holds the identifier number. A missing key leaves it null, not 0.
         */
        Long did;
        /**
         * JSON key `representsVin` binds to `isRepresentsVin`. The `toString` output still labels
         * it `representsVin`.
         */
        @SerializedName("representsVin")
        Boolean isRepresentsVin;
        Long didSize;
        /**
         * Empty rather than null when the key is absent.
         */
        List<DiagnosticElement> diagnosticElements = new ArrayList<>();

        @Override
        public String toString() {
            final StringBuilder sb = new StringBuilder("diagnosticDataIdentifier [shortName=");
            sb.append(shortName).append(", did=").append(did).append(", representsVin=").append(isRepresentsVin)
                    .append(", didSize=").append(didSize).append(", diagnosticElements=").append(diagnosticElements)
                    .append("]");
            return sb.toString();
        }

        /**
         * Places one data element inside a larger payload. `bitOffset` is counted in bits, and
         * both fields can be null when omitted.
         */
        static class DiagnosticElement {
            Long bitOffset;
            DataElement dataElement;

            @Override
            public String toString() {
                final StringBuilder sb = new StringBuilder("diagnosticElements [bitOffset=");
                sb.append(bitOffset).append(", dataElement=").append(dataElement).append("]");
                return sb.toString();
            }

            /**
             * Describes the encoding of a single value. Size, element count and byte order are all
             * given as raw JSON values and are not checked here.
             */
            static class DataElement {
                String shortName;
                String arraySizeSemantics;
                Long maxNumberOfElements;
                String baseTypeEncoding;
                Long baseTypeSize;
                String byteOrder;

                @Override
                public String toString() {
                    // The fields are printed in a different order than they are declared in, with
                    // `baseTypeEncoding` and `maxNumberOfElements` ahead of `arraySizeSemantics`.
                    final StringBuilder sb = new StringBuilder("dataElement [shortName=");
                    sb.append(shortName).append(", baseTypeEncoding=").append(baseTypeEncoding)
                            .append(", maxNumberOfElements=").append(maxNumberOfElements)
                            .append(", arraySizeSemantics=").append(arraySizeSemantics).append(", baseTypeSize=")
                            .append(baseTypeSize).append(", byteOrder=").append(byteOrder).append("]");
                    return sb.toString();
                }
            }
        }
    }
}
