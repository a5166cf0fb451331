package com.huawei.mdc.generator.core.codegen;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.huawei.mdc.devstudio.components.printer.Printer;
import com.huawei.mdc.generator.core.utils.ModuleSelectUtil;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.NullProgressMonitor;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Runs the generation service the way 003 GenerateCommand calls it once the licence check is
 * passed: ARXML paths relative to the working directory, an absolute output directory, the module
 * abbreviations given with -m.
 */
class CodeGenServiceImplTest {
    /**
     * JUnit gives every test its own empty directory, so the output, stale and kept files and the
     * ARXML written by a test never meet another test's files.
     */
    @TempDir
    Path outputDir;

    /**
     * JUnit creates a new instance for each test method by default, so this list starts empty in
     * every test.
     */
    private final List<String> printed = new ArrayList<>();

    /**
     * Messages, warnings, errors and success lines all go into the one list in call order. The
     * exact-list assertions therefore fail on any extra line, whatever its level.
     */
    private final Printer printer = new Printer() {
        @Override
        public void printMessageToConsole(List<String> messages) {
            printed.addAll(messages);
        }

        @Override
        public void printWarningToConsole(List<String> messages) {
            printed.addAll(messages);
        }

        @Override
        public void printErrorMessageToConsole(List<String> messages) {
            printed.addAll(messages);
        }

        @Override
        public void printSuccessMessage(String message) {
            printed.add(message);
        }

        @Override
        public void println(String message) {
            printed.add(message);
        }
    };

    @Test
    void generatesTheSelectedPlatformModulesUnderOutputcfg() throws IOException {
        List<String> modules = new ArrayList<>(Arrays.asList("sm", "per", "nm"));
        // Fails here, not as a silently empty generation, if one of these abbreviations stops
        // being known.
        assertTrue(ModuleSelectUtil.getAllModuleAbbreviations().containsAll(modules));
        // A file planted before the run. With retain set to false it must be gone afterwards,
        // which proves the whole outputcfg folder is cleared rather than overwritten.
        Path stale = Files.createDirectories(outputDir.resolve("outputcfg")).resolve("stale.json");
        Files.write(stale, "{}".getBytes(StandardCharsets.UTF_8));

        IStatus status = new CodeGenServiceImpl().doGenration(new NullProgressMonitor(), modules,
            relativePaths("Persistency.arxml", "Nm.arxml", "Machine.arxml"), outputDir.toString(), printer, false);

        assertTrue(status.isOK(), printed.toString());
        // The old output is removed first (no -r).
        assertTrue(printed.contains("Started to delete the old outputcfg folder."), printed.toString());
        assertFalse(Files.exists(stale));
        assertTrue(printed.contains("Generation started on the [State Management] module."));
        assertTrue(printed.contains("Generation ended on the [Network Management] module."));
        // The summary must be the final line. Anything printed after it fails this assertion.
        assertEquals("Generation ended on all modules.", printed.get(printed.size() - 1));

        assertTrue(text("MdcMachine/sm_manifest.json").contains("MachineFG"));
        assertTrue(text("MdcMachine/CalibApp/CalibProcess/persistency.json").contains("CalibPort"));
        assertTrue(text("MdcMachine/CalibApp/CalibProcess/CalibDb.json").contains("speedLimit"));
        assertTrue(text("MdcMachine/nm_config.json").contains("UdpNmCluster0"));
        // Modules not selected write nothing.
        assertFalse(Files.exists(outputDir.resolve("outputcfg/SCFI")));
    }

    @Test
    void retainedOutputIsKept() throws IOException {
        Path kept = Files.createDirectories(outputDir.resolve("outputcfg")).resolve("kept.json");
        Files.write(kept, "{}".getBytes(StandardCharsets.UTF_8));

        // The last argument, true, keeps the existing outputcfg content, so the planted file must
        // survive beside the new output.
        IStatus status = new CodeGenServiceImpl().doGenration(new NullProgressMonitor(),
            new ArrayList<>(Arrays.asList("sm")), relativePaths("Machine.arxml"), outputDir.toString(), printer, true);

        assertTrue(status.isOK(), printed.toString());
        assertTrue(Files.exists(kept));
        assertTrue(Files.exists(outputDir.resolve("outputcfg/MdcMachine/sm_manifest.json")));
    }

    @Test
    void writesTheScfiConfigurationOfTheGivenArxml() throws IOException {
        // The first list holds the file whose configuration is wanted. The second list is the
        // wider set of ARXML that is read with it.
        IStatus status = new CodeGenServiceImpl().doSCFIGenration(printer, new NullProgressMonitor(),
            relativePaths("Persistency.arxml"), relativePaths("Machine.arxml", "Persistency.arxml"),
            outputDir.toString(), new ArrayList<>());

        assertTrue(status.isOK(), printed.toString());
        // SCFI prints exactly these two lines on success.
        assertEquals(Arrays.asList("Generation started on the SCFI module.", "Generation ended on the SCFI module."),
            printed);
        String scfi = text("SCFI/scfi_arxml_config.json");
        assertTrue(scfi.contains("\"executable\": \"CalibApp\""), scfi);
        assertTrue(scfi.contains("\"component\": \"CalibSwc\""), scfi);
    }

    @Test
    void anArxmlWithADoctypeStopsTheGeneration() throws IOException {
        // The entity points outside the file. The run has to stop before resolving it.
        Path arxml = outputDir.resolve("Doctype.arxml");
        Files.write(arxml, ("<?xml version=\"1.0\"?>\n<!DOCTYPE AUTOSAR [<!ENTITY e SYSTEM \"file:///etc/hostname\">]>\n"
            + "<AUTOSAR xmlns=\"http://autosar.org/schema/r4.0\">&e;</AUTOSAR>\n").getBytes(StandardCharsets.UTF_8));
        // Output goes to a subdirectory so that the absence check below is not confused by the
        // ARXML file in the temp directory.
        Path output = outputDir.resolve("out");

        IStatus status = new CodeGenServiceImpl().doGenration(new NullProgressMonitor(),
            new ArrayList<>(Arrays.asList("sm")), new ArrayList<>(Arrays.asList(arxml.toString())), output.toString(),
            printer, false);

        // A cancel, not an error, with the external-entity notice as the only output and no
        // outputcfg created.
        assertEquals(IStatus.CANCEL, status.getSeverity());
        assertEquals(Arrays.asList("The input XML file may contain external entities. Please check the XML file."),
            printed);
        assertFalse(Files.exists(output.resolve("outputcfg")));
    }

    @Test
    void aFileThatIsNotArxmlLeavesTheOtherFilesToGenerate() throws IOException {
        // A well-formed file whose root is not AUTOSAR. The run still reports OK and the other
        // files are generated.
        Path notes = Files.write(outputDir.resolve("Notes.arxml"), "<NOTES/>".getBytes(StandardCharsets.UTF_8));
        List<String> paths = relativePaths("Machine.arxml");
        paths.add(notes.toString());

        IStatus status = new CodeGenServiceImpl().doGenration(new NullProgressMonitor(),
            new ArrayList<>(Arrays.asList("sm")), paths, outputDir.toString(), printer, false);

        assertTrue(status.isOK(), printed.toString());
        assertTrue(text("MdcMachine/sm_manifest.json").contains("MachineFG"));
    }

    /** The ARXML of 007's tests, named relative to the working directory as 003 names its inputs. */
    private static List<String> relativePaths(String... files) {
        // Assumes the working directory is this module's directory, a sibling of 007_config. Both
        // sides are made absolute and normalized because relativize needs comparable paths. A
        // collected ArrayList is returned because callers add to it.
        Path workPath = Paths.get(System.getProperty("user.dir")).toAbsolutePath();
        return Arrays.stream(files)
            .map(file -> Paths.get("../007_config/src/test/resources/arxml", file).toAbsolutePath().normalize())
            .map(path -> workPath.relativize(path).toString())
            .collect(Collectors.toCollection(ArrayList::new));
    }

    private String text(String file) throws IOException {
        // Paths passed in are relative to outputcfg.
        return new String(Files.readAllBytes(outputDir.resolve("outputcfg").resolve(file)), StandardCharsets.UTF_8);
    }
}
