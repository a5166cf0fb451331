// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.platformhealthmanagement;

import org.eclipse.emf.common.util.Enumerator;

public enum ProcessPhmActionTypeEnum implements Enumerator {
    RESTART("RESTART", "restart"),
    START("START", "start"),
    STOP("STOP", "stop");

    private final String literal;

    private final String name;

    ProcessPhmActionTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static ProcessPhmActionTypeEnum get(String literal) {
        for (ProcessPhmActionTypeEnum value : values()) {
            // Also accepts constant names (RESTART); EMF matches literals only.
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
