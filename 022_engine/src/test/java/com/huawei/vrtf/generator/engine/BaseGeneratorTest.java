package com.huawei.vrtf.generator.engine;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.applicationdesign.portinterface.ServiceInterface;

import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;
import com.huawei.vrtf.validation.validator.Validator;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.eclipse.emf.ecore.EObject;
import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The flow of a module generator: load the ARXML, parse it, check its proxies, validate the module,
 * generate. DataTypes.arxml defines a data type that RadarService.arxml's event uses; the event of
 * LidarService.arxml names a data type that no file defines.
 */
class BaseGeneratorTest {
    /**
     * A fresh folder per test, used both for generated output and for hand-written input files.
     */
    @TempDir
    Path output;

    private final List<String> warnings = new ArrayList<>();

    private final List<String> errors = new ArrayList<>();

    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
            // Warnings are collected to tell weak mode (warns) from strong mode (errors) and skip
            // mode (neither).
            warnings.add(String.valueOf(msg));
        }

        @Override
        public <T> void error(T msg) {
            errors.add(String.valueOf(msg));
        }
    };

    /**
     * A module that validates through the project's validators and records what it was given.
     */
    static class RecordingGenerator extends BaseGenerator {
        final List<String> parsedInterfaces = new ArrayList<>();

        boolean isGenerated;

        @Override
        public void parse(EObject obj) {
            // Only service interfaces are recorded, so assertions see just the interfaces that
            // were parsed.
            if (obj instanceof ServiceInterface) {
                parsedInterfaces.add(((ServiceInterface) obj).getShortName());
            }
        }

        @Override
        protected void doGenerate() {
            // Set only when the flow gets past loading and validation.
            isGenerated = true;
        }

        @Override
        public boolean validateModule() {
            return doValidate(RecordingGenerator.class);
        }
    }

    private static String arxml(String name) throws Exception {
        return new File(BaseGeneratorTest.class.getResource("/arxml/" + name).toURI()).getPath();
    }

    private RecordingGenerator generate(String... names) throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : names) {
            paths.add(arxml(name));
        }
        RecordingGenerator generator = new RecordingGenerator();
        generator.doGenerate(paths, output.toString());
        return generator;
    }

    @BeforeEach
    void listen() {
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        LogUtil.getInstance().unregister(listener);
        // Every test changes the static validation mode; this returns it to weak mode.
        Validator.enableValidation(true);
    }

    @Test
    void withoutAValidArxmlFileNothingIsGenerated() throws Exception {
        // An .xml file and a path that does not exist: neither is accepted, so no input remains.
        Path notArxml = Files.writeString(output.resolve("model.xml"), "<AUTOSAR/>");
        RecordingGenerator generator = new RecordingGenerator();

        generator.doGenerate(Arrays.asList(notArxml.toString(), output.resolve("missing.arxml").toString()),
            output.toString());

        // Exactly one error, with no per-file errors before it.
        assertEquals(List.of("No valid arxml files input"), errors);
        assertFalse(generator.isGenerated);
    }

    @Test
    void strongModeGeneratesAResolvedModel() throws Exception {
        Validator.enableValidation(false);

        RecordingGenerator generator = generate("DataTypes.arxml", "RadarService.arxml");

        // Only RadarService is recorded: DataTypes.arxml holds no service interface.
        assertEquals(List.of("RadarService"), generator.parsedInterfaces);
        assertTrue(generator.isGenerated);
        assertTrue(errors.isEmpty());
    }

    @Test
    void strongModeStopsAtAnUnresolvedReference() throws Exception {
        Validator.enableValidation(false);

        RecordingGenerator generator = generate("DataTypes.arxml", "LidarService.arxml");

        assertFalse(generator.isGenerated);
        assertFalse(errors.isEmpty());
        // Every error names the event, so the resolved data type of the other file raises none.
        assertTrue(errors.stream().allMatch(error -> error.contains("/LidarInterfaces/LidarService/PointCloud")),
            errors.toString());
    }

    @Test
    void weakModeWarnsAndGenerates() throws Exception {
        // enableValidation(true) is weak mode: the same unresolved reference becomes a warning.
        Validator.enableValidation(true);

        RecordingGenerator generator = generate("DataTypes.arxml", "LidarService.arxml");

        assertTrue(generator.isGenerated);
        assertTrue(errors.isEmpty());
        assertFalse(warnings.isEmpty());
        assertTrue(warnings.stream().allMatch(warning -> warning.contains("/LidarInterfaces/LidarService/PointCloud")),
            warnings.toString());
    }

    @Test
    void skipModeChecksNothingAndGenerates() throws Exception {
        // Skip mode: no checks run. restore switches validation back on afterwards.
        Validator.disableValidation();

        RecordingGenerator generator = generate("DataTypes.arxml", "LidarService.arxml");

        assertTrue(generator.isGenerated);
        assertTrue(errors.isEmpty());
        assertTrue(warnings.isEmpty());
    }
}
