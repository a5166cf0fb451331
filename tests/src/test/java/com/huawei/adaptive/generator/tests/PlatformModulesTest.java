package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

/**
 * The platform modules DFX, EM, LOG, PHM and UCM run through ./launch.sh generator
 * --module=<M>, each on the ARXML of its part's own tests (tests/src/test/resources/generator/<module>),
 * then a broken PHM rule through --onlyVal and --valMode. The EM rules start disabled and report only
 * through 024 InnerGenerator.validateSuite, which the application does not call; the PHM rules are
 * enabled, so a PHM finding is what the application shows. JSON is compared without its white space.
 */
class PlatformModulesTest extends GeneratorLaunch {
    @Test
    void dfxWritesAMessagePerDataTypeMethodDirectionAndErrorDomain() throws Exception {
        Path out = generate("dfx");
        Path dataType = out.resolve("outputcfg/DataType");
        // The names are sorted as plain strings, so capitals come first.
        // "RadarTypes-RadarObjectList" sorts before "RadarTypes-uint32_t", and "errors/..." sorts
        // last.
        assertEquals(List.of("RadarTypes-Distance.msg", "RadarTypes-DistanceArray.msg", "RadarTypes-RadarObject.msg",
            "RadarTypes-RadarObjectList.msg", "RadarTypes-uint32_t.msg", "RadarTypes-uint8_t.msg",
            "ServiceInterfaces-RadarService-CalibrateInput.msg", "ServiceInterfaces-RadarService-CalibrateOutput.msg",
            "errors/error_domain-9223372036854776065-RadarErrorDomain.msg"), files(dataType));
        String array = json(dataType.resolve("RadarTypes-DistanceArray.msg"));
        // json() strips all white space, so the patterns hold none.
        assertTrue(array.contains("\"template\":\"/RadarTypes/uint32_t\",\"length\":\"4\""), array);
        String domain = json(dataType.resolve("errors/error_domain-9223372036854776065-RadarErrorDomain.msg"));
        assertTrue(domain.contains("{\"Id\":3,\"Name\":\"SensorBlocked\"}"), domain);
    }

    @Test
    void emWritesTheMachineManifestAndAManifestPerExecutable() throws Exception {
        Path out = generate("em");
        // SensorExe has no process with a startup config
        assertEquals(List.of("CentralComputer/RadarFusionExe/MANIFEST.json", "CentralComputer/machine_manifest.json"),
            files(out.resolve("outputcfg")));
        String machine = json(out.resolve("outputcfg/CentralComputer/machine_manifest.json"));
        assertTrue(machine.contains("\"key\":\"enter_timeout_s\",\"value\":{\"double\":2.5}"), machine);
        assertTrue(machine.contains("\"key\":\"Cpu0.Core1\",\"value\":{\"uint32\":1}"), machine);
        String manifest = json(out.resolve("outputcfg/CentralComputer/RadarFusionExe/MANIFEST.json"));
        assertTrue(manifest.contains("\"key\":\"application_name\",\"value\":{\"string\":\"RadarFusionRoot\"}"), manifest);
        assertTrue(manifest.contains("\"key\":\"restart_attempt_num\",\"value\":{\"uint32\":2}"), manifest);
    }

    @Test
    void logWritesAManifestPerProcessAndTheDltFilesOfTheEcu() throws Exception {
        Path out = generate("log");
        Path ecu = out.resolve("outputcfg/CentralComputer/DltE");
        // files() walks the whole tree, so nested manifests appear by their relative path.
        assertEquals(List.of("CameraExe/CameraProcess/LOG_MANIFEST.json", "LidarExe/LidarProcess/LOG_MANIFEST.json",
            "RadarFusionExe/RadarFusionProcess/LOG_MANIFEST.json", "dlt.conf", "var/log/perception/dlt_logstorage.conf"),
            files(ecu));
        String radar = json(ecu.resolve("RadarFusionExe/RadarFusionProcess/LOG_MANIFEST.json"));
        assertTrue(radar.contains("\"logTraceProcessId\":\"RADA\""), radar);
        // An exact match: the camera's manifest holds nothing but this flag.
        assertEquals("{\"loggingBehavior\":false}", json(ecu.resolve("CameraExe/CameraProcess/LOG_MANIFEST.json")));
        List<String> dltConf = Files.readAllLines(ecu.resolve("dlt.conf"));
        // readAllLines drops line ends and the lines are compared whole, so the spacing around "="
        // must match.
        assertTrue(dltConf.contains("ECUId = DltE"), dltConf.toString());
        assertTrue(dltConf.contains("BindAddress = 192.168.10.1"), dltConf.toString());
        // Compared as read, not through json(): the line breaks are part of the check, so the file
        // must end its lines with "\n" alone.
        assertTrue(read(ecu.resolve("var/log/perception/dlt_logstorage.conf")).startsWith("[FILTER1]\nLogAppName=RADA\n"));
    }

    @Test
    void phmWritesTheManifestAndTheClientFilePerMachine() throws Exception {
        Path out = generate("phm");
        assertEquals(List.of("FrontMachine/phm.json", "FrontMachine/phm_client.json", "RearMachine/phm.json",
            "RearMachine/phm_client.json"), files(out.resolve("outputcfg")));
        String front = json(out.resolve("outputcfg/FrontMachine/phm.json"));
        assertTrue(front.contains("\"key\":\"instance_id\",\"value\":{\"uint32\":7}"), front);
        assertTrue(front.contains("\"key\":\"max_deadline\",\"value\":{\"double\":0.05}"), front);
        String client = json(out.resolve("outputcfg/FrontMachine/phm_client.json"));
        assertTrue(client.startsWith("{\"local_instance_id\":7,\"instance_id_to_specifier_mapping\":[{\"remote_instance_id\":3,"),
            client);
    }

    @Test
    void ucmWritesTheManifestsTheSettingAndTheVehiclePackageArxml() throws Exception {
        Path out = generate("ucm");
        Path ucm = out.resolve("outputcfg/UCMConfig");
        assertEquals(List.of("SoftwarePackages/CameraInstall/SWPKG_MANIFEST.json",
            "SoftwarePackages/RadarUpdate/SWCL_MANIFEST.json", "SoftwarePackages/RadarUpdate/SWPKG_MANIFEST.json",
            "UCMModuleInstantiation/ucm_central/UCM_SETTING.json", "VehiclePackages/PerceptionRollout/UCM_SWPM.arxml",
            "VehiclePackages/PerceptionRollout/UCM_VPM.arxml"), files(ucm));
        String radar = json(ucm.resolve("SoftwarePackages/RadarUpdate/SWPKG_MANIFEST.json"));
        assertTrue(radar.startsWith("{\"actionType\":\"update\",\"activationAction\":\"restart-application\","), radar);
        assertTrue(json(ucm.resolve("SoftwarePackages/RadarUpdate/SWCL_MANIFEST.json")).contains("\"vendorId\":42"));
        // An exact match: the setting holds only the identifier.
        assertEquals("{\"identifier\":\"ucm_central\"}", json(ucm.resolve("UCMModuleInstantiation/ucm_central/UCM_SETTING.json")));
        String vpm = read(ucm.resolve("VehiclePackages/PerceptionRollout/UCM_VPM.arxml"));
        assertTrue(vpm.contains("<SHORT-NAME>PerceptionRollout</SHORT-NAME>"), vpm);
        assertTrue(read(ucm.resolve("VehiclePackages/PerceptionRollout/UCM_SWPM.arxml"))
            .contains("<SHORT-NAME>RadarCluster</SHORT-NAME>"));
    }

    /**
     * The same input goes through three runs. --onlyVal reports and writes nothing. The default
     * mode reports and still writes. "strong" reports and writes nothing.
     */
    @Test
    void brokenPhmRuleIsReportedByOnlyValWarnedByWeakAndStopsStrong() throws Exception {
        // phm-broken is phm with one of the two health channels of an OR expression left out
        String broken = "[rtf_constr_1104]: LogicalOperator must match the healthChannelArgument and "
            + "logicalExpressionArgument in PhmLogicalExpression.";
        String input = resource("generator/phm-broken").toString();
        // The --onlyVal run and the weak run share this folder. The weak run's check only means
        // something because the --onlyVal run is first shown to leave it absent.
        Path out = workDir.resolve("out");
        Run validate = generator("--input", input, "--output", out.toString(), "--module=phm", "--onlyVal");
        assertTrue(validate.output.contains("Start to validate of module 'PHM'"), validate.output);
        assertTrue(validate.output.contains(broken), validate.output);
        // The finding names the full path of the PhmLogicalExpression's element.
        assertTrue(validate.output.contains("/PlatformHealthManagement/RadarFusionPhm/RadarFailedOrExpired"), validate.output);
        assertFalse(Files.exists(out));

        Run weak = generator("--input", input, "--output", out.toString(), "--module=phm");
        assertTrue(weak.output.contains(broken), weak.output);
        assertTrue(Files.exists(out.resolve("outputcfg/FrontMachine/phm.json")));

        // The strong run needs its own folder, because out already exists after the weak run.
        Path strongOut = workDir.resolve("strong");
        Run strong = generator("--input", input, "--output", strongOut.toString(), "--module=phm", "--valMode", "strong");
        assertTrue(strong.output.contains("Start to generate of module 'PHM'"), strong.output);
        assertTrue(strong.output.contains(broken), strong.output);
        assertFalse(Files.exists(strongOut));
    }

    /** Runs the module on its input folder, which breaks no rule, and gives the output folder. */
    private Path generate(String module) throws Exception {
        Path out = workDir.resolve("out");
        Run run = generator("--input", resource("generator/" + module).toString(), "--output", out.toString(),
            "--module=" + module);
        // The application prints the module name in capitals, so "phm" is looked for as 'PHM'.
        assertTrue(run.output.contains("Start to generate of module '" + module.toUpperCase() + "'"), run.output);
        // Any rule finding fails the test, so each module's input folder must keep breaking no
        // rule.
        assertFalse(run.output.contains("[rtf_constr_"), run.output);
        return out;
    }

    /** The file's text without white space (the JSON files hold no blank inside the values compared). */
    private static String json(Path file) throws IOException {
        // This removes blanks inside string values too. That is why only values without blanks are
        // compared.
        return read(file).replaceAll("\\s", "");
    }

    /** The regular files under the folder, relative to it, sorted. */
    private static List<String> files(Path dir) throws IOException {
        // Files.walk also yields the folder itself and its subfolders; only regular files are
        // kept.
        try (Stream<Path> files = Files.walk(dir)) {
            // The separators are turned into '/' so the expected paths hold on any platform.
            return files.filter(Files::isRegularFile).map(file -> dir.relativize(file).toString().replace('\\', '/'))
                .sorted().collect(Collectors.toList());
        }
    }

}
