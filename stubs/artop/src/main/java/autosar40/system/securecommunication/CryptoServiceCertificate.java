// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface CryptoServiceCertificate extends ARElement {
    CryptoCertificateAlgorithmFamilyEnum getAlgorithmFamily();
    boolean isSetAlgorithmFamily();
    CryptoCertificateFormatEnum getFormat();
    boolean isSetFormat();
    Long getMaximumLength();
    boolean isSetMaximumLength();
    CryptoServiceCertificate getNextHigherCertificate();
}
