package tornevik.apapplicationendpoint;

import tornevik.apapplicationendpoint.impl.ApApplicationEndpointPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
* <!-- begin-user-doc -->
* The <b>Package</b> for the model.
* It contains accessors for the meta objects to represent
* <ul>
*   <li>each class,</li>
*   <li>each feature of each class,</li>
*   <li>each enum,</li>
*   <li>and each data type</li>
* </ul>
* <!-- end-user-doc -->
* @see tornevik.apapplicationendpoint.ApApplicationEndpointFactory
* @model kind="package"
* @generated
*/
public interface ApApplicationEndpointPackage extends EPackage {
	/**
		* The package name.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		*/
	String eNAME = "apapplicationendpoint";

	/**
		* The package namespace URI.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		*/
	String eNS_URI = "http://tornevik.huawei.com/schema/r4.0/ap/aae";

	/**
		* The package namespace name.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		*/
	String eNS_PREFIX = "";

	/**
		* The singleton instance of the package.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		*/
	ApApplicationEndpointPackage eINSTANCE = ApApplicationEndpointPackageImpl.init();

	/**
		* The meta object id for the '{@link tornevik.apapplicationendpoint.impl.ApApplicationEndpointImpl <em>Ap Application Endpoint</em>}' class.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @see tornevik.apapplicationendpoint.impl.ApApplicationEndpointImpl
		* @see tornevik.apapplicationendpoint.impl.ApApplicationEndpointPackageImpl#getApApplicationEndpoint()
		* @generated
		*/
	int AP_APPLICATION_ENDPOINT = 0;

	/**
		* The feature id for the '<em><b>Gchecksum</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__GCHECKSUM = 0;

	/**
		* The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__GTIMESTAMP = 1;

	/**
		* The feature id for the '<em><b>Checksum</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__CHECKSUM = 2;

	/**
		* The feature id for the '<em><b>Timestamp</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__TIMESTAMP = 3;

	/**
		* The feature id for the '<em><b>Gshort Name</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__GSHORT_NAME = 4;

	/**
		* The feature id for the '<em><b>Short Name</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__SHORT_NAME = 5;

	/**
		* The feature id for the '<em><b>Short Name Fragments</b></em>' containment reference list.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__SHORT_NAME_FRAGMENTS = 6;

	/**
		* The feature id for the '<em><b>Long Name</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__LONG_NAME = 7;

	/**
		* The feature id for the '<em><b>Guuid</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__GUUID = 8;

	/**
		* The feature id for the '<em><b>Gcategory</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__GCATEGORY = 9;

	/**
		* The feature id for the '<em><b>Gdesc</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__GDESC = 10;

	/**
		* The feature id for the '<em><b>Gadmin Data</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__GADMIN_DATA = 11;

	/**
		* The feature id for the '<em><b>Desc</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__DESC = 12;

	/**
		* The feature id for the '<em><b>Category</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__CATEGORY = 13;

	/**
		* The feature id for the '<em><b>Admin Data</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__ADMIN_DATA = 14;

	/**
		* The feature id for the '<em><b>Introduction</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__INTRODUCTION = 15;

	/**
		* The feature id for the '<em><b>Annotations</b></em>' containment reference list.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__ANNOTATIONS = 16;

	/**
		* The feature id for the '<em><b>Uuid</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__UUID = 17;

	/**
		* The feature id for the '<em><b>All Extensions</b></em>' containment reference list.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__ALL_EXTENSIONS = 18;

	/**
		* The feature id for the '<em><b>Contained Extensions</b></em>' containment reference list.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__CONTAINED_EXTENSIONS = 19;

	/**
		* The feature id for the '<em><b>Priority</b></em>' attribute.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__PRIORITY = 20;

	/**
		* The feature id for the '<em><b>Tp Configuration</b></em>' containment reference.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT__TP_CONFIGURATION = 21;

	/**
		* The number of structural features of the '<em>Ap Application Endpoint</em>' class.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @generated
		* @ordered
		*/
	int AP_APPLICATION_ENDPOINT_FEATURE_COUNT = 22;

	/**
		* Returns the meta object for class '{@link tornevik.apapplicationendpoint.ApApplicationEndpoint <em>Ap Application Endpoint</em>}'.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @return the meta object for class '<em>Ap Application Endpoint</em>'.
		* @see tornevik.apapplicationendpoint.ApApplicationEndpoint
		* @generated
		*/
	EClass getApApplicationEndpoint();

	/**
		* Returns the meta object for the attribute '{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getPriority <em>Priority</em>}'.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @return the meta object for the attribute '<em>Priority</em>'.
		* @see tornevik.apapplicationendpoint.ApApplicationEndpoint#getPriority()
		* @see #getApApplicationEndpoint()
		* @generated
		*/
	EAttribute getApApplicationEndpoint_Priority();

	/**
		* Returns the meta object for the containment reference '{@link tornevik.apapplicationendpoint.ApApplicationEndpoint#getTpConfiguration <em>Tp Configuration</em>}'.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @return the meta object for the containment reference '<em>Tp Configuration</em>'.
		* @see tornevik.apapplicationendpoint.ApApplicationEndpoint#getTpConfiguration()
		* @see #getApApplicationEndpoint()
		* @generated
		*/
	EReference getApApplicationEndpoint_TpConfiguration();

	/**
		* Returns the factory that creates the instances of the model.
		* <!-- begin-user-doc -->
		* <!-- end-user-doc -->
		* @return the factory that creates the instances of the model.
		* @generated
		*/
	ApApplicationEndpointFactory getApApplicationEndpointFactory();

	/**
		* <!-- begin-user-doc -->
		* Defines literals for the meta objects that represent
		* <ul>
		*   <li>each class,</li>
		*   <li>each feature of each class,</li>
		*   <li>each enum,</li>
		*   <li>and each data type</li>
		* </ul>
		* <!-- end-user-doc -->
		* @generated
		*/
	interface Literals {
		/**
			* The meta object literal for the '{@link tornevik.apapplicationendpoint.impl.ApApplicationEndpointImpl <em>Ap Application Endpoint</em>}' class.
			* <!-- begin-user-doc -->
			* <!-- end-user-doc -->
			* @see tornevik.apapplicationendpoint.impl.ApApplicationEndpointImpl
			* @see tornevik.apapplicationendpoint.impl.ApApplicationEndpointPackageImpl#getApApplicationEndpoint()
			* @generated
			*/
		EClass AP_APPLICATION_ENDPOINT = eINSTANCE.getApApplicationEndpoint();

		/**
			* The meta object literal for the '<em><b>Priority</b></em>' attribute feature.
			* <!-- begin-user-doc -->
			* <!-- end-user-doc -->
			* @generated
			*/
		EAttribute AP_APPLICATION_ENDPOINT__PRIORITY = eINSTANCE.getApApplicationEndpoint_Priority();

		/**
			* The meta object literal for the '<em><b>Tp Configuration</b></em>' containment reference feature.
			* <!-- begin-user-doc -->
			* <!-- end-user-doc -->
			* @generated
			*/
		EReference AP_APPLICATION_ENDPOINT__TP_CONFIGURATION = eINSTANCE.getApApplicationEndpoint_TpConfiguration();

	}

} //ApApplicationEndpointPackage
