// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto.impl;

import autosar40.adaptiveplatform.general.UploadablePackageElement;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotToPortPrototypeMapping;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import autosar40.util.standin.ArPackageImpl;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EReference;

public class CryptoPackageImpl extends ArPackageImpl implements CryptoPackage {
    public CryptoPackageImpl() {
        super(eNS_URI, eNAME);
    }

    @Override
    protected void declare() {
        type(CryptoKeySlot.class).impl(CryptoKeySlotImpl.class).sup(Identifiable.class)
            .attr("algorithmFamily", String.class)
            .attr("length", String.class);
        type(CryptoKeySlotToPortPrototypeMapping.class).sup(UploadablePackageElement.class)
            .ref("keySlot", CryptoKeySlot.class);
    }

    @Override
    public EClass getCryptoKeySlot() {
        return eclass("CryptoKeySlot");
    }

    @Override
    public EAttribute getCryptoKeySlot_AlgorithmFamily() {
        return attribute("CryptoKeySlot", "algorithmFamily");
    }

    @Override
    public EAttribute getCryptoKeySlot_Length() {
        return attribute("CryptoKeySlot", "length");
    }

    @Override
    public EClass getCryptoKeySlotToPortPrototypeMapping() {
        return eclass("CryptoKeySlotToPortPrototypeMapping");
    }

    @Override
    public EReference getCryptoKeySlotToPortPrototypeMapping_KeySlot() {
        return reference("CryptoKeySlotToPortPrototypeMapping", "keySlot");
    }
}
