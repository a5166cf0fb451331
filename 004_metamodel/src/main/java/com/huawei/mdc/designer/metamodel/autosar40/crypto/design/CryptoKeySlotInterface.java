package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlotTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoObjectTypeEnum;

import org.eclipse.emf.common.util.EList;

/**
 * AUTOSAR Object CryptoKeySlotInterface. 
 *
 */
public interface CryptoKeySlotInterface extends CryptoInterface {

    /**
     * Returns the value of the '<em><b>Allocate Shadow Copy</b></em>' attribute.
     *
     */
    Boolean getAllocateShadowCopy();

    /**
     * Sets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getAllocateShadowCopy <em>Allocate Shadow Copy</em>}' attribute.
     */
    void setAllocateShadowCopy(Boolean value);

    /**
     * Unsets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getAllocateShadowCopy <em>Allocate Shadow Copy</em>}' attribute.
     */
    void unsetAllocateShadowCopy();

    /**
     * Returns whether the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getAllocateShadowCopy <em>Allocate Shadow Copy</em>}' attribute is set.
     */
    boolean isSetAllocateShadowCopy();

    /**
     * Returns the value of the '<em><b>Crypto Alg Id</b></em>' attribute.
     *
     */
    String getCryptoAlgId();

    /**
     * Sets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getCryptoAlgId <em>Crypto Alg Id</em>}' attribute.
     */
    void setCryptoAlgId(String value);

    /**
     * Unsets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getCryptoAlgId <em>Crypto Alg Id</em>}' attribute.
     */
    void unsetCryptoAlgId();

    /**
     * Returns whether the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getCryptoAlgId <em>Crypto Alg Id</em>}' attribute is set.
     */
    boolean isSetCryptoAlgId();

    /**
     * Returns the value of the '<em><b>Crypto Object Type</b></em>' attribute.
     *
     */
    CryptoObjectTypeEnum getCryptoObjectType();

    /**
     * Sets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getCryptoObjectType <em>Crypto Object Type</em>}' attribute.
     */
    void setCryptoObjectType(CryptoObjectTypeEnum value);

    /**
     * Unsets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getCryptoObjectType <em>Crypto Object Type</em>}' attribute.
     */
    void unsetCryptoObjectType();

    /**
     * Returns whether the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getCryptoObjectType <em>Crypto Object Type</em>}' attribute is set.
     */
    boolean isSetCryptoObjectType();

    /**
     * Returns the value of the '<em><b>Slot Capacity</b></em>' attribute.
     *
     */
    Long getSlotCapacity();

    /**
     * Sets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getSlotCapacity <em>Slot Capacity</em>}' attribute.
     */
    void setSlotCapacity(Long value);

    /**
     * Unsets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getSlotCapacity <em>Slot Capacity</em>}' attribute.
     */
    void unsetSlotCapacity();

    /**
     * Returns whether the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getSlotCapacity <em>Slot Capacity</em>}' attribute is set.
     */
    boolean isSetSlotCapacity();

    /**
     * Returns the value of the '<em><b>Slot Type</b></em>' attribute.
     *
     */
    CryptoKeySlotTypeEnum getSlotType();

    /**
     * Sets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getSlotType <em>Slot Type</em>}' attribute.
     */
    void setSlotType(CryptoKeySlotTypeEnum value);

    /**
     * Unsets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getSlotType <em>Slot Type</em>}' attribute.
     */
    void unsetSlotType();

    /**
     * Returns whether the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getSlotType <em>Slot Type</em>}' attribute is set.
     */
    boolean isSetSlotType();

    /**
     * Returns the '<em><b>Key Slot Content Allowed Usages</b></em>' list.
     *
     */
    EList<CryptoKeySlotContentAllowedUsage> getKeySlotContentAllowedUsages();

    /**
     * Returns the value of the '<em><b>Key Slot Allowed Modification</b></em>' feature.
     *
     */
    CryptoKeySlotAllowedModification getKeySlotAllowedModification();

    /**
     * Sets the value of the '{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface#getKeySlotAllowedModification <em>Key Slot Allowed Modification</em>}' feature.
     */
    void setKeySlotAllowedModification(CryptoKeySlotAllowedModification value);
}
