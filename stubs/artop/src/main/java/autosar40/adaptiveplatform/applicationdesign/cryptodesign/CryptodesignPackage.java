// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cryptodesign;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;

public interface CryptodesignPackage extends EPackage {
    String eNAME = "cryptodesign";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/adaptiveplatform/applicationdesign/cryptodesign";

    String eNS_PREFIX = "cryptodesign";

    CryptodesignPackage eINSTANCE = (CryptodesignPackage) MetaModel.pkg(eNS_URI);

    EClass getCryptoKeySlotInterface();

    interface Literals {
        EClass CRYPTO_KEY_SLOT_INTERFACE = eINSTANCE.getCryptoKeySlotInterface();
    }
}
