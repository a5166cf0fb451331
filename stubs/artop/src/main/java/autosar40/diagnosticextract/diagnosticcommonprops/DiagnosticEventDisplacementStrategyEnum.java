// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticEventDisplacementStrategyEnum implements Enumerator {
    FULL("FULL", "full"),
    NONE("NONE", "none"),
    PRIO_OCC("PRIO-OCC", "prioOcc");

    private final String literal;

    private final String name;

    DiagnosticEventDisplacementStrategyEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static DiagnosticEventDisplacementStrategyEnum get(String literal) {
        for (DiagnosticEventDisplacementStrategyEnum value : values()) {
            // Unlike Artop, which matches only the literal, also accepts constant names.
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
