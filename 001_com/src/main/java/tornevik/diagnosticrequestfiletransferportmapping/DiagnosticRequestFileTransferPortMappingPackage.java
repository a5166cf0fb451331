package tornevik.diagnosticrequestfiletransferportmapping;

import tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingPackageImpl;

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
 * Its features start after the 23 of DiagnosticSwMapping.
 * <!-- end-user-doc -->
 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMappingFactory
 * @model kind="package"
 * @generated
 */
public interface DiagnosticRequestFileTransferPortMappingPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "diagnosticrequestfiletransferportmapping";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * The same URI that DiagnosticRequestFileTransferPortMappingPackageImpl registers the package under.
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://tornevik.example/schema/r4.0/ap/drftpm";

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
	DiagnosticRequestFileTransferPortMappingPackage eINSTANCE = DiagnosticRequestFileTransferPortMappingPackageImpl.init();

	/**
	 * The meta object id for the '{@link tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingImpl <em>Diagnostic Request File Transfer Port Mapping</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingImpl
	 * @see tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingPackageImpl#getDiagnosticRequestFileTransferPortMapping()
	 * @generated
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING = 0;

	/**
	 * The feature id for the '<em><b>Gchecksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>Gshort Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>Short Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>Short Name Fragments</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>Long Name</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>Guuid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GUUID = 8;

	/**
	 * The feature id for the '<em><b>Gcategory</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>Gdesc</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GDESC = 10;

	/**
	 * The feature id for the '<em><b>Gadmin Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>Desc</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DESC = 12;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>Admin Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>Introduction</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>Uuid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__UUID = 17;

	/**
	 * The feature id for the '<em><b>All Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>Contained Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>Gar Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__GAR_PACKAGE = 20;

	/**
	 * The feature id for the '<em><b>Ar Package</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__AR_PACKAGE = 21;

	/**
	 * The feature id for the '<em><b>Variation Point</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__VARIATION_POINT = 22;

	/**
	 * The feature id for the '<em><b>Diagnostic Service Instance</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE = 23;

	/**
	 * The feature id for the '<em><b>Process Design</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN = 24;

	/**
	 * The feature id for the '<em><b>Swc Service Dependency In Executable</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = 25;

	/**
	 * The number of structural features of the '<em>Diagnostic Request File Transfer Port Mapping</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING_FEATURE_COUNT = 26;

	/**
	 * Returns the meta object for class '{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping <em>Diagnostic Request File Transfer Port Mapping</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Diagnostic Request File Transfer Port Mapping</em>'.
	 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping
	 * @generated
	 */
	EClass getDiagnosticRequestFileTransferPortMapping();

	/**
	 * Returns the meta object for the reference '{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getDiagnosticServiceInstance <em>Diagnostic Service Instance</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Diagnostic Service Instance</em>'.
	 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getDiagnosticServiceInstance()
	 * @see #getDiagnosticRequestFileTransferPortMapping()
	 * @generated
	 */
	EReference getDiagnosticRequestFileTransferPortMapping_DiagnosticServiceInstance();

	/**
	 * Returns the meta object for the reference '{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getProcessDesign <em>Process Design</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Process Design</em>'.
	 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getProcessDesign()
	 * @see #getDiagnosticRequestFileTransferPortMapping()
	 * @generated
	 */
	EReference getDiagnosticRequestFileTransferPortMapping_ProcessDesign();

	/**
	 * Returns the meta object for the containment reference '{@link tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getSwcServiceDependencyInExecutable <em>Swc Service Dependency In Executable</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the containment reference '<em>Swc Service Dependency In Executable</em>'.
	 * @see tornevik.diagnosticrequestfiletransferportmapping.DiagnosticRequestFileTransferPortMapping#getSwcServiceDependencyInExecutable()
	 * @see #getDiagnosticRequestFileTransferPortMapping()
	 * @generated
	 */
	EReference getDiagnosticRequestFileTransferPortMapping_SwcServiceDependencyInExecutable();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	DiagnosticRequestFileTransferPortMappingFactory getDiagnosticRequestFileTransferPortMappingFactory();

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
		 * The meta object literal for the '{@link tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingImpl <em>Diagnostic Request File Transfer Port Mapping</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingImpl
		 * @see tornevik.diagnosticrequestfiletransferportmapping.impl.DiagnosticRequestFileTransferPortMappingPackageImpl#getDiagnosticRequestFileTransferPortMapping()
		 * @generated
		 */
		EClass DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING = eINSTANCE.getDiagnosticRequestFileTransferPortMapping();

		/**
		 * The meta object literal for the '<em><b>Diagnostic Service Instance</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__DIAGNOSTIC_SERVICE_INSTANCE = eINSTANCE.getDiagnosticRequestFileTransferPortMapping_DiagnosticServiceInstance();

		/**
		 * The meta object literal for the '<em><b>Process Design</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__PROCESS_DESIGN = eINSTANCE.getDiagnosticRequestFileTransferPortMapping_ProcessDesign();

		/**
		 * The meta object literal for the '<em><b>Swc Service Dependency In Executable</b></em>' containment reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference DIAGNOSTIC_REQUEST_FILE_TRANSFER_PORT_MAPPING__SWC_SERVICE_DEPENDENCY_IN_EXECUTABLE = eINSTANCE.getDiagnosticRequestFileTransferPortMapping_SwcServiceDependencyInExecutable();

	}

} //DiagnosticRequestFileTransferPortMappingPackage
