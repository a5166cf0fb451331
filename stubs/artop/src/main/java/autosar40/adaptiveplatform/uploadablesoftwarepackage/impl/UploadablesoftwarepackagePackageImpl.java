// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.ModeInMachineInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.subsystemdesign.SoftwareClusterDesign;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyCompareCondition;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyFormula;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyFormulaPart;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyLogicalOperatorEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyOperatorEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareCluster;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddressSemanticsEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDoipDiagnosticAddress;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageActionTypeEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageActivationActionEnum;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageStep;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwarePackageStoring;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UcmStep;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.UploadablesoftwarepackagePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.VehiclePackage;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.VehicleRolloutStep;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.securecommunication.CryptoServiceCertificate;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class UploadablesoftwarepackagePackageImpl extends ArPackageImpl implements UploadablesoftwarepackagePackage {
    public UploadablesoftwarepackagePackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(SoftwareActivationDependencyLogicalOperatorEnum.class);
        enumType(SoftwareActivationDependencyOperatorEnum.class);
        enumType(SoftwareClusterDiagnosticAddressSemanticsEnum.class);
        enumType(SoftwarePackageActionTypeEnum.class);
        enumType(SoftwarePackageActivationActionEnum.class);
        type(SoftwareCluster.class).sup(ARElement.class)
            .refs("containedPackageElements", UploadablePackageElement.class)
            .refs("containedProcess", Process.class)
            .contain("dependsOn", SoftwareActivationDependencyFormula.class)
            .refs("designs", SoftwareClusterDesign.class)
            .contains("diagnosticAddress", SoftwareClusterDiagnosticAddress.class).xml("DIAGNOSTIC-ADDRESSS")
            .ref("diagnosticExtract", DiagnosticContributionSet.class)
            .refs("licenses", Documentation.class)
            .refs("moduleInstantiations", AdaptiveModuleInstantiation.class)
            .attr("powerDownTime", Long.class)
            .ref("releaseNotes", Documentation.class)
            .refs("subSoftwareClusters", SoftwareCluster.class)
            .attr("typeApproval", String.class)
            .attr("vendorId", Long.class)
            .ref("vendorSignature", CryptoServiceCertificate.class)
            .attr("version", String.class);
        type(SoftwarePackage.class).sup(ARElement.class)
            .attr("actionType", SoftwarePackageActionTypeEnum.class)
            .attr("activationAction", SoftwarePackageActivationActionEnum.class)
            .attr("compressedSoftwarePackageSize", Long.class)
            .attr("isDeltaPackage", Boolean.class)
            .attr("maximumSupportedUcmVersion", String.class)
            .attr("minimumSupportedUcmVersion", String.class)
            .attr("packagerId", Long.class)
            .ref("packagerSignature", CryptoServiceCertificate.class)
            .attr("postVerificationReboot", Boolean.class)
            .contains("preActivates", ModeInMachineInstanceRef.class).xml("PRE-ACTIVATE-IREFS")
            .attr("preActivationReboot", Boolean.class)
            .ref("softwareCluster", SoftwareCluster.class)
            .attr("uncompressedSoftwareClusterSize", Long.class)
            .contains("verifies", ModeInMachineInstanceRef.class).xml("VERIFY-IREFS");
        type(SoftwareActivationDependencyFormulaPart.class).abstractClass().sup(ARObject.class);
        type(SoftwareActivationDependencyCompareCondition.class).sup(SoftwareActivationDependencyFormulaPart.class)
            .attr("compareType", SoftwareActivationDependencyOperatorEnum.class)
            .attr("considerBuildNumber", Boolean.class)
            .attr("version", String.class);
        type(SoftwareActivationDependencyFormula.class).sup(SoftwareActivationDependencyFormulaPart.class)
            .attr("operator", SoftwareActivationDependencyLogicalOperatorEnum.class)
            .contains("parts", SoftwareActivationDependencyFormulaPart.class);
        type(SoftwareClusterDiagnosticAddress.class).abstractClass().sup(ARObject.class)
            .attr("addressSemantics", SoftwareClusterDiagnosticAddressSemanticsEnum.class);
        type(SoftwareClusterDoipDiagnosticAddress.class).sup(SoftwareClusterDiagnosticAddress.class)
            .attr("diagnosticAddress", Long.class);
        type(VehiclePackage.class).sup(ARElement.class)
            .contains("rolloutQualifications", VehicleRolloutStep.class)
            .ref("vehicleDescription", Documentation.class);
        type(VehicleRolloutStep.class).sup(Identifiable.class)
            .contains("ucmProcessings", UcmStep.class);
        type(UcmStep.class).sup(Identifiable.class)
            .contains("softwarePackageSteps", SoftwarePackageStep.class);
        type(SoftwarePackageStep.class).sup(Identifiable.class)
            .refs("preActivates", SoftwarePackage.class)
            .ref("process", SoftwarePackage.class)
            .contains("transfers", SoftwarePackageStoring.class)
            .refs("verifies", SoftwarePackage.class);
        type(SoftwarePackageStoring.class).sup(ARObject.class)
            .refs("transfers", SoftwarePackage.class);
    }

    @Override
    public EClass getSoftwareCluster() {
        return eclass("SoftwareCluster");
    }

    @Override
    public EReference getSoftwareCluster_ContainedProcess() {
        return reference("SoftwareCluster", "containedProcess");
    }

    @Override
    public EReference getSoftwareCluster_DiagnosticExtract() {
        return reference("SoftwareCluster", "diagnosticExtract");
    }

    @Override
    public EReference getSoftwareCluster_ModuleInstantiations() {
        return reference("SoftwareCluster", "moduleInstantiations");
    }

    @Override
    public EAttribute getSoftwareCluster_Version() {
        return attribute("SoftwareCluster", "version");
    }

    @Override
    public EClass getSoftwarePackage() {
        return eclass("SoftwarePackage");
    }

    @Override
    public EClass getSoftwareActivationDependencyFormulaPart() {
        return eclass("SoftwareActivationDependencyFormulaPart");
    }

    @Override
    public EClass getSoftwareActivationDependencyCompareCondition() {
        return eclass("SoftwareActivationDependencyCompareCondition");
    }

    @Override
    public EClass getSoftwareActivationDependencyFormula() {
        return eclass("SoftwareActivationDependencyFormula");
    }

    @Override
    public EClass getSoftwareClusterDiagnosticAddress() {
        return eclass("SoftwareClusterDiagnosticAddress");
    }

    @Override
    public EAttribute getSoftwareClusterDiagnosticAddress_AddressSemantics() {
        return attribute("SoftwareClusterDiagnosticAddress", "addressSemantics");
    }

    @Override
    public EClass getSoftwareClusterDoipDiagnosticAddress() {
        return eclass("SoftwareClusterDoipDiagnosticAddress");
    }

    @Override
    public EAttribute getSoftwareClusterDoipDiagnosticAddress_DiagnosticAddress() {
        return attribute("SoftwareClusterDoipDiagnosticAddress", "diagnosticAddress");
    }

    @Override
    public EClass getVehiclePackage() {
        return eclass("VehiclePackage");
    }

    @Override
    public EClass getVehicleRolloutStep() {
        return eclass("VehicleRolloutStep");
    }

    @Override
    public EClass getUcmStep() {
        return eclass("UcmStep");
    }

    @Override
    public EClass getSoftwarePackageStep() {
        return eclass("SoftwarePackageStep");
    }

    @Override
    public EClass getSoftwarePackageStoring() {
        return eclass("SoftwarePackageStoring");
    }
}
