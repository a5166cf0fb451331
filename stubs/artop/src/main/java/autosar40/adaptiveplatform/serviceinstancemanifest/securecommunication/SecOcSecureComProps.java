// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.adaptiveplatform.serviceinstancemanifest.securecommunication;

public interface SecOcSecureComProps extends SecureComProps {
    String getAuthAlgorithm();
    boolean isSetAuthAlgorithm();
    Long getAuthInfoTxLength();
    boolean isSetAuthInfoTxLength();
    Long getFreshnessValueLength();
    boolean isSetFreshnessValueLength();
    Long getFreshnessValueTxLength();
    boolean isSetFreshnessValueTxLength();
}
