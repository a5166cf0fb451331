// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibex4ethernet.serviceinstances;

import org.eclipse.emf.common.util.Enumerator;

public enum ServiceVersionAcceptanceKindEnum implements Enumerator {
    EXACT_OR_ANY_MINOR_VERSION("EXACT-OR-ANY-MINOR-VERSION", "exactOrAnyMinorVersion"),
    MINIMUM_MINOR_VERSION("MINIMUM-MINOR-VERSION", "minimumMinorVersion");

    private final String literal;

    private final String name;

    ServiceVersionAcceptanceKindEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also accepts the constant name; generated EMF get matches literals only.
     */
    public static ServiceVersionAcceptanceKindEnum get(String literal) {
        for (ServiceVersionAcceptanceKindEnum value : values()) {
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
