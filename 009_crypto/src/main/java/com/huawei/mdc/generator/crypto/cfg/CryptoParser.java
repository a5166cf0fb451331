/*
 * Builds nested template parsers that describe one crypto key slot. The outer parser is named by
 * the slot UUID and holds two blocks. The prototype-properties block is read from the key-slot
 * interface of the mapped port and from the provider. The content-properties block holds only
 * fixed default values. Values are added only when parse runs, and any attribute the model leaves
 * unset is replaced by one of the class defaults. An unresolvable interface is replaced by a newly
 * created one, so the slot is still emitted. The class has only static members and cannot be
 * instantiated.
 */
package com.huawei.mdc.generator.crypto.cfg;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.util.Autosar40Factory;

import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.log.LogAdaptor;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;

/**
 * 加密Slot配置解析器
 *
 */
public class CryptoParser {
    public static final String DEFAULT_UID = "00000000-0000-0000-0000-000000000000"; // 缺省的UUID
    public static final String DEFAULT_STRING = "";
    public static final int DEFAULT_NUMBER = 0;
    public static final int DEFAULT_SLOTCAPACITY = 64;
    public static final boolean IS_DEFAULT_EXPORTABILITY = true;
    /**
     * Maps a provider type name to the fixed UUID string written as CryptoProviderType. A provider
     * type that is not a key here adds no such entry.
     */
    private static Map<String, String> providedUuidMap = new HashMap<String, String>() {
        {
            put("KMSCryptoProvider", "bdfa408d-3d4f-41ff-a33e-f65b05388078");
            put("OpensslCryptoProvider", "e0883266-7222-48d7-8722-f02ba2f5a73c");
        }
    };

    /**
     * The private constructor blocks instantiation, since every entry point is static.
     */
    private CryptoParser() {
    }

    /**
     * 创建CryptoSlot内容
     *
     * @param mapping 加密Slot到端口原型的映射
     * @param provider 加密提供者
     * @param slot 加密Slot
     * @param slotNumber 加密Slot配置的序号，序号为加密配置的位置
     * @return TemplateParser
     */
    public static TemplateParser<CryptoKeySlotToPortPrototypeMapping> createCryptoSlot(
            CryptoKeySlotToPortPrototypeMapping mapping, CryptoProvider provider, CryptoKeySlot slot, int slotNumber) {
        // The slot UUID names the outer parser. The prototype block is added before the content
        // block, which fixes their order inside the slot value.
        return new TemplateParser<CryptoKeySlotToPortPrototypeMapping>(slot.getUuid(), mapping) {
            @Override
            protected Optional<Value> parse() {
                addCompositeValue(createKeySlotPrototypeProps(mapping, provider,slot, slotNumber));
                addCompositeValue(createKeySlotContentProps());
                return getValue(false);
            }
        };
    }
    private static TemplateParser<CryptoKeySlotToPortPrototypeMapping> createKeySlotPrototypeProps(
            CryptoKeySlotToPortPrototypeMapping mapping,  CryptoProvider provider, CryptoKeySlot slot, int slotNumber) {
        return new TemplateParser<CryptoKeySlotToPortPrototypeMapping>("KeySlotPrototypeProps", mapping) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("SlotUid", "string", slot.getUuid());
                // slotNumber is written exactly as given; the caller decides the numbering.
                addSingleValue("SlotNumber", "uint32", slotNumber);
                boolean isValid = true;
                Optional<PortInterface> interfaceOptional = Optional.empty();
                // Both null checks guard the chained getter calls. If either reference is null,
                // the optional stays empty and the fallback branch below runs.
                if (mapping.getPortPrototype() != null && mapping.getPortPrototype().getTargetPortPrototype() != null) {
                    interfaceOptional = PersistencyParserUtil.getInterfaceFromPortPrototype(
                            mapping.getPortPrototype().getTargetPortPrototype());
                }
                // A missing interface, or one that is not a CryptoKeySlotInterface, only produces
                // a warning. The slot is still generated, with default values.
                if (!interfaceOptional.isPresent() || !(interfaceOptional.get() instanceof CryptoKeySlotInterface)) {
                    LogAdaptor.logWarning(String.format(Locale.ROOT,
                            "CryptoKeySlotToPortPrototypeMapping <%s> be linked invalid Interface", mapping.getShortName()));
                    isValid = false;
                }
                // In the invalid case a newly created interface is used instead of the model's
                // one, so the reads below go through the same isSet and default logic without a
                // null check.
                CryptoKeySlotInterface cryptoKeySlotInterface = isValid ? CryptoKeySlotInterface.class
                        .cast(interfaceOptional.get()) : Autosar40Factory.eINSTANCE.createCryptoKeySlotInterface();
                addSingleValue("CryptoAlgType", "string", cryptoKeySlotInterface.isSetCryptoAlgType()
                        ? cryptoKeySlotInterface.getCryptoAlgType().getLiteral() : DEFAULT_STRING);
                addSingleValue("CryptoObjectType", "string", cryptoKeySlotInterface.isSetCryptoObjectType()
                        ? cryptoKeySlotInterface.getCryptoObjectType().getLiteral() : DEFAULT_STRING);
                // An interface with no slot capacity set writes DEFAULT_SLOTCAPACITY, which is 64.
                // A set capacity is converted with longValue before it is written as uint32.
                addSingleValue("SlotCapacity", "uint32", cryptoKeySlotInterface.isSetSlotCapacity()
                        ? cryptoKeySlotInterface.getSlotCapacity().longValue() : DEFAULT_SLOTCAPACITY);
                addSingleValue("Exportability", "bool", cryptoKeySlotInterface.isSetExportability()
                        ? cryptoKeySlotInterface.getExportability() : IS_DEFAULT_EXPORTABILITY);
                // Unlike its neighbours, this field tests the reference for null rather than
                // calling isSet. A missing dependency slot writes DEFAULT_UID.
                addSingleValue("DependencySlotUid", "string", cryptoKeySlotInterface.getDependencySlot() != null
                        ? cryptoKeySlotInterface.getDependencySlot().getUuid() : DEFAULT_UID);
                addSingleValue("DependencyType", "string", cryptoKeySlotInterface.isSetDependencyType()
                        ? cryptoKeySlotInterface.getDependencyType().getLiteral() : DEFAULT_STRING);
                // The provider entry comes after all the interface fields, and it may add nothing
                // at all.
                createCryptoProviderType(this, provider);
                return getValue(false);
            }
        };
    }
    /**
     * A null provider, or a provider type that is not in providedUuidMap, leaves
     * CryptoProviderType out of the output completely instead of writing a default.
     */
    private static void createCryptoProviderType(TemplateParser<CryptoKeySlotToPortPrototypeMapping> parser,
            CryptoProvider provider) {
        if (provider == null){
            return;
        }
        String uuid = providedUuidMap.get(provider.getProviderType());
        if (uuid != null){
            parser.addSingleValue("CryptoProviderType", "string", uuid);
        }
    }
    private static TemplateParser<Object> createKeySlotContentProps() {
        // The parser is bound to a new Object because nothing is read from the model; every value
        // below is a constant.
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
                // This Exportability is always true, whatever exportability the interface sets in
                // the prototype block.
                addSingleValue("Exportability", "bool", true);
                return getValue(false);
            }
        };
    }
}
