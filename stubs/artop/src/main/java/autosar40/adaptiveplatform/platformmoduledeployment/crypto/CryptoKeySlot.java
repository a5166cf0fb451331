// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface CryptoKeySlot extends Identifiable {
    <T extends org.eclipse.emf.common.util.Enumerator> T getCryptoObjectType();
    boolean isSetCryptoObjectType();
    Long getSlotCapacity();
    boolean isSetSlotCapacity();
    <T extends org.eclipse.emf.common.util.Enumerator> T getSlotType();
    boolean isSetSlotType();
}
