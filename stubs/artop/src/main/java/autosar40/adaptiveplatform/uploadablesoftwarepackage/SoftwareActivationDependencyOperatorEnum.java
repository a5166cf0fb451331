// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import org.eclipse.emf.common.util.Enumerator;

public enum SoftwareActivationDependencyOperatorEnum implements Enumerator {
    IS_EQUAL("IS-EQUAL", "isEqual"),
    IS_GREATER_THAN("IS-GREATER-THAN", "isGreaterThan"),
    IS_GREATER_THAN_OR_EQUAL("IS-GREATER-THAN-OR-EQUAL", "isGreaterThanOrEqual"),
    IS_LESS_THAN("IS-LESS-THAN", "isLessThan"),
    IS_LESS_THAN_OR_EQUAL("IS-LESS-THAN-OR-EQUAL", "isLessThanOrEqual");

    private final String literal;

    private final String name;

    SoftwareActivationDependencyOperatorEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also takes constant names like IS_EQUAL, unlike EMF's literal-only get.
     */
    public static SoftwareActivationDependencyOperatorEnum get(String literal) {
        for (SoftwareActivationDependencyOperatorEnum value : values()) {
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
