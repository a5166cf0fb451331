package com.huawei.vrtf.generator.dm;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The DM generator run the way 015 Generator.generate runs a module: a new GeneratorDM, then
 * doGenerate(arxml files, output) in strong mode. GatewayDiagnostics.arxml holds a machine with a
 * DoIP instantiation, the software cluster serving it, a contribution set with a DID (read by
 * ReadDataByIdentifier), a routine (under a RoutineControl) and an event, and the port mappings of
 * one application process mapped onto the machine.
 */
class GeneratorDMTest {
    @TempDir
    Path output;

    /**
     * Warnings are collected too, so a warning fails generate() just like an error.
     */
    private final List<String> problems = new ArrayList<>();

    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
            problems.add(String.valueOf(msg));
        }

        @Override
        public <T> void error(T msg) {
            problems.add(String.valueOf(msg));
        }
    };

    @BeforeEach
    void listen() {
        // strong mode: findings are errors that stop generation
        Validator.enableValidation(false);
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
        // Validator's mode is static state. Restoring the default keeps strong mode from reaching
        // other tests in the same JVM.
        Validator.enableValidation(true);
    }

    private void generate() throws Exception {
        // toURI and File decode escaped characters such as %20 in the resource path.
        String arxml = new File(GeneratorDMTest.class.getResource("/arxml/GatewayDiagnostics.arxml").toURI()).getPath();
        new GeneratorDM().doGenerate(Collections.singletonList(arxml), output.toString());
        // Checked here, so every test fails on any warning or error before it reads any output.
        assertTrue(problems.isEmpty(), problems.toString());
    }

    private JsonObject json(String path) throws Exception {
        Path file = output.resolve("outputcfg").resolve(path);
        // Asserting first names the missing file in the failure, instead of ending in
        // NoSuchFileException from readString.
        assertTrue(Files.isRegularFile(file), file + " is not written");
        return JsonParser.parseString(Files.readString(file)).getAsJsonObject();
    }

    /**
     * getAsString accepts number and string elements alike, so the functional address 58368 is
     * compared as "58368".
     */
    private static List<String> strings(JsonArray array) {
        List<String> result = new ArrayList<>();
        array.forEach(element -> result.add(element.getAsString()));
        return result;
    }

    @Test
    void diagnosticManagerConfigurationOfTheMachine() throws Exception {
        generate();
        JsonObject diagMgr = json("Gateway/diagnostic_manager/diag_mgr.json");

        assertEquals("/Machines/Gateway/DoIp", diagMgr.getAsJsonObject("doIP").get("shortName").getAsString());
        JsonObject server = diagMgr.getAsJsonArray("diagnosticServerInstance").get(0).getAsJsonObject();
        assertEquals("/SoftwareClusters/GatewayServer", server.get("shortName").getAsString());
        assertEquals("/Diagnostics/GatewayDiagnostics", server.get("contributionSet").getAsString());
        assertEquals(3712, server.getAsJsonObject("diagnosticAddress").get("physical").getAsLong());
        assertEquals(List.of("58368"), strings(server.getAsJsonObject("diagnosticAddress").getAsJsonArray("functional")));

        JsonObject did = diagMgr.getAsJsonArray("diagnosticDataIdentifier").get(0).getAsJsonObject();
        assertEquals("/Diagnostics/Vin", did.get("shortName").getAsString());
        // The DID is a plain JSON number. 0xF190 is 61840.
        assertEquals(0xF190, did.get("did").getAsLong());
        assertTrue(did.get("representsVin").getAsBoolean());
        JsonObject vinData = did.getAsJsonArray("diagnosticElements").get(0).getAsJsonObject()
            .getAsJsonObject("dataElement");
        assertEquals(17, vinData.get("maxNumberOfElements").getAsLong());
        assertEquals(8, vinData.get("baseTypeSize").getAsLong());

        JsonObject routine = diagMgr.getAsJsonArray("diagnosticRoutine").get(0).getAsJsonObject();
        assertEquals("/Diagnostics/SelfTest", routine.get("shortName").getAsString());
        assertEquals(0x0201, routine.get("id").getAsLong());
        assertTrue(routine.get("hasStart").getAsBoolean());
        // hasStop is written as false rather than left out.
        assertFalse(routine.get("hasStop").getAsBoolean());

        JsonObject event = diagMgr.getAsJsonArray("diagnosticEvent").get(0).getAsJsonObject();
        assertEquals("/Diagnostics/CoolantOverheat", event.get("shortName").getAsString());
        assertEquals(3, event.get("confirmationThreshold").getAsLong());

        List<Long> sids = new ArrayList<>();
        diagMgr.getAsJsonArray("serviceClass").forEach(serviceClass -> sids.add(serviceClass.getAsJsonObject()
            .get("sid").getAsLong()));
        // There is one service class per used service: 0x22 ReadDataByIdentifier and 0x31
        // RoutineControl. List equality makes their order part of the check.
        assertEquals(List.of(0x22L, 0x31L), sids);
    }

    @Test
    void doIpConfigurationOfTheMachine() throws Exception {
        generate();
        JsonObject doIp = json("Gateway/diagnostic_manager/doip_config.json");

        JsonObject general = doIp.getAsJsonObject("DoIPGeneralInfo");
        // Here the logical address is a plain number, the same 3712 as the physical address of the
        // server instance in diag_mgr.json.
        assertEquals(3712, general.get("DoIPLogicalAddress").getAsLong());
        assertEquals(List.of("0x00", "0x00", "0x00", "0x00", "0x70", "0x26"), strings(general.getAsJsonArray("DoIPEid")));
        assertEquals(500, general.get("DoIPVehicleAnnouncementInterval").getAsLong());
        assertEquals(300000, general.get("DoIPGeneralInactivityTime").getAsLong());
        assertEquals("DOIP_NODE", general.get("DoIPNodeType").getAsString());

        JsonObject ports = doIp.getAsJsonObject("DoIPIpV4PortInfo");
        assertEquals(13400, ports.getAsJsonArray("TcpServers").get(0).getAsJsonObject().get("ServerPort").getAsLong());
        assertEquals("239.255.0.1",
            ports.getAsJsonArray("UdpMulticastServers").get(0).getAsJsonObject().get("ServerIp").getAsString());
        // the vehicle announcement destination comes from the instantiation's special data
        assertEquals("192.168.10.255", ports.get("UdpVaIp").getAsString());
        assertEquals(13401, ports.get("UdpVaPort").getAsLong());

        JsonObject child = doIp.getAsJsonArray("DoIPChildAddrInfo").get(0).getAsJsonObject();
        // The info lists of this file hold addresses as lower-case hex strings without leading
        // zeros. 0xe80 is 3712 and 0xe400 is 58368, the same values as the logical and functional
        // addresses.
        assertEquals("0xe81", child.get("DoIPDirectChildAddr").getAsString());
        JsonObject function = doIp.getAsJsonArray("DoIPFunctionAddrInfo").get(0).getAsJsonObject();
        assertEquals("0xe400", function.get("DoIPTargetAddressValue").getAsString());
        assertEquals(List.of("0xe80"), strings(function.getAsJsonArray("DoIPFuncReachedTargetList")));
        // no ECUC DoIP module is referenced from the machine
        assertFalse(doIp.has("DoIPRestrictedTargetAddrList"));
        assertFalse(doIp.has("DoIPDiagPriorityEnable"));
    }

    @Test
    void diagnosticApplicationConfigurationOfTheProcess() throws Exception {
        generate();
        JsonObject diagApp = json("Gateway/DiagApp/DiagAppProcess/diag_app.json");

        assertEquals("/ProcessDesigns/DiagAppDesign", diagApp.get("process").getAsString());
        JsonObject mappings = diagApp.getAsJsonObject("diagnosticSwMappings");
        // the machine takes id 1, its first process 2
        assertEquals(2, mappings.get("processCmInstance").getAsLong());

        List<String> dcmServices = new ArrayList<>();
        mappings.getAsJsonObject("dcm").getAsJsonArray("externalDcmService").forEach(service -> dcmServices.add(
            service.getAsJsonObject().get("service").getAsString() + " "
                + service.getAsJsonObject().get("instanceSpecifier").getAsString()));
        // Order is part of the check: the ReadDataByIdentifier service comes before
        // RoutineControl.
        assertEquals(List.of("ReadDataByIdentifier DiagApp/Root/VinProvider",
            "RoutineControl DiagApp/Root/SelfTestProvider"), dcmServices);

        JsonObject dem = mappings.getAsJsonObject("dem").getAsJsonArray("demInfoService").get(0).getAsJsonObject();
        assertEquals("EventReportInformation", dem.get("service").getAsString());
        assertEquals("/Diagnostics/CoolantOverheat", dem.get("diagnosticEvent").getAsString());
        assertEquals("DiagApp/Root/CoolantOverheatMonitor", dem.get("instanceSpecifier").getAsString());

        assertEquals("/Diagnostics/SelfTest",
            diagApp.getAsJsonArray("diagnosticRoutine").get(0).getAsJsonObject().get("shortName").getAsString());
        assertEquals("/Diagnostics/Vin",
            diagApp.getAsJsonArray("diagnosticDataIdentifier").get(0).getAsJsonObject().get("shortName").getAsString());
    }
}
