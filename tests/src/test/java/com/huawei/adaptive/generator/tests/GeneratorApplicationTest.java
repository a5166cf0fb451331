package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import org.junit.jupiter.api.Test;

/**
 * The generator application (002 CommandApplication, com.huawei.adaptive.generator.command.application)
 * run the users' way through ./launch.sh generator, one test per job of the application. The
 * modules are the ones the bundles register at ...generateCodeExtension. The module list is joined to
 * its option with '=': the option takes up to one value per registered module, and the parser asks for
 * all of them when the list stands apart.
 */
class GeneratorApplicationTest extends GeneratorLaunch {
    @Test
    void helpListsTheOptionsAndWrongValuesAreReported() throws Exception {
        Run help = generator("--help");
        assertTrue(help.output.contains("com.huawei.adaptive.generator.command.application [--batchGen"), help.output);
        for (String option : List.of("--batchGen <arg>", "--input <arg>", "--module <arg>", "--onlyVal", "--crcMode <arg>",
            "--valMode <arg>", "--inputMode <arg>", "--outputMode <arg>", "--binding <arg>", "--splitHxml <arg>")) {
            assertTrue(help.output.contains(option), option + "\n" + help.output);
        }
        // debug is left out of the help
        assertFalse(help.output.contains("--debug"), help.output);

        // Single-dash forms such as -input and -valMode are taken as the long options, since each
        // wrong value is reported under the option's name. One invalid option stops the run before
        // any module starts.
        Run wrong = generator("-input", resource("generator/cm").toString(), "--crcMode", "crc16", "-valMode", "hard",
            "--module=cm,xyz");
        assertTrue(wrong.output.contains("The option 'crcMode' has invalid argument\nThe argument should be 'crc32' or 'crc64'"),
            wrong.output);
        assertTrue(wrong.output.contains("The option 'valMode' has invalid argument"), wrong.output);
        // Only the unknown entry of the module list is named; cm is accepted.
        assertTrue(wrong.output.contains("The option 'module' has invalid arguments 'xyz'"), wrong.output);
        assertTrue(wrong.output.contains("The arguments should in ["), wrong.output);
        assertFalse(wrong.output.contains("Start to generate"), wrong.output);
    }

    @Test
    void missingRequiredOptionsAreReported() throws Exception {
        // --debug switches the root logger on: the parsed arguments are printed
        Run noInput = generator("--debug", "--output", workDir.resolve("out").toString());
        assertTrue(noInput.output.contains("Missed the option 'input'"), noInput.output);
        assertTrue(noInput.output.contains("Input args: [--debug, --output"), noInput.output);

        // Without --debug the arguments are not echoed. A missing option stops the run before the
        // output folder is made.
        Run noModule = generator("--input", resource("generator/cm").toString(), "--output", workDir.resolve("out").toString());
        assertTrue(noModule.output.contains("Missed the option 'module'"), noModule.output);
        assertFalse(noModule.output.contains("Input args"), noModule.output);
        assertFalse(Files.exists(workDir.resolve("out")));
    }

    @Test
    void cmFromArxmlWithCrcFiles() throws Exception {
        Path out = workDir.resolve("out");
        // crc32 adds a _crc file next to each written file, and --serialization adds
        // outputcfg/serialize.json.
        Run run = generator("--input", resource("generator/cm").toString(), "--output", out.toString(), "--module=cm",
            "--crcMode", "crc32", "--serialization");
        assertTrue(run.output.contains("Start to generate of module 'CM'"), run.output);
        // CM brings CORETYPE along
        assertTrue(run.output.contains("Start to generate of module 'CORETYPE'"), run.output);

        // Process files sit under outputcfg/<machine>/<executable>/<process>. The someipd file of
        // a VLAN sits at machine level.
        Path process = out.resolve("outputcfg/Adc/RadarExe/RadarProc");
        for (String file : List.of("e2e.json", "dds.xml", "dds.json", "vsomeip_cm.json", "vsomeip.json",
            "network_binding.json", "proloc.json", "s2s.json", "secoc.json")) {
            assertTrue(Files.exists(process.resolve(file)), file);
            // one CRC-32 per started KiB
            assertTrue(read(process.resolve(file + "_crc")).matches("([0-9A-F]{8})+"), file + "_crc");
        }
        String vsomeip = read(process.resolve("vsomeip.json"));
        assertTrue(vsomeip.contains("\"service\": \"4660\""), vsomeip);
        assertTrue(vsomeip.contains("\"unreliable\": \"30501\""), vsomeip);
        assertTrue(read(process.resolve("e2e.json")).contains("\"maxDeltaCounter\": 15"));
        String someipd = read(out.resolve("outputcfg/Adc/someipd-Vlan10.json"));
        assertTrue(someipd.contains("\"unicast\": \"192.168.10.2\""), someipd);
        assertTrue(Files.exists(out.resolve("outputcfg/serialize.json")));
    }

    @Test
    void brokenRuleIsReportedByOnlyValAndStopsStrongGeneration() throws Exception {
        String broken = "[rtf_constr_2005]: The MaxDeltaCounter in PROFILE_04 is expressed by 16 bits.";
        Path out = workDir.resolve("out");
        // With onlyVal nothing is written, not even the output folder. Strong validation reports
        // the rule and writes nothing for the machine.
        Run validate = generator("--input", resource("generator/e2e-broken").toString(), "--output", out.toString(),
            "--module=cm", "--onlyVal");
        assertTrue(validate.output.contains("Start to validate of module 'CM'"), validate.output);
        assertTrue(validate.output.contains(broken), validate.output);
        assertFalse(Files.exists(out));

        Run strong = generator("--input", resource("generator/e2e-broken").toString(), "--output", out.toString(),
            "--module=cm", "--valMode", "strong");
        assertTrue(strong.output.contains("Start to generate of module 'CM'"), strong.output);
        assertTrue(strong.output.contains(broken), strong.output);
        assertFalse(Files.exists(out.resolve("outputcfg/Adc")));
    }

    @Test
    void iamJsonToJson() throws Exception {
        // Only the output files are checked; the run's text is not looked at.
        Path out = workDir.resolve("out");
        // DFX adds the strategies of the RTF tools
        generator("--input", resource("generator/iam/json2json").toString(), "--output", out.toString(), "--inputMode",
            "json", "--outputMode", "json", "--module=dfx");
        Path strategy = out.resolve("IAMStrategy");
        assertTrue(Files.exists(strategy.resolve("xpcsec.conf")));
        assertTrue(Files.exists(strategy.resolve("domain_sipc/2/dds_sipc_access_strategy.json")));
        assertTrue(Files.exists(strategy.resolve("perception/dds_sipc_access_strategy.json")));
        assertTrue(read(strategy.resolve("perception/aos_access_control_list.json")).contains("\"subject\": \"rtf_someipd\""));
        assertTrue(Files.exists(strategy.resolve("planning/aos_access_control_list_rtftools.json")));
    }

    @Test
    void iamJsonToSplitHxml() throws Exception {
        Path out = workDir.resolve("out");
        generator("--input", resource("generator/iam/json2hxml").toString(), "--output", out.toString(), "--inputMode",
            "json", "--outputMode", "hxml", "--splitHxml", "true", "--binding", "someip");
        // The list is exact: one file per node plus process.hxml, nothing else.
        assertEquals(List.of("PerceptionProc.hxml", "PlanningProc.hxml", "Vlan10.hxml", "process.hxml"),
            list(out.resolve("IAMStrategy/hxml")));
        assertTrue(read(out.resolve("IAMStrategy/hxml/PerceptionProc.hxml")).contains("CLASSIFIER=\"ServerSomeip\""));
    }

    @Test
    void iamHxmlToJson() throws Exception {
        Path out = workDir.resolve("out");
        // Without --outputMode, the hxml input is written as JSON strategies here.
        generator("--input", resource("generator/iam/hxml").toString(), "--output", out.toString(), "--inputMode", "hxml");
        Path strategy = out.resolve("IAMStrategy");
        assertTrue(read(strategy.resolve("perception/dds_sipc_access_strategy.json")).contains("\"class\": \"sipc_topic\""));
        assertTrue(read(strategy.resolve("planning/aos_access_control_list.json")).contains("\"subject\": \"planning\""));
    }

    @Test
    void yamlToHxml() throws Exception {
        Path out = workDir.resolve("out");
        generator("--input", resource("generator/iam/yaml").toString(), "--output", out.toString(), "--inputMode", "yaml",
            "--outputMode", "hxml");
        String hxml = read(out.resolve("IAMStrategy/hxml/per_resmgr.hxml"));
        assertTrue(hxml.contains("SHORT-NAME=\"planning_logs\""), hxml);
        assertTrue(hxml.contains("SHORT-NAME=\"planning_cfg\""), hxml);
    }

    @Test
    void arxmlToHxml() throws Exception {
        Path out = workDir.resolve("out");
        generator("--input", resource("generator/cm").toString(), "--output", out.toString(), "--inputMode", "arxml",
            "--outputMode", "hxml");
        String hxml = read(out.resolve("IAMStrategy/hxml/default.hxml"));
        assertTrue(hxml.contains("CLASSIFIER=\"Process\" TREE-NODE=\"Process\" SHORT-NAME=\"RadarProc\""), hxml);
        assertTrue(hxml.contains("ID=\"ServerSomeipIAM.serviceId\" VALUE=\"4660\""), hxml);
        // no module generation follows the import
        assertFalse(Files.exists(out.resolve("outputcfg")));
    }

    @Test
    void batchOfProjects() throws Exception {
        Path inputs = Files.createDirectories(workDir.resolve("inputs"));
        copy(resource("generator/cm"), inputs.resolve("cm"));
        copy(resource("generator/iam/hxml"), inputs.resolve("hxml"));
        copy(resource("generator/iam/json2hxml"), inputs.resolve("json"));
        copy(resource("generator/per-broken"), inputs.resolve("per"));
        // batch.xml is given by a relative name and copied into workDir. Five projects run from
        // four folders, with the broken per input serving two of them.
        Files.copy(resource("generator/batch/batch.xml"), workDir.resolve("batch.xml"));

        // The rtf_constr_5500 count below uses split with limit -1 so that a match at the very end
        // still counts. For example, "a[x]b[x]" splits into three parts, which means two matches.
        Run run = generator("--batchGen", "batch.xml");
        // The progress line carries each project's input as a full path under inputs.
        assertTrue(run.output.contains("project 1/5, Input: " + inputs.resolve("cm")), run.output);
        assertTrue(run.output.contains("project 2/5, Input: " + inputs.resolve("hxml")), run.output);
        Path process = workDir.resolve("out/radar/outputcfg/Adc/RadarExe/RadarProc");
        // A single 16-digit group, unlike the 8-digit groups that crc32 gives in
        // cmFromArxmlWithCrcFiles.
        assertTrue(read(process.resolve("e2e.json_crc")).matches("[0-9A-F]{16}"));
        assertTrue(Files.exists(workDir.resolve("out/radar/outputcfg/serialize.json")));
        // splitHxml writes one hxml per node
        assertEquals(List.of("PerceptionProc.hxml", "PlanningProc.hxml", "Vlan10.hxml", "process.hxml"),
            list(workDir.resolve("out/split/IAMStrategy/hxml")));
        // the whole-model rule reports both clusters for each of the two projects of the broken model
        assertEquals(4, run.output.split("\\[rtf_constr_5500\\]", -1).length - 1, run.output);
        assertTrue(Files.exists(workDir.resolve("out/iam/IAMStrategy/perception/aos_access_control_list.json")));
        // the second project has no CRC option of its own
        assertFalse(Files.exists(workDir.resolve("out/iam/IAMStrategy/perception/aos_access_control_list.json_crc")));
    }

    @Test
    void batchProjectPathsWithASpace() throws Exception {
        // The space in both the input and the output name of the project must survive the batch
        // file.
        copy(resource("generator/iam/hxml"), workDir.resolve("inputs/iam in"));
        Files.writeString(workDir.resolve("batch.xml"), "<cfg><inputBase>inputs</inputBase><outputBase>out</outputBase>"
            + "<projects><project><input>iam in</input><output>iam out</output><inputMode>hxml</inputMode></project>"
            + "</projects></cfg>");

        Run run = generator("--batchGen", "batch.xml");
        assertTrue(Files.exists(workDir.resolve("out/iam out/IAMStrategy/perception/aos_access_control_list.json")),
            run.output);
    }

    /**
     * Copies the top level only. Files.copy of a folder makes an empty folder, so the inputs must
     * be flat. An existing target file makes it throw.
     */
    private static void copy(Path from, Path to) throws IOException {
        Files.createDirectories(to);
        for (String name : list(from)) {
            Files.copy(from.resolve(name), to.resolve(name));
        }
    }

}
