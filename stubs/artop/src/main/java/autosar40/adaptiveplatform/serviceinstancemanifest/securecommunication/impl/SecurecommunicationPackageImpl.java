// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecOcSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecureComPropsSet;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.SecurecommunicationPackage;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsSecureComProps;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceEventDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceFieldDeployment;
import autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment.ServiceMethodDeployment;
import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.system.securecommunication.CryptoServicePrimitive;
import autosar40.system.securecommunication.TlsCryptoCipherSuite;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class SecurecommunicationPackageImpl extends ArPackageImpl implements SecurecommunicationPackage {
    /**
     * Public and given the package name, unlike the private, factory-taking constructor an
     * EMF-generated package reaches only through its static init().
     */
    public SecurecommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(SecureComPropsSet.class).sup(ARElement.class)
            .contains("secureComProps", SecureComProps.class).xml("SECURE-COM-PROPSS");
        type(SecureComProps.class).abstractClass().sup(Identifiable.class);
        type(SecOcSecureComProps.class).sup(SecureComProps.class)
            .attr("authAlgorithm", String.class)
            .attr("authInfoTxLength", Long.class)
            .attr("freshnessValueLength", Long.class)
            .attr("freshnessValueTxLength", Long.class);
        type(TlsSecureComProps.class).sup(SecureComProps.class)
            .refs("keyExchanges", CryptoServicePrimitive.class)
            .contains("tlsCipherSuites", TlsCryptoCipherSuite.class);
        type(TlsPskIdentity.class).sup(ARObject.class)
            .ref("preSharedKey", CryptoServiceKey.class)
            .attr("pskIdentity", String.class)
            .attr("pskIdentityHint", String.class);
        type(ServiceInterfaceElementSecureComConfig.class).sup(Identifiable.class)
            .attr("dataId", Long.class)
            .ref("event", ServiceEventDeployment.class)
            .ref("fieldNotifier", ServiceFieldDeployment.class)
            .attr("freshnessValueId", Long.class)
            .ref("getterCall", ServiceFieldDeployment.class)
            .ref("getterReturn", ServiceFieldDeployment.class)
            .ref("methodCall", ServiceMethodDeployment.class)
            .ref("methodReturn", ServiceMethodDeployment.class)
            .ref("setterCall", ServiceFieldDeployment.class)
            .ref("setterReturn", ServiceFieldDeployment.class);
    }

    @Override
    public EClass getSecureComPropsSet() {
        return eclass("SecureComPropsSet");
    }

    @Override
    public EClass getSecureComProps() {
        return eclass("SecureComProps");
    }

    @Override
    public EClass getSecOcSecureComProps() {
        return eclass("SecOcSecureComProps");
    }

    @Override
    public EAttribute getSecOcSecureComProps_AuthAlgorithm() {
        return attribute("SecOcSecureComProps", "authAlgorithm");
    }

    @Override
    public EAttribute getSecOcSecureComProps_AuthInfoTxLength() {
        return attribute("SecOcSecureComProps", "authInfoTxLength");
    }

    @Override
    public EAttribute getSecOcSecureComProps_FreshnessValueLength() {
        return attribute("SecOcSecureComProps", "freshnessValueLength");
    }

    @Override
    public EAttribute getSecOcSecureComProps_FreshnessValueTxLength() {
        return attribute("SecOcSecureComProps", "freshnessValueTxLength");
    }

    @Override
    public EClass getTlsSecureComProps() {
        return eclass("TlsSecureComProps");
    }

    @Override
    public EReference getTlsSecureComProps_TlsCipherSuites() {
        return reference("TlsSecureComProps", "tlsCipherSuites");
    }

    @Override
    public EClass getTlsPskIdentity() {
        return eclass("TlsPskIdentity");
    }

    @Override
    public EAttribute getTlsPskIdentity_PskIdentity() {
        return attribute("TlsPskIdentity", "pskIdentity");
    }

    @Override
    public EAttribute getTlsPskIdentity_PskIdentityHint() {
        return attribute("TlsPskIdentity", "pskIdentityHint");
    }

    @Override
    public EClass getServiceInterfaceElementSecureComConfig() {
        return eclass("ServiceInterfaceElementSecureComConfig");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_Event() {
        return reference("ServiceInterfaceElementSecureComConfig", "event");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_FieldNotifier() {
        return reference("ServiceInterfaceElementSecureComConfig", "fieldNotifier");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_GetterCall() {
        return reference("ServiceInterfaceElementSecureComConfig", "getterCall");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_GetterReturn() {
        return reference("ServiceInterfaceElementSecureComConfig", "getterReturn");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_MethodCall() {
        return reference("ServiceInterfaceElementSecureComConfig", "methodCall");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_MethodReturn() {
        return reference("ServiceInterfaceElementSecureComConfig", "methodReturn");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_SetterCall() {
        return reference("ServiceInterfaceElementSecureComConfig", "setterCall");
    }

    @Override
    public EReference getServiceInterfaceElementSecureComConfig_SetterReturn() {
        return reference("ServiceInterfaceElementSecureComConfig", "setterReturn");
    }
}
