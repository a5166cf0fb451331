/*
 * Holds one model object linking a certificate to a port prototype instance reference and a
 * process, with an optional write access flag, and exposes them through typed accessors and
 * reflective calls keyed by feature IDs 23 to 26. The port prototype (23) is contained:
 * setPortPrototype detaches the old child and attaches the new one before basicSetPortPrototype
 * records it, then sends the gathered notifications once. The process (24) and the certificate
 * (26) are one-way references that their getters resolve from proxies through the eResolveProxy
 * override. Write access (25) remembers whether it was set explicitly, so unset and set to FALSE
 * stay distinct in eIsSet and toString.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.impl.UploadablePackageElementImpl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificate;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoCertificateToPortPrototypeMapping;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Crypto Certificate To Port Prototype Mapping</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link CryptoCertificateToPortPrototypeMappingImpl#getPortPrototype <em>Port Prototype</em>}</li>
 *   <li>{@link CryptoCertificateToPortPrototypeMappingImpl#getProcess <em>Process</em>}</li>
 *   <li>{@link CryptoCertificateToPortPrototypeMappingImpl#getWriteAccess <em>Write Access</em>}</li>
 *   <li>{@link CryptoCertificateToPortPrototypeMappingImpl#getCryptoCertificate <em>Crypto Certificate</em>}</li>
 * </ul>
 */
public class CryptoCertificateToPortPrototypeMappingImpl extends UploadablePackageElementImpl implements CryptoCertificateToPortPrototypeMapping {
    /**
     * The cached value of the '{@link #getPortPrototype() <em>Port Prototype</em>}' containment reference.
     * @see #getPortPrototype()
     */
    protected PortPrototypeInExecutableInstanceRef portPrototype;

    /**
     * The cached value of the '{@link #getProcess() <em>Process</em>}' reference.
     * @see #getProcess()
     */
    protected autosar40.adaptiveplatform.executionmanifest.Process process;

    /**
     * The default value of the '{@link #getWriteAccess() <em>Write Access</em>}' attribute.
     * @see #getWriteAccess()
     */
    protected static final Boolean WRITE_ACCESS_EDEFAULT = Boolean.FALSE;

    /**
     * The cached value of the '{@link #getWriteAccess() <em>Write Access</em>}' attribute.
     * @see #getWriteAccess()
     */
    protected Boolean writeAccess = CryptoCertificateToPortPrototypeMappingImpl.WRITE_ACCESS_EDEFAULT;

    /**
     * This is true if the Write Access attribute has been set.
     */
    protected boolean writeAccessESet;

    /**
     * The cached value of the '{@link #getCryptoCertificate() <em>Crypto Certificate</em>}' reference.
     * @see #getCryptoCertificate()
     */
    protected CryptoCertificate cryptoCertificate;

    /**
     * Protected, so only code in this package or subclasses can call it directly.
     */
    protected CryptoCertificateToPortPrototypeMappingImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        // Binds this instance to its metaclass; feature IDs 23 to 26 below sit after those of the
        // superclass.
        return CryptoDeploymentPackage.Literals.CRYPTO_CERTIFICATE_TO_PORT_PROTOTYPE_MAPPING;
    }

    public PortPrototypeInExecutableInstanceRef getPortPrototype() {
        // Returns the contained instance reference directly, with no proxy resolution.
        return portPrototype;
    }

    /**
     * Swaps the field and adds a SET notification to msgs, starting the chain with that
     * notification when msgs is null; the child's own container link is not touched, so callers
     * outside the inverse protocol should use setPortPrototype.
     */
    public NotificationChain basicSetPortPrototype(PortPrototypeInExecutableInstanceRef newPortPrototype, NotificationChain msgs) {
        PortPrototypeInExecutableInstanceRef oldPortPrototype = portPrototype;
        portPrototype = newPortPrototype;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    23, oldPortPrototype, newPortPrototype);
            if (msgs == null) {
                msgs = notification;
            } else {
                msgs.add(notification);
            }
        }
        return msgs;
    }

    public void setPortPrototype(PortPrototypeInExecutableInstanceRef newPortPrototype) {
        // Setting the same object again skips the detach and attach work and sends only a touch
        // notification.
        if (newPortPrototype != portPrototype) {
            NotificationChain msgs = null;
            if (portPrototype != null) {
                // EOPPOSITE_FEATURE_BASE - 23 tells the old child that it is leaving feature 23 of
                // this object; when A is replaced by B, A is detached first and then B is
                // attached.
                msgs = ((InternalEObject) portPrototype).eInverseRemove(this, EOPPOSITE_FEATURE_BASE
                        - 23, null, msgs);
            }
            if (newPortPrototype != null) {
                msgs = ((InternalEObject) newPortPrototype).eInverseAdd(this, EOPPOSITE_FEATURE_BASE
                        - 23, null, msgs);
            }
            // The field only changes after both inverse calls, and all queued notifications go out
            // together through dispatch.
            msgs = basicSetPortPrototype(newPortPrototype, msgs);
            if (msgs != null) {
                msgs.dispatch();
            }
        } else if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 23,
                    newPortPrototype, newPortPrototype));
        }
    }

    public autosar40.adaptiveplatform.executionmanifest.Process getProcess() {
        // Same resolution as the certificate getter: a proxy process is resolved once, cached in
        // the field, and reported as a RESOLVE event on feature 24.
        if (process != null && process.eIsProxy()) {
            InternalEObject oldProcess = (InternalEObject) process;
            process = (autosar40.adaptiveplatform.executionmanifest.Process) eResolveProxy(oldProcess);
            if (process != oldProcess) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            24, oldProcess, process));
                }
            }
        }
        return process;
    }

    /**
     * Raw field, possibly a proxy; eGet uses it when resolve is false.
     */
    public autosar40.adaptiveplatform.executionmanifest.Process basicGetProcess() {
        return process;
    }

    /**
     * One-way reference: only the field changes, and a SET event fires even for an unchanged
     * value.
     */
    public void setProcess(autosar40.adaptiveplatform.executionmanifest.Process newProcess) {
        autosar40.adaptiveplatform.executionmanifest.Process oldProcess = process;
        process = newProcess;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 24, oldProcess,
                    process));
        }
    }

    public Boolean getWriteAccess() {
        // Holds FALSE until set, and holds null if null was set; use isSetWriteAccess to tell an
        // explicit value from the default.
        return writeAccess;
    }

    public void setWriteAccess(Boolean newWriteAccess) {
        Boolean oldWriteAccess = writeAccess;
        writeAccess = newWriteAccess;
        boolean oldWriteAccessESet = writeAccessESet;
        // Any call, even with FALSE or null, marks the attribute as set; the last notification
        // argument tells listeners whether it was unset before this call.
        writeAccessESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 25,
                    oldWriteAccess, writeAccess, !oldWriteAccessESet));
        }
    }

    public void unsetWriteAccess() {
        Boolean oldWriteAccess = writeAccess;
        boolean oldWriteAccessESet = writeAccessESet;
        // Restores the default FALSE and clears the set flag, and the UNSET event reports whether
        // it had been set before.
        writeAccess = CryptoCertificateToPortPrototypeMappingImpl.WRITE_ACCESS_EDEFAULT;
        writeAccessESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 25,
                    oldWriteAccess, CryptoCertificateToPortPrototypeMappingImpl.WRITE_ACCESS_EDEFAULT, oldWriteAccessESet));
        }
    }

    public boolean isSetWriteAccess() {
        // Reports the explicit set flag, not the value, so this is true after
        // setWriteAccess(FALSE).
        return writeAccessESet;
    }

    public CryptoCertificate getCryptoCertificate() {
        // A proxy certificate is resolved once and cached in the field, and listeners get a
        // RESOLVE event on feature 26 when the object changes.
        if (cryptoCertificate != null && cryptoCertificate.eIsProxy()) {
            InternalEObject oldCryptoCertificate = (InternalEObject) cryptoCertificate;
            cryptoCertificate = (CryptoCertificate) eResolveProxy(oldCryptoCertificate);
            if (cryptoCertificate != oldCryptoCertificate) {
                if (eNotificationRequired()) {
                    eNotify(new ENotificationImpl(this, Notification.RESOLVE,
                            26, oldCryptoCertificate,
                            cryptoCertificate));
                }
            }
        }
        return cryptoCertificate;
    }

    public CryptoCertificate basicGetCryptoCertificate() {
        // Raw field without proxy resolution, used by eGet when resolve is false.
        return cryptoCertificate;
    }

    /**
     * One-way reference: no inverse end is updated, and a SET event fires even for an unchanged
     * value.
     */
    public void setCryptoCertificate(CryptoCertificate newCryptoCertificate) {
        CryptoCertificate oldCryptoCertificate = cryptoCertificate;
        cryptoCertificate = newCryptoCertificate;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET,
                    26, oldCryptoCertificate, cryptoCertificate));
        }
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        // Feature 23 is handled here because the contained port prototype calls back when it is
        // removed, and the field must then be cleared without another inverse call.
        switch (featureID) {
        case 23:
            return basicSetPortPrototype(null, msgs);
        default:
            return super.eInverseRemove(otherEnd, featureID, msgs);
        }
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        // The resolve flag matters only for 24 and 26; 23 returns the child directly, and 25
        // returns the Boolean, which is FALSE by default.
        switch (featureID) {
        case 23:
            return getPortPrototype();
        case 24:
            if (resolve) {
                return getProcess();
            }
            return basicGetProcess();
        case 25:
            return getWriteAccess();
        case 26:
            if (resolve) {
                return getCryptoCertificate();
            }
            return basicGetCryptoCertificate();
        default:
            return super.eGet(featureID, resolve, coreType);
        }
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        // Each case calls the typed setter, so inverse handling and notifications match direct
        // calls; a value of the wrong type causes a ClassCastException.
        switch (featureID) {
        case 23:
            setPortPrototype((PortPrototypeInExecutableInstanceRef) newValue);
            return;
        case 24:
            setProcess((autosar40.adaptiveplatform.executionmanifest.Process) newValue);
            return;
        case 25:
            setWriteAccess((Boolean) newValue);
            return;
        case 26:
            setCryptoCertificate((CryptoCertificate) newValue);
            return;
        default:
            super.eSet(featureID, newValue);
            return;
        }
    }

    @Override
    public void eUnset(int featureID) {
        // Feature 25 goes through unsetWriteAccess so the set flag is cleared as well; the
        // references are reset by setting null.
        switch (featureID) {
        case 23:
            setPortPrototype((PortPrototypeInExecutableInstanceRef) null);
            return;
        case 24:
            setProcess((autosar40.adaptiveplatform.executionmanifest.Process) null);
            return;
        case 25:
            unsetWriteAccess();
            return;
        case 26:
            setCryptoCertificate((CryptoCertificate) null);
            return;
        default:
            super.eUnset(featureID);
            return;
        }
    }

    @Override
    public boolean eIsSet(int featureID) {
        // Feature 25 answers from the set flag, so after setWriteAccess(FALSE) it is true even
        // though the value equals the default.
        switch (featureID) {
        case 23:
            return portPrototype != null;
        case 24:
            return process != null;
        case 25:
            return isSetWriteAccess();
        case 26:
            return cryptoCertificate != null;
        default:
            return super.eIsSet(featureID);
        }
    }

    @Override
    public String toString() {
        // A proxy prints only the base form; otherwise write access is appended, as "<unset>"
        // until set explicitly, or for example " (writeAccess: true)".
        if (eIsProxy()) {
            return super.toString();
        }

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (writeAccess: ");
        if (writeAccessESet) {
            result.append(writeAccess);
        } else {
            result.append("<unset>");
        }
        result.append(')');
        return result.toString();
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

} //CryptoCertificateToPortPrototypeMappingImpl
