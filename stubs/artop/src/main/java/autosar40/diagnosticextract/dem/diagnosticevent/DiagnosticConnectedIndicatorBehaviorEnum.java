// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dem.diagnosticevent;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticConnectedIndicatorBehaviorEnum implements Enumerator {
    BLINK_MODE("BLINK-MODE", "blinkMode"),
    BLINK_OR_CONTINUOUS_ON_MODE("BLINK-OR-CONTINUOUS-ON-MODE", "blinkOrContinuousOnMode"),
    CONTINUOUS_ON_MODE("CONTINUOUS-ON-MODE", "continuousOnMode"),
    FAST_FLASHING_MODE("FAST-FLASHING-MODE", "fastFlashingMode"),
    SLOW_FLASHING_MODE("SLOW-FLASHING-MODE", "slowFlashingMode");

    private final String literal;

    private final String name;

    DiagnosticConnectedIndicatorBehaviorEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also accepts constant names; EMF-generated get matches only the literal.
     */
    public static DiagnosticConnectedIndicatorBehaviorEnum get(String literal) {
        for (DiagnosticConnectedIndicatorBehaviorEnum value : values()) {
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
