// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication.impl;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity;
import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.system.securecommunication.CryptoCertificateAlgorithmFamilyEnum;
import autosar40.system.securecommunication.CryptoCertificateFormatEnum;
import autosar40.system.securecommunication.CryptoServiceCertificate;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.system.securecommunication.CryptoServiceKeyGenerationEnum;
import autosar40.system.securecommunication.CryptoServicePrimitive;
import autosar40.system.securecommunication.SecOcCryptoServiceMapping;
import autosar40.system.securecommunication.SecurecommunicationPackage;
import autosar40.system.securecommunication.TlsCryptoCipherSuite;
import autosar40.system.securecommunication.TlsVersionEnum;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class SecurecommunicationPackageImpl extends ArPackageImpl implements SecurecommunicationPackage {
    public SecurecommunicationPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(CryptoCertificateAlgorithmFamilyEnum.class);
        enumType(CryptoCertificateFormatEnum.class);
        enumType(CryptoServiceKeyGenerationEnum.class);
        enumType(TlsVersionEnum.class);
        type(CryptoServicePrimitive.class).sup(ARElement.class)
            .attr("algorithmFamily", String.class)
            .attr("algorithmMode", String.class)
            .attr("algorithmSecondaryFamily", String.class);
        type(CryptoServiceKey.class).sup(ARElement.class)
            .attr("algorithmFamily", String.class)
            .attr("keyGeneration", CryptoServiceKeyGenerationEnum.class)
            .attr("keyStorageType", String.class)
            .attr("length", Long.class);
        type(CryptoServiceCertificate.class).sup(ARElement.class)
            .attr("algorithmFamily", CryptoCertificateAlgorithmFamilyEnum.class)
            .attr("format", CryptoCertificateFormatEnum.class)
            .attr("maximumLength", Long.class)
            .ref("nextHigherCertificate", CryptoServiceCertificate.class);
        type(SecOcCryptoServiceMapping.class).sup(ARElement.class)
            .ref("cryptoServiceKey", CryptoServiceKey.class);
        type(TlsCryptoCipherSuite.class).sup(Identifiable.class)
            .ref("authentication", CryptoServicePrimitive.class)
            .ref("certificate", CryptoServiceCertificate.class)
            .ref("encryption", CryptoServicePrimitive.class)
            .refs("keyExchanges", CryptoServicePrimitive.class)
            .attr("priority", Long.class)
            .contain("pskIdentity", TlsPskIdentity.class)
            .attr("version", TlsVersionEnum.class);
    }

    @Override
    public EClass getCryptoServicePrimitive() {
        return eclass("CryptoServicePrimitive");
    }

    @Override
    public EClass getCryptoServiceKey() {
        return eclass("CryptoServiceKey");
    }

    @Override
    public EAttribute getCryptoServiceKey_KeyStorageType() {
        return attribute("CryptoServiceKey", "keyStorageType");
    }

    @Override
    public EAttribute getCryptoServiceKey_Length() {
        return attribute("CryptoServiceKey", "length");
    }

    @Override
    public EClass getCryptoServiceCertificate() {
        return eclass("CryptoServiceCertificate");
    }

    @Override
    public EClass getSecOcCryptoServiceMapping() {
        return eclass("SecOcCryptoServiceMapping");
    }

    @Override
    public EClass getTlsCryptoCipherSuite() {
        return eclass("TlsCryptoCipherSuite");
    }

    @Override
    public EReference getTlsCryptoCipherSuite_Certificate() {
        return reference("TlsCryptoCipherSuite", "certificate");
    }

    @Override
    public EReference getTlsCryptoCipherSuite_PskIdentity() {
        return reference("TlsCryptoCipherSuite", "pskIdentity");
    }
}
