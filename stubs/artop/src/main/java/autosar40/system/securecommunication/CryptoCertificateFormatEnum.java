// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import org.eclipse.emf.common.util.Enumerator;

public enum CryptoCertificateFormatEnum implements Enumerator {
    CVC("CVC", "cvc"),
    X509("X-509", "x509");

    private final String literal;

    private final String name;

    CryptoCertificateFormatEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Unlike EMF's get, also matches constant names like X509.
     */
    public static CryptoCertificateFormatEnum get(String literal) {
        for (CryptoCertificateFormatEnum value : values()) {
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
