// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.executionmanifest;

import org.eclipse.emf.common.util.Enumerator;

public enum SchedulingPolicyKindEnum implements Enumerator {
    SCHEDULING_POLICY_FIFO("SCHEDULING-POLICY-FIFO", "schedulingPolicyFifo"),
    SCHEDULING_POLICY_OTHER("SCHEDULING-POLICY-OTHER", "schedulingPolicyOther"),
    SCHEDULING_POLICY_ROUND_ROBIN("SCHEDULING-POLICY-ROUND-ROBIN", "schedulingPolicyRoundRobin");

    private final String literal;

    private final String name;

    SchedulingPolicyKindEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    /**
     * Also matches constant names; EMF-generated get matches literals only.
     */
    public static SchedulingPolicyKindEnum get(String literal) {
        for (SchedulingPolicyKindEnum value : values()) {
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
