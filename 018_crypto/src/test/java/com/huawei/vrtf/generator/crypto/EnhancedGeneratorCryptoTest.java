package com.huawei.vrtf.generator.crypto;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.google.gson.JsonArray;
import com.huawei.mdc.generator.util.log.Log;
import com.huawei.vrtf.generator.engine.GeneratorTestSupport;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.logging.Level;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

/**
 * Runs EnhancedGeneratorCrypto the way the generator application (015 Generator.generate with an
 * operation) runs a module: doGenerate(arxml paths, output directory, operation).
 */
class EnhancedGeneratorCryptoTest extends GeneratorTestSupport {
    /**
     * Slot uids are the top-level node names of a slot file. These two differ only in their last
     * digit.
     */
    private static final String CLIENT_KEY = "5e2b9c14-7d3a-4f68-a1c5-9b0e4d2f7a20";

    private static final String SEC_OC_KEY = "5e2b9c14-7d3a-4f68-a1c5-9b0e4d2f7a21";

    @BeforeEach
    void listen() {
        Log.getDefault().addHandler(handler);
    }

    /**
     * Removing the handler keeps the default log from collecting into one test's records during
     * the next test.
     */
    @AfterEach
    void stopListening() {
        Log.getDefault().removeHandler(handler);
    }

    @Test
    void addsTheSecOcKeySlotsOfTheMachineDesignForProcessesWithoutPortMappings() throws IOException {
        new EnhancedGeneratorCrypto().doGenerate(List.of(arxml("SecOcKeySlots.arxml")), outputDir.toString(), 0);

        // KeyClientProcess maps a key slot to a port: the slot file of the base generator
        JsonArray client = read("GatewayMachine/KeyClient/KeyClientProcess/cryptoslot_KeyClientProcess.json");
        // "Checksum" follows the slot nodes as the last entry.
        assertEquals(List.of(CLIENT_KEY, "Checksum"), keys(client));
        JsonArray clientProps = composite(composite(client, CLIENT_KEY), "KeySlotPrototypeProps");
        assertEquals(1, single(clientProps, "SlotNumber").get("uint32").getAsLong());
        assertEquals("HMAC-SHA256", single(clientProps, "CryptoAlgType").get("string").getAsString());

        // SecureComProcess runs on the machine whose design holds the connector of the SOME/IP
        // mapping of RadarInstance, whose secure com config is mapped to SecOcKey
        JsonArray secureCom = read("GatewayMachine/SecureCom/SecureComProcess/cryptoslot_SecureComProcess.json");
        assertEquals(List.of(SEC_OC_KEY, "Checksum"), keys(secureCom));
        JsonArray props = composite(composite(secureCom, SEC_OC_KEY), "KeySlotPrototypeProps");
        assertEquals(SEC_OC_KEY, single(props, "SlotUid").get("string").getAsString());
        // numbering goes on after the one process of the base generator
        assertEquals(2, single(props, "SlotNumber").get("uint32").getAsLong());
        // read from the slot's special data
        assertEquals("CMAC-AES-128", single(props, "CryptoAlgType").get("string").getAsString());
        assertFalse(single(props, "Exportability").get("bool").getAsBoolean());
        assertEquals("SYMMETRIC-KEY", single(props, "DependencyType").get("string").getAsString());
        assertEquals(64, single(props, "SlotCapacity").get("uint32").getAsLong());
        // The dependency slot uid is the slot's own uid.
        assertEquals(SEC_OC_KEY, single(props, "DependencySlotUid").get("string").getAsString());
        assertEquals("e0883266-7222-48d7-8722-f02ba2f5a73c",
            single(props, "CryptoProviderType").get("string").getAsString());
        JsonArray content = composite(composite(secureCom, SEC_OC_KEY), "KeySlotContentProps");
        // Content exportability is true though the prototype's is false, so the two property
        // groups are filled independently.
        assertTrue(single(content, "Exportability").get("bool").getAsBoolean());

        // This is a relative path, so it checks that nothing was written into the working
        // directory, only under the output directory.
        assertFalse(Files.exists(Paths.get("outputcfg")));
        // both code generations through the Acceleo stand-in ran and failed on nothing
        assertTrue(records.stream().noneMatch(record -> record.getLevel().equals(Level.SEVERE)), records.toString());
    }

    @Test
    void numbersTheSecOcKeySlotsAfterTheLastSlotOfTheBaseGenerator() throws IOException {
        // KeyClientProcess maps SecOcKey as well, so the base generator numbers two slots
        Path model = outputDir.resolve("TwoClientSlots.arxml");
        String mapping = "</CRYPTO-KEY-SLOT-TO-PORT-PROTOTYPE-MAPPING>";
        // String.replace changes every occurrence of the closing tag. The model holds one
        // slot-to-port mapping, so exactly one mapping is added, right after it, pointing SecOcKey
        // at KeyClientProcess.
        Files.writeString(model, Files.readString(Paths.get(arxml("SecOcKeySlots.arxml"))).replace(mapping,
            mapping + "<CRYPTO-KEY-SLOT-TO-PORT-PROTOTYPE-MAPPING><SHORT-NAME>SecOcKeyToKeyClient</SHORT-NAME>"
                + "<KEY-SLOT-REF DEST=\"CRYPTO-KEY-SLOT\">/Machines/GatewayMachine/Crypto/Openssl/SecOcKey</KEY-SLOT-REF>"
                + "<PROCESS-REF DEST=\"PROCESS\">/Processes/KeyClientProcess</PROCESS-REF>" + mapping));
        new EnhancedGeneratorCrypto().doGenerate(List.of(model.toString()), outputDir.toString(), 0);

        JsonArray client = read("GatewayMachine/KeyClient/KeyClientProcess/cryptoslot_KeyClientProcess.json");
        JsonArray secureCom = read("GatewayMachine/SecureCom/SecureComProcess/cryptoslot_SecureComProcess.json");
        // The base generator gives KeyClientProcess slots 1 and 2, so the SecOcKey slot of
        // SecureComProcess goes on at 3 rather than starting again at 2.
        assertEquals(List.of(1L, 2L, 3L),
            List.of(slotNumber(client, CLIENT_KEY), slotNumber(client, SEC_OC_KEY), slotNumber(secureCom, SEC_OC_KEY)));
    }

    /**
     * The path to a slot number is the slot node, then KeySlotPrototypeProps, then the uint32
     * value of SlotNumber.
     */
    private static long slotNumber(JsonArray nodes, String slot) {
        return single(composite(composite(nodes, slot), "KeySlotPrototypeProps"), "SlotNumber").get("uint32").getAsLong();
    }
}
