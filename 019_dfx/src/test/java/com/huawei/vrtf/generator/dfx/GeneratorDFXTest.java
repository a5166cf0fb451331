package com.huawei.vrtf.generator.dfx;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.huawei.vrtf.util.LogUtil;
import com.huawei.vrtf.util.callback.IGeneratorLogListener;

import java.io.File;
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
 * Runs GeneratorDFX the way the generator API runs a module (doGenerate with the ARXML files and the
 * output folder) on RadarTypes.arxml (data types) and RadarService.arxml (a method, two error
 * domains of which only RadarErrorDomain has a value, and errors of both).
 */
class GeneratorDFXTest {
    /**
     * A fresh directory for each test lets the last test assert that outputcfg was never created.
     */
    @TempDir
    Path output;

    /**
     * Only errors are kept, so info and warnings do not fail a test.
     */
    private final List<String> errors = new ArrayList<>();

    private final IGeneratorLogListener listener = new IGeneratorLogListener() {
        @Override
        public <T> void info(T msg) {
        }

        @Override
        public <T> void warn(T msg) {
        }

        @Override
        public <T> void error(T msg) {
            errors.add(String.valueOf(msg));
        }
    };

    @BeforeEach
    void listen() {
        LogUtil.getInstance().register(listener);
    }

    @AfterEach
    void restore() {
        // LogUtil.getInstance() is shared, so the listener is unregistered to stop it collecting
        // errors of later tests.
        LogUtil.getInstance().unregister(listener);
    }

    private void generate() throws Exception {
        List<String> paths = new ArrayList<>();
        for (String name : List.of("RadarTypes.arxml", "RadarService.arxml")) {
            // toURI and File decode escaped characters such as %20 that URL.getPath would keep.
            // new File(URI) needs a file: URI, so the resources must lie on the file system, not
            // inside a jar.
            paths.add(new File(GeneratorDFXTest.class.getResource("/arxml/" + name).toURI()).getPath());
        }
        new GeneratorDFX().doGenerate(paths, output.toString());
    }

    private Path dataType() {
        return output.resolve("outputcfg/DataType");
    }

    private JsonObject msg(String name) throws Exception {
        return JsonParser.parseString(Files.readString(dataType().resolve(name))).getAsJsonObject();
    }

    @Test
    void writesOneMessagePerDataTypeMethodDirectionAndValuedErrorDomain() throws Exception {
        generate();

        try (Stream<Path> files = Files.walk(dataType())) {
            // Names are compared in String order, where upper-case letters sort before lower-case
            // ones. So the uint types follow RadarObjectList and errors/ comes last. Only
            // RadarErrorDomain gets a file, because the other domain has no value.
            assertEquals(List.of("RadarTypes-Distance.msg", "RadarTypes-DistanceArray.msg",
                "RadarTypes-RadarObject.msg", "RadarTypes-RadarObjectList.msg", "RadarTypes-uint32_t.msg",
                "RadarTypes-uint8_t.msg", "ServiceInterfaces-RadarService-CalibrateInput.msg",
                "ServiceInterfaces-RadarService-CalibrateOutput.msg",
                "errors/error_domain-9223372036854776065-RadarErrorDomain.msg"),
                files.filter(Files::isRegularFile).map(file -> dataType().relativize(file).toString()).sorted()
                    .collect(Collectors.toList()));
        }
        assertTrue(errors.isEmpty(), errors.toString());
    }

    @Test
    void structureMembersCarryTheirTypePathOptionalFlagAndPadding() throws Exception {
        generate();

        JsonObject struct = msg("RadarTypes-RadarObject.msg");
        assertEquals("/RadarTypes/RadarObject", struct.get("ShortName").getAsString());
        assertEquals("::radar::types", struct.get("Namespace").getAsString());
        assertEquals("STRUCTURE", struct.get("Type").getAsString());
        // Flags, counts and lengths in the message files are strings, hence getAsString and "true"
        // rather than booleans.
        assertEquals("true", struct.get("IsPlane").getAsString());
        JsonArray members = struct.getAsJsonArray("Subelements");
        assertEquals(3, members.size());
        // uint8_t, uint32_t, uint8_t aligned to 4 bytes: 3 padding bytes after each uint8_t
        assertEquals("id", members.get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals("/RadarTypes/uint8_t", members.get(0).getAsJsonObject().get("Type").getAsString());
        assertEquals("3", members.get(0).getAsJsonObject().get("Padding").getAsString());
        // id at offset 0 is padded to 4, and uint32_t then ends at 8, already aligned. So the key
        // is left out rather than written as "0".
        assertFalse(members.get(1).getAsJsonObject().has("Padding"));
        assertEquals("/RadarTypes/uint32_t", members.get(1).getAsJsonObject().get("Type").getAsString());
        assertEquals("true", members.get(2).getAsJsonObject().get("IsOptional").getAsString());
        // The last uint8_t sits at offset 8 and is padded to 12, a multiple of 4.
        assertEquals("3", members.get(2).getAsJsonObject().get("Padding").getAsString());
        // Non-optional members carry no IsOptional key at all.
        assertFalse(members.get(0).getAsJsonObject().has("IsOptional"));
    }

    @Test
    void containersAndAliasesNameTheirElementType() throws Exception {
        generate();

        assertEquals("/RadarTypes/RadarObject", msg("RadarTypes-RadarObjectList.msg").get("template").getAsString());
        JsonObject array = msg("RadarTypes-DistanceArray.msg");
        assertEquals("/RadarTypes/uint32_t", array.get("template").getAsString());
        assertEquals("4", array.get("length").getAsString());
        JsonObject alias = msg("RadarTypes-Distance.msg");
        assertEquals("/RadarTypes/uint32_t", alias.get("Typedef").getAsString());
        assertEquals("/RadarTypes/uint32_t", alias.get("Definition").getAsString());
        assertEquals("uint8_t", msg("RadarTypes-uint8_t.msg").get("Primitive").getAsString());
    }

    @Test
    void methodArgumentsBecomeInputAndOutputStructures() throws Exception {
        generate();

        JsonObject input = msg("ServiceInterfaces-RadarService-CalibrateInput.msg");
        assertEquals("/ServiceInterfaces/RadarService/CalibrateInput", input.get("ShortName").getAsString());
        // Method structures take the root namespace "::", unlike the package namespace of the data
        // types.
        assertEquals("::", input.get("Namespace").getAsString());
        assertEquals("STRUCTURE", input.get("Type").getAsString());
        JsonArray in = input.getAsJsonArray("Subelements");
        assertEquals(1, in.size());
        assertEquals("/RadarTypes/uint8_t", in.get(0).getAsJsonObject().get("Type").getAsString());
        // the argument's isOptional special data, written TRUE, is read without case
        assertEquals("true", in.get(0).getAsJsonObject().get("IsOptional").getAsString());

        JsonArray out = msg("ServiceInterfaces-RadarService-CalibrateOutput.msg").getAsJsonArray("Subelements");
        assertEquals(1, out.size());
        assertEquals("/RadarTypes/Distance", out.get(0).getAsJsonObject().get("Type").getAsString());
        assertFalse(out.get(0).getAsJsonObject().has("IsOptional"));
    }

    @Test
    void errorsAreGroupedUnderTheirDomainAndDomainsWithoutValueAreLeftOut() throws Exception {
        generate();

        JsonObject domain = msg("errors/error_domain-9223372036854776065-RadarErrorDomain.msg");
        assertEquals("ERROR", domain.get("Type").getAsString());
        assertEquals("/RadarErrors/RadarErrorDomain", domain.get("ShortName").getAsString());
        assertEquals("::radar", domain.get("Namespace").getAsString());
        // 9223372036854776065 is 258 above Long.MAX_VALUE, so the id is read as a BigInteger,
        // since getAsLong could not hold it.
        assertEquals("9223372036854776065", domain.get("ErrorDomainId").getAsBigInteger().toString());
        JsonArray codes = domain.getAsJsonArray("ErrorCodes");
        assertEquals(2, codes.size());
        assertEquals(3, codes.get(0).getAsJsonObject().get("Id").getAsInt());
        assertEquals("SensorBlocked", codes.get(0).getAsJsonObject().get("Name").getAsString());
        assertEquals("NotCalibrated", codes.get(1).getAsJsonObject().get("Name").getAsString());
    }

    @Test
    void withoutArxmlInputTheErrorIsReportedAndNothingIsWritten() throws Exception {
        // doGenerate does not throw on a missing file. The error arrives through the listener
        // instead.
        new GeneratorDFX().doGenerate(List.of(output.resolve("missing.arxml").toString()), output.toString());

        // DFX reports the exception itself, not only its message
        assertEquals(List.of("com.huawei.vrtf.util.RtfException: No valid arxml files input"), errors);
        assertFalse(Files.exists(output.resolve("outputcfg")));
    }
}
