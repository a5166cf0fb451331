// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.comspec;

import org.eclipse.emf.common.util.Enumerator;

public enum PersistencyRedundancyEnum implements Enumerator {
    NONE("NONE", "none"),
    REDUNDANT("REDUNDANT", "redundant"),
    REDUNDANT_PER_KEY("REDUNDANT-PER-KEY", "redundantPerKey");

    private final String literal;

    private final String name;

    PersistencyRedundancyEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches the constant name, unlike EMF's generated get, which matches the literal only.
     */
    public static PersistencyRedundancyEnum get(String literal) {
        for (PersistencyRedundancyEnum value : values()) {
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
