// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface SecurecommunicationPackage extends EPackage {
    String eNAME = "securecommunication";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/system/securecommunication";

    String eNS_PREFIX = "securecommunication";

    SecurecommunicationPackage eINSTANCE = (SecurecommunicationPackage) MetaModel.pkg(eNS_URI);

    EClass getCryptoServicePrimitive();

    EClass getCryptoServiceKey();

    EAttribute getCryptoServiceKey_KeyStorageType();

    EAttribute getCryptoServiceKey_Length();

    EClass getCryptoServiceCertificate();

    EClass getSecOcCryptoServiceMapping();

    EClass getTlsCryptoCipherSuite();

    EReference getTlsCryptoCipherSuite_Certificate();

    EReference getTlsCryptoCipherSuite_PskIdentity();

    interface Literals {
        EClass CRYPTO_SERVICE_PRIMITIVE = eINSTANCE.getCryptoServicePrimitive();
        EClass CRYPTO_SERVICE_KEY = eINSTANCE.getCryptoServiceKey();
        EAttribute CRYPTO_SERVICE_KEY__KEY_STORAGE_TYPE = eINSTANCE.getCryptoServiceKey_KeyStorageType();
        EAttribute CRYPTO_SERVICE_KEY__LENGTH = eINSTANCE.getCryptoServiceKey_Length();
        EClass CRYPTO_SERVICE_CERTIFICATE = eINSTANCE.getCryptoServiceCertificate();
        EClass SEC_OC_CRYPTO_SERVICE_MAPPING = eINSTANCE.getSecOcCryptoServiceMapping();
        EClass TLS_CRYPTO_CIPHER_SUITE = eINSTANCE.getTlsCryptoCipherSuite();
        EReference TLS_CRYPTO_CIPHER_SUITE__CERTIFICATE = eINSTANCE.getTlsCryptoCipherSuite_Certificate();
        EReference TLS_CRYPTO_CIPHER_SUITE__PSK_IDENTITY = eINSTANCE.getTlsCryptoCipherSuite_PskIdentity();
    }
}
