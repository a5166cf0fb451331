/*
 * Models a SOME/IP configuration document as plain field holders, with JSON key names taken from
 * Gson @SerializedName annotations. Service and client entries each carry their own events, event
 * groups, TLS/DTLS settings and keepalive values. Top-level fields hold logging, routing, the
 * service and client lists, and so_pri. The nested types only store strings, lists and child
 * objects, and each formats itself through toString for log output. sort() reorders both lists in
 * place by service and then instance, so the order of written entries depends on whether it was
 * called. ServiceDiscovery.isSet reports whether any optional discovery timing value was filled
 * in.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;
import com.huawei.vrtf.generator.engine.parser.Sort;
import com.huawei.vrtf.util.LogUtil;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class SomeipJson implements Sort {
    /**
     * Holds a thread count as a string, which keeps the initializer value "2" unless something
     * assigns another.
     */
    static class Application {
        String threads = "2";

        @Override
        public String toString() {
            return "Application [threads=" + threads + "]";
        }
    }

    /**
     * One client entry, keyed by service and instance. Delays, ttl and repetition counts are kept
     * as strings, so they are stored and compared exactly as given rather than as numbers.
     */
    static class Client implements Comparable<Client> {
        String service;
        String instance;
        @SerializedName("strict-port")
        String strictPort;
        @SerializedName("is_signal")
        String isSignal;
        @SerializedName("compose-buffer-size-limit")
        String composeBufferSizeLimit;
        @SerializedName("initial_delay_min")
        String initialDelayMin;
        @SerializedName("initial_delay_max")
        String initialDelayMax;
        @SerializedName("repetitions_base_delay")
        String repetitionsBaseDelay;
        @SerializedName("repetitions_max")
        String repetitionsMax;
        String ttl;
        List<String> unreliable;
        List<String> reliable;
        Tls tls;
        Dtls dtls;
        List<Event> events;
        @SerializedName("eventgroups")
        List<EventGroup> eventGroups = new ArrayList<>();
        @SerializedName("keepalive")
        KeppAlive keepAlive;
        @SerializedName("tcp-no-delay")
        String tcpNoDelay;

        /**
         * Orders by service, then by instance, using String ordering, which is lexicographic, so
         * "10" sorts before "9". Example: service "a" against "b" gives a negative value. Service
         * "a" with instances "1" and "2" reaches "1".compareTo("2"), which is also negative.
         */
        @Override
        public int compareTo(Client o) {
            // A null service on either side makes the two entries compare as equal, so such
            // entries are not moved relative to each other by a stable sort.
            if (service == null || o.service == null) {
                return 0;
            }

            if (!service.equals(o.service)) {
                return service.compareTo(o.service);
            } else if (instance == null || o.instance == null) {
                return service.compareTo(o.service);
            } else {
                return instance.compareTo(o.instance);
            }
        }

        @Override
        public String toString() {
            return "Client"
                    + " [service=" + service
                    + ", instance=" + instance
                    + ", strictPort=" + strictPort
                    + ", isSignal=" + isSignal
                    + ", composeBufferSizeLimit=" + composeBufferSizeLimit
                    + ", initialDelayMin=" + initialDelayMin
                    + ", initialDelayMax=" + initialDelayMax
                    + ", repetitionsBaseDelay=" + repetitionsBaseDelay
                    + ", repetitionsMax=" + repetitionsMax
                    + ", ttl=" + ttl
                    + ", unreliable=" + unreliable
                    + ", reliable=" + reliable
                    + ", tls=" + tls
                    + ", dtls=" + dtls
                    + ", events=" + events
                    + ", eventGroups=" + eventGroups
                    + ", keepAlive=" + keepAlive
                    + ", tcpNoDelay=" + tcpNoDelay
                    + "]";
        }

        /**
         * Per-event settings of a client entry, all kept as strings exactly as given.
         */
        static class Event {
            String event;
            @SerializedName("udp_trigger_mode")
            String udpTriggerMode;
            @SerializedName("compose_packet_caching_time")
            String composePacketCachingTime;
            @SerializedName("is_signal")
            String isSignal;

            @Override
            public String toString() {
                return "Event [event=" + event
                        + ", udpTriggerMode=" + udpTriggerMode
                        + ", composePacketCachingTime=" + composePacketCachingTime
                        + ", isSignal=" + isSignal
                        + "]";
            }
        }

        /**
         * Per-event-group settings of a client entry. It holds only timing, threshold and ttl
         * values, not event lists or addresses.
         */
        static class EventGroup {
            @SerializedName("eventgroup")
            String eventGroup;
            String threshold;
            @SerializedName("repetitions_base_delay")
            String repetitionsBaseDelay;
            @SerializedName("repetitions_max")
            String repetitionsMax;
            @SerializedName("request_response_delay_min")
            String requestResponseDelayMin;
            @SerializedName("request_response_delay_max")
            String requestResponseDelayMax;
            String ttl;

            @Override
            public String toString() {
                return "EventGroup"
                        + " [eventGroup=" + eventGroup
                        + ", repetitionsBaseDelay=" + repetitionsBaseDelay
                        + ", repetitionsMax=" + repetitionsMax
                        + ", requestResponseDelayMin=" + requestResponseDelayMin
                        + ", requestResponseDelayMax=" + requestResponseDelayMax
                        + ", ttl=" + ttl
                        + ", threshold=" + threshold
                        + "]";
            }
        }
    }

    /**
     * Class Service
     */
    static class Service implements Comparable<Service> {
        /**
         * Mapped to the JSON key "service". compareTo orders entries by this value and then by
         * instance.
         */
        @SerializedName("service")
        String serviceRe;
        String instance;
        @SerializedName("is_signal")
        String isSignal;
        @SerializedName("compose-buffer-size-limit")
        String serviceComposeBufferSizeLimit;
        @SerializedName("initial_delay_min")
        String serviceInitialDelayMin;
        @SerializedName("initial_delay_max")
        String serviceInitialDelayMax;
        @SerializedName("repetitions_base_delay")
        String serviceRepetitionsBaseDelay;
        @SerializedName("repetitions_max")
        String serviceRepetitionsMax;
        @SerializedName("cyclic_offer_delay")
        String cyclicOfferDelay;
        String ttl;
        @SerializedName("request_response_delay_min")
        String requestResponseDelayMin;
        @SerializedName("request_response_delay_max")
        String requestResponseDelayMax;
        /**
         * unreliable, reliable and unicast are single strings here, while Client holds unreliable
         * and reliable as lists.
         */
        String unreliable;
        String reliable;
        String unicast;
        Tls tls;
        Dtls dtls;
        /**
         * events and eventGroups both start as empty lists, while tls, dtls and keepAlive stay
         * null until assigned.
         */
        List<Event> events = new ArrayList<>();
        @SerializedName("eventgroups")
        List<EventGroup> eventGroups = new ArrayList<>();
        @SerializedName("keepalive")
        KeppAlive keepAlive;
        @SerializedName("tcp-no-delay")
        String tcpNoDelay;

        /**
         * Follows the same rules as Client.compareTo. A null serviceRe on either side compares
         * equal, and a differing serviceRe decides the order. An equal serviceRe with either
         * instance null yields 0, and otherwise the instance strings decide.
         */
        @Override
        public int compareTo(Service o) {
            if (serviceRe == null || o.serviceRe == null) {
                return 0;
            }

            if (!serviceRe.equals(o.serviceRe)) {
                return serviceRe.compareTo(o.serviceRe);
            } else if (instance == null || o.instance == null) {
                return serviceRe.compareTo(o.serviceRe);
            } else {
                return instance.compareTo(o.instance);
            }
        }

        @Override
        public String toString() {
            return "Service"
                    + " [serviceRe=" + serviceRe
                    + ", instance=" + instance
                    + ", isSignal=" + isSignal
                    + ", serviceComposeBufferSizeLimit=" + serviceComposeBufferSizeLimit
                    + ", serviceInitialDelayMin=" + serviceInitialDelayMin
                    + ", serviceInitialDelayMax=" + serviceInitialDelayMax
                    + ", serviceRepetitionsBaseDelay=" + serviceRepetitionsBaseDelay
                    + ", serviceRepetitionsMax=" + serviceRepetitionsMax
                    + ", cyclicOfferDelay=" + cyclicOfferDelay
                    + ", ttl=" + ttl
                    + ", requestResponseDelayMin=" + requestResponseDelayMin
                    + ", requestResponseDelayMax=" + requestResponseDelayMax
                    + ", unreliable=" + unreliable
                    + ", reliable=" + reliable
                    + ", unicast=" + unicast
                    + ", tls=" + tls
                    + ", dtls=" + dtls
                    + ", events=" + events
                    + ", eventGroups=" + eventGroups
                    + ", keepAlive=" + keepAlive
                    + ", tcpNoDelay=" + tcpNoDelay
                    + "]";
        }

        /**
         * Service-side event settings; the id is written under the JSON key "event" and flags are
         * kept as strings.
         */
        static class Event {
            @SerializedName("event")
            String eventId;
            @SerializedName("is_signal")
            String isSignal;
            @SerializedName("is_field")
            String isField;
            @SerializedName("udp_trigger_mode")
            String udpTriggerMode;
            @SerializedName("compose_packet_caching_time")
            String composePacketCachingTime;
            @SerializedName("is_reliable")
            String isReliable;

            @Override
            public String toString() {
                return "Event [eventId=" + eventId
                        + ", isSignal=" + isSignal
                        + ", isField=" + isField
                        + ", udpTriggerMode=" + udpTriggerMode
                        + ", composePacketCachingTime=" + composePacketCachingTime
                        + ", isReliable=" + isReliable
                        + "]";
            }
        }

        /**
         * Groups events for one service together with their multicast and unicast addressing and
         * the request-response delays.
         */
        static class EventGroup {
            @SerializedName("eventgroup")
            String eventGroup;
            @SerializedName("request_response_delay_min")
            String requestResponseDelayMin;
            @SerializedName("request_response_delay_max")
            String requestResponseDelayMax;
            /**
             * Holds the group's events as strings and starts empty, so it is not null unless
             * replaced.
             */
            List<String> events = new ArrayList<>();
            Multicast multicast;
            /**
             * Mapped to the JSON key "unicast" but holds a list of address entries, whereas
             * multicast is a single object.
             */
            @SerializedName("unicast")
            List<Unicast> unicasts;
            String threshold;

            static class Multicast {
                String address;
                String port;

                @Override
                public String toString() {
                    return "Multicast [address=" + address
                            + ", port=" + port + "]";
                }
            }

            static class Unicast {
                String address;
                String unreliable;
                String reliable;

                @Override
                public String toString() {
                    return "Multicast [address=" + address
                            + ", unreliable=" + unreliable
                            + ", reliable=" + reliable + "]";
                }
            }

            @Override
            public String toString() {
                return "EventGroup"
                        + " [eventGroup=" + eventGroup
                        + ", requestResponseDelayMin=" + requestResponseDelayMin
                        + ", requestResponseDelayMax=" + requestResponseDelayMax
                        + ", events=" + events
                        + ", multicast=" + multicast
                        + ", unicast=" + unicasts
                        + ", threshold=" + threshold + "]";
            }
        }
    }

    /**
     * tlsSecureComProps is created eagerly, so it is non-null even when no TLS properties are
     * assigned.
     */
    static class Tls {
        @SerializedName("tls_type")
        String tlsType;
        @SerializedName("business_id")
        String businessId;
        @SerializedName("tls_secure_com_props")
        TlsSecureComPropsParser.TlsSecureComPropsJson tlsSecureComProps
                = new TlsSecureComPropsParser.TlsSecureComPropsJson();

        @Override
        public String toString() {
            return "Tls [tlsType=" + tlsType
                    + ", businessId=" + businessId
                    + ", tlsSecureComProps=" + tlsSecureComProps
                    + "]";
        }
    }

    /**
     * Has the same shape as Tls, including the eagerly created tlsSecureComProps, but is a
     * separate type used for the dtls fields.
     */
    static class Dtls {
        @SerializedName("tls_type")
        String tlsType;
        @SerializedName("business_id")
        String businessId;
        @SerializedName("tls_secure_com_props")
        TlsSecureComPropsParser.TlsSecureComPropsJson tlsSecureComProps
                = new TlsSecureComPropsParser.TlsSecureComPropsJson();

        @Override
        public String toString() {
            return "Dtls [tlsType=" + tlsType
                    + ", businessId=" + businessId
                    + ", tlsSecureComProps=" + tlsSecureComProps
                    + "]";
        }
    }

    /**
     * enable and protocol start as "false" and "udp". The remaining timing fields stay null until
     * set, which is what isSet tests.
     */
    static class ServiceDiscovery {
        String enable = "false";
        String protocol = "udp";
        @SerializedName("repetitions_max")
        String repetitionsMax;
        @SerializedName("cyclic_offer_delay")
        String cyclicOfferDelay;
        @SerializedName("repetitions_base_delay")
        String repetitionsBaseDelay;
        @SerializedName("request_response_delay")
        String requestResponseDelay;

        @SerializedName("initial_delay_min")
        String initialDelayMin;
        @SerializedName("initial_delay_max")
        String initialDelayMax;

        @Override
        public String toString() {
            return "ServiceDiscovery [enable=" + enable
                    + ", protocol=" + protocol
                    + ", repetitionsMax=" + repetitionsMax
                    + ", cyclicOfferDelay=" + cyclicOfferDelay
                    + ", repetitionsBaseDelay=" + repetitionsBaseDelay
                    + ", requestResponseDelay=" + requestResponseDelay
                    + ", initialDelayMin=" + initialDelayMin
                    + ", initialDelayMax=" + initialDelayMax
                    + "]";
        }

        /**
         * method for checking if any someip service discovery value has been set
         *
         * @return boolean
         */
        public boolean isSet() {
            // Ignores enable and protocol because they always hold defaults. The result turns true
            // as soon as any of the six timing fields is non-null. Example: with only
            // cyclicOfferDelay = "2000", isDelaySet is false but isSet is true.
            boolean isRequestResponseDelay = (requestResponseDelay != null);
            boolean isRepetitionsBaseDelay = (repetitionsBaseDelay != null);
            boolean isInitialDelayMin = (initialDelayMin != null);
            boolean isInitialDelayMax = (initialDelayMax != null);
            boolean isDelaySet = (isRequestResponseDelay || isRepetitionsBaseDelay
                    || isInitialDelayMin || isInitialDelayMax);
            boolean isSet = isDelaySet || repetitionsMax != null || cyclicOfferDelay != null;
            // The debug line is logged on every call that finds a value, so repeated checks log
            // repeatedly.
            if (isSet) {
                LogUtil.getLogger().debug("Already set ServiceDiscovery");
            }
            return isSet;
        }
    }

    /**
     * Holds keepcnt, keepintvl and keepidle as strings; toString labels the first one as keepCnt.
     */
    static class KeppAlive {
        String keepcnt;
        String keepintvl;
        String keepidle;

        @Override
        public String toString() {
            return "KeppAlive [keepCnt=" + keepcnt
                    + ", keepintvl=" + keepintvl
                    + ", keepidle=" + keepidle + "]";
        }
    }

    /**
     * logging starts as a fresh Logging and routing as "someipd". soPri stays null until assigned.
     */
    Logging logging = new Logging();
    String routing = "someipd";
    List<SomeipJson.Service> services = new ArrayList<>();
    List<SomeipJson.Client> clients = new ArrayList<>();
    @SerializedName("so_pri")
    SoPri soPri;

    /**
     * Collections.sort is stable, so entries that compare as equal (for example those with a null
     * service) keep their insertion order.
     */
    @Override
    public void sort() {
        Collections.sort(services);
        Collections.sort(clients);
    }

    @Override
    public String toString() {
        // Locale.ROOT keeps the formatted text independent of the default locale.
        return String.format(
                Locale.ROOT,
                "SomeipJson [logging=%s, routing=%s, services=%s, clients=%s, soPri=%s]",
                logging, routing, services, clients, soPri);
    }
}
