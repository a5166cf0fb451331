// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface NetworkmanagementPackage extends EPackage {
    String eNAME = "networkmanagement";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/networkmanagement";

    String eNS_PREFIX = "networkmanagement";

    NetworkmanagementPackage eINSTANCE = (NetworkmanagementPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
