/*
 * Maps a crypto provider to a port prototype of an executable. It holds a contained instance
 * reference for the port and non-containment references to the provider and to a process.
 * setPortPrototype detaches the old port reference and attaches the new one before storing it, and
 * eInverseRemove clears the field when that contained object moves elsewhere. Getters resolve the
 * provider and process from proxies on first read. Reflective access uses feature IDs 23, 24 and
 * 25 and passes other IDs to the inherited package element.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.impl.UploadablePackageElementImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProviderToPortPrototypeMapping;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * <p>
 * The type Crypto provider to port prototype mapping.
 * </p>
 */
public class CryptoProviderToPortPrototypeMappingImpl extends UploadablePackageElementImpl implements CryptoProviderToPortPrototypeMapping {
    /**
     * The Port prototype.
     */
    protected PortPrototypeInExecutableInstanceRef portPrototype;

    /**
     * The Crypto provider.
     */
    protected CryptoProvider cryptoProvider;

    /**
     * The Process.
     */
    protected Process process;

    /**
     * Instantiates a new Crypto provider to port prototype mapping.
     */
    protected CryptoProviderToPortPrototypeMappingImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CryptoDeploymentPackage.Literals.CRYPTO_PROVIDER_TO_PORT_PROTOTYPE_MAPPING;
    }

    @Override
    public PortPrototypeInExecutableInstanceRef getPortPrototype() {
        // Returns the contained object as stored; no proxy resolution is done for this feature.
        return portPrototype;
    }

    /**
     * Basic set port prototype notification chain.
     * 
     * @param newPortPrototype
     *            the new port prototype
     * @param msgs
     *            the msgs
     * @return the notification chain
     */
    public NotificationChain basicSetPortPrototype(PortPrototypeInExecutableInstanceRef newPortPrototype, NotificationChain msgs) {
        // Stores the value and queues a SET event on msgs, starting the chain when msgs is null;
        // it does not touch either object's container link, which the callers handle.
        PortPrototypeInExecutableInstanceRef oldPortPrototype = portPrototype;
        portPrototype = newPortPrototype;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 23,
                    oldPortPrototype, newPortPrototype);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    @Override
    public void setPortPrototype(PortPrototypeInExecutableInstanceRef newPortPrototype) {
        // Only a different object starts the detach and attach steps; setting the same object
        // sends a touch event instead.
        if (newPortPrototype != portPrototype) {
            NotificationChain msgs = null;
            // opposite feature id of the portPrototype containment (-1 - 23)
            if (portPrototype != null) {
                // The old reference stops having this mapping as its container before the new one
                // gains it, and all events collect in msgs for a single dispatch.
                msgs = ((InternalEObject) portPrototype).eInverseRemove(this,
                        -24, null, msgs);
            }
            if (newPortPrototype != null) {
                // Attaching the new reference also takes it out of any container it had before.
                msgs = ((InternalEObject) newPortPrototype).eInverseAdd(this,
                        -24, null, msgs);
            }
            msgs = basicSetPortPrototype(newPortPrototype, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    23, newPortPrototype, newPortPrototype));
        }
    }

    @Override
    public CryptoProvider getCryptoProvider() {
        // On first read a proxy is replaced by the loaded provider and stored; a RESOLVE event for
        // feature 24 goes out only when the object really changed.
        if (cryptoProvider != null && cryptoProvider.eIsProxy()) {
            InternalEObject oldCryptoProvider = (InternalEObject) cryptoProvider;
            cryptoProvider = (CryptoProvider) eResolveProxy(oldCryptoProvider);
            if (cryptoProvider != oldCryptoProvider) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            24, oldCryptoProvider, cryptoProvider));
                }
            }
        }
        return cryptoProvider;
    }

    /**
     * Basic get crypto provider crypto provider.
     * 
     * @return the crypto provider
     */
    public CryptoProvider basicGetCryptoProvider() {
        // Skips resolution and may return a proxy; eGet uses it when resolve is false.
        return cryptoProvider;
    }

    @Override
    public void setCryptoProvider(CryptoProvider newCryptoProvider) {
        CryptoProvider oldCryptoProvider = cryptoProvider;
        // Only this side is updated, since the shown code has no back link from the provider; a
        // SET event goes out even for an unchanged value.
        cryptoProvider = newCryptoProvider;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldCryptoProvider,
                    cryptoProvider));
        }
    }

    @Override
    public Process getProcess() {
        if (process != null && process.eIsProxy()) {
            InternalEObject oldProcess = (InternalEObject) process;
            // Same lazy proxy replacement as for the provider, with RESOLVE events on feature 25.
            process = (Process) eResolveProxy(oldProcess);
            if (process != oldProcess) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 25, oldProcess, process));
                }
            }
        }
        return process;
    }

    /**
     * Basic get process process.
     * 
     * @return the process
     */
    public Process basicGetProcess() {
        return process;
    }

    @Override
    public void setProcess(Process newProcess) {
        Process oldProcess = process;
        process = newProcess;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 25, oldProcess, process));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
        case 23:
            // Reached when the contained port reference moves to another container or is detached
            // from its own side; only this field is cleared, because the other end has already let
            // go.
            return basicSetPortPrototype(null, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
        case 23:
            return getPortPrototype();
        case 24:
            // With resolve true the proxy is loaded and stored; with false the raw field is
            // returned unchanged.
            if (resolve) {
                return getCryptoProvider();
            }
            return basicGetCryptoProvider();
        case 25:
            if (resolve) {
                return getProcess();
            }
            return basicGetProcess();
        default:
            return super.eGet(featureID, resolve, coreType);
        }
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
        case 23:
            // Reflective setting uses the setters, so containment bookkeeping and events happen
            // just as with direct calls.
            setPortPrototype((PortPrototypeInExecutableInstanceRef) newValue);
            return;
        case 24:
            setCryptoProvider((CryptoProvider) newValue);
            return;
        case 25:
            setProcess((Process) newValue);
            return;
        default:
            super.eSet(featureID, newValue);
            return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
        case 23:
            // Unsetting through the setter also detaches the contained port reference from this
            // mapping.
            setPortPrototype((PortPrototypeInExecutableInstanceRef) null);
            return;
        case 24:
            setCryptoProvider((CryptoProvider) null);
            return;
        case 25:
            setProcess((Process) null);
            return;
        default:
            super.eUnset(featureID);
            return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
        case 23:
            // Fields are read directly, so an unresolved proxy still counts as set and nothing is
            // loaded.
            return portPrototype != null;
        case 24:
            return cryptoProvider != null;
        case 25:
            return process != null;
        default:
            return super.eIsSet(featureID);
        }
    }

    @Override
    public EObject eResolveProxy(InternalEObject proxy) {
        // Returns the EcoreUtil result when it is a loaded object, otherwise defers to the
        // inherited resolution.
        EObject resolved = EcoreUtil.resolve(proxy, this);
        if (resolved != null && ! resolved.eIsProxy()) {
            return resolved;
        }
        return super.eResolveProxy(proxy);
    }
}
