/*
 * Declares an ARObject with one optional String setting, exposed through get, set, unset and
 * is-set accessors.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface CryptoKeySlotContentAllowedUsage extends ARObject {
    String getAllowedKeyslotUsage();

    void setAllowedKeyslotUsage(String value);

    void unsetAllowedKeyslotUsage();

    boolean isSetAllowedKeyslotUsage();
}
