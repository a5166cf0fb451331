// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface UploadablesoftwarepackagePackage extends EPackage {
    String eNAME = "uploadablesoftwarepackage";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/usp";

    String eNS_PREFIX = "uploadablesoftwarepackage";

    UploadablesoftwarepackagePackage eINSTANCE = (UploadablesoftwarepackagePackage) MetaModel.pkg(eNS_URI);

    EClass getSoftwareCluster();

    EReference getSoftwareCluster_ContainedProcess();

    EReference getSoftwareCluster_DiagnosticExtract();

    EReference getSoftwareCluster_ModuleInstantiations();

    EAttribute getSoftwareCluster_Version();

    EClass getSoftwarePackage();

    EClass getSoftwareActivationDependencyFormulaPart();

    EClass getSoftwareActivationDependencyCompareCondition();

    EClass getSoftwareActivationDependencyFormula();

    EClass getSoftwareClusterDiagnosticAddress();

    EAttribute getSoftwareClusterDiagnosticAddress_AddressSemantics();

    EClass getSoftwareClusterDoipDiagnosticAddress();

    EAttribute getSoftwareClusterDoipDiagnosticAddress_DiagnosticAddress();

    EClass getVehiclePackage();

    EClass getVehicleRolloutStep();

    EClass getUcmStep();

    EClass getSoftwarePackageStep();

    EClass getSoftwarePackageStoring();

    /**
     * Unlike Artop's generated interface, these Literals hold only the classes and features listed
     * here, with no integer classifier or feature ID constants.
     */
    interface Literals {
        EClass SOFTWARE_CLUSTER = eINSTANCE.getSoftwareCluster();
        EReference SOFTWARE_CLUSTER__CONTAINED_PROCESS = eINSTANCE.getSoftwareCluster_ContainedProcess();
        EReference SOFTWARE_CLUSTER__DIAGNOSTIC_EXTRACT = eINSTANCE.getSoftwareCluster_DiagnosticExtract();
        EReference SOFTWARE_CLUSTER__MODULE_INSTANTIATIONS = eINSTANCE.getSoftwareCluster_ModuleInstantiations();
        EAttribute SOFTWARE_CLUSTER__VERSION = eINSTANCE.getSoftwareCluster_Version();
        EClass SOFTWARE_PACKAGE = eINSTANCE.getSoftwarePackage();
        EClass SOFTWARE_ACTIVATION_DEPENDENCY_FORMULA_PART = eINSTANCE.getSoftwareActivationDependencyFormulaPart();
        EClass SOFTWARE_ACTIVATION_DEPENDENCY_COMPARE_CONDITION = eINSTANCE.getSoftwareActivationDependencyCompareCondition();
        EClass SOFTWARE_ACTIVATION_DEPENDENCY_FORMULA = eINSTANCE.getSoftwareActivationDependencyFormula();
        EClass SOFTWARE_CLUSTER_DIAGNOSTIC_ADDRESS = eINSTANCE.getSoftwareClusterDiagnosticAddress();
        EAttribute SOFTWARE_CLUSTER_DIAGNOSTIC_ADDRESS__ADDRESS_SEMANTICS = eINSTANCE.getSoftwareClusterDiagnosticAddress_AddressSemantics();
        EClass SOFTWARE_CLUSTER_DOIP_DIAGNOSTIC_ADDRESS = eINSTANCE.getSoftwareClusterDoipDiagnosticAddress();
        EAttribute SOFTWARE_CLUSTER_DOIP_DIAGNOSTIC_ADDRESS__DIAGNOSTIC_ADDRESS = eINSTANCE.getSoftwareClusterDoipDiagnosticAddress_DiagnosticAddress();
        EClass VEHICLE_PACKAGE = eINSTANCE.getVehiclePackage();
        EClass VEHICLE_ROLLOUT_STEP = eINSTANCE.getVehicleRolloutStep();
        EClass UCM_STEP = eINSTANCE.getUcmStep();
        EClass SOFTWARE_PACKAGE_STEP = eINSTANCE.getSoftwarePackageStep();
        EClass SOFTWARE_PACKAGE_STORING = eINSTANCE.getSoftwarePackageStoring();
    }
}
