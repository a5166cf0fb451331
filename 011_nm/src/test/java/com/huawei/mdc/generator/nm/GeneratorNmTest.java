package com.huawei.mdc.generator.nm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.huawei.mdc.generator.nm.cfg.NmParser;
import com.huawei.vrtf.generator.engine.GeneratorTestSupport;

import java.io.IOException;
import java.math.BigInteger;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Runs GeneratorNm the way the generator application (015 Generator.generate with an operation)
 * runs a module: doGenerate(arxml paths, output directory, operation).
 */
class GeneratorNmTest extends GeneratorTestSupport {
    /**
     * One model, two systems: BodySystem names an NmConfig in its fibex elements and gets a file;
     * ChassisSystem names none and gets only a warning.
     */
    @Test
    void writesNmConfigPerSystemAndNmConfig() throws IOException {
        // The last argument is the operation; only the files written with 0 are checked here.
        new GeneratorNm().doGenerate(List.of(arxml("BodyNetwork.arxml")), outputDir.toString(), 0);

        // One file per system and NmConfig referenced from its fibex elements, under outputcfg
        JsonArray nmConfig = composite(read("BodySystem/BodyNm/nm_config.json"), "nm_config");
        // keys() keeps the file's order, so reordering the top-level entries fails this check.
        assertEquals(List.of("global_config", "nm_clusters", "network_mapping"), keys(nmConfig));
        JsonArray global = composite(nmConfig, "global_config");
        assertEquals(2, single(global, "pn_length").get("uint32").getAsLong());
        assertEquals(1, single(global, "pn_offset").get("uint32").getAsLong());

        JsonArray front = composite(composite(nmConfig, "nm_clusters"), "FrontCluster");
        assertEquals(1, single(front, "channel_id").get("uint32").getAsLong());
        assertEquals("239.192.1.1:30501", single(front, "multicast_config").get("string").getAsString());
        // the first non-blank SD of the ipv4HostAddress SDG
        assertEquals("192.168.1.10", single(front, "multicast_host_config").get("string").getAsString());
        JsonArray general = composite(front, "general_config");
        assertTrue(single(general, "node_id_enable").get("bool").getAsBoolean());
        assertTrue(single(general, "pnc_participation").get("bool").getAsBoolean());
        // The timer keys are compared as an ordered list, not only for presence.
        JsonArray timer = composite(front, "timer");
        assertEquals(List.of("network_timeout_time", "msg_timeout_time", "msg_cycle_time", "wait_bus_sleep_time",
            "repeat_message_time", "remote_sleep_indication_time", "immediate_cycle_time", "immediate_transmissions"),
            keys(timer));
        // Each value carries its type tag: timings are written as double, counts as uint32.
        assertEquals(2.5, single(timer, "network_timeout_time").get("double").getAsDouble());
        assertEquals(5, single(timer, "immediate_transmissions").get("uint32").getAsLong());
        JsonArray messageInfo = composite(front, "message_info");
        assertEquals(6, single(messageInfo, "user_data_length").get("uint32").getAsLong());
        assertEquals(2, single(messageInfo, "user_data_offset").get("uint32").getAsLong());

        JsonArray node = composite(composite(front, "ecu_set"), "BodyFrontNode");
        assertEquals(32, single(node, "node_id").get("uint32").getAsLong());
        assertTrue(single(node, "all_nm_msg_keep_alive").get("bool").getAsBoolean());
        assertFalse(single(node, "remote_sleep_indication_enable").get("bool").getAsBoolean());
        assertTrue(single(node, "user_data_enable").get("bool").getAsBoolean());
        assertEquals(3.0, single(node, "pn_reset_time").get("double").getAsDouble());
        // PNC-FILTER-DATA-MASK 1000000011 read as bits, padded to 2 bytes: 00000010 00000011
        assertEquals("[2,3]", single(node, "pn_mask").get("uint8[]").toString());

        // RearCluster: no UDP port, so no multicast_config; no NM flags, so no general_config
        JsonArray rear = composite(composite(nmConfig, "nm_clusters"), "RearCluster");
        // A missing source drops its key rather than writing an empty value, so only channel_id is
        // left.
        assertEquals(List.of("channel_id"), keys(rear));

        // The coupling with a numeric identifier is written; the one named "eight" is left out
        JsonArray mapping = composite(nmConfig, "network_mapping");
        assertEquals(List.of("BodyNetwork"), keys(mapping));
        JsonArray body = composite(mapping, "BodyNetwork");
        assertEquals(7, single(body, "identifier").get("uint32").getAsLong());
        // Compared through the JSON text, so the order of the coupled clusters counts.
        assertEquals("[1,2]", single(body, "coupled_clusters").get("uint32[]").toString());

        // ChassisSystem names no NmConfig: a warning, and no file
        assertTrue(warnings.contains("If you want to generate the NM configuration, please set NmConfig in the "
            + "system (/Systems/ChassisSystem) by Fibex Elements."), warnings.toString());
        // The check is on the system's directory, so a partial file for ChassisSystem fails it
        // too.
        assertFalse(Files.exists(outputDir.resolve("outputcfg/ChassisSystem")));
        // nothing lands beside the output directory
        assertFalse(Files.exists(Paths.get("outputcfg")));
    }

    @Test
    void theFormWithoutOperationWritesTheSameFile() throws IOException {
        // The two-argument form must write to the same path under the output directory.
        new GeneratorNm().doGenerate(List.of(arxml("BodyNetwork.arxml")), outputDir.toString());

        assertTrue(Files.exists(outputDir.resolve("outputcfg/BodySystem/BodyNm/nm_config.json")));
    }

    @Test
    void pnMaskReadsTheDecimalDigitsAsBits() {
        // The digits 101 read as bits give 5; padded to 2 bytes, high byte first, that is [0, 5].
        assertEquals(List.of(0, 5), NmParser.convertPnMask(new BigInteger("101"), 2));
        // a digit other than 0 and 1 is no bit, and a negative mask is refused
        assertEquals(Collections.emptyList(), NmParser.convertPnMask(new BigInteger("12"), 1));
        assertEquals(Collections.emptyList(), NmParser.convertPnMask(new BigInteger("-1"), 1));
    }
}
