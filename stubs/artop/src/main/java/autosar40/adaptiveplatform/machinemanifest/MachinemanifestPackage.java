// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.machinemanifest;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface MachinemanifestPackage extends EPackage {
    String eNAME = "machinemanifest";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/machinemanifest";

    String eNS_PREFIX = "machinemanifest";

    MachinemanifestPackage eINSTANCE = (MachinemanifestPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
