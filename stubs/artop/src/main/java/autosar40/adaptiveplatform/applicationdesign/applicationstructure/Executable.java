// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.applicationdesign.applicationstructure;

import autosar40.genericstructure.generaltemplateclasses.arpackage.ARElement;

public interface Executable extends ARElement {
    LoggingBehaviorEnum getLoggingBehavior();
    boolean isSetLoggingBehavior();
    ExecutionStateReportingBehaviorEnum getReportingBehavior();
    boolean isSetReportingBehavior();
    RootSwComponentPrototype getRootSwComponentPrototype();
    String getVersion();
    void setVersion(String value);
    boolean isSetVersion();
}
