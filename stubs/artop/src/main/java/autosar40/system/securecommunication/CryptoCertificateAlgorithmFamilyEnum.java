// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import org.eclipse.emf.common.util.Enumerator;

public enum CryptoCertificateAlgorithmFamilyEnum implements Enumerator {
    ECC("ECC", "ecc"),
    RSA("RSA", "rsa");

    private final String literal;

    private final String name;

    CryptoCertificateAlgorithmFamilyEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static CryptoCertificateAlgorithmFamilyEnum get(String literal) {
        for (CryptoCertificateAlgorithmFamilyEnum value : values()) {
            if (value.literal.equals(literal) || value.name().equals(literal)) {
                return value;
            }
        }
        return null;
    }

    @Override
    public int getValue() {
        return ordinal();
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getLiteral() {
        return literal;
    }

    @Override
    public String toString() {
        return literal;
    }
}
