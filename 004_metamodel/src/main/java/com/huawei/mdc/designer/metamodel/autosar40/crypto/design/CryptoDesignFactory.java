/*
 * Declares the EMF factory for the crypto design model, with one create method for each of its six
 * classes. The singleton eINSTANCE is built by the implementation's init when this interface is
 * first initialized.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoDesignFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface CryptoDesignFactory extends EFactory {
    CryptoDesignFactory eINSTANCE = CryptoDesignFactoryImpl.init();

    CryptoInterface createCryptoInterface();

    CryptoProviderInterface createCryptoProviderInterface();

    CryptoCertificateInterface createCryptoCertificateInterface();

    CryptoKeySlotContentAllowedUsage createCryptoKeySlotContentAllowedUsage();

    CryptoKeySlotAllowedModification createCryptoKeySlotAllowedModification();

    CryptoKeySlotInterface createCryptoKeySlotInterface();

    CryptoDesignPackage getCryptoDesignPackage();
}
