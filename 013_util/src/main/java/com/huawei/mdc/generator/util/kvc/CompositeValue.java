package com.huawei.mdc.generator.util.kvc;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Json object class type definition.
 *
 */
public class CompositeValue implements Value {
    @SerializedName("object[]")
    private List<Node> object = new ArrayList<>();

    /**
     * Constructor for the {@code class} to define the object field with the given {@code nodes} list.
     *
     * @param nodes list of value object(s)
     */
    public CompositeValue(List<Node> nodes) {
        // Copies the caller's list, so later changes to that list do not affect this value. A null
        // list throws.
        this.object.clear();
        this.object.addAll(nodes);
    }

    public List<Node> getObject() {
        return object;
    }

    /**
     * Unlike the constructor, this setter stores the given list itself without copying.
     */
    public void setObject(List<Node> object) {
        this.object = object;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        CompositeValue that = CompositeValue.class.cast(object);

        // Equality is order-sensitive and relies on Node.equals.
        return this.object.equals(that.object);
    }

    @Override
    public int hashCode() {
        return Objects.hash(object);
    }
}
