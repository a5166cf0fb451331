// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.diagnosticcommonprops;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticTypeOfDtcSupportedEnum implements Enumerator {
    ISO_11992_4("ISO-11992-4", "iso119924"),
    ISO_14229_1("ISO-14229-1", "iso142291"),
    ISO_15031_6("ISO-15031-6", "iso150316"),
    SAE_J1939_73("SAE-J-1939-73", "saeJ193973"),
    SAE_J2012_DA_DTCFORMAT_04("SAE-J-2012-DA-DTCFORMAT-04", "saeJ2012DaDtcformat04");

    private final String literal;

    private final String name;

    DiagnosticTypeOfDtcSupportedEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static DiagnosticTypeOfDtcSupportedEnum get(String literal) {
        for (DiagnosticTypeOfDtcSupportedEnum value : values()) {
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
