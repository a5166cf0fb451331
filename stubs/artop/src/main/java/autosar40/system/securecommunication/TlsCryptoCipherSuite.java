// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.TlsPskIdentity;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface TlsCryptoCipherSuite extends Identifiable {
    CryptoServicePrimitive getAuthentication();
    CryptoServiceCertificate getCertificate();
    CryptoServicePrimitive getEncryption();
    EList<CryptoServicePrimitive> getKeyExchanges();
    Long getPriority();
    void setPriority(Long value);
    boolean isSetPriority();
    void unsetPriority();
    TlsPskIdentity getPskIdentity();
    TlsVersionEnum getVersion();
    void setVersion(TlsVersionEnum value);
    boolean isSetVersion();
}
