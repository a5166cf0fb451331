// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import org.eclipse.emf.common.util.Enumerator;

public enum LoggingBehaviorEnum implements Enumerator {
    DOES_NOT_USE_LOGGING("DOES-NOT-USE-LOGGING", "doesNotUseLogging"),
    USES_LOGGING("USES-LOGGING", "usesLogging");

    private final String literal;

    private final String name;

    LoggingBehaviorEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static LoggingBehaviorEnum get(String literal) {
        for (LoggingBehaviorEnum value : values()) {
            // Also takes the constant name USES_LOGGING, unlike EMF's literal-only get.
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
