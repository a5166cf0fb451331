/*
 * Model element linking one crypto certificate to a list of crypto key slots, with a link back to
 * a crypto module instantiation, which lists such mappings.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

import org.eclipse.emf.common.util.EList;

public interface CryptoCertificateToCryptoKeySlotMapping extends ARObject {

    EList<CryptoKeySlot> getCryptoKeySlots();

    CryptoCertificate getCryptoCertificate();

    void setCryptoCertificate(CryptoCertificate cryptoCertificate);

    CryptoModuleInstantiationExt getCryptoModuleInstantiationExt();

    void setCryptoModuleInstantiationExt(CryptoModuleInstantiationExt cryptoModuleInstantiationExt);

}
