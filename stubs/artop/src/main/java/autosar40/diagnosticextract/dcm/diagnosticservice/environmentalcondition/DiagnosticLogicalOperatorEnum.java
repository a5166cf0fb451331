// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticLogicalOperatorEnum implements Enumerator {
    LOGICAL_AND("LOGICAL-AND", "logicalAnd"),
    LOGICAL_OR("LOGICAL-OR", "logicalOr");

    private final String literal;

    private final String name;

    DiagnosticLogicalOperatorEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches LOGICAL_AND; generated EMF get(String) matches only the literal.
     */
    public static DiagnosticLogicalOperatorEnum get(String literal) {
        for (DiagnosticLogicalOperatorEnum value : values()) {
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
