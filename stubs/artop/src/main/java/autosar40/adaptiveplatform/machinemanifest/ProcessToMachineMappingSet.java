// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import org.eclipse.emf.common.util.EList;

public interface ProcessToMachineMappingSet extends UploadablePackageElement {
    EList<ProcessToMachineMapping> getProcessToMachineMappings();
}
