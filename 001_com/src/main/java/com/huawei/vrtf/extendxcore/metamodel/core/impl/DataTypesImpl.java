package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.DataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Data Types</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p><ul>
 *   <li>{@link DataTypesImpl#getMetaModel <em>Meta Model</em>}</li>
 * </ul>
 *
 */
public class DataTypesImpl extends MinimalEObjectImpl.Container implements DataTypes {
    /**
     * The cached value of the '{@link #getMetaModel() <em>Meta Model</em>}' containment reference list.
     * <p>
     *
     * @see #getMetaModel()
     */
    protected EList<MetaModel> metaModel;

    /**
     * Constructor
     */
    protected DataTypesImpl() {

    }

    /**
     * <!-- begin-user-doc -->
     * @return Object Model
     * <!-- end-user-doc -->
     */
    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.DATA_TYPES;

    }

    /**
     * <!-- begin-user-doc -->
     * @return Meta Model
     * <!-- end-user-doc -->
     */
    @Override
    public EList<MetaModel> getMetaModel() {
        if (metaModel == null) {
            // The list is created on first access and never recreated. Feature ID 0 must match the
            // ID used in eGet, eSet, eUnset, eIsSet and eInverseRemove. As a containment list, it
            // makes this object the container of each added MetaModel.
            metaModel = new EObjectContainmentEList<MetaModel>(MetaModel.class, this, 0);
        }
        return metaModel;

    }

    /**
     * <!-- begin-user-doc -->
     * @param otherEnd Other ends
     * @param featureID Feature ID
     * @param msgs Message information
     * @return Notification chain
     * <!-- end-user-doc -->
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 0:
                // This removes the child without sending a further inverse notification. The
                // opposite end is already detaching it, and a normal remove would recurse.
                return ((InternalEList<?>)getMetaModel()).basicRemove(otherEnd, msgs);
            default:
                return super.eInverseRemove(otherEnd, featureID, msgs);

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * @param resolve Whether to analyze
     * @param coreType Kernel Type
     * @return Object information
     * <!-- end-user-doc -->
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getMetaModel();
            default:
                return super.eGet(featureID, resolve, coreType);

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * @param newValue New value
     * <!-- end-user-doc -->
     */
    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // This replaces the contents by clearing first, then adding. newValue must be a
                // Collection of MetaModel; anything else fails the cast. Passing null clears the
                // list and then fails in addAll.
                getMetaModel().clear();
                getMetaModel().addAll((Collection<? extends MetaModel>)newValue);
                return;
            default:
                super.eSet(featureID, newValue);
                return;

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * <!-- end-user-doc -->
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Unsetting only empties the list. The list object stays allocated.
                getMetaModel().clear();
                return;
            default:
                super.eUnset(featureID);
                return;

        }
    }

    /**
     * <!-- begin-user-doc -->
     * @param featureID Feature ID
     * @return Set information
     * <!-- end-user-doc -->
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // A list that was never created and an empty list both count as unset. Only a list
                // with at least one element reports true.
                if (this.metaModel == null || this.metaModel.isEmpty()) {
                    return false;
                } else {
                    return true;

                }
            default:
                return super.eIsSet(featureID);

        }
    }

} // DataTypesImpl
