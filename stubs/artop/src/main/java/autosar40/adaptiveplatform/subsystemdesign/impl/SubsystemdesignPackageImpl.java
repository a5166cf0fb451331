// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.subsystemdesign.impl;

import autosar40.adaptiveplatform.applicationdesign.processdesign.ProcessDesign;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.subsystemdesign.SoftwareClusterDesign;
import autosar40.adaptiveplatform.subsystemdesign.SubsystemdesignPackage;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareActivationDependencyFormula;
import autosar40.adaptiveplatform.uploadablesoftwarepackage.SoftwareClusterDiagnosticAddress;
import autosar40.diagnosticextract.diagnosticcontribution.DiagnosticContributionSet;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EClass;

public class SubsystemdesignPackageImpl extends ArPackageImpl implements SubsystemdesignPackage {
    public SubsystemdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SoftwareClusterDesign.class).sup(ARElement.class)
            .refs("containedProcess", ProcessDesign.class)
            .contain("dependsOn", SoftwareActivationDependencyFormula.class)
            .contains("diagnosticAddress", SoftwareClusterDiagnosticAddress.class).xml("DIAGNOSTIC-ADDRESSS")
            .refs("diagnosticContributions", DiagnosticContributionSet.class)
            .ref("intendedTargetMachine", MachineDesign.class)
            .refs("requiredPackageElements", UploadablePackageElement.class)
            .refs("subSoftwareClusters", SoftwareClusterDesign.class);
    }

    @Override
    public EClass getSoftwareClusterDesign() {
        return eclass("SoftwareClusterDesign");
    }
}
