package com.huawei.mdc.generator.util.kvc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static java.util.Locale.ENGLISH;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.List;
import java.util.zip.CRC32;

/**
 * Provides util functions for check sum calculation.
 *
 */
public class CheckSumUtil {
    /**
     * These shared instances are mutated on every call, so the class is not thread-safe;
     * concurrent callers would corrupt each other's checksums.
     */
    private static final CRC32 CRC32_INSTANCE = new CRC32();
    private static final NodeHolder NODE_HOLDER = new NodeHolder();
    private static final Gson GSON = new Gson();

    private CheckSumUtil() {
    }

    /**
     * Calculates the check sum for the given {@code node}.
     *
     * @param node node to calculate check sum for
     * @return long value of calculated check sum
     */
    public static long checkSumCrc32(Node node) {
        // Only the node's key and value are serialized through the holder, so the checksum covers
        // exactly those two fields.
        CRC32_INSTANCE.reset();
        NODE_HOLDER.update(node);
        CRC32_INSTANCE.update(GSON.toJson(NODE_HOLDER).getBytes(UTF_8));
        return CRC32_INSTANCE.getValue();
    }

    /**
     * Calculates CheckSum for the given JSON string in a block wise manner.
     *
     * @param jsonElement JSON sting to calculate the CheckSum for
     * @return CheckSum volume
     */
    public static String createChecksum(String jsonElement) {
        byte[] jsonBytes = jsonElement.getBytes(UTF_8);
        final int fileBlockSize = 1024;
        int jsonLength = jsonBytes.length;
        StringBuilder checksum = new StringBuilder();

        // Each 1024-byte block adds 8 hex characters, e.g. 2500 bytes gives 3 blocks and 24
        // characters. Empty input returns "".
        for (int off = 0; off < jsonLength; off += fileBlockSize) {
            int len = Math.min(fileBlockSize, jsonLength - off);
            // Each block is hashed as raw bytes, so a multi-byte UTF-8 character split across a
            // block boundary is covered exactly as encoded.
            checksum.append(getHexChecksum(jsonBytes, off, len));
        }
        return checksum.toString().toUpperCase(ENGLISH);
    }

    /**
     * Calculates CheckSum for the given JSON string in a block wise manner.
     *
     * @param jsonNodes JSON nodes for which CheckSum is to be calculated
     * @return CheckSum volume
     */
    public static String createChecksum(List<Node> jsonNodes) {
        String jsonElement = GSON.toJson(jsonNodes);
        return createChecksum(jsonElement);
    }

    /**
     * Calculates CheckSum for the given JSON string in a block wise manner.
     *
     * @param jsonNodes JSON nodes for which CheckSum is to be calculated
     * @return CheckSum volume
     */
    public static String createPrettyJsonChecksum(List<Node> jsonNodes) {
        // Pretty printing and null serialization change the JSON text, so this result differs from
        // createChecksum for the same nodes.
        Gson g = new GsonBuilder().setPrettyPrinting().serializeNulls().create();
        String jsonElement = g.toJson(jsonNodes);
        return createChecksum(jsonElement);
    }

    /**
     * Calculates checksum value for the given input String.
     *
     * @param text input String for the checksum
     * @return checksum value
     */
    public static String getHexChecksum(String text) {
        byte[] bytes = text.getBytes(UTF_8);
        return getHexChecksum(bytes, 0, bytes.length);
    }

    private static String getHexChecksum(byte[] bytes, int off, int len) {
        CRC32_INSTANCE.reset();
        CRC32_INSTANCE.update(bytes, off, len);
        // Zero-padded to 8 lowercase hex digits; createChecksum uppercases them afterwards.
        return String.format(ENGLISH, "%08x", CRC32_INSTANCE.getValue());
    }

    /**
     * Creates checksum node servicing the nodes list.
     *
     * @param nodes list of nodes for generation of checksum node
     * @return checksum node generated from the nodes list
     */
    public static Node createChecksumNode(List<Node> nodes) {
        // The checksum covers the compact JSON of the list and is returned as uppercase hex.
        return new Node("Checksum", new SingleValue<>(createChecksum(nodes), "string"));
    }

    /**
     * Node holder to gather key value to calculate the check sum of an element.
     */
    private static class NodeHolder {
        private String key = "";
        private Value value;

        NodeHolder() {
            // Default constructor
        }

        NodeHolder update(Node node) {
            setKey(node.getKey());
            setValue(node.getValue());
            return this;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setValue(Value value) {
            this.value = value;
        }

        public Value getValue() {
            return value;
        }
    }
}
