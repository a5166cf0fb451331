// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.diagnosticextract.dcm.diagnosticservice.environmentalcondition;

public interface DiagnosticEnvCompareCondition extends DiagnosticEnvConditionFormulaPart {
    DiagnosticCompareTypeEnum getCompareType();
    void setCompareType(DiagnosticCompareTypeEnum value);
    boolean isSetCompareType();
    void unsetCompareType();
}
