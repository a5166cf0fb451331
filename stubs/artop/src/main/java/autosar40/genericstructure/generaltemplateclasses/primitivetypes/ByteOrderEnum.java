// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.primitivetypes;

import org.eclipse.emf.common.util.Enumerator;

public enum ByteOrderEnum implements Enumerator {
    MOST_SIGNIFICANT_BYTE_FIRST("MOST-SIGNIFICANT-BYTE-FIRST", "mostSignificantByteFirst"),
    MOST_SIGNIFICANT_BYTE_LAST("MOST-SIGNIFICANT-BYTE-LAST", "mostSignificantByteLast"),
    OPAQUE("OPAQUE", "opaque");

    private final String literal;

    private final String name;

    ByteOrderEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also accepts MOST_SIGNIFICANT_BYTE_FIRST; generated EMF enums match only the literal.
     */
    public static ByteOrderEnum get(String literal) {
        for (ByteOrderEnum value : values()) {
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
