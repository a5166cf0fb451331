// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime.eth;

import org.eclipse.emf.common.util.Enumerator;

public enum EthGlobalTimeMessageFormatEnum implements Enumerator {
    IEEE802_1AS("IEEE802-1AS", "ieee8021as"),
    IEEE802_1AS_AUTOSAR("IEEE802-1AS-AUTOSAR", "ieee8021asAutosar");

    private final String literal;

    private final String name;

    EthGlobalTimeMessageFormatEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names; EMF's generated get matches literals only.
     */
    public static EthGlobalTimeMessageFormatEnum get(String literal) {
        for (EthGlobalTimeMessageFormatEnum value : values()) {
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
