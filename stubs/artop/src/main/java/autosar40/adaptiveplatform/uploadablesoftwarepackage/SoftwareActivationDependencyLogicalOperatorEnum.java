// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import org.eclipse.emf.common.util.Enumerator;

public enum SoftwareActivationDependencyLogicalOperatorEnum implements Enumerator {
    LOGICAL_AND("LOGICAL-AND", "logicalAnd"),
    LOGICAL_OR("LOGICAL-OR", "logicalOr");

    private final String literal;

    private final String name;

    SoftwareActivationDependencyLogicalOperatorEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also takes constant names like LOGICAL_AND, unlike EMF's literal-only get.
     */
    public static SoftwareActivationDependencyLogicalOperatorEnum get(String literal) {
        for (SoftwareActivationDependencyLogicalOperatorEnum value : values()) {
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
