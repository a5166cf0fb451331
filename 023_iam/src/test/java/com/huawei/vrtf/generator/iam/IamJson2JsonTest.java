package com.huawei.vrtf.generator.iam;

import static com.huawei.vrtf.generator.iam.IamTestFiles.input;
import static com.huawei.vrtf.generator.iam.IamTestFiles.json;
import static com.huawei.vrtf.generator.iam.IamTestFiles.rule;
import static com.huawei.vrtf.generator.iam.IamTestFiles.subjects;
import static com.huawei.vrtf.generator.iam.IamTestFiles.teacs;
import static com.huawei.vrtf.generator.iam.IamTestFiles.types;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonSyntaxException;
import com.huawei.vrtf.generator.iam.maintenance.GenerateIamStrategy;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IAM json to json (--inputMode json --outputMode json), through GenerateIamStrategy.generate as
 * 024 InnerGenerator.genIamStrategyJson2Json calls it. LaneAndRadar.json: the perception process
 * publishes a DDS event on FSHM (SIPC strategy) and a SOME/IP event, serves a DDS method on ICC
 * (xpcsec.conf) and offers a DDS service; the planning process is on the other side of each.
 */
class IamJson2JsonTest {
    private static final String INPUT = "json/LaneAndRadar.json";

    @TempDir
    Path output;

    private Path strategy(String file) {
        return output.resolve("IAMStrategy").resolve(file);
    }

    @Test
    void accessControlListPerProcessWithTheSomeipdRule() throws Exception {
        // false leaves out the DFX rtftools grants and files.
        GenerateIamStrategy.generate(List.of(input(INPUT)), output.toString(), false);

        JsonObject perception = json(strategy("perception/aos_access_control_list.json"));
        assertEquals(List.of("perception", "rtf_someipd"), subjects(perception));
        // The expected grants are in ASCII order: digits, then upper case, then lower case.
        // assertEquals requires exactly that order.
        assertEquals(List.of("4660_1_32769 event set", "PDP_DomainParticipant_2 dds_discovery join_domain",
            "lane_service service offer", "lane_service_lanes event set", "lane_service_reset method setget",
            "someip someip_uds common"), teacs(rule(perception, "perception")));
        // the SOME/IP event and the someip_uds grant again for rtf_someipd
        assertEquals(List.of("4660_1_32769 event set", "someip someip_uds common"),
            teacs(rule(perception, "rtf_someipd")));
        // The first declared type is the process name.
        assertEquals("perception", types(perception).get(0));

        JsonObject planning = json(strategy("planning/aos_access_control_list.json"));
        assertEquals(List.of("4660_1_1 event get", "PDP_DomainParticipant_2 dds_discovery join_domain",
            "lane_service service find", "lane_service_lanes event get", "lane_service_reset method setget",
            "someip someip_uds common"), teacs(rule(planning, "planning")));

        // Without DFX no rtftools file is written.
        assertFalse(Files.exists(strategy("perception/aos_access_control_list_rtftools.json")));
    }

    @Test
    void fshmEventGivesSipcStrategiesPerProcessAndPerDomain() throws Exception {
        GenerateIamStrategy.generate(List.of(input(INPUT)), output.toString(), false);

        // Computed with domain 2 and the same flag as the generator, so the test does not depend
        // on the hash values.
        String pdp = IamJsonUtil.getPdpHash(2, true);
        String perceptionNode = IamJsonUtil.getNodeNameHash("Adc/PerceptionExe/PerceptionProc", 2, true);
        String planningNode = IamJsonUtil.getNodeNameHash("Adc/PlanningExe/PlanningProc", 2, true);

        JsonObject perception = json(strategy("perception/dds_sipc_access_strategy.json"));
        List<String> teacs = teacs(rule(perception, "perception"));
        assertTrue(teacs.contains(pdp + " sipc_topic register_reader,register_writer"), teacs.toString());
        assertTrue(teacs.contains(perceptionNode + " sipc_topic register_reader"), teacs.toString());
        assertTrue(teacs.contains(planningNode + " sipc_topic bind_writer"), teacs.toString());
        assertTrue(Files.exists(strategy("planning/dds_sipc_access_strategy.json")));

        // domain 2: the full mesh of its nodes (one rule per process), then the publisher's rule on
        // the subscriber's topic and the subscriber's rule on the publisher's; rules sorted by subject
        JsonObject domain = json(strategy("domain_sipc/2/dds_sipc_access_strategy.json"));
        // Each process gets two rules, its mesh rule and its cross rule. Sorting by subject keeps
        // them adjacent.
        assertEquals(List.of("perception", "perception", "planning", "planning"), subjects(domain));
        List<String> mesh =
            List.of(perceptionNode + " sipc_topic bind_writer", planningNode + " sipc_topic bind_writer");
        // The order of the two rules of one process is not fixed, so any planning rule may be the
        // mesh.
        assertTrue(domain.getAsJsonArray("rules").asList().stream()
            .filter(rule -> "planning".equals(rule.getAsJsonObject().get("subject").getAsString()))
            .anyMatch(rule -> mesh.equals(teacs(rule.getAsJsonObject()))), domain.toString());
    }

    @Test
    void iccMethodGivesTheXpcChannelsOfBothProcesses() throws Exception {
        GenerateIamStrategy.generate(List.of(input(INPUT)), output.toString(), false);

        List<String> lines = Files.readAllLines(strategy("xpcsec.conf"));
        // The header lines are compared literally, including the space after "=".
        assertEquals(List.of("xpcSecMode= Disable", "", "sec-chl="), lines.subList(0, 3));
        String pdp = IamJsonUtil.getPdpHash(2, true);
        String perceptionNode = IamJsonUtil.getNodeNameHash("Adc/PerceptionExe/PerceptionProc", 2, true);
        String planningNode = IamJsonUtil.getNodeNameHash("Adc/PlanningExe/PlanningProc", 2, true);
        // Each channel lists its own PDP hash, then its own node, then the peer node.
        assertTrue(lines.contains("perception_t: " + pdp + ", " + perceptionNode + ", " + planningNode),
            lines.toString());
        assertTrue(lines.contains("planning_t: " + pdp + ", " + planningNode + ", " + perceptionNode),
            lines.toString());
        // Three header lines plus one channel line per process give 5; any extra channel would
        // fail this check.
        assertEquals(5, lines.size());
    }

    @Test
    void dfxAddsRtftoolsGrantsAndTheRtftoolsFile() throws Exception {
        // true turns on DFX.
        GenerateIamStrategy.generate(List.of(input(INPUT)), output.toString(), true);

        List<String> perception = teacs(rule(json(strategy("perception/aos_access_control_list.json")), "perception"));
        assertTrue(perception.contains("rtftools event set"), perception.toString());
        assertTrue(perception.contains("rtftools service offer"), perception.toString());

        JsonObject rtftools = json(strategy("perception/aos_access_control_list_rtftools.json"));
        assertEquals(List.of("rtf_someipd", "unknown"), subjects(rtftools));
        assertEquals(perception, teacs(rule(rtftools, "unknown")));
        assertTrue(Files.exists(strategy("planning/aos_access_control_list_rtftools.json")));
    }

    @Test
    void noInputWritesNothingAndBadJsonStopsTheRun() throws Exception {
        // An empty input list writes nothing, not even the folder.
        GenerateIamStrategy.generate(Collections.emptyList(), output.toString(), false);
        assertFalse(Files.exists(output.resolve("IAMStrategy")));

        Path broken = output.resolve("broken.json");
        Files.writeString(broken, "{\"event\": [ {\"name\": ");
        // The JsonSyntaxException propagates out of generate, and nothing has been written before
        // it.
        assertThrows(JsonSyntaxException.class,
            () -> GenerateIamStrategy.generate(List.of(broken.toString()), output.toString(), false));
        assertFalse(Files.exists(output.resolve("IAMStrategy")));
    }
}
