// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import org.eclipse.emf.common.util.Enumerator;

public enum ExecutionStateReportingBehaviorEnum implements Enumerator {
    DOES_NOT_REPORT_EXECUTION_STATE("DOES-NOT-REPORT-EXECUTION-STATE", "doesNotReportExecutionState"),
    REPORTS_EXECUTION_STATE("REPORTS-EXECUTION-STATE", "reportsExecutionState");

    private final String literal;

    private final String name;

    ExecutionStateReportingBehaviorEnum(String literal, String name) {
        this.literal = literal;
        this.name = name;
    }

    public static ExecutionStateReportingBehaviorEnum get(String literal) {
        for (ExecutionStateReportingBehaviorEnum value : values()) {
            // Also takes the constant name REPORTS_EXECUTION_STATE, unlike EMF's literal-only get.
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
