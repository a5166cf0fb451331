// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticoperationcycle;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticOperationCycleTypeEnum implements Enumerator {
    IGNITION("IGNITION", "ignition"),
    OBD_DRIVING_CYCLE("OBD-DRIVING-CYCLE", "obdDrivingCycle"),
    OPERATION("OPERATION", "operation"),
    OTHER("OTHER", "other"),
    POWER("POWER", "power"),
    TIME("TIME", "time"),
    WARMUP("WARMUP", "warmup");

    private final String literal;

    private final String name;

    DiagnosticOperationCycleTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Accepts "OBD_DRIVING_CYCLE" too; EMF's generated get matches only the literal.
     */
    public static DiagnosticOperationCycleTypeEnum get(String literal) {
        for (DiagnosticOperationCycleTypeEnum value : values()) {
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
