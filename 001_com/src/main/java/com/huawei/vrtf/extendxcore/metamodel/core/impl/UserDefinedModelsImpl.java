/*
 * Holds the root of a user-defined model tree. It keeps two lazily created containment lists, one
 * of models and one of groups, plus one contained UserDataTypes child and two string attributes,
 * version and domain. Each feature has a fixed number from 0 to 4. The typed accessors, the change
 * notifications and the reflective eGet, eSet, eUnset and eIsSet switches all use these numbers,
 * so they must stay in step. Assigning userDataTypes goes through setUserDataTypes, which detaches
 * the old child, attaches the new one and then dispatches all resulting notifications together.
 */
package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.Group;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModel;
import com.huawei.vrtf.extendxcore.metamodel.core.UserDefinedModels;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.impl.MinimalEObjectImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.InternalEList;

public class UserDefinedModelsImpl extends MinimalEObjectImpl.Container implements UserDefinedModels {
    /**
     * Created on the first call to getUserDefinedModel, so null here only means the list was never
     * touched; eIsSet treats null and empty alike.
     */
    protected EList<UserDefinedModel> userDefinedModel;

    protected EList<Group> group;

    /**
     * Single contained child; change it through setUserDataTypes, or basicSetUserDataTypes as part
     * of an inverse operation, so the child's container link and the notifications match the
     * field.
     */
    protected UserDataTypes userDataTypes;

    /**
     * A null default means eIsSet reports version as set exactly when it is non-null;
     * DOMAIN_EDEFAULT works the same way for domain.
     */
    protected static final String VERSION_EDEFAULT = null;

    protected String version = VERSION_EDEFAULT;

    protected static final String DOMAIN_EDEFAULT = null;

    protected String domain = DOMAIN_EDEFAULT;

    protected UserDefinedModelsImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.USER_DEFINED_MODELS;
    }

    @Override
    public EList<UserDefinedModel> getUserDefinedModel() {
        if (userDefinedModel == null) {
            // The list owns its elements: adding a model makes this object its container, and 0 is
            // the feature number used in notifications and in eInverseRemove.
            userDefinedModel = new EObjectContainmentEList<UserDefinedModel>(UserDefinedModel.class, this,
                0);
        }
        return userDefinedModel;
    }

    @Override
    public EList<Group> getGroup() {
        if (group == null) {
            // Same containment behaviour as the model list, under feature number 1.
            group = new EObjectContainmentEList<Group>(Group.class, this, 1);
        }
        return group;
    }

    @Override
    public UserDataTypes getUserDataTypes() {
        return userDataTypes;
    }

    /**
     * Swaps the field without touching the old or new child's container link. When someone
     * listens, the SET event is appended to msgs, or becomes the chain if msgs is null, and the
     * caller must dispatch the returned chain.
     */
    public NotificationChain basicSetUserDataTypes(UserDataTypes newUserDataTypes, NotificationChain msgs) {
        UserDataTypes oldUserDataTypes = userDataTypes;
        userDataTypes = newUserDataTypes;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                2, oldUserDataTypes, newUserDataTypes);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setUserDataTypes(UserDataTypes newUserDataTypes) {
        // Reference comparison, so assigning the same instance skips the detach and attach work
        // entirely.
        if (newUserDataTypes != userDataTypes) {
            NotificationChain msgs = null;
            if (userDataTypes != null) {
                // EOPPOSITE_FEATURE_BASE - 2 tells the old child it is leaving this object's
                // feature 2, which clears its container link; the new child is attached the same
                // way below.
                msgs = ((InternalEObject)userDataTypes).eInverseRemove(this,
                    EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            }
            if (newUserDataTypes != null) {
                msgs = ((InternalEObject)newUserDataTypes).eInverseAdd(this,
                    EOPPOSITE_FEATURE_BASE - 2, null, msgs);
            }
            // The field changes only after both inverse calls, so their notifications and this SET
            // are collected in one chain and sent in a single dispatch.
            msgs = basicSetUserDataTypes(newUserDataTypes, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Same instance: nothing changes, but listeners still receive a SET whose old and new
            // values are equal.
            eNotify(new ENotificationImpl(this, Notification.SET, 2,
                newUserDataTypes, newUserDataTypes));
        }
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String newVersion) {
        String oldVersion = version;
        version = newVersion;
        // Plain attribute: no container bookkeeping, just store and notify with the old and new
        // strings.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 3,
                oldVersion, version));
        }
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public void setDomain(String newDomain) {
        String oldDomain = domain;
        domain = newDomain;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 4,
                oldDomain, domain));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called when a contained child leaves this object; each case removes it from this side
        // only, with no call back into the child.
        switch (featureID) {
            case 0:
                return ((InternalEList)getUserDefinedModel()).basicRemove(otherEnd, msgs);
            case 1:
                return ((InternalEList)getGroup()).basicRemove(otherEnd, msgs);
            case 2:
                return basicSetUserDataTypes(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 0:
                return getUserDefinedModel();
            case 1:
                return getGroup();
            case 2:
                return getUserDataTypes();
            case 3:
                return getVersion();
            case 4:
                return getDomain();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 0:
                // Replaces the whole list: clearing first detaches the current children, and
                // newValue must be a Collection of UserDefinedModel or the cast fails.
                getUserDefinedModel().clear();
                getUserDefinedModel().addAll((Collection<? extends UserDefinedModel>)newValue);
                return;
            case 1:
                getGroup().clear();
                getGroup().addAll((Collection<? extends Group>)newValue);
                return;
            case 2:
                setUserDataTypes((UserDataTypes)newValue);
                return;
            case 3:
                setVersion((String)newValue);
                return;
            case 4:
                setDomain((String)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 0:
                getUserDefinedModel().clear();
                return;
            case 1:
                getGroup().clear();
                return;
            case 2:
                // Going through setUserDataTypes rather than basicSetUserDataTypes also detaches
                // the child and fires notifications.
                setUserDataTypes((UserDataTypes)null);
                return;
            case 3:
                setVersion(VERSION_EDEFAULT);
                return;
            case 4:
                setDomain(DOMAIN_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 0:
                // A list that was never created and one that was emptied both count as unset.
                return userDefinedModel != null && !userDefinedModel.isEmpty();
            case 1:
                return group != null && !group.isEmpty();
            case 2:
                return userDataTypes != null;
            case 3:
                return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
            case 4:
                return DOMAIN_EDEFAULT == null ? domain != null : !DOMAIN_EDEFAULT.equals(domain);
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy prints only the base form, without the attribute suffix.
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (version: ");
        // Only the two string attributes are printed, with null shown as null, e.g. " (version:
        // 1.0, domain: null)" after the base text.
        result.append(version);
        result.append(", domain: ");
        result.append(domain);
        result.append(')');
        return result.toString();
    }

}
