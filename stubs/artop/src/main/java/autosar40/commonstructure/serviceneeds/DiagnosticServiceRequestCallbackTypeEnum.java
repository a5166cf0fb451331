// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.commonstructure.serviceneeds;

import org.eclipse.emf.common.util.Enumerator;

public enum DiagnosticServiceRequestCallbackTypeEnum implements Enumerator {
    REQUEST_CALLBACK_TYPE_MANUFACTURER("REQUEST-CALLBACK-TYPE-MANUFACTURER", "requestCallbackTypeManufacturer"),
    REQUEST_CALLBACK_TYPE_SUPPLIER("REQUEST-CALLBACK-TYPE-SUPPLIER", "requestCallbackTypeSupplier");

    private final String literal;

    private final String name;

    DiagnosticServiceRequestCallbackTypeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also accepts the Java constant name, such as REQUEST_CALLBACK_TYPE_MANUFACTURER; an
     * EMF-generated get accepts only the literal.
     */
    public static DiagnosticServiceRequestCallbackTypeEnum get(String literal) {
        for (DiagnosticServiceRequestCallbackTypeEnum value : values()) {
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
