/*
 * Holds a JSON configuration read through Gson. The root keeps an application name, a list of
 * services, a signal serialization list and a set of transformation properties, each taken from a
 * JSON key named either by the field or by @SerializedName. Each service carries its own events,
 * fields, methods and data type configs plus a list of instances. Each instance carries network
 * settings, Tls and Dtls blocks, event groups and its own separately typed events, methods and
 * fields. sort() is the only step here that changes the data: it puts services, and then the
 * instances inside each service, into a fixed order. Field initializers give the values kept when
 * a key is missing, since Gson builds these classes through their no-argument constructors; the
 * toString methods only render the tree as text.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;
import com.huawei.vrtf.generator.engine.parser.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SomeipCmJson implements Sort {

    String applicationName;
    /**
     * Has no initializer, so it stays null when the JSON has no such key, and toString then prints
     * it as null.
     */
    @SerializedName("s2sSerializationConfiguration")
    List<SignalCmJson> signalCmJsonList;
    /**
     * Starts as an empty list, so sort() can iterate it even when the JSON leaves out the services
     * key.
     */
    List<Service> services = new ArrayList();
    /**
     * Like signalCmJsonList, it stays null when its key is absent.
     */
    @SerializedName("transformationPropsSet")
    List<TransformationProps> transformationPropsList;

    /**
     * Stores the caller's list reference itself, so later changes to that list show through here.
     */
    public void setSignalCmJsonList(List<SignalCmJson> signalCmJsonList) {
        this.signalCmJsonList = signalCmJsonList;
    }

    @Override
    public void sort() {
        Collections.sort(services);
        for (Service service : services) {
            // instances has no initializer, so a service read without an instances key leaves it
            // null, and it must be skipped rather than sorted.
            if (service.instances != null) {
                Collections.sort(service.instances);
            }
        }
    }

    @Override
    public String toString() {
        return "SomeipCmJson [applicationName=" + applicationName + ", services=" + services + ", signalCmJsonList="
                + signalCmJsonList + ", transformationPropsList=" + transformationPropsList + "]";
    }

    /**
     * Inside Service, the names Event, Field and Method refer to the Service-level classes
     * declared below. They do not refer to the same-named classes nested in Instance, which read
     * different keys.
     */
    static class Service implements Comparable<Service> {
        @SerializedName("service")
        String serviceRe;
        Long serviceId;
        @SerializedName("protocolIdUsed")
        Boolean isProtocolIdUsed;
        Long majorVersion;
        Long minorVersion;
        List<Event> events = new ArrayList<Event>();
        List<Field> fields = new ArrayList<Field>();
        List<Method> methods = new ArrayList<Method>();
        List<Instance> instances;

        // Services sort by name in descending order; equal names sort by id in ascending order.
        @Override
        public int compareTo(Service o) {
            // A null name on either side makes the pair compare equal, whatever their ids.
            if (serviceRe == null || o.serviceRe == null) {
                return 0;
            }
            if (serviceRe.equals(o.serviceRe)) {
                // If the names match but either id is null, control falls through to the name
                // comparison, which then returns 0. Example: two services named "S" with ids 5 and
                // 3 give 5.compareTo(3) > 0, so id 3 comes first.
                if (serviceId != null && o.serviceId != null) {
                    return serviceId.compareTo(o.serviceId);
                }
            }
            return o.serviceRe.compareTo(serviceRe);
        }

        /**
         * Inside Instance, the names Event, Method and Field refer to the classes nested here.
         * These shadow the Service-level classes of the same names, so Instance.events and
         * Service.events hold different types.
         */
        static class Instance implements Comparable<Instance> {
            @SerializedName("instance")
            String instanceRe;
            /**
             * isClient is a primitive, so it reads as false when the JSON omits it, while the
             * Boolean distributed stays null instead.
             */
            boolean isClient;
            String shortName;
            String vlan;
            String reliable;
            String unreliable;
            String network;
            String minorVersion;
            String findBehavior;
            String unicast;
            String vnic;
            Boolean distributed;
            Tls tls;
            Dtls dtls;
            /**
             * remoteConfig and eventGroups stay null when absent and are not included in
             * Instance.toString.
             */
            List<RemoteConfig> remoteConfig;
            List<EventGroup> eventGroups;
            List<Event> events = new ArrayList<Event>();
            List<Method> methods = new ArrayList<Method>();
            List<Field> fields = new ArrayList<Field>();

            @Override
            public int compareTo(Instance o) {
                // Orders instances by name, descending, with no tiebreak, and treats a null name
                // on either side as equal. Example: with this named "1" and o named "2",
                // "2".compareTo("1") is positive, so "2" sorts first.
                if (instanceRe == null || o.instanceRe == null) {
                    return 0;
                }
                return o.instanceRe.compareTo(instanceRe);
            }

            /**
             * Tls and Dtls read the same four snake_case keys. tlsSecureComProps starts as a new
             * object, so it is non-null when tls_secure_com_props is absent.
             */
            static class Tls {
                @SerializedName("tls_type")
                String tlsType;
                @SerializedName("business_id")
                String businessId;
                @SerializedName("operation_code")
                String operationCode;
                @SerializedName("tls_secure_com_props")
                TlsSecureComPropsParser.TlsSecureComPropsJson tlsSecureComProps =
                        new TlsSecureComPropsParser.TlsSecureComPropsJson();

                @Override
                public String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Tls [tlsType=");
                    builder.append(tlsType);
                    builder.append(", businessId=");
                    builder.append(businessId);
                    builder.append(", operationCode=");
                    builder.append(operationCode);
                    builder.append(", tlsSecureComProps=");
                    builder.append(tlsSecureComProps);
                    builder.append("]");
                    return builder.toString();
                }
            }

            /**
             * Same layout and keys as Tls, kept as a separate type; its toString differs only in
             * its label.
             */
            static class Dtls {
                @SerializedName("tls_type")
                String tlsType;
                @SerializedName("business_id")
                String businessId;
                @SerializedName("operation_code")
                String operationCode;
                @SerializedName("tls_secure_com_props")
                TlsSecureComPropsParser.TlsSecureComPropsJson tlsSecureComProps =
                        new TlsSecureComPropsParser.TlsSecureComPropsJson();

                @Override
                public String toString() {
                    StringBuilder builder = new StringBuilder();
                    builder.append("Dtls [tlsType=");
                    builder.append(tlsType);
                    builder.append(", businessId=");
                    builder.append(businessId);
                    builder.append(", operationCode=");
                    builder.append(operationCode);
                    builder.append(", tlsSecureComProps=");
                    builder.append(tlsSecureComProps);
                    builder.append("]");
                    return builder.toString();
                }
            }

            /**
             * Value type compared on id and threshold. Two groups read with the same numbers are
             * therefore equal and hash alike, for example as HashSet or HashMap keys.
             */
            static class EventGroup {
                Long id;
                Long threshold;

                @Override
                public String toString() {
                    return String
                            .format(Locale.ROOT, "EventGroup [id=%s, threshold=%s]",
                                    id, threshold);
                }

                @Override
                public int hashCode() {
                    // Example: id 1 and threshold null give 31*1+1 = 32, then 31*32+0 = 992. A
                    // null member adds 0, which matches equals treating two nulls as equal.
                    final int prime = 31;
                    int result = 1;
                    result = prime * result + ((id == null) ? 0 : id.hashCode());
                    result = prime * result + ((threshold == null) ? 0 : threshold.hashCode());
                    return result;
                }

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (obj == null) {
                        return false;
                    }
                    // Uses getClass() rather than instanceof, so an object of any subclass never
                    // equals an EventGroup.
                    if (getClass() != obj.getClass()) {
                        return false;
                    }
                    EventGroup other = (EventGroup) obj;
                    if (id == null) {
                        if (other.id != null) {
                            return false;
                        }
                    } else if (!id.equals(other.id)) {
                        return false;
                    }
                    if (threshold == null) {
                        if (other.threshold != null) {
                            return false;
                        }
                    } else if (!threshold.equals(other.threshold)) {
                        return false;
                    }
                    return true;
                }
            }

            /**
             * Per-instance settings for one event. dataIds starts empty, while secocEvent stays
             * null when its key is absent.
             */
            static class Event {
                Long id;
                Boolean sendSubscribeEventgroup;
                String pdu;
                String securedIPdu;
                Long dataLength;
                Long maxDataLength;
                Long minDataLength;
                String e2eProfileConfiguration;
                List<Long> dataIds = new ArrayList<Long>();
                CallReturnNotifier secocEvent;

                @Override
                public String toString() {
                    // The secocEvent value is printed under the label event.
                    return String
                            .format(Locale.ROOT,
                                    "Event [id=%s, sendSubscribeEventgroup=%s, pdu=%s, securedIPdu=%s, dataLength=%s,"
                                            + " maxDataLength=%s, minDataLength=%s, e2eProfileConfiguration=%s,"
                                            + " dataIds=%s, event=%s]", id, sendSubscribeEventgroup, pdu, securedIPdu,
                                    dataLength, maxDataLength, minDataLength, e2eProfileConfiguration, dataIds,
                                    secocEvent);
                }
            }

            /**
             * Per-instance method settings with separate call and return PDUs, each with a secured
             * counterpart. secocMethodCall and secocMethodReturn stay null when absent and print
             * as methodCall and methodReturn.
             */
            static class Method {
                Long id;
                Long dataLength;
                Long maxDataLength;
                Long minDataLength;
                Long sourceId;
                String e2eProfileConfiguration;
                String callPdu;
                String returnPdu;
                String securedCallPdu;
                String securedReturnPdu;
                List<Long> dataIds = new ArrayList<Long>();
                CallReturnNotifier secocMethodCall;
                CallReturnNotifier secocMethodReturn;

                @Override
                public String toString() {
                    return String
                            .format(Locale.ROOT,
                                    "Method [id=%s, dataLength=%s, maxDataLength=%s, minDataLength=%s, sourceId=%s,"
                                            + " e2eProfileConfiguration=%s, callPdu=%s, securedCallPdu=%s,"
                                            + " returnPdu=%s, securedReturnPdu=%s, dataIds=%s, methodCall=%s,"
                                            + " methodReturn=%s]", id, dataLength, maxDataLength, minDataLength,
                                    sourceId, e2eProfileConfiguration, callPdu, securedCallPdu, returnPdu,
                                    securedReturnPdu, dataIds, secocMethodCall, secocMethodReturn);
                }
            }

            /**
             * Per-instance field settings: notify, setter call and return, and getter call and
             * return each have a plain PDU, a secured PDU and a CallReturnNotifier. setter, getter
             * and notifier start as new objects, so they are non-null when their keys are absent.
             */
            static class Field {
                Long id;
                Boolean sendSubscribeEventgroup;
                String notifyPdu;
                String setterCallPdu;
                String getterCallPdu;
                String setterReturnPdu;
                String getterReturnPdu;
                String securedNotifyPdu;
                String securedSetterCallPdu;
                String securedGetterCallPdu;
                String securedSetterReturnPdu;
                String securedGetterReturnPdu;
                FieldSetter setter = new FieldSetter();
                FieldGetter getter = new FieldGetter();
                FieldNotifier notifier = new FieldNotifier();
                CallReturnNotifier secocGetterCall;
                CallReturnNotifier secocGetterReturn;
                CallReturnNotifier secocFieldNotifier;
                CallReturnNotifier secocSetterCall;
                CallReturnNotifier secocSetterReturn;

                @Override
                public String toString() {
                    // The five CallReturnNotifier members print under labels without the secoc
                    // prefix.
                    return String
                            .format(Locale.ROOT,
                                    "Field [id=%s, sendSubscribeEventgroup=%s, notifyPdu=%s, setterCallPdu=%s,"
                                            + " getterCallPdu=%s, setterReturnPdu=%s, getterReturnPdu=%s,"
                                            + " securedNotifyPdu=%s, securedSetterCallPdu=%s, securedGetterCallPdu=%s,"
                                            + " securedSetterReturnPdu=%s, securedGetterReturnPdu=%s, setter=%s,"
                                            + " getter=%s, notifier=%s, getterCall=%s, getterReturn=%s,"
                                            + " fieldNotifier=%s, setterCall=%s, setterReturn=%s]", id,
                                    sendSubscribeEventgroup, notifyPdu, setterCallPdu, getterCallPdu, setterReturnPdu,
                                    getterReturnPdu, securedNotifyPdu, securedSetterCallPdu, securedGetterCallPdu,
                                    securedSetterReturnPdu, securedGetterReturnPdu, setter, getter, notifier,
                                    secocGetterCall, secocGetterReturn, secocFieldNotifier, secocSetterCall,
                                    secocSetterReturn);
                }
            }

            /**
             * Shared by Instance.Event, Method and Field for their secoc settings; each of its
             * four members stays null when its key is absent.
             */
            static class CallReturnNotifier {
                Long dataId;
                Long freshnessValueId;
                String category;
                String keyId;

                @Override
                public String toString() {
                    return String
                            .format(Locale.ROOT,
                                    "CallReturnNotifier [dataId=%s, freshnessValueId=%s, category=%s, keyId=%s]",
                                    dataId, freshnessValueId, category, keyId);
                }
            }

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("Instance [instanceRe=");
                builder.append(instanceRe);
                builder.append(", isClient=");
                builder.append(isClient);
                builder.append(", shortName=");
                builder.append(shortName);
                builder.append(", vlan=");
                builder.append(vlan);
                builder.append(", reliable=");
                builder.append(reliable);
                builder.append(", unreliable=");
                builder.append(unreliable);
                builder.append(", network=");
                builder.append(network);
                builder.append(", minorVersion=");
                builder.append(minorVersion);
                builder.append(", findBehavior=");
                builder.append(findBehavior);
                builder.append(", unicast=");
                builder.append(unicast);
                builder.append(", vnic=");
                builder.append(vnic);
                builder.append(", distributed=");
                builder.append(distributed);
                builder.append(", tls=");
                builder.append(tls);
                builder.append(", dtls=");
                builder.append(dtls);
                builder.append(", events=");
                builder.append(events);
                builder.append(", methods=");
                builder.append(methods);
                builder.append(", fields=");
                builder.append(fields);
                builder.append("]");
                return builder.toString();
            }
        }

        /**
         * Renders events, fields, methods and instances through their own toString methods, so the
         * text nests the whole service.
         */
        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("Service [service=");
            builder.append(serviceRe);
            builder.append(", serviceId=");
            builder.append(serviceId);
            builder.append(", isProtocolIdUsed=");
            builder.append(isProtocolIdUsed);
            builder.append(", majorVersion=");
            builder.append(majorVersion);
            builder.append(", minorVersion=");
            builder.append(minorVersion);
            builder.append(", events=");
            builder.append(events);
            builder.append(", fields=");
            builder.append(fields);
            builder.append(", methods=");
            builder.append(methods);
            builder.append(", instances=");
            builder.append(instances);
            builder.append("]");
            return builder.toString();
        }

        /**
         * eventGroup has no initializer and stays null when absent. This differs from
         * Field.eventGroup, which starts as an empty list.
         */
        static class Event {
            @SerializedName("event")
            String eventRe;
            Long id;
            String dataType;
            Long eventId;
            List<Long> eventGroup;
            @SerializedName("reliable")
            Boolean isReliable;
            List<DataTypeConfig> topDataTypeConfig;

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("Event [eventRe=");
                builder.append(eventRe);
                builder.append(", id=");
                builder.append(id);
                builder.append(", dataType=");
                builder.append(dataType);
                builder.append(", eventId=");
                builder.append(eventId);
                builder.append(", eventGroup=");
                builder.append(eventGroup);
                builder.append(", isReliable=");
                builder.append(isReliable);
                builder.append(", topDataTypeConfig=");
                builder.append(topDataTypeConfig);
                builder.append("]");
                return builder.toString();
            }
        }

        static class Field {
            @SerializedName("field")
            String fieldRe;
            Long id;
            String dataType;
            Long eventId;
            List<Long> eventGroup = new ArrayList<Long>();
            @SerializedName("reliable")
            Boolean isRreliable;

            // 反序列化setter对应json配置
            Long setterId;
            @SerializedName("setterreliable")
            Boolean isSetterreliable;

            // 反序列化getter对应json配置
            Long getterId;
            @SerializedName("getterreliable")
            Boolean isGetterreliable;

            List<DataTypeConfig> topDataTypeConfig;

            /**
             * Leaves out topDataTypeConfig.
             */
            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("Field [field=");
                builder.append(fieldRe);
                builder.append(", id=");
                builder.append(id);
                builder.append(", dataType=");
                builder.append(dataType);
                builder.append(", eventId=");
                builder.append(eventId);
                builder.append(", eventGroup=");
                builder.append(eventGroup);
                builder.append(", isRreliable=");
                builder.append(isRreliable);
                builder.append(", setterId=");
                builder.append(setterId);
                builder.append(", isSetterreliable=");
                builder.append(isSetterreliable);
                builder.append(", getterId=");
                builder.append(getterId);
                builder.append(", isGetterreliable=");
                builder.append(isGetterreliable);
                builder.append("]");
                return builder.toString();
            }
        }

        /**
         * requestDataType and replyDataType start empty, and errors stays null when absent.
         * toString leaves out both data type lists and both top argument configs.
         */
        static class Method {
            @SerializedName("method")
            String methodRe;
            Long id;
            Boolean isFireAndForget;
            Long methodId;
            @SerializedName("reliable")
            Boolean isReliable;
            List<String> requestDataType = new ArrayList<String>();
            List<String> replyDataType = new ArrayList<String>();
            String methodOutputName;
            List<DdsJson.Service.Method.ErrorDomain> errors = null;

            List<DataTypeConfig> topReqestArgumentConfig;
            List<DataTypeConfig> topReplyArgumentConfig;

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("Method [method=");
                builder.append(methodRe);
                builder.append(", id=");
                builder.append(id);
                builder.append(", isFireAndForget=");
                builder.append(isFireAndForget);
                builder.append(", methodId=");
                builder.append(methodId);
                builder.append(", isReliable=");
                builder.append(isReliable);
                builder.append(", methodOutputName=");
                builder.append(methodOutputName);
                builder.append(", errors=");
                builder.append(errors);
                builder.append("]");
                return builder.toString();
            }
        }

        /**
         * Forms a tree through dataTypeMemConfig, which holds nested configs of the same type to
         * any depth and starts empty. Absent keys leave the empty strings, dataId 0xffff and
         * isEnableTlv false in place, while category stays null.
         */
        static class DataTypeConfig {
            String dataTypeShortName = "";
            String apSomeipTransformationProps = "";
            Long dataId = 0xffffL;
            boolean isEnableTlv = false;
            String category;
            List<DataTypeConfig> dataTypeMemConfig = new ArrayList<DataTypeConfig>();

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("DataTypeConfig [dataTypeShortName=");
                builder.append(dataTypeShortName);
                builder.append(", apSomeipTransformationProps=");
                builder.append(apSomeipTransformationProps);
                builder.append(", dataId=");
                builder.append(dataId);
                builder.append(", isEnableTlv=");
                builder.append(isEnableTlv);
                builder.append(", category=");
                builder.append(category);
                builder.append(", dataTypeMemConfig=");
                builder.append(dataTypeMemConfig);
                builder.append("]");
                return builder.toString();
            }
        }
    }

    static class TransformationProps {
        String shortName;
        /**
         * Absent keys keep alignment 8, byteOrder "BigEndian", isAddBOM true, isDynamic false and
         * standardErrorCode false. All five Long lengths stay null.
         */
        long alignment = 8;
        String byteOrder = "BigEndian";
        boolean isAddBOM = true;
        String stringEncoding;
        boolean isDynamic = false;
        Long arrayLength = null;
        Long stringLength = null;
        Long structLength = null;
        Long unionLength;
        Long unionTypeSelectorLength;
        boolean standardErrorCode;

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("TransformationProps [shortName=");
            builder.append(shortName);
            builder.append(", alignment=");
            builder.append(alignment);
            builder.append(", byteOrder=");
            builder.append(byteOrder);
            builder.append(", isAddBOM=");
            builder.append(isAddBOM);
            builder.append(", stringEncoding=");
            builder.append(stringEncoding);
            builder.append(", isDynamic=");
            builder.append(isDynamic);
            builder.append(", arrayLength=");
            builder.append(arrayLength);
            builder.append(", stringLength=");
            builder.append(stringLength);
            builder.append(", structLength=");
            builder.append(structLength);
            builder.append(", unionLength=");
            builder.append(unionLength);
            builder.append(", unionTypeSelectorLength=");
            builder.append(unionTypeSelectorLength);
            builder.append(", standardErrorCode=");
            builder.append(standardErrorCode);
            builder.append("]");
            return builder.toString();
        }
    }
}
