// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EPackage;

public interface PlatformhealthmanagementPackage extends EPackage {
    String eNAME = "platformhealthmanagement";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/platformmoduledeployment/platformhealthmanagement";

    String eNS_PREFIX = "platformhealthmanagement";

    PlatformhealthmanagementPackage eINSTANCE = (PlatformhealthmanagementPackage) MetaModel.pkg(eNS_URI);

    interface Literals {
    }
}
