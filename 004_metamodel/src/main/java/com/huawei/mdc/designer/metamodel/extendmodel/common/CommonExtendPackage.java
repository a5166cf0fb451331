package com.huawei.mdc.designer.metamodel.extendmodel.common;

import com.huawei.mdc.designer.metamodel.extendmodel.common.impl.CommonExtendPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

/**
 *
 * 生成的代码
 */
public interface CommonExtendPackage extends EPackage {
    /**
     * The package name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNAME = "common";

    /**
     * The package namespace URI.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_URI = "autosar.org/common";

    /**
     * The package namespace name.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    String eNS_PREFIX = "common";

    /**
     * The singleton instance of the package.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     */
    CommonExtendPackage eINSTANCE = CommonExtendPackageImpl.init();

    /**
     * The meta object id for the '<em>Referrable Extend</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getReferrableExtend()
     * @generated
     */
    int REFERRABLE_EXTEND = 0;

    /**
     * The feature id for the '<em><b>Gchecksum</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND__GCHECKSUM = 0;

    /**
     * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND__GTIMESTAMP = 1;

    /**
     * The feature id for the '<em><b>Checksum</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND__CHECKSUM = 2;

    /**
     * The feature id for the '<em><b>Timestamp</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND__TIMESTAMP = 3;

    /**
     * The feature id for the '<em><b>Gshort Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND__GSHORT_NAME = 4;

    /**
     * The feature id for the '<em><b>Short Name</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND__SHORT_NAME = 5;

    /**
     * The feature id for the '<em><b>Short Name Fragments</b></em>' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND__SHORT_NAME_FRAGMENTS = 6;

    /**
     * The number of structural features of the '<em>Referrable</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int REFERRABLE_EXTEND_FEATURE_COUNT = 7;

    /**
     * The meta object id for the '<em>Extend</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getExtend()
     
     */
    int EXTEND = 1;

    /**
     * The number of structural features of the '<em>Extend</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int EXTEND_FEATURE_COUNT = 0;

    /**
     * The meta object id for the '<em>Positive Integer Container</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @see #getPositiveIntegerContainer()
     * @generated
     */
    int POSITIVE_INTEGER_CONTAINER = 2;

    /**
     * The feature id for the '<em><b>Value</b></em>' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int POSITIVE_INTEGER_CONTAINER__VALUE = 0;

    /**
     * The number of structural features of the '<em>Positive Integer Container</em>' class.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @generated
     * @ordered
     */
    int POSITIVE_INTEGER_CONTAINER_FEATURE_COUNT = 1;

    /**
     * Returns the meta object for class '<em>Referrable Extend</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Referrable</em>'.
     */
    EClass getReferrableExtend();

    /**
     * Returns the meta object for class '<em>Extend</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Extend</em>'.
     */
    EClass getExtend();

    /**
     * Returns the meta object for class '<em>Positive Integer Container</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for class '<em>Positive Integer Container</em>'.
     * @generated
     */
    EClass getPositiveIntegerContainer();

    /**
     * Returns the meta object for the attribute '<em>Value</em>' of '<em>Positive Integer Container</em>'.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the meta object for the attribute '<em>Value</em>'.
     * @generated
     */
    EAttribute getPositiveIntegerContainer_Value();

    /**
     * Returns the factory that creates the instances of the model.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     * @return the factory that creates the instances of the model.
     * @generated
     */
    CommonExtendFactory getCommonExtendFactory();

    /**
     * <!-- begin-user-doc -->
     * Defines literals for the meta objects that represent
     * <ul>
     *   <li>each class,</li>
     *   <li>each feature of each class,</li>
     *   <li>each enum,</li>
     *   <li>and each data type</li>
     * </ul>
     * <!-- end-user-doc -->
     * @generated
     
     */
    interface Literals {
        /**
         * The meta object literal for the '<em>Referrable Extend</em>' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see #getReferrableExtend()
         * @generated
         */
        EClass REFERRABLE_EXTEND = eINSTANCE.getReferrableExtend();

        /**
         * The meta object literal for the '<em>Extend</em>' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see #getExtend()
         
         */
        EClass EXTEND = eINSTANCE.getExtend();

        /**
         * The meta object literal for the '<em>Positive Integer Container</em>' class.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @see #getPositiveIntegerContainer()
         * @generated
         */
        EClass POSITIVE_INTEGER_CONTAINER = eINSTANCE.getPositiveIntegerContainer();

        /**
         * The meta object literal for the '<em><b>Value</b></em>' attribute feature.
         * <!-- begin-user-doc -->
         * <!-- end-user-doc -->
         * @generated
         */
        EAttribute POSITIVE_INTEGER_CONTAINER__VALUE = eINSTANCE.getPositiveIntegerContainer_Value();

    }

}
