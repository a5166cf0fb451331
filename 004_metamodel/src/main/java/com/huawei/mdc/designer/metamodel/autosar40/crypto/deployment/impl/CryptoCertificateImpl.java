/*
 * EMF implementation of a crypto certificate. It stores the optional isPrivate flag with a
 * separate set marker, and keeps the certificate's place under a crypto module instantiation as
 * its EMF container rather than as a plain field. Feature 20 is isPrivate and feature 21 is the
 * container link, whose opposite on the module side is feature 22. The reflective eGet, eSet,
 * eUnset and eIsSet switch on these IDs and pass all others to IdentifiableImpl. Changing the
 * container goes through setCryptoModuleInstantiationExt, which updates both ends and sends the
 * gathered notifications in one dispatch.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

public class CryptoCertificateImpl extends IdentifiableImpl implements CryptoCertificate {

    /**
     * This is the default that unsetIsPrivate restores. A certificate whose flag was never set
     * reads FALSE, yet isSetIsPrivate reports false.
     */
    protected static final Boolean IS_PRIVATE_EDEFAULT = Boolean.FALSE;

    protected Boolean isPrivate = IS_PRIVATE_EDEFAULT;

    /**
     * Becomes true after any setIsPrivate call, even one passing FALSE or null, and stays true
     * until unsetIsPrivate clears it.
     */
    protected boolean isPrivateESet;

    protected CryptoCertificateImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CryptoDeploymentPackage.Literals.CRYPTO_CERTIFICATE;
    }

    @Override
    public Boolean getIsPrivate() {
        return this.isPrivate;
    }

    /**
     * Always marks the flag as set. The last notification argument says whether the set state
     * changed: the first call on a fresh certificate sends true, and a second call sends false.
     */
    @Override
    public void setIsPrivate(Boolean newIsPrivate) {
        Boolean oldIsPrivate = this.isPrivate;
        this.isPrivate = newIsPrivate;
        boolean oldIsPrivateESet = this.isPrivateESet;
        this.isPrivateESet = true;
        if (this.eNotificationRequired()) {
            this.eNotify(
                    new ENotificationImpl(this, Notification.SET, 20,
                            oldIsPrivate, this.isPrivate, !oldIsPrivateESet));
        }
    }

    /**
     * Restores the default FALSE and clears the set marker. The notification's set-change flag is
     * true only if the flag had been set before.
     */
    @Override
    public void unsetIsPrivate() {
        Boolean oldIsPrivate = this.isPrivate;
        boolean oldIsPrivateESet = this.isPrivateESet;
        this.isPrivate = IS_PRIVATE_EDEFAULT;
        this.isPrivateESet = false;
        if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.UNSET,
                    20, oldIsPrivate, IS_PRIVATE_EDEFAULT,
                    oldIsPrivateESet));
        }
    }

    @Override
    public boolean isSetIsPrivate() {
        return this.isPrivateESet;
    }

    /**
     * Returns the container only when this certificate is held through feature 21. If it sits in
     * some other container, the result is null.
     */
    @Override
    public CryptoModuleInstantiationExt getCryptoModuleInstantiationExt() {
        if (this.eContainerFeatureID() != 21)
         {
            return null;
        }
        return (CryptoModuleInstantiationExt) this.eInternalContainer();
    }

    /**
     * Only moves the container pointer and queues notifications. Callers must update the module's
     * side themselves, as setCryptoModuleInstantiationExt and eInverseAdd do.
     */
    public NotificationChain basicSetCryptoModuleInstantiationExt(
            CryptoModuleInstantiationExt newCryptoModuleInstantiationExt, NotificationChain msgs) {
        msgs = this.eBasicSetContainer((InternalEObject) newCryptoModuleInstantiationExt,
                21, msgs);
        return msgs;
    }

    @Override
    public void setCryptoModuleInstantiationExt(
            CryptoModuleInstantiationExt newCryptoModuleInstantiationExt) {
        // Takes the full path when the target differs from the current container, or when a
        // non-null target is given while the certificate is held through another feature.
        // Otherwise only a SET notification with equal old and new values is sent.
        if ((newCryptoModuleInstantiationExt != this.eInternalContainer()
                || (this.eContainerFeatureID() != 21
                        && newCryptoModuleInstantiationExt != null))) {
            // Refuses a target that lies inside this certificate, because that would turn the
            // containment tree into a cycle.
            if (EcoreUtil.isAncestor(this, newCryptoModuleInstantiationExt)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + this.toString());
            }
            NotificationChain msgs = null;
            // Detaches from the old container first, so the certificate never sits in two
            // containers at once.
            if (this.eInternalContainer() != null) {
                msgs = this.eBasicRemoveFromContainer(msgs);
            }
            if (newCryptoModuleInstantiationExt != null) {
                // Adds this certificate on the module's side through the opposite feature 22
                // before the local container pointer is set.
                msgs = ((InternalEObject) newCryptoModuleInstantiationExt).eInverseAdd(this,
                        22,
                        CryptoModuleInstantiationExt.class, msgs);
            }
            msgs = this.basicSetCryptoModuleInstantiationExt(newCryptoModuleInstantiationExt, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (this.eNotificationRequired()) {
            this.eNotify(new ENotificationImpl(this, Notification.SET,
                    21,
                    newCryptoModuleInstantiationExt, newCryptoModuleInstantiationExt));
        }
    }

    /**
     * Runs when the other end adds this certificate under feature 21. Any previous container is
     * left first, then the pointer is set without calling back to the module.
     */
    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 21:
                if (this.eInternalContainer() != null) {
                    msgs = this.eBasicRemoveFromContainer(msgs);
                }
                return this.basicSetCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) otherEnd, msgs);
            default:
                break;
        }
        return super.eInverseAdd(otherEnd, featureID, msgs);
    }

    /**
     * Runs when the other end drops this certificate; only the local container pointer is cleared.
     */
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 21:
                return this.basicSetCryptoModuleInstantiationExt(null, msgs);
            default:
                break;
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    /**
     * While the certificate is held through feature 21, leaving the container means asking the
     * module to remove it from feature 22.
     */
    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (this.eContainerFeatureID()) {
            case 21:
                return this.eInternalContainer()
                        .eInverseRemove(this,
                                22,
                                CryptoModuleInstantiationExt.class, msgs);
            default:
                break;
        }
        return super.eBasicRemoveFromContainerFeature(msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 20:
                return this.getIsPrivate();
            case 21:
                return this.getCryptoModuleInstantiationExt();
            default:
                break;
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 20:
                this.setIsPrivate((Boolean) newValue);
                return;
            case 21:
                this.setCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) newValue);
                return;
            default:
                break;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 20:
                this.unsetIsPrivate();
                return;
            case 21:
                this.setCryptoModuleInstantiationExt(null);
                return;
            default:
                break;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 20:
                return this.isSetIsPrivate();
            // The container link counts as set only while a module holds this certificate through
            // feature 21.
            case 21:
                return this.getCryptoModuleInstantiationExt() != null;
            default:
                break;
        }
        return super.eIsSet(featureID);
    }

    /**
     * Appends the isPrivate state, for example " (isPrivate: true)" or " (isPrivate: <unset>)". A
     * proxy prints only the inherited text.
     */
    @Override
    public String toString() {
        if (eIsProxy())
         {
            return super.toString();
        }

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (isPrivate: ");
        if (this.isPrivateESet) {
            result.append(this.isPrivate);
        }
        else {
            result.append("<unset>");
        }
        result.append(')');
        return result.toString();
    }

    /**
     * Resolves the proxy with this object as context. If that gives a non-proxy object, it is
     * returned; otherwise resolution falls back to the inherited logic.
     */
    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        EObject resolve = EcoreUtil.resolve(proxy, this);
        if (resolve != null && !resolve.eIsProxy()) {
            return resolve;
        }
        return super.eResolveProxy(proxy);
    }

}
