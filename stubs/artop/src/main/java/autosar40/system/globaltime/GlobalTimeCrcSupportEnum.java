// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import org.eclipse.emf.common.util.Enumerator;

public enum GlobalTimeCrcSupportEnum implements Enumerator {
    CRC_NOT_SUPPORTED("CRC-NOT-SUPPORTED", "crcNotSupported"),
    CRC_SUPPORTED("CRC-SUPPORTED", "crcSupported");

    private final String literal;

    private final String name;

    GlobalTimeCrcSupportEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names; EMF's generated get matches literals only.
     */
    public static GlobalTimeCrcSupportEnum get(String literal) {
        for (GlobalTimeCrcSupportEnum value : values()) {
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
