/*
 * Typed accessors for the root class whose features META_MODELS__* number 0 to 4: version and
 * domain strings, a showGroup flag, a MetaModel list and one DataTypes object.
 */
package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

public interface MetaModels extends EObject {
    String getVersion();

    void setVersion(String version);

    String getDomain();

    void setDomain(String domain);

    EList<MetaModel> getMetaModel();

    DataTypes getDataTypes();

    void setDataTypes(DataTypes dataTypes);

    boolean isShowGroup();

    void setShowGroup(boolean showGroup);
}
