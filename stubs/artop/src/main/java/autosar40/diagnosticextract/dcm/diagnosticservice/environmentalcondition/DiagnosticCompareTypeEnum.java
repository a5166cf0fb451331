// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticCompareTypeEnum implements Enumerator {
    IS_EQUAL("IS-EQUAL", "isEqual"),
    IS_GREATER_OR_EQUAL("IS-GREATER-OR-EQUAL", "isGreaterOrEqual"),
    IS_GREATER_THAN("IS-GREATER-THAN", "isGreaterThan"),
    IS_LESS_OR_EQUAL("IS-LESS-OR-EQUAL", "isLessOrEqual"),
    IS_LESS_THAN("IS-LESS-THAN", "isLessThan"),
    IS_NOT_EQUAL("IS-NOT-EQUAL", "isNotEqual");

    private final String literal;

    private final String name;

    DiagnosticCompareTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names like IS_EQUAL; generated EMF get matches literals only.
     */
    public static DiagnosticCompareTypeEnum get(String literal) {
        for (DiagnosticCompareTypeEnum value : values()) {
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
