// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticSignificanceEnum implements Enumerator {
    FAULT("FAULT", "fault"),
    OCCURENCE("OCCURENCE", "occurence");

    private final String literal;

    private final String name;

    DiagnosticSignificanceEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also takes the constant name; EMF's get takes literals only.
     */
    public static DiagnosticSignificanceEnum get(String literal) {
        for (DiagnosticSignificanceEnum value : values()) {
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
