/*
 * EMF factory for the crypto deployment types. eINSTANCE is built once, by
 * CryptoDeploymentFactoryImpl.init(), when the interface is initialized. Implementations such as
 * CryptoCertificateImpl have protected constructors, so new instances come from these create
 * methods.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoDeploymentFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface CryptoDeploymentFactory extends EFactory {

    CryptoDeploymentFactory eINSTANCE = CryptoDeploymentFactoryImpl.init();

    CryptoKeySlot createCryptoKeySlot();

    CryptoCertificateToCryptoKeySlotMapping createCryptoCertificateToCryptoKeySlotMapping();

    CryptoCertificateToPortPrototypeMapping createCryptoCertificateToPortPrototypeMapping();

    CryptoCertificate createCryptoCertificate();

    CryptoProviderToPortPrototypeMapping createCryptoProviderToPortPrototypeMapping();

    CryptoModuleInstantiationExt createCryptoModuleInstantiationExt();

    CryptoProvider createCryptoProvider();

    CryptoDeploymentPackage getCryptoDeploymentPackage();

}
