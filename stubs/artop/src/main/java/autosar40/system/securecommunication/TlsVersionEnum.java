// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.securecommunication;

import org.eclipse.emf.common.util.Enumerator;

public enum TlsVersionEnum implements Enumerator {
    TLS12("TLS-12", "tls12"),
    TLS13("TLS-13", "tls13");

    private final String literal;

    private final String name;

    TlsVersionEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Unlike EMF's get, also matches constant names like TLS13.
     */
    public static TlsVersionEnum get(String literal) {
        for (TlsVersionEnum value : values()) {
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
