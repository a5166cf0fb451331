package tornevik.updateconfigurationmanagement.impl;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;

import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Software Cluster Dependency Compare Condition</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl#getCompareType <em>Compare Type</em>}</li>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl#getConsiderBuildNumber <em>Consider Build Number</em>}</li>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl#getSoftwareCluster <em>Software Cluster</em>}</li>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl#getVersion <em>Version</em>}</li>
 * </ul>
 */
public class SoftwareClusterDependencyCompareConditionImpl extends SoftwareClusterDependencyFormulaPartImpl implements SoftwareClusterDependencyCompareCondition {
	/**
	 * getCompareType() returns IS_GREATER_THAN even when nothing was set, so only
	 * isSetCompareType() tells a chosen IS_GREATER_THAN apart from the default.
	 */
	protected static final SoftwareClusterDependencyOperatorEnum COMPARE_TYPE_EDEFAULT = SoftwareClusterDependencyOperatorEnum.IS_GREATER_THAN;

	protected SoftwareClusterDependencyOperatorEnum compareType = COMPARE_TYPE_EDEFAULT;

	/**
	 * This is true if the Compare Type attribute has been set.
	 */
	protected boolean compareTypeESet;

	/**
	 * A Boolean with a null default gives three states: unset, set to null, and set to true or
	 * false. considerBuildNumberESet separates the first two.
	 */
	protected static final Boolean CONSIDER_BUILD_NUMBER_EDEFAULT = null;

	protected Boolean considerBuildNumber = CONSIDER_BUILD_NUMBER_EDEFAULT;

	/**
	 * This is true if the Consider Build Number attribute has been set.
	 */
	protected boolean considerBuildNumberESet;

	/**
	 * May hold a proxy until it is first read through getSoftwareCluster().
	 */
	protected SoftwareCluster softwareCluster;

	protected static final String VERSION_EDEFAULT = null;

	protected String version = VERSION_EDEFAULT;

	protected SoftwareClusterDependencyCompareConditionImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UpdateConfigurationManagementPackage.Literals.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION;
	}

	@Override
	public SoftwareClusterDependencyOperatorEnum getCompareType() {
		return compareType;
	}

	@Override
	public void setCompareType(SoftwareClusterDependencyOperatorEnum newCompareType) {
		SoftwareClusterDependencyOperatorEnum oldCompareType = compareType;
		// Null is replaced by the default, but the attribute still becomes set. So
		// setCompareType(null) leaves isSetCompareType() true, while unsetCompareType() makes it
		// false.
		compareType = newCompareType == null ? COMPARE_TYPE_EDEFAULT : newCompareType;
		boolean oldCompareTypeESet = compareTypeESet;
		compareTypeESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE, oldCompareType, compareType, !oldCompareTypeESet));
	}

	@Override
	public void unsetCompareType() {
		SoftwareClusterDependencyOperatorEnum oldCompareType = compareType;
		boolean oldCompareTypeESet = compareTypeESet;
		compareType = COMPARE_TYPE_EDEFAULT;
		compareTypeESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE, oldCompareType, COMPARE_TYPE_EDEFAULT, oldCompareTypeESet));
	}

	@Override
	public boolean isSetCompareType() {
		return compareTypeESet;
	}

	@Override
	public Boolean getConsiderBuildNumber() {
		return considerBuildNumber;
	}

	@Override
	public void setConsiderBuildNumber(Boolean newConsiderBuildNumber) {
		Boolean oldConsiderBuildNumber = considerBuildNumber;
		considerBuildNumber = newConsiderBuildNumber;
		boolean oldConsiderBuildNumberESet = considerBuildNumberESet;
		considerBuildNumberESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER, oldConsiderBuildNumber, considerBuildNumber, !oldConsiderBuildNumberESet));
	}

	@Override
	public void unsetConsiderBuildNumber() {
		Boolean oldConsiderBuildNumber = considerBuildNumber;
		boolean oldConsiderBuildNumberESet = considerBuildNumberESet;
		considerBuildNumber = CONSIDER_BUILD_NUMBER_EDEFAULT;
		considerBuildNumberESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER, oldConsiderBuildNumber, CONSIDER_BUILD_NUMBER_EDEFAULT, oldConsiderBuildNumberESet));
	}

	@Override
	public boolean isSetConsiderBuildNumber() {
		return considerBuildNumberESet;
	}

	@Override
	public SoftwareCluster getSoftwareCluster() {
		// A proxy is resolved on first read and the resolved object replaces the field. If
		// resolution fails, eResolveProxy returns the same proxy and the field keeps it.
		if (softwareCluster != null && softwareCluster.eIsProxy()) {
			InternalEObject oldSoftwareCluster = (InternalEObject)softwareCluster;
			softwareCluster = (SoftwareCluster)eResolveProxy(oldSoftwareCluster);
			// A RESOLVE notification is sent only when resolution produced a different object.
			if (softwareCluster != oldSoftwareCluster) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER, oldSoftwareCluster, softwareCluster));
			}
		}
		return softwareCluster;
	}

	/**
	 * Returns the field as stored, which may still be an unresolved proxy.
	 */
	public SoftwareCluster basicGetSoftwareCluster() {
		return softwareCluster;
	}

	@Override
	public void setSoftwareCluster(SoftwareCluster newSoftwareCluster) {
		// This reference has no separate set flag. It counts as set exactly while it is non-null,
		// which matches eIsSet.
		SoftwareCluster oldSoftwareCluster = softwareCluster;
		softwareCluster = newSoftwareCluster;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER, oldSoftwareCluster, softwareCluster));
	}

	@Override
	public String getVersion() {
		return version;
	}

	/**
	 * Version has no set flag, so there is no unset method and the notification carries no
	 * set-state change.
	 */
	@Override
	public void setVersion(String newVersion) {
		String oldVersion = version;
		version = newVersion;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__VERSION, oldVersion, version));
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE:
				return getCompareType();
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER:
				return getConsiderBuildNumber();
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER:
				// With resolve false, callers get the stored object and may receive an unresolved
				// proxy.
				if (resolve) return getSoftwareCluster();
				return basicGetSoftwareCluster();
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__VERSION:
				return getVersion();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE:
				setCompareType((SoftwareClusterDependencyOperatorEnum)newValue);
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER:
				setConsiderBuildNumber((Boolean)newValue);
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER:
				setSoftwareCluster((SoftwareCluster)newValue);
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__VERSION:
				setVersion((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE:
				unsetCompareType();
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER:
				unsetConsiderBuildNumber();
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER:
				// Unsetting a reference without a set flag means clearing it to null.
				setSoftwareCluster((SoftwareCluster)null);
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__VERSION:
				// Setting the null default makes eIsSet report false for version afterwards.
				setVersion(VERSION_EDEFAULT);
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE:
				return isSetCompareType();
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER:
				return isSetConsiderBuildNumber();
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER:
				return softwareCluster != null;
			case UpdateConfigurationManagementPackage.SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__VERSION:
				// Because the default is null, any non-null version counts as set. An empty string
				// counts as set too.
				return VERSION_EDEFAULT == null ? version != null : !VERSION_EDEFAULT.equals(version);
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (compareType: ");
		if (compareTypeESet) result.append(compareType); else result.append("<unset>");
		result.append(", considerBuildNumber: ");
		if (considerBuildNumberESet) result.append(considerBuildNumber); else result.append("<unset>");
		result.append(", version: ");
		// Version has no set flag, so an absent value prints as "null", not "<unset>".
		result.append(version);
		result.append(')');
		return result.toString();
	}

} //SoftwareClusterDependencyCompareConditionImpl
