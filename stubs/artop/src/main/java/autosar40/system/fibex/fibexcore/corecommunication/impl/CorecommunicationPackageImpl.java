// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication.impl;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.genericstructure.generaltemplateclasses.primitivetypes.ByteOrderEnum;
import autosar40.system.fibex.fibexcore.FibexElement;
import autosar40.system.fibex.fibexcore.corecommunication.CommunicationDirectionType;
import autosar40.system.fibex.fibexcore.corecommunication.CorecommunicationPackage;
import autosar40.system.fibex.fibexcore.corecommunication.IPduPort;
import autosar40.system.fibex.fibexcore.corecommunication.ISignal;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalPort;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalToIPduMapping;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.ISignalTypeEnum;
import autosar40.system.fibex.fibexcore.corecommunication.Pdu;
import autosar40.system.fibex.fibexcore.corecommunication.PduTriggering;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationAuthenticationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationFreshnessProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationProps;
import autosar40.system.fibex.fibexcore.corecommunication.SecureCommunicationPropsSet;
import autosar40.system.fibex.fibexcore.corecommunication.SecuredIPdu;
import autosar40.system.fibex.fibexcore.corecommunication.SystemSignal;
import autosar40.system.fibex.fibexcore.coretopology.CommConnectorPort;
import autosar40.system.securecommunication.SecOcCryptoServiceMapping;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CorecommunicationPackageImpl extends ArPackageImpl implements CorecommunicationPackage {
    public CorecommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    /**
     * Declares only the features this project reads, whereas the real Artop package defines every
     * feature of these classes.
     */
    @Override
    protected void declare() {
        enumType(CommunicationDirectionType.class);
        enumType(ISignalTypeEnum.class);
        type(IPduPort.class).sup(CommConnectorPort.class)
            .attr("useAuthDataFreshness", Boolean.class);
        type(ISignalPort.class).sup(CommConnectorPort.class)
            .attr("firstTimeout", Double.class)
            .attr("timeout", Double.class);
        type(ISignal.class).sup(FibexElement.class)
            .attr("iSignalType", ISignalTypeEnum.class)
            .attr("length", Integer.class)
            .ref("systemSignal", SystemSignal.class);
        type(Pdu.class).abstractClass().sup(FibexElement.class)
            .attr("hasDynamicLength", Boolean.class)
            .attr("length", Integer.class);
        type(ISignalIPdu.class).sup(Pdu.class)
            .contains("iSignalToPduMappings", ISignalToIPduMapping.class);
        type(SecuredIPdu.class).sup(Pdu.class)
            .ref("authenticationProps", SecureCommunicationAuthenticationProps.class)
            .ref("freshnessProps", SecureCommunicationFreshnessProps.class)
            .ref("payload", PduTriggering.class)
            .contain("secureCommunicationProps", SecureCommunicationProps.class)
            .attr("useAsCryptographicIPdu", Boolean.class);
        type(ISignalToIPduMapping.class).sup(Identifiable.class)
            .ref("iSignal", ISignal.class)
            .attr("packingByteOrder", ByteOrderEnum.class)
            .attr("startPosition", Integer.class);
        type(ISignalTriggering.class).sup(Identifiable.class)
            .refs("iSignalPorts", ISignalPort.class)
            .ref("iSignal", ISignal.class);
        type(PduTriggering.class).sup(Identifiable.class)
            .refs("iPduPorts", IPduPort.class)
            .ref("iPdu", Pdu.class)
            .ref("secOcCryptoMapping", SecOcCryptoServiceMapping.class);
        type(SystemSignal.class).sup(ARElement.class)
            .attr("dynamicLength", Boolean.class);
        type(SecureCommunicationProps.class).sup(ARObject.class)
            .attr("authDataFreshnessLength", Long.class)
            .attr("authDataFreshnessStartPosition", Long.class)
            .attr("authenticationBuildAttempts", Long.class)
            .attr("authenticationRetries", Long.class)
            .attr("dataId", Long.class)
            .attr("freshnessValueId", Long.class)
            .attr("securedAreaLength", Long.class)
            .attr("securedAreaOffset", Long.class);
        type(SecureCommunicationAuthenticationProps.class).sup(Identifiable.class)
            .attr("authAlgorithm", String.class)
            .attr("authInfoTxLength", Long.class);
        type(SecureCommunicationFreshnessProps.class).sup(Identifiable.class)
            .attr("freshnessValueLength", Long.class)
            .attr("freshnessValueTxLength", Long.class);
        type(SecureCommunicationPropsSet.class).sup(FibexElement.class)
            .contains("authenticationProps", SecureCommunicationAuthenticationProps.class).xml("AUTHENTICATION-PROPSS")
            .contains("freshnessProps", SecureCommunicationFreshnessProps.class).xml("FRESHNESS-PROPSS");
    }

    @Override
    public EClass getIPduPort() {
        return eclass("IPduPort");
    }

    @Override
    public EClass getISignalPort() {
        return eclass("ISignalPort");
    }

    @Override
    public EClass getISignal() {
        return eclass("ISignal");
    }

    @Override
    public EReference getISignal_SystemSignal() {
        return reference("ISignal", "systemSignal");
    }

    @Override
    public EClass getPdu() {
        return eclass("Pdu");
    }

    @Override
    public EClass getISignalIPdu() {
        return eclass("ISignalIPdu");
    }

    @Override
    public EClass getSecuredIPdu() {
        return eclass("SecuredIPdu");
    }

    @Override
    public EReference getSecuredIPdu_AuthenticationProps() {
        return reference("SecuredIPdu", "authenticationProps");
    }

    @Override
    public EReference getSecuredIPdu_FreshnessProps() {
        return reference("SecuredIPdu", "freshnessProps");
    }

    @Override
    public EReference getSecuredIPdu_Payload() {
        return reference("SecuredIPdu", "payload");
    }

    @Override
    public EAttribute getSecuredIPdu_UseAsCryptographicIPdu() {
        return attribute("SecuredIPdu", "useAsCryptographicIPdu");
    }

    @Override
    public EClass getISignalToIPduMapping() {
        return eclass("ISignalToIPduMapping");
    }

    @Override
    public EReference getISignalToIPduMapping_ISignal() {
        return reference("ISignalToIPduMapping", "iSignal");
    }

    @Override
    public EAttribute getISignalToIPduMapping_StartPosition() {
        return attribute("ISignalToIPduMapping", "startPosition");
    }

    @Override
    public EClass getISignalTriggering() {
        return eclass("ISignalTriggering");
    }

    @Override
    public EClass getPduTriggering() {
        return eclass("PduTriggering");
    }

    @Override
    public EReference getPduTriggering_IPduPorts() {
        return reference("PduTriggering", "iPduPorts");
    }

    @Override
    public EReference getPduTriggering_IPdu() {
        return reference("PduTriggering", "iPdu");
    }

    @Override
    public EClass getSystemSignal() {
        return eclass("SystemSignal");
    }

    @Override
    public EClass getSecureCommunicationProps() {
        return eclass("SecureCommunicationProps");
    }

    @Override
    public EAttribute getSecureCommunicationProps_AuthDataFreshnessLength() {
        return attribute("SecureCommunicationProps", "authDataFreshnessLength");
    }

    @Override
    public EAttribute getSecureCommunicationProps_AuthDataFreshnessStartPosition() {
        return attribute("SecureCommunicationProps", "authDataFreshnessStartPosition");
    }

    @Override
    public EAttribute getSecureCommunicationProps_SecuredAreaLength() {
        return attribute("SecureCommunicationProps", "securedAreaLength");
    }

    @Override
    public EAttribute getSecureCommunicationProps_SecuredAreaOffset() {
        return attribute("SecureCommunicationProps", "securedAreaOffset");
    }

    @Override
    public EClass getSecureCommunicationAuthenticationProps() {
        return eclass("SecureCommunicationAuthenticationProps");
    }

    @Override
    public EAttribute getSecureCommunicationAuthenticationProps_AuthAlgorithm() {
        return attribute("SecureCommunicationAuthenticationProps", "authAlgorithm");
    }

    @Override
    public EAttribute getSecureCommunicationAuthenticationProps_AuthInfoTxLength() {
        return attribute("SecureCommunicationAuthenticationProps", "authInfoTxLength");
    }

    @Override
    public EClass getSecureCommunicationFreshnessProps() {
        return eclass("SecureCommunicationFreshnessProps");
    }

    @Override
    public EAttribute getSecureCommunicationFreshnessProps_FreshnessValueLength() {
        return attribute("SecureCommunicationFreshnessProps", "freshnessValueLength");
    }

    @Override
    public EAttribute getSecureCommunicationFreshnessProps_FreshnessValueTxLength() {
        return attribute("SecureCommunicationFreshnessProps", "freshnessValueTxLength");
    }

    @Override
    public EClass getSecureCommunicationPropsSet() {
        return eclass("SecureCommunicationPropsSet");
    }
}
