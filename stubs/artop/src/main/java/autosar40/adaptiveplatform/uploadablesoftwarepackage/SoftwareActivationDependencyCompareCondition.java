// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.uploadablesoftwarepackage;

public interface SoftwareActivationDependencyCompareCondition extends SoftwareActivationDependencyFormulaPart {
    SoftwareActivationDependencyOperatorEnum getCompareType();
    void setCompareType(SoftwareActivationDependencyOperatorEnum value);
    boolean isSetCompareType();
    void unsetCompareType();
    Boolean getConsiderBuildNumber();
    void setConsiderBuildNumber(Boolean value);
    boolean isSetConsiderBuildNumber();
    void unsetConsiderBuildNumber();
    String getVersion();
    void setVersion(String value);
    boolean isSetVersion();
}
