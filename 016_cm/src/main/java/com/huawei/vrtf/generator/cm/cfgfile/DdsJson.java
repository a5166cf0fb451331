/*
 * Holds the DDS configuration tree that Gson maps to and from JSON: an application name, a list of
 * services and an optional list of DTLS configurations. Each Service describes its interface
 * elements (events, fields and methods with topic names and data types) and its deployed
 * instances. Each Instance carries per-instance ids, QoS profiles, data lengths and E2E profile
 * references in its own nested Event, Field and Method classes. The sort method orders the
 * services and DTLS entries, then each service's four lists. Lists inside an instance are not
 * sorted and keep the order they were filled in.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.DdsServiceInterfaceDeployment;

import com.google.gson.annotations.SerializedName;
import com.huawei.vrtf.generator.engine.parser.Sort;

import java.math.BigInteger;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DdsJson implements Sort {
    String applicationName;

    /**
     * Starts as an empty list, so sort can iterate it without a null check.
     */
    List<Service> services = new ArrayList<>();

    /**
     * Has no initializer and stays null until something assigns it, which is why sort checks it
     * before sorting.
     */
    List<DtlsConfigs> dtlsConfigs;

    @Override
    public void sort() {
        Collections.sort(services);
        if (dtlsConfigs != null) {
            Collections.sort(dtlsConfigs);
        }

        // Runs after the outer sort. Each service sorts its own lists, which reach the output in
        // that order.
        for (Service service : services) {
            service.sort();
        }
    }

    @Override
    public String toString() {
        return "DdsJson [applicationName=" + applicationName + ", services=" + services + ", dtlsConfigs ="
            + dtlsConfigs
            + "]";
    }

    /**
     * Service-level entry keyed by its JSON "service" name. Its event, field and method lists
     * describe the interface, and its instances list holds the deployments.
     */
    static class Service implements Comparable<Service>, Sort {
        /**
         * Gson reads and writes this field under the key "service", not under the Java field name.
         */
        @SerializedName("service")
        String serviceRe;

        Long serviceId;

        List<Event> events = new ArrayList<>();

        List<Field> fields = new ArrayList<>();

        List<Method> methods = new ArrayList<>();

        List<Instance> instances = new ArrayList<>();

        /**
         * Instances are ordered by shortName. Each instance's own event, field and method lists
         * are left as they are.
         */
        @Override
        public void sort() {
            Collections.sort(events);
            Collections.sort(fields);
            Collections.sort(methods);
            Collections.sort(instances);
        }

        @Override
        public String toString() {
            return "Service [service=" + serviceRe + ", serviceId=" + serviceId + ", events=" + events + ", fields="
                + fields + ", methods=" + methods + ", instances=" + instances + "]";
        }

        @Override
        public int compareTo(Service str) {
            if (serviceRe == null || str.serviceRe == null) {
                return 0;
            }
            return serviceRe.compareTo(str.serviceRe);
        }

        /**
         * Per-deployment entry of a service. It is sorted by shortName and serialized under the
         * key "instance" for its id.
         */
        static class Instance implements Comparable<Instance> {
            String shortName;

            @SerializedName("instance")
            String instanceId;

            String vlan;

            Integer domainId;

            String network;

            Boolean isClient;

            String qosProfile;

            String dtls;

            List<Event> events = new ArrayList<>();

            List<Field> fields = new ArrayList<>();

            List<Method> methods = new ArrayList<>();

            /**
             * Gson skips transient fields, so this deployment object exists only in memory and
             * never appears in the JSON.
             */
            transient DdsServiceInterfaceDeployment deplyment;

            @Override
            public String toString() {
                return "Instance [shortName=" + shortName + ", instanceId=" + instanceId + ", domainId=" + domainId
                    + ", network=" + network + ", isClient=" + isClient + ", qosProfile=" + qosProfile + ", dtls=" + dtls
                    + ", events=" + events + ", fields=" + fields + ", methods=" + methods + "]";
            }

            @Override
            public int compareTo(Instance str) {
                if (shortName == null || str.shortName == null) {
                    return 0;
                }
                return shortName.compareTo(str.shortName);
            }

            /**
             * Event settings for one instance. This class is not Comparable, and sort never
             * touches the list that holds it.
             */
            static class Event {
                Long id;
                String qosProfile;

                List<Long> dataIds = new ArrayList<>();

                Long dataLength;

                Long maxDataLength;

                Long minDataLength;

                String e2eProfileConfiguration;

                @Override
                public String toString() {
                    return "Event [id=" + id + ", qosProfile=" + qosProfile + ", dataLength=" + dataLength
                        + ", maxDataLength=" + maxDataLength + ", minDataLength=" + minDataLength
                        + ", e2eProfileConfiguration=" + e2eProfileConfiguration + ", dataIds=" + dataIds + "]";
                }
            }

            /**
             * Field settings for one instance. The setter, getter and notifier are created
             * together with the field, so a new Field never holds null for them.
             */
            static class Field {
                Long id;
                String qosProfile;
                String methodQosProfile;

                FieldSetter setter = new FieldSetter();
                FieldGetter getter = new FieldGetter();
                FieldNotifier notifier = new FieldNotifier();

                @Override
                public String toString() {
                    return "Field [id=" + id + ", qosProfile=" + qosProfile + ", methodQosProfile=" + methodQosProfile
                        + "]";
                }
            }

            /**
             * Method settings for one instance. It matches the instance Event shape and adds a
             * sourceId.
             */
            static class Method {
                Long id;
                String methodQosProfile;

                List<Long> dataIds = new ArrayList<>();

                Long dataLength;

                Long maxDataLength;

                Long minDataLength;

                Long sourceId;

                String e2eProfileConfiguration;

                @Override
                public String toString() {
                    return "Method [id=" + id + ", methodQosProfile=" + methodQosProfile + ", dataLength=" + dataLength
                        + ", maxDataLength=" + maxDataLength + ", minDataLength=" + minDataLength + ", sourceId="
                        + sourceId + ", e2eProfileConfiguration=" + e2eProfileConfiguration + ", dataIds=" + dataIds
                        + "]";
                }
            }
        }

        /**
         * Interface-level event, serialized under the key "event" and ordered by that name with
         * the same null rule as Service.
         */
        static class Event implements Comparable<Event> {
            @SerializedName("event")
            String eventRe;

            Long id;

            Boolean isDpRawData;

            String dataType;

            String topicName;

            @Override
            public String toString() {
                return "Event [eventRe=" + eventRe + ", id=" + id + ", isDpRawData=" + isDpRawData + ", dataType="
                    + dataType + ", topicName=" + topicName + "]";
            }

            @Override
            public int compareTo(Event str) {
                if (eventRe == null || str.eventRe == null) {
                    return 0;
                }
                return eventRe.compareTo(str.eventRe);
            }
        }

        /**
         * Interface-level field. The separate set and get request and reply topic names let each
         * field accessor use its own topic pair.
         */
        static class Field implements Comparable<Field> {
            @SerializedName("field")
            String fieldRe;

            Long id;

            String topicName;

            String dataType;

            String setRequestTopicName;

            String getRequestTopicName;

            String setReplyTopicName;

            String getReplyTopicName;

            @Override
            public String toString() {
                return "Field [field=" + fieldRe + ", id=" + id + ", topicName=" + topicName + ", dataType=" + dataType
                    + ", setRequestTopicName=" + setRequestTopicName + ", getRequestTopicName=" + getRequestTopicName
                    + ", setReplyTopicName=" + setReplyTopicName + ", getReplyTopicName=" + getReplyTopicName + "]";
            }

            @Override
            public int compareTo(Field str) {
                if (fieldRe == null || str.fieldRe == null) {
                    return 0;
                }
                return fieldRe.compareTo(str.fieldRe);
            }
        }

        static class Method implements Comparable<Method> {
            @SerializedName("method")
            String methodRe;

            Long id;

            /**
             * Starts as false rather than null, so a method that nothing marks stays
             * non-fire-and-forget.
             */
            Boolean isFireAndForget = false;

            String requestTopicName;

            String replyTopicName;

            /**
             * Request and reply types are lists because a method can take several arguments.
             */
            List<String> requestDataType = new ArrayList<>();

            List<String> replyDataType = new ArrayList<>();

            String methodOutputName;
            /**
             * Unlike the other lists this one starts as null and stays null until error domains
             * are assigned.
             */
            List<ErrorDomain> errors = null;

            @Override
            public String toString() {
                return "Method [method=" + methodRe + ", id=" + id + ", isFireAndForget=" + isFireAndForget
                    + ", requestTopicName=" + requestTopicName + ", replyTopicName=" + replyTopicName
                    + ", methodOutputName=" + methodOutputName + ", errors" + errors + "]";
            }

            @Override
            public int compareTo(Method str) {
                if (methodRe == null || str.methodRe == null) {
                    return 0;
                }
                return methodRe.compareTo(str.methodRe);
            }

            /**
             * Error domain identified by its name and numeric id. Equality and hashing both use
             * the two fields and treat null values as equal.
             */
            static class ErrorDomain {
                String errorDomainName;
                BigInteger errorDomainId;

                @Override
                public boolean equals(Object obj) {
                    if (this == obj) {
                        return true;
                    }
                    if (obj == null) {
                        return false;
                    }
                    if (!(obj instanceof ErrorDomain)) {
                        return false;
                    }
                    ErrorDomain other = (ErrorDomain) obj;
                    if (errorDomainId == null) {
                        if (other.errorDomainId != null) {
                            return false;
                        }
                    } else if (!errorDomainId.equals(other.errorDomainId)) {
                        return false;
                    }
                    if (errorDomainName == null) {
                        if (other.errorDomainName != null) {
                            return false;
                        }
                    } else if (!errorDomainName.equals(other.errorDomainName)) {
                        return false;
                    }
                    return true;
                }

                @Override
                public int hashCode() {
                    final int prime = 31;
                    int result = 1;
                    result = prime * result + ((errorDomainId == null) ? 0 : errorDomainId.hashCode());
                    result = prime * result + ((errorDomainName == null) ? 0 : errorDomainName.hashCode());
                    return result;
                }
            }
        }
    }

    /**
     * DTLS entry whose equality, hash and ordering all use only dtlsConfigKey. Two entries with
     * the same key but different values are therefore equal.
     */
    static class DtlsConfigs implements Comparable<DtlsConfigs> {
        String dtlsConfigKey;
        DtlsConfigValue dtlsConfigValue;

        @Override
        public String toString() {
            return "DtlsConfigs [dtlsConfigKey=" + dtlsConfigKey + ", dtlsConfigValue=" + dtlsConfigValue + "]";
        }

        @Override
        public boolean equals(Object obj) {
            if (obj == null || !(obj instanceof DtlsConfigs)) {
                return false;
            }
            DtlsConfigs dtlsConfig = (DtlsConfigs) obj;
            if (dtlsConfigKey == null) {
                return false;
            } else if (dtlsConfigKey.equals(dtlsConfig.dtlsConfigKey)) {
                return true;
            }
            return false;
        }

        @Override
        public int compareTo(DtlsConfigs dtlsConfig) {
            if (dtlsConfigKey == null || dtlsConfig.dtlsConfigKey == null) {
                return 0;
            }
            return dtlsConfigKey.compareTo(dtlsConfig.dtlsConfigKey);
        }

        @Override
        public int hashCode() {
            return (dtlsConfigKey == null) ? 0 : dtlsConfigKey.hashCode();
        }

        /**
         * Wraps the TLS properties under the JSON key "tls_secure_com_props".
         */
        static class DtlsConfigValue {
            @SerializedName("tls_secure_com_props")
            TlsSecureComPropsParser.TlsSecureComPropsJson tlsSecureComProps;

            @Override
            public String toString() {
                return "DtlsConfigValue [tlsSecureComProps=" + tlsSecureComProps + "]";
            }
        }
    }
}
