/*
 * Owns one list of UserDefinedModel children and nothing else. The list is created on first access
 * and acts as a containment list, so each added child gets this object as its container. The
 * reflective methods send the USER_DATA_TYPES__USER_DEFINED_MODEL ID to that list and every other
 * ID to the superclass.
 */
package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>User Data Types</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.UserDataTypesImpl#getUserDefinedModel <em>User Defined Model</em>}</li>
 * </ul>
 */
public class UserDataTypesImpl extends MinimalEObjectImpl.Container implements UserDataTypes {
    /**
     * The cached value of the '{@link #getUserDefinedModel() <em>User Defined Model</em>}' containment reference list.
     *
     * @see #getUserDefinedModel()
     */
    protected EList<UserDefinedModel> userDefinedModel;

    protected UserDataTypesImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.USER_DATA_TYPES;
    }

    @Override
    public EList<UserDefinedModel> getUserDefinedModel() {
        // Because the list is created on first access, eGet and eSet allocate it even when it
        // stays empty, while eIsSet checks the field itself so a query never allocates.
        if (userDefinedModel == null) {
            userDefinedModel = new EObjectContainmentEList<>(UserDefinedModel.class, this,
                    MetaModelPackage.USER_DATA_TYPES__USER_DEFINED_MODEL);
        }
        return userDefinedModel;
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Runs when a child leaves this container from its own side; basicRemove drops it from the
        // list without calling back into the child and adds any notification to msgs.
        switch (featureID) {
            case MetaModelPackage.USER_DATA_TYPES__USER_DEFINED_MODEL:
                return ((InternalEList<?>) getUserDefinedModel()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case MetaModelPackage.USER_DATA_TYPES__USER_DEFINED_MODEL:
                return getUserDefinedModel();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case MetaModelPackage.USER_DATA_TYPES__USER_DEFINED_MODEL:
                // The contents are replaced: clearing first detaches every current child, then the
                // given collection is adopted in its order; a value that is not a Collection
                // throws ClassCastException.
                getUserDefinedModel().clear();
                getUserDefinedModel().addAll((Collection<? extends UserDefinedModel>) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case MetaModelPackage.USER_DATA_TYPES__USER_DEFINED_MODEL:
                getUserDefinedModel().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case MetaModelPackage.USER_DATA_TYPES__USER_DEFINED_MODEL:
                // Set only when the list exists and holds at least one child, so an emptied list
                // reads as unset, just like one that was never created.
                return userDefinedModel != null && !userDefinedModel.isEmpty();
        }
        return super.eIsSet(featureID);
    }

} //UserDataTypesImpl
