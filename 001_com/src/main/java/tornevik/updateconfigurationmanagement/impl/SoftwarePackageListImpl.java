package tornevik.updateconfigurationmanagement.impl;

import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.genericstructure.generaltemplateclasses.arobject.impl.ARObjectImpl;

import tornevik.updateconfigurationmanagement.SoftwarePackageList;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Software Package List</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwarePackageListImpl#getSoftwarePackage <em>Software Package</em>}</li>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.SoftwarePackageListImpl#getCompressedSoftwarePackageSize <em>Compressed Software Package Size</em>}</li>
 * </ul>
 */
public class SoftwarePackageListImpl extends ARObjectImpl implements SoftwarePackageList {
	/**
	 * May hold a proxy until it is first read through getSoftwarePackage().
	 */
	protected SoftwarePackage softwarePackage;

	/**
	 * The default is null, so an unset size reads as null; the ESet flag is what tells an unset
	 * size from one explicitly set to null.
	 */
	protected static final Long COMPRESSED_SOFTWARE_PACKAGE_SIZE_EDEFAULT = null;

	protected Long compressedSoftwarePackageSize = COMPRESSED_SOFTWARE_PACKAGE_SIZE_EDEFAULT;

	/**
	 * This is true if the Compressed Software Package Size attribute has been set.
	 */
	protected boolean compressedSoftwarePackageSizeESet;

	protected SoftwarePackageListImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UpdateConfigurationManagementPackage.Literals.SOFTWARE_PACKAGE_LIST;
	}

	@Override
	public SoftwarePackage getSoftwarePackage() {
		// Resolution happens lazily on read, and a RESOLVE notification goes out only when
		// resolving yields a different object.
		if (softwarePackage != null && softwarePackage.eIsProxy()) {
			InternalEObject oldSoftwarePackage = (InternalEObject)softwarePackage;
			// Storing the result means later reads skip resolution, so RESOLVE fires at most once
			// per proxy.
			softwarePackage = (SoftwarePackage)eResolveProxy(oldSoftwarePackage);
			if (softwarePackage != oldSoftwarePackage) {
				if (eNotificationRequired())
					eNotify(new ENotificationImpl(this, Notification.RESOLVE, UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE, oldSoftwarePackage, softwarePackage));
			}
		}
		return softwarePackage;
	}

	/**
	 * Returns the field without resolving, so the result may be a proxy; eGet uses it when resolve
	 * is false.
	 */
	public SoftwarePackage basicGetSoftwarePackage() {
		return softwarePackage;
	}

	@Override
	public void setSoftwarePackage(SoftwarePackage newSoftwarePackage) {
		SoftwarePackage oldSoftwarePackage = softwarePackage;
		softwarePackage = newSoftwarePackage;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE, oldSoftwarePackage, softwarePackage));
	}

	@Override
	public Long getCompressedSoftwarePackageSize() {
		return compressedSoftwarePackageSize;
	}

	@Override
	public void setCompressedSoftwarePackageSize(Long newCompressedSoftwarePackageSize) {
		Long oldCompressedSoftwarePackageSize = compressedSoftwarePackageSize;
		compressedSoftwarePackageSize = newCompressedSoftwarePackageSize;
		boolean oldCompressedSoftwarePackageSizeESet = compressedSoftwarePackageSizeESet;
		// The flag becomes true even when the new value is null, so setting null still counts as
		// set.
		compressedSoftwarePackageSizeESet = true;
		// The last argument is true only on the first set after being unset, which marks a change
		// of the set state.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE, oldCompressedSoftwarePackageSize, compressedSoftwarePackageSize, !oldCompressedSoftwarePackageSizeESet));
	}

	@Override
	public void unsetCompressedSoftwarePackageSize() {
		Long oldCompressedSoftwarePackageSize = compressedSoftwarePackageSize;
		boolean oldCompressedSoftwarePackageSizeESet = compressedSoftwarePackageSizeESet;
		compressedSoftwarePackageSize = COMPRESSED_SOFTWARE_PACKAGE_SIZE_EDEFAULT;
		compressedSoftwarePackageSizeESet = false;
		// Passing the old flag tells listeners whether unsetting changed the set state; a second
		// unset in a row reports false.
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE, oldCompressedSoftwarePackageSize, COMPRESSED_SOFTWARE_PACKAGE_SIZE_EDEFAULT, oldCompressedSoftwarePackageSizeESet));
	}

	@Override
	public boolean isSetCompressedSoftwarePackageSize() {
		return compressedSoftwarePackageSizeESet;
	}

	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE:
				if (resolve) return getSoftwarePackage();
				return basicGetSoftwarePackage();
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE:
				return getCompressedSoftwarePackageSize();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE:
				setSoftwarePackage((SoftwarePackage)newValue);
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE:
				setCompressedSoftwarePackageSize((Long)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE:
				// The reference keeps no set flag, so unsetting just assigns null, and eIsSet then
				// reports false.
				setSoftwarePackage((SoftwarePackage)null);
				return;
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE:
				unsetCompressedSoftwarePackageSize();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE:
				return softwarePackage != null;
			case UpdateConfigurationManagementPackage.SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE:
				return isSetCompressedSoftwarePackageSize();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		// A proxy prints only the inherited form, without the attribute.
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (compressedSoftwarePackageSize: ");
		// An explicit null prints "null", while a size that was never set, or was unset, prints
		// "<unset>".
		if (compressedSoftwarePackageSizeESet) result.append(compressedSoftwarePackageSize); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //SoftwarePackageListImpl
