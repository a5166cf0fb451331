// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.networkmanagement.impl;

import autosar40.adaptiveplatform.systemdesign.UdpNmNetworkConfiguration;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.varianthandling.VariationPoint;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.fibex.fibexcore.coretopology.EcuInstance;
import autosar40.system.networkmanagement.NetworkmanagementPackage;
import autosar40.system.networkmanagement.NmCluster;
import autosar40.system.networkmanagement.NmClusterCoupling;
import autosar40.system.networkmanagement.NmConfig;
import autosar40.system.networkmanagement.NmEcu;
import autosar40.system.networkmanagement.NmNode;
import autosar40.system.networkmanagement.UdpNmCluster;
import autosar40.system.networkmanagement.UdpNmClusterCoupling;
import autosar40.system.networkmanagement.UdpNmNode;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class NetworkmanagementPackageImpl extends ArPackageImpl implements NetworkmanagementPackage {
    public NetworkmanagementPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(NmConfig.class).sup(FibexElement.class)
            .contains("nmClusters", NmCluster.class)
            .contains("nmClusterCouplings", NmClusterCoupling.class)
            .contains("nmIfEcus", NmEcu.class);
        type(NmCluster.class).abstractClass().sup(Identifiable.class)
            .attr("nmChannelId", Long.class)
            .contains("nmNodes", NmNode.class)
            .attr("nmNodeIdEnabled", Boolean.class)
            .attr("nmPncParticipation", Boolean.class);
        type(UdpNmCluster.class).sup(NmCluster.class)
            .contain("networkConfiguration", UdpNmNetworkConfiguration.class)
            .attr("nmCbvPosition", Integer.class)
            .attr("nmImmediateNmCycleTime", Double.class)
            .attr("nmImmediateNmTransmissions", Long.class)
            .attr("nmMessageTimeoutTime", Double.class)
            .attr("nmMsgCycleTime", Double.class)
            .attr("nmNetworkTimeout", Double.class)
            .attr("nmNidPosition", Integer.class)
            .attr("nmRemoteSleepIndicationTime", Double.class)
            .attr("nmRepeatMessageTime", Double.class)
            .attr("nmUserDataLength", Integer.class)
            .attr("nmUserDataOffset", Integer.class)
            .attr("nmWaitBusSleepTime", Double.class);
        type(NmClusterCoupling.class).abstractClass().sup(ARObject.class)
            .contain("variationPoint", VariationPoint.class);
        type(UdpNmClusterCoupling.class).sup(NmClusterCoupling.class)
            .refs("coupledClusters", UdpNmCluster.class);
        type(NmEcu.class).sup(Identifiable.class)
            .ref("ecuInstance", EcuInstance.class)
            .attr("nmRemoteSleepIndEnabled", Boolean.class)
            .attr("nmUserDataEnabled", Boolean.class);
        type(NmNode.class).abstractClass().sup(Identifiable.class)
            .ref("nmIfEcu", NmEcu.class)
            .attr("nmNodeId", Integer.class);
        type(UdpNmNode.class).sup(NmNode.class)
            .attr("allNmMessagesKeepAwake", Boolean.class)
            .attr("nmMsgCycleOffset", Double.class);
    }

    @Override
    public EClass getNmConfig() {
        return eclass("NmConfig");
    }

    @Override
    public EReference getNmConfig_NmClusters() {
        return reference("NmConfig", "nmClusters");
    }

    @Override
    public EClass getNmCluster() {
        return eclass("NmCluster");
    }

    @Override
    public EAttribute getNmCluster_NmChannelId() {
        return attribute("NmCluster", "nmChannelId");
    }

    @Override
    public EReference getNmCluster_NmNodes() {
        return reference("NmCluster", "nmNodes");
    }

    @Override
    public EClass getUdpNmCluster() {
        return eclass("UdpNmCluster");
    }

    @Override
    public EReference getUdpNmCluster_NetworkConfiguration() {
        return reference("UdpNmCluster", "networkConfiguration");
    }

    @Override
    public EAttribute getUdpNmCluster_NmCbvPosition() {
        return attribute("UdpNmCluster", "nmCbvPosition");
    }

    @Override
    public EAttribute getUdpNmCluster_NmImmediateNmCycleTime() {
        return attribute("UdpNmCluster", "nmImmediateNmCycleTime");
    }

    @Override
    public EAttribute getUdpNmCluster_NmImmediateNmTransmissions() {
        return attribute("UdpNmCluster", "nmImmediateNmTransmissions");
    }

    @Override
    public EAttribute getUdpNmCluster_NmMsgCycleTime() {
        return attribute("UdpNmCluster", "nmMsgCycleTime");
    }

    @Override
    public EAttribute getUdpNmCluster_NmNetworkTimeout() {
        return attribute("UdpNmCluster", "nmNetworkTimeout");
    }

    @Override
    public EAttribute getUdpNmCluster_NmNidPosition() {
        return attribute("UdpNmCluster", "nmNidPosition");
    }

    @Override
    public EAttribute getUdpNmCluster_NmRemoteSleepIndicationTime() {
        return attribute("UdpNmCluster", "nmRemoteSleepIndicationTime");
    }

    @Override
    public EAttribute getUdpNmCluster_NmUserDataLength() {
        return attribute("UdpNmCluster", "nmUserDataLength");
    }

    @Override
    public EAttribute getUdpNmCluster_NmUserDataOffset() {
        return attribute("UdpNmCluster", "nmUserDataOffset");
    }

    @Override
    public EClass getNmClusterCoupling() {
        return eclass("NmClusterCoupling");
    }

    @Override
    public EClass getUdpNmClusterCoupling() {
        return eclass("UdpNmClusterCoupling");
    }

    @Override
    public EClass getNmEcu() {
        return eclass("NmEcu");
    }

    @Override
    public EReference getNmEcu_EcuInstance() {
        return reference("NmEcu", "ecuInstance");
    }

    @Override
    public EClass getNmNode() {
        return eclass("NmNode");
    }

    @Override
    public EAttribute getNmNode_NmNodeId() {
        return attribute("NmNode", "nmNodeId");
    }

    @Override
    public EClass getUdpNmNode() {
        return eclass("UdpNmNode");
    }

    @Override
    public EAttribute getUdpNmNode_NmMsgCycleOffset() {
        return attribute("UdpNmNode", "nmMsgCycleOffset");
    }
}
