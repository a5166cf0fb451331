package com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlotTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoObjectTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoDesignPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotAllowedModification;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotContentAllowedUsage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotInterface;

import java.util.Collection;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentEList;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model object '<em><b>Crypto Key Slot Interface</b></em>'.
 * <!-- end-user-doc -->
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotInterfaceImpl#getAllocateShadowCopy <em>Allocate Shadow Copy</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotInterfaceImpl#getCryptoAlgId <em>Crypto Alg Id</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotInterfaceImpl#getCryptoObjectType <em>Crypto Object Type</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotInterfaceImpl#getSlotCapacity <em>Slot Capacity</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotInterfaceImpl#getSlotType <em>Slot Type</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotInterfaceImpl#getKeySlotContentAllowedUsages <em>Key Slot Content Allowed Usages</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.design.impl.CryptoKeySlotInterfaceImpl#getKeySlotAllowedModification <em>Key Slot Allowed Modification</em>}</li>
 * </ul>
 *
 * @generated
 */
public class CryptoKeySlotInterfaceImpl extends CryptoInterfaceImpl implements CryptoKeySlotInterface {
    /**
     * The default value of the '{@link #getAllocateShadowCopy() <em>Allocate Shadow Copy</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAllocateShadowCopy()
     * @generated
     * @ordered
     */
    protected static final Boolean ALLOCATE_SHADOW_COPY_EDEFAULT = Boolean.FALSE;

    /**
     * The cached value of the '{@link #getAllocateShadowCopy() <em>Allocate Shadow Copy</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getAllocateShadowCopy()
     * @generated
     * @ordered
     */
    protected Boolean allocateShadowCopy = ALLOCATE_SHADOW_COPY_EDEFAULT;

    /**
     * This is true if the Allocate Shadow Copy attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean allocateShadowCopyESet;

    /**
     * The default value of the '{@link #getCryptoAlgId() <em>Crypto Alg Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getCryptoAlgId()
     * @generated
     * @ordered
     */
    protected static final String CRYPTO_ALG_ID_EDEFAULT = null;

    /**
     * The cached value of the '{@link #getCryptoAlgId() <em>Crypto Alg Id</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getCryptoAlgId()
     * @generated
     * @ordered
     */
    protected String cryptoAlgId = CRYPTO_ALG_ID_EDEFAULT;

    /**
     * This is true if the Crypto Alg Id attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean cryptoAlgIdESet;

    /**
     * The default value of the '{@link #getCryptoObjectType() <em>Crypto Object Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getCryptoObjectType()
     * @generated
     * @ordered
     */
    protected static final CryptoObjectTypeEnum CRYPTO_OBJECT_TYPE_EDEFAULT = CryptoObjectTypeEnum.UNDEFINED;

    /**
     * The cached value of the '{@link #getCryptoObjectType() <em>Crypto Object Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getCryptoObjectType()
     * @generated
     * @ordered
     */
    protected CryptoObjectTypeEnum cryptoObjectType = CRYPTO_OBJECT_TYPE_EDEFAULT;

    /**
     * This is true if the Crypto Object Type attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean cryptoObjectTypeESet;

    /**
     * The default value of the '{@link #getSlotCapacity() <em>Slot Capacity</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSlotCapacity()
     * @generated
     * @ordered
     */
    protected static final Long SLOT_CAPACITY_EDEFAULT = new Long(0L);

    /**
     * The cached value of the '{@link #getSlotCapacity() <em>Slot Capacity</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSlotCapacity()
     * @generated
     * @ordered
     */
    protected Long slotCapacity = SLOT_CAPACITY_EDEFAULT;

    /**
     * This is true if the Slot Capacity attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean slotCapacityESet;

    /**
     * The default value of the '{@link #getSlotType() <em>Slot Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSlotType()
     * @generated
     * @ordered
     */
    protected static final CryptoKeySlotTypeEnum SLOT_TYPE_EDEFAULT = CryptoKeySlotTypeEnum.MACHINE;

    /**
     * The cached value of the '{@link #getSlotType() <em>Slot Type</em>}' attribute.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getSlotType()
     * @generated
     * @ordered
     */
    protected CryptoKeySlotTypeEnum slotType = SLOT_TYPE_EDEFAULT;

    /**
     * This is true if the Slot Type attribute has been set.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @generated
     * @ordered
     */
    protected boolean slotTypeESet;

    /**
     * The cached value of the '{@link #getKeySlotContentAllowedUsages() <em>Key Slot Content Allowed Usages</em>}' containment reference list.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getKeySlotContentAllowedUsages()
     * @generated
     * @ordered
     */
    protected EList<CryptoKeySlotContentAllowedUsage> keySlotContentAllowedUsages;

    /**
     * The cached value of the '{@link #getKeySlotAllowedModification() <em>Key Slot Allowed Modification</em>}' containment reference.
     * <!-- begin-user-doc -->
     * <!-- end-user-doc -->
     *
     * @see #getKeySlotAllowedModification()
     * @generated
     * @ordered
     */
    protected CryptoKeySlotAllowedModification keySlotAllowedModification;

    protected CryptoKeySlotInterfaceImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return CryptoDesignPackage.Literals.CRYPTO_KEY_SLOT_INTERFACE;
    }

    public Boolean getAllocateShadowCopy() {
        return allocateShadowCopy;
    }

    public void setAllocateShadowCopy(Boolean newAllocateShadowCopy) {
        Boolean oldAllocateShadowCopy = allocateShadowCopy;
        allocateShadowCopy = newAllocateShadowCopy;
        boolean oldAllocateShadowCopyESet = allocateShadowCopyESet;
        allocateShadowCopyESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 29,
                    oldAllocateShadowCopy, allocateShadowCopy, !oldAllocateShadowCopyESet));
        }
    }

    public void unsetAllocateShadowCopy() {
        Boolean oldAllocateShadowCopy = allocateShadowCopy;
        boolean oldAllocateShadowCopyESet = allocateShadowCopyESet;
        allocateShadowCopy = ALLOCATE_SHADOW_COPY_EDEFAULT;
        allocateShadowCopyESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 29,
                    oldAllocateShadowCopy, ALLOCATE_SHADOW_COPY_EDEFAULT, oldAllocateShadowCopyESet));
        }
    }

    public boolean isSetAllocateShadowCopy() {
        return allocateShadowCopyESet;
    }

    public String getCryptoAlgId() {
        return cryptoAlgId;
    }

    public void setCryptoAlgId(String newCryptoAlgId) {
        String oldCryptoAlgId = cryptoAlgId;
        cryptoAlgId = newCryptoAlgId;
        boolean oldCryptoAlgIdESet = cryptoAlgIdESet;
        cryptoAlgIdESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 30,
                    oldCryptoAlgId, cryptoAlgId, !oldCryptoAlgIdESet));
        }
    }

    public void unsetCryptoAlgId() {
        String oldCryptoAlgId = cryptoAlgId;
        boolean oldCryptoAlgIdESet = cryptoAlgIdESet;
        cryptoAlgId = CRYPTO_ALG_ID_EDEFAULT;
        cryptoAlgIdESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 30,
                    oldCryptoAlgId, CRYPTO_ALG_ID_EDEFAULT, oldCryptoAlgIdESet));
        }
    }

    public boolean isSetCryptoAlgId() {
        return cryptoAlgIdESet;
    }

    public CryptoObjectTypeEnum getCryptoObjectType() {
        return cryptoObjectType;
    }

    public void setCryptoObjectType(CryptoObjectTypeEnum newCryptoObjectType) {
        CryptoObjectTypeEnum oldCryptoObjectType = cryptoObjectType;
        cryptoObjectType = newCryptoObjectType == null ? CRYPTO_OBJECT_TYPE_EDEFAULT : newCryptoObjectType;
        boolean oldCryptoObjectTypeESet = cryptoObjectTypeESet;
        cryptoObjectTypeESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 31,
                    oldCryptoObjectType, cryptoObjectType, !oldCryptoObjectTypeESet));
        }
    }

    public void unsetCryptoObjectType() {
        CryptoObjectTypeEnum oldCryptoObjectType = cryptoObjectType;
        boolean oldCryptoObjectTypeESet = cryptoObjectTypeESet;
        cryptoObjectType = CRYPTO_OBJECT_TYPE_EDEFAULT;
        cryptoObjectTypeESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 31,
                    oldCryptoObjectType, CRYPTO_OBJECT_TYPE_EDEFAULT, oldCryptoObjectTypeESet));
        }
    }

    public boolean isSetCryptoObjectType() {
        return cryptoObjectTypeESet;
    }

    public Long getSlotCapacity() {
        return slotCapacity;
    }

    public void setSlotCapacity(Long newSlotCapacity) {
        Long oldSlotCapacity = slotCapacity;
        slotCapacity = newSlotCapacity;
        boolean oldSlotCapacityESet = slotCapacityESet;
        slotCapacityESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 32,
                    oldSlotCapacity, slotCapacity, !oldSlotCapacityESet));
        }
    }

    public void unsetSlotCapacity() {
        Long oldSlotCapacity = slotCapacity;
        boolean oldSlotCapacityESet = slotCapacityESet;
        slotCapacity = SLOT_CAPACITY_EDEFAULT;
        slotCapacityESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 32,
                    oldSlotCapacity, SLOT_CAPACITY_EDEFAULT, oldSlotCapacityESet));
        }
    }

    public boolean isSetSlotCapacity() {
        return slotCapacityESet;
    }

    public CryptoKeySlotTypeEnum getSlotType() {
        return slotType;
    }

    public void setSlotType(CryptoKeySlotTypeEnum newSlotType) {
        CryptoKeySlotTypeEnum oldSlotType = slotType;
        slotType = newSlotType == null ? SLOT_TYPE_EDEFAULT : newSlotType;
        boolean oldSlotTypeESet = slotTypeESet;
        slotTypeESet = true;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.SET, 33,
                    oldSlotType, slotType, !oldSlotTypeESet));
        }
    }

    public void unsetSlotType() {
        CryptoKeySlotTypeEnum oldSlotType = slotType;
        boolean oldSlotTypeESet = slotTypeESet;
        slotType = SLOT_TYPE_EDEFAULT;
        slotTypeESet = false;
        if (eNotificationRequired()) {
            eNotify(new ENotificationImpl(this, Notification.UNSET, 33, oldSlotType,
                    SLOT_TYPE_EDEFAULT, oldSlotTypeESet));
        }
    }

    public boolean isSetSlotType() {
        return slotTypeESet;
    }

    public EList<CryptoKeySlotContentAllowedUsage> getKeySlotContentAllowedUsages() {
        if (keySlotContentAllowedUsages == null) {
            keySlotContentAllowedUsages = new EObjectContainmentEList<CryptoKeySlotContentAllowedUsage>(
                    CryptoKeySlotContentAllowedUsage.class, this,
                    34);
        }
        return keySlotContentAllowedUsages;
    }

    public CryptoKeySlotAllowedModification getKeySlotAllowedModification() {
        return keySlotAllowedModification;
    }

    public NotificationChain basicSetKeySlotAllowedModification(CryptoKeySlotAllowedModification newKeySlotAllowedModification,
            NotificationChain msgs) {
        CryptoKeySlotAllowedModification oldKeySlotAllowedModification = keySlotAllowedModification;
        keySlotAllowedModification = newKeySlotAllowedModification;
        if (eNotificationRequired()) {
            ENotificationImpl notification = new ENotificationImpl(this, Notification.SET,
                    35, oldKeySlotAllowedModification,
                    newKeySlotAllowedModification);
            if (msgs == null)
                msgs = notification;
            else
                msgs.add(notification);
        }
        return msgs;
    }

    public void setKeySlotAllowedModification(CryptoKeySlotAllowedModification newKeySlotAllowedModification) {
        if (newKeySlotAllowedModification != keySlotAllowedModification) {
            NotificationChain msgs = null;
            if (keySlotAllowedModification != null)
                msgs = ((InternalEObject) keySlotAllowedModification).eInverseRemove(this,
                        EOPPOSITE_FEATURE_BASE - 35,
                        null, msgs);
            if (newKeySlotAllowedModification != null)
                msgs = ((InternalEObject) newKeySlotAllowedModification).eInverseAdd(this,
                        EOPPOSITE_FEATURE_BASE - 35, null,
                        msgs);
            msgs = basicSetKeySlotAllowedModification(newKeySlotAllowedModification, msgs);
            if (msgs != null)
                msgs.dispatch();
        } else if (eNotificationRequired())
            eNotify(new ENotificationImpl(this, Notification.SET, 35,
                    newKeySlotAllowedModification, newKeySlotAllowedModification));
    }

    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 34:
                return ((InternalEList<?>) getKeySlotContentAllowedUsages()).basicRemove(otherEnd, msgs);
            case 35:
                return basicSetKeySlotAllowedModification(null, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 29:
                return getAllocateShadowCopy();
            case 30:
                return getCryptoAlgId();
            case 31:
                return getCryptoObjectType();
            case 32:
                return getSlotCapacity();
            case 33:
                return getSlotType();
            case 34:
                return getKeySlotContentAllowedUsages();
            case 35:
                return getKeySlotAllowedModification();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 29:
                setAllocateShadowCopy((Boolean) newValue);
                return;
            case 30:
                setCryptoAlgId((String) newValue);
                return;
            case 31:
                setCryptoObjectType((CryptoObjectTypeEnum) newValue);
                return;
            case 32:
                setSlotCapacity((Long) newValue);
                return;
            case 33:
                setSlotType((CryptoKeySlotTypeEnum) newValue);
                return;
            case 34:
                getKeySlotContentAllowedUsages().clear();
                getKeySlotContentAllowedUsages().addAll((Collection<? extends CryptoKeySlotContentAllowedUsage>) newValue);
                return;
            case 35:
                setKeySlotAllowedModification((CryptoKeySlotAllowedModification) newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 29:
                unsetAllocateShadowCopy();
                return;
            case 30:
                unsetCryptoAlgId();
                return;
            case 31:
                unsetCryptoObjectType();
                return;
            case 32:
                unsetSlotCapacity();
                return;
            case 33:
                unsetSlotType();
                return;
            case 34:
                getKeySlotContentAllowedUsages().clear();
                return;
            case 35:
                setKeySlotAllowedModification((CryptoKeySlotAllowedModification) null);
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 29:
                return isSetAllocateShadowCopy();
            case 30:
                return isSetCryptoAlgId();
            case 31:
                return isSetCryptoObjectType();
            case 32:
                return isSetSlotCapacity();
            case 33:
                return isSetSlotType();
            case 34:
                return keySlotContentAllowedUsages != null && !keySlotContentAllowedUsages.isEmpty();
            case 35:
                return keySlotAllowedModification != null;
        }
        return super.eIsSet(featureID);
    }

    @Override
    public String toString() {
        if (eIsProxy())
            return super.toString();

        StringBuilder result = new StringBuilder(super.toString());
        result.append(" (allocateShadowCopy: ");
        if (allocateShadowCopyESet)
            result.append(allocateShadowCopy);
        else
            result.append("<unset>");
        result.append(", cryptoAlgId: ");
        if (cryptoAlgIdESet)
            result.append(cryptoAlgId);
        else
            result.append("<unset>");
        result.append(", cryptoObjectType: ");
        if (cryptoObjectTypeESet)
            result.append(cryptoObjectType);
        else
            result.append("<unset>");
        result.append(", slotCapacity: ");
        if (slotCapacityESet)
            result.append(slotCapacity);
        else
            result.append("<unset>");
        result.append(", slotType: ");
        if (slotTypeESet)
            result.append(slotType);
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

} //CryptoKeySlotInterfaceImpl
