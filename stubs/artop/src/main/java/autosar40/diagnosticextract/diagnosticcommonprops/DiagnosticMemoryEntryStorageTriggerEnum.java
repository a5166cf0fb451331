// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticMemoryEntryStorageTriggerEnum implements Enumerator {
    CONFIRMED("CONFIRMED", "confirmed"),
    FDC_THRESHOLD("FDC-THRESHOLD", "fdcThreshold"),
    PENDING("PENDING", "pending"),
    TEST_FAILED("TEST-FAILED", "testFailed");

    private final String literal;

    private final String name;

    DiagnosticMemoryEntryStorageTriggerEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static DiagnosticMemoryEntryStorageTriggerEnum get(String literal) {
        for (DiagnosticMemoryEntryStorageTriggerEnum value : values()) {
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
