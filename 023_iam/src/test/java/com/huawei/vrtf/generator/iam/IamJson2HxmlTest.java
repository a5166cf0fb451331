package com.huawei.vrtf.generator.iam;

import static com.huawei.vrtf.generator.iam.IamTestFiles.input;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;
import com.huawei.vrtf.generator.iam.maintenance.GenJson2Hxml;
import com.huawei.vrtf.generator.iam.util.IamJsonUtil;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * IAM json to hxml (--inputMode json --outputMode hxml [--splitHxml] [--binding]), through
 * GenJson2Hxml.generateHxml as 024 InnerGenerator.genIamStrategyJson2Hxml calls it, the binding
 * option being the maintenance mode. LaneAndRadarNetwork.json holds DDS and SOME/IP events and
 * methods and a SOME/IP field, served by perception (on Vlan10) and used by planning.
 */
class IamJson2HxmlTest {
    private static final String INPUT = "json/LaneAndRadarNetwork.json";

    @TempDir
    Path output;

    private IamTestFiles log;

    @BeforeEach
    void listen() {
        // LogUtil is a shared singleton. The listener is registered per test and removed after it,
        // so errors from other tests never end up in this list.
        log = IamTestFiles.listen();
    }

    @AfterEach
    void stop() {
        log.stop();
    }

    private Path hxml(String file) {
        return output.resolve("IAMStrategy/hxml").resolve(file);
    }

    /** The written files read back the way the hxml conversions read them. */
    private static List<UserDefinedModel> readBack(Path... files) {
        List<String> paths = Stream.of(files).map(Path::toString).collect(Collectors.toList());
        List<UserDefinedModels> modelses = new IamJsonUtil().readHxmlFile(paths);
        List<UserDefinedModel> models = new ArrayList<>();
        modelses.forEach(item -> models.addAll(item.getUserDefinedModel()));
        return models;
    }

    /**
     * Searches one level below the given models only. Deeper descendants are not looked at.
     */
    private static List<UserDefinedModel> children(List<UserDefinedModel> models, String classifier) {
        List<UserDefinedModel> result = new ArrayList<>();
        for (UserDefinedModel model : models) {
            model.getUserDefinedModel().stream().filter(item -> classifier.equals(item.getClassifier()))
                .forEach(result::add);
        }
        return result;
    }

    private static String value(UserDefinedModel model, String id) {
        UserDefinedParameter parameter = IamJsonUtil.getParameter(id, model.getUserDefinedParameter());
        // Yields null for a missing parameter, so an assertEquals on it fails with a clear message
        // instead of a NullPointerException.
        return parameter == null ? null : parameter.getValue();
    }

    private static UserDefinedModel named(List<UserDefinedModel> models, String prefix, String name) {
        // Matches on the "<prefix>.name" parameter, not on the shortName. If there is no match, it
        // throws an AssertionError that names the missing item.
        return models.stream().filter(item -> name.equals(value(item, prefix + ".name"))).findFirst()
            .orElseThrow(() -> new AssertionError("no " + name));
    }

    @Test
    void bothBindingsInOneDefaultHxml() throws Exception {
        // false writes one default.hxml instead of split files. The bindings are a comma-separated
        // list.
        GenJson2Hxml.generateHxml(List.of(input(INPUT)), output.toString(), false, "dds,someip");

        assertTrue(Files.exists(hxml("default.hxml")));
        List<UserDefinedModel> models = readBack(hxml("default.hxml"));
        List<String> processes = models.stream().filter(item -> "Process".equals(item.getClassifier()))
            .map(UserDefinedModel::getShortName).sorted().collect(Collectors.toList());
        assertEquals(List.of("perception", "planning"), processes);

        UserDefinedModel vlan = models.stream().filter(item -> "VLAN".equals(item.getClassifier())).findFirst()
            .orElseThrow();
        assertEquals("Vlan10", vlan.getShortName());
        // The first child of the VLAN is its IPInfo.
        assertEquals("192.168.10.2", value(vlan.getUserDefinedModel().get(0), "IPInfo.ipv4Address"));

        List<UserDefinedModel> servers = children(models, "ServerDDS");
        UserDefinedModel lanes = named(servers, "ServerDdsIAM", "Lanes");
        assertEquals("TOPIC", value(lanes, "ServerDdsIAM.topicOrService"));
        assertEquals("LanesTopic", value(lanes, "ServerDdsIAM.topicName"));
        assertEquals("2", value(lanes, "ServerDdsIAM.domainId"));
        // Several transport modes are joined with ";" in one parameter.
        assertEquals("SHM;UDP", value(lanes, "ServerDdsIAM.transportMode"));
        assertEquals("true", value(lanes, "ServerDdsIAM.useVlanName"));
        // The node path is written with "|" in place of "/".
        assertEquals("Adc|PerceptionExe|PerceptionProc", ((UserDefinedModel) lanes.eContainer()).getShortName());
        UserDefinedModel reset = named(servers, "ServerDdsIAM", "Reset");
        assertEquals("ResetRequest", value(reset, "ServerDdsIAM.requestTopicName"));

        UserDefinedModel radar = named(children(models, "ServerSomeip"), "ServerSomeipIAM", "RadarObjects");
        // ids are the third "_" part of the resources
        assertEquals("32769", value(radar, "ServerSomeipIAM.id"));
        assertEquals("1", value(radar, "ServerSomeipIAM.eventGroupId"));
        UserDefinedModel range = named(children(models, "ServerSomeip"), "ServerSomeipIAM", "Range");
        UserDefinedModel fieldId = range.getUserDefinedModel().get(0);
        assertEquals("32770", value(fieldId, "FieldID.notifierEventId"));
        assertEquals("2", value(fieldId, "FieldID.getMethodId"));
        assertEquals("3", value(fieldId, "FieldID.setMethodId"));

        // each client of planning refers to the server it uses
        UserDefinedModel client = named(children(models, "ClientDDS"), "ClientDdsIAM", "Lanes");
        assertEquals("Adc|PlanningExe|PlanningProc", ((UserDefinedModel) client.eContainer()).getShortName());
        // The serverRef resolves to the very server model read back, not to an equal copy.
        assertEquals(lanes, IamJsonUtil.getParameter("ClientDdsIAM.serverRef", client.getUserDefinedParameter())
            .getRef().get(0));
        UserDefinedModel someipClient = named(children(models, "ClientSomeip"), "ClientSomeipIAM", "RadarObjects");
        assertEquals(radar, IamJsonUtil.getParameter("ClientSomeipIAM.serverRef",
            someipClient.getUserDefinedParameter()).getRef().get(0));
        assertTrue(log.errors.isEmpty(), log.errors.toString());
    }

    @Test
    void aHexadecimalIpv6MaskGivesThePrefixLength() throws Exception {
        // The netmask ffff:ffff:ff00:0:0:0:0:0 has 16 + 16 + 8 set bits, so the expected prefix
        // length is 40.
        Path json = output.resolve("ipv6.json");
        Files.writeString(json, "{\"event\": [{\"name\": \"Lanes\", \"serviceId\": 4661, \"instanceId\": \"3\","
            + " \"networkBinding\": \"DDS\", \"dds\": {\"domain\": 2, \"topicName\": \"LanesTopic\","
            + " \"transportPlugin\": [\"UDP\"]}, \"publish\": {\"node\": \"Adc/PerceptionExe/PerceptionProc[0]\","
            + " \"identity\": \"perception\", \"resource\": \"lanes\", \"network\": {\"ip\": \"fd00::2\","
            + " \"netmask\": \"ffff:ffff:ff00:0:0:0:0:0\", \"vlan\": \"Vlan10\"}},"
            + " \"subscribe\": {\"resource\": \"lanes\", \"nodeInfo\": [{\"node\": \"Adc/PlanningExe/PlanningProc[0]\","
            + " \"identity\": \"planning\"}]}}]}");

        GenJson2Hxml.generateHxml(List.of(json.toString()), output.toString(), false, "dds");

        UserDefinedModel vlan = readBack(hxml("default.hxml")).stream()
            .filter(item -> "VLAN".equals(item.getClassifier())).findFirst().orElseThrow();
        assertEquals("40", value(vlan.getUserDefinedModel().get(0), "IPInfo.ipAddressPrefixLength"));
    }

    @Test
    void bindingPicksTheEntriesConverted() throws Exception {
        GenJson2Hxml.generateHxml(List.of(input(INPUT)), output.resolve("dds").toString(), false, "dds");
        List<UserDefinedModel> dds = readBack(output.resolve("dds/IAMStrategy/hxml/default.hxml"));
        // With only "dds", SOME/IP entries are left out entirely. The DDS servers are Lanes and
        // Reset, and each has one client.
        assertEquals(2, children(dds, "ServerDDS").size());
        assertEquals(2, children(dds, "ClientDDS").size());
        assertTrue(children(dds, "ServerSomeip").isEmpty());
        assertTrue(children(dds, "ClientSomeip").isEmpty());

        GenJson2Hxml.generateHxml(List.of(input(INPUT)), output.resolve("someip").toString(), false, "someip");
        List<UserDefinedModel> someip = readBack(output.resolve("someip/IAMStrategy/hxml/default.hxml"));
        // The SOME/IP event, method and field each give one server and one client.
        assertEquals(3, children(someip, "ServerSomeip").size());
        assertEquals(3, children(someip, "ClientSomeip").size());
        assertTrue(children(someip, "ServerDDS").isEmpty());
    }

    @Test
    void splitHxmlWritesOneFilePerNodeAndTheProcesses() throws Exception {
        // true splits the output into one file per node.
        GenJson2Hxml.generateHxml(List.of(input(INPUT)), output.toString(), true, "dds,someip");

        List<String> files;
        try (Stream<Path> list = Files.list(output.resolve("IAMStrategy/hxml"))) {
            files = list.map(file -> file.getFileName().toString()).sorted().collect(Collectors.toList());
        }
        // One file per node is named after the last path segment, plus one per VLAN and
        // process.hxml. Sorting is by String order, where upper case comes before lower case, so
        // process.hxml is last.
        assertEquals(List.of("PerceptionProc.hxml", "PlanningProc.hxml", "Vlan10.hxml", "process.hxml"), files);

        // the DDS and SOME/IP servers of perception are merged into its one file
        List<UserDefinedModel> perception = readBack(hxml("PerceptionProc.hxml"), hxml("process.hxml"),
            hxml("Vlan10.hxml"));
        assertEquals(2, children(perception, "ServerDDS").size());
        assertEquals(3, children(perception, "ServerSomeip").size());
        UserDefinedModel node = perception.stream()
            .filter(item -> "Adc|PerceptionExe|PerceptionProc".equals(item.getShortName())).findFirst().orElseThrow();
        assertEquals("perception", IamJsonUtil.getProcessName(node));
    }

    @Test
    void unreadableJsonIsLoggedAndNothingWritten() throws Exception {
        Path broken = output.resolve("broken.json");
        Files.writeString(broken, "{\"event\": [ {\"name\": ");

        // Unlike GenerateIamStrategy.generate, this conversion logs an unreadable json instead of
        // throwing.
        GenJson2Hxml.generateHxml(List.of(broken.toString()), output.toString(), false, "dds");

        assertFalse(Files.exists(output.resolve("IAMStrategy")));
        // Exactly one error is logged for the one bad file.
        assertEquals(1, log.errors.size(), log.errors.toString());
        assertTrue(log.errors.get(0).startsWith("Read file or deserialize failed."), log.errors.get(0));
    }
}
