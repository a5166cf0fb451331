// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.persistency;

import org.eclipse.emf.common.util.Enumerator;

public enum PersistencyElementLevelUpdateStrategyEnum implements Enumerator {
    DELETE("DELETE", "delete"),
    KEEP_EXISTING("KEEP-EXISTING", "keepExisting"),
    OVERWRITE("OVERWRITE", "overwrite");

    private final String literal;

    private final String name;

    PersistencyElementLevelUpdateStrategyEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches KEEP_EXISTING-style constant names; generated EMF get matches literals only.
     */
    public static PersistencyElementLevelUpdateStrategyEnum get(String literal) {
        for (PersistencyElementLevelUpdateStrategyEnum value : values()) {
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
