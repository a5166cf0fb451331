package com.huawei.vrtf.generator.engine.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import com.huawei.vrtf.crc.CRCGenerator;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.CRC32;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * A parser writes its configuration under the output's outputcfg folder, sorted first when the data
 * can sort itself, and with the CRC file beside it when asked and a CRC type is set.
 */
class DataParserTest {
    @TempDir
    Path output;

    /**
     * Configuration data that sorts its process names.
     */
    static class ProcessList implements Sort {
        String machine = "Mdc";

        /**
         * Deliberately unsorted, so a sorted file proves sort() ran before writing.
         */
        List<String> processes = new ArrayList<>(Arrays.asList("Radar", "Camera", "Lidar"));

        @Override
        public void sort() {
            Collections.sort(processes);
        }
    }

    static class ProcessListParser extends DataParser {
    }

    private Path json() {
        return output.resolve("outputcfg/Mdc/process.json");
    }

    private Path crc() {
        return output.resolve("outputcfg/Mdc/process.json_crc");
    }

    @BeforeEach
    void setOutput() {
        // ProjectInfo's output folder is static; the parser writes under its outputcfg subfolder.
        ProjectInfo.setOutputDir(output.toString());
    }

    @AfterEach
    void restore() {
        CRCGenerator.setCRCType(CRCGenerator.Type.NONE);
        // Cleared so later tests do not write into this test's deleted temp folder.
        ProjectInfo.setOutputDir(null);
    }

    @Test
    void jsonIsWrittenSortedAndWithoutCrc() throws Exception {
        // A CRC type is set, yet generateJson must still write no CRC file.
        CRCGenerator.setCRCType(CRCGenerator.Type.CRC32);

        new ProcessListParser().generateJson(new ProcessList(), "Mdc/process.json");

        JsonObject written = JsonParser.parseString(Files.readString(json())).getAsJsonObject();
        assertEquals("Mdc", written.get("machine").getAsString());
        // Alphabetical order proves the Sort implementation was applied.
        assertEquals("[\"Camera\",\"Lidar\",\"Radar\"]", written.get("processes").toString());
        assertFalse(Files.exists(crc()));
    }

    @Test
    void jsonAndCrcWritesTheCrcOfTheJson() throws Exception {
        CRCGenerator.setCRCType(CRCGenerator.Type.CRC32);

        new ProcessListParser().generateJsonAndCrc(new ProcessList(), "Mdc/process.json");

        CRC32 expected = new CRC32();
        expected.update(Files.readAllBytes(json()));
        // The CRC is over the exact bytes written, as 8 upper-case hex digits, zero-padded: 0x1A2B
        // is "00001A2B". Locale.ENGLISH keeps the digits ASCII.
        assertEquals(String.format(Locale.ENGLISH, "%08X", expected.getValue()), Files.readString(crc()));
    }

    @Test
    void jsonAndCrcWithoutCrcTypeWritesOnlyTheJson() throws Exception {
        // Relies on the type being NONE, as restore leaves it after every test.
        new ProcessListParser().generateJsonAndCrc(new ProcessList(), "Mdc/process.json");

        assertTrue(Files.exists(json()));
        assertFalse(Files.exists(crc()));
    }
}
