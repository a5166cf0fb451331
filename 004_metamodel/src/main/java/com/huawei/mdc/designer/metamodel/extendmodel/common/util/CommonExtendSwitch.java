package com.huawei.mdc.designer.metamodel.extendmodel.common.util;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Referrable;

import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendPackage;
import com.huawei.mdc.designer.metamodel.extendmodel.common.Extend;
import com.huawei.mdc.designer.metamodel.extendmodel.common.PositiveIntegerContainer;
import com.huawei.mdc.designer.metamodel.extendmodel.common.ReferrableExtend;

import gautosar.ggenericstructure.ginfrastructure.GARObject;
import gautosar.ggenericstructure.ginfrastructure.GReferrable;

import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.util.Switch;

public class CommonExtendSwitch<T> extends Switch<T> {
    /**
     * The cached model package
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    protected static CommonExtendPackage modelPackage;

    /**
     * Creates an instance of the switch.
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     */
    public CommonExtendSwitch() {
        if (modelPackage == null) {
            modelPackage = CommonExtendPackage.eINSTANCE;
        }
    }

    /**
     * Checks whether this is a switch for the given package.
     *
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @param ePackage the package in question.
     * @return whether this is a switch for the given package.
     * @generated
     */
    @Override
    protected boolean isSwitchFor(EPackage ePackage) {
        if (ePackage == modelPackage) {
            return true;
        }
        return false;
    }

    /**
     * Calls <code>caseXXX</code> for each class of the model until one returns a non null result; it yields that result.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @return the first non-null result returned by a <code>caseXXX</code> call.
     * @generated
     */
    @Override
    protected T doSwitch(int classifierID, EObject theEObject) {
        switch (classifierID) {
            case 0: {
                ReferrableExtend referrableExtend = (ReferrableExtend) theEObject;
                T result = caseReferrableExtend(referrableExtend);
                if (result == null) { result = caseReferrable(referrableExtend); }
                if (result == null) { result = caseExtend(referrableExtend); }
                if (result == null) { result = caseARObject(referrableExtend); }
                if (result == null) { result = caseGReferrable(referrableExtend); }
                if (result == null) { result = caseGARObject(referrableExtend); }
                if (result == null) { result = defaultCase(theEObject); }
                return result;
            }
            case 1: {
                Extend extend = (Extend) theEObject;
                T result = caseExtend(extend);
                if (result == null) { result = defaultCase(theEObject); }
                return result;
            }
            case 2: {
                PositiveIntegerContainer positiveIntegerContainer = (PositiveIntegerContainer) theEObject;
                T result = casePositiveIntegerContainer(positiveIntegerContainer);
                if (result == null) { result = defaultCase(theEObject); }
                return result;
            }
            default:
                return defaultCase(theEObject);
        }
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Referrable Extend</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Referrable Extend</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseReferrableExtend(ReferrableExtend object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Extend</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Extend</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseExtend(Extend object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Positive Integer Container</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Positive Integer Container</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T casePositiveIntegerContainer(PositiveIntegerContainer object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>G AR Object</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>G AR Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseGARObject(GARObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>AR Object</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>AR Object</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseARObject(ARObject object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>G Referrable</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>G Referrable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseGReferrable(GReferrable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>Referrable</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>Referrable</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    public T caseReferrable(Referrable object) {
        return null;
    }

    /**
     * Returns the result of interpreting the object as an instance of '<em>EObject</em>'.
     * <!-- begin-user-doc -->
     * This implementation returns null;
     * returning a non-null result will terminate the switch, but this is the last case anyway.
     * <!-- end-user-doc -->
     *
     * @param object the target of the switch.
     * @return the result of interpreting the object as an instance of '<em>EObject</em>'.
     * @see #doSwitch(org.eclipse.emf.ecore.EObject)
     * @generated
     */
    @Override
    public T defaultCase(EObject object) {
        return null;
    }
}
