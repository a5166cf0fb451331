// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto.impl;

import org.eclipse.emf.common.util.Enumerator;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;

/**
 * A key slot of the crypto module. Its crypto object type, capacity and slot type are read through
 * the feature of that name on the object's own class (a subclass may declare them with types of
 * its own); where the class has no such feature they are unset.
 */
public class CryptoKeySlotImpl extends IdentifiableImpl implements CryptoKeySlot {
    @Override
    protected EClass eStaticClass() {
        return CryptoPackage.Literals.CRYPTO_KEY_SLOT;
    }

    @Override
    public <T extends Enumerator> T getCryptoObjectType() {
        return value("cryptoObjectType");
    }

    @Override
    public boolean isSetCryptoObjectType() {
        return isSet("cryptoObjectType");
    }

    @Override
    public Long getSlotCapacity() {
        return value("slotCapacity");
    }

    @Override
    public boolean isSetSlotCapacity() {
        return isSet("slotCapacity");
    }

    @Override
    public <T extends Enumerator> T getSlotType() {
        return value("slotType");
    }

    @Override
    public boolean isSetSlotType() {
        return isSet("slotType");
    }

    @SuppressWarnings("unchecked")
    private <T> T value(String name) {
        EStructuralFeature feature = eClass().getEStructuralFeature(name);
        return feature == null ? null : (T) eGet(feature, true);
    }

    private boolean isSet(String name) {
        EStructuralFeature feature = eClass().getEStructuralFeature(name);
        return feature != null && eIsSet(feature);
    }
}
