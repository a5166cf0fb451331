// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.ApplicationEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCluster;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetClusterConditional;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetPhysicalChannel;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernettopologyPackage;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv4Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.Ipv6Configuration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpoint;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.NetworkEndpointAddress;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpTp;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TcpUdpConfig;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TpPort;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.TransportProtocolConfiguration;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.UdpTp;
import autosar40.system.fibex.fibex4ethernet.serviceinstances.SoAdConfig;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.fibex.fibexcore.coretopology.CommunicationConnector;
import autosar40.system.fibex.fibexcore.coretopology.PhysicalChannel;
import autosar40.util.standin.ArPackageImpl;
import java.math.BigInteger;
import java.net.Inet4Address;
import java.net.Inet6Address;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class EthernettopologyPackageImpl extends ArPackageImpl implements EthernettopologyPackage {
    public EthernettopologyPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        dataType(Inet4Address.class);
        dataType(Inet6Address.class);
        type(TransportProtocolConfiguration.class).abstractClass().sup(ARObject.class);
        type(TcpUdpConfig.class).abstractClass().sup(TransportProtocolConfiguration.class);
        type(TcpTp.class).sup(TcpUdpConfig.class)
            .attr("keepAliveInterval", Double.class)
            .attr("keepAliveProbesMax", Long.class)
            .attr("keepAliveTime", Double.class)
            .attr("keepAlives", Boolean.class)
            .attr("naglesAlgorithm", Boolean.class)
            .contain("tcpTpPort", TpPort.class);
        type(UdpTp.class).sup(TcpUdpConfig.class)
            .contain("udpTpPort", TpPort.class);
        type(TpPort.class).sup(ARObject.class)
            .attr("portNumber", Long.class);
        type(EthernetCluster.class).sup(FibexElement.class)
            .contains("ethernetClusterVariants", EthernetClusterConditional.class);
        type(EthernetClusterConditional.class).sup(ARObject.class)
            .contains("physicalChannels", PhysicalChannel.class);
        type(EthernetCommunicationConnector.class).sup(CommunicationConnector.class)
            .attr("pncFilterDataMask", BigInteger.class)
            .ref("unicastNetworkEndpoint", NetworkEndpoint.class);
        type(EthernetPhysicalChannel.class).sup(PhysicalChannel.class)
            .contains("networkEndpoints", NetworkEndpoint.class).opposite("ethernetPhysicalChannel")
            .contain("soAdConfig", SoAdConfig.class);
        type(NetworkEndpoint.class).sup(Identifiable.class)
            .ref("ethernetPhysicalChannel", EthernetPhysicalChannel.class).opposite("networkEndpoints")
            .contains("networkEndpointAddress", NetworkEndpointAddress.class).xml("NETWORK-ENDPOINT-ADDRESSES")
            .attr("priority", Long.class);
        type(NetworkEndpointAddress.class).abstractClass().sup(ARObject.class);
        type(Ipv4Configuration.class).sup(NetworkEndpointAddress.class)
            .attr("ipv4Address", Inet4Address.class)
            .attr("networkMask", Inet4Address.class);
        type(Ipv6Configuration.class).sup(NetworkEndpointAddress.class)
            .attr("ipv6Address", Inet6Address.class);
        type(ApplicationEndpoint.class).sup(Identifiable.class)
            .ref("networkEndpoint", NetworkEndpoint.class)
            .contain("tpConfiguration", TransportProtocolConfiguration.class);
    }

    @Override
    public EClass getTransportProtocolConfiguration() {
        return eclass("TransportProtocolConfiguration");
    }

    @Override
    public EClass getTcpUdpConfig() {
        return eclass("TcpUdpConfig");
    }

    @Override
    public EClass getTcpTp() {
        return eclass("TcpTp");
    }

    @Override
    public EClass getUdpTp() {
        return eclass("UdpTp");
    }

    @Override
    public EClass getTpPort() {
        return eclass("TpPort");
    }

    @Override
    public EClass getEthernetCluster() {
        return eclass("EthernetCluster");
    }

    @Override
    public EClass getEthernetClusterConditional() {
        return eclass("EthernetClusterConditional");
    }

    @Override
    public EClass getEthernetCommunicationConnector() {
        return eclass("EthernetCommunicationConnector");
    }

    @Override
    public EAttribute getEthernetCommunicationConnector_PncFilterDataMask() {
        return attribute("EthernetCommunicationConnector", "pncFilterDataMask");
    }

    @Override
    public EReference getEthernetCommunicationConnector_UnicastNetworkEndpoint() {
        return reference("EthernetCommunicationConnector", "unicastNetworkEndpoint");
    }

    @Override
    public EClass getEthernetPhysicalChannel() {
        return eclass("EthernetPhysicalChannel");
    }

    @Override
    public EClass getNetworkEndpoint() {
        return eclass("NetworkEndpoint");
    }

    @Override
    public EClass getNetworkEndpointAddress() {
        return eclass("NetworkEndpointAddress");
    }

    @Override
    public EClass getIpv4Configuration() {
        return eclass("Ipv4Configuration");
    }

    @Override
    public EClass getIpv6Configuration() {
        return eclass("Ipv6Configuration");
    }

    @Override
    public EClass getApplicationEndpoint() {
        return eclass("ApplicationEndpoint");
    }
}
