package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotAllowedModification;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object 'Crypto Key Slot Allowed Modification'.
 */
public class CryptoKeySlotAllowedModificationImpl extends ARObjectImpl implements CryptoKeySlotAllowedModification {

    /**
     * The default value of the '{@link #getAllowContentTypeChange() <em>Allow Content Type Change</em>}' feature.
     */
    protected static final Boolean ALLOW_CONTENT_TYPE_CHANGE_EDEFAULT = Boolean.FALSE;

    /**
     * The cached value of the '{@link #getAllowContentTypeChange() <em>Allow Content Type Change</em>}' feature.
     */
    protected Boolean allowContentTypeChange = ALLOW_CONTENT_TYPE_CHANGE_EDEFAULT;

    /**
     * The flag representing whether the Allow Content Type Change attribute has been set.
     */
    protected boolean allowContentTypeChangeESet;

    /**
     * The default value of the '{@link #getExportability() <em>Exportability</em>}' feature.
     */
    protected static final Boolean EXPORTABILITY_EDEFAULT = Boolean.FALSE;

    /**
     * The cached value of the '{@link #getExportability() <em>Exportability</em>}' feature.
     */
    protected Boolean exportability = EXPORTABILITY_EDEFAULT;

    /**
     * The flag representing whether the Exportability attribute has been set.
     */
    protected boolean exportabilityESet;

    /**
     * The default value of the '{@link #getMaxNumberOfAllowedUpdates() <em>Max Number Of Allowed Updates</em>}' feature.
     */
    protected static final Long MAX_NUMBER_OF_ALLOWED_UPDATES_EDEFAULT = new Long(0L);

    /**
     * The cached value of the '{@link #getMaxNumberOfAllowedUpdates() <em>Max Number Of Allowed Updates</em>}' feature.
     */
    protected Long maxNumberOfAllowedUpdates = MAX_NUMBER_OF_ALLOWED_UPDATES_EDEFAULT;

    /**
     * The flag representing whether the Max Number Of Allowed Updates attribute has been set.
     */
    protected boolean maxNumberOfAllowedUpdatesESet;

    /**
     * The default value of the '{@link #getRestrictUpdate() <em>Restrict Update</em>}' feature.
     */
    protected static final Boolean RESTRICT_UPDATE_EDEFAULT = Boolean.FALSE;

    /**
     * The cached value of the '{@link #getRestrictUpdate() <em>Restrict Update</em>}' feature.
     */
    protected Boolean restrictUpdate = RESTRICT_UPDATE_EDEFAULT;

    /**
     * The flag representing whether the Restrict Update attribute has been set.
     */
    protected boolean restrictUpdateESet;

    /**
     * Constructs a new Crypto Key Slot Allowed Modification impl.
     */
    protected CryptoKeySlotAllowedModificationImpl() {
        super();
    }

    /**
     * @return the EClass of Crypto Key Slot Allowed Modification
     */
    @Override
    protected EClass eStaticClass() {
        return CryptoDesignPackage.Literals.CRYPTO_KEY_SLOT_ALLOWED_MODIFICATION;
    }

    /**
     * @return Boolean
     */
    @Override
    public Boolean getAllowContentTypeChange() {
        return allowContentTypeChange;
    }

    /**
     * @param newAllowContentTypeChange newAllowContentTypeChange
     */
    @Override
    public void setAllowContentTypeChange(Boolean newAllowContentTypeChange) {
        // The previous value and set flag are captured first so the notification carries both; its
        // last argument is true only on the first set.
        Boolean oldAllowContentTypeChange = allowContentTypeChange;
        allowContentTypeChange = newAllowContentTypeChange;
        boolean oldAllowContentTypeChangeESet = allowContentTypeChangeESet;
        allowContentTypeChangeESet = true;
        // Notification objects are built only when adapters are attached.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                4, oldAllowContentTypeChange, allowContentTypeChange, !oldAllowContentTypeChangeESet));
        }
    }

    /**
     * Unsets the Allow Content Type Change attribute.
     */
    @Override
    public void unsetAllowContentTypeChange() {
        Boolean oldAllowContentTypeChange = allowContentTypeChange;
        boolean oldAllowContentTypeChangeESet = allowContentTypeChangeESet;
        // Unsetting restores FALSE and clears the flag, so getAllowContentTypeChange still returns
        // FALSE while isSetAllowContentTypeChange returns false.
        allowContentTypeChange = ALLOW_CONTENT_TYPE_CHANGE_EDEFAULT;
        allowContentTypeChangeESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                4, oldAllowContentTypeChange, ALLOW_CONTENT_TYPE_CHANGE_EDEFAULT, oldAllowContentTypeChangeESet));
        }
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isSetAllowContentTypeChange() {
        return allowContentTypeChangeESet;
    }

    /**
     * @return Boolean
     */
    @Override
    public Boolean getExportability() {
        return exportability;
    }

    /**
     * @param newExportability newExportability
     */
    @Override
    public void setExportability(Boolean newExportability) {
        Boolean oldExportability = exportability;
        exportability = newExportability;
        boolean oldExportabilityESet = exportabilityESet;
        exportabilityESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                5, oldExportability, exportability, !oldExportabilityESet));
        }
    }

    /**
     * Unsets the Exportability attribute.
     */
    @Override
    public void unsetExportability() {
        Boolean oldExportability = exportability;
        boolean oldExportabilityESet = exportabilityESet;
        exportability = EXPORTABILITY_EDEFAULT;
        exportabilityESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                5, oldExportability, EXPORTABILITY_EDEFAULT, oldExportabilityESet));
        }
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isSetExportability() {
        return exportabilityESet;
    }

    /**
     * @return Long
     */
    @Override
    public Long getMaxNumberOfAllowedUpdates() {
        return maxNumberOfAllowedUpdates;
    }

    /**
     * @param newMaxNumberOfAllowedUpdates newMaxNumberOfAllowedUpdates
     */
    @Override
    public void setMaxNumberOfAllowedUpdates(Long newMaxNumberOfAllowedUpdates) {
        Long oldMaxNumberOfAllowedUpdates = maxNumberOfAllowedUpdates;
        // A null stored here still counts as set; only the unset method clears the flag.
        maxNumberOfAllowedUpdates = newMaxNumberOfAllowedUpdates;
        boolean oldMaxNumberOfAllowedUpdatesESet = maxNumberOfAllowedUpdatesESet;
        maxNumberOfAllowedUpdatesESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                6, oldMaxNumberOfAllowedUpdates, maxNumberOfAllowedUpdates, !oldMaxNumberOfAllowedUpdatesESet));
        }
    }

    /**
     * Unsets the Max Number Of Allowed Updates attribute.
     */
    @Override
    public void unsetMaxNumberOfAllowedUpdates() {
        Long oldMaxNumberOfAllowedUpdates = maxNumberOfAllowedUpdates;
        boolean oldMaxNumberOfAllowedUpdatesESet = maxNumberOfAllowedUpdatesESet;
        // The default is 0, so an unset limit reads as 0 through the getter;
        // isSetMaxNumberOfAllowedUpdates is the only way to tell it apart from an explicit 0.
        maxNumberOfAllowedUpdates = MAX_NUMBER_OF_ALLOWED_UPDATES_EDEFAULT;
        maxNumberOfAllowedUpdatesESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                6, oldMaxNumberOfAllowedUpdates, MAX_NUMBER_OF_ALLOWED_UPDATES_EDEFAULT, oldMaxNumberOfAllowedUpdatesESet));
        }
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isSetMaxNumberOfAllowedUpdates() {
        return maxNumberOfAllowedUpdatesESet;
    }

    /**
     * @return Boolean
     */
    @Override
    public Boolean getRestrictUpdate() {
        return restrictUpdate;
    }

    /**
     * @param newRestrictUpdate newRestrictUpdate
     */
    @Override
    public void setRestrictUpdate(Boolean newRestrictUpdate) {
        Boolean oldRestrictUpdate = restrictUpdate;
        restrictUpdate = newRestrictUpdate;
        boolean oldRestrictUpdateESet = restrictUpdateESet;
        restrictUpdateESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                7, oldRestrictUpdate, restrictUpdate, !oldRestrictUpdateESet));
        }
    }

    /**
     * Unsets the Restrict Update attribute.
     */
    @Override
    public void unsetRestrictUpdate() {
        Boolean oldRestrictUpdate = restrictUpdate;
        boolean oldRestrictUpdateESet = restrictUpdateESet;
        // Unsetting restores FALSE and clears the flag; listeners receive the old value and
        // whether it had been set.
        restrictUpdate = RESTRICT_UPDATE_EDEFAULT;
        restrictUpdateESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                7, oldRestrictUpdate, RESTRICT_UPDATE_EDEFAULT, oldRestrictUpdateESet));
        }
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isSetRestrictUpdate() {
        return restrictUpdateESet;
    }

    /**
     * @return Object
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // IDs 4 to 7 must match the positions of these four attributes in the package metadata;
        // lower IDs belong to inherited features and go to the superclass.
        switch (featureID) {
            case 4:
                return getAllowContentTypeChange();
            case 5:
                return getExportability();
            case 6:
                return getMaxNumberOfAllowedUpdates();
            case 7:
                return getRestrictUpdate();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Sets the feature with the given id.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 4:
                setAllowContentTypeChange((Boolean)newValue);
                return;
            case 5:
                setExportability((Boolean)newValue);
                return;
            case 6:
                // The cast requires a Long; an Integer passed through the reflective API throws
                // ClassCastException.
                setMaxNumberOfAllowedUpdates((Long)newValue);
                return;
            case 7:
                setRestrictUpdate((Boolean)newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    /**
     * Unsets the feature with the given id.
     */
    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 4:
                unsetAllowContentTypeChange();
                return;
            case 5:
                unsetExportability();
                return;
            case 6:
                unsetMaxNumberOfAllowedUpdates();
                return;
            case 7:
                unsetRestrictUpdate();
                return;
        }
        super.eUnset(featureID);
    }

    /**
     * @return boolean
     */
    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 4:
                return isSetAllowContentTypeChange();
            case 5:
                return isSetExportability();
            case 6:
                return isSetMaxNumberOfAllowedUpdates();
            case 7:
                return isSetRestrictUpdate();
        }
        return super.eIsSet(featureID);
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        // A proxy prints only the inherited form since its attributes are not loaded.
        if (eIsProxy()) return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (allowContentTypeChange: ");
        // Each attribute prints "<unset>" when its flag is false, even if the field holds the
        // default value.
        if (allowContentTypeChangeESet) result.append(allowContentTypeChange); else result.append("<unset>");
        result.append(", exportability: ");
        if (exportabilityESet) result.append(exportability); else result.append("<unset>");
        result.append(", maxNumberOfAllowedUpdates: ");
        if (maxNumberOfAllowedUpdatesESet) result.append(maxNumberOfAllowedUpdates); else result.append("<unset>");
        result.append(", restrictUpdate: ");
        if (restrictUpdateESet) result.append(restrictUpdate); else result.append("<unset>");
        result.append(')');
        return result.toString();
    }

    /**
     * @return the resolved object
     */
    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        // The local context is tried first; the superclass fallback handles a null or still-proxy
        // result.
        EObject result = EcoreUtil.resolve(proxy, this);
        if (result != null && !result.eIsProxy()) {
            return result;
        } else {
            return super.eResolveProxy(proxy);
        }
    }
}
