// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.genericstructure.generaltemplateclasses.arobject.ARObject;

public interface SecureCommunicationProps extends ARObject {
    Long getAuthDataFreshnessLength();
    boolean isSetAuthDataFreshnessLength();
    Long getAuthDataFreshnessStartPosition();
    boolean isSetAuthDataFreshnessStartPosition();
    Long getAuthenticationBuildAttempts();
    boolean isSetAuthenticationBuildAttempts();
    Long getAuthenticationRetries();
    boolean isSetAuthenticationRetries();
    Long getDataId();
    Long getFreshnessValueId();
    boolean isSetFreshnessValueId();
    Long getSecuredAreaLength();
    boolean isSetSecuredAreaLength();
    Long getSecuredAreaOffset();
    boolean isSetSecuredAreaOffset();
}
