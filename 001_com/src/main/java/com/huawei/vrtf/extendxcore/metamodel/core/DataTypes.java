package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Data Types</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.DataTypes#getMetaModel <em>Meta Model</em>}</li>
 * </ul>
 *
 * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getDataTypes()
 * @model
 * @generated
 */
public interface DataTypes extends EObject {
    /**
     * Returns the value of the '<em><b>Meta Model</b></em>' containment reference list.
     * The list contents are of type {@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Meta Model</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Meta Model</em>' containment reference list.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getDataTypes_MetaModel()
     * @model containment="true"
     * @generated
     */
    EList<MetaModel> getMetaModel();

} // DataTypes
