package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotContentAllowedUsage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Crypto Key Slot Content Allowed Usage</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotContentAllowedUsageImpl#getAllowedKeyslotUsage <em>Allowed Keyslot Usage</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CryptoKeySlotContentAllowedUsageImpl extends ARObjectImpl implements CryptoKeySlotContentAllowedUsage {
    /**
     * The default value of the '{@link #getAllowedKeyslotUsage() <em>Allowed Keyslot Usage</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAllowedKeyslotUsage()
     * @generated
     * @ordered
     */
    protected static final String ALLOWED_KEYSLOT_USAGE_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getAllowedKeyslotUsage() <em>Allowed Keyslot Usage</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAllowedKeyslotUsage()
     * @generated
     * @ordered
     */
    protected String allowedKeyslotUsage = ALLOWED_KEYSLOT_USAGE_EDEFAULT;

    /**
     * This is true if the Allowed Keyslot Usage attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean allowedKeyslotUsageESet;

    protected CryptoKeySlotContentAllowedUsageImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CryptoDesignPackage.Literals.CRYPTO_KEY_SLOT_CONTENT_ALLOWED_USAGE;
    }

    public String getAllowedKeyslotUsage() {
        return allowedKeyslotUsage;
    }

    public void setAllowedKeyslotUsage(String newAllowedKeyslotUsage) {
        String oldAllowedKeyslotUsage = allowedKeyslotUsage;
        allowedKeyslotUsage = newAllowedKeyslotUsage;
        boolean oldAllowedKeyslotUsageESet = allowedKeyslotUsageESet;
        allowedKeyslotUsageESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    4, oldAllowedKeyslotUsage,
                    allowedKeyslotUsage, !oldAllowedKeyslotUsageESet));
        }
    }

    public void unsetAllowedKeyslotUsage() {
        String oldAllowedKeyslotUsage = allowedKeyslotUsage;
        boolean oldAllowedKeyslotUsageESet = allowedKeyslotUsageESet;
        allowedKeyslotUsage = ALLOWED_KEYSLOT_USAGE_EDEFAULT;
        allowedKeyslotUsageESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET,
                    4, oldAllowedKeyslotUsage,
                    ALLOWED_KEYSLOT_USAGE_EDEFAULT, oldAllowedKeyslotUsageESet));
        }
    }

    public boolean isSetAllowedKeyslotUsage() {
        return allowedKeyslotUsageESet;
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 4:
                return getAllowedKeyslotUsage();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 4:
                setAllowedKeyslotUsage((String) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 4:
                unsetAllowedKeyslotUsage();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 4:
                return isSetAllowedKeyslotUsage();
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (allowedKeyslotUsage: ");
        if (allowedKeyslotUsageESet)
            result.append(allowedKeyslotUsage);
        else
            result.append("<unset>");
        result.append(')');
        return result.toString();
    }

    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        EObject resolve = EcoreUtil.resolve(proxy, this);

        if (resolve != null && !resolve.eIsProxy()) {
            return resolve;
        } else {
            return super.eResolveProxy(proxy);
        }
    }

} //CryptoKeySlotContentAllowedUsageImpl
