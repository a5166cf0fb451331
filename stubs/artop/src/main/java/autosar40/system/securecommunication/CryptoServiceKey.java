// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface CryptoServiceKey extends ARElement {
    String getAlgorithmFamily();
    boolean isSetAlgorithmFamily();
    CryptoServiceKeyGenerationEnum getKeyGeneration();
    boolean isSetKeyGeneration();
    String getKeyStorageType();
    boolean isSetKeyStorageType();
    Long getLength();
    void setLength(Long value);
    boolean isSetLength();
}
