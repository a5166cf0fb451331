// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.crypto;

import org.eclipse.emf.common.util.Enumerator;

public enum CryptoKeySlotTypeEnum implements Enumerator {
    MACHINE("MACHINE", "machine"),
    APPLICATION("APPLICATION", "application");

    private final String literal;

    private final String name;

    CryptoKeySlotTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static CryptoKeySlotTypeEnum get(String literal) {
        for (CryptoKeySlotTypeEnum value : values()) {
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
