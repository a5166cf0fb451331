package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoCertificateInterface;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object 'Crypto Certificate Interface'.
 */
public class CryptoCertificateInterfaceImpl extends CryptoInterfaceImpl implements CryptoCertificateInterface {

    /**
     * The default value of the '{@link #getIsPrivate() <em>Is Private</em>}' feature.
     */
    protected static final Boolean IS_PRIVATE_EDEFAULT = Boolean.FALSE;

    /**
     * The cached value of the '{@link #getIsPrivate() <em>Is Private</em>}' feature.
     */
    protected Boolean isPrivate = IS_PRIVATE_EDEFAULT;

    /**
     * The flag representing whether the Is Private attribute has been set.
     */
    protected boolean isPrivateESet;

    /**
     * The default value of the '{@link #getWriteAccess() <em>Write Access</em>}' feature.
     */
    protected static final Boolean WRITE_ACCESS_EDEFAULT = Boolean.FALSE;

    /**
     * The cached value of the '{@link #getWriteAccess() <em>Write Access</em>}' feature.
     */
    protected Boolean writeAccess = WRITE_ACCESS_EDEFAULT;

    /**
     * The flag representing whether the Write Access attribute has been set.
     */
    protected boolean writeAccessESet;

    /**
     * Constructs a new Crypto Certificate Interface impl.
     */
    protected CryptoCertificateInterfaceImpl() {
        super();
    }

    /**
     * @return the EClass of Crypto Certificate Interface
     */
    @Override
    protected EClass eStaticClass() {
        return CryptoDesignPackage.Literals.CRYPTO_CERTIFICATE_INTERFACE;
    }

    /**
     * @return Boolean
     */
    @Override
    public Boolean getIsPrivate() {
        return isPrivate;
    }

    /**
     * @param newIsPrivate newIsPrivate
     */
    @Override
    public void setIsPrivate(Boolean newIsPrivate) {
        // The old value and old set flag are captured before overwriting so the notification can
        // report both; the last argument is true only when this call turns the attribute from
        // unset to set.
        Boolean oldIsPrivate = isPrivate;
        isPrivate = newIsPrivate;
        boolean oldIsPrivateESet = isPrivateESet;
        isPrivateESet = true;
        // Building the notification is skipped when no adapter listens, so plain model loading
        // pays no notification cost.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                29, oldIsPrivate, isPrivate, !oldIsPrivateESet));
        }
    }

    /**
     * Unsets the Is Private attribute.
     */
    @Override
    public void unsetIsPrivate() {
        // Old state is captured before the reset, so listeners see the previous value and whether
        // it had been set.
        Boolean oldIsPrivate = isPrivate;
        boolean oldIsPrivateESet = isPrivateESet;
        // Unsetting restores FALSE but clears the flag, so isSetIsPrivate reports false even
        // though getIsPrivate still returns a value.
        isPrivate = IS_PRIVATE_EDEFAULT;
        isPrivateESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                29, oldIsPrivate, IS_PRIVATE_EDEFAULT, oldIsPrivateESet));
        }
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isSetIsPrivate() {
        return isPrivateESet;
    }

    /**
     * @return Boolean
     */
    @Override
    public Boolean getWriteAccess() {
        return writeAccess;
    }

    /**
     * @param newWriteAccess newWriteAccess
     */
    @Override
    public void setWriteAccess(Boolean newWriteAccess) {
        Boolean oldWriteAccess = writeAccess;
        writeAccess = newWriteAccess;
        boolean oldWriteAccessESet = writeAccessESet;
        writeAccessESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                30, oldWriteAccess, writeAccess, !oldWriteAccessESet));
        }
    }

    /**
     * Unsets the Write Access attribute.
     */
    @Override
    public void unsetWriteAccess() {
        Boolean oldWriteAccess = writeAccess;
        boolean oldWriteAccessESet = writeAccessESet;
        writeAccess = WRITE_ACCESS_EDEFAULT;
        writeAccessESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                30, oldWriteAccess, WRITE_ACCESS_EDEFAULT, oldWriteAccessESet));
        }
    }

    /**
     * @return boolean
     */
    @Override
    public boolean isSetWriteAccess() {
        return writeAccessESet;
    }

    /**
     * @return Object
     */
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // Feature IDs 29 and 30 must match the positions of Is Private and Write Access in the
        // package metadata; any other ID is passed to the superclass, which owns the inherited
        // features.
        switch (featureID) {
            case 29:
                return getIsPrivate();
            case 30:
                return getWriteAccess();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    /**
     * Sets the feature with the given id.
     */
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                // A null passed here is stored and still marks the attribute set; only
                // unsetIsPrivate clears the flag.
                setIsPrivate((Boolean)newValue);
                return;
            case 30:
                setWriteAccess((Boolean)newValue);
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
            case 29:
                unsetIsPrivate();
                return;
            case 30:
                unsetWriteAccess();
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
            case 29:
                return isSetIsPrivate();
            case 30:
                return isSetWriteAccess();
        }
        return super.eIsSet(featureID);
    }

    /**
     * @return String
     */
    @Override
    public String toString() {
        // A proxy prints only its inherited form, because its own attributes have not been loaded.
        if (eIsProxy()) return super.toString();

        final StringBuilder result = new StringBuilder(super.toString());
        result.append(" (isPrivate: ");
        // The set flag, not the value, decides the output, so a default FALSE that was never set
        // prints as "<unset>".
        if (isPrivateESet) result.append(isPrivate); else result.append("<unset>");
        result.append(", writeAccess: ");
        if (writeAccessESet) result.append(writeAccess); else result.append("<unset>");
        result.append(')');
        return result.toString();
    }

    /**
     * @return EObject
     */
    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        // Resolution is tried against this object's context first; the superclass is asked only
        // when that fails or still yields a proxy.
        EObject result = EcoreUtil.resolve(proxy, this);
        if (result != null && !result.eIsProxy()) {
            return result;
        } else {
            return super.eResolveProxy(proxy);
        }
    }
}
