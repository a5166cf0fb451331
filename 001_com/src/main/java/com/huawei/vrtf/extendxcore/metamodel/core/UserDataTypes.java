package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * Custom Type File
 */
public interface UserDataTypes extends EObject {
    /**
     * Returns the values of the 'User Defined Model' containment reference list.
     * @return User defined models
     */
    EList<UserDefinedModel> getUserDefinedModel();
}
