// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import org.eclipse.emf.common.util.Enumerator;

public enum HCSupervisionConditionTypeEnum implements Enumerator {
    IS_EXPIRED("IS-EXPIRED", "isExpired"),
    IS_FAILED("IS-FAILED", "isFailed"),
    IS_OK("IS-OK", "isOk"),
    IS_STOPPED("IS-STOPPED", "isStopped");

    private final String literal;

    private final String name;

    HCSupervisionConditionTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static HCSupervisionConditionTypeEnum get(String literal) {
        for (HCSupervisionConditionTypeEnum value : values()) {
            // Also accepts constant names (IS_OK); EMF matches literals only.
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
