/*
 * Builds a template parser tree for one crypto key slot. The outer parser, named by the slot's
 * UUID, adds two composite children: one holding the slot's prototype properties, read from the
 * model and its special-data entries, and one holding fixed content properties. Each parser fills
 * its values inside parse() and then returns getValue(false). The provider type is resolved from
 * the slot's containing element through a static map from type name to UUID.
 */
package com.huawei.vrtf.generator.crypto.parser;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.genericstructure.generaltemplateclasses.specialdata.Sd;

import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;
import com.huawei.vrtf.common.AutosarUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Optional;

import org.eclipse.emf.ecore.EObject;

public class Parser {
    /**
     * Maps a provider type name to its UUID; a type not listed yields null, which is passed on as
     * the CryptoProviderType value.
     */
    private static Map<String, String> providedUuidMap = new HashMap<String, String>() {
        private static final long serialVersionUID = 14577876345345L;

        {
            put("KMSCryptoProvider", "bdfa408d-3d4f-41ff-a33e-f65b05388078");
            put("OpensslCryptoProvider", "e0883266-7222-48d7-8722-f02ba2f5a73c");
        }
    };

    public static TemplateParser<CryptoKeySlot> generateCrypto(CryptoKeySlot slot, int slotNumber) {
        return new TemplateParser<CryptoKeySlot>(slot.getUuid(), slot) {
            @Override
            protected Optional<Value> parse() {
                // The prototype properties are added before the content properties.
                addCompositeValue(Parser.createKeySlotPrototypeProps(slot, slotNumber));
                addCompositeValue(Parser.createKeySlotContentProps());
                return getValue(false);
            }
        };
    }

    private static TemplateParser<CryptoKeySlot> createKeySlotPrototypeProps(CryptoKeySlot slot, int slotNumber) {
        return new TemplateParser<CryptoKeySlot>("KeySlotPrototypeProps", slot) {
            @Override
            protected Optional<Value> parse() {
                // The special-data list is fetched once and reused by three lookups; each missing
                // entry falls back to a default, "" for the string fields and true for
                // Exportability.
                final List<Sd> sds = AutosarUtil.getSlotSds(slot);
                addSingleValue("SlotUid", "string", slot.getUuid());
                addSingleValue("SlotNumber", "uint32", slotNumber);
                addSingleValue("CryptoAlgType", "string", AutosarUtil.getSdValue(String.class, sds, "Crypto Alg Type").orElse(""));
                addSingleValue("CryptoObjectType", "string", slot.isSetCryptoObjectType() ? slot.getCryptoObjectType().getName(): "");
                // When the capacity is unset, 64 is used, so a slot without a capacity is emitted
                // with SlotCapacity 64.
                addSingleValue("SlotCapacity", "uint32", slot.isSetSlotCapacity() ? slot.getSlotCapacity().longValue(): 64L);
                addSingleValue("Exportability", "bool", AutosarUtil.getSdValue(Boolean.class, sds, "Exportability").orElse(true));
                // Repeats the slot's own UUID, the same value as SlotUid.
                addSingleValue("DependencySlotUid", "string", slot.getUuid());
                addSingleValue("DependencyType", "string", AutosarUtil.getSdValue(String.class, sds, "Dependency Type").orElse(""));
                // Passes this parser so that the provider value joins this composite's values
                // before getValue runs.
                createCryptoProviderType(this, slot.eContainer());
                return getValue(false);
            }
        };
    }

    private static void createCryptoProviderType(TemplateParser<CryptoKeySlot> parser, EObject provider) {
        // A slot whose container is not a CryptoProvider gets no CryptoProviderType entry at all.
        if (!(provider instanceof CryptoProvider)) {
            return;
        }
        String uuid = providedUuidMap.get(((CryptoProvider) provider).getProviderType());
        parser.addSingleValue("CryptoProviderType", "string", uuid);
    }

    private static TemplateParser<Object> createKeySlotContentProps() {
        // A new Object serves as the model because none of these values depend on the slot.
        return new TemplateParser<Object>("KeySlotContentProps", new Object()) {
            @Override
            protected Optional<Value> parse() {
                addSingleValue("ObjectUid", "string", "00000000-0000-0000-0000-000000000000");
                addSingleValue("DependencyUid", "string", "");
                addSingleValue("AlgId", "uint64", 0);
                addSingleValue("DependencySlot", "uint64", 0);
                addSingleValue("ObjectSize", "uint64", 0);
                addSingleValue("AllowedUsage", "uint32", 0);
                addSingleValue("ObjectType", "uint32", 0);
                addSingleValue("Exportability", "bool", true);
                return getValue(false);
            }
        };
    }
}
