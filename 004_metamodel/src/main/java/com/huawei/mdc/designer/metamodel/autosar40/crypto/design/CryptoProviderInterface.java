package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

/**
 * AUTOSAR Object CryptoProviderInterface. 
 *
 */
public interface CryptoProviderInterface extends CryptoInterface {
}
