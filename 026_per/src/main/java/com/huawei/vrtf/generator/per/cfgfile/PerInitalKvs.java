/*
 * Models one initial key-value entry: a string key paired with a Value whose typed slots hold a
 * scalar, an array or nested entries. Value setters take text, parse it into Long, Boolean, Double
 * or Float, store the result and return the same Value, so calls can be chained. The object slot
 * holds child PerInitalKvs entries, so entries can form a tree. The Gson @SerializedName
 * annotations fix the JSON keys of the slots, and any slot never set stays null.
 */
package com.huawei.vrtf.generator.per.cfgfile;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class PerInitalKvs {

    protected String key;

    protected Value value;

    /**
     * No constructor here assigns version or strategy, so a new instance has both null.
     */
    protected Version version;

    protected String strategy;

    /**
     * Goes down the constructor chain, so the result has a null key and an empty Value rather than
     * a null one.
     */
    public PerInitalKvs() {
        this(null);
    }

    /**
     * Gives the entry a fresh Value with every slot null, ready for chained setters.
     */
    public PerInitalKvs(String key) {
        this(key, new Value());
    }
    public PerInitalKvs(String key,Value value) {
        this(key, value,Long.valueOf("0"));
    }
    /**
     * Stores key and value as given; through this constructor value may be null, unlike through
     * the shorter ones.
     */
    public PerInitalKvs(String key, Value value, Long checksum) {
        super();
        this.key = key;
        this.value = value;
    }
    @Override
    public String toString() {
        return "PerInitalKvs [key=" + key + ", value="+ value +"]";
    }
    /**
     * Every integer width, signed or unsigned, is stored as a Long with no range check, so
     * setUint8T("300") keeps 300.
     */
    public static class Value {
        @SerializedName("sint8")
        protected Long int8T;
        @SerializedName("sint16")
        protected Long int16T;
        @SerializedName("sint32")
        protected Long int32T;
        @SerializedName("sint64")
        protected Long int64T;
        @SerializedName("uint8")
        protected Long uint8T;
        @SerializedName("uint16")
        protected Long uint16T;
        @SerializedName("uint32")
        protected Long uint32T;
        @SerializedName("uint64")
        protected Long uint64T;
        @SerializedName("bool")
        protected Boolean isBoolType;
        @SerializedName("double")
        protected Double doubleType;
        @SerializedName("float")
        protected Float floatType;
        protected String string;
        protected String fixedString;
        /**
         * setList replaces this list and addObject appends to it.
         */
        @SerializedName("object[]")
        protected List<PerInitalKvs> object;
        @SerializedName("sint8[]")
        protected List<Long> int8TArray;
        @SerializedName("sint16[]")
        protected List<Long> int16TArray;
        @SerializedName("sint32[]")
        protected List<Long> int32TArray;
        @SerializedName("sint64[]")
        protected List<Long> int64TArray;
        @SerializedName("uint8[]")
        protected List<Long> uint8TArray;
        @SerializedName("uint16[]")
        protected List<Long> uint16TArray;
        @SerializedName("uint32[]")
        protected List<Long> uint32TArray;
        @SerializedName("uint64[]")
        protected List<Long> uint64TArray;
        @SerializedName("bool[]")
        protected List<Boolean> boolArray;
        @SerializedName("double[]")
        protected List<Double> doubleArray;
        @SerializedName("float[]")
        protected List<Float> floatArray;
        @SerializedName("string[]")
        protected List<String> stringArray;

        /**
         * Long.valueOf throws NumberFormatException for null, empty or non-integer text, and the
         * slot then keeps its previous value.
         */
        public Value setInt8T(String int8T) {
            this.int8T = Long.valueOf(int8T);
            return this;
        }

        public Value setInt16T(String int16T) {
            this.int16T = Long.valueOf(int16T);
            return this;
        }
        public Value setInt32T(String int32T) {
            this.int32T = Long.valueOf(int32T);
            return this;
        }
        public Value setInt64T(String int64T) {
            this.int64T = Long.valueOf(int64T);
            return this;
        }
        public Value setUint8T(String uint8T) {
            this.uint8T = Long.valueOf(uint8T);
            return this;
        }
        public Value setUint16T(String uint16T) {
            this.uint16T = Long.valueOf(uint16T);
            return this;
        }
        public Value setUint32T(String uint32T) {
            this.uint32T = Long.valueOf(uint32T);
            return this;
        }
        /**
         * Accepts only text up to Long.MAX_VALUE (9223372036854775807); larger text such as
         * 18446744073709551615 throws NumberFormatException.
         */
        public Value setUint64T(String uint64T) {
            this.uint64T = Long.valueOf(uint64T);
            return this;
        }
        /**
         * Boolean.valueOf yields true only for "true" in any letter case; any other text,
         * including null, gives false rather than an error.
         */
        public Value setBoolean(String bool) {
            this.isBoolType = Boolean.valueOf(bool);
            return this;
        }
        /**
         * Double.valueOf also accepts forms such as "1e3" (stored as 1000.0) and "NaN"; unparsable
         * text throws.
         */
        public Value setDouble(String doubleType) {
            this.doubleType = Double.valueOf(doubleType);
            return this;
        }
        /**
         * Float.valueOf rounds to float precision, so "0.1" is stored as the nearest float, not as
         * the double 0.1.
         */
        public Value setFloat(String floatType) {
            this.floatType = Float.valueOf(floatType);
            return this;
        }

        /**
         * Stored unchanged; passing null clears the slot.
         */
        public Value setString(String string) {
            this.string = string;
            return this;
        }
        public Value setFixedString(String fixedString) {
            this.fixedString = fixedString;
            return this;
        }
        /**
         * Copies the list, so later changes to the caller's list do not reach this Value; earlier
         * entries are replaced, not merged, and a null list throws NullPointerException.
         */
        public Value setList(List<? extends PerInitalKvs> list) {
            this.object = new ArrayList<>(list);
            return this;
        }

        /**
         * Creates the list on first use, so adding works both on a fresh Value and after setList.
         */
        public void addObject(PerInitalKvs obj) {
            if (this.object == null) {
                this.object = new ArrayList<>();
            }
            this.object.add(obj);
        }
        /**
         * Parses every element before assigning, so if one element such as "abc" fails, the
         * exception leaves int8TArray unchanged. An empty input list yields an empty array, not
         * null.
         */
        public Value setInt8TList(List<String> list) {
            
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.int8TArray = new ArrayList<>(longList);
             return this;
        }
        public Value setInt16TList(List<String> list) {
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.int16TArray = new ArrayList<>(longList);
             return this;
        }
        public Value setInt32TList(List<String> list) {
            
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.int32TArray = new ArrayList<>(longList);
             return this;
        }
        public Value setInt64TList(List<String> list) {
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.int64TArray = new ArrayList<>(longList);
             return this;
        }
        public Value setUint8TList(List<String> list) {
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.uint8TArray = new ArrayList<>(longList);
             return this;
        }
        public Value setUint16TList(List<String> list) {
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.uint16TArray = new ArrayList<>(longList);
             return this;
        }
        public Value setUint32TList(List<String> list) {
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.uint32TArray = new ArrayList<>(longList);
             return this;
        }
        /**
         * Same parse-then-assign pattern as the other list setters; any element above
         * Long.MAX_VALUE throws and the array stays as it was.
         */
        public Value setUint64TList(List<String> list) {
            List<Long> longList = new ArrayList<>();
            for (String oneString : list) {
                longList.add(Long.valueOf(oneString));
            }
            this.uint64TArray = new ArrayList<>(longList);
             return this;
        }
        /**
         * Each element goes through Boolean.valueOf, so ["true","yes"] becomes [true,false] with
         * no error.
         */
        public Value setBooleanList(List<String> list) {

            List<Boolean> boolList = new ArrayList<>();
            for (String oneString : list) {
                boolList.add(Boolean.valueOf(oneString));
            }
            this.boolArray = new ArrayList<>(boolList);
             return this;
        }
        public Value setDoubleList(List<String> list) {
            List<Double> doubleList = new ArrayList<>();
            for (String oneString : list) {
                doubleList.add(Double.valueOf(oneString));
            }
            this.doubleArray = new ArrayList<>(doubleList);
             return this;
        }
        public Value setFloatList(List<String> list) {
            List<Float> floatList = new ArrayList<>();
            for (String oneString : list) {
                floatList.add(Float.valueOf(oneString));
            }
            this.floatArray = new ArrayList<>(floatList);
             return this;
        }
        /**
         * Copies the strings as they are, without parsing.
         */
        public Value setStringArry(List<String> list) {
            this.stringArray = new ArrayList<>(list);
             return this;
        }
        /**
         * Prints every slot by label, with null for the ones never set.
         */
        @Override
        public String toString() {
            return "Value [sint8= " +int8T + ", sint16=" + int16T + ", sint32=" + int32T + ", sint64=" + int64T 
                + ", uint8=" + uint8T + ", uint16=" + uint16T + ", uint32=" + uint32T + ", uint64T=" + uint64T + ", bool=" +isBoolType 
                + ", double=" + doubleType + ", floatType=" + floatType + ", object[]=" +object + ", int8[]=" + int8TArray
                + ", int16[]=" + int16TArray + ", int32[]=" + int16TArray + ", int64[]=" + int64TArray + ", uint8[]=" + uint8TArray
                + ", uint16[]=" + uint16TArray + ", uint32[]=" + uint32TArray + ", uint64[]=" + uint64TArray + ", bool[]=" + boolArray 
                + ", double[]=" + doubleArray + ", float[]" + floatArray + ", string[]" + stringArray + ", string" + string + ", fixedString" + fixedString
                + ", int32TArray" + int32TArray + "]";
        }
    }

}
