package com.huawei.vrtf.validation.crypto;

import com.huawei.vrtf.validation.SuiteRun;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.IdentifiablePackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.vrtf.validation.annotation.AnnotationParserUtil;
import com.huawei.vrtf.validation.validator.AbstractValidator;
import com.huawei.vrtf.validation.validator.ErrorReporter;

import java.util.List;
import java.util.stream.Collectors;

import org.junit.jupiter.api.Test;

/**
 * The crypto rules all start disabled: the CRYPTO module's validation (009 GeneratorCrypto through
 * the anchor CryptoValidator) finds them and lets them pass, and they report only in a validation
 * suite. CryptoDeployment.arxml (a machine with one HSM provider of two key slots, each mapped to
 * an R port of the radar fusion process) breaks none of the rules below; each other file breaks
 * one.
 */
class CryptoRulesTest {
    private static final String CLEAN = "CryptoDeployment.arxml";

    private static List<String> names(List<ErrorReporter.ErrorReporterBuilder> found) {
        // Names are sorted, so the assertions do not depend on the order in which findings arrive.
        return found.stream().map(error -> ((Referrable) error.geteObj()).getShortName()).sorted()
            .collect(Collectors.toList());
    }

    @Test
    void theModuleValidationLetsTheDisabledRulesPass() throws Exception {
        for (Class<? extends AbstractValidator> rule : List.of(RtfConstr6502.class, RtfConstr6510.class,
            RtfConstr2522.class, RtfConstr2524.class, RtfConstr6506.class, RtfConstr6507.class,
            RtfConstr6508.class)) {
            // Each rule carries @Validate, so the module run finds it. Being disabled, it still
            // passes on a file that breaks RtfConstr6502.
            assertTrue(AnnotationParserUtil.checkValidateAnnotation(rule), rule.getSimpleName());
            assertFalse(rule.getConstructor().newInstance().getIsEnable(), rule.getSimpleName());
            assertTrue(AnnotationParserUtil.validate(rule, SuiteRun.load("KeySlotMappedTwice.arxml")));
        }
    }

    @Test
    void everyKeySlotIsMappedToExactlyOnePort() throws Exception {
        assertTrue(SuiteRun.validate(RtfConstr6502.class, CLEAN, false).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr6502.class, "KeySlotMappedTwice.arxml", false);
        // both mappings of the signing slot, and the SecOC slot that no mapping names
        assertEquals(List.of("RadarSignKeyMapping", "SecOcKeyMapping", "SecOcKeySlot"), names(found));
        // Only the mapping findings are checked here, and each one is pinned to the key-slot
        // reference feature.
        found.stream().filter(error -> names(List.of(error)).get(0).endsWith("Mapping")).forEach(error ->
            assertSame(CryptoPackage.Literals.CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__KEY_SLOT,
                error.getFailedEStructuralFeatures().getFirst()));
    }

    @Test
    void keySlotUuidIsWrittenInSmallLetters() throws Exception {
        assertTrue(SuiteRun.validate(RtfConstr6510.class, CLEAN, false).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr6510.class, "KeySlotUuidInCapitals.arxml", false);
        assertEquals(List.of("RadarSignKeySlot"), names(found));
        // The failure is tied to the uuid attribute that key slots inherit from Identifiable.
        assertSame(IdentifiablePackage.Literals.IDENTIFIABLE__UUID,
            found.get(0).getFailedEStructuralFeatures().getFirst());
    }

    @Test
    void keySlotOfASecOcMappingIsAMachineSlot() throws Exception {
        assertTrue(SuiteRun.validate(RtfConstr2524.class, CLEAN, false).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr2524.class, "SecOcKeySlotOfApplication.arxml", false);
        assertEquals(List.of("SecOcKeySlot"), names(found));
        // The failure is tied to the slot type of the key slot.
        assertSame(CryptoPackage.Literals.CRYPTO_KEY_SLOT__SLOT_TYPE,
            found.get(0).getFailedEStructuralFeatures().getFirst());
    }

    @Test
    void keySlotOfASecOcMappingUsesCmacAes128() throws Exception {
        assertTrue(SuiteRun.validate(RtfConstr2522.class, CLEAN, false).isEmpty());

        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr2522.class, "SecOcKeySlotOfAes256.arxml", false);
        assertEquals(List.of("SecOcKeySlot"), names(found));
        // The message quotes the slot's short name and the expected algorithm exactly.
        assertEquals("The Crypto Alg Type attribute of the \"SecOcKeySlot\" referenced by the "
            + "ComSecOcToCryptoKeySlotMapping is not set to CMAC-AES-128.", found.get(0).getMessage());
        // the same text read as an algorithm: a 32-byte AES-256 key
        assertTrue(SuiteRun.validate(RtfConstr6506.class, "SecOcKeySlotOfAes256.arxml", false).isEmpty());
    }

    @Test
    void slotCapacityFitsTheAlgorithm() throws Exception {
        assertTrue(SuiteRun.validate(RtfConstr6506.class, CLEAN, false).isEmpty());

        // ED25519 keys take 32 bytes; the interface and the slot (algorithm in admin data) say 64
        List<ErrorReporter.ErrorReporterBuilder> found =
            SuiteRun.validate(RtfConstr6506.class, "SigningKeyOf64Bytes.arxml", false);
        // The same size mismatch is reported on both the interface and the slot.
        assertEquals(List.of("RadarSignKeyInterface", "RadarSignKeySlot"), names(found));
    }

    @Test
    void keySlotIsMappedToARequiredPortOfAKeySlotInterface() throws Exception {
        assertTrue(SuiteRun.validate(RtfConstr6507.class, CLEAN, false).isEmpty());
        assertTrue(SuiteRun.validate(RtfConstr6508.class, CLEAN, false).isEmpty());

        assertEquals(List.of("RadarSignKeyMapping"),
            names(SuiteRun.validate(RtfConstr6507.class, "KeyMappedToProvidedPort.arxml", false)));
        // a provided port is left to the rule above
        assertTrue(SuiteRun.validate(RtfConstr6508.class, "KeyMappedToProvidedPort.arxml", false).isEmpty());

        // A port typed by a service interface breaks only RtfConstr6508, and RtfConstr6507 finds
        // nothing in that file.
        assertEquals(List.of("SecOcKeyMapping"),
            names(SuiteRun.validate(RtfConstr6508.class, "KeyPortOfServiceInterface.arxml", false)));
        assertTrue(SuiteRun.validate(RtfConstr6507.class, "KeyPortOfServiceInterface.arxml", false).isEmpty());
    }
}
