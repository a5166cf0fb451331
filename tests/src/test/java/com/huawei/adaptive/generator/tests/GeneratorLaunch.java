package com.huawei.adaptive.generator.tests;

import static org.junit.jupiter.api.Assertions.assertEquals;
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
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.jupiter.api.io.TempDir;

/** Runs the assembled product's generator application through ./launch.sh, in a fresh working folder. */
abstract class GeneratorLaunch {
    @TempDir
    Path workDir;

    /** What one run printed. */
    static final class Run {
        final String output;

        Run(String output) {
            this.output = output;
        }
    }

    /**
     * Runs launch.sh generator with the given arguments in workDir. The test fails unless the
     * process ends within five minutes with exit code 0, and the failure message is the full
     * output.
     */
    Run generator(String... args) throws IOException, InterruptedException {
        List<String> command = new ArrayList<>(Arrays.asList("bash", System.getProperty("launch.script"), "generator"));
        command.addAll(Arrays.asList(args));
        ProcessBuilder builder = new ProcessBuilder(command).directory(workDir.toFile()).redirectErrorStream(true);
        builder.environment().put("PRODUCT_DIR", System.getProperty("product.dir"));
        Process process = builder.start();
        // With stdin closed, a prompt for input reads end-of-stream instead of waiting out the
        // timeout.
        process.getOutputStream().close();
        // All output is read before waitFor, so a full pipe cannot block the process. Stderr is
        // merged in, so this one read drains both streams.
        byte[] output = process.getInputStream().readAllBytes();
        assertTrue(process.waitFor(5, TimeUnit.MINUTES), "the application ends");
        Run run = new Run(new String(output, StandardCharsets.UTF_8));
        // the application ends with EXIT_OK whatever it reported
        assertEquals(0, process.exitValue(), run.output);
        return run;
    }

    static Path resource(String name) throws URISyntaxException {
        // A missing resource makes getResource return null, and toURI then throws.
        return Paths.get(GeneratorLaunch.class.getResource("/" + name).toURI());
    }

    static String read(Path file) throws IOException {
        return new String(Files.readAllBytes(file), StandardCharsets.UTF_8);
    }

    static List<String> list(Path dir) throws IOException {
        try (Stream<Path> files = Files.list(dir)) {
            return files.map(file -> file.getFileName().toString()).sorted().collect(Collectors.toList());
        }
    }
}
