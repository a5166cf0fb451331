package tornevik.apapplicationendpoint;

import tornevik.apapplicationendpoint.impl.ApApplicationEndpointFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

/**
* <!-- begin-user-doc -->
* The <b>Factory</b> for the model.
* It provides a create method for each non-abstract class of the model.
* <!-- end-user-doc -->
* @see tornevik.apapplicationendpoint.ApApplicationEndpointPackage
* @generated
*/
public interface ApApplicationEndpointFactory extends EFactory {
	/**
		* The singleton instance of the factory.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		*/
	ApApplicationEndpointFactory eINSTANCE = ApApplicationEndpointFactoryImpl.init();

	/**
		* Returns a new object of class '<em>Ap Application Endpoint</em>'.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @return a new object of class '<em>Ap Application Endpoint</em>'.
		* @generated
		*/
	ApApplicationEndpoint createApApplicationEndpoint();

	/**
		* Returns the package supported by this factory.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @return the package supported by this factory.
		* @generated
		*/
	ApApplicationEndpointPackage getApApplicationEndpointPackage();

} //ApApplicationEndpointFactory
