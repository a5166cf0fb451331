package com.huawei.vrtf.generator.iam;

import static com.huawei.vrtf.generator.iam.IamTestFiles.input;
import static com.huawei.vrtf.generator.iam.IamTestFiles.json;
import static com.huawei.vrtf.generator.iam.IamTestFiles.rule;
import static com.huawei.vrtf.generator.iam.IamTestFiles.subjects;
import static com.huawei.vrtf.generator.iam.IamTestFiles.teacs;
import static com.huawei.vrtf.generator.iam.IamTestFiles.types;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.autosartoplevelstructure.AUTOSAR;

import com.google.gson.JsonObject;
import com.huawei.vrtf.generator.engine.data.ApEntity;
import com.huawei.vrtf.generator.engine.data.ProjectInfo;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Collections;
import java.util.List;

import org.eclipse.emf.ecore.resource.Resource;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * GeneratorIAM run the way the generator runs a module (doGenerate with the ARXML files and the
 * output folder) on Adc.arxml: the machine Adc runs PerceptionProc and PlanningProc, and its IAM
 * module instantiation lists the two find-service grants of the planning process design, one of
 * them in the category oem_planning.
 */
class GeneratorIAMTest {
    /**
     * A fresh folder per test, so outputs of an earlier run cannot satisfy the existence checks.
     */
    @TempDir
    Path output;

    private IamTestFiles log;

    @BeforeEach
    void listen() {
        log = IamTestFiles.listen();
    }

    @AfterEach
    void restore() {
        log.stop();
        // DFX is a static setting; reset so a test that turns it on does not leak into the next
        // one.
        ProjectInfo.setSelectDFX(false);
    }

    private Path process(String file) {
        return output.resolve("outputcfg/Adc/PlanningExe/PlanningProc").resolve(file);
    }

    @Test
    void grantsOfTheProcessDesignGoToAosAndOemLists() throws Exception {
        new GeneratorIAM().doGenerate(List.of(input("arxml/Adc.arxml")), output.toString());

        JsonObject aos = json(process("aos_access_control_list.json"));
        assertEquals(List.of("PlanningProc"), subjects(aos));
        assertEquals("aos", rule(aos, "PlanningProc").get("group").getAsString());
        // object: serviceId_instanceId_vlan of the required SOME/IP instance
        assertEquals(List.of("someip someip_uds common", "4660_1_Vlan10 service find"),
            teacs(rule(aos, "PlanningProc")));
        assertEquals(List.of("PlanningProc", "someip", "4660_1_Vlan10"), types(aos));

        JsonObject oem = json(process("oem_access_control_list.json"));
        assertEquals("oem_planning", rule(oem, "PlanningProc").get("group").getAsString());
        // The DDS grant carries domain 2 as the last name part, both in the discovery join and in
        // the service object.
        assertEquals(List.of("PDP_DomainParticipant_2 dds_discovery join_domain", "4661_3_Vlan10_2 service find"),
            teacs(rule(oem, "PlanningProc")));

        // no grant is designed for the perception process
        assertFalse(Files.exists(output.resolve("outputcfg/Adc/PerceptionExe")));
        // The rtftools list is written only when DFX is selected.
        assertFalse(Files.exists(process("aos_access_control_list_rtftools.json")));
        assertTrue(log.errors.isEmpty(), log.errors.toString());
    }

    @Test
    void dfxAddsRtftoolsGrantsAndTheListOfAllServiceInstances() throws Exception {
        // Must be set before doGenerate; restore() clears it after the test.
        ProjectInfo.setSelectDFX(true);
        new GeneratorIAM().doGenerate(List.of(input("arxml/Adc.arxml")), output.toString());

        // Each rtftools line follows the process's own lines of the same operation.
        assertEquals(List.of("someip someip_uds common", "rtftools someip_uds common", "4660_1_Vlan10 service find",
            "rtftools service find"), teacs(rule(json(process("aos_access_control_list.json")), "PlanningProc")));

        JsonObject rtftools = json(process("aos_access_control_list_rtftools.json"));
        assertEquals(List.of("unknown"), subjects(rtftools));
        List<String> all = teacs(rule(rtftools, "unknown"));
        // every service instance of the model, provided and required, SOME/IP and DDS
        assertTrue(all.contains("4660_1_Vlan10 service offer"), all.toString());
        // A provided event puts its id between instance and vlan: service 4660, instance 1, id
        // 32769, vlan Vlan10.
        assertTrue(all.contains("4660_1_32769_Vlan10 event set"), all.toString());
        // For a required event the third part is the event group id, so each group gives its own
        // entry.
        assertTrue(all.contains("4660_1_1_Vlan10 event get"), all.toString());
        assertTrue(all.contains("4661_3_LanesTopic_Vlan10_2 event set"), all.toString());
        assertTrue(all.contains("4661_3_ResetRequest_Vlan10_2 method setget"), all.toString());
        assertTrue(all.contains("rtftools service offer"), all.toString());
    }

    @Test
    void aRequiredEventInTwoEventGroupsIsGrantedForEachGroup() throws Exception {
        ProjectInfo.setSelectDFX(true);
        Path arxml = output.resolve("TwoGroups.arxml");
        // The replaced text must match the file's indentation and line break exactly, or no second
        // group is added and the test fails.
        Files.writeString(arxml, Files.readString(Path.of(input("arxml/Adc.arxml"))).replace(
            "            </SOMEIP-EVENT-GROUP>\n",
            "            </SOMEIP-EVENT-GROUP>\n<SOMEIP-EVENT-GROUP><SHORT-NAME>RadarObjectsGroup2</SHORT-NAME>"
                + "<EVENT-GROUP-ID>2</EVENT-GROUP-ID><EVENT-REFS><EVENT-REF DEST=\"SOMEIP-EVENT-DEPLOYMENT\">"
                + "/Deployments/RadarServiceSomeip/RadarObjects</EVENT-REF></EVENT-REFS></SOMEIP-EVENT-GROUP>\n"));
        new GeneratorIAM().doGenerate(List.of(arxml.toString()), output.toString());

        List<String> all = teacs(rule(json(process("aos_access_control_list_rtftools.json")), "unknown"));
        assertTrue(all.contains("4660_1_1_Vlan10 event get"), all.toString());
        assertTrue(all.contains("4660_1_2_Vlan10 event get"), all.toString());
    }

    @Test
    void aMissingArxmlIsReportedAndNothingWritten() throws Exception {
        // The path does not exist, so generation must stop before creating any output.
        new GeneratorIAM().doGenerate(List.of(output.resolve("missing.arxml").toString()), output.toString());

        assertFalse(Files.exists(output.resolve("outputcfg/Adc")));
        assertEquals(List.of("No valid arxml files input"), log.errors);
    }

    @Test
    void theShippedEmptyArxmlIsAnAutosarRootTheModelLoads() throws Exception {
        String empty = new File(GeneratorIAM.class.getResource("/empty.arxml").toURI()).getPath();
        ApEntity.getInstance().setFiles(Collections.singletonList(empty));

        Resource resource = ApEntity.getInstance().getResourceSet().getResources().get(0);
        // Empty means one AUTOSAR root with no packages, not a resource without contents.
        assertEquals(1, resource.getContents().size());
        AUTOSAR autosar = (AUTOSAR) resource.getContents().get(0);
        assertTrue(autosar.getArPackages().isEmpty());
    }
}
