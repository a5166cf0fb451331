// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import org.eclipse.emf.common.util.Enumerator;

public enum LogTraceLogModeEnum implements Enumerator {
    console("CONSOLE", "console"),
    file("FILE", "file"),
    network("NETWORK", "network");

    private final String literal;

    private final String name;

    LogTraceLogModeEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names; EMF-generated get matches literals only.
     */
    public static LogTraceLogModeEnum get(String literal) {
        for (LogTraceLogModeEnum value : values()) {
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
