package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EObject;

/**
 * <!-- begin-user-doc -->
 * A representation of the model object '<em><b>Group</b></em>'.
 * <!-- end-user-doc -->
 *
 * <p>
 * The following features are supported:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.Group#getShortName <em>Short Name</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.Group#getUserDefinedModel <em>User Defined Model</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.Group#getGroup <em>Group</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.Group#getTreeNode <em>Tree Node</em>}</li>
 * </ul>
 *
 * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getGroup()
 * @model
 * @generated
 */
public interface Group extends EObject {
    /**
     * Returns the value of the '<em><b>Short Name</b></em>' attribute.
     * The default value is <code>""</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Short Name</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Short Name</em>' attribute.
     * @see #setShortName(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getGroup_ShortName()
     * @model default=""
     * @generated
     */
    String getShortName();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.Group#getShortName <em>Short Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Short Name</em>' attribute.
     * @see #getShortName()
     * @generated
     */
    void setShortName(String value);

    /**
     * Returns the value of the '<em><b>User Defined Model</b></em>' containment reference list.
     * The list contents are of type {@link com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>User Defined Model</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>User Defined Model</em>' containment reference list.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getGroup_UserDefinedModel()
     * @model containment="true"
     * @generated
     */
    EList<UserDefinedModel> getUserDefinedModel();

    /**
     * Returns the value of the '<em><b>Group</b></em>' containment reference list.
     * The list contents are of type {@link com.huawei.vrtf.extendxcore.metamodel.core.Group}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Group</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Group</em>' containment reference list.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getGroup_Group()
     * @model containment="true"
     * @generated
     */
    EList<Group> getGroup();

    /**
     * Returns the value of the '<em><b>Tree Node</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Tree Node</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Tree Node</em>' attribute.
     * @see #setTreeNode(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getGroup_TreeNode()
     * @model
     * @generated
     */
    String getTreeNode();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.Group#getTreeNode <em>Tree Node</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Tree Node</em>' attribute.
     * @see #getTreeNode()
     * @generated
     */
    void setTreeNode(String value);

} // Group
