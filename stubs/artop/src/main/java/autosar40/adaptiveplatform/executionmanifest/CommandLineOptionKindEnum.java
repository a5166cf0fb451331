// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import org.eclipse.emf.common.util.Enumerator;

public enum CommandLineOptionKindEnum implements Enumerator {
    COMMAND_LINE_LONG_FORM("COMMAND-LINE-LONG-FORM", "commandLineLongForm"),
    COMMAND_LINE_SHORT_FORM("COMMAND-LINE-SHORT-FORM", "commandLineShortForm"),
    COMMAND_LINE_SIMPLE_FORM("COMMAND-LINE-SIMPLE-FORM", "commandLineSimpleForm");

    private final String literal;

    private final String name;

    CommandLineOptionKindEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names; EMF-generated get matches literals only.
     */
    public static CommandLineOptionKindEnum get(String literal) {
        for (CommandLineOptionKindEnum value : values()) {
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
