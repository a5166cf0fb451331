package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.ecore.EObject;

/**
 * Sorting of elements
 */
public interface Sortable extends EObject {
    /**
     * Acquisition order
     *
     * @return Order
     */
    int getOrder();

    /**
     * Setting order
     *
     * @param value Order
     */
    void setOrder(int value);
}
