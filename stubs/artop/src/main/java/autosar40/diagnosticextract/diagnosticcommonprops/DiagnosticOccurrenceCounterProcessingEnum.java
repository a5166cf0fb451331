// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticOccurrenceCounterProcessingEnum implements Enumerator {
    CONFIRMED_DTC_BIT("CONFIRMED-DTC-BIT", "confirmedDtcBit"),
    TEST_FAILED_BIT("TEST-FAILED-BIT", "testFailedBit");

    private final String literal;

    private final String name;

    DiagnosticOccurrenceCounterProcessingEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static DiagnosticOccurrenceCounterProcessingEnum get(String literal) {
        for (DiagnosticOccurrenceCounterProcessingEnum value : values()) {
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
