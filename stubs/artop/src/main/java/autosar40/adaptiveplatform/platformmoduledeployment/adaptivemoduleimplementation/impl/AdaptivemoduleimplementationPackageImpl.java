// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.impl;

import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptiveModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.AdaptivemoduleimplementationPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.DoIpRequestConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.EthernetNetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.LogAndTraceInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NetworkConfiguration;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.OsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.RequestTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.ResourceGroup;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.fibex.fibex4ethernet.ethernettopology.EthernetCommunicationConnector;
import autosar40.util.standin.ArPackageImpl;
import java.math.BigInteger;
import java.net.Inet4Address;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class AdaptivemoduleimplementationPackageImpl extends ArPackageImpl implements AdaptivemoduleimplementationPackage {
    public AdaptivemoduleimplementationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(RequestTypeEnum.class);
        type(AdaptiveModuleInstantiation.class).abstractClass().sup(Identifiable.class)
            .attr("machine", String.class);
        type(NonOsModuleInstantiation.class).abstractClass().impl(NonOsModuleInstantiationImpl.class).sup(AdaptiveModuleInstantiation.class);
        type(OsModuleInstantiation.class).sup(AdaptiveModuleInstantiation.class)
            .contains("resourceGroups", ResourceGroup.class);
        type(DoIpInstantiation.class).sup(NonOsModuleInstantiation.class)
            .attr("eid", BigInteger.class)
            .attr("entityStatusMaxByteFieldUse", Boolean.class)
            .attr("gid", BigInteger.class)
            .attr("gidInvalidityPattern", Long.class)
            .attr("logicalAddress", Long.class)
            .attr("maxRequestBytes", Long.class)
            .contains("networkInterfaces", DoIpNetworkConfiguration.class)
            .contains("requestConfigurations", DoIpRequestConfiguration.class)
            .attr("vinInvalidityPattern", Long.class);
        type(LogAndTraceInstantiation.class).sup(NonOsModuleInstantiation.class)
            .contains("networkConfigurations", NetworkConfiguration.class);
        type(ResourceGroup.class).sup(Identifiable.class)
            .attr("cpuUsage", Long.class)
            .attr("memUsage", Long.class);
        type(NetworkConfiguration.class).abstractClass().sup(Identifiable.class);
        type(EthernetNetworkConfiguration.class).sup(NetworkConfiguration.class)
            .ref("communicationConnector", EthernetCommunicationConnector.class)
            .attr("ipv4MulticastIpAddress", Inet4Address.class)
            .attr("tcpPort", Long.class)
            .attr("udpPort", Long.class);
        type(DoIpNetworkConfiguration.class).sup(ARObject.class)
            .attr("eidUseMac", Boolean.class)
            .attr("isActivationLineDependent", Boolean.class)
            .attr("maxInitialVehicleAnnouncementTime", Double.class)
            .attr("maxTesterConnections", Long.class)
            .ref("networkConfiguration", EthernetNetworkConfiguration.class)
            .attr("networkInterfaceId", Long.class)
            .attr("tcpAliveCheckResponseTimeout", Double.class)
            .attr("tcpGeneralInactivityTime", Double.class)
            .attr("tcpInitialInactivityTime", Double.class)
            .attr("vehicleAnnouncementCount", Long.class)
            .attr("vehicleAnnouncementInterval", Double.class)
            .attr("vehicleIdentificationSyncStatus", Boolean.class);
        type(DoIpRequestConfiguration.class).sup(ARObject.class)
            .attr("endAddress", Long.class)
            .attr("requestType", RequestTypeEnum.class)
            .attr("startAddress", Long.class);
    }

    @Override
    public EClass getAdaptiveModuleInstantiation() {
        return eclass("AdaptiveModuleInstantiation");
    }

    @Override
    public EClass getNonOsModuleInstantiation() {
        return eclass("NonOsModuleInstantiation");
    }

    @Override
    public EClass getOsModuleInstantiation() {
        return eclass("OsModuleInstantiation");
    }

    @Override
    public EClass getDoIpInstantiation() {
        return eclass("DoIpInstantiation");
    }

    @Override
    public EAttribute getDoIpInstantiation_Eid() {
        return attribute("DoIpInstantiation", "eid");
    }

    @Override
    public EAttribute getDoIpInstantiation_Gid() {
        return attribute("DoIpInstantiation", "gid");
    }

    @Override
    public EAttribute getDoIpInstantiation_GidInvalidityPattern() {
        return attribute("DoIpInstantiation", "gidInvalidityPattern");
    }

    @Override
    public EAttribute getDoIpInstantiation_LogicalAddress() {
        return attribute("DoIpInstantiation", "logicalAddress");
    }

    @Override
    public EAttribute getDoIpInstantiation_VinInvalidityPattern() {
        return attribute("DoIpInstantiation", "vinInvalidityPattern");
    }

    @Override
    public EClass getLogAndTraceInstantiation() {
        return eclass("LogAndTraceInstantiation");
    }

    @Override
    public EClass getResourceGroup() {
        return eclass("ResourceGroup");
    }

    @Override
    public EClass getNetworkConfiguration() {
        return eclass("NetworkConfiguration");
    }

    @Override
    public EClass getEthernetNetworkConfiguration() {
        return eclass("EthernetNetworkConfiguration");
    }

    @Override
    public EReference getEthernetNetworkConfiguration_CommunicationConnector() {
        return reference("EthernetNetworkConfiguration", "communicationConnector");
    }

    @Override
    public EClass getDoIpNetworkConfiguration() {
        return eclass("DoIpNetworkConfiguration");
    }

    @Override
    public EAttribute getDoIpNetworkConfiguration_IsActivationLineDependent() {
        return attribute("DoIpNetworkConfiguration", "isActivationLineDependent");
    }

    @Override
    public EClass getDoIpRequestConfiguration() {
        return eclass("DoIpRequestConfiguration");
    }
}
