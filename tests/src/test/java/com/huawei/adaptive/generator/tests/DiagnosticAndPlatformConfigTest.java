package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.regex.Pattern;

import org.junit.jupiter.api.Test;

/**
 * The modules DM and PER and the platform configuration modules CRYPTO, NM, TSYNC, DIAG and
 * DIAGAPP run through ./launch.sh generator --module=M, one run each, on the ARXML of the
 * parts' own tests (tests/src/test/resources/generator/&lt;module&gt;; every Executable and SoftwareCluster
 * has a VERSION). The platform configuration files hold one {"key", "value": {"type": v}} entry a
 * value.
 */
class DiagnosticAndPlatformConfigTest extends GeneratorLaunch {
    @Test
    void dmWritesTheDiagnosticManagerFilesAndBringsCoretype() throws Exception {
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/dm").toString(), "--output", out.toString(), "--module=dm");
        // A run of DM alone also generates CORETYPE, so both start lines are checked.
        assertTrue(run.output.contains("Start to generate of module 'CORETYPE'"), run.output);
        assertTrue(run.output.contains("Start to generate of module 'DM'"), run.output);

        // DM writes under outputcfg/<machine>/diagnostic_manager. The diag app file sits under its
        // own executable and process folders.
        Path manager = out.resolve("outputcfg/Gateway/diagnostic_manager");
        String diagMgr = read(manager.resolve("diag_mgr.json"));
        assertTrue(diagMgr.contains("\"shortName\": \"/Machines/Gateway/DoIp\""), diagMgr);
        assertTrue(diagMgr.contains("\"did\": 61840"), diagMgr);
        String doIp = read(manager.resolve("doip_config.json"));
        assertTrue(doIp.contains("\"DoIPLogicalAddress\": 3712"), doIp);
        assertTrue(doIp.contains("\"UdpVaIp\": \"192.168.10.255\""), doIp);
        String diagApp = read(out.resolve("outputcfg/Gateway/DiagApp/DiagAppProcess/diag_app.json"));
        assertTrue(diagApp.contains("\"instanceSpecifier\": \"DiagApp/Root/VinProvider\""), diagApp);
    }

    /**
     * By the comment below, a 1500-byte database starts two KiB, so its _crc holds two 8-digit
     * groups, 16 characters. An empty or lowercase file fails the match.
     */
    @Test
    void perWritesTheManifestTheVersionAndTheDatabaseWithCrcFiles() throws Exception {
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/per").toString(), "--output", out.toString(), "--module=per");
        assertTrue(run.output.contains("Start to generate of module 'CORETYPE'"), run.output);
        assertTrue(run.output.contains("Start to generate of module 'PER'"), run.output);

        Path executable = out.resolve("outputcfg/BodyController/SeatComfortApp");
        // The list is exact. It holds the manifest, the version file, and the database with its
        // .init and two backups, each of these four with a _crc companion. Any other file fails
        // the test.
        assertEquals(List.of("PER_MANIFEST.json", "per_version.json", "seat_settings.json", "seat_settings.json.init",
            "seat_settings.json.init_crc", "seat_settings.json_bak_1", "seat_settings.json_bak_1_crc",
            "seat_settings.json_bak_2", "seat_settings.json_bak_2_crc", "seat_settings.json_crc"), list(executable));
        assertTrue(read(executable.resolve("PER_MANIFEST.json")).contains("\"uri\": \"/opt/usr/per/seat_settings.json\""));
        // The version of the software cluster, which the input must carry.
        assertTrue(read(executable.resolve("per_version.json")).contains("\"software_cluster\": \"2.1.0.0\""));
        String database = read(executable.resolve("seat_settings.json"));
        assertValue(database, "massageLevel", "uint8", "3");
        assertValue(database, "heatingTarget", "float", "21.5");
        // CRC-32 of each started KiB
        assertTrue(read(executable.resolve("seat_settings.json_crc")).matches("([0-9A-F]{8})+"));
    }

    @Test
    void cryptoWritesOneSlotFilePerProcess() throws Exception {
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/crypto").toString(), "--output", out.toString(),
            "--module=crypto");
        assertTrue(run.output.contains("Start to generate of module 'CRYPTO'"), run.output);

        Path machine = out.resolve("outputcfg/GatewayMachine");
        String client = read(machine.resolve("KeyClient/KeyClientProcess/cryptoslot_KeyClientProcess.json"));
        // String values are given with their JSON quotes and numbers without, since assertValue
        // matches them literally.
        assertValue(client, "CryptoAlgType", "string", "\"HMAC-SHA256\"");
        String secureCom = read(machine.resolve("SecureCom/SecureComProcess/cryptoslot_SecureComProcess.json"));
        assertValue(secureCom, "SlotNumber", "uint32", "2");
        assertValue(secureCom, "CryptoAlgType", "string", "\"CMAC-AES-128\"");
    }

    @Test
    void nmWritesTheConfigurationOfTheSystemWithNmConfig() throws Exception {
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/nm").toString(), "--output", out.toString(), "--module=nm");
        assertTrue(run.output.contains("Start to generate of module 'NM'"), run.output);
        // the second system has no NmConfig
        assertTrue(run.output.contains("please set NmConfig in the system (/Systems/ChassisSystem)"), run.output);

        // The run goes on for the system that has NmConfig; the other system gets no folder at
        // all.
        String nmConfig = read(out.resolve("outputcfg/BodySystem/BodyNm/nm_config.json"));
        assertValue(nmConfig, "pn_length", "uint32", "2");
        assertValue(nmConfig, "multicast_config", "string", "\"239.192.1.1:30501\"");
        assertFalse(Files.exists(out.resolve("outputcfg/ChassisSystem")));
    }

    @Test
    void tsyncWritesOneConfigurationPerProcess() throws Exception {
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/tsync").toString(), "--output", out.toString(),
            "--module=tsync");
        assertTrue(run.output.contains("Start to generate of module 'TSYNC'"), run.output);

        Path machine = out.resolve("outputcfg/TimeMachine");
        String client = read(machine.resolve("TimeClient/TimeClientProcess/tsync_config.json"));
        // Both processes get a configuration, but only the first one's values are checked.
        assertValue(client, "role", "string", "\"master\"");
        assertValue(client, "sync_period", "double", "0.125");
        assertTrue(Files.exists(machine.resolve("TimeListener/TimeListenerProcess/tsync_config.json")));
    }

    @Test
    void diagWritesTheDmConfigAndOneDoIpConfigPerInstantiation() throws Exception {
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/diag").toString(), "--output", out.toString(), "--module=diag");
        assertTrue(run.output.contains("Start to generate of module 'DIAG'"), run.output);

        // DIAG writes one folder: dm_config.json and one doip_config per DoIpInstantiation, named
        // after it. DIAGAPP's folder must stay absent.
        Path dmConfig = out.resolve("outputcfg/dm_config");
        assertEquals(List.of("dm_config.json", "doip_config_DoIpEth0.json", "doip_config_DoIpEth1.json"), list(dmConfig));
        String config = read(dmConfig.resolve("dm_config.json"));
        assertValue(config, "physicAddress", "uint16", "3712");
        assertValue(config, "typeOfDtcSupported", "string", "\"ISO-14229-1\"");
        assertValue(read(dmConfig.resolve("doip_config_DoIpEth0.json")), "eid", "uint64", "4660");
        assertFalse(Files.exists(out.resolve("outputcfg/dm_app_config")));
    }

    @Test
    void diagAppWritesTheApplicationConfig() throws Exception {
        // Same input as the DIAG test. DIAGAPP writes only dm_app_config, and the invalid DID is
        // reported without stopping the run.
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/diag").toString(), "--output", out.toString(),
            "--module=diagapp");
        assertTrue(run.output.contains("Start to generate of module 'DIAGAPP'"), run.output);
        assertTrue(run.output.contains("The Id of the DiagnosticDataIdentifier LampDid is invalid"), run.output);

        String appConfig = read(out.resolve("outputcfg/dm_app_config/dm_app_config.json"));
        assertValue(appConfig, "did", "uint16", "61697");
        assertValue(appConfig, "freezeCurrentState", "bool", "true");
        assertFalse(Files.exists(out.resolve("outputcfg/dm_config")));
    }

    @Test
    void brokenDmRuleIsReportedByOnlyValAndStopsStrongGeneration() throws Exception {
        // The rule is reported with the location of the offending DoIpInstantiation as a URI
        // fragment. With onlyVal nothing is written, not even the output folder. Strong validation
        // prints the rule and writes nothing for the machine. The onlyVal run comes first, because
        // its check on out would not hold after a run that creates the folder.
        String broken = "[rtf_constr_3050]: The Gid Invalidity Pattern attribute of DoIpInstantiation can only be set "
            + "to 0 or 255.";
        Path out = workDir.resolve("out");
        Run validate = generator("--input", resource("generator/dm-broken").toString(), "--output", out.toString(),
            "--module=dm", "--onlyVal");
        assertTrue(validate.output.contains("Start to validate of module 'DM'"), validate.output);
        assertTrue(validate.output.contains(broken), validate.output);
        assertTrue(validate.output.contains("#/Machines/Gateway/DoIp?type=DoIpInstantiation"), validate.output);
        assertFalse(Files.exists(out));

        Run strong = generator("--input", resource("generator/dm-broken").toString(), "--output", out.toString(),
            "--module=dm", "--valMode", "strong");
        assertTrue(strong.output.contains("Start to generate of module 'DM'"), strong.output);
        assertTrue(strong.output.contains(broken), strong.output);
        assertFalse(Files.exists(out.resolve("outputcfg/Gateway")));
    }

    /**
     * The entry {"key": key, "value": {type: value}} is in the text.
     */
    private static void assertValue(String text, String key, String type, String value) {
        Pattern entry = Pattern.compile("\"key\": " + Pattern.quote("\"" + key + "\"") + ",\\s*\"value\": \\{\\s*"
            + Pattern.quote("\"" + type + "\": " + value) + "\\s");
        assertTrue(entry.matcher(text).find(), key + " " + type + " " + value + "\n" + text);
    }

}
