package com.huawei.vrtf.generator.iam;

import static com.huawei.vrtf.generator.iam.IamTestFiles.input;
import static com.huawei.vrtf.generator.iam.IamTestFiles.json;
import static com.huawei.vrtf.generator.iam.IamTestFiles.rule;
import static com.huawei.vrtf.generator.iam.IamTestFiles.subjects;
import static com.huawei.vrtf.generator.iam.IamTestFiles.teacs;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonObject;
import com.huawei.vrtf.generator.iam.maintenance.genhxmltoaccesscontroljson.GenHxml2AccessControlJson;
import com.huawei.vrtf.generator.iam.maintenance.genhxmltosipcjson.GenHxml2SIPCJson;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IAM hxml to json (--inputMode hxml): GenHxml2SIPCJson and GenHxml2AccessControlJson, as 024
 * InnerGenerator.genIamStrategyByHxml and genIamJsonByHxml call them, and the IAM-only generators
 * GeneratorSIPC and GeneratorAccessControl that wrap them. Perception.hxml: perception serves a
 * DDS event on FSHM and a SOME/IP method on Vlan10, planning is a client of both and has a
 * ResourceIAM label; Develop.hxml switches the access-control model to DEVELOP.
 */
class IamHxml2JsonTest {
    private static final String PERCEPTION = "hxml/Perception.hxml";

    private static final String DEVELOP = "hxml/Develop.hxml";

    @TempDir
    Path output;

    /**
     * Every generator writes under <output>/IAMStrategy, with one folder per process named after
     * the process.
     */
    private Path strategy(String file) {
        return output.resolve("IAMStrategy").resolve(file);
    }

    @Test
    void accessControlListsFromTheServersAndTheirClients() throws Exception {
        GenHxml2AccessControlJson.generateByHxml(List.of(input(PERCEPTION)), output.toString());

        JsonObject perception = json(strategy("perception/aos_access_control_list.json"));
        // Perception gets its own rule and then an rtf_someipd rule. The rtf_someipd rule repeats
        // only the SOME/IP grants and someip_uds.
        assertEquals(List.of("perception", "rtf_someipd"), subjects(perception));
        // resources: serviceId_instanceId_topic_vlan_domain (DDS), serviceId_instanceId_id_vlan (SOME/IP)
        assertEquals(List.of("4660_1_1_Vlan10 method setget", "4661_3_LanesTopic_Vlan10_2 event set",
            "PDP_DomainParticipant_2 dds_discovery join_domain", "someip someip_uds common"),
            teacs(rule(perception, "perception")));
        assertEquals(List.of("4660_1_1_Vlan10 method setget", "someip someip_uds common"),
            teacs(rule(perception, "rtf_someipd")));

        // planning's rule from its clients, merged with the rule of its ResourceIAM label
        JsonObject planning = json(strategy("planning/aos_access_control_list.json"));
        // "planning" is the subject of two rules, and rule() returns only the first of them. So
        // the checks below search the text of the whole rules array, where the lane resource and
        // the label grant may sit in either rule.
        assertEquals(List.of("planning", "planning", "rtf_someipd"), subjects(planning));
        assertTrue(planning.getAsJsonArray("rules").toString().contains("4661_3_LanesTopic_Vlan10_2"));
        assertTrue(planning.getAsJsonArray("rules").toString().contains(
            "{\"object\":\"per_resmgr_group_route\",\"class\":\"per_kv_group\",\"operation\":[\"open\",\"read\"]}"));
        // The rtftools file appears only with the DEVELOP model, which Perception.hxml alone does
        // not set.
        assertFalse(Files.exists(strategy("planning/aos_access_control_list_rtftools.json")));
    }

    @Test
    void sipcStrategiesForTheFshmEvent() throws Exception {
        GenHxml2SIPCJson.generateByHxml(List.of(input(PERCEPTION)), output.toString());

        // The hashes come from the same IamJsonUtil calls the generator uses, not from literals.
        // Domain 2 is the domain in the "_2" resources above.
        String pdp = IamJsonUtil.getPdpHash(2, true);
        String perceptionNode = IamJsonUtil.getNodeNameHash("Adc/PerceptionExe/PerceptionProc", 2, true);
        List<String> perception = teacs(rule(json(strategy("perception/dds_sipc_access_strategy.json")), "perception"));
        assertTrue(perception.contains(pdp + " sipc_topic register_reader,register_writer"), perception.toString());
        assertTrue(perception.contains(perceptionNode + " sipc_topic register_reader"), perception.toString());
        assertTrue(Files.exists(strategy("planning/dds_sipc_access_strategy.json")));
        // Besides the per-process files, one strategy per DDS domain is written under
        // domain_sipc/<domainId>.
        assertTrue(Files.exists(strategy("domain_sipc/2/dds_sipc_access_strategy.json")));
    }

    @Test
    void theIamOnlyGeneratorsWriteBothKindsAndDevelopAddsRtftools() throws Exception {
        List<String> inputs = List.of(input(PERCEPTION), input(DEVELOP));
        // Both generators write into one output folder. Their file names differ, so neither
        // overwrites the other's results.
        new GeneratorSIPC().doGenerate(inputs, output.toString());
        new GeneratorAccessControl().doGenerate(inputs, output.toString());

        assertTrue(Files.exists(strategy("perception/dds_sipc_access_strategy.json")));
        // DEVELOP: one merged SIPC strategy for the DFX tools
        assertTrue(Files.exists(strategy("dfx_tool_t.json")));

        List<String> perception = teacs(rule(json(strategy("perception/aos_access_control_list.json")), "perception"));
        assertTrue(perception.contains("rtftools event set"), perception.toString());
        JsonObject rtftools = json(strategy("perception/aos_access_control_list_rtftools.json"));
        assertEquals(List.of("rtf_someipd", "unknown"), subjects(rtftools));
        // The rtftools "unknown" rule carries exactly perception's own grants, in the same order.
        assertEquals(perception, teacs(rule(rtftools, "unknown")));
    }

    @Test
    void filesOtherThanHxmlAreNotRead() throws Exception {
        List<String> inputs = List.of(input("json/LaneAndRadar.json"));
        new GeneratorSIPC().doGenerate(inputs, output.toString());
        new GeneratorAccessControl().doGenerate(inputs, output.toString());

        // The hxml-only generators skip a json input so completely that not even the IAMStrategy
        // folder is created.
        assertFalse(Files.exists(output.resolve("IAMStrategy")));
    }
}
