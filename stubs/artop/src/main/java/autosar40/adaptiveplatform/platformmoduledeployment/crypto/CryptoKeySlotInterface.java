// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import autosar40.swcomponent.portinterface.PortInterface;

public interface CryptoKeySlotInterface extends PortInterface {
    CryptoAlgTypeEnum getCryptoAlgType();
    boolean isSetCryptoAlgType();
    CryptoObjectTypeEnum getCryptoObjectType();
    void setCryptoObjectType(CryptoObjectTypeEnum value);
    boolean isSetCryptoObjectType();
    void unsetCryptoObjectType();
    CryptoKeySlot getDependencySlot();
    CryptoObjectTypeEnum getDependencyType();
    boolean isSetDependencyType();
    Boolean getExportability();
    void setExportability(Boolean value);
    boolean isSetExportability();
    void unsetExportability();
    Long getSlotCapacity();
    void setSlotCapacity(Long value);
    boolean isSetSlotCapacity();
    void unsetSlotCapacity();
}
