// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface NetworkmanagementPackage extends EPackage {
    String eNAME = "networkmanagement";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/networkmanagement";

    String eNS_PREFIX = "networkmanagement";

    NetworkmanagementPackage eINSTANCE = (NetworkmanagementPackage) MetaModel.pkg(eNS_URI);

    EClass getNmConfig();

    EReference getNmConfig_NmClusters();

    EClass getNmCluster();

    EAttribute getNmCluster_NmChannelId();

    EReference getNmCluster_NmNodes();

    EClass getUdpNmCluster();

    EReference getUdpNmCluster_NetworkConfiguration();

    EAttribute getUdpNmCluster_NmCbvPosition();

    EAttribute getUdpNmCluster_NmImmediateNmCycleTime();

    EAttribute getUdpNmCluster_NmImmediateNmTransmissions();

    EAttribute getUdpNmCluster_NmMsgCycleTime();

    EAttribute getUdpNmCluster_NmNetworkTimeout();

    EAttribute getUdpNmCluster_NmNidPosition();

    EAttribute getUdpNmCluster_NmRemoteSleepIndicationTime();

    EAttribute getUdpNmCluster_NmUserDataLength();

    EAttribute getUdpNmCluster_NmUserDataOffset();

    EClass getNmClusterCoupling();

    EClass getUdpNmClusterCoupling();

    EClass getNmEcu();

    EReference getNmEcu_EcuInstance();

    EClass getNmNode();

    EAttribute getNmNode_NmNodeId();

    EClass getUdpNmNode();

    EAttribute getUdpNmNode_NmMsgCycleOffset();

    interface Literals {
        EClass NM_CONFIG = eINSTANCE.getNmConfig();
        EReference NM_CONFIG__NM_CLUSTERS = eINSTANCE.getNmConfig_NmClusters();
        EClass NM_CLUSTER = eINSTANCE.getNmCluster();
        EAttribute NM_CLUSTER__NM_CHANNEL_ID = eINSTANCE.getNmCluster_NmChannelId();
        EReference NM_CLUSTER__NM_NODES = eINSTANCE.getNmCluster_NmNodes();
        EClass UDP_NM_CLUSTER = eINSTANCE.getUdpNmCluster();
        EReference UDP_NM_CLUSTER__NETWORK_CONFIGURATION = eINSTANCE.getUdpNmCluster_NetworkConfiguration();
        EAttribute UDP_NM_CLUSTER__NM_CBV_POSITION = eINSTANCE.getUdpNmCluster_NmCbvPosition();
        EAttribute UDP_NM_CLUSTER__NM_IMMEDIATE_NM_CYCLE_TIME = eINSTANCE.getUdpNmCluster_NmImmediateNmCycleTime();
        EAttribute UDP_NM_CLUSTER__NM_IMMEDIATE_NM_TRANSMISSIONS = eINSTANCE.getUdpNmCluster_NmImmediateNmTransmissions();
        EAttribute UDP_NM_CLUSTER__NM_MSG_CYCLE_TIME = eINSTANCE.getUdpNmCluster_NmMsgCycleTime();
        EAttribute UDP_NM_CLUSTER__NM_NETWORK_TIMEOUT = eINSTANCE.getUdpNmCluster_NmNetworkTimeout();
        EAttribute UDP_NM_CLUSTER__NM_NID_POSITION = eINSTANCE.getUdpNmCluster_NmNidPosition();
        EAttribute UDP_NM_CLUSTER__NM_REMOTE_SLEEP_INDICATION_TIME = eINSTANCE.getUdpNmCluster_NmRemoteSleepIndicationTime();
        EAttribute UDP_NM_CLUSTER__NM_USER_DATA_LENGTH = eINSTANCE.getUdpNmCluster_NmUserDataLength();
        EAttribute UDP_NM_CLUSTER__NM_USER_DATA_OFFSET = eINSTANCE.getUdpNmCluster_NmUserDataOffset();
        EClass NM_CLUSTER_COUPLING = eINSTANCE.getNmClusterCoupling();
        EClass UDP_NM_CLUSTER_COUPLING = eINSTANCE.getUdpNmClusterCoupling();
        EClass NM_ECU = eINSTANCE.getNmEcu();
        EReference NM_ECU__ECU_INSTANCE = eINSTANCE.getNmEcu_EcuInstance();
        EClass NM_NODE = eINSTANCE.getNmNode();
        EAttribute NM_NODE__NM_NODE_ID = eINSTANCE.getNmNode_NmNodeId();
        EClass UDP_NM_NODE = eINSTANCE.getUdpNmNode();
        EAttribute UDP_NM_NODE__NM_MSG_CYCLE_OFFSET = eINSTANCE.getUdpNmNode_NmMsgCycleOffset();
    }
}
