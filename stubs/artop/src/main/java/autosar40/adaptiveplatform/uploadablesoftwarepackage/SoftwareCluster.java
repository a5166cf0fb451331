// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.subsystemdesign.SoftwareClusterDesign;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.documentationonm1.Documentation;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.system.securecommunication.CryptoServiceCertificate;
import org.eclipse.emf.common.util.EList;

public interface SoftwareCluster extends ARElement {
    EList<UploadablePackageElement> getContainedPackageElements();
    EList<Process> getContainedProcess();
    SoftwareActivationDependencyFormula getDependsOn();
    EList<SoftwareClusterDesign> getDesigns();
    EList<SoftwareClusterDiagnosticAddress> getDiagnosticAddress();
    boolean isSetDiagnosticAddress();
    DiagnosticContributionSet getDiagnosticExtract();
    EList<Documentation> getLicenses();
    EList<AdaptiveModuleInstantiation> getModuleInstantiations();
    Long getPowerDownTime();
    boolean isSetPowerDownTime();
    Documentation getReleaseNotes();
    EList<SoftwareCluster> getSubSoftwareClusters();
    String getTypeApproval();
    boolean isSetTypeApproval();
    Long getVendorId();
    boolean isSetVendorId();
    CryptoServiceCertificate getVendorSignature();
    String getVersion();
    void setVersion(String value);
    boolean isSetVersion();
}
