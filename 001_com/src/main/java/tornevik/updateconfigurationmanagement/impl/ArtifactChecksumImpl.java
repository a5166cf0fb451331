package tornevik.updateconfigurationmanagement.impl;

import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;

import tornevik.updateconfigurationmanagement.ArtifactChecksum;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementPackage;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.impl.ENotificationImpl;

/**
 * An implementation of the model object '<em><b>Artifact Checksum</b></em>'.
 * <p>
 * The following features are implemented:
 * </p>
 * <ul>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.ArtifactChecksumImpl#getChecksumValue <em>Checksum Value</em>}</li>
 *   <li>{@link tornevik.updateconfigurationmanagement.impl.ArtifactChecksumImpl#getUri <em>Uri</em>}</li>
 * </ul>
 */
public class ArtifactChecksumImpl extends IdentifiableImpl implements ArtifactChecksum {
	/**
	 * The default is null, so a null checksum alone cannot show whether the value was ever set.
	 * checksumValueESet records that separately.
	 */
	protected static final String CHECKSUM_VALUE_EDEFAULT = null;

	protected String checksumValue = CHECKSUM_VALUE_EDEFAULT;

	/**
	 * This is true if the Checksum Value attribute has been set.
	 */
	protected boolean checksumValueESet;

	protected static final String URI_EDEFAULT = null;

	protected String uri = URI_EDEFAULT;

	/**
	 * This is true if the Uri attribute has been set.
	 */
	protected boolean uriESet;

	protected ArtifactChecksumImpl() {
		super();
	}

	@Override
	protected EClass eStaticClass() {
		return UpdateConfigurationManagementPackage.Literals.ARTIFACT_CHECKSUM;
	}

	@Override
	public String getChecksumValue() {
		return checksumValue;
	}

	@Override
	public void setChecksumValue(String newChecksumValue) {
		String oldChecksumValue = checksumValue;
		checksumValue = newChecksumValue;
		// Any set marks the attribute as set, even when the new value is null or equal to the old
		// one. The final notification argument is true only on the first set after an unset state.
		boolean oldChecksumValueESet = checksumValueESet;
		checksumValueESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__CHECKSUM_VALUE, oldChecksumValue, checksumValue, !oldChecksumValueESet));
	}

	@Override
	public void unsetChecksumValue() {
		String oldChecksumValue = checksumValue;
		// The old set flag is captured before it is cleared. The UNSET notification then reports
		// whether the set state really changed, and unsetting an already unset value still
		// notifies, with that flag false.
		boolean oldChecksumValueESet = checksumValueESet;
		checksumValue = CHECKSUM_VALUE_EDEFAULT;
		checksumValueESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__CHECKSUM_VALUE, oldChecksumValue, CHECKSUM_VALUE_EDEFAULT, oldChecksumValueESet));
	}

	@Override
	public boolean isSetChecksumValue() {
		return checksumValueESet;
	}

	@Override
	public String getUri() {
		return uri;
	}

	@Override
	public void setUri(String newUri) {
		String oldUri = uri;
		uri = newUri;
		boolean oldUriESet = uriESet;
		uriESet = true;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.SET, UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__URI, oldUri, uri, !oldUriESet));
	}

	@Override
	public void unsetUri() {
		String oldUri = uri;
		boolean oldUriESet = uriESet;
		uri = URI_EDEFAULT;
		uriESet = false;
		if (eNotificationRequired())
			eNotify(new ENotificationImpl(this, Notification.UNSET, UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__URI, oldUri, URI_EDEFAULT, oldUriESet));
	}

	@Override
	public boolean isSetUri() {
		return uriESet;
	}

	/**
	 * Feature IDs not matched here are passed to IdentifiableImpl, which serves the inherited
	 * features.
	 */
	@Override
	public Object eGet(int featureID, boolean resolve, boolean coreType) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__CHECKSUM_VALUE:
				return getChecksumValue();
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__URI:
				return getUri();
		}
		return super.eGet(featureID, resolve, coreType);
	}

	@Override
	public void eSet(int featureID, Object newValue) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__CHECKSUM_VALUE:
				setChecksumValue((String)newValue);
				return;
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__URI:
				setUri((String)newValue);
				return;
		}
		super.eSet(featureID, newValue);
	}

	@Override
	public void eUnset(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__CHECKSUM_VALUE:
				unsetChecksumValue();
				return;
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__URI:
				unsetUri();
				return;
		}
		super.eUnset(featureID);
	}

	@Override
	public boolean eIsSet(int featureID) {
		switch (featureID) {
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__CHECKSUM_VALUE:
				return isSetChecksumValue();
			case UpdateConfigurationManagementPackage.ARTIFACT_CHECKSUM__URI:
				return isSetUri();
		}
		return super.eIsSet(featureID);
	}

	@Override
	public String toString() {
		if (eIsProxy()) return super.toString();

		StringBuilder result = new StringBuilder(super.toString());
		result.append(" (checksumValue: ");
		// A value that was never set prints as "<unset>". A value explicitly set to null prints as
		// "null".
		if (checksumValueESet) result.append(checksumValue); else result.append("<unset>");
		result.append(", uri: ");
		if (uriESet) result.append(uri); else result.append("<unset>");
		result.append(')');
		return result.toString();
	}

} //ArtifactChecksumImpl
