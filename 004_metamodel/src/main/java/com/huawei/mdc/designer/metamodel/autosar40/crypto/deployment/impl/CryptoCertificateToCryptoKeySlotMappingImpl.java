/*
 * Holds one model object that ties a certificate reference and a list of key slot references to a
 * containing CryptoModuleInstantiationExt, and routes reflective access by numeric feature ID.
 * Features 4 and 5 are one-way references: the slot list is created on first use and resolves
 * proxy elements when they are read, and the certificate is resolved from a proxy inside
 * getCryptoCertificate. Feature 6 is the container link. setCryptoModuleInstantiationExt,
 * eInverseAdd, eInverseRemove and eBasicRemoveFromContainerFeature work together so that this side
 * and the container's feature 21 change together. eGet, eSet, eUnset and eIsSet switch on the same
 * IDs and pass any other ID to the superclass.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectResolvingEList;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Crypto Certificate To Crypto Key Slot Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link CryptoCertificateToCryptoKeySlotMappingImpl#getCryptoKeySlots <em>Crypto Key Slots</em>}</li>
 *   <li>{@link CryptoCertificateToCryptoKeySlotMappingImpl#getCryptoCertificate <em>Crypto Certificate</em>}</li>
 *   <li>{@link CryptoCertificateToCryptoKeySlotMappingImpl#getCryptoModuleInstantiationExt <em>Crypto Module Instantiation Ext</em>}</li>
 * </ul>
 */
public class CryptoCertificateToCryptoKeySlotMappingImpl extends ARObjectImpl implements CryptoCertificateToCryptoKeySlotMapping {
    /**
     * The cached value of the '{@link #getCryptoKeySlots() <em>Crypto Key Slots</em>}' reference list.
     * @see #getCryptoKeySlots()
     */
    protected EList<CryptoKeySlot> cryptoKeySlots;

    /**
     * The cached value of the '{@link #getCryptoCertificate() <em>Crypto Certificate</em>}' reference.
     * @see #getCryptoCertificate()
     */
    protected CryptoCertificate cryptoCertificate;

    /**
     * Protected, so only code in this package or subclasses can call it directly.
     */
    protected CryptoCertificateToCryptoKeySlotMappingImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Binds this instance to its metaclass, and the numeric feature IDs 4 to 6 used below are
        // positions within that class.
        return CryptoDeploymentPackage.Literals.CRYPTO_CERTIFICATE_TO_CRYPTO_KEY_SLOT_MAPPING;
    }

    public EList<CryptoKeySlot> getCryptoKeySlots() {
        // The list is created on first access, so a mapping that never had slots keeps null here
        // and eIsSet reports false without allocating; the 4 passed in is the list's feature ID,
        // used in its notifications.
        if (cryptoKeySlots == null) {
            cryptoKeySlots = new EObjectResolvingEList<CryptoKeySlot>(CryptoKeySlot.class, this, 4);
        }
        return cryptoKeySlots;
    }

    public CryptoCertificate getCryptoCertificate() {
        // Only a proxy is resolved, through this class's eResolveProxy override; if a different
        // object comes back, the field is replaced so later calls skip resolution, and listeners
        // get a RESOLVE event carrying the old proxy and the new object.
        if (cryptoCertificate != null && cryptoCertificate.eIsProxy()) {
            InternalEObject oldCryptoCertificate = (InternalEObject) cryptoCertificate;
            cryptoCertificate = (CryptoCertificate) eResolveProxy(oldCryptoCertificate);
            if (cryptoCertificate != oldCryptoCertificate) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 5,
                            oldCryptoCertificate, cryptoCertificate));
                }
            }
        }
        return cryptoCertificate;
    }

    /**
     * Returns the field as is, possibly still a proxy; eGet uses this when resolve is false.
     */
    public CryptoCertificate basicGetCryptoCertificate() {
        return cryptoCertificate;
    }

    /**
     * One-way reference: no inverse end is updated, and a SET event fires even when the same value
     * is set again.
     */
    public void setCryptoCertificate(CryptoCertificate newCryptoCertificate) {
        CryptoCertificate oldCryptoCertificate = cryptoCertificate;
        cryptoCertificate = newCryptoCertificate;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 5,
                    oldCryptoCertificate, cryptoCertificate));
        }
    }

    public CryptoModuleInstantiationExt getCryptoModuleInstantiationExt() {
        // A container is only reported when this object is held through feature 6; under any other
        // containing feature the result is null even though a container exists.
        if (eContainerFeatureID() != 6) {
            return null;
        }
        return (CryptoModuleInstantiationExt) eInternalContainer();
    }

    public NotificationChain basicSetCryptoModuleInstantiationExt(CryptoModuleInstantiationExt newCryptoModuleInstantiationExt,
            NotificationChain msgs) {
        // Only records the new container and feature 6 and appends any notification to msgs; the
        // container's side must already have been updated by the caller.
        msgs = eBasicSetContainer((InternalEObject) newCryptoModuleInstantiationExt, 6, msgs);
        return msgs;
    }

    public void setCryptoModuleInstantiationExt(CryptoModuleInstantiationExt newCryptoModuleInstantiationExt) {
        // Full rewiring runs when the container changes, or when the same container holds this
        // object under another feature and a non-null value is given; otherwise only a touch SET
        // notification is sent.
        if (newCryptoModuleInstantiationExt != eInternalContainer() || (eContainerFeatureID() != 6
                && newCryptoModuleInstantiationExt != null)) {
            // Rejects a new container that is this object or one of its descendants, because that
            // would make a containment cycle.
            if (EcoreUtil.isAncestor(this, newCryptoModuleInstantiationExt)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            // Detach from the old container first so that it drops this object from its own
            // feature.
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newCryptoModuleInstantiationExt != null) {
                // Asks the new container to add this object to its feature 21, the opposite end of
                // feature 6; notifications from every step gather in msgs and are dispatched
                // together at the end.
                msgs = ((InternalEObject) newCryptoModuleInstantiationExt).eInverseAdd(this, 21,
                        CryptoModuleInstantiationExt.class, msgs);
            }
            msgs = basicSetCryptoModuleInstantiationExt(newCryptoModuleInstantiationExt, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 6,
                    newCryptoModuleInstantiationExt, newCryptoModuleInstantiationExt));
        }
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Called from the container side when it adds this object: any previous container is
        // detached before the new one is recorded under feature 6.
        switch (featureID) {
        case 6:
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            return basicSetCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 6:
            // Called when the container removes this object, so only this side's container field
            // is cleared.
            return basicSetCryptoModuleInstantiationExt(null, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
        case 6:
            // When leaving a container held through feature 6, the container is told to drop this
            // object from its feature 21.
            return eInternalContainer().eInverseRemove(this, 21,
                    CryptoModuleInstantiationExt.class, msgs);
        default:
            return super.eBasicRemoveFromContainerFeature(msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The resolve flag matters only for feature 5, where it chooses between resolving a proxy
        // certificate and returning the raw field.
        switch (featureID) {
        case 4:
            return getCryptoKeySlots();
        case 5:
            if (resolve) {
                return getCryptoCertificate();
            }
            return basicGetCryptoCertificate();
        case 6:
            return getCryptoModuleInstantiationExt();
        default:
            return super.eGet(featureID, resolve, coreType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Feature 4 replaces the list contents by clearing and then adding all of newValue, and
        // the other IDs go through the typed setters so notifications and container handling match
        // direct calls.
        switch (featureID) {
        case 4:
            getCryptoKeySlots().clear();
            getCryptoKeySlots().addAll((Collection<? extends CryptoKeySlot>) newValue);
            return;
        case 5:
            setCryptoCertificate((CryptoCertificate) newValue);
            return;
        case 6:
            setCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) newValue);
            return;
        default:
            super.eSet(featureID, newValue);
            return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting empties the slot list or sets the reference to null through the same setters,
        // so the usual notifications and container removal still happen.
        switch (featureID) {
        case 4:
            getCryptoKeySlots().clear();
            return;
        case 5:
            setCryptoCertificate((CryptoCertificate) null);
            return;
        case 6:
            setCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) null);
            return;
        default:
            super.eUnset(featureID);
            return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        // An empty slot list counts as unset, matching eUnset, which only clears it; the
        // certificate check reads the raw field, so an unresolved proxy still counts as set.
        switch (featureID) {
        case 4:
            return cryptoKeySlots != null && !cryptoKeySlots.isEmpty();
        case 5:
            return cryptoCertificate != null;
        case 6:
            return getCryptoModuleInstantiationExt() != null;
        default:
            return super.eIsSet(featureID);
        }
    }

    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        // First tries EcoreUtil.resolve with this object as the context; if that gives null or
        // another proxy, the superclass's resolution is used instead.
        EObject result = EcoreUtil.resolve(proxy, this);
        if (result != null && !result.eIsProxy()) {
            return result;
        }
        return super.eResolveProxy(proxy);
    }

} //CryptoCertificateToCryptoKeySlotMappingImpl
