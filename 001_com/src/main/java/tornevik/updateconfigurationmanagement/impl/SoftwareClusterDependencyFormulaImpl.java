package tornevik.updateconfigurationmanagement.impl;

import java.util.Collection;

import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.emf.ecore.util.EObjectContainmentWithInverseEList;
import org.eclipse.emf.ecore.util.InternalEList;

/**
 * An implementation of the model object '<em><b>Software Cluster Dependency Formula</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaImpl#getOperator <em>Operator</em>}</li>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaImpl#getParts <em>Parts</em>}</li>
 * </ul>
 */
public class SoftwareClusterDependencyFormulaImpl extends SoftwareClusterDependencyFormulaPartImpl implements SoftwareClusterDependencyFormula {
	/**
	 * LOGICAL_AND is also what setOperator(null) stores. A null argument still marks the operator
	 * as set, unlike unsetOperator().
	 */
	protected static final SoftwareClusterDependencyLogicalOperatorEnum OPERATOR_EDEFAULT = SoftwareClusterDependencyLogicalOperatorEnum.LOGICAL_AND;

	protected SoftwareClusterDependencyLogicalOperatorEnum operator = OPERATOR_EDEFAULT;

	/**
	 * This is true if the Operator attribute has been set.
	 */
	protected boolean operatorESet;

	/**
	 * Created on first access; each part added to it gets this formula as its container.
	 */
	protected EList<SoftwareClusterDependencyFormulaPart> parts;

	protected SoftwareClusterDependencyFormulaImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UpdateConfigurationManagementPackage.Literals.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA;
	}

	@Override
	public SoftwareClusterDependencyLogicalOperatorEnum getOperator() {
		return operator;
	}

	@Override
	public void setOperator(SoftwareClusterDependencyLogicalOperatorEnum newOperator) {
		SoftwareClusterDependencyLogicalOperatorEnum oldOperator = operator;
		operator = newOperator == null ? OPERATOR_EDEFAULT : newOperator;
		boolean oldOperatorESet = operatorESet;
		operatorESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR, oldOperator, operator, !oldOperatorESet));
	}

	@Override
	public void unsetOperator() {
		SoftwareClusterDependencyLogicalOperatorEnum oldOperator = operator;
		boolean oldOperatorESet = operatorESet;
		operator = OPERATOR_EDEFAULT;
		operatorESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR, oldOperator, OPERATOR_EDEFAULT, oldOperatorESet));
	}

	@Override
	public boolean isSetOperator() {
		return operatorESet;
	}

	@Override
	public EList<SoftwareClusterDependencyFormulaPart> getParts() {
		if (parts == null) {
			// The list owns its parts. Adding a part calls the part's eInverseAdd, which detaches
			// the part from any previous container first. A part therefore sits in at most one
			// formula's list, and its getSoftwareClusterDependencyFormula() returns this formula.
			parts = new EObjectContainmentWithInverseEList<SoftwareClusterDependencyFormulaPart>(SoftwareClusterDependencyFormulaPart.class, this, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA);
		}
		return parts;
	}

	@SuppressWarnings("unchecked")
	@Override
	public NotificationChain eInverseAdd(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS:
				// Reached when a part sets this formula as its container. basicAdd inserts without
				// calling back into the part, so the two sides do not recurse into each other.
				return ((InternalEList<InternalEObject>)(InternalEList<?>)getParts()).basicAdd(otherEnd, msgs);
		}
		return super.eInverseAdd(otherEnd, featureID, msgs);
	}

	@Override
	public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS:
				// basicRemove takes the part out without another inverse call. The part clears its
				// own container side.
				return ((InternalEList<?>)getParts()).basicRemove(otherEnd, msgs);
		}
		return super.eInverseRemove(otherEnd, featureID, msgs);
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR:
				return getOperator();
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS:
				return getParts();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@SuppressWarnings("unchecked")
	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR:
				setOperator((SoftwareClusterDependencyLogicalOperatorEnum)newValue);
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS:
				// Replaces the whole content. clear() detaches every current part before addAll
				// attaches the new ones, so a part present in both collections is removed and then
				// re-added. A non-collection newValue fails the cast.
				getParts().clear();
				getParts().addAll((Collection<? extends SoftwareClusterDependencyFormulaPart>)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR:
				unsetOperator();
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS:
				// Empties the list but keeps the list object. eIsSet then reports false, because
				// an empty list counts as unset.
				getParts().clear();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR:
				return isSetOperator();
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS:
				// Reads the field directly so the check does not create an empty list as a side
				// effect.
				return parts != null && !parts.isEmpty();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (operator: ");
		// Parts are not printed, only the operator.
		if (operatorESet) result.append(operator); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //SoftwareClusterDependencyFormulaImpl
