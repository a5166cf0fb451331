// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.grantdesign.comgrant;

import org.eclipse.emf.common.util.Enumerator;

public enum FieldAccessEnum implements Enumerator {
    GETTER("GETTER", "getter"),
    GETTER_SETTER("GETTER-SETTER", "getterSetter"),
    SETTER("SETTER", "setter");

    private final String literal;

    private final String name;

    FieldAccessEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches the constant name, unlike EMF's generated get, which matches the literal only.
     */
    public static FieldAccessEnum get(String literal) {
        for (FieldAccessEnum value : values()) {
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
