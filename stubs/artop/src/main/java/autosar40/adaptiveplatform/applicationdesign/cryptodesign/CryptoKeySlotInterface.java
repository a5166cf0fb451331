// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.cryptodesign;

public interface CryptoKeySlotInterface extends autosar40.adaptiveplatform.platformmoduledeployment.crypto.CryptoKeySlotInterface {
}
