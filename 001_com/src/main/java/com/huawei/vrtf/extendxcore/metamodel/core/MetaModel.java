package com.huawei.vrtf.extendxcore.metamodel.core;

import org.eclipse.emf.common.util.EList;

/**
 * 基础数据类型描述和扩展符类型描述以及用户自定义
 */
public interface MetaModel extends Sortable {
    /**
     * Returns the value of the '<em><b>Classifier</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Classifier</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Classifier</em>' attribute.
     * @see #setClassifier(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Classifier()
     * @model required="true"
     * @generated
     */
    String getClassifier();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getClassifier <em>Classifier</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Classifier</em>' attribute.
     * @see #getClassifier()
     * @generated
     */
    void setClassifier(String value);

    /**
     * Returns the value of the '<em><b>Id</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Id</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Id</em>' attribute.
     * @see #setId(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Id()
     * @model
     * @generated
     */
    String getId();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getId <em>Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Id</em>' attribute.
     * @see #getId()
     * @generated
     */
    void setId(String value);

    /**
     * Returns the value of the '<em><b>Package</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Package</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Package</em>' attribute.
     * @see #setPackage(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Package()
     * @model
     * @generated
     */
    String getPackage();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getPackage <em>Package</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Package</em>' attribute.
     * @see #getPackage()
     * @generated
     */
    void setPackage(String value);

    /**
     * Returns the value of the '<em><b>Not</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Not</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Not</em>' attribute.
     * @see #setNote(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Not()
     * @model
     * @generated
     */
    String getNote();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getNote <em>Not</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Not</em>' attribute.
     * @see #getNote()
     * @generated
     */
    void setNote(String value);

    /**
     * Returns the value of the '<em><b>Class Path</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Class Path</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Class Path</em>' attribute.
     * @see #setClassPath(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_ClassPath()
     * @model
     * @generated
     */
    String getClassPath();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getClassPath <em>Class Path</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Class Path</em>' attribute.
     * @see #getClassPath()
     * @generated
     */
    void setClassPath(String value);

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
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_TreeNode()
     * @model
     * @generated
     */
    String getTreeNode();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getTreeNode <em>Tree Node</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Tree Node</em>' attribute.
     * @see #getTreeNode()
     * @generated
     */
    void setTreeNode(String value);

    /**
     * Returns the value of the '<em><b>Roles</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Roles</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Roles</em>' attribute.
     * @see #setRoles(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Roles()
     * @model
     * @generated
     */
    String getRoles();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getRoles <em>Roles</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Roles</em>' attribute.
     * @see #getRoles()
     * @generated
     */
    void setRoles(String value);

    /**
     * Returns the value of the '<em><b>Lower Bound</b></em>' attribute.
     * The default value is <code>"1"</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Lower Bound</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Lower Bound</em>' attribute.
     * @see #setLowerBound(int)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_LowerBound()
     * @model default="1"
     * @generated
     */
    int getLowerBound();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getLowerBound <em>Lower Bound</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Lower Bound</em>' attribute.
     * @see #getLowerBound()
     * @generated
     */
    void setLowerBound(int value);

    /**
     * Returns the value of the '<em><b>Upper Bound</b></em>' attribute.
     * The default value is <code>"*"</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Upper Bound</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Upper Bound</em>' attribute.
     * @see #setUpperBound(int)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_UpperBound()
     * @model default="*"
     * @generated
     */
    int getUpperBound();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getUpperBound <em>Upper Bound</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Upper Bound</em>' attribute.
     * @see #getUpperBound()
     * @generated
     */
    void setUpperBound(int value);

    /**
     * Returns the value of the '<em><b>Display Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Display Name</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Display Name</em>' attribute.
     * @see #setDisplayName(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_DisplayName()
     * @model
     * @generated
     */
    String getDisplayName();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getDisplayName <em>Display Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Display Name</em>' attribute.
     * @see #getDisplayName()
     * @generated
     */
    void setDisplayName(String value);

    /**
     * Returns the value of the '<em><b>Disable Validation</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Disable Validation</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Disable Validation</em>' attribute.
     * @see #setDisableValidation(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_DisableValidation()
     * @model
     * @generated
     */
    String getDisableValidation();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getDisableValidation <em>Disable Validation</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Disable Validation</em>' attribute.
     * @see #getDisableValidation()
     * @generated
     */
    void setDisableValidation(String value);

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
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_MetaModel()
     * @model containment="true"
     * @generated
     */
    EList<MetaModel> getMetaModel();

    /**
     * Returns the value of the '<em><b>Parameter</b></em>' containment reference list.
     * The list contents are of type {@link com.huawei.vrtf.extendxcore.metamodel.core.Parameter}.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Parameter</em>' containment reference list isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Parameter</em>' containment reference list.
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Parameter()
     * @model containment="true"
     * @generated
     */
    EList<Parameter> getParameter();

    /**
     * Returns the value of the '<em><b>Show Short Name</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Show Short Name</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Show Short Name</em>' attribute.
     * @see #setShowShortName(boolean)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_ShowShortName()
     * @model default="false"
     * @generated
     */
    boolean isShowShortName();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#isShowShortName <em>Show Short Name</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Show Short Name</em>' attribute.
     * @see #isShowShortName()
     * @generated
     */
    void setShowShortName(boolean value);

    /**
     * Returns the value of the '<em><b>Short Name Alias</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Short Name Alias</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Short Name Alias</em>' attribute.
     * @see #setShortNameAlias(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_ShortNameAlias()
     * @model
     * @generated
     */
    String getShortNameAlias();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getShortNameAlias <em>Short Name Alias</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Short Name Alias</em>' attribute.
     * @see #getShortNameAlias()
     * @generated
     */
    void setShortNameAlias(String value);

    /**
     * Returns the value of the '<em><b>Ref Classifier</b></em>' reference.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Ref Classifier</em>' reference isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Ref Classifier</em>' reference.
     * @see #setRefClassifier(MetaModel)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_RefClassifier()
     * @model
     * @generated
     */
    MetaModel getRefClassifier();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getRefClassifier <em>Ref Classifier</em>}' reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Ref Classifier</em>' reference.
     * @see #getRefClassifier()
     * @generated
     */
    void setRefClassifier(MetaModel value);

    /**
     * Returns the value of the '<em><b>Mount On Tree</b></em>' attribute.
     * The default value is <code>"false"</code>.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Mount On Tree</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Mount On Tree</em>' attribute.
     * @see #setMountOnTree(boolean)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_MountOnTree()
     * @model default="false"
     * @generated
     */
    boolean isMountOnTree();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#isMountOnTree <em>Mount On Tree</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Mount On Tree</em>' attribute.
     * @see #isMountOnTree()
     * @generated
     */
    void setMountOnTree(boolean value);

    /**
     * Returns the value of the '<em><b>Modules</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Modules</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Modules</em>' attribute.
     * @see #setModules(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Modules()
     * @model
     * @generated
     */
    String getModules();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getModules <em>Modules</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Modules</em>' attribute.
     * @see #getModules()
     * @generated
     */
    void setModules(String value);

    /**
     * Returns the value of the '<em><b>Project</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <p>
     * If the meaning of the '<em>Project</em>' attribute isn't clear,
     * there really should be more of a description here...
     * </p>
     * <!-- end-user-doc -->
     * @return the value of the '<em>Project</em>' attribute.
     * @see #setProject(String)
     * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage#getMetaModel_Project()
     * @model
     * @generated
     */
    String getProject();

    /**
     * Sets the value of the '{@link com.huawei.vrtf.extendxcore.metamodel.core.MetaModel#getProject <em>Project</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @param value the new value of the '<em>Project</em>' attribute.
     * @see #getProject()
     * @generated
     */
    void setProject(String value);
    /**
     * 末端节点的描述
     * @return 末端节点的描述
     */
    String getDesc();
    /**
     * 末端节点的描述
     * @param desc 末端节点的描述
     */
    void setDesc(String desc);
} // MetaModel
