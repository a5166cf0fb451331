// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import org.eclipse.emf.common.util.Enumerator;

public enum SoftwarePackageActionTypeEnum implements Enumerator {
    INSTALL("INSTALL", "install"),
    REMOVE("REMOVE", "remove"),
    UPDATE("UPDATE", "update");

    private final String literal;

    private final String name;

    SoftwarePackageActionTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static SoftwarePackageActionTypeEnum get(String literal) {
        for (SoftwarePackageActionTypeEnum value : values()) {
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
