package tornevik.updateconfigurationmanagement.util;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.xmi.impl.XMLResourceImpl;

/**
 * <!-- begin-user-doc -->
 * The <b>Resource </b> associated with the package.
 * <!-- end-user-doc -->
 * @see tornevik.updateconfigurationmanagement.util.UpdateConfigurationManagementResourceFactoryImpl
 * @generated
 */
public class UpdateConfigurationManagementResourceImpl extends XMLResourceImpl {
	/**
	 * Creates an instance of the resource.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @param uri the URI of the new resource.
	 * @generated
	 */
	public UpdateConfigurationManagementResourceImpl(URI uri) {
		super(uri);
	}

} //UpdateConfigurationManagementResourceImpl
