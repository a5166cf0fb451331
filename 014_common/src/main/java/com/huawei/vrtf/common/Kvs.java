/*
 * Key/value entry with a checksum, built for Gson serialization. Value holds one or more typed
 * payloads, and its nested object list can contain further Kvs entries, forming a tree. Fields
 * without @SerializedName are written under their Java names, such as "uint32" and "isBool".
 */
package com.huawei.vrtf.common;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;

public class Kvs {
    protected String key;
    protected Value value;
    protected Long checksum;

    /**
     * instance a Kvs.
     */
    public Kvs() {
        // Chains down to the three-argument constructor: key null, a Value with every field null,
        // checksum 0.
        this(null);
    }

    public Kvs(String key) {
        this(key, new Value());
    }

    public Kvs(String key, Value value) {
        this(key, value, 0L);
    }

    public Kvs(String key, Value value, Long checksum) {
        this.key = key;
        this.value = value;
        this.checksum = checksum;
    }

    @Override
    public String toString() {
        return "Kvs [key=" + key + ", value=" + value + ", checksum=" + checksum + "]";
    }

    public String getKey() {
        return key;
    }

    public Value getValue() {
        return value;
    }

    public Long getChecksum() {
        return checksum;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setValue(Value value) {
        this.value = value;
    }

    public void setChecksum(Long checksum) {
        this.checksum = checksum;
    }

    /**
     * Sets the checksum to 0 regardless of key or value contents.
     */
    public void caculateChecksum() {
        this.checksum = 0L;
    }

    /**
     * Typed payload slots; more than one may be set at once, and unset slots stay null. The
     * annotations map fields to JSON names such as "uint8[]" and "object[]".
     */
    public static class Value {
        protected Long uint32;
        protected BigDecimal uint64;
        protected String string;
        protected Boolean isBool;
        @SerializedName("double")
        protected Double doubleFloat;
        @SerializedName("object[]")
        protected List<Kvs> object;
        @SerializedName("uint8[]")
        protected LinkedHashSet<Integer> integers;
        @SerializedName("string[]")
        protected List<String> strings;

        /**
         * Setters return this so calls can be chained, e.g. new
         * Value().setString("a").setBoolean(true).
         */
        public Value setUint32(Long uint32) {
            this.uint32 = uint32;
            return this;
        }

        public Value setUint64(BigDecimal uint64) {
            this.uint64 = uint64;
            return this;
        }

        public Value setString(String string) {
            this.string = string;
            return this;
        }

        public Value setDouble(Double doubleFloat) {
            this.doubleFloat = doubleFloat;
            return this;
        }

        public Value setBoolean(Boolean isBool) {
            this.isBool = isBool;
            return this;
        }

        public Value setList(List<? extends Kvs> list) {
            // The list is copied, so later changes to the argument do not affect this Value; a
            // null argument throws NullPointerException.
            object = new ArrayList<>(list);
            return this;
        }

        /**
         * addObject
         * @param obj obj
         */
        public void addObject(Kvs obj) {
            // The list is created on first use, so a Value that never receives objects keeps the
            // field null.
            if (object == null) {
                object = new ArrayList<>();
            }
            object.add(obj);
        }

        public Value setIntegerList(LinkedHashSet<Integer> set) {
            // Copying into a new LinkedHashSet keeps insertion order and drops duplicate numbers.
            integers = new LinkedHashSet<>(set);
            return this;
        }

        public Value setStringList(Collection<String> set) {
            strings = new ArrayList<>(set);
            return this;
        }

        @Override
        public String toString() {
            return "Value [uint32=" + uint32 + ", string=" + string + ", isBool=" + isBool + ", doubleFloat="
                    + doubleFloat + ", object=" + object + ", integers=" + integers + ", strings="
                    + strings + "]";
        }
    }
}
