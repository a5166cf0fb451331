// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.machinemanifest.Machine;
import org.eclipse.emf.common.util.EList;

public interface PhmContributionToMachineMapping extends UploadablePackageElement {
    Machine getMachine();
    EList<PlatformHealthManagementContribution> getPhmContributions();
}
