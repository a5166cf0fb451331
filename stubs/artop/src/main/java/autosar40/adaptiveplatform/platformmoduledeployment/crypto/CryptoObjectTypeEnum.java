// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import org.eclipse.emf.common.util.Enumerator;

public enum CryptoObjectTypeEnum implements Enumerator {
    SYMMETRIC_KEY("SYMMETRIC-KEY", "symmetricKey"),
    PRIVATE_KEY("PRIVATE-KEY", "privateKey"),
    PUBLIC_KEY("PUBLIC-KEY", "publicKey"),
    SIGNATURE("SIGNATURE", "signature"),
    SECRET_SEED("SECRET-SEED", "secretSeed");

    private final String literal;

    private final String name;

    CryptoObjectTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches "SYMMETRIC_KEY"; EMF-generated get matches only the literal.
     */
    public static CryptoObjectTypeEnum get(String literal) {
        for (CryptoObjectTypeEnum value : values()) {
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
