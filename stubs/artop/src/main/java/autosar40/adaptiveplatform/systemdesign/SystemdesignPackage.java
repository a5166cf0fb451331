// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.systemdesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SystemdesignPackage extends EPackage {
    String eNAME = "systemdesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/systemdesign";

    String eNS_PREFIX = "systemdesign";

    SystemdesignPackage eINSTANCE = (SystemdesignPackage) MetaModel.pkg(eNS_URI);

    EClass getMachineDesign();

    EReference getMachineDesign_ServiceDiscoverConfigs();

    EClass getUdpNmNetworkConfiguration();

    interface Literals {
        EClass MACHINE_DESIGN = eINSTANCE.getMachineDesign();
        EReference MACHINE_DESIGN__SERVICE_DISCOVER_CONFIGS = eINSTANCE.getMachineDesign_ServiceDiscoverConfigs();
        EClass UDP_NM_NETWORK_CONFIGURATION = eINSTANCE.getUdpNmNetworkConfiguration();
    }
}
