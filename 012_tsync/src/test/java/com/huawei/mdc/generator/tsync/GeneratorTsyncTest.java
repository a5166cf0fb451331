package com.huawei.mdc.generator.tsync;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.huawei.vrtf.generator.engine.GeneratorTestSupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * Runs GeneratorTsync the way the generator application (015 Generator.generate with an operation)
 * runs a module: doGenerate(arxml paths, output directory, operation).
 */
class GeneratorTsyncTest extends GeneratorTestSupport {
    @Test
    void writesTsyncConfigPerMappedProcess() throws IOException {
        // Each mapped process gets its own tsync_config.json; the last directory of the path is
        // the process short name.
        new GeneratorTsync().doGenerate(List.of(arxml("TimeSync.arxml")), outputDir.toString(), 0);

        JsonArray client = read("TimeMachine/TimeClient/TimeClientProcess/tsync_config.json");
        // Key order is part of the format: tsync_role, master, slave, then ip_config.
        assertEquals(List.of("tsync_role", "master", "slave", "ip_config"), keys(client));
        // the mapping's time base is the master; its port's interface sets the time base kind
        JsonArray role = composite(client, "tsync_role");
        assertEquals("master", single(role, "role").get("string").getAsString());
        assertEquals("OFFSET", single(role, "time_base_kind").get("string").getAsString());

        // A correction block: unset values take their defaults
        JsonArray master = composite(client, "master");
        assertTrue(single(master, "allow_master_rate_correction").get("bool").getAsBoolean());
        assertEquals(1.0, single(master, "offset_correction_adaption_interval").get("double").getAsDouble());
        // Counts here carry the type tag uint32_t, not the uint32 of the NM files.
        assertEquals(3, single(master, "rate_corrections_per_measurement_duration").get("uint32_t").getAsLong());
        assertEquals(5.0, single(master, "rate_deviation_measurement_duration").get("double").getAsDouble());
        JsonArray timeBase = composite(master, "global_time_base");
        assertEquals(0.2, single(timeBase, "immediate_resume_time").get("double").getAsDouble());
        assertTrue(single(timeBase, "is_global_master").get("bool").getAsBoolean());
        assertEquals(0.125, single(timeBase, "sync_period").get("double").getAsDouble());
        // the GlobalTimeMaster SDG of the time domain names the master through its SDXF
        assertTrue(single(timeBase, "is_hardware_timestamp").get("bool").getAsBoolean());

        JsonArray slave = composite(client, "slave");
        assertEquals(2.0, single(slave, "follow_up_timeout_value").get("double").getAsDouble());
        assertEquals(5.0, single(slave, "time_leap_future_threshold").get("double").getAsDouble());
        assertEquals(3, single(slave, "time_leap_healing_counter").get("uint32_t").getAsLong());
        // the GlobalTimeSlave SDG holds no IsHardwareTimestamp: false
        assertFalse(single(slave, "is_hardware_timestamp").get("bool").getAsBoolean());
        assertEquals(0.25, single(slave, "pdelay_req_period").get("double").getAsDouble());

        JsonArray ipConfig = composite(client, "ip_config");
        assertEquals("192.168.2.20", single(ipConfig, "ipv4_config").get("string").getAsString());
        // The IPv6 address is written with every group spelled out, not in the :: short form.
        assertEquals("fd00:0:0:0:0:0:0:20", single(ipConfig, "ipv6_config").get("string").getAsString());

        // The listener maps the slave time base without a port: role slave, default kind
        JsonArray listenerRole = composite(read("TimeMachine/TimeListener/TimeListenerProcess/tsync_config.json"),
            "tsync_role");
        assertEquals("slave", single(listenerRole, "role").get("string").getAsString());
        assertEquals("SYNCHRONIZED", single(listenerRole, "time_base_kind").get("string").getAsString());

        // A process on no machine gets no file, and nothing lands beside the output directory
        assertFalse(Files.exists(outputDir.resolve("outputcfg/TimeMachine/TimeListener/UnmappedProcess")));
        // A relative outputcfg in the working directory would mean the output directory argument
        // was ignored.
        assertFalse(Files.exists(Paths.get("outputcfg")));
    }

    @Test
    void writesNothingWhenTheConnectorEndpointHasNoIpv4Configuration() {
        // No file is written, and not even outputcfg is created, when the endpoint has no IPv4
        // configuration.
        new GeneratorTsync().doGenerate(List.of(arxml("EndpointWithoutIpv4.arxml")), outputDir.toString());

        assertFalse(Files.exists(outputDir.resolve("outputcfg")));
    }
}
