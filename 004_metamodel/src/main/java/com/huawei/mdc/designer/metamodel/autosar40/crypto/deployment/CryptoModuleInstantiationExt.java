/*
 * Crypto module instantiation extended to hold lists of crypto certificates, crypto providers and
 * certificate-to-key-slot mappings. CryptoCertificateImpl treats an instance as its container
 * through feature 21, whose opposite is feature 22.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;

import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;

import org.eclipse.emf.common.util.EList;

public interface CryptoModuleInstantiationExt
        extends NonOsModuleInstantiation, Extend {

    EList<CryptoCertificateToCryptoKeySlotMapping> getCertificateToKeySlotMappings();

    EList<CryptoCertificate> getCryptoCertificates();

    EList<CryptoProvider> getCryptoProviders();

}
