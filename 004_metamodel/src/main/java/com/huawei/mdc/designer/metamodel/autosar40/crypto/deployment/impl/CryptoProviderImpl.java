/*
 * Models a crypto provider that sits inside a module instantiation, holds its own list of key
 * slots, and keeps a non-containment reference to documentation. No field stores the owner: it is
 * EMF's container pointer under feature ID 20, which matches feature 23 in
 * CryptoModuleInstantiationExtImpl. The setter, eInverseAdd, eInverseRemove and
 * eBasicRemoveFromContainerFeature together keep both ends of that link in step. Documentation is
 * resolved from a proxy on first read, and the key-slot list is built on demand.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * The type Crypto provider.
 * </p>
 */
public class CryptoProviderImpl extends IdentifiableImpl implements CryptoProvider {
    /**
     * The Crypto provider documentation.
     */
    protected Documentation cryptoProviderDocumentation;

    /**
     * The Key slots.
     */
    protected EList<CryptoKeySlot> keySlots;

    /**
     * Instantiates a new Crypto provider.
     */
    protected CryptoProviderImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CryptoDeploymentPackage.Literals.CRYPTO_PROVIDER;
    }

    @Override
    public CryptoModuleInstantiationExt getCryptoModuleInstantiationExt() {
        // Returns the container only when it holds this provider through feature 20; a provider
        // held through any other feature gets null here.
        if (eContainerFeatureID() != 20) {
            return null;
        }
        return (CryptoModuleInstantiationExt) eInternalContainer();
    }

    /**
     * Basic set crypto module instantiation ext notification chain.
     * 
     * @param newCryptoModuleInstantiationExt
     *            the new crypto module instantiation ext
     * @param msgs
     *            the msgs
     * @return the notification chain
     */
    public NotificationChain basicSetCryptoModuleInstantiationExt(CryptoModuleInstantiationExt newCryptoModuleInstantiationExt,
            NotificationChain msgs) {
        // Updates only this side's container pointer and queues the event, so the caller must
        // already have changed the container's list.
        msgs = eBasicSetContainer((InternalEObject) newCryptoModuleInstantiationExt, 20, msgs);
        return msgs;
    }

    @Override
    public void setCryptoModuleInstantiationExt(CryptoModuleInstantiationExt newCryptoModuleInstantiationExt) {
        // A real change is needed when the new owner differs, or when it is the same object but
        // holds this provider under another feature; otherwise only a touch event is sent below.
        if (newCryptoModuleInstantiationExt != eInternalContainer() || (eContainerFeatureID() != 20 &&
                newCryptoModuleInstantiationExt != null)) {
            // isAncestor is true when the new owner is this provider or lies inside it, and
            // accepting such an owner would make the model contain itself.
            if (EcoreUtil.isAncestor(this, newCryptoModuleInstantiationExt)) {
                throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
            }
            NotificationChain msgs = null;
            // Order matters: leave the old container first, then let the new one add this provider
            // to its list under feature 23, and only then point this side at it. For example,
            // moving from module A to module B removes the provider from A's list, adds it to B's
            // list, sets the container to B and dispatches all events together.
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            if (newCryptoModuleInstantiationExt != null) {
                msgs = ((InternalEObject) newCryptoModuleInstantiationExt).eInverseAdd(this,
                        23, CryptoModuleInstantiationExt.class, msgs);
            }
            msgs = basicSetCryptoModuleInstantiationExt(newCryptoModuleInstantiationExt, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            // Old and new values are equal here, so listeners see a set without a change.
            eNotify(new ENotificationImpl(this, Notification.SET, 20, newCryptoModuleInstantiationExt,
                    newCryptoModuleInstantiationExt));
        }
    }

    @Override
    public Documentation getCryptoProviderDocumentation() {
        // A proxy is replaced by the loaded object on first read and the field keeps the result; a
        // RESOLVE event goes out only if the object actually changed, which does not happen when
        // loading fails.
        if (cryptoProviderDocumentation != null && cryptoProviderDocumentation.eIsProxy()) {
            InternalEObject oldCryptoProviderDocumentation = (InternalEObject) cryptoProviderDocumentation;
            cryptoProviderDocumentation = (Documentation) eResolveProxy(oldCryptoProviderDocumentation);
            if (cryptoProviderDocumentation != oldCryptoProviderDocumentation) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 21, oldCryptoProviderDocumentation,
                            cryptoProviderDocumentation));
                }
            }
        }
        return cryptoProviderDocumentation;
    }

    /**
     * Basic get crypto provider documentation documentation.
     * 
     * @return the documentation
     */
    public Documentation basicGetCryptoProviderDocumentation() {
        // Returns the stored value without resolving, so the result may still be a proxy.
        return cryptoProviderDocumentation;
    }

    @Override
    public void setCryptoProviderDocumentation(Documentation newCryptoProviderDocumentation) {
        Documentation oldCryptoProviderDocumentation = cryptoProviderDocumentation;
        cryptoProviderDocumentation = newCryptoProviderDocumentation;
        // A SET event is sent even when the new value equals the old one.
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 21, oldCryptoProviderDocumentation,
                    cryptoProviderDocumentation));
        }
    }

    @Override
    public EList<CryptoKeySlot> getKeySlots() {
        if (keySlots == null) {
            // Key slots are contained under feature 22 and each slot points back through its
            // feature 29.
            keySlots = new EObjectContainmentWithInverseEList<>(CryptoKeySlot.class, this,
                    22, 29);
        }
        return keySlots;
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 20:
            // Reached when the module's provider list adds this object; any previous container is
            // left first, so the provider is never held by two containers.
            if (eInternalContainer() != null) {
                msgs = eBasicRemoveFromContainer(msgs);
            }
            return basicSetCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) otherEnd, msgs);
        case 22:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getKeySlots()).basicAdd(otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 20:
            // The module has already taken this provider out of its list, so only the container
            // pointer is cleared.
            return basicSetCryptoModuleInstantiationExt(null, msgs);
        case 22:
            return ((InternalEList<?>) getKeySlots()).basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
        switch (eContainerFeatureID()) {
        case 20:
            // Asks the module to drop this provider from its list under feature 23; other
            // container features fall back to the inherited handling.
            return eInternalContainer().eInverseRemove(this,
                    23, CryptoModuleInstantiationExt.class, msgs);
        default:
            return super.eBasicRemoveFromContainerFeature(msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 20:
            return getCryptoModuleInstantiationExt();
        case 21:
            // With resolve false the raw field is returned, so callers can avoid loading the
            // referenced documentation.
            if (resolve) {
                return getCryptoProviderDocumentation();
            }
            return basicGetCryptoProviderDocumentation();
        case 22:
            return getKeySlots();
        default:
            return super.eGet(featureID, resolve, coreType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 20:
            // Reflective setting goes through the full setter, so both ends are updated and the
            // recursion check still applies.
            setCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) newValue);
            return;
        case 21:
            setCryptoProviderDocumentation((Documentation) newValue);
            return;
        case 22:
            getKeySlots().clear();
            getKeySlots().addAll((Collection<? extends CryptoKeySlot>) newValue);
            return;
        default:
            super.eSet(featureID, newValue);
            return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 20:
            setCryptoModuleInstantiationExt((CryptoModuleInstantiationExt) null);
            return;
        case 21:
            setCryptoProviderDocumentation((Documentation) null);
            return;
        case 22:
            getKeySlots().clear();
            return;
        default:
            super.eUnset(featureID);
            return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 20:
            // The container has no field, so the getter is used, and it reports true only for a
            // container held through feature 20.
            return getCryptoModuleInstantiationExt() != null;
        case 21:
            return cryptoProviderDocumentation != null;
        case 22:
            return keySlots != null && !keySlots.isEmpty();
        default:
            return super.eIsSet(featureID);
        }
    }

    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        // Tries EcoreUtil with this object as context first and falls back to the inherited
        // resolution when the result is still a proxy.
        EObject resolved = EcoreUtil.resolve(proxy, this);
        if (resolved != null && ! resolved.eIsProxy()) {
            return resolved;
        }
        return super.eResolveProxy(proxy);
    }
}
