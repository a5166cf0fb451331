// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import org.eclipse.emf.common.util.Enumerator;

/**
 * Unlike generated EMF enums, this one has no get(int), getByName or VALUES.
 */
public enum CommunicationDirectionType implements Enumerator {
    IN("IN", "in"),
    OUT("OUT", "out");

    private final String literal;

    private final String name;

    CommunicationDirectionType(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static CommunicationDirectionType get(String literal) {
        for (CommunicationDirectionType value : values()) {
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
