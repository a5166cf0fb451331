/*
 * Builds TemplateParser trees for the newer crypto manifest layout from three model inputs. The
 * first is provider-to-port mappings. The second is certificate-to-port mappings joined with
 * certificate-to-key-slot mappings. The third is key slots joined with key-slot-to-port mappings.
 * Each public factory returns a list-level parser whose parse adds one composite child per input
 * element, built by a private factory, and joins are done by scanning the second list with equals
 * on the shared model object. Optional attributes go through addSingleValueSafety with their isSet
 * flag, and the port is written only when the port prototype and its target exist.
 */
package com.huawei.mdc.generator.config.crypto;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;
import autosar40.swcomponent.portinterface.PortInterface;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoCertificateInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotAllowedModification;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotContentAllowedUsage;
import com.huawei.mdc.generator.config.AutoGenTool;
import com.huawei.mdc.generator.config.persistency.parser.PersistencyParserUtil;
import com.huawei.mdc.generator.util.kvc.Value;
import com.huawei.mdc.generator.util.parser.TemplateParser;

import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.stream.Collectors;

public class CryptoParserV2
{
    /**
     * Only static factories are exposed; instances are not created.
     */
    private CryptoParserV2()
    {

    }

    /**
     * An empty list returns the parser's value with no children added; otherwise each mapping in
     * input order becomes a CryptoProvider child.
     */
    public static TemplateParser<List<CryptoProviderToPortPrototypeMapping>> createCryptoProviders(
        List<CryptoProviderToPortPrototypeMapping> cryptoProviderToPortPrototypeMappingList)
    {
        return new TemplateParser<List<CryptoProviderToPortPrototypeMapping>>("CryptoProviders",
            cryptoProviderToPortPrototypeMappingList)
        {
            @Override
            protected Optional<Value> parse()
            {
                if (cryptoProviderToPortPrototypeMappingList.isEmpty())
                {
                    return getValue(false);
                }
                for (CryptoProviderToPortPrototypeMapping providerToPortMapping : cryptoProviderToPortPrototypeMappingList)
                {
                    addCompositeValue(createCryptoProvider(providerToPortMapping));
                }
                return getValue(false);
            }
        };
    }

    /**
     * The port entry is written only if both the port prototype and its target exist.
     */
    private static TemplateParser<CryptoProviderToPortPrototypeMapping> createCryptoProvider(
        CryptoProviderToPortPrototypeMapping providerToPortMapping)
    {
        return new TemplateParser<CryptoProviderToPortPrototypeMapping>("CryptoProvider", providerToPortMapping)
        {
            @Override
            protected Optional<Value> parse()
            {
                if (providerToPortMapping.getPortPrototype() != null
                    && providerToPortMapping.getPortPrototype().getTargetPortPrototype() != null)
                {
                    addSingleValue("port", "string",
                        providerToPortMapping.getPortPrototype().getTargetPortPrototype().getShortName());
                }
                // getCryptoProvider() is dereferenced without a check, so each mapping passed in
                // must have a provider; slot short names keep the provider's slot order, e.g.
                // slots K1 and K2 give keySlot ["K1", "K2"].
                List<String> keySlots = providerToPortMapping.getCryptoProvider()
                    .getKeySlots()
                    .stream()
                    .map(keySlot -> keySlot.getShortName())
                    .collect(Collectors.toList());
                // The names are turned into a String[] to match the declared "string[]" value
                // type.
                addSingleValue("keySlot", "string[]", keySlots.toArray(new String[0]));
                return getValue(false);
            }
        };
    }

    /**
     * Each certificate-to-port mapping is paired with the first certificate-to-key-slot mapping
     * whose certificate equals its own; later matches for the same certificate are ignored, and no
     * match yields an empty Optional.
     */
    public static TemplateParser<List<CryptoCertificateToPortPrototypeMapping>> createCryptoCertificates(
        List<CryptoCertificateToPortPrototypeMapping> cryptoCertificateToPortPrototypeMappingList,
        List<CryptoCertificateToCryptoKeySlotMapping> cryptoCertificateToCryptoKeySlotMappingList)
    {
        return new TemplateParser<List<CryptoCertificateToPortPrototypeMapping>>("CryptoCertificates",
            cryptoCertificateToPortPrototypeMappingList)
        {
            @Override
            protected Optional<Value> parse()
            {
                if (cryptoCertificateToPortPrototypeMappingList.isEmpty())
                {
                    return getValue(false);
                }
                for (CryptoCertificateToPortPrototypeMapping certificateToPortMapping : cryptoCertificateToPortPrototypeMappingList)
                {
                    // The filter calls equals on the port mapping's certificate, so that
                    // certificate must not be null.
                    Optional<CryptoCertificateToCryptoKeySlotMapping> mappingOptional = cryptoCertificateToCryptoKeySlotMappingList
                        .stream()
                        .filter(mapping -> certificateToPortMapping.getCryptoCertificate()
                            .equals(mapping.getCryptoCertificate()))
                        .findFirst();
                    addCompositeValue(createCryptoCertificate(certificateToPortMapping, mappingOptional));
                }
                return getValue(false);
            }
        };
    }

    /**
     * Writes port, then KeySlot when a key-slot mapping was found, and only then the interface
     * properties.
     */
    private static TemplateParser<CryptoCertificateToPortPrototypeMapping> createCryptoCertificate(
        CryptoCertificateToPortPrototypeMapping certificateToPortMapping,
        Optional<CryptoCertificateToCryptoKeySlotMapping> mappingOptional)
    {
        return new TemplateParser<CryptoCertificateToPortPrototypeMapping>("CryptoCertificate",
            certificateToPortMapping)
        {
            @Override
            protected Optional<Value> parse()
            {
                Optional<PortInterface> portInterfaceOptional = Optional.empty();
                if (certificateToPortMapping.getPortPrototype() != null
                    && certificateToPortMapping.getPortPrototype().getTargetPortPrototype() != null)
                {
                    addSingleValue("port", "string",
                        certificateToPortMapping.getPortPrototype().getTargetPortPrototype().getShortName());
                    // The interface lookup runs only when a target port exists, so a mapping
                    // without one also reaches the invalid-interface warning below.
                    portInterfaceOptional = PersistencyParserUtil
                        .getInterfaceFromPortPrototype(certificateToPortMapping.getPortPrototype().getTargetPortPrototype());
                }
                // KeySlot lists the short names of all key slots in the found mapping, in that
                // mapping's order.
                if (mappingOptional.isPresent())
                {
                    addSingleValue("KeySlot", "string[]", mappingOptional.get().getCryptoKeySlots().stream()
                        .map(Referrable::getShortName).collect(Collectors.toList()).toArray(new String[0]));
                }
                // A missing or wrongly typed interface logs a warning by mapping short name and
                // returns early, so the node keeps only port and KeySlot.
                if (!portInterfaceOptional.isPresent()
                    || !(portInterfaceOptional.get() instanceof CryptoCertificateInterface))
                {
                    AutoGenTool
                        .warn(String.format(Locale.ROOT, "CryptoCertificateToPortPrototypeMapping <%s> be linked invalid Interface",
                            certificateToPortMapping.getShortName()));
                    // no usable certificate interface, skip the interface properties
                    return getValue(false);
                }
                // The cast is reached only after the instanceof check above has passed.
                CryptoCertificateInterface cryptoCertificateInterface = (CryptoCertificateInterface) portInterfaceOptional
                    .get();
                // Both flags are optional on the interface, so their isSet results are handed to
                // addSingleValueSafety together with the values.
                addSingleValueSafety(cryptoCertificateInterface.isSetIsPrivate(), "isPrivate", "bool",
                    cryptoCertificateInterface.getIsPrivate());
                addSingleValueSafety(cryptoCertificateInterface.isSetWriteAccess(), "writeAccess", "bool",
                    cryptoCertificateInterface.getWriteAccess());
                return getValue(false);
            }
        };
    }

    /**
     * Every key slot in keySlotList produces a CryptoKeySlot child, even one with no port mapping;
     * the mapping used is any one whose key slot equals it, so with several matches which one is
     * taken is not fixed.
     */
    public static TemplateParser<List<CryptoKeySlot>> createCryptoKeySlots(List<CryptoKeySlot> keySlotList,
        List<CryptoKeySlotToPortPrototypeMapping> keySlotPortMappingList)
    {
        return new TemplateParser<List<CryptoKeySlot>>("CryptoKeySlots", keySlotList)
        {
            @Override
            protected Optional<Value> parse()
            {
                for (CryptoKeySlot keySlot : keySlotList)
                {
                    Optional<CryptoKeySlotToPortPrototypeMapping> mappingOptional = keySlotPortMappingList.stream()
                        .filter(mapping -> mapping.getKeySlot().equals(keySlot))
                        .findAny();
                    addCompositeValue(createCryptoKeySlot(keySlot, mappingOptional));
                }
                return getValue(false);
            }
        };
    }

    private static TemplateParser<CryptoKeySlot> createCryptoKeySlot(CryptoKeySlot keySlot,
        Optional<CryptoKeySlotToPortPrototypeMapping> mappingOptional)
    {
        return new TemplateParser<CryptoKeySlot>("CryptoKeySlot", keySlot)
        {
            @Override
            protected Optional<Value> parse()
            {
                // The port name needs a matching mapping plus its port prototype and target; a
                // slot with no mapping is still written, just without port.
                if (mappingOptional.isPresent() && mappingOptional.get().getPortPrototype() != null
                    && mappingOptional.get().getPortPrototype().getTargetPortPrototype() != null)
                {
                    addSingleValue("port", "string",
                        mappingOptional.get().getPortPrototype().getTargetPortPrototype().getShortName());
                }
                addSingleValueSafety(keySlot.isSetAllocateShadowCopy(), "allocateShadowCopy", "bool",
                    keySlot.getAllocateShadowCopy());
                addSingleValueSafety(keySlot.isSetCryptoAlgId(), "cryptoAlgId", "string", keySlot.getCryptoAlgId());
                // cryptoObjectType and slotType are written as the enum's numeric value typed
                // uint32, not as its literal.
                addSingleValueSafety(keySlot.isSetCryptoObjectType(), "cryptoObjectType", "uint32",
                    keySlot.getCryptoObjectType().getValue());
                // allowedModification becomes a nested composite only when the slot has one;
                // otherwise the key is left out.
                if (keySlot.getKeySlotAllowedModification() != null)
                {
                    addCompositeValue(createAllowedModification(keySlot.getKeySlotAllowedModification()));
                }
                // Usages are collected into one string array in list order; an empty list writes
                // no allowedKeyslotUsage entry at all.
                if (!keySlot.getKeySlotContentAllowedUsages().isEmpty())
                {
                    List<String> allowedKeyslotUsageList = keySlot.getKeySlotContentAllowedUsages()
                        .stream()
                        .map(CryptoKeySlotContentAllowedUsage::getAllowedKeyslotUsage)
                        .collect(Collectors.toList());
                    addSingleValue("allowedKeyslotUsage", "string[]", allowedKeyslotUsageList.toArray(new String[0]));
                }
                addSingleValueSafety(keySlot.isSetSlotCapacity(), "slotCapacity", "uint32", keySlot.getSlotCapacity());
                addSingleValueSafety(keySlot.isSetSlotType(), "slotType", "uint32", keySlot.getSlotType().getValue());
                return getValue(false);
            }
        };
    }

    /**
     * Each of the four modification limits is optional and is handed to addSingleValueSafety with
     * its own isSet flag, inside a node named allowedModification.
     */
    private static TemplateParser<CryptoKeySlotAllowedModification> createAllowedModification(
        CryptoKeySlotAllowedModification allowedModification)
    {
        return new TemplateParser<CryptoKeySlotAllowedModification>("allowedModification", allowedModification)
        {
            @Override
            protected Optional<Value> parse()
            {
                addSingleValueSafety(allowedModification.isSetAllowContentTypeChange(), "allowContentTypeChange",
                    "bool", allowedModification.getAllowContentTypeChange());
                addSingleValueSafety(allowedModification.isSetExportability(), "exportability", "bool",
                    allowedModification.getExportability());
                addSingleValueSafety(allowedModification.isSetMaxNumberOfAllowedUpdates(), "maxNumberOfAllowedUpdates",
                    "uint32", allowedModification.getMaxNumberOfAllowedUpdates());
                addSingleValueSafety(allowedModification.isSetRestrictUpdate(), "restricUpdate", "bool",
                    allowedModification.getRestrictUpdate());
                return getValue(false);
            }
        };
    }
}
