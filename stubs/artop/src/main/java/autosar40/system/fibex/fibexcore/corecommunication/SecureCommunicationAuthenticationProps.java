// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface SecureCommunicationAuthenticationProps extends Identifiable {
    String getAuthAlgorithm();
    boolean isSetAuthAlgorithm();
    Long getAuthInfoTxLength();
    boolean isSetAuthInfoTxLength();
}
