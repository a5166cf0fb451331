package tornevik.updateconfigurationmanagement.impl;

import tornevik.updateconfigurationmanagement.ArtifactChecksum;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyCompareCondition;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyFormula;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyLogicalOperatorEnum;
import tornevik.updateconfigurationmanagement.SoftwareClusterDependencyOperatorEnum;
import tornevik.updateconfigurationmanagement.SoftwareClusterInstallationBehaviorEnum;
import tornevik.updateconfigurationmanagement.SoftwarePackageList;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementFactory;
import tornevik.updateconfigurationmanagement.UpdateConfigurationManagementPackage;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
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
public class UpdateConfigurationManagementFactoryImpl extends EFactoryImpl implements UpdateConfigurationManagementFactory {
	/**
	 * Creates the default factory implementation.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public static UpdateConfigurationManagementFactory init() {
		try {
			UpdateConfigurationManagementFactory theUpdateConfigurationManagementFactory = (UpdateConfigurationManagementFactory)EPackage.Registry.INSTANCE.getEFactory("http://tornevik.huawei.com/schema/r4.0/ap/ucm"); 
			if (theUpdateConfigurationManagementFactory != null) {
				return theUpdateConfigurationManagementFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new UpdateConfigurationManagementFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public UpdateConfigurationManagementFactoryImpl() {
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
			case 0: return createArtifactChecksum();
			case 1: return createSoftwareClusterDependencyFormula();
			case 3: return createSoftwareClusterDependencyCompareCondition();
			case 4: return createSoftwarePackageList();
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
	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case 5:
				return createSoftwareClusterInstallationBehaviorEnumFromString(eDataType, initialValue);
			case 6:
				return createSoftwareClusterDependencyOperatorEnumFromString(eDataType, initialValue);
			case 7:
				return createSoftwareClusterDependencyLogicalOperatorEnumFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case 5:
				return convertSoftwareClusterInstallationBehaviorEnumToString(eDataType, instanceValue);
			case 6:
				return convertSoftwareClusterDependencyOperatorEnumToString(eDataType, instanceValue);
			case 7:
				return convertSoftwareClusterDependencyLogicalOperatorEnumToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public ArtifactChecksum createArtifactChecksum() {
		ArtifactChecksumImpl artifactChecksum = new ArtifactChecksumImpl();
		return artifactChecksum;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SoftwareClusterDependencyFormula createSoftwareClusterDependencyFormula() {
		SoftwareClusterDependencyFormulaImpl softwareClusterDependencyFormula = new SoftwareClusterDependencyFormulaImpl();
		return softwareClusterDependencyFormula;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SoftwareClusterDependencyCompareCondition createSoftwareClusterDependencyCompareCondition() {
		SoftwareClusterDependencyCompareConditionImpl softwareClusterDependencyCompareCondition = new SoftwareClusterDependencyCompareConditionImpl();
		return softwareClusterDependencyCompareCondition;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public SoftwarePackageList createSoftwarePackageList() {
		SoftwarePackageListImpl softwarePackageList = new SoftwarePackageListImpl();
		return softwarePackageList;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SoftwareClusterInstallationBehaviorEnum createSoftwareClusterInstallationBehaviorEnumFromString(
			EDataType eDataType, String initialValue) {
		SoftwareClusterInstallationBehaviorEnum result = SoftwareClusterInstallationBehaviorEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertSoftwareClusterInstallationBehaviorEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SoftwareClusterDependencyOperatorEnum createSoftwareClusterDependencyOperatorEnumFromString(
			EDataType eDataType, String initialValue) {
		SoftwareClusterDependencyOperatorEnum result = SoftwareClusterDependencyOperatorEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertSoftwareClusterDependencyOperatorEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public SoftwareClusterDependencyLogicalOperatorEnum createSoftwareClusterDependencyLogicalOperatorEnumFromString(
			EDataType eDataType, String initialValue) {
		SoftwareClusterDependencyLogicalOperatorEnum result = SoftwareClusterDependencyLogicalOperatorEnum.get(initialValue);
		if (result == null) throw new IllegalArgumentException("The value '" + initialValue + "' is not a valid enumerator of '" + eDataType.getName() + "'");
		return result;
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	public String convertSoftwareClusterDependencyLogicalOperatorEnumToString(EDataType eDataType, Object instanceValue) {
		return instanceValue == null ? null : instanceValue.toString();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @generated
	 */
	@Override
	public UpdateConfigurationManagementPackage getUpdateConfigurationManagementPackage() {
		return (UpdateConfigurationManagementPackage)getEPackage();
	}

	/**
	 * <!-- begin-user-doc -->
	 * <!-- end-user-doc -->
	 * @deprecated
	 * @generated
	 */
	@Deprecated
	public static UpdateConfigurationManagementPackage getPackage() {
		return UpdateConfigurationManagementPackage.eINSTANCE;
	}

} //UpdateConfigurationManagementFactoryImpl
