/*
 * Defines an EMF model object for a crypto key slot that extends a base key-slot class and adds
 * eight features with IDs 22 to 29. Five are unsettable attributes, each a value paired with a
 * flag that records whether it was set explicitly. Two are containment features, a lazily built
 * list and a single child, and one is the slot's container, a CryptoProvider. Typed accessors
 * change fields and send change notifications. The reflective eGet, eSet, eUnset and eIsSet
 * methods route feature IDs to those accessors and pass any other ID to the superclass.
 */
package com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl;

import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoDeploymentPackage;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlot;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoKeySlotTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoObjectTypeEnum;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.CryptoProvider;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotAllowedModification;
import com.huawei.mdc.designer.metamodel.autosar40.crypto.design.CryptoKeySlotContentAllowedUsage;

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
 * An implementation of the model object '<em><b>Crypto Key Slot</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getAllocateShadowCopy <em>Allocate Shadow Copy</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getCryptoAlgId <em>Crypto Alg Id</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getCryptoObjectType <em>Crypto Object Type</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getSlotCapacity <em>Slot Capacity</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getSlotType <em>Slot Type</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getKeySlotContentAllowedUsages <em>Key Slot Content Allowed Usages</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getKeySlotAllowedModification <em>Key Slot Allowed Modification</em>}</li>
 *   <li>{@link com.huawei.mdc.designer.metamodel.autosar40.crypto.deployment.impl.CryptoKeySlotImpl#getCryptoProvider <em>Crypto Provider</em>}</li>
 * </ul>
 */
public class CryptoKeySlotImpl extends autosar40.adaptiveplatform.platformmoduledeployment.crypto.impl.CryptoKeySlotImpl implements CryptoKeySlot {
	/**
	 * The default value of the '{@link #getAllocateShadowCopy() <em>Allocate Shadow Copy</em>}' attribute.
	 * @see #getAllocateShadowCopy()
	 */
	protected static final Boolean ALLOCATE_SHADOW_COPY_EDEFAULT = Boolean.FALSE;

	/**
	 * The cached value of the '{@link #getAllocateShadowCopy() <em>Allocate Shadow Copy</em>}' attribute.
	 * @see #getAllocateShadowCopy()
	 */
	protected Boolean allocateShadowCopy = ALLOCATE_SHADOW_COPY_EDEFAULT;

	/**
	 * This is true if the Allocate Shadow Copy attribute has been set.
	 */
	protected boolean allocateShadowCopyESet;

	/**
	 * The default value of the '{@link #getCryptoAlgId() <em>Crypto Alg Id</em>}' attribute.
	 * @see #getCryptoAlgId()
	 */
	protected static final String CRYPTO_ALG_ID_EDEFAULT = null;

	/**
	 * The cached value of the '{@link #getCryptoAlgId() <em>Crypto Alg Id</em>}' attribute.
	 * @see #getCryptoAlgId()
	 */
	protected String cryptoAlgId = CRYPTO_ALG_ID_EDEFAULT;

	/**
	 * This is true if the Crypto Alg Id attribute has been set.
	 */
	protected boolean cryptoAlgIdESet;

	/**
	 * The default value of the '{@link #getCryptoObjectType() <em>Crypto Object Type</em>}' attribute.
	 * @see #getCryptoObjectType()
	 */
	protected static final CryptoObjectTypeEnum CRYPTO_OBJECT_TYPE_EDEFAULT = CryptoObjectTypeEnum.UNDEFINED;

	/**
	 * The cached value of the '{@link #getCryptoObjectType() <em>Crypto Object Type</em>}' attribute.
	 * @see #getCryptoObjectType()
	 */
	protected CryptoObjectTypeEnum cryptoObjectType = CRYPTO_OBJECT_TYPE_EDEFAULT;

	/**
	 * This is true if the Crypto Object Type attribute has been set.
	 */
	protected boolean cryptoObjectTypeESet;

	/**
	 * The default value of the '{@link #getSlotCapacity() <em>Slot Capacity</em>}' attribute.
	 * @see #getSlotCapacity()
	 */
	protected static final Long SLOT_CAPACITY_EDEFAULT = new Long(0L);

	/**
	 * The cached value of the '{@link #getSlotCapacity() <em>Slot Capacity</em>}' attribute.
	 * @see #getSlotCapacity()
	 */
	protected Long slotCapacity = SLOT_CAPACITY_EDEFAULT;

	/**
	 * This is true if the Slot Capacity attribute has been set.
	 */
	protected boolean slotCapacityESet;

	/**
	 * The default value of the '{@link #getSlotType() <em>Slot Type</em>}' attribute.
	 * @see #getSlotType()
	 */
	protected static final CryptoKeySlotTypeEnum SLOT_TYPE_EDEFAULT = CryptoKeySlotTypeEnum.MACHINE;

	/**
	 * The cached value of the '{@link #getSlotType() <em>Slot Type</em>}' attribute.
	 * @see #getSlotType()
	 */
	protected CryptoKeySlotTypeEnum slotType = SLOT_TYPE_EDEFAULT;

	/**
	 * This is true if the Slot Type attribute has been set.
	 */
	protected boolean slotTypeESet;

	/**
	 * The cached value of the '{@link #getKeySlotContentAllowedUsages() <em>Key Slot Content Allowed Usages</em>}' containment reference list.
	 * @see #getKeySlotContentAllowedUsages()
	 */
	protected EList<CryptoKeySlotContentAllowedUsage> keySlotContentAllowedUsages;

	/**
	 * The cached value of the '{@link #getKeySlotAllowedModification() <em>Key Slot Allowed Modification</em>}' containment reference.
	 * @see #getKeySlotAllowedModification()
	 */
	protected CryptoKeySlotAllowedModification keySlotAllowedModification;

	/**
	 * Every attribute starts at its default with its set flag false, so every isSet method returns
	 * false until a setter runs.
	 */
	protected CryptoKeySlotImpl() {
		super();
	}

	/**
	 * EMF reads the feature list from this class literal, so features 22 to 29 handled below must
	 * match the IDs it declares for this class.
	 */
	@Override
	protected EClass eStaticClass() {
		return CryptoDeploymentPackage.Literals.CRYPTO_KEY_SLOT;
	}

	@Override
	public Boolean getAllocateShadowCopy() {
		return allocateShadowCopy;
	}

	/**
	 * A null argument is stored as is and still marks the attribute as set, so
	 * isSetAllocateShadowCopy returns true while getAllocateShadowCopy returns null.
	 */
	@Override
	public void setAllocateShadowCopy(Boolean newAllocateShadowCopy) {
		Boolean oldAllocateShadowCopy = allocateShadowCopy;
		allocateShadowCopy = newAllocateShadowCopy;
		boolean oldAllocateShadowCopyESet = allocateShadowCopyESet;
		allocateShadowCopyESet = true;
		// The last constructor argument reports a change of set state: it is true only on the
		// first set after construction or after an unset.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 22, oldAllocateShadowCopy, allocateShadowCopy, !oldAllocateShadowCopyESet));
	}

	/**
	 * Restores the default of Boolean.FALSE and clears the flag; the notification reports a
	 * set-state change only if the attribute had been set before.
	 */
	@Override
	public void unsetAllocateShadowCopy() {
		Boolean oldAllocateShadowCopy = allocateShadowCopy;
		boolean oldAllocateShadowCopyESet = allocateShadowCopyESet;
		allocateShadowCopy = ALLOCATE_SHADOW_COPY_EDEFAULT;
		allocateShadowCopyESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 22, oldAllocateShadowCopy, ALLOCATE_SHADOW_COPY_EDEFAULT, oldAllocateShadowCopyESet));
	}

	@Override
	public boolean isSetAllocateShadowCopy() {
		return allocateShadowCopyESet;
	}

	@Override
	public String getCryptoAlgId() {
		return cryptoAlgId;
	}

	/**
	 * As with the other String and wrapper attributes, null is stored unchanged rather than
	 * replaced by the default, which is also null here.
	 */
	@Override
	public void setCryptoAlgId(String newCryptoAlgId) {
		String oldCryptoAlgId = cryptoAlgId;
		cryptoAlgId = newCryptoAlgId;
		boolean oldCryptoAlgIdESet = cryptoAlgIdESet;
		cryptoAlgIdESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 23, oldCryptoAlgId, cryptoAlgId, !oldCryptoAlgIdESet));
	}

	@Override
	public void unsetCryptoAlgId() {
		String oldCryptoAlgId = cryptoAlgId;
		boolean oldCryptoAlgIdESet = cryptoAlgIdESet;
		cryptoAlgId = CRYPTO_ALG_ID_EDEFAULT;
		cryptoAlgIdESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 23, oldCryptoAlgId, CRYPTO_ALG_ID_EDEFAULT, oldCryptoAlgIdESet));
	}

	@Override
	public boolean isSetCryptoAlgId() {
		return cryptoAlgIdESet;
	}

	@Override
	public CryptoObjectTypeEnum getCryptoObjectType() {
		return cryptoObjectType;
	}

	@Override
	public void setCryptoObjectType(CryptoObjectTypeEnum newCryptoObjectType) {
		CryptoObjectTypeEnum oldCryptoObjectType = cryptoObjectType;
		// Unlike the wrapper attributes, a null enum is mapped to the default:
		// setCryptoObjectType(null) stores UNDEFINED and sets the flag to true.
		cryptoObjectType = newCryptoObjectType == null ? CRYPTO_OBJECT_TYPE_EDEFAULT : newCryptoObjectType;
		boolean oldCryptoObjectTypeESet = cryptoObjectTypeESet;
		cryptoObjectTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 24, oldCryptoObjectType, cryptoObjectType, !oldCryptoObjectTypeESet));
	}

	@Override
	public void unsetCryptoObjectType() {
		CryptoObjectTypeEnum oldCryptoObjectType = cryptoObjectType;
		boolean oldCryptoObjectTypeESet = cryptoObjectTypeESet;
		cryptoObjectType = CRYPTO_OBJECT_TYPE_EDEFAULT;
		cryptoObjectTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 24, oldCryptoObjectType, CRYPTO_OBJECT_TYPE_EDEFAULT, oldCryptoObjectTypeESet));
	}

	@Override
	public boolean isSetCryptoObjectType() {
		return cryptoObjectTypeESet;
	}

	@Override
	public Long getSlotCapacity() {
		return slotCapacity;
	}

	/**
	 * A null Long is kept as null and counts as set, so callers that unbox getSlotCapacity must
	 * allow for null after an explicit set.
	 */
	@Override
	public void setSlotCapacity(Long newSlotCapacity) {
		Long oldSlotCapacity = slotCapacity;
		slotCapacity = newSlotCapacity;
		boolean oldSlotCapacityESet = slotCapacityESet;
		slotCapacityESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 25, oldSlotCapacity, slotCapacity, !oldSlotCapacityESet));
	}

	@Override
	public void unsetSlotCapacity() {
		Long oldSlotCapacity = slotCapacity;
		boolean oldSlotCapacityESet = slotCapacityESet;
		// Unset brings back the shared default of 0, a different state from a slot set to 0
		// explicitly, which isSetSlotCapacity still reports as set.
		slotCapacity = SLOT_CAPACITY_EDEFAULT;
		slotCapacityESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 25, oldSlotCapacity, SLOT_CAPACITY_EDEFAULT, oldSlotCapacityESet));
	}

	@Override
	public boolean isSetSlotCapacity() {
		return slotCapacityESet;
	}

	@Override
	public CryptoKeySlotTypeEnum getSlotType() {
		return slotType;
	}

	@Override
	public void setSlotType(CryptoKeySlotTypeEnum newSlotType) {
		CryptoKeySlotTypeEnum oldSlotType = slotType;
		// For example, calling setSlotType(null) on a new slot stores MACHINE and sets
		// slotTypeESet to true, so toString prints MACHINE instead of <unset> even though the
		// value equals the default.
		slotType = newSlotType == null ? SLOT_TYPE_EDEFAULT : newSlotType;
		boolean oldSlotTypeESet = slotTypeESet;
		slotTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 26, oldSlotType, slotType, !oldSlotTypeESet));
	}

	@Override
	public void unsetSlotType() {
		CryptoKeySlotTypeEnum oldSlotType = slotType;
		boolean oldSlotTypeESet = slotTypeESet;
		slotType = SLOT_TYPE_EDEFAULT;
		slotTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, 26, oldSlotType, SLOT_TYPE_EDEFAULT, oldSlotTypeESet));
	}

	@Override
	public boolean isSetSlotType() {
		return slotTypeESet;
	}

	@Override
	public EList<CryptoKeySlotContentAllowedUsage> getKeySlotContentAllowedUsages() {
		// The list is built on first access and bound to this object as feature 27, so each
		// element added becomes contained by this slot.
		if (keySlotContentAllowedUsages == null) {
			keySlotContentAllowedUsages = new EObjectContainmentEList<CryptoKeySlotContentAllowedUsage>(CryptoKeySlotContentAllowedUsage.class, this, 27);
		}
		return keySlotContentAllowedUsages;
	}

	@Override
	public CryptoKeySlotAllowedModification getKeySlotAllowedModification() {
		return keySlotAllowedModification;
	}

	/**
	 * Swaps only the field and queues a notification in the chain; it does not detach the old
	 * child or attach the new one, so callers must do those steps first, as
	 * setKeySlotAllowedModification and eInverseRemove do.
	 */
	public NotificationChain basicSetKeySlotAllowedModification(CryptoKeySlotAllowedModification newKeySlotAllowedModification, NotificationChain msgs) {
		CryptoKeySlotAllowedModification oldKeySlotAllowedModification = keySlotAllowedModification;
		keySlotAllowedModification = newKeySlotAllowedModification;
		if (eNotificationRequired()) {
			ENotificationImpl notification = new ENotificationImpl(this, Notification.SET, 28, oldKeySlotAllowedModification, newKeySlotAllowedModification);
			// When no chain was passed in, the single notification itself serves as the chain
			// returned to the caller.
			if (msgs == null) msgs = notification; else msgs.add(notification);
		}
		return msgs;
	}

	@Override
	public void setKeySlotAllowedModification(CryptoKeySlotAllowedModification newKeySlotAllowedModification) {
		// Reassigning the same child, or null when none is held, skips all container changes and
		// sends only a touch notification with equal old and new values.
		if (newKeySlotAllowedModification != keySlotAllowedModification) {
			NotificationChain msgs = null;
			// The negative ID EOPPOSITE_FEATURE_BASE - 28 tells the old child that its container
			// link, not one of its own features, is being cleared.
			if (keySlotAllowedModification != null)
				msgs = ((InternalEObject)keySlotAllowedModification).eInverseRemove(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
			// Attaching the new child also removes it from any object that held it before, because
			// a contained object has only one container.
			if (newKeySlotAllowedModification != null)
				msgs = ((InternalEObject)newKeySlotAllowedModification).eInverseAdd(this, EOPPOSITE_FEATURE_BASE - 28, null, msgs);
			msgs = basicSetKeySlotAllowedModification(newKeySlotAllowedModification, msgs);
			// Notifications from all three steps are sent together here, after the child fields on
			// both sides are consistent.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 28, newKeySlotAllowedModification, newKeySlotAllowedModification));
	}

	@Override
	public CryptoProvider getCryptoProvider() {
		// Returns the container only when this slot is held through feature 29; if another object
		// holds it through a different feature, the result is null.
		if (eContainerFeatureID() != 29) return null;
		return (CryptoProvider)eInternalContainer();
	}

	/**
	 * Sets only this side's container link; the provider's list must be updated separately, as
	 * setCryptoProvider and eInverseAdd arrange.
	 */
	public NotificationChain basicSetCryptoProvider(CryptoProvider newCryptoProvider, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newCryptoProvider, 29, msgs);
		return msgs;
	}

	@Override
	public void setCryptoProvider(CryptoProvider newCryptoProvider) {
		// Work is needed when the provider differs from the current container, or when the same
		// object holds this slot through a feature other than 29; setting null while no container
		// exists falls to the touch branch.
		if (newCryptoProvider != eInternalContainer() || (eContainerFeatureID() != 29 && newCryptoProvider != null)) {
			// Rejects a provider that this slot itself contains, directly or deeper, since
			// accepting it would create a containment cycle.
			if (EcoreUtil.isAncestor(this, newCryptoProvider))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Detaching from the current container comes first, so this slot never appears in two
			// containers at once.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newCryptoProvider != null)
				msgs = ((InternalEObject)newCryptoProvider).eInverseAdd(this, 22, CryptoProvider.class, msgs);
			msgs = basicSetCryptoProvider(newCryptoProvider, msgs);
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, 29, newCryptoProvider, newCryptoProvider));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called from the provider side when this slot is added to it; the old container is
		// released before the new link is stored.
		switch (featureID) {
			case 29:
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetCryptoProvider((CryptoProvider)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		// Called when the other end drops its link: for 27 the element leaves the list without a
		// notification round trip, and for 28 and 29 the field or container link is cleared.
		switch (featureID) {
			case 27:
				return ((InternalEList<?>)getKeySlotContentAllowedUsages()).basicRemove(otherEnd, msgs);
			case 28:
				return basicSetKeySlotAllowedModification(null, msgs);
			case 29:
				return basicSetCryptoProvider(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		// Used when this slot leaves its container; if held through feature 29, the provider is
		// told to drop this slot from its feature 22.
		switch (eContainerFeatureID()) {
			case 29:
				return eInternalContainer().eInverseRemove(this, 22, CryptoProvider.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case 22:
				return getAllocateShadowCopy();
			case 23:
				return getCryptoAlgId();
			case 24:
				return getCryptoObjectType();
			case 25:
				return getSlotCapacity();
			case 26:
				return getSlotType();
			case 27:
				return getKeySlotContentAllowedUsages();
			case 28:
				return getKeySlotAllowedModification();
			case 29:
				return getCryptoProvider();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case 22:
				setAllocateShadowCopy((Boolean)newValue);
				return;
			case 23:
				setCryptoAlgId((String)newValue);
				return;
			case 24:
				setCryptoObjectType((CryptoObjectTypeEnum)newValue);
				return;
			case 25:
				setSlotCapacity((Long)newValue);
				return;
			case 26:
				setSlotType((CryptoKeySlotTypeEnum)newValue);
				return;
			// Replaces the whole list; the cast is applied after clear runs, so a value that is
			// not a Collection leaves the list empty and throws ClassCastException.
			case 27:
				getKeySlotContentAllowedUsages().clear();
				getKeySlotContentAllowedUsages().addAll((Collection<? extends CryptoKeySlotContentAllowedUsage>)newValue);
				return;
			case 28:
				setKeySlotAllowedModification((CryptoKeySlotAllowedModification)newValue);
				return;
			case 29:
				setCryptoProvider((CryptoProvider)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case 22:
				unsetAllocateShadowCopy();
				return;
			case 23:
				unsetCryptoAlgId();
				return;
			case 24:
				unsetCryptoObjectType();
				return;
			case 25:
				unsetSlotCapacity();
				return;
			case 26:
				unsetSlotType();
				return;
			case 27:
				getKeySlotContentAllowedUsages().clear();
				return;
			case 28:
				// Unsetting a containment means setting it to null, which detaches the current
				// child through the same path as setKeySlotAllowedModification.
				setKeySlotAllowedModification((CryptoKeySlotAllowedModification)null);
				return;
			case 29:
				setCryptoProvider((CryptoProvider)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case 22:
				return isSetAllocateShadowCopy();
			case 23:
				return isSetCryptoAlgId();
			case 24:
				return isSetCryptoObjectType();
			case 25:
				return isSetSlotCapacity();
			case 26:
				return isSetSlotType();
			case 27:
				// Reads the field rather than the getter, so asking whether the feature is set
				// does not create an empty list; an empty list counts as not set.
				return keySlotContentAllowedUsages != null && !keySlotContentAllowedUsages.isEmpty();
			case 28:
				// The child and container features have no set flag, so being set simply means
				// being non-null.
				return keySlotAllowedModification != null;
			case 29:
				return getCryptoProvider() != null;
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the base description, since its attribute values have not been
		// loaded.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (allocateShadowCopy: ");
		// Each attribute prints its value only when explicitly set, otherwise <unset>; the
		// containment lists and the provider are never printed.
		if (allocateShadowCopyESet) result.append(allocateShadowCopy); else result.append("<unset>");
		result.append(", cryptoAlgId: ");
		if (cryptoAlgIdESet) result.append(cryptoAlgId); else result.append("<unset>");
		result.append(", cryptoObjectType: ");
		if (cryptoObjectTypeESet) result.append(cryptoObjectType); else result.append("<unset>");
		result.append(", slotCapacity: ");
		if (slotCapacityESet) result.append(slotCapacity); else result.append("<unset>");
		result.append(", slotType: ");
		if (slotTypeESet) result.append(slotType); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

	@Override
	public EObject eResolveProxy(InternalEObject proxy) {
		// First resolves the proxy against this object's context and returns the result only if it
		// is a loaded object; otherwise the superclass's resolution is tried.
		EObject eobject = EcoreUtil.resolve(proxy, this);
		if (eobject != null && !eobject.eIsProxy()) return eobject;
		return super.eResolveProxy(proxy);
	}

} //CryptoKeySlotImpl
