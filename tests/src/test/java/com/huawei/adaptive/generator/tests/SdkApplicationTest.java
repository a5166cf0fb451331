package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.net.URISyntaxException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The SDK application (003 App, com.huawei.mdc.commands.application) run the users' way through
 * ./launch.sh sdk. The licence server of the product is the stand-in of stubs/license, which refuses
 * every licence, so lic fails and gen stops at the licence check.
 */
class SdkApplicationTest {
    @TempDir
    Path workDir;

    @Test
    void helpIsPrinted() throws Exception {
        Run run = sdk("-h");
        // -h exits with 0, while an unknown subcommand exits with 1 after printing the same help.
        assertEquals(0, run.exitCode, run.output);
        assertTrue(run.output.contains("lic -a <license file>"), run.output);
        assertTrue(run.output.contains("gen -i <arxml dirs> -o <output dir> [options]"), run.output);
        assertTrue(run.output.contains("-m, --module <names>"), run.output);
    }

    @Test
    void anUnknownSubcommandPrintsTheHelpAndFails() throws Exception {
        Run run = sdk("generate");
        assertEquals(1, run.exitCode, run.output);
        assertTrue(run.output.contains("lic -a <license file>"), run.output);
    }

    @Test
    void theLicenseIsRefused() throws Exception {
        Run run = sdk("lic", "-a", resource("sdk/license.lic").toString());
        assertEquals(1, run.exitCode, run.output);
        assertTrue(run.output.contains("The license is refused"), run.output);
    }

    @Test
    void anInputPathWithASpaceIsRejected() throws Exception {
        // The space is in the folder name. The application rejects the path, then finds no arxml
        // and writes no output.
        Path input = Files.createDirectories(workDir.resolve("arxml in"));
        Files.copy(resource("sdk/arxml/Machine.arxml"), input.resolve("Machine.arxml"));
        Path output = workDir.resolve("out");

        Run run = sdk("gen", "-i", input.toString(), "-o", output.toString());
        assertEquals(1, run.exitCode, run.output);
        // The message quotes the path as given, so it must match input's own string form.
        assertTrue(run.output.contains("The path " + input + " contains spaces!"), run.output);
        assertTrue(run.output.contains("There is no valid arxml in the input path"), run.output);
        assertFalse(Files.exists(output));
    }

    @Test
    void generationStopsAtTheLicenseCheck() throws Exception {
        Path output = workDir.resolve("out");
        // -consoleLog (an option of the platform) prints the platform log: the licence service is
        // found and asked.
        Run run = sdk("-consoleLog", "gen", "-i", resource("sdk/arxml").toString(), "-o", output.toString(), "-m",
            "sm,cm");
        assertEquals(1, run.exitCode, run.output);
        // A missing version check service is only logged. The run goes on to ask the licence
        // service, which refuses.
        assertTrue(run.output.contains("CodeGenSDK Version Check Service not found"), run.output);
        assertTrue(run.output.contains("Succeeded in invoking the MDS service: isLicenseValid."), run.output);
        assertTrue(run.output.contains("Please import or check your license."), run.output);
        // Generation never begins, so no output folder is created.
        assertFalse(run.output.contains("Generation started"), run.output);
        assertFalse(Files.exists(output));
    }

    /**
     * Unlike GeneratorLaunch.generator, this returns the exit code instead of asserting 0, because
     * most of these runs are meant to fail.
     */
    private Run sdk(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("bash", System.getProperty("launch.script"), "sdk"));
        command.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(command).directory(workDir.toFile()).redirectErrorStream(true);
        builder.environment().put("PRODUCT_DIR", System.getProperty("product.dir"));
        Process process = builder.start();
        process.getOutputStream().close();
        // Output is read before waitFor so a full pipe cannot block the process. Stderr is merged
        // into this stream.
        byte[] output = process.getInputStream().readAllBytes();
        assertTrue(process.waitFor(5, TimeUnit.MINUTES), "the application ends");
        return new Run(process.exitValue(), new String(output, StandardCharsets.UTF_8));
    }

    private static Path resource(String name) throws URISyntaxException {
        return Paths.get(SdkApplicationTest.class.getResource("/" + name).toURI());
    }

    private static final class Run {
        final int exitCode;

        final String output;

        Run(int exitCode, String output) {
            this.exitCode = exitCode;
            this.output = output;
        }
    }
}
