// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import org.eclipse.emf.common.util.Enumerator;

public enum LogTraceDefaultLogLevelEnum implements Enumerator {
    DEBUG("DEBUG", "debug"),
    ERROR("ERROR", "error"),
    FATAL("FATAL", "fatal"),
    INFO("INFO", "info"),
    OFF("OFF", "off"),
    VERBOSE("VERBOSE", "verbose"),
    WARN("WARN", "warn");

    private final String literal;

    private final String name;

    LogTraceDefaultLogLevelEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names; EMF-generated get matches literals only.
     */
    public static LogTraceDefaultLogLevelEnum get(String literal) {
        for (LogTraceDefaultLogLevelEnum value : values()) {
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
