/*
 * Declares an ARObject holding four optional modification settings, three Boolean and one Long,
 * each with get, set, unset and is-set accessors.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.design;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface CryptoKeySlotAllowedModification extends ARObject {
    Boolean getAllowContentTypeChange();

    void setAllowContentTypeChange(Boolean value);

    void unsetAllowContentTypeChange();

    boolean isSetAllowContentTypeChange();

    Boolean getExportability();

    void setExportability(Boolean value);

    void unsetExportability();

    boolean isSetExportability();

    Long getMaxNumberOfAllowedUpdates();

    void setMaxNumberOfAllowedUpdates(Long value);

    void unsetMaxNumberOfAllowedUpdates();

    /**
     * The is-set accessor reports whether a value was supplied, separately from what get returns,
     * following EMF's unsettable-feature pattern.
     */
    boolean isSetMaxNumberOfAllowedUpdates();

    Boolean getRestrictUpdate();

    void setRestrictUpdate(Boolean value);

    void unsetRestrictUpdate();

    boolean isSetRestrictUpdate();
}
