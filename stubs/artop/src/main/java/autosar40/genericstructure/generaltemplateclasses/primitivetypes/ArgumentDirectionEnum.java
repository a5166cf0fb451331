// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.genericstructure.generaltemplateclasses.primitivetypes;

import org.eclipse.emf.common.util.Enumerator;

public enum ArgumentDirectionEnum implements Enumerator {
    IN("IN", "in"),
    INOUT("INOUT", "inout"),
    OUT("OUT", "out");

    private final String literal;

    private final String name;

    ArgumentDirectionEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static ArgumentDirectionEnum get(String literal) {
        for (ArgumentDirectionEnum value : values()) {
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
