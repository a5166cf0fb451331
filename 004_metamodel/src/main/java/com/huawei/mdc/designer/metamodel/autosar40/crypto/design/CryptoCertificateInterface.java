/*
 * Declares a certificate port interface that adds two optional Boolean flags, each with get, set,
 * unset and is-set accessors.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

public interface CryptoCertificateInterface extends CryptoInterface {
    Boolean getIsPrivate();

    void setIsPrivate(Boolean value);

    void unsetIsPrivate();

    boolean isSetIsPrivate();

    Boolean getWriteAccess();

    void setWriteAccess(Boolean value);

    void unsetWriteAccess();

    boolean isSetWriteAccess();
}
