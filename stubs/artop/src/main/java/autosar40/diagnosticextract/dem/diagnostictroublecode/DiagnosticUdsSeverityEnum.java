// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnostictroublecode;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticUdsSeverityEnum implements Enumerator {
    CHECK_AT_NEXT_HALT("CHECK-AT-NEXT-HALT", "checkAtNextHalt"),
    CHECK_IMMEDIATELY("CHECK-IMMEDIATELY", "checkImmediately"),
    MAINTENANCE_ONLY("MAINTENANCE-ONLY", "maintenanceOnly"),
    NO_SEVERITY("NO-SEVERITY", "noSeverity");

    private final String literal;

    private final String name;

    DiagnosticUdsSeverityEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches the constant name; EMF's generated get matches literals only.
     */
    public static DiagnosticUdsSeverityEnum get(String literal) {
        for (DiagnosticUdsSeverityEnum value : values()) {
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
