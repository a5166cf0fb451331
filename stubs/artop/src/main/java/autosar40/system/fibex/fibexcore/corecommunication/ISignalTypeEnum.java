// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Unlike generated EMF enums, this one has no get(int), getByName or VALUES.
 */
public enum ISignalTypeEnum implements Enumerator {
    ARRAY("ARRAY", "array"),
    PRIMITIVE("PRIMITIVE", "primitive");

    private final String literal;

    private final String name;

    ISignalTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static ISignalTypeEnum get(String literal) {
        for (ISignalTypeEnum value : values()) {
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
