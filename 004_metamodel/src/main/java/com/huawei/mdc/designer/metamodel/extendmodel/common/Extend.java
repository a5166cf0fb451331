package com.huawei.mdc.designer.metamodel.extendmodel.common;

import org.eclipse.emf.ecore.EObject;

/**
 *
 * <!-- begin-user-doc --> A representation of the model object '
 * <em><b>Extend</b></em>'. <!-- end-user-doc -->
 *
 */
public interface Extend extends EObject {

}
