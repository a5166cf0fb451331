/*
 * Holds one user-defined parameter: string id, classifier and value, a NumberSystem that is never
 * stored as null, and a list of UserDefinedModel references that it does not own. Feature numbers
 * 0 to 4 tie each typed accessor to its notifications and to the reflective eGet, eSet, eUnset and
 * eIsSet switches, so they must stay aligned. Each of the four setters stores the new value first
 * and then, when someone listens, sends one SET notification carrying the old and new values.
 */
package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.NumberSystem;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedParameter;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;

public class UserDefinedParameterImpl extends MinimalEObjectImpl.Container implements UserDefinedParameter {
    protected static final String ID_EDEFAULT = null;

    protected String id = ID_EDEFAULT;

    protected static final String CLASSIFIER_EDEFAULT = null;

    protected String classifier = CLASSIFIER_EDEFAULT;

    protected static final String VALUE_EDEFAULT = null;

    protected String value = VALUE_EDEFAULT;

    /**
     * NumberSystem.NULL serves as the unset state in place of a Java null; eIsSet and
     * setNumberSystem both rely on it.
     */
    protected static final NumberSystem NUMBER_SYSTEM_EDEFAULT = NumberSystem.NULL;

    protected NumberSystem numberSystem = NUMBER_SYSTEM_EDEFAULT;

    /**
     * Non-containment list: models added here keep their own container, and proxies in it are
     * resolved when elements are read.
     */
    protected EList<UserDefinedModel> ref;

    protected UserDefinedParameterImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.USER_DEFINED_PARAMETER;
    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public void setId(String newId) {
        String oldId = id;
        id = newId;
        if (eNotificationRequired()) {
            // 0 is the id feature number and must match case 0 in the reflective switches.
            eNotify(new ENotificationImpl(this, Notification.SET, 0, oldId,
                id));
        }
    }

    @Override
    public String getClassifier() {
        return classifier;
    }

    @Override
    public void setClassifier(String newClassifier) {
        String oldClassifier = classifier;
        classifier = newClassifier;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 1,
                oldClassifier, classifier));
        }
    }

    @Override
    public String getValue() {
        return value;
    }

    @Override
    public void setValue(String newValue) {
        String oldValue = value;
        value = newValue;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                oldValue, value));
        }
    }

    @Override
    public NumberSystem getNumberSystem() {
        return numberSystem;
    }

    @Override
    public void setNumberSystem(NumberSystem newNumberSystem) {
        NumberSystem oldNumberSystem = numberSystem;
        // A null argument is stored as NUMBER_SYSTEM_EDEFAULT, so after setNumberSystem(null) the
        // getter returns NumberSystem.NULL and eIsSet(3) is false.
        numberSystem = newNumberSystem == null ? NUMBER_SYSTEM_EDEFAULT : newNumberSystem;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                3, oldNumberSystem, numberSystem));
        }
    }

    @Override
    public EList<UserDefinedModel> getRef() {
        if (ref == null) {
            // Created lazily; 4 is the ref feature number used in notifications and must match the
            // ref cases below.
            ref = new EObjectResolvingEList<UserDefinedModel>(UserDefinedModel.class, this,
                4);
        }
        return ref;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getId();
            case 1:
                return getClassifier();
            case 2:
                return getValue();
            case 3:
                return getNumberSystem();
            case 4:
                return getRef();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                setId((String)newValue);
                return;
            case 1:
                setClassifier((String)newValue);
                return;
            case 2:
                setValue((String)newValue);
                return;
            case 3:
                setNumberSystem((NumberSystem)newValue);
                return;
            case 4:
                // Clearing only drops the references held here; the referenced models stay in
                // their own containers. newValue must be a Collection of UserDefinedModel or the
                // cast fails.
                getRef().clear();
                getRef().addAll((Collection<? extends UserDefinedModel>)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                // Each unset writes the static default through the public setter, so listeners see
                // the change like any other set.
                setId(ID_EDEFAULT);
                return;
            case 1:
                setClassifier(CLASSIFIER_EDEFAULT);
                return;
            case 2:
                setValue(VALUE_EDEFAULT);
                return;
            case 3:
                setNumberSystem(NUMBER_SYSTEM_EDEFAULT);
                return;
            case 4:
                getRef().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // With a null default, id counts as set only while it is non-null, so setId(null)
                // makes it unset again.
                return ID_EDEFAULT == null ? id != null : !ID_EDEFAULT.equals(id);
            case 1:
                return CLASSIFIER_EDEFAULT == null ? classifier != null : !CLASSIFIER_EDEFAULT.equals(classifier);
            case 2:
                return VALUE_EDEFAULT == null ? value != null : !VALUE_EDEFAULT.equals(value);
            case 3:
                // Compared by reference against the default literal, so a stored NumberSystem.NULL
                // reads as unset.
                return numberSystem != NUMBER_SYSTEM_EDEFAULT;
            case 4:
                // A list that was never created and one that was emptied both count as unset.
                return ref != null && !ref.isEmpty();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy()) {
            return super.toString();
        }

        // Appends the four scalar attributes, e.g. " (id: p1, classifier: null, value: 10,
        // numberSystem: " followed by the literal's toString; the ref list is not printed.
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (id: ");
        result.append(id);
        result.append(", classifier: ");
        result.append(classifier);
        result.append(", value: ");
        result.append(value);
        result.append(", numberSystem: ");
        result.append(numberSystem);
        result.append(')');
        return result.toString();
    }

}
