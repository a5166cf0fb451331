// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.platformmoduledeployment.adaptivemoduleimplementation;

import org.eclipse.emf.common.util.Enumerator;

public enum RequestTypeEnum implements Enumerator {
    FUNCTIONAL("FUNCTIONAL", "functional"),
    PHYSICAL("PHYSICAL", "physical");

    private final String literal;

    private final String name;

    RequestTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static RequestTypeEnum get(String literal) {
        for (RequestTypeEnum value : values()) {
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
