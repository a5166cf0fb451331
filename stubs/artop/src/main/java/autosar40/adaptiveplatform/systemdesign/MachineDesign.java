// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.systemdesign;

import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import org.eclipse.emf.common.util.EList;

public interface MachineDesign extends ARElement {
    EList<CommunicationConnector> getCommunicationConnectors();
    EList<ServiceDiscoveryConfiguration> getServiceDiscoverConfigs();
}
