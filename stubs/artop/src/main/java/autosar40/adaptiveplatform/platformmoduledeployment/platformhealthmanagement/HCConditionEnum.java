// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import org.eclipse.emf.common.util.Enumerator;

public enum HCConditionEnum implements Enumerator {
    IS_EQUAL("IS-EQUAL", "isEqual"),
    IS_NOT_EQUAL("IS-NOT-EQUAL", "isNotEqual");

    private final String literal;

    private final String name;

    HCConditionEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static HCConditionEnum get(String literal) {
        for (HCConditionEnum value : values()) {
            // Also accepts constant names (IS_EQUAL); EMF matches literals only.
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
