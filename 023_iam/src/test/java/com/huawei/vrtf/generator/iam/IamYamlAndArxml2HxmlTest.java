package com.huawei.vrtf.generator.iam;

import static com.huawei.vrtf.generator.iam.IamTestFiles.input;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.maintenance.GenerateIamStrategy;
import com.huawei.vrtf.generator.iam.maintenance.importarxmltohxml.ImportArxml2Hxml;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * yaml to hxml (--inputMode yaml --outputMode hxml) through GenerateIamStrategy.generateByYaml,
 * and arxml to hxml (--inputMode arxml --outputMode hxml) through
 * ImportArxml2Hxml.importArxmlGenHxmlCommand, as 024 InnerGenerator calls them.
 */
class IamYamlAndArxml2HxmlTest {
    @TempDir
    Path output;

    /**
     * Each hxml file is expected to read back as exactly one UserDefinedModels.
     */
    private static UserDefinedModels read(Path file) {
        List<UserDefinedModels> modelses = new IamJsonUtil().readHxmlFile(List.of(file.toString()));
        assertEquals(1, modelses.size());
        return modelses.get(0);
    }

    private static String value(UserDefinedModel model, String id) {
        UserDefinedParameter parameter = IamJsonUtil.getParameter(id, model.getUserDefinedParameter());
        return parameter == null ? null : parameter.getValue();
    }

    /**
     * Each label becomes "name class operations resources".
     */
    private static List<String> labels(UserDefinedModel resourceIam) {
        List<String> result = new ArrayList<>();
        for (UserDefinedModel label : resourceIam.getUserDefinedModel()) {
            result.add(label.getShortName() + " " + value(label, "ResourceLabel.class") + " "
                + value(label, "ResourceLabel.operations") + " " + value(label, "ResourceLabel.resources"));
        }
        return result;
    }

    private static UserDefinedModel node(List<UserDefinedModel> models, String shortName) {
        return models.stream().filter(item -> shortName.equals(item.getShortName())).findFirst().orElseThrow();
    }

    @Test
    void yamlSecurityEntriesBecomeResourceLabels() throws Exception {
        GenerateIamStrategy.generateByYaml(List.of(input("yaml/planning_cfgmgr.yaml"),
            input("yaml/planning_filemgr.yaml")), output.toString(), "hxml", false, false);

        // The labels of both yaml files go into one per_resmgr.hxml under a single ResourceIAM, in
        // input order.
        UserDefinedModels models = read(output.resolve("IAMStrategy/hxml/per_resmgr.hxml"));
        assertEquals("AOSAccessControl.AOSAccessControlProject.ResourceIAM", models.getDomain());
        UserDefinedModel resourceIam = models.getUserDefinedModel().get(0);
        assertEquals("ResourceIAM", resourceIam.getClassifier());
        assertEquals("per_resmgr", resourceIam.getShortName());
        // The cfgmgr file gives two labels and the filemgr file one. The resources of one entry
        // are joined with "," as in "route,map".
        assertEquals(List.of("planning_cfg per_kv_group {OPEN, READ, WRITE} route,map",
            "planning_calib per_kv_group {OPEN, READ, WRITE} calibration",
            "planning_logs per_remote_file {OPEN, READ, WRITE} /opt/app/planning/log"), labels(resourceIam));
    }

    @Test
    void yamlOtherOutputModesUnknownManagersAndMissingFilesGiveNoLabels() throws Exception {
        // The "json" output mode still creates IAMStrategy but no hxml folder.
        GenerateIamStrategy.generateByYaml(List.of(input("yaml/planning_cfgmgr.yaml")), output.toString(), "json",
            false, false);
        assertTrue(Files.exists(output.resolve("IAMStrategy")));
        assertFalse(Files.exists(output.resolve("IAMStrategy/hxml")));

        Path other = output.resolve("other.yaml");
        // A keymgr resmgr and a missing file together yield no labels and no hxml folder.
        Files.writeString(other, "resmgr: keymgr\nsecurity_conf:\n  - security_type: keys\n    files:\n      - k\n");
        GenerateIamStrategy.generateByYaml(List.of(other.toString(), output.resolve("missing.yaml").toString()),
            output.toString(), "hxml", false, false);
        assertFalse(Files.exists(output.resolve("IAMStrategy/hxml")));

        // a missing file is skipped, the others still converted
        GenerateIamStrategy.generateByYaml(List.of(output.resolve("missing.yaml").toString(),
            input("yaml/planning_filemgr.yaml")), output.toString(), "hxml", false, false);
        // The rerun rewrites per_resmgr.hxml, so only the filemgr label remains.
        assertEquals(List.of("planning_logs per_remote_file {OPEN, READ, WRITE} /opt/app/planning/log"),
            labels(read(output.resolve("IAMStrategy/hxml/per_resmgr.hxml")).getUserDefinedModel().get(0)));

        // so is a malformed one
        Path broken = output.resolve("broken.yaml");
        Files.writeString(broken, "resmgr: [cfgmgr\n");
        GenerateIamStrategy.generateByYaml(List.of(broken.toString(), input("yaml/planning_cfgmgr.yaml")),
            output.toString(), "hxml", false, false);
        // Two labels, both from the cfgmgr file. The malformed file adds none.
        assertEquals(2, read(output.resolve("IAMStrategy/hxml/per_resmgr.hxml")).getUserDefinedModel().get(0)
            .getUserDefinedModel().size());
    }

    @Test
    void arxmlServiceInstancesBecomeServersAndClientsOfTheirProcesses() throws Exception {
        ImportArxml2Hxml.importArxmlGenHxmlCommand(List.of(input("arxml/Adc.arxml")), output.toString(), "hxml");

        UserDefinedModels models = read(output.resolve("IAMStrategy/hxml/default.hxml"));
        assertEquals("AOSAccessControl.AOSAccessControlProject.AUTOSAR_00048", models.getDomain());
        List<UserDefinedModel> top = models.getUserDefinedModel();
        // processes, then VLANs, then one access-control node per process (in no fixed order)
        assertEquals(List.of("Process PerceptionProc", "Process PlanningProc", "VLAN Vlan10"),
            top.subList(0, 3).stream().map(item -> item.getClassifier() + " " + item.getShortName())
                .collect(Collectors.toList()));
        // These access-control nodes come in no fixed order, so their names are sorted. peek
        // checks the classifier of each one.
        assertEquals(List.of("|Applications|PerceptionProc", "|Applications|PlanningProc"),
            top.subList(3, top.size()).stream().peek(item -> assertEquals("CommunicationAccessControl",
                item.getClassifier())).map(UserDefinedModel::getShortName).sorted().collect(Collectors.toList()));
        // The third top-level model is the VLAN, and its first child is the IPInfo.
        UserDefinedModel ipInfo = top.get(2).getUserDefinedModel().get(0);
        assertEquals("192.168.10.2", value(ipInfo, "IPInfo.ipv4Address"));
        assertEquals("255.255.255.0", value(ipInfo, "IPInfo.networkMask"));

        UserDefinedModel perception = node(top, "|Applications|PerceptionProc");
        assertEquals("PerceptionProc", IamJsonUtil.getProcessName(perception));
        // The parameter prefix is derived from the classifier: "ServerDDS" gives
        // "ServerDdsIAM.name" and "ServerSomeip" gives "ServerSomeipIAM.name".
        List<String> servers = perception.getUserDefinedModel().stream()
            .map(item -> item.getClassifier() + " "
                + value(item, item.getClassifier().replace("DDS", "Dds") + "IAM.name"))
            .collect(Collectors.toList());
        // DDS servers come before SOME/IP ones. The indices 0 and 2 used below rely on this order.
        assertEquals(List.of("ServerDDS Lanes", "ServerDDS Reset", "ServerSomeip RadarObjects",
            "ServerSomeip Calibrate"), servers);
        UserDefinedModel lanes = perception.getUserDefinedModel().get(0);
        assertEquals("LanesTopic", value(lanes, "ServerDdsIAM.topicName"));
        assertEquals("SHM;UDP", value(lanes, "ServerDdsIAM.transportMode"));
        // ipInfo refers to the same IPInfo object found under the VLAN.
        assertEquals(ipInfo, IamJsonUtil.getParameter("ServerDdsIAM.ipInfo", lanes.getUserDefinedParameter())
            .getRef().get(0));
        UserDefinedModel radar = perception.getUserDefinedModel().get(2);
        assertEquals("32769", value(radar, "ServerSomeipIAM.id"));
        assertEquals("1", value(radar, "ServerSomeipIAM.eventGroupId"));

        // planning's required instances match perception's provided ones, so its clients refer to them
        UserDefinedModel planning = node(top, "|Applications|PlanningProc");
        // Four clients, as many as perception has servers. The first one is the DDS client of
        // Lanes.
        assertEquals(4, planning.getUserDefinedModel().size());
        UserDefinedModel laneClient = planning.getUserDefinedModel().get(0);
        assertEquals("ClientDDS", laneClient.getClassifier());
        assertEquals(lanes, IamJsonUtil.getParameter("ClientDdsIAM.serverRef", laneClient.getUserDefinedParameter())
            .getRef().get(0));
    }

    @Test
    void arxmlOtherOutputModeWritesNothing() throws Exception {
        // Unlike the yaml conversion, the "json" mode here does not even create the IAMStrategy
        // folder.
        ImportArxml2Hxml.importArxmlGenHxmlCommand(List.of(input("arxml/Adc.arxml")), output.toString(), "json");

        assertFalse(Files.exists(output.resolve("IAMStrategy")));
    }
}
