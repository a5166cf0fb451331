// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.e2e;

import org.eclipse.emf.common.util.Enumerator;

public enum DataIdModeEnum implements Enumerator {
    ALL_16_BIT("ALL-16-BIT", "all16Bit"),
    ALTERNATING_8_BIT("ALTERNATING-8-BIT", "alternating8Bit"),
    LOWER_12_BIT("LOWER-12-BIT", "lower12Bit"),
    LOWER_8_BIT("LOWER-8-BIT", "lower8Bit");

    private final String literal;

    private final String name;

    DataIdModeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches the constant name, unlike generated EMF enums, which match only the literal.
     */
    public static DataIdModeEnum get(String literal) {
        for (DataIdModeEnum value : values()) {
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
