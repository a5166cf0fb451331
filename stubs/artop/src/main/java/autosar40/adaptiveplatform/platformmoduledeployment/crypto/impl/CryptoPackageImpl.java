// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto.impl;

import autosar40.adaptiveplatform.executionmanifest.Process;
import autosar40.adaptiveplatform.executionmanifest.instancerefs.PortPrototypeInExecutableInstanceRef;
import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation.NonOsModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComKeyToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.ComSecOcToCryptoKeySlotMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoAlgTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoModuleInstantiation;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoObjectTypeEnum;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoProvider;
import autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication.ServiceInterfaceElementSecureComConfig;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.swcomponent.portinterface.PortInterface;
import autosar40.system.securecommunication.CryptoServiceKey;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EEnum;
import org.eclipse.emf.ecore.EReference;

public class CryptoPackageImpl extends ArPackageImpl implements CryptoPackage {
    public CryptoPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        enumType(CryptoObjectTypeEnum.class);
        enumType(CryptoKeySlotTypeEnum.class);
        enumType(CryptoAlgTypeEnum.class);
        type(CryptoKeySlot.class).impl(CryptoKeySlotImpl.class).sup(Identifiable.class)
            .attr("slotCapacity", Long.class)
            .attr("slotType", CryptoKeySlotTypeEnum.class);
        type(CryptoKeySlotInterface.class).sup(PortInterface.class)
            .attr("cryptoAlgType", CryptoAlgTypeEnum.class)
            .attr("cryptoObjectType", CryptoObjectTypeEnum.class)
            .ref("dependencySlot", CryptoKeySlot.class)
            .attr("dependencyType", CryptoObjectTypeEnum.class)
            .attr("exportability", Boolean.class)
            .attr("slotCapacity", Long.class);
        type(CryptoProvider.class).sup(Identifiable.class)
            .contains("keySlots", CryptoKeySlot.class)
            .attr("providerType", String.class);
        type(CryptoModuleInstantiation.class).sup(NonOsModuleInstantiation.class)
            .contains("cryptoProviders", CryptoProvider.class);
        type(CryptoKeySlotToPortPrototypeMapping.class).sup(UploadablePackageElement.class)
            .ref("keySlot", CryptoKeySlot.class)
            .contain("portPrototype", PortPrototypeInExecutableInstanceRef.class).xml("PORT-PROTOTYPE-IREF")
            .ref("process", Process.class);
        type(ComKeyToCryptoKeySlotMapping.class).sup(UploadablePackageElement.class)
            .ref("cryptoServiceKey", CryptoServiceKey.class)
            .ref("keySlot", CryptoKeySlot.class);
        type(ComSecOcToCryptoKeySlotMapping.class).sup(UploadablePackageElement.class)
            .ref("cryptoKeySlot", CryptoKeySlot.class)
            .ref("serviceElementSecureComConfig", ServiceInterfaceElementSecureComConfig.class);
    }

    @Override
    public EClass getCryptoKeySlot() {
        return eclass("CryptoKeySlot");
    }

    @Override
    public EAttribute getCryptoKeySlot_SlotCapacity() {
        return attribute("CryptoKeySlot", "slotCapacity");
    }

    @Override
    public EAttribute getCryptoKeySlot_SlotType() {
        return attribute("CryptoKeySlot", "slotType");
    }

    @Override
    public EClass getCryptoKeySlotInterface() {
        return eclass("CryptoKeySlotInterface");
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_CryptoAlgType() {
        return attribute("CryptoKeySlotInterface", "cryptoAlgType");
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_CryptoObjectType() {
        return attribute("CryptoKeySlotInterface", "cryptoObjectType");
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_DependencyType() {
        return attribute("CryptoKeySlotInterface", "dependencyType");
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_Exportability() {
        return attribute("CryptoKeySlotInterface", "exportability");
    }

    @Override
    public EAttribute getCryptoKeySlotInterface_SlotCapacity() {
        return attribute("CryptoKeySlotInterface", "slotCapacity");
    }

    @Override
    public EClass getCryptoProvider() {
        return eclass("CryptoProvider");
    }

    @Override
    public EReference getCryptoProvider_KeySlots() {
        return reference("CryptoProvider", "keySlots");
    }

    @Override
    public EClass getCryptoModuleInstantiation() {
        return eclass("CryptoModuleInstantiation");
    }

    @Override
    public EClass getCryptoKeySlotToPortPrototypeMapping() {
        return eclass("CryptoKeySlotToPortPrototypeMapping");
    }

    @Override
    public EReference getCryptoKeySlotToPortPrototypeMapping_KeySlot() {
        return reference("CryptoKeySlotToPortPrototypeMapping", "keySlot");
    }

    @Override
    public EReference getCryptoKeySlotToPortPrototypeMapping_PortPrototype() {
        return reference("CryptoKeySlotToPortPrototypeMapping", "portPrototype");
    }

    @Override
    public EClass getComKeyToCryptoKeySlotMapping() {
        return eclass("ComKeyToCryptoKeySlotMapping");
    }

    @Override
    public EReference getComKeyToCryptoKeySlotMapping_KeySlot() {
        return reference("ComKeyToCryptoKeySlotMapping", "keySlot");
    }

    @Override
    public EClass getComSecOcToCryptoKeySlotMapping() {
        return eclass("ComSecOcToCryptoKeySlotMapping");
    }

    @Override
    public EReference getComSecOcToCryptoKeySlotMapping_ServiceElementSecureComConfig() {
        return reference("ComSecOcToCryptoKeySlotMapping", "serviceElementSecureComConfig");
    }

    @Override
    public EEnum getCryptoObjectTypeEnum() {
        return (EEnum) getEClassifier("CryptoObjectTypeEnum");
    }

    @Override
    public EEnum getCryptoKeySlotTypeEnum() {
        return (EEnum) getEClassifier("CryptoKeySlotTypeEnum");
    }
}
