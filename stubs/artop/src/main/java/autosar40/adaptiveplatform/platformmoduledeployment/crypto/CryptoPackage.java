// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.util.standin.MetaModel;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;

public interface CryptoPackage extends EPackage {
    String eNAME = "crypto";

    String eNS_URI = "http://autosar.org/schema/r4.0/autosar40/ap/pmd/c";

    String eNS_PREFIX = "crypto";

    CryptoPackage eINSTANCE = (CryptoPackage) MetaModel.pkg(eNS_URI);

    EClass getCryptoKeySlot();

    EAttribute getCryptoKeySlot_SlotCapacity();

    EAttribute getCryptoKeySlot_SlotType();

    EClass getCryptoKeySlotInterface();

    EAttribute getCryptoKeySlotInterface_CryptoAlgType();

    EAttribute getCryptoKeySlotInterface_CryptoObjectType();

    EAttribute getCryptoKeySlotInterface_DependencyType();

    EAttribute getCryptoKeySlotInterface_Exportability();

    EAttribute getCryptoKeySlotInterface_SlotCapacity();

    EClass getCryptoProvider();

    EReference getCryptoProvider_KeySlots();

    EClass getCryptoModuleInstantiation();

    EClass getCryptoKeySlotToPortPrototypeMapping();

    EReference getCryptoKeySlotToPortPrototypeMapping_KeySlot();

    EReference getCryptoKeySlotToPortPrototypeMapping_PortPrototype();

    EClass getComKeyToCryptoKeySlotMapping();

    EReference getComKeyToCryptoKeySlotMapping_KeySlot();

    EClass getComSecOcToCryptoKeySlotMapping();

    EReference getComSecOcToCryptoKeySlotMapping_ServiceElementSecureComConfig();

    EEnum getCryptoObjectTypeEnum();

    EEnum getCryptoKeySlotTypeEnum();

    interface Literals {
        EClass CRYPTO_KEY_SLOT = eINSTANCE.getCryptoKeySlot();
        EAttribute CRYPTO_KEY_SLOT__SLOT_CAPACITY = eINSTANCE.getCryptoKeySlot_SlotCapacity();
        EAttribute CRYPTO_KEY_SLOT__SLOT_TYPE = eINSTANCE.getCryptoKeySlot_SlotType();
        EClass CRYPTO_KEY_SLOT_INTERFACE = eINSTANCE.getCryptoKeySlotInterface();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_ALG_TYPE = eINSTANCE.getCryptoKeySlotInterface_CryptoAlgType();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__CRYPTO_OBJECT_TYPE = eINSTANCE.getCryptoKeySlotInterface_CryptoObjectType();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__DEPENDENCY_TYPE = eINSTANCE.getCryptoKeySlotInterface_DependencyType();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__EXPORTABILITY = eINSTANCE.getCryptoKeySlotInterface_Exportability();
        EAttribute CRYPTO_KEY_SLOT_INTERFACE__SLOT_CAPACITY = eINSTANCE.getCryptoKeySlotInterface_SlotCapacity();
        EClass CRYPTO_PROVIDER = eINSTANCE.getCryptoProvider();
        EReference CRYPTO_PROVIDER__KEY_SLOTS = eINSTANCE.getCryptoProvider_KeySlots();
        EClass CRYPTO_MODULE_INSTANTIATION = eINSTANCE.getCryptoModuleInstantiation();
        EClass CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING = eINSTANCE.getCryptoKeySlotToPortPrototypeMapping();
        EReference CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__KEY_SLOT = eINSTANCE.getCryptoKeySlotToPortPrototypeMapping_KeySlot();
        EReference CRYPTO_KEY_SLOT_TO_PORT_PROTOTYPE_MAPPING__PORT_PROTOTYPE = eINSTANCE.getCryptoKeySlotToPortPrototypeMapping_PortPrototype();
        EClass COM_KEY_TO_CRYPTO_KEY_SLOT_MAPPING = eINSTANCE.getComKeyToCryptoKeySlotMapping();
        EReference COM_KEY_TO_CRYPTO_KEY_SLOT_MAPPING__KEY_SLOT = eINSTANCE.getComKeyToCryptoKeySlotMapping_KeySlot();
        EClass COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING = eINSTANCE.getComSecOcToCryptoKeySlotMapping();
        EReference COM_SEC_OC_TO_CRYPTO_KEY_SLOT_MAPPING__SERVICE_ELEMENT_SECURE_COM_CONFIG = eINSTANCE.getComSecOcToCryptoKeySlotMapping_ServiceElementSecureComConfig();
        EEnum CRYPTO_OBJECT_TYPE_ENUM = eINSTANCE.getCryptoObjectTypeEnum();
        EEnum CRYPTO_KEY_SLOT_TYPE_ENUM = eINSTANCE.getCryptoKeySlotTypeEnum();
    }
}
