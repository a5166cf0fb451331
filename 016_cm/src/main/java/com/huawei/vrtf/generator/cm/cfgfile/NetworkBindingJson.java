/*
 * Holds instance specifiers, each naming a service and listing instance identifiers, and puts them
 * in a fixed order. The outer sort() orders specifiers by name, then calls sort() on each
 * specifier, which orders its identifiers by protocol and then identifier. Both levels implement
 * Sort, so one call on the outer object orders the whole tree.
 */
package com.huawei.vrtf.generator.cm.cfgfile;

import com.huawei.vrtf.generator.engine.parser.Sort;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class NetworkBindingJson implements Sort {
    List<InstanceSpecifier> instanceSpecifiers = new ArrayList<>();

    public void sort() {
        // Collections.sort is stable, so specifiers whose comparison returns 0 are not reordered
        // relative to each other.
        Collections.sort(instanceSpecifiers);
        for (InstanceSpecifier instanceSpecifier : instanceSpecifiers) {
            instanceSpecifier.sort();
        }
    }

    static class InstanceSpecifier implements Comparable<InstanceSpecifier>, Sort {
        String instanceSpecifier;
        String service;
        /**
         * Kept in insertion order until sort() is called.
         */
        List<InstanceIdentifier> instanceIdentifiers = new ArrayList<>();

        public void sort() {
            Collections.sort(instanceIdentifiers);
        }

        @Override
        public int hashCode() {
            return super.hashCode();
        }

        @Override
        public boolean equals(Object obj) {
            if (obj instanceof InstanceSpecifier) {
                InstanceSpecifier data = (InstanceSpecifier) obj;
                // Only the argument's fields are checked for null; if either is null the result is
                // false, even when comparing an object with itself.
                if (data.instanceSpecifier != null && data.service != null) {
                    return data.instanceSpecifier.equals(this.instanceSpecifier)
                            && data.service.equals(this.service);
                } else {
                    return false;
                }
            } else {
                return false;
            }
        }

        @Override
        public int compareTo(InstanceSpecifier o) {
            // entries without a specifier keep their relative order
            if (instanceSpecifier == null || o.instanceSpecifier == null) {
                return 0;
            }
            // Plain String ordering by code point, so "Zeta" sorts before "alpha".
            return instanceSpecifier.compareTo(o.instanceSpecifier);
        }

        static class InstanceIdentifier implements Comparable<InstanceIdentifier> {
            String protocol;
            String instanceIdentifier;
            String shortName;

            @Override
            public String toString() {
                return "InstanceIdentifier [protocol=" + protocol + ", instanceIdentifier=" + instanceIdentifier
                        + ", shortName=" + shortName + "]";
            }

            @Override
            public boolean equals(Object obj) {
                if (obj instanceof InstanceIdentifier) {
                    InstanceIdentifier data = (InstanceIdentifier) obj;

                    // Only protocol decides equality; identifier and shortName are ignored.
                    return data.protocol.equals(this.protocol);
                } else {
                    return false;
                }
            }

            @Override
            public int hashCode() {
                return super.hashCode();
            }

            @Override
            public int compareTo(InstanceIdentifier o) {
                // A null protocol on either side ties, so stable sorting leaves that entry where
                // it was.
                if (protocol == null || o.protocol == null) {
                    return 0;
                }
                // Same protocol with both identifiers set orders by identifier as strings, e.g.
                // ("someip","10") before ("someip","2"); same protocol with a null identifier
                // falls through and returns 0.
                if (protocol.equals(o.protocol) && instanceIdentifier != null && o.instanceIdentifier != null) {
                    return instanceIdentifier.compareTo(o.instanceIdentifier);
                } else {
                    // Different protocols order by protocol alone, e.g. "dds" before "someip".
                    return protocol.compareTo(o.protocol);
                }
            }
        }
    }
}
