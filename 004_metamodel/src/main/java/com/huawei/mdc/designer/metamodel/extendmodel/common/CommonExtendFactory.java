package com.huawei.mdc.designer.metamodel.extendmodel.common;

import com.huawei.mdc.designer.metamodel.extendmodel.common.impl.CommonExtendFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
 *
 * 工厂接口
 */
public interface CommonExtendFactory extends EFactory {

    /**
     * The singleton instance of the factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    CommonExtendFactory eINSTANCE = CommonExtendFactoryImpl.init();

    /**
     * Returns a new object of class '<em>Extend</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Extend</em>'.
     * @generated
     */
    Extend createExtend();


    /**
     * Returns a new object of class '<em>Positive Integer Container</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return a new object of class '<em>Positive Integer Container</em>'.
     * @generated
     */
    PositiveIntegerContainer createPositiveIntegerContainer();

    /**
     * Returns the package supported by this factory.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the package supported by this factory.
     * @generated
     */
    CommonExtendPackage getCommonExtendPackage();

}
