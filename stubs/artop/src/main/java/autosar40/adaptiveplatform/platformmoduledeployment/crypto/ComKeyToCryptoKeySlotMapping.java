// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.system.securecommunication.CryptoServiceKey;

public interface ComKeyToCryptoKeySlotMapping extends UploadablePackageElement {
    CryptoServiceKey getCryptoServiceKey();
    CryptoKeySlot getKeySlot();
}
