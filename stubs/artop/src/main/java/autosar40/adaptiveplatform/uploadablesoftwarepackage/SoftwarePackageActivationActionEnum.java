// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

import org.eclipse.emf.common.util.Enumerator;

public enum SoftwarePackageActivationActionEnum implements Enumerator {
    REBOOT("REBOOT", "reboot"),
    RESTART_APPLICATION("RESTART-APPLICATION", "restartApplication"),
    WAIT_FOR_REBOOT("WAIT-FOR-REBOOT", "waitForReboot");

    private final String literal;

    private final String name;

    SoftwarePackageActivationActionEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also takes constant names like WAIT_FOR_REBOOT, unlike EMF's literal-only get.
     */
    public static SoftwarePackageActivationActionEnum get(String literal) {
        for (SoftwarePackageActivationActionEnum value : values()) {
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
