/*
 * Data holders that Gson maps to and from a JSON description of an application's services. Each
 * service lists its events, fields and methods with their ids and data types, and each instance
 * lists its vlan, client, server and the ids of the events, methods and fields it carries. Field
 * names become JSON keys, except those renamed with @SerializedName. The toString methods only
 * build readable text of the contents.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class ProlocJson {
    String applicationName;
    /**
     * Collections start empty, so an unfilled list is written as [] instead of being left out.
     */
    List<Service> services = new ArrayList<>();

    @Override
    public String toString() {
        return "SomeipCmJson [applicationName=" + applicationName + ", services=" + services + "]";
    }

    static class Service {
        /**
         * Held as serviceRe in Java but written under the JSON key "service"; the event, field,
         * method and instance names below are renamed the same way.
         */
        @SerializedName("service")
        String serviceRe;
        Long serviceId;
        List<Event> events = new ArrayList<>();
        List<Field> fields = new ArrayList<>();
        List<Method> methods = new ArrayList<>();
        List<Instance> instances = new ArrayList<>();

        @Override
        public String toString() {
            return "Service [service=" + serviceRe + ", serviceId=" + serviceId + ", events=" + events
                    + ", fields=" + fields + ", methods=" + methods + ", instances=" + instances + "]";
        }

        static class Event {
            @SerializedName("event")
            String eventRe;
            Long id;
            String dataType;

            @Override
            public String toString() {
                return "Event [event=" + eventRe + ", id=" + id + ", datatype=" + dataType + "]";
            }
        }

        static class Field {
            @SerializedName("field")
            String fieldRe;
            Long id;
            Boolean hasNotify;
            Boolean hasSetter;
            Boolean hasGetter;

            @Override
            public String toString() {
                return "Field [fieldRe=" + fieldRe + ", id=" + id + ", hasNotify=" + hasNotify
                        + ", hasSetter=" + hasSetter + ", hasGetter=" + hasGetter + "]";
            }

        }

        static class Method {
            @SerializedName("method")
            String methodRe;
            Long id;
            /**
             * Defaults to false, so an unmarked method is written with false rather than with the
             * key left out.
             */
            Boolean isFireAndForget = false;
            List<String> requestDataType = new ArrayList<>();
            List<String> replyDataType = new ArrayList<>();
            String methodOutputName;
            /**
             * Left null by default, so under Gson's default settings the errors key is omitted
             * until a list is assigned.
             */
            List<DdsJson.Service.Method.ErrorDomain> errors = null;

            @Override
            public String toString() {
                return "Method [method=" + methodRe + ", id=" + id + ", isFireAndForget=" + isFireAndForget
                        + ", methodOutputName=" + methodOutputName + ", errors=" + errors + "]";
            }
        }

        /**
         * Inside Instance, the names Event, Method and Field resolve to the nested classes below,
         * which hold only an id, not to the Service-level classes with full details.
         */
        static class Instance {
            @SerializedName("instance")
            String instanceRe;
            String vlan;
            /**
             * Client and server hold only a short name; either stays null, and is then omitted by
             * default, when not set.
             */
            Client client;
            Server server;
            List<Event> events = new ArrayList<>();
            List<Method> methods = new ArrayList<>();
            List<Field> fields = new ArrayList<>();

            @Override
            public String toString() {
                return "Instance [instanceRe=" + instanceRe + ", vlan=" + vlan + ", client=" + client
                        + ", server=" + server + ", events=" + events + ", methods=" + methods
                        + ", fields=" + fields + "]";
            }

            static class Client {
                String shortName;

                @Override
                public String toString() {
                    return "Client [shortName=" + shortName + "]";
                }
            }

            static class Server {
                String shortName;

                @Override
                public String toString() {
                    return "Server [shortName=" + shortName + "]";
                }
            }

            static class Event {
                Long id;

                @Override
                public String toString() {
                    return "Event [id=" + id + "]";
                }
            }

            static class Method {
                Long id;

                @Override
                public String toString() {
                    return "Method [id=" + id + "]";
                }
            }

            static class Field {
                Long id;

                @Override
                public String toString() {
                    return "Field [id=" + id + "]";
                }
            }
        }
    }
}
