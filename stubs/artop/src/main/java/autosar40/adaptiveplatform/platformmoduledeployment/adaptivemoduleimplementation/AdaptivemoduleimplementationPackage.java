// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface AdaptivemoduleimplementationPackage extends EPackage {
    String eNAME = "adaptivemoduleimplementation";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/pmd/ami";

    String eNS_PREFIX = "adaptivemoduleimplementation";

    /**
     * Fetched from MetaModel by URI; generated EMF code takes eINSTANCE from the implementation's
     * init() instead.
     */
    AdaptivemoduleimplementationPackage eINSTANCE = (AdaptivemoduleimplementationPackage) MetaModel.pkg(eNS_URI);

    EClass getAdaptiveModuleInstantiation();

    EClass getNonOsModuleInstantiation();

    EClass getOsModuleInstantiation();

    EClass getDoIpInstantiation();

    EAttribute getDoIpInstantiation_Eid();

    EAttribute getDoIpInstantiation_Gid();

    EAttribute getDoIpInstantiation_GidInvalidityPattern();

    EAttribute getDoIpInstantiation_LogicalAddress();

    EAttribute getDoIpInstantiation_VinInvalidityPattern();

    EClass getLogAndTraceInstantiation();

    EClass getResourceGroup();

    EClass getNetworkConfiguration();

    EClass getEthernetNetworkConfiguration();

    EReference getEthernetNetworkConfiguration_CommunicationConnector();

    EClass getDoIpNetworkConfiguration();

    EAttribute getDoIpNetworkConfiguration_IsActivationLineDependent();

    EClass getDoIpRequestConfiguration();

    interface Literals {
        EClass ADAPTIVE_MODULE_INSTANTIATION = eINSTANCE.getAdaptiveModuleInstantiation();
        EClass NON_OS_MODULE_INSTANTIATION = eINSTANCE.getNonOsModuleInstantiation();
        EClass OS_MODULE_INSTANTIATION = eINSTANCE.getOsModuleInstantiation();
        EClass DO_IP_INSTANTIATION = eINSTANCE.getDoIpInstantiation();
        EAttribute DO_IP_INSTANTIATION__EID = eINSTANCE.getDoIpInstantiation_Eid();
        EAttribute DO_IP_INSTANTIATION__GID = eINSTANCE.getDoIpInstantiation_Gid();
        EAttribute DO_IP_INSTANTIATION__GID_INVALIDITY_PATTERN = eINSTANCE.getDoIpInstantiation_GidInvalidityPattern();
        EAttribute DO_IP_INSTANTIATION__LOGICAL_ADDRESS = eINSTANCE.getDoIpInstantiation_LogicalAddress();
        EAttribute DO_IP_INSTANTIATION__VIN_INVALIDITY_PATTERN = eINSTANCE.getDoIpInstantiation_VinInvalidityPattern();
        EClass LOG_AND_TRACE_INSTANTIATION = eINSTANCE.getLogAndTraceInstantiation();
        EClass RESOURCE_GROUP = eINSTANCE.getResourceGroup();
        EClass NETWORK_CONFIGURATION = eINSTANCE.getNetworkConfiguration();
        EClass ETHERNET_NETWORK_CONFIGURATION = eINSTANCE.getEthernetNetworkConfiguration();
        EReference ETHERNET_NETWORK_CONFIGURATION__COMMUNICATION_CONNECTOR = eINSTANCE.getEthernetNetworkConfiguration_CommunicationConnector();
        EClass DO_IP_NETWORK_CONFIGURATION = eINSTANCE.getDoIpNetworkConfiguration();
        EAttribute DO_IP_NETWORK_CONFIGURATION__IS_ACTIVATION_LINE_DEPENDENT = eINSTANCE.getDoIpNetworkConfiguration_IsActivationLineDependent();
        EClass DO_IP_REQUEST_CONFIGURATION = eINSTANCE.getDoIpRequestConfiguration();
    }
}
