package com.huawei.mdc.designer.metamodel.extendmodel.common.impl;

import com.huawei.mdc.designer.metamodel.extendmodel.common.CommonExtendPackage;
import com.huawei.mdc.designer.metamodel.extendmodel.common.PositiveIntegerContainer;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Positive Integer Container</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.mdc.designer.metamodel.extendmodel.common.impl.PositiveIntegerContainerImpl#getValue <em>Value</em>}</li>
 * </ul>
 *
 * @generated
 */
public class PositiveIntegerContainerImpl extends MinimalEObjectImpl.Container implements PositiveIntegerContainer {
    /**
     * The default value of the '{@link #getValue() <em>Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getValue()
     * @generated
     * @ordered
     */
    protected static final Long VALUE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getValue() <em>Value</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getValue()
     * @generated
     * @ordered
     */
    protected Long value = VALUE_EDEFAULT;

    /**
     * This is true if the Value attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean valueESet;

    protected PositiveIntegerContainerImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CommonExtendPackage.Literals.POSITIVE_INTEGER_CONTAINER;
    }

    @Override
    public Long getValue() {
        return value;
    }

    @Override
    public void setValue(Long newValue) {
        Long oldValue = value;
        value = newValue;
        boolean oldValueESet = valueESet;
        valueESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    CommonExtendPackage.POSITIVE_INTEGER_CONTAINER__VALUE, oldValue,
                    value, !oldValueESet));
        }
    }

    @Override
    public void unsetValue() {
        Long oldValue = value;
        boolean oldValueESet = valueESet;
        value = VALUE_EDEFAULT;
        valueESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    CommonExtendPackage.POSITIVE_INTEGER_CONTAINER__VALUE, oldValue,
                    VALUE_EDEFAULT, oldValueESet));
        }
    }

    @Override
    public boolean isSetValue() {
        return valueESet;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case CommonExtendPackage.POSITIVE_INTEGER_CONTAINER__VALUE:
                return getValue();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case CommonExtendPackage.POSITIVE_INTEGER_CONTAINER__VALUE:
                setValue((Long) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case CommonExtendPackage.POSITIVE_INTEGER_CONTAINER__VALUE:
                unsetValue();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case CommonExtendPackage.POSITIVE_INTEGER_CONTAINER__VALUE:
                return isSetValue();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (value: ");
        if (valueESet)
            result.append(value);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

} //PositiveIntegerContainerImpl
