/*
 * Declares the factory that creates the four update-configuration model types and exposes their
 * package. eINSTANCE is built once by UpdateConfigurationManagementFactoryImpl.init() when the
 * interface is initialized, and callers create objects through that shared instance.
 */
package tornevik.updateconfigurationmanagement;

import tornevik.updateconfigurationmanagement.impl.UpdateConfigurationManagementFactoryImpl;

import org.eclipse.emf.ecore.EFactory;

public interface UpdateConfigurationManagementFactory extends EFactory {
	UpdateConfigurationManagementFactory eINSTANCE = UpdateConfigurationManagementFactoryImpl
			.init();

	ArtifactChecksum createArtifactChecksum();

	SoftwareClusterDependencyFormula createSoftwareClusterDependencyFormula();

	SoftwareClusterDependencyCompareCondition createSoftwareClusterDependencyCompareCondition();

	SoftwarePackageList createSoftwarePackageList();

	UpdateConfigurationManagementPackage getUpdateConfigurationManagementPackage();

}
