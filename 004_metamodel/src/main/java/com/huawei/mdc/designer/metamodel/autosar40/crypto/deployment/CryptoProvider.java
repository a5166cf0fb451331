/*
 * Model type for a crypto provider with optional documentation, a link to a crypto module
 * instantiation, and the key slots it offers.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

import org.eclipse.emf.common.util.EList;

public interface CryptoProvider extends Identifiable {

    CryptoModuleInstantiationExt getCryptoModuleInstantiationExt();

    void setCryptoModuleInstantiationExt(CryptoModuleInstantiationExt cryptoModuleInstantiationExt);

    Documentation getCryptoProviderDocumentation();

    void setCryptoProviderDocumentation(Documentation cryptoProviderDocumentation);

    /**
     * List of key slots; each CryptoKeySlot also has getCryptoProvider for the reverse link.
     */
    EList<CryptoKeySlot> getKeySlots();

}
