package tornevik.apapplicationendpoint.impl;

import tornevik.apapplicationendpoint.ApApplicationEndpoint;
import tornevik.apapplicationendpoint.ApApplicationEndpointFactory;
import tornevik.apapplicationendpoint.ApApplicationEndpointPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 * @generated
 */
public class ApApplicationEndpointFactoryImpl extends EFactoryImpl implements ApApplicationEndpointFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * The namespace URI is the one ApApplicationEndpointPackageImpl registers its package under.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static ApApplicationEndpointFactory init() {
		try {
			ApApplicationEndpointFactory theApApplicationEndpointFactory = (ApApplicationEndpointFactory)EPackage.Registry.INSTANCE.getEFactory("http://tornevik.example/schema/r4.0/ap/aae");
			if (theApApplicationEndpointFactory != null) {
				return theApApplicationEndpointFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new ApApplicationEndpointFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public ApApplicationEndpointFactoryImpl() {
		super();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public EObject create(EClass eClass) {
		switch (eClass.getClassifierID()) {
			case ApApplicationEndpointPackage.AP_APPLICATION_ENDPOINT: return createApApplicationEndpoint();
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ApApplicationEndpoint createApApplicationEndpoint() {
		ApApplicationEndpointImpl apApplicationEndpoint = new ApApplicationEndpointImpl();
		return apApplicationEndpoint;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ApApplicationEndpointPackage getApApplicationEndpointPackage() {
		return (ApApplicationEndpointPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static ApApplicationEndpointPackage getPackage() {
		return ApApplicationEndpointPackage.eINSTANCE;
	}

} //ApApplicationEndpointFactoryImpl
