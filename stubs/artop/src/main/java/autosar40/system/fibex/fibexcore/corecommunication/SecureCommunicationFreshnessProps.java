// Stand-in for the Artop metamodel: holds only what this project calls.
package autosar40.system.fibex.fibexcore.corecommunication;

import autosar40.genericstructure.generaltemplateclasses.identifiable.Identifiable;

public interface SecureCommunicationFreshnessProps extends Identifiable {
    Long getFreshnessValueLength();
    boolean isSetFreshnessValueLength();
    Long getFreshnessValueTxLength();
    boolean isSetFreshnessValueTxLength();
}
