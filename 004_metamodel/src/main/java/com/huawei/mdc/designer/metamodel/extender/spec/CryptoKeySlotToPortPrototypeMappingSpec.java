/*
 * Wraps a crypto key slot to port prototype mapping and splits its key slot reference into two
 * views by runtime type. A slot of the extended deployment CryptoKeySlot type counts as new, and
 * any other slot counts as old. The is-methods only test the matching Optional, so for a given
 * model at most one of old and new is present, and neither is present when the key slot is null.
 */
package com.huawei.mdc.designer.metamodel.extender.spec;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;

import java.util.Optional;

/**
 * CryptoKeySlotToPortPrototypeMapping扩展类
 *
 */
public class CryptoKeySlotToPortPrototypeMappingSpec extends ModularSpec<CryptoKeySlotToPortPrototypeMapping> {

    /**
     * 构造函数
     * @param model
     */
    public CryptoKeySlotToPortPrototypeMappingSpec(CryptoKeySlotToPortPrototypeMapping model) {
        super(model);
    }

    /**
     * 获取旧的CryptoKeySlot
     * @return Optional CryptoKeySlot
     */
    public Optional<CryptoKeySlot> getOldCryptoKeySlot() {
        // A null key slot fails this instanceof test, and ofNullable below then turns it into an
        // empty result.
        if (getModel().getKeySlot() instanceof com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot) {
            return Optional.empty();
        }
        return Optional.ofNullable(getModel().getKeySlot());
    }

    /**
     * 获取是否有旧的CryptoKeySlot
     * @return
     */
    public boolean isRefOldCryptoKeySlot() {
        return getOldCryptoKeySlot().isPresent();
    }

    /**
     * 获取新的CryptoKeySlot
     * @return
     */
    public Optional<com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot> getNewCryptoKeySlot() {
        if (getModel().getKeySlot() instanceof com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot) {
            return Optional.ofNullable(com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot.class
                    .cast(getModel().getKeySlot()));
        }
        return Optional.empty();
    }

    /**
     * 获取是否有新的CryptoKeySlot
     * @return
     */
    public boolean isRefNewCryptoKeySlot() {
        return getNewCryptoKeySlot().isPresent();
    }
}
