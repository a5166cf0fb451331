// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.ethernettopology;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface EthernettopologyPackage extends EPackage {
    String eNAME = "ethernettopology";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/f/fe/et";

    String eNS_PREFIX = "ethernettopology";

    EthernettopologyPackage eINSTANCE = (EthernettopologyPackage) MetaModel.pkg(eNS_URI);

    EClass getTransportProtocolConfiguration();

    EClass getTcpUdpConfig();

    EClass getTcpTp();

    EClass getUdpTp();

    EClass getTpPort();

    EClass getEthernetCluster();

    EClass getEthernetClusterConditional();

    EClass getEthernetCommunicationConnector();

    EAttribute getEthernetCommunicationConnector_PncFilterDataMask();

    EReference getEthernetCommunicationConnector_UnicastNetworkEndpoint();

    EClass getEthernetPhysicalChannel();

    EClass getNetworkEndpoint();

    EClass getNetworkEndpointAddress();

    EClass getIpv4Configuration();

    EClass getIpv6Configuration();

    EClass getApplicationEndpoint();

    interface Literals {
        EClass TRANSPORT_PROTOCOL_CONFIGURATION = eINSTANCE.getTransportProtocolConfiguration();
        EClass TCP_UDP_CONFIG = eINSTANCE.getTcpUdpConfig();
        EClass TCP_TP = eINSTANCE.getTcpTp();
        EClass UDP_TP = eINSTANCE.getUdpTp();
        EClass TP_PORT = eINSTANCE.getTpPort();
        EClass ETHERNET_CLUSTER = eINSTANCE.getEthernetCluster();
        EClass ETHERNET_CLUSTER_CONDITIONAL = eINSTANCE.getEthernetClusterConditional();
        EClass ETHERNET_COMMUNICATION_CONNECTOR = eINSTANCE.getEthernetCommunicationConnector();
        EAttribute ETHERNET_COMMUNICATION_CONNECTOR__PNC_FILTER_DATA_MASK = eINSTANCE.getEthernetCommunicationConnector_PncFilterDataMask();
        EReference ETHERNET_COMMUNICATION_CONNECTOR__UNICAST_NETWORK_ENDPOINT = eINSTANCE.getEthernetCommunicationConnector_UnicastNetworkEndpoint();
        EClass ETHERNET_PHYSICAL_CHANNEL = eINSTANCE.getEthernetPhysicalChannel();
        EClass NETWORK_ENDPOINT = eINSTANCE.getNetworkEndpoint();
        EClass NETWORK_ENDPOINT_ADDRESS = eINSTANCE.getNetworkEndpointAddress();
        EClass IPV4_CONFIGURATION = eINSTANCE.getIpv4Configuration();
        EClass IPV6_CONFIGURATION = eINSTANCE.getIpv6Configuration();
        EClass APPLICATION_ENDPOINT = eINSTANCE.getApplicationEndpoint();
    }
}
