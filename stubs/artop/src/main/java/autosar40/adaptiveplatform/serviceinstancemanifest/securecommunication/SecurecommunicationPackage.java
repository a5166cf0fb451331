// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SecurecommunicationPackage extends EPackage {
    String eNAME = "securecommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/serviceinstancemanifest/securecommunication";

    String eNS_PREFIX = "securecommunication";

    /**
     * An EMF-generated package builds and registers eINSTANCE through the implementation class's
     * static init(). This stub instead fetches it with MetaModel.pkg by namespace URI. Literals
     * reads eINSTANCE when that interface is first loaded.
     */
    SecurecommunicationPackage eINSTANCE = (SecurecommunicationPackage) MetaModel.pkg(eNS_URI);

    EClass getSecureComPropsSet();

    EClass getSecureComProps();

    EClass getSecOcSecureComProps();

    EAttribute getSecOcSecureComProps_AuthAlgorithm();

    EAttribute getSecOcSecureComProps_AuthInfoTxLength();

    EAttribute getSecOcSecureComProps_FreshnessValueLength();

    EAttribute getSecOcSecureComProps_FreshnessValueTxLength();

    EClass getTlsSecureComProps();

    EReference getTlsSecureComProps_TlsCipherSuites();

    EClass getTlsPskIdentity();

    EAttribute getTlsPskIdentity_PskIdentity();

    EAttribute getTlsPskIdentity_PskIdentityHint();

    EClass getServiceInterfaceElementSecureComConfig();

    EReference getServiceInterfaceElementSecureComConfig_Event();

    EReference getServiceInterfaceElementSecureComConfig_FieldNotifier();

    EReference getServiceInterfaceElementSecureComConfig_GetterCall();

    EReference getServiceInterfaceElementSecureComConfig_GetterReturn();

    EReference getServiceInterfaceElementSecureComConfig_MethodCall();

    EReference getServiceInterfaceElementSecureComConfig_MethodReturn();

    EReference getServiceInterfaceElementSecureComConfig_SetterCall();

    EReference getServiceInterfaceElementSecureComConfig_SetterReturn();

    interface Literals {
        EClass SECURE_COM_PROPS_SET = eINSTANCE.getSecureComPropsSet();
        EClass SECURE_COM_PROPS = eINSTANCE.getSecureComProps();
        EClass SEC_OC_SECURE_COM_PROPS = eINSTANCE.getSecOcSecureComProps();
        EAttribute SEC_OC_SECURE_COM_PROPS__AUTH_ALGORITHM = eINSTANCE.getSecOcSecureComProps_AuthAlgorithm();
        EAttribute SEC_OC_SECURE_COM_PROPS__AUTH_INFO_TX_LENGTH = eINSTANCE.getSecOcSecureComProps_AuthInfoTxLength();
        EAttribute SEC_OC_SECURE_COM_PROPS__FRESHNESS_VALUE_LENGTH = eINSTANCE.getSecOcSecureComProps_FreshnessValueLength();
        EAttribute SEC_OC_SECURE_COM_PROPS__FRESHNESS_VALUE_TX_LENGTH = eINSTANCE.getSecOcSecureComProps_FreshnessValueTxLength();
        EClass TLS_SECURE_COM_PROPS = eINSTANCE.getTlsSecureComProps();
        EReference TLS_SECURE_COM_PROPS__TLS_CIPHER_SUITES = eINSTANCE.getTlsSecureComProps_TlsCipherSuites();
        EClass TLS_PSK_IDENTITY = eINSTANCE.getTlsPskIdentity();
        EAttribute TLS_PSK_IDENTITY__PSK_IDENTITY = eINSTANCE.getTlsPskIdentity_PskIdentity();
        EAttribute TLS_PSK_IDENTITY__PSK_IDENTITY_HINT = eINSTANCE.getTlsPskIdentity_PskIdentityHint();
        EClass SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG = eINSTANCE.getServiceInterfaceElementSecureComConfig();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__EVENT = eINSTANCE.getServiceInterfaceElementSecureComConfig_Event();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__FIELD_NOTIFIER = eINSTANCE.getServiceInterfaceElementSecureComConfig_FieldNotifier();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__GETTER_CALL = eINSTANCE.getServiceInterfaceElementSecureComConfig_GetterCall();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__GETTER_RETURN = eINSTANCE.getServiceInterfaceElementSecureComConfig_GetterReturn();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__METHOD_CALL = eINSTANCE.getServiceInterfaceElementSecureComConfig_MethodCall();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__METHOD_RETURN = eINSTANCE.getServiceInterfaceElementSecureComConfig_MethodReturn();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__SETTER_CALL = eINSTANCE.getServiceInterfaceElementSecureComConfig_SetterCall();
        EReference SERVICE_INTERFACE_ELEMENT_SECURE_COM_CONFIG__SETTER_RETURN = eINSTANCE.getServiceInterfaceElementSecureComConfig_SetterReturn();
    }
}
