/*
 * Holds the top of a metamodel description: two nullable strings (version, domain), a boolean
 * showGroup flag, an owned list of MetaModel children and one owned DataTypes child. Setters
 * assign the value and then send a SET notification to attached listeners. setDataTypes also hands
 * the child between containers through eInverseRemove and eInverseAdd, collects every resulting
 * notification in one chain and dispatches the chain once. The reflective eGet, eSet, eUnset and
 * eIsSet methods switch on the package's META_MODELS feature IDs and call those same accessors, so
 * typed and reflective access behave alike.
 */
package com.huawei.vrtf.extendxcore.metamodel.core.impl;

import com.huawei.vrtf.extendxcore.metamodel.core.DataTypes;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModel;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModelPackage;
import com.huawei.vrtf.extendxcore.metamodel.core.MetaModels;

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

/**
 * An implementation of the model object '<em><b>Meta Models</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelsImpl#getVersion <em>Version</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelsImpl#getDomain <em>Domain</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelsImpl#getMetaModel <em>Meta Model</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelsImpl#getDataTypes <em>Data Types</em>}</li>
 *   <li>{@link com.huawei.vrtf.extendxcore.metamodel.core.impl.MetaModelsImpl#isShowGroup <em>Show Group</em>}</li>
 * </ul>
 */
public class MetaModelsImpl extends MinimalEObjectImpl.Container implements MetaModels {
    /**
     * The default value of the '{@link #getVersion() <em>Version</em>}' attribute.
     *
     * @see #getVersion()
     */
    protected static final String VERSION_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getVersion() <em>Version</em>}' attribute.
     *
     * @see #getVersion()
     */
    protected String version = VERSION_EDEFAULT;
    /**
     * The default value of the '{@link #getDomain() <em>Domain</em>}' attribute.
     *
     * @see #getDomain()
     */
    protected static final String DOMAIN_EDEFAULT = null;
    /**
     * The cached value of the '{@link #getDomain() <em>Domain</em>}' attribute.
     *
     * @see #getDomain()
     */
    protected String domain = DOMAIN_EDEFAULT;
    /**
     * The cached value of the '{@link #getMetaModel() <em>Meta Model</em>}' containment reference list.
     *
     * @see #getMetaModel()
     */
    protected EList<MetaModel> metaModel;
    /**
     * The cached value of the '{@link #getDataTypes() <em>Data Types</em>}' containment reference.
     *
     * @see #getDataTypes()
     */
    protected DataTypes dataTypes;
    /**
     * The default value of the '{@link #isShowGroup() <em>Show Group</em>}' attribute.
     *
     * @see #isShowGroup()
     */
    protected static final boolean SHOW_GROUP_EDEFAULT = false;
    /**
     * The cached value of the '{@link #isShowGroup() <em>Show Group</em>}' attribute.
     *
     * @see #isShowGroup()
     */
    protected boolean showGroup = SHOW_GROUP_EDEFAULT;

    /**
     * Protected, so only code in this package or a subclass can instantiate it; a new object has
     * null strings, showGroup false, no list allocated and no DataTypes child.
     */
    protected MetaModelsImpl() {
        super();
    }

    /**
     * MinimalEObjectImpl reports this literal from eClass() unless a dynamic class has been
     * assigned, so reflective feature lookups resolve against META_MODELS.
     */
    @Override
    protected EClass eStaticClass() {
        return MetaModelPackage.Literals.META_MODELS;
    }

    @Override
    public String getVersion() {
        return version;
    }

    @Override
    public void setVersion(String newVersion) {
        // The old value is kept so the notification can carry both values; there is no equality
        // check, so setting the same string again still notifies listeners.
        String oldVersion = version;
        version = newVersion;
        // eNotificationRequired is true only when adapters are attached and delivery is on, so an
        // unobserved object never builds a notification.
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.META_MODELS__VERSION, oldVersion,
                    version));
    }

    @Override
    public String getDomain() {
        return domain;
    }

    @Override
    public void setDomain(String newDomain) {
        String oldDomain = domain;
        domain = newDomain;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.META_MODELS__DOMAIN, oldDomain,
                    domain));
    }

    @Override
    public EList<MetaModel> getMetaModel() {
        // The list is created on first access, so eGet and eSet allocate it even when it stays
        // empty, while eIsSet reads the field to avoid that; because the list is bound to this
        // object and the META_MODELS__META_MODEL ID, each added MetaModel gets this object as its
        // container.
        if (metaModel == null) {
            metaModel = new EObjectContainmentEList<>(MetaModel.class, this, MetaModelPackage.META_MODELS__META_MODEL);
        }
        return metaModel;
    }

    @Override
    public DataTypes getDataTypes() {
        return dataTypes;
    }

    /**
     * Low-level assignment with no inverse bookkeeping: it stores the reference and, when
     * observed, adds a SET notification to msgs, or uses it as the chain if msgs is null, without
     * dispatching it. The caller owns the returned chain and must dispatch it; in this class the
     * callers are setDataTypes and eInverseRemove.
     */
    public NotificationChain basicSetDataTypes(DataTypes newDataTypes, NotificationChain msgs) {
        DataTypes oldDataTypes = dataTypes;
        dataTypes = newDataTypes;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    MetaModelPackage.META_MODELS__DATA_TYPES, oldDataTypes, newDataTypes);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    @Override
    public void setDataTypes(DataTypes newDataTypes) {
        // The comparison is by identity: a different object goes through the full containment
        // handoff, while passing the current object again only sends a SET whose old and new
        // values are equal.
        if (newDataTypes != dataTypes) {
            NotificationChain msgs = null;
            // The old child is detached first; subtracting the feature ID from
            // EOPPOSITE_FEATURE_BASE tells the child that the link is this container's side of the
            // feature, and its notifications join msgs.
            if (dataTypes != null)
                msgs = ((InternalEObject) dataTypes).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - MetaModelPackage.META_MODELS__DATA_TYPES, null, msgs);
            // Attaching the new child takes it out of any previous container before it records
            // this object as its owner.
            if (newDataTypes != null)
                msgs = ((InternalEObject) newDataTypes).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - MetaModelPackage.META_MODELS__DATA_TYPES, null, msgs);
            // The field changes only after both children are updated, so the notifications for the
            // old child, the new child and this object go out together in one dispatch.
            msgs = basicSetDataTypes(newDataTypes, msgs);
            if (msgs != null)
                msgs.dispatch();
        }
        else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.META_MODELS__DATA_TYPES,
                    newDataTypes, newDataTypes));
    }

    @Override
    public boolean isShowGroup() {
        return showGroup;
    }

    @Override
    public void setShowGroup(boolean newShowGroup) {
        // Example: with listeners attached, setShowGroup(true) on a new object sends SET with old
        // value false and new value true, after which eIsSet for this feature returns true.
        boolean oldShowGroup = showGroup;
        showGroup = newShowGroup;
        if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, MetaModelPackage.META_MODELS__SHOW_GROUP, oldShowGroup,
                    showGroup));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Runs when a contained child leaves from its own side, for instance when it is added to
        // another container; only the list entry or field here is cleared, with no call back into
        // the child.
        switch (featureID) {
            case MetaModelPackage.META_MODELS__META_MODEL:
                return ((InternalEList<?>) getMetaModel()).basicRemove(otherEnd, msgs);
            case MetaModelPackage.META_MODELS__DATA_TYPES:
                return basicSetDataTypes(null, msgs);
        }
        // Feature IDs not handled by this class go to the superclass.
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The list case returns the live containment list, so changes made through it change this
        // object, and the boolean comes back boxed; resolve and coreType are ignored for these
        // five features.
        switch (featureID) {
            case MetaModelPackage.META_MODELS__VERSION:
                return getVersion();
            case MetaModelPackage.META_MODELS__DOMAIN:
                return getDomain();
            case MetaModelPackage.META_MODELS__META_MODEL:
                return getMetaModel();
            case MetaModelPackage.META_MODELS__DATA_TYPES:
                return getDataTypes();
            case MetaModelPackage.META_MODELS__SHOW_GROUP:
                return isShowGroup();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Each case casts newValue to the feature's type, so a value of the wrong type throws
        // ClassCastException; the show-group case also unboxes it, so it needs a non-null Boolean.
        switch (featureID) {
            case MetaModelPackage.META_MODELS__VERSION:
                setVersion((String) newValue);
                return;
            case MetaModelPackage.META_MODELS__DOMAIN:
                setDomain((String) newValue);
                return;
            // The list is replaced rather than merged: clear detaches every current child, then
            // addAll adopts the given ones in their iteration order.
            case MetaModelPackage.META_MODELS__META_MODEL:
                getMetaModel().clear();
                getMetaModel().addAll((Collection<? extends MetaModel>) newValue);
                return;
            case MetaModelPackage.META_MODELS__DATA_TYPES:
                setDataTypes((DataTypes) newValue);
                return;
            case MetaModelPackage.META_MODELS__SHOW_GROUP:
                setShowGroup((Boolean) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        // Each feature is reset through its setter so listeners hear the change; the list is
        // emptied, and DataTypes is detached exactly as setDataTypes(null) does it.
        switch (featureID) {
            case MetaModelPackage.META_MODELS__VERSION:
                setVersion(VERSION_EDEFAULT);
                return;
            case MetaModelPackage.META_MODELS__DOMAIN:
                setDomain(DOMAIN_EDEFAULT);
                return;
            case MetaModelPackage.META_MODELS__META_MODEL:
                getMetaModel().clear();
                return;
            case MetaModelPackage.META_MODELS__DATA_TYPES:
                setDataTypes((DataTypes) null);
                return;
            case MetaModelPackage.META_MODELS__SHOW_GROUP:
                setShowGroup(SHOW_GROUP_EDEFAULT);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        // A feature counts as set when it differs from its default. Because both string defaults
        // are null, only the first branch of each ternary runs: setVersion("") makes version set
        // and setVersion(null) does not.
        switch (featureID) {
            case MetaModelPackage.META_MODELS__VERSION:
                return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
            case MetaModelPackage.META_MODELS__DOMAIN:
                return DOMAIN_EDEFAULT == null ? domain != null : !DOMAIN_EDEFAULT.equals(domain);
            case MetaModelPackage.META_MODELS__META_MODEL:
                return metaModel != null && !metaModel.isEmpty();
            case MetaModelPackage.META_MODELS__DATA_TYPES:
                return dataTypes != null;
            case MetaModelPackage.META_MODELS__SHOW_GROUP:
                return showGroup != SHOW_GROUP_EDEFAULT;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        // A proxy falls back to the inherited text and skips the attribute values.
        if (eIsProxy())
            return super.toString();

        // Only the three attributes are appended, never the list or DataTypes; a new object gives
        // the inherited text followed by " (version: null, domain: null, showGroup: false)".
        StringBuffer result = new StringBuffer(super.toString());
        result.append(" (version: ");
        result.append(version);
        result.append(", domain: ");
        result.append(domain);
        result.append(", showGroup: ");
        result.append(showGroup);
        result.append(')');
        return result.toString();
    }

} //MetaModelsImpl
