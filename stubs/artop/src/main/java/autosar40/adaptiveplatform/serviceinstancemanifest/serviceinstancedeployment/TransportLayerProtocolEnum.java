// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.serviceinstancedeployment;

import org.eclipse.emf.common.util.Enumerator;

public enum TransportLayerProtocolEnum implements Enumerator {
    TCP("TCP", "tcp"),
    UDP("UDP", "udp");

    private final String literal;

    private final String name;

    TransportLayerProtocolEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static TransportLayerProtocolEnum get(String literal) {
        for (TransportLayerProtocolEnum value : values()) {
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
