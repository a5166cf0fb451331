package com.huawei.vrtf.crc;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.zip.CRC32;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class CRCGeneratorTest {
    @TempDir
    Path dir;

    /**
     * crcType is static and shared, so each test must leave it at NONE for the next.
     */
    @AfterEach
    void resetType() {
        CRCGenerator.setCRCType(CRCGenerator.Type.NONE);
    }

    private static Map<String, Object> config() {
        Map<String, Object> config = new LinkedHashMap<>();
        // A LinkedHashMap keeps the key order, so the JSON text checked below is fixed.
        config.put("domainId", 2);
        config.put("name", "dds");
        return config;
    }

    private static String crc32(byte[] bytes) {
        CRC32 crc = new CRC32();
        crc.update(bytes);
        return String.format("%08X", crc.getValue());
    }

    /**
     * CRC-64/XZ bit by bit with the polynomial as written in ECMA-182, without reflection tricks:
     * input bits and result are reversed by hand.
     */
    private static String crc64(byte[] bytes) {
        // Bit-by-bit reference, independent of the table in CRCGenerator, so both must agree.
        long crc = 0xFFFFFFFFFFFFFFFFL;
        for (byte b : bytes) {
            // Reverses the input byte into the top bits because the polynomial is used in its
            // unreflected form.
            crc ^= Long.reverse(b & 0xFFL);
            for (int bit = 0; bit < 8; bit++) {
                // crc < 0 tests the top bit before the shift.
                crc = crc < 0 ? (crc << 1) ^ 0x42F0E1EBA9EA3693L : crc << 1;
            }
        }
        return String.format("%016X", Long.reverse(crc) ^ 0xFFFFFFFFFFFFFFFFL);
    }

    @Test
    void jsonWithCrc32WritesTheCrcOfTheJsonBesideIt() throws IOException {
        CRCGenerator.setCRCType(CRCGenerator.Type.CRC32);
        // Folder P does not exist yet; the JSON write has to create it.
        Path json = dir.resolve("P/dds.json");
        CRCGenerator.genJsonAndCRCFile(config(), json.toString(), true);

        byte[] written = Files.readAllBytes(json);
        // Two-space indent and no trailing line end; the CRC is taken over exactly these bytes.
        assertEquals("{\n  \"domainId\": 2,\n  \"name\": \"dds\"\n}", new String(written, UTF_8));
        assertEquals(crc32(written), Files.readString(dir.resolve("P/dds.json_crc")));
    }

    @Test
    void jsonWithCrc64WritesSixteenHexDigits() throws IOException {
        CRCGenerator.setCRCType(CRCGenerator.Type.CRC64);
        Path json = dir.resolve("phm.json");
        CRCGenerator.genJsonAndCRCFile(config(), json.toString(), true);

        String crc = Files.readString(dir.resolve("phm.json_crc"));
        assertEquals(crc64(Files.readAllBytes(json)), crc);
        assertEquals(16, crc.length());
    }

    @Test
    void noCrcFileWithTypeNoneOrWithoutTheFlag() throws IOException {
        Path json = dir.resolve("none.json");
        // Type is still NONE here, so no CRC file even with the flag true.
        CRCGenerator.genJsonAndCRCFile(config(), json.toString(), true);
        assertTrue(Files.exists(json));
        assertFalse(Files.exists(dir.resolve("none.json_crc")));

        CRCGenerator.setCRCType(CRCGenerator.Type.CRC32);
        Path plain = dir.resolve("plain.json");
        // The false flag wins over the CRC32 type.
        CRCGenerator.genJsonAndCRCFile(config(), plain.toString(), false);
        assertTrue(Files.exists(plain));
        assertFalse(Files.exists(dir.resolve("plain.json_crc")));
    }

    @Test
    void genCrcFileTakesTheGivenTypeBlockByBlock() throws IOException {
        Path check = Files.writeString(dir.resolve("check"), "123456789");
        CRCGenerator.genCRCFile(check.toString(), dir.resolve("check_32").toString(), CRCGenerator.Type.CRC32);
        CRCGenerator.genCRCFile(check.toString(), dir.resolve("check_64").toString(), CRCGenerator.Type.CRC64);
        // The published check values of CRC-32 and CRC-64/XZ.
        assertEquals("CBF43926", Files.readString(dir.resolve("check_32")));
        assertEquals("995DC9BBDF1939FA", Files.readString(dir.resolve("check_64")));

        // 1500 bytes give a 1024-byte block and a 476-byte block; their CRCs are joined with
        // nothing between them.
        byte[] database = new byte[1500];
        Arrays.fill(database, (byte) 'a');
        Path file = Files.write(dir.resolve("database.json"), database);
        CRCGenerator.genCRCFile(file.toString(), file + "_crc", CRCGenerator.Type.CRC32);
        assertEquals(crc32(Arrays.copyOf(database, 1024)) + crc32(Arrays.copyOfRange(database, 1024, 1500)),
            Files.readString(dir.resolve("database.json_crc")));
    }
}
