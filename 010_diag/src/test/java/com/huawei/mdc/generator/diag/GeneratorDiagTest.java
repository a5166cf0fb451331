/*
 * Runs the DIAG and DIAGAPP generators on diagnostic ARXML fixtures and checks the dm_config and
 * dm_app_config JSON they write under outputDir/outputcfg, together with the warnings they report.
 * The output directory, fixture lookup, the key/value helpers single, composite, keys and read,
 * and the warnings list are inherited from GeneratorTestSupport; nth adds access by position for
 * entries that share a key or whose order matters. Tests of rejected input check for a warning and
 * an absent outputcfg folder instead of content.
 */
package com.huawei.mdc.generator.diag;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.huawei.vrtf.generator.engine.GeneratorTestSupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * Runs GeneratorDiag (DIAG) and GeneratorDiagApp (DIAGAPP) the way the generator application (015
 * Generator.generate with an operation) runs a module: doGenerate(arxml paths, output directory,
 * operation).
 */
class GeneratorDiagTest extends GeneratorTestSupport {
    @Test
    void diagWritesDmConfigOfTheDiagnosticExtractAndOneDoipConfigPerInstantiation() throws IOException {
        new GeneratorDiag().doGenerate(List.of(arxml("BodyDiagnostics.arxml")), outputDir.toString(), 0);

        // keys checks the top-level sections and their order for this fixture.
        JsonArray dm = read("dm_config/dm_config.json");
        assertEquals(List.of("DiagnosticCommonProps", "SoftwareCluster", "EnvConditions", "AccessPermission",
            "Sessions", "SecurityLevels", "FunctionalServiceProcessors", "PhysicalServiceProcessors", "EnableCondition",
            "OperationCycles", "DIDs", "DataElements"), keys(dm));
        JsonArray commonProps = composite(dm, "DiagnosticCommonProps");
        // Each value is read through its type member; uint32 values compare as longs.
        assertEquals(8, single(commonProps, "maxNumberOfRequestCorrectlyReceivedResponsePending").get("uint32")
            .getAsLong());
        assertEquals("ISO-14229-1", single(commonProps, "typeOfDtcSupported").get("string").getAsString());

        // DoIP addresses of the software cluster: an address without a value is dropped
        JsonArray cluster = composite(dm, "SoftwareCluster");
        // Two function addresses survive, 58368 and 58369 (0xE400 and 0xE401); the address without
        // a value leaves no entry in the array.
        assertEquals("[58368,58369]", single(cluster, "functionAddressList").get("uint16[]").toString());
        assertEquals(3712, single(cluster, "physicAddress").get("uint16").getAsLong());
        assertEquals("[\"DoIpEth0\",\"DoIpEth1\"]", single(cluster, "tpInstances").get("string[]").toString());

        JsonArray permission = composite(composite(dm, "AccessPermission"), "accessPermission");
        // Session 3 is the id of the second session checked below.
        assertEquals("[3]", single(permission, "allowedSessions").get("uint8[]").toString());
        assertEquals("[\"Level1\"]", single(permission, "allowedSecurityLevels").get("string[]").toString());
        assertEquals("VehicleStopped", single(permission, "allowedCondition").get("string").getAsString());
        JsonArray dataCondition = composite(composite(composite(composite(composite(dm, "EnvConditions"),
            "envCondition"), "formula"), "parts"), "dataCondition");
        assertEquals(0.0, single(dataCondition, "compareValueFloat").get("double").getAsDouble());
        assertEquals("VehicleSpeed", single(dataCondition, "dataElement").get("string").getAsString());

        JsonArray sessions = composite(dm, "Sessions");
        assertEquals(2, sessions.size());
        // nth reads a session by position: the first has p2 0.05, read as a double from the float
        // member, and the second has id 3.
        assertEquals(0.05, single(nth(sessions, 0), "p2").get("float").getAsDouble());
        assertEquals(3, single(nth(sessions, 1), "id").get("uint8").getAsLong());
        JsonArray level = composite(composite(dm, "SecurityLevels"), "securityLevel");
        assertEquals(3, single(level, "numFailedSecurityAccess").get("uint32").getAsLong());

        // The FUNCTIONAL table holds only the session control; services without instances are left out
        JsonArray functional = composite(dm, "FunctionalServiceProcessors");
        // keys proves the table has exactly one entry.
        assertEquals(List.of("builtin_SessionControl"), keys(functional));
        JsonArray sessionControl = composite(functional, "builtin_SessionControl");
        assertEquals(0x10, single(sessionControl, "SID").get("uint32").getAsLong());
        assertEquals("ExtendedAccess", single(sessionControl, "accessPermission").get("string").getAsString());
        JsonArray toExtended = composite(composite(sessionControl, "subFunctions"), "subFunction");
        assertEquals("ToExtended", single(toExtended, "shortName").get("string").getAsString());
        assertEquals(3, single(toExtended, "number").get("uint8").getAsLong());

        JsonArray physical = composite(dm, "PhysicalServiceProcessors");
        // Five services in this order, unlike the single entry of the functional table.
        assertEquals(List.of("builtin_SessionControl", "builtin_SecurityAccess", "builtin_ECUReset", "builtin_ReadDid",
            "builtin_RoutineService"), keys(physical));
        JsonArray seed = composite(composite(composite(physical, "builtin_SecurityAccess"), "subFunctions"),
            "securityAcessInstance");
        assertEquals(1, single(seed, "requestSeedId").get("uint8").getAsLong());
        assertEquals("Level1", single(seed, "securityLevel").get("string").getAsString());
        JsonArray readDid = composite(physical, "builtin_ReadDid");
        assertEquals(0x22, single(readDid, "SID").get("uint32").getAsLong());
        assertEquals(2, single(readDid, "maxDidToRead").get("uint32").getAsLong());
        // 61697 is 0xF101, the same id checked under DIDs below.
        assertEquals(61697, single(composite(composite(readDid, "instances"), "didInstance"), "did").get("uint16")
            .getAsLong());
        // the routine's port comes from the service SW mapping's service dependency
        JsonArray routines = composite(composite(physical, "builtin_RoutineService"), "instances");
        JsonArray routine = composite(routines, "routine");
        // The routine keys must come in this order.
        assertEquals(List.of("rid", "portPrototype", "startRoutine", "requestResult"), keys(routine));
        assertEquals(512, single(routine, "rid").get("uint16").getAsLong());
        assertEquals("/SelfTestProvider", single(routine, "portPrototype").get("string").getAsString());
        // LampTest's ID 0x0201 is no decimal number: a warning, and its routine has no rid
        assertEquals(List.of("startRoutine"), keys(nth(routines, 1)));
        assertTrue(warnings.contains("The Id of the DiagnosticRoutine LampTest is invalid"), warnings.toString());

        JsonArray enableCondition = composite(composite(dm, "EnableCondition"), "enableCondition");
        assertTrue(single(enableCondition, "initValue").get("bool").getAsBoolean());
        JsonArray did = composite(composite(dm, "DIDs"), "DID");
        assertEquals(61697, single(did, "didId").get("uint16").getAsLong());

        // DoIP: one file per instantiation of the cluster, each holding only its own instantiation
        JsonArray doip = composite(read("dm_config/doip_config_DoIpEth0.json"), "DoIpInstantiation");
        // 4660 is 0x1234, stored as a uint64.
        assertEquals(4660, single(doip, "eid").get("uint64").getAsLong());
        assertEquals(3712, single(doip, "logicalAddress").get("uint16").getAsLong());
        JsonArray requests = composite(doip, "DoIpRequestConfigurations");
        assertEquals(2, requests.size());
        // The second request configuration starts at 58368, the first function address above.
        assertEquals(58368, single(nth(requests, 1), "startAddress").get("uint16").getAsLong());
        JsonArray network = composite(doip, "DoIpNetworkConfiguration");
        assertEquals(2, single(network, "maxTesterConnections").get("uint16").getAsLong());
        assertFalse(single(network, "eidUseMac").get("bool").getAsBoolean());
        assertEquals(13400, single(composite(network, "EthernetNetworkConfiguration"), "tcpPort").get("uint16")
            .getAsLong());
        // DoIpEth1 has two network interfaces, so no network block, and no request configuration
        JsonArray second = read("dm_config/doip_config_DoIpEth1.json");
        // The DoIpEth1 file has one top-level entry whose instantiation holds only logicalAddress.
        assertEquals(1, second.size());
        assertEquals(List.of("logicalAddress"), keys(composite(second, "DoIpInstantiation")));
        // Paths.get resolves against the working directory: nothing may be written outside
        // outputDir.
        assertFalse(Files.exists(Paths.get("outputcfg")));
    }

    @Test
    void diagAppWritesTheServicesOfTheApplicationContributionSet() throws IOException {
        new GeneratorDiagApp().doGenerate(List.of(arxml("BodyDiagnostics.arxml")), outputDir.toString(), 0);

        JsonArray app = read("dm_app_config/dm_app_config.json");
        assertEquals(List.of("readDidInstances", "writeDidInstances", "ioControlInstances", "routineServiceInstances",
            "DIDs", "DataElements"), keys(app));
        assertEquals(61697, single(composite(composite(app, "readDidInstances"), "didInstance"), "did").get("uint16")
            .getAsLong());
        // LampDid's ID 0xF1A0 is no decimal number: a warning, and the write instance has no did
        JsonArray write = composite(composite(app, "writeDidInstances"), "didInstance");
        // With its did dropped, the write instance keeps only accessPermission.
        assertEquals(List.of("accessPermission"), keys(write));
        assertTrue(warnings.contains("The Id of the DiagnosticDataIdentifier LampDid is invalid"), warnings.toString());
        JsonArray ioControl = composite(composite(app, "ioControlInstances"), "ioControl");
        assertEquals(List.of("did", "freezeCurrentState", "shortTermAdjustment"), keys(ioControl));
        assertTrue(single(ioControl, "freezeCurrentState").get("bool").getAsBoolean());
        JsonArray routine = composite(composite(app, "routineServiceInstances"), "routine");
        assertEquals("/SelfTestProvider", single(routine, "portPrototype").get("string").getAsString());
        // the application configuration holds no common props and no extended data records
        assertFalse(Files.exists(outputDir.resolve("outputcfg/dm_config")));
    }

    @Test
    void envConditionFormulasNestDeeperThanThreeLevelsWithAWarning() throws IOException {
        // This call uses the overload without an operation argument.
        new GeneratorDiag().doGenerate(List.of(arxml("SeatDiagnostics.arxml")), outputDir.toString());

        JsonArray formula = composite(composite(composite(read("dm_config/dm_config.json"), "EnvConditions"),
            "envCondition"), "formula");
        assertEquals("logicalOr", single(formula, "op").get("string").getAsString());
        JsonArray text = composite(composite(formula, "parts"), "dataCondition");
        assertEquals("PARK", single(text, "compareValueString").get("string").getAsString());
        assertEquals("GearPosition", single(text, "dataElement").get("string").getAsString());
        // Six composite steps alternate parts and formula three times, reaching the fourth formula
        // level below the top one.
        JsonArray level4 = composite(composite(composite(composite(composite(composite(formula, "parts"), "formula"),
            "parts"), "formula"), "parts"), "formula");
        assertEquals(34, single(level4, "nrc").get("uint8").getAsLong());
        JsonArray numerical = composite(composite(level4, "parts"), "dataCondition");
        assertEquals("isLessThan", single(numerical, "compareType").get("string").getAsString());
        assertEquals(5.5, single(numerical, "compareValueFloat").get("double").getAsDouble());
        assertTrue(warnings.contains("DiagnosticEnvConditionFormula nodes are nested more than three levels deep"));
        // an array compare value keeps its numerical elements
        JsonArray array = nth(composite(formula, "parts"), 2);
        assertEquals("[1,2]", single(array, "compareValueUint8Array").get("uint8[]").toString());
        // SeatCluster has no DoIP instantiation: dm_config.json only
        try (Stream<Path> files = Files.list(outputDir.resolve("outputcfg/dm_config"))) {
            assertEquals(List.of("dm_config.json"),
                files.map(file -> file.getFileName().toString()).collect(Collectors.toList()));
        }
    }

    @Test
    void dtcGroupsLeaveOutAGroupNumberThatIsNoDecimalInt() throws IOException {
        new GeneratorDiag().doGenerate(List.of(arxml("SeatDiagnostics.arxml")), outputDir.toString());

        // SeatHexGroup's 0xFFFF33 is no decimal int: the group is left out, SeatGroup's 4660 is kept
        JsonArray dtcGroups = composite(read("dm_config/dm_config.json"), "DTCGroups");
        // SeatGroup's 4660 appears under the key 0x1234, its hexadecimal form.
        assertEquals(List.of("0x1234"), keys(dtcGroups));
    }

    @Test
    void diagAppNeedsAContributionSetBesideTheDiagnosticExtract() {
        new GeneratorDiagApp().doGenerate(List.of(arxml("SeatDiagnostics.arxml")), outputDir.toString(), 0);

        assertTrue(warnings.contains(
            "At present,only one DiagnosticContributionSet node can be configured on the user platform."));
        // The rejected fixture must leave no outputcfg folder at all.
        assertFalse(Files.exists(outputDir.resolve("outputcfg")));
    }

    @Test
    void bothModulesNeedExactlyOneSoftwareCluster() {
        new GeneratorDiag().doGenerate(List.of(arxml("TwoSoftwareClusters.arxml")), outputDir.toString(), 0);
        new GeneratorDiagApp().doGenerate(List.of(arxml("TwoSoftwareClusters.arxml")), outputDir.toString(), 0);

        // Exactly two warnings, one from each module.
        assertEquals(2, warnings.stream().filter("Only one SoftWareCluster node can be configured."::equals).count());
        assertFalse(Files.exists(outputDir.resolve("outputcfg")));
    }

    /**
     * Returns the object[] of the element at that position, ignoring its key, where single, which
     * stops at the first match, cannot reach a later entry.
     */
    private static JsonArray nth(JsonArray nodes, int index) {
        return nodes.get(index).getAsJsonObject().getAsJsonObject("value").getAsJsonArray("object[]");
    }
}
