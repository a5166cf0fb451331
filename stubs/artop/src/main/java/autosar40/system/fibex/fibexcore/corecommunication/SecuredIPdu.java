// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

public interface SecuredIPdu extends Pdu {
    SecureCommunicationAuthenticationProps getAuthenticationProps();
    SecureCommunicationFreshnessProps getFreshnessProps();
    PduTriggering getPayload();
    SecureCommunicationProps getSecureCommunicationProps();
    Boolean getUseAsCryptographicIPdu();
    boolean isSetUseAsCryptographicIPdu();
}
