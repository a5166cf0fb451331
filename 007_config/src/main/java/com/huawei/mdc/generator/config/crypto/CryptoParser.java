/*
 * Turns one crypto key-slot-to-port mapping into a TemplateParser tree for the crypto manifest.
 * createCryptoSlot produces a node keyed by the slot's UUID that holds two composite children. The
 * first, KeySlotPrototypeProps, is filled from the slot, its index and the linked
 * CryptoKeySlotInterface. The second, KeySlotContentProps, is filled only with fixed defaults.
 * Each child's parse adds its values and returns getValue(false).
 */
package com.huawei.mdc.generator.config.crypto;

import autosar40.adaptiveplatform.applicationdesign.cryptodesign.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.Locale;
import java.util.Optional;

public class CryptoParser {
    /**
     * Written as the dependency-slot UID when the interface names no dependency slot, and as the
     * ObjectUid of every content block.
     */
    public static final String DEFAULT_UID = "00000000-0000-0000-0000-000000000000";
    // KMS crypto PROVIDER ID,固定值
    public static final String KMS_CRYPTO_PROVIDER_ID = "bdfa408d-3d4f-41ff-a33e-f65b05388078";
    /**
     * DEFAULT_STRING, DEFAULT_NUMBER, DEFAULT_SLOTCAPACITY and IS_DEFAULT_EXPORTABILITY are the
     * fallbacks written for interface attributes that are not set and for the fields of the
     * content block.
     */
    public static final String DEFAULT_STRING = "";
    public static final int DEFAULT_NUMBER = 0;
    public static final int DEFAULT_SLOTCAPACITY = 64;
    public static final boolean IS_DEFAULT_EXPORTABILITY = true;

    /**
     * Only static factories are exposed; the private constructor prevents instances.
     */
    private CryptoParser() {

    }

    /**
     * 创建cryptoslot
     */
    public static TemplateParser<CryptoKeySlotToPortPrototypeMapping> createCryptoSlot(
            CryptoKeySlotToPortPrototypeMapping cryptoKeySlotPrototype, CryptoProvider cryptoProvider,
            CryptoKeySlot cryptoKeySlot, int index) {
        // The parser's name is the slot UUID, not a fixed string; index is passed on unchanged and
        // becomes SlotNumber.
        return new TemplateParser<CryptoKeySlotToPortPrototypeMapping>(cryptoKeySlot.getUuid(), cryptoKeySlotPrototype) {
            @Override
            protected Optional<Value> parse() {
                addCompositeValue(createKeySlotPrototypeProps(cryptoKeySlotPrototype, cryptoProvider, cryptoKeySlot,
                        index));
                addCompositeValue(createKeySlotContentProps());
                return getValue(false);
            }
        };
    }

    private static TemplateParser<CryptoKeySlotToPortPrototypeMapping> createKeySlotPrototypeProps(
            CryptoKeySlotToPortPrototypeMapping cryptoKeySlotPrototype, CryptoProvider cryptoProvider,
            CryptoKeySlot cryptoKeySlot, int index) {
        return new TemplateParser<CryptoKeySlotToPortPrototypeMapping>("KeySlotPrototypeProps",
                cryptoKeySlotPrototype) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("SlotUid", "string", cryptoKeySlot.getUuid());
                addSingleValue("SlotNumber", "uint32", index);
                // A valid link needs the mapping's port prototype, its target, and an interface
                // that is a CryptoKeySlotInterface; any gap marks the mapping invalid and logs a
                // warning with its short name.
                boolean isVaild = true;
                Optional<PortInterface> portInterfaceOptional = Optional.empty();
                if (cryptoKeySlotPrototype.getPortPrototype() != null
                        && cryptoKeySlotPrototype.getPortPrototype().getTargetPortPrototype() != null) {
                    portInterfaceOptional = PersistencyParserUtil
                            .getInterfaceFromPortPrototype(cryptoKeySlotPrototype.getPortPrototype().getTargetPortPrototype());
                }
                if (!portInterfaceOptional.isPresent()
                        || !(portInterfaceOptional.get() instanceof CryptoKeySlotInterface)) {
                    isVaild = false;
                    AutoGenTool
                            .warn(String.format(Locale.ROOT, "CryptoKeySlotToPortPrototypeMapping <%s> be linked invalid Interface",cryptoKeySlotPrototype.getShortName()));
                }
                // On an invalid link a new empty interface from Autosar40Factory is used instead,
                // so every isSet check below is false and only defaults are written, e.g.
                // SlotCapacity 64 and Exportability true.
                CryptoKeySlotInterface cryptoKeySlotInterface = isVaild
                        ? CryptoKeySlotInterface.class.cast(portInterfaceOptional.get())
                        : Autosar40Factory.eINSTANCE.createCryptoKeySlotInterface();
                // Enum-typed attributes are written as their literal text, and as an empty string
                // when unset.
                addSingleValue("CryptoAlgType", "string",
                        cryptoKeySlotInterface.isSetCryptoAlgType()
                                ? cryptoKeySlotInterface.getCryptoAlgType().getLiteral()
                                : DEFAULT_STRING);
                addSingleValue("CryptoObjectType", "string",cryptoKeySlotInterface.isSetCryptoObjectType()
                                ? cryptoKeySlotInterface.getCryptoObjectType().getLiteral()
                                : DEFAULT_STRING);
                addSingleValue("SlotCapacity", "uint32",cryptoKeySlotInterface.isSetSlotCapacity()
                                ? cryptoKeySlotInterface.getSlotCapacity().longValue()
                                : DEFAULT_SLOTCAPACITY);
                addSingleValue("Exportability", "bool",cryptoKeySlotInterface.isSetExportability()
                                ? cryptoKeySlotInterface.getExportability()
                                : IS_DEFAULT_EXPORTABILITY);
                // DependencySlotUid is the referenced slot's UUID when a dependency slot is
                // linked, else DEFAULT_UID.
                addSingleValue("DependencySlotUid", "string",cryptoKeySlotInterface.getDependencySlot() != null
                                ? cryptoKeySlotInterface.getDependencySlot().getUuid() : DEFAULT_UID);
                addSingleValue("DependencyType", "string",
                        cryptoKeySlotInterface.isSetDependencyType() ? cryptoKeySlotInterface.getDependencyType().getLiteral()
                                : DEFAULT_STRING);
                // CryptoProviderType is always the fixed KMS_CRYPTO_PROVIDER_ID.
                addSingleValue("CryptoProviderType", "string", KMS_CRYPTO_PROVIDER_ID);
                return getValue(false);
            }
        };
    }

    /**
     * Content properties do not come from the model: every field is a fixed default, and a fresh
     * Object is the parser's source because there is no model element to attach.
     */
    private static TemplateParser<Object> createKeySlotContentProps() {
        return new TemplateParser<Object>("KeySlotContentProps", new Object()) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("ObjectUid", "string", DEFAULT_UID);
                addSingleValue("DependencyUid", "string", DEFAULT_STRING);
                addSingleValue("AlgId", "uint64", DEFAULT_NUMBER);
                addSingleValue("DependencySlot", "uint64", DEFAULT_NUMBER);
                addSingleValue("ObjectSize", "uint64", DEFAULT_NUMBER);
                addSingleValue("AllowedUsage", "uint32", DEFAULT_NUMBER);
                addSingleValue("ObjectType", "uint32", DEFAULT_NUMBER);
                addSingleValue("Exportability", "bool", true);
                return getValue(false);
            }
        };
    }
}
