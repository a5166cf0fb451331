package com.huawei.mdc.generator.util.kvc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;

import com.google.gson.JsonParser;
import com.huawei.mdc.generator.util.file.FileProcessorUtils;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.zip.CRC32;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Checks the JSON key/value tree that the generators write from nodes.
 *
 */
class NodeJsonTest {
    /**
     * CRC32 over the UTF-8 bytes, the encoding the written file is read back in.
     */
    private static long crc(String text) {
        CRC32 crc32 = new CRC32();
        crc32.update(text.getBytes(UTF_8));
        return crc32.getValue();
    }

    @Test
    void nodeTreeIsWrittenAsKeyValueChecksumJson(@TempDir Path dir) throws IOException {
        Node port = new Node("port", new SingleValue<>(30490L, "uint16"), "POD");
        Node names = new Node("names", new SingleValue<>(new String[] {"a", "b"}, "string[]"), "POD");
        Node root = new Node("Ports", new CompositeValue(Arrays.asList(port, names)), "struct");

        // Each node's checksum is the CRC32 of its compact {"key","value"} JSON; the code
        // generation type is never written.
        String portJson = "{\"key\":\"port\",\"value\":{\"uint16\":30490}";
        String namesJson = "{\"key\":\"names\",\"value\":{\"string[]\":[\"a\",\"b\"]}";
        // A composite's checksum covers its children's JSON including their own checksums, since
        // the children are built first.
        String rootJson = "{\"key\":\"Ports\",\"value\":{\"object[]\":["
                + portJson + ",\"checksum\":" + crc(portJson + "}") + "},"
                + namesJson + ",\"checksum\":" + crc(namesJson + "}") + "}]}";
        // The file holds a JSON array of the top-level nodes.
        String expected = "[" + rootJson + ",\"checksum\":" + crc(rootJson + "}") + "}]";

        FileProcessorUtils.createJsonConfigFileProcessor(dir.toString(), "M", "cfg.json",
                Collections.singletonList(root));
        String written = new String(Files.readAllBytes(dir.resolve("outputcfg/M/cfg.json")), UTF_8);
        // Compared as parsed JSON, so the file's whitespace does not matter; the checksums still
        // cover the compact form.
        assertEquals(JsonParser.parseString(expected), JsonParser.parseString(written));
    }

    @Test
    void checksumNodeHoldsUppercaseCrcOfCompactList() {
        List<Node> nodes = Collections.singletonList(new Node("enabled", new SingleValue<>(true, "bool")));
        String nodeJson = "{\"key\":\"enabled\",\"value\":{\"bool\":true}";
        String listJson = "[" + nodeJson + ",\"checksum\":" + crc(nodeJson + "}") + "}]";

        // The value is 8 upper-case hex digits; %08X pads a small CRC with leading zeros.
        Node expected = new Node("Checksum", new SingleValue<>(String.format("%08X", crc(listJson)), "string"));
        assertEquals(expected, CheckSumUtil.createChecksumNode(nodes));
    }

    @Test
    void blockChecksumsCoverTheBytesOfACharacterSplitByTheBoundary() {
        // 1023 ASCII bytes and a two-byte character: the first block ends inside the character.
        String json = "a".repeat(1023) + "\u00e9";
        byte[] bytes = json.getBytes(UTF_8);
        CRC32 first = new CRC32();
        // Blocks are 1024 bytes, not 1024 characters: 1023 + 2 = 1025 bytes, so the blocks are
        // 1024 and 1.
        first.update(bytes, 0, 1024);
        CRC32 second = new CRC32();
        second.update(bytes, 1024, 1);

        // Each block gives 8 hex digits, joined in block order: 16 digits here.
        assertEquals(String.format("%08X%08X", first.getValue(), second.getValue()), CheckSumUtil.createChecksum(json));
    }
}
