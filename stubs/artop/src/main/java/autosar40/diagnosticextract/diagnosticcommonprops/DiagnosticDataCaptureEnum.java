// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticDataCaptureEnum implements Enumerator {
    CAPTURE_ASYNCHRONOUSLY_TO_REPORTING("CAPTURE-ASYNCHRONOUSLY-TO-REPORTING", "captureAsynchronouslyToReporting"),
    CAPTURE_SYNCHRONOUSLY_TO_REPORTING("CAPTURE-SYNCHRONOUSLY-TO-REPORTING", "captureSynchronouslyToReporting");

    private final String literal;

    private final String name;

    DiagnosticDataCaptureEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static DiagnosticDataCaptureEnum get(String literal) {
        for (DiagnosticDataCaptureEnum value : values()) {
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
