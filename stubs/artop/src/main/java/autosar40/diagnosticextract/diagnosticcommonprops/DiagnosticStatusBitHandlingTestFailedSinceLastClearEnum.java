// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum implements Enumerator {
    STATUS_BIT_AGING_AND_DISPLACEMENT("STATUS-BIT-AGING-AND-DISPLACEMENT", "statusBitAgingAndDisplacement"),
    STATUS_BIT_NORMAL("STATUS-BIT-NORMAL", "statusBitNormal");

    private final String literal;

    private final String name;

    DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum get(String literal) {
        for (DiagnosticStatusBitHandlingTestFailedSinceLastClearEnum value : values()) {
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
