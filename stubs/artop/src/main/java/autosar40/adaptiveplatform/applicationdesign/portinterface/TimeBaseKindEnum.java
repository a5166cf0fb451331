// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.portinterface;

import org.eclipse.emf.common.util.Enumerator;

public enum TimeBaseKindEnum implements Enumerator {
    OFFSET("OFFSET", "offset"),
    SYNCHRONIZED("SYNCHRONIZED", "synchronized");

    private final String literal;

    private final String name;

    TimeBaseKindEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static TimeBaseKindEnum get(String literal) {
        for (TimeBaseKindEnum value : values()) {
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
