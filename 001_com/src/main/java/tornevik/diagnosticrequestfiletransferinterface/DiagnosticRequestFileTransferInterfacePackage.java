package tornevik.diagnosticrequestfiletransferinterface;

import tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfacePackageImpl;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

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
 * The class has no features of its own: all of them come from DiagnosticPortInterface.
 * <!-- end-user-doc -->
 * @see tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterfaceFactory
 * @model kind="package"
 * @generated
 */
public interface DiagnosticRequestFileTransferInterfacePackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "diagnosticrequestfiletransferinterface";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * The same URI that DiagnosticRequestFileTransferInterfacePackageImpl registers the package under.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://models.example/schema/r4.0/ap/drfti";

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
	DiagnosticRequestFileTransferInterfacePackage eINSTANCE = DiagnosticRequestFileTransferInterfacePackageImpl.init();

	/**
	 * The meta object id for the '{@link tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfaceImpl <em>Diagnostic Request File Transfer Interface</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfaceImpl
	 * @see tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfacePackageImpl#getDiagnosticRequestFileTransferInterface()
	 * @generated
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE = 0;

	/**
	 * The feature id for the '<em><b>Gchecksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>Gshort Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>Short Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>Short Name Fragments</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>Long Name</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>Guuid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GUUID = 8;

	/**
	 * The feature id for the '<em><b>Gcategory</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>Gdesc</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GDESC = 10;

	/**
	 * The feature id for the '<em><b>Gadmin Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>Desc</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__DESC = 12;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>Admin Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>Introduction</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>Uuid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__UUID = 17;

	/**
	 * The feature id for the '<em><b>All Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>Contained Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>Gar Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GAR_PACKAGE = 20;

	/**
	 * The feature id for the '<em><b>Ar Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__AR_PACKAGE = 21;

	/**
	 * The feature id for the '<em><b>Variation Point</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__VARIATION_POINT = 22;

	/**
	 * The feature id for the '<em><b>Blueprint Policies</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__BLUEPRINT_POLICIES = 23;

	/**
	 * The feature id for the '<em><b>Short Name Pattern</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__SHORT_NAME_PATTERN = 24;

	/**
	 * The feature id for the '<em><b>Gis Service</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__GIS_SERVICE = 25;

	/**
	 * The feature id for the '<em><b>Is Service</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__IS_SERVICE = 26;

	/**
	 * The feature id for the '<em><b>Namespaces</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__NAMESPACES = 27;

	/**
	 * The feature id for the '<em><b>Service Kind</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE__SERVICE_KIND = 28;

	/**
	 * The number of structural features of the '<em>Diagnostic Request File Transfer Interface</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE_FEATURE_COUNT = 29;

	/**
	 * Returns the meta object for class '{@link tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterface <em>Diagnostic Request File Transfer Interface</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic Request File Transfer Interface</em>'.
	 * @see tornevik.diagnosticrequestfiletransferinterface.DiagnosticRequestFileTransferInterface
	 * @generated
	 */
	EClass getDiagnosticRequestFileTransferInterface();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DiagnosticRequestFileTransferInterfaceFactory getDiagnosticRequestFileTransferInterfaceFactory();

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
		 * The meta object literal for the '{@link tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfaceImpl <em>Diagnostic Request File Transfer Interface</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfaceImpl
		 * @see tornevik.diagnosticrequestfiletransferinterface.impl.DiagnosticRequestFileTransferInterfacePackageImpl#getDiagnosticRequestFileTransferInterface()
		 * @generated
		 */
		EClass DIAGNOSTIC_REQUEST_FILE_TRANSFER_INTERFACE = eINSTANCE.getDiagnosticRequestFileTransferInterface();

	}

} //DiagnosticRequestFileTransferInterfacePackage
