/*
 * Holds a JSON list of PDUs read through Gson, each with its length, dynamic, truncation and
 * timeout settings and the signals placed in it by start position and length. The classes have no
 * logic beyond toString. pdus and iSignals start as empty lists, so they are non-null when their
 * keys are absent.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class SomeipCmS2sJson {
    List<IsignalIpdu> pdus = new ArrayList<IsignalIpdu>();

    @Override
    public String toString() {
        StringBuilder builder = new StringBuilder();
        builder.append("SomeipCmS2sJson [pdus=");
        builder.append(pdus);
        builder.append("]");
        return builder.toString();
    }

    static class IsignalIpdu {
        String pdu;
        Integer length;
        /**
         * The flag is read from key "dynamic". length, lengthDeviation and both timeouts are
         * boxed, so an absent key leaves null rather than zero.
         */
        @SerializedName("dynamic")
        Boolean isDynamic;
        Boolean enableTruncation;
        Integer lengthDeviation;
        Double firstTimeOut;
        Double timeOut;
        List<Isignal> iSignals = new ArrayList<Isignal>();

        @Override
        public String toString() {
            StringBuilder builder = new StringBuilder();
            builder.append("IsignalIpdu [pdu=");
            builder.append(pdu);
            builder.append(", length=");
            builder.append(length);
            builder.append(", isDynamic=");
            builder.append(isDynamic);
            builder.append(", enableTruncation=");
            builder.append(enableTruncation);
            builder.append(", lengthDeviation=");
            builder.append(lengthDeviation);
            builder.append(", firstTimeOut=");
            builder.append(firstTimeOut);
            builder.append(", timeOut=");
            builder.append(timeOut);
            builder.append(", iSignals=");
            builder.append(iSignals);
            builder.append("]");
            return builder.toString();
        }

        /**
         * Reads its flag from key "dynamic" and every other member under its own field name,
         * including iSignal. toString labels the object "iSignals" and the flag "dynamic".
         */
        static class Isignal {
            String iSignal;
            String type;
            @SerializedName("dynamic")
            Boolean isDynamic;
            Integer startPos;
            Integer length;
            String byteOrder;

            @Override
            public String toString() {
                StringBuilder builder = new StringBuilder();
                builder.append("iSignals [iSignal=");
                builder.append(iSignal);
                builder.append(", type=");
                builder.append(type);
                builder.append(", dynamic=");
                builder.append(isDynamic);
                builder.append(", startPos=");
                builder.append(startPos);
                builder.append(", length=");
                builder.append(length);
                builder.append(", byteOrder=");
                builder.append(byteOrder);
                builder.append("]");
                return builder.toString();
            }
        }
    }
}
