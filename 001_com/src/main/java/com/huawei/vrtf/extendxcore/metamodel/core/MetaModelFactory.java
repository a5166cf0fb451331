package com.huawei.vrtf.extendxcore.metamodel.core;

import com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 * <!-- begin-user-doc -->
 * The <b>Factory</b> for the model.
 * It provides a create method for each non-abstract class of the model.
 * <!-- end-user-doc -->
 * @see com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage
 * @generated
 */
public interface MetaModelFactory extends EFactory {
    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    MetaModelFactory eINSTANCE = MetaModelFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Meta Models</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Meta Models</em>'.
     * @generated
     */
    MetaModels createMetaModels();

    /**
     * Returns a new object of class '<em>MetaModel</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>MetaModel</em>'.
     * @generated
     */
    MetaModel createMetaModel();

    /**
     * Returns a new object of class '<em>Parameter</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Parameter</em>'.
     * @generated
     */
    Parameter createParameter();

    /**
     * Returns a new object of class '<em>Regex</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Regex</em>'.
     * @generated
     */
    Regex createRegex();

    /**
     * Returns a new object of class '<em>Data Types</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Data Types</em>'.
     * @generated
     */
    DataTypes createDataTypes();

    /**
     * Returns a new object of class '<em>User Defined Models</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>User Defined Models</em>'.
     * @generated
     */
    UserDefinedModels createUserDefinedModels();

    /**
     * Returns a new object of class '<em>User Data Types</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>User Data Types</em>'.
     * @generated
     */
    UserDataTypes createUserDataTypes();

    /**
     * Returns a new object of class '<em>User Defined Model</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>User Defined Model</em>'.
     * @generated
     */
    UserDefinedModel createUserDefinedModel();

    /**
     * Returns a new object of class '<em>User Defined Parameter</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>User Defined Parameter</em>'.
     * @generated
     */
    UserDefinedParameter createUserDefinedParameter();

    /**
     * Returns a new object of class '<em>Group</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Group</em>'.
     * @generated
     */
    Group createGroup();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    MetaModelPackage getMetaModelPackage();

} //MetaModelFactory
