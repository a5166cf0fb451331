// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

import autosar40.system.securecommunication.CryptoServicePrimitive;
import autosar40.system.securecommunication.TlsCryptoCipherSuite;
import org.eclipse.emf.common.util.EList;

public interface TlsSecureComProps extends SecureComProps {
    EList<CryptoServicePrimitive> getKeyExchanges();
    EList<TlsCryptoCipherSuite> getTlsCipherSuites();
}
