/*
 * EMF model object holding one unsettable Long value, with get, set, unset and isSet accessors.
 */
package com.huawei.mdc.designer.metamodel.extendmodel.common;

import org.eclipse.emf.ecore.EObject;

public interface PositiveIntegerContainer extends EObject {

    Long getValue();

    void setValue(Long value);

    void unsetValue();

    boolean isSetValue();

}
