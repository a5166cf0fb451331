// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticClearEventBehaviorEnum implements Enumerator {
    NO_STATUS_BYTE_CHANGE("NO-STATUS-BYTE-CHANGE", "noStatusByteChange"),
    ONLY_THIS_CYCLE_AND_READINESS("ONLY-THIS-CYCLE-AND-READINESS", "onlyThisCycleAndReadiness");

    private final String literal;

    private final String name;

    DiagnosticClearEventBehaviorEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also accepts constant names; EMF-generated get matches only the literal.
     */
    public static DiagnosticClearEventBehaviorEnum get(String literal) {
        for (DiagnosticClearEventBehaviorEnum value : values()) {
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
