// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CryptoPackage extends EPackage {
    String eNAME = "crypto";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/pmd/c";

    String eNS_PREFIX = "crypto";

    CryptoPackage eINSTANCE = (CryptoPackage) MetaModel.pkg(eNS_URI);

    EClass getCryptoKeySlot();

    EAttribute getCryptoKeySlot_AlgorithmFamily();

    EAttribute getCryptoKeySlot_Length();

    EClass getCryptoKeySlotToPortPrototypeMapping();

    EReference getCryptoKeySlotToPortPrototypeMapping_KeySlot();

    interface Literals {
        EClass CRYPTO_KEY_SLOT = eINSTANCE.getCryptoKeySlot();
        EAttribute CRYPTO_KEY_SLOT__ALGORITHM_FAMILY = eINSTANCE.getCryptoKeySlot_AlgorithmFamily();
        EAttribute CRYPTO_KEY_SLOT__LENGTH = eINSTANCE.getCryptoKeySlot_Length();
        EClass CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING = eINSTANCE.getCryptoKeySlotToPortPrototypeMapping();
        EReference CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__KEY_SLOT = eINSTANCE.getCryptoKeySlotToPortPrototypeMapping_KeySlot();
    }
}
