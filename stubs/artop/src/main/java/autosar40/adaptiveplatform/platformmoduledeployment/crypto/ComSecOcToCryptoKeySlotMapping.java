// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;

public interface ComSecOcToCryptoKeySlotMapping extends UploadablePackageElement {
    CryptoKeySlot getCryptoKeySlot();
    ServiceInterfaceElementSecureComConfig getServiceElementSecureComConfig();
}
