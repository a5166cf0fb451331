package tornevik.updateconfigurationmanagement;

import tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl;

import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * <!-- begin-user-doc -->
 * The <b>Package</b> for the model.
 * It contains accessors for the meta objects to represent
 * <ul>
 *   <li>each class,</li>
 *   <li>each feature of each class,</li>
 *   <li>each operation of each class,</li>
 *   <li>each enum,</li>
 *   <li>and each data type</li>
 * </ul>
 * <!-- end-user-doc -->
 * @see tornevik.updateconfigurationmanagement.UpdateConfigurationManagementFactory
 * @model kind="package"
 * @generated
 */
public interface UpdateConfigurationManagementPackage extends EPackage {
	/**
	 * The package name.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNAME = "updateconfigurationmanagement";

	/**
	 * The package namespace URI.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	String eNS_URI = "http://tornevik.vendor.example/schema/r4.0/ap/ucm";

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
	UpdateConfigurationManagementPackage eINSTANCE = UpdateConfigurationManagementPackageImpl.init();

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.impl.ArtifactChecksumImpl <em>Artifact Checksum</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.impl.ArtifactChecksumImpl
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getArtifactChecksum()
	 * @generated
	 */
	int ARTIFACT_CHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Gchecksum</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>Gshort Name</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__GSHORT_NAME = 4;

	/**
	 * The feature id for the '<em><b>Short Name</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__SHORT_NAME = 5;

	/**
	 * The feature id for the '<em><b>Short Name Fragments</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__SHORT_NAME_FRAGMENTS = 6;

	/**
	 * The feature id for the '<em><b>Long Name</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__LONG_NAME = 7;

	/**
	 * The feature id for the '<em><b>Guuid</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__GUUID = 8;

	/**
	 * The feature id for the '<em><b>Gcategory</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__GCATEGORY = 9;

	/**
	 * The feature id for the '<em><b>Gdesc</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__GDESC = 10;

	/**
	 * The feature id for the '<em><b>Gadmin Data</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__GADMIN_DATA = 11;

	/**
	 * The feature id for the '<em><b>Desc</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__DESC = 12;

	/**
	 * The feature id for the '<em><b>Category</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__CATEGORY = 13;

	/**
	 * The feature id for the '<em><b>Admin Data</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__ADMIN_DATA = 14;

	/**
	 * The feature id for the '<em><b>Introduction</b></em>' containment reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__INTRODUCTION = 15;

	/**
	 * The feature id for the '<em><b>Annotations</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__ANNOTATIONS = 16;

	/**
	 * The feature id for the '<em><b>Uuid</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__UUID = 17;

	/**
	 * The feature id for the '<em><b>All Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__ALL_EXTENSIONS = 18;

	/**
	 * The feature id for the '<em><b>Contained Extensions</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__CONTAINED_EXTENSIONS = 19;

	/**
	 * The feature id for the '<em><b>Checksum Value</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__CHECKSUM_VALUE = 20;

	/**
	 * The feature id for the '<em><b>Uri</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM__URI = 21;

	/**
	 * The number of structural features of the '<em>Artifact Checksum</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int ARTIFACT_CHECKSUM_FEATURE_COUNT = 22;

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaPartImpl <em>Software Cluster Dependency Formula Part</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaPartImpl
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyFormulaPart()
	 * @generated
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART = 2;

	/**
	 * The feature id for the '<em><b>Gchecksum</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>Software Cluster Dependency Formula</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA = 4;

	/**
	 * The number of structural features of the '<em>Software Cluster Dependency Formula Part</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT = 5;

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaImpl <em>Software Cluster Dependency Formula</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaImpl
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyFormula()
	 * @generated
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA = 1;

	/**
	 * The feature id for the '<em><b>Gchecksum</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__GCHECKSUM = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__GCHECKSUM;

	/**
	 * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__GTIMESTAMP = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__GTIMESTAMP;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__CHECKSUM = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__CHECKSUM;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__TIMESTAMP = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__TIMESTAMP;

	/**
	 * The feature id for the '<em><b>Software Cluster Dependency Formula</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA;

	/**
	 * The feature id for the '<em><b>Operator</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Parts</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 1;

	/**
	 * The number of structural features of the '<em>Software Cluster Dependency Formula</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_FEATURE_COUNT = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 2;

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl <em>Software Cluster Dependency Compare Condition</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyCompareCondition()
	 * @generated
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION = 3;

	/**
	 * The feature id for the '<em><b>Gchecksum</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__GCHECKSUM = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__GCHECKSUM;

	/**
	 * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__GTIMESTAMP = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__GTIMESTAMP;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CHECKSUM = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__CHECKSUM;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__TIMESTAMP = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__TIMESTAMP;

	/**
	 * The feature id for the '<em><b>Software Cluster Dependency Formula</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA;

	/**
	 * The feature id for the '<em><b>Compare Type</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 0;

	/**
	 * The feature id for the '<em><b>Consider Build Number</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 1;

	/**
	 * The feature id for the '<em><b>Software Cluster</b></em>' reference.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 2;

	/**
	 * The feature id for the '<em><b>Version</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__VERSION = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 3;

	/**
	 * The number of structural features of the '<em>Software Cluster Dependency Compare Condition</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION_FEATURE_COUNT = SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART_FEATURE_COUNT + 4;

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwarePackageListImpl <em>Software Package List</em>}' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.impl.SoftwarePackageListImpl
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwarePackageList()
	 * @generated
	 */
	int SOFTWARE_PACKAGE_LIST = 4;

	/**
	 * The feature id for the '<em><b>Gchecksum</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_PACKAGE_LIST__GCHECKSUM = 0;

	/**
	 * The feature id for the '<em><b>Gtimestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_PACKAGE_LIST__GTIMESTAMP = 1;

	/**
	 * The feature id for the '<em><b>Checksum</b></em>' containment reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_PACKAGE_LIST__CHECKSUM = 2;

	/**
	 * The feature id for the '<em><b>Timestamp</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_PACKAGE_LIST__TIMESTAMP = 3;

	/**
	 * The feature id for the '<em><b>Software Package</b></em>' reference list.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE = 4;

	/**
	 * The feature id for the '<em><b>Compressed Software Package Size</b></em>' attribute.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE = 5;

	/**
	 * The number of structural features of the '<em>Software Package List</em>' class.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 * @ordered
	 */
	int SOFTWARE_PACKAGE_LIST_FEATURE_COUNT = 6;

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum <em>Software Cluster Installation Behavior Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterInstallationBehaviorEnum()
	 * @generated
	 */
	int SOFTWARE_CLUSTER_INSTALLATION_BEHAVIOR_ENUM = 5;

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum <em>Software Cluster Dependency Operator Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyOperatorEnum()
	 * @generated
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_OPERATOR_ENUM = 6;

	/**
	 * The meta object id for the '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum <em>Software Cluster Dependency Logical Operator Enum</em>}' enum.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum
	 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyLogicalOperatorEnum()
	 * @generated
	 */
	int SOFTWARE_CLUSTER_DEPENDENCY_LOGICAL_OPERATOR_ENUM = 7;


	/**
	 * Returns the meta object for class '{@link tornevik.updateconfigurationmanagement.ArtifactChecksum <em>Artifact Checksum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Artifact Checksum</em>'.
	 * @see tornevik.updateconfigurationmanagement.ArtifactChecksum
	 * @generated
	 */
	EClass getArtifactChecksum();

	/**
	 * Returns the meta object for the attribute '{@link tornevik.updateconfigurationmanagement.ArtifactChecksum#getChecksumValue <em>Checksum Value</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Checksum Value</em>'.
	 * @see tornevik.updateconfigurationmanagement.ArtifactChecksum#getChecksumValue()
	 * @see #getArtifactChecksum()
	 * @generated
	 */
	EAttribute getArtifactChecksum_ChecksumValue();

	/**
	 * Returns the meta object for the attribute '{@link tornevik.updateconfigurationmanagement.ArtifactChecksum#getUri <em>Uri</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Uri</em>'.
	 * @see tornevik.updateconfigurationmanagement.ArtifactChecksum#getUri()
	 * @see #getArtifactChecksum()
	 * @generated
	 */
	EAttribute getArtifactChecksum_Uri();

	/**
	 * Returns the meta object for class '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula <em>Software Cluster Dependency Formula</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Software Cluster Dependency Formula</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula
	 * @generated
	 */
	EClass getSoftwareClusterDependencyFormula();

	/**
	 * Returns the meta object for the attribute '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula#getOperator <em>Operator</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Operator</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula#getOperator()
	 * @see #getSoftwareClusterDependencyFormula()
	 * @generated
	 */
	EAttribute getSoftwareClusterDependencyFormula_Operator();

	/**
	 * Returns the meta object for the reference list '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula#getParts <em>Parts</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Parts</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula#getParts()
	 * @see #getSoftwareClusterDependencyFormula()
	 * @generated
	 */
	EReference getSoftwareClusterDependencyFormula_Parts();

	/**
	 * Returns the meta object for class '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart <em>Software Cluster Dependency Formula Part</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Software Cluster Dependency Formula Part</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart
	 * @generated
	 */
	EClass getSoftwareClusterDependencyFormulaPart();

	/**
	 * Returns the meta object for the reference '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart#getSoftwareClusterDependencyFormula <em>Software Cluster Dependency Formula</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Software Cluster Dependency Formula</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormulaPart#getSoftwareClusterDependencyFormula()
	 * @see #getSoftwareClusterDependencyFormulaPart()
	 * @generated
	 */
	EReference getSoftwareClusterDependencyFormulaPart_SoftwareClusterDependencyFormula();

	/**
	 * Returns the meta object for class '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition <em>Software Cluster Dependency Compare Condition</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Software Cluster Dependency Compare Condition</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition
	 * @generated
	 */
	EClass getSoftwareClusterDependencyCompareCondition();

	/**
	 * Returns the meta object for the attribute '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#getCompareType <em>Compare Type</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Compare Type</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#getCompareType()
	 * @see #getSoftwareClusterDependencyCompareCondition()
	 * @generated
	 */
	EAttribute getSoftwareClusterDependencyCompareCondition_CompareType();

	/**
	 * Returns the meta object for the attribute '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#isConsiderBuildNumber <em>Consider Build Number</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Consider Build Number</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#isConsiderBuildNumber()
	 * @see #getSoftwareClusterDependencyCompareCondition()
	 * @generated
	 */
	EAttribute getSoftwareClusterDependencyCompareCondition_ConsiderBuildNumber();

	/**
	 * Returns the meta object for the reference '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#getSoftwareCluster <em>Software Cluster</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference '<em>Software Cluster</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#getSoftwareCluster()
	 * @see #getSoftwareClusterDependencyCompareCondition()
	 * @generated
	 */
	EReference getSoftwareClusterDependencyCompareCondition_SoftwareCluster();

	/**
	 * Returns the meta object for the attribute '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#getVersion <em>Version</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Version</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition#getVersion()
	 * @see #getSoftwareClusterDependencyCompareCondition()
	 * @generated
	 */
	EAttribute getSoftwareClusterDependencyCompareCondition_Version();

	/**
	 * Returns the meta object for class '{@link tornevik.updateconfigurationmanagement.SoftwarePackageList <em>Software Package List</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for class '<em>Software Package List</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwarePackageList
	 * @generated
	 */
	EClass getSoftwarePackageList();

	/**
	 * Returns the meta object for the reference list '{@link tornevik.updateconfigurationmanagement.SoftwarePackageList#getSoftwarePackage <em>Software Package</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the reference list '<em>Software Package</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwarePackageList#getSoftwarePackage()
	 * @see #getSoftwarePackageList()
	 * @generated
	 */
	EReference getSoftwarePackageList_SoftwarePackage();

	/**
	 * Returns the meta object for the attribute '{@link tornevik.updateconfigurationmanagement.SoftwarePackageList#getCompressedSoftwarePackageSize <em>Compressed Software Package Size</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for the attribute '<em>Compressed Software Package Size</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwarePackageList#getCompressedSoftwarePackageSize()
	 * @see #getSoftwarePackageList()
	 * @generated
	 */
	EAttribute getSoftwarePackageList_CompressedSoftwarePackageSize();

	/**
	 * Returns the meta object for enum '{@link tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum <em>Software Cluster Installation Behavior Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Software Cluster Installation Behavior Enum</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum
	 * @generated
	 */
	EEnum getSoftwareClusterInstallationBehaviorEnum();

	/**
	 * Returns the meta object for enum '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum <em>Software Cluster Dependency Operator Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Software Cluster Dependency Operator Enum</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum
	 * @generated
	 */
	EEnum getSoftwareClusterDependencyOperatorEnum();

	/**
	 * Returns the meta object for enum '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum <em>Software Cluster Dependency Logical Operator Enum</em>}'.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the meta object for enum '<em>Software Cluster Dependency Logical Operator Enum</em>'.
	 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum
	 * @generated
	 */
	EEnum getSoftwareClusterDependencyLogicalOperatorEnum();

	/**
	 * Returns the factory that creates the instances of the model.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @return the factory that creates the instances of the model.
	 * @generated
	 */
	UpdateConfigurationManagementFactory getUpdateConfigurationManagementFactory();

	/**
	 * <!-- begin-user-doc -->
	 * Defines literals for the meta objects that represent
	 * <ul>
	 *   <li>each class,</li>
	 *   <li>each feature of each class,</li>
	 *   <li>each operation of each class,</li>
	 *   <li>each enum,</li>
	 *   <li>and each data type</li>
	 * </ul>
	 * <!-- end-user-doc -->
	 * @generated
	 */
	interface Literals {
		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.impl.ArtifactChecksumImpl <em>Artifact Checksum</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.impl.ArtifactChecksumImpl
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getArtifactChecksum()
		 * @generated
		 */
		EClass ARTIFACT_CHECKSUM = eINSTANCE.getArtifactChecksum();

		/**
		 * The meta object literal for the '<em><b>Checksum Value</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_CHECKSUM__CHECKSUM_VALUE = eINSTANCE.getArtifactChecksum_ChecksumValue();

		/**
		 * The meta object literal for the '<em><b>Uri</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute ARTIFACT_CHECKSUM__URI = eINSTANCE.getArtifactChecksum_Uri();

		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaImpl <em>Software Cluster Dependency Formula</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaImpl
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyFormula()
		 * @generated
		 */
		EClass SOFTWARE_CLUSTER_DEPENDENCY_FORMULA = eINSTANCE.getSoftwareClusterDependencyFormula();

		/**
		 * The meta object literal for the '<em><b>Operator</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__OPERATOR = eINSTANCE.getSoftwareClusterDependencyFormula_Operator();

		/**
		 * The meta object literal for the '<em><b>Parts</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SOFTWARE_CLUSTER_DEPENDENCY_FORMULA__PARTS = eINSTANCE.getSoftwareClusterDependencyFormula_Parts();

		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaPartImpl <em>Software Cluster Dependency Formula Part</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyFormulaPartImpl
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyFormulaPart()
		 * @generated
		 */
		EClass SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART = eINSTANCE.getSoftwareClusterDependencyFormulaPart();

		/**
		 * The meta object literal for the '<em><b>Software Cluster Dependency Formula</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SOFTWARE_CLUSTER_DEPENDENCY_FORMULA_PART__SOFTWARE_CLUSTER_DEPENDENCY_FORMULA = eINSTANCE.getSoftwareClusterDependencyFormulaPart_SoftwareClusterDependencyFormula();

		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl <em>Software Cluster Dependency Compare Condition</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.impl.SoftwareClusterDependencyCompareConditionImpl
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyCompareCondition()
		 * @generated
		 */
		EClass SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION = eINSTANCE.getSoftwareClusterDependencyCompareCondition();

		/**
		 * The meta object literal for the '<em><b>Compare Type</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__COMPARE_TYPE = eINSTANCE.getSoftwareClusterDependencyCompareCondition_CompareType();

		/**
		 * The meta object literal for the '<em><b>Consider Build Number</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__CONSIDER_BUILD_NUMBER = eINSTANCE.getSoftwareClusterDependencyCompareCondition_ConsiderBuildNumber();

		/**
		 * The meta object literal for the '<em><b>Software Cluster</b></em>' reference feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__SOFTWARE_CLUSTER = eINSTANCE.getSoftwareClusterDependencyCompareCondition_SoftwareCluster();

		/**
		 * The meta object literal for the '<em><b>Version</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SOFTWARE_CLUSTER_DEPENDENCY_COMPARE_CONDITION__VERSION = eINSTANCE.getSoftwareClusterDependencyCompareCondition_Version();

		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.impl.SoftwarePackageListImpl <em>Software Package List</em>}' class.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.impl.SoftwarePackageListImpl
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwarePackageList()
		 * @generated
		 */
		EClass SOFTWARE_PACKAGE_LIST = eINSTANCE.getSoftwarePackageList();

		/**
		 * The meta object literal for the '<em><b>Software Package</b></em>' reference list feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EReference SOFTWARE_PACKAGE_LIST__SOFTWARE_PACKAGE = eINSTANCE.getSoftwarePackageList_SoftwarePackage();

		/**
		 * The meta object literal for the '<em><b>Compressed Software Package Size</b></em>' attribute feature.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @generated
		 */
		EAttribute SOFTWARE_PACKAGE_LIST__COMPRESSED_SOFTWARE_PACKAGE_SIZE = eINSTANCE.getSoftwarePackageList_CompressedSoftwarePackageSize();

		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum <em>Software Cluster Installation Behavior Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterInstallationBehaviorEnum()
		 * @generated
		 */
		EEnum SOFTWARE_CLUSTER_INSTALLATION_BEHAVIOR_ENUM = eINSTANCE.getSoftwareClusterInstallationBehaviorEnum();

		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum <em>Software Cluster Dependency Operator Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyOperatorEnum()
		 * @generated
		 */
		EEnum SOFTWARE_CLUSTER_DEPENDENCY_OPERATOR_ENUM = eINSTANCE.getSoftwareClusterDependencyOperatorEnum();

		/**
		 * The meta object literal for the '{@link tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum <em>Software Cluster Dependency Logical Operator Enum</em>}' enum.
		 * <!-- begin-user-doc -->
		 * <!-- end-user-doc -->
		 * @see tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum
		 * @see tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementPackageImpl#getSoftwareClusterDependencyLogicalOperatorEnum()
		 * @generated
		 */
		EEnum SOFTWARE_CLUSTER_DEPENDENCY_LOGICAL_OPERATOR_ENUM = eINSTANCE.getSoftwareClusterDependencyLogicalOperatorEnum();

	}

} //UpdateConfigurationManagementPackage
