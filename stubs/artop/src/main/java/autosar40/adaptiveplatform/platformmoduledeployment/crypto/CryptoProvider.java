// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;
import org.eclipse.emf.common.util.EList;

public interface CryptoProvider extends Identifiable {
    EList<CryptoKeySlot> getKeySlots();
    String getProviderType();
}
