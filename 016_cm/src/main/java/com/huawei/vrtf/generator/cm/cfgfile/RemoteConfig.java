/*
 * Holds the remote unicast and multicast endpoint lists that Gson serializes under the keys
 * "unicast" and "multicast". Each entry type has an emptiness check and a readable toString.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class RemoteConfig {
    static class Unicast {
        List<Long> eventGroup;
        String address;
        String reliable;
        String unreliable;

        /**
         * True only when all four fields are null. An empty string or an empty list counts as set.
         */
        public boolean isEmpty() {
            return eventGroup == null && address == null && unreliable == null && reliable == null;
        }

        @Override
        public String toString() {
            return "Unicast [eventGroup=" + eventGroup + ", address=" + address + ", reliable=" + reliable
                    + ", unreliable=" + unreliable + "]";
        }
    }

    static class Multicast {
        List<Long> eventGroup;
        String address;
        String unreliable;

        /**
         * Same rule as for Unicast, but without the reliable field.
         */
        public boolean isEmpty() {
            return eventGroup == null && address == null && unreliable == null;
        }

        @Override
        public String toString() {
            return "Multicast [eventGroup=" + eventGroup + ", address=" + address + ", unreliable=" + unreliable + "]";
        }
    }

    /**
     * Both lists start empty rather than null, so entries can be added at once and Gson writes an
     * empty array instead of leaving the key out.
     */
    @SerializedName("unicast")
    List<Unicast> unicasts = new ArrayList<>();
    @SerializedName("multicast")
    List<Multicast> multicasts = new ArrayList<>();

    @Override
    public String toString() {
        return "RemoteConfig [unicasts=" + unicasts + ", multicasts=" + multicasts + "]";
    }
}
