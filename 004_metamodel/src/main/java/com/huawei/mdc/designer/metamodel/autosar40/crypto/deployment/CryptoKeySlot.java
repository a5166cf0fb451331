/*
 * Crypto key slot of the AUTOSAR adaptive platform model, extended with optional attributes. Each
 * attribute has get, set, unset and isSet methods, so an attribute that was left out can be told
 * apart from one set to its default.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotAllowedModification;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotContentAllowedUsage;

import org.eclipse.emf.common.util.EList;

public interface CryptoKeySlot extends autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot {

    Boolean getAllocateShadowCopy();

    void setAllocateShadowCopy(Boolean value);

    void unsetAllocateShadowCopy();

    boolean isSetAllocateShadowCopy();

    String getCryptoAlgId();

    void setCryptoAlgId(String value);

    void unsetCryptoAlgId();

    boolean isSetCryptoAlgId();

    /**
     * Takes one of the CryptoObjectTypeEnum constants, such as SYMMETRIC_KEY or PUBLIC_KEY.
     */
    CryptoObjectTypeEnum getCryptoObjectType();

    void setCryptoObjectType(CryptoObjectTypeEnum value);

    void unsetCryptoObjectType();

    boolean isSetCryptoObjectType();

    Long getSlotCapacity();

    void setSlotCapacity(Long value);

    void unsetSlotCapacity();

    boolean isSetSlotCapacity();

    CryptoKeySlotTypeEnum getSlotType();

    void setSlotType(CryptoKeySlotTypeEnum value);

    void unsetSlotType();

    boolean isSetSlotType();

    /**
     * There is no setter: allowed usages are changed by editing the returned list.
     */
    EList<CryptoKeySlotContentAllowedUsage> getKeySlotContentAllowedUsages();

    CryptoKeySlotAllowedModification getKeySlotAllowedModification();

    void setKeySlotAllowedModification(CryptoKeySlotAllowedModification keySlotAllowedModification);

    /**
     * Link to a crypto provider; CryptoProvider.getKeySlots gives the list of slots from the
     * provider side.
     */
    CryptoProvider getCryptoProvider();

    void setCryptoProvider(CryptoProvider cryptoProvider);

}
