/*
 * Model type for a crypto certificate with an optional isPrivate flag, whose set state is tracked
 * apart from its value, and a link to the crypto module instantiation that contains it.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;

public interface CryptoCertificate extends Identifiable, Extend {

    Boolean getIsPrivate();

    void setIsPrivate(Boolean value);

    void unsetIsPrivate();

    boolean isSetIsPrivate();

    CryptoModuleInstantiationExt getCryptoModuleInstantiationExt();

    void setCryptoModuleInstantiationExt(CryptoModuleInstantiationExt cryptoModuleInstantiationExt);

}
