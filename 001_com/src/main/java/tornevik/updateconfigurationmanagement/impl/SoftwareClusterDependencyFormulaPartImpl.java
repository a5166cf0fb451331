package tornevik.updateconfigurationmanagement.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EcoreUtil;

/**
 * An implementation of the model object '<em><b>Software Cluster Dependency Formula Part</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaPartImpl#getSoftwareClusterDependencyFormula <em>Software Cluster Dependency Formula</em>}</li>
 * </ul>
 */
public abstract class SoftwareClusterDependencyFormulaPartImpl extends ARObjectImpl implements SoftwareClusterDependencyFormulaPart {
	/**
	 * Both formulas and compare conditions extend this class. A formula's parts can therefore
	 * include nested formulas, which makes the dependency expression a tree.
	 */
	protected SoftwareClusterDependencyFormulaPartImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UpdateConfigurationManagementPackage.Literals.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART;
	}

	/**
	 * The enclosing formula is this part's container, reached through the parts list.
	 */
	@Override
	public SoftwareClusterDependencyFormula getSoftwareClusterDependencyFormula() {
		// Returns null when the part is contained through any other feature, even though
		// eContainer() is non-null then.
		if (eContainerFeatureID() != UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA) return null;
		return (SoftwareClusterDependencyFormula)eContainer();
	}

	/**
	 * Uses eInternalContainer(), so no proxy resolution of the container takes place.
	 */
	public SoftwareClusterDependencyFormula basicGetSoftwareClusterDependencyFormula() {
		if (eContainerFeatureID() != UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA) return null;
		return (SoftwareClusterDependencyFormula)eInternalContainer();
	}

	/**
	 * Only sets the container pointer. The formula's parts list is not touched, so callers must
	 * update that side themselves, as setSoftwareClusterDependencyFormula and eInverseAdd do.
	 */
	public NotificationChain basicSetSoftwareClusterDependencyFormula(SoftwareClusterDependencyFormula newSoftwareClusterDependencyFormula, NotificationChain msgs) {
		msgs = eBasicSetContainer((InternalEObject)newSoftwareClusterDependencyFormula, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA, msgs);
		return msgs;
	}

	@Override
	public void setSoftwareClusterDependencyFormula(SoftwareClusterDependencyFormula newSoftwareClusterDependencyFormula) {
		// Real work happens only when the container changes, or the same object becomes the
		// container through this feature instead of another. Otherwise only a SET notification
		// with equal old and new values is sent.
		if (newSoftwareClusterDependencyFormula != eInternalContainer() || (eContainerFeatureID() != UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA && newSoftwareClusterDependencyFormula != null)) {
			// A formula is itself a part, so placing a formula inside one of its own descendants
			// would form a containment cycle. This check rejects that.
			if (EcoreUtil.isAncestor(this, newSoftwareClusterDependencyFormula))
				throw new IllegalArgumentException("Recursive containment not allowed for " + toString());
			NotificationChain msgs = null;
			// Leaving the old container comes first, so the part is removed from the old parts
			// list before it joins the new one.
			if (eInternalContainer() != null)
				msgs = eBasicRemoveFromContainer(msgs);
			if (newSoftwareClusterDependencyFormula != null)
				msgs = ((InternalEObject)newSoftwareClusterDependencyFormula).eInverseAdd(this, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS, SoftwareClusterDependencyFormula.class, msgs);
			msgs = basicSetSoftwareClusterDependencyFormula(newSoftwareClusterDependencyFormula, msgs);
			// Notifications from both ends are collected and dispatched together, once both sides
			// agree.
			if (msgs != null) msgs.dispatch();
		}
		else if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA, newSoftwareClusterDependencyFormula, newSoftwareClusterDependencyFormula));
	}

	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA:
				// Called when a formula's parts list adds this part. The previous container is
				// left first so the part appears in only one list.
				if (eInternalContainer() != null)
					msgs = eBasicRemoveFromContainer(msgs);
				return basicSetSoftwareClusterDependencyFormula((SoftwareClusterDependencyFormula)otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA:
				// Called when the formula's parts list drops this part. Clears the container
				// pointer without calling back into the list.
				return basicSetSoftwareClusterDependencyFormula(null, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eBasicRemoveFromContainerFeature(NotificationChain msgs) {
		switch (eContainerFeatureID()) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA:
				// When the part leaves its container, the formula is told to remove it from its
				// parts list, keeping both sides in step.
				return eInternalContainer().eInverseRemove(this, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS, SoftwareClusterDependencyFormula.class, msgs);
		}
		return super.eBasicRemoveFromContainerFeature(msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA:
				if (resolve) return getSoftwareClusterDependencyFormula();
				return basicGetSoftwareClusterDependencyFormula();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA:
				setSoftwareClusterDependencyFormula((SoftwareClusterDependencyFormula)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA:
				setSoftwareClusterDependencyFormula((SoftwareClusterDependencyFormula)null);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA:
				// True only while the part is contained through the parts feature of a formula.
				return basicGetSoftwareClusterDependencyFormula() != null;
		}
		return super.eIsSet(featureID);
	}

} //SoftwareClusterDependencyFormulaPartImpl
