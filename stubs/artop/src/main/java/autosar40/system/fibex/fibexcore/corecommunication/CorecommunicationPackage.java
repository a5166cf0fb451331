// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

/**
 * Unlike the generated Artop interface, this one has no integer class or feature ID constants, and
 * Literals lists only what the project uses.
 */
public interface CorecommunicationPackage extends EPackage {
    String eNAME = "corecommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/fibex/fibexcore/corecommunication";

    String eNS_PREFIX = "corecommunication";

    CorecommunicationPackage eINSTANCE = (CorecommunicationPackage) MetaModel.pkg(eNS_URI);

    EClass getIPduPort();

    EClass getISignalPort();

    EClass getISignal();

    EReference getISignal_SystemSignal();

    EClass getPdu();

    EClass getISignalIPdu();

    EClass getSecuredIPdu();

    EReference getSecuredIPdu_AuthenticationProps();

    EReference getSecuredIPdu_FreshnessProps();

    EReference getSecuredIPdu_Payload();

    EAttribute getSecuredIPdu_UseAsCryptographicIPdu();

    EClass getISignalToIPduMapping();

    EReference getISignalToIPduMapping_ISignal();

    EAttribute getISignalToIPduMapping_StartPosition();

    EClass getISignalTriggering();

    EClass getPduTriggering();

    EReference getPduTriggering_IPduPorts();

    EReference getPduTriggering_IPdu();

    EClass getSystemSignal();

    EClass getSecureCommunicationProps();

    EAttribute getSecureCommunicationProps_AuthDataFreshnessLength();

    EAttribute getSecureCommunicationProps_AuthDataFreshnessStartPosition();

    EAttribute getSecureCommunicationProps_SecuredAreaLength();

    EAttribute getSecureCommunicationProps_SecuredAreaOffset();

    EClass getSecureCommunicationAuthenticationProps();

    EAttribute getSecureCommunicationAuthenticationProps_AuthAlgorithm();

    EAttribute getSecureCommunicationAuthenticationProps_AuthInfoTxLength();

    EClass getSecureCommunicationFreshnessProps();

    EAttribute getSecureCommunicationFreshnessProps_FreshnessValueLength();

    EAttribute getSecureCommunicationFreshnessProps_FreshnessValueTxLength();

    EClass getSecureCommunicationPropsSet();

    interface Literals {
        EClass IPDU_PORT = eINSTANCE.getIPduPort();
        EClass ISIGNAL_PORT = eINSTANCE.getISignalPort();
        EClass ISIGNAL = eINSTANCE.getISignal();
        EReference ISIGNAL__SYSTEM_SIGNAL = eINSTANCE.getISignal_SystemSignal();
        EClass PDU = eINSTANCE.getPdu();
        EClass ISIGNAL_IPDU = eINSTANCE.getISignalIPdu();
        EClass SECURED_IPDU = eINSTANCE.getSecuredIPdu();
        EReference SECURED_IPDU__AUTHENTICATION_PROPS = eINSTANCE.getSecuredIPdu_AuthenticationProps();
        EReference SECURED_IPDU__FRESHNESS_PROPS = eINSTANCE.getSecuredIPdu_FreshnessProps();
        EReference SECURED_IPDU__PAYLOAD = eINSTANCE.getSecuredIPdu_Payload();
        EAttribute SECURED_IPDU__USE_AS_CRYPTOGRAPHIC_IPDU = eINSTANCE.getSecuredIPdu_UseAsCryptographicIPdu();
        EClass ISIGNAL_TO_IPDU_MAPPING = eINSTANCE.getISignalToIPduMapping();
        EReference ISIGNAL_TO_IPDU_MAPPING__ISIGNAL = eINSTANCE.getISignalToIPduMapping_ISignal();
        EAttribute ISIGNAL_TO_IPDU_MAPPING__START_POSITION = eINSTANCE.getISignalToIPduMapping_StartPosition();
        EClass ISIGNAL_TRIGGERING = eINSTANCE.getISignalTriggering();
        EClass PDU_TRIGGERING = eINSTANCE.getPduTriggering();
        EReference PDU_TRIGGERING__IPDU_PORTS = eINSTANCE.getPduTriggering_IPduPorts();
        EReference PDU_TRIGGERING__IPDU = eINSTANCE.getPduTriggering_IPdu();
        EClass SYSTEM_SIGNAL = eINSTANCE.getSystemSignal();
        EClass SECURE_COMMUNICATION_PROPS = eINSTANCE.getSecureCommunicationProps();
        EAttribute SECURE_COMMUNICATION_PROPS__AUTH_DATA_FRESHNESS_LENGTH = eINSTANCE.getSecureCommunicationProps_AuthDataFreshnessLength();
        EAttribute SECURE_COMMUNICATION_PROPS__AUTH_DATA_FRESHNESS_START_POSITION = eINSTANCE.getSecureCommunicationProps_AuthDataFreshnessStartPosition();
        EAttribute SECURE_COMMUNICATION_PROPS__SECURED_AREA_LENGTH = eINSTANCE.getSecureCommunicationProps_SecuredAreaLength();
        EAttribute SECURE_COMMUNICATION_PROPS__SECURED_AREA_OFFSET = eINSTANCE.getSecureCommunicationProps_SecuredAreaOffset();
        EClass SECURE_COMMUNICATION_AUTHENTICATION_PROPS = eINSTANCE.getSecureCommunicationAuthenticationProps();
        EAttribute SECURE_COMMUNICATION_AUTHENTICATION_PROPS__AUTH_ALGORITHM = eINSTANCE.getSecureCommunicationAuthenticationProps_AuthAlgorithm();
        EAttribute SECURE_COMMUNICATION_AUTHENTICATION_PROPS__AUTH_INFO_TX_LENGTH = eINSTANCE.getSecureCommunicationAuthenticationProps_AuthInfoTxLength();
        EClass SECURE_COMMUNICATION_FRESHNESS_PROPS = eINSTANCE.getSecureCommunicationFreshnessProps();
        EAttribute SECURE_COMMUNICATION_FRESHNESS_PROPS__FRESHNESS_VALUE_LENGTH = eINSTANCE.getSecureCommunicationFreshnessProps_FreshnessValueLength();
        EAttribute SECURE_COMMUNICATION_FRESHNESS_PROPS__FRESHNESS_VALUE_TX_LENGTH = eINSTANCE.getSecureCommunicationFreshnessProps_FreshnessValueTxLength();
        EClass SECURE_COMMUNICATION_PROPS_SET = eINSTANCE.getSecureCommunicationPropsSet();
    }
}
