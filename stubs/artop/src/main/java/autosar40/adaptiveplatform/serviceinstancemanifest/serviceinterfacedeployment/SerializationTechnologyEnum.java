// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinterfacedeployment;

import org.eclipse.emf.common.util.Enumerator;

public enum SerializationTechnologyEnum implements Enumerator {
    SIGNAL_BASED("SIGNAL-BASED", "signalBased"),
    SOMEIP("SOMEIP", "someip");

    private final String literal;

    private final String name;

    SerializationTechnologyEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches the constant name; EMF-generated get(String) matches literals only.
     */
    public static SerializationTechnologyEnum get(String literal) {
        for (SerializationTechnologyEnum value : values()) {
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
