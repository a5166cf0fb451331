package com.huawei.mdc.generator.util.kvc;

import java.util.Objects;

/**
 * Key/value entry of a JSON configuration tree.
 *
 * <p>Gson writes a node as {@code {"key": ..., "value": ..., "checksum": ...}}: the value is a
 * {@link SingleValue} (written as {@code {"<type>": <value>}}) or a {@link CompositeValue}
 * (written as {@code {"object[]": [<nodes>]}}).
 *
 */
public class Node {
    private String key;
    private Value value;

    /**
     * Code generation type of the node ("POD", "struct", "DID[]" ...), read by the diag code
     * generator; it is transient, so it never appears in the JSON files.
     */
    private transient String type;

    /**
     * CRC32 of the JSON of key and value, computed once at construction; children added to a
     * composite value afterwards are not covered.
     */
    private long checksum;

    /**
     * Constructor for the {@code class} to define a node without code generation type.
     *
     * @param key key of the node
     * @param value value of the node, may be null
     */
    public Node(String key, Value value) {
        this(key, value, null);
    }

    /**
     * Constructor for the {@code class} to define a node with the given code generation type.
     *
     * @param key key of the node
     * @param value value of the node, may be null
     * @param type code generation type of the node
     */
    public Node(String key, Value value, String type) {
        this.key = key;
        this.value = value;
        this.type = type;
        // Must stay the last assignment: key and value have to be set before the sum is taken, and
        // a later change to them is not reflected.
        this.checksum = CheckSumUtil.checkSumCrc32(this);
    }

    public String getKey() {
        return key;
    }

    public Value getValue() {
        return value;
    }

    public String getType() {
        return type;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }

        if (object == null || getClass() != object.getClass()) {
            return false;
        }

        Node that = Node.class.cast(object);

        // The checksum is derived from key and value, so it is left out.
        return Objects.equals(key, that.key) && Objects.equals(value, that.value) && Objects.equals(type, that.type);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with the checksum left out, so equal nodes hash alike.
        return Objects.hash(key, value, type);
    }
}
