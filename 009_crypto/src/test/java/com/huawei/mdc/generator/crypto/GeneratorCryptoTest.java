package com.huawei.mdc.generator.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.huawei.mdc.generator.util.log.Log;
import com.huawei.vrtf.generator.engine.GeneratorTestSupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.logging.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs GeneratorCrypto the way the generator application (015 Generator.generate with an operation)
 * runs a module: doGenerate(arxml paths, output directory, operation).
 */
class GeneratorCryptoTest extends GeneratorTestSupport {
    private static final String SESSION_KEY = "0f6c1a52-3b7e-4d29-9e84-5a2d7c1b8e10";

    private static final String SIGNING_KEY = "0f6c1a52-3b7e-4d29-9e84-5a2d7c1b8e11";

    @BeforeEach
    void listen() {
        // The log is shared and static. The handler from the support class is attached per test
        // and removed afterwards so that records don't pile up across tests.
        Log.getDefault().addHandler(handler);
    }

    @AfterEach
    void stopListening() {
        Log.getDefault().removeHandler(handler);
    }

    @Test
    void writesOneCryptoSlotFilePerProcessWithMappedKeySlots() throws IOException {
        new GeneratorCrypto().doGenerate(List.of(arxml("KeySlots.arxml")), outputDir.toString(), 0);

        // The list comparison below is order-sensitive: slots come in file order and the checksum
        // entry is last.
        JsonArray slots = read("CryptoMachine/KeyClient/KeyClientProcess/cryptoslot_KeyClientProcess.json");
        // ScratchKey has no UUID: no entry and no slot number; the checksum comes last
        assertEquals(List.of(SESSION_KEY, SIGNING_KEY, "Checksum"), keys(slots));
        // Upper-case hex digits only.
        assertTrue(single(slots, "Checksum").get("string").getAsString().matches("[0-9A-F]+"));

        JsonArray session = composite(composite(slots, SESSION_KEY), "KeySlotPrototypeProps");
        assertEquals(SESSION_KEY, single(session, "SlotUid").get("string").getAsString());
        assertEquals(1, single(session, "SlotNumber").get("uint32").getAsLong());
        assertEquals("AES128-GCM", single(session, "CryptoAlgType").get("string").getAsString());
        assertEquals("SYMMETRIC-KEY", single(session, "CryptoObjectType").get("string").getAsString());
        assertEquals(128, single(session, "SlotCapacity").get("uint32").getAsLong());
        assertFalse(single(session, "Exportability").get("bool").getAsBoolean());
        assertEquals(SIGNING_KEY, single(session, "DependencySlotUid").get("string").getAsString());
        assertEquals("PRIVATE-KEY", single(session, "DependencyType").get("string").getAsString());
        assertEquals("bdfa408d-3d4f-41ff-a33e-f65b05388078",
            single(session, "CryptoProviderType").get("string").getAsString());
        JsonArray content = composite(composite(slots, SESSION_KEY), "KeySlotContentProps");
        assertEquals("00000000-0000-0000-0000-000000000000", single(content, "ObjectUid").get("string").getAsString());

        // SigningKey's port has a service interface: a warning, and the interface defaults
        JsonArray signing = composite(composite(slots, SIGNING_KEY), "KeySlotPrototypeProps");
        // Slot numbers count only the slots that carry a UUID: the session key is 1 and the
        // signing key is 2.
        assertEquals(2, single(signing, "SlotNumber").get("uint32").getAsLong());
        assertEquals("", single(signing, "CryptoAlgType").get("string").getAsString());
        assertEquals(64, single(signing, "SlotCapacity").get("uint32").getAsLong());
        assertTrue(single(signing, "Exportability").get("bool").getAsBoolean());
        assertEquals("00000000-0000-0000-0000-000000000000",
            single(signing, "DependencySlotUid").get("string").getAsString());
        assertTrue(logged(Level.WARNING,
            "CryptoKeySlotToPortPrototypeMapping <SigningKeyToAuditPort> be linked invalid Interface"));
        // A mapping without a process is dropped with a warning
        assertTrue(logged(Level.WARNING,
            "No Process is configured for CryptoKeySlotToPortPrototypeMapping UnassignedMapping"));

        // IdleProcess has no key slot mapping: no file; nothing lands beside the output directory
        assertFalse(Files.exists(outputDir.resolve("outputcfg/CryptoMachine/Idle")));
        // Relative to the working directory. This proves the absolute output path is used rather
        // than a path under the current directory.
        assertFalse(Files.exists(Paths.get("outputcfg")));
        // The code generation through the Acceleo stand-in ran and failed on nothing
        assertFalse(logged(Level.SEVERE, "Fail to generate"), records.toString());
    }

    @Test
    void theFormWithoutOperationWritesTheSameFile() {
        // The overload without an operation argument.
        new GeneratorCrypto().doGenerate(List.of(arxml("KeySlots.arxml")), outputDir.toString());

        assertTrue(Files.exists(outputDir.resolve(
            "outputcfg/CryptoMachine/KeyClient/KeyClientProcess/cryptoslot_KeyClientProcess.json")));
    }

    private boolean logged(Level level, String message) {
        // Matched by level and message suffix, since the logged text may carry a prefix.
        return records.stream().anyMatch(record -> record.getLevel().equals(level)
            && record.getMessage().endsWith(message));
    }
}
