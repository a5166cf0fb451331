// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import org.eclipse.emf.common.util.Enumerator;

public enum PhmActionListExecutionEnum implements Enumerator {
    TRIGGERED_ON_CHANGE("TRIGGERED-ON-CHANGE", "triggeredOnChange"),
    TRIGGERED_ON_EVALUATION("TRIGGERED-ON-EVALUATION", "triggeredOnEvaluation");

    private final String literal;

    private final String name;

    PhmActionListExecutionEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static PhmActionListExecutionEnum get(String literal) {
        for (PhmActionListExecutionEnum value : values()) {
            // Also accepts constant names (TRIGGERED_ON_CHANGE); EMF matches literals only.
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
