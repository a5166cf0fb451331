/*
 * Holds the crypto parts of a module instantiation in three containment lists:
 * certificate-to-key-slot mappings, certificates and providers. Each list is created on first
 * access and kept linked in both directions with its children. The reflective methods send feature
 * IDs 21, 22 and 23 to those lists and pass every other ID to the inherited instantiation. When a
 * child changes its container from its own side, EMF calls eInverseAdd or eInverseRemove here, and
 * these update only the list storage.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.impl.NonOsModuleInstantiationImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToCryptoKeySlotMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoModuleInstantiationExt;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;

import java.util.Collection;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <p>
 * The type Crypto module instantiation ext.
 * </p>
 */
public class CryptoModuleInstantiationExtImpl extends NonOsModuleInstantiationImpl implements CryptoModuleInstantiationExt {
    /**
     * The Certificate to key slot mappings.
     */
    protected EList<CryptoCertificateToCryptoKeySlotMapping> certificateToKeySlotMappings;

    /**
     * The Crypto certificates.
     */
    protected EList<CryptoCertificate> cryptoCertificates;

    /**
     * The Crypto providers.
     */
    protected EList<CryptoProvider> cryptoProviders;

    /**
     * Instantiates a new Crypto module instantiation ext.
     */
    protected CryptoModuleInstantiationExtImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Ties this class to its metamodel entry; the feature IDs switched on below are counted
        // within that class.
        return CryptoDeploymentPackage.Literals.CRYPTO_MODULE_INSTANTIATION_EXT;
    }

    @Override
    public EList<CryptoCertificateToCryptoKeySlotMapping> getCertificateToKeySlotMappings() {
        // Lists are created lazily, so the field stays null until a getter runs; eIsSet reads the
        // field directly, so checking a feature never creates a list.
        if (certificateToKeySlotMappings == null) {
            // This object owns the list under feature ID 21, and each added mapping gets its
            // opposite feature 6 pointed back here, so adding a mapping also makes this object its
            // container.
            certificateToKeySlotMappings = new EObjectContainmentWithInverseEList<>(CryptoCertificateToCryptoKeySlotMapping.class, this,
                    21, 6);
        }
        return certificateToKeySlotMappings;
    }

    @Override
    public EList<CryptoCertificate> getCryptoCertificates() {
        if (cryptoCertificates == null) {
            // Certificates are held under feature 22 here and point back through feature 21 on the
            // certificate side.
            cryptoCertificates = new EObjectContainmentWithInverseEList<>(CryptoCertificate.class, this,
                    22, 21);
        }
        return cryptoCertificates;
    }

    @Override
    public EList<CryptoProvider> getCryptoProviders() {
        if (cryptoProviders == null) {
            // Providers are held under feature 23 here and point back through feature 20;
            // CryptoProviderImpl uses these same two numbers when it joins or leaves this list, so
            // they must change together.
            cryptoProviders = new EObjectContainmentWithInverseEList<>(CryptoProvider.class, this,
                    23, 20);
        }
        return cryptoProviders;
    }

    @Override
    public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 21:
            // The double cast lets the typed list accept a raw InternalEObject; basicAdd stores
            // the child and queues its event without calling back into the child, which has
            // already set its container.
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getCertificateToKeySlotMappings()).basicAdd(otherEnd, msgs);
        case 22:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getCryptoCertificates()).basicAdd(otherEnd, msgs);
        case 23:
            return ((InternalEList<InternalEObject>) (InternalEList<?>) getCryptoProviders()).basicAdd(otherEnd, msgs);
        default:
            return super.eInverseAdd(otherEnd, featureID, msgs);
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // basicRemove drops the child from the matching list without notifying it again, since the
        // child started the removal.
        switch (featureID) {
        case 21:
            return ((InternalEList<?>) getCertificateToKeySlotMappings()).basicRemove(otherEnd, msgs);
        case 22:
            return ((InternalEList<?>) getCryptoCertificates()).basicRemove(otherEnd, msgs);
        case 23:
            return ((InternalEList<?>) getCryptoProviders()).basicRemove(otherEnd, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 21:
            return getCertificateToKeySlotMappings();
        case 22:
            return getCryptoCertificates();
        case 23:
            return getCryptoProviders();
        default:
            return super.eGet(featureID, resolve, coreType);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        // Replacing a list clears it first and then adds all of newValue, which must be a
        // Collection of the right element type or the cast fails.
        switch (featureID) {
        case 21:
            getCertificateToKeySlotMappings().clear();
            getCertificateToKeySlotMappings().addAll((Collection<? extends CryptoCertificateToCryptoKeySlotMapping>) newValue);
            return;
        case 22:
            getCryptoCertificates().clear();
            getCryptoCertificates().addAll((Collection<? extends CryptoCertificate>) newValue);
            return;
        case 23:
            getCryptoProviders().clear();
            getCryptoProviders().addAll((Collection<? extends CryptoProvider>) newValue);
            return;
        default:
            super.eSet(featureID, newValue);
            return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        // Unsetting empties the list but keeps the list object, and eIsSet then reports false
        // because it tests for emptiness.
        switch (featureID) {
        case 21:
            getCertificateToKeySlotMappings().clear();
            return;
        case 22:
            getCryptoCertificates().clear();
            return;
        case 23:
            getCryptoProviders().clear();
            return;
        default:
            super.eUnset(featureID);
            return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 21:
            return certificateToKeySlotMappings != null && !certificateToKeySlotMappings.isEmpty();
        case 22:
            return cryptoCertificates != null && !cryptoCertificates.isEmpty();
        case 23:
            return cryptoProviders != null && !cryptoProviders.isEmpty();
        default:
            return super.eIsSet(featureID);
        }
    }

    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        // EcoreUtil.resolve returns the proxy itself when it cannot load the target, so only a
        // non-proxy result is returned here; otherwise the inherited resolution gets its turn.
        EObject resolved = EcoreUtil.resolve(proxy, this);
        if (resolved != null && !resolved.eIsProxy()) {
            return resolved;
        }
        return super.eResolveProxy(proxy);
    }
}
