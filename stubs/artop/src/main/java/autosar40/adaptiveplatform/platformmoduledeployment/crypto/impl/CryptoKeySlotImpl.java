// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto.impl;

import org.eclipse.emf.ecore.EClass;

import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlot;
import autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoPackage;
import autosar40.genericstructure.generaltemplateclasses.identifiable.impl.IdentifiableImpl;

/** A key slot of the crypto module. */
public class CryptoKeySlotImpl extends IdentifiableImpl implements CryptoKeySlot {
    @Override
    protected EClass eStaticClass() {
        return CryptoPackage.Literals.CRYPTO_KEY_SLOT;
    }
}
