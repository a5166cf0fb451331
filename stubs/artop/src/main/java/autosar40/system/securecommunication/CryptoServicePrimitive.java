// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface CryptoServicePrimitive extends ARElement {
    String getAlgorithmFamily();
    boolean isSetAlgorithmFamily();
    String getAlgorithmMode();
    String getAlgorithmSecondaryFamily();
}
