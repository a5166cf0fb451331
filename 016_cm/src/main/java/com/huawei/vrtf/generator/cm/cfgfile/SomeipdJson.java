/*
 * Models the daemon-level SOME/IP configuration: network addressing, applications,
 * service-discovery settings and so_pri, with JSON key names supplied by Gson @SerializedName
 * annotations. serverDiscovery and clientDiscovery are transient, so Gson leaves them out of
 * serialized output. They hold discovery values next to the serialized serviceDiscovery, and their
 * isSet-style methods report whether any optional value was assigned. The nested types are plain
 * string holders, and most of them provide a toString for logging.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SomeipdJson {
    Logging logging = new Logging();
    String routing = "someipd";
    String network;
    String unicast;
    String netmask;
    String device;
    /**
     * applications starts empty. services and clients are lists of Boolean flags here, not the
     * entry objects used in SomeipJson.
     */
    List<Application> applications = new ArrayList<>();
    List<Boolean> services = new ArrayList<>();
    List<Boolean> clients = new ArrayList<>();
    /**
     * Written under the JSON key max-udp-frame-size regardless of the field name.
     */
    @SerializedName("max-udp-frame-size")
    String maximumSegmentLength;
    @SerializedName("service-discovery")
    ServiceDiscovery serviceDiscovery = new ServiceDiscovery();
    /**
     * transient makes Gson skip both fields when serializing and deserializing. Their values live
     * only in memory, and they start as empty instances rather than null.
     */
    transient ServerDiscovery serverDiscovery = new ServerDiscovery();
    transient ClientDiscovery clientDiscovery = new ClientDiscovery();
    @SerializedName("so_pri")
    SoPri soPri;

    /**
     * Holds the same four addressing fields that SomeipdJson also declares at its top level.
     */
    static class Network {
        String network;
        String unicast;
        String netmask;
        String device;
    }

    static class Application {
        String name;
        String id;
        String threads = "2";

        @Override
        public String toString() {
            return "Application [name=" + name
                    + ", id=" + id
                    + ", threads=" + threads + "]";
        }
    }

    /**
     * Serialized under the key service-discovery. Only enable and protocol have defaults ("false",
     * "udp"); port, multicast and the timing values stay null until assigned.
     */
    static class ServiceDiscovery {
        String enable = "false";
        String protocol = "udp";
        String port;
        String multicast;
        @SerializedName("repetitions_max")
        String repetitionsMax;
        @SerializedName("cyclic_offer_delay")
        String cyclicOfferDelay;
        @SerializedName("max_tx_payload_size")
        String maxTxPayloadSize;
        @SerializedName("request_response_delay_max")
        String requestResponseDelayMax;
        @SerializedName("request_response_delay_min")
        String requestResponseDelayMin;
        @SerializedName("repetitions_base_delay")
        String repetitionsBaseDelay;
        @SerializedName("initial_delay_min")
        String initialDelayMin;
        @SerializedName("initial_delay_max")
        String initialDelayMax;
        String ttl;

        @Override
        public String toString() {
            return "ServiceDiscovery [enable=" + enable
                    + ", multicast=" + multicast
                    + ", port=" + port
                    + ", protocol=" + protocol
                    + ", repetitionsMax=" + repetitionsMax
                    + ", cyclicOfferDelay=" + cyclicOfferDelay
                    + ", maxTxPayloadSize=" + maxTxPayloadSize
                    + ", repetitionsBaseDelay=" + repetitionsBaseDelay
                    + ", requestResponseDelayMax=" + requestResponseDelayMax
                    + ", requestResponseDelayMin=" + requestResponseDelayMin
                    + ", initialDelayMin=" + initialDelayMin
                    + ", initialDelayMax=" + initialDelayMax
                    + ", ttl=" + ttl + "]";
        }
    }

    static class ServerDiscovery {
        String repetitionsMax;
        String cyclicOfferDelay;
        String requestResponseDelayMax;
        String requestResponseDelayMin;
        String repetitionsBaseDelay;
        String initialDelayMin;
        String initialDelayMax;
        String ttl;

        /**
         * method for checking if any someip service discovery delay or repetition value has been set
         *
         * @return boolean
         */
        public boolean isSdDelaySet() {
            // Checks only the repetition and initial-delay fields. ttl, cyclicOfferDelay and the
            // request-response delays are added in isSet.
            boolean isRepetitionsMax = (repetitionsMax != null);
            boolean isRepetitionsBaseDelay = (repetitionsBaseDelay != null);
            boolean isInitialDelayMin = (initialDelayMin != null);
            boolean isInitialDelayMax = (initialDelayMax != null);
            return isRepetitionsMax || isRepetitionsBaseDelay
                    || isInitialDelayMin || isInitialDelayMax;
        }

        /**
         * method for checking if any someip request response delay has been set
         *
         * @return boolean
         */
        public boolean isRequestResponseDelaySet() {
            boolean isRequestResponseDelayMax = (requestResponseDelayMax != null);
            boolean isRequestResponseDelayMin = (requestResponseDelayMin != null);
            return isRequestResponseDelayMax || isRequestResponseDelayMin;
        }

        /**
         * True if any of the eight fields is non-null. It combines ttl and cyclicOfferDelay with
         * the two helper checks. Example: with only ttl = "3", both helpers return false, yet
         * isSet returns true.
         */
        public boolean isSet() {
            return ttl != null || cyclicOfferDelay != null
                    || isRequestResponseDelaySet() || isSdDelaySet();
        }
    }

    static class ClientDiscovery {
        String repetitionsMax;
        String repetitionsBaseDelay;
        String initialDelayMin;
        String initialDelayMax;
        String ttl;

        /**
         * method for checking if any someip client discovery value has been set
         *
         * @return boolean
         */
        public boolean isSet() {
            // Unlike ServerDiscovery, this type has no cyclic offer or request-response fields.
            // Any one of the five values being non-null makes the result true.
            boolean isRepetitionsMax = (repetitionsMax != null);
            boolean isRepetitionsBaseDelay = (repetitionsBaseDelay != null);
            boolean isInitialDelayMin = (initialDelayMin != null);
            boolean isInitialDelayMax = (initialDelayMax != null);
            boolean isTtl = (ttl != null);
            boolean isCdDelaySet = isRepetitionsMax || isRepetitionsBaseDelay
                    || isInitialDelayMin || isInitialDelayMax;
            return isCdDelaySet || isTtl;
        }
    }

    @Override
    public String toString() {
        // Includes the transient serverDiscovery and clientDiscovery, so log output lists them
        // even though Gson does not write them.
        return "SomeipdJson [logging=" + logging
                + ", routing=" + routing
                + ", network=" + network
                + ", unicast=" + unicast
                + ", netmask=" + netmask
                + ", device=" + device
                + ", applications=" + applications
                + ", services=" + services
                + ", clients=" + clients
                + ", maximumSegmentLength=" + maximumSegmentLength
                + ", serviceDiscovery=" + serviceDiscovery
                + ", serverDiscovery=" + serverDiscovery
                + ", clientDiscovery=" + clientDiscovery
                + ", soPri=" + soPri
                + "]";
    }
}
