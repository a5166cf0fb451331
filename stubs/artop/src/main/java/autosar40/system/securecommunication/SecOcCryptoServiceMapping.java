// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface SecOcCryptoServiceMapping extends ARElement {
    CryptoServiceKey getCryptoServiceKey();
}
