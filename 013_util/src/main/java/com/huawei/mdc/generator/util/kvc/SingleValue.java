/*
 * Stores one value for a container option together with a type string. equals and hashCode look at
 * both fields and compare arrays by their contents. The nested serializer, bound to the class
 * through the JsonAdapter annotation, writes the value as a JSON object whose property name is the
 * type string. Scalars become primitives, and Number, BigInteger, Boolean and String arrays become
 * JSON arrays.
 */
package com.huawei.mdc.generator.util.kvc;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.annotations.JsonAdapter;

import java.lang.reflect.Type;
import java.math.BigInteger;
import java.util.Arrays;
import java.util.Objects;

/**
 * Class definition for the right assignment for container option.
 *
 * @param <T> value type definition for container option assignment
 */
@JsonAdapter(SingleValue.Serializer.class)
public class SingleValue<T> implements Value {
    private String type;
    private T value;

    /**
     * Takes the value first and the type second, and checks neither for null; the type string
     * later becomes the property name in the serialized object.
     */
    public SingleValue(T value, String type) {
        this.type = type;
        this.value = value;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public T getValue() {
        return value;
    }

    public void setValue(T value) {
        this.value = value;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        // Because the exact classes must match, a subclass instance never equals a plain
        // SingleValue; generic arguments are erased, so only the type string and the value decide
        // equality.
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        SingleValue<?> that = SingleValue.class.cast(object);
        // Arrays are compared element by element; hashCode hashes array contents to match.
        if (this.value instanceof Object[] && that.value instanceof Object[]) {
            return Objects.equals(type, that.type) && Arrays.equals((Object[]) value, (Object[]) that.value);
        }
        return Objects.equals(type, that.type) && Objects.equals(value, that.value);
    }

    @Override
    public int hashCode() {
        // Only reference arrays take this path; a primitive array such as int[] is not an
        // Object[], so Objects.hash and Objects.equals treat it by identity.
        if (value instanceof Object[]) {
            return Objects.hash(type, Arrays.hashCode((Object[]) value));
        }
        return Objects.hash(type, value);
    }

    /**
     * Serializer definition for the specific value type.
     *
     */
    static class Serializer implements JsonSerializer<SingleValue> {
        @Override
        public JsonElement serialize(SingleValue src, Type typeOfSrc, JsonSerializationContext context) {
            // The checks below are separate ifs, not an else-if chain; a null value, or a value of
            // any other class, matches none of them and leaves the result as an empty object {}.
            JsonObject result = new JsonObject();
            if (src.getValue() instanceof String) {
                // For example, new SingleValue<>("abc", "string") serializes to {"string":"abc"}.
                result.addProperty(src.getType(), (String) src.getValue());
            }
            if (src.getValue() instanceof Number) { // NOPMD
                result.addProperty(src.getType(), (Number) src.getValue());
            }
            if (src.getValue() instanceof Boolean) { // NOPMD
                result.addProperty(src.getType(), (Boolean) src.getValue());
            }
            if (src.getValue() instanceof Character) { // NOPMD
                result.addProperty(src.getType(), (Character) src.getValue());
            }
            if (src.getValue() instanceof Number[]) { // NOPMD
                JsonArray array = new JsonArray();
                // Elements keep their array order; JsonArray.add(Number) stores a null element as
                // JSON null.
                for (Number object : (Number[])src.getValue()) {
                    array.add(object);
                }
                result.add(src.getType(), array);
            }
            if (src.getValue() instanceof BigInteger[]) { // NOPMD
                JsonArray array = new JsonArray();
                for (BigInteger object : (BigInteger[])src.getValue()) {
                    array.add(object);
                }
                result.add(src.getType(), array);
            }
            if (src.getValue() instanceof Boolean[]) { // NOPMD
                JsonArray array = new JsonArray();
                for (Boolean object : (Boolean[])src.getValue()) {
                    array.add(object);
                }
                result.add(src.getType(), array);
            }
            if (src.getValue() instanceof String[]) { // NOPMD
                JsonArray array = new JsonArray();
                for (String object : (String[])src.getValue()) {
                    array.add(object);
                }
                result.add(src.getType(), array);
            }
            return result;
        }
    }
}
