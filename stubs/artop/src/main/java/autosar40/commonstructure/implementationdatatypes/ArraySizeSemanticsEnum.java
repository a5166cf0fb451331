// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.implementationdatatypes;

import org.eclipse.emf.common.util.Enumerator;

public enum ArraySizeSemanticsEnum implements Enumerator {
    FIXED_SIZE("FIXED-SIZE", "fixedSize"),
    VARIABLE_SIZE("VARIABLE-SIZE", "variableSize");

    private final String literal;

    private final String name;

    ArraySizeSemanticsEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Unlike EMF-generated enums, this also accepts the constant name.
     */
    public static ArraySizeSemanticsEnum get(String literal) {
        for (ArraySizeSemanticsEnum value : values()) {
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
