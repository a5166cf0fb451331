// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;
import autosar40.system.securecommunication.CryptoServiceKey;

public interface TlsPskIdentity extends ARObject {
    CryptoServiceKey getPreSharedKey();
    String getPskIdentity();
    String getPskIdentityHint();
}
