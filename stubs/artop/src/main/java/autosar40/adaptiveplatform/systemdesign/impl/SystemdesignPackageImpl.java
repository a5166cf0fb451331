// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.systemdesign.impl;

import autosar40.adaptiveplatform.machinemanifest.ServiceDiscoveryConfiguration;
import autosar40.adaptiveplatform.systemdesign.MachineDesign;
import autosar40.adaptiveplatform.systemdesign.SystemdesignPackage;
import autosar40.adaptiveplatform.systemdesign.UdpNmNetworkConfiguration;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.util.standin.ArPackageImpl;
import java.net.Inet4Address;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class SystemdesignPackageImpl extends ArPackageImpl implements SystemdesignPackage {
    public SystemdesignPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(MachineDesign.class).sup(ARElement.class)
            .contains("communicationConnectors", CommunicationConnector.class)
            .contains("serviceDiscoverConfigs", ServiceDiscoveryConfiguration.class);
        type(UdpNmNetworkConfiguration.class).sup(ARObject.class)
            .attr("ipv4MulticastIpAddress", Inet4Address.class)
            .attr("udpPort", Long.class);
    }

    @Override
    public EClass getMachineDesign() {
        return eclass("MachineDesign");
    }

    @Override
    public EReference getMachineDesign_ServiceDiscoverConfigs() {
        return reference("MachineDesign", "serviceDiscoverConfigs");
    }

    @Override
    public EClass getUdpNmNetworkConfiguration() {
        return eclass("UdpNmNetworkConfiguration");
    }
}
