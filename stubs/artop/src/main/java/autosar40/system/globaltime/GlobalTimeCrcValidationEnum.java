// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.globaltime;

import org.eclipse.emf.common.util.Enumerator;

public enum GlobalTimeCrcValidationEnum implements Enumerator {
    CRC_IGNORED("CRC-IGNORED", "crcIgnored"),
    CRC_NOT_VALIDATED("CRC-NOT-VALIDATED", "crcNotValidated"),
    CRC_OPTIONAL("CRC-OPTIONAL", "crcOptional"),
    CRC_VALIDATED("CRC-VALIDATED", "crcValidated");

    private final String literal;

    private final String name;

    GlobalTimeCrcValidationEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names; EMF's generated get matches literals only.
     */
    public static GlobalTimeCrcValidationEnum get(String literal) {
        for (GlobalTimeCrcValidationEnum value : values()) {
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
