// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.subsystemdesign;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyFormula;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import org.eclipse.emf.common.util.EList;

public interface SoftwareClusterDesign extends ARElement {
    EList<ProcessDesign> getContainedProcess();
    SoftwareActivationDependencyFormula getDependsOn();
    EList<SoftwareClusterDiagnosticAddress> getDiagnosticAddress();
    boolean isSetDiagnosticAddress();
    EList<DiagnosticContributionSet> getDiagnosticContributions();
    MachineDesign getIntendedTargetMachine();
    EList<UploadablePackageElement> getRequiredPackageElements();
    EList<SoftwareClusterDesign> getSubSoftwareClusters();
}
